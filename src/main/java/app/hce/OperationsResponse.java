/*
 * Response holding operation codes as one comma-separated string; the setter also fills a list
 * split from that string.
 */
package app.hce;

import java.util.Arrays;
import java.util.List;

public final class OperationsResponse extends BaseResponse {

    private String operacionC2ER;

    private String operaciones;
    private List<String> operacionesList;

    public final String getOperaciones() {
        return this.operaciones;
    }

    /**
     * The split keeps spaces and empty pieces: "A,B" gives [A, B] and "" gives [""]. A null
     * argument throws NullPointerException, and the resulting list is fixed-size.
     */
    public final void setOperaciones(String operaciones) {
        this.operaciones = operaciones;
        setOperacionesList(Arrays.asList(operaciones.split(",")));
    }

    public final List<String> getOperacionesList() {
        return this.operacionesList;
    }

    public final void setOperacionesList(List<String> operacionesList) {
        this.operacionesList = operacionesList;
    }
}
