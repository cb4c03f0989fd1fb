/*
 * Runs the lookup of the active card. If the manager is not initialised it posts an
 * ActiveCardErrorTask to the main handler and goes no further. Otherwise it waits up to 90 seconds
 * for the same permit that the activation flow uses, answering KO 5000 on timeout or interrupt,
 * and then calls CardService.getCard with an ActiveCardCallback that holds this task.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTarjetaActivaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetaActiva;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerTarjetaActiva;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.CardService;

import java.util.concurrent.TimeUnit;

/**
 * Implements the getActiveCard process.
 */
final class ObtenerTarjetaActivaTask implements Runnable {
    private static long keyA = -1708273711316541096L;
    private static int counterA = 1;
    private static int statusSlot;

    private static String decode(String source) {
        int step = counterA + 95;
        statusSlot = step % 128;
        char[] input = source != null ? source.toCharArray() : null;
        char key = input[0];
        char[] output = new char[input.length - 1];
        for (int i = 1; i < input.length; i++) {
            output[i - 1] = (char) ((input[i] ^ i * key) ^ keyA);
            int branch = statusSlot + 43;
            counterA = branch % 128;
        }
        String result = new String(output);
        int tail = counterA + 71;
        statusSlot = tail % 128;
        return result;
    }

    final HceManager manager;
    final ObtenerTarjetaActivaDto dto;
    final InterfaceRespObtenerTarjetaActiva callback;

    ObtenerTarjetaActivaTask(HceManager manager, ObtenerTarjetaActivaDto dto,
                             InterfaceRespObtenerTarjetaActiva callback) {
        this.manager = manager;
        this.dto = dto;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The initialisation check comes before any permit wait, so an uninitialised manager gets
        // its error through the main handler at once and never takes the permit.
        if (!manager.isInicializada()) {
            manager.getMainHandler(dto.getContext()).post(new ActiveCardErrorTask(this));
        } else {
            synchronized (HceManager.access$3100(manager)) {
                try {
                    // Shares both the monitor and the permit with ActivacionLibreriaTask, so this
                    // lookup waits while an activation holds the permit; a timeout answers 5000
                    // directly on this thread without a report.
                    if (!HceManager.access$3100(manager).tryAcquire(90, TimeUnit.SECONDS)) {
                        callback.obtenerTarjetaActivaKo(new RespObtenerTarjetaActiva(5000));
                        return;
                    }
                } catch (InterruptedException e) {

                    callback.obtenerTarjetaActivaKo(new RespObtenerTarjetaActiva(5000));
                    // The second argument is HceManager.access$3300(manager), not a value from the
                    // dto, which is where the activation flow passes its user id.
                    new ReportSender(dto.getContext(), HceManager.access$3300(manager), HceManager.access$3000(manager),
                            HceManager.access$2900(manager)).reportFailure(ErrorType.OBTENER_TARJETA_ACTIVA, 5000,
                            new Exception(decode("").intern()));
                    return;
                }
            }
            // Reached only with the permit held; this task does not release it, so it stays held
            // after getCard is called.
            new CardService().getCard(HceManager.access$3500(manager), dto.getContext(),
                    new ActiveCardCallback(this));
        }
    }
}
