/*
 * Connects AjustesPagoMovilActivity to its layout. The constructor finds each required view under
 * source and stores it in the activity's field. It attaches debounced click listeners that call
 * botonAtrasPulsado, botonBorrarDatosPulsado and clickCerrarSesion. The three clickable views are
 * also kept in this binding so unbind can remove their listeners after it nulls the activity
 * fields. unbind can run only once; a second call throws.
 */
package com.lorlavan.walletmb.vistas.ajustes.pagomovil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class AjustesPagoMovilActivity_ViewBinding implements Unbinder {
    private AjustesPagoMovilActivity target;

    /**
     * Kept only so unbind can detach the listeners, since the matching activity fields are nulled
     * first.
     */
    private View viewBotonFlechaAtras, viewBorrarDatosHce, viewCerrarSesion;

    public AjustesPagoMovilActivity_ViewBinding(AjustesPagoMovilActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // For views that have a click method, lookup and cast are split: the untyped View takes
        // the listener and the field gets the typed view. The description names both the field and
        // the method for the failure message.
        View view_boton_flecha_atras = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        target.boton_flecha_atras = Utils.castView(view_boton_flecha_atras, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        viewBotonFlechaAtras = view_boton_flecha_atras;
        // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread,
        // so a quick double tap calls botonAtrasPulsado once.
        view_boton_flecha_atras.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) { target.botonAtrasPulsado(); }
        });
        View view_ly_borrar_datos_hce = Utils.findRequiredView(source, R.id.ly_borrar_datos_hce, "field 'ly_borrar_datos_hce' and method 'botonBorrarDatosPulsado'");
        target.ly_borrar_datos_hce = Utils.castView(view_ly_borrar_datos_hce, R.id.ly_borrar_datos_hce, "field 'ly_borrar_datos_hce'", ViewGroup.class);
        viewBorrarDatosHce = view_ly_borrar_datos_hce;
        view_ly_borrar_datos_hce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) { target.botonBorrarDatosPulsado(); }
        });
        // These fields have no click method, so each is looked up and cast in one call.
        target.rl_ajustes_pago_movil = Utils.findRequiredViewAsType(source, R.id.rl_ajustes_pago_movil, "field 'rl_ajustes_pago_movil'", ViewGroup.class);
        target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
        target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
        target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
        target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
        target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
        View view_btn_cerrar_sesion = Utils.findRequiredView(source, R.id.btn_cerrar_sesion, "field 'btn_cerrar_sesion' and method 'clickCerrarSesion'");
        // btn_cerrar_sesion is declared as a plain View, so no cast is needed.
        target.btn_cerrar_sesion = view_btn_cerrar_sesion;
        viewCerrarSesion = view_btn_cerrar_sesion;
        view_btn_cerrar_sesion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) { target.clickCerrarSesion(); }
        });
    }

    @Override
    public void unbind() {
        AjustesPagoMovilActivity target = this.target;
        // target is null only after an earlier unbind, so a second call throws.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.toolbar = null;
        target.boton_flecha_atras = null;
        target.ly_borrar_datos_hce = null;
        target.rl_ajustes_pago_movil = null;
        target.layout_cargando = null;
        target.layout_confirmar = null;
        target.tv_confirmar = null;
        target.boton_confirmar_cancelar = null;
        target.boton_confirmar_aceptar = null;
        target.btn_cerrar_sesion = null;

        // Listeners are removed through the kept views, because the activity fields are already
        // null at this point.
        viewBotonFlechaAtras.setOnClickListener(null);
        viewBotonFlechaAtras = null;
        viewBorrarDatosHce.setOnClickListener(null);
        viewBorrarDatosHce = null;
        viewCerrarSesion.setOnClickListener(null);
        viewCerrarSesion = null;
    }
}
