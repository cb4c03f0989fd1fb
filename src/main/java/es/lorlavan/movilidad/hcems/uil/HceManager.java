package es.lorlavan.movilidad.hcems.uil;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ActivacionLibreriaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ActivarTarjetaHceDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ActualizarLibreriaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.CancelarTokenDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.DesactivarTarjetaHceDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.EliminarDatosLibreriaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.GestionarMensajePushDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.InicializacionDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.LoginDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTarjetaActivaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTarjetasDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTokenDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivacionLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActualizarLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespCancelarToken;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespDesactivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetaActiva;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespActivacionLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespActivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespActualizarLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespCancelarToken;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespDesactivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespLogin;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerTarjetaActiva;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.PushListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.CardSyncManager;
import es.lorlavan.movilidad.hcems.wcm.SemaphoreSingleton;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;

import java.sql.SQLException;
import java.util.concurrent.Semaphore;

/**
 * Responsable del control de uso de la librería. Las apps acceden a traves de
 * esta clase al resto de la librería.
 */
public class HceManager {

    final Semaphore busySemaphore = SemaphoreSingleton.getInstance().semaphore;

    String idUsuario = null;
    String idDispositivo = null;
    int entorno = 0;
    private Handler mainHandler = null;
    private static HceManager instance = null;
    private static char[] encodedChars;
    private static long keyLong;

    // Accesos de las tareas del paquete a los campos anteriores
    final Semaphore activacionLock = busySemaphore;
    static Semaphore access$3100(HceManager m) { return m.busySemaphore; }
    static Semaphore getBusySemaphore(HceManager m) { return m.busySemaphore; }
    Semaphore getPushMutex() { return busySemaphore; }
    static String access$3300(HceManager m) { return m.idUsuario; }
    static String access$3500(HceManager m) { return m.idUsuario; }
    static String getCardKey(HceManager m) { return m.idUsuario; }
    static String getIdDispositivo(HceManager m) { return m.idUsuario; }
    static void setUserId(HceManager m, String s) { m.idUsuario = s; }
    String getIdUsuario() { return idUsuario; }
    String getDestinatario() { return idUsuario; }
    String getAlias() { return idUsuario; }
    static String access$3000(HceManager m) { return m.idDispositivo; }
    static String getEntorno(HceManager m) { return m.idDispositivo; }
    static void access$3600(HceManager m, String s) { m.idDispositivo = s; }
    String getStatusDescription() { return idDispositivo; }
    String getInstallationId() { return idDispositivo; }
    static int access$2900(HceManager m) { return m.entorno; }
    static int getKeyLong(HceManager m) { return m.entorno; }
    int getVersionIdentifier() { return entorno; }
    int getSecretKey() { return entorno; }
    static void onLoginSuccess() { }

    static {
        // Fill buffers and set key
        initStatics();
        instance = null;
    }


    // Constructor privado
    private HceManager() {
    }

    /**
     * Indica si hay alguna operacion en curso, es decir, si el semaforo no
     * tiene permisos disponibles.
     *
     * @return true si el módulo esta ocupado
     */
    public boolean checkBusy() {
        boolean isBusy = false;
        if (busySemaphore.availablePermits() == 0) {
            isBusy = true;
        }
        return isBusy;
    }

