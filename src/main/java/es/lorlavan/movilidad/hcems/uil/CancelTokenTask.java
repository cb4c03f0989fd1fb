/*
 * Cancels a card token: it checks that the manager is initialised, takes the shared activation
 * permit and asks CardManager to remove the card, and CancelTokenCallback releases the permit and
 * posts the result. Failures before the removal call reply with 5011 when the manager is not
 * initialised or 5000 when no permit is obtained.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.CancelarTokenDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespCancelarToken;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespCancelarToken;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.CardManager;

import java.util.concurrent.TimeUnit;

import app.hce.CipherUtil;

final class CancelTokenTask implements Runnable {

    private static int tock = 1;
    private static long key = 584960658813829669L;
    private static int tick;

    final HceManager manager;
    final CancelarTokenDto dto;
    final InterfaceRespCancelarToken listener;

    CancelTokenTask(HceManager manager, CancelarTokenDto dto, InterfaceRespCancelarToken listener) {
        this.manager = manager;
        this.dto = dto;
        this.listener = listener;
    }

    // Decodes an embedded message; the first four characters of the transformed data act as the XOR key.
    private static String decode(String source) {
        int next = tick + 105;
        tock = next % 128;
        char[] chars = (char[]) (((next % 2 != 0 ? 63 : 76) != 63 ? (source == null ? 0 : 1) != 0 : source != null) ? source.toCharArray()
                : source);
        // From index 4 each char is also XORed with (i - 4) times key, cut to 16 bits; for i = 5
        // that is mixed[1] and one times key.
        char[] mixed = CipherUtil.transform(key, chars);
        int round = tock + 13;
        tick = round % 128;
        int parity = round % 2;
        for (int i = 4; (i >= mixed.length ? 0 : 1) != 0; i++) {
            mixed[i] = (char) (int) (mixed[i] ^ mixed[i % 4] ^ (i - 4) * key);
        }
        return new String(mixed, 4, mixed.length - 4);
    }

    @Override
    public final void run() {

        if (!manager.isInicializada()) {
            // Posted rather than called, so the listener hears of the failure on the main handler;
            // no permit is taken on this path.
            manager.getMainHandler(dto.getContext()).post(new CancelTokenFailureTask(this));
            return;
        }

        // The monitor is held during the wait, so a second task blocks on entry until the first
        // has the permit or gives up.
        synchronized (manager.activacionLock) {
            try {
                // A 90-second timeout answers 5000 without a report; nothing is released because
                // nothing was acquired.
                if (!manager.activacionLock.tryAcquire(90L, TimeUnit.SECONDS)) {
                    listener.cancelarTokenKo(new RespCancelarToken(5000));
                    return;
                }
            } catch (InterruptedException e) {
                listener.cancelarTokenKo(new RespCancelarToken(5000));
                new ReportSender(dto.getContext(), manager.getDestinatario(), manager.getStatusDescription(), manager.getVersionIdentifier()).reportFailure(ErrorType.CANCEL_TOKEN, 5000, new Exception(decode("").intern()));
                return;
            }
        }

        new CardManager();
        CardManager.removeCard(manager.getAlias(), dto.getTarjeta(), dto.getContext(), new CancelTokenCallback(this));
    }
}
