/*
 * Binds the fragment's annotated views from the inflated root and wires the continue button to
 * clickBotonContactosEnvio through a debouncing listener. ButterKnife.bind in the fragment's
 * onCreateView creates this binding, so the fields are set before the fragment reads them. unbind
 * later sets the same fields to null and removes that listener.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.rsi.ruralviawallet2.R;

public class ContactosBizumFragment_ViewBinding implements Unbinder {
    private ContactosBizumFragment target;
    private View viewBotonContactosContinuar;

    /**
     * Each findRequired call fails at bind time when the id is missing from the layout or has the
     * wrong type. That way a layout mismatch shows up at once instead of as a later null field.
     */
    public ContactosBizumFragment_ViewBinding(final ContactosBizumFragment target, View source) {
        this.target = target;
        target.ly_contactos = Utils.findRequiredViewAsType(source, R.id.ly_contactos, "field 'ly_contactos'", ViewGroup.class);
        target.tabsBizum = Utils.findRequiredViewAsType(source, R.id.tabs_bizum, "field 'tabsBizum'", TabLayout.class);
        target.viewPagerBizum = Utils.findRequiredViewAsType(source, R.id.viewpager_bizum, "field 'viewPagerBizum'", ViewPager.class);
        // The button view is kept in its own field so unbind can detach the click listener. The
        // description names both the field and the click method for the failure message.
        View view = Utils.findRequiredView(source, R.id.boton_contactos_continuar, "field 'botonContactosContinuar' and method 'clickBotonContactosEnvio'");
        target.botonContactosContinuar = Utils.castView(view, R.id.boton_contactos_continuar, "field 'botonContactosContinuar'", FloatingActionButton.class);
        this.viewBotonContactosContinuar = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do
        // not confirm the selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.clickBotonContactosEnvio(clickedView);
            }
        });
        target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
        target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
        target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
        target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
        target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando_lista, "field 'layout_cargando'", RelativeLayout.class);
        target.rv_alerts_list = Utils.findRequiredViewAsType(source, R.id.rv_alerts_list, "field 'rv_alerts_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactosBizumFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.ly_contactos = null;
            target.tabsBizum = null;
            target.viewPagerBizum = null;
            target.botonContactosContinuar = null;
            target.layout_confirmar = null;
            target.tv_confirmar = null;
            target.boton_confirmar_cancelar = null;
            target.boton_confirmar_aceptar = null;
            target.layout_cargando = null;
            target.rv_alerts_list = null;
            this.viewBotonContactosContinuar.setOnClickListener(null);
            this.viewBotonContactosContinuar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
