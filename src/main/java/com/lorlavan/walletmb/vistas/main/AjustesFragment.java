/*
 * Builds the settings screen, a list of rows whose visibility, greyed-out state and text come from
 * the AppPreferences singleton and the AppSettings flags. onCreateView inflates and binds the
 * layout, runs updateVisibility, then disables rows based on device security, stored cards and
 * Bizum data, and fills in the last-login and fingerprint parts. onHiddenChanged reruns only
 * updateVisibility when the fragment is shown again, so the disabled state set at creation is not
 * recomputed. Row clicks start screens built by IntentFactory from the app's current activity, or
 * show a snackbar when there are no accounts.
 */
package com.lorlavan.walletmb.vistas.main;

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

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.DeviceImageUtils;
import app.hce.ErrorCode;
import app.hce.ErrorMessages;
import app.hce.FingerprintSupport;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.RootDetector;

public class AjustesFragment extends Fragment {

    /**
     * Parent view for the error snackbar in ajustesCuentaBizum; the binding looks it up as
     * optional, so it is null if the layout lacks that id.
     */
    @BindView(R.id.fr_ajustes) ViewGroup fr_ajustes;
    @BindView(R.id.ly_ajustes_cuenta_bizum) ViewGroup ly_ajustes_cuenta_bizum;
    @BindView(R.id.ly_ajustes_pago_movil) ViewGroup ly_ajustes_pago_movil;
    @BindView(R.id.ly_ajustes_tarjetas) ViewGroup ly_ajustes_tarjetas;
    @BindView(R.id.ly_ajustes_generales) ViewGroup ly_ajustes_generales;

    @BindView(R.id.layout_notificacion_c2er) RelativeLayout layout_notificacion_c2er;
    @BindView(R.id.tv_last_login) TextView tv_last_login;
    @BindView(R.id.tv_desc_ajustes_generales) TextView tv_desc_ajustes_generales;
    @BindView(R.id.ly_ajustes_generales_huella) ViewGroup ly_ajustes_generales_huella;

    @BindView(R.id.ly_ajustes_oob) ViewGroup ly_ajustes_oob;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //PREPARAMOS LA VISTA QUE QUEREMOS MOSTRAR
        View view = inflater.inflate(R.layout.fragment_ajustes, container, false);
        // Binding has to come before updateVisibility and the disable helpers because both use
        // these fields. It also installs the click listeners that the disable helpers later
        // remove.
        ButterKnife.bind(this, view);

        updateVisibility();

        // With restrictFeatures on and an insecure device, four rows are disabled. If
        // restrictFeatures is off, the else branch disables only mobile payment. For example,
        // restrictFeatures false and isDeviceSecure false leaves Bizum, cards and OOB clickable.
        if(AppSettings.restrictFeatures && !RootDetector.isDeviceSecure(getContext().getPackageManager())){
            disableCuentaBizum();
            disablePagoMovil();
            disableTarjetas();

            // Same three steps as the disable helpers, written inline for the OOB row.
            ly_ajustes_oob.setOnClickListener(null);
            ly_ajustes_oob.setClickable(false);
            ly_ajustes_oob.setAlpha((float) 0.5);
        } else if (!RootDetector.isDeviceSecure(getContext().getPackageManager())){
            disablePagoMovil();
        }

        // If tarjetas is null but linesAssociatedCards is true, the cards row stays enabled. Only an empty
        // list or linesAssociatedCards false disables it.
        if(!AppPreferences.getInstance().linesAssociatedCards || (AppPreferences.getInstance().hceCards != null && AppPreferences.getInstance().hceCards.size() == 0)){
            disableTarjetas();
        }

        // Without Bizum data the row loses its listener, so ajustesCuentaBizum, which reads
        // moduleDatosC2C's account list, is not reached through this row.
        if(AppPreferences.getInstance().moduleDatosC2C == null){
            disableCuentaBizum();
        }

        if(AppSettings.showLastLogin) {
            tv_last_login.setVisibility(View.VISIBLE);
            // A null or empty stored last access shows the masked placeholder instead of a blank
            // line.
            if(AppPreferences.getInstance().ultimoAcceso != null && !AppPreferences.getInstance().ultimoAcceso.isEmpty()){
                tv_last_login.setText(AppPreferences.getInstance().ultimoAcceso);
            } else{
                tv_last_login.setText("******");
            }
        } else{
            tv_last_login.setVisibility(View.GONE);
        }

        // Only the description text changes here; whether the fingerprint row shows is decided
        // separately below.
        if(AppSettings.showDescriptionWithoutFingerprint && !FingerprintSupport.isFingerprintAvailable(getContext())){
            tv_desc_ajustes_generales.setText(getString(R.string.ajustes_generales_descripcion_sin_huella));
        }

        // The fingerprint row needs all three conditions: HCE library enabled, fingerprint
        // available and the settings flag on. Any one false hides it.
        if(AppPreferences.getInstance().isHceLibraryEnabled() && FingerprintSupport.isFingerprintAvailable(getContext()) && AppSettings.fingerprintSettingsEnabled) {
            ly_ajustes_generales_huella.setVisibility(View.VISIBLE);
        } else{
            ly_ajustes_generales_huella.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only runs when the fragment becomes visible; hiding it changes nothing.
        if(!hidden) {
            updateVisibility();
        }
    }

    private void disableCuentaBizum(){
        ly_ajustes_cuenta_bizum.setOnClickListener(null);
        ly_ajustes_cuenta_bizum.setClickable(false);
        ly_ajustes_cuenta_bizum.setAlpha((float) 0.5);
    }

