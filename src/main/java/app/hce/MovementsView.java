/*
 * Screen operations driven by the movements presenter: showing results, errors and the empty
 * state, and toggling a progress indicator.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.MovimientoTarjetaHce;

import java.util.List;

/**
 * HCE
 */

public interface MovementsView
{
    void showMovements(List<MovimientoTarjetaHce> movements);

    void showError(String message);

    void showSessionError();

    void showEmpty();

    void showProgress();

    void hideProgress();
}
