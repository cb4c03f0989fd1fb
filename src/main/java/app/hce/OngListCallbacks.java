/*
 * Callbacks through which OngLoader hands its owner lists to cache, loaded pages and errors.
 */
package app.hce;

import java.util.List;

public interface OngListCallbacks {
   void cacheOngs(List<OngData> ongs);

   void showPage(List<OngData> ongs, boolean isLastPage);

   void showSessionError();

   void showError(String message);
}
