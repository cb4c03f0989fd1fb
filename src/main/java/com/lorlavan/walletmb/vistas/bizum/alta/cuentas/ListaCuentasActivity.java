/*
 * Lists the accounts stored in the preferences module and lets the user pick one for sign-up,
 * keeping the pick in one field until continue is pressed. Continue either opens an OTP sign-up
 * screen or shows a loading overlay and runs a create-client task on the presenter's requests. The
 * navigator and callback methods implemented here open OTP, result or splash screens, show errors,
 * or start a pending-movements count. Each resume builds a fresh presenter with two new tasks, and
 * each pause stops both tasks' callbacks.
 */
package com.lorlavan.walletmb.vistas.bizum.alta.cuentas;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.bizum.alta.cuentas.adapters.ListaCuentasAdapter;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.Account;
import app.hce.AccountCheck;
import app.hce.AccountCheckCallback;
import app.hce.AppPreferences;
import app.hce.AppConstants;
import app.hce.CreateClientTask;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.OperationsQuery;
import app.hce.PinPendingCountCallback;
import app.hce.PendingMovementsCountTask;
import app.hce.PinNavigator;
import app.hce.PinCallback;
import app.hce.AccountListPresenter;
import app.hce.PinRequests;

/**
 * Activity que muestra una lista de cuentas a alta
 */

public class ListaCuentasActivity extends BaseActivity implements PinNavigator, PinCallback {

    /**
     * Parent layout that the error and session snackbars attach to.
     */
    @BindView(R.id.rl_lista_cuentas_alta)
    ViewGroup rl_lista_cuentas_alta;
    /**
     * Loading overlay toggled by showLoading and hideLoading.
     */
    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rv_lista_cuentas_alta) RecyclerView recyclerListaCuentas;
    @BindView(R.id.boton_flecha_atras) ImageView boton_flecha_atras;
    @BindView(R.id.tv_lista_cuentas_telefono) TextView tv_lista_cuentas_telefono;

    /**
     * Account id 1 is used until onAccountSelected changes it. This field is what both the
     * OTP step and client creation receive.
     */
    private int idCuentaSeleccionada = 1;/** cuenta seleccionada por defecto */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_cuentas);
        ButterKnife.bind(this);
    }
    /**
     * Set in onResume. Its requests hold the two tasks that continue and showActivated run.
     */
    private AccountListPresenter presenter;
    @Override
    public void onResume() {
        super.onResume();
        this.presenter = new AccountListPresenter(this);

        PinRequests pinRequests = presenter.requests;
        // Each task gets its own bridge. These replace the tasks from any earlier resume, whose
        // callbacks onPause stopped.
        pinRequests.pendingCountTask = new PendingMovementsCountTask(new HceBridge());
        pinRequests.createClientTask = new CreateClientTask(new HceBridge());

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boton_flecha_atras.setVisibility(View.VISIBLE);

        // The phone line appears only when both the module and its phone are present; otherwise
        // the layout's own visibility stays.
        if (AppPreferences.getInstance().moduleDatosC2C != null && AppPreferences.getInstance().moduleDatosC2C.getTelefono() != null) {
            tv_lista_cuentas_telefono.setVisibility(View.VISIBLE);
            tv_lista_cuentas_telefono.setText(Html.fromHtml(getString(R.string.lista_cuentas_activity_texto, AppPreferences.getInstance().moduleDatosC2C.getTelefono())));
        }

        ArrayList<Account> listaCuentas = new ArrayList<>();
        // Starts from an empty list so the recycler always gets an adapter, even when no accounts
        // are stored.
        ListaCuentasAdapter adapter = new ListaCuentasAdapter(listaCuentas, this, this);

        if (AppPreferences.getInstance().moduleDatosC2C != null && AppPreferences.getInstance().moduleDatosC2C.getListaCuentas() != null && !AppPreferences.getInstance().moduleDatosC2C.getListaCuentas().isEmpty()) {
            // The stored list is used only when it is non-empty, and the cast needs it to be an
            // ArrayList at runtime.
            adapter = new ListaCuentasAdapter((ArrayList<Account>) AppPreferences.getInstance().moduleDatosC2C.getListaCuentas(), this, this);
        }

        recyclerListaCuentas.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
        recyclerListaCuentas.setLayoutManager(layoutManager);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(this.presenter == null) {
            this.presenter = new AccountListPresenter(this);
        }
        PinRequests pinRequests = presenter.requests;
        pinRequests.pendingCountTask.stopCallback();
        pinRequests.createClientTask.stopCallback();
    }

    @OnClick(R.id.boton_lista_cuentas_continuar)
    public void clickBotonContinuar(View view) {

        // Only an OTP limit equal to AppConstants.oneValue goes straight to OTP sign-up; null or
        // any other value runs client creation. The null check comes first so equals is never
        // called on null.
        if(AppPreferences.getInstance().moduleOtpOperationsLimitC2C!=null &&
                AppPreferences.getInstance().moduleOtpOperationsLimitC2C.equals(AppConstants.oneValue)) {

            startActivity(new IntentFactory().otpAltaIntent(this,idCuentaSeleccionada));
        }else{
            // Loading is shown before the task starts. The request carries the selected account
            // and the user's language.
            this.presenter.navigator.showLoading();
            PinRequests pinRequests = this.presenter.requests;
            AccountCheck accountCheck = new AccountCheck();
            accountCheck.setIdCuenta(this.idCuentaSeleccionada);
            accountCheck.setLocale(AppPreferences.getInstance().getIdioma());
            pinRequests.createClientTask.execute(accountCheck, new AccountCheckCallback(pinRequests, this.idCuentaSeleccionada));
        }



    }

    @Override
    public void onAccountSelected(int idCuentaSeleccionada) {
        this.idCuentaSeleccionada = idCuentaSeleccionada;
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        // The arrow uses the same back handling as the system key.
        onBackPressed();
    }

    @Override
    public void showActivated() {
        PinRequests pinRequests = this.presenter.requests;
        // Starts the pending-movements count query in the user's language, handled by
        // PinPendingCountCallback.
        OperationsQuery operationsQuery = new OperationsQuery();
        operationsQuery.setLocale(AppPreferences.getInstance().getIdioma());
        pinRequests.pendingCountTask.execute(operationsQuery, new PinPendingCountCallback(pinRequests));
    }

    @Override
    public void showError(String message) {
        // The snackbar stays until acted on, and its accept action adds no behaviour of its own.
        MessageViews.showSnackbar(rl_lista_cuentas_alta, Snackbar.LENGTH_INDEFINITE, message, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
            });
    }

    @Override
    public void showOtpRequired() {
        // Passes the currently selected account, as the sign-up OTP path does.
        startActivity(new IntentFactory().otpPortabilidadIntent(this, idCuentaSeleccionada));
    }


    @Override
    public void showSessionExpired() {

        MessageViews.showSnackbar(rl_lista_cuentas_alta,Snackbar.LENGTH_INDEFINITE, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Accepting the session error restarts from the splash screen.
                startActivity(new IntentFactory().splashIntent(App.getInstance().appContext));
            }
        });


    }

    @Override
    public void showLoading() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public void hideLoading() {
        // Hiding sets GONE directly rather than going through MessageViews.
        layout_cargando.setVisibility(View.GONE);
    }

    @Override
    public void showPendingMovements() {

        // The pending count's success and error paths both open the same sign-up result screen.
        startActivity(new IntentFactory().resultadoAltaIntent(this));

    }

    @Override
    public void showPendingError() {
        startActivity(new IntentFactory().resultadoAltaIntent(this));
    }
}
