package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.DesactivarTarjetaHceDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespDesactivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespDesactivarTarjetaHce;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.CardService;

import java.util.concurrent.TimeUnit;

/**
 * Encapsula el proceso de desactivacion de una tarjeta, a nivel de la capa de acceso a la libreria HCE.
 */
final class DeactivateTask implements Runnable {

    private static int flowStep = 1;
    private static int flowState;
    private static char[] cipherChars = {};
    private static long cipherKey = 4408666026163798286L;

    final HceManager manager;
    final DesactivarTarjetaHceDto dto;
    final InterfaceRespDesactivarTarjetaHce callback;
    /**
     * Constructor de la clase.
     * @param hceManager Instancia del orquestador de las operaciones.
     * @param desactivarTarjetaHceDto DTO con los parametros de entrada de la desactivacion.
     * @param interfaceRespDesactivarTarjetaHce Callback de respuesta a la desactivacion.
     */
    DeactivateTask(HceManager hceManager, DesactivarTarjetaHceDto desactivarTarjetaHceDto,
                   InterfaceRespDesactivarTarjetaHce interfaceRespDesactivarTarjetaHce) {

        manager = hceManager;
        dto = desactivarTarjetaHceDto;
        callback = interfaceRespDesactivarTarjetaHce;

    }

    // Descifra una cadena de la tabla de caracteres a partir de su longitud, posicion y clave.
    private static String decrypt(int length, int offset, char key) {
        flowStep = (flowState + 13) % 128;
        char[] chars = new char[length];

        for (int index = 0; index < length; index++) {
            flowState = (flowStep + 99) % 128;
            chars[index] = (char) (cipherChars[offset + index] ^ index * cipherKey ^ key);
        }

        String result = new String(chars);
        flowStep = (flowState + 115) % 128;
        return result;
    }

    /**
     * Comunica el evento de desactivacion al orquestador, informando de la imposibilidad de realizar
     * dicha operacion si la aplicacion no se habia inicializado, o bloqueando la ejecucion del hilo
     * mientras otra tarea se este procesando que impida el inicio de la desactivacion.
     * Cuando se desbloquea el hilo, procede con la operacion de desactivacion en el servicio de tarjetas,
     * pasando la clave de tarjeta y definiendo el callback a ejecutar como respuesta.
     */
    @Override
    public final void run() {

        if (!manager.isInicializada()) {
            manager.getMainHandler(dto.getContext()).post(new DeactivateErrorTask(this));
            return;

        } else {
            synchronized (HceManager.getBusySemaphore(manager)) {
                try {
                    if (!HceManager.getBusySemaphore(manager).tryAcquire(90, TimeUnit.SECONDS)) {
                        callback.desactivarTarjetaHceKo(new RespDesactivarTarjetaHce(5000));
                        return;
                    }

                } catch (InterruptedException e) {
                    callback.desactivarTarjetaHceKo(new RespDesactivarTarjetaHce(5000));
                    new ReportSender(dto.getContext(), HceManager.getIdDispositivo(manager),
                            HceManager.getEntorno(manager), HceManager.getKeyLong(manager))
                            .reportFailure(ErrorType.OPERATION_DEACTIVATE, 5000,
                                    new Exception(decrypt(14, 0, (char) 0).intern()));
                    return;
                }
            }
        }

        new CardService().removeCard(HceManager.getCardKey(manager), dto.getContext(), new DeactivateCallback(this));
    }
}
