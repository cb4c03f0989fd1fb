/*
 * Shows the main operations screen, with a ly_bizum button, a ly_hce contactless button, a QR
 * entry and two card-management entries, and keeps their look and a remaining-uses panel in step
 * with the shared AppPreferences and AppSettings state. onCreate registers a local broadcast
 * receiver and an observer on synchronizedFlag, and onDestroy removes both. onCreateView binds the
 * views, creates the SsoRedirector presenter and the alerts adapter, which refreshAlerts later
 * refills. Button state comes from two paths: updateButtons takes clicks away from buttons, while
 * updateHceBizumStatus, when paymentButtonsStatusEnabled, recolours the buttons and toggles the
 * tv_activar_ahora labels. Click handlers open activities built by IntentFactory or show an
 * indefinite Snackbar error.
 */
package com.lorlavan.walletmb.vistas.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import app.hce.AlertFilter;
import app.hce.AlertPresenterFactory;
import app.hce.AlertView;
import app.hce.AlertsListener;
import app.hce.AnimationHelper;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.Callback;
import app.hce.AppConstants;
import app.hce.DeviceImageUtils;
import app.hce.ErrorCode;
import app.hce.ErrorMessages;
import app.hce.HceCardManager;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.HceBridge;
import app.hce.PaymentNotificationReceiver;
import app.hce.RootDetector;
import app.hce.SsoRedirector;
import app.hce.Tuple5;
import app.hce.UpdateActiveCardTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Implements Observer so it can be registered on synchronizedFlag, with update as the entry point,
 * and Callback so it can be handed to SsoRedirector.
 */
public class OperarFragment extends Fragment implements Observer, Callback {
    @BindView(R.id.fr_operar_fragment)
    ViewGroup fr_operar_fragment;
    @BindView(R.id.tv_bienvenida)
    TextView textoBienvenida;
    @BindView(R.id.ly_bizum)
    ViewGroup ly_bizum;
    @BindView(R.id.ly_hce)
    ViewGroup ly_hce;
    @BindView(R.id.ly_qr)
    LinearLayout ly_qr;
    @BindView(R.id.tv_activar_ahora_bizum)
    TextView tv_activar_ahora_bizum;
    @BindView(R.id.tv_activar_ahora_hce)
    TextView tv_activar_ahora_hce;
    @BindView(R.id.iv_contactless)
    ImageView icono_contactless;
    @BindView(R.id.ln_botonera)
    ViewGroup ln_botonera;
    @BindView(R.id.ly_usos_restantes)
    LinearLayout ly_usos_restantes;
    @BindView(R.id.tv_tarjeta_activa)
    TextView tv_tarjeta_activa;
    @BindView(R.id.tv_usos_restantes)
    TextView tv_usos_restantes;
    @BindView(R.id.progress_usos_restantes)
    ProgressBar progress_usos_restantes;
    @BindView(R.id.rv_alerts_list)
    RecyclerView rv_alerts_list;

    /**
     * Set in onCreateView and recreated in onResume if null; the receiver, onPause and the
     * card-management clicks read it.
     */
    SsoRedirector presenter;
    /**
     * Built in onCreateView; refreshAlerts and update dereference it, so they rely on onCreateView
     * having run first.
     */
    private AlertView alertsAdapter;

