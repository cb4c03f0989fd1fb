/*
 * Keeps a screen of per-card switches in step with the state reported through the CardUi
 * callbacks, and turns each tap into a request on a CardController. onCreate reads the card from
 * the intent and sends the first lockCardAction. onResume installs fresh executor tasks on the
 * controller's CardLockManager and onPause stops their callbacks. Only the set…State methods, the
 * toggle… methods and retryOnOff change the booleans, and each of them redraws; the click handlers
 * only read the booleans, and the error methods redraw from them. When the date-range setting is
 * on, turning on roaming or e-commerce first goes through a chained start and end date picker.
 */
package com.lorlavan.walletmb.vistas.ajustes.tarjetas.controlesOperativos;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.hce.AppSettings;
import app.hce.CardController;
import app.hce.CardLockManager;
import app.hce.CardOnOffTask;
import app.hce.CardUi;
import app.hce.CardholderQueryTask;
import app.hce.AppConstants;
import app.hce.DateFormats;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.RoamingControlsTask;
import app.hce.SecureEcommerceTask;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Shows the operational controls for one card (on/off, roaming, contactless, e-commerce and secure
 * e-commerce) and receives their state through the CardUi callbacks. The boolean flags hold the
 * last state reported for each control. The estado integers hold the AppConstants codes that every
 * update call resends for the controls it is not changing.
 */
