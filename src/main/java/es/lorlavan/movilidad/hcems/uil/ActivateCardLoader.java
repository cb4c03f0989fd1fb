/*
 * Runs one card activation request as a Runnable. If the manager is not initialised, it posts an
 * ActivateErrorTask to the main handler and stops. Otherwise it waits for a permit from
 * HceManager.access$3100 and passes the card to CardService.registerCard, together with a
 * ReleaseAndPostCallback that wraps this loader. The result tasks read this loader's manager, dto
 * and callback fields back through that wrapper.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ActivarTarjetaHceDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespActivarTarjetaHce;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.CardService;

import java.util.concurrent.TimeUnit;

import app.hce.CharCipher;

final class ActivateCardLoader
implements Runnable {
    private static int decodeSeed;
    private static char decodeMask;
    private static int decodeState = 1;
    private static int decodeCounter;
    private static long decodeKey = 7622652388369715013L;
    final HceManager manager;
    final ActivarTarjetaHceDto dto;
    final InterfaceRespActivarTarjetaHce callback;

    ActivateCardLoader(HceManager hceManager, ActivarTarjetaHceDto activarTarjetaHceDto, InterfaceRespActivarTarjetaHce interfaceRespActivarTarjetaHce) {
        this.manager = hceManager;
        this.dto = activarTarjetaHceDto;
        this.callback = interfaceRespActivarTarjetaHce;
    }

    // Deciphers the text with a key stream advanced per character
    private static String decodeXor(String text, int offset, String keyText, String seedText, char flip) {
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        char[] keyChars = null;
        if (keyText != null) {
            int seed = decodeSeed + 71;
            decodeState = seed % 128;
            int parity = seed % 2;
            keyChars = keyText.toCharArray();
        }
        char[] textChars = null;
        if (text != null) {
            int seed = decodeSeed + 19;
            decodeState = seed % 128;
            int parity = seed % 2;
            textChars = text.toCharArray();
        }
        // The first key char is XORed with flip and the third state char is raised by offset
        // before any char is produced, so one key text gives a different stream for each flip and
        // offset.
        char[] key = keyChars.clone();
        char[] state = seedChars.clone();
        key[0] = (char)(flip ^ key[0]);
        state[2] += (char) offset;
        int length = textChars.length;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            int seed = decodeSeed + 89;
            decodeState = seed % 128;
            // decodeSeed is never assigned in this class, so seed is 89 and branch is 1 on every
            // pass, and each char goes through the XOR step below.
            int branch = seed % 2 != 0 ? 1 : 0;
            CharCipher.advance(key, state, index);
            if (branch != 1) {
                result[index] = (char)(((textChars[index] | key[index - 3 >> 3]) * decodeKey - decodeCounter) % decodeMask);
                index += 70;
                continue;
            }
            // decodeKey is a long, so the whole expression is a long and the char cast keeps only
            // its low 16 bits.
            result[index] = (char)(textChars[index] ^ key[(index + 3) % 4] ^ decodeKey ^ decodeCounter ^ decodeMask);
            index++;
        }
        return new String(result);
    }

    @Override
    public final void run() {
        if (!this.manager.isInicializada()) {
            this.manager.getMainHandler(this.dto.getContext()).post(new ActivateErrorTask(this));
            return;
        }
        // The monitor stays held for the whole wait of up to 90 seconds, so concurrent loaders
        // also queue on it before they reach tryAcquire.
        synchronized (HceManager.access$3100(this.manager)) {
            try {
                // On a timeout, the callback gets code 5000 directly on this thread and no report
                // is sent. An interrupt gives the same code and also sends a failure report.
                if (!HceManager.access$3100(this.manager).tryAcquire(90, TimeUnit.SECONDS)) {
                    this.callback.activarTarjetaHceKo(new RespActivarTarjetaHce(5000));
                    return;
                }
            }
            catch (InterruptedException interruptedException) {
                this.callback.activarTarjetaHceKo(new RespActivarTarjetaHce(5000));
                ReportSender reportSender = new ReportSender(this.dto.getContext(), HceManager.access$3300(this.manager), HceManager.access$3000(this.manager), HceManager.access$2900(this.manager));
                reportSender.reportFailure(ErrorType.ACTIVATE, 5000, new Exception(ActivateCardLoader.decodeXor("", 0, "", "", '\ufef1').intern()));
                return;
            }
        }
        // The permit is still taken when this method returns, because nothing here releases it.
        new CardService();
        CardService.registerCard(HceManager.access$3500(this.manager), this.dto.getTarjeta(), this.dto.getContext(), new ReleaseAndPostCallback(this));
    }
}
