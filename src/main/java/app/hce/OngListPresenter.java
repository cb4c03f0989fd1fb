/*
 * Drives a paged list of OngData between an OngListScreen and an OngLoader. loadMore either serves
 * a stored list younger than a day or asks the loader for the current page, and the loader answers
 * through the OngListCallbacks methods here. pageNumber starts at 1 and grows by one for each
 * shown page. Once a page reports itself last, loadMore does nothing more. The held list ongs is
 * what filter searches.
 */
package app.hce;

import java.util.ArrayList;
import java.util.List;

public final class OngListPresenter implements OngListCallbacks {
   public OngLoader loader;
   public OngListScreen screen;
   private int pageNumber = 1;
   public List<OngData> ongs;
   private boolean lastPage = false;
   public List<OngData> filteredOngs;

   public OngListPresenter(OngListScreen screen) {
      this.ongs = new ArrayList<>();
      this.filteredOngs = new ArrayList<>();
      this.screen = screen;
      this.loader = new OngLoader(this);
   }

   public final void loadMore() {
      if(!this.lastPage) {
         // Reuse the stored list if it was refreshed less than a day ago
         if(AppSettings.loadAllOngs && Math.abs(System.currentTimeMillis() / 1000L - AppPreferences.getInstance().getLastOngUpdateDate()) < DateFormats.DurationUnit.DAY.seconds) {
            ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
            List<OngData> cachedOngs = ServiceFactory.getOngs().getOngs();
            this.cacheOngs(cachedOngs);
            this.showPage(cachedOngs, true);
         } else {
            // Page 1 gets the full-screen loader and later pages the smaller next-page one.
            // showPage, showError and showSessionError all hide both through resetScreen.
            if(this.pageNumber == 1) {
               this.screen.showFirstPageLoading();
            } else {
               this.screen.showNextPageLoading();
            }

            this.loader.loadPage(this.pageNumber);
         }

      }
   }

   private void resetScreen() {
      this.screen.hideLoading();
      this.screen.hideNextPageLoading();
   }

   /**
    * Appends to filteredOngs every held entry whose trimmed, lower-cased name, id or alias
    * contains query. Only the entries are lowered, so query must already be lower case to match.
    */
   public final void filter(String query) {
      for (OngData ong : this.ongs) {
         if (!ong.name.trim().toLowerCase().contains(query) && !ong.id.trim().toLowerCase().contains(query)
                 && !ong.alias.trim().toLowerCase().contains(query)) {
            continue;
         }
         this.filteredOngs.add(ong);
      }
   }

   @Override
   public final void cacheOngs(List<OngData> ongs) {
      // Stores only when nothing is held yet or the incoming list is larger. Then it replaces the held list,
      // persists the incoming list and stamps the time that loadMore checks.
      if(this.ongs.isEmpty() || this.ongs.size() < ongs.size()) {
         this.ongs.clear();
         this.ongs.addAll(ongs);
         ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
         ServiceFactory.saveOngs().saveOngs(ongs);
         AppPreferences.getInstance().updateLastOngUpdateDate();
      }
   }

   @Override
   public final void showPage(List<OngData> ongs, boolean isLastPage) {
      this.resetScreen();
      this.screen.showOngs(ongs, this.pageNumber);
      // Incremented after the screen gets the number, so showOngs sees 1 for the first page. The
      // cached path in loadMore goes through here too and advances it.
      ++this.pageNumber;
      this.lastPage = isLastPage;
   }

   @Override
   public final void showError(String message) {
      this.resetScreen();
      this.screen.showError(message);
   }

   @Override
   public final void showSessionError() {
      this.resetScreen();
      this.screen.showEmpty();
   }
}
