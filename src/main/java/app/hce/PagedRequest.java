/*
 * Request for one page of results, giving the elements per page, the page number and a mode
 * string. Both numbers are primitive ints that default to 0 when unset, and nothing here checks
 * their ranges.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class PagedRequest extends BaseRequest {

    private int elementos;
    private int pagina;
    private String modo;

    public final int getElementos() {
        return elementos;
    }

    public final void setElementos(int elementos) {
        this.elementos = elementos;
    }

    public final int getPagina() {
        return pagina;
    }

    public final void setPagina(int pagina) {
        this.pagina = pagina;
    }

    public final String getModo() {
        return modo;
    }

    public final void setModo(String modo) {
        this.modo = modo;
    }
}
