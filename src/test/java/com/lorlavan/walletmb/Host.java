package com.lorlavan.walletmb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Security;
import keystore.DeviceKeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowProcess;

import app.hce.AppPreferences;
import app.hce.CacheHelper;
import app.hce.ClearCacheUseCase;
import app.hce.ConfigurationService;
import bankserver.BankServer;
import okhttp3.internal.tls.OkHostnameVerifier;
import com.rsi.ruralviawallet2.R;

/**
 * The host's part: Robolectric creates the app from the manifest (App.onCreate); this starts the bank
 * server stand-in and points the app at it, starts the launcher activity as Android does, then opens
 * each activity that the app itself starts and prints what it shows, until the app waits for the user.
 * The JDK's TLS serves the stand-in in this JVM, so Robolectric's Conscrypt provider stays off. The app
 * reads the server's address once per sandbox, so each sandbox keeps its one server for the whole run.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class Host {
  protected static BankServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    Security.removeProvider("AndroidKeyStore");
    Security.addProvider(new DeviceKeyStore());
    if (server == null) {
      server = BankServer.start(0);
    }
    System.setProperty("wallet.serverUrl", server.getServerUrl());
    System.setProperty("wallet.gatewayUrl", server.getGatewayUrl());
    System.setProperty("wallet.trustedCert", server.getTrustedCertPath());
  }

  /**
   * The system's part: each test starts the app in a fresh process (Robolectric keeps the classes, so
   * the app's in-memory session, caches and preferences object are dropped as the app's restart does),
   * with its process id, which names its /proc/<pid>/maps as on a device, and the platform's default
   * hostname verifier (a JVM's rejects every name; Android's checks the certificate).
   */
  @Before
  public void freshProcess() throws ClassNotFoundException {
    // Android's VM (once the main looper exists): Retrofit then answers its callbacks on the main
    // thread, as on a device.
    String vm = System.getProperty("java.vm.name");
    System.setProperty("java.vm.name", "Dalvik");
    try {
      Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
    } finally {
      System.setProperty("java.vm.name", vm);
    }
    ClearCacheUseCase.clearCaches();
    CacheHelper.clear();
    ConfigurationService.getConfigurationCache().clear();
    AppPreferences.reset();
    ShadowProcess.setPid((int) ProcessHandle.current().pid());
    HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
  }

  /** The launcher intent, as Android builds it from the manifest. */
  protected static Intent launcher() {
    Application app = RuntimeEnvironment.getApplication();
    return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
  }

  /** Runs the main looper until nothing more arrives from the app's worker threads for a while. */
  protected static void settle() throws InterruptedException {
    long quiet = System.currentTimeMillis();
    while (System.currentTimeMillis() - quiet < 1500) {
      if (shadowOf(Looper.getMainLooper()).isIdle()) {
        Thread.sleep(20);
      } else {
        shadowOf(Looper.getMainLooper()).idle();
        quiet = System.currentTimeMillis();
      }
    }
  }

  /** Clicks the view as the user does and lets the app answer. */
  protected static void click(View view) throws InterruptedException {
    view.performClick();
    settle();
  }

  /** Opens the activity of the intent, then each one the app opens by itself; returns the last. */
  protected static Activity follow(Intent intent) throws Exception {
    Activity current = open(intent);
    long quiet = System.currentTimeMillis();
    while (System.currentTimeMillis() - quiet < 3000) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        current = open(next);
        quiet = System.currentTimeMillis();
      } else {
        Thread.sleep(50);
      }
    }
    return current;
  }

  /** login(user, password) with the password that the stand-in holds for the user. */
  protected static Activity login(String user) throws Exception {
    return login(user, server.getBank().userByLogin(user).get("password").getAsString());
  }

  /** Brings the app from its launcher to the screen its session opens (home, or terms) logged in as a stand-in user. */
  protected static Activity login(String user, String password) throws Exception {
    return login(open(launcher()), user, password);
  }

  /** Goes on from an entry screen (the language screen or a later one) to the screen the session opens. */
  protected static Activity login(Activity screen, String user, String password) throws Exception {
    List<String> entry = Arrays.asList("SplashActivity", "IdiomaActivity", "TutorialInicioActivity",
        "LoginConHuellaActivity", "LoginActivity");
    while (entry.contains(screen.getClass().getSimpleName())) {
      String name = screen.getClass().getSimpleName();
      if (name.equals("IdiomaActivity")) {
        RadioGroup languages = screen.findViewById(R.id.radiogroup_idiomas);
        // Without a list from the splash, the screen asks the server for one.
        Activity languageScreen = screen;
        waitFor(() -> languages.getChildCount() > 0 || languageScreen.isFinishing(), 100);
        if (languages.getChildCount() > 0) {
          languages.getChildAt(0).performClick();
          screen.findViewById(R.id.boton_continuar_idioma).performClick();
        }
      } else if (name.equals("TutorialInicioActivity")) {
        screen.findViewById(R.id.boton_tutorial_saltar).performClick();
      } else if (name.equals("LoginConHuellaActivity") && !screen.isFinishing()) {
        screen.findViewById(R.id.boton_login_normal).performClick();
      } else if (name.equals("LoginActivity")) {
        WebView web = screen.findViewById(R.id.webViewLogin);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 200);
        browse(web, user, password);
      }
      Intent next = nextStarted(10000);
      if (next == null) {
        return screen;
      }
      screen = open(next);
    }
    for (Intent next = nextStarted(1500); next != null; next = nextStarted(1500)) {
      screen = open(next);
    }
    return screen;
  }

  /** Runs the main looper until the condition holds, for at most the given number of 50 ms waits. */
  protected static void waitFor(java.util.function.BooleanSupplier done, int tries) throws InterruptedException {
    for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
  }

  /** The next activity that the app has started, waiting for it up to the given milliseconds. */
  protected static Intent nextStarted(long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    do {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        return next;
      }
      Thread.sleep(20);
    } while (System.currentTimeMillis() < end);
    return null;
  }

  /**
   * The browser's part on the bank's login page loaded in the web view: fills in and submits its form
   * and hands the redirect it answers with to the app's web view client (or loads it, as the browser
   * does when the client declines). Returns the page's answer when it is not a redirect.
   */
  protected static String browse(WebView web, String user, String password) throws Exception {
    URL page = new URL(shadowOf(web).getLastLoadedUrl());
    String html = read(connect(page));
    Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(html);
    action.find();
    StringBuilder form = new StringBuilder("usuario=" + URLEncoder.encode(user, "UTF-8")
        + "&password=" + URLEncoder.encode(password, "UTF-8"));
    Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\">").matcher(html);
    while (hidden.find()) {
      String value = hidden.group(2).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
      form.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }
    HttpsURLConnection post = connect(new URL(page, action.group(1)));
    post.setRequestMethod("POST");
    post.setDoOutput(true);
    post.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
    if (post.getResponseCode() / 100 != 3) {
      return read(post);
    }
    String location = post.getHeaderField("Location");
    if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, location)) {
      web.loadUrl(location);
    }
    settle();
    return null;
  }

  protected static HttpsURLConnection connect(URL url) throws Exception {
    KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
    trusted.load(null, null);
    try (InputStream pem = new FileInputStream(server.getTrustedCertPath())) {
      trusted.setCertificateEntry("bankserver", CertificateFactory.getInstance("X.509").generateCertificate(pem));
    }
    TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trust.init(trusted);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(null, trust.getTrustManagers(), null);
    HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
    connection.setSSLSocketFactory(tls.getSocketFactory());
    connection.setInstanceFollowRedirects(false);
    return connection;
  }

  protected static String read(HttpsURLConnection connection) throws Exception {
    InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
  }

  @SuppressWarnings("unchecked")
  protected static Activity open(Intent intent) throws Exception {
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("== " + type.getSimpleName());
    for (String text : texts(activity)) {
      System.out.println("   " + text);
    }
    return activity;
  }

  /** The texts that the activity's window shows: each visible text view, or an edit text's hint. */
  protected static List<String> texts(Activity activity) {
    List<String> out = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      CharSequence shown = text.getText().length() == 0 && view instanceof EditText ? text.getHint() : text.getText();
      if (shown != null && shown.toString().trim().length() > 0) {
        out.add(shown.toString().trim());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), out);
      }
    }
  }
}
