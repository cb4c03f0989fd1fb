package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PaymentMessage;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.ssm.SsmText;

import java.sql.SQLException;

import app.hce.CipherUtil;

/**
 * <p>
 * Llamada síncrona al SSM que actualiza la cuenta con la respuesta obtenida.
 */
public class DataFetcher {
    /**
     * Objeto para la sincronización.
     */
    final static Object lock;

    private static long decryptKey;
    static int cursor = 1;
    static int cursorSeed;

    static {
        initKey();
        DataFetcher.class.getName();
        lock = new Object();
        cursorSeed = (cursor + 97) % 128;
    }

    /**
     * Descifra una cadena ofuscada.
     */
    static String decodeString(String encodedValue) {
        cursor = (cursorSeed + 33) % 128;
        char[] src = null;
        if (!(encodedValue == null)) {
            cursor = (cursorSeed + 65) % 128;
            src = encodedValue.toCharArray();
        }
        char[] dst = CipherUtil.decrypt(decryptKey, src);
        for (int i = 4; !(i >= dst.length); i++) {
            dst[i] = (char) (dst[i % 4] ^ dst[i] ^ (((i - 4) * decryptKey)));
        }
        return new String(dst, 4, dst.length - 4);
    }

    static void initKey() {
        decryptKey = (long) 6472663726601617187l;
    }

    static Object getLock() {
        cursor = (cursorSeed + 3) % 128;
        Object current = lock;
        cursorSeed = (cursor + 75) % 128;
        return current;
    }

    static PaymentMessage storeResult(DataFetcher fetcher, PaymentMessage result) {
        cursor = (cursorSeed + 47) % 128;
        fetcher.result = result;
        cursorSeed = (cursor + 71) % 128;
        return result;
    }

    /**
     * Vuelca en la cuenta los datos de la respuesta y la guarda en base de datos.
     */
    static void updateAccount(DataFetcher fetcher, Context context, Hce04Entity cuenta) {
        cuenta.C08 = fetcher.result.pin;
        int divideBy = fetcher.result.status;
        int storage = cuenta.C09.intValue();
        if (storage < divideBy) {
            int next = cursor + 41;
            cursorSeed = next % 128;
            divideBy = next % 2 == 0 ? storage - 1 : storage * 1;
            cursorSeed = (cursor + 49) % 128;
        }
        cuenta.C09 = divideBy;
        cuenta.C03 = String.format(decodeString("").intern(),
                Integer.valueOf(fetcher.result.type));
        try {
            SqliteDataHelper.getInstance(context).getAccountDao().update(cuenta);
        } catch (SQLException se) {
        }
    }

    static boolean markDone(DataFetcher fetcher) {
        cursorSeed = (cursor + 21) % 128;
        fetcher.done = true;
        return true;
    }

    /**
     * Punto de inicio.
     *
     * @param core    la capa de acceso al SSM
     * @param msg     el mensaje de entrada
     * @param cuenta  cuenta asociada
     * @param pxr     valor hexadecimal
     * @param formato formato
     * @return la respuesta, o null si se interrumpe la espera
     */
    public final PaymentMessage fetch(DefaultSSM core, String msg, Hce04Entity cuenta,
                                String pxr, int formato) {
        core.asyncCall(new FetchCallback(DataFetcher.this, core, cuenta),
                decodeString("")
                        .intern(), new SsmText(msg).value,
                cuenta.C06.C03,
                cuenta.C06.C05,
                cuenta.C06.C06,
                cuenta.C08, (Integer.parseInt(pxr, 16) - 1) % 10 + 1,
                formato);
        try {
            synchronized (lock) {
                while (!done) {
                    lock.wait();
                }
            }
        } catch (InterruptedException ie) {
            return null;
        }
        return result;
    }

    // Datos temporales
    /**
     * Resultado almacenado.
     */
    PaymentMessage result = null;
    /**
     * Bandera para control interno de las esperas.
     */
    boolean done = false;
}
