/*
 * Drives one payment operation's screen. A CardOperations holder of task objects and two send use
 * cases are each built with this presenter as callback target, and their callbacks become
 * OperationView calls. Action results hide the detail loader, then show a screen, passing raw
 * error codes along with text from ErrorMessages. Send results hide progress, store the payment in
 * AppPreferences and open a result screen through IntentFactory, or show a dialog for codes not
 * classed as C2C errors. loadOperationData starts a resend and sets isSingleC2C, which later send
 * callbacks pass on.
 */
package app.hce;

import android.content.Context;
import android.view.View;

import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for an operation: routes task callbacks to the view and starts
 * the send result screens.
 */
public final class BizumOperationPresenter implements OperationEvents, SendTransferCallbacks, TransferContract {

    /** Flag passed to the send result screens; read from the second field of a single C2C push operation. */
    private boolean isSingleC2C;

    /** UI handle. */
    public OperationView view;
    /** Application context. */
    private final Context context;
    /** Model operation being presented. */
    private final OperacionUnificadaBizum operacion;
    /** Tasks for the operation's actions. */
    public CardOperations services;
    /** Use case for C2C push sends. */
    private final SendTransferUseCase sendTransferUseCase;
    /** Use case for the other sends. */
    private final SimpleTransferUseCase simpleTransferUseCase;

    /**
     * All three collaborators receive this presenter as their callback target, so their results
     * arrive through the interface methods below.
     */
    public BizumOperationPresenter(Context context, OperationView view, OperacionUnificadaBizum operacion) {
        // Starts false, so a send result that arrives before loadOperationData has set the flag is
        // reported as not single.
        this.isSingleC2C = false;
        this.view = view;
        this.context = context;
        this.operacion = operacion;
        this.services = new CardOperations(this);
        this.sendTransferUseCase = new SendTransferUseCase(this);
        this.simpleTransferUseCase = new SimpleTransferUseCase(this);
    }

    /**
     * Covers the same eight task fields that createServices replaces; keep the two lists in step
     * when adding or removing a task.
     */
    public void stopServices(){
        this.services.moneyRequestCancelTask.stopCallback();
        this.services.sendMoneyCancelTask.stopCallback();
        this.services.sendMoneyCancelPendingTask.stopCallback();
        this.services.moneyRequestAcceptTask.stopCallback();
        this.services.moneyRequestDenyTask.stopCallback();
        this.services.sendMoneyRefundTask.stopCallback();
        this.services.moneyRequestRefundTask.stopCallback();
        this.services.additionalContentTask.stopCallback();
    }

    /**
     * Puts a fresh task, each with its own HceBridge, into each of the eight fields; any other
     * field of services is left as it was.
     */
    public void createServices(){
        this.services.moneyRequestCancelTask = new MoneyRequestCancelTask(new HceBridge());
        this.services.sendMoneyCancelTask = new SendMoneyCancelTask(new HceBridge());
        this.services.sendMoneyCancelPendingTask = new SendMoneyCancelPendingTask(new HceBridge());
        this.services.moneyRequestAcceptTask = new MoneyRequestAcceptTask(new HceBridge());
        this.services.moneyRequestDenyTask = new MoneyRequestDenyTask(new HceBridge());
        this.services.sendMoneyRefundTask = new SendMoneyRefundTask(new HceBridge());
        this.services.moneyRequestRefundTask = new MoneyRequestRefundTask(new HceBridge());
        this.services.additionalContentTask = new AdditionalContentTask(new HceBridge());
    }

    @Override
    public void onOpenHistory() {
        view.hideLoadingDetails();
        view.openHistory();
    }

    @Override
    public void onDetailError(int errorCode) {
        view.hideLoadingDetails();
        // Error handlers pass both the raw code and its mapped message, so the view can branch on
        // the number while showing the text.
        view.showRequestError(errorCode, ErrorMessages.getC2cErrorMessage(errorCode));
    }

    @Override
    public void onRetry() {
        view.hideLoadingDetails();
        view.showRetryScreen();
    }

    @Override
    public void onConfirmError(int errorCode) {
        view.hideLoadingDetails();
        view.showConfirmError(errorCode, ErrorMessages.getC2cErrorMessage(errorCode));
    }

    @Override
    public void onShowDetails() {
        view.hideLoadingDetails();
        view.showDetails();
    }

    @Override
    public void onLoadError(int errorCode) {
        view.hideLoadingDetails();
        view.showLoadError(errorCode, ErrorMessages.getC2cErrorMessage(errorCode));
    }

    /**
     * This callback routes to the details-unavailable screen, not to showDetails.
     */
    @Override
    public void onOpenDetails() {
        view.hideLoadingDetails();
        view.showDetailsUnavailable();
    }

    @Override
    public void onSendError(int errorCode) {
        view.hideLoadingDetails();
        view.showSendError(errorCode, ErrorMessages.getC2cErrorMessage(errorCode));
    }

    @Override
    public void onBack() {
        view.hideLoadingDetails();
        view.showBackScreen();
    }

    @Override
    public void onAcceptError(int errorCode) {
        view.hideLoadingDetails();
        view.showAcceptError(errorCode, ErrorMessages.getC2cErrorMessage(errorCode));
    }

    @Override
    public void onCancel() {
        view.hideLoadingDetails();
        view.showCancelled();
    }

    @Override
    public void onTryError(int errorCode) {
        view.hideLoadingDetails();
        view.showTryError(errorCode, ErrorMessages.getC2cErrorMessage(errorCode));
    }

    public void requestOperationDetail(String idOperacion) {
        // Shows the detail loader before the request; each callback above starts with
        // hideLoadingDetails.
        view.showLoadingDetails();
        CardOperations services = this.services;
        AdditionalContentRequest request = new AdditionalContentRequest();
        request.setIdOperacion(idOperacion);
        // The request carries only the operation id; ContentCallback is handed the same services
        // holder the task came from.
        services.additionalContentTask.execute(request, new ContentCallback(services));
    }

