/*
 * Binds CambiarContrasenyaActivity's views by id from the given source view, attaches the back
 * arrow's click handler, and undoes both on unbind. Every lookup is required, so an id missing
 * from the layout or bound to a view of another type stops the binding with an exception. unbind
 * may run only once per instance and clears every field it set.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.cambiarContrasenya;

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

public class CambiarContrasenyaActivity_ViewBinding implements Unbinder {

    private CambiarContrasenyaActivity target;

    private View viewBotonFlechaAtras;

    public CambiarContrasenyaActivity_ViewBinding(final CambiarContrasenyaActivity target, View source) {
        this.target = target;
        target.activity_cambiar_pass = Utils.findRequiredViewAsType(source, R.id.activity_cambiar_pass, "field 'activity_cambiar_pass'", ViewGroup.class);
        target.webview_cambiar_pass = Utils.findRequiredViewAsType(source, R.id.webview_cambiar_pass, "field 'webview_cambiar_pass'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
        target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
        target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
        target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
        // One lookup serves both the field and the click handler, and castView then checks the
        // type for the field alone.
        View view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        viewBotonFlechaAtras = view;
        // Debouncing ignores a click that closely follows another, so one double tap calls
        // botonAtrasPulsado once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.botonAtrasPulsado();
            }
        });
        target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CambiarContrasenyaActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that any later unbind hits the exception above.
        this.target = null;
        target.activity_cambiar_pass = null;
        target.webview_cambiar_pass = null;
        target.toolbar = null;
        target.layout_confirmar = null;
        target.tv_confirmar = null;
        target.boton_confirmar_cancelar = null;
        target.boton_confirmar_aceptar = null;
        target.boton_flecha_atras = null;
        target.layout_cargando = null;

        // The anonymous listener holds the activity, so removing it stops the button from keeping
        // the activity reachable after unbind.
        viewBotonFlechaAtras.setOnClickListener(null);
        viewBotonFlechaAtras = null;
    }
}
