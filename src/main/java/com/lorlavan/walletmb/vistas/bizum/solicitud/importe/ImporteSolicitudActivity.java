/*
 * Collects the amount and concept for a money request to one contact or to several selected
 * phones, then passes them to TransferPresenter. onCreate reads the recipients from the intent
 * extras, sizes the amount field and seek bar from the configured C2C minimum and maximum, and
 * builds the recipient header. The seek bar and the amount text keep each other in step through
 * the importeTocado flag. The public text handlers and actualizarBotonContinuar check both fields
 * and switch the continue button on or off. The presenter answers through the TransferView
 * callbacks, and a validation task is installed in onResume and stopped in onPause.
 */
package com.lorlavan.walletmb.vistas.bizum.solicitud.importe;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.transition.ChangeBounds;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.bizum.envio.importe.adapters.ContactosSeleccionadosImporteAdapter;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.List;

import app.hce.AnimationCallback;
import app.hce.AnimationHelper;
import app.hce.AppPreferences;
import app.hce.HceBridge;
import app.hce.MoneyRequestValidationTask;
import app.hce.AppSettings;
import app.hce.ErrorMessages;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.MoneyFormat;
import app.hce.PhoneNumbers;
import app.hce.TransferPresenter;
import app.hce.TransferView;
import app.hce.AppConstants;

public class ImporteSolicitudActivity extends BaseActivity implements TransferView {

