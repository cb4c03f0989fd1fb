/*
 * Collects the portability code the user types and sends it, with the account id from the launch
 * intent, through a ClientPortabilityTask. onResume builds one ViewHost and gives its
 * ActivationRequests two tasks, each with its own HceBridge; the continue button and
 * loadPendingMovementsCount later run those tasks. The HostView methods show or hide the loading
 * layout, open the result screen, or show an error snackbar whose button opens the account list or
 * the splash screen. onDestroy stops both tasks' callbacks, so it relies on onResume having filled
 * them.
 */
package com.lorlavan.walletmb.vistas.bizum.alta.portabilidad.confirmacion;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppSettings;
import app.hce.LocaleContextWrapper;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.AppPreferences;
import app.hce.ActivationRequests;
import app.hce.PortabilityCallback;
import app.hce.PortabilityPendingCountCallback;
import app.hce.ViewHost;
import app.hce.HostView;
import app.hce.HceBridge;
import app.hce.PortabilityRequest;
import app.hce.OperationsQuery;
import app.hce.PendingMovementsCountTask;
import app.hce.ClientPortabilityTask;

public class OtpPortabilidadActivity extends BaseActivity implements HostView {
    @BindView(R.id.input_layout_otp_portabilidad)
    TextInputLayout input_layout_otp_portabilidad;
    @BindView(R.id.boton_otp_portabilidad_continuar)
    Button boton_otp_portabilidad_continuar;
    @BindView(R.id.edittext_otp_portabilidad)
    EditText otpPortabilidadEditText;
    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;
    @BindView(R.id.rl_otp_portabilidad)
    ViewGroup rl_otp_portabilidad;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    /**
     * Sent with every portability request; stays 0 until onResume finds the account extra in the
     * launch intent.
     */
    private int accountId;

    /**
     * Created in onResume; clickBotonContinuar and loadPendingMovementsCount read it without a
     * null check.
     */
    private ViewHost presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only when the AppSettings flag is set does the window resize for the keyboard and start
        // with the keyboard hidden.
        if (AppSettings.resizeOnKeyboard) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        setContentView(R.layout.activity_otp_portabilidad);

        // Must follow setContentView, because the binding looks up the views in the inflated
        // layout and attaches the click and text listeners.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter and its two tasks are built on the first resume and kept. onDestroy stops
        // their callbacks.
        if (presenter == null) {
            presenter = new ViewHost(this);

            // The task fields are set on presenter.presenter, and every later method reads the
            // tasks from that same object.
            ActivationRequests requester = presenter.presenter;
            // Each task gets its own HceBridge.
            requester.clientPortabilityTask = new ClientPortabilityTask(new HceBridge());
            requester.pendingCountTask = new PendingMovementsCountTask(new HceBridge());
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        boton_flecha_atras.setVisibility(View.VISIBLE);

        // This runs on every resume; without the extra, accountId keeps its earlier value.
        if (getIntent().hasExtra(IntentFactory.extraOtpPortabilidadIdCuentaSeleccionada)) {
            accountId = getIntent().getIntExtra(IntentFactory.extraOtpPortabilidadIdCuentaSeleccionada, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops callbacks from the running requests so they cannot update this screen once
        // destroyed.
        if (presenter != null) {
            ActivationRequests requester = presenter.presenter;
            // Both tasks are present whenever presenter is non-null, because onResume creates them
            // together.
            requester.clientPortabilityTask.stopCallback();
            requester.pendingCountTask.stopCallback();
        }
    }

    /**
     * Called on each edit with the field's whole text. Any text enables the continue button with
     * the enabled background, so typing "1" enables it; clearing the field back to "" disables it
     * and also removes any error on the input layout.
     */
    public void textoOtpCambiado(CharSequence text) {
        if (text.toString().length() > 0) {
            boton_otp_portabilidad_continuar.setEnabled(true);
            boton_otp_portabilidad_continuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_enabled));
        } else {
            boton_otp_portabilidad_continuar.setEnabled(false);
            boton_otp_portabilidad_continuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));
            input_layout_otp_portabilidad.setError(null);
        }
    }

    @OnClick(R.id.boton_otp_portabilidad_continuar)
    public void clickBotonContinuar(View view) {
        LocaleContextWrapper.hideKeyboard(this);
        String code = otpPortabilidadEditText.getText().toString();
        presenter.view.showEmpty();
        ActivationRequests requester = presenter.presenter;
        PortabilityRequest request = new PortabilityRequest();
        request.setLocale(AppPreferences.getInstance().getIdioma());
        request.setIdCuenta(accountId);
        request.setCodigoPortabilidad(code);
        // The callback gets the same requester and accountId that the request carries.
        requester.clientPortabilityTask.execute(request, new PortabilityCallback(requester, accountId));
    }

    @Override
    public final void loadPendingMovementsCount() {
        ActivationRequests requester = presenter.presenter;
        OperationsQuery query = new OperationsQuery();
        query.setLocale(AppPreferences.getInstance().getIdioma());
        requester.pendingCountTask.execute(query, new PortabilityPendingCountCallback(requester));
    }

    @Override
    public final void showEmpty() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public final void clearList() {
        // GONE hides the loading layout that showEmpty shows.
        layout_cargando.setVisibility(View.GONE);
    }

    /**
     * This opens the result screen, as showPermissionDenied does; this screen is not finished, so
     * it stays on the back stack.
     */
    @Override
    public final void showLoading() {
        new IntentFactory();
        startActivity(IntentFactory.resultadoPortabilidadIntent(this));
    }

    @Override
    public final void showPermissionDenied() {
        new IntentFactory();
        startActivity(IntentFactory.resultadoPortabilidadIntent(this));
    }

    @Override
    public final void showError(String message) {
        // The indefinite snackbar stays until it is accepted; accepting opens the account list,
        // using App's currentActivity as context.
        MessageViews.showSnackbar(rl_otp_portabilidad, Snackbar.LENGTH_INDEFINITE, message, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                new IntentFactory();
                OtpPortabilidadActivity.this.startActivity(IntentFactory.listaCuentasIntent(App.getInstance().currentActivity));
            }
        });
    }

    @Override
    public final void showError2() {
        // A session error shows a fixed message, and accepting it restarts from the splash screen.
        MessageViews.showSnackbar(rl_otp_portabilidad, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new IntentFactory();
                OtpPortabilidadActivity.this.startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
            }
        });
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }
}
