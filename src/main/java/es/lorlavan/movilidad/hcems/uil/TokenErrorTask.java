/*
 * TokenListener posts this task with a StorageFault. It passes the fault's status code to
 * obtenerTokenKo, and then sends an error report under ErrorType.TOKEN with the fixed code 5011
 * and an exception message built by decodeText.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.StorageFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

import app.hce.BlockCipher;

final class TokenErrorTask
implements Runnable {
    /**
     * Static counters shared by all instances, which both run and decodeText update.
     */
    private static int decodeState = 1;
    private static int decodeSeed;
    private static int[] decodeKey = {};
    private TokenListener listener;
    private StorageFault response;

    TokenErrorTask(TokenListener tokenListener, StorageFault storageFault) {
        this.listener = tokenListener;
        this.response = storageFault;
    }

    @Override
    public final void run() {
        this.listener.session.listener.obtenerTokenKo(new RespObtenerToken(this.response.statusCode));
        ReportSender reportSender = new ReportSender(this.listener.session.dto.getContext(), HceManager.access$3300(this.listener.session.manager), HceManager.access$3000(this.listener.session.manager), HceManager.access$2900(this.listener.session.manager));
        // The report always uses 5011, while the caller receives the fault's own status code.
        reportSender.reportError(ErrorType.TOKEN, 5011, new Exception(TokenErrorTask.decodeText(new int[0], 15).intern()));
        int seed = decodeState + 87;
        decodeSeed = seed % 128;
        int parity = seed % 2;
    }

    // Unpacks two chars per int and deciphers them in blocks of four
    private static String decodeText(int[] packed, int length) {
        int seed = decodeSeed + 55;
        decodeState = seed % 128;
        int parity = seed % 2;
        char[] block = new char[4];
        char[] output = new char[packed.length << 1];
        // The key is cloned on each call, so whatever decryptBlock does to its key argument stays
        // local to that call.
        int[] key = (int[])decodeKey.clone();
        int index = 0;
        boolean done = index >= packed.length;
        while (!done) {
            // Each int holds two chars, high 16 bits first, so the output is twice as long as the
            // input. For example, 0x00410042 unpacks to char 0x41 and then char 0x42.
            block[0] = (char)(packed[index] >> 16);
            block[1] = (char)packed[index];
            block[2] = (char)(packed[index + 1] >> 16);
            block[3] = (char)packed[index + 1];
            // Ints are taken two at a time, four chars per block, so packed.length must be even.
            BlockCipher.decryptBlock(block, key);
            int offset = index << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
            index += 2;
            int step = decodeSeed + 21;
            decodeState = step % 128;
            int stepParity = step % 2;
            done = index >= packed.length;
        }
        // Only the first length chars are kept, so length must not exceed twice packed.length.
        String text = new String(output, 0, length);
        int last = decodeState + 87;
        decodeSeed = last % 128;
        int lastParity = last % 2;
        return text;
    }
}
