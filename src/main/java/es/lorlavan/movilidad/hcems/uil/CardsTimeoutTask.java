/*
 * CardsLoader posts this task when cards are requested before the manager is initialised. It
 * answers obtenerTarjetasKo with code 5011, and then sends a failure report under ErrorType.CARDS
 * whose exception message is built by decodeText.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

import app.hce.CipherUtil;

final class CardsTimeoutTask
implements Runnable {
    /**
     * Static counters shared by all instances, which both run and decodeText update.
     */
    private static int decodeState;
    private static long decodeKey = -1778598712212342097L;
    private static int decodeSeed = 1;
    private CardsLoader loader;

    CardsTimeoutTask(CardsLoader cardsLoader) {
        this.loader = cardsLoader;
    }

    // Deciphers the text with the key and strips the four-char header
    private static String decodeText(String string) {
        int seed = decodeSeed + 83;
        decodeState = seed % 128;
        int parity = seed % 2;
        char[] chars = string != null ? string.toCharArray() : null;
        // CipherUtil.transform is applied to the whole input with decodeKey before the loop below
        // reads any char.
        char[] decoded = CipherUtil.transform(decodeKey, chars);
        // From index 4 on, each char is XORed with one of the first four chars, chosen by index %
        // 4, and with (index - 4) times decodeKey, cut to 16 bits by the cast. At index 5, for
        // example, the mask uses decoded[1] and 1 * decodeKey.
        for (int index = 4; index < decoded.length; index++) {
            decoded[index] = (char)(decoded[index] ^ decoded[index % 4] ^ (index - 4) * decodeKey);
        }
        // The first four chars serve only as the mask and are dropped from the result.
        String text = new String(decoded, 4, decoded.length - 4);
        int next = decodeState + 39;
        decodeSeed = next % 128;
        if (next % 2 == 0) {
            // Deliberately dereferences null
            ((CardsTimeoutTask) null).superHashCode();
            return text;
        }
        return text;
    }

    @Override
    public final void run() {
        this.loader.callback.obtenerTarjetasKo(new RespObtenerTarjetas(5011));
        ReportSender reportSender = new ReportSender(this.loader.dto.getContext(), HceManager.access$3300(this.loader.manager), HceManager.access$3000(this.loader.manager), HceManager.access$2900(this.loader.manager));
        reportSender.reportFailure(ErrorType.CARDS, 5011, new Exception(CardsTimeoutTask.decodeText("").intern()));
        int seed = decodeSeed + 21;
        decodeState = seed % 128;
        int parity = seed % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
