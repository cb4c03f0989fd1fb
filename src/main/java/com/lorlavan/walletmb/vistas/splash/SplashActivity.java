/*
 * Splash screen that fetches the locale list on each resume and moves on when the presenter
 * reports back. onResume creates the LocalesPresenterImpl once, gives its fetcher a fresh
 * LocaleListTask and starts the fetch; onPause stops that task's callback. onLocalesLoaded and
 * showError2 store fixed application and entity ids and open the idioma screen, while
 * onFlowContinue opens login or the tutorial depending on tutorial completion.
 */
package com.lorlavan.walletmb.vistas.splash;

import android.content.Intent;
import android.os.Bundle;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;

import java.util.List;

import app.hce.AppPreferences;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.LocaleListTask;
import app.hce.LocalesPresenterImpl;
import app.hce.SplashCallback;

public class SplashActivity extends BaseActivity implements SplashCallback {

    private LocalesPresenterImpl presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent carrying EXIT=true finishes the splash; the extra defaults to false when
        // absent.
        boolean isExitIntent = getIntent().getBooleanExtra("EXIT", false);
        if (isExitIntent) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.presenter == null) {
            this.presenter = new LocalesPresenterImpl(this);
        }
        // A new task is installed on every resume, so a fetch stopped in onPause is replaced
        // rather than resumed.
        this.presenter.fetcher.useCase = new LocaleListTask(new HceBridge());
        this.presenter.fetcher.fetchLocales();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.fetcher.useCase.stopCallback();
    }

    private void openMainScreen() {
        AppPreferences.getInstance().setApplicationId("1");
        AppPreferences.getInstance().setEntityId("00198");
        Intent intent = new IntentFactory().idiomaIntent(this);
        // CLEAR_TOP with NEW_TASK, followed by finish, leaves no splash to return to with back.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onLocalesLoaded(List<String> locales) {
        // A language list or an error continues to the idioma screen; only onFlowContinue checks the
        // tutorial.
        openMainScreen();
    }

    @Override
    public final void showError2() {
        openMainScreen();
    }

    @Override
    public final void onFlowContinue() {
        if (AppPreferences.getInstance().isTutorialCompleted()) {
            Intent loginIntent = new IntentFactory().loginHuellaIntent(this);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
            finish();
        } else {
            Intent tutorialIntent = new IntentFactory().tutorialInicioIntent(this);
            tutorialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(tutorialIntent);
            finish();
        }
    }
}
