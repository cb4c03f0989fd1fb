package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.Comp;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.CodeMessage;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;

/**
 * <p>
 * Listener de la respuesta del SSM que completa la clave recibida hasta la
 * longitud en bits del componente.
 */
final class ComponentResponseHandler implements ResponseListener {
    /**
     * Propietario.
     */
    private ComponentFetcher owner;
    /**
     * Componente con la longitud en bits esperada.
     */
    private Comp component;

    /**
     * Inicializa los campos internos del objeto.
     *
     * @param o    el objeto que aguarda oir los resultados
     * @param comp el componente con la longitud en bits esperada
     */
    ComponentResponseHandler(ComponentFetcher o, Comp comp) {
        owner = o;
        component = comp;
    }

    private static char[] charTable;
    private static long decryptKey;
    private static int cursor;
    private static int cursorSeed;

    /**
     * Descifra una cadena ofuscada a partir de la tabla de caracteres.
     */
    private static String decodeChars(int size, int sel0, char sel1) {
        int next = cursor + 111;
        cursorSeed = next % 128;
        char[] dst;
        int i;
        if (next % 2 == 0) {
            dst = new char[size];
            i = 1;
        } else {
            dst = new char[size];
            i = 0;
        }
        while (i < size) {
            int step = cursor + 57;
            cursorSeed = step % 128;
            if (step % 2 == 0) {
                dst[i] = (char) (charTable[sel0 / i] - (i + decryptKey) - sel1);
                i += 63;
                continue;
            }
            dst[i] = (char) (charTable[sel0 + i] ^ i * decryptKey ^ sel1);
            i++;
        }
        return new String(dst);
    }

    static {
        charTable = new char[]{'\ue216', '\ua531'};
        cursorSeed = 1;
        decryptKey = (long) -1934014364391160025l;
    }

    @Override
    public final void onResponse(BaseMessage m2) {
        if (m2.version == 0) {
            ComponentFetcher.storeResponse(owner, (CodeMessage) m2);
            String clavePriv =
                    ComponentFetcher.retrieveData(owner).token;
            // Cada carácter hexadecimal aporta 4 bits
            int keyBits = clavePriv.length() << 2;
            int reqBits =
                    Integer.parseInt(component.bits) - keyBits;
            if (reqBits > 0) {
                for (int bar = 0; bar < (reqBits >> 3); bar++) {
                    clavePriv = decodeChars(2, 0,
                            '\ue226')
                            .intern() + clavePriv;
                }
                ComponentFetcher.retrieveData(owner).token = clavePriv;
            }
        }
        synchronized (ComponentFetcher.getCommLock()) {
            ComponentFetcher.markDone(owner);
            ComponentFetcher.getCommLock().notifyAll();
        }
    }
}
