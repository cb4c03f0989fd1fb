/*
 * Click handler that ends selection on the FrequentesPresenter it holds: the view leaves selection
 * mode, the shared positions are cleared and the confirmation hides.
 */
package app.hce;

import android.view.View;

/**
 * Discards the selected positions and refreshes the view.
 */
public final class CancelSelectionListener implements View.OnClickListener {
    final FrequentesPresenter presenter;

    public CancelSelectionListener(FrequentesPresenter frequentesPresenter) {
        this.presenter = frequentesPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.view.exitSelectionMode();
        // Only the indices are dropped; selectedOperations stays untouched.
        this.presenter.selectedPositions.clear();
        this.presenter.view.hideConfirmation();
    }
}
