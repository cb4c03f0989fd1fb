package app.hce;

import android.view.View;

import com.lorlavan.walletmb.modelos.OperacionFrecuente;

import java.util.List;

/**
 * Display side of FrequentesPresenter. When the list empties, DeleteSelectedListener calls
 * showNoItems before notifyDataChanged.
 */
public interface FrequentesView {

    void showLoading();

    void refreshList();

    void clearItems();

    void removeItemAt(int position);

    void showMessage(String message, View.OnClickListener listener);

    void showDialog(String str, String str2, String str3, View.OnClickListener onClickListener, View.OnClickListener onClickListener2);

    void showItems(List<OperacionFrecuente> list);

    void hideLoading();

    void notifyDataChanged();

    void showNoItems();

    void showError();

    void hideError();
}
