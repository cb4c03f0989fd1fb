/*
 * Binds the fingerprint settings activity's views by id and routes taps on the back arrow to
 * botonAtrasPulsado. The constructor fills the activity's fields and unbind clears them. unbind
 * may be called only once per binding.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.huella;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class AjustesHuellaActivity_ViewBinding implements Unbinder {
    private AjustesHuellaActivity target;

    private View viewBotonFlechaAtras;

    /**
     * Every lookup is required: ButterKnife throws if an id is missing from the layout or has the
     * wrong type, and the message names the field.
     */
    public AjustesHuellaActivity_ViewBinding(final AjustesHuellaActivity target, View source) {
        this.target = target;

        View view;
        target.rl_huella = Utils.findRequiredViewAsType(source, R.id.rl_huella, "field 'rl_huella'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        // The view is kept so that unbind can detach its click listener later.
        viewBotonFlechaAtras = view;
        // The listener is debounced, so rapid repeated taps do not each trigger the back action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.botonAtrasPulsado();
            }
        });
        target.switch_activar_huella = Utils.findRequiredViewAsType(source, R.id.switch_activar_huella, "field 'switch_activar_huella'", SwitchCompat.class);
        target.textview_info_huella = Utils.findRequiredViewAsType(source, R.id.textview_info_huella, "field 'textview_info_huella'", TextView.class);
        target.cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'cargando'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        AjustesHuellaActivity target = this.target;
        // A second unbind finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_huella = null;
        target.toolbar = null;
        target.boton_flecha_atras = null;
        target.switch_activar_huella = null;
        target.textview_info_huella = null;
        target.cargando = null;

        // Removing the listener drops its reference to the activity.
        viewBotonFlechaAtras.setOnClickListener(null);
        viewBotonFlechaAtras = null;
    }
}
