/*
 * Builds the Android Intents that move the app between its own screens, and a few that reach
 * outside it: the dialer, the mail app, other installed apps, the store, the NFC default-payment
 * setting and the home screen. Most methods take a Context, aim an explicit Intent at one activity
 * class and attach extras under the key fields declared at the top, so a sender and its receiving
 * screen match only through those shared fields. Some methods start the activity themselves, from
 * either the passed Context or the application's current activity. Several builders also have side
 * effects when called: they clear caches, or they write the selected tab and other values into the
 * AppPreferences singleton.
 */
package app.hce;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.cardemulation.CardEmulation;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.broadcasts.AlertaPagoMovilActivity;
import com.lorlavan.walletmb.broadcasts.MensajeAlertaTokenActivity;
import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.ajustes.bizum.AjustesCuentaBizumActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.baja.BajaBizumActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.baja.resultado.BajaBizumResultadoActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.baja.resultado.BajaBizumResultadoKoActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.acciones.AjustesClaveBizumActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.gestionclave.GestionClaveActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.resultado.ResultadoGestionC2erActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.cambiarContrasenya.CambiarContrasenyaActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.desactivarApp.DesactivarAppActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.desactivarApp.resultado.DesactivarAppResultadoKoActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.desactivarApp.resultado.DesactivarAppResultadoOkActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.gestioncuenta.GestionCuentaActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.AjustesGeneralActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.acercaDeBizum.AcercaDeBizumActivty;
import com.lorlavan.walletmb.vistas.ajustes.general.ayuda.AyudaActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.ayuda.verificarAplicacion.VerificarAplicacionActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.contacto.ContactoActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.huella.AjustesHuellaActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.idioma.AjustesIdiomaActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.privacidad.PrivacidadInfoActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.tyc.TyCInfoActivity;
import com.lorlavan.walletmb.vistas.ajustes.oob.AjustesOobActivity;
import com.lorlavan.walletmb.vistas.ajustes.pagomovil.AjustesPagoMovilActivity;
import com.lorlavan.walletmb.vistas.ajustes.pagomovil.borradohce.BorradoHceActivity;
import com.lorlavan.walletmb.vistas.ajustes.pagomovil.borradohce.resultado.ResultadoBorradoHceKoActivity;
import com.lorlavan.walletmb.vistas.ajustes.pagomovil.borradohce.resultado.ResultadoBorradoHceOkActivity;
import com.lorlavan.walletmb.vistas.ajustes.tarjetas.AjustesTarjetasActivity;
import com.lorlavan.walletmb.vistas.ajustes.tarjetas.controlesOperativos.ControlesOperativosActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.MovimientosBizumActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.filtrado.FiltradoBizumActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.pagarsolicitudotp.OtpPagarSolicitudActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.resultado.anularSolicitud.ResultadoEnvioAnularKoActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.resultado.anularSolicitud.ResultadoEnvioAnularOkActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.resultado.cancelarSolicitud.ResultadoSolicitudCancelarKoActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.resultado.cancelarSolicitud.ResultadoSolicitudCancelarOkActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.resultado.devolverEnvio.ResultadoDevolverKoActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.resultado.devolverEnvio.ResultadoDevolverOkActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.resultado.pagarSolicitud.ResultadoPagarSolicitudKoActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.resultado.pagarSolicitud.ResultadoPagarSolicitudOkActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.resultado.rechazarSolicitud.ResultadoSolicitudRechazarKoActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.resultado.rechazarSolicitud.ResultadoSolicitudRechazarOkActivity;
import com.lorlavan.walletmb.vistas.bizum.alta.cuentas.ListaCuentasActivity;
import com.lorlavan.walletmb.vistas.bizum.alta.otp.OtpAltaActivity;
import com.lorlavan.walletmb.vistas.bizum.alta.portabilidad.confirmacion.OtpPortabilidadActivity;
import com.lorlavan.walletmb.vistas.bizum.alta.portabilidad.resultado.ResultadoPortabilidadActivity;
import com.lorlavan.walletmb.vistas.bizum.alta.resultado.ResultadoAltaKoActivity;
import com.lorlavan.walletmb.vistas.bizum.contactos.ContactosActivity;
import com.lorlavan.walletmb.vistas.bizum.contactos.avisos.AvisoTelefonosRepetidosActivity;
import com.lorlavan.walletmb.vistas.bizum.contactos.telefonos.TelefonosContactoActivity;
import com.lorlavan.walletmb.vistas.bizum.envio.confirmacion.ConfirmacionEnvioActivity;
import com.lorlavan.walletmb.vistas.bizum.envio.importe.ImporteEnvioActivity;
import com.lorlavan.walletmb.vistas.bizum.envio.otp.OtpEnvioActivity;
import com.lorlavan.walletmb.vistas.bizum.envio.resultado.ResultadoEnvioKoActivity;
import com.lorlavan.walletmb.vistas.bizum.envio.resultado.ResultadoEnvioOkActivity;
import com.lorlavan.walletmb.vistas.bizum.solicitud.confirmacion.ConfirmacionSolicitudActivity;
import com.lorlavan.walletmb.vistas.bizum.solicitud.importe.ImporteSolicitudActivity;
import com.lorlavan.walletmb.vistas.bizum.solicitud.resultado.ResultadoSolicitudKoActivity;
import com.lorlavan.walletmb.vistas.bizum.solicitud.resultado.ResultadoSolicitudOkActivity;
import com.lorlavan.walletmb.vistas.hce.activarlibreria.ActivarLibreriaHCEActivity;
import com.lorlavan.walletmb.vistas.hce.carruselhce.CarruselHCEActivity;
import com.lorlavan.walletmb.vistas.hce.movimientos.MovimientosHCEActivity;
import com.lorlavan.walletmb.vistas.hce.movimientos.filtrado.FiltradoHceActivity;
import com.lorlavan.walletmb.vistas.hce.movimientos.filtrado.tarjetas.FiltradoTarjetasActivity;
import com.lorlavan.walletmb.vistas.idioma.IdiomaActivity;
import com.lorlavan.walletmb.vistas.login.LoginActivity;
import com.lorlavan.walletmb.vistas.login.bienvenida.BienvenidaActivity;
import com.lorlavan.walletmb.vistas.login.huella.LoginConHuellaActivity;
import com.lorlavan.walletmb.vistas.main.MainActivity;
import com.lorlavan.walletmb.vistas.oob.confirmacion.ConfirmacionOobActivity;
import com.lorlavan.walletmb.vistas.oob.historial.HistorialNotificacionesOobActivity;
import com.lorlavan.walletmb.vistas.oob.resultado.ResultadoOobKoActivity;
import com.lorlavan.walletmb.vistas.oob.resultado.ResultadoOobOkActivity;
import com.lorlavan.walletmb.vistas.retiradaQR.OperativasQRActivity;
import com.lorlavan.walletmb.vistas.retiradaQR.generarQR.GenerarQRActivity;
import com.lorlavan.walletmb.vistas.retiradaQR.identificacionUsuario.IdentificacionUsuarioQRActivity;
import com.lorlavan.walletmb.vistas.retiradaQR.importeOperacion.ImporteOperacionQRActivity;
import com.lorlavan.walletmb.vistas.retiradaQR.leerQR.LeerQRActivity;
import com.lorlavan.walletmb.vistas.retiradaQR.leerQR.resultado.ResultadoKOLeerQR;
import com.lorlavan.walletmb.vistas.retiradaQR.leerQR.resultado.ResultadoOKLeerQR;
import com.lorlavan.walletmb.vistas.selae.confirmacion.ConfirmacionOperacionSelaeActivity;
import com.lorlavan.walletmb.vistas.selae.operacionQR.OperacionQRSelaeActivity;
import com.lorlavan.walletmb.vistas.selae.otp.OtpPagoSelaeActivity;
import com.lorlavan.walletmb.vistas.selae.resultado.ResultadoOperacionSelaeCobrarKoActivity;
import com.lorlavan.walletmb.vistas.selae.resultado.ResultadoOperacionSelaeCobrarOkActivity;
import com.lorlavan.walletmb.vistas.selae.resultado.ResultadoOperacionSelaePagarKoActivity;
import com.lorlavan.walletmb.vistas.selae.resultado.ResultadoOperacionSelaePagarOkActivity;
import com.lorlavan.walletmb.vistas.selae.resultado.ResultadoOperacionSelaeRechazarKoActivity;
import com.lorlavan.walletmb.vistas.selae.resultado.ResultadoOperacionSelaeRechazarOkActivity;
import com.lorlavan.walletmb.vistas.splash.SplashActivity;
import com.lorlavan.walletmb.vistas.tutorial.TutorialInicioActivity;
import com.lorlavan.walletmb.vistas.tutorial.c2er.TutorialC2ERActivity;
import com.lorlavan.walletmb.vistas.tutorial.dondepagar.TutorialDondePagarActivity;
import com.lorlavan.walletmb.vistas.tutorial.envio.TutorialEnvioActivity;
import com.lorlavan.walletmb.vistas.tutorial.movimientos.TutorialMovimientosActivity;
import com.lorlavan.walletmb.vistas.tutorial.movimientoshce.TutorialMovimientosHceActivity;
import com.lorlavan.walletmb.vistas.tutorial.pagomovil.TutorialPagoMovilActivity;
import com.lorlavan.walletmb.vistas.tutorial.solicitud.TutorialSolicitudActivity;
import com.lorlavan.walletmb.vistas.tyc.TyCActivity;
import com.lorlavan.walletmb.vistas.vinculacion.confirmacion.ConfirmacionVinculacionActivity;
import com.lorlavan.walletmb.vistas.vinculacion.otp.OtpVinculacionActivity;
import com.lorlavan.walletmb.vistas.vinculacion.resultado.ResultadoVinculacionKoActivity;
import com.lorlavan.walletmb.vistas.vinculacion.resultado.ResultadoVinculacionOkActivity;
import com.lorlavan.walletmb.vistas.wmb.SeleccionLoginActivity;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.mobile.nfccontroller.NfcControllerHostApduService;
import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;
import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.util.ArrayList;

