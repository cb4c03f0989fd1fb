package com.lorlavan.walletmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowNfcAdapter;

import app.hce.AppPreferences;

import com.lorlavan.walletmb.vistas.ajustes.bizum.AjustesCuentaBizumActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.baja.BajaBizumActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.acciones.AjustesClaveBizumActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.cambiarContrasenya.CambiarContrasenyaActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.desactivarApp.DesactivarAppActivity;
import com.lorlavan.walletmb.vistas.ajustes.bizum.gestioncuenta.GestionCuentaActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.AjustesGeneralActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.acercaDeBizum.AcercaDeBizumActivty;
import com.lorlavan.walletmb.vistas.ajustes.general.ayuda.AyudaActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.ayuda.verificarAplicacion.VerificarAplicacionActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.contacto.ContactoActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.idioma.AjustesIdiomaActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.privacidad.PrivacidadInfoActivity;
import com.lorlavan.walletmb.vistas.ajustes.general.tyc.TyCInfoActivity;
import com.lorlavan.walletmb.vistas.ajustes.oob.AjustesOobActivity;
import com.lorlavan.walletmb.vistas.ajustes.pagomovil.AjustesPagoMovilActivity;
import com.lorlavan.walletmb.vistas.ajustes.tarjetas.AjustesTarjetasActivity;
import com.lorlavan.walletmb.vistas.bizum.alta.cuentas.ListaCuentasActivity;
import com.lorlavan.walletmb.vistas.bizum.contactos.ContactosActivity;
import com.lorlavan.walletmb.vistas.hce.activarlibreria.ActivarLibreriaHCEActivity;
import com.lorlavan.walletmb.vistas.main.MainActivity;
import com.lorlavan.walletmb.vistas.retiradaQR.OperativasQRActivity;
import com.lorlavan.walletmb.vistas.tutorial.envio.TutorialEnvioActivity;
import com.rsi.ruralviawallet2.R;

/** The home hub, the settings tab and the screens it opens. */
public class HomeSettingsJobsTest extends Host {

  @Test
  public void homeHubOpensBizumQrAndPayment() throws Exception {
    // home only calls login, so this relies on login leaving ana on the main activity with the hub
    // rows visible; clickAndStart asserts each row is shown before clicking it.
    Activity main = home("ana");
    // An active Bizum user with cards, before any payment: the buttons' own words, no "activate now" and no uses left.
    assertTrue(texts(main).toString(), texts(main).containsAll(List.of("Bizum", "Pago móvil", "QR")));
    // Both assertions pass the whole list of visible texts as their message, so a failure prints
    // what the window actually showed.
    assertFalse(texts(main).toString(), texts(main).stream().anyMatch(t -> t.startsWith("Activar ahora") || t.startsWith("Usos")));
    // clickAndStart clears earlier started intents before each click, so the QR assertion on the
    // next line cannot see the Bizum click's intent.
    assertEquals(ContactosActivity.class.getName(), clickAndStart(main, R.id.ly_bizum).getComponent().getClassName());
    assertEquals(OperativasQRActivity.class.getName(), clickAndStart(main, R.id.ly_qr).getComponent().getClassName());
    // the system's part: the phone has NFC with card emulation, and it is on
    shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    // These features must be in place before the HCE click; homeAndSettingsChecksShowTheirMessages
    // clicks the same row without them and expects error_no_nfc instead.
    shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
    ShadowNfcAdapter.setNfcHardwareExists(true);
    assertEquals(ActivarLibreriaHCEActivity.class.getName(), clickAndStart(main, R.id.ly_hce).getComponent().getClassName());
  }

