package es.lorlavan.movilidad.hcems.interfaces.wcm.holders;

/**
 * Contenedor vacío.
 */
public final class EmptyHolder {

}
