/*
 * Lets the user pick a from/to date range for Bizum movements with two chained date pickers,
 * checks it, and keeps it in the AppPreferences singleton. Picking a range that passes every check
 * sets filtroValido and enables the accept button. Accepting copies the range into
 * movementsStartDate and movementsEndDate, sets filterApplied and recargarMovimientos, and closes
 * the screen. Removing the filter writes null dates back, resets both flags and closes. onCreate
 * loads any stored range, and onResume and each successful pick refresh the date text and the
 * button state from the fields and flags.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.filtrado;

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
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.bizum.actividad.fragment.MovimientosBizumFragment;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.DateFormats;
import app.hce.MessageViews;

/**
 * Screen for choosing the date range that filters Bizum activity. The chosen range and the flags
 * filtroValido, filtroAplicado and recargarMovimientos live in the AppPreferences singleton, so they
 * outlive this activity.
 */
public class FiltradoBizumActivity extends BaseActivity {

    /**
     * Shows either the prompt text or the selected range; only actualizarTextoFechas and
     * mostrarFechasSeleccionadas write it.
     */
    @BindView(R.id.tv_fechas_seleccionadas)
    TextView tv_fechas_seleccionadas;

    /**
     * Root layout, used as the anchor for every validation snackbar.
     */
    @BindView(R.id.rl_filtrado_bizum)
    ViewGroup rl_filtrado_bizum;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    /**
     * Its clickable flag and background are always switched together, so the disabled look matches
     * the ignored clicks.
     */
    @BindView(R.id.boton_filtrado_bizum_aceptar)
    Button boton_filtrado_bizum_aceptar;

    /**
     * Shown whenever a range is displayed or a filter is applied; it is hidden only when both
     * dates are null.
     */
    @BindView(R.id.boton_eliminar_filtrado)
    Button boton_eliminar_filtrado;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Working copy of the range. It reaches AppPreferences only through guardarFiltro, so picking
     * dates alone changes nothing that is stored.
     */
    Date fechaDesde = null;
    Date fechaHasta = null;

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {

        onBackPressed();
    }

