/*
 * Receives the result of the library data deletion that SqliteDataHelper.onDowngrade starts, and
 * ignores both the success and the failure outcome.
 */
package es.lorlavan.movilidad.hcems.dao;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespEliminarDatosLibreria;

final class DowngradeDeleteCallback implements InterfaceRespEliminarDatosLibreria {
    
	/**
	 * Holds the helper that created this callback; neither callback method reads it.
	 */
	private SqliteDataHelper listener = null;

    DowngradeDeleteCallback(SqliteDataHelper listener) {
        this.listener = listener;
    }
    
    @Override
    public final void eliminarDatosLibreriaOk(RespEliminarDatosLibreria r) {
    }

    @Override
    public final void eliminarDatosLibreriaKo(RespEliminarDatosLibreria args) {
    	
    }
}