  @Test
  public void virtualCardsOpenTheBankPageInTheBrowser() throws Exception {
    Activity main = home("ana");
    Intent browser = clickAndStart(main, R.id.ly_tarjeta_gestion_tarjetas_virtuales);
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertTrue(browser.getDataString().startsWith(server.getServerUrl() + "sso/tarjetasvirtuales?ticket="));
    // the browser's part: it opens the page the bank's single sign-on leads to
    String page = fetch(browser.getDataString());
    assertTrue(page, page.contains("Tarjetas virtuales") && page.contains("Tarjeta Oro") && page.contains("Ana García"));
  }

  @Test
  public void keyAlertOpensTheBizumKeySettings() throws Exception {
    Activity main = home("ana");
    // The key alert shows on ana's home before the click, and after it its text must be gone,
    // since texts only collects views that are shown.
    assertTrue(texts(main).contains(main.getString(R.string.main_activity_c2er_alert_1)));
    Intent key = clickAndStart(main, R.id.layout_alert);
    assertEquals(AjustesClaveBizumActivity.class.getName(), key.getComponent().getClassName());
    // The default is false, so this fails both when the extra is missing and when it is false.
    assertTrue(key.getBooleanExtra("alertModule", false));
    assertFalse(texts(main).contains(main.getString(R.string.main_activity_c2er_alert_1)));
  }

  @Test
  public void homeAndSettingsChecksShowTheirMessages() throws Exception {
    Activity main = home("irene");
    // Plain click, not clickAndStart, because for irene these rows start no activity and only show
    // a message on the same window.
    click(main.findViewById(R.id.ly_bizum));
    assertTrue(texts(main).contains(main.getString(R.string.error_c2c_no_cuenta_activa_operar)));
    click(main.findViewById(R.id.ly_hce));
    assertTrue(texts(main).contains(main.getString(R.string.error_no_nfc)));
    tab(main, R.id.navigation_ajustes);
    // The settings tab is reached on the same main activity, since tab returns what it was given;
    // the Bizum account hub is then opened so its own rows can be clicked.
    Activity hub = open(clickAndStart(main, R.id.ly_ajustes_cuenta_bizum));
    click(hub.findViewById(R.id.ly_ajustes_bizum_baja));
    assertTrue(texts(hub).contains(hub.getString(R.string.error_c2c_no_cuenta_activa_baja)));
    click(hub.findViewById(R.id.ly_ajustes_bizum_c2er));
    assertTrue(texts(hub).contains(hub.getString(R.string.error_c2c_no_cuenta_activa_operar)));
  }

  @Test
  public void inactiveBizumUserIsSentToRegistration() throws Exception {
    Activity main = home("carla");
    // For carla both the home Bizum row and the settings Bizum account row must lead to
    // ListaCuentasActivity rather than to the account screens ana reaches.
    assertEquals(ListaCuentasActivity.class.getName(), clickAndStart(main, R.id.ly_bizum).getComponent().getClassName());
    tab(main, R.id.navigation_ajustes);
    assertEquals(ListaCuentasActivity.class.getName(),
        clickAndStart(main, R.id.ly_ajustes_cuenta_bizum).getComponent().getClassName());
  }

  @Test
  public void settingsTabOpensEachSettingsScreen() throws Exception {
    Activity main = tab(login("ana"), R.id.navigation_ajustes);
    assertEquals(AjustesCuentaBizumActivity.class.getName(),
        clickAndStart(main, R.id.ly_ajustes_cuenta_bizum).getComponent().getClassName());
    assertEquals(AjustesPagoMovilActivity.class.getName(), clickAndStart(main, R.id.ly_ajustes_pago_movil).getComponent().getClassName());
    assertEquals(AjustesTarjetasActivity.class.getName(), clickAndStart(main, R.id.ly_ajustes_tarjetas).getComponent().getClassName());
    assertEquals(AjustesOobActivity.class.getName(), clickAndStart(main, R.id.ly_ajustes_oob).getComponent().getClassName());
    assertEquals(AjustesGeneralActivity.class.getName(), clickAndStart(main, R.id.ly_ajustes_generales).getComponent().getClassName());
  }

