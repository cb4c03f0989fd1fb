/*
 * View side of the Ong list: OngListPresenter calls it to show first-page or next-page loading,
 * pages of OngData with their page number, an empty state and errors.
 */
package app.hce;

import java.util.List;

public interface OngListScreen {
   void showLoading();

   void showError(String message);

   void showCache(List<OngData> ongs);

   void showOngs(List<OngData> ongs, int pageNumber);

   void showFirstPageLoading();

   void showEmpty();

   void showLoadError(String message);

   void hideLoading();

   void showNextPageLoading();

   void hideNextPageLoading();
}
