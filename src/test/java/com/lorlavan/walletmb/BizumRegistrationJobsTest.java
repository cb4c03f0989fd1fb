/*
 * Drives the app's Bizum sign-up, portability, purchase-key and account-settings screens under
 * Robolectric, then checks both the screens and the user JSON the bank server keeps. Each flow
 * moves the same way: login() gives the home Activity, tap() clicks a view and drains the main
 * looper, and next() turns the intent most recently started into the following Activity. shows()
 * polls a screen's texts so that replies arriving from server calls have time to reach the UI. The
 * key and password web pages are driven by posting their forms over HTTPS and handing the 302
 * Location back to the app's WebViewClient, because the shadowed web view only records the URLs it
 * is asked to load.
 */
package com.lorlavan.walletmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.rsi.ruralviawallet2.R;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;

import bankserver.Bank;

/** Bizum registration, portability, the e-commerce key, and the Bizum account settings. */
public class BizumRegistrationJobsTest extends Host {

  /** The screen the app opens next, waiting for it up to ten seconds. */
  private static Activity next(Activity current) throws Exception {
    // A null intent means nothing started within the wait, so the current screen comes back and
    // the caller can go on checking it, as the error-message tests do.
    Intent intent = nextStarted(10000);
    return intent == null ? current : open(intent);
  }

  /** Taps the view as the user does; what it brings is awaited by next() or shows(). */
  private static void tap(View view) {
    view.performClick();
    // performClick runs the listener at once, but whatever it posts to the main thread runs only
    // when the looper is idled here.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Whether the screen comes to show the text within ten seconds. */
  private static boolean shows(Activity screen, String text) throws InterruptedException {
    // Each 20 ms pass idles the main looper first, so callbacks posted by background work run
    // before the texts are read; the loop returns as soon as the text appears.
    for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
      shadowOf(Looper.getMainLooper()).idle();
      if (texts(screen).contains(text)) {
        return true;
      }
    }
    // On timeout the texts actually on screen are printed, so a failing assertTrue can be
    // diagnosed from the log.
    System.out.println("not shown: " + text + " in " + texts(screen));
    return false;
  }

