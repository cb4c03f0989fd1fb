/*
 * Obtains a card token: after the initialisation check and the shared permit,
 * CardManager.deleteCardAndNotify runs with the card, mode and OTP, and TokenListener receives the
 * outcome. Any exception thrown inside run's try block leads to a removal of the card with
 * NoOpListener, a 5000 reply and a failure report.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTokenDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerToken;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.CardManager;

import java.util.concurrent.TimeUnit;

final class GetTokenTask implements Runnable {

    private static int shift = 42;
    private static int tick;
    private static int tock = 1;

    final HceManager manager;
    final ObtenerTokenDto dto;
    final InterfaceRespObtenerToken listener;

    GetTokenTask(HceManager manager, ObtenerTokenDto dto, InterfaceRespObtenerToken listener) {
        this.manager = manager;
        this.dto = dto;
        this.listener = listener;
    }

    // Decodes an embedded message by shifting, rotating and optionally reversing its characters.
    private static String decode(String source, int rotation, int offset, boolean reverse, int length) {
        Object value = source;
        if (source != null) {
            int next = tick + 11;
            tock = next % 128;
            int parity = next % 2;
            value = source.toCharArray();
        }
        char[] chars = (char[]) value;
        // Each output char is the input char plus offset minus shift; with offset 141 and shift 42
        // the net change is +99, kept to 16 bits by the char cast.
        char[] shifted = new char[length];
        int index = 0;
        int i = 0;
        while ((i >= length ? 82 : 9) != 82) {
            shifted[i] = (char) (chars[i] + offset);
            shifted[i] -= shift;
            i++;
            int round = tock + 121;
            tick = round % 128;
            int roundParity = round % 2;
        }
        // Rotates left by rotation: for length 14 and rotation 6, split is 8, so chars 0 to 5 move
        // to 8 to 13 and chars 6 to 13 move to 0 to 7.
        if (rotation > 0) {
            int step = tock + 19;
            tick = step % 128;
            int stepParity = step % 2;
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, shifted, split, rotation);
            System.arraycopy(copy, rotation, shifted, 0, split);
            int after = tock + 13;
            tick = after % 128;
            int afterParity = after % 2;
        }
        char[] result;
        // With reverse true the result reads shifted back to front; for length 3 it is shifted[2],
        // shifted[1], shifted[0].
        if ((!reverse ? 1 : 0) != 1) {
            result = new char[length];
            for (; index < length; index++) {
                result[index] = shifted[length - index - 1];
            }
        } else {
            result = shifted;
        }
        return new String(result);
    }

    @Override
    public final void run() {

        try {

            // The check sits inside the try, so an exception thrown by it also reaches the card
            // removal below.
            if (!manager.isInicializada()) {
                manager.getMainHandler(dto.getContext()).post(new GetTokenFailureTask(this));
                return;
            }

            // Waits up to 90 seconds for the permit while holding the monitor, so a competing task
            // blocks at entry; a timeout answers 5000 without a report.
            synchronized (manager.activacionLock) {
                try {
                    if (!manager.activacionLock.tryAcquire(90L, TimeUnit.SECONDS)) {
                        listener.obtenerTokenKo(new RespObtenerToken(5000));
                        return;
                    }
                } catch (InterruptedException e) {
                    listener.obtenerTokenKo(new RespObtenerToken(5000));
                    new ReportSender(dto.getContext(), manager.getDestinatario(), manager.getStatusDescription(), manager.getVersionIdentifier()).reportFailure(ErrorType.GET_TOKEN, 5000, new Exception(decode("", 6, 141, true, 14).intern()));
                    return;
                }
            }

            CardManager cardManager = new CardManager();
            cardManager.deleteCardAndNotify(manager.getAlias(), dto.getTarjeta(), dto.getModo(), dto.getOtp(), dto.getContext(), new TokenListener(this));

        } catch (Exception e) {

            // This path runs whether the exception came before or after the permit was taken,
            // removing the card with NoOpListener before the client is told 5000.
            new CardManager();
            CardManager.removeCard(manager.getAlias(), dto.getTarjeta(), dto.getContext(), new NoOpListener(this));

            listener.obtenerTokenKo(new RespObtenerToken(5000));
            new ReportSender(dto.getContext(), manager.getDestinatario(), manager.getStatusDescription(), manager.getVersionIdentifier()).reportFailure(ErrorType.GET_TOKEN, 5000, new Exception(decode("", 13, 134, true, 16).intern()));
        }
    }

}
