/*
 * Builds a help screen whose rows open tutorials, FAQ links, the dialer and a mail chooser, plus a
 * logout that asks for confirmation first. Each tutorial row reads a URL string resource. A
 * non-empty URL opens in an outside viewer; an empty one falls back to an in-app screen from
 * IntentFactory, started from the app's current activity. Logout goes through a LinkPresenter
 * created in onResume. Its task gets a new OpenIdLogoutTask on every resume and has stopCallback
 * called on pause. The LinkView methods at the end show messages and progress or return to the
 * splash screen.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.ayuda;

import android.content.Intent;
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
import app.hce.AppSettings;
import app.hce.ConfirmListener;
import app.hce.IntentFactory;
import app.hce.LinkPresenter;
import app.hce.LinkTask;
import app.hce.HelpLogoutCallback;
import app.hce.LinkView;
import app.hce.HceBridge;
import app.hce.LogoutRequest;
import app.hce.MessageViews;
import app.hce.OpenIdLogoutTask;

/**
 * LinkPresenter is built with this activity, and onConfirm reaches showProgress through
 * presenter.view, so these LinkView methods are the presenter's way back to the screen.
 */
public class AyudaActivity extends BaseActivity implements LinkView {

    // ---------------------------------------------------
    // region ELEMENTOS DE INTERFAZ
    // ---------------------------------------------------

    @BindView(R.id.vg_container)
    ViewGroup vg_container;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    /**
     * onCreate makes this row visible only when AppSettings.flagTry is true. Otherwise it keeps
     * the visibility the layout gives it.
     */
    @BindView(R.id.vg_verificar_aplicacion)
    ViewGroup ly_verificar_aplicacion;

    /**
     * clickCerrarSesion passes the four confirm views to MessageViews.showConfirmDialog to build
     * the logout confirmation.
     */
    @BindView(R.id.layout_confirmar)
    ViewGroup layout_confirmar;
    @BindView(R.id.tv_confirmar)
    TextView tv_confirmar;
    @BindView(R.id.boton_confirmar_cancelar)
    Button boton_confirmar_cancelar;
    @BindView(R.id.boton_confirmar_aceptar)
    Button boton_confirmar_aceptar;

