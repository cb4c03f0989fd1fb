/*
 * Display contract driven by ContactSearchFilter: result lists, progress and empty or error
 * states, the selection bar and count, selection mode, and limit messages.
 */
package app.hce;

import com.lorlavan.walletmb.modelos.ContactoAgenda;

import java.util.List;

/**
 * Display side of ContactSearchFilter. confirmSelection calls hideProgress then showProgress, and
 * calls changeSelectionMode(false) only when multiple selection mode was on.
 */
public interface SearchView {

    boolean isLimitReached();

    void hideLoading();

    void clearResults();

    void showNoResults();

    void clearSelection();

    void refreshSelection();

    void resetFilters();

    void showSelectedCount(int i);

    void updateCounter(int i, int i2);

    void showFilteredItems(List<Object> list);

    void showContacts(List<ContactoAgenda> list, boolean z);

    void changeSelectionMode(boolean z);

    void notifyDone();

    void hideEmpty();

    void showEmpty();

    void showError();

    void hideSelectionBar();

    void showLimitMessage(int i);

    /**
     * Receives a fresh copy of every contact when confirmSelection resets.
     */
    void showResultList(List<ContactoAgenda> list);

    void showProgress();

    void updateSelectionBar();

    void clearInput();

    void hideProgress();

    void focusSearch();

    /**
     * ContactSearchFilter.selectContact calls this once the selected count reaches
     * AppSettings.currentLevel, after updating the bar and count.
     */
    void showLimitReached();

    void dismissAll();
}