  @Test
  public void bizumAccountHubOpensItsScreens() throws Exception {
    Activity hub = open(clickAndStart(tab(login("ana"), R.id.navigation_ajustes), R.id.ly_ajustes_cuenta_bizum));
    // rows and screens are parallel arrays: the row at index i must start the screen at index i,
    // so adding a row means adding its screen at the same position.
    int[] rows = {R.id.ly_ajustes_generales_contacto, R.id.ly_ajustes_bizum_desactivar_app, R.id.ly_ajustes_bizum_cambiar_contrasenya,
        R.id.ly_ajustes_bizum_cambiar_cuenta, R.id.ly_ajustes_bizum_baja, R.id.ly_ajustes_bizum_c2er};
    Class<?>[] screens = {ContactoActivity.class, DesactivarAppActivity.class, CambiarContrasenyaActivity.class,
        GestionCuentaActivity.class, BajaBizumActivity.class, AjustesClaveBizumActivity.class};
    for (int i = 0; i < rows.length; i++) {
      // Each pass clicks on the same hub; clickAndStart discards earlier intents, so one row's
      // intent is never credited to the next.
      assertEquals(screens[i].getName(), clickAndStart(hub, rows[i]).getComponent().getClassName());
    }
  }

  @Test
  public void generalSettingsHubOpensEachScreen() throws Exception {
    Activity general = general("ana");
    int[] rows = {R.id.ly_ajustes_generales_idioma, R.id.ly_ajustes_generales_ayuda, R.id.ly_ajustes_generales_contacto,
        R.id.ly_ajustes_acerca_de_bizum, R.id.ly_ajustes_bizum_tyc, R.id.ly_ajustes_bizum_privacidad};
    Class<?>[] screens = {AjustesIdiomaActivity.class, AyudaActivity.class, ContactoActivity.class,
        AcercaDeBizumActivty.class, TyCInfoActivity.class, PrivacidadInfoActivity.class};
    for (int i = 0; i < rows.length; i++) {
      assertEquals(screens[i].getName(), clickAndStart(general, rows[i]).getComponent().getClassName());
    }
  }

  @Test
  public void changeLanguage() throws Exception {
    Activity idioma = open(clickAndStart(general("ana"), R.id.ly_ajustes_generales_idioma));
    // settle runs the main looper until 1.5 s pass with nothing new, letting the language list
    // fill in before its children are counted.
    settle();
    RadioGroup languages = idioma.findViewById(R.id.radiogroup_idiomas);
    assertEquals(4, languages.getChildCount());
    // Picks the fourth of the four options; the assertions below expect it to store en_GB.
    click(languages.getChildAt(3));
    Intent main = clickAndStart(idioma, R.id.boton_continuar_idioma);
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    assertEquals("en_GB", AppPreferences.getInstance().getIdioma());
    assertEquals(R.id.navigation_operar, AppPreferences.getInstance().selectedMenuItemId);
    assertEquals(server.getServerUrl() + "docs/tyc.pdf", AppPreferences.getInstance().termsUrl);
  }

  @Test
  public void fingerprintLoginOnAndOff() throws Exception {
    Activity main = tab(login("hugo"), R.id.navigation_ajustes);
    // The reader, with one enrolled finger, is set up before the general and fingerprint screens
    // are opened.
    fingerprintReader(1);
    Activity general = open(clickAndStart(main, R.id.ly_ajustes_generales));
    Activity huella = open(clickAndStart(general, R.id.ly_ajustes_generales_huella));
    SwitchCompat toggle = huella.findViewById(R.id.switch_activar_huella);
    // Read once and checked after each tap: one entry after switching on, none after switching
    // off.
    JsonObject fingerprints = server.getBank().userByLogin("hugo").getAsJsonObject("huellas");
    assertTrue(toggle.isEnabled());
    assertFalse(toggle.isChecked());

    // tap sends a real down/up touch pair and then settles, so whatever the app does in answer has
    // finished before the checks run.
    tap(toggle);
    assertTrue(toggle.isChecked());
    assertEquals(1, fingerprints.size());
    assertTrue(AppPreferences.getInstance().isFingerprintEnabled());
    assertTrue(texts(huella).contains(huella.getString(R.string.ajustes_huella_activity_texto_huella_activada)));

    tap(toggle);
    assertFalse(toggle.isChecked());
    assertEquals(0, fingerprints.size());
    assertTrue(texts(huella).contains(huella.getString(R.string.ajustes_huella_activity_texto_huella_desactivada)));
  }

