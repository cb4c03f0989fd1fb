package com.lorlavan.walletmb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import bankserver.BankServer;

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