/**
 * Every member is static and the class is final, so it is used only through the class name and no
 * subclass can add builders.
 */
public final class IntentFactory {
    //region Key-value opcionales de los intents (EXTRAS)

    // RESULTADO VINCULACION
    public static String extraMensajeErrorResultadoValidacion = "MENSAJE_ERROR_RESULTADO_VALIDACION";

    // ALTA
    public static String extraOtpAltaIdCuentaSeleccionada = "OTP_ALTA_ID_CUENTA_SELECCIONADA";

    // ENVIO IMPORTE/CONFIRMACION/OTP
    public static String extraListaContactosEnviar = "LISTA_CONTACTOS_ENVIAR";
    /**
     * Shared by otpEnvioIntent, resultadoEnvioOkIntent and resultadoSolicitudOkIntent, so those
     * three screens receive the invite list under one key.
     */
    public static String extraListaContactosInvitar = "LISTA_CONTACTOS_INVITAR";

    // ENVIO CONFIRMACION
    public static String extraEnvioType = "ENVIO_TYPE";
    /**
     * Despite the section heading, avisoTelefonosRepetidosIntent is the builder here that writes
     * this boolean.
     */
    public static String extraEsEnvioSolicitud = "ES_ENVIO_SOLICITUD";

    // ENVIO OTP
    public static String extraListaContactosSeleccionados = "LISTA_CONTACTOS_SELECCIONADOS";

    // RESULTADO ENVIO
    public static String extraEsOng = "ES_ONG";
    public static String extraMensajeErrorResultadoEnvio = "MENSAJE_ERROR_RESULTADO_ENVIO";
    /**
     * The start helper startResultadoEnvioKo always passes true for this flag. Only a direct call
     * to resultadoEnvioKoIntent can set it to false.
     */
    public static String extraEsErrorValidacion = "ES_ERROR_VALIDACION";

    // RESULTADO DEVOLVER
    public static String extraEsDevolucionEnvio = "ES_DEVOLUCION_ENVIO";
    public static String extraMensajeErrorResultadoDevolver = "MENSAJE_ERROR_RESULTADO_DEVOLVER";

    // RESULTADO SOLICITUD
    public static String extraListaContactosSolicitar = "LISTA_CONTACTOS_SOLICITAR";
    public static String extraFabPulsado1Contacto = "FAB_PULSADO_1_CONTACTO";
    public static String extraMensajeErrorResultadoSolicitud = "MENSAJE_ERROR_RESULTADO_SOLICITUD";

    // AVISO TELEFONOS REPETIDOS
    public static String extraListaContactoRepetidos = "LISTA_CONTACTO_REPETIDOS";
    public static String extraListaTelefonosRepetidos = "LISTA_TELEFONOS_REPETIDOS";

    // BAJA
    public static String extraMensajeErrorResultadoBaja = "MENSAJE_ERROR_RESULTADO_BAJA";

    // OPERACIONES DEVOLVER
    public static String extraOperacionUnificadaDevolver = "OPERACION_UNIFICADA_DEVOLVER";
    public static String extraPosicionOperacionUnificadaDevolver = "POSICION_OPERACION_UNIFICADA_DEVOLVER";

    // OPERACIONES PAGAR SOLICITUD
    public static String extraDatosOperacion = "DATOS_OPERACION";
    public static String extraMensajeErrorResultadoPagarSolicitud = "MENSAJE_ERROR_RESULTADO_PAGAR_SOLICITUD";

    // OPERACIONES RECHAZAR/CANCELAR SOLICITUD Y ANULAR ENVIO
    public static String extraMensajeErrorResultadoRechazarSolicitud = "MENSAJE_ERROR_RESULTADO_RECHAZAR_SOLICITUD";
    public static String extraMensajeErrorResultadoCancelarSolicitud = "MENSAJE_ERROR_RESULTADO_CANCELAR_SOLICITUD";
    public static String extraMensajeErrorResultadoAnularEnvio = "MENSAJE_ERROR_RESULTADO_ANULAR_ENVIO";

    // OPERACIONES C2ER
    public static String extraGestionC2erUrl = "GESTION_C2ER_URL";
    public static String extraGestionC2erTipoOperacion = "GESTION_C2ER_TIPO_OPERACION";

