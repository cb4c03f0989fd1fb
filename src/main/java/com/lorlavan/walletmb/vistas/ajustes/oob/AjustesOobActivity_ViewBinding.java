/*
 * Connects the out-of-band settings activity's fields to its layout views and clears them on
 * unbind. Each required view is looked up by id and cast to the field's type, so a missing id or a
 * wrong view type fails in the constructor with a message naming the field. Only the back arrow
 * gets a listener, a debouncing one that calls botonAtrasPulsado, and its view is kept so unbind
 * can detach it. unbind nulls every field and throws if called again.
 */
package com.lorlavan.walletmb.vistas.ajustes.oob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class AjustesOobActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null as the already-cleared marker.
     */
    private AjustesOobActivity target;
    /**
     * The only view with a listener, kept so unbind can remove it after the activity's field is
     * nulled.
     */
    private View backButtonView;

    public AjustesOobActivity_ViewBinding(final AjustesOobActivity ajustesOobActivity, View view) {
        this.target = ajustesOobActivity;
        ajustesOobActivity.cl_ajustes_oob = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.cl_ajustes_oob, "field 'cl_ajustes_oob'", ViewGroup.class);
        ajustesOobActivity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looked up as a plain View first, because the same reference is cast into the field and
        // also given the click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        ajustesOobActivity.boton_flecha_atras = (ImageView) Utils.castView(findRequiredView, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        this.backButtonView = findRequiredView;
        // Debouncing keeps a burst of taps from calling botonAtrasPulsado several times; that
        // method then goes through onBackPressed and its loading checks.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                ajustesOobActivity.botonAtrasPulsado();
            }
        });
        ajustesOobActivity.layout_cargando = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
        ajustesOobActivity.cl_device_info_ajustes_oob_container = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.cl_device_info_ajustes_oob_container, "field 'cl_device_info_ajustes_oob_container'", ViewGroup.class);
        ajustesOobActivity.tv_device_info_title = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_device_info_title, "field 'tv_device_info_title'", TextView.class);
        ajustesOobActivity.tv_device_info_model = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_device_info_model, "field 'tv_device_info_model'", TextView.class);
        ajustesOobActivity.tv_device_info_os = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_device_info_os, "field 'tv_device_info_os'", TextView.class);
        // The field name differs from the layout id lista_tarjetas, so the description uses the
        // field name in error messages.
        ajustesOobActivity.recyclerListaTarjetas = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.lista_tarjetas, "field 'recyclerListaTarjetas'", RecyclerView.class);
        ajustesOobActivity.ly_info_listado_no_tarjeta = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ly_info_listado_no_tarjeta, "field 'ly_info_listado_no_tarjeta'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the fields be cleared after target itself is set to
        // null.
        AjustesOobActivity ajustesOobActivity = this.target;
        if (ajustesOobActivity != null) {
            this.target = null;
            ajustesOobActivity.cl_ajustes_oob = null;
            ajustesOobActivity.toolbar = null;
            ajustesOobActivity.boton_flecha_atras = null;
            ajustesOobActivity.layout_cargando = null;
            ajustesOobActivity.cl_device_info_ajustes_oob_container = null;
            ajustesOobActivity.tv_device_info_title = null;
            ajustesOobActivity.tv_device_info_model = null;
            ajustesOobActivity.tv_device_info_os = null;
            ajustesOobActivity.recyclerListaTarjetas = null;
            ajustesOobActivity.ly_info_listado_no_tarjeta = null;
            // Removing the listener drops the anonymous class that captures the activity.
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
            return;
        }
        // Reached by a second unbind call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
