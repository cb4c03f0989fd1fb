/*
 * Forwards the outcome of a wallet card refresh to an AuthListener. The WalletListener callbacks
 * are its only behaviour. A fault becomes onAuthRequired, and a result becomes onAuthResult
 * carrying the reference's card in a new CardBox. The owner, context, receipt and payment given to
 * the constructor are kept in fields that neither callback reads.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.AuthFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardBox;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardRef;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.AuthListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.WalletListener;

/**
 * Recibe el resultado de refrescar una tarjeta y lo reenvia al listener de CardService.refreshCards.
 */
final class CardRefreshCallback implements WalletListener {

    final CardService owner;
    private Context context;
    private Hce01Entity receipt;
    private AuthListener listener;
    private Hce06Entity payment;

    CardRefreshCallback(CardService owner, Context context, Hce01Entity receipt, AuthListener listener,
                        Hce06Entity payment) {
        this.owner = owner;
        this.context = context;
        this.receipt = receipt;
        this.listener = listener;
        this.payment = payment;
    }

    @Override
    public final void onWalletError(AuthFault fault) {
        // Every fault, whatever it holds, is reported the same way. The fault object is not passed
        // on; the listener only learns that authentication is needed again.
        listener.onAuthRequired();
    }

    @Override
    public final void onWalletResult(CardRef card) {
        // Only the card inside the reference is forwarded, wrapped in a fresh CardBox, so the
        // listener never receives the CardRef itself.
        listener.onAuthResult(new CardBox(card.card));
    }
}