public class ControlesOperativosActivity extends BaseActivity implements CardUi {
    /**
     * Views injected by ButterKnife.bind in onCreate. Each set…State method makes its ly_
     * container visible. Each switch is paired with a tv_ TextView whose description is rewritten
     * whenever that switch is redrawn.
     */
    @BindView(R.id.boton_flecha_atras) ImageView boton_flecha_atras;
    @BindView(R.id.layout_cargando) RelativeLayout layout_cargando;
    @BindView(R.id.ly_comercio_electronico_roaming) LinearLayout ly_comercio_electronico_roaming;
    @BindView(R.id.ly_comercio_electronico_seguro) LinearLayout ly_comercio_electronico_seguro;
    @BindView(R.id.ly_contactless_roaming) LinearLayout ly_contactless_roaming;
    @BindView(R.id.ly_roaming) LinearLayout ly_roaming;
    @BindView(R.id.ly_tarjetas_on_off) LinearLayout ly_tarjetas_on_off;
    @BindView(R.id.rl_controles_operativos) RelativeLayout rl_controles_operativos;
    @BindView(R.id.sw_ajustes_tarjetas_bloquear_comercio_electronico) SwitchCompat sw_ajustes_tarjetas_bloquear_comercio_electronico;
    @BindView(R.id.sw_ajustes_tarjetas_bloquear_contactless) SwitchCompat sw_ajustes_tarjetas_bloquear_contactless;
    @BindView(R.id.sw_ajustes_tarjetas_bloquear_roaming) SwitchCompat sw_ajustes_tarjetas_bloquear_roaming;
    @BindView(R.id.sw_ajustes_tarjetas_comercio_electronico_seguro) SwitchCompat sw_ajustes_tarjetas_comercio_electronico_seguro;
    @BindView(R.id.sw_ajustes_tarjetas_on_off) SwitchCompat sw_ajustes_tarjetas_on_off;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_comercio_electronico_roaming) TextView tv_comercio_electronico_roaming;
    @BindView(R.id.tv_comercio_electronico_seguro) TextView tv_comercio_electronico_seguro;
    @BindView(R.id.tv_contactless_roaming) TextView tv_contactless_roaming;
    @BindView(R.id.tv_roaming) TextView tv_roaming;
    @BindView(R.id.tv_tarjeta_on_off) TextView tv_tarjeta_on_off;

    /**
     * The click handlers read these to choose between the activate and deactivate code, and the
     * error handlers redraw from them. A tap never changes them by itself.
     */
    private boolean onOffActivo = false;
    private boolean roamingActivo = false;
    private boolean comercioElectronicoSeguroActivo = false;
    private boolean contactlessActivo = false;
    private boolean comercioElectronicoActivo = false;

    /**
     * Each stays null until its show…Activated or show…Deactivated method runs. An update sent
     * before then passes null for that control.
     */
    Integer estadoRoaming = null;
    Integer estadoContactless = null;
    Integer estadoComercioElectronico = null;

    /**
     * ISO-formatted range bounds resent with every settings update. They are filled when a range
     * is picked or reported with dates. Turning a control off does not clear them, so a later
     * deactivation resends the last range.
     */
    String fechaInicioRoaming = null;
    String fechaFinRoaming = null;

    String  fechaInicioComercioElectronico = null;
    String fechaFinComercioElectronico = null;

    /**
     * Raw dates of the last picker selection, shared by both ranged controls. toggleRoaming and
     * toggleComercioElectronico pass them to the activated views, so whichever control was picked
     * last supplies them. Both are null until a picker completes, and null makes the views fall
     * back to the plain description.
     */
    Date fechaInicio = null;
    Date fechaFin = null;

    /**
     * Every request uses this card's getIdTarjeta(), so it must be set before any click or
     * callback leads to a request.
     */
    TarjetaDatosHce tarjeta;
    /**
     * Built with this activity as its CardUi. Its manager field holds the executors that are
     * replaced in onResume.
     */
    CardController presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_controles_operativos);
        ButterKnife.bind(this);

        // The toolbar becomes the action bar with its title text suppressed, and the layout's own
        // back arrow is made visible instead.
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) // Check for NullPointer Exception
        {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        this.boton_flecha_atras.setVisibility(View.VISIBLE);

        // The controller is created and the first lockCardAction is sent only when the card extra
        // is present. retryOnOff sends this same call again.
        if (getIntent().hasExtra(IntentFactory.extraTarjetaSeleccionadaControlesOperativos)) {
            this.tarjeta = getIntent().getExtras().getParcelable(IntentFactory.extraTarjetaSeleccionadaControlesOperativos);

            this.presenter = new CardController(this);
            this.presenter.lockCardAction(this.tarjeta.getIdTarjeta());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate leaves presenter null when the intent lacked the card extra, so one is created
        // here before its manager is used.
        if (this.presenter == null) {
            this.presenter = new CardController(this);
        }
        // Each resume installs a new HceBridge-backed task in all four executor slots, replacing
        // any from an earlier resume. onPause stops the callbacks of these same instances.
        CardLockManager manager = this.presenter.manager;
        manager.lockExecutor = new CardholderQueryTask(new HceBridge());
        manager.unlockExecutor = new CardOnOffTask(new HceBridge());
        manager.ecommerceExecutor = new SecureEcommerceTask(new HceBridge());
        manager.settingsExecutor = new RoamingControlsTask(new HceBridge());
    }

    @Override
    public void onPause() {
        super.onPause();
        CardLockManager manager = this.presenter.manager;
        // Assumes onResume has already filled all four slots, which the activity lifecycle
        // guarantees before any pause.
        manager.lockExecutor.stopCallback();
        manager.unlockExecutor.stopCallback();
        manager.ecommerceExecutor.stopCallback();
        manager.settingsExecutor.stopCallback();
    }

    /**
     * Greys a control to half opacity and makes both its container and its switch non-clickable.
     * enableControl reverses all three.
     */
    private static void disableControl(View view, SwitchCompat switchCompat) {
        view.setAlpha(0.5f);
        view.setClickable(false);
        switchCompat.setClickable(false);
    }

    private static void enableControl(View view, SwitchCompat switchCompat) {
        view.setAlpha(1.0f);
        view.setClickable(true);
        switchCompat.setClickable(true);
    }

    /**
     * Redraws the card as on. Roaming, contactless and e-commerce become usable; secure e-commerce
     * becomes usable only when comercioElectronicoActivo is true. The checked state of the
     * sub-switches is left untouched.
     */
    private void showOnOffActivated() {
        this.sw_ajustes_tarjetas_on_off.setChecked(true);
        this.tv_tarjeta_on_off.setText(getString(R.string.ajustes_tarjetas_on_off_descripcion_activado));

        enableControl(this.ly_roaming, this.sw_ajustes_tarjetas_bloquear_roaming);

        if (!this.comercioElectronicoActivo) {
            disableControl(this.ly_comercio_electronico_seguro, this.sw_ajustes_tarjetas_comercio_electronico_seguro);
        } else {
            enableControl(this.ly_comercio_electronico_seguro, this.sw_ajustes_tarjetas_comercio_electronico_seguro);
        }

        enableControl(this.ly_contactless_roaming, this.sw_ajustes_tarjetas_bloquear_contactless);
        enableControl(this.ly_comercio_electronico_roaming, this.sw_ajustes_tarjetas_bloquear_comercio_electronico);

    }

    /**
     * Redraws the card as off: all four dependent controls are greyed and shown unchecked with
     * their deactivated text. Only the views change, and the flags and estado codes keep their
     * values. Turning the card back on re-enables the switches but does not re-check them.
     */
    private void showOnOffDeactivated() {
        this.sw_ajustes_tarjetas_on_off.setChecked(false);
        this.tv_tarjeta_on_off.setText(getString(R.string.ajustes_tarjetas_on_off_descripcion_desactivado));

        disableControl(this.ly_roaming, this.sw_ajustes_tarjetas_bloquear_roaming);
        disableControl(this.ly_comercio_electronico_seguro, this.sw_ajustes_tarjetas_comercio_electronico_seguro);
        disableControl(this.ly_contactless_roaming, this.sw_ajustes_tarjetas_bloquear_contactless);
        disableControl(this.ly_comercio_electronico_roaming, this.sw_ajustes_tarjetas_bloquear_comercio_electronico);

        this.sw_ajustes_tarjetas_comercio_electronico_seguro.setChecked(false);
        this.tv_comercio_electronico_seguro.setText(getString(R.string.ajustes_tarjetas_comercio_electronico_seguro_descripcion_desactivado));
        this.sw_ajustes_tarjetas_bloquear_roaming.setChecked(false);
        this.tv_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_roaming_descripcion_desactivado));
        this.sw_ajustes_tarjetas_bloquear_contactless.setChecked(false);
        this.tv_contactless_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_contactless_descripcion_desactivado));
        this.sw_ajustes_tarjetas_bloquear_comercio_electronico.setChecked(false);
        this.tv_comercio_electronico_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_comercio_electronico_descripcion_desactivado));
    }

    /**
     * Records the activated code and then picks the description. With the range setting off or a
     * missing bound, the plain text is used. Otherwise both bounds are stored in ISO form and the
     * wording depends on the span. Example: 10 to 12 March gives daysBetween 3, so the from/to
     * text; 12 to 12 March gives 1, so only the end date is shown.
     */
    private void showRoamingActivated(Date inicio, Date fin) {
        this.estadoRoaming = AppConstants.roamingActivado;
        this.sw_ajustes_tarjetas_bloquear_roaming.setChecked(true);
        if (!AppSettings.rangoFechasHabilitado || inicio == null || fin == null) {
            this.tv_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_roaming_descripcion_activado));
            return;
        }
        this.fechaInicioRoaming = DateFormats.formatDateIso(inicio);
        this.fechaFinRoaming = DateFormats.formatDateIso(fin);
        Calendar calendarInicio = Calendar.getInstance();
        calendarInicio.setTime(inicio);
        Calendar calendarFinal = Calendar.getInstance();
        calendarFinal.setTime(fin);
        // A span of zero or fewer days matches neither branch, so the earlier description stays in
        // place.
        if (daysBetween(calendarInicio, calendarFinal) > 1) {
            this.tv_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_roaming_descripcion_activado_inicio_fin_fecha, new Object[]{DateFormats.formatDateDmySlash(inicio), DateFormats.formatDateDmySlash(fin)}));
        } else if (daysBetween(calendarInicio, calendarFinal) > 0) {
            this.tv_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_roaming_descripcion_activado_fin_fecha, new Object[]{DateFormats.formatDateDmySlash(fin)}));
        }
    }

    /**
     * Only the code, switch and text change here; the stored roaming dates stay as they are.
     */
    final void showRoamingDeactivated() {
        this.estadoRoaming = AppConstants.roamingDesactivado;
        this.sw_ajustes_tarjetas_bloquear_roaming.setChecked(false);
        this.tv_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_roaming_descripcion_desactivado));
    }

    /**
     * The secure switch is checked first, but when e-commerce is off it is greyed and unchecked
     * again right away. The screen then shows it off while comercioElectronicoSeguroActivo stays
     * true.
     */
    private void showComercioElectronicoSeguroActivated() {
        this.sw_ajustes_tarjetas_comercio_electronico_seguro.setChecked(true);
        this.tv_comercio_electronico_seguro.setText(getString(R.string.ajustes_tarjetas_comercio_electronico_seguro_descripcion_activado));

        if (!this.comercioElectronicoActivo) {
            disableControl(this.ly_comercio_electronico_seguro, this.sw_ajustes_tarjetas_comercio_electronico_seguro);
            this.sw_ajustes_tarjetas_comercio_electronico_seguro.setChecked(false);
        }
    }

    /**
     * The control is greyed when e-commerce is off but never re-enabled here. Enabling it is left
     * to the on/off and e-commerce redraws.
     */
    private void showComercioElectronicoSeguroDeactivated() {
        this.sw_ajustes_tarjetas_comercio_electronico_seguro.setChecked(false);
        this.tv_comercio_electronico_seguro.setText(getString(R.string.ajustes_tarjetas_comercio_electronico_seguro_descripcion_desactivado));

        if (!this.comercioElectronicoActivo) {
            disableControl(this.ly_comercio_electronico_seguro, this.sw_ajustes_tarjetas_comercio_electronico_seguro);
        }
    }

    /**
     * Contactless has no date range. These two methods only store the code that the other updates
     * resend and set the switch and its text.
     */
    private void showContactlessActivated() {
        this.estadoContactless = AppConstants.contactlessActivado;
        this.sw_ajustes_tarjetas_bloquear_contactless.setChecked(true);
        this.tv_contactless_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_contactless_descripcion_activado));
    }

    private void showContactlessDeactivated() {
        this.estadoContactless = AppConstants.contactlessDesactivado;
        this.sw_ajustes_tarjetas_bloquear_contactless.setChecked(false);
        this.tv_contactless_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_contactless_descripcion_desactivado));
    }

    /**
     * Uses the same description logic as showRoamingActivated, but writes the e-commerce ISO
     * bounds. Afterwards secure e-commerce becomes usable, and its switch is re-checked if its
     * flag is set. This restores what showComercioElectronicoDeactivated or
     * showComercioElectronicoSeguroActivated had unchecked.
     */
    private void showComercioElectronicoActivated(Date inicio, Date fin) {
        this.estadoComercioElectronico = AppConstants.comercioElectronicoActivado;
        this.sw_ajustes_tarjetas_bloquear_comercio_electronico.setChecked(true);
        if (!AppSettings.rangoFechasHabilitado || inicio == null || fin == null) {
            this.tv_comercio_electronico_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_comercio_electronico_descripcion_activado));
        } else {
            this.fechaInicioComercioElectronico = DateFormats.formatDateIso(inicio);
            this.fechaFinComercioElectronico = DateFormats.formatDateIso(fin);
            Calendar calendarInicio = Calendar.getInstance();
            calendarInicio.setTime(inicio);
            Calendar calendarFinal = Calendar.getInstance();
            calendarFinal.setTime(fin);
            if (daysBetween(calendarInicio, calendarFinal) > 1) {
                this.tv_comercio_electronico_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_comercio_electronico_descripcion_activado_inicio_fin_fecha, new Object[]{DateFormats.formatDateDmySlash(inicio), DateFormats.formatDateDmySlash(fin)}));
            } else if (daysBetween(calendarInicio, calendarFinal) > 0) {
                this.tv_comercio_electronico_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_comercio_electronico_descripcion_activado_fin_fecha, new Object[]{DateFormats.formatDateDmySlash(fin)}));
            }
        }
        if (this.comercioElectronicoSeguroActivo) {
            this.sw_ajustes_tarjetas_comercio_electronico_seguro.setChecked(true);
        }
        enableControl(this.ly_comercio_electronico_seguro, this.sw_ajustes_tarjetas_comercio_electronico_seguro);
    }

    /**
     * Turning e-commerce off also unchecks and greys secure e-commerce without changing
     * comercioElectronicoSeguroActivo, so turning e-commerce on again can restore it.
     */
    final void showComercioElectronicoDeactivated() {
        this.estadoComercioElectronico = AppConstants.comercioElectronicoDesactivado;
        this.sw_ajustes_tarjetas_bloquear_comercio_electronico.setChecked(false);
        this.tv_comercio_electronico_roaming.setText(getString(R.string.ajustes_tarjetas_bloquear_comercio_electronico_descripcion_desactivado));

        this.sw_ajustes_tarjetas_comercio_electronico_seguro.setChecked(false);
        disableControl(this.ly_comercio_electronico_seguro, this.sw_ajustes_tarjetas_comercio_electronico_seguro);
    }

	/* Metodos onclick de las tarjetas */

    @OnClick(R.id.sw_ajustes_tarjetas_on_off)
    void clickTarjetaOnOff() {
        // The request code follows the stored flag, not the switch's new checked state. The tap
        // has already flipped the switch, and showOnOffError redraws it from the flag if the
        // request fails.
        if (this.onOffActivo) {
            this.presenter.unlockCardAction(this.tarjeta.getIdTarjeta(), AppConstants.tarjetaApagar);
        } else {
            this.presenter.unlockCardAction(this.tarjeta.getIdTarjeta(), AppConstants.tarjetaEncender);
        }
    }

    /**
     * Follows the same pattern as clickTarjetaOnOff, using the secure e-commerce flag and codes.
     */
    @OnClick(R.id.sw_ajustes_tarjetas_comercio_electronico_seguro)
    void clickActivarComercioElectronicoSeguro() {
        if (this.comercioElectronicoSeguroActivo) {
            this.presenter.setEcommerceSecureAction(this.tarjeta.getIdTarjeta(), AppConstants.comercioSeguroDesactivar);
        } else {
            this.presenter.setEcommerceSecureAction(this.tarjeta.getIdTarjeta(), AppConstants.comercioSeguroActivar);
        }
    }

    @OnClick(R.id.sw_ajustes_tarjetas_bloquear_roaming)
    void clickActivarRoaming() {
        // There are three paths. Turning off resends the current ranges. Turning on with the range
        // setting off sends null for all four dates, e-commerce ones included. Turning on with it
        // on hands the request to the date pickers.
        if (this.roamingActivo) {
            this.presenter.updateSettingsRoaming(
                    this.tarjeta.getIdTarjeta(),
                    AppConstants.roamingDesactivado,
                    this.estadoContactless,
                    this.estadoComercioElectronico,
                    this.fechaInicioRoaming,
                    this.fechaFinRoaming,
                    this.fechaInicioComercioElectronico,
                    this.fechaFinComercioElectronico);
        } else if (!AppSettings.rangoFechasHabilitado) {
            this.presenter.updateSettingsRoaming(
                    this.tarjeta.getIdTarjeta(),
                    AppConstants.roamingActivado,
                    this.estadoContactless,
                    this.estadoComercioElectronico,
                    null,
                    null,
                    null,
                    null);
        } else {
            showDatePicker(AppConstants.selectorRoaming);
        }
    }

    @OnClick(R.id.sw_ajustes_tarjetas_bloquear_contactless)
    void clickActivarContactlessRoaming() {
        // Both branches resend the stored roaming and e-commerce codes and dates unchanged; they
        // differ only in the contactless code.
        if (this.contactlessActivo) {
            this.presenter.updateSettingsEcommerce(
                    this.tarjeta.getIdTarjeta(),
                    this.estadoRoaming,
                    AppConstants.contactlessDesactivado,
                    this.estadoComercioElectronico,
                    this.fechaInicioRoaming,
                    this.fechaFinRoaming,
                    this.fechaInicioComercioElectronico,
                    this.fechaFinComercioElectronico);
        } else {
            this.presenter.updateSettingsEcommerce(
                    this.tarjeta.getIdTarjeta(),
                    this.estadoRoaming,
                    AppConstants.contactlessActivado,
                    this.estadoComercioElectronico,
                    this.fechaInicioRoaming,
                    this.fechaFinRoaming,
                    this.fechaInicioComercioElectronico,
                    this.fechaFinComercioElectronico);
        }
    }

    @OnClick(R.id.sw_ajustes_tarjetas_bloquear_comercio_electronico)
    void clickActivarComercioElectronico() {
        // Mirrors clickActivarRoaming, with the e-commerce code in third place and the stored
        // roaming code passed through.
        if (this.comercioElectronicoActivo) {
            this.presenter.updateCardSettings(
                    this.tarjeta.getIdTarjeta(),
                    this.estadoRoaming,
                    this.estadoContactless,
                    AppConstants.comercioElectronicoDesactivado,
                    this.fechaInicioRoaming,
                    this.fechaFinRoaming,
                    this.fechaInicioComercioElectronico,
                    this.fechaFinComercioElectronico);
        } else if (!AppSettings.rangoFechasHabilitado) {
            this.presenter.updateCardSettings(
                    this.tarjeta.getIdTarjeta(),
                    this.estadoRoaming,
                    this.estadoContactless,
                    AppConstants.comercioElectronicoActivado,
                    null,
                    null,
                    null,
                    null);
        } else {
            showDatePicker(AppConstants.selectorComercioElectronico);
        }
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        // The toolbar arrow behaves like the system back key.
        onBackPressed();
    }

    @Override
    public final void setOnOffState(boolean isOnOffActive) {
        // Each set…State method reveals its container, stores the reported flag and then redraws
        // that control.
        this.ly_tarjetas_on_off.setVisibility(View.VISIBLE);
        this.onOffActivo = isOnOffActive;
        if (this.onOffActivo) {
            showOnOffActivated();
        } else {
            showOnOffDeactivated();
        }
    }

    @Override
    public final void setRoamingState(boolean isRoamingActive, Date fromDate, Date toDate) {
        this.ly_roaming.setVisibility(View.VISIBLE);
        this.roamingActivo = isRoamingActive;
        if (this.roamingActivo) {
            showRoamingActivated(fromDate, toDate);
        } else {
            showRoamingDeactivated();
        }
    }

    @Override
    public final void setComercioElectronicoSeguroState(boolean isSecure3DActive) {
        // The secure redraw depends on comercioElectronicoActivo. Its result differs depending on
        // whether setComercioElectronicoState has already run.
        this.ly_comercio_electronico_seguro.setVisibility(View.VISIBLE);
        this.comercioElectronicoSeguroActivo = isSecure3DActive;
        if (this.comercioElectronicoSeguroActivo) {
            showComercioElectronicoSeguroActivated();
        } else {
            showComercioElectronicoSeguroDeactivated();
        }
    }

    @Override
    public final void setContactlessState(boolean isContactlessActive) {
        this.ly_contactless_roaming.setVisibility(View.VISIBLE);
        this.contactlessActivo = isContactlessActive;
        if (this.contactlessActivo) {
            showContactlessActivated();
        } else {
            showContactlessDeactivated();
        }
    }

    @Override
    public final void setComercioElectronicoState(boolean isEcommerceActive, Date fromDate, Date toDate) {
        // Redrawing e-commerce also enables or disables the secure control, overriding what
        // setComercioElectronicoSeguroState drew.
        this.ly_comercio_electronico_roaming.setVisibility(View.VISIBLE);
        this.comercioElectronicoActivo = isEcommerceActive;
        if (this.comercioElectronicoActivo) {
            showComercioElectronicoActivated(fromDate, toDate);
        } else {
            showComercioElectronicoDeactivated();
        }
    }

    @Override
    public final void showErrorAndGoBack(String error) {
        // Accepting the message leaves the screen through onBackPressed. showFatalError does the
        // same.
        MessageViews.showSnackbar(this.rl_controles_operativos, -2, error, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ControlesOperativosActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public final void retryOnOff() {
        // With the flag on, the retry redraws the card as off locally and sends nothing. With it
        // off, it repeats the initial lockCardAction request.
        if (this.onOffActivo) {
            this.onOffActivo = false;
            showOnOffDeactivated();
            return;
        }
        this.presenter.lockCardAction(this.tarjeta.getIdTarjeta());
    }

    @Override
    public final void showOnOffError(String error) {
        // The tap already flipped the switch, so the views are redrawn from the unchanged flag
        // before the message is shown. The message's accept action runs no code.
        if (this.onOffActivo) {
            showOnOffActivated();
        } else {
            showOnOffDeactivated();
        }
        MessageViews.showSnackbar(this.rl_controles_operativos, -2, error, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
            }
        });
    }

    /**
     * Flips the stored flag and redraws. Because the click handler reads this flag, the next tap
     * sends the opposite request.
     */
    @Override
    public final void toggleComercioElectronicoSeguro() {
        if (this.comercioElectronicoSeguroActivo) {
            this.comercioElectronicoSeguroActivo = false;
            showComercioElectronicoSeguroDeactivated();
            return;
        }
        this.comercioElectronicoSeguroActivo = true;
        showComercioElectronicoSeguroActivated();
    }

    @Override
    public final void showComercioElectronicoSeguroError(String error) {
        // Same pattern as showOnOffError: redraw from the flag, then a message whose accept action
        // does nothing.
        if (this.comercioElectronicoSeguroActivo) {
            showComercioElectronicoSeguroActivated();
        } else {
            showComercioElectronicoSeguroDeactivated();
        }
        MessageViews.showSnackbar(this.rl_controles_operativos, -2, error, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
            }
        });
    }

    /**
     * Turning on passes fechaInicio and fechaFin from the last picker. These may be null or may
     * come from the e-commerce selection. With null bounds the plain description is shown.
     */
    @Override
    public final void toggleRoaming() {
        if (this.roamingActivo) {
            this.roamingActivo = false;
            showRoamingDeactivated();
            return;
        }
        this.roamingActivo = true;
        showRoamingActivated(this.fechaInicio, this.fechaFin);
    }

    @Override
    public final void showRoamingError(String error) {
        // On failure while active, only the switch is re-checked and the description text is left
        // as it was. When inactive, the full deactivated redraw runs.
        if (this.roamingActivo) {
            this.sw_ajustes_tarjetas_bloquear_roaming.setChecked(true);
        } else {
            showRoamingDeactivated();
        }
        MessageViews.showSnackbar(this.rl_controles_operativos, -2, error, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
            }
        });
    }

    /**
     * Flips the contactless flag and redraws; contactless has no dates to pass.
     */
    @Override
    public final void toggleContactless() {
        if (this.contactlessActivo) {
            this.contactlessActivo = false;
            showContactlessDeactivated();
            return;
        }
        this.contactlessActivo = true;
        showContactlessActivated();
    }

    @Override
    public final void showContactlessError(String error) {
        if (this.contactlessActivo) {
            showContactlessActivated();
        } else {
            showContactlessDeactivated();
        }
        MessageViews.showSnackbar(this.rl_controles_operativos, -2, error, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
            }
        });
    }

    @Override
    public final void toggleComercioElectronico() {
        // Same as toggleRoaming; it shares the picker dates with it.
        if (this.comercioElectronicoActivo) {
            this.comercioElectronicoActivo = false;
            showComercioElectronicoDeactivated();
            return;
        }
        this.comercioElectronicoActivo = true;
        showComercioElectronicoActivated(this.fechaInicio, this.fechaFin);
    }

    @Override
    public final void showComercioElectronicoError(String error) {
        // Uses the same split as showRoamingError: re-check only while active, full deactivated
        // redraw otherwise.
        if (this.comercioElectronicoActivo) {
            this.sw_ajustes_tarjetas_bloquear_comercio_electronico.setChecked(true);
        } else {
            showComercioElectronicoDeactivated();
        }
        MessageViews.showSnackbar(this.rl_controles_operativos, -2, error, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
            }
        });
    }

    @Override
    public final void showLoading() {
        MessageViews.show(this.layout_cargando);
    }

    @Override
    public final void hideLoading() {
        this.layout_cargando.setVisibility(View.GONE);
    }

    @Override
    public final void showFatalError(String error) {
        MessageViews.showSnackbar(this.rl_controles_operativos, -2, error, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ControlesOperativosActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public final void showSessionExpired() {
        // Accepting the session message restarts the app from the splash screen.
        hideLoading();
        MessageViews.showSnackbar(this.rl_controles_operativos, -2, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This listener only starts the splash intent built for this activity; it does not
                // call finish here.
                startActivity(IntentFactory.splashIntent(ControlesOperativosActivity.this));
            }
        });
    }

    /**
     * Counts a whole-day span including both ends: the millisecond gap divided by 86,400,000,
     * rounded, plus one. Example: 10 March 09:00 to 12 March 09:00 is 172,800,000 ms, which is 2.0
     * days, so the result is 3. The same day gives 1, and an end one day before the start gives 0.
     * Rounding also absorbs a one-hour daylight-saving shift, because 23 or 25 hours both round to
     * 1.
     */
    private static long daysBetween(Calendar startDate, Calendar endDate) {
        return Math.round(((float) (endDate.getTimeInMillis() - startDate.getTimeInMillis())) / 8.64E7f) + 1;
    }

    /**
     * Chains two pickers, start then end, and sends the activate request for the control named by
     * AppConstants.selectorRoaming or selectorComercioElectronico. Any other value lets both
     * pickers run, but no request is sent and no redraw happens.
     */
    private void showDatePicker(final int control) {
        // Today's date opens the start picker, read through Calendar fields 1, 2 and 5 (YEAR,
        // MONTH, DAY_OF_MONTH).
        Calendar calendar = new GregorianCalendar();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.CalendarTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // GregorianCalendar.set(year, month, day) keeps the current time of day. A
                // same-day start and end therefore pass the range check below, because the end
                // date is built a moment later.
                Calendar calendar = new GregorianCalendar();
                calendar.set(year, month, dayOfMonth);
                ControlesOperativosActivity.this.fechaInicio = calendar.getTime();
                // Held in a final local so the inner listener compares against this selection,
                // even if a later picker overwrites fechaInicio.
                final Date fechaInicioPicker = ControlesOperativosActivity.this.fechaInicio;
                // The end picker opens on the chosen start date and is attached to App's
                // currentActivity rather than to this.
                DatePickerDialog datePickerDialogFinPeriodo = new DatePickerDialog(App.getInstance().currentActivity, R.style.CalendarTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar calendar = new GregorianCalendar();
                        calendar.set(year, month, dayOfMonth);
                        ControlesOperativosActivity.this.fechaFin = calendar.getTime();
                        boolean rangeError = false;
                        // An end before the start shows a message and sends nothing, and fechaFin
                        // keeps the rejected date.
                        if (fechaInicioPicker.getTime() > ControlesOperativosActivity.this.fechaFin.getTime()) {
                            MessageViews.showSnackbar(ControlesOperativosActivity.this.rl_controles_operativos, -2, ControlesOperativosActivity.this.getString(R.string.error_rango_fechas_incorrecto), ControlesOperativosActivity.this.getString(R.string.aceptar), new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                }
                            });
                            rangeError = true;
                        }
                        if (!rangeError) {
                            // The ISO bounds are stored before the request so they go out with it.
                            // Later updates of the other controls resend them.
                            if (control == AppConstants.selectorRoaming) {
                                ControlesOperativosActivity.this.fechaInicioRoaming = DateFormats.formatDateIso(fechaInicioPicker);
                                ControlesOperativosActivity.this.fechaFinRoaming = DateFormats.formatDateIso(ControlesOperativosActivity.this.fechaFin);

                                ControlesOperativosActivity.this.presenter.updateSettingsRoaming(
                                        ControlesOperativosActivity.this.tarjeta.getIdTarjeta(),
                                        AppConstants.roamingActivado,
                                        ControlesOperativosActivity.this.estadoContactless,
                                        ControlesOperativosActivity.this.estadoComercioElectronico,
                                        ControlesOperativosActivity.this.fechaInicioRoaming,
                                        ControlesOperativosActivity.this.fechaFinRoaming,
                                        ControlesOperativosActivity.this.fechaInicioComercioElectronico,
                                        ControlesOperativosActivity.this.fechaFinComercioElectronico);
                            } else if (control == AppConstants.selectorComercioElectronico) {
                                ControlesOperativosActivity.this.fechaInicioComercioElectronico = DateFormats.formatDateIso(fechaInicioPicker);
                                ControlesOperativosActivity.this.fechaFinComercioElectronico = DateFormats.formatDateIso(ControlesOperativosActivity.this.fechaFin);

                                ControlesOperativosActivity.this.presenter.updateCardSettings(
                                        ControlesOperativosActivity.this.tarjeta.getIdTarjeta(),
                                        ControlesOperativosActivity.this.estadoRoaming,
                                        ControlesOperativosActivity.this.estadoContactless,
                                        AppConstants.comercioElectronicoActivado,
                                        ControlesOperativosActivity.this.fechaInicioRoaming,
                                        ControlesOperativosActivity.this.fechaFinRoaming,
                                        ControlesOperativosActivity.this.fechaInicioComercioElectronico,
                                        ControlesOperativosActivity.this.fechaFinComercioElectronico);
                            }
                        }
                    }
                }, year, month, dayOfMonth);
                datePickerDialogFinPeriodo.setCustomTitle(DateFormats.createCalendarHeader(App.getInstance().currentActivity, getString(R.string.hasta_calendar)));
                datePickerDialogFinPeriodo.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_accept), datePickerDialogFinPeriodo);
                datePickerDialogFinPeriodo.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_cancel), datePickerDialogFinPeriodo);
                // A DatePickerDialog closes itself after either button, so this runs on accept as
                // well as on cancel. The control is redrawn as off and its deactivated estado code
                // is stored. The switch is checked again only when a later state or toggle
                // callback reports it on.
                datePickerDialogFinPeriodo.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (control == AppConstants.selectorRoaming) {
                            showRoamingDeactivated();
                        } else if (control == AppConstants.selectorComercioElectronico) {
                            showComercioElectronicoDeactivated();
                        }
                    }
                });
                Calendar datePickerCalendar = new GregorianCalendar();
                // The earliest selectable end date is the moment this dialog is built, so past
                // days cannot be chosen even if the start allowed them.
                datePickerDialogFinPeriodo.getDatePicker().setMinDate(datePickerCalendar.getTimeInMillis());
                datePickerDialogFinPeriodo.show();
            }
        }, calendar.get(1), calendar.get(2), calendar.get(5));
        datePickerDialog.setCustomTitle(DateFormats.createCalendarHeader(this, getString(R.string.desde_calendar)));
        // Passing the dialog as its own button listener lets DatePickerDialog's onClick deliver
        // onDateSet on accept and just close on cancel.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_accept), datePickerDialog);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_cancel), datePickerDialog);
        // Performs the same reset as the end picker's listener. It also runs when accept moves on
        // to the end picker, so the control shows off while the range is being chosen.
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (control == AppConstants.selectorRoaming) {
                    showRoamingDeactivated();
                } else if (control == AppConstants.selectorComercioElectronico) {
                    showComercioElectronicoDeactivated();
                }
            }
        });
        Calendar datePickerCalendar = new GregorianCalendar();
        // Only today or later can be picked as the start date.
        datePickerDialog.getDatePicker().setMinDate(datePickerCalendar.getTimeInMillis());
        datePickerDialog.show();
    }
}
