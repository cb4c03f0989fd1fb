/*
 * Binds MovimientosHCEFragment's view fields by looking up each id in the inflated source view,
 * and wires the clear-filter icon to clickEliminarFiltrado; unbind undoes both. ButterKnife.bind
 * creates an instance, and unbind may run only once, after which the fields are null.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class MovimientosHCEFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MovimientosHCEFragment target;

    /**
     * Kept so that unbind can remove the click listener from the icon.
     */
    private View iconoEliminarFiltradoView;

    public MovimientosHCEFragment_ViewBinding(final MovimientosHCEFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the quoted field when the id is
        // missing from the layout or its view has another type.
        target.rl_movimientos_hce = Utils.findRequiredViewAsType(source, R.id.rl_movimientos_hce, "field 'rl_movimientos_hce'", ViewGroup.class);
        target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
        target.recycler_movimientos = Utils.findRequiredViewAsType(source, R.id.recycler_movimientos, "field 'recycler_movimientos'", RecyclerView.class);
        target.swipeRefresh_movimientos = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_movimientos, "field 'swipeRefresh_movimientos'", SwipeRefreshLayout.class);
        target.rl_no_movimientos = Utils.findRequiredViewAsType(source, R.id.rl_no_movimientos, "field 'rl_no_movimientos'", ViewGroup.class);
        target.ly_lista_movimientos = Utils.findRequiredViewAsType(source, R.id.ly_lista_movimientos, "field 'ly_lista_movimientos'", LinearLayout.class);
        target.tv_nombre_tarjeta = Utils.findRequiredViewAsType(source, R.id.tv_nombre_tarjeta, "field 'tv_nombre_tarjeta'", TextView.class);
        target.img_tarjeta = Utils.findRequiredViewAsType(source, R.id.img_tarjeta, "field 'img_tarjeta'", ImageView.class);
        target.headerAvisoUltimosMovimientos = Utils.findRequiredViewAsType(source, R.id.headerAvisoUltimosMovimientos, "field 'headerAvisoUltimosMovimientos'", ViewGroup.class);
        target.texto_header_ultimos_movimientos = Utils.findRequiredViewAsType(source, R.id.texto_header_ultimos_movimientos, "field 'texto_header_ultimos_movimientos'", TextView.class);
        // Looked up once as a plain view because it serves both as the icon field and as the click
        // target; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.icono_eliminar_filtrado_hce, "field 'icono_eliminar_filtrado_hce' and method 'clickEliminarFiltrado'");
        target.icono_eliminar_filtrado_hce = Utils.castView(view, R.id.icono_eliminar_filtrado_hce, "field 'icono_eliminar_filtrado_hce'", ImageView.class); iconoEliminarFiltradoView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, then forwards the clicked view to clickEliminarFiltrado.
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View clicked) { target.clickEliminarFiltrado(clicked); } });
    }

    @Override
    public void unbind() {
        MovimientosHCEFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rl_movimientos_hce = null;
        target.layout_cargando = null;
        target.recycler_movimientos = null;
        target.swipeRefresh_movimientos = null;
        target.rl_no_movimientos = null;
        target.ly_lista_movimientos = null;
        target.tv_nombre_tarjeta = null;
        target.img_tarjeta = null;
        target.headerAvisoUltimosMovimientos = null;
        target.texto_header_ultimos_movimientos = null;
        target.icono_eliminar_filtrado_hce = null;

        // Removing the listener drops its reference to the fragment, and clearing the field
        // completes the release.
        iconoEliminarFiltradoView.setOnClickListener(null);
        iconoEliminarFiltradoView = null;
    }
}
