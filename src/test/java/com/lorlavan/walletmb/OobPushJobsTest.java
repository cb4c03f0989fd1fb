/*
 * Drives the app end to end for purchases confirmed out of band, for linking those confirmations
 * to a device per card, and for other push kinds. Push tests play the push service: they build a
 * RemoteMessage and pass it to a freshly created MessagingService. Each test then logs in, follows
 * the screens that open through next, and checks both what the screens show and the records the
 * test server's Bank keeps. The app's Realm store and its shown notifications are cleared before
 * every test, so counts such as stored() and shown() start empty. The push builders stamp their
 * expiry from the current clock, so a push stays valid for minutes after it is built.
 */
package com.lorlavan.walletmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlavan.walletmb.firebase.MessagingService;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;



import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.hce.AppPreferences;
import app.hce.IntentFactory;
import app.hce.RealmTransactor;
import app.hce.ServiceFactory;
import bankserver.Bank;

/**
 * Out-of-band purchase confirmation, device linking, and pushes. The push service's part is played
 * here: a RemoteMessage with the data a push carries, handed to the app's MessagingService as the
 * host does. A push stores its OOB purchase in the app's own Realm store;
 * the stand-in (users.json) holds the purchases, cards and device links of the users oriol, paula,
 * quim and rita that these tests use.
 */
public class OobPushJobsTest extends Host {

  /** The app's entity, which MainActivity matches against a stored notification's user id. */
  private static final String ENTITY = "00198";

  // ---- the host's parts ----

  /** A freshly installed app (besides Host's fresh process): no stored notification, none shown. */
  @Before
  public void freshlyInstalledApp() throws Exception {
    // Empties the Realm store so that stored() and the screen reached at login reflect only this
    // test's pushes.
    RealmTransactor.instance.deleteAll();
    // The notifications are cleared too, because shown() reads every notification the manager
    // holds and tests compare whole lists against it.
    notificationManager().cancelAll();
  }

  /** A push as the push service delivers it to the app's service. */
  private static void push(RemoteMessage message) throws InterruptedException {
    // Each push gets a new service instance, built and created through Robolectric so that its
    // creation has run before onMessageReceived is called directly; the test then waits through
    // settle() before it asserts.
    MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
    service.onMessageReceived(message);
    settle();
  }

  private static RemoteMessage data(Map<String, String> data) {
    // Wraps a data map in a message with a fixed sender and no notification part, the shape that
    // data pushes take.
    return new RemoteMessage.Builder("sender@push").setData(data).build();
  }

  private static long inSeconds(long seconds) {
    // Returns epoch seconds offset from now: inSeconds(600) is ten minutes ahead, and
    // inSeconds(-60) is a minute in the past, which the expired-push test uses.
    return System.currentTimeMillis() / 1000L + seconds;
  }

  /** The data of an OOB purchase push for a card, expiring in ten minutes. */
  private static Map<String, String> oobPush(String cardId, String operationId, String merchant, String amount) {
    // Returns a mutable HashMap so a caller can overwrite a field, as
    // expiredAndUnknownPushesAreIgnored does with expirationTime.
    Map<String, String> data = new HashMap<>();
    data.put("type", "OOB");
    // Uses ENTITY as the user id, so that stored() finds the purchase and login matches it.
    data.put("userId", ENTITY);
    data.put("cardId", cardId);
    data.put("operationId", operationId);
    data.put("application", "WALLET");
    data.put("merchantName", merchant);
    // Sends the amount as a decimal string; the screens append a euro sign, so "24.95" shows as
    // "24.95 €".
    data.put("purchaseAmount", amount);
    data.put("purchaseCurrency", "978");
    data.put("expirationTime", String.valueOf(inSeconds(600)));
    return data;
  }

  /** The data of a SELAE operation push. */
  private static Map<String, String> selaePush(String mode, String amount) {
    Map<String, String> data = new HashMap<>();
    data.put("type", "SELAE");
    // The lottery push carries its own user id rather than ENTITY; the tests check only the
    // notification or the screen it reaches, never a stored purchase.
    data.put("userId", "1601");
    data.put("operationId", "SEL-1601");
    data.put("operationMode", mode);
    data.put("concept", "Euromillones");
    // The amount is in hundredths, judging by the assertions: "1250" is shown as "12,50 €" and
    // "500" as "5,00".
    data.put("amount", amount);
    data.put("date", "2026-12-15 20:00:00");
    data.put("detail", "Premio");
    data.put("receiptId", "REC-1601");
    // Expires five minutes ahead, shorter than the ten minutes given to purchase pushes.
    data.put("expirationTime", String.valueOf(inSeconds(300)));
    return data;
  }