  @Test
  public void fingerprintSettingsNeedAnEnrolledFinger() throws Exception {
    Activity main = tab(login("hugo"), R.id.navigation_ajustes);
    // Zero enrolled fingers: the switch must be disabled and the warning text shown instead.
    fingerprintReader(0);
    Activity general = open(clickAndStart(main, R.id.ly_ajustes_generales));
    Activity huella = open(clickAndStart(general, R.id.ly_ajustes_generales_huella));
    assertFalse(huella.findViewById(R.id.switch_activar_huella).isEnabled());
    assertTrue(texts(huella).contains(huella.getString(R.string.ajustes_huella_activity_aviso)));
  }

  @Test
  public void helpTutorialsCallAndMail() throws Exception {
    Activity ayuda = open(clickAndStart(general("ana"), R.id.ly_ajustes_generales_ayuda));
    assertEquals(TutorialEnvioActivity.class.getName(), clickAndStart(ayuda, R.id.vg_tutorial_envio).getComponent().getClassName());
    Intent dial = clickAndStart(ayuda, R.id.tv_inferior_tel);
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // Only the part after the scheme is compared, which must be +34 followed by the contact phone
    // string exactly as stored.
    assertEquals("+34" + ayuda.getString(R.string.ajustes_generales_contacto_telefono_pulsado), dial.getData().getSchemeSpecificPart());
    Intent chooser = clickAndStart(ayuda, R.id.tv_inferior_mail);
    // The mail button starts a chooser, so the ACTION_SEND intent with the address is read from
    // its EXTRA_INTENT.
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    assertEquals(ayuda.getString(R.string.ajustes_generales_contacto_mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
  }

  @Test
  public void verifyTheApplication() throws Exception {
    Activity ayuda = open(clickAndStart(general("ana"), R.id.ly_ajustes_generales_ayuda));
    Activity verify = open(clickAndStart(ayuda, R.id.vg_verificar_aplicacion));
    assertEquals(VerificarAplicacionActivity.class, verify.getClass());
    assertTrue(texts(verify).contains(verify.getString(R.string.activity_verificar_aplicacion_texto_valida)));
  }

  @Test
  public void contactTheBank() throws Exception {
    Activity contacto = open(clickAndStart(general("ana"), R.id.ly_ajustes_generales_contacto));
    // The associated-mobile string must be shown with +34600000001 filled in as its argument.
    assertTrue(texts(contacto).contains(contacto.getString(R.string.ajustes_generales_contacto_movil_asociado, "+34600000001")));
    Intent dial = clickAndStart(contacto, R.id.ly_telefono);
    // Unlike the help screen, this dial intent carries a tel: URI with spaces removed; a number
    // stored as "900 11 22" would be expected as "tel:9001122".
    assertEquals("tel:" + contacto.getString(R.string.ajustes_generales_contacto_telefono_pulsado).replace(" ", ""), dial.getDataString());
    Intent mail = clickAndStart(contacto, R.id.ly_email).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(contacto.getString(R.string.ajustes_generales_contacto_mail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    // Plain click, because with no WhatsApp installed nothing is started and only the error
    // message appears.
    click(contacto.findViewById(R.id.ly_whatsapp));
    assertTrue(texts(contacto).contains(contacto.getString(R.string.ajustes_generales_contacto_error_whatsapp)));
    // the system's part: WhatsApp is installed
    PackageInfo whatsapp = new PackageInfo();
    whatsapp.packageName = "com.whatsapp";
    shadowOf(contacto.getPackageManager()).installPackage(whatsapp);
    Intent chat = clickAndStart(contacto, R.id.ly_whatsapp);
    // Once com.whatsapp is installed, the same row must start the explicit component
    // com.whatsapp.Conversation.
    assertEquals(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"), chat.getComponent());
  }

  @Test
  public void aboutTermsWithPdfDownloadAndPrivacy() throws Exception {
    Activity general = general("ana");
    assertEquals(AcercaDeBizumActivty.class, open(clickAndStart(general, R.id.ly_ajustes_acerca_de_bizum)).getClass());
    Activity privacy = open(clickAndStart(general, R.id.ly_ajustes_bizum_privacidad));
    // The privacy viewer's URL must end with the raw privacy URL string after url=, while the
    // terms viewer below expects the document URL Uri-encoded.
    assertTrue(shadowOf((WebView) privacy.findViewById(R.id.webview_privacidad)).getLastLoadedUrl()
        .endsWith("url=" + privacy.getString(R.string.ajustes_privacidad_url)));
    // The viewer never gets the document (offline): a bounded number of reloads, then the spinner goes.
    WebView page = privacy.findViewById(R.id.webview_privacidad);
    // Twenty finished-page callbacks with no document stand in for a viewer that never loads; the
    // test expects the screen to stop reloading and hide its spinner within that many.
    for (int i = 0; i < 20; i++) {
      shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
    }
    settle();
    assertFalse(privacy.findViewById(R.id.layout_cargando).isShown());
    Activity tyc = open(clickAndStart(general, R.id.ly_ajustes_bizum_tyc));
    assertTrue(shadowOf((WebView) tyc.findViewById(R.id.webview_tyc)).getLastLoadedUrl()
        .endsWith("url=" + Uri.encode(server.getServerUrl() + "docs/tyc.pdf")));
    // the system's part: storage permission granted, and the device trusts the bank's certificate
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Before that trust the download fails: its error shows, and no success over it.
    click(tyc.findViewById(R.id.rl_descargar_tyc));
    assertTrue(texts(tyc).contains(tyc.getString(R.string.ajustes_tyc_texto_error_descargar_fichero_snackbar)));
    assertFalse(texts(tyc).contains(tyc.getString(R.string.ajustes_tyc_descarga_completa)));
    assertFalse(tyc.findViewById(R.id.layout_cargando).isShown());
    SSLSocketFactory system = HttpsURLConnection.getDefaultSSLSocketFactory();
    // The default factory is process-wide; restoring it in finally keeps later tests in this JVM
    // from inheriting the trust even if the click throws.
    HttpsURLConnection.setDefaultSSLSocketFactory(trusted());
    try {
      click(tyc.findViewById(R.id.rl_descargar_tyc));
    } finally {
      HttpsURLConnection.setDefaultSSLSocketFactory(system);
    }
    assertTrue(texts(tyc).contains(tyc.getString(R.string.ajustes_tyc_descarga_completa)));
    // Exactly one file in Download must match _TyC_, so the failed first attempt must not have
    // left a matching file behind.
    File[] pdfs = new File(Environment.getExternalStorageDirectory(), "Download").listFiles((d, n) -> n.contains("_TyC_"));
    assertEquals(1, pdfs.length);
    // ISO-8859-1 maps every byte to one character, so the binary file decodes without replacement
    // and the %PDF header can be compared as text.
    assertTrue(new String(Files.readAllBytes(pdfs[0].toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
  }

  @Test
  public void onlineBankingAppOrItsStorePage() throws Exception {
    Activity main = tab(login("ana"), R.id.navigation_ajustes);
    String pkg = main.getString(R.string.pacakageName_app_banca_online);
    Intent store = clickAndStart(main, R.id.ly_ajustes_generales_acceso_app_banca_online);
    assertEquals("market://details?id=" + pkg, store.getDataString());
    // the system's part: the banking app is installed and opens its own links
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.urlScheme_app_banca_online)));
    ComponentName bankApp = new ComponentName(pkg, pkg + ".MainActivity");
    shadowOf(main.getPackageManager()).addActivityIfNotPresent(bankApp);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addDataScheme(link.getData().getScheme());
    // Implicit activity intents only resolve to filters that include CATEGORY_DEFAULT, so without
    // it the click would still go to the store.
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(main.getPackageManager()).addIntentFilterForActivity(bankApp, filter);
    // Now that an activity handles the link's scheme, the same row must start the link itself
    // instead of the store page.
    assertEquals(link.getData(), clickAndStart(main, R.id.ly_ajustes_generales_acceso_app_banca_online).getData());
  }

  // ---- helpers ----

  /** Taps the bottom bar's tab as the user does. */
  private static Activity tab(Activity main, int item) throws InterruptedException {
    BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_main);
    // Clicks the menu item's view inside the bar and settles; returns the same activity so calls
    // can be chained.
    bar.findViewById(item).performClick();
    settle();
    return main;
  }

  /** The home hub, where the start leaves the user. */
  private static Activity home(String user) throws Exception {
    // No extra steps: the home hub is simply where login ends for these users.
    return login(user);
  }

  /** The general settings screen of a freshly logged-in user, opened from the settings tab. */
  private static Activity general(String user) throws Exception {
    // Logs in, switches to the settings tab and opens general settings; each call starts a new
    // login from the launcher.
    return open(clickAndStart(tab(login(user), R.id.navigation_ajustes), R.id.ly_ajustes_generales));
  }

  /** Clicks the view and returns the intent the app started for it. */
  private static Intent clickAndStart(Activity screen, int id) throws InterruptedException {
    View view = screen.findViewById(id);
    // Fails early with the resource name and the visible texts if the view is hidden, since
    // clicking a hidden view would hide the real cause.
    assertTrue(screen.getResources().getResourceEntryName(id) + " shown on " + texts(screen), view.isShown());
    // Clearing first means getNextStartedActivity returns the first intent started by this click,
    // not one left over from login or an earlier click.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    click(view);
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Null means the click started no activity; the message names the view's resource entry.
    assertNotNull(screen.getResources().getResourceEntryName(id) + " starts nothing", started);
    return started;
  }

  /** The system's part: a fingerprint reader with the given enrolled fingers, behind a secure lock screen. */
  private static void fingerprintReader(int fingers) {
    Application app = RuntimeEnvironment.getApplication();
    // Permission, detected hardware, enrolled fingers and a secure keyguard are all set.
    shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
    ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
    reader.setIsHardwareDetected(true);
    reader.setDefaultFingerprints(fingers);
    shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
  }

  /** A finger's tap on the view: down, then up. */
  private static void tap(View view) throws InterruptedException {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    // Both events share the same down time; the up event comes 50 ms later at the same point (1,
    // 1), as one short touch.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    settle();
  }

  private static SSLSocketFactory trusted() throws Exception {
    KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
    store.load(null, null);
    try (InputStream pem = new FileInputStream(server.getTrustedCertPath())) {
      store.setCertificateEntry("bankserver", CertificateFactory.getInstance("X.509").generateCertificate(pem));
    }
    TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trust.init(store);
    SSLContext tls = SSLContext.getInstance("TLS");
    // The resulting factory trusts just that certificate, not the JVM's default authorities.
    tls.init(null, trust.getTrustManagers(), null);
    return tls.getSocketFactory();
  }

  private static String fetch(String url) throws Exception {
    HttpsURLConnection page = (HttpsURLConnection) new URL(url).openConnection();
    // The trusted factory is set on this connection only, so the process default is left
    // untouched.
    page.setSSLSocketFactory(trusted());
    try (InputStream in = page.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
