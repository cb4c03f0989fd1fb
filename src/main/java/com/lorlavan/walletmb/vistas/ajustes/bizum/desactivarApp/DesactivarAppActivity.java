/*
 * Lets the user deactivate the app. A button press shows the loading overlay and runs a
 * deactivation task with an empty request that carries the user's language. The task's callback
 * then drives this activity through the LoginView methods: goToNext opens the success screen,
 * showMessage opens the failure screen with the message, and showSessionError offers a way back to
 * the splash screen. The presenter's task is installed in onResume and stopped in onPause, so a
 * click relies on the activity having been resumed.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.desactivarApp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.DeactivateAppTask;
import app.hce.EmptyRequest;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.LoginView;
import app.hce.MessageViews;
import app.hce.OperationCallback;
import app.hce.OperationPresenter;

public class DesactivarAppActivity extends BaseActivity implements LoginView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.rl_activity_desactivar_app)
    RelativeLayout rl_activity_desactivar_app;

    private OperationPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ajustes_bizum_desactivar_app);
        ButterKnife.bind(this);

        // The toolbar becomes the action bar with its title hidden, which leaves the back arrow
        // ImageView as the visible navigation control.
        setSupportActionBar(toolbar);
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Mostrar boton_flecha para el toolbar
        boton_flecha_atras.setVisibility(View.VISIBLE);
    };

    @OnClick(R.id.btn_desactivar_app_bizum)
    public void actConfirmar() {
        // Relies on onResume having already created the presenter and installed a task; the
        // overlay stays up until the callback reports back.
        presenter.view.showProgress();
        EmptyRequest request = new EmptyRequest();
        request.setLocale(AppPreferences.getInstance().getIdioma());
        // The callback is built from the same processor that runs the task, so the result is
        // routed back through the presenter to this activity's view methods.
        presenter.processor.processor.execute(request, new OperationCallback(presenter.processor));
    }

    //region LOGIC

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created once and kept across pauses, but a new DeactivateAppTask
        // replaces the one whose callback onPause stopped, so each resume starts with a fresh
        // task.
        if (presenter == null) presenter = new OperationPresenter(this);
        presenter.processor.processor = new DeactivateAppTask(new HceBridge());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the task from delivering results while the activity is not in the foreground.
        presenter.processor.processor.stopCallback();
    }

    @Override
    public void goToNext() {
        new IntentFactory();
        startActivity(IntentFactory.desactivarAppResultadoOkIntent(App.getInstance().currentActivity));
    }

    @Override
    public void showMessage(String message) {
        new IntentFactory();
        startActivity(IntentFactory.desactivarAppResultadoKoIntent(App.getInstance().currentActivity, message));
    }

    public void showProgress() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public void hideProgress() {
        MessageViews.hide(layout_cargando);
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado()
    {
        onBackPressed();
    }

    public void showSessionError() {
        MessageViews.showSnackbar(rl_activity_desactivar_app, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new IntentFactory();
                startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
            }
        });

    }

    //endregion
}
