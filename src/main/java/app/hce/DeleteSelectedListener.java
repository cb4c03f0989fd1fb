package app.hce;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;

/**
 * Removes the operations at the selected positions, stores the remaining
 * frequent operations and refreshes the view.
 */
public final class DeleteSelectedListener implements View.OnClickListener {
    final FrequentesPresenter presenter;

    public DeleteSelectedListener(FrequentesPresenter frequentesPresenter) {
        this.presenter = frequentesPresenter;
    }

    @Override
    public final void onClick(View view) {
        // Highest positions first so earlier removals do not shift later ones
        Collections.sort(this.presenter.selectedPositions);
        Collections.reverse(this.presenter.selectedPositions);
        Iterator it = this.presenter.selectedPositions.iterator();
        while (it.hasNext()) {
            // remove(int) removes by index, not by value; intValue() selects that overload, which
            // is why the descending order matters.
            this.presenter.selectedOperations.remove(((Integer) it.next()).intValue());
        }
        // The shortened list is persisted before the view is refreshed.
        AppPreferences.getInstance().setOperacionesFrecuentes(this.presenter.selectedOperations);
        if (this.presenter.selectedOperations.isEmpty()) {
            this.presenter.view.showNoItems();
        }
        this.presenter.view.hideConfirmation();
        this.presenter.view.exitSelectionMode();
        this.presenter.selectedPositions.clear();
        this.presenter.view.clearAdapterSelection();
    }
}