    private void disablePagoMovil(){
        ly_ajustes_pago_movil.setOnClickListener(null);
        ly_ajustes_pago_movil.setClickable(false);
        ly_ajustes_pago_movil.setAlpha((float) 0.5);
    }

    private void disableTarjetas(){
        ly_ajustes_tarjetas.setOnClickListener(null);
        ly_ajustes_tarjetas.setClickable(false);
        ly_ajustes_tarjetas.setAlpha((float) 0.5);
    }

    @OnClick(R.id.ly_ajustes_cuenta_bizum)
    public void ajustesCuentaBizum() {

        // A null or empty account list goes to the snackbar branch. A non-empty list opens one of
        // two screens depending on the Bizum user flag.
        if(AppPreferences.getInstance().moduleDatosC2C.getListaCuentas() != null && !AppPreferences.getInstance().moduleDatosC2C.getListaCuentas().isEmpty()){

            // An active Bizum user goes to the account settings. Otherwise the user goes to the
            // account list, presumably to pick an account.
            if(AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()){

                new IntentFactory();
                // The intent is built from App's current activity, not from this fragment's host.
                startActivity(IntentFactory.ajustesCuentaBizumIntent(App.getInstance().currentActivity));
            } else{
                new IntentFactory();
                startActivity(IntentFactory.listaCuentasIntent(App.getInstance().currentActivity));

            }
        } else{
            // The snackbar is indefinite, so it stays until dismissed. The accept action's
            // listener is empty and does no extra work.
            String mensajeError = ErrorMessages.getC2cErrorMessage(ErrorCode.ERROR_NO_HCE_NO_CUENTAS.getCode());
            MessageViews.showSnackbar(fr_ajustes, Snackbar.LENGTH_INDEFINITE, mensajeError, getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View view2) {

                }
            });
        }
    }

    @OnClick(R.id.ly_ajustes_pago_movil)
    public void ajustesPagoMovil() {
        new IntentFactory();
        startActivity(IntentFactory.ajustesPagoMovilIntent(App.getInstance().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_tarjetas)
    public void ajustesTarjetas() {
        new IntentFactory();
        startActivity(IntentFactory.ajustesTarjetasIntent(App.getInstance().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_generales)
    public void ajustesGeneral() {
        new IntentFactory();
        startActivity(IntentFactory.ajustesGeneralIntent(App.getInstance().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_generales_huella)
    public void clickHuella() {
        new IntentFactory();
        startActivity(IntentFactory.ajustesHuellaIntent(App.getInstance().currentActivity));
    }

    @OnClick(R.id.ly_ajustes_generales_acceso_app_banca_online)
    public void clickAccesoBancaOnline() {

        // The flag picks between opening the banking app by package name and trying its URL scheme
        // with the package name also passed.
        if (AppSettings.openBankingAppByPackage) {

            IntentFactory.openApp(getString(R.string.pacakageName_app_banca_online));
        } else {
            IntentFactory.openUrlOrStore(getString(R.string.urlScheme_app_banca_online), getString(R.string.pacakageName_app_banca_online));
        }

    }

    @OnClick(R.id.ly_ajustes_oob)
    public void ajustesOob() {
        new IntentFactory();
        startActivity(IntentFactory.ajustesOobIntent(App.getInstance().currentActivity));
    }

    /**
     * Bizum, C2ER notification and OOB rows are only ever set VISIBLE here, never GONE. Once
     * shown, a later call with the condition false leaves them visible.
     */
    private void updateVisibility(){
        if(AppPreferences.getInstance().cuentaBizumActiva){
            ly_ajustes_cuenta_bizum.setVisibility(View.VISIBLE);
        }

        if(AppSettings.showC2erNotification){
            layout_notificacion_c2er.setVisibility(View.VISIBLE);
        }

        // Card and mobile payment rules apply only when cards live under HCE and at least one card
        // is stored. A null or empty list takes the else branch.
        if(AppPreferences.getInstance().hceUnderCard && AppPreferences.getInstance().hceCards != null && AppPreferences.getInstance().hceCards.size() != 0){

            // With checkCardsVisibility off, the cards row keeps whatever visibility it already
            // had.
            if(AppSettings.checkCardsVisibility) {
                if (AppPreferences.getInstance().linesAssociatedCards) {
                    ly_ajustes_tarjetas.setVisibility(View.VISIBLE);
                } else {

                    ly_ajustes_tarjetas.setVisibility(View.GONE);
                }
            }

            // Example: hide flag on, HCE active, showPagoMovilWithNfc on and hasNfc returning 1
            // gives VISIBLE. If hasNfc returns anything else, the row keeps its current
            // visibility.
            if (AppSettings.hidePagoMovilIfHceInactive && !AppPreferences.getInstance().isHceActive()) {

                ly_ajustes_pago_movil.setVisibility(View.GONE);
            } else{

                if(AppSettings.showPagoMovilWithNfc && DeviceImageUtils.hasNfc(App.getInstance()) == 1){
                    ly_ajustes_pago_movil.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Without stored HCE cards, the hide flag alone hides mobile payment, whatever
            // isHceActive says.
            if(AppSettings.hidePagoMovilIfHceInactive) {
                ly_ajustes_pago_movil.setVisibility(View.GONE);
            }
        }

        // Both the app-wide flag and the stored OOB preference must be true to show the row.
        if(AppSettings.oobSettingsEnabled && AppPreferences.getInstance().oobHabilitado) {
            ly_ajustes_oob.setVisibility(View.VISIBLE);
        }
    }
}