    /**
     * Devuelve el handler o helper principal de la aplicacion para no generar
     * mas de uno por aplicacion
     *
     * @return Handler con el thread principal de la aplicacion
     */
    public Handler getMainHandler(Context context) {
        if (mainHandler == null) {
            mainHandler = new Handler(context.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Inicializa la librería
     *
     * @param inicializacionDto Dto que contiene los identificadores necesarios
     *                          para la inicializacion
     * @param respuesta         Respuesta que se enviara a la capa llamante
     */
    public void inicializar(InicializacionDto inicializacionDto,
                            InterfaceRespInicializacion respuesta) {

        if (inicializacionDto.getSelectorCPD() == 1) {
            setEntorno(1006,
                    inicializacionDto.getContext());
            entorno = 2;
        } else {
            setEntorno(1003, inicializacionDto.getContext());
            entorno = 1;
        }
        /**
         * Verificamos tipo o existencia del chip NFC
         */
        NfcManager manager = (NfcManager) inicializacionDto.getContext().getSystemService(decodeString('\000', 0, 3).intern());
        NfcAdapter adapter = manager.getDefaultAdapter();
        if (adapter == null) {
            respuesta
                    .inicializacionKo(new RespInicializacion(5013));
            /**
             * Notificar errores
             */
            ReportSender notificador = new ReportSender(
                    inicializacionDto.getContext(), inicializacionDto.getIdUsuario(),
                    idDispositivo, entorno);
            notificador.reportFailure(ErrorType.INIT,
                    5013, new Exception(
                            decodeString('\000', 3, 17).intern()));
        } else if (Build.VERSION.SDK_INT < 19) {
            respuesta
                    .inicializacionKo(new RespInicializacion(5015));
            /**
             * Notificar errores
             */
            ReportSender notificador = new ReportSender(
                    inicializacionDto.getContext(), inicializacionDto.getIdUsuario(),
                    idDispositivo, entorno
            );
            notificador.reportFailure(ErrorType.INIT,
                    5015, new Exception(
                            decodeString('\u98e4', 20, 31).intern()));
        } else {
            Thread inicializacion = new Thread(new InitTask(this, respuesta, inicializacionDto));
            inicializacion.start();
        }
    }

    /**
     * Realizar el login de usuario
     *
     * @param loginDto  Parametros necesarios para la verificacion del login
     * @param respuesta Respuesta que se quiere enviar en caso de que el proceso
     *                  sea correcto
     */
    public void login(LoginDto loginDto, InterfaceRespLogin respuesta) {
        /**
         * Si la librería esta inicializada prosigue el flujo
         */
        if (!isInicializada()) {
            respuesta.loginKo(new RespLogin(5011));
            /**
             * Notificar errores
             */
            ReportSender notificador = new ReportSender(loginDto.getContext(), loginDto.getIdUsuario(),
                    idDispositivo, entorno
            );
            notificador.reportFailure(ErrorType.LOGIN,
                    5011, new Exception(
                            decodeString('\udc58', 51, 15).intern()));
        } else {
            /**
             * Verificamos que el usuario tenga tarjetas validas
             */
            new CardSyncManager();
            if (!CardSyncManager.hasCard(loginDto.getContext(),
                    loginDto.getIdUsuario())) {
                respuesta
                        .loginKo(new RespLogin(5012));
                /**
                 * Notificar errores
                 */
                ReportSender notificador = new ReportSender(
                        loginDto.getContext(), loginDto.getIdUsuario(),
                        idDispositivo, entorno
                );
                notificador.reportFailure(ErrorType.LOGIN,
                        5012, new Exception(
                                decodeString('\000', 77, 11).intern()));
            } else {
                Thread login = new Thread(new LoginTask(this, respuesta, loginDto));
                login.start();
            }
        }

    }

    /**
     * Metodo que realiza la descarga de tarjetas a usuario
     *
     * @param obtenerTarjetasDto Dto necesario para la llamada al objeto.
     * @param respuesta          Objeto para el tratamiento de la respuesta
     */
    public void obtenerTarjetas(ObtenerTarjetasDto obtenerTarjetasDto,
                                InterfaceRespObtenerTarjetas respuesta) {
        /**
         * Si la librería esta inicializada prosigue el flujo
         */
        if (!isInicializada()) {
            respuesta.obtenerTarjetasKo(new RespObtenerTarjetas(5011));
            /**
             * Notificar errores
             */
            ReportSender notificador = new ReportSender(
                    obtenerTarjetasDto.getContext(),
                    idUsuario, idDispositivo, entorno);
            notificador
                    .reportFailure(
                            ErrorType.GET_CARDS,
                            5011,
                            new Exception(
                                    decodeString('\udc58', 51, 15).intern()));
        } else {
            /**
             * Verificamos que el usuario tenga tarjetas validas
             */
            CardSyncManager csm = new CardSyncManager();
            if (!CardSyncManager.hasCard(obtenerTarjetasDto.getContext(), idUsuario)) {
                respuesta
                        .obtenerTarjetasKo(new RespObtenerTarjetas(5012));
                /**
                 * Notificar errores
                 */
                ReportSender notificador = new ReportSender(obtenerTarjetasDto.getContext(),
                        idUsuario, idDispositivo, entorno);
                notificador
                        .reportFailure(
                                ErrorType.GET_CARDS,
                                5012,
                                new Exception(
                                        decodeString('\000', 77, 11).intern()));
            } else {
                Thread tarjetasThread = new Thread(new CardsLoader(this,
                        obtenerTarjetasDto, respuesta));
                tarjetasThread.start();
            }
        }

    }

    /**
     * Activacion de la libreria por medio de un identificador de activación.
     *
     * @param activacionLibreriaDto DTO con los parametros necesarios para la
     *                              activación de la librería. El código de activación es opcional
     *                              y en caso de no informarlo la librería muestra un dialogo
     *                              solicitando el código de activación al usuario a través de la
     *                              interface
     * @param respuesta             Objeto para el tratamiento de la respuesta
     */
    public void activarLibreria(
            final ActivacionLibreriaDto activacionLibreriaDto,
            final InterfaceRespActivacionLibreria respuesta) {
        /**
         * Si la librería esta inicializada prosigue el flujo
         */
        if (!isInicializada()) {
            respuesta.activacionLibreriaKo(new RespActivacionLibreria(5011));
            /**
             * Notificar errores
             */
            ReportSender notificador = new ReportSender(
                    activacionLibreriaDto.getContext(), activacionLibreriaDto.getIdUsuario(),
                    idDispositivo, entorno
            );
            notificador.reportFailure(ErrorType.ACTIVATE_LIBRARY,
                    5011, new Exception(
                            decodeString('\udc58', 51, 15).intern()));
        } else {
            new CardSyncManager();
            if (CardSyncManager.hasCard(activacionLibreriaDto.getContext(),
                    activacionLibreriaDto.getIdUsuario())) {

                respuesta.activacionLibreriaKo(new RespActivacionLibreria(5008));
                /**
                 * Notificar errores
                 */
                ReportSender notificador = new ReportSender(
                        activacionLibreriaDto.getContext(), activacionLibreriaDto.getIdUsuario(),
                        idDispositivo, entorno
                );
                notificador.reportFailure(ErrorType.ACTIVATE_LIBRARY,
                        5008, new Exception(
                                decodeString('\000', 66, 11).intern()));

            } else if (activacionLibreriaDto.getActivationCode() == null) {
                final int acLayout = activacionLibreriaDto.getAc_layout();
                final int acCode = activacionLibreriaDto.getAc();
                final int cancel = activacionLibreriaDto.getCancel();
                final int ok = activacionLibreriaDto.getOk();
                final Context context = activacionLibreriaDto.getContext();

                final ActivacionDialogHandler dialogHandler = new ActivacionDialogHandler(
                        this, respuesta, activacionLibreriaDto);
                final Dialog activationDialog = new Dialog(context);

                activationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activationDialog.setCancelable(false);
                activationDialog.setContentView(acLayout);
                Window activationWindow = activationDialog.getWindow();
                if (activationWindow != null) {
                    activationWindow
                            .setBackgroundDrawableResource(android.R.color.transparent);
                }
                final TextView acTextView = (TextView) activationDialog
                        .findViewById(acCode);
                Button acceptButton = (Button) activationDialog
                        .findViewById(ok);
                AcDialogClickListener actClicked = new AcDialogClickListener(this,
                        acTextView, dialogHandler, activationDialog);
                acceptButton.setOnClickListener(actClicked);
                Button cancelButton = (Button) activationDialog
                        .findViewById(cancel);
                CancelClickListener canClicked = new CancelClickListener(this,
                        dialogHandler, activationDialog);
                cancelButton.setOnClickListener(canClicked);
                activationDialog.show();
            } else {
                Thread activacionLibreriaThread = new Thread(
                        new LibraryActivationTask(this, respuesta, activacionLibreriaDto));
                activacionLibreriaThread.start();
            }

        }
    }

    /**
     * Activa la tarjeta HCE
     *
     * @param activarTarjetaHceDto Dto de peticion con los parametros necesarios
     *                             para una activación de la tarjeta hce.
     * @param respuesta            Objeto para el tratamiento de la respuesta
     */
    public void activarTarjetaHce(
            final ActivarTarjetaHceDto activarTarjetaHceDto,
            InterfaceRespActivarTarjetaHce respuesta) {

        /**
         * Si la librería esta inicializada prosigue el flujo
         */
        if (!isInicializada()) {
            respuesta.activarTarjetaHceKo(new RespActivarTarjetaHce(5011));
            /**
             * Notificar errores
             */
            ReportSender notificador = new ReportSender(
                    activarTarjetaHceDto.getContext(), idUsuario, idDispositivo, entorno
            );
            notificador.reportFailure(
                    ErrorType.ACTIVATE_CARD,
                    5011,
                    new Exception(decodeString('\udc58', 51, 15).intern()));
        } else {
            /**
             * Verificamos que el usuario tenga tarjetas validas
             */
            CardSyncManager csm = new CardSyncManager();
            if (!CardSyncManager.hasCard(activarTarjetaHceDto.getContext(),
                    idUsuario)) {
                respuesta.activarTarjetaHceKo(new RespActivarTarjetaHce(5012));
                /**
                 * Notificar errores
                 */
                ReportSender notificador = new ReportSender(
                        activarTarjetaHceDto.getContext(), idUsuario, idDispositivo, entorno
                );
                notificador.reportFailure(ErrorType.ACTIVATE_CARD,
                        5012, new Exception(
                                decodeString('\000', 77, 11).intern()));
            } else {
                Thread loadCardThread = new Thread(new ActivateCardLoader(this,
                        activarTarjetaHceDto, respuesta));
                loadCardThread.start();
            }
        }
    }

    /**
     * Desactiva la tarjeta HCE.
     *
     * @param desactivarTarjetaHceDto Dto con los parametros necesarios para la
     *                                desactivacion de la tarjeta.
     * @param respuesta               Objeto para el tratamiento de la respuesta
     */
    public void desactivarTarjetaHce(
            final DesactivarTarjetaHceDto desactivarTarjetaHceDto,
            InterfaceRespDesactivarTarjetaHce respuesta) {

        /**
         * Si la librería esta inicializada prosigue el flujo
         */
        if (!isInicializada()) {
            respuesta.desactivarTarjetaHceKo(new RespDesactivarTarjetaHce(5011));
            /**
             * Notificar errores
             */
            ReportSender notificador = new ReportSender(
                    desactivarTarjetaHceDto.getContext(), idUsuario, idDispositivo, entorno
            );
            notificador.reportFailure(
                    ErrorType.DEACTIVATE_CARD,
                    5011,
                    new Exception(decodeString('\udc58', 51, 15).intern()));
        } else {
            /**
             * Verificamos que el usuario tenga tarjetas validas
             */
            CardSyncManager csm = new CardSyncManager();
            if (!CardSyncManager.hasCard(desactivarTarjetaHceDto.getContext(),
                    idUsuario)) {
                respuesta.desactivarTarjetaHceKo(new RespDesactivarTarjetaHce(5012));
                /**
                 * Notificar errores
                 */
                ReportSender notificador = new ReportSender(
                        desactivarTarjetaHceDto.getContext(), idUsuario, idDispositivo, entorno
                );
                notificador.reportFailure(ErrorType.DEACTIVATE_CARD,
                        5012, new Exception(
                                decodeString('\000', 77, 11).intern()));
            } else {
                Thread activacionHce = new Thread(new DeactivateTask(
                        this, desactivarTarjetaHceDto, respuesta));
                activacionHce.start();
            }
        }
    }

    /**
     * Devuelve un token a la aplicacion llamante.
     *
     * @param obtenerTokenDto Dto con los parametros necesarios para la
     *                        obtencion de un token.
     * @param respuesta       Objeto para el tratamiento de la respuesta
     */
    public void obtenerToken(final ObtenerTokenDto obtenerTokenDto,
                             InterfaceRespObtenerToken respuesta) {

        /**
         * Si la librería esta inicializada prosigue el flujo
         */
        if (!isInicializada()) {
            respuesta
                    .obtenerTokenKo(new RespObtenerToken(5011));
            /**
             * Notificar errores
             */
            ReportSender notificador = new ReportSender(
                    obtenerTokenDto.getContext(), idUsuario, idDispositivo, entorno
            );
            notificador.reportFailure(ErrorType.GET_TOKEN,
                    5011,
                    new Exception(decodeString('\udc58', 51, 15).intern()));
        } else {
            /**
             * Verificamos que el usuario tenga tarjetas validas
             */
            CardSyncManager csm = new CardSyncManager();
            if (!CardSyncManager.hasCard(obtenerTokenDto.getContext(), idUsuario)) {
                respuesta.obtenerTokenKo(new RespObtenerToken(5012));
                /**
                 * Notificar errores
                 */
                ReportSender notificador = new ReportSender(obtenerTokenDto.getContext(),
                        idUsuario, idDispositivo, entorno);
                notificador.reportFailure(ErrorType.GET_TOKEN,
                        5012, new Exception(
                                decodeString('\000', 77, 11).intern()));
            } else {
                Thread obtenerToken = new Thread(new GetTokenTask(this,
                        obtenerTokenDto, respuesta));
                obtenerToken.start();
            }
        }
    }

    /**
     * Cancela el token de la tarjeta hce.
     *
     * @param cancelarTokenDto Dto con los parametros para el borrado del token
     * @param respuesta        Objeto para el tratamiento de la respuesta
     */
    public void cancelarToken(final CancelarTokenDto cancelarTokenDto,
                              InterfaceRespCancelarToken respuesta) {

        /**
         * Si la librería esta inicializada prosigue el flujo
         */
        if (!isInicializada()) {
            respuesta
                    .cancelarTokenKo(new RespCancelarToken(5011));
            /**
             * Notificar errores
             */
            ReportSender notificador = new ReportSender(
                    cancelarTokenDto.getContext(), idUsuario, idDispositivo,
                    entorno
            );
            notificador
                    .reportFailure(
                            ErrorType.CANCEL_TOKEN,
                            5011,
                            new Exception(
                                    decodeString('\udc58', 51, 15).intern()));
        } else {
            /**
             * Verificamos que el usuario tenga tarjetas validas
             */
            CardSyncManager csm = new CardSyncManager();
            if (!CardSyncManager.hasCard(cancelarTokenDto.getContext(), idUsuario)) {
                respuesta.cancelarTokenKo(new RespCancelarToken(5012));
                /**
                 * Notificar errores
                 */
                ReportSender notificador = new ReportSender(
                        cancelarTokenDto.getContext(), idUsuario, idDispositivo, entorno
                );
                notificador.reportFailure(ErrorType.CANCEL_TOKEN,
                        5012, new Exception(
                                decodeString('\000', 77, 11).intern()));
            } else {

                Thread borrarToken = new Thread(new CancelTokenTask(this,
                        cancelarTokenDto, respuesta));
                borrarToken.start();
            }
        }
    }

    /**
     * Actualiza la librería en un hilo aparte.
     *
     * @param actualizarLibreriaDto Dto con los parametros necesarios para la
     *                              actualizacion
     * @param respuesta             Objeto para el tratamiento de la respuesta
     */
    public void actualizarLibreria(
            final ActualizarLibreriaDto actualizarLibreriaDto,
            InterfaceRespActualizarLibreria respuesta) {

        /**
         * Proseguimos el flujo
         */
        try {
            Thread actualizarLibreria = new Thread(new UpdateLibraryTask(this,
                    respuesta, actualizarLibreriaDto));
            actualizarLibreria.start();
        } catch (Exception excepcion) {
            respuesta.actualizarLibreriaKo(new RespActualizarLibreria(5000));
            /**
             * Notificar errores
             */
            ReportSender notificador = new ReportSender(
                    actualizarLibreriaDto.getContext(), idUsuario, idDispositivo, entorno
            );
            notificador.reportFailure(ErrorType.UPDATE_LIBRARY,
                    5000, new Exception(
                            decodeString('\000', 104, 16).intern()));
        }

    }

    /**
     * Elimina los datos de la librería del dispositivo.
     *
     * @param eliminarDatos Dto con los parametros necesarios para el borrado de
     *                      la libreria.
     * @param respuesta     Objeto para el tratamiento de la respuesta
     */
    public void eliminarDatosLibreria(
            final EliminarDatosLibreriaDto eliminarDatos,
            InterfaceRespEliminarDatosLibreria respuesta) {

        /**
         * Proseguimos el flujo
         */

        try {
            Thread eliminarDatosLibreria = new Thread(new DeleteLibraryDataTask(
                    this, respuesta, eliminarDatos));
            eliminarDatosLibreria.start();
        } catch (Exception excepcion) {
            respuesta.eliminarDatosLibreriaKo(new RespEliminarDatosLibreria(5000));
            /**
             * Notificar errores
             */
            ReportSender notificador = new ReportSender(
                    eliminarDatos.getContext(), idUsuario, idDispositivo, entorno);
            notificador.reportFailure(ErrorType.DELETE_LIBRARY,
                    5000, new Exception(
                            decodeString('\000', 88, 16).intern()));
        }

    }

    /**
     * Gestiona un mensaje push en un hilo aparte.
     *
     * @param mensajePushDto Dto con los parámetros necesarios para la
     *                       gestion del mensaje push
     * @param respuesta      Objeto para el tratamiento de la respuesta
     */
    public void gestionarMensajePush(
            final GestionarMensajePushDto mensajePushDto,
            PushListener respuesta) {
        /**
         * Proseguimos el flujo
         */

        Thread actualizarLibreria = new Thread(new PushDeliveryTask(this,
                respuesta, mensajePushDto));
        actualizarLibreria.start();

    }

    /**
     * Obtiene la tarjeta activa en un hilo aparte.
     *
     * @param obtenerTarjetaActivaDto Dto con los parametros de respuesta.
     * @param respuesta               Objeto para el tratamiento de la respuesta
     */
    public void obtenerTarjetaActiva(
            ObtenerTarjetaActivaDto obtenerTarjetaActivaDto,
            InterfaceRespObtenerTarjetaActiva respuesta) {
        /**
         * Si la librería esta inicializada prosigue el flujo
         */
        if (!isInicializada()) {
            respuesta.obtenerTarjetaActivaKo(new RespObtenerTarjetaActiva(5011));
            /**
             * Notificar errores
             */
            ReportSender notificador = new ReportSender(
                    obtenerTarjetaActivaDto.getContext(), idUsuario, idDispositivo,
                    entorno);
            notificador
                    .reportFailure(
                            ErrorType.GET_ACTIVE_CARD,
                            5011,
                            new Exception(
                                    decodeString('\udc58', 51, 15).intern()));
        } else {
            /**
             * Verificamos que el usuario tenga tarjetas validas
             */
            CardSyncManager csm = new CardSyncManager();
            if (!CardSyncManager.hasCard(obtenerTarjetaActivaDto.getContext(),
                    idUsuario)) {
                respuesta.obtenerTarjetaActivaKo(new RespObtenerTarjetaActiva(5012));
                /**
                 * Notificar errores
                 */
                ReportSender notificador = new ReportSender(
                        obtenerTarjetaActivaDto.getContext(), idUsuario,
                        idDispositivo, entorno);
                notificador.reportFailure(ErrorType.GET_ACTIVE_CARD,
                        5012, new Exception(
                                decodeString('\000', 77, 11).intern()));
            } else {
                Thread tarjetaActiva = new Thread(new ObtenerTarjetaActivaTask(
                        this, obtenerTarjetaActivaDto, respuesta));
                tarjetaActiva.start();
            }
        }
    }

    public static final int getEntorno(Context context) {
        int opcEntorno;
        String host = ConstantsHCE.getHost(context);
        opcEntorno = !host
                .equals(decodeString('\000', 160, 21).intern()) ? 1006
                : 1003;
        return opcEntorno;
    }

    public static final void setEntorno(int opcEntorno, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                decodeString('\000', 120, 20).intern(),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (opcEntorno == 1003) {
            editor.putString(decodeString('\000', 140, 20).intern(),
                    decodeString('\000', 160, 21).intern());
            ConstantsHCE.HOST = decodeString('\000', 160, 21).intern();

        } else {
            editor.putString(decodeString('\000', 140, 20).intern(),
                    decodeString('\u6d99', 181, 21).intern());
            ConstantsHCE.HOST = decodeString('\u6d99', 181, 21).intern();
        }
        editor.apply();
    }

    /**
     * Funcion para obtener la instancia del Singleton
     *
     * @return instancia unica de HceManager
     */
    public static HceManager getHceManager() {
        if (instance == null) {
            instance = new HceManager();
        }

        return instance;
    }

    /**
     * Funcion para saber si la libreria ha sido inicializada
     *
     * @return true si hay un usuario asignado
     */
    public boolean isInicializada() {
        boolean result = false;

        if (idUsuario != null) {
            result = true;
        }

        return result;
    }

    /**
     * Funcion para obtener el ID de dispositivo
     *
     * @return id del dispositivo guardado
     */
    public String getIdDispositivo() {
        return idDispositivo;
    }

    /**
     * Funcion que obtiene el id del dispositivo; si falla la consulta devuelve
     * el guardado
     *
     * @param oContexto contexto de la aplicacion
     * @return id del dispositivo
     */
    public String getIdDispositivo(Context oContexto) {
        String result = null;

        try {
            result = TarjetaLookup.findSingleActiveEntry(oContexto).C08;

        } catch (SQLException e) {
            return getIdDispositivo();
        } catch (CodedException e) {
            return getIdDispositivo();
        }

        return result;
    }

    /************* OFUSCADOR *************/

    // Descifra un tramo de encodedChars
    private static String decodeString(char xorKey, int position, int length) {
        final char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (encodedChars[position + i] ^ i * keyLong ^ xorKey);
        }
        return new String(chars);
    }

    static void initStatics() {
        final char[] chars = {  };
        encodedChars = chars;
        keyLong = 5814545872469936455L;
    }
    /************* OFUSCADOR FIN *************/
}
