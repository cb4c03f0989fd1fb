/*
 * A welcome screen. On creation it clears the tutorial-pending flag in shared preferences. Its
 * continue button opens the main screen as a new task and closes this one.
 */
package com.lorlavan.walletmb.vistas.login.bienvenida;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.IntentFactory;

public class BienvenidaActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bienvenida);
        ButterKnife.bind(this);
        AppPreferences appPreferences = AppPreferences.getInstance();
        // apply() writes in the background. The flag is cleared as soon as the screen is created,
        // before the user presses continue.
        AppPreferences.preferences.edit().putBoolean(appPreferences.tutorialPendingKey, false).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick(R.id.btn_continuar)
    public void continuarSiguienteActividad() {
        Intent titularIntent = new IntentFactory().mainIntent(this);
        // CLEAR_TOP with NEW_TASK closes any activities above an existing main screen in the task.
        // finish() removes this screen, so back does not return here.
        titularIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(titularIntent);
        finish();
    }
}
