/*
 * Holds the operation list and the selection state that CancelSelectionListener and
 * DeleteSelectedListener edit. It also receives the outcomes of the send and request use cases it
 * builds with itself as callback. Each outcome hides loading, then either stores the payment in
 * AppPreferences and opens a confirmation screen, or opens a failure screen or message through
 * IntentFactory.
 */
package app.hce;

import android.view.View;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionFrecuente;
import com.lorlavan.walletmb.vistas.bizum.contactos.frecuentes.FrecuentesFragment;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

/**
 * Presenter for the screen of frequent Bizum operations.
 */
public final class FrequentesPresenter implements SendTransferCallbacks, TransferContract {
    public FrequentesView view;
    public final SendTransferUseCase actionsController;
    public final SimpleTransferUseCase selectionController;
    /**
     * Holds the whole operation list: DeleteSelectedListener removes the selected indices from it
     * and stores what remains.
     */
    public ArrayList<OperacionFrecuente> selectedOperations = new ArrayList<>();
    /**
     * Indices into selectedOperations, sorted descending before deletion.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    public boolean multiSelectMode = false;

    public FrequentesPresenter(FrequentesView frequentesView) {
        this.view = frequentesView;
        this.actionsController = new SendTransferUseCase(this);
        this.selectionController = new SimpleTransferUseCase(this);
    }

    @Override
    public final void onSuccess(ScheduledPayment scheduledPayment) {
        this.view.hideLoading();
        AppPreferences.getInstance().scheduledPayment = scheduledPayment;
        // The view must be a FrecuentesFragment here, since its context is taken through a cast.
        IntentFactory.startConfirmacionEnvio(((FrecuentesFragment) this.view).getContext(), this.multiSelectMode);
    }

    @Override
    public final void onError(int i) {
        this.view.hideLoading();
        // C2C codes open a failure screen carrying the multi-select flag; other codes only show a
        // message whose click does nothing.
        if (ErrorMessages.isC2cError(i)) {
            IntentFactory.startResultadoEnvioKo(App.getInstance2().getBaseContext(), ErrorMessages.getC2cErrorMessage(i), this.multiSelectMode);
        } else {
            this.view.showMessage(ErrorMessages.getC2cErrorMessage(i), new View.OnClickListener() {
                @Override
                public final void onClick(View view) {

                }
            });
        }
    }

    @Override
    public final void onSendResult(InstantPayment instantPayment) {
        this.view.hideLoading();
        AppPreferences.getInstance().instantPayment = instantPayment;
        IntentFactory.startConfirmacionSolicitud(((FrecuentesFragment) this.view).getContext());
    }

    @Override
    public final void onErrorCode(int i) {
        this.view.hideLoading();
        if (ErrorMessages.isC2cError(i)) {
            IntentFactory.startResultadoSolicitudKo(App.getInstance2().getBaseContext(), ErrorMessages.getC2cErrorMessage(i));
            return;
        }
        this.view.showMessage(ErrorMessages.getC2cErrorMessage(i), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

            }
        });
    }

    @Override
    public final void onReload() {
        this.view.hideLoading();
        // A session error offers no retry: the message's click opens the main screen.
        this.view.showMessage(App.getInstance2().getBaseContext().getString(R.string.error_sesion), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IntentFactory.openMain(App.getInstance2().getBaseContext());
            }
        });
    }
}
