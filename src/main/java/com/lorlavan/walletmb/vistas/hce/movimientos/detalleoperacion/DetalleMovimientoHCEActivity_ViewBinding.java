/*
 * Connects DetalleMovimientoHCEActivity to its layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it in the activity, and hooks the back arrow and the
 * request button to botonAtrasPulsado and solicitarCompraEspecial. unbind undoes this by clearing
 * the fields and detaching both listeners. The constructor must run before any bound field is
 * used, and unbind may run at most once.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos.detalleoperacion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class DetalleMovimientoHCEActivity_ViewBinding implements Unbinder {

	/**
	 * Target activity; it becomes null after unbind, which is how a second unbind is detected.
	 */
	private DetalleMovimientoHCEActivity activity;
	/**
	 * The two clickable views are kept only so unbind can remove their listeners.
	 */
	private View backArrowView;
	private View solicitarView;

	/**
	 * Each lookup throws an exception naming the field when the id is missing or the view has the
	 * wrong type, so a layout change that drops a view fails here rather than at first use.
	 */
	public DetalleMovimientoHCEActivity_ViewBinding(final DetalleMovimientoHCEActivity target, View view) {
		this.activity = target;

		target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tv_title_establecimiento = Utils.findRequiredViewAsType(view, R.id.tv_title_establecimiento, "field 'tv_title_establecimiento'", TextView.class);
		target.tv_emisor_establecimiento = Utils.findRequiredViewAsType(view, R.id.tv_emisor_establecimiento, "field 'tv_emisor_establecimiento'", TextView.class);
		target.tv_importe = Utils.findRequiredViewAsType(view, R.id.tv_importe, "field 'tv_importe'", TextView.class);
		target.tv_fecha = Utils.findRequiredViewAsType(view, R.id.tv_fecha, "field 'tv_fecha'", TextView.class);
		target.tv_tarjeta = Utils.findRequiredViewAsType(view, R.id.tv_tarjeta, "field 'tv_tarjeta'", TextView.class);

		// Found once for both the field and the click method, then cast separately to the field's
		// type.
		View backArrow = Utils.findRequiredView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
		target.boton_flecha_atras = Utils.castView(backArrow, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);

		backArrowView = backArrow;
		// The debouncing listener ignores clicks that arrive before the previous one has been
		// processed, so a quick double tap calls botonAtrasPulsado once.
		backArrow.setOnClickListener(new DebouncingOnClickListener() {
		@Override
		public void doClick(View p0) {
			target.botonAtrasPulsado();
		}
		});

        target.tv_comercio = Utils.findRequiredViewAsType(view, R.id.tv_comercio, "field 'tv_comercio'", TextView.class);

        target.vg_estado = Utils.findRequiredViewAsType(view, R.id.vg_estado, "field 'vg_estado'", ViewGroup.class);
        target.tv_estado = Utils.findRequiredViewAsType(view, R.id.tv_estado, "field 'tv_estado'", TextView.class);
        target.numCuotasSpinner = Utils.findRequiredViewAsType(view, R.id.num_cuotas_spinner, "field 'numCuotasSpinner'", Spinner.class);
        target.cuota_mensual_textview = Utils.findRequiredViewAsType(view, R.id.cuota_mensual_textview, "field 'cuota_mensual_textview'", TextView.class);
        // Same pattern as the back arrow: a tap reaches solicitarCompraEspecial, which opens the
        // confirm panel.
        View solicitar = Utils.findRequiredView(view, R.id.boton_solicitar_enabled, "field 'boton_solicitar_enabled' and method 'solicitarCompraEspecial'");
        target.boton_solicitar_enabled = Utils.castView(solicitar, R.id.boton_solicitar_enabled, "field 'boton_solicitar_enabled'", Button.class);

        solicitarView = solicitar;
        solicitar.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.solicitarCompraEspecial();
        }
        });

        target.layout_compra_especial = Utils.findRequiredViewAsType(view, R.id.layout_compra_especial, "field 'layout_compra_especial'", LinearLayout.class);
		target.layout_confirmar = Utils.findRequiredViewAsType(view, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
		target.layout_resultado = Utils.findRequiredViewAsType(view, R.id.layout_resultado, "field 'layout_resultado'", RelativeLayout.class);
		target.layout_cargando = Utils.findRequiredViewAsType(view, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
		target.tv_confirmar = Utils.findRequiredViewAsType(view, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
		target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(view, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
		target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(view, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
		target.boton_resultado_aceptar = Utils.findRequiredViewAsType(view, R.id.boton_resultado_aceptar, "field 'boton_resultado_aceptar'", Button.class);
	}

	@Override
	public void unbind() {
		DetalleMovimientoHCEActivity target = this.activity;

		// A second call throws instead of clearing the fields twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		// Cleared first, so the binding counts as released before the fields are nulled.
		this.activity = null;

		target.toolbar = null;
		target.tv_title_establecimiento = null;
		target.tv_emisor_establecimiento = null;
		target.tv_importe = null;
		target.tv_fecha = null;
		target.tv_tarjeta = null;
		target.boton_flecha_atras = null;
		target.tv_comercio= null;
		target.vg_estado= null;
		target.tv_estado= null;
		target.numCuotasSpinner= null;
        target.cuota_mensual_textview= null;
       target.boton_solicitar_enabled= null;
		target.layout_compra_especial= null;
		target.layout_confirmar = null;
		target.layout_resultado = null;
		target.layout_cargando = null;
		target.tv_confirmar = null;
		target.boton_confirmar_cancelar = null;
		target.boton_confirmar_aceptar = null;
		target.boton_resultado_aceptar = null;

		// Listeners are removed so these views no longer reach the activity through them.
		backArrowView.setOnClickListener(null);
		backArrowView = null;

		solicitarView.setOnClickListener(null);
		solicitarView = null;
	}
}
