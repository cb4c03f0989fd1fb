package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivarTarjetaHce;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class ActivateErrorTask
implements Runnable {
    private static int decodeSeed = 1;
    private static int decodeState;
    private static char[] table = {};
    private static char decodeMask = '\u0004';
    private ActivateCardLoader loader;

    ActivateErrorTask(ActivateCardLoader activateCardLoader) {
        this.loader = activateCardLoader;
    }

    @Override
    public final void run() {
        this.loader.callback.activarTarjetaHceKo(new RespActivarTarjetaHce(5011));
        ReportSender reportSender = new ReportSender(this.loader.dto.getContext(), HceManager.access$3300(this.loader.manager), HceManager.access$3000(this.loader.manager), HceManager.access$2900(this.loader.manager));
        reportSender.reportFailure(ErrorType.ACTIVATE, 5011, new Exception(ActivateErrorTask.decodeChars(17, (byte) 37, "").intern()));
        int seed = decodeState + 99;
        decodeSeed = seed % 128;
        int parity = seed % 2;
    }

    // Decodes char pairs through a square lookup grid whose width is the mask
    private static String decodeChars(int length, byte shift, String string) {
        int seed = decodeSeed + 101;
        decodeState = seed % 128;
        int parity = seed % 2;
        char[] chars = string != null ? string.toCharArray() : null;
        char[] grid = table;
        char width = decodeMask;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char)(chars[length] - shift);
        }
        if (length > 1) {
            int state = decodeState + 37;
            decodeSeed = state % 128;
            int index;
            if (state % 2 == 0) {
                index = 1;
            } else {
                index = 0;
            }
            int step = decodeState + 91;
            decodeSeed = step % 128;
            while (true) {
                int stepParity = step % 2;
                if (index >= length) {
                    break;
                }
                char first = chars[index];
                int next = index + 1;
                char second = chars[next];
                if (first == second) {
                    result[index] = (char)(first - shift);
                    result[next] = (char)(second - shift);
                } else {
                    int firstRow = first / width;
                    int firstColumn = first % width;
                    int secondRow = second / width;
                    int secondColumn = second % width;
                    if (firstColumn != secondColumn) {
                        if (firstRow == secondRow) {
                            int firstLeft = (firstColumn + width - 1) % width;
                            int secondLeft = (secondColumn + width - 1) % width;
                            result[index] = grid[firstRow * width + firstLeft];
                            result[next] = grid[secondRow * width + secondLeft];
                        } else {
                            result[index] = grid[firstRow * width + secondColumn];
                            result[next] = grid[secondRow * width + firstColumn];
                        }
                    } else {
                        int firstUp = (firstRow + width - 1) % width;
                        int secondUp = (secondRow + width - 1) % width;
                        result[index] = grid[firstUp * width + firstColumn];
                        result[next] = grid[secondUp * width + secondColumn];
                    }
                }
                index += 2;
                step = decodeSeed + 21;
                decodeState = step % 128;
            }
        }
        String decoded = new String(result);
        int last = decodeSeed + 97;
        decodeState = last % 128;
        int lastParity = last % 2;
        return decoded;
    }
}
