/*
 * Drives QR cash withdrawal at a cash machine and lottery payments through the app's screens
 * against the test server's Bank. Helpers play two outside parts: scan answers the camera request
 * a reader screen made, using ZXing's result extras, and push hands a data map to a newly created
 * MessagingService. The main looper is idled after each so that work posted in response runs.
 * Tests reach screens by logging in and tapping tabs, follow each opened activity with next, and
 * decode the QR a screen draws with ZXing's QRCodeReader. They then check the records the bank
 * keeps for the user's withdrawals and bets.
 */
package com.lorlavan.walletmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorlavan.walletmb.firebase.MessagingService;
import com.lorlavan.walletmb.vistas.main.MainActivity;
import com.lorlavan.walletmb.vistas.retiradaQR.generarQR.GenerarQRActivity;
import com.lorlavan.walletmb.vistas.retiradaQR.identificacionUsuario.IdentificacionUsuarioQRActivity;
import com.lorlavan.walletmb.vistas.retiradaQR.importeOperacion.ImporteOperacionQRActivity;
import com.lorlavan.walletmb.vistas.retiradaQR.leerQR.LeerQRActivity;
import com.lorlavan.walletmb.vistas.retiradaQR.leerQR.resultado.ResultadoKOLeerQR;
import com.lorlavan.walletmb.vistas.retiradaQR.leerQR.resultado.ResultadoOKLeerQR;
import com.lorlavan.walletmb.vistas.selae.confirmacion.ConfirmacionOperacionSelaeActivity;
import com.lorlavan.walletmb.vistas.selae.operacionQR.OperacionQRSelaeActivity;
import com.lorlavan.walletmb.vistas.selae.otp.OtpPagoSelaeActivity;
import com.lorlavan.walletmb.vistas.selae.resultado.ResultadoOperacionSelaeCobrarKoActivity;
import com.lorlavan.walletmb.vistas.selae.resultado.ResultadoOperacionSelaeCobrarOkActivity;
import com.lorlavan.walletmb.vistas.selae.resultado.ResultadoOperacionSelaePagarKoActivity;
import com.lorlavan.walletmb.vistas.selae.resultado.ResultadoOperacionSelaePagarOkActivity;
import com.lorlavan.walletmb.vistas.selae.resultado.ResultadoOperacionSelaeRechazarKoActivity;
import com.lorlavan.walletmb.vistas.selae.resultado.ResultadoOperacionSelaeRechazarOkActivity;
import com.rsi.ruralviawallet2.R;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.hce.AppConstants;
import app.hce.LotteryRepository;
import app.hce.PushFlags;
import bankserver.Bank;

/**
 * QR cash withdrawal at an ATM and SELAE lottery payments. The camera's part
 * (the scan result as ZXing returns it) and the push service's part (a RemoteMessage handed to the
 * app's MessagingService) are played here; the rest runs through the app's screens to the stand-in.
 */
public class QrSelaeJobsTest extends Host {

  // ---- the host's parts ----

