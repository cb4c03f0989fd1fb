/*
 * Receives the result of the library data deletion that SqliteDataHelper.onUpgrade starts for old
 * schema versions; both the success and the failure handlers are empty, so the outcome has no
 * effect.
 */
package es.lorlavan.movilidad.hcems.dao;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespEliminarDatosLibreria;

final class UpgradeDeleteCallback implements InterfaceRespEliminarDatosLibreria {
    /**
     * Keeps the helper that created this callback; neither handler reads this field.
     */
    private SqliteDataHelper listener = null;

    UpgradeDeleteCallback(SqliteDataHelper listener) {
        this.listener = listener;
    }

    @Override
    public final void eliminarDatosLibreriaOk(RespEliminarDatosLibreria respEliminarDatosLibreria) {

   
    }

    @Override
    public final void eliminarDatosLibreriaKo(RespEliminarDatosLibreria respEliminarDatosLibreria) {
    
    
    }
}
