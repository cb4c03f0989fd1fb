package es.lorlavan.movilidad.hcems.uil;

import app.hce.CharCipherHelper;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespDesactivarTarjetaHce;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

/**
 * Encapsula el fallo de la desactivacion cuando la libreria no esta inicializada.
 */
final class DeactivateErrorTask implements Runnable {

    private DeactivateTask wrapper;
    /**
     * Constructor de la clase.
     * @param task Instancia del encapsulador de la tarea de desactivacion.
     */
    DeactivateErrorTask(DeactivateTask task) {
        wrapper = task;

    }

    private static char firstKey = '\u26dc';
    private static int flowState;
    private static char thirdKey = '\u6c49';
    private static char secondKey = '\u8a9b';
    private static char fourthKey = '\ufcea';
    private static int flowStep = 1;

    // Descifra la cadena por pares de caracteres; el primer caracter descifrado indica la longitud.
    private static String decode(String encoded) {
        char[] chars = null;
        int step = flowStep + 3;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((DeactivateErrorTask) null).hashCode();
        }
        if (encoded != null) {
            chars = encoded.toCharArray();
        }
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        for (int index = 0; index < chars.length; index += 2) {
            pair[0] = chars[index];
            pair[1] = chars[index + 1];
            CharCipherHelper.decodePair(pair, firstKey, secondKey, thirdKey, fourthKey);
            result[index] = pair[0];
            result[index + 1] = pair[1];
            flowStep = (flowState + 41) % 128;
        }

        char length = result[0];
        return new String(result, 1, length);
    }


    /**
     * Notifica el fallo a la aplicacion llamadora y lo reporta.
     */
    @Override
    public final void run() {

        // Notifica a la aplicacion llamadora del fallo.
        wrapper.callback.desactivarTarjetaHceKo(new RespDesactivarTarjetaHce(5011));

        // Reporta el fallo.
        new ReportSender(wrapper.dto.getContext(), HceManager.getIdDispositivo(wrapper.manager),
                HceManager.getEntorno(wrapper.manager), HceManager.getKeyLong(wrapper.manager))
                .reportFailure(ErrorType.OPERATION_DEACTIVATE, 5011, new Exception(decode("").intern()));

        int step = flowStep + 11;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((DeactivateErrorTask) null).hashCode();
        }
    }

}
