package es.lorlavan.movilidad.hcems.ccav2.transaction;

/**
 * Tipo de criptograma pedido en GENERATE AC (P1 b8-b7): AAC, TC, ARQC o RFU.
 */
public final class CryptoMode {
    public static final int PLAIN = 1;
    public static final int MAC = 2;
    public static final int ENCRYPTED = 3;
    public static final int RESERVED = 4;

    private CryptoMode() {
    }
}
