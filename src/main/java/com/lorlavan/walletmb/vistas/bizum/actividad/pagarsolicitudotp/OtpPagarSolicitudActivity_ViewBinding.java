/*
 * Connects the OTP payment activity to its layout. The constructor looks up each view by id in
 * source, assigns it to the activity field, and attaches a text watcher to the code field plus
 * click listeners to the continue and back buttons, which call the activity's handlers. unbind
 * reverses every step and clears the target, so it may run only once after construction; a second
 * call throws IllegalStateException.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.pagarsolicitudotp;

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

public class OtpPagarSolicitudActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private OtpPagarSolicitudActivity target;

	/**
	 * These references are kept only so that unbind can remove the listeners it added.
	 */
	private View edittextOtpView;
	private TextWatcher edittextOtpTextWatcher;
	private View botonContinuarView;
	private View botonAtrasView;

	public OtpPagarSolicitudActivity_ViewBinding(final OtpPagarSolicitudActivity target, View source) {
		this.target = target;

		View view;
		// A missing id or a view of the wrong type makes the lookup fail instead of leaving the
		// field null.
		target.rl_otp_pagar_solicitud = Utils.findRequiredViewAsType(source, R.id.rl_otp_pagar_solicitud, "field 'rl_otp_pagar_solicitud'", ViewGroup.class);
		target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.input_layout_otp_pagar_solicitud = Utils.findRequiredViewAsType(source, R.id.input_layout_otp_pagar_solicitud, "field 'input_layout_otp_pagar_solicitud'", TextInputLayout.class);
		view = Utils.findRequiredView(source, R.id.edittext_otp_pagar_solicitud, "field 'edittext_otp_pagar_solicitud' and method 'textoOtpCambiado'");
		target.edittext_otp_pagar_solicitud = Utils.castView(view, R.id.edittext_otp_pagar_solicitud, "field 'edittext_otp_pagar_solicitud'", EditText.class);
		edittextOtpView = view;
		// Only onTextChanged forwards, so textoOtpCambiado receives the whole current text after
		// every edit.
		edittextOtpTextWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				target.textoOtpCambiado(s);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		((TextView) view).addTextChangedListener(edittextOtpTextWatcher);
		view = Utils.findRequiredView(source, R.id.boton_otp_pagar_solicitud_continuar, "field 'boton_otp_pagar_solicitud_continuar' and method 'clickBotonContinuar'");
		target.boton_otp_pagar_solicitud_continuar = Utils.castView(view, R.id.boton_otp_pagar_solicitud_continuar, "field 'boton_otp_pagar_solicitud_continuar'", Button.class);
		botonContinuarView = view;
		// The debouncing listener filters rapid repeated taps, so one press normally starts one
		// accept request.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.clickBotonContinuar(clicked);
			}
		});
		target.tv_intentos_restantes = Utils.findRequiredViewAsType(source, R.id.tv_intentos_restantes, "field 'tv_intentos_restantes'", TextView.class);
		view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
		target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
		botonAtrasView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// The clicked view is not passed on because botonAtrasPulsado takes no argument.
				target.botonAtrasPulsado();
			}
		});
	}

	@Override
	public void unbind() {
		OtpPagarSolicitudActivity target = this.target;
		// Reading and clearing target first makes a second call fail at once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the activity's references to the views after unbind.
		target.rl_otp_pagar_solicitud = null;
		target.layout_cargando = null;
		target.toolbar = null;
		target.input_layout_otp_pagar_solicitud = null;
		target.edittext_otp_pagar_solicitud = null;
		target.boton_otp_pagar_solicitud_continuar = null;
		target.tv_intentos_restantes = null;
		target.boton_flecha_atras = null;

		((TextView) edittextOtpView).removeTextChangedListener(edittextOtpTextWatcher);
		edittextOtpTextWatcher = null;
		edittextOtpView = null;
		botonContinuarView.setOnClickListener(null);
		botonContinuarView = null;
		botonAtrasView.setOnClickListener(null);
		botonAtrasView = null;
	}
}