    //C2ER
    public static String extraAltaC2erUrl = "ALTA_C2ER_URL";

    //ALTA ER
    public static String extraOtpAltaC2erCodigo = "OTP_ALTA_C2ER_CODIGO";
    /**
     * Set to true only by the TyC redirect in listaCuentasIntent. A plain tyCIntent leaves it
     * absent, so a boolean read with a default of false returns false there.
     */
    public static String extraTycPrevioAlta = "TYC_PREVIO_ALTA";

    // LISTA TELEFONOS
    public static String extraTelefonosContactoOperativa = "TELEFONOS_CONTACTO_OPERATIVA";
    public static String extraTelefonosContacto = "TELEFONOS_CONTACTO";

    //Controles operativos
    public static String extraTarjetaSeleccionadaControlesOperativos="TARJETA_SELECCIONADA_CONTROLES_OPERATIVOS";

    // DESACTIVAR APP
    public static String extraMensajeErrorDesactivarApp = "MENSAJE_ERROR_DESACTIVAR_APP";

    // INFO RESULTADO BC
    public static String extraCode = "CODE";
    public static String extraError = "ERROR";

    // Mensajes errores OOB
    public static String extraNotificacionSelae = "NOTIFICACION_SELAE";
    public static String extraNotificacionSelaeDatos = "NOTIFICACION_SELAE_DATOS";
    public static String extraNotificacionSelaeError = "NOTIFICACION_SELAE_ERROR";
    /**
     * The five builders in the OOB Notifications region all store their OobNotification argument
     * under this single key.
     */
    public static String extraOobNotification = "OOB_NOTIFICATION";
    /**
     * The device and OS extras are written together by confirmacionVinculacionDataIntent, each as
     * two fields joined by one space.
     */
    public static String extraOobDevice = "OOB_DEVICE";
    public static String extraOobSo = "OOB_SO";

    // RESULTADO OOB
    public static String extraMensajeErrorResultadoOob = "MENSAJE_ERROR_RESULTADO_OOB";

    // OTP PORTABILIDAD
    public static String extraOtpPortabilidadIdCuentaSeleccionada = "OTP_PORTABILIDAD_ID_CUENTA_SELECCIONADA";
    public static String extraOtpPortabilidadC2erIdCuentaSeleccionada = "OTP_PORTABILIDAD_C2ER_ID_CUENTA_SELECCIONADA";

    /**
     * Public, non-final ints holding 1 and 2. Any class can reassign them, and readers then see
     * the last value assigned.
     */
    public static int valorUno = 1;
    public static int valorDos = 2;

    //endregion

    //region OOB Notifications
    public static Intent confirmacionOobIntent(Context context, OobNotification oobNotification) {
        // The notification goes under extraOobNotification. This compiles only because
        // OobNotification matches one of Intent.putExtra's object overloads.
        Intent confirmacionOobIntent = new Intent(context, ConfirmacionOobActivity.class);
        confirmacionOobIntent.putExtra(IntentFactory.extraOobNotification, oobNotification);
        return confirmacionOobIntent;
    }

    public static Intent resultadoOobOkIntent(Context context, OobNotification oobNotification) {
        // Same extra as the confirmation intent, so the result screen reads the notification under
        // the same key.
        Intent resultadoOobIntent = new Intent(context, ResultadoOobOkActivity.class);
        resultadoOobIntent.putExtra(IntentFactory.extraOobNotification, oobNotification);
        return resultadoOobIntent;
    }

    public static Intent resultadoOobKoIntent(Context context, OobNotification oobNotification) {
        // This variant leaves extraMensajeErrorResultadoOob unset, so reading it as a String on
        // the receiving side gives null. The WithMessage variant below sets it.
        Intent resultadoOobIntent = new Intent(context, ResultadoOobKoActivity.class);
        resultadoOobIntent.putExtra(IntentFactory.extraOobNotification, oobNotification);
        return resultadoOobIntent;
    }

    public static Intent resultadoOobKoWithMessageIntent(Context context, OobNotification oobNotification, String message) {
        // Same target as resultadoOobKoIntent, with the error text added. A null message is stored
        // as a null String extra, which reads back as null, the same as the plain variant.
        Intent resultadoOobIntent = new Intent(context, ResultadoOobKoActivity.class);
        resultadoOobIntent.putExtra(IntentFactory.extraOobNotification, oobNotification);
        resultadoOobIntent.putExtra(IntentFactory.extraMensajeErrorResultadoOob, message);
        return resultadoOobIntent;
    }

    public static Intent historialNotificacionesOobIntent(Context context, OobNotification statusNotification) {
        // The parameter has a different name, but the value is stored under the same key as the
        // other OOB builders.
        Intent historialOobIntent = new Intent(context, HistorialNotificacionesOobActivity.class);
        historialOobIntent.putExtra(IntentFactory.extraOobNotification, statusNotification);
        return historialOobIntent;
    }

    public static Intent ajustesOobIntent(Context context) {
        return new Intent(context, AjustesOobActivity.class);
    }

    public static Intent confirmacionVinculacionIntent(Context context) {
        // Bare variant with no device or OS extras. The data variant below targets the same
        // activity.
        return new Intent(context, ConfirmacionVinculacionActivity.class);
    }

    public static Intent confirmacionVinculacionDataIntent(Context context, UserLinkData userLinkData) {
        Intent confirmacionVinculacionIntent = new Intent(context, ConfirmacionVinculacionActivity.class);
        // Joins two fields with a space; for example, manufacturer "Acme" and model "X1" give
        // "Acme X1". String concatenation turns a null field into the text "null".
        confirmacionVinculacionIntent.putExtra(IntentFactory.extraOobDevice, userLinkData.manufacturer + " " + userLinkData.model);
        // Built the same way as the device text; os "Android" and version "14" become "Android
        // 14".
        confirmacionVinculacionIntent.putExtra(IntentFactory.extraOobSo, userLinkData.os + " " + userLinkData.version);
        return confirmacionVinculacionIntent;
    }

    public static Intent otpVinculacionIntent(Context context) {
        return new Intent(context, OtpVinculacionActivity.class);
    }

    public static Intent resultadoVinculacionOkIntent(Context context) {
        return new Intent(context, ResultadoVinculacionOkActivity.class);
    }

    public static Intent resultadoVinculacionKoIntent(Context context, String errorMessage) {
        // The error text is stored under extraMensajeErrorResultadoValidacion, which the RESULTADO
        // VINCULACION key block declares.
        Intent resultadoVinculacionKoIntent = new Intent(context, ResultadoVinculacionKoActivity.class);
        resultadoVinculacionKoIntent.putExtra(IntentFactory.extraMensajeErrorResultadoValidacion, errorMessage);
        return resultadoVinculacionKoIntent;
    }
    //endregion
	
	//region SELAE
    public static Intent operacionQrSelaeIntent(Context context) {
        // Every builder in this SELAE region returns a bare explicit intent, with no extras and no
        // flags.
        return new Intent(context, OperacionQRSelaeActivity.class);
    }

    public static Intent confirmacionOperacionSelaeIntent(Context context) {
        return new Intent(context, ConfirmacionOperacionSelaeActivity.class);
    }

