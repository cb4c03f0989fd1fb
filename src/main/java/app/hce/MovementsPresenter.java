/*
 * Connects a MovementsView to a MovementsLoader. loadMovements shows progress and starts the load,
 * and each callback outcome hides progress before passing the result on. The exception is onEmpty,
 * which only shows the empty state.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.MovimientoTarjetaHce;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * HCE
 */
public final class MovementsPresenter implements MovementsCallback
{
    private MovementsView view;
    public MovementsLoader loader;

    public MovementsPresenter(MovementsView view)
    {
        this.view = view;
        loader = new MovementsLoader(this);
    }

    public void loadMovements(Date fromDate, Date toDate)
    {
        view.showProgress();
        loader.loadMovements(fromDate, toDate);
    }

    @Override
    public void onMovements(List<MovimientoTarjetaHce> movements) {
        view.hideProgress();
        if(AppSettings.reverseMovements)
            Collections.reverse(movements);
        // Set only on success, never on error, session error or empty.
        AppPreferences.getInstance().movementsLoaded = true;
        view.showMovements(movements);
    }

    @Override
    public void onError(String message) {
        view.hideProgress();
        view.showError(message);
    }

    @Override
    public void onSessionError() {
        view.hideProgress();
        view.showSessionError();
    }

    @Override
    public void onEmpty() {
        view.showEmpty();
    }
}
