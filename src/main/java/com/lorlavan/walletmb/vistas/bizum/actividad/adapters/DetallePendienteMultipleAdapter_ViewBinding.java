/*
 * Connects the annotated view fields of DetallePendienteMultipleAdapter to the views of one row
 * and clears them again. The constructor looks up each view by id inside the given row and assigns
 * it straight to the adapter's package-private fields, which the adapter then reads while drawing
 * that row. ButterKnife.bind(this, view) locates this class by its name, so a new instance is
 * created and every field is overwritten each time the adapter binds a row. unbind works once and
 * nulls the same fields.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlavan.walletmb.utilidades.vistas.ImagenCircular;
import com.rsi.ruralviawallet2.R;

/**
 * The class name must stay the adapter's name plus "_ViewBinding", because ButterKnife finds it by
 * that name.
 */
public class DetallePendienteMultipleAdapter_ViewBinding implements Unbinder {

    /**
     * Held only so unbind can reach the target; null afterwards marks the bindings as cleared.
     */
    private DetallePendienteMultipleAdapter adapter;

    /**
     * Constructor of DetallePendienteMultipleAdapter_ViewBinding
     *
     * @param adapter DetallePendienteMultipleAdapter
     * @param view         View
     */
    public DetallePendienteMultipleAdapter_ViewBinding(DetallePendienteMultipleAdapter adapter, View view) {

        this.adapter = adapter;

        // Utils.findRequiredViewAsType throws if the id is missing from the row or the view has
        // another type, so the row layout must contain all eleven views.
        adapter.tv_title_aceptadas = Utils.findRequiredViewAsType(view, R.id.tv_title_aceptadas, "field 'tv_title_aceptadas'", TextView.class);
        adapter.tv_title_pendientes = Utils.findRequiredViewAsType(view, R.id.tv_title_pendientes, "field 'tv_title_pendientes'", TextView.class);
        adapter.tv_title_canceladas = Utils.findRequiredViewAsType(view, R.id.tv_title_canceladas, "field 'tv_title_canceladas'", TextView.class);
        adapter.tv_title_rechazadas = Utils.findRequiredViewAsType(view, R.id.tv_title_rechazadas, "field 'tv_title_rechazadas'", TextView.class);
        adapter.tv_title_no_aceptadas = Utils.findRequiredViewAsType(view, R.id.tv_title_no_aceptadas, "field 'tv_title_no_aceptadas'", TextView.class);
        adapter.tv_title_error = Utils.findRequiredViewAsType(view, R.id.tv_title_error, "field 'tv_title_error'", TextView.class);
        adapter.iv_contacto = Utils.findRequiredViewAsType(view, R.id.iv_contacto, "field 'iv_contacto'", ImagenCircular.class);
        adapter.iv_icono_bizum = Utils.findRequiredViewAsType(view, R.id.iv_icono_bizum, "field 'iv_icono_bizum'", ImageView.class);
        adapter.iv_name_contacto = Utils.findRequiredViewAsType(view, R.id.iv_name_contacto, "field 'iv_name_contacto'", ImageView.class);
        adapter.rl_letra_contacto = Utils.findRequiredViewAsType(view, R.id.rl_letra_contacto, "field 'rl_letra_contacto'", RelativeLayout.class);
        adapter.tv_letra_contacto = Utils.findRequiredViewAsType(view, R.id.tv_letra_contacto, "field 'tv_letra_contacto'", TextView.class);

    }

    @Override
    public void unbind() {

        // The target is read before the field is nulled, so the fields can still be cleared after
        // the reference is dropped.
        DetallePendienteMultipleAdapter target = this.adapter;
        // A second unbind on the same instance fails here rather than running again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.adapter = null;

        target.tv_title_aceptadas = null;
        target.tv_title_pendientes = null;
        target.tv_title_canceladas = null;
        target.tv_title_rechazadas = null;
        target.tv_title_no_aceptadas = null;
        target.tv_title_error = null;
        target.iv_contacto = null;
        target.iv_icono_bizum = null;
        target.iv_name_contacto = null;
        target.rl_letra_contacto = null;
        target.tv_letra_contacto = null;
    }
}
