/*
 * Drives the app's start-up and login flows under Robolectric against the bank server that the
 * Host base class holds in a static field, checking the screens, preferences, session storage and
 * the server's own records. Tests move from screen to screen by taking the next intent the app
 * started and opening it, so each helper that returns an Activity leaves the app on that screen.
 * Helpers such as loginPage, fingerprintEnrolled and restart chain these steps, and
 * fingerprintSensor must run before an enrolment so the settings find hardware, a print and a
 * secure lock screen. Several tests edit the server's JSON in place;
 * splashErrorGoesOnWithoutLanguageChoice restores its edit in a finally block.
 */
package com.lorlavan.walletmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.rsi.ruralviawallet2.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import app.hce.AppPreferences;
import app.hce.AppConstants;
import app.hce.SessionKey;
import app.hce.SessionStore;
import com.lorlavan.walletmb.vistas.splash.SplashActivity;

/** Start-up, language, tutorial, terms, credential and fingerprint login, home sync, logout, exit. */
public class StartupLoginJobsTest extends Host {

  private static String text(int id) {
    // Expected texts come from the app's string resources rather than literals, so an assertion
    // keeps matching whatever the resource holds.
    return RuntimeEnvironment.getApplication().getString(id);
  }

  /** The screen the app opens next, opened. */
  private static Activity next() throws Exception {
    // Fails at once if nothing started; tests call nextStarted with a short wait and assertNull to
    // prove that an action opened no screen.
    Intent next = nextStarted(10000);
    assertNotNull("the app opened no screen", next);
    return open(next);
  }