    @BindView(R.id.boton_importe_solicitud_continuar)
    Button botonContinuar;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.iv_icono_bizum)
    ImageView iv_icono_bizum;

    @BindView(R.id.edittext_importe_solicitud)
    AppCompatEditText editTextImporte;

    @BindView(R.id.edittext_concepto_solicitud)
    EditText editTextConcepto;

    @BindView(R.id.input_layout_importe_solicitud)
    TextInputLayout input_layout_importe_solicitud;

    @BindView(R.id.input_layout_concepto_solicitud)
    TextInputLayout input_layout_concepto_solicitud;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_letra_contacto)
    TextView tv_letra_contacto;

    @BindView(R.id.tv_nombre_contacto)
    TextView tv_nombre_contacto;

    @BindView(R.id.tv_telefono_contacto)
    TextView tv_telefono_contacto;

    @BindView(R.id.boton_contactos_continuar)
    FloatingActionButton boton_contactos_continuar;

    @BindView(R.id.rl_contacto_envio)
    RelativeLayout rl_contacto_envio;

    @BindView(R.id.rl_importe_solicitud)
    ViewGroup rl_importe_solicitud;

    @BindView(R.id.rv_contactos_seleccionados)
    RecyclerView rv_contactos_seleccionados;

    @BindView(R.id.checkbox_guardar_frecuente)
    AppCompatCheckBox checkbox_guardar_frecuente;

    @BindView(R.id.ly_checkbox_frecuente)
    LinearLayout ly_checkbox_frecuente;

    @BindView(R.id.ly_enviar_bizum_a)
    LinearLayout ly_enviar_bizum_a;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.seekbar_importe_solicitud)
    SeekBar seekbar_importe_solicitud;

    @BindView(R.id.scroll_solicitud)
    ScrollView scroll_solicitud;

    /**
     * Created again each time the multi-recipient list is expanded.
     */
    private ContactosSeleccionadosImporteAdapter adapter;
    /**
     * Filled from the shared-transition extra; when it is non-null, onCreate builds the single
     * agenda contact header instead of the phone-list header.
     */
    private ContactoAgenda contacto;
    /**
     * Current amount in euros. The seek bar listener, textoImporteCambiado and clickBotonContinuar
     * all share it, and formatearDecimales treats the value 0 (string "0.0") as no amount.
     */
    private float importe = 0;
    /**
     * Limits parsed from the cents strings in onCreate, compared against importe in euros.
     */
    private float importeMaximo;
    private float importeMinimo;
    /**
     * Replaced in onCreate by the list from the intent and sent unchanged with the request.
     */
    private List<TelefonoSeleccionado> telefonosSeleccionados = new ArrayList<>();
    private View mainLayout;
    /**
     * Set by the global layout listener; only a change from true to false runs formatearDecimales,
     * so the amount is reformatted once each time the keyboard closes.
     */
    private boolean tecladoVisible = false;
    public boolean listaContactosVisible = false;
    /**
     * True while the typed text drives the amount. It stops onProgressChanged from writing whole
     * euros back into the field when textoImporteCambiado moves the bar, which would drop the
     * cents.
     */
    private boolean importeTocado = false;
    private TransferPresenter presenter;
    /**
     * True when the caller's extra asks for the multi-recipient header even with a single phone.
     */
    private boolean contactoUnico = false;
    /**
     * Text before the latest edit, saved by previoEditTextImporte and restored when an edit mixes
     * comma and point.
     */
    private String importeAnterior = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and above the window gets no enter transition, and shared elements are drawn
        // in the overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setEnterTransition(null);
            this.getWindow().setSharedElementsUseOverlay(true);
        }

        setContentView(R.layout.activity_importe_solicitud);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boton_flecha_atras.setVisibility(View.VISIBLE);
        // The limit is the length of the maximum cents string plus one, so a comma fits. For
        // example, "50000" gives 6 characters, enough for "500,00".
        input_layout_importe_solicitud.setCounterMaxLength(AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo().length() + 1);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo().length() + 1);
        editTextImporte.setFilters(filters);
        presenter = new TransferPresenter(this);
        // Only the disabled look is set here; the enabled flag is left as the layout defines it
        // until one of the validators runs.
        botonContinuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));
        Bundle extras = getIntent().getExtras();
        // When no contact extra is present, the branches below call size() on this list, so the
        // intent must carry it in that case.
        telefonosSeleccionados = (ArrayList<TelefonoSeleccionado>) getIntent().getExtras().getSerializable(IntentFactory.extraListaContactosSeleccionados);
        contacto = (ContactoAgenda) extras.getSerializable(AppConstants.contactSharedTransition);

        // Without the extra, contactoUnico keeps its false default.
        if (getIntent().getExtras()!= null && getIntent().hasExtra(IntentFactory.extraFabPulsado1Contacto)) {
            contactoUnico = getIntent().getBooleanExtra(IntentFactory.extraFabPulsado1Contacto, false);
        }

        importeMaximo = MoneyFormat.parseCentsString(AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo());
        importeMinimo = MoneyFormat.parseCentsString(AppPreferences.getInstance().moduleDatosC2C.getImporteMinimo());
        // Bar positions are whole euros: the cents string divided by 100 with integer division.
        // For example, "50000" gives 500 steps.
        seekbar_importe_solicitud.setMax(Integer.parseInt(AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo()) / 100);

        seekbar_importe_solicitud.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in whole euros. Position 0 becomes 0.50 rather than 0, so the lowest
                // thumb position still gives a non-zero amount.
                // A typed amount keeps its cents: only the bar's own moves set it.
                if (importeTocado) {
                } else if (progress > 0) {
                    importe = progress;
                } else {
                    importe = 0.50f;
                }
                // Clears any error set directly on the concept field every time the bar moves.
                editTextConcepto.setError(null);
                if (!importeTocado) {
                    editTextImporte.setText(MoneyFormat.formatTwoDecimals(importe));
                    actualizarBotonContinuar();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Touching the bar gives control back to it, so its later moves rewrite the text.
        // Returning false lets the SeekBar still handle the touch.
        seekbar_importe_solicitud.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                importeTocado = false;
                return false;
            }
        });

        // Touching the field hands control to the text. Returning false keeps normal editing and
        // cursor placement.
        editTextImporte.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                importeTocado = true;
                return false;
            }
        });


        mainLayout = findViewById(R.id.main_importe_solicitud);
        // Detects the soft keyboard by comparing the root view height with the bottom of the
        // visible frame. For example, 1920 minus 1180 gives 740, which is above the 100 px
        // threshold, so the keyboard counts as open. This runs on every layout pass.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mainLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = mainLayout.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;


                if (keypadHeight > 100) {
                    // keyboard is opened
                    tecladoVisible = true;
                } else {
                    // keyboard is closed
                    if (tecladoVisible) {
                        tecladoVisible = false;
                        formatearDecimales();
                    }
                }
            }
        });

        // The keyboard stays hidden when the screen opens, so neither field pops it up on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // With this setting, the concept field shows its example hint only while it has focus, and
        // the floating label stays the same. clickBotonContinuar also sends that hint when the
        // concept is empty.
        if (AppSettings.flagDefault) {
            editTextConcepto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        input_layout_concepto_solicitud.setHint(getString(R.string.importe_solicitud_activity_titulo_concepto));
                        editTextConcepto.setHint("");
                    } else {
                        input_layout_concepto_solicitud.setHint(getString(R.string.importe_solicitud_activity_titulo_concepto));
                        editTextConcepto.setHint(getString(R.string.concepto_hint_solicitud));
                    }

                }
            });
        }

        // The checkbox writes the choice straight into the presenter, which reads it when the
        // request is sent.
        if (AppSettings.saveFrequentEnabled) {
            ly_checkbox_frecuente.setVisibility(View.VISIBLE);
            checkbox_guardar_frecuente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    presenter.saveAsFrequent = b;
                }
            });
        }

        // Agenda contact header: the initials are the first two characters of the name (or one for
        // a one-letter name), for example "Ana" gives "AN", and the number shown is the contact's
        // first phone.
        if (contacto != null) {
            boton_contactos_continuar.setVisibility(View.GONE);
            rl_contacto_envio.setVisibility(View.VISIBLE);
            if (contacto.getNombre().length() > 1) {
                tv_letra_contacto.setText(contacto.getNombre().substring(0, 2).toUpperCase());
            } else {
                tv_letra_contacto.setText(contacto.getNombre().substring(0, 1).toUpperCase());
            }
            tv_telefono_contacto.setText((contacto.getTelefonosContacto().get(0).getNumero()));
            tv_nombre_contacto.setText(contacto.getNombre());
            if (contacto.isBizumActivo()) {
                iv_icono_bizum.setVisibility(View.VISIBLE);
            } else {
                iv_icono_bizum.setVisibility(View.GONE);
            }
        } else {

            // The "send to" row and the floating button appear only when the transition setting is
            // on and the device is on Lollipop or above.
            if (AppSettings.keywordDefaults.get(AppConstants.selectedContactTransition) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ly_enviar_bizum_a.setVisibility(View.VISIBLE);
                boton_contactos_continuar.setVisibility(View.VISIBLE);
            }

            // Exactly one phone, and the caller did not ask for the list view: the header
            // describes that phone directly.
            if (telefonosSeleccionados.size() == 1 && !contactoUnico) {
                TelefonoSeleccionado tlf = telefonosSeleccionados.get(0);

                if (tlf.isBizumActivo()) {
                    iv_icono_bizum.setVisibility(View.VISIBLE);
                } else {
                    iv_icono_bizum.setVisibility(View.GONE);
                }

                boton_contactos_continuar.setVisibility(View.GONE);

                // Si tiene nombre
                if (!tlf.getNombre().isEmpty()) {
                    tv_nombre_contacto.setText(tlf.getNombre());
                    tv_telefono_contacto.setVisibility(View.VISIBLE);
                    tv_telefono_contacto.setText(tlf.getTelefono());
                    if (tlf.getNombre().length() < 2) {
                        tv_letra_contacto.setText(tlf.getNombre());
                    } else {
                        tv_letra_contacto.setText(tlf.getNombre().substring(0, 2).toUpperCase());
                    }

                } else {
                    tv_nombre_contacto.setText(tlf.getTelefono());
                    tv_telefono_contacto.setVisibility(View.GONE);
                    // The "+34" prefix is skipped for the initials, so "+34600…" shows "60".
                    if(tlf.getTelefono().startsWith("+34")) {
                        tv_letra_contacto.setText(tlf.getTelefono().substring(3, 5).toUpperCase());
                    } else {
                        tv_letra_contacto.setText(tlf.getTelefono().substring(0, 2).toUpperCase());
                    }
                }

                // The header is hidden first so the Slide transition below can animate it in. If
                // the condition fails, it stays hidden.
                rl_contacto_envio.setVisibility(View.GONE);
                if (AppSettings.keywordDefaults.get(AppConstants.selectedContactTransition) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Transition transition = new Slide(Gravity.TOP);
                    transition.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
                    transition.addTarget(rl_contacto_envio);
                    transition.addTarget(tv_nombre_contacto);
                    TransitionManager.beginDelayedTransition((ViewGroup) rl_contacto_envio.getRootView(), transition);
                    rl_contacto_envio.setVisibility(View.VISIBLE);
                    tv_nombre_contacto.setVisibility(View.VISIBLE);
                }
            } else {

                // Several phones, or one with contactoUnico: the title shows the count, and
                // tapping the second line expands or collapses the recipient list.
                rl_contacto_envio.setVisibility(View.GONE);
                tv_nombre_contacto.setText(telefonosSeleccionados.size() + " " + getString(R.string.importe_numero_contactos_operacion));
                if (telefonosSeleccionados.size() == 1) {
                    tv_telefono_contacto.setText(getString(R.string.importe_multiple_mostrar_un_contacto));
                } else {
                    tv_telefono_contacto.setText(getString(R.string.importe_multiple_mostrar_contactos));
                }

                tv_telefono_contacto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Collapse: the label fades out, its text changes back to "show", and it
                        // fades in over 300 ms. The list is hidden under a ChangeBounds transition
                        // on the root view.
                        if (listaContactosVisible) {
                            AnimationHelper.getInstance().animateOut(tv_telefono_contacto, new AnimationCallback() {
                                @Override
                                public void onAnimationEnd() {
                                    if (telefonosSeleccionados.size() == 1) {
                                        tv_telefono_contacto.setText(getString(R.string.importe_multiple_mostrar_un_contacto));
                                    } else {
                                        tv_telefono_contacto.setText(getString(R.string.importe_multiple_mostrar_contactos));
                                    }

                                    AnimationHelper.getInstance().animateIn(tv_telefono_contacto, 300, new AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd() {
                                        }
                                    });
                                }
                            });


                            listaContactosVisible = false;
                            ChangeBounds changeBounds = new ChangeBounds();
                            TransitionManager.beginDelayedTransition((ViewGroup) rv_contactos_seleccionados.getRootView(), changeBounds);
                            rv_contactos_seleccionados.setVisibility(View.GONE);

                        } else {
                            AnimationHelper.getInstance().animateOut(tv_telefono_contacto, new AnimationCallback() {
                                @Override
                                public void onAnimationEnd() {
                                    if (telefonosSeleccionados.size() == 1) {
                                        tv_telefono_contacto.setText(getString(R.string.importe_multiple_ocultar_un_contacto));
                                    } else {
                                        tv_telefono_contacto.setText(getString(R.string.importe_multiple_ocultar_contactos));
                                    }

                                    AnimationHelper.getInstance().animateIn(tv_telefono_contacto, 300, new AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd() {
                                        }
                                    });
                                }
                            });


                            // Expand: the list is set to wrap its content, and a new single-column
                            // adapter is built from AppPreferences listItems each time it opens.
                            listaContactosVisible = true;
                            rv_contactos_seleccionados.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams params = rv_contactos_seleccionados.getLayoutParams();
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            rv_contactos_seleccionados.setLayoutParams(params);
                            ChangeBounds changeBounds = new ChangeBounds();
                            TransitionManager.beginDelayedTransition((ViewGroup) rv_contactos_seleccionados.getRootView(), changeBounds);
                            adapter = new ContactosSeleccionadosImporteAdapter(AppPreferences.getInstance().listItems, App.getInstance().currentActivity);
                            rv_contactos_seleccionados.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            GridLayoutManager glm = new GridLayoutManager(App.getInstance(), 1);
                            rv_contactos_seleccionados.setLayoutManager(glm);
                        }
                    }
                });
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh validation task is installed here and stopped in onPause, so it only runs while
        // this screen is in the foreground.
        presenter.sender.service = new MoneyRequestValidationTask(new HceBridge());
        // showLoading hides the main layout, and the next line shows it again, so the net result
        // is a visible form, a visible continue button and a hidden loading layer.
        showLoading();
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the task installed in onResume, so any result that arrives while the screen is
        // paused is not handled here.
        presenter.sender.service.stopCallback();
    }

    /**
     * Enables the button only when the amount is within the minimum and maximum and its text fits
     * the length limit, and the trimmed concept is at most 35 characters with no error on its
     * layout. For example, with a 0.50 minimum, 0.30 disables it.
     */
    private void actualizarBotonContinuar() {

        boolean importeCorrecto = importe >= importeMinimo && importe <= importeMaximo &&
                editTextImporte.getText().toString().trim().length() >= 0 &&
                editTextImporte.getText().toString().trim().length() <=
                        AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo().length() + 1;

        boolean conceptoCorrecto = editTextConcepto.getText().toString().trim().length() <= 35 &&
                input_layout_concepto_solicitud.getError() == null;

        if (importeCorrecto && conceptoCorrecto) {
            botonContinuar.setEnabled(true);
            botonContinuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_enabled));
        } else {
            botonContinuar.setEnabled(false);
            botonContinuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));
        }

    }

    /**
     * The concept's error state feeds actualizarBotonContinuar. A leading space empties the field.
     */
    public void textoConceptoCambiado(CharSequence charSequence) {
        if (!charSequence.toString().isEmpty()) {
            // Si lo primero es un espacio borrar
            if (charSequence.toString().startsWith(" ")) {
                editTextConcepto.setText("");
            } else {
                // On invalid characters or more than 35 trimmed characters, the error replaces the
                // counter, the view scrolls to the bottom and the concept layout asks for focus.
                // Focusability is turned off while this happens and turned back on at the end of
                // every path.
                if (PhoneNumbers.hasInvalidCharacters(charSequence.toString())) {
                    input_layout_concepto_solicitud.setFocusable(false);
                    input_layout_concepto_solicitud.setFocusableInTouchMode(false);
                    editTextImporte.setFocusable(false);
                    editTextImporte.setFocusableInTouchMode(false);
                    input_layout_concepto_solicitud.setError(getString(R.string.error_concepto_caracteres_no_validos));
                    input_layout_concepto_solicitud.setCounterEnabled(false);
                    scroll_solicitud.fullScroll(View.FOCUS_DOWN);
                    input_layout_concepto_solicitud.requestFocus();
                } else if (charSequence.toString().trim().length() > 35) {
                    input_layout_concepto_solicitud.setFocusable(false);
                    input_layout_concepto_solicitud.setFocusableInTouchMode(false);
                    editTextImporte.setFocusable(false);
                    editTextImporte.setFocusableInTouchMode(false);
                    input_layout_concepto_solicitud.setError(getString(R.string.error_concepto_maximo));
                    input_layout_concepto_solicitud.setCounterEnabled(false);
                    scroll_solicitud.fullScroll(View.FOCUS_DOWN);
                    input_layout_concepto_solicitud.requestFocus();
                } else {
                    input_layout_concepto_solicitud.setError(null);
                    input_layout_concepto_solicitud.setCounterEnabled(true);
                }
                actualizarBotonContinuar();
            }
        } else {
            input_layout_concepto_solicitud.setError(null);
            input_layout_concepto_solicitud.setCounterEnabled(true);
            actualizarBotonContinuar();
        }
        input_layout_concepto_solicitud.setFocusable(true);
        input_layout_concepto_solicitud.setFocusableInTouchMode(true);
        editTextImporte.setFocusable(true);
        editTextImporte.setFocusableInTouchMode(true);
    }

    public void textoImporteCambiado(CharSequence charSequence) {
        // The amount is parsed from the field and cut to two decimals before the checks below
        // compare it with the limits.
        importe = MoneyFormat.parseAmountInput(editTextImporte, importe);
        importe = MoneyFormat.truncateToCents(importe);


        int numComas = PhoneNumbers.countChar(charSequence.toString(), ",");
        int numPuntos = PhoneNumbers.countChar(charSequence.toString(), ".");

        // A comma and a point together cancel the edit. For example, typing "." after "1,2"
        // restores "1,2" and moves the cursor to the end.
        if (numComas > 0 && numPuntos > 0) {
            editTextImporte.setText(importeAnterior);
            editTextImporte.setSelection(editTextImporte.getText().length());
        } else {

            // Reapplies the same length filter that onCreate installed whenever the text contains
            // a separator.
            if (editTextImporte.getText().toString().contains(",") || editTextImporte.getText().toString().contains(".")) {
                int filterNumer = AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo().length() + 1;
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(filterNumer);
                editTextImporte.setFilters(filters);
            }

            if (editTextImporte.getText() != null) {
                if (!editTextImporte.getText().toString().equalsIgnoreCase("")) {
                    actualizarBotonContinuar();
                    // A non-empty amount outside the limits, or too long, shows the range error
                    // with both limits formatted to two decimals.
                    if (!(importe >= importeMinimo && importe <= importeMaximo && editTextImporte.getText().toString().length() <= AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo().length() + 1)) {
                        input_layout_importe_solicitud.setError(getString(R.string.importe_error_rango, MoneyFormat.formatTwoDecimals(importeMinimo), MoneyFormat.formatTwoDecimals(importeMaximo)));
                    } else {
                        input_layout_importe_solicitud.setError(null);
                    }
                }
            }

            // A third decimal is removed by dropping the last character, so "12,345" becomes
            // "12,34". A point is turned into a comma only for this split.
            if (charSequence.toString().contains(",") || charSequence.toString().contains(".")) {
                String primeraLinea = charSequence.toString().replace(".", ",");
                String[] splitLetMessage = primeraLinea.split(",");
                if (splitLetMessage != null && splitLetMessage.length > 1 && splitLetMessage[1] != null) {
                    if (splitLetMessage[1].length() > 2) {
                        String replace = charSequence.toString().substring(0, charSequence.length() - 1);
                        editTextImporte.setText(replace);
                        editTextImporte.setSelection(editTextImporte.getText().length());
                    }
                }
            }

            // The flag is set before setProgress so that the listener keeps the typed text. The
            // bar then moves to the whole-euro part, for example 12.75 becomes 12.
            importeTocado = true;
            seekbar_importe_solicitud.setProgress((int) importe);

            // This runs after the actualizarBotonContinuar call above and sets the final button
            // state for this edit from the field errors and non-empty text.
            if (editTextImporte.getText().toString().length() != 0 && editTextImporte.getError() == null && input_layout_importe_solicitud.getError() == null && editTextConcepto.getError() == null &&
                    input_layout_concepto_solicitud.getError() == null) {
                botonContinuar.setEnabled(true);
                botonContinuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_enabled));
            } else {
                botonContinuar.setEnabled(false);
                botonContinuar.setBackground(App.getInstance().getResources().getDrawable(R.drawable.button_disabled));
            }
        }
    }

    /**
     * Saves the text as it was before the change, for the revert in textoImporteCambiado.
     */
    public void previoEditTextImporte(CharSequence charSequence) {
        importeAnterior = charSequence.toString();
    }


    /**
     * Runs when the amount field changes focus and when the keyboard closes. A zero amount empties
     * the field. Otherwise the text, with a comma read as a point, is rewritten with two decimals,
     * for example "12,5" is passed to formatTwoDecimals as 12.5.
     */
    @OnFocusChange(R.id.edittext_importe_solicitud)
    public void formatearDecimales() {
        if (!String.valueOf(importe).equalsIgnoreCase("0.0")) {
            if (!editTextImporte.getText().toString().isEmpty()) {
                float cantTest = Float.parseFloat(editTextImporte.getText().toString().replace(",", "."));
                editTextImporte.setText(MoneyFormat.formatTwoDecimals(cantTest));
            } else {
                editTextImporte.setText("");
            }
        } else {
            editTextImporte.setText("");
        }
    }


    /**
     * Sends the amount converted to cents, the concept, the recipients and the active account ID.
     * With flagDefault on, an empty concept is replaced by the hint text.
     */
    @OnClick(R.id.boton_importe_solicitud_continuar)
    public void clickBotonContinuar(View view) {
        if (AppSettings.flagDefault) {
            if (editTextConcepto.getText().length() == 0) {
                presenter.sendTransfer(MoneyFormat.toCents(importe), getString(R.string.concepto_hint_solicitud), telefonosSeleccionados, AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva());
            } else {
                presenter.sendTransfer(MoneyFormat.toCents(importe), editTextConcepto.getText().toString(), telefonosSeleccionados, AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva());
            }
        } else {
            presenter.sendTransfer(MoneyFormat.toCents(importe), editTextConcepto.getText().toString(), telefonosSeleccionados, AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva());
        }
    }

    /**
     * The presenter's end-of-loading callback moves the flow on to the request confirmation
     * screen.
     */
    @Override
    public void hideLoading() {
        startActivity(new IntentFactory().confirmacionSolicitudIntent(this));
    }

    /**
     * C2C error codes open the KO result screen, and generic codes can have their text replaced by
     * a connection message that includes the code. Any other code shows an indefinite snackbar
     * whose accept button only dismisses it.
     */
    @Override
    public void showError(int codigo, String descripcionError) {

        mainLayout.setVisibility(View.VISIBLE);
        if (ErrorMessages.isC2cError(codigo)) {
            if (AppSettings.showConnectionErrorCode && ErrorMessages.isGenericCodeError(codigo)) {
                descripcionError = getString(R.string.error_c2c_error_conexion_solicitud_ko, String.valueOf(codigo));
            }

            startActivity(new IntentFactory().resultadoSolicitudKoIntent(this, descripcionError));
        } else {
            MessageViews.showSnackbar(rl_importe_solicitud, Snackbar.LENGTH_INDEFINITE, descripcionError, getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Accepting the session error returns to the splash screen.
     */
    @Override
    public void showSessionError() {
        MessageViews.showSnackbar(rl_importe_solicitud, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new IntentFactory().splashIntent(App.getInstance().currentActivity));
            }
        });
    }

    /**
     * Puts the screen into its waiting state: the keyboard is hidden, the continue button is
     * removed and the loading layer is shown.
     */
    @Override
    public void resetForm() {
        final InputMethodManager imManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imManager.hideSoftInputFromWindow(editTextConcepto.getWindowToken(), 0);
        botonContinuar.setVisibility(View.GONE);
        MessageViews.show(layout_cargando);
    }

    /**
     * Hides the main layout and the loading layer and shows the continue button again; onResume
     * shows the main layout right after this call.
     */
    @Override
    public void showLoading() {
        mainLayout.setVisibility(View.GONE);
        botonContinuar.setVisibility(View.VISIBLE);
        layout_cargando.setVisibility(View.GONE);
    }

    /**
     * The arrow goes through onBackPressed, so it gets the same cleanup as the system back key.
     */
    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // With the transition setting on and Lollipop or above, the input fields are hidden and
        // the header texts are cleared before the activity finishes.
        if (AppSettings.keywordDefaults.get(AppConstants.selectedContactTransition) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            input_layout_importe_solicitud.setVisibility(View.GONE);
            input_layout_concepto_solicitud.setVisibility(View.GONE);
            tv_telefono_contacto.setText("");
            tv_nombre_contacto.setText("");
        }

        super.onBackPressed();
    }
}
