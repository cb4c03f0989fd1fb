package es.lorlavan.movilidad.hcems.ccav2.api;

public interface Digestible {

    String digest();

}
