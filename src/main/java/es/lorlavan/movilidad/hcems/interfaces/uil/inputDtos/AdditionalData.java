/*
 * Mutable holder for an optional idCartera string, which stays null until setIdCartera is called.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos;

public class AdditionalData {

    private String idCartera = null;

    public String getIdCartera() {
        return idCartera;
    }

    public void setIdCartera(String idCartera) {
        this.idCartera = idCartera;
    }
}
