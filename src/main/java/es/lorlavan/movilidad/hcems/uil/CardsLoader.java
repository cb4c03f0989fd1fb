package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTarjetasDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.CardService;

import java.util.concurrent.TimeUnit;

final class CardsLoader
implements Runnable {
    private static int lastIndex;
    private static int counter = 1;
    private static char[] table = {};
    final HceManager manager;
    final ObtenerTarjetasDto dto;
    final InterfaceRespObtenerTarjetas callback;

    CardsLoader(HceManager hceManager, ObtenerTarjetasDto obtenerTarjetasDto, InterfaceRespObtenerTarjetas interfaceRespObtenerTarjetas) {
        this.manager = hceManager;
        this.dto = obtenerTarjetasDto;
        this.callback = interfaceRespObtenerTarjetas;
    }

    @Override
    public final void run() {
        if (!this.manager.isInicializada()) {
            this.manager.getMainHandler(this.dto.getContext()).post(new CardsTimeoutTask(this));
            return;
        }
        synchronized (HceManager.access$3100(this.manager)) {
            try {
                if (!HceManager.access$3100(this.manager).tryAcquire(90, TimeUnit.SECONDS)) {
                    this.callback.obtenerTarjetasKo(new RespObtenerTarjetas(5000));
                    return;
                }
            }
            catch (InterruptedException interruptedException) {
                this.callback.obtenerTarjetasKo(new RespObtenerTarjetas(5000));
                ReportSender reportSender = new ReportSender(this.dto.getContext(), HceManager.access$3300(this.manager), HceManager.access$3000(this.manager), HceManager.access$2900(this.manager));
                reportSender.reportFailure(ErrorType.CARDS, 5000, new Exception(CardsLoader.decodeCardText("", true, new int[0]).intern()));
                return;
            }
        }
        new CardService();
        CardService.listCards(HceManager.access$3500(this.manager), this.dto.getContext(), new CardsListener(this));
    }

    // Takes a slice of the table, then unmasks, rotates, reverses and shifts it as the parameters ask
    private static String decodeCardText(String text, boolean reverse, int[] params) {
        try {
            byte[] flags = text != null ? text.getBytes("ISO-8859-1") : null;
            int index = 0;
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = table;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            if (flags != null) {
                int seed = counter + 111;
                lastIndex = seed % 128;
                int parity = seed % 2;
                char[] unmasked = new char[length];
                int position = 0;
                char previous = '\u0000';
                while (position < length) {
                    if (flags[position] != 1) {
                        unmasked[position] = (char)((chars[position] << 1) - previous);
                    } else {
                        int step = counter + 83;
                        lastIndex = step % 128;
                        if (step % 2 != 0) {
                            unmasked[position] = (char)((chars[position] - 0 - 1) * previous);
                        } else {
                            unmasked[position] = (char)((chars[position] << 1) + 1 - previous);
                        }
                    }
                    previous = unmasked[position];
                    position++;
                    int next = counter + 11;
                    lastIndex = next % 128;
                    int nextParity = next % 2;
                }
                chars = unmasked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                int seed = lastIndex + 95;
                counter = seed % 128;
                int parity = seed % 2;
                for (int position = 0; position < length; position++) {
                    int step = lastIndex + 11;
                    counter = step % 128;
                    int stepParity = step % 2;
                    reversed[position] = chars[length - position - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (; index < length; index++) {
                    chars[index] -= params[2];
                }
            }
            return new String(chars);
        }
        catch (Throwable thrown) {
            throw CardsLoader.sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
