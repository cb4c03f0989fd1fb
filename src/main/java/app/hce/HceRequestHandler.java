/*
 * Turns each HCE operation into an input DTO and hands it to the HceManager taken from HceSession,
 * naming itself as the response listener for every call. Each Ok callback stores what its response
 * carries in the shared HceSession, such as the active flag, device id, card list, active card or
 * last renewed card, and then reports HceData through the caller's HceCallback. Each Ko callback
 * passes the response's status code and message to onError. deleteHce is the one flow that ends
 * the session and returns the raw response instead of HceData.
 */
package app.hce;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ActivacionLibreriaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ActivarTarjetaHceDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.DesactivarTarjetaHceDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.EliminarDatosLibreriaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.InicializacionDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.LoginDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTarjetaActivaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTarjetasDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTokenDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivacionLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespDesactivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetaActiva;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespActivacionLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespActivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespDesactivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespLogin;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerTarjetaActiva;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.wmb.library2.LibraryApp;

public final class HceRequestHandler implements InterfaceRespActivacionLibreria,
        InterfaceRespActivarTarjetaHce, InterfaceRespDesactivarTarjetaHce,
        InterfaceRespEliminarDatosLibreria, InterfaceRespInicializacion,
        InterfaceRespLogin, InterfaceRespObtenerTarjetaActiva,
        InterfaceRespObtenerTarjetas, InterfaceRespObtenerToken {

    /**
     * Taken once from the session when the handler is built, so a handler built before deleteHce
     * keeps this manager afterwards.
     */
    private HceManager hceManager;
    private UseCaseRunner.HceCallback iCallback;
    private Context context;

    /**
     * Every request made through this handler reports to this one callback.
     */
    public HceRequestHandler(UseCaseRunner.HceCallback iCallback) {
        this.iCallback = iCallback;
        this.hceManager = HceSession.getInstance().getHceManager();
        this.context = LibraryApp.getInstance().getBaseContext();
    }


    public final void initialize() {

        InicializacionDto inicializacionDto = new InicializacionDto(
                HceSession.getInstance().getIdUsuario(), context, 1003);

        // The values 1003 and 1006 are passed to the library unchanged, and setEntorno runs before
        // inicializar so the environment value is already set when initialization starts.
        HceManager.setEntorno(1006, context);

        this.hceManager.inicializar(inicializacionDto, this);
    }

    public final void activate(String pushToken) {
        // The user id and OTP code are read from the session at call time.
        ActivacionLibreriaDto activacionLibreriaDto =
                new ActivacionLibreriaDto(HceSession.getInstance().getIdUsuario(),
                        HceSession.getInstance().getOtpCode(), context, pushToken);

        this.hceManager.activarLibreria(activacionLibreriaDto, this);
    }

    public final void login(String pushToken) {
        LoginDto loginDto;

        // A null or empty push token selects the constructor without a token, so an empty string
        // is never sent as one.
        if (pushToken != null && !pushToken.isEmpty()) {
            loginDto = new LoginDto(HceSession.getInstance().getIdUsuario(),
                    HceSession.getInstance().getOtpCode(), pushToken, context);
        } else {
            loginDto = new LoginDto(HceSession.getInstance().getIdUsuario(),
                    HceSession.getInstance().getOtpCode(), context);
        }

        this.hceManager.login(loginDto, this);
    }

    public final void getToken(TarjetaDto t) {
        // The literal 1 is passed unchanged along with the card and the session's OTP code.
        ObtenerTokenDto obtenerTokenDto = new ObtenerTokenDto(t, 1, HceSession.getInstance().getOtpCode(), context);
        this.hceManager.obtenerToken(obtenerTokenDto, this);
    }

    public final void desactivateActiveCard() {
        DesactivarTarjetaHceDto desactivarTarjetaHceDto = new DesactivarTarjetaHceDto(context);
        this.hceManager.desactivarTarjetaHce(desactivarTarjetaHceDto, this);

    }

    public final void activateCard(TarjetaDto t) {
        ActivarTarjetaHceDto activarTarjetaHceDto = new ActivarTarjetaHceDto(t, context);
        this.hceManager.activarTarjetaHce(activarTarjetaHceDto, this);
    }

    public final void getActiveCard() {
        // When the session already holds an active card, this answers at once from the session
        // without calling the library, whereas updateHceCard always asks the library.
        if (HceSession.getInstance().getActiveCard() == null) {
            ObtenerTarjetaActivaDto obtenerTarjetaActivaDto = new ObtenerTarjetaActivaDto(context);
            this.hceManager.obtenerTarjetaActiva(obtenerTarjetaActivaDto, this);
        } else {
            this.iCallback.onResult(HceDataFactory.getHceData());
        }
    }

    public final void getHceCards() {
        ObtenerTarjetasDto obtenerTarjetasDto = new ObtenerTarjetasDto(context);
        this.hceManager.obtenerTarjetas(obtenerTarjetasDto, this);
    }

    public final void updateHceCard() {
        // When no session exists, nothing is requested and the callback is never called.
        if (HceSession.getInstance() != null) {
            ObtenerTarjetaActivaDto obtenerTarjetaActivaDto = new ObtenerTarjetaActivaDto(context);
            this.hceManager.obtenerTarjetaActiva(obtenerTarjetaActivaDto, this);
        }
    }

    public final void deleteHce() {
        EliminarDatosLibreriaDto eliminarDatosLibreria = new EliminarDatosLibreriaDto(context);
        this.hceManager.eliminarDatosLibreria(eliminarDatosLibreria, this);
    }

    @Override
    public final void activacionLibreriaOk(RespActivacionLibreria respActivacionLibreria) {
        HceSession.getInstance().setActive(true);
        callbackHce();

    }

    @Override
    public final void activacionLibreriaKo(RespActivacionLibreria respActivacionLibreria) {
        // The previously-activated code is treated as success and, like activacionLibreriaOk, marks
        // the session active.
        if (respActivacionLibreria.getStatus_code() == ErrorCode.ERROR_HCE_PREVIOUSLY_ACTIVATE.getCode()) {
            HceSession.getInstance().setActive(true);
            callbackHce();
        } else {
            // Any other status code and message go to the caller unchanged.
            this.iCallback.onError(respActivacionLibreria.getStatus_code(), respActivacionLibreria.getStatus_msg());
        }

    }

    @Override
    public final void activarTarjetaHceOk(RespActivarTarjetaHce respActivarTarjetaHce) {
        // Storing the new card before callbackHce lets later getActiveCard calls answer from the
        // session.
        HceSession.getInstance().setActiveCard(respActivarTarjetaHce.getTarjeta());
        callbackHce();

    }

    @Override
    public final void activarTarjetaHceKo(RespActivarTarjetaHce respActivarTarjetaHce) {
        this.iCallback.onError(respActivarTarjetaHce.getStatus_code(), respActivarTarjetaHce.getStatus_msg());
    }

    @Override
    public final void inicializacionOk(RespInicializacion respInicializacion) {
        HceSession.getInstance().setIdDispositivo(respInicializacion.getIdDispositivo());
        // The active flag follows what initialization reports, so a library not yet activated
        // leaves it false until activate succeeds or returns the previously-activated code.
        HceSession.getInstance().setActive(respInicializacion.isActivada());
        callbackHce();

    }

    @Override
    public final void inicializacionKo(RespInicializacion respInicializacion) {
        // A failed initialization clears the active flag before the error is reported.
        HceSession.getInstance().setActive(false);
        this.iCallback.onError(respInicializacion.getStatus_code(), respInicializacion.getStatus_msg());
    }

    @Override
    public final void loginOk(RespLogin respLogin) {
        HceSession.getInstance().setCards(respLogin.getTarjetas());
        callbackHce();

    }

    @Override
    public final void loginKo(RespLogin respLogin) {
        // Cards from a failed login are still handed to setCards before the error goes out.
        HceSession.getInstance().setCards(respLogin.getTarjetas());
        this.iCallback.onError(respLogin.getStatus_code(), respLogin.getStatus_msg());
    }

    @Override
    public final void obtenerTokenOk(RespObtenerToken respObtenerToken) {
        // The renewed card goes to its own session field, and the active card is left as it was.
        HceSession.getInstance().setLastRenewCard(respObtenerToken.getTarjeta());
        callbackHce();

    }

    @Override
    public final void obtenerTokenKo(RespObtenerToken respObtenerToken) {
        this.iCallback.onError(respObtenerToken.getStatus_code(), respObtenerToken.getStatus_msg());
    }

    @Override
    public final void desactivarTarjetaHceOk(RespDesactivarTarjetaHce respDesactivarTarjetaHce) {
        // Clearing the active card makes the next getActiveCard call query the library again.
        HceSession.getInstance().setActiveCard(null);
        callbackHce();

    }

    @Override
    public final void desactivarTarjetaHceKo(RespDesactivarTarjetaHce respDesactivarTarjetaHce) {
        this.iCallback.onError(respDesactivarTarjetaHce.getStatus_code(), respDesactivarTarjetaHce.getStatus_msg());
    }

    @Override
    public final void obtenerTarjetaActivaOk(RespObtenerTarjetaActiva respObtenerTarjetaActiva) {
        HceSession.getInstance().setActiveCard(respObtenerTarjetaActiva.getTarjeta());
        callbackHce();

    }

    @Override
    public final void obtenerTarjetaActivaKo(RespObtenerTarjetaActiva respObtenerTarjetaActiva) {
        this.iCallback.onError(respObtenerTarjetaActiva.getStatus_code(), respObtenerTarjetaActiva.getStatus_msg());
    }

    /**
     * Every Ok path except data deletion ends here, so any session update that must show in the
     * result has to happen before this call.
     */
    public final void callbackHce(){
        this.iCallback.onResult(HceDataFactory.getHceData());
    }

    @Override
    public final void eliminarDatosLibreriaOk(RespEliminarDatosLibreria respEliminarDatosLibreria) {
        // The session is deleted before reporting, and the caller receives the raw deletion
        // response rather than HceData.
        HceSession.deleteInstance();
        this.iCallback.onResult(respEliminarDatosLibreria);
    }

    @Override
    public final void eliminarDatosLibreriaKo(RespEliminarDatosLibreria respEliminarDatosLibreria) {
        this.iCallback.onError(respEliminarDatosLibreria.getStatus_code(), respEliminarDatosLibreria.getStatus_msg());
    }

    @Override
    public final void obtenerTarjetasOk(RespObtenerTarjetas obtenerTarjetas) {
        // Replaces the session card list in the same way a successful login does.
        HceSession.getInstance().setCards(obtenerTarjetas.getTarjetas());
        callbackHce();

    }

    @Override
    public final void obtenerTarjetasKo(RespObtenerTarjetas obtenerTarjetas) {
        this.iCallback.onError(obtenerTarjetas.getStatus_code(), obtenerTarjetas.getStatus_msg());
    }
}