  private static NotificationManager notificationManager() {
    return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
  }

  /** Each notification shown: its title and its text. */
  private static List<String> shown() {
    List<String> out = new ArrayList<>();
    // Turns each notification into "title | big text", in the manager's order; a notification
    // without a big-text extra yields "null" after the separator, because string concatenation
    // prints null.
    for (Notification n : shadowOf(notificationManager()).getAllNotifications()) {
      out.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
    }
    return out;
  }

  /** The activity the app starts next, opened (and each one it opens by itself after it). */
  private static Activity next() throws Exception {
    // Fails with "no screen opened" if nextStarted yields nothing within its 5000 wait; otherwise
    // it opens the intent as an activity and waits for it to load.
    Intent intent = nextStarted(5000);
    assertNotNull("no screen opened", intent);
    Activity screen = open(intent);
    settle();
    return screen;
  }

  /**
   * Sets the text directly, which fires the field's text watchers without any key events.
   */
  private static void type(Activity screen, int field, String text) {
    ((EditText) screen.findViewById(field)).setText(text);
  }

  private static String name(Activity screen) {
    // Screens are compared by simple class name against plain strings, with the package dropped.
    return screen.getClass().getSimpleName();
  }

  private static JsonObject oobNotice(String user, String operationId) {
    // Scans the user's notificacionesOob array in the bank record for the entry with this
    // operationId, and returns null when none matches.
    for (JsonElement e : server.getBank().userByLogin(user).getAsJsonArray("notificacionesOob")) {
      if (operationId.equals(Bank.str(e.getAsJsonObject(), "operationId"))) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  /** The OOB purchases the app holds for its entity. */
  private static int stored() {
    // Counts the purchases the app's notification service holds for ENTITY: one while a purchase
    // is deferred, zero once it is answered.
    return ServiceFactory.INSTANCE.getUserNotifications().getUserNotifications(ENTITY).size();
  }

  // ---- a pending purchase from the push to its answer ----

  @Test
  public void homeOpensThePendingPurchaseAndLaterDefersIt() throws Exception {
    // A pending purchase pushed before login makes login land on the purchase history rather than
    // the home screen.
    push(data(oobPush("16011", "OOB-1601D", "Cine Paz", "18.00")));
    Activity history = login("oriol");
    assertEquals("HistorialNotificacionesOobActivity", name(history));
    List<String> texts = texts(history);
    assertTrue(texts.toString(), texts.containsAll(List.of("Cine Paz", "18.00 \u20ac", "Gestionar", "Más tarde")));
    // "Later" closes the history and sets the deferred preference flag without sending an answer
    // to the bank.
    click(history.findViewById(R.id.bt_historial_oob_later));
    assertTrue(history.isFinishing());
    assertTrue(AppPreferences.getInstance().oobDeferred);
    // Deferred, not answered: the purchase stays stored, and the stand-in still waits for it.
    assertEquals(1, stored());
    assertEquals("PENDIENTE", Bank.str(oobNotice("oriol", "OOB-1601D"), "estado"));
  }

  @Test
  public void approvePurchaseWithTheSmsCode() throws Exception {
    push(data(oobPush("16011", "OOB-1601A", "Librería Central", "24.95")));
    Activity history = login("oriol");
    click(history.findViewById(R.id.bt_historial_oob_manage));
    Activity confirm = next();
    assertEquals("ConfirmacionOobActivity", name(confirm));
    assertTrue(texts(confirm).containsAll(List.of("Compra con la tarjeta 7311", "Librería Central", "24.95 \u20ac")));
    // OTP mode (the gateway's USE_OTP_ON_OOB): Continue stays off until a code is typed.
    assertFalse(confirm.findViewById(R.id.bt_confirmacion_oob_continue).isEnabled());
    // A wrong code uses up one of three attempts: the screen reports 2 left and stays open.
    type(confirm, R.id.et_otp_oob_code, "000000");
    click(confirm.findViewById(R.id.bt_confirmacion_oob_continue));
    assertTrue(texts(confirm).containsAll(List.of("Código incorrecto", "Te quedan 2 intentos")));
    // The right code is the last one the bank sent to the user's phone.
    type(confirm, R.id.et_otp_oob_code, server.getBank().lastOtp("+34600001601"));
    click(confirm.findViewById(R.id.bt_confirmacion_oob_continue));
    Activity result = next();
    assertEquals("ResultadoOobOkActivity", name(result));
    assertTrue(texts(result).containsAll(List.of("Compra en Librería Central confirmada", "24.95 \u20ac")));
    assertEquals("AUTORIZADA", Bank.str(oobNotice("oriol", "OOB-1601A"), "estado"));
    // An answered purchase is removed from the app's store, and the bank now marks it AUTORIZADA.
    assertEquals(0, stored());
  }

  @Test
  public void denyPurchase() throws Exception {
    push(data(oobPush("16011", "OOB-1601B", "Viajes Sol", "310.00")));
    Activity history = login("oriol");
    click(history.findViewById(R.id.bt_historial_oob_manage));
    Activity confirm = next();
    // Cancel denies the purchase without asking for a code; the bank marks it DENEGADA and the app
    // drops it.
    click(confirm.findViewById(R.id.bt_confirmacion_oob_cancel));
    Activity result = next();
    assertEquals("ResultadoOobKoActivity", name(result));
    assertTrue(texts(result).toString(), texts(result).contains("Compra en Viajes Sol no confirmada"));
    assertEquals("DENEGADA", Bank.str(oobNotice("oriol", "OOB-1601B"), "estado"));
    assertEquals(0, stored());
  }

  @Test
  public void codeWrongUntilNoAttemptsLeftEndsOnKo() throws Exception {
    push(data(oobPush("16011", "OOB-1601C", "Tienda Online", "59.90")));
    Activity history = login("oriol");
    click(history.findViewById(R.id.bt_historial_oob_manage));
    Activity confirm = next();
    type(confirm, R.id.et_otp_oob_code, "000000");
    // The same wrong code is submitted three times: after the second the screen shows 1 attempt
    // left, and after the third none remain.
    click(confirm.findViewById(R.id.bt_confirmacion_oob_continue));
    click(confirm.findViewById(R.id.bt_confirmacion_oob_continue));
    assertTrue(texts(confirm).contains("Te quedan 1 intentos"));
    click(confirm.findViewById(R.id.bt_confirmacion_oob_continue));
    assertTrue(texts(confirm).contains("Has agotado los intentos"));
    // Null from nextStarted shows that running out of attempts opens no result screen, and the
    // purchase stays PENDIENTE at the bank.
    assertTrue(nextStarted(1000) == null);
    assertEquals("PENDIENTE", Bank.str(oobNotice("oriol", "OOB-1601C"), "estado"));
  }

  // ---- OOB per card and device linking ----

  /** The OOB settings screen as the settings tab's OOB row opens it. */
  private static Activity oobSettings() throws Exception {
    // Opens the settings screen straight from the intent factory rather than tapping through the
    // settings tab.
    Activity settings = open(IntentFactory.ajustesOobIntent(RuntimeEnvironment.getApplication()));
    settle();
    return settings;
  }

  /** Taps the OOB button of the first card in the settings list. */
  private static void tapFirstCard(Activity settings) throws InterruptedException {
    RecyclerView cards = settings.findViewById(R.id.lista_tarjetas);
    // getChildAt(0) is the first row currently laid out, so the list must hold at least one row by
    // this point or the lookup fails.
    click(cards.getChildAt(0).findViewById(R.id.bt_ajustes_tarjeta_oob));
  }

  @Test
  public void cardsOfAUserLinkedElsewhereLeadToLinking() throws Exception {
    // This user's bank record is linked to another device, so the settings screen names that
    // device and lists two cards.
    login("oriol");
    Activity settings = oobSettings();
    assertTrue(texts(settings).toString(), texts(settings).containsAll(List.of(
        "Las notificaciones de compra están vinculadas a otro dispositivo", "Xiaomi Redmi Note 9", "Android 11",
        "Tarjeta Viaje", "**** **** **** 7311", "Activa")));
    assertEquals(2, ((RecyclerView) settings.findViewById(R.id.lista_tarjetas)).getAdapter().getItemCount());
    // On a device that is not linked, tapping a card leads to the linking confirmation and does
    // not toggle the card: the first card's oob flag at the bank stays true.
    tapFirstCard(settings);
    Activity linking = next();
    assertEquals("ConfirmacionVinculacionActivity", name(linking));
    assertTrue(texts(linking).toString(), texts(linking).containsAll(List.of("Modelo: Xiaomi Redmi Note 9", "Sistema: Android 11")));
    assertTrue(Bank.bool(server.getBank().userByLogin("oriol").getAsJsonArray("tarjetas").get(0).getAsJsonObject(), "oob"));
  }

  @Test
  public void unlinkedUserGoesStraightToLinking() throws Exception {
    // With no link at all, the settings screen opens the linking confirmation by itself, without
    // any tap.
    login("paula");
    oobSettings();
    Activity linking = next();
    assertEquals("ConfirmacionVinculacionActivity", name(linking));
  }

  @Test
  public void onThisLinkedDeviceTappingACardTurnsItsOobOff() throws Exception {
    login("rita");
    // A link made earlier from this device: the terminal the app registered on starting.
    synchronized (server.getBank()) {
      JsonObject user = server.getBank().userByLogin("rita");
      JsonElement device = user.getAsJsonArray("dispositivos").get(0);
      // deepCopy keeps the link a separate JSON object from the device entry, so a later change to
      // one does not alter the other.
      user.add("vinculacion", device.deepCopy());
    }
    Activity settings = oobSettings();
    assertTrue(texts(settings).toString(), texts(settings).contains("Las notificaciones de compra están vinculadas a este dispositivo"));
    // On the linked device a tap turns the card's OOB off at once, shows a message on the same
    // screen and opens no new screen.
    tapFirstCard(settings);
    assertTrue(texts(settings).toString(), texts(settings).contains("Notificaciones de compra desactivadas para la tarjeta"));
    assertFalse(Bank.bool(server.getBank().userByLogin("rita").getAsJsonArray("tarjetas").get(0).getAsJsonObject(), "oob"));
  }

  @Test
  public void linkThisDeviceWithTheSmsCode() throws Exception {
    login("quim");
    tapFirstCard(oobSettings());
    Activity confirm = next();
    assertEquals("ConfirmacionVinculacionActivity", name(confirm));
    // Linking goes through a confirmation, then an SMS code screen allowing three attempts, then
    // the OK result.
    click(confirm.findViewById(R.id.bt_confirmacion_vinculacion_continue));
    Activity otp = next();
    assertEquals("OtpVinculacionActivity", name(otp));
    type(otp, R.id.edittext_otp_vinculacion, "000000");
    click(otp.findViewById(R.id.btn_otp_vinculacion_continuar));
    assertTrue(texts(otp).toString(), texts(otp).containsAll(List.of("Código incorrecto", "Te quedan 2 intentos")));
    type(otp, R.id.edittext_otp_vinculacion, server.getBank().lastOtp("+34600001603"));
    click(otp.findViewById(R.id.btn_otp_vinculacion_continuar));
    Activity result = next();
    assertEquals("ResultadoVinculacionOkActivity", name(result));
    // After linking, the link's installation id must equal the one in the user's second device
    // entry.
    JsonObject user = server.getBank().userByLogin("quim");
    assertEquals(Bank.str(user.getAsJsonArray("dispositivos").get(1).getAsJsonObject(), "idInstalacion"),
        Bank.str(user.getAsJsonObject("vinculacion"), "idInstalacion"));
  }

  // ---- pushes ----

  @Test
  public void plainPushIsShownWithItsTitleAndBody() throws Exception {
    // A message with a notification part and no data is shown as it came, with its title and body.
    push(new RemoteMessage.Builder("sender@push").setNotification("Aviso", "Tu tarjeta está lista").build());
    assertEquals(List.of("Aviso | Tu tarjeta está lista"), shown());
  }

  @Test
  public void selaePrizePushWithNoQrScreenOpenIsNotifiedWithItsAmount() throws Exception {
    // With no lottery QR screen open, a prize push in mode G2C becomes a notification, and the
    // amount 1250 reads as 12,50 €.
    push(data(selaePush("G2C", "1250")));
    assertEquals(List.of("Premio recibido | Has recibido un premio de 12,50 \u20ac"), shown());
  }

  /** The SELAE QR screen, open as the lottery tab opens it, after logging in. */
  private static Activity selaeQrScreen() throws Exception {
    // Logs in first, then opens the QR screen directly from its intent.
    login("oriol");
    Activity qr = open(IntentFactory.operacionQrSelaeIntent(RuntimeEnvironment.getApplication()));
    settle();
    return qr;
  }

  @Test
  public void selaePaymentPushReachesTheOpenQrScreen() throws Exception {
    selaeQrScreen();
    // With the QR screen open, a C2G push opens the confirmation screen instead of posting a
    // notification.
    push(data(selaePush("C2G", "500")));
    Activity confirm = next();
    assertEquals("ConfirmacionOperacionSelaeActivity", name(confirm));
    assertTrue(texts(confirm).toString(), texts(confirm).containsAll(List.of("Euromillones", "5,00")));
    assertTrue(shown().isEmpty());
  }

  @Test
  public void selaeErrorPushReachesTheOpenQrScreen() throws Exception {
    Activity qr = selaeQrScreen();
    Map<String, String> data = new HashMap<>();
    data.put("type", "SELAE");
    data.put("userId", "1601");
    data.put("operationId", "SEL-1601");
    data.put("operationMode", "G2C");
    // Error fields take the place of the amount fields; this push ends the wait on the collect KO
    // screen and finishes the QR screen.
    data.put("error", "1750");
    data.put("errorDescription", "La apuesta no está pendiente");
    push(data(data));
    assertEquals("ResultadoOperacionSelaeCobrarKoActivity", name(next()));
    assertTrue(qr.isFinishing());
    assertTrue(shown().isEmpty());
  }

  @Test
  public void hceSdkPushIsHandedToTheSdkAndStopsAtItsHiddenKeys() throws Exception {
    List<Throwable> failures = new CopyOnWriteArrayList<>();
    Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
    // Swaps the default uncaught-exception handler so that a failure on a background thread is
    // recorded instead of ending the run; the finally block restores the previous handler even if
    // push throws.
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failures.add(e));
    try {
      Map<String, String> data = new HashMap<>();
      // The "app" key set to HCE sends the push along a path other than the type-based handling; M
      // and F are its only other keys.
      data.put("app", "HCE");
      data.put("M", "MSG-1");
      data.put("F", "2026-12-16 10:00:00");
      push(data(data));
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(before);
    }
    // HceManager hands the message to the SDK's push thread, which reads it by the SDK's hidden
    // push keys and ends there.
    boolean stopped = false;
    for (Throwable failure : failures) {
      StackTraceElement[] at = failure.getStackTrace();
      // The test passes if any recorded failure was thrown in a class whose name ends in
      // .PushHandler, called from handlePushMessage; the length check guards the second frame's
      // index.
      stopped |= at.length > 1 && at[0].getClassName().endsWith(".PushHandler")
          && at[1].getMethodName().equals("handlePushMessage");
    }
    assertTrue(failures.toString(), stopped);
    assertTrue(shown().isEmpty());
  }

  @Test
  public void oobPurchasePushIsStoredNotifiedAndLeadsToFingerprintLogin() throws Exception {
    push(data(oobPush("16011", "OOB-T71A", "Librería Central", "24.95")));
    assertEquals(List.of("Confirma tu compra | Compra en Librería Central de 24.95 \u20ac"), shown());
    push(data(oobPush("16011", "OOB-T71B", "Viajes Sol", "310.00")));
    // A second pending purchase replaces the first notification with a single summary that counts
    // 2, so shown() still holds one entry while both purchases are stored.
    assertEquals(List.of("Confirma tu compra | Tienes 2 compras por confirmar"), shown());
    assertEquals(2, stored());
    Notification shown = shadowOf(notificationManager()).getAllNotifications().get(0);
    // The notification's tap intent targets the fingerprint login screen.
    Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals("com.lorlavan.walletmb.vistas.login.huella.LoginConHuellaActivity", tap.getComponent().getClassName());
  }

  @Test
  public void expiredAndUnknownPushesAreIgnored() throws Exception {
    Map<String, String> expired = oobPush("16011", "OOB-T71X", "Librería Central", "24.95");
    // Sets the expiry to one minute in the past.
    expired.put("expirationTime", String.valueOf(inSeconds(-60)));
    push(data(expired));
    Map<String, String> unknown = new HashMap<>();
    unknown.put("type", "OTRO");
    unknown.put("userId", ENTITY);
    // An unknown type: neither this push nor the expired one is stored or notified.
    push(data(unknown));
    assertTrue(shown().isEmpty());
    assertEquals(0, stored());
  }
}
