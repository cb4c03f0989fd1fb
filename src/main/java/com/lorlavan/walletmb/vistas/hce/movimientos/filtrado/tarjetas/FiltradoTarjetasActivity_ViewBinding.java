/*
 * Connects FiltradoTarjetasActivity's annotated fields to the matching views inside the source
 * view, and sends clicks on the accept button and the back arrow to the activity's handlers. The
 * constructor fills every field before the activity uses them. unbind reverses the work by
 * clearing those fields and detaching both click listeners, and it may run only once per binding.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos.filtrado.tarjetas;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class FiltradoTarjetasActivity_ViewBinding implements Unbinder {
    private FiltradoTarjetasActivity target;

    /**
     * The two clickable views are kept here so that unbind can detach their listeners after the
     * target reference has been cleared.
     */
    private View viewAceptar;
    private View viewFlechaAtras;

    public FiltradoTarjetasActivity_ViewBinding(final FiltradoTarjetasActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.boton_filtrado_tarjetas_aceptar, "field 'boton_filtrado_tarjetas_aceptar' and method 'clickAceptarFiltrado'");
        target.boton_filtrado_tarjetas_aceptar = Utils.castView(view, R.id.boton_filtrado_tarjetas_aceptar, "field 'boton_filtrado_tarjetas_aceptar'", Button.class);
        viewAceptar = view;
        // DebouncingOnClickListener ignores a second click that arrives in the same frame as the
        // first, so a quick double tap calls clickAceptarFiltrado once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAceptarFiltrado(p0);
            }
        });
        target.recycler_tarjetas_filtrado = Utils.findRequiredViewAsType(source, R.id.recycler_tarjetas_filtrado, "field 'recycler_tarjetas_filtrado'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        viewFlechaAtras = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The back arrow handler takes no argument, so the clicked view is not passed on.
                target.botonAtrasPulsado();
            }
        });
    }

    @Override
    public void unbind() {
        FiltradoTarjetasActivity target = this.target;
        // A second call to unbind fails here, because the first call has already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.boton_filtrado_tarjetas_aceptar = null;
        target.recycler_tarjetas_filtrado = null;
        target.boton_flecha_atras = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous classes, which capture target.
        viewAceptar.setOnClickListener(null);
        viewAceptar = null;
        viewFlechaAtras.setOnClickListener(null);
        viewFlechaAtras = null;
    }
}
