/*
 * Handles the outcome of the activation input dialog for the library-activation flow. On accept it
 * hands the typed input to an ActivacionLibreriaTask on a new thread, which later calls back into
 * this handler's fields (manager, libreria, dto) through its parent reference. On cancel it
 * answers the listener with KO code 5005 and sends a failure report built from the dto's context
 * and user id plus two values taken from the manager.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ActivacionLibreriaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivacionLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceAcDialog;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespActivacionLibreria;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class ActivacionDialogHandler implements InterfaceAcDialog {
    /**
     * Gives ActivacionLibreriaTask, through its parent reference, the shared permit object and the
     * two values that every ReportSender in this flow receives.
     */
    final HceManager manager;
    /**
     * Listener that receives the final OK or KO for the activation, either from this class on
     * cancel or from the tasks that reach it through parent.
     */
    final InterfaceRespActivacionLibreria libreria;
    /**
     * Supplies the context, user id and OTP; the task reads the OTP only here, so the dto must
     * already hold it when the dialog is accepted.
     */
    final ActivacionLibreriaDto dto;

    ActivacionDialogHandler(HceManager manager, InterfaceRespActivacionLibreria libreria, ActivacionLibreriaDto dto) {
        this.manager = manager;
        this.libreria = libreria;
        this.dto = dto;
    }

    @Override
    public final void acceptAcInput(String input) {
        // A fresh thread per accept keeps the caller, usually the dialog's click path, from
        // blocking during the task's permit wait of up to 90 seconds; the input is passed
        // unchanged and becomes the third argument of activateCard.
        new Thread(new ActivacionLibreriaTask(this, input)).start();
        int step = counterC + 9;
        counterB = step % 128;
        if (step % 2 != 0) {
            // deliberately throws NullPointerException on odd counter values
            ((Object) null).hashCode();
        }
    }

    @Override
    public final void cancelAcInput() {
        // 5005 is the code this flow uses for a user cancel, and UilUtils.getStatusMsg has a case
        // for it; the KO is delivered on the calling thread, not posted to a handler.
        libreria.activacionLibreriaKo(new RespActivacionLibreria(5005));
        // The same 5005 is sent in the report, so the listener's result and the report agree on
        // the code.
        new ReportSender(dto.getContext(), dto.getIdUsuario(), HceManager.access$3000(manager),
                HceManager.access$2900(manager))
                .reportFailure(ErrorType.ACTIVACION_LIBRERIA, 5005, new Exception(decode(9, (byte) 23, "")
                        .intern()));
        int step = counterB + 33;
        counterC = step % 128;
        if (step % 2 == 0) {
            // deliberately throws NullPointerException on even counter values
            ((Object) null).hashCode();
        }
    }

    private static char[] table = {};
    private static char modulus = 3;

    private static int counterB;
    private static int counterC = 1;

    private static String decode(int length, byte shift, String message) {
        int step = counterB + 111;
        counterC = step % 128;
        if (step % 2 == 0) {
            // deliberately throws NullPointerException on even counter values
            ((Object) null).hashCode();
        }
        char[] message1 = null;
        if (message != null) {
            int branch = counterB + 109;
            counterC = branch % 128;
            message1 = message.toCharArray();
        }
        char[] str = table;
        char moduli = modulus;
        char[] output = new char[length];
        if (length % 2 != 0) {
            int branch = counterB + 57;
            counterC = branch % 128;
            if (branch % 2 == 0) {
                length += 122;
                output[length] = (char) (message1[length] >> shift);
            } else {
                --length;
                output[length] = (char) (message1[length] - shift);
            }
        }
        if (length > 1) {
            int start = counterC + 41;
            counterB = start % 128;
            for (int i = 0; i < length; i += 2) {
                int pass = counterB + 13;
                counterC = pass % 128;
                char first = message1[i];
                char second = pass % 2 == 0 ? message1[i] : message1[i + 1];
                if (first == second) {
                    output[i] = (char) (first - shift);
                    output[i + 1] = (char) (second - shift);
                    continue;
                }
                int idx1 = first / moduli;
                int off1 = first % moduli;
                int idx2 = second / moduli;
                int off2 = second % moduli;
                if (off1 != off2) {
                    if (idx1 == idx2) {
                        int prev1 = (off1 + moduli - 1) % moduli;
                        int prev2 = (off2 + moduli - 1) % moduli;
                        output[i] = str[idx1 * moduli + prev1];
                        output[i + 1] = str[idx2 * moduli + prev2];
                    } else {
                        output[i] = str[idx1 * moduli + off2];
                        output[i + 1] = str[idx2 * moduli + off1];
                    }
                } else {
                    int extra = counterB + 95;
                    counterC = extra % 128;
                    int prev1 = (idx1 + moduli - 1) % moduli;
                    int prev2 = (idx2 + moduli - 1) % moduli;
                    output[i] = str[prev1 * moduli + off1];
                    output[i + 1] = str[prev2 * moduli + off2];
                }
            }
        }
        return new String(output);
    }
}
