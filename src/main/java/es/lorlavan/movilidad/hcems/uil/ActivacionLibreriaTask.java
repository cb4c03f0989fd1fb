/*
 * Background job that performs the library activation after the dialog is accepted. It first waits
 * up to 90 seconds for a permit from the object that HceManager.access$3100 returns for the
 * manager, and answers KO 5000 if the wait times out or is interrupted. With the permit held it
 * calls CardSyncManager.activateCard with the dto's user id and OTP, the dialog input and the
 * context, passing an ActivacionWcmCallback. That callback releases the permit and posts the
 * result, so the permit is held from acquisition until the server answers.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivacionLibreria;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.CardSyncManager;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

final class ActivacionLibreriaTask implements Runnable {
    /**
     * Back reference used by this task and by ActivacionWcmCallback and ActivacionKoTask to reach
     * the manager, listener and dto.
     */
    final ActivacionDialogHandler parent;
    /**
     * Text entered in the dialog; it is forwarded as is to activateCard.
     */
    private String input;
    private static int counterA;
    private static boolean mFlagA = true;
    private static int counterD = 1;
    private static int mA = 50;
    private static char[] table = {};
    private static boolean mFlagE = true;

    ActivacionLibreriaTask(ActivacionDialogHandler parent, String input) {
        this.parent = parent;
        this.input = input;
    }

    @Override
    public final void run() {
        // Holding that object's monitor while waiting means a second task entering here waits on
        // the monitor until the first has either acquired the permit or given up, so waiters get
        // their turn one at a time.
        synchronized (HceManager.access$3100(parent.manager)){
            try{
                // The same object and the same 90-second limit are used by
                // ObtenerTarjetaActivaTask, so an activation and an active-card lookup cannot run
                // at once; a timeout yields KO 5000 with no report sent.
                if (!HceManager.access$3100(parent.manager).tryAcquire(90, TimeUnit.SECONDS)) {
                    parent.libreria.activacionLibreriaKo(new RespActivacionLibreria(5000));
                    return;
                }
            }catch(InterruptedException e){
                // Unlike the timeout path, an interrupt also sends a failure report with code
                // 5000; both answers come on this background thread rather than through the main
                // handler.
                parent.libreria.activacionLibreriaKo(new RespActivacionLibreria(5000));
                new ReportSender(parent.dto.getContext(), parent.dto.getIdUsuario(), HceManager.access$3000(parent.manager),
                HceManager.access$2900(parent.manager)).reportFailure(ErrorType.ACTIVACION_LIBRERIA, 5000,
                new Exception(decode(127, null,  null, "").intern()));
                return;
            }
        }

        // The monitor has been released by now, but the permit is still held; it is released only
        // in ActivacionWcmCallback, so this call must lead to one of its two methods. The literal
        // 0 is passed through as activateCard's fifth argument.
        new CardSyncManager().activateCard(parent.dto.getIdUsuario(), parent.dto.getOtp(), input, parent.dto.getContext(), 0,
            new ActivacionWcmCallback(this));
    }

    private static String decode(int byteLen, final int[] indexArr,
                                     final String encodedString, final String obj) {
        int step = counterD + 111;
        counterA = step % 128;
        byte[] bytes = null;
        if (obj != null) {
            try {
                bytes = obj.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        char[] chars = null;
        if (encodedString != null) {
            int branch = counterD + 113;
            counterA = branch % 128;
            chars = encodedString.toCharArray();
            int next = counterA + 13;
            counterD = next % 128;
        }
        int k = 0;
        char[] reverseTable = table;
        int shift_b = mA;
        boolean isBaseDecode = mFlagA;
        if (isBaseDecode) {
            int bLen = bytes.length;
            char[] decoded = new char[bLen];
            while (k < bLen) {
                int pass = counterA + 5;
                counterD = pass % 128;
                if (pass % 2 == 0) {
                    decoded[k] = (char) (reverseTable[bytes[(bLen << 1) >> k]
                            + byteLen] >>> shift_b);
                    k += 101;
                } else {
                    decoded[k] = (char) (reverseTable[bytes[bLen - 1 - k]
                            + byteLen] - shift_b);
                    ++k;
                }
            }
            return new String(decoded);
        } else {
            if (!mFlagE) {
                int intBytes = indexArr.length;
                char[] decoded = new char[intBytes];
                while (k < intBytes) {
                    decoded[k] = (char) (reverseTable[indexArr[intBytes
                            - 1 - k] - byteLen] - shift_b);
                    ++k;
                }
                return new String(decoded);
            } else {
                int cLen = chars.length;
                char[] decoded = new char[cLen];
                while (k < cLen) {
                    decoded[k] = (char) (reverseTable[chars[cLen - 1
                            - k] - byteLen] - shift_b);
                    ++k;
                }
                return new String(decoded);
            }
        }
    }
}
