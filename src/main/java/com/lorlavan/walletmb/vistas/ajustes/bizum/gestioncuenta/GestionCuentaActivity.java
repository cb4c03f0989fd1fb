/*
 * Shows the user's accounts and lets them pick the active one. onCreate copies the account list
 * from the stored module data, moves the active account to the top, and hands the list to an
 * adapter that reports a choice through onAccountSaved. A changed choice sends an account-change
 * request with the current and new ids through a ClientUpdateTask that is recreated on each
 * resume. The callback then reports success, an error message or a session error, each shown in a
 * snackbar on the root layout. While the loading overlay is visible, back presses are ignored.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.gestioncuenta;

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

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.ajustes.bizum.gestioncuenta.adapters.ListaGestionCuentasAdapter;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.Collections;

import app.hce.Account;
import app.hce.AccountChangeCallback;
import app.hce.AccountChangeRequest;
import app.hce.AccountSavedCallback;
import app.hce.AccountSaver;
import app.hce.AccountView;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.ClientUpdateTask;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.MessageViews;

public class GestionCuentaActivity extends BaseActivity implements AccountView, AccountSavedCallback {

    @BindView(R.id.rl_gestion_cuenta)
    ViewGroup rl_gestion_cuenta;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.lista_cuentas)
    RecyclerView recyclerListaCuentas;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_cuenta_telefono)
    TextView tv_cuenta_telefono;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    private AccountSaver presenter;

    private ArrayList<Account> cuentas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ajustes_cambiar_cuenta_bizum);
        ButterKnife.bind(this);

        // Both the module data and its phone must be present to show the number; otherwise a run
        // of asterisks takes its place in the same formatted string.
        if (AppPreferences.getInstance().moduleDatosC2C != null &&
                AppPreferences.getInstance().moduleDatosC2C.getTelefono() != null) {
            tv_cuenta_telefono.setText(Html.fromHtml(getString(R.string.ajustes_bizum_cuenta_texto_movil, AppPreferences.getInstance().moduleDatosC2C.getTelefono())));
        } else {
            tv_cuenta_telefono.setText(Html.fromHtml(getString(R.string.ajustes_bizum_cuenta_texto_movil, "*********")));
        }

        cuentas.clear();
        // The activity works on its own copy of the stored list, so the reordering below does not
        // touch the list held in preferences.
        cuentas.addAll(AppPreferences.getInstance().moduleDatosC2C.getListaCuentas());

        // Swaps the active account into position 0. Example: with accounts [A, B, C] and C active,
        // the match at i = 2 swaps positions 0 and 2, giving [C, B, A]. With no match, the order
        // is unchanged.
        for (int i=0; i < cuentas.size(); i++)
        {
            if (cuentas.get(i).getIdCuenta().equals(AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva()))
            {
                Collections.swap(cuentas, 0, i);
            }
        }

        LinearLayoutManager llm = new LinearLayoutManager(this);

        //Incluir DividerDecoration
        if(AppSettings.flagSuper) {
            // The divider is added only when AppSettings.flagSuper is set; the 1 is
            // DividerItemDecoration.VERTICAL, which draws lines between stacked rows.
            recyclerListaCuentas.addItemDecoration(new DividerItemDecoration(App.getInstance().currentActivity, 1));
        }

        recyclerListaCuentas.setLayoutManager(llm);

        App.getInstance();
        // The adapter receives this activity as its AccountSavedCallback, so a selection in the
        // list arrives in onAccountSaved.
        final ListaGestionCuentasAdapter adapter = new ListaGestionCuentasAdapter(cuentas, this);

        recyclerListaCuentas.setAdapter(adapter);

        //region Botón para ir atrás

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Mostrar boton_flecha para el toolbar
        boton_flecha_atras.setVisibility(View.VISIBLE);
    };

    @Override
    public void onAccountSaved(int cuentaSeleccionada) {
        // Choosing the account that is already active sends nothing. For example, with active 5,
        // choosing 5 returns at once, while choosing 7 sends a request to move from 5 to 7.
        if(cuentaSeleccionada != AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva()) {
            int idCuentaActiva = AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva();
            // Relies on onResume having created the presenter and its client task; the overlay
            // also blocks back presses until the result arrives.
            presenter.view.showProgress();
            AccountChangeRequest request = new AccountChangeRequest();
            request.setLocale(AppPreferences.getInstance().getIdioma());
            request.setIdCuenta(idCuentaActiva);
            request.setNuevoIdCuenta(cuentaSeleccionada);
            // The callback is given both the task and the chosen id along with the request, so the
            // outcome is reported through the same presenter.
            presenter.accountTask.client.execute(request, new AccountChangeCallback(presenter.accountTask, cuentaSeleccionada));
        }
    }

    //region LOGIC

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created once and kept; the client task is replaced on every resume
        // because onPause stopped the previous task's callback.
        if (presenter == null) presenter = new AccountSaver(this);
        presenter.accountTask.client = new ClientUpdateTask(new HceBridge());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops result delivery while paused, so a late response is not applied to a screen in the
        // background.
        presenter.accountTask.client.stopCallback();
    }

    @Override
    public void goToNext() {
        // The OK action's listener does nothing; the snackbar only confirms the change, and
        // because it is LENGTH_INDEFINITE it stays until it is dismissed.
        MessageViews.showSnackbar(rl_gestion_cuenta, BaseTransientBottomBar.LENGTH_INDEFINITE, getString(R.string.ajustes_bizum_cuenta_cambio_ok), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // Server error text is shown as is, in an indefinite snackbar whose button only dismisses
        // it, leaving the user on this screen.
        MessageViews.showSnackbar(rl_gestion_cuenta, BaseTransientBottomBar.LENGTH_INDEFINITE, message, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void showSessionError() {

        // After a session error, the snackbar's only way forward is its button, which opens the
        // splash screen.
        MessageViews.showSnackbar(rl_gestion_cuenta, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new IntentFactory();
                startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
            }
        });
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

    //endregion

    @Override
    public void onBackPressed() {
        // Blocks leaving the screen while an account change is running, judged by whether the
        // loading overlay is visible; the toolbar arrow calls onBackPressed too, so it is blocked
        // the same way.
        if( this.layout_cargando.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }
}
