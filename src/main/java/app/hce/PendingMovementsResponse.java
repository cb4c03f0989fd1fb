/*
 * Response carrying three pending-movement counts: an overall number, and separate numbers for
 * sends and for requests. All three are primitive ints, so a missing field reads as 0 rather than
 * null. The class does not check that the two parts add up to the total.
 */
package app.hce;

public class PendingMovementsResponse extends BaseResponse {

    private int numMovimientosPendientes;

    private int numMovimientosPendientesEnvio;

    private int numMovimientosPendientesSolicitud;

    public int getNumMovimientosPendientes() {
        return numMovimientosPendientes;
    }

    public void setNumMovimientosPendientes(int numMovimientosPendientes) {
        this.numMovimientosPendientes = numMovimientosPendientes;
    }

    public int getNumMovimientosPendientesEnvio() {
        return numMovimientosPendientesEnvio;
    }

    public void setNumMovimientosPendientesEnvio(int numMovimientosPendientesEnvio) {
        this.numMovimientosPendientesEnvio = numMovimientosPendientesEnvio;
    }

    public int getNumMovimientosPendientesSolicitud() {
        return numMovimientosPendientesSolicitud;
    }

    public void setNumMovimientosPendientesSolicitud(
            int numMovimientosPendientesSolicitud) {
        this.numMovimientosPendientesSolicitud = numMovimientosPendientesSolicitud;
    }

}
