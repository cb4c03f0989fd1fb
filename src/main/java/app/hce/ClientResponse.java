/*
 * Response wrapper that adds one client data object to BaseResponse, with unknown JSON properties
 * ignored during deserialization.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientResponse extends BaseResponse {

    private ClientData cliente;

    public ClientData getCliente() {
        return this.cliente;
    }

    public void setCliente(ClientData cliente) {
        this.cliente = cliente;
    }
}
