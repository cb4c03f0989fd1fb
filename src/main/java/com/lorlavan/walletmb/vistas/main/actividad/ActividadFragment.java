/*
 * Builds the activity tab, which links to Bizum activity and to card movements, and disables links
 * the current state does not allow. onCreateView inflates the layout and binds the views through
 * ButterKnife, which also installs the click handlers. It then reads the AppPreferences singleton
 * to show the pending-operations badge and to turn off links. The click handlers check the stored
 * C2C account state again before they start an activity built by IntentFactory.
 */
package com.lorlavan.walletmb.vistas.main.actividad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.CompositePresenter;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.RootDetector;
import app.hce.ViewContract;

/**
 * A simple {@link Fragment} subclass.
 */


public class ActividadFragment extends Fragment implements ViewContract {

    @BindView(R.id.rl_actividad)
    ViewGroup rl_actividad;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.ly_actividad_bizum)
    ViewGroup ly_actividad_bizum;

    @BindView(R.id.ly_movimientos_tarjeta)
    ViewGroup ly_movimientos_tarjeta;

    @BindView(R.id.layout_numero_pendientes)
    RelativeLayout layout_numero_pendientes;

    @BindView(R.id.tv_numero_pendientes)
    TextView tv_numero_pendientes;

    private CompositePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_actividad, container, false);
        ButterKnife.bind(this, view);
        // pendingMovementsCount is a boxed number, so the null check has to come before the > 0
        // comparison; unboxing null would throw. With a count of 3 the badge becomes visible and
        // shows "3"; otherwise it keeps its layout visibility.
        if (AppPreferences.getInstance().hasPendingOperations && AppPreferences.getInstance().pendingMovementsCount != null && AppPreferences.getInstance().pendingMovementsCount > 0) {
            layout_numero_pendientes.setVisibility(View.VISIBLE);
            tv_numero_pendientes.setText(String.valueOf(AppPreferences.getInstance().pendingMovementsCount));
        }



        // This runs after ButterKnife.bind, which is what lets setOnClickListener(null) remove the
        // bound handlers. When the device check setting is on and isDeviceSecure returns false,
        // both links are greyed to half opacity and stop responding.
        if(AppSettings.deviceCheckEnabled && !RootDetector.isDeviceSecure(getContext().getPackageManager())) {
            ly_actividad_bizum.setOnClickListener(null);
            ly_actividad_bizum.setClickable(false);
            ly_actividad_bizum.setAlpha(0.5f);
           disableMovimientosTarjeta();
        }


        // Card movements are also disabled when no frequent operations are stored, whether the
        // list is null or empty, even if the device check passed.
        if(AppPreferences.getInstance().operacionesFrecuentes == null || AppPreferences.getInstance().operacionesFrecuentes.size() == 0){
            disableMovimientosTarjeta();
        }

        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
        // The presenter is built on the first resume only and reused by later resumes.
        if (this.presenter == null) this.presenter = new CompositePresenter(this);
    }

    /**
     * Removes the click handler, makes the view not clickable and dims it; the only way back is
     * inflating the view again.
     */
    private void disableMovimientosTarjeta(){
        ly_movimientos_tarjeta.setOnClickListener(null);
        ly_movimientos_tarjeta.setClickable(false);
        ly_movimientos_tarjeta.setAlpha(0.5f);
    }

    @OnClick(R.id.ly_actividad_bizum)
    protected void actividad_bizum(){

        // An active account id of null or 0 counts as no account: a snackbar that stays until
        // acted on is shown, and its action listener has an empty body.
        if(AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() == null || AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() == 0){

            MessageViews.showSnackbar(rl_actividad, BaseTransientBottomBar.LENGTH_INDEFINITE, getString(R.string.error_c2c_no_cuenta_activa_movimientos), getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }else{

        // Users with Bizum active go to Bizum movements; others go to the account list, which is
        // started from the application's current activity rather than from this fragment's
        // activity.
        if(AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()){
            startActivity(new IntentFactory().movimientosBizumIntent(getActivity()));

        }else{
            startActivity(new IntentFactory().listaCuentasIntent(App.getInstance2().currentActivity));

        }
        }

    }

    @OnClick(R.id.ly_movimientos_tarjeta)
    protected void movimientos_tarjeta(){
        startActivity(new IntentFactory().movimientosHceIntent(getActivity()));
    }
}
