/*
 * Runs on the main handler when a cancel request arrives before the manager is initialised: the
 * client gets code 5011, and a failure report carries an exception whose message comes from the
 * embedded decoder.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespCancelarToken;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

import app.hce.BlockCipher;

final class CancelTokenFailureTask implements Runnable {

    private static int tick = 1;
    private static int tock;
    private static int[] keySchedule = {};

    private CancelTokenTask task;

    CancelTokenFailureTask(CancelTokenTask task) {
        this.task = task;
    }

    // Decodes an embedded message packed as pairs of chars per int, processed in four-char blocks.
    private static String decode(int[] packed, int length) {
        int next = tick + 125;
        tock = next % 128;
        int parity = next % 2;
        char[] block = new char[4];
        // Each int holds two chars, high 16 bits first and then low 16 bits, so the output is
        // twice the int count; four ints give eight chars.
        char[] output = new char[packed.length << 1];
        // Works on a clone so the static schedule keeps its starting values whatever processBlock
        // does with its argument.
        int[] schedule = (int[]) keySchedule.clone();
        int round = tock + 107;
        tick = round % 128;
        if (round % 2 != 0) {
        }
        // Steps two ints at a time, one four-char block per step, so packed needs an even length
        // or packed[i + 1] runs past the end.
        for (int i = 0; (i >= packed.length ? 1 : 0) == 0; i += 2) {
            block[0] = (char) (packed[i] >> 16);
            block[1] = (char) packed[i];
            int nextIndex = i + 1;
            block[2] = (char) (packed[nextIndex] >> 16);
            block[3] = (char) packed[nextIndex];
            BlockCipher.processBlock(block, schedule);
            int outIndex = i << 1;
            output[outIndex] = block[0];
            output[outIndex + 1] = block[1];
            output[outIndex + 2] = block[2];
            output[outIndex + 3] = block[3];
        }
        // Chars past length are dropped from the decoded blocks.
        return new String(output, 0, length);
    }

    @Override
    public final void run() {
        task.listener.cancelarTokenKo(new RespCancelarToken(5011));
        new ReportSender(task.dto.getContext(), task.manager.getDestinatario(), task.manager.getStatusDescription(), task.manager.getVersionIdentifier()).reportFailure(ErrorType.CANCEL_TOKEN, 5011, new Exception(decode(new int[]{}, 15).intern()));
        int round = tick + 85;
        tock = round % 128;
        if (round % 2 == 0) {
        }
    }

}