    public static Intent resultadoOperacionSelaePagarOkIntent(Context context) {
        return new Intent(context, ResultadoOperacionSelaePagarOkActivity.class);
    }

    public static Intent resultadoOperacionSelaePagarKoIntent(Context context) {
        return new Intent(context, ResultadoOperacionSelaePagarKoActivity.class);
    }

    public static Intent resultadoOperacionSelaeCobrarOkIntent(Context context) {
        return new Intent(context, ResultadoOperacionSelaeCobrarOkActivity.class);
    }

    public static Intent resultadoOperacionSelaeCobrarKoIntent(Context context) {
        return new Intent(context, ResultadoOperacionSelaeCobrarKoActivity.class);
    }

    public static Intent resultadoOperacionSelaeRechazarOkIntent(Context context) {
        return new Intent(context, ResultadoOperacionSelaeRechazarOkActivity.class);
    }

    public static Intent resultadoOperacionSelaeRechazarKoIntent(Context context) {
        return new Intent(context, ResultadoOperacionSelaeRechazarKoActivity.class);
    }

    public static Intent otpPagoSelaeIntent(Context context) {
        return new Intent(context, OtpPagoSelaeActivity.class);
    }

    //endregion

    public static Intent createIntent(Class clazz) {
        // Uses the application context, not an activity. A caller that starts this intent from
        // that same context needs FLAG_ACTIVITY_NEW_TASK, because Android requires a new task when
        // a non-Activity context starts an activity.
        final Context context = App.getInstance2().getApplicationContext();
        return new Intent(context, clazz);
    }

    public static void startTelefonosContacto(ContactoAgenda contact, boolean operativa) {
        // Starts from the app's current activity, which must be set when this runs. Because an
        // Activity starts the intent, no NEW_TASK flag is needed even though the intent is built
        // on the application object.
        Activity activity = App.getInstance2().currentActivity;
        Intent intent = new Intent(App.getInstance2(), TelefonosContactoActivity.class);
        // The boolean and the ContactoAgenda travel as two separate extras, so the receiving
        // screen reads them under two keys.
        intent.putExtra(IntentFactory.extraTelefonosContactoOperativa, operativa);
        intent.putExtra(IntentFactory.extraTelefonosContacto, contact);
        activity.startActivity(intent);
    }

    public static Intent splashIntent(Context context) {
        // Building this intent clears both caches at once, even if the caller never starts it. The
        // clearing happens before the intent exists.
        ClearCacheUseCase.clearCaches();
        CacheHelper.clear();
        final Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every existing activity of the task, so splash
        // becomes the root. NO_HISTORY drops splash from the back stack once it is left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static Intent exitSplashIntent(Context context) {
        // Same cache clearing and flags as splashIntent. The only difference is the EXIT extra
        // below.
        ClearCacheUseCase.clearCaches();
        CacheHelper.clear();
        final Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The key is a raw literal rather than a key field, so the receiving side has to use
        // exactly the text "EXIT".
        intent.putExtra("EXIT", true);
        return intent;
    }

    //region WMB-COM
    public static Intent seleccionLoginIntent(Context context) {
        Intent seleccionLoginIntent = new Intent(context, SeleccionLoginActivity.class);
        // setFlags replaces any flags already set, not adds to them. CLEAR_TOP closes activities
        // above an existing instance of the login-selection screen, and NEW_TASK allows a start
        // from a non-Activity context.
        seleccionLoginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return seleccionLoginIntent;
    }

    public static Intent idiomaIntent(Context context) {
        return new Intent(context, IdiomaActivity.class);
    }
    public static Intent tutorialInicioIntent(Context context) {
        return new Intent(context, TutorialInicioActivity.class);
    }

    public static Intent loginIntent(Context context) {
        // The login-flow builders in this region return bare intents with no flags, so the caller
        // decides how the back stack behaves.
        return new Intent(context, LoginActivity.class);
    }

    public static Intent loginHuellaIntent(Context context) {
        return new Intent(context, LoginConHuellaActivity.class);
    }

    public static Intent bienvenidaIntent(Context context) {
        return new Intent(context, BienvenidaActivity.class);
    }

    public static Intent tyCIntent(Context context) {
        return new Intent(context, TyCActivity.class);
    }

