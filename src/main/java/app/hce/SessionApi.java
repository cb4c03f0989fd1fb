/*
 * Retrofit definition of the backend endpoints. Every method is a JSON POST whose body and reply
 * are both a Container, which carries the JWS string that JwsServiceBase.signRequest produces and
 * that parseResponse verifies. Paths are relative to the Retrofit base URL, and most of them end
 * in a version segment such as v1 or v2.
 */
package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Headers;

public interface SessionApi {
    /**
     * The request container must come from signRequest; calling with an unsigned container
     * bypasses the JWS format that parseResponse expects back.
     */
    @POST(value = "entidad/obtenerDatosTarjetas/v2")
    @Headers(value = "Content-Type: application/json")
    Call<Container> fetchCardData(@Body Container container);

    @POST(value = "oob/cambiarEstadoTarjeta/v1")
    @Headers(value = "Content-Type: application/json")
    Call<Container> changeCardState(@Body Container container);

    @POST(value = "oob/notificarResultadoAutenticacion/v1")
    @Headers(value = "Content-Type: application/json")
    Call<Container> notifyAuthResult(@Body Container container);

    @POST(value = "selae/generarQR")
    @Headers(value = "Content-Type: application/json")
    Call<Container> generateQr(@Body Container container);

    @POST(value = "instalacion/registrarTerminal/v1")
    @Headers(value = "Content-Type: application/json")
    Call<Container> registerTerminal(@Body Container container);

    @POST(value = "entidad/obtenerDatosConfiguracion/v1")
    @Headers(value = "Content-Type: application/json")
    Call<Container> fetchConfig(@Body Container container);

    @POST(value = "selae/respuestaPagosApuestas")
    @Headers(value = "Content-Type: application/json")
    Call<Container> sendBetResponse(@Body Container container);

    @POST(value = "otp/generar/v1")
    @Headers(value = "Content-Type: application/json")
    Call<Container> generateOtp(@Body Container container);

    @POST(value = "instalacion/consultarVinculacionUsuario/v1")
    @Headers(value = "Content-Type: application/json")
    Call<Container> checkUserLink(@Body Container container);

    @POST(value = "instalacion/vincularUsuarioDispositivo/v1")
    @Headers(value = "Content-Type: application/json")
    Call<Container> linkUserDevice(@Body Container container);
}
