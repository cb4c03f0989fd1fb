/*
 * Receives the outcome of a movements load: a list, an error message, a session error, or nothing
 * to show.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.MovimientoTarjetaHce;

import java.util.List;

/**
 * HCE
 */

public interface MovementsCallback
{

    void onMovements(List<MovimientoTarjetaHce> movements);

    void onError(String message);

    void onSessionError();

    void onEmpty();
}
