/*
 * Runs on the main handler when a token request arrives before the manager is initialised,
 * answering the listener with 5011 and sending a failure report whose exception message comes from
 * the embedded decoder.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

import app.hce.CipherUtil;

final class GetTokenFailureTask implements Runnable {

    private static int tock;
    private static int tick = 1;
    private static long key = 8106894140259859858L;

    private GetTokenTask task;

    GetTokenFailureTask(GetTokenTask task) {
        this.task = task;
    }

    // Decodes an embedded message; the first four characters of the transformed data act as the XOR key.
    private static String decode(String source) {
        int next = tick + 55;
        tock = next % 128;
        char[] chars = (char[]) ((next % 2 != 0 ? source != null : source != null) ? source.toCharArray() : source);
        // From index 4 each char is XORed with one of the first four transformed chars and with (i
        // - 4) times key, keeping the low 16 bits; the result is four chars shorter than the
        // transformed data.
        char[] mixed = CipherUtil.transform(key, chars);
        int i = 4;
        while ((i >= mixed.length ? 81 : 38) != 81) {
            int round = tock + 55;
            tick = round % 128;
            if ((round % 2 != 0 ? 0 : 1) != 1) {
                mixed[i] = (char) (int) (mixed[i] ^ mixed[i % 4] ^ (i - 4) * key);
                i++;
                continue;
            }
            mixed[i] = (char) (int) ((mixed[i] ^ mixed[i % 5]) & (i >> 2) / key);
            i += 98;
        }
        return new String(mixed, 4, mixed.length - 4);
    }

    @Override
    public final void run() {
        task.listener.obtenerTokenKo(new RespObtenerToken(5011));
        new ReportSender(task.dto.getContext(), task.manager.getDestinatario(), task.manager.getStatusDescription(), task.manager.getVersionIdentifier()).reportFailure(ErrorType.GET_TOKEN, 5011, new Exception(decode("").intern()));
        int round = tick + 3;
        tock = round % 128;
        if (round % 2 == 0) {
        }
    }

}