    /**
     * Loading overlay, toggled by showProgress and hideProgress.
     */
    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    /**
     * Created in the first onResume and reused on later resumes. It is null before that, so
     * onPause and the logout confirmation rely on onResume having run.
     */
    LinkPresenter presenter;


    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ayuda);

        ButterKnife.bind(this);

        setSupportActionBar(this.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boton_flecha_atras.setVisibility(View.VISIBLE);

        if (AppSettings.flagTry) {
            ly_verificar_aplicacion.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @OnClick(R.id.vg_verificar_aplicacion)
    public void botonVerificarAplicacionPulsado() {
        new IntentFactory();
        startActivity(IntentFactory.verificarAplicacionIntent(this));
    }

    @OnClick(R.id.vg_tutorial_envio)
    public void botonTutorialEnvioPulsado() {
        // Example: if url_tutorial_envio is empty, the in-app tutorial screen opens. Any non-empty
        // value is parsed and handed to whichever app handles ACTION_VIEW. The other tutorial
        // handlers follow the same pattern, each with its own resource and IntentFactory method.
        String videoUrl = getString(R.string.url_tutorial_envio);
        if (videoUrl.isEmpty()) {
            new IntentFactory();
            // The fallback intent is built from App.getInstance2().currentActivity, not from this
            // activity, so it depends on that field pointing at a live activity.
            startActivity(IntentFactory.tutorialEnvioIntent(App.getInstance2().currentActivity));
        } else {
            // If no installed app can open the URI, startActivity throws
            // ActivityNotFoundException, and nothing here catches it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
        }
    }

    @OnClick(R.id.vg_tutorial_c2er)
    public void botonTutorialC2ERPulsado() {
        // Same choice between resource URL and fallback, for tutorialC2erIntent.
        String videoUrl = getString(R.string.url_tutorial_c2er);
        if (videoUrl.isEmpty()) {
            new IntentFactory();
            startActivity(IntentFactory.tutorialC2erIntent(App.getInstance2().currentActivity));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
        }
    }

    @OnClick(R.id.vg_tutorial_solicitud)
    public void botonTutorialSolicitudPulsado() {
        String videoUrl = getString(R.string.url_tutorial_solicitud);
        if (videoUrl.isEmpty()) {
            new IntentFactory();
            startActivity(IntentFactory.tutorialSolicitudIntent(App.getInstance2().currentActivity));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
        }
    }

    @OnClick(R.id.vg_tutorial_movimientos_bizum)
    public void botonTutorialMovimientosPulsado() {
        // The resource is url_tutorial_movimientos_bizum, but the fallback is
        // tutorialMovimientosIntent; the HCE row below uses its own pair.
        String videoUrl = getString(R.string.url_tutorial_movimientos_bizum);
        if (videoUrl.isEmpty()) {
            new IntentFactory();
            startActivity(IntentFactory.tutorialMovimientosIntent(App.getInstance2().currentActivity));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
        }
    }

    @OnClick(R.id.vg_tutorial_pago_movil)
    public void botonTutorialPagoMovilPulsado() {
        String videoUrl = getString(R.string.url_tutorial_pago_movil);
        if (videoUrl.isEmpty()) {
            new IntentFactory();
            startActivity(IntentFactory.tutorialPagoMovilIntent(App.getInstance2().currentActivity));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
        }
    }

    @OnClick(R.id.vg_tutorial_movimientos_hce)
    public void botonTutorialMovimientosHCEPulsado() {
        String videoUrl = getString(R.string.url_tutorial_movimientos_hce);
        if (videoUrl.isEmpty()) {
            new IntentFactory();
            startActivity(IntentFactory.tutorialMovimientosHceIntent(App.getInstance2().currentActivity));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
        }
    }

    @OnClick(R.id.vg_ajustes_tutorial_donde_pagar)
    public void botonTutorialDondePagarPulsado() {
        // This row's resource is url_tutorial_dondecomprar, although the view id and the fallback
        // say donde_pagar.
        String videoUrl = getString(R.string.url_tutorial_dondecomprar);
        if (videoUrl.isEmpty()) {
            new IntentFactory();
            startActivity(IntentFactory.tutorialDondePagarIntent(App.getInstance2().currentActivity));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
        }
    }

    @OnClick(R.id.tv_inferior_tel)
    public void btnTelefonoPulsado() {
        String telefono = getString(R.string.ajustes_generales_contacto_telefono_pulsado);
        // The resource must hold the number without a country prefix, because +34 is prepended
        // here. Example: 900000000 becomes tel:+34900000000. ACTION_DIAL only fills in the dialer
        // and places no call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+34" + telefono, null)));
    }

    @OnClick(R.id.tv_inferior_mail)
    public void btnMailPulsado() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL expects a String array of recipients; here it holds the single address from
        // the resource.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.ajustes_generales_contacto_mail)});
        emailIntent.setType("text/plain");
        // The second setType replaces the first, so the intent carries message/rfc822, the MIME
        // type that mail clients register for.
        emailIntent.setType("message/rfc822");
        // createChooser shows the resource header and asks the user to pick the app every time.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.ajustes_generales_contacto_dialogo_header)));
    }


    // region GO TO LINK


    @OnClick(R.id.activity_ayuda_faq)
    public void ayudaFAQ() {
        // Unlike the tutorial rows, the FAQ links have no empty-string fallback, so the resource
        // must hold a URL that can be opened.
        String url = getString(R.string.ajustes_generales_ayuda_faq_link);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @OnClick(R.id.activity_ayuda_faq2)
    public void ayudaFAQ2() {
        String url = getString(R.string.ajustes_generales_ayuda_faq2_link);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @OnClick(R.id.btn_cerrar_sesion)
    public void clickCerrarSesion() {
        // Nothing is sent until the user accepts; onCancel leaves the screen as it is.
        MessageViews.showConfirmDialog(layout_confirmar, tv_confirmar, boton_confirmar_aceptar, boton_confirmar_cancelar, getString(R.string.ajustes_cerrar_sesion_texto), new ConfirmListener() {
            @Override
            public void onConfirm() {
                // Logout runs only after confirmation. It shows progress, builds a LogoutRequest
                // with the stored locale and executes the task installed in onResume, with a
                // HelpLogoutCallback callback. presenter is set in onResume, which runs before any click.
                LinkPresenter linkPresenter = presenter;
                linkPresenter.view.showProgress();
                LinkTask linkTask = linkPresenter.task;
                LogoutRequest request = new LogoutRequest();
                // The locale is read from the stored language preference when the user confirms,
                // not when the screen opened.
                request.setLocale(AppPreferences.getInstance().getIdioma());
                // The callback receives the same task whose client runs the request.
                linkTask.client.execute(request, new HelpLogoutCallback(linkTask));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check keeps one presenter for the whole activity lifetime. The client below, in
        // contrast, is replaced on every resume, in step with onPause.
        if (presenter == null) {
            presenter = new LinkPresenter(this);
        }
        presenter.task.client = new OpenIdLogoutTask(new HceBridge());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls stopCallback on the client set by the matching onResume. presenter is non-null
        // here because Android always runs onResume before onPause.
        presenter.task.client.stopCallback();
    }


    @Override
    public void goToNext() {
        new IntentFactory();
        // goToNext and the error snackbar's button both start the splash screen from the app's
        // current activity.
        startActivity(IntentFactory.splashIntent(App.getInstance2().currentActivity));
    }

    @Override
    public void showError2() {
        // -2: snackbar shown until dismissed
        MessageViews.showSnackbar(vg_container, -2, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentFactory();
                startActivity(IntentFactory.splashIntent(App.getInstance2().currentActivity));
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // The snackbar stays until dismissed, like the session error; its accept action runs no
        // code of its own.
        MessageViews.showSnackbar(vg_container, -2, message, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * onConfirm calls this before the logout request goes out.
     */
    public void showProgress() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public void hideProgress() {
        // Counterpart of showProgress: it hides the loading overlay.
        MessageViews.hide(layout_cargando);
    }
// endregion
}
