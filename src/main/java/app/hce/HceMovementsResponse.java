/*
 * Response that adds a list of MovimientoTarjetaHce card movements to BaseResponse and ignores
 * unknown JSON properties.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.MovimientoTarjetaHce;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HceMovementsResponse extends BaseResponse {
	
	private List<MovimientoTarjetaHce> movimientosHCE;

	/**
	 * The accessors spell the name movimientosHce while the field spells HCE. By default Jackson
	 * takes property names from the accessors.
	 */
	public List<MovimientoTarjetaHce> getMovimientosHce() {
		return movimientosHCE;
	}

	public void setMovimientosHce(List<MovimientoTarjetaHce> aMovimientosHce) {
		movimientosHCE = aMovimientosHce;
	}
}
