/*
 * Runs the library activation chain in a fixed order: initialise with the stored user id and
 * notification settings, create a session, then request an activation code. Each step starts only
 * from the previous step's onResult, and every final outcome, success or failure, calls
 * hideLoading on the view. Failures are reported as ServiceErrorCode values instead of the codes
 * the tasks return, and each session error maps to ERROR_SESION. The hceActive preference is the
 * piece of shared state written along the way.
 */
package app.hce;

/**
 * Controla el caso de uso de activar la libreria
 */
public final class LibraryActivator {

    public ActivateHceTask registerCardsUseCase;
    public InitializeHceTask loginUseCase;
    public CreateHceSessionTask createSessionUseCase;
    public SendAuthCodeTask activationCodeUseCase;
    public HceNotificationTask registerHceUseCase;
    public ActivateCardHceTask consultCardUseCase;
    public LibraryActivationView view;
    private String activationAction = "ActivarLibreria";

    /**
     * Inicializa el componente que activa la libreria
     */
    public LibraryActivator(LibraryActivationView view) {
        this.registerCardsUseCase = new ActivateHceTask(new HceBridge());
        this.loginUseCase = new InitializeHceTask(new HceBridge());
        this.createSessionUseCase = new CreateHceSessionTask(new HceBridge());
        this.activationCodeUseCase = new SendAuthCodeTask(new HceBridge());
        this.registerHceUseCase = new HceNotificationTask(new HceBridge());
        this.consultCardUseCase = new ActivateCardHceTask(new HceBridge());
        this.view = view;
    }

    public final void startActivation() {
        // Cleared first, so the flag stays false unless initialisation succeeds and reports an
        // active session.
        AppPreferences.getInstance().setHceActive(false);
        this.loginUseCase.execute(AppPreferences.getInstance().userHceId, AppPreferences.getInstance().getNotificarTr(), AppPreferences.getInstance().getNotificarTh(), new CallBackTask() {
            @Override
            public final void onResult(Object o) {
                // The result must be an HceSessionData; its active flag is stored before the
                // session step begins.
                HceSessionData result = (HceSessionData) o;
                AppPreferences.getInstance().setHceActive(result.isActive());
                LibraryActivator.this.createSession();
            }

            @Override
            public final void onError(int code, String message) {
                LibraryActivator.this.view.hideLoading();
                // The task's own code and message are dropped in favour of the initialisation
                // error code.
                LibraryActivator.this.view.showError(ServiceErrorCode.ERROR_INICIALIZAR.code);
            }

            @Override
            public final void onSessionError() {
                LibraryActivator.this.view.hideLoading();
                LibraryActivator.this.view.showError(ServiceErrorCode.ERROR_SESION.code);
            }
        });
    }

    /**
     * Public, so it can run without startActivation, in which case hceActive is not reset first.
     */
    public final void createSession() {
        // Uses the session parameter from AppSettings; the result object of this step is not read.
        this.createSessionUseCase.execute(AppSettings.hceSessionParam, new CallBackTask() {
            @Override
            public final void onError(int code, String message) {
                LibraryActivator.this.view.hideLoading();
                LibraryActivator.this.view.showError(ServiceErrorCode.ERROR_CREAR_SESION.code);
            }

            @Override
            public final void onSessionError() {
                LibraryActivator.this.view.hideLoading();
                LibraryActivator.this.view.showError(ServiceErrorCode.ERROR_SESION.code);
            }

            @Override
            public final void onResult(Object result) {
                // Captured once so that the nested code-request callbacks reach this activator's
                // view.
                LibraryActivator activator = LibraryActivator.this;
                ActivationCodeRequest request = new ActivationCodeRequest();
                request.setLocale(AppPreferences.getInstance().getIdioma());
                activator.activationCodeUseCase.execute(request, new CallBackTask() {
                    @Override
                    public final void onError(int code, String message) {
                        activator.view.hideLoading();
                        activator.view.showError(ServiceErrorCode.ERROR_OBTENER_CODIGO_ACTIVACION.code);
                    }

                    @Override
                    public final void onSessionError() {
                        activator.view.hideLoading();
                        activator.view.showError(ServiceErrorCode.ERROR_SESION.code);
                    }

                    @Override
                    public final void onResult(Object result) {
                        // The chain ends here by hiding loading; the returned result is not
                        // inspected.
                        activator.view.hideLoading();
                    }
                });
            }
        });
    }
}