    @OnClick(R.id.ly_filtro_fecha)
    public void clickFiltrarPorFecha(View v) {
        // Holds today's date, which the start picker opens on.
        Calendar c = new GregorianCalendar();
        DatePickerDialog dialogDesde = new DatePickerDialog(this,
                R.style.CalendarTheme,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view,
                                          int year,
                                          int monthOfYear,
                                          int dayOfMonth) {
                        // GregorianCalendar starts at the current instant and set(y, m, d)
                        // replaces only the date, so the time of day stays at now. A start of
                        // today is therefore no later than the now read in the checks below.
                        final Calendar calDesde = new GregorianCalendar();
                        calDesde.set(year, monthOfYear, dayOfMonth);
                        // The end picker opens on the chosen start date and is parented to App's
                        // current activity instead of this.
                        DatePickerDialog dialogHasta = new DatePickerDialog(App.getInstance().currentActivity,
                                R.style.CalendarTheme,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker datePicker,
                                                          int year1,
                                                          int month,
                                                          int day) {
                                        Calendar calHasta = new GregorianCalendar();
                                        calHasta.set(year1, month, day);
                                        // Records whether any rule failed. Each failure shows its
                                        // own snackbar, so more than one can appear, and the range
                                        // is kept only when none fail.
                                        boolean errores = false;

                                        // Ninguna de las dos fechas puede ser futura
                                        if (calDesde.getTimeInMillis() <= Calendar.getInstance().getTimeInMillis() &&
                                                calHasta.getTimeInMillis() <= Calendar.getInstance().getTimeInMillis()) {

                                        } else {

                                            MessageViews.showSnackbar(rl_filtrado_bizum, Snackbar.LENGTH_INDEFINITE,
                                                    getString(R.string.error_rango_fechas_futuras), getString(R.string.aceptar),
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                        }
                                                    });
                                            errores = true;
                                        }
                                        // El rango debe estar ordenado y no superar los 30 días
                                        if (((calDesde.getTimeInMillis() <= Calendar.getInstance().getTimeInMillis()))
                                                && (calDesde.getTimeInMillis() <= calHasta.getTimeInMillis())) {
                                            // Checked only once the range is ordered; with > 30L,
                                            // a range for which diasEntre returns 30 passes and
                                            // one returning 31 is rejected.
                                            if (MovimientosBizumFragment.diasEntre(calDesde, calHasta) > 30L) {
                                                MessageViews.showSnackbar(rl_filtrado_bizum, Snackbar.LENGTH_INDEFINITE,
                                                        getString(R.string.error_rango_fechas_maximo), getString(R.string.aceptar),
                                                        new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {

                                                            }
                                                        });
                                                errores = true;
                                            }
                                        } else {
                                            // Reached when the start is after now or after the
                                            // end; for example, start 10 March and end 5 March
                                            // gives the incorrect-range message.
                                            MessageViews.showSnackbar(rl_filtrado_bizum, Snackbar.LENGTH_INDEFINITE,
                                                    getString(R.string.error_rango_fechas_incorrecto), getString(R.string.aceptar),
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                        }
                                                    });
                                            errores = true;
                                        }

                                        // On success the fields are set and filtroValido becomes
                                        // true before actualizarBotonAceptar runs, so accept is
                                        // enabled; the stored dates stay unchanged until accept is
                                        // pressed.
                                        if (!errores) {
                                            fechaDesde = calDesde.getTime();
                                            fechaHasta = calHasta.getTime();
                                            mostrarFechasSeleccionadas();
                                            AppPreferences.getInstance().filtroValido = true;
                                            actualizarTextoFechas();
                                            actualizarBotonAceptar();
                                        }
                                    }
                                }, year, monthOfYear, dayOfMonth);

                        dialogHasta.setCustomTitle(DateFormats.createCalendarHeader(App.getInstance().currentActivity, getString(R.string.hasta_calendar)));
                        // Caps both pickers at the current moment so future days cannot be tapped;
                        // the checks in onDateSet still test both dates.
                        dialogHasta.getDatePicker().setMaxDate(System.currentTimeMillis());
                        // With the dialog as its own button listener, DatePickerDialog delivers
                        // the date to onDateSet on accept and just closes on cancel.
                        dialogHasta.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_accept), dialogHasta);
                        dialogHasta.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_cancel), dialogHasta);
                        // The end picker appears only after a start date is confirmed; cancelling
                        // either picker leaves the fields and flags untouched.
                        dialogHasta.show();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialogDesde.setCustomTitle(DateFormats.createCalendarHeader(this, getString(R.string.desde_calendar)));
        dialogDesde.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialogDesde.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_accept), dialogDesde);
        dialogDesde.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.dialog_cancel), dialogDesde);
        dialogDesde.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtrado_bizum);
        ButterKnife.bind(this);

        // Each creation starts with accept disabled, so a range must be picked again here even
        // when a stored one exists.
        AppPreferences.getInstance().filtroValido = false;
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boton_flecha_atras.setVisibility(View.VISIBLE);

        // Loads the stored range so an applied filter is shown; both null means none, and
        // actualizarTextoFechas then shows the prompt.
        fechaDesde = AppPreferences.getInstance().movementsStartDate;
        fechaHasta = AppPreferences.getInstance().movementsEndDate;
        actualizarTextoFechas();

        // Disabled directly to match the filtroValido reset above.
        boton_filtrado_bizum_aceptar.setClickable(false);
        boton_filtrado_bizum_aceptar.setBackground(getResources().getDrawable(R.drawable.button_disabled_filtrado));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes from the fields and flags every time the screen becomes visible; for example,
        // with filterApplied true the remove button is shown.
        actualizarTextoFechas();
        actualizarBotonAceptar();
    }

    final void actualizarTextoFechas() {
        // Only both dates null counts as no range; if either is set, the range text is shown.
        if (fechaDesde == null && fechaHasta == null) {
            tv_fechas_seleccionadas.setText(getString(R.string.filtrado_bizum_activity_texto_fecha));
            boton_eliminar_filtrado.setVisibility(View.GONE);
        } else {
            mostrarFechasSeleccionadas();
        }
    }

    final void actualizarBotonAceptar() {

        // This only ever shows the remove button; hiding it is left to actualizarTextoFechas.
        if (AppPreferences.getInstance().filterApplied) {
            boton_eliminar_filtrado.setVisibility(View.VISIBLE);
        }
        if (AppPreferences.getInstance().filtroValido) {
            boton_filtrado_bizum_aceptar.setClickable(true);
            boton_filtrado_bizum_aceptar.setBackground(getResources().getDrawable(R.drawable.button_enabled));
        } else {
            boton_filtrado_bizum_aceptar.setClickable(false);
            boton_filtrado_bizum_aceptar.setBackground(getResources().getDrawable(R.drawable.button_disabled_filtrado));
        }
    }

    /**
     * The only place the working range is copied to AppPreferences; with null fields it clears the
     * stored range.
     */
    private void guardarFiltro() {
        AppPreferences.getInstance().movementsStartDate = fechaDesde;
        AppPreferences.getInstance().movementsEndDate = fechaHasta;
    }

    @OnClick(R.id.boton_filtrado_bizum_aceptar)
    public void clickAceptarFiltrado(View v) {
        // Both flags are set before the range is saved and the screen closes, so they are in place
        // whenever the stored range changes.
        AppPreferences.getInstance().filterApplied = true;
        AppPreferences.getInstance().recargarMovimientos = true;
        guardarFiltro();
        AppPreferences.getInstance().filtroValido = true;
        onBackPressed();
    }

    @OnClick(R.id.boton_eliminar_filtrado)
    public void clickEliminarFiltrado(View v) {
        // Clearing the fields first makes guardarFiltro store null dates, and makes
        // actualizarTextoFechas show the prompt and hide the remove button.
        fechaDesde = null;
        fechaHasta = null;

        // filtroAplicado must be read before it is reset below. recargarMovimientos records whether
        // a filter was in force when it was removed.
        if (AppPreferences.getInstance().filterApplied) {
            AppPreferences.getInstance().recargarMovimientos = true;
        } else {
            AppPreferences.getInstance().recargarMovimientos = false;
        }
        AppPreferences.getInstance().filtroValido = false;
        AppPreferences.getInstance().filterApplied = false;
        guardarFiltro();
        actualizarTextoFechas();
        actualizarBotonAceptar();
        onBackPressed();
    }

    /**
     * When localizedDateFormat is on and the language is eu_es or eu-es, dates use
     * formatDateYmdSlash, and every other case uses formatDateShort. If both dates format to the
     * same text, for example a start and end on the same day, the single-day text replaces the
     * range text set just before.
     */
    final void mostrarFechasSeleccionadas() {
        if (AppSettings.localizedDateFormat) {
            if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                tv_fechas_seleccionadas.setText(getString(R.string.filtrado_bizum_activity_texto_fecha_seleccionada,
                        DateFormats.formatDateYmdSlash(fechaDesde)+" - "+DateFormats.formatDateYmdSlash(fechaHasta)));
                if(DateFormats.formatDateYmdSlash(fechaDesde).equalsIgnoreCase(DateFormats.formatDateYmdSlash(fechaHasta))){
                    tv_fechas_seleccionadas.setText(getString(R.string.filtrado_bizum_activity_texto_fecha_seleccionada_solo_un_día,
                            DateFormats.formatDateYmdSlash(fechaDesde)));
                }
            } else {
                tv_fechas_seleccionadas.setText(getString(R.string.filtrado_bizum_activity_texto_fecha_seleccionada,
                        DateFormats.formatDateShort(fechaDesde)+" - "+DateFormats.formatDateShort(fechaHasta)));
                if(DateFormats.formatDateShort(fechaDesde).equalsIgnoreCase(DateFormats.formatDateShort(fechaHasta))){
                    tv_fechas_seleccionadas.setText(getString(R.string.filtrado_bizum_activity_texto_fecha_seleccionada_solo_un_día,
                            DateFormats.formatDateShort(fechaDesde)));
                }
            }
        } else {
            tv_fechas_seleccionadas.setText(getString(R.string.filtrado_bizum_activity_texto_fecha_seleccionada,
                    DateFormats.formatDateShort(fechaDesde)+" - "+DateFormats.formatDateShort(fechaHasta)));
            if(DateFormats.formatDateShort(fechaDesde).equalsIgnoreCase(DateFormats.formatDateShort(fechaHasta))){
                tv_fechas_seleccionadas.setText(getString(R.string.filtrado_bizum_activity_texto_fecha_seleccionada_solo_un_día,
                        DateFormats.formatDateShort(fechaDesde)));
            }
        }
        // Set after every branch, so a displayed range always offers the remove button.
        boton_eliminar_filtrado.setVisibility(View.VISIBLE);
    }

}
