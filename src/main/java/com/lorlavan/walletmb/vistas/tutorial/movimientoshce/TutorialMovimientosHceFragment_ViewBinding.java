/*
 * Assigns TutorialMovimientosHceFragment's text and image fields from the page root it is given
 * and nulls them on unbind; with no click handlers, it keeps only the target.
 */
package com.lorlavan.walletmb.vistas.tutorial.movimientoshce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TutorialMovimientosHceFragment_ViewBinding implements Unbinder {
    private TutorialMovimientosHceFragment target;

    public TutorialMovimientosHceFragment_ViewBinding(TutorialMovimientosHceFragment target, View source) {
        this.target = target;

        // Throws at bind time if either id is absent or points to a view of the wrong type.
        target.tvTutorialInicial = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_inicial, "field 'tvTutorialInicial'", TextView.class);
        target.imagenTutorialInicial = Utils.findRequiredViewAsType(source, R.id.imagen_tutorial_inicial, "field 'imagenTutorialInicial'", ImageView.class);
    }

    @Override
    public void unbind() {
        TutorialMovimientosHceFragment target = this.target;
        // A cleared target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTutorialInicial = null;
        target.imagenTutorialInicial = null;
    }
}