    public static Intent mainIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }
    //endregion

    //region ALTA
    public static Intent listaCuentasIntent(Context context) {
        // The branch depends on two values from the preferences singleton. For example, a user who
        // is not active and has debeMostrarTyc true gets the terms screen first. An active user,
        // or one who needs no terms, goes straight to the account list.
        if (!AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum() && AppPreferences.getInstance().debeMostrarTyc()) {
            // Ir antes a la TyC (flujo alta)
            Intent intent = tyCIntent(context);
            // The flag tells the terms screen that it was reached from this sign-up path, not from
            // a plain tyCIntent.
            intent.putExtra(extraTycPrevioAlta, true);
            return intent;
        } else {
            return new Intent(context, ListaCuentasActivity.class);
        }
    }

    public static Intent resultadoAltaIntent(Context context) {
        // Targets ResultadoPortabilidadActivity, the same class as resultadoPortabilidadIntent
        // below, so the two builders produce equivalent intents.
        return new Intent(context, ResultadoPortabilidadActivity.class);
    }

    public static Intent resultadoAltaKoIntent(Context context) {
        return new Intent(context, ResultadoAltaKoActivity.class);
    }

    public static Intent otpAltaIntent(Context context, int idCuentaSeleccionada) {
        Intent otpAltaIntent = new Intent(context, OtpAltaActivity.class);
        // Stored with the int overload of putExtra, so the receiver has to read it as an int.
        // Reading it as any other type gives that type's default.
        otpAltaIntent.putExtra(IntentFactory.extraOtpAltaIdCuentaSeleccionada, idCuentaSeleccionada);
        return otpAltaIntent;
    }

    public static Intent otpPortabilidadIntent(Context context, int idCuentaSeleccionada) {
        Intent otpPortabilidadIntent = new Intent(context, OtpPortabilidadActivity.class);
        // Same int storage as otpAltaIntent, but under the portability key, so the two OTP screens
        // never read each other's account id.
        otpPortabilidadIntent.putExtra(IntentFactory.extraOtpPortabilidadIdCuentaSeleccionada, idCuentaSeleccionada);
        return otpPortabilidadIntent;
    }
    
    public static Intent resultadoPortabilidadIntent(Context context) {
        return new Intent(context, ResultadoPortabilidadActivity.class);
    }
    //endregion

    //region C2ER
    public static Intent gestionClaveIntent(Context context, String gestionClaveUrl, String gestionClaveTipoOperacion) {
        Intent gestionClaveIntent = new Intent(context, GestionClaveActivity.class);
        // The URL and the operation type are both Strings and both may be null. A null value is
        // stored as a null extra, not left out.
        gestionClaveIntent.putExtra(extraGestionC2erUrl, gestionClaveUrl);
        gestionClaveIntent.putExtra(IntentFactory.extraGestionC2erTipoOperacion, gestionClaveTipoOperacion);
        return gestionClaveIntent;
    }

    public static Intent resultadoGestionC2erIntent(Context context) {
        return new Intent(context, ResultadoGestionC2erActivity.class);
    }
    //endregion

    //region CONTACTOS
    public static Intent contactosIntent(Context context) {
        return new Intent(context, ContactosActivity.class);
    }

    public static Intent avisoTelefonosRepetidosIntent(Context context, ArrayList<ContactoAgenda> listaContactosRepetidos, ArrayList<String> listaTelefonosRepetidos,
                                                       ArrayList<TelefonoSeleccionado> listaContactosSeleccionados, boolean esEnvioSolicitud) {
        Intent avisoTelefonosRepetidoIntent = new Intent(context, AvisoTelefonosRepetidosActivity.class);
        avisoTelefonosRepetidoIntent.putExtra(extraListaContactosSeleccionados, listaContactosSeleccionados);
        avisoTelefonosRepetidoIntent.putExtra(extraListaContactoRepetidos, listaContactosRepetidos);
        avisoTelefonosRepetidoIntent.putExtra(extraListaTelefonosRepetidos, listaTelefonosRepetidos);
        avisoTelefonosRepetidoIntent.putExtra(extraEsEnvioSolicitud, esEnvioSolicitud);
        return avisoTelefonosRepetidoIntent;
    }
    //endregion

    //region BIZUM->ENVIO
    public static Intent importeEnvioIntent(Context context, ArrayList<TelefonoSeleccionado> listaContactosSeleccionados, boolean esOng) {
        Intent importeEnvioIntent = new Intent(context, ImporteEnvioActivity.class);
        // An ArrayList is Serializable, so the list is stored through the Serializable overload of
        // putExtra and is read back the same way.
        importeEnvioIntent.putExtra(IntentFactory.extraListaContactosSeleccionados, listaContactosSeleccionados);
        importeEnvioIntent.putExtra(IntentFactory.extraEsOng, esOng);
        return importeEnvioIntent;
    }

    public static Intent confirmacionEnvioIntent(Context context, boolean esOng) {
        Intent confirmacionEnvioIntent = new Intent(context, ConfirmacionEnvioActivity.class);
        // Only the flag is passed. The selected contacts are not added to this confirmation
        // intent.
        confirmacionEnvioIntent.putExtra(IntentFactory.extraEsOng, esOng);
        return confirmacionEnvioIntent;
    }

    public static Intent otpEnvioIntent(Context context, int envioType, ArrayList<String> listaContactosInvitar) {
        Intent otpEnvioIntent = new Intent(context, OtpEnvioActivity.class);
        // envioType is stored as an int. The invite list may be null and is then stored as a null
        // extra.
        otpEnvioIntent.putExtra(extraEnvioType, envioType);
        otpEnvioIntent.putExtra(extraListaContactosInvitar, listaContactosInvitar);
        return otpEnvioIntent;
    }

    public static Intent resultadoEnvioOkIntent(Context context, int envioType, ArrayList<String> listaContactosInvitar) {
        Intent resultadoEnvioIntent = new Intent(context, ResultadoEnvioOkActivity.class);
        // Carries the same two extras as otpEnvioIntent, so the result screen gets the send type
        // and invite list passed along from the OTP step.
        resultadoEnvioIntent.putExtra(extraEnvioType, envioType);
        resultadoEnvioIntent.putExtra(extraListaContactosInvitar, listaContactosInvitar);
        return resultadoEnvioIntent;
    }

    public static Intent resultadoEnvioKoIntent(Context context, String errorMessage, boolean esOng, boolean esErrorValidacion) {
        Intent resultadoEnvioKoIntent = new Intent(context, ResultadoEnvioKoActivity.class);
        // Three independent extras. resultadoEnvioKoIntent stores esErrorValidacion exactly as
        // passed, while startResultadoEnvioKo always passes true for it.
        resultadoEnvioKoIntent.putExtra(extraMensajeErrorResultadoEnvio, errorMessage);
        resultadoEnvioKoIntent.putExtra(extraEsOng, esOng);
        resultadoEnvioKoIntent.putExtra(extraEsErrorValidacion, esErrorValidacion);
        return resultadoEnvioKoIntent;
    }

    public static Intent importeSolicitudIntent(Context context, ArrayList<TelefonoSeleccionado> listaContactosSeleccionados) {
        Intent importeSolicitudIntent = new Intent(context, ImporteSolicitudActivity.class);
        // Same key as the send flow's importe screen, so both importe screens read the selected
        // phones in the same way.
        importeSolicitudIntent.putExtra(IntentFactory.extraListaContactosSeleccionados, listaContactosSeleccionados);
        return importeSolicitudIntent;
    }

    public static Intent confirmacionSolicitudIntent(Context context) {
        return new Intent(context, ConfirmacionSolicitudActivity.class);
    }

    public static Intent resultadoDevolverOkIntent(Context context, boolean esDevolucionEnvio) {
        Intent resultadoDevolverIntent = new Intent(context, ResultadoDevolverOkActivity.class);
        // One boolean flag is the only extra. The Ko counterpart, resultadoDevolverKoIntent,
        // carries an error text instead.
        resultadoDevolverIntent.putExtra(extraEsDevolucionEnvio, esDevolucionEnvio);
        return resultadoDevolverIntent;
    }
    //endregion

    //region AJUSTES
    public static Intent gestionCuentaIntent(Context context) {
        // The settings builders in this region return bare intents unless a parameter is listed,
        // so any data these screens need must come from somewhere other than extras.
        return new Intent(context, GestionCuentaActivity.class);
    }

    public static Intent ajustesCuentaBizumIntent(Context context) {
        return new Intent(context, AjustesCuentaBizumActivity.class);
    }

    public static Intent ajustesClaveBizumIntent(Context context) {
        return new Intent(context, AjustesClaveBizumActivity.class);
    }

    public static Intent cambiarContrasenyaIntent(Context context) {
        return new Intent(context, CambiarContrasenyaActivity.class);
    }

    public static Intent ajustesPagoMovilIntent(Context context) {
        return new Intent(context, AjustesPagoMovilActivity.class);
    }

    public static Intent ajustesTarjetasIntent(Context context) {
        return new Intent(context, AjustesTarjetasActivity.class);
    }

    public static Intent controlesOperativosIntent(Context context, TarjetaDatosHce tarjetaSeleccionada) {
        Intent controlesOperativosIntent = new Intent(context, ControlesOperativosActivity.class);
        // The chosen TarjetaDatosHce object is the only extra. It compiles only because
        // TarjetaDatosHce matches one of putExtra's object overloads.
        controlesOperativosIntent.putExtra(extraTarjetaSeleccionadaControlesOperativos, tarjetaSeleccionada);
        return controlesOperativosIntent;
    }

    public static Intent ajustesGeneralIntent(Context context) {
        return new Intent(context, AjustesGeneralActivity.class);
    }

    public static Intent ajustesIdiomaIntent(Context context) {
        return new Intent(context, AjustesIdiomaActivity.class);
    }

    public static Intent acercaDeBizumIntent(Context context) {
        return new Intent(context, AcercaDeBizumActivty.class);
    }

    public static Intent desactivarAppIntent(Context context) {
        return new Intent(context, DesactivarAppActivity.class);
    }

    public static Intent contactoIntent(Context context) {
        return new Intent(context, ContactoActivity.class);
    }

    public static Intent borradoHceIntent(Context context) {
        return new Intent(context, BorradoHceActivity.class);
    }

    public static Intent resultadoBorradoHceOkIntent(Context context) {
        return new Intent(context, ResultadoBorradoHceOkActivity.class);
    }

    public static Intent resultadoBorradoHceKoIntent(Context context) {
        return new Intent(context, ResultadoBorradoHceKoActivity.class);
    }

    public static Intent ayudaIntent(Context context) {
        return new Intent(context, AyudaActivity.class);
    }

    public static Intent tyCInfoIntent(Context context) {
        return new Intent(context, TyCInfoActivity.class);
    }

    public static Intent privacidadInfoIntent(Context context) {
        return new Intent(context, PrivacidadInfoActivity.class);
    }

    public static Intent ajustesHuellaIntent(Context context) {
        return new Intent(context, AjustesHuellaActivity.class);
    }

    public static Intent bajaBizumIntent(Context context) {
        return new Intent(context, BajaBizumActivity.class);
    }

    public static Intent bajaBizumResultadoIntent(Context context) {
        return new Intent(context, BajaBizumResultadoActivity.class);
    }

    public static Intent bajaBizumResultadoKoIntent(Context context, String error) {
        Intent bajaBizumResultadoKo = new Intent(context, BajaBizumResultadoKoActivity.class);
        // The error text goes under extraMensajeErrorResultadoBaja. The success builder just above
        // carries no extras.
        bajaBizumResultadoKo.putExtra(extraMensajeErrorResultadoBaja, error);
        return bajaBizumResultadoKo;
    }

    //endregion

    //region HCE
    public static Intent activarLibreriaHceIntent(Context context) {
        return new Intent(context, ActivarLibreriaHCEActivity.class);
    }

    public static Intent carruselHceIntent(Context context) {
        // addFlags keeps any flags a caller adds later. NEW_TASK lets this carousel intent be
        // started from a service or application context.
        Intent intent = new Intent(context, CarruselHCEActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
    //endregion

    //region Actividad(Bizum)
    public static Intent resultadoSolicitudOkIntent(Context context, ArrayList<String> listaContactos, ArrayList<String> listaInvitados) {
        Intent resultadoSolicitudOkIntent = new Intent(context, ResultadoSolicitudOkActivity.class);
        // The contact list goes under the SOLICITAR key, and the invitee list reuses the send
        // flow's invite key.
        resultadoSolicitudOkIntent.putExtra(extraListaContactosSolicitar, listaContactos);
        resultadoSolicitudOkIntent.putExtra(extraListaContactosInvitar, listaInvitados);
        return resultadoSolicitudOkIntent;
    }

    public static Intent resultadoSolicitudKoIntent(Context context, String errorMessage) {
        Intent resultadoSolicitudKoIntent = new Intent(context, ResultadoSolicitudKoActivity.class);
        resultadoSolicitudKoIntent.putExtra(extraMensajeErrorResultadoSolicitud, errorMessage);
        return resultadoSolicitudKoIntent;
    }

    public static Intent movimientosBizumIntent(Context context) {
        // Building this intent sets hasPendingBizum to true on the preferences singleton as a side
        // effect, whether or not the intent is then started.
        AppPreferences.getInstance().hasPendingBizum = true;
        return new Intent(context, MovimientosBizumActivity.class);
    }

    public static Intent otpPagarSolicitudIntent(Context context, OperacionUnificadaBizum operacionUnificadaBizum) {
        Intent resultadoSolicitudPagarIntent = new Intent(context, OtpPagarSolicitudActivity.class);
        // The whole operation object is passed, so the OTP screen needs no other extra to identify
        // the request it pays.
        resultadoSolicitudPagarIntent.putExtra(extraDatosOperacion, operacionUnificadaBizum);
        return resultadoSolicitudPagarIntent;
    }

    public static Intent resultadoPagarSolicitudOkIntent(Context context, OperacionUnificadaBizum operacionUnificadaBizum) {
        Intent resultadoPagarSolicitudIntent = new Intent(context, ResultadoPagarSolicitudOkActivity.class);
        // Passes the same operation object under the same key as the OTP step.
        resultadoPagarSolicitudIntent.putExtra(extraDatosOperacion, operacionUnificadaBizum);
        return resultadoPagarSolicitudIntent;
    }

    public static Intent resultadoPagarSolicitudKoIntent(Context context, String errorMessage) {
        Intent resultadoPagarSolicitudKoIntent = new Intent(context, ResultadoPagarSolicitudKoActivity.class);
        // Each Ko builder in this region stores its message under its own key, so a screen reads
        // only the key that belongs to it.
        resultadoPagarSolicitudKoIntent.putExtra(extraMensajeErrorResultadoPagarSolicitud, errorMessage);
        return resultadoPagarSolicitudKoIntent;
    }

    public static Intent resultadoSolicitudRechazarOkIntent(Context context) {
        // The rechazar, anular and cancelar success builders carry no extras. Only their Ko
        // counterparts add an error text.
        return new Intent(context, ResultadoSolicitudRechazarOkActivity.class);
    }

    public static Intent resultadoSolicitudRechazarKoIntent(Context context, String errorMessage) {
        Intent resultadoRechazarSolicitudKoIntent = new Intent(context, ResultadoSolicitudRechazarKoActivity.class);
        resultadoRechazarSolicitudKoIntent.putExtra(extraMensajeErrorResultadoRechazarSolicitud, errorMessage);
        return resultadoRechazarSolicitudKoIntent;
    }

    public static Intent resultadoEnvioAnularOkIntent(Context context) {
        return new Intent(context, ResultadoEnvioAnularOkActivity.class);
    }

    public static Intent resultadoEnvioAnularKoIntent(Context context, String errorMessage) {
        Intent resultadoAnularEnvioKoIntent = new Intent(context, ResultadoEnvioAnularKoActivity.class);
        resultadoAnularEnvioKoIntent.putExtra(extraMensajeErrorResultadoAnularEnvio, errorMessage);
        return resultadoAnularEnvioKoIntent;
    }

    public static Intent resultadoSolicitudCancelarOkIntent(Context context) {
        return new Intent(context, ResultadoSolicitudCancelarOkActivity.class);
    }

    public static Intent resultadoSolicitudCancelarKoIntent(Context context, String errorMessage) {
        Intent resultadoCancelarSolicitudKoIntent = new Intent(context, ResultadoSolicitudCancelarKoActivity.class);
        resultadoCancelarSolicitudKoIntent.putExtra(extraMensajeErrorResultadoCancelarSolicitud, errorMessage);
        return resultadoCancelarSolicitudKoIntent;
    }

    public static Intent resultadoDevolverKoIntent(Context context, String errorMessage) {
        Intent resultadoDevolverKoIntent = new Intent(context, ResultadoDevolverKoActivity.class);
        resultadoDevolverKoIntent.putExtra(extraMensajeErrorResultadoDevolver, errorMessage);
        return resultadoDevolverKoIntent;
    }
    //endregion

    //region Actividad(Bizum)->Filtrado
    public static Intent filtradoBizumIntent(Context context) {
        // The filter and movement builders in the next regions return bare intents with no extras
        // or flags.
        return new Intent(context, FiltradoBizumActivity.class);
    }
    //endregion

    //region Actividad(HCE)
    public static Intent movimientosHceIntent(Context context) {
        return new Intent(context, MovimientosHCEActivity.class);
    }
    //endregion

    //region Actividad(HCE)->Filtrado
    public static Intent filtradoHceIntent(Context context) {
        return new Intent(context, FiltradoHceActivity.class);
    }
    //endregion

    //region Actividad(HCE)->Filtrado->Tarjetas
    public static Intent filtradoTarjetasIntent(Context context) {
        return new Intent(context, FiltradoTarjetasActivity.class);
    }
    //endregion

    //region TUTORIAL
    public static Intent tutorialEnvioIntent(Context context) {
        // Each tutorial builder returns a bare intent for its own tutorial screen.
        return new Intent(context, TutorialEnvioActivity.class);
    }

    public static Intent tutorialMovimientosHceIntent(Context context) {
        return new Intent(context, TutorialMovimientosHceActivity.class);
    }

    public static Intent tutorialPagoMovilIntent(Context context) {
        return new Intent(context, TutorialPagoMovilActivity.class);
    }
    public static Intent tutorialDondePagarIntent(Context context) {
        return new Intent(context, TutorialDondePagarActivity.class);
    }

    public static Intent tutorialC2erIntent(Context context) {
        return new Intent(context, TutorialC2ERActivity.class);
    }
    public static Intent tutorialSolicitudIntent(Context context) {
        return new Intent(context, TutorialSolicitudActivity.class);
    }

    public static Intent tutorialMovimientosIntent(Context context) {
        return new Intent(context, TutorialMovimientosActivity.class);
    }
    //endregion

    public static Intent verificarAplicacionIntent(Context context) {
        // Bare intent. Like the rest, it has no flags, so starting it from a non-Activity context
        // fails.
        return new Intent(context, VerificarAplicacionActivity.class);
    }

    //region ALERTAS
    public static Intent mensajeAlertaTokenIntent(Context context, String titulo, String mensaje, String boton) {
        // Clears both caches as soon as the intent is built, the same as splashIntent.
        ClearCacheUseCase.clearCaches();
        CacheHelper.clear();
        final Intent mensajeAlertaToken = new Intent(context, MensajeAlertaTokenActivity.class);

        // Each text is added only when it is non-null, so the receiving screen can tell a missing
        // value apart with hasExtra. The keys are raw literals, not key fields.
        if(titulo != null) {
            mensajeAlertaToken.putExtra("tituloMensaje", titulo);
        }
        if(mensaje != null) {
            mensajeAlertaToken.putExtra("textoMensaje", mensaje);
        }
        if(boton != null) {
            mensajeAlertaToken.putExtra("textoBoton", boton);
        }
        return mensajeAlertaToken;
    }

    public static void startConfirmacionEnvio(final Context context, final boolean esOng) {
        // The intent has no NEW_TASK flag, so the context must be an Activity. A non-Activity
        // context makes Android refuse the start.
        context.startActivity(IntentFactory.confirmacionEnvioIntent(context, esOng));
    }

    public static void startResultadoEnvioKo(final Context context, final String errorMessage, final boolean esOng) {
        // Always passes true for esErrorValidacion, so this helper can never show the
        // non-validation variant.
        context.startActivity(IntentFactory.resultadoEnvioKoIntent(context, errorMessage, esOng, true));
    }

    public static void openMain(final Context context) {
        Intent i = IntentFactory.mainIntent(context);
        // setFlags replaces any flags, and NEW_TASK with CLEAR_TASK empties the task, so Main
        // becomes its only activity. This also works from a non-Activity context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    public static void startConfirmacionSolicitud(final Context context) {
        context.startActivity(IntentFactory.confirmacionSolicitudIntent(context));
    }

    public static void startResultadoSolicitudKo(final Context context, String errorMessage) {
        context.startActivity(IntentFactory.resultadoSolicitudKoIntent(context, errorMessage));
    }

    public static void openMainAgain(final Context context) {
        // Builds the same intent with the same flags as openMain.
        Intent i = IntentFactory.mainIntent(context);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    public static void openMainOperarTab(final Context context) {
        Intent i = IntentFactory.mainIntent(context);
        // The operar tab is stored only in native mode. Otherwise the selection stays at whatever
        // was saved last. The preference is written before the start so that Main is launched with
        // it already set.
        if (AppSettings.flagNative ){
            AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_operar;
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    public static void openHomeOrSplash(final Context context) {
        // Splash is chosen only when the user is logged in and neither firstRun nor debugMode is
        // set. For example, loggedIn true with firstRun false and debugMode false gives splash,
        // while loggedIn false always gives Main.
        if (AppPreferences.getInstance().loggedIn && !AppSettings.firstRun && !AppSettings.debugMode) {
            // The splash intent is built on the current activity but started from the passed
            // context. Building it also clears the caches, and its NEW_TASK flag lets any context
            // start it.
            context.startActivity(IntentFactory.splashIntent(App.getInstance2().currentActivity));
        } else {
            // The tab is written before Main is started, so the restarted Main has the operar tab
            // already stored.
            AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_operar;
            Intent i = IntentFactory.mainIntent(context);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }
    }

    public static void openMainActividadBizum(final Context context) {
        Intent i = IntentFactory.mainIntent(context);
        // The bizum activity tab is stored only in native mode, before Main is started again. Users
        // of both Bizum and cards have it inside the activity tab when card movements are on.
        if (AppSettings.flagNative ){
            // For example, movimientosHceEnabled true and mobileUnderC2C true with hceUnderCard
            // false gives navigation_actividad_bizum. The combined tab is chosen only when all
            // three are true.
            AppPreferences.getInstance().selectedMenuItemId = AppSettings.movimientosHceEnabled && AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard ? R.id.navigation_actividad : R.id.navigation_actividad_bizum;
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }


    public static void startActivarLibreria(Context context) {
        Intent i = IntentFactory.activarLibreriaHceIntent(context);
        // setFlags overrides any flags on the builder's result. CLEAR_TOP reuses an existing
        // library screen and closes the activities above it, and NEW_TASK allows a non-Activity
        // context.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void startGestionClave(Context context, String gestionClaveUrl, String gestionClaveTipoOperacion) {
        // Repeats the extras of gestionClaveIntent instead of calling it, so the key pair has to
        // stay in step in both methods. No flags are set, so the context must be an Activity.
        Intent gestionClaveIntent = new Intent(context, GestionClaveActivity.class);
        gestionClaveIntent.putExtra(extraGestionC2erUrl, gestionClaveUrl);
        gestionClaveIntent.putExtra(IntentFactory.extraGestionC2erTipoOperacion, gestionClaveTipoOperacion);
        context.startActivity(gestionClaveIntent);
    }
    //endregion
    
    public static void selectHomeTab() {
        // flagNative alone is enough to select operar. Otherwise: loggedIn false with
        // hasActiveCards true gives pagar, and loggedIn true with no cards gives bizum. The method
        // only writes the preference and starts nothing.
        if ((AppPreferences.getInstance().loggedIn && AppPreferences.getInstance().hasActiveCards) || (AppSettings.flagNative)) {
            AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_operar;
        } else if (!AppPreferences.getInstance().loggedIn && AppPreferences.getInstance().hasActiveCards) {
            AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_pagar;
        } else {
            AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_bizum;
        }
    }

    //region Desactivar App resultado
    public static Intent desactivarAppResultadoOkIntent(Context context) {
        return new Intent(context, DesactivarAppResultadoOkActivity.class);
    }

    public static Intent desactivarAppResultadoKoIntent(Context context, String errorMessage) {
        Intent desactivarAppResultadoKoIntent = new Intent(context, DesactivarAppResultadoKoActivity.class);
        // The error text goes under extraMensajeErrorDesactivarApp. The Ok builder above carries
        // no extras.
        desactivarAppResultadoKoIntent.putExtra(extraMensajeErrorDesactivarApp, errorMessage);
        return desactivarAppResultadoKoIntent;
    }
    //endregion

    //region INFO
    public static void dialPhone(String phone) {
        // The argument is parsed as a complete URI, so it has to carry its scheme, such as tel:,
        // for the dialer to read the number. The intent only opens the dialer and places no call.
        final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
        // Started from the current activity, which has to be set. These two info helpers use
        // getApplicationInstance rather than getInstance2.
        Activity activity = App.getApplicationInstance().currentActivity;
        activity.startActivity(intent);
    }

    public static void sendEmail(String email) {
        // SENDTO reaches mail apps only with a mailto: URI, so the scheme must already be part of
        // the argument.
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(email));
        Activity activity = App.getApplicationInstance().currentActivity;
        activity.startActivity(intent);
    }
    //endregion

    //region Mostrar ventanas emergentes Alerta de Pago Movil
    public static Intent alertaPagoMovilIntent(Context context, final String tipoOperacion, final String fecha, final String operacionLeida, final String nombreCard,
                                               final String hashFecha, final String usosRestantes, final String importe, final boolean appWasBackground) {
        // Clears both caches before building, the same as the token alert.
        ClearCacheUseCase.clearCaches();
        CacheHelper.clear();
        final Intent datosAlertaOperacionLeida = new Intent(context, AlertaPagoMovilActivity.class);
        // Each nullable String is added only when present, under raw literal keys. A missing value
        // is therefore absent rather than stored as null.
        if(tipoOperacion != null) {
            datosAlertaOperacionLeida.putExtra("tipo_operacion", tipoOperacion);
        }
        if(fecha != null) {
            datosAlertaOperacionLeida.putExtra("fecha_operacion", fecha);
        }
        if(operacionLeida != null) {
            datosAlertaOperacionLeida.putExtra("estadoLectura", operacionLeida);
        }
        if(nombreCard != null) {
            datosAlertaOperacionLeida.putExtra("tarjeta", nombreCard);
        }
        if(hashFecha != null) {
            datosAlertaOperacionLeida.putExtra("caducidad", hashFecha);
        }
        if(usosRestantes != null) {
            datosAlertaOperacionLeida.putExtra("usosRestantes", usosRestantes);
        }
        if(importe != null) {
            datosAlertaOperacionLeida.putExtra("importe", importe);
        }
        // The only extra that is always added, because a primitive boolean cannot be null.
        datosAlertaOperacionLeida.putExtra("app_was_background", appWasBackground);

        return datosAlertaOperacionLeida;
    }
    //endregion

    //region Pantallas de QR en retirada de efectivo
        public static Intent operativasQrIntent(Context context) {
            // The builders in this QR cash-withdrawal region each return a bare intent for one
            // screen.
            return new Intent(context, OperativasQRActivity.class);
        }

        public static Intent identificacionUsuarioQrIntent(Context context) {
            return new Intent(context, IdentificacionUsuarioQRActivity.class);
        }

        public static Intent importeOperacionQrIntent(Context context) {
            return new Intent(context, ImporteOperacionQRActivity.class);
        }

        public static Intent leerQrIntent(Context context) {
            return new Intent(context, LeerQRActivity.class);
        }

        public static Intent generarQrIntent(Context context) {
            return new Intent(context, GenerarQRActivity.class);
        }

        public static Intent resultadoOkLeerQrIntent(Context context) {
            return new Intent(context, ResultadoOKLeerQR.class);
        }

        public static Intent resultadoKoLeerQrIntent(Context context) {
            return new Intent(context, ResultadoKOLeerQR.class);
        }
    //endregion

    public static Intent nfcDefaultPaymentIntent() {
        // The ComponentName takes its package from the application context and its class from the
        // HCE service's canonical name, so it points at that service inside this app.
        final ComponentName componentName = new ComponentName(App.getInstance2(),
                NfcControllerHostApduService.class.getCanonicalName());
        // ACTION_CHANGE_DEFAULT opens the system prompt that asks the user to make the given
        // service the default in the payment category. The intent is only built here, not started.
        final Intent intent = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT);
        intent.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT);
        intent.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, componentName);
        return intent;
    }

    public static void openApp(String packageName){
        // Launches the app only when it is installed and enabled. Otherwise it falls through to
        // the store.
        if(isPackageEnabled(packageName))
        {
            // The launch intent gets NEW_TASK because it opens another app's entry activity in
            // that app's own task.
            Intent intent = App.getInstance2().getPackageManager().getLaunchIntentForPackage(packageName).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance2().currentActivity.startActivity(intent);
        }
        else
        {
            try {
                // Tries the market: scheme first. If no installed app handles that scheme,
                // startActivity throws ActivityNotFoundException and the catch opens the web store
                // page instead.
                App.getInstance2().currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName)));
            } catch (ActivityNotFoundException absentGoogleMarket) {
                //Device doesn't have google market! Open google store in web browser
                App.getInstance2().currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
            }
        }
    }

    // if there is an app that can open the url, open it, if not, go to store
    public static void openUrlOrStore(String url, String packageName){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no installed activity can handle the URL. That check
        // picks the store branch without relying on an exception.
        if(i.resolveActivity(App.getInstance2().getPackageManager()) != null){
            App.getInstance2().currentActivity.startActivity(i);
        } else {
            try {
                // Same two-step fallback as openApp: the market: URI first, then the https store
                // page when no handler exists.
                App.getInstance2().currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName)));
            } catch (ActivityNotFoundException a){
                App.getInstance2().currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
            }
        }

    }

    private static boolean isPackageEnabled(String packagename) {
        try {
            // Flag 0 asks for no extra metadata. A package that is not installed throws
            // NameNotFoundException, which is mapped to false.
            ApplicationInfo ai = App.getInstance2().getPackageManager().getApplicationInfo(packagename, 0);
            // Returns the enabled state, so an app that is installed but disabled is treated like
            // a missing one and sends the user to the store.
            return ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //region Ir a la pantalla Home Wallet
    public static void goHome(Context context) {
       // ACTION_MAIN with CATEGORY_HOME opens the launcher's home screen. This app's task stays in
       // the background rather than being finished.
       Intent intent = new Intent(Intent.ACTION_MAIN);
       intent.addCategory(Intent.CATEGORY_HOME);
       // NEW_TASK lets goHome run from any Context, not only from an Activity.
       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       context.startActivity(intent);
   }
   //endregion
}
