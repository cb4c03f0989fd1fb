/*
 * Activates the library for a user: it takes the shared activation permit, waiting up to 90
 * seconds, then starts CardSyncManager.activateCard with the user id, OTP and activation code, and
 * ActivationCallback releases the permit and posts the result. Unlike the token tasks, it makes no
 * initialisation check first.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ActivacionLibreriaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivacionLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespActivacionLibreria;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.CardSyncManager;

import java.util.concurrent.TimeUnit;

final class LibraryActivationTask implements Runnable {

    private static int tick;
    private static int tock = 1;
    private static int shift = 21;

    /**
     * Package-visible and final because ActivationCallback and ActivationFailureTask reach the
     * manager, listener and input through this task.
     */
    final HceManager manager;
    final InterfaceRespActivacionLibreria listener;
    final ActivacionLibreriaDto dto;

    LibraryActivationTask(HceManager manager, InterfaceRespActivacionLibreria listener, ActivacionLibreriaDto dto) {
        this.manager = manager;
        this.listener = listener;
        this.dto = dto;
    }

    // Decodes an embedded message by shifting, rotating and optionally reversing its characters.
    private static String decode(String source, int rotation, int offset, boolean reverse, int length) {
        int next = tock + 37;
        tick = next % 128;
        int parity = next % 2;
        int index = 0;
        char[] chars = (char[]) ((parity != 0 ? (source == null ? 1 : 0) != 1 : source != null) ? source.toCharArray() : source);
        // The net change per char is offset minus shift, +99 for the call here with offset 120 and
        // shift 21, truncated to 16 bits.
        char[] shifted = new char[length];
        for (int i = 0; (i >= length ? 6 : 53) == 53; i++) {
            shifted[i] = (char) (chars[i] + offset);
            shifted[i] -= shift;
        }
        // Left rotation: with length 14 and rotation 3, split is 11, so chars 0 to 2 land at 11 to
        // 13 and chars 3 to 13 at 0 to 10.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, shifted, split, rotation);
            System.arraycopy(copy, rotation, shifted, 0, split);
        }
        char[] result;
        // The call in run passes reverse false, so the rotated array is returned as it is.
        if ((!reverse ? 0 : 1) != 0) {
            result = new char[length];
            int step = tick + 21;
            tock = step % 128;
            int stepParity = step % 2;
            while (index < length) {
                int round = tock + 125;
                tick = round % 128;
                if (round % 2 != 0) {
                    result[index] = shifted[length - index >>> 1];
                    index += 11;
                    continue;
                }
                result[index] = shifted[length - index - 1];
                index++;
            }
        } else {
            result = shifted;
        }
        return new String(result);
    }

    @Override
    public final void run() {
        synchronized (manager.activacionLock) {
            try {
                // A timeout answers 5000 with no report and no release, since no permit was taken.
                if (!manager.activacionLock.tryAcquire(90L, TimeUnit.SECONDS)) {
                    listener.activacionLibreriaKo(new RespActivacionLibreria(5000));
                    return;
                }
            } catch (InterruptedException e) {
                // An interrupt while waiting answers 5000 and reports the failure under the user
                // id.
                listener.activacionLibreriaKo(new RespActivacionLibreria(5000));
                new ReportSender(dto.getContext(), dto.getIdUsuario(), manager.getStatusDescription(), manager.getVersionIdentifier()).reportFailure(ErrorType.ACTIVATION, 5000, new Exception(decode("", 3, 120, false, 14).intern()));
                return;
            }
        }
        CardSyncManager cardManager = new CardSyncManager();
        cardManager.activateCard(dto.getIdUsuario(), dto.getOtp(), dto.getActivationCode(), dto.getContext(), 0, new ActivationCallback(this));
    }

}
