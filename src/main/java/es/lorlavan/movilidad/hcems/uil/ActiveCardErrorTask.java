package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetaActiva;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

/**
 * Encapsula el fallo de la obtencion de tarjeta activa cuando la libreria no esta inicializada.
 */
final class ActiveCardErrorTask implements Runnable {

    private ObtenerTarjetaActivaTask owner;
    /**
     * Constructor de la clase.
     * @param task Instancia del encapsulador de la tarea de obtencion de tarjeta activa.
     */
    ActiveCardErrorTask(ObtenerTarjetaActivaTask task) {
        owner = task;
    }

    private static int flowStep = 1;
    private static long cipherKey = -7947302304526030014L;
    private static int flowState;

    // Descifra la cadena usando su primer caracter como clave adicional.
    private static String decode(String encoded) {
        char[] chars = null;
        int step = flowStep + 75;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((ActiveCardErrorTask) null).hashCode();
        }
        if (encoded != null) {
            chars = encoded.toCharArray();
            flowState = (flowStep + 9) % 128;
        }

        char first = chars[0];
        char[] result = new char[chars.length - 1];
        for (int index = 1; index < chars.length; index++) {
            flowState = (flowStep + 25) % 128;
            result[index - 1] = (char) (chars[index] ^ index * first ^ cipherKey);
        }
        return new String(result);
    }

    /**
     * Notifica el fallo a la aplicacion llamadora y lo reporta.
     */
    @Override
    public final void run() {

        // Notifica a la aplicacion llamadora del fallo.
        owner.callback.obtenerTarjetaActivaKo(new RespObtenerTarjetaActiva(5011));

        // Reporta el fallo.
        new ReportSender(owner.dto.getContext(), HceManager.getIdDispositivo(owner.manager),
                HceManager.getEntorno(owner.manager), HceManager.getKeyLong(owner.manager))
                .reportFailure(ErrorType.OPERATION_GET_ACTIVE_CARD, 5011,
                        new Exception(decode("").intern()));

        flowState = (flowStep + 81) % 128;
    }
}
