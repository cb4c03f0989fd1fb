/*
 * Fetches Ong pages from OngListTask and turns each OngInfo in the reply into OngData for its
 * OngListCallbacks. In normal mode each page of 20 goes straight to showPage. When
 * AppSettings.loadAllOngs is set, it asks for pages of 1000 and calls itself for the next page
 * until the reply says no more data. It collects those pages in ongs, then caches and shows the
 * whole list at once. On failure in that mode it falls back to the stored list before reporting an
 * error.
 */
package app.hce;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OngLoader {
   private final String mode = "A";
   private final int largePageSize = 1000;
   private final int defaultPageSize = 20;
   OngListCallbacks view;
   /**
    * Collects pages only in load-all mode, across the chain of loadPage calls that each reply
    * starts.
    */
   final ArrayList<OngData> ongs = new ArrayList<>();
   public OngListTask service = new OngListTask(new HceBridge());

   public OngLoader(OngListCallbacks callbacks) {
      this.view = callbacks;
   }

   public final void loadPage(final int pageNumber) {
      int pageElements;
      // The size follows the same flag the reply handler checks, so a load-all run asks for 1000
      // elements on every page of the chain.
      if(AppSettings.loadAllOngs) {
         pageElements = 1000;
      } else {
         pageElements = 20;
      }

      PagedRequest request = new PagedRequest();
      request.setLocale(AppPreferences.getInstance().getIdioma());
      request.setElementos(pageElements);
      request.setModo("A");
      request.setPagina(pageNumber);
      this.service.execute(request, new ServiceTask.HceErrorCallback() {
         @Override
         public final void onSessionError() {
            OngLoader.this.view.showSessionError();
         }

         @Override
         public final void onResult(Object response) {
            OngListResponse ongListResponse = (OngListResponse)response;
            List<OngInfo> ongItems = ongListResponse.getOngs();
            ArrayList<OngData> ongDataList = new ArrayList<>();
            // A null list in the reply is treated as empty, so a page with no items still reaches
            // showPage or the collected list.
            Iterator<OngInfo> iterator = ongItems == null ? new ArrayList<OngInfo>().iterator() : ongItems.iterator();

            while(iterator.hasNext()) {
               OngInfo ongItem = iterator.next();
               ongDataList.add(new OngData(ongItem.getIdentificador(), ongItem.getNombreOrganizacion(), ongItem.getAliasOrganizacion()));
            }

            // Only a getMasDatos value equal to "0" marks the last page; any other string counts
            // as more to come.
            boolean isLastPage = ongListResponse.getMasDatos().equals("0");
            if(AppSettings.loadAllOngs) {
               // Keep requesting pages until the last one, then hand over the whole list
               OngLoader.this.ongs.addAll(ongDataList);
               if(!isLastPage) {
                  OngLoader.this.loadPage(pageNumber + 1);
               } else {
                  OngLoader.this.view.cacheOngs(OngLoader.this.ongs);
                  OngLoader.this.view.showPage(OngLoader.this.ongs, isLastPage);
               }
            } else {
               OngLoader.this.view.showPage(ongDataList, isLastPage);
            }

         }

         @Override
         public final void onError(int errorCode, String errorMessage) {
            // In load-all mode, an error at any page of the chain shows the stored list, marked as
            // the last page, when that list is not empty. The pages already gathered in ongs are
            // not used on this path.
            if(AppSettings.loadAllOngs) {
               ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
               List<OngData> cachedOngs = ServiceFactory.getOngs().getOngs();
               if(!cachedOngs.isEmpty()) {
                  OngLoader.this.view.cacheOngs(cachedOngs);
                  OngLoader.this.view.showPage(cachedOngs, true);
                  return;
               }
            }

            OngLoader.this.view.showError(ErrorMessages.getC2cErrorMessage(errorCode));
         }
      });
   }
}
