/*
 * This binder connects OtpVinculacionActivity's annotated fields to its layout views. It wires the
 * back arrow and continue button to their click methods and attaches a TextWatcher that forwards
 * each change of the OTP field to textoOtpCambiado. The constructor fails if any view is missing
 * or of the wrong type. The clickable views and the watcher are kept so that unbind can detach
 * exactly what it attached. unbind may run only once; a second call throws IllegalStateException.
 */
package com.lorlavan.walletmb.vistas.vinculacion.otp;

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

public class OtpVinculacionActivity_ViewBinding implements Unbinder {
    private OtpVinculacionActivity target;

    private View backButtonView;
    private View continueButtonView;
    /**
     * The edit text and its watcher are kept as a pair, because removeTextChangedListener needs
     * the same watcher instance that was added.
     */
    private View otpEditTextView;
    private TextWatcher otpTextWatcher;

    public OtpVinculacionActivity_ViewBinding(final OtpVinculacionActivity target, View source) {
        this.target = target;

        View view;
        target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        backButtonView = view;
        // The debounced back click runs botonAtrasPulsado, which hides the keyboard before the
        // back press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.botonAtrasPulsado();
            }
        });
        target.cl_otp_vinculacion_container = Utils.findRequiredViewAsType(source, R.id.cl_otp_vinculacion_container, "field 'cl_otp_vinculacion_container'", ViewGroup.class);
        // The continue button is both a field, for enabling and disabling it, and a click target,
        // so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.btn_otp_vinculacion_continuar, "field 'btn_otp_vinculacion_continuar' and method 'clickBotonContinuar'");
        target.btn_otp_vinculacion_continuar = Utils.castView(view, R.id.btn_otp_vinculacion_continuar, "field 'btn_otp_vinculacion_continuar'", Button.class);
        this.continueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded because clickBotonContinuar takes a View
                // parameter.
                target.clickBotonContinuar(p0);
            }
        });
        target.input_layout_otp_vinculacion = Utils.findRequiredViewAsType(source, R.id.input_layout_otp_vinculacion, "field 'input_layout_otp_vinculacion'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.edittext_otp_vinculacion, "field 'edittext_otp_vinculacion' and method 'textoOtpCambiado'");
        target.edittext_otp_vinculacion = Utils.castView(view, R.id.edittext_otp_vinculacion, "field 'edittext_otp_vinculacion'", EditText.class);
        otpEditTextView = view;
        // Only onTextChanged forwards. Its first argument is the field's full current text, so
        // textoOtpCambiado decides on the whole content rather than on the change alone. The other
        // two callbacks are deliberately empty.
        otpTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.textoOtpCambiado(p0);
            }
        };
        ((TextView) view).addTextChangedListener(otpTextWatcher);
        // The attempts counter is bound last, and it must be bound before any
        // showRemainingAttempts or hideAttemptsCounter call reaches the activity.
        target.tv_otp_vinculacion_intentos = Utils.findRequiredViewAsType(source, R.id.tv_otp_vinculacion_intentos, "field 'tv_otp_vinculacion_intentos'", TextView.class);
    }

    @Override
    public void unbind() {
        OtpVinculacionActivity target = this.target;
        // target is the only record of binding state, so any second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any callback reaching the activity would find its view fields null.
        target.layout_cargando = null;
        target.toolbar = null;
        target.boton_flecha_atras = null;
        target.cl_otp_vinculacion_container = null;
        target.btn_otp_vinculacion_continuar = null;
        target.input_layout_otp_vinculacion = null;
        target.edittext_otp_vinculacion = null;
        target.tv_otp_vinculacion_intentos = null;

        // The listeners are removed from the views this binder kept, because the target's fields
        // have already been cleared.
        backButtonView.setOnClickListener(null);
        backButtonView = null;

        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
        ((TextView) otpEditTextView).removeTextChangedListener(otpTextWatcher);
        // The watcher is removed before the references are dropped. Otherwise typing into a
        // still-attached field would call textoOtpCambiado, which would fail on the now-null
        // button field.
        otpTextWatcher = null;
        otpEditTextView = null;
    }
}
