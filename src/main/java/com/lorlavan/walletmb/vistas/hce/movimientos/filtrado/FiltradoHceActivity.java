/*
 * Lets the user narrow the HCE movements list by a date range and by a card, keeping both choices
 * in the shared AppPreferences singleton. Dates are edited in the local startDate/endDate fields
 * and copied to filterStartDate/filterEndDate only when the filter is accepted or deleted. The
 * card shown is whatever selectedCardId holds when the labels are redrawn. onCreate and onResume
 * redraw the labels and the Aceptar button from the shared flags. Each exit path (back arrow,
 * accept, delete) sets those flags before calling onBackPressed.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos.filtrado;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.DateFormats;
import app.hce.IntentFactory;
import app.hce.MessageViews;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.bizum.actividad.fragment.MovimientosBizumFragment;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class FiltradoHceActivity extends BaseActivity {

    /**
     * Working copy of the range being edited; null in both means no date filter. Only
     * clickAceptarFiltrado and clickEliminarFiltrado copy it to AppPreferences, so leaving through
     * the back arrow discards any edit.
     */
    Date startDate = null;
    Date endDate = null;

    /**
     * selectedCardId as it was on entry or at the last accept; the back arrow writes it back, so a
     * card changed here but not accepted does not stay selected.
     */
    private int temporalIdOfCardWhenILeft = 0;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;
    @BindView(R.id.rl_filtrado_hce)
    ViewGroup rl_filtrado_hce;
    @BindView(R.id.tv_fechas_seleccionadas)
    TextView tv_fechas_seleccionadas;
    @BindView(R.id.tv_tarjeta_seleccionada)
    TextView tv_tarjeta_seleccionada;
    @BindView(R.id.boton_filtrado_hce_aceptar)
    Button boton_filtrado_hce_aceptar;
    @BindView(R.id.boton_eliminar_filtrado)
    Button boton_eliminar_filtrado;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ly_filtro_fecha)
    ViewGroup ly_filtro_fecha;
    @BindView(R.id.ly_filtro_tarjetas)
    ViewGroup ly_filtro_tarjetas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtrado_hce);
        ButterKnife.bind(this);

        // Both flags start false on every creation, so Aceptar stays disabled until a valid date
        // range is picked or filtroActivo is set again while this screen is open.
        AppPreferences.getInstance().filtroActivo = false;
        AppPreferences.getInstance().fechaModificada = false;
        //Valor inicial de tarjeta
        temporalIdOfCardWhenILeft = AppPreferences.getInstance().selectedCardId;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        boton_flecha_atras.setVisibility(View.VISIBLE);
        // The date and card sections are only hidden when the global switches turn them off; their
        // click handlers stay bound.
        if (!AppSettings.filtroFechaHabilitado) {
            ly_filtro_fecha.setVisibility(View.GONE);
        }
        if (!AppSettings.filtroTarjetasHabilitado) {
            ly_filtro_tarjetas.setVisibility(View.GONE);
        }
        //Obtener parámetros iniciales
        startDate = AppPreferences.getInstance().filterStartDate;
        endDate = AppPreferences.getInstance().filterEndDate;
        updateFilterLabels();
        // Disabled look and no clicks for now; updateAcceptButton decides the real state in
        // onResume, which the lifecycle runs right after onCreate.
        boton_filtrado_hce_aceptar.setClickable(false);
        boton_filtrado_hce_aceptar.setBackground(getResources().getDrawable(R.drawable.button_disabled_filtrado));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every return to the screen, so a selectedCardId or flag changed while another
        // activity was on top is reflected here.
        updateFilterLabels();
        updateAcceptButton();
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        // Discards an unaccepted card change and sets filtroActivo before leaving; date edits are
        // dropped because startDate/endDate are not copied back on this path.
        if (temporalIdOfCardWhenILeft != AppPreferences.getInstance().selectedCardId) {
            AppPreferences.getInstance().selectedCardId = temporalIdOfCardWhenILeft;
        }
        AppPreferences.getInstance().filtroActivo = true;
        onBackPressed();
    }


    /**
     * Actualiza las opciones de filtrado en función de las opciones seleccionadas,
     * ya sean fechas, tarjeta o ambas
     */
    final void updateFilterLabels() {
        // Si no hay fechas ponemos un texto en "tv_fechas_seleccionadas"
        if (startDate == null && endDate == null) {
            // Only both ends being null counts as no date filter; any other case goes to
            // updateDateLabel, which also shows the delete button.
            tv_fechas_seleccionadas.setText(getString(R.string.filtrado_hce_activity_texto_fecha));
            // With no dates the delete button depends on filtroActivo alone; updateAcceptButton
            // can still show it afterwards when filterApplied is true.
            if (AppPreferences.getInstance().filtroActivo)
                boton_eliminar_filtrado.setVisibility(View.VISIBLE);
            else boton_eliminar_filtrado.setVisibility(View.GONE);
        }
        //Si hay fechas actualizamos la info
        else updateDateLabel();
        int idSeleccionado = AppPreferences.getInstance().selectedCardId;
        // Linear search of hceCards for the selected id. If no card matches, the label keeps its
        // previous text; for example, id 0 set by a delete leaves it unchanged unless some card
        // has id 0. If several cards match, the last one wins.
        for (int i = 0; i < AppPreferences.getInstance().hceCards.size(); i++) {
            if (AppPreferences.getInstance().hceCards.get(i).getIdTarjeta() == idSeleccionado) {
                tv_tarjeta_seleccionada.setText(getString(R.string.filtrado_hce_activity_texto_tarjeta_seleccionada, AppPreferences.getInstance().hceCards.get(i).getTarjeta()));
            }
        }
    }

    /**
     * Only ever shows the delete button, never hides it. Aceptar is enabled when filtroActivo or
     * fechaModificada is true; right after a valid range is chosen fechaModificada is true, so the
     * button turns enabled.
     */
    final void updateAcceptButton() {
        if (AppPreferences.getInstance().filterApplied) {
            boton_eliminar_filtrado.setVisibility(View.VISIBLE);
        }
        if (AppPreferences.getInstance().filtroActivo || AppPreferences.getInstance().fechaModificada) {
            boton_filtrado_hce_aceptar.setClickable(true);
            boton_filtrado_hce_aceptar.setBackground(getResources().getDrawable(R.drawable.button_enabled));
        } else {
            boton_filtrado_hce_aceptar.setClickable(false);
            boton_filtrado_hce_aceptar.setBackground(getResources().getDrawable(R.drawable.button_disabled_filtrado));
        }
    }

    /**
     * Commits the edited range and raises filterApplied, filtroCambiado and filtroActivo. The
     * current card becomes the new baseline, so a later back arrow does not undo it.
     */
    @OnClick(R.id.boton_filtrado_hce_aceptar)
    public void clickAceptarFiltrado(View v) {
        AppPreferences.getInstance().filterApplied = true;
        temporalIdOfCardWhenILeft = AppPreferences.getInstance().selectedCardId;
        AppPreferences.getInstance().filtroCambiado = true;
        AppPreferences.getInstance().filterStartDate = startDate;
        AppPreferences.getInstance().filterEndDate = endDate;
        AppPreferences.getInstance().filtroActivo = true;
        onBackPressed();
    }

    @OnClick(R.id.boton_eliminar_filtrado)
    public void clickEliminarFiltrado(View v) {
        // Clears the range both locally and in AppPreferences before returning.
        startDate = null;
        endDate = null;
        AppPreferences.getInstance().filterStartDate = startDate;
        AppPreferences.getInstance().filterEndDate = endDate;
        //Cambio de tarjeta al inicial
        if (AppPreferences.getInstance().tarjetaInicial != null && AppPreferences.getInstance().tarjetaInicial.getIdTarjeta() != -1) {
            AppPreferences.getInstance().selectedCardId = AppPreferences.getInstance().tarjetaInicial.getIdTarjeta();
        } else {
            AppPreferences.getInstance().selectedCardId = 0;
        }

        // filtroCambiado is true only when a filter had been accepted before; deleting from an
        // unfiltered state reports no change.
        if (AppPreferences.getInstance().filterApplied) {
            AppPreferences.getInstance().filtroCambiado = true;

        } else {
            AppPreferences.getInstance().filtroCambiado = false;
        }
        AppPreferences.getInstance().filtroActivo = false;
        // Runs while filterApplied is still true, so updateAcceptButton keeps the delete button
        // visible; filterApplied is cleared only afterwards, just before leaving.
        updateFilterLabels();
        updateAcceptButton();
        AppPreferences.getInstance().filterApplied = false;
        onBackPressed();
    }

    /**
     * Pone un mensaje con información sobre la fecha seleccionada
     */
    final void updateDateLabel() {
        // The eu_es language uses the year/month/day slash format; every other language uses the
        // short format.
        if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es")) {
            tv_fechas_seleccionadas.setText(getString(R.string.filtrado_hce_activity_texto_fecha_seleccionada,
                    DateFormats.formatDateYmdSlash(startDate) + " - " + DateFormats.formatDateYmdSlash(endDate)));
            // Equal formatted strings mean both ends fall on the same displayed day, so the
            // single-day text replaces the range text. Times of day play no part because only the
            // formatted strings are compared.
            if (DateFormats.formatDateYmdSlash(startDate).equalsIgnoreCase(DateFormats.formatDateYmdSlash(endDate))) {
                tv_fechas_seleccionadas.setText(getString(R.string.filtrado_hce_activity_texto_fecha_seleccionada_solo_un_día, DateFormats.formatDateYmdSlash(startDate)));
            }
        } else {
            tv_fechas_seleccionadas.setText(getString(R.string.filtrado_hce_activity_texto_fecha_seleccionada,
                    DateFormats.formatDateShort(startDate) + " - " + DateFormats.formatDateShort(endDate)));
            if (DateFormats.formatDateShort(startDate).equalsIgnoreCase(DateFormats.formatDateShort(endDate))) {
                tv_fechas_seleccionadas.setText(getString(R.string.filtrado_hce_activity_texto_fecha_seleccionada_solo_un_día, DateFormats.formatDateShort(startDate)));
            }
        }
        // Any range with dates makes the delete option available.
        boton_eliminar_filtrado.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ly_filtro_fecha)
    public void clickFiltrarPorFecha(View v) {

        // The first picker opens on today's date.
        final Calendar c = new GregorianCalendar();
        // Picking the start date opens the end-date picker; the range is only validated and stored
        // after both dates are set.
        DatePickerDialog.OnDateSetListener firstListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar initialDate = new GregorianCalendar();
                // The calendar keeps the time of day from its creation and only the date fields
                // change. monthOfYear is zero-based like Calendar.MONTH, so it passes straight
                // through.
                initialDate.set(year, monthOfYear, dayOfMonth);

                DatePickerDialog.OnDateSetListener finalListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar finalDate = new GregorianCalendar();
                        finalDate.set(year, monthOfYear, dayOfMonth);
                        boolean hasErrores = false;

                        // Compared in milliseconds against a fresh now. The picked dates keep the
                        // time of day at which their calendars were built, so choosing today stays
                        // just below now and passes.
                        if (initialDate.getTimeInMillis() > Calendar.getInstance().getTimeInMillis() ||
                                finalDate.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                            MessageViews.showSnackbar(rl_filtrado_hce,
                                    Snackbar.LENGTH_INDEFINITE,
                                    getString(R.string.error_rango_fechas_futuras),
                                    getString(R.string.aceptar),
                                    new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View v) {

                                        }
                                    });

                            hasErrores = true;
                        }

                        // A start after the end is rejected, e.g. start on the 10th and end on the
                        // 5th of the same month; only otherwise is the span checked.
                        if (initialDate.getTimeInMillis() > Calendar.getInstance().getTimeInMillis() ||
                                initialDate.getTimeInMillis() >
                                        finalDate.getTimeInMillis()) {
                            MessageViews.showSnackbar(rl_filtrado_hce,
                                    Snackbar.LENGTH_INDEFINITE,
                                    getString(R.string.error_rango_fechas_incorrecto),
                                    getString(R.string.aceptar),
                                    new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View v) {

                                        }
                                    });

                            hasErrores = true;

                        } else {
                            // The span comes from MovimientosBizumFragment.diasEntre; a result of
                            // 31 is rejected while 30 is allowed.
                            long dias = MovimientosBizumFragment.diasEntre(initialDate, finalDate);
                            if (dias > 30) {
                                MessageViews.showSnackbar(rl_filtrado_hce,
                                        Snackbar.LENGTH_INDEFINITE,
                                        getString(R.string.error_rango_fechas_maximo),
                                        getString(R.string.aceptar),
                                        new View.OnClickListener() {
                                            @Override
                                            public final void onClick(View v) {

                                            }
                                        });
                                hasErrores = true;
                            }
                        }
                        // Only a range that passed every check replaces startDate/endDate; on
                        // error the previous range and labels stay as they were.
                        if (!hasErrores) {
                            startDate = initialDate.getTime();
                            endDate = finalDate.getTime();
                            updateDateLabel();
                            // fechaModificada is what enables Aceptar in updateAcceptButton, since
                            // onCreate cleared filtroActivo.
                            AppPreferences.getInstance().fechaModificada = true;
                            updateFilterLabels();
                            updateAcceptButton();
                        }
                    }
                };

                // El selector de fecha final arranca en la fecha inicial elegida
                DatePickerDialog d2 = new DatePickerDialog(App.getInstance2().currentActivity,
                        R.style.CalendarTheme,
                        finalListener,
                        year,
                        monthOfYear,
                        dayOfMonth);

                d2.setCustomTitle(DateFormats.createCalendarHeader(App.getInstance2().currentActivity, getString(R.string.hasta_calendar)));
                // Both pickers cap at the current moment, so future days cannot be tapped; the
                // checks in finalListener still guard the result.
                d2.getDatePicker().setMaxDate(System.currentTimeMillis());
                // The dialog is passed as its own button listener: DatePickerDialog's onClick
                // reports the date on the positive button and cancels on the negative one, so only
                // the button labels change.
                d2.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_accept), d2);
                d2.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_cancel), d2);
                d2.show();
            }
        };

        DatePickerDialog d1 = new DatePickerDialog(this,
                R.style.CalendarTheme,
                firstListener,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        d1.setCustomTitle(DateFormats.createCalendarHeader(this, getString(R.string.desde_calendar)));
        d1.getDatePicker().setMaxDate(System.currentTimeMillis());
        d1.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_accept), d1);
        d1.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_cancel), d1);
        d1.show();
    }

    @OnClick(R.id.ly_filtro_tarjetas)
    public void clickFiltradoPorTarjeta(View v) {
        IntentFactory f = new IntentFactory();
        // Opens the card picker; onResume draws any selectedCardId change when this screen comes
        // back.
        startActivity(f.filtradoTarjetasIntent(this));
    }
}
