/*
 * Binds the language activity's views by id and wires the continue and back buttons to
 * actualizarIdioma and botonAtrasPulsado. The constructor fills the activity's fields in one pass.
 * unbind reverses it, clearing the fields and detaching both click listeners, and may be called
 * only once.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.idioma;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class AjustesIdiomaActivity_ViewBinding implements Unbinder {
    private AjustesIdiomaActivity target;

    private View viewBotonFlechaAtras;
    private View viewBotonContinuar;

    /**
     * Every view is required: ButterKnife throws if one is missing or of another type, and the
     * message gives the field name.
     */
    public AjustesIdiomaActivity_ViewBinding(final AjustesIdiomaActivity target, View source) {
        this.target = target;

        View view;
        target.rl_ajustes_idioma = Utils.findRequiredViewAsType(source, R.id.rl_ajustes_idioma, "field 'rl_ajustes_idioma'", ViewGroup.class);
        target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
        target.tv_cabecera = Utils.findRequiredViewAsType(source, R.id.tv_cabecera, "field 'tv_cabecera'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_idiomas, "field 'radioGroup'", RadioGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The view variable is reused for each clickable button, so each one is saved in its own
        // field before being overwritten, for unbind to detach later.
        view = Utils.findRequiredView(source, R.id.boton_continuar_idioma, "field 'botonContinuar' and method 'actualizarIdioma'");
        target.botonContinuar = Utils.castView(view, R.id.boton_continuar_idioma, "field 'botonContinuar'", Button.class);
        viewBotonContinuar = view;
        // The listener is debounced, so rapid repeated taps do not each fire actualizarIdioma.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actualizarIdioma();
            }
        });
        view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        viewBotonFlechaAtras = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.botonAtrasPulsado();
            }
        });
    }

    @Override
    public void unbind() {
        AjustesIdiomaActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_ajustes_idioma = null;
        target.layout_cargando = null;
        target.tv_cabecera = null;
        target.radioGroup = null;
        target.toolbar = null;
        target.botonContinuar = null;
        target.boton_flecha_atras = null;

        // Detaching the listeners drops their references to the activity, whose fields were
        // already cleared above.
        viewBotonContinuar.setOnClickListener(null);
        viewBotonContinuar = null;
        viewBotonFlechaAtras.setOnClickListener(null);
        viewBotonFlechaAtras = null;
    }
}
