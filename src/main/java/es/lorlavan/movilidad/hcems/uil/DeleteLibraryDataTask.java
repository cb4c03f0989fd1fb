/*
 * Deletes library data on a worker thread. It waits up to 90 seconds for a permit from the
 * HceManager busy semaphore, then asks CardSyncManager to list the cards with a WipeCallback built
 * from this task. On a timeout or an interruption the caller receives response code 5000. Only an
 * interruption also sends a failure report, whose exception message comes from decode.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.EliminarDatosLibreriaDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.CardSyncManager;

import java.util.concurrent.TimeUnit;

final class DeleteLibraryDataTask implements Runnable {

    final HceManager manager;
    final InterfaceRespEliminarDatosLibreria callback;
    final EliminarDatosLibreriaDto dto;

    DeleteLibraryDataTask(HceManager hceManager, InterfaceRespEliminarDatosLibreria interfaceRespEliminarDatosLibreria, EliminarDatosLibreriaDto eliminarDatosLibreriaDto) {
        manager = hceManager;
        callback = interfaceRespEliminarDatosLibreria;
        dto = eliminarDatosLibreriaDto;
    }

    private static int flowState;

    private static int charKey = 1766052005;

    private static int flowStep = 1;

    /**
     * Added to offset to locate table entries.
     */
    private static int indexKey = -1980737535;

    private static short[] shortKeys;

    private static int lengthKey = 42;

    private static byte[] byteKeys = {};

    // Descifra una cadena de las tablas de claves; cada caracter se obtiene del anterior.
    private static String decode(short shift, int offset, int length, byte mask, int first) {
        StringBuilder builder = new StringBuilder();
        // The output length is length plus lengthKey. The sentinel -1 reads the length from the
        // table entry at indexKey+offset instead, and fromTable marks that case.
        int count = length + lengthKey;
        int fromTable = count == -1 ? 1 : 0;
        if (fromTable != 0) {
            if (byteKeys == null) {
                count = (short) (shortKeys[indexKey + offset] + lengthKey);
            }
            else {
                count = (byte) (byteKeys[indexKey + offset] + lengthKey);
            }
        }
        // A count of zero or less yields an empty string.
        if (count > 0) {

            // Reading starts at the last entry and moves backward. With offset+indexKey=10,
            // count=3 and fromTable=0, entries 11 then 10 are read. With fromTable=1 the reads are
            // 12 and 11, which skips the length entry at 10.
            int index = offset + count - 2 + indexKey + fromTable;

            // The first character needs no table entry; it is first plus charKey, cut to 16 bits.
            char current = (char) (first + charKey);
            builder.append(current);
            for (int i = 1; i < count; i++) {

                int step = flowStep + 107;
                flowState = step % 128;
                int next;
                int value;
                if (byteKeys == null) {
                    next = index - 1;
                    // Each character is the previous one plus a shifted, masked table entry. A
                    // wrong entry therefore alters every later character.
                    value = current + ((short) (shortKeys[index] + shift) ^ mask);
                }
                else {
                    step = flowStep + 59;
                    flowState = step % 128;
                    if (step % 2 != 0) {
                        next = index + 20;
                        value = current / ((byte) (byteKeys[index] + shift) | mask);
                    }
                    else {
                        next = index - 1;
                        value = current + ((byte) (byteKeys[index] + shift) ^ mask);
                    }
                }
                current = (char) value;
                index = next;

                builder.append(current);
                flowStep = (flowState + 111) % 128;
            }
        }
        String result = builder.toString();
        int step = flowState + 125;
        flowStep = step % 128;
        if (step % 2 == 0) {
            ((DeleteLibraryDataTask) null).hashCode();
        }
        return result;
    }

    @Override
    public final void run() {

        // Synchronizing on the semaphore itself means only one thread at a time waits in
        // tryAcquire. Other threads block at the monitor.
        synchronized (HceManager.getBusySemaphore(manager)) {
            try {
                // A timeout answers 5000 without sending a report.
                if (!HceManager.getBusySemaphore(manager).tryAcquire(90, TimeUnit.SECONDS)) {
                    callback.eliminarDatosLibreriaKo(new RespEliminarDatosLibreria(5000));
                    return;
                }

            } catch (InterruptedException e) {
                // An interruption gives the same 5000 answer and also reports
                // OPERATION_DELETE_LIBRARY.
                callback.eliminarDatosLibreriaKo(new RespEliminarDatosLibreria(5000));
                new ReportSender(dto.getContext(), HceManager.getIdDispositivo(manager),
                        HceManager.getEntorno(manager), HceManager.getKeyLong(manager))
                        .reportFailure(ErrorType.OPERATION_DELETE_LIBRARY, 5000,
                                new Exception(decode((short) 0, 1980737535, -28, (byte) -86, -1766051936).intern()));
                return;
            }
        }

        // This line is reached only with a permit held. This method never releases it, so the
        // permit is still held when the card listing starts.
        new CardSyncManager().listCards(dto.getContext(), null, new WipeCallback(this));

    }


}
