/*
 * Settings screen for mobile payments, offering back navigation, an entry to erase HCE data when
 * HCE is enabled, and logout behind a confirmation dialog. onCreate binds the views and creates a
 * CardPresenter with this activity as its CardView. The presenter's events holder is reset in both
 * onResume and onPause. The CardView methods here give the presenter side a loading overlay,
 * snackbar messages, a session error and navigation to the splash screen. Logout builds a
 * LogoutRequest with the stored locale and runs it through the client of the presenter's events
 * holder.
 */
package com.lorlavan.walletmb.vistas.ajustes.pagomovil;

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
import app.hce.ClientHolder;
import app.hce.CardPresenter;
import app.hce.CardView;
import app.hce.ConfirmListener;
import app.hce.IntentFactory;
import app.hce.MobilePaymentLogoutCallback;
import app.hce.LogoutRequest;
import app.hce.MessageViews;

public class AjustesPagoMovilActivity extends BaseActivity implements CardView {
    /**
     * Created in onCreate; onConfirm reaches both its view and its events holder.
     */
    CardPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;
    @BindView(R.id.ly_borrar_datos_hce)
    ViewGroup ly_borrar_datos_hce;
    @BindView(R.id.rl_ajustes_pago_movil)
    ViewGroup rl_ajustes_pago_movil;
	@BindView(R.id.layout_cargando)
	RelativeLayout layout_cargando;
	@BindView(R.id.layout_confirmar)
    ViewGroup layout_confirmar;
	@BindView(R.id.tv_confirmar)
    TextView tv_confirmar;
	@BindView(R.id.boton_confirmar_cancelar)
    Button boton_confirmar_cancelar;
	@BindView(R.id.boton_confirmar_aceptar)
    Button boton_confirmar_aceptar;
	@BindView(R.id.btn_cerrar_sesion)
	View btn_cerrar_sesion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajustes_pago_movil);
        // Binding must come before the lines below, which use toolbar, boton_flecha_atras and
        // ly_borrar_datos_hce.
        ButterKnife.bind(this);

        // Must exist before onResume runs, since onResume dereferences presenter.events.
        presenter = new CardPresenter(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the title flag is set only when a bar exists.
        if (this.getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boton_flecha_atras.setVisibility(View.VISIBLE);

		// Solo se ofrece el borrado de datos HCE si HCE está habilitado
		if (AppPreferences.getInstance().hceLibraryEnabled && AppSettings.hceAvailable) {
			// Both the stored preference and the app-wide setting must be true; otherwise the row
			// keeps the visibility set in the layout.
			ly_borrar_datos_hce.setVisibility(View.VISIBLE);
		}
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on both resume and pause, so the client is reset whenever the screen enters or
        // leaves the foreground.
        presenter.events.resetClient();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.events.resetClient();
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        this.onBackPressed();
    }

    @OnClick(R.id.ly_borrar_datos_hce)
    public void botonBorrarDatosPulsado() {
		// The intent is built from App's current activity, not from this instance.
		startActivity(new IntentFactory().borradoHceIntent(App.getInstance2().currentActivity));
    }

    @Override
    public final void navigateToLogin() {
        startActivity(new IntentFactory().splashIntent(App.getInstance2().currentActivity));
    }

    @Override
    public final void showMessage(String s) {
        // The action listener is empty, so the button adds nothing beyond what MessageViews does
        // with the snackbar.
        MessageViews.showSnackbar(rl_ajustes_pago_movil, -2, s, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            }
        });
    }

    @Override
    public final void showLoading() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public final void hideLoading() {
        MessageViews.hide(layout_cargando);
    }

    @Override
    public final void showError2() {
        // Unlike showMessage, this action sends the user to the splash screen, the same target
        // navigateToLogin opens.
        MessageViews.showSnackbar(rl_ajustes_pago_movil, -2, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                startActivity(new IntentFactory().splashIntent(App.getInstance2().currentActivity));
            }
        });
    }

	@OnClick(R.id.btn_cerrar_sesion)
	public void clickCerrarSesion() {
		// Shows the confirmation layout with the logout text; only onConfirm starts the request,
		// and onCancel does nothing.
		MessageViews.showConfirmDialog(layout_confirmar, tv_confirmar, boton_confirmar_aceptar, boton_confirmar_cancelar, getString(R.string.ajustes_cerrar_sesion_texto), new ConfirmListener() {
			@Override
			public final void onConfirm() {
				// The loading overlay goes up before the request is sent.
				presenter.view.showLoading();
				ClientHolder interactor = presenter.events;
				LogoutRequest request = new LogoutRequest();
				// The request carries the stored locale. The result goes to a MobilePaymentLogoutCallback that
				// holds this interactor.
				request.setLocale(AppPreferences.getInstance().getIdioma());
				interactor.client.execute(request, new MobilePaymentLogoutCallback(interactor));
			}

			@Override
			public final void onCancel() {
			}
		});

	}

}
