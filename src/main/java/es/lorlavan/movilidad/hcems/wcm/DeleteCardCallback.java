/*
 * Finishes a card deletion once the wallet side answers. On success it deletes the Hce01Entity
 * through the receipt DAO, builds a TarjetaDto from that entity, hands it to the AuthListener in a
 * CardBox and reports a DELETE_CARD success. An SQL failure or a wallet error instead calls
 * onAuthRequired and reports a DELETE_CARD failure. Every report uses the stored card's C03 and
 * C08 and an environment code of 1 or 2.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.AuthListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.WalletListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.AuthFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.DefaultFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardBox;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardRef;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.uil.HceManager;

import java.sql.SQLException;

final class DeleteCardCallback implements WalletListener {
    private Context context;
    private Hce06Entity cardEntity;
    private CardService owner;
    private AuthListener callback;
    private Hce01Entity entity;

    DeleteCardCallback(CardService serviceRef, Context ctx, Hce01Entity entityRef,
                       AuthListener listener, Hce06Entity cardRef) {
        this.owner = serviceRef;
        this.context = ctx;
        this.entity = entityRef;
        this.callback = listener;
        this.cardEntity = cardRef;
    }

    @Override
    public final void onWalletResult(CardRef ref) {
        try {
            // The row is deleted first, and the DTO is then built from the in-memory entity, which
            // still holds its values after the delete.
            SqliteDataHelper.getInstance(this.context).getReceiptDao().delete(this.entity);
            TarjetaDto dto = TarjetaLookup.buildTarjetaDto(this.context, this.entity);
            this.callback.onAuthResult(new CardBox(dto));
            // The environment code is 1 when HceManager reports 1003 and 2 for any other value;
            // for example, 1005 gives 2.
            int envType = HceManager.getEntorno(this.context) == 1003 ? 1 : 2;
            ReportSender sender = new ReportSender(this.context, this.cardEntity.C03, this.cardEntity.C08, envType);
            sender.reportSuccess(ErrorType.DELETE_CARD);
        } catch (SQLException ex) {
            new DefaultFault(5001, ex);
            // The listener is told that authentication is required rather than handed an error
            // object, and the report carries code 5001 with the SQL exception.
            this.callback.onAuthRequired();
            int envType = HceManager.getEntorno(this.context) == 1003 ? 1 : 2;
            ReportSender sender = new ReportSender(this.context, this.cardEntity.C03, this.cardEntity.C08, envType);
            sender.reportFailure(ErrorType.DELETE_CARD, 5001, ex);
        }
    }

    @Override
    public final void onWalletError(AuthFault fault) {
        // The listener is notified before the report is sent, so an exception thrown by the
        // listener stops the report.
        this.callback.onAuthRequired();
        int envType = HceManager.getEntorno(this.context) == 1003 ? 1 : 2;
        ReportSender sender = new ReportSender(this.context, this.cardEntity.C03, this.cardEntity.C08, envType);
        // The status code and exception in the report come straight from the wallet's AuthFault.
        sender.reportFailure(ErrorType.DELETE_CARD, fault.statusCode, fault.exception);
    }
}
