/*
 * Connects PrivacidadInfoActivity's annotated fields to the views of its layout and wires the back
 * arrow to botonAtrasPulsado, while unbind reverses every assignment. The constructor runs when
 * the activity calls ButterKnife.bind, so every listed view must exist in the layout by then, and
 * unbind may be called only once.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.privacidad;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class PrivacidadInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private PrivacidadInfoActivity target;
    /**
     * Kept so unbind can detach the click listener installed on it.
     */
    private View viewBotonFlechaAtras;

    public PrivacidadInfoActivity_ViewBinding(final PrivacidadInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the ID is missing from
        // the layout or the view has another type.
        target.webview_privacidad = Utils.findRequiredViewAsType(source, R.id.webview_privacidad, "field 'webview_privacidad'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        viewBotonFlechaAtras = view;
        // The debouncing listener suppresses repeated clicks in quick succession before forwarding
        // to botonAtrasPulsado.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.botonAtrasPulsado();
            }
        });
        target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
        target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
        target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
        target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
        target.activity_privacidad_info = Utils.findRequiredViewAsType(source, R.id.activity_privacidad_info, "field 'activity_privacidad_info'", RelativeLayout.class);
        target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PrivacidadInfoActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview_privacidad = null;
        target.toolbar = null;
        target.boton_flecha_atras = null;
        target.layout_confirmar = null;
        target.tv_confirmar = null;
        target.boton_confirmar_cancelar = null;
        target.boton_confirmar_aceptar = null;
        target.activity_privacidad_info = null;
        target.layout_cargando = null;

        // Removing the listener means the view no longer holds the activity through the captured
        // target.
        viewBotonFlechaAtras.setOnClickListener(null);
        viewBotonFlechaAtras = null;
    }
}
