/*
 * Display contract FrequentesPresenter and its click listeners drive: loading, messages and
 * two-button dialogs, the operation list or its empty state, and selection mode with its count,
 * confirmation bar and adapter selection.
 */
package app.hce;

import android.view.View;

import com.lorlavan.walletmb.modelos.OperacionFrecuente;

import java.util.List;

/**
 * Display side of FrequentesPresenter. When the list empties, DeleteSelectedListener calls
 * showNoItems before hideConfirmation.
 */
public interface FrequentesView {

    void hideLoading();

    void exitSelectionMode();

    void deselectVisibleRows();

    void showSelectionCount(int count);

    void showMessage(String message, View.OnClickListener listener);

    void showDialog(String str, String str2, String str3, View.OnClickListener onClickListener, View.OnClickListener onClickListener2);

    void showItems(List<OperacionFrecuente> list);

    void clearAdapterSelection();

    void hideConfirmation();

    void showNoItems();

    void hideNoItems();

    void showLoading();
}