  /** The scan result as ZXing's capture screen returns it to the activity that asked for it. */
  private static void scan(Activity reader, String contents) {
    // Takes the camera request the reader started for a result and checks that the application saw
    // the same intent started; reading it there also removes it from the application's queue of
    // started activities.
    Intent asked = shadowOf(reader).getNextStartedActivityForResult().intent;
    assertEquals(asked, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    Intent result = new Intent();
    // Null contents give an empty result with RESULT_CANCELED, as when the scanner is left without
    // reading; otherwise the two extras carry the text and the QR_CODE format.
    if (contents != null) {
      result.putExtra("SCAN_RESULT", contents);
      result.putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
    }
    shadowOf(reader).receiveResult(asked, contents != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
    // Idling the main looper runs whatever the reader posted when it received the result.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A push as the push service hands it to the app's MessagingService. */
  private static void push(Map<String, String> data) {
    MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
    // The message carries only data, with a fixed sender.
    service.onMessageReceived(new RemoteMessage.Builder("sender@push").setData(data).build());
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Map<String, String> selaePush(String mode, String operationId, String amount) {
    Map<String, String> data = new HashMap<>();
    data.put("type", "SELAE");
    data.put("userId", "5201");
    data.put("operationId", operationId);
    data.put("operationMode", mode);
    data.put("concept", "Euromillones");
    data.put("amount", amount);
    // The date here carries milliseconds after the seconds.
    data.put("date", "2026-12-15 20:00:00:000");
    data.put("detail", "Loterías");
    data.put("receiptId", "REC-" + operationId);
    // expirationTime is epoch seconds, five minutes ahead of now.
    data.put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000L + 300));
    return data;
  }

  /**
   * An error push has no amount, concept, receipt or expiry; the error code and its description
   * take their place.
   */
  private static Map<String, String> selaeErrorPush(String mode, String operationId) {
    Map<String, String> data = new HashMap<>();
    data.put("type", "SELAE");
    data.put("userId", "5201");
    data.put("operationId", operationId);
    data.put("operationMode", mode);
    data.put("error", "1750");
    data.put("errorDescription", "Operación no realizada");
    return data;
  }

  // ---- helpers ----

  /** The screen that the app opens next from this one, once it has loaded. */
  private static Activity next(Activity from) throws Exception {
    Intent intent = nextStarted(5000);
    // The failure message names the screen the flow came from and lists its texts, so a flow that
    // stalls shows where it stopped.
    assertNotNull("no screen opened from " + from.getClass().getSimpleName() + " " + texts(from), intent);
    Activity opened = open(intent);
    settle();
    return opened;
  }

  /** A tap whose answer is on the screen at once, or a screen the app opens (see next). */
  private static void tap(View view) {
    // performClick runs the listener synchronously, and idling the main looper then runs anything
    // it posted.
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The text of the QR code that the image view shows. */
  private static String qrText(Activity activity, int id) throws Exception {
    // The image view must hold a BitmapDrawable, or the cast throws.
    Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int[] pixels = new int[w * h];
    // Copies the bitmap into a w*h array of ARGB ints, row by row with stride w; a 300 by 300 code
    // gives 90000 ints, which ZXing's luminance source reads.
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    // HybridBinarizer turns the luminance into black and white before the reader decodes it;
    // decode throws when it finds no code, which fails the test.
    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
  }

  /** The countdown a QR screen shows, in seconds. */
  private static int secondsLeft(Activity shown) {
    // The countdown text must be a bare integer, or parseInt throws.
    return Integer.parseInt(((TextView) shown.findViewById(R.id.tv_countDownTimer)).getText().toString());
  }

  private static JsonObject user(String login) {
    return server.getBank().userByLogin(login);
  }

  /** The user's withdrawal with this uid, as the stand-in recorded it. */
  private static JsonObject withdrawal(String login, String uid) {
    // Searches the user's retiradasQR array for the uid; null means the bank recorded no
    // withdrawal, which the refused-withdrawal test asserts.
    for (JsonElement e : Bank.arr(user(login), "retiradasQR")) {
      if (uid.equals(Bank.str(e.getAsJsonObject(), "uid"))) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  private static JsonObject bet(String login, String operationId) {
    for (JsonElement e : Bank.arr(Bank.obj(user(login), "selae"), "apuestas")) {
      // Bets are matched on the key operationID, with ID in capitals, unlike the push's
      // operationId key.
      if (operationId.equals(Bank.str(e.getAsJsonObject(), "operationID"))) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  /** The QR operations menu, opened from the Operar tab's QR entry once the user data came in. */
  private static Activity qrMenu(String login) throws Exception {
    Activity home = login(login, "1234");
    // The start leaves the home blank for users of both Bizum and cards: the user goes to it by the tabs.
    tap(home.findViewById(R.id.navigation_ajustes));
    tap(home.findViewById(R.id.navigation_operar));
    // The QR entry must be shown after the tab switch; if it is not, the assertion message lists
    // the home screen's texts.
    View entry = home.findViewById(R.id.ly_qr);
    assertTrue(texts(home).toString(), entry.isShown());
    tap(entry);
    return next(home);
  }

  /** The amount screen after the menu's "generate" (mode 2) or "read" (mode 3) entry. */
  private static Activity amountScreen(String login, int entry) throws Exception {
    Activity menu = qrMenu(login);
    // The entry id chooses between generating and reading; both lead to the same amount screen
    // class.
    tap(menu.findViewById(entry));
    Activity amount = next(menu);
    assertTrue(amount instanceof ImporteOperacionQRActivity);
    return amount;
  }

  @Test
  public void identifyAtAtmShowsTheUserQrWithItsCountdown() throws Exception {
    Activity menu = qrMenu("nuria");
    tap(menu.findViewById(R.id.ly_identificacion_usuario));
    Activity shown = next(menu);
    assertTrue(shown instanceof IdentificacionUsuarioQRActivity);

    // The QR text is JSON; its uid is the key of the withdrawal that the bank recorded as
    // IDENTIFICADO with origin 1.
    JsonObject qr = JsonParser.parseString(qrText(shown, R.id.iv_qr)).getAsJsonObject();
    assertEquals("Nuria", Bank.str(qr, "name"));
    assertEquals("Serra Pons", Bank.str(qr, "lastName"));
    JsonObject sent = withdrawal("nuria", Bank.str(qr, "uid"));
    assertEquals("IDENTIFICADO", Bank.str(sent, "estado"));
    assertEquals(1, Bank.num(sent, "origin", 0).intValue());
    // The countdown starts from 120 seconds, so once the screen has settled it must show more than
    // 110.
    assertTrue(secondsLeft(shown) > 110 && secondsLeft(shown) <= 120);

    // When the time is up the QR goes, the expiry notice shows, and the screen closes.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
    assertEquals(View.GONE, shown.findViewById(R.id.iv_qr).getVisibility());
    assertEquals(View.VISIBLE, shown.findViewById(R.id.ln_timeInfo).getVisibility());
    // Two more seconds after the expiry, the screen finishes itself.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(shown.isFinishing());
  }

  @Test
  public void withdrawByShowingAGeneratedQr() throws Exception {
    Activity amount = amountScreen("nuria", R.id.ly_generar_qr);
    // Types 50 and ticks the receipt box: the QR carries the amount times 100, which is 5000,
    // while the bank records 50 and receipt true.
    type(amount, R.id.edittext_importe_qr, "50");
    tap(amount.findViewById(R.id.checkbox_recibo));
    tap(amount.findViewById(R.id.boton_importe_qr_continuar));
    Activity shown = next(amount);
    assertTrue(shown instanceof GenerarQRActivity);
    assertTrue(secondsLeft(shown) > 110);

    JsonObject qr = JsonParser.parseString(qrText(shown, R.id.iv_qr)).getAsJsonObject();
    assertEquals(5000, Bank.num(qr, "amount", 0).intValue());
    assertEquals("EUR", Bank.str(qr, "currency"));
    assertEquals("Cuenta cajero", Bank.str(qr, "nameAccount"));
    JsonObject done = withdrawal("nuria", Bank.str(qr, "uid"));
    assertEquals("REALIZADA", Bank.str(done, "estado"));
    // origin is 2 for a generated QR, 1 for identification and 3 for a scanned cash-machine code,
    // as the three tests assert.
    assertEquals(2, Bank.num(done, "origin", 0).intValue());
    assertEquals(50, Bank.num(done, "amount", 0).intValue());
    assertEquals("1", Bank.str(done, "idAccount"));
    assertTrue(Bank.bool(done, "receipt"));
  }

  @Test
  public void amountMustBeInRangeAndAMultipleOfTen() throws Exception {
    Activity amount = amountScreen("nuria", R.id.ly_generar_qr);
    View next = amount.findViewById(R.id.boton_importe_qr_continuar);
    // Each rejected value breaks a different rule: 55 is not a multiple of ten, 5 is below 10,
    // 1010 is above 1000, and 10000000000 is above 1000 and past int range.
    for (String wrong : new String[] {"55", "5", "1010", "10000000000"}) {
      type(amount, R.id.edittext_importe_qr, wrong);
      assertFalse(wrong, next.isEnabled());
      assertTrue(wrong, texts(amount).contains("El importe debe estar entre 10 y 1000"));
    }
    type(amount, R.id.edittext_importe_qr, "40");
    assertTrue(next.isEnabled());
    assertFalse(texts(amount).contains("El importe debe estar entre 10 y 1000"));
    // An empty field disables Continue; the range message is not checked for this case.
    type(amount, R.id.edittext_importe_qr, "");
    assertFalse(next.isEnabled());
  }

  @Test
  public void withdrawByScanningTheAtmQr() throws Exception {
    Activity amount = amountScreen("nuria", R.id.ly_leer_qr);
    type(amount, R.id.edittext_importe_qr, "20");
    tap(amount.findViewById(R.id.boton_importe_qr_continuar));
    Activity reader = next(amount);
    assertTrue(reader instanceof LeerQRActivity);

    // The scanned text is JSON with qrUid, branch and terminal, and the withdrawal is recorded
    // with qrUid as its uid.
    scan(reader, "{\"qrUid\":\"ATM-54-OK\",\"branch\":\"0042\",\"terminal\":\"T7\"}");
    Activity ok = next(reader);
    assertTrue(ok instanceof ResultadoOKLeerQR);
    JsonObject done = withdrawal("nuria", "ATM-54-OK");
    assertEquals("REALIZADA", Bank.str(done, "estado"));
    assertEquals(3, Bank.num(done, "origin", 0).intValue());
    assertEquals("0042", Bank.str(done, "branch"));
    assertEquals("T7", Bank.str(done, "terminal"));
    assertEquals(20, Bank.num(done, "amount", 0).intValue());

    // The OK button goes back to MainActivity.
    tap(ok.findViewById(R.id.boton_resultado_ok));
    assertEquals(MainActivity.class.getName(), shadowOf(ok).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void refusedScannedWithdrawalShowsTheKoScreenWithRetry() throws Exception {
    Activity amount = amountScreen("nuria", R.id.ly_leer_qr);
    // Within the app's range, above the ATM's.
    type(amount, R.id.edittext_importe_qr, "700");
    tap(amount.findViewById(R.id.boton_importe_qr_continuar));
    Activity reader = next(amount);
    scan(reader, "{\"qrUid\":\"ATM-54-KO\",\"branch\":\"0042\",\"terminal\":\"T7\"}");
    Activity ko = next(reader);
    assertTrue(ko instanceof ResultadoKOLeerQR);
    // The KO screen shows the gateway's message with its code, and the bank records no withdrawal
    // for the uid.
    assertTrue(texts(ko).toString(), texts(ko).contains("Operación no disponible (008201)"));
    assertEquals(null, withdrawal("nuria", "ATM-54-KO"));

    // Retry restarts the reader, and Home starts MainActivity.
    tap(ko.findViewById(R.id.boton_resultado_ko_reintentar));
    assertEquals(LeerQRActivity.class.getName(), shadowOf(ko).getNextStartedActivity().getComponent().getClassName());
    tap(ko.findViewById(R.id.boton_resultado_ko_inicio));
    assertEquals(MainActivity.class.getName(), shadowOf(ko).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void unreadableAtmQrShowsItsMessageAndSendsNothing() throws Exception {
    Activity menu = qrMenu("nuria");
    // Runs twice from the same menu, first with a cancelled scan and then with text that is not a
    // cash-machine code; both show the read error and leave the withdrawal count unchanged.
    for (String contents : new String[] {null, "not a cash machine code"}) {
      tap(menu.findViewById(R.id.ly_leer_qr));
      Activity amount = next(menu);
      type(amount, R.id.edittext_importe_qr, "30");
      tap(amount.findViewById(R.id.boton_importe_qr_continuar));
      Activity reader = next(amount);
      int before = Bank.arr(user("nuria"), "retiradasQR").size();
      scan(reader, contents);
      assertTrue(String.valueOf(contents), texts(reader).contains("No se ha podido leer el código QR"));
      assertEquals(before, Bank.arr(user("nuria"), "retiradasQR").size());
    }
  }

  // ---- SELAE ----

  /** The lottery QR screen as the SELAE tab opens it, its QR loaded from the gateway. */
  private static Activity lotteryQr() throws Exception {
    LotteryRepository.setCachedQr(null); // a fresh process holds no QR yet
    Activity home = login("nuria", "1234");
    tap(home.findViewById(R.id.navigation_selae));
    Activity qr = next(home);
    assertTrue(qr instanceof OperacionQRSelaeActivity);
    return qr;
  }

  /** A C2G push for the bet while the QR screen is open: the confirmation screen. */
  private static Activity betToConfirm(String operationId, String amount, boolean otp) throws Exception {
    // Written before login; the otp flag decides whether accepting a bet goes through an SMS code
    // screen (payABetWithTheSmsCode) or straight to the result (payABetDirectly).
    server.getBank().configuration("6").addProperty("USE_OTP_ON_SELAE", String.valueOf(otp)); // the gateway's setting
    Activity qr = lotteryQr();
    push(selaePush("C2G", operationId, amount));
    Activity confirm = next(qr);
    assertTrue(confirm instanceof ConfirmacionOperacionSelaeActivity);
    return confirm;
  }

  @Test
  public void lotteryQrComesFromTheGatewayAndTheScreenWaitsForPushes() throws Exception {
    Activity qr = lotteryQr();
    // The drawn QR is exactly the qrCode string the bank holds in the user's lottery record.
    assertEquals(Bank.str(Bank.obj(user("nuria"), "selae"), "qrCode"), qrText(qr, R.id.imagen_selae_qr));
    // The screen is the one that pushes are broadcast to while it is open.
    assertTrue(PushFlags.isFlagSet(AppConstants.selaeQrActivityPath));
  }

  @Test
  public void payABetDirectly() throws Exception {
    Activity confirm = betToConfirm("SEL-5601", "500", false);
    assertTrue(texts(confirm).toString(), texts(confirm).contains("Euromillones"));
    assertTrue(texts(confirm).toString(), texts(confirm).contains("5,00"));
    // Accepting without OTP pays at once: the bank marks the bet PAGADA and stores the push's
    // receipt id, which is "REC-" followed by the operation id.
    tap(confirm.findViewById(R.id.boton_aceptar_selae));
    Activity ok = next(confirm);
    assertTrue(ok instanceof ResultadoOperacionSelaePagarOkActivity);
    // The session-expired message must not appear on the confirmation screen.
    assertFalse(texts(confirm).contains("Tu sesión ha caducado. Vuelve a entrar"));
    assertEquals("PAGADA", Bank.str(bet("nuria", "SEL-5601"), "estado"));
    assertEquals("REC-SEL-5601", Bank.str(bet("nuria", "SEL-5601"), "receiptID"));
  }

  @Test
  public void payABetWithTheSmsCode() throws Exception {
    Activity confirm = betToConfirm("SEL-5602", "300", true);
    tap(confirm.findViewById(R.id.boton_aceptar_selae));
    Activity otp = next(confirm);
    assertTrue(otp instanceof OtpPagoSelaeActivity);
    String code = server.getBank().lastOtp("+34600005201");

    // Picks a wrong code that cannot match the real one: 111111 if the real code happens to be
    // 000000, and 000000 otherwise.
    type(otp, R.id.edittext_otp_envio, code.equals("000000") ? "111111" : "000000");
    click(otp.findViewById(R.id.boton_otp_envio_continuar));
    assertTrue(texts(otp).toString(), texts(otp).contains("Código incorrecto"));
    assertTrue(texts(otp).contains("Te quedan 2 intentos"));
    // A wrong code leaves the bet pending at the bank.
    assertEquals("PENDIENTE", Bank.str(bet("nuria", "SEL-5602"), "estado"));

    type(otp, R.id.edittext_otp_envio, code);
    tap(otp.findViewById(R.id.boton_otp_envio_continuar));
    assertTrue(next(otp) instanceof ResultadoOperacionSelaePagarOkActivity);
    assertEquals("PAGADA", Bank.str(bet("nuria", "SEL-5602"), "estado"));
  }

  @Test
  public void payingABetNoLongerPendingShowsThePayKoScreen() throws Exception {
    // SEL-5702 is a bet the bank already holds as paid, as the refuse-KO test asserts, so paying
    // it again ends on the pay KO screen.
    Activity confirm = betToConfirm("SEL-5702", "200", false);
    tap(confirm.findViewById(R.id.boton_aceptar_selae));
    assertTrue(next(confirm) instanceof ResultadoOperacionSelaePagarKoActivity);
  }

  @Test
  public void refuseABet() throws Exception {
    Activity confirm = betToConfirm("SEL-5701", "200", true);
    assertEquals("Rechazar", ((TextView) confirm.findViewById(R.id.boton_rechazar_selae)).getText().toString());
    // Refusing asks for no code even with OTP on: it goes straight to the refuse OK screen, and
    // the bet becomes RECHAZADA.
    tap(confirm.findViewById(R.id.boton_rechazar_selae));
    assertTrue(next(confirm) instanceof ResultadoOperacionSelaeRechazarOkActivity);
    assertEquals("RECHAZADA", Bank.str(bet("nuria", "SEL-5701"), "estado"));
  }

  @Test
  public void refusingABetNoLongerPendingShowsTheRefuseKoScreen() throws Exception {
    Activity confirm = betToConfirm("SEL-5702", "200", true);
    tap(confirm.findViewById(R.id.boton_rechazar_selae));
    assertTrue(next(confirm) instanceof ResultadoOperacionSelaeRechazarKoActivity);
    assertEquals("PAGADA", Bank.str(bet("nuria", "SEL-5702"), "estado"));
  }

  @Test
  public void collectAPrize() throws Exception {
    Activity qr = lotteryQr();
    // A G2C prize push while the QR screen is open goes straight to the collect OK screen, where
    // 1250 shows as 12,50.
    push(selaePush("G2C", "SEL-5801", "1250"));
    Activity ok = next(qr);
    assertTrue(ok instanceof ResultadoOperacionSelaeCobrarOkActivity);
    assertTrue(texts(ok).toString(), texts(ok).contains("12,50"));
    assertTrue(texts(ok).contains("Euromillones"));
    assertTrue(texts(ok).contains("Recibida"));
  }

  @Test
  public void errorPushesEndTheWaitOnTheKoScreensAndRetryShowsTheQrAgain() throws Exception {
    Activity qr = lotteryQr();
    // Error pushes choose the KO screen by mode: G2C leads to the collect KO screen and C2G to the
    // pay KO screen, and in both cases the QR screen finishes.
    push(selaeErrorPush("G2C", "SEL-5802"));
    Activity ko = next(qr);
    assertTrue(ko instanceof ResultadoOperacionSelaeCobrarKoActivity);
    assertTrue(qr.isFinishing());

    // Retry reopens the QR screen, which draws the same qrCode again and waits for the next push.
    tap(ko.findViewById(R.id.boton_resultado_selae_reintentar));
    qr = next(ko);
    assertTrue(qr instanceof OperacionQRSelaeActivity);
    assertEquals(Bank.str(Bank.obj(user("nuria"), "selae"), "qrCode"), qrText(qr, R.id.imagen_selae_qr));
    push(selaeErrorPush("C2G", "SEL-5802"));
    assertTrue(next(qr) instanceof ResultadoOperacionSelaePagarKoActivity);
    assertTrue(qr.isFinishing());
  }
}