    @Override
    public void onOperationsLoaded(List<ImageMessage> mensajes) {
        view.hideLoadingDetails();
        view.showOperations(mensajes);
    }

    @Override
    public void onRequestError(int errorCode) {
        view.hideLoadingDetails();
        // Unlike the other error handlers, this one passes the view only the message text, without
        // the code.
        view.showErrorMessage(ErrorMessages.getC2cErrorMessage(errorCode));
    }

    @Override
    public void onOperationSelected(PaymentOperation movimiento) {
        // The selected movement reaches the details screen through AppPreferences rather than as
        // an argument, so it has to be stored before showOperationDetails.
        AppPreferences.getInstance().selectedOperation = movimiento;
        view.showOperationDetails();
    }

    @Override
    public void onSuccess(ScheduledPayment pago) {
        view.hideProgress();
        AppPreferences.getInstance().scheduledPayment = pago;
        // The scheduled payment is stored before the confirmation screen starts so that screen can
        // read it; isSingleC2C holds whatever loadOperationData last set.
        IntentFactory.startConfirmacionEnvio(context, this.isSingleC2C);
    }

    @Override
    public void onError(int errorCode) {
        view.hideProgress();
        // C2C error codes open the failed-send result screen; any other code stays on this screen
        // as a dialog whose click listener does nothing.
        if (ErrorMessages.isC2cError(errorCode)) {
            IntentFactory.startResultadoEnvioKo(context,
                    ErrorMessages.getC2cErrorMessage(errorCode), this.isSingleC2C);
        } else {
            view.showDialog(ErrorMessages.getC2cErrorMessage(errorCode), new View.OnClickListener() {
                @Override
                public void onClick(View v) {}
            });
        }
    }

    @Override
    public void onSendResult(InstantPayment pago) {
        view.hideProgress();
        AppPreferences.getInstance().instantPayment = pago;
        // Request confirmations read the instant payment from AppPreferences, and unlike the send
        // screens they receive no isSingleC2C flag.
        IntentFactory.startConfirmacionSolicitud(context);
    }

    @Override
    public void onErrorCode(int errorCode) {
        view.hideProgress();
        // Same split as onError: C2C codes open the failed-request result screen, other codes show
        // a dialog with a no-op listener.
        if (ErrorMessages.isC2cError(errorCode)) {
            IntentFactory.startResultadoSolicitudKo(context,
                    ErrorMessages.getC2cErrorMessage(errorCode));
        } else {
            view.showDialog(ErrorMessages.getC2cErrorMessage(errorCode), new View.OnClickListener() {
                @Override
                public void onClick(View v) {}
            });
        }
    }

    @Override
    public void onRefresh() {
        view.prepareRefresh();
        view.hideLoadingDetails();
    }

    @Override
    public void onDone() {
        view.finishOperation();
        view.hideLoadingDetails();
    }

    @Override
    public void onReload() {
        view.hideProgress();
        view.hideLoadingDetails();
        view.showReloading();
    }

    /**
     * Builds the recipient list from the operation, stores the selected phones
     * and routes the send to the C2C push use case or to the other one.
     */
    public void loadOperationData() {
        // The view is reset first, so the screen starts clean before the send's progress and
        // result callbacks arrive.
        view.resetView();
        final ArrayList<TelefonoSeleccionado> telefonosSeleccionados = new ArrayList<TelefonoSeleccionado>();
        final ArrayList<String> telefonos = new ArrayList<String>();
        // Each detail entry gives one recipient: its receiver id goes both into a
        // TelefonoSeleccionado with an empty name and into the plain list sent with the transfer.
        // For example, two details yield two selected phones and a two-entry telefonos list, in
        // the same order.
        for (OperationDetail operacionUnificadaDetalleBizum : operacion.getListaOperaciones()) {
            TelefonoSeleccionado telefonoSeleccionado = new TelefonoSeleccionado();
            telefonoSeleccionado.setNombre("");
            telefonoSeleccionado.setTelefono(operacionUnificadaDetalleBizum.getIdUsuarioReceptor());
            telefonos.add(operacionUnificadaDetalleBizum.getIdUsuarioReceptor());
            telefonosSeleccionados.add(telefonoSeleccionado);
        }
        // Replaces the whole stored selection; phones from an earlier operation are not kept.
        AppPreferences.getInstance().selectedPhones = telefonosSeleccionados;
        // Only the exact type string C2CPush takes the push use case; any other type, including
        // one that differs only in case, takes the simple one.
        if (operacion.getTipo().equals("C2CPush")) {
            // The flag is recomputed only when the total, held as a string, is exactly "1";
            // otherwise it keeps its previous value.
            if (operacion.getNumTotalOperaciones().equals("1")) {
                // Reads the second entry of the field list (index 1), so that list needs at least
                // two entries; the flag is true only when that value is exactly "1".
                this.isSingleC2C = operacion.getListaCampos().get(1).getValor().equals("1");
            }
            // The flag goes to the use case and also stays in the field for the result screens
            // opened by onSuccess and onError.
            sendTransferUseCase.sendTransfer(operacion.getImporte(), operacion.getConcepto(),
                    telefonos, operacion.getIdCuentaEmisor(), isSingleC2C);
        } else {
            simpleTransferUseCase.sendTransfer(operacion.getImporte(), operacion.getConcepto(),
                    telefonos, operacion.getIdCuentaEmisor());
            // After a simple send the flag is false, so a later C2C send with several
            // sub-operations also reports false.
            this.isSingleC2C = false;
        }
    }

}
