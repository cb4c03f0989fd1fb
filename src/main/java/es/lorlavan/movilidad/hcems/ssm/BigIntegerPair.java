package es.lorlavan.movilidad.hcems.ssm;

import java.math.BigInteger;

/**
 *
 * Par de BigInteger construido a partir de las dos mitades de un array de bytes
 *
 */
public final class BigIntegerPair {

    public BigIntegerPair(byte[] array) {
        byte[] p = new byte[array.length / 2];
        byte[] q = new byte[array.length / 2];
        System.arraycopy(array, 0, p, 0, array.length / 2);
        System.arraycopy(array, array.length / 2, q, 0, array.length / 2);
        this.first = new BigInteger(1, p);
        this.second = new BigInteger(1, q);
    }

    private BigInteger first;
    private BigInteger second;

}
