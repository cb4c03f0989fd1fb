/*
 * Wires the screen's views into TelefonosContactoActivity. It finds the toolbar, the recycler and
 * the two buttons in the source view and sets them on the activity's fields. It then sends clicks
 * on the accept button to clickBotonAceptar and clicks on the back arrow to botonAtrasPulsado.
 * unbind reverses this by nulling the fields and removing both click listeners; the target is
 * cleared first, so a second unbind throws.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.telefonos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

/**
 * Butter knife class generada para el binding de la clase TelefonosContactoActivity
 */
public class TelefonosContactoActivity_ViewBinding implements Unbinder {
    private TelefonosContactoActivity target;

    /**
     * Kept so unbind can remove the click listeners from the same views that received them.
     */
    private View viewBotonAceptar;
    private View viewBotonAtras;

    public TelefonosContactoActivity_ViewBinding(final TelefonosContactoActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycler_telefonos_contacto = Utils.findRequiredViewAsType(source, R.id.recycler_telefonos_contacto, "field 'recycler_telefonos_contacto'", RecyclerView.class);

        View view;
        // The description string goes into the exception thrown when the view is absent, and it
        // names both the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.boton_aceptar_telefonos_contacto, "field 'boton_aceptar_telefonos_contacto' and method 'clickBotonAceptar'");
        target.boton_aceptar_telefonos_contacto = Utils.castView(view, R.id.boton_aceptar_telefonos_contacto, "field 'boton_aceptar_telefonos_contacto'", Button.class);
        viewBotonAceptar = view;
        // Butter Knife's debouncing listener drops clicks that arrive before it re-enables itself
        // on the next main-thread pass, so a quick double tap does not run the accept logic twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.clickBotonAceptar(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        viewBotonAtras = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.botonAtrasPulsado();
            }
        });
    }

    @Override
    public void unbind() {
        TelefonosContactoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recycler_telefonos_contacto = null;
        target.boton_aceptar_telefonos_contacto = null;
        target.boton_flecha_atras = null;

        viewBotonAceptar.setOnClickListener(null);
        viewBotonAceptar = null;
        viewBotonAtras.setOnClickListener(null);
        viewBotonAtras = null;
    }
}
