package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.InicializacionDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespInicializacion;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.CardSyncManager;

import java.util.concurrent.TimeUnit;

/**
 * Encapsula el proceso de inicializacion de la aplicacion, a nivel de la capa de acceso a la libreria HCE.
 */
final class InitTask implements Runnable {

    final HceManager manager;
    final InterfaceRespInicializacion listener;
    final InicializacionDto dto;
    /**
     * Constructor de la clase.
     * @param hceManager Instancia del orquestador de las operaciones.
     * @param interfaceRespInicializacion Callback de respuesta a la inicializacion de la aplicacion.
     * @param inicializacionDto DTO con los parametros de entrada de la inicializacion.
     */
    InitTask(HceManager hceManager, InterfaceRespInicializacion interfaceRespInicializacion, InicializacionDto inicializacionDto) {
        manager = hceManager;
        listener = interfaceRespInicializacion;
        dto = inicializacionDto;
    }

    private static long cipherKey = 1602886110624245643L;
    private static int flowState;
    private static int flowStep = 1;

    // Descifra la cadena usando su primer caracter como clave adicional.
    private static String decode(String encoded) {
        char[] chars = null;
        if (encoded != null) {
            flowStep = (flowState + 109) % 128;
            chars = encoded.toCharArray();
        }
        char first = chars[0];
        char[] result = new char[chars.length - 1];
        flowState = (flowStep + 93) % 128;

        for (int index = 1; index < chars.length; index++) {
            result[index - 1] = (char) (chars[index] ^ index * first ^ cipherKey);
        }

        return new String(result);
    }

    /**
     * Se bloquea mientras otra tarea este usando el modulo a bajo nivel,
     * sincronizandose en exclusion mutua a traves del semaforo de zona de codigo critica.
     *
     * Una vez que este hilo es capaz de adquirir el recurso compartido, solicita el refresco
     * de las tarjetas del usuario.
     */
    @Override
    public final void run() {

        synchronized (HceManager.getBusySemaphore(manager)) {
            try {
                if (!HceManager.getBusySemaphore(manager).tryAcquire(90, TimeUnit.SECONDS)) {
                    listener.inicializacionKo(new RespInicializacion(5000));
                    return;
                }

            } catch (InterruptedException e) {
                listener.inicializacionKo(new RespInicializacion(5000));
                new ReportSender(dto.getContext(), dto.getIdUsuario(),
                        HceManager.getEntorno(manager), HceManager.getKeyLong(manager))
                        .reportFailure(ErrorType.OPERATION_INIT, 5000,
                                new Exception(decode("").intern()));
                return;
            }
        }

        new CardSyncManager().refreshCard(dto.getIdUsuario(), dto.getContext(), new InitCallback(this));
    }
}
