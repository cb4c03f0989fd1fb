/*
 * Mutable holder for one boolean activation state, which is false until setEstadoActivado(true) is
 * called.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos;

public class GestionarMonitorizacion {
    private boolean estadoActivado;

    public boolean isEstadoActivado() {
        return estadoActivado;
    }

    public void setEstadoActivado(boolean estadoActivado) {
        this.estadoActivado = estadoActivado;
    }
}
