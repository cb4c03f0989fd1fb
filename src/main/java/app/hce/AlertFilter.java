/*
 * Turns candidate alert definitions into display-ready tuples. It first drops alerts whose device
 * or account conditions are not met, then discards the type and resolves the three string resource
 * ids to text. Each input Tuple6 holds a type, a key, an Intent and three resource ids. Each
 * output Tuple5 keeps the key and the Intent and replaces the ids with strings, the form that
 * AlertPresenter and AlertAdapter consume. MENSAJE alerts have no case in the switch and always
 * pass through.
 */
package app.hce;

import android.content.Intent;

import com.lorlavan.walletmb.App;

import java.util.ArrayList;
import java.util.List;

public final class AlertFilter {
public static ArrayList<Tuple5<String, Intent, String, String, String>> filterAlerts(List<Tuple6<AlertType, String, Intent, Integer, Integer, Integer>> alerts) {
      // Filtering works on a copy, so the loop can iterate the input while removing from the copy;
      // remove(Object) drops the first equal element.
      ArrayList<Tuple6<AlertType, String, Intent, Integer, Integer, Integer>> visibleAlerts = new ArrayList<>(alerts);

      for (Tuple6<AlertType, String, Intent, Integer, Integer, Integer> alert : alerts) {
         switch (alert.first) {
            case HUELLA:
               // The fingerprint alert is hidden if fingerprint is already enabled, if fingerprint
               // is not available, if first-time activation is set, or if the HCE library is
               // disabled.
               if ((AppPreferences.getInstance().isFingerprintEnabled() || !FingerprintSupport.isFingerprintAvailable(App.getApplicationInstance().getApplicationContext())) || AppPreferences.getInstance().isFirstTimeFingerprintActivated() || !AppPreferences.getInstance().isHceLibraryEnabled()) visibleAlerts.remove(alert);
               break;
            case REINICIARPAGOMOVIL:
               // The restart alert is kept only when the app was reinstalled, NFC is available,
               // hceUnderCard is set, HCE is not active and first-time HCE activation is not set.
               if ((!HceCardManager.isAppReinstalled() || !HceCardManager.isNfcAvailable() || !AppPreferences.getInstance().hceUnderCard || AppPreferences.getInstance().isHceActive()) || AppPreferences.getInstance().isFirstTimeHceActivated()) visibleAlerts.remove(alert);
               break;
            case C2ER:
               boolean alertVisible = false;
               // The alert is kept only when Bizum is active, c2eREnabled is set, and the
               // character at index 2 of the first stored token is "3"; for example, "xx3yz"
               // passes.
               if (BizumEligibility.isBizumActive()) {
                  String token = AppPreferences.getInstance().tokens.get(0);
                  alertVisible = AppSettings.c2eREnabled && token.substring(2, 3).equals("3");
               }
               if (!alertVisible) visibleAlerts.remove(alert);
               break;
         }
      }

      // Two passes: the first drops the type field, and the second resolves the resource ids
      // through PhoneNumbers.getStringResource.
      return AlertFilter.toLabeledItems(AlertFilter.toAlertItems(visibleAlerts));
   }

   private static ArrayList<Tuple5<String, Intent, Integer, Integer, Integer>> toAlertItems(List<Tuple6<AlertType, String, Intent, Integer, Integer, Integer>> list) {
      ArrayList<Tuple5<String, Intent, Integer, Integer, Integer>> buttons = new ArrayList<>();

      for(Tuple6<AlertType, String, Intent, Integer, Integer, Integer> item : list) {
         buttons.add(new Tuple5<>(item.second, item.third, item.fourth, item.fifth, item.sixth));
      }

      return buttons;
   }

   private static ArrayList<Tuple5<String, Intent, String, String, String>> toLabeledItems(List<Tuple5<String, Intent, Integer, Integer, Integer>> list) {
      ArrayList<Tuple5<String, Intent, String, String, String>> buttons = new ArrayList<>();

      for(Tuple5<String, Intent, Integer, Integer, Integer> item : list) {
         buttons.add(new Tuple5<>(item.first, item.second, PhoneNumbers.getStringResource(item.third), PhoneNumbers.getStringResource(item.fourth), PhoneNumbers.getStringResource(item.fifth)));
      }

      return buttons;
   }

   public enum AlertType {
      C2ER,
      HUELLA,
      REINICIARPAGOMOVIL,
      MENSAJE
   }
}
