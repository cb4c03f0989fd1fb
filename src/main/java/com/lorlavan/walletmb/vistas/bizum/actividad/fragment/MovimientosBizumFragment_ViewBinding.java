/*
 * Connects the layout views of MovimientosBizumFragment to its fields and sends clicks on the
 * remove-filter icon to clickEliminarFiltrado. The constructor does all the lookups against the
 * inflated view, and unbind undoes them. Each view is looked up as required, so a layout without
 * one of these ids makes binding fail.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class MovimientosBizumFragment_ViewBinding implements Unbinder {

    // Declaración de recursos
    private MovimientosBizumFragment fragment;
    private View clickableView;

    /**
     * Assigns every bound field of target from source and keeps target so that unbind can clear it
     * later.
     */
    public MovimientosBizumFragment_ViewBinding(final MovimientosBizumFragment target, View source) {
        fragment = target;
        target.rl_movimientos_bizum = Utils.findRequiredViewAsType(source, R.id.rl_movimientos_bizum, "field 'rl_movimientos_bizum'", ViewGroup.class);
        target.recycler_movimientos = Utils.findRequiredViewAsType(source, R.id.recycler_movimientos, "field 'recycler_movimientos'", RecyclerView.class);
        target.swipeRefresh_movimientos = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_movimientos, "field 'swipeRefresh_movimientos'", SwipeRefreshLayout.class);
        target.layout_no_movimientos = Utils.findRequiredViewAsType(source, R.id.rl_no_movimientos, "field 'layout_no_movimientos'", ViewGroup.class);
        target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
        target.cargando_mas_datos = Utils.findRequiredView(source, R.id.cargando_mas_datos, "field 'cargando_mas_datos'");
        target.headerAvisoUltimosMovimientos = Utils.findRequiredViewAsType(source, R.id.headerAvisoUltimosMovimientos, "field 'headerAvisoUltimosMovimientos'", ViewGroup.class);
        target.texto_header_ultimos_movimientos = Utils.findRequiredViewAsType(source, R.id.texto_header_ultimos_movimientos, "field 'texto_header_ultimos_movimientos'", TextView.class);

        // Listeners que capturan eventos de usuario y delegan en el fragmento
        View view;
        // The icon is both a field and a click target, so the view is fetched once, cast for the
        // field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.icono_eliminar_filtrado_bizum, "field 'icono_eliminar_filtrado_bizum' and method 'clickEliminarFiltrado'");
        target.icono_eliminar_filtrado_bizum = Utils.castView(view, R.id.icono_eliminar_filtrado_bizum, "field 'icono_eliminar_filtrado_bizum'", ImageView.class);
        clickableView = view;
        // DebouncingOnClickListener from ButterKnife ignores rapid repeat taps, so a double tap
        // clears the filter once.
        clickableView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.clickEliminarFiltrado(v);
            }
        });

    }

    @Override
    public void unbind() {
        MovimientosBizumFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.rl_movimientos_bizum = null;
        target.recycler_movimientos = null;
        target.swipeRefresh_movimientos = null;
        target.layout_no_movimientos = null;
        target.layout_cargando = null;
        target.cargando_mas_datos = null;
        target.headerAvisoUltimosMovimientos = null;
        target.texto_header_ultimos_movimientos = null;
        target.icono_eliminar_filtrado_bizum = null;
        // Removing the listener stops the icon from calling into the fragment once its fields have
        // been cleared.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
