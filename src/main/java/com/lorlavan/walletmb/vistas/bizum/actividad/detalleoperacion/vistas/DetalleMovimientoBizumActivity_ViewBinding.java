/*
 * Looks up each view that DetalleMovimientoBizumActivity needs in the given source view, stores it
 * in the activity's matching field, and hooks the back-arrow click to botonAtrasPulsado. The
 * constructor does every lookup at once, so a missing or wrongly typed view fails during
 * construction rather than on later use. unbind undoes this: it clears the activity's view fields
 * and detaches the click listener, and may be called only once per instance.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas;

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

import com.rsi.ruralviawallet2.R;

/**
 * DetalleMovimientoBizumActivity_ViewBinding
 * <p>
 * Clase encargada del binding
 */
public class DetalleMovimientoBizumActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, which sets it to null; that null is how a second unbind
     * call is detected.
     */
    private DetalleMovimientoBizumActivity target;
    /**
     * Kept apart from the activity's field so unbind can still reach the back-arrow view to remove
     * its listener after clearing that field.
     */
    private View viewBotonFlechaAtras;

    /**
     * Each description string passed to Utils is used in the exception message when a lookup
     * fails, so it names the field the layout was expected to provide.
     */
    public DetalleMovimientoBizumActivity_ViewBinding(final DetalleMovimientoBizumActivity target, View source) {
        this.target = target;

        View view;
        target.ly_detalle_movimiento_bizum = Utils.findRequiredViewAsType(source, R.id.ly_detalle_movimiento_bizum, "field 'ly_detalle_movimiento_bizum'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
        target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
        target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
        target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
        target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
        target.layout_confirmar_fototexto = Utils.findRequiredViewAsType(source, R.id.layout_confirmar_fototexto, "field 'layout_confirmar_fototexto'", ViewGroup.class);
        target.tv_confirmar_fototexto = Utils.findRequiredViewAsType(source, R.id.tv_confirmar_fototexto, "field 'tv_confirmar_fototexto'", TextView.class);
        target.boton_confirmar_cancelar_fototexto = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar_fototexto, "field 'boton_confirmar_cancelar_fototexto'", Button.class);
        target.boton_confirmar_aceptar_fototexto = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar_fototexto, "field 'boton_confirmar_aceptar_fototexto'", Button.class);
        target.editText_adicional_fototexto = Utils.findRequiredViewAsType(source, R.id.editText_adicional_fototexto, "field 'editText_adicional_fototexto'", EditText.class);
        // Fetched as a plain View first because the same view both fills boton_flecha_atras and
        // receives the click listener; the typed cast comes on the next line.
        view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        viewBotonFlechaAtras = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap reaches botonAtrasPulsado once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.botonAtrasPulsado();
            }
        });
    }

    @Override
    public void unbind() {
        DetalleMovimientoBizumActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated unbind is caught by the check above instead
        // of running again.
        this.target = null;

        target.ly_detalle_movimiento_bizum = null;
        target.toolbar = null;
        target.layout_confirmar = null;
        target.tv_confirmar = null;
        target.boton_confirmar_cancelar = null;
        target.boton_confirmar_aceptar = null;
        target.layout_cargando = null;
        target.layout_confirmar_fototexto = null;
        target.tv_confirmar_fototexto = null;
        target.boton_confirmar_cancelar_fototexto = null;
        target.boton_confirmar_aceptar_fototexto = null;
        target.editText_adicional_fototexto = null;
        target.boton_flecha_atras = null;

        // The anonymous listener captures the activity, so removing it stops the view from keeping
        // the activity reachable after unbind.
        viewBotonFlechaAtras.setOnClickListener(null);
        viewBotonFlechaAtras = null;

    }
}