    /**
     * Reacts only while MainActivity is the current activity: it refreshes the card list when
     * hasNfc returns 1 and, for a stateCode of 1 or 3, stores and shows the
     * USOS_DISPONIBLES_ALWAYS_ON count.
     */
    private PaymentNotificationReceiver hceReceiver = new PaymentNotificationReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);

            if (App.getApplicationInstance().currentActivity instanceof MainActivity) {
                Bundle data = intent.getExtras();
                // Bundle.getInt returns 0 for an absent key, so a missing stateCode falls through
                // the 1-or-3 check below.
                int status = data.getInt("stateCode");

                if (presenter != null) {
                    // The local copy means the callback handed to the task comes from the same
                    // instance that was just checked for null.
                    SsoRedirector currentPresenter = presenter;
                    if (DeviceImageUtils.hasNfc(App.getInstance2()) == 1) {
                        // Runs the card update as a task over the stored hceCards, passing the
                        // presenter's cards callback along with them.
                        new UpdateActiveCardTask(new HceBridge()).execute(AppPreferences.getInstance().hceCards, currentPresenter.createCardsCallback());
                    }
                }

                if (status == 1 || status == 3) {
                    if (AppSettings.remainingUsesEnabled) {
                        int tokensLeft = data.getInt("USOS_DISPONIBLES_ALWAYS_ON");
                        // Stored before the panel is drawn so onResume can show the same count
                        // again through getUsesTokenRestantes.
                        AppPreferences.getInstance().setUsesTokenRestantes(tokensLeft);
                        updateRemainingUses(tokensLeft);
                    }
                }

            } //if (App.getApplicationInstance()
        } //public void onReceive(
    }; //hceReceiver

    /**
     * Fragment needs a public no-argument constructor so the framework can recreate it.
     */
    public OperarFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_operar, container, false);
        // Must run before updateButtons and the alerts adapter, since both use the bound fields.
        ButterKnife.bind(this, view);
        presenter = new SsoRedirector(this);
        updateButtons();

        // Each Tuple5 holds a String, an Intent and three more Strings per alert; only what
        // filterAlerts keeps from pendingAlerts reaches the adapter.
        ArrayList<Tuple5<String, Intent, String, String, String>> alerts = AlertFilter.filterAlerts(AppSettings.pendingAlerts);
        alertsAdapter = AlertPresenterFactory.create(App.getApplicationInstance().getApplicationContext(), alerts, rv_alerts_list, new AlertsListener() {
            @Override
            public void onEmpty() {
                // Exit animations are only tried on Lollipop and above; below that, or when
                // neither animation flag is set, the list is just hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (AppSettings.keywordDefaults.get(AppConstants.alertLeftExitAnimation)) {
                        AnimationHelper.cancelAnimations();
                        AnimationHelper.animateAlertLeftExit(fr_operar_fragment);
                    } else if (AppSettings.keywordDefaults.get(AppConstants.alertUpExitAnimation)) {
                        AnimationHelper.cancelAnimations();
                        AnimationHelper.animateAlertUpExit(fr_operar_fragment);
                    }
                }
                // Runs in every case, after any exit animation has been started.
                alertsAdapter.hide();
            }

            @Override
            public void onDismiss(ViewGroup viewGroup) {
                // INVISIBLE keeps the dismissed alert's space in the layout, unlike GONE.
                viewGroup.setVisibility(View.INVISIBLE);
            }
        });
        return view;
    } //public View onCreateView(

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, not onCreateView, so broadcasts still arrive across view
        // recreations; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(hceReceiver, new IntentFilter("es.lorlavan.hce.SEND_DATA_TO_UI"));
        // Observes only if the library flag is on at creation; deleteObserver in onDestroy has no
        // effect when it was never added.
        if (AppPreferences.getInstance().hceLibraryEnabled) AppPreferences.getInstance().synchronizedFlag.addObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes sure later clicks and the receiver have a presenter after a resume.
        if (presenter == null) presenter = new SsoRedirector(this);
        // Pairs with cancelTasks in onPause.
        HceCardManager.resetTasks();

        // A stored count of -1 is skipped, so the panel is only redrawn when a card is active and
        // a count was saved.
        if (AppPreferences.getInstance().activeCard != null && AppPreferences.getInstance().getUsesTokenRestantes() != -1)
            updateRemainingUses(AppPreferences.getInstance().getUsesTokenRestantes());
        refreshAlerts();
        if (AppSettings.paymentButtonsStatusEnabled)
            updateHceBizumStatus(); //Actualizamos el estado Bizum al volver al Homescreen
        // Runs on every resume, so any button the current state rules out gets its clicks removed
        // again.
        updateButtons();
    }

    /**
     * Refilters pendingAlerts and shows the list only when something is left; an empty result
     * leaves the list's visibility as it was.
     */
    private void refreshAlerts() {
        ArrayList<Tuple5<String, Intent, String, String, String>> alerts = AlertFilter.filterAlerts(AppSettings.pendingAlerts);
        alertsAdapter.setAlerts(alerts);

        if (!alertsAdapter.isEmpty())
            alertsAdapter.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only when the fragment becomes visible again and its view still exists, since both
        // update methods touch bound views.
        if (!hidden) {
            if (getView() != null) {

                if (AppSettings.paymentButtonsStatusEnabled)
                    updateHceBizumStatus(); //Actualizamos el estado Bizum al volver al Homescreen

                updateButtons();
            } // if (getView()
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter check limits this to a fragment whose view was created.
        if (presenter != null) HceCardManager.cancelTasks();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requires MainActivity as host, because of the cast; hides that activity's loading layout
        // when the fragment stops.
        if (getActivity() != null && isAdded()) ((MainActivity) getActivity()).layout_cargando_aux.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses getContext() to reach the same LocalBroadcastManager the receiver was registered on
        // in onCreate.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(hceReceiver);
        AppPreferences.getInstance().synchronizedFlag.deleteObserver(this);
    }

    /**
     * Only ever takes buttons away: ly_bizum goes unless mobileUnderC2C, ly_hce goes when the
     * library is off and personalization is not required, and an insecure device loses ly_hce and,
     * if disableBizumWithoutHce, ly_bizum too. Example: library on, device not secure, flag off
     * disables only ly_hce. Nothing here or in updateHceBizumStatus puts the listener back, so a
     * removed button stays unclickable until the view is rebound.
     */
    private void updateButtons() {
        if (!AppPreferences.getInstance().mobileUnderC2C) disableBizum();

        if (!AppPreferences.getInstance().hceLibraryEnabled && !AppSettings.hcePersonalizationRequired)
            disableHce();

        if (AppSettings.disableBizumWithoutHce && !RootDetector.isDeviceSecure(getContext().getPackageManager())) {
            disableBizum();
            disableHce();
        } else if (!RootDetector.isDeviceSecure(getContext().getPackageManager())) {
            disableHce();
        }
    } //private void updateButtons()

    /**
     * Removing the listener drops the click handler set at bind time, so clickBizum stops running;
     * the 0.5 alpha greys the whole group.
     */
    private void disableBizum() {
        ly_bizum.setOnClickListener(null);
        ly_bizum.setClickable(false);
        ly_bizum.setAlpha(0.5F);
    }

    /**
     * Same as disableBizum but for ly_hce, so clickHCE stops running.
     */
    private void disableHce() {
        ly_hce.setOnClickListener(null);
        ly_hce.setClickable(false);
        ly_hce.setAlpha(0.5F);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs right after onCreateView, so the bound views already exist.
        if (AppSettings.paymentButtonsStatusEnabled)
            updateHceBizumStatus(); //Se actualiza el estado de la tarjeta en la pant principal
    } //public void onViewCreated(

    private void showError(String message) {
        // The action lambda is empty, so pressing the action only dismisses the Snackbar.
        MessageViews.showSnackbar(fr_operar_fragment, Snackbar.LENGTH_INDEFINITE, message, App.getInstance2().currentActivity.getString(R.string.aceptar), openPush -> {
        });
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ly_bizum)
    public void clickBizum(View v) {
            // No accounts shows the error. An active account with an active user opens contacts.
            // An active user without an active account shows an error. Every other case opens the
            // account list.
            if (AppPreferences.getInstance().moduleDatosC2C.getListaCuentas() != null && !AppPreferences.getInstance().moduleDatosC2C.getListaCuentas().isEmpty()) { //El usuario tiene cuentas bancarias asociadas
                // An active-account id of null or 0 both count as no active account.
                if (AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() != null && AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() != 0) { //El usuario ya tiene cuenta activa
                    if (AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()) { //El usuario ya es activo en bizum
                        // El Operar para el usuario activo se define en esta condicion
                        new IntentFactory();
                        startActivity(IntentFactory.contactosIntent(App.getInstance2().currentActivity));
                    } else {
                        // El Operar para el usuario inactivo de Bizum se define en el else de la anterior condicion
                        new IntentFactory();
                        startActivity(IntentFactory.listaCuentasIntent(App.getInstance2().currentActivity));
                    }
                } else {//El usuario no tiene cuenta activa
                    if (AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()) { //El usuario ya es activo en bizum
                        showError(App.getInstance2().currentActivity.getString(R.string.error_c2c_no_cuenta_activa_operar));
                    } else {
                        // El Operar para el usuario inactivo de Bizum se define en el else de la anterior condicion
                        new IntentFactory();
                        startActivity(IntentFactory.listaCuentasIntent(App.getInstance2().currentActivity));
                    }
                }

            } else {//El usuario no tiene cuentas bancarias asociadas, se le muestra popup para que de alta cuentas
                showError(ErrorMessages.getC2cErrorMessage(ErrorCode.ERROR_NO_HCE_NO_CUENTAS.getCode()));
            }
    } //public void clickBizum(View v)

    @SuppressWarnings("unused")
    @OnClick(R.id.ly_hce)
    public void clickHCE(View v) {
            // The NFC service or its adapter can be null on devices without NFC; that case falls
            // to the last branch.
            final NfcManager manager = (NfcManager) App.getInstance2().getSystemService(Context.NFC_SERVICE);
            NfcAdapter adapter = null;
            if (manager != null) adapter = manager.getDefaultAdapter();

            if (adapter != null && adapter.isEnabled()) {
                // With NFC on, a null or empty card list blocks the flow only when personalization
                // is required.
                if ((AppPreferences.getInstance().hceCards == null || AppPreferences.getInstance().hceCards.size() == 0) && AppSettings.hcePersonalizationRequired) {
                    MessageViews.showSnackbar(ly_hce, Snackbar.LENGTH_INDEFINITE, App.getInstance2().currentActivity.getString(R.string.error_no_tarjetas_personalizacion_alerta), App.getInstance2().currentActivity.getString(R.string.aceptar), openPush -> {
                    });
                } else startHceFlow();

            } else if (adapter != null && !adapter.isEnabled()) {
                // With NFC off, either the NFC-disabled error is shown, or the same card check as
                // above decides.
                if (AppSettings.nfcDisabledErrorEnabled)
                    MessageViews.showSnackbar(ly_hce, Snackbar.LENGTH_INDEFINITE, App.getInstance2().currentActivity.getString(R.string.error_nfc_desactivado), App.getInstance2().currentActivity.getString(R.string.aceptar), openPush -> {
                    });
                else {
                    if ((AppPreferences.getInstance().hceCards == null || AppPreferences.getInstance().hceCards.size() == 0) && AppSettings.hcePersonalizationRequired)
                        MessageViews.showSnackbar(ly_hce, Snackbar.LENGTH_INDEFINITE, App.getInstance2().currentActivity.getString(R.string.error_no_tarjetas_personalizacion_alerta), App.getInstance2().currentActivity.getString(R.string.aceptar), openPush -> {
                        });
                    else
                        startHceFlow();
                }
            } else {
                // With no adapter, an hceStatusCode above 0 still starts the flow; otherwise the
                // message depends on whether the code equals noNfcStatus.
                if (AppPreferences.getInstance().hceStatusCode > 0) {
                    startHceFlow();
                } else {
                    MessageViews.showSnackbar(ly_hce, Snackbar.LENGTH_INDEFINITE, (AppPreferences.getInstance().hceStatusCode == AppConstants.noNfcStatus) ? App.getInstance2().currentActivity.getString(R.string.error_no_nfc) : App.getInstance2().currentActivity.getString(R.string.error_no_nfc_no_sticker), App.getInstance2().currentActivity.getString(R.string.aceptar), openPush -> {
                    });
                }
            }
    } //public void clickHCE(View v)

    @SuppressWarnings("unused")
    @OnClick(R.id.ly_qr)
    public void clickQR(View v) {
            new IntentFactory();
            startActivity(IntentFactory.operativasQrIntent(App.getInstance2().currentActivity));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ly_tarjeta_activar_y_desactivar_tarjetas)
    public void clickActivaryDesactivarTarjetas(View v) {

            // Passes 1 to the presenter; the virtual-cards entry below passes 0.
            presenter.setStatus(1);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ly_tarjeta_gestion_tarjetas_virtuales)
    public void clickGestionTarjetasVirtuales(View v) {

            presenter.setStatus(0);
    }

    //region METODOS_PARA_CONTROLAR_LA_VISIBILIDAD_DE_LOS_LABEL_POST_OPERACION
    public final void updateRemainingUses(final int remainingUses) {

        // Does nothing unless remainingUsesEnabled; then the panel shows only when the library is
        // on, a card is active and neither the total nor remainingUses is -1, and is hidden
        // otherwise.
        if (AppSettings.remainingUsesEnabled) {
                if ((AppPreferences.getInstance().hceLibraryEnabled && AppPreferences.getInstance().activeCard != null && AppPreferences.getInstance().getTotalUsesToken() != -1 && remainingUses != -1)) {
                    ly_usos_restantes.setVisibility(View.VISIBLE);
                    tv_tarjeta_activa.setText(App.getInstance2().currentActivity.getString(R.string.main_activity_texto_hce_tarjeta_activa, AppPreferences.getInstance().activeCard.getTarjeta()));

                    if (AppSettings.remainingUsesProgressEnabled) {
                        tv_usos_restantes.setText(App.getInstance2().currentActivity.getString(R.string.main_activity_texto_hce_usos_restantes_con_progreso, remainingUses, AppPreferences.getInstance().getTotalUsesToken()));
                        // Remaining share as a percent, truncated by the int cast: 3 left of 8
                        // gives 3/8*100 = 37.5, shown as 37.
                        progress_usos_restantes.setProgress((int) (((float) (remainingUses) / (float) (AppPreferences.getInstance().getTotalUsesToken())) * 100));
                    } else {
                        tv_usos_restantes.setText(App.getInstance2().currentActivity.getString(R.string.main_activity_texto_hce_usos_restantes, remainingUses));
                        // The progress branch never sets the bar back to VISIBLE; it relies on the
                        // bar's visibility as it already is.
                        progress_usos_restantes.setVisibility(View.GONE);
                    }
                } else ly_usos_restantes.setVisibility(View.GONE);
        } //if (AppSettings.remainingUsesEnabled)
    } //public final void updateRemainingUses(
    //endregion

    //region METODOS_PARA_CONTROLAR_LOS_BOTONES
    private void updateHceBizumStatus() {

        // Final and set on every path below; when true the button row is shown at the end, while
        // the false paths go through updateHceState, which shows it itself.
        final boolean bypassHceButtonIfNotEnabled;

        // ly_bizum looks enabled when the device is not under C2C or the user is already active;
        // otherwise its label shows and every leaf except that label fades to 0.5.
        if (!AppPreferences.getInstance().mobileUnderC2C || AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()) {
            tv_activar_ahora_bizum.setVisibility(View.GONE);
            ly_bizum.setBackgroundColor(getResources().getColor(R.color.bg_boton_pago_movil_enable));
            // Only non-group views are compared with the id, so passing the group's own id leaves
            // the leaves unfiltered.
            setAlphaRecursive(ly_bizum, ly_bizum.getId(), 1.0F);
        } else {
            tv_activar_ahora_bizum.setVisibility(View.VISIBLE);
            ly_bizum.setBackgroundColor(getResources().getColor(R.color.bg_boton_pago_movil_disable));
            setAlphaRecursive(ly_bizum, tv_activar_ahora_bizum.getId(), 0.5F);
        } //if (!AppPreferences.getInstance().mobileUnderC2C

        if (AppPreferences.getInstance().hceLibraryEnabled || AppPreferences.getInstance().isHceActive()) {

            // Library on but HCE inactive: a sticker draws the button as enabled, otherwise
            // updateHceState(false) draws it as disabled.
            if (AppPreferences.getInstance().hceLibraryEnabled && !AppPreferences.getInstance().isHceActive()) {

                //Activación del servicio hce
                if (AppPreferences.getInstance().hasSticker) {
                    tv_activar_ahora_hce.setVisibility(View.GONE);
                    ly_hce.setBackgroundColor(getResources().getColor(R.color.bg_boton_pago_movil_enable));
                    icono_contactless.setImageDrawable(getResources().getDrawable(R.drawable.icono_contacless_on));
                    bypassHceButtonIfNotEnabled = true;
                } else {
                    updateHceState(AppPreferences.getInstance().isHceActive());
                    bypassHceButtonIfNotEnabled = false;
                }
            } else {
                tv_activar_ahora_hce.setVisibility(View.GONE);
                ly_hce.setBackgroundColor(getResources().getColor(R.color.bg_boton_pago_movil_enable));
                icono_contactless.setImageDrawable(getResources().getDrawable(R.drawable.icono_contacless_on));
                setAlphaRecursive(ly_hce, ly_hce.getId(), 1.0F);
                bypassHceButtonIfNotEnabled = true;
            }
        } else {
            // Reached only when neither flag is set, so isHceActive() is false and updateHceState
            // draws the disabled look.
            updateHceState(AppPreferences.getInstance().isHceActive());
            bypassHceButtonIfNotEnabled = false;
        } //if (AppPreferences.getInstance().hceLibraryEnabled || AppPreferences.getInstance().isHceActive())

        if (bypassHceButtonIfNotEnabled) ln_botonera.setVisibility(View.VISIBLE);
    } //private void updateHceBizumStatus()

    private void updateHceState(final boolean status) {

        // Disabled look when status is false or there are no cards; the card list only matters
        // once status is true.
        if (!status || AppPreferences.getInstance().hceCards == null || AppPreferences.getInstance().hceCards.size() == 0) {
            tv_activar_ahora_hce.setVisibility(View.VISIBLE);
            setAlphaRecursive(ly_hce, tv_activar_ahora_hce.getId(), 0.5F);
            ly_hce.setBackgroundColor(getResources().getColor(R.color.bg_boton_pago_movil_disable));
            icono_contactless.setImageDrawable(getResources().getDrawable(R.drawable.icono_contacless_off));
        } else {
            tv_activar_ahora_hce.setVisibility(View.GONE);
            ly_hce.setBackgroundColor(getResources().getColor(R.color.bg_boton_pago_movil_enable));
            icono_contactless.setImageDrawable(getResources().getDrawable(R.drawable.icono_contacless_on));
            setAlphaRecursive(ly_hce, ly_hce.getId(), 1.0F);
        } //if (!status

        // Always shows the button row, then hides the labels on insecure devices, matching
        // updateButtons, which removes clicks from those buttons in the same cases.
        ln_botonera.setVisibility(View.VISIBLE);
        if (AppSettings.disableBizumWithoutHce && !RootDetector.isDeviceSecure(getContext().getPackageManager())) {
            tv_activar_ahora_hce.setVisibility(View.GONE);
            tv_activar_ahora_bizum.setVisibility(View.GONE);
        } else if (!RootDetector.isDeviceSecure(getContext().getPackageManager()))
            tv_activar_ahora_hce.setVisibility(View.GONE);
    } //private void updateHceState(final boolean status)

    /**
     * Walks the tree depth first and sets alpha only on leaf views, so a group's own alpha, such
     * as the 0.5 from disableBizum, is left alone. A leaf whose id equals elementId is skipped, so
     * the tv_activar_ahora label keeps its alpha while its siblings fade.
     */
    private void setAlphaRecursive(final View view, final int elementId, final float alpha) {

        if (!(view instanceof ViewGroup)) {
            if (view.getId() != elementId) view.setAlpha(alpha);
        } else {
            final ViewGroup viewGroup = (ViewGroup) view;

            for (int childIndex = 0; childIndex < viewGroup.getChildCount(); ++childIndex) {
                final View nextChild = viewGroup.getChildAt(childIndex);
                setAlphaRecursive(nextChild, elementId, alpha);
            } //for (int childIndex = 0; childIndex <
        } //if (!(view instanceof ViewGroup)
    } //private void setAlphaRecursive(final View view, final int elementId, final float alpha)

    private void startHceFlow() {
        // Opens the carousel when HCE is active with the library on, or when hasNfc returns 0;
        // otherwise opens the library activation screen.
        if ((AppPreferences.getInstance().isHceActive() && AppPreferences.getInstance().hceLibraryEnabled) || DeviceImageUtils.hasNfc(App.getInstance2()) == 0) {
            new IntentFactory();
            startActivity(IntentFactory.carruselHceIntent(App.getInstance2().currentActivity));
        } else {
            new IntentFactory();
            startActivity(IntentFactory.activarLibreriaHceIntent(App.getInstance2().currentActivity));
        }
    } //endregion

    @Override
    public void update(Observable o, Object arg) {
        refreshAlerts();
    }
}
