/*
 * Screen where the user sets the amount, the source account and an optional concept for sending
 * money to the phones or contact passed in the launching intent. The seek bar and the amount field
 * update each other through the shared fields importe and importeTocado, and every edit re-checks
 * whether the continue button is enabled. On continue, the amount is converted to cents and handed
 * to SendTransferPresenter together with the concept, phones and account id. The presenter reports
 * back through the SendTransferScreen callbacks (showLoading, hideLoading, showSuccess, showError,
 * showError2). onResume installs a fresh validation task on the presenter and onPause stops it, so
 * the presenter must exist before the first resume.
 */
package com.lorlavan.walletmb.vistas.bizum.envio.importe;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoContacto;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.bizum.envio.importe.adapters.ContactosSeleccionadosImporteAdapter;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.List;

import app.hce.Account;
import app.hce.AccountSpinnerAdapter;
import app.hce.AnimationCallback;
import app.hce.AnimationHelper;
import app.hce.AppPreferences;
import app.hce.HceBridge;
import app.hce.SendMoneyValidateTask;
import app.hce.AppSettings;
import app.hce.AppConstants;
import app.hce.ErrorMessages;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.MoneyFormat;
import app.hce.PhoneNumbers;
import app.hce.SendTransferPresenter;
import app.hce.SendTransferScreen;

/**
 * The SendTransferScreen methods at the end are the presenter's way back into this screen, so they
 * drive loading, the result screens and error messages.
 */