  /** From the launcher to the bank's login page: first language, tutorial skipped, no fingerprint. */
  private static Activity loginPage() throws Exception {
    Activity screen = open(launcher());
    // Screens are matched by simple class name. Language and tutorial screens are answered with
    // their buttons, and any other screen, such as the splash or the fingerprint screen, is passed
    // by taking the next start: launcher, splash, IdiomaActivity, TutorialInicioActivity,
    // LoginConHuellaActivity, LoginActivity.
    while (!screen.getClass().getSimpleName().equals("LoginActivity")) {
      if (screen.getClass().getSimpleName().equals("IdiomaActivity")) {
        ((RadioGroup) screen.findViewById(R.id.radiogroup_idiomas)).getChildAt(0).performClick();
        screen.findViewById(R.id.boton_continuar_idioma).performClick();
      } else if (screen.getClass().getSimpleName().equals("TutorialInicioActivity")) {
        screen.findViewById(R.id.boton_tutorial_saltar).performClick();
      }
      screen = next();
    }
    WebView web = screen.findViewById(R.id.webViewLogin);
    // Returns only once the WebView has loaded a URL, so callers can read that URL and drive the
    // page's WebViewClient.
    waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 100);
    return screen;
  }

  /** The stand-in's data, to make it answer badly for a moment. */
  private static JsonObject bankData() throws Exception {
    // The private data field is read by reflection and returned as the live object, so edits
    // change the server's answers until they are undone.
    java.lang.reflect.Field data = bankserver.Bank.class.getDeclaredField("data");
    data.setAccessible(true);
    return (JsonObject) data.get(server.getBank());
  }

  private static JsonObject user(String login) {
    // The returned record is the server's own, so tests both read it (password, tycAceptada,
    // huellas, dispositivos) and change it.
    return server.getBank().userByLogin(login);
  }

  @Test
  public void applicationStartRegistersReceiversAndChannels() {
    Application app = RuntimeEnvironment.getApplication();
    assertEquals(app, App.getInstance());
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    // Two notification channels are created at start, one at default importance and one at
    // maximum.
    assertEquals(NotificationManager.IMPORTANCE_DEFAULT, notifications.getNotificationChannel(AppConstants.tagA).getImportance());
    assertEquals(NotificationManager.IMPORTANCE_MAX, notifications.getNotificationChannel(AppConstants.tagB).getImportance());
    // The HCE library's token check reaches the receiver registered at start: tokens out of sync.
    AppPreferences.getInstance().setSynchronized(true);
    LocalBroadcastManager.getInstance(app).sendBroadcastSync(
        new Intent("es.lorlavan.hce.ACTION_HCE_REQUIRED").putExtra("USES_VALIDATION_CODE", 2));
    assertFalse(AppPreferences.getInstance().synchronizedFlag.value);
  }

  @Test
  public void splashOpensTheLanguagesTheServerLists() throws Exception {
    Activity splash = open(launcher());
    Activity idioma = next();
    // The splash finishes itself once it has started the language screen.
    assertTrue(splash.isFinishing());
    assertEquals("IdiomaActivity", idioma.getClass().getSimpleName());
    assertTrue(texts(idioma).containsAll(java.util.Arrays.asList("Castellano", "Català", "Euskara", "English")));
    assertFalse(idioma.findViewById(R.id.boton_continuar_idioma).isEnabled());
    // The entity and application ids are stored by the default start without any bank choice.
    assertEquals("00198", AppPreferences.getInstance().getEntityId());
    assertEquals("1", AppPreferences.getInstance().getApplicationId());
  }

  @Test
  public void splashErrorGoesOnWithoutLanguageChoice() throws Exception {
    JsonObject data = bankData();
    JsonElement locales = data.get("locales");
    // Replacing the locales array with a single string makes the language list unusable; the
    // language screen still opens but passes straight on to the tutorial without a choice.
    data.add("locales", new JsonPrimitive("es_ES"));
    try {
      open(launcher());
      Activity idioma = next();
      assertEquals("IdiomaActivity", idioma.getClass().getSimpleName());
      assertEquals("TutorialInicioActivity", next().getClass().getSimpleName());
    } finally {
      // The server lives in a static field shared by all tests, so the original element has to be
      // put back even when an assertion fails.
      data.add("locales", locales);
    }
  }

  @Test
  public void pickLanguage() throws Exception {
    open(launcher());
    Activity idioma = next();
    RadioGroup languages = idioma.findViewById(R.id.radiogroup_idiomas);
    View continuar = idioma.findViewById(R.id.boton_continuar_idioma);
    continuar.performClick();
    // Before any choice the continue button does nothing: no screen opens within 500 ms.
    assertNull(nextStarted(500));
    // The second option stores ca_ES, and the tutorial then runs with the language ca.
    languages.getChildAt(1).performClick();
    assertTrue(continuar.isEnabled());
    assertTrue(texts(idioma).contains(text(R.string.idioma_boton_confirmar)));
    click(continuar);
    Activity tutorial = next();
    assertEquals("ca_ES", AppPreferences.getInstance().getIdioma());
    assertEquals("TutorialInicioActivity", tutorial.getClass().getSimpleName());
    assertEquals("ca", tutorial.getResources().getConfiguration().getLocales().get(0).getLanguage());
  }

  @Test
  public void tutorialToTheEndThenLoginAndNotAgain() throws Exception {
    open(launcher());
    Activity idioma = next();
    ((RadioGroup) idioma.findViewById(R.id.radiogroup_idiomas)).getChildAt(0).performClick();
    idioma.findViewById(R.id.boton_continuar_idioma).performClick();
    Activity tutorial = next();
    View comenzar = tutorial.findViewById(R.id.boton_tutorial_comenzar);
    ViewPager pages = tutorial.findViewById(R.id.vp_tutorial);
    // The start button is hidden until the last page; moving to count - 1 and settling lets the
    // page change show it.
    assertFalse(comenzar.isShown());
    pages.setCurrentItem(pages.getAdapter().getCount() - 1);
    settle();
    assertTrue(comenzar.isShown());
    click(comenzar);
    assertTrue(AppPreferences.getInstance().isTutorialCompleted());
    // With no fingerprint set up, the fingerprint screen hands over to the credential login.
    assertEquals("LoginConHuellaActivity", next().getClass().getSimpleName());
    assertEquals("LoginActivity", next().getClass().getSimpleName());
    // The next start skips language and tutorial.
    open(launcher());
    // On the second launch the language screen still starts but moves on by itself, and the
    // tutorial is not shown.
    assertEquals("IdiomaActivity", next().getClass().getSimpleName());
    assertEquals("LoginConHuellaActivity", next().getClass().getSimpleName());
  }

  @Test
  public void bankChoiceEntrySendsTheChosenPairBeforeTheLoginPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    Intent entry = null;
    // Lists this package's launcher activities and keeps the one whose label is the bank-choice
    // label; with several matches the last one wins.
    for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
      if (info.loadLabel(app.getPackageManager()).toString().equals(text(R.string.seleccion_login_label))) {
        entry = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
      }
    }
    assertNotNull("no launcher entry for the bank choice", entry);
    // The two arrays line up by index: option 0 must send idEntidad 02095 and idAplicacion 3,
    // option 1 must send 00237 and 21.
    int[] options = {R.id.ly_kutxabank, R.id.ly_cajasur};
    String[][] pairs = {{"02095", "3"}, {"00237", "21"}};
    // The stand-in keeps each OpenID request in the session that asked for the login page.
    java.lang.reflect.Field sessions = bankserver.Bank.class.getDeclaredField("sessions");
    sessions.setAccessible(true);
    for (int i = 0; i < options.length; i++) {
      // Each round starts from freshProcess before opening the entry, so each choice is made on
      // its own start.
      freshProcess();
      click(open(entry).findViewById(options[i]));
      // The login page is the screen opened right after the choice, and ana's password is read
      // from the server's record.
      Activity home = login(next(), "ana", user("ana").get("password").getAsString());
      assertEquals("MainActivity", home.getClass().getSimpleName());
      bankserver.Bank.Session asked = null;
      for (Object o : ((java.util.Map<?, ?>) sessions.get(server.getBank())).values()) {
        bankserver.Bank.Session s = (bankserver.Bank.Session) o;
        // Among sessions whose device data has idEntidad, the one seen last is kept; with >= a tie
        // goes to the session iterated later.
        if (s.device != null && s.device.has("idEntidad") && (asked == null || s.lastSeen >= asked.lastSeen)) {
          asked = s;
        }
      }
      assertEquals(pairs[i][0], asked.device.get("idEntidad").getAsString());
      assertEquals(pairs[i][1], asked.device.get("idAplicacion").getAsString());
    }
  }

  @Test
  public void acceptTerms() throws Exception {
    // jana's record sends her to the terms screen after login; accepting sets tycAceptada to 2 on
    // the server.
    Activity tyc = login("jana");
    assertEquals("TyCActivity", tyc.getClass().getSimpleName());
    assertTrue(texts(tyc).contains(text(R.string.activity_tyc_texto_actualizados)));
    CheckBox box = tyc.findViewById(R.id.checkbox_tyc);
    View continuar = tyc.findViewById(R.id.boton_continuar_tyc);
    // Until the box is ticked the button is not clickable, and a click puts the acceptance error
    // on the checkbox.
    assertFalse(continuar.isClickable());
    click(continuar);
    assertEquals(text(R.string.error_aceptar_tyc), String.valueOf(box.getError()));
    click(box);
    assertTrue(continuar.isClickable());
    click(continuar);
    assertEquals("MainActivity", next().getClass().getSimpleName());
    assertEquals(2, user("jana").get("tycAceptada").getAsInt());
  }

  @Test
  public void loginWithBankCredentials() throws Exception {
    Activity home = login("iker", "1234");
    assertEquals("MainActivity", home.getClass().getSimpleName());
    // The phone number from the server is stored in the preferences' C2C data once the home opens.
    assertEquals("+34600001701", AppPreferences.getInstance().moduleDatosC2C.getTelefono());
    BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_main);
    assertNotNull(tabs.getMenu().findItem(R.id.navigation_ajustes));
  }

  @Test
  public void blockedUserGetsTheLoginError() throws Exception {
    Activity login = loginPage();
    WebView web = login.findViewById(R.id.webViewLogin);
    // The first two wrong passwords return the page's own error text; the third returns no page,
    // and the app shows its generic login error instead and opens no screen.
    assertTrue(browse(web, "kevin", "0000").contains("Usuario o contraseña incorrectos"));
    browse(web, "kevin", "0001");
    assertNull(browse(web, "kevin", "0002"));
    assertTrue(texts(login).contains(text(R.string.error_generico_login)));
    assertNull(nextStarted(500));
  }

  /** The system's part: a fingerprint sensor with an enrolled print, a secure lock screen, the permission. */
  private static ShadowFingerprintManager fingerprintSensor() {
    Application app = RuntimeEnvironment.getApplication();
    // Each prerequisite is set on Robolectric's shadows: detected hardware, one enrolled print, a
    // secure keyguard and the USE_FINGERPRINT permission.
    ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
    sensor.setIsHardwareDetected(true);
    sensor.setDefaultFingerprints(1);
    shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
    return sensor;
  }

  /** A finger's tap on the view: down and up, as the touch screen delivers it. */
  private static void tap(View view) throws InterruptedException {
    long now = android.os.SystemClock.uptimeMillis();
    // Both events share one down time and the up comes 50 ms later, at point (1, 1) inside the
    // view with no meta state.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    settle();
  }

  /** Logs in with credentials, turns fingerprint login on in the settings and logs out; returns the fingerprint screen. */
  private static Activity fingerprintEnrolled(String login) throws Exception {
    Activity home = login(login);
    ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.navigation_ajustes);
    settle();
    click(home.findViewById(R.id.ly_ajustes_generales));
    Activity general = next();
    click(general.findViewById(R.id.ly_ajustes_generales_huella));
    Activity huella = next();
    tap(huella.findViewById(R.id.switch_activar_huella));
    assertTrue(texts(huella).contains(text(R.string.ajustes_huella_activity_texto_huella_activada)));
    // Turning the switch on registers exactly one print on the server for this user.
    assertEquals(1, user(login).getAsJsonObject("huellas").size());
    // Finishing the fingerprint settings returns to the general settings, whose logout and confirm
    // buttons are used next.
    huella.finish();
    click(general.findViewById(R.id.btn_cerrar_sesion));
    click(general.findViewById(R.id.boton_confirmar_aceptar));
    Activity screen = next();
    // After logout, any screens before the fingerprint screen (splash, language) are skipped.
    while (!screen.getClass().getSimpleName().equals("LoginConHuellaActivity")) {
      screen = next();
    }
    return listening(screen);
  }

  @Test
  public void loginWithFingerprint() throws Exception {
    ShadowFingerprintManager sensor = fingerprintSensor();
    Activity huella = fingerprintEnrolled("nil");
    // A match shows the success text, and 1500 ms later the screen finishes and opens the home.
    sensor.authenticationSucceeds();
    settle();
    assertTrue(texts(huella).contains(text(R.string.activity_login_con_huella_texto_login_correcto)));
    wait(1500);
    assertTrue(huella.isFinishing());
    // The home opens on the session that the fingerprint loaded: the hub, the user's own start.
    Activity home = next();
    assertEquals("MainActivity", home.getClass().getSimpleName());
    // The home opens with the hub fragment showing, and session data is present in the session
    // store.
    assertTrue(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("operarFragment").isVisible());
    assertNotNull(SessionStore.get(SessionKey.SESSION_DATA));
  }

  @Test
  public void fingerprintFailuresLockoutAndRefusal() throws Exception {
    ShadowFingerprintManager sensor = fingerprintSensor();
    Activity huella = fingerprintEnrolled("olga");
    // A finger that does not match: message and a short vibration; the sensor keeps listening.
    sensor.authenticationFails();
    settle();
    assertTrue(texts(huella).contains(text(R.string.activity_login_con_huella_texto_error_autenticacion)));
    // A failed match vibrates for 100 ms.
    assertEquals(100, shadowOf(huella.getSystemService(Vibrator.class)).getMilliseconds());
    // Then the sensor locks out: too many attempts, and the credential login 3 s later.
    lockout();
    assertTrue(texts(huella).contains(text(R.string.activity_login_con_huella_texto_demasiados_intentos)));
    wait(3000);
    assertEquals("LoginActivity", next().getClass().getSimpleName());
    // A lockout with no failed match first asks for the credentials.
    huella = restart();
    lockout();
    assertTrue(texts(huella).contains(text(R.string.activity_login_con_huella_texto_requiere_credenciales)));
    wait(3000);
    assertEquals("LoginActivity", next().getClass().getSimpleName());
    // The bank no longer holds the device's key: it refuses, and the app asks to register the print again.
    user("olga").add("huellas", new JsonObject());
    huella = restart();
    sensor.authenticationSucceeds();
    settle();
    assertTrue(texts(huella).contains(text(R.string.activity_login_con_huella_texto_requiere_registro_huella)));
    wait(3000);
    assertEquals("LoginActivity", next().getClass().getSimpleName());
  }

  /** The user starts the app again from the launcher (language and tutorial done): the fingerprint screen. */
  private static Activity restart() throws Exception {
    open(launcher());
    assertEquals("IdiomaActivity", next().getClass().getSimpleName());
    Activity huella = next();
    assertEquals("LoginConHuellaActivity", huella.getClass().getSimpleName());
    return listening(huella);
  }

  /** Waits until the fingerprint screen has the sensor listening. */
  private static Activity listening(Activity huella) throws InterruptedException {
    // Robolectric's ShadowFingerprintManager keeps the callback passed to authenticate in a static
    // field, so a non-null value means the screen has started listening.
    waitFor(() -> ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback") != null, 100);
    return huella;
  }

  /** The system's part: the sensor reports a lockout after too many attempts. */
  private static void lockout() throws InterruptedException {
    // The error is delivered to the callback the screen registered, as the system would deliver
    // it.
    FingerprintManager.AuthenticationCallback callback =
        ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback");
    callback.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "lockout");
    settle();
  }

  /** Lets the app's delayed steps of the given milliseconds run. */
  private static void wait(int millis) throws InterruptedException {
    // idleFor moves the main looper's clock forward, so tasks posted with delays up to millis run;
    // settle then lets what they post run too.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    settle();
  }

  @Test
  public void pageErrorsOfferRetryThenExit() throws Exception {
    Activity login = loginPage();
    WebView web = login.findViewById(R.id.webViewLogin);
    WebViewClient client = shadowOf(web).getWebViewClient();
    String page = shadowOf(web).getLastLoadedUrl();
    // Each of three 503 errors on the page brings the generic error with a retry action; the
    // fourth offers only exit, which finishes the login screen.
    for (int attempt = 1; attempt <= 3; attempt++) {
      client.onReceivedHttpError(web, request(page), new WebResourceResponse("text/html", "UTF-8", 503, "Unavailable", null, null));
      settle();
      assertTrue(texts(login).contains(text(R.string.error_generico_login)));
      click(shown(login, text(R.string.dialog_reintentar)));
    }
    client.onReceivedHttpError(web, request(page), new WebResourceResponse("text/html", "UTF-8", 503, "Unavailable", null, null));
    settle();
    click(shown(login, text(R.string.dialog_salir_app)));
    assertTrue(login.isFinishing());
  }

  @Test
  public void untrustedCertificateClosesTheLogin() throws Exception {
    Activity login = loginPage();
    WebView web = login.findViewById(R.id.webViewLogin);
    // The handler neither proceeds nor cancels; the untrusted-certificate error for the loaded URL
    // makes the app show its certificate dialog, and accepting it closes the screen.
    shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() { },
        new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, shadowOf(web).getLastLoadedUrl()));
    assertTrue(texts(login).contains(text(R.string.error_certificado_webview)));
    click(login.findViewById(R.id.boton_confirmar_aceptar));
    assertTrue(login.isFinishing());
  }

  @Test
  public void rootedDeviceIsBlocked() throws Exception {
    // An enabled superuser package is installed in the shadow package manager before the login
    // screen opens.
    PackageInfo superuser = new PackageInfo();
    superuser.packageName = "eu.chainfire.supersu";
    superuser.applicationInfo = new ApplicationInfo();
    superuser.applicationInfo.packageName = superuser.packageName;
    superuser.applicationInfo.enabled = true;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(superuser);
    Activity login = loginPage();
    assertEquals("LoginActivity", login.getClass().getSimpleName());
    assertTrue(texts(login).contains(text(R.string.error_login_movil_rooteado)));
    // On such a device the login screen shows the rooted-device error and never loads its page.
    assertNull(shadowOf((WebView) login.findViewById(R.id.webViewLogin)).getLastLoadedUrl());
  }

  /** The browser's request for the page. */
  private static WebResourceRequest request(String url) {
    // isForMainFrame true makes the error belong to the page itself rather than to one of its
    // resources.
    return new WebResourceRequest() {
      public Uri getUrl() { return Uri.parse(url); }
      public boolean isForMainFrame() { return true; }
      public boolean isRedirect() { return false; }
      public boolean hasGesture() { return false; }
      public String getMethod() { return "GET"; }
      public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
    };
  }

  /** The shown view with the text (a snackbar's action, a dialog's button). */
  private static View shown(Activity activity, String label) {
    ArrayList<View> found = new ArrayList<>();
    // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case; the first
    // one on screen is returned.
    activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
    for (View view : found) {
      if (view.isShown()) {
        return view;
      }
    }
    // When nothing visible matches, the failure message lists every text on the screen.
    throw new AssertionError("no " + label + " in " + texts(activity));
  }

  @Test
  public void homeStartSyncRegistersDeviceAndCountsPending() throws Exception {
    Activity home = login("laia");
    settle();
    assertEquals("MainActivity", home.getClass().getSimpleName());
    // The home's start registers the device on the server; under Robolectric the model reads
    // robolectric.
    JsonObject device = user("laia").getAsJsonArray("dispositivos").get(0).getAsJsonObject();
    assertEquals("robolectric", device.get("modelo").getAsString());
    assertEquals("4.1.6", device.get("version").getAsString());
    // A user of both Bizum and cards: the home opens on the hub, its badge holding the pending count.
    assertTrue(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("operarFragment").isVisible());
    // The badge shows the server's count of pending items, here 1.
    assertEquals("1", ((TextView) home.findViewById(R.id.notifications_badge)).getText().toString());
  }

  @Test
  public void logout() throws Exception {
    Activity home = login("iker");
    ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.navigation_ajustes);
    settle();
    click(home.findViewById(R.id.ly_ajustes_generales));
    Activity settings = next();
    click(settings.findViewById(R.id.btn_cerrar_sesion));
    // Logout first asks for confirmation; once confirmed the splash opens and the session data is
    // removed.
    assertTrue(texts(settings).contains(text(R.string.ajustes_cerrar_sesion_texto)));
    click(settings.findViewById(R.id.boton_confirmar_aceptar));
    assertEquals("SplashActivity", next().getClass().getSimpleName());
    assertNull(SessionStore.get(SessionKey.SESSION_DATA));
  }

  @Test
  public void exit() throws Exception {
    Activity home = login("iker");
    // Back on the home finishes it.
    home.onBackPressed();
    assertTrue(home.isFinishing());
    // The exit start of the splash finishes in onCreate, so Android runs none of its later steps.
    Activity splash = Robolectric.buildActivity(SplashActivity.class,
        new Intent(home, SplashActivity.class).putExtra("EXIT", true)).create().get();
    assertTrue(splash.isFinishing());
  }
}
