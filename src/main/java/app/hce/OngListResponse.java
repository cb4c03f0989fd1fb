/*
 * Paged response listing organizations, with total element and page counts and a string telling
 * whether more data follows. The counts are primitive ints, so they read 0 when the payload omits
 * them, while the list and the string stay null. Unknown properties are ignored.
 */
package app.hce;

import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OngListResponse extends BaseResponse {

    private List<OngInfo> ongs;
    private int numeroTotalElementos;
    private int numeroTotalPaginas;
    /**
     * A String rather than a boolean, so callers interpret its text themselves.
     */
    private String masDatos;

    public List<OngInfo> getOngs() {
        return ongs;
    }

    public void setOngs(List<OngInfo> ongs) {
        this.ongs = ongs;
    }

    public int getNumeroTotalElementos() {
        return numeroTotalElementos;
    }

    public void setNumeroTotalElementos(int numeroTotalElementos) {
        this.numeroTotalElementos = numeroTotalElementos;
    }

    public int getNumeroTotalPaginas() {
        return numeroTotalPaginas;
    }

    public void setNumeroTotalPaginas(int numeroTotalPaginas) {
        this.numeroTotalPaginas = numeroTotalPaginas;
    }

    public String getMasDatos() {
        return masDatos;
    }

    public void setMasDatos(String masDatos) {
        this.masDatos = masDatos;
    }
}