public class ImporteEnvioActivity extends BaseActivity implements SendTransferScreen {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_contacto_envio)
    RelativeLayout rl_contacto_envio;

    @BindView(R.id.tv_letra_contacto)
    TextView tv_letra_contacto;

    @BindView(R.id.iv_icono_bizum)
    ImageView iv_icono_bizum;

    @BindView(R.id.tv_nombre_contacto)
    TextView tv_nombre_contacto;

    @BindView(R.id.tv_telefono_contacto)
    TextView tv_telefono_contacto;

    @BindView(R.id.boton_importe_envio_continuar)
    Button botonContinuar;

    @BindView(R.id.spinner_importe_envio)
    AppCompatSpinner spinner_importe_envio;

    @BindView(R.id.input_layout_importe_envio)
    TextInputLayout input_layout_importe_envio;

    @BindView(R.id.edittext_importe_envio)
    AppCompatEditText editTextImporte;

    @BindView(R.id.seekbar_importe_envio)
    AppCompatSeekBar seekbar_importe_envio;

    @BindView(R.id.edittext_concepto_envio)
    EditText editTextConcepto;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.rv_contactos_seleccionados)
    RecyclerView rv_contactos_seleccionados;

    @BindView(R.id.rl_importe_envio)
    ViewGroup rl_importe_envio;

    @BindView(R.id.boton_contactos_continuar)
    FloatingActionButton boton_contactos_continuar;

    /**
     * Flipped by each tap on tv_telefono_contacto when several phones are shown; true means the
     * selected-contacts grid is expanded.
     */
    public boolean telefonosVisibles = false;

    @BindView(R.id.ly_enviar_bizum_a)
    LinearLayout ly_enviar_bizum_a;

    @BindView(R.id.input_layout_concepto_envio)
    TextInputLayout input_layout_concepto_envio;

    @BindView(R.id.scroll_envio)
    ScrollView scroll_envio;

    @BindView(R.id.ly_checkbox_frecuente)
    LinearLayout ly_checkbox_frecuente;

    @BindView(R.id.checkbox_guardar_frecuente)
    AppCompatCheckBox checkbox_guardar_frecuente;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    private List<Account> cuentas;
    private SendTransferPresenter presenter;
    /**
     * Amount in whole currency units with up to two decimals; set by the seek bar or parsed from
     * the text field, and converted to cents only when continue is pressed.
     */
    private float importe = 0.0f;
    /**
     * Starts as the stored active account id (0 if there is none) and is then overwritten by the
     * spinner selection callback.
     */
    private int selectedAccountId;
    /**
     * Both limits are parsed from the cents strings in the C2C preferences and compared against
     * importe, which is in whole units.
     */
    private float minAmount;
    private float maxAmount;
    /**
     * Replaced in onCreate by the list from the launching intent; passed unchanged to
     * sendTransfer.
     */
    private ArrayList<TelefonoSeleccionado> telefonosSeleccionados = new ArrayList<>();
    private boolean esOng = false;
    private View mainView;
    @BindView(R.id.ly_concepto)
    ViewGroup ly_concepto;

    private ContactosSeleccionadosImporteAdapter adapter;
    /**
     * Written by the global layout listener; only a change from true to false triggers
     * formatearDecimales.
     */
    private boolean tecladoVisible = false;
    /**
     * True means the amount field owns the value, so onProgressChanged must not rewrite the text;
     * the seek bar's touch listener sets it back to false.
     */
    private boolean importeTocado = false;
    private ContactoAgenda contacto;
    /**
     * When true, a single selected phone is shown with the multi-contact summary instead of the
     * single-contact header.
     */
    private boolean esFavorito = false;


    /**
     * The new intent is not stored with setIntent, so getIntent() keeps returning the one that
     * created the screen.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Clearing the enter transition means only shared-element transitions animate on entry.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setEnterTransition(null);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setSharedElementsUseOverlay(true);
        }

        setContentView(R.layout.activity_importe_envio);
        // Must follow setContentView, because ButterKnife looks up the @BindView ids in the
        // inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The button is drawn disabled until actualizarEstadoBoton or textoImporteCambiado first
        // decides its state.
        botonContinuar.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
        // The limit is one character longer than the maximum cents string; for example a maximum
        // of "100000" allows 7 characters in the field.
        input_layout_importe_envio.setCounterMaxLength(AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo().length()+1);
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo().length()+1);
        editTextImporte.setFilters(filterArray);
        boton_flecha_atras.setVisibility(View.VISIBLE);
        presenter = new SendTransferPresenter(this);
        // Both extras are read straight from the intent; a null contacto selects the phone-list
        // branch further down instead of the contact header.
        telefonosSeleccionados = (ArrayList<TelefonoSeleccionado>) getIntent().getExtras().getSerializable(IntentFactory.extraListaContactosSeleccionados);
        contacto = (ContactoAgenda) getIntent().getExtras().getSerializable(AppConstants.contactSharedTransition);
        cuentas = AppPreferences.getInstance().moduleDatosC2C.getListaCuentas();
        if (AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() != null) {
            selectedAccountId = AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva();
        } else {
            selectedAccountId = 0;
        }
        // Setting the spinner selection fires cuentaSeleccionada, which then takes over
        // selectedAccountId.
        cargarCuentas();

        if (getIntent().getExtras() != null && getIntent().hasExtra(IntentFactory.extraEsOng)) {
            esOng = getIntent().getBooleanExtra(IntentFactory.extraEsOng, false);
        }

        // ONG sends have no concept field and no recipient header; clickBotonContinuar sends an
        // empty concept for them.
        if (esOng) {
            ly_concepto.setVisibility(View.GONE);
            ly_enviar_bizum_a.setVisibility(View.GONE);
        }

        if (getIntent().getExtras() != null && getIntent().hasExtra(IntentFactory.extraFabPulsado1Contacto)) {
            esFavorito = getIntent().getBooleanExtra(IntentFactory.extraFabPulsado1Contacto, false);
        }
        maxAmount = MoneyFormat.parseCentsString(AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo());
        minAmount = MoneyFormat.parseCentsString(AppPreferences.getInstance().moduleDatosC2C.getImporteMinimo());
        // The bar works in whole units: a maximum of "100000" cents gives a bar range of 0 to
        // 1000.
        seekbar_importe_envio.setMax(Integer.parseInt(AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo()) / 100);


        seekbar_importe_envio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                // Progress 0 maps to 0.5 rather than 0, so dragging fully left still gives a
                // non-zero amount.
                // A typed amount keeps its cents: only the bar's own moves set it.
                if (importeTocado) {
                } else if (progresValue > 0) {
                    importe = progresValue;
                } else {
                    importe = (float) 0.5;
                }
                // Only an error set directly on the concept EditText is cleared; the error on its
                // TextInputLayout is left in place.
                editTextConcepto.setError(null);
                if (!importeTocado) {
                    // setText re-enters textoImporteCambiado, which sets importeTocado to true and
                    // calls setProgress with the same whole value, so this listener does not loop.
                    editTextImporte.setText(MoneyFormat.formatTwoDecimals(importe));
                    actualizarEstadoBoton();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The listener runs for every motion event before the SeekBar handles it, which matters
        // because each setText from onProgressChanged sets importeTocado back to true; returning
        // false lets the bar still process the drag.
        seekbar_importe_envio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                importeTocado = false;
                return false;
            }
        });

        // Marks the typed value as the source, so the setProgress done in textoImporteCambiado
        // cannot overwrite the text with a whole number.
        editTextImporte.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                importeTocado = true;
                return false;
            }
        });
        mainView = findViewById(R.id.main_importe_envio);
        final ViewTreeObserver observer = mainView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mainView.getWindowVisibleDisplayFrame(r);
                int screenHeight = mainView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                // Anything taller than 100 pixels below the visible frame is treated as an open
                // keyboard; when it closes, the typed amount is reformatted to two decimals.
                if (keypadHeight > 100) {
                    tecladoVisible = true;
                } else {
                    if (tecladoVisible) {
                        tecladoVisible = false;
                        formatearDecimales();
                    }
                }
            }
        });
        // The screen opens with the keyboard hidden, so tecladoVisible starts false as declared.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (AppSettings.flagDefault) {
            // The floating label text is the same in both states; only the inner placeholder is
            // added while the field has focus and removed when it loses it.
            editTextConcepto.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        input_layout_concepto_envio.setHint(getString(R.string.importe_envio_activity_titulo_concepto));
                        editTextConcepto.setHint("");
                    } else {
                        input_layout_concepto_envio.setHint(getString(R.string.importe_envio_activity_titulo_concepto));
                        editTextConcepto.setHint(getString(R.string.concepto_hint_envio));
                    }
                }
            });
        }

        if (AppSettings.flagW) {
            ly_checkbox_frecuente.setVisibility(View.VISIBLE);
            // The checkbox writes straight into the presenter, which reads saveAsFrequent when the
            // transfer is sent.
            checkbox_guardar_frecuente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.saveAsFrequent=isChecked;
                }
            });
        }

        if (contacto!=null){
            boton_contactos_continuar.setVisibility(View.GONE);
            rl_contacto_envio.setVisibility(View.VISIBLE);
            // The badge shows the first two letters in upper case, for example "ana" gives "AN"; a
            // one-letter name is shown alone.
            if (contacto.getNombre().length() > 1) {
                tv_letra_contacto.setText(contacto.getNombre().substring(0, 2).toUpperCase());
            } else {
                tv_letra_contacto.setText(contacto.getNombre().substring(0, 1).toUpperCase());
            }

            // Only the first phone of the contact is displayed.
            tv_telefono_contacto.setText(((TelefonoContacto) contacto.getTelefonosContacto().get(0)).getNumero());

            tv_nombre_contacto.setText(contacto.getNombre());


            if (contacto.isBizumActivo()) {
               iv_icono_bizum.setVisibility(View.VISIBLE);
            } else {
                iv_icono_bizum.setVisibility(View.GONE);
            }
        } else {
            // The map value is unboxed to boolean, so the recipient header and the contacts button
            // are shown only when that setting is true and the device is API 21 or later.
            if (AppSettings.keywordDefaults.get(AppConstants.selectedContactTransition) && Build.VERSION.SDK_INT >= 21) {
                ly_enviar_bizum_a.setVisibility(View.VISIBLE);
                boton_contactos_continuar.setVisibility(View.VISIBLE);
            }

            if (esOng) {
                ly_enviar_bizum_a.setVisibility(View.GONE);
            } else {


                 // A single phone, not flagged as favourite, gets the one-recipient header; any
                 // other count, or a favourite single phone, falls into the summary branch.
                 if (telefonosSeleccionados.size() == 1 && !esFavorito) {

                    TelefonoSeleccionado telefono = telefonosSeleccionados.get(0);

                    if (telefono.isBizumActivo()) {
                        iv_icono_bizum.setVisibility(View.VISIBLE);
                    } else {
                        iv_icono_bizum.setVisibility(View.GONE);
                    }

                    boton_contactos_continuar.setVisibility(View.GONE);

                    // With a name, the badge is taken from the name; without one, the phone number
                    // takes the name slot and the badge is taken from the number.
                    if (!telefono.getNombre().isEmpty()) {
                        tv_nombre_contacto.setText(telefono.getNombre());
                        tv_telefono_contacto.setVisibility(View.VISIBLE);
                        tv_telefono_contacto.setText(telefono.getTelefono());
                        if (telefono.getNombre().length() < 2) {
                            tv_letra_contacto.setText(telefono.getNombre());
                        } else {
                            tv_letra_contacto.setText(telefono.getNombre().substring(0, 2).toUpperCase());
                        }
                    } else {
                        tv_nombre_contacto.setText(telefono.getTelefono());
                        tv_telefono_contacto.setVisibility(View.GONE);
                        // The "+34" prefix is skipped for the badge, so "+34612345678" gives "61".
                        if (telefono.getTelefono().startsWith("+34")) {
                            tv_letra_contacto.setText(telefono.getTelefono().substring(3, 5).toUpperCase());

                        } else {
                            tv_letra_contacto.setText(telefono.getTelefono().substring(0, 2).toUpperCase());
                        }
                    }

                    // The header is hidden first and then, under the transition setting, made
                    // visible inside a delayed Slide so it drops in from the top; without that
                    // setting it stays hidden.
                    rl_contacto_envio.setVisibility(View.GONE);
                    if (AppSettings.keywordDefaults.get(AppConstants.selectedContactTransition) && Build.VERSION.SDK_INT >= 21) {
                        Transition transition = new Slide(Gravity.TOP);
                        transition.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
                        transition.addTarget(rl_contacto_envio);
                        transition.addTarget(tv_nombre_contacto);
                        TransitionManager.beginDelayedTransition((ViewGroup) rl_contacto_envio.getRootView(), transition);
                        rl_contacto_envio.setVisibility(View.VISIBLE);
                        tv_nombre_contacto.setVisibility(View.VISIBLE);

                    }
                } else {
                    rl_contacto_envio.setVisibility(View.GONE);
                    // Shows the count followed by a label, for example "3 " plus the string;
                    // tv_telefono_contacto becomes a show/hide link below it.
                    tv_nombre_contacto.setText(telefonosSeleccionados.size() + " " + getString(R.string.importe_numero_contactos_operacion));
                    if (telefonosSeleccionados.size() == 1) {
                        tv_telefono_contacto.setText(getString(R.string.importe_multiple_mostrar_un_contacto));
                    } else {
                        tv_telefono_contacto.setText(getString(R.string.importe_multiple_mostrar_contactos));
                    }
                    // Each tap swaps the link text while it fades out and back in over 300, and
                    // toggles the grid; telefonosVisibles flips at once, before the animation
                    // ends, so a quick second tap takes the other branch.
                    tv_telefono_contacto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (telefonosVisibles) {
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
                                telefonosVisibles = false;

                                // ChangeBounds is started before the grid is set to GONE, so the
                                // surrounding layout animates its collapse.
                                ChangeBounds transition = new ChangeBounds();
                                TransitionManager.beginDelayedTransition((ViewGroup) rv_contactos_seleccionados.getRootView(), transition);
                                rv_contactos_seleccionados.setVisibility(View.GONE);
                            } else {
                                AnimationHelper.getInstance().animateOut(tv_telefono_contacto, new AnimationCallback() {
                                    @Override
                                    public void onAnimationEnd() {
                                        if (telefonosSeleccionados.size() == 1) {
                                            tv_telefono_contacto.setText(getString(R.string.importe_multiple_ocultar_un_contacto));
                                        } else tv_telefono_contacto.setText(getString(R.string.importe_multiple_ocultar_contactos));
                                        AnimationHelper.getInstance().animateIn(tv_telefono_contacto, 300, new AnimationCallback() {
                                            @Override
                                            public void onAnimationEnd() {

                                            }
                                        });
                                    }
                                });
                                telefonosVisibles = true;

                                // The grid is given a wrap-content height before the transition
                                // starts, so ChangeBounds animates the expansion to its full
                                // content.
                                rv_contactos_seleccionados.setVisibility(View.VISIBLE);
                                ViewGroup.LayoutParams params = rv_contactos_seleccionados.getLayoutParams();
                                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                rv_contactos_seleccionados.setLayoutParams(params);
                                ChangeBounds transition = new ChangeBounds();
                                TransitionManager.beginDelayedTransition((ViewGroup) rv_contactos_seleccionados.getRootView(), transition);
                                // A new adapter is built on every expand from
                                // AppPreferences.listItems, not from telefonosSeleccionados, and
                                // shown in a three-column grid.
                                adapter = new ContactosSeleccionadosImporteAdapter(AppPreferences.getInstance().listItems, App.getInstance2().currentActivity);
                                rv_contactos_seleccionados.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                GridLayoutManager layoutManager = new GridLayoutManager(App.getInstance2(), 3);
                                rv_contactos_seleccionados.setLayoutManager(layoutManager);
                            }

                        }
                    });

                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh validation task is installed here and stopped in onPause, so it is active only
        // while the screen is in the foreground.
        presenter.useCase.service = new SendMoneyValidateTask(new HceBridge());
        // hideLoading also hides mainView, so the next line shows it again.
        hideLoading();
        mainView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the task installed in onResume; the next onResume replaces it with a new one.
        presenter.useCase.service.stopCallback();
    }


    private void cargarCuentas() {
        // Reads the same preferences list as cuentas, so spinner positions line up with the
        // indexes used in cuentaSeleccionada.
        AccountSpinnerAdapter spinerAdapter = new AccountSpinnerAdapter(this, AppPreferences.getInstance().moduleDatosC2C.getListaCuentas());
        spinner_importe_envio.setAdapter(spinerAdapter);
        int i = 0;
        // Counts positions until the first account whose id equals the active id; if the active
        // account is the third one, i ends at 2.
        for (Account cuenta : AppPreferences.getInstance().moduleDatosC2C.getListaCuentas()) {
            if (cuenta.getIdCuenta() == AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva()) {
                break;
            }
            i++;
        }
        spinner_importe_envio.setSelection(i);
    }


    private void actualizarEstadoBoton() {
        boolean importeValido = true;
        // The range check is inclusive: with limits 0.5 and 1000, an amount of 1000.0 passes and
        // 1000.01 fails; the text must also fit the same length as the input filter.
        if (importe < minAmount || importe > maxAmount || !(editTextImporte.getText().toString().trim().length() >=0)
                || editTextImporte.getText().toString().trim().length() > AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo().length() + 1) {
            importeValido = false;
        }

        boolean conceptoValido = true;
        // The concept fails if its trimmed length is over 35 or its layout still shows an error
        // from textoConceptoCambiado.
        if (editTextConcepto.getText().toString().trim().length() > 35 || input_layout_concepto_envio.getError() != null) {
            conceptoValido = false;
        }

        if (importeValido && conceptoValido) {
            botonContinuar.setEnabled(true);
            botonContinuar.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_enabled));
        } else {
            botonContinuar.setEnabled(false);
            botonContinuar.setBackground( App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
        }
    }

    @OnItemSelected(R.id.spinner_importe_envio)
    public void cuentaSeleccionada (Spinner spinnerCuentas, int position) {
        // position indexes cuentas directly, which relies on the adapter having been built from
        // the same list in the same order.
        selectedAccountId = cuentas.get(position).getIdCuenta();
    }

    @OnTextChanged(R.id.edittext_concepto_envio)
    public void textoConceptoCambiado(CharSequence text) {
        if (!text.toString().isEmpty()) {
            // A leading space clears the whole field, for example " hola" becomes empty; the
            // resulting setText re-enters this handler with empty text, which clears the error and
            // updates the button.
            if (!text.toString().startsWith(" ")) {
                // On invalid characters or more than 35 trimmed characters, the amount field is
                // made non-focusable while the view scrolls down and focus moves to the concept;
                // lines at the end of the method make it focusable again.
                if (PhoneNumbers.hasInvalidCharacters(text.toString())) {
                    input_layout_importe_envio.setFocusable(false);
                    input_layout_importe_envio.setFocusableInTouchMode(false);
                    editTextImporte.setFocusable(false);
                    editTextImporte.setFocusableInTouchMode(false);
                    input_layout_concepto_envio.setError(getString(R.string.error_concepto_caracteres_no_validos));
                    input_layout_concepto_envio.setCounterEnabled(false);
                    scroll_envio.fullScroll(View.FOCUS_DOWN);
                    input_layout_concepto_envio.requestFocus();
                } else if (text.toString().trim().length() > 35) {
                    input_layout_importe_envio.setFocusable(false);
                    input_layout_importe_envio.setFocusableInTouchMode(false);
                    editTextImporte.setFocusable(false);
                    editTextImporte.setFocusableInTouchMode(false);
                    input_layout_concepto_envio.setError(getString(R.string.error_concepto_maximo));
                    input_layout_concepto_envio.setCounterEnabled(false);
                    scroll_envio.fullScroll(View.FOCUS_DOWN);
                    input_layout_concepto_envio.requestFocus();
                } else {
                    input_layout_concepto_envio.setError(null);
                    input_layout_concepto_envio.setCounterEnabled(true);
                }
                actualizarEstadoBoton();
            } else  {
                editTextConcepto.setText("");
            }
        } else {
            input_layout_concepto_envio.setError(null);
            input_layout_concepto_envio.setCounterEnabled(true);
            actualizarEstadoBoton();
        }
        // Runs on every path, so the amount field never stays non-focusable after this handler
        // returns.
        input_layout_importe_envio.setFocusableInTouchMode(true);
        input_layout_importe_envio.setFocusable(true);
        editTextImporte.setFocusable(true);
        editTextImporte.setFocusableInTouchMode(true);
    }

    /**
     * Snapshot of the amount text taken before each change, used to undo an edit that mixes ','
     * and '.'.
     */
    private String textoImportePrevio="";
    @OnTextChanged(R.id.edittext_importe_envio)
    public void textoImporteCambiado(CharSequence text) {

        // importe is parsed first and truncated to cents, so it already holds the new value when
        // the checks below run.
        importe = MoneyFormat.parseAmountInput(editTextImporte, importe);
        importe = MoneyFormat.truncateToCents(importe);

        int punto = PhoneNumbers.countChar(text.toString(),",");
        int comma = PhoneNumbers.countChar(text.toString(),".");

        // Text holding both separators, such as "1,2.3", is replaced with the previous text and
        // the cursor moves to the end; that setText re-runs this handler on the restored text.
        if ( punto > 0 && comma > 0) {
            editTextImporte.setText(textoImportePrevio);
            editTextImporte.setSelection(editTextImporte.getText().length());
        } else {
            if (editTextImporte.getText().toString().contains(",") || editTextImporte.getText().toString().contains(".")) {
                int maxLength = AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo().length()+1;
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(maxLength);
                editTextImporte.setFilters(filterArray);
            }

            if (editTextImporte.getText() != null && !editTextImporte.getText().toString().equalsIgnoreCase("")) {
                actualizarEstadoBoton();
                // The range error uses the same limits as actualizarEstadoBoton, formatted with
                // two decimals in the message.
                if (importe < minAmount || importe > maxAmount || editTextImporte.getText().toString().length() > AppPreferences.getInstance().moduleDatosC2C.getImporteMaximo().length()+1) {
                    input_layout_importe_envio.setError(getString(R.string.importe_error_rango, MoneyFormat.formatTwoDecimals(minAmount), MoneyFormat.formatTwoDecimals(maxAmount)));
                } else {
                    input_layout_importe_envio.setError(null);
                }

            }

            if (text.toString().contains(",") || text.toString().contains(".")) {
                String[] decimales = text.toString().replace(".",",").split(",");
                // A third decimal digit is removed by dropping the last character, so "12,345"
                // becomes "12,34"; the setText re-enters this handler.
                if (decimales != null && decimales.length > 1 && decimales[1] != null && decimales[1].length() > 2) {
                    String textoCorreccion = text.toString().substring(0,text.length()-1);
                    editTextImporte.setText(textoCorreccion);
                    editTextImporte.setSelection(editTextImporte.getText().length());
                }
            }

            // Setting the flag before setProgress keeps onProgressChanged from rewriting the typed
            // text; the bar gets the whole part only, so 12.34 moves it to 12.
            importeTocado = true;
            seekbar_importe_envio.setProgress((int) importe);

            // This check runs last, so its result replaces the button state set by
            // actualizarEstadoBoton above; it disables the button when the text is empty or either
            // field shows an error.
            if (editTextImporte.getText().toString().length() == 0 || editTextImporte.getError() != null || input_layout_importe_envio.getError() != null || editTextConcepto.getError() != null
                    || input_layout_concepto_envio.getError() != null) {
                botonContinuar.setEnabled(false);
                botonContinuar.setBackground( App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
            } else {
                botonContinuar.setEnabled(true);
                botonContinuar.setBackground( App.getInstance2().getResources().getDrawable(R.drawable.button_enabled));
            }
        }
    }

    /**
     * BEFORE_TEXT_CHANGED fires before the edit is applied, so textoImportePrevio holds the text
     * as it was before the change.
     */
    @OnTextChanged(value = R.id.edittext_importe_envio, callback= OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    public void previoEditTextImporte(CharSequence text) {
        textoImportePrevio = text.toString();
    }

    /**
     * Runs on both focus gain and focus loss, and is also called when the keyboard closes.
     */
    @OnFocusChange(R.id.edittext_importe_envio)

    public void formatearDecimales() {

        // A non-zero amount is normalised by turning ',' into '.', parsing and reformatting, so
        // "12,5" becomes a two-decimal value; a zero amount or empty text clears the field, and
        // either setText re-runs textoImporteCambiado.
        if (!String.valueOf(importe).equalsIgnoreCase("0.0") && !editTextImporte.getText().toString().isEmpty()) {
            String texto = editTextImporte.getText().toString().replace(",",".");
            editTextImporte.setText(MoneyFormat.formatTwoDecimals(Float.parseFloat(texto)));
        } else {
            editTextImporte.setText("");
        }
    }

    @OnClick(R.id.boton_importe_envio_continuar)
    public void clickBotonContinuar(View v) {
        if (AppSettings.flagDefault) {
            // With flagDefault set, an empty concept is replaced by the hint text for normal sends
            // and by an empty string for ONG sends; without the flag the field text is sent as
            // typed.
            if (editTextConcepto.getText().length() == 0) {
                if (!esOng) {
                    presenter.sendTransfer(MoneyFormat.toCents(importe), getString(R.string.concepto_hint_envio), telefonosSeleccionados, selectedAccountId, esOng);
                } else {
                    presenter.sendTransfer(MoneyFormat.toCents(importe), "", telefonosSeleccionados, selectedAccountId, esOng);
                }
            } else {
                presenter.sendTransfer(MoneyFormat.toCents(importe), editTextConcepto.getText().toString(), telefonosSeleccionados, selectedAccountId, esOng);
            }
        } else {
            presenter.sendTransfer(MoneyFormat.toCents(importe), editTextConcepto.getText().toString(), telefonosSeleccionados, selectedAccountId, esOng);
        }
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Under the transition setting, the fields are hidden and the header texts emptied before
        // the standard back handling runs.
        if (AppSettings.keywordDefaults.get(AppConstants.selectedContactTransition) && Build.VERSION.SDK_INT >= 21) {
            input_layout_importe_envio.setVisibility(View.GONE);
            input_layout_concepto_envio.setVisibility(View.GONE);
            tv_telefono_contacto.setText("");
            tv_nombre_contacto.setText("");

        }
        super.onBackPressed();
    }

    @Override
    public void showSuccess() {
        new IntentFactory();
        // The confirmation screen is told whether this was an ONG send.
        startActivity(IntentFactory.confirmacionEnvioIntent(getApplicationContext(), esOng));
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        mainView.setVisibility(View.VISIBLE);
        // C2C errors open the failure result screen; under flagB a generic code has its message
        // replaced by a connection-error text that includes the code, with an ONG variant.
        if(ErrorMessages.isC2cError(errorCode)){

            if(AppSettings.flagB && ErrorMessages.isGenericCodeError(errorCode)){
                if(esOng){
                    errorMsg = getString(R.string.error_c2c_error_conexion_envio_ong_ko,String.valueOf(errorCode));
                }else{
                    errorMsg = getString(R.string.error_c2c_error_conexion_envio_ko,String.valueOf(errorCode));
                }
            }

            new IntentFactory();
            startActivity(IntentFactory.resultadoEnvioKoIntent(getApplicationContext(),errorMsg,esOng,true));
        }else{
            // Any other error stays on this screen in an indefinite snackbar whose action only
            // dismisses it.
            MessageViews.showSnackbar(rl_importe_envio, Snackbar.LENGTH_INDEFINITE, errorMsg, getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // do nothing
                }
            });
        }

    }

    @Override
    public void showError2() {
        // A session error can only be acknowledged by restarting the app at the splash screen,
        // using the current activity as the context.
        MessageViews.showSnackbar(rl_importe_envio, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentFactory();
                startActivity(IntentFactory.splashIntent(App.getInstance2().currentActivity));
            }
        });
    }

    @Override
    public void showLoading() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the concept container's window token before the loading
        // layout is shown.
        manager.hideSoftInputFromWindow(ly_concepto.getWindowToken(),0);
        botonContinuar.setVisibility(View.GONE);
        MessageViews.show(layout_cargando);
    }

    @Override
    public void hideLoading() {
        // mainView stays hidden after this call until onResume or showError makes it visible
        // again.
        mainView.setVisibility(View.GONE);
        botonContinuar.setVisibility(View.VISIBLE);
        layout_cargando.setVisibility(View.GONE);
    }
}
