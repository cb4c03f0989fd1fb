/*
 * Runs the general settings screen: it handles taps that open language, fingerprint, help,
 * contact, Bizum information, terms, privacy and the online banking app, and it runs the logout
 * flow. ButterKnife fills the view fields and routes each row's click to the matching handler
 * after setContentView. A FingerprintPresenter is created on the first onResume. It holds a task
 * whose client is replaced by a fresh OpenIdLogoutTask on every resume and stopped on every pause.
 * Logout asks for confirmation, shows the loader and sends a LogoutRequest, while goToNext,
 * showError2, showMessage and hideProgress override callbacks that open the splash screen, show a
 * snackbar or hide the loader.
 */
package com.lorlavan.walletmb.vistas.ajustes.general;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.ConfirmListener;
import app.hce.FingerprintPresenter;
import app.hce.FingerprintSupport;
import app.hce.FingerprintView;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.GeneralSettingsLogoutCallback;
import app.hce.FingerprintTask;
import app.hce.LogoutRequest;
import app.hce.MessageViews;
import app.hce.OpenIdLogoutTask;

public class AjustesGeneralActivity extends BaseActivity implements FingerprintView {

    @BindView(R.id.rl_ajustes_general)
    ViewGroup rl_ajustes_general;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ly_ajustes_generales_huella)
    ViewGroup ly_ajustes_generales_huella;

    @BindView(R.id.tv_version)
    TextView versionTextView;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.layout_confirmar) ViewGroup layout_confirmar;
    @BindView(R.id.tv_confirmar) TextView tv_confirmar;
    @BindView(R.id.boton_confirmar_cancelar) Button boton_confirmar_cancelar;
    @BindView(R.id.boton_confirmar_aceptar) Button boton_confirmar_aceptar;

    @BindView(R.id.btn_cerrar_sesion) View btn_cerrar_sesion;

    /**
     * Created lazily in onResume and kept across pauses; onPause and the logout confirmation both
     * read it, so they rely on onResume having run first.
     */
    FingerprintPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajustes_generales);

        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        boton_flecha_atras.setVisibility(View.VISIBLE);
        versionTextView.setText("4.1.6");

        // The fingerprint row is shown only when the HCE library is enabled and the device
        // supports fingerprint; otherwise GONE removes its space, and with it the only way to
        // trigger clickHuella.
        if (AppPreferences.getInstance().isHceLibraryEnabled()
                && FingerprintSupport.isFingerprintAvailable(getBaseContext())) {
            ly_ajustes_generales_huella.setVisibility(View.VISIBLE);
        } else {
            ly_ajustes_generales_huella.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) presenter = new FingerprintPresenter(this);
        // A new logout client is built on every resume, replacing the one stopped in the last
        // onPause.
        presenter.task.client = new OpenIdLogoutTask(new HceBridge());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Android calls onPause only after onResume, so presenter is set here; the current
        // client's callback is stopped before the next resume replaces the client.
        presenter.task.client.stopCallback();
    }

    //region BOTONES
    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @OnClick(R.id.ly_ajustes_generales_idioma)
    public void clickAjustesGeneralesIdioma() {
        startActivity(new IntentFactory().ajustesIdiomaIntent(App.getInstance2().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_generales_huella)
    public void clickHuella() {
        startActivity(new IntentFactory().ajustesHuellaIntent(App.getInstance2().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_generales_acceso_app_banca_online)
    public void clickAccesoBancaOnline() {
        if (isPackageInstalled(getString(R.string.pacakageName_app_banca_online))) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getString(R.string.pacakageName_app_banca_online));
            // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task instead of on top of
            // this one.
            startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getString(R.string.pacakageName_app_banca_online)));
            startActivity(intent);
        }
    }

    @OnClick(R.id.ly_ajustes_generales_ayuda)
    public void clickAjustesGeneralesAyuda() {
        String url = getString(R.string.ajustes_generales_ayuda_url);
        // An empty help URL string in resources selects the in-app help screen instead of a
        // browser.
        if (!url.isEmpty()) {
            Intent intentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intentWeb);
        } else {
            startActivity(new IntentFactory().ayudaIntent(App.getInstance2().currentActivity));
        }
    }

    @OnClick(R.id.ly_ajustes_generales_contacto)
    public void clickAjustesGeneralesContacto() {
        startActivity(new IntentFactory().contactoIntent(App.getInstance2().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_acerca_de_bizum)
    public void clickAjustesGeneralesAcercaDeBizum() {
        startActivity(new IntentFactory().acercaDeBizumIntent(App.getInstance2().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_bizum_tyc)
    public void clickTerminosyCondiciones() {
        startActivity(new IntentFactory().tyCInfoIntent(App.getInstance2().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_bizum_privacidad)
    public void clickPoliticaPrivacidad() {
        startActivity(new IntentFactory().privacidadInfoIntent(App.getInstance2().currentActivity));
    }

    @OnClick(R.id.btn_cerrar_sesion)
    public void clickCerrarSesion() {

        // Nothing is sent until the user accepts the confirmation; cancelling does nothing.
        MessageViews.showConfirmDialog(layout_confirmar,
              tv_confirmar,
              boton_confirmar_aceptar,
              boton_confirmar_cancelar,
              getString(R.string.ajustes_cerrar_sesion_texto),
              new ConfirmListener() {
                  @Override
                  public void onConfirm() {
                      // Show the loader and send the logout request with the current locale
                      FingerprintPresenter logoutPresenter = presenter;
                      logoutPresenter.view.showProgress();
                      FingerprintTask interactor = logoutPresenter.task;
                      // The request carries the language stored in preferences, and the callback
                      // wraps the same task whose client executes it.
                      LogoutRequest request = new LogoutRequest();
                      request.setLocale(AppPreferences.getInstance().getIdioma());
                      interactor.client.execute(request, new GeneralSettingsLogoutCallback(interactor));
                  }

                  @Override
                  public void onCancel() {
                  }
              });

    }

    @Override
    public final void goToNext() {
        // Opens the splash screen; this activity itself is not finished here.
        startActivity(new IntentFactory().splashIntent(App.getInstance2().currentActivity));
    }

    @Override
    public final void showError2() {
        // The snackbar's accept button also leads to the splash screen, the same destination as
        // goToNext.
        String mensajeTxt = getString(R.string.error_sesion);
        MessageViews.showSnackbar(rl_ajustes_general,
                -2,
                mensajeTxt, getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new IntentFactory().splashIntent(App.getInstance2().currentActivity));
                    }
                });
    }

    //endregion


    //region Acciones

    private boolean isPackageInstalled(String packagename) {
        try {
            // Lookup by name succeeds only for an installed package; the exception is the
            // not-installed result.
            getPackageManager().getPackageInfo(packagename, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    //endregion

    @Override
    public final void showMessage(String message) {
        MessageViews.showSnackbar(rl_ajustes_general,
                -2,
                message, getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing
                    }
                });
    }

    public final void showProgress() {
        // Shows the loading overlay; hideProgress removes it.
        MessageViews.show(layout_cargando);
    }

    @Override
    public final void hideProgress() {
        MessageViews.hide(layout_cargando);
    }
}
