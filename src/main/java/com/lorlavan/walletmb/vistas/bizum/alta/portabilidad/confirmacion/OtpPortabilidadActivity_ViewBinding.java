/*
 * Attaches OtpPortabilidadActivity's views and listeners for ButterKnife.bind. The constructor
 * finds each required view in source, casts it into the activity's field, and hooks debounced
 * click listeners to the continue and back buttons and a TextWatcher to the code field. It keeps
 * the views and the watcher it hooked, so unbind can detach exactly those. unbind may succeed only
 * once; a second call throws.
 */
package com.lorlavan.walletmb.vistas.bizum.alta.portabilidad.confirmacion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.rsi.ruralviawallet2.R;

public class OtpPortabilidadActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private OtpPortabilidadActivity target;

    /**
     * This field and the three after it keep what was attached, so unbind can remove it.
     */
    private View continueButtonView;
    private View otpEditTextView;
    private TextWatcher otpTextWatcher;
    private View backButtonView;

    public OtpPortabilidadActivity_ViewBinding(final OtpPortabilidadActivity activity, final View source) {
        this.target = activity;

        // A missing view or a wrong type throws, and the quoted description goes into that
        // exception's message.
        activity.rl_otp_portabilidad = Utils.findRequiredViewAsType(source, R.id.rl_otp_portabilidad, "field 'rl_otp_portabilidad'",
                ViewGroup.class);

        activity.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'",
                RelativeLayout.class);

        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);

        activity.input_layout_otp_portabilidad = Utils.findRequiredViewAsType(source, R.id.input_layout_otp_portabilidad, "field 'input_layout_otp_portabilidad'",
                TextInputLayout.class);

        // One lookup serves both the field and the click listener; castView checks that the view
        // is a Button.
        View continueButton = Utils.findRequiredView(source, R.id.boton_otp_portabilidad_continuar, "field 'boton_otp_portabilidad_continuar' and method 'clickBotonContinuar'");
        activity.boton_otp_portabilidad_continuar = Utils.castView(continueButton, R.id.boton_otp_portabilidad_continuar, "field 'boton_otp_portabilidad_continuar'",
                Button.class);
        this.continueButtonView = continueButton;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a double tap does not send the request twice.
        continueButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                activity.clickBotonContinuar(clicked);
            }
        });

        View otpEditText = Utils.findRequiredView(source, R.id.edittext_otp_portabilidad, "field 'otpPortabilidadEditText' and method 'textoOtpCambiado'");
        activity.otpPortabilidadEditText = Utils.castView(otpEditText, R.id.edittext_otp_portabilidad, "field 'otpPortabilidadEditText'",
                EditText.class);
        this.otpEditTextView = otpEditText;
        // Only onTextChanged forwards, and it passes the full current text, not just the changed
        // part. The other two callbacks do nothing.
        otpTextWatcher = new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
                activity.textoOtpCambiado(text);
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void afterTextChanged(Editable s) {

            }
        };
        ((TextView) otpEditText).addTextChangedListener(otpTextWatcher);

        View backButton = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        activity.boton_flecha_atras = Utils.castView(backButton, R.id.boton_flecha_atras, "field 'boton_flecha_atras'",
                ImageView.class);
        this.backButtonView = backButton;
        // The back arrow is debounced in the same way and calls botonAtrasPulsado.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                activity.botonAtrasPulsado();
            }
        });
    }

    @Override
    public void unbind() {
        OtpPortabilidadActivity activity = this.target;
        // Guards against a second unbind.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any repeated call hits the guard above.
        this.target = null;

        // After these lines, the activity's bound fields are null.
        activity.rl_otp_portabilidad = null;
        activity.layout_cargando = null;
        activity.toolbar = null;
        activity.input_layout_otp_portabilidad = null;
        activity.boton_otp_portabilidad_continuar = null;
        activity.otpPortabilidadEditText = null;
        activity.boton_flecha_atras = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity.
        this.continueButtonView.setOnClickListener(null);
        this.continueButtonView = null;

        ((TextView) this.otpEditTextView).removeTextChangedListener(this.otpTextWatcher);
        this.otpTextWatcher = null;
        this.otpEditTextView = null;

        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
    }
}
