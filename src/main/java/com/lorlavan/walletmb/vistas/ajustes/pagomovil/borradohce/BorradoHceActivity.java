/*
 * Lets the user delete the HCE mobile-payment setup. On creation it shows a loading view and runs
 * an initialization task with the stored user id and notification flags, and a button press runs
 * the delete task. Both tasks hang off the flow of an ActivationManager built with this activity.
 * onPause stops the tasks' callbacks and marks the screen paused, so onResume swaps in new tasks
 * and repeats the state query. The overrides at the end open the ok or ko result screen, toggle
 * the restart button and show or hide the loading layout.
 */
package com.lorlavan.walletmb.vistas.ajustes.pagomovil.borradohce;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.ActivationFlow;
import app.hce.ActivationFlowStatusCallback;
import app.hce.ActivationFlowStartCallback;
import app.hce.ActivationManager;
import app.hce.AppPreferences;
import app.hce.CardStateListener;
import app.hce.DeleteHceTask;
import app.hce.HceBridge;
import app.hce.InitializeHceTask;
import app.hce.IntentFactory;
import app.hce.MessageViews;

public class BorradoHceActivity extends BaseActivity implements CardStateListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.boton_reiniciar_pago_movil)
    Button boton_reiniciar_pago_movil;

    /**
     * Created in onCreate, or in onResume if still null; its flow holds the lockService and
     * unlockService tasks that onPause and the button handler use.
     */
    private ActivationManager presenter;

    /**
     * Set by onPause and cleared by onResume; it starts false, so the first onResume after
     * onCreate does not repeat the query onCreate already started.
     */
    private boolean pausado;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrado_hce);
        ButterKnife.bind(this);

        // Set the toolbar
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so the title is only hidden when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boton_flecha_atras.setVisibility(View.VISIBLE);

        presenter = new ActivationManager(this);
        // Show the loading view and query the HCE state
        presenter.state.showLoading();
        ActivationFlow flow = presenter.flow;
        // Initialization uses the user id and the token renewal settings as stored in AppPreferences
        // right now. ActivationFlowStatusCallback receives the outcome.
        flow.lockService.execute(AppPreferences.getInstance().userHceId,
                AppPreferences.getInstance().getNotificarTr(),
                AppPreferences.getInstance().getNotificarTh(),
                new ActivationFlowStatusCallback(flow));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            presenter = new ActivationManager(this);
        }
        ActivationFlow flow = presenter.flow;
        // Fresh tasks on every resume after a pause, because onPause has stopped the callbacks of
        // the previous ones. A delete started after coming back, for example via retry on the
        // error screen, runs on these new tasks. The HCE state query runs again on the new task.
        if (pausado) {
            pausado = false;
            flow.lockService = new InitializeHceTask(new HceBridge());
            flow.unlockService = new DeleteHceTask(new HceBridge());
            presenter.state.showLoading();
            flow.lockService.execute(AppPreferences.getInstance().userHceId,
                    AppPreferences.getInstance().getNotificarTr(),
                    AppPreferences.getInstance().getNotificarTh(),
                    new ActivationFlowStatusCallback(flow));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivationFlow flow = presenter.flow;
        // Callbacks of both tasks are stopped, whether or not either has run, before the flag
        // tells onResume to replace them.
        flow.lockService.stopCallback();
        flow.unlockService.stopCallback();
        pausado = true;
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @OnClick(R.id.boton_reiniciar_pago_movil)
    public void botonReiniciarPagoMovilPulsado() {
        // Loading appears before the delete starts. ActivationFlowStartCallback handles its outcome.
        presenter.state.showLoading();
        ActivationFlow flow = presenter.flow;
        // The delete runs on whatever unlockService the flow holds now, which after a pause and
        // resume is the new DeleteHceTask.
        flow.unlockService.execute(new ActivationFlowStartCallback(flow));
    }

    @Override
    public final void openSuccessScreen() {
        new IntentFactory();
        // IntentFactory builds the intent for the ok result screen from this activity.
        startActivity(IntentFactory.resultadoBorradoHceOkIntent(this));
    }

    @Override
    public final void openErrorScreen() {
        new IntentFactory();
        startActivity(IntentFactory.resultadoBorradoHceKoIntent(this));
    }

    @Override
    public final void setRestartButtonEnabled(final boolean enabled) {
        if (enabled) {
            boton_reiniciar_pago_movil.setEnabled(true);
            boton_reiniciar_pago_movil.setBackground(getResources().getDrawable(R.drawable.button_enabled));
        } else {
            boton_reiniciar_pago_movil.setEnabled(false);
            boton_reiniciar_pago_movil.setBackground(getResources().getDrawable(R.drawable.button_disabled));
        }
    }

    @Override
    public final void disableRestartButton() {
        boton_reiniciar_pago_movil.setEnabled(false);
        boton_reiniciar_pago_movil.setBackground(getResources().getDrawable(R.drawable.button_disabled));
    }

    @Override
    public final void showLoading() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public final void hideLoading() {
        // Hides by setting GONE directly, while showLoading goes through MessageViews.
        layout_cargando.setVisibility(View.GONE);
    }
}
