package app.hce;

/**
 * getCliente returns null until setCliente has run.
 */
@IgnoreUnknownProperties(ignoreUnknown = true)
public class ClientResponse extends BaseResponse {

    private ClientData cliente;

    public ClientData getCliente() {
        return this.cliente;
    }

    public void setCliente(ClientData cliente) {
        this.cliente = cliente;
    }
}