  /**
   * The list must be measured and laid out at a fixed 1080x1920 size before it creates view
   * holders; without this, findViewHolderForAdapterPosition returns null. The position is
   * zero-based and the tap lands on the row's ly_cuenta_bizum child.
   */
  private static void tapRow(Activity screen, int list, int position) {
    RecyclerView rows = screen.findViewById(list);
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    tap(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ly_cuenta_bizum));
  }

  /**
   * The text is set without idling; the tap that follows drains the looper.
   */
  private static void type(Activity screen, int field, String text) {
    ((EditText) screen.findViewById(field)).setText(text);
  }

  private static String stateOf(WebView web) {
    // The key page carries a state query parameter that submitKey must send back in the form body.
    return android.net.Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("state");
  }

  private static JsonObject user(String login) {
    return server.getBank().userByLogin(login);
  }

  private static JsonObject bizum(String login) {
    return user(login).getAsJsonObject("bizum");
  }

  private static String otp(String login) {
    // Reads the last OTP the server recorded for the number in the user's telefono field, so it
    // must be called after the OTP screen has finished loading.
    return server.getBank().lastOtp(user(login).get("telefono").getAsString());
  }

  /** Home, Bizum button, the account at the given row, continue: the sign-up OTP screen. */
  private static Activity signUp(String login, int row) throws Exception {
    // The account row is zero-based, e.g. row 1 is the second account in rv_lista_cuentas_alta.
    Activity home = login(login);
    tap(home.findViewById(R.id.ly_bizum));
    Activity accounts = next(home);
    tapRow(accounts, R.id.rv_lista_cuentas_alta, row);
    tap(accounts.findViewById(R.id.boton_lista_cuentas_continuar));
    Activity otp = next(accounts);
    View loading = otp.findViewById(R.id.layout_cargando);
    // Waits up to ten seconds for the loading layout to hide, so that the sign-up OTP has been
    // requested before otp() reads it; the loop ends early once the layout is hidden.
    for (long end = System.currentTimeMillis() + 10000; loading.isShown() && System.currentTimeMillis() < end; Thread.sleep(20)) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    return otp;
  }

  /** Home, settings tab, Bizum account, then the entry of the given id. */
  private static Activity bizumSettings(String login, int entry) throws Exception {
    Activity home = login(login);
    ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.navigation_ajustes);
    shadowOf(Looper.getMainLooper()).idle();
    tap(home.findViewById(R.id.ly_ajustes_cuenta_bizum));
    Activity hub = next(home);
    tap(hub.findViewById(entry));
    return next(hub);
  }

  /** The browser's part: posts the form to the page (its URL without the query); returns the redirect it answers with. */
  private static String post(String page, String form) throws Exception {
    // The regex drops everything from the first question mark, e.g. a page ending in
    // c2er/clave?state=abc&op=Register is posted to the URL ending in c2er/clave; the state then
    // travels in the form body instead.
    HttpsURLConnection post = connect(new URL(page.replaceAll("\\?.*", "")));
    post.setRequestMethod("POST");
    post.setDoOutput(true);
    try (OutputStream out = post.getOutputStream()) {
      out.write(form.getBytes(StandardCharsets.UTF_8));
    }
    // Any reply other than a 302 redirect fails the test here, before its Location header is read.
    assertEquals(302, post.getResponseCode());
    return post.getHeaderField("Location");
  }

  /**
   * The browser's part on the key page loaded in the web view: submits the new key with the page's
   * state and hands the redirect it answers with to the app's web view client.
   */
  private static void submitKey(WebView web, String state, String key) throws Exception {
    // The same key goes into clave and clave2, so the confirmation field always matches.
    String location = post(shadowOf(web).getLastLoadedUrl(), "state=" + state + "&clave=" + key + "&clave2=" + key);
    // A true result means the app's client takes the redirect over itself instead of letting the
    // web view load it.
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, location));
  }

  @Test
  public void registerInBizum() throws Exception {
    // Row 1 is picked, and after sign-up the server records account id "2" as the active one.
    Activity otp = signUp("rosa", 1);
    type(otp, R.id.edittext_otp_alta, otp("rosa"));
    tap(otp.findViewById(R.id.boton_otp_alta_continuar));
    Activity result = next(otp);

    assertEquals("ResultadoPortabilidadActivity", result.getClass().getSimpleName());
    assertTrue(texts(result).contains("Gestionar clave de compras"));
    assertTrue(Bank.bizumActive(user("rosa")));
    assertEquals("2", Bank.str(bizum("rosa"), "idCuentaActiva"));
  }

  @Test
  public void wrongOtpShowsAttemptsLeftThenBlocks() throws Exception {
    Activity otp = signUp("sergio", 0);
    // Picks a code certain to differ from the real one: when the real code is 000000 it types
    // 111111, otherwise 000000.
    type(otp, R.id.edittext_otp_alta, otp("sergio").equals("000000") ? "111111" : "000000");
    tap(otp.findViewById(R.id.boton_otp_alta_continuar));
    // The wrong code stays in the field, so each later tap resubmits it and the attempts left fall
    // from 2 to 1 to none.
    assertTrue(shows(otp, "Te quedan 2 intentos") && texts(otp).contains("Código incorrecto"));
    tap(otp.findViewById(R.id.boton_otp_alta_continuar));
    assertTrue(shows(otp, "Te quedan 1 intentos"));
    tap(otp.findViewById(R.id.boton_otp_alta_continuar));
    assertTrue(shows(otp, "No te quedan intentos. Solicita un código nuevo"));
    assertFalse(Bank.bizumActive(user("sergio")));
  }

  @Test
  public void portabilityFromAnotherBank() throws Exception {
    // For this user the sign-up OTP leads to a portability code screen, not straight to the
    // result.
    Activity otp = signUp("tomas", 0);
    type(otp, R.id.edittext_otp_alta, otp("tomas"));
    tap(otp.findViewById(R.id.boton_otp_alta_continuar));
    Activity portability = next(otp);
    assertEquals("OtpPortabilidadActivity", portability.getClass().getSimpleName());

    type(portability, R.id.edittext_otp_portabilidad, "771204");
    tap(portability.findViewById(R.id.boton_otp_portabilidad_continuar));
    Activity result = next(portability);
    assertTrue(Bank.bizumActive(user("tomas")));
    // After portability the server's directory lookup for this number returns null.
    assertNull(server.getBank().directory("+34600001403"));

    tap(result.findViewById(R.id.boton_resultado_alta_c2er));
    Activity key = next(result);
    String page = shadowOf((WebView) key.findViewById(R.id.webview_gestion_c2er)).getLastLoadedUrl();
    // The page URL is passed as the assertion message, so a mismatch shows the URL actually
    // loaded.
    assertTrue(page, page.startsWith(server.getServerUrl() + "c2er/clave?state=") && page.endsWith("&op=Register"));
  }

  @Test
  public void portabilityWrongCodeShowsErrorAndGoesBackToAccounts() throws Exception {
    Activity otp = signUp("ursula", 0);
    type(otp, R.id.edittext_otp_alta, otp("ursula"));
    tap(otp.findViewById(R.id.boton_otp_alta_continuar));
    Activity portability = next(otp);
    type(portability, R.id.edittext_otp_portabilidad, "000000");
    tap(portability.findViewById(R.id.boton_otp_portabilidad_continuar));
    assertTrue(shows(portability, "El código de portabilidad no es válido"));
    assertFalse(Bank.bizumActive(user("ursula")));

    // The snackbar's action button leads back to the account list.
    tap(((View) portability.findViewById(R.id.snackbar_action)));
    assertEquals("ListaCuentasActivity", next(portability).getClass().getSimpleName());
  }

  @Test
  public void activateBizumKey() throws Exception {
    Activity options = bizumSettings("victor", R.id.ly_ajustes_bizum_c2er);
    // This user has no key yet, so only the activate entry is shown; the next test's user has one
    // and sees only modify.
    assertEquals(View.VISIBLE, options.findViewById(R.id.ly_clave_bizum_activar).getVisibility());
    assertEquals(View.GONE, options.findViewById(R.id.ly_clave_bizum_modificar).getVisibility());
    tap(options.findViewById(R.id.ly_clave_bizum_activar));
    Activity key = next(options);
    WebView web = key.findViewById(R.id.webview_gestion_c2er);
    submitKey(web, stateOf(web), "2468");
    Activity result = next(key);

    assertTrue(texts(result).contains("Clave de compras activada"));
    assertTrue(Bank.bool(bizum("victor"), "claveC2er"));
  }

  @Test
  public void forgottenKeyIsChanged() throws Exception {
    Activity options = bizumSettings("wendy", R.id.ly_ajustes_bizum_c2er);
    assertEquals(View.GONE, options.findViewById(R.id.ly_clave_bizum_activar).getVisibility());
    assertEquals(View.VISIBLE, options.findViewById(R.id.ly_clave_bizum_modificar).getVisibility());
    tap(options.findViewById(R.id.ly_clave_bizum_olvidada));
    Activity key = next(options);
    WebView web = key.findViewById(R.id.webview_gestion_c2er);
    submitKey(web, stateOf(web), "1357");
    assertTrue(texts(next(key)).contains("Clave de compras cambiada"));
  }

  @Test
  public void keyPageErrorShowsMessage() throws Exception {
    Activity options = bizumSettings("wendy", R.id.ly_ajustes_bizum_c2er);
    tap(options.findViewById(R.id.ly_clave_bizum_modificar));
    Activity key = next(options);
    // A state the server does not accept, so its redirect takes the app to the error message on
    // the same key screen.
    submitKey(key.findViewById(R.id.webview_gestion_c2er), "expired", "1357");
    assertTrue(shows(key, "No se ha podido gestionar la clave de compras"));
  }

  @Test
  public void changeBizumAccount() throws Exception {
    Activity accounts = bizumSettings("wendy", R.id.ly_ajustes_bizum_cambiar_cuenta);
    // Works out which of the ids "1" and "2" is not active before the change, so the check holds
    // whichever one starts active.
    String other = Bank.str(bizum("wendy"), "idCuentaActiva").equals("1") ? "2" : "1";
    tapRow(accounts, R.id.lista_cuentas, 1);
    assertTrue(shows(accounts, "Cuenta cambiada correctamente"));
    assertEquals(other, Bank.str(bizum("wendy"), "idCuentaActiva"));
  }

  @Test
  public void changeBizumPassword() throws Exception {
    Activity page = bizumSettings("wendy", R.id.ly_ajustes_bizum_cambiar_contrasenya);
    WebView web = page.findViewById(R.id.webview_cambiar_pass);
    WebViewClient client = shadowOf(web).getWebViewClient();
    String url = shadowOf(web).getLastLoadedUrl();
    // Fetches the page HTML and takes the first img src, which is resolved against the page URL
    // and reported through onLoadResource and onPageFinished as a real page load would report it.
    Matcher image = Pattern.compile("<img src=\"([^\"]+)\"").matcher(read(connect(new URL(url))));
    assertTrue(image.find());
    client.onLoadResource(web, new URL(new URL(url), image.group(1)).toString());
    client.onPageFinished(web, url);
    String old = user("wendy").get("password").getAsString();
    // The second new-password field is left open and completed below: "1357" differs from "2468",
    // "2468" matches.
    String form = "usuario=wendy&password=" + old + "&nueva=2468&nueva2=";
    // The client returns false for both redirects, letting the web view load them, while the back
    // arrow is visible after the refused change and gone after the accepted one.
    assertFalse(client.shouldOverrideUrlLoading(web, post(url, form + "1357"))); // the two fields differ: refused
    assertEquals(View.VISIBLE, page.findViewById(R.id.boton_flecha_atras).getVisibility());
    assertFalse(client.shouldOverrideUrlLoading(web, post(url, form + "2468")));
    assertEquals(View.GONE, page.findViewById(R.id.boton_flecha_atras).getVisibility());
    page.onBackPressed();
    Activity login = next(page);
    WebView loginWeb = login.findViewById(R.id.webViewLogin);
    // Waits up to 200 for the login web view to load a URL before the credentials are entered.
    waitFor(() -> shadowOf(loginWeb).getLastLoadedUrl() != null, 200);
    // The old password is now rejected, and a null result with the new one is the success case
    // this test expects before the main screen opens.
    assertTrue(browse(loginWeb, "wendy", old).contains("Usuario o contraseña incorrectos"));
    assertNull(browse(loginWeb, "wendy", "2468"));
    assertEquals("MainActivity", next(login).getClass().getSimpleName());
  }

  @Test
  public void deactivateBizumApp() throws Exception {
    Activity confirm = bizumSettings("wendy", R.id.ly_ajustes_bizum_desactivar_app);
    tap(confirm.findViewById(R.id.btn_desactivar_app_bizum));
    Activity result = next(confirm);
    assertEquals("DesactivarAppResultadoOkActivity", result.getClass().getSimpleName());
    assertTrue(Bank.bool(bizum("wendy"), "appDesactivada"));
    tap(result.findViewById(R.id.boton_aceptar));
    assertEquals("LoginConHuellaActivity", next(result).getClass().getSimpleName());
  }

  @Test
  public void deactivateFailsShowsKoAndRetry() throws Exception {
    Activity confirm = bizumSettings("yolanda", R.id.ly_ajustes_bizum_desactivar_app);
    bizum("yolanda").addProperty("activo", false); // unregistered meanwhile: the server refuses
    tap(confirm.findViewById(R.id.btn_desactivar_app_bizum));
    Activity result = next(confirm);
    assertTrue(texts(result).contains("No se ha podido desactivar la aplicación"));
    tap(result.findViewById(R.id.boton_reintentar));
    assertEquals("DesactivarAppActivity", next(result).getClass().getSimpleName());
  }

  @Test
  public void unregisterFromBizum() throws Exception {
    Activity confirm = bizumSettings("xavi", R.id.ly_ajustes_bizum_baja);
    tap(confirm.findViewById(R.id.btn_baja_bizum));
    assertTrue(shows(confirm, "¿Quieres darte de baja de Bizum?"));
    tap(confirm.findViewById(R.id.boton_confirmar_aceptar));
    assertEquals("BajaBizumResultadoActivity", next(confirm).getClass().getSimpleName());
    assertFalse(Bank.bizumActive(user("xavi")));
  }

  @Test
  public void unregisterFailsShowsKo() throws Exception {
    Activity confirm = bizumSettings("zoe", R.id.ly_ajustes_bizum_baja);
    bizum("zoe").addProperty("activo", false); // unregistered meanwhile: the server refuses
    tap(confirm.findViewById(R.id.btn_baja_bizum));
    tap(confirm.findViewById(R.id.boton_confirmar_aceptar));
    Activity result = next(confirm);
    // The server's refusal reaches the result screen with its code 1001 in brackets.
    assertTrue(shows(result, "No se ha podido dar de baja (1001)"));
  }

  @Test
  public void withoutActiveAccountUnregisterAndKeyAreRefused() throws Exception {
    // This user has no active account, so both the unregister entry and the key entry show an
    // error on the hub itself.
    Activity home = login("abel");
    ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.navigation_ajustes);
    shadowOf(Looper.getMainLooper()).idle();
    tap(home.findViewById(R.id.ly_ajustes_cuenta_bizum));
    Activity hub = next(home);
    tap(hub.findViewById(R.id.ly_ajustes_bizum_baja));
    assertTrue(shows(hub, hub.getString(R.string.error_c2c_no_cuenta_activa_baja)));
    tap(hub.findViewById(R.id.ly_ajustes_bizum_c2er));
    assertTrue(shows(hub, hub.getString(R.string.error_c2c_no_cuenta_activa_operar)));
    // No screen starts within 100 after either tap.
    assertNull(nextStarted(100));
  }

  @Test
  public void keyRefusedToUnauthorisedUser() throws Exception {
    Activity options = bizumSettings("dani", R.id.ly_ajustes_bizum_c2er);
    tap(options.findViewById(R.id.ly_clave_bizum_activar));
    assertTrue(shows(options, "No estás autorizado para las compras en comercio"));
    // The refusal leaves the user on the options screen, with no key page opened.
    assertNull(nextStarted(100));
  }
}
