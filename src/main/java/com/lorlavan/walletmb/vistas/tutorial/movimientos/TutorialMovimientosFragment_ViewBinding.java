/*
 * Fills the two view fields of TutorialMovimientosFragment from the page's inflated root and
 * clears them again on unbind; with no click handlers, it holds nothing else.
 */
package com.lorlavan.walletmb.vistas.tutorial.movimientos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TutorialMovimientosFragment_ViewBinding implements Unbinder {
    private TutorialMovimientosFragment target;

    public TutorialMovimientosFragment_ViewBinding(TutorialMovimientosFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch fails at bind time.
        target.tvTutorialInicial = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_inicial, "field 'tvTutorialInicial'", TextView.class);
        target.imagenTutorialInicial = Utils.findRequiredViewAsType(source, R.id.imagen_tutorial_inicial, "field 'imagenTutorialInicial'", ImageView.class);
    }

    @Override
    public void unbind() {
        TutorialMovimientosFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTutorialInicial = null;
        target.imagenTutorialInicial = null;
    }
}
