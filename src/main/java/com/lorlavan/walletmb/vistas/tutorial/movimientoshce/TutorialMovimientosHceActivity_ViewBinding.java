/*
 * Binds TutorialMovimientosHceActivity to its layout. The constructor finds the required views,
 * assigns them to the activity's fields and routes the skip and start buttons to clickSaltar and
 * clickComenzar. unbind clears the fields and detaches those two listeners. It holds the clickable
 * views itself because unbind nulls the activity's fields first.
 */
package com.lorlavan.walletmb.vistas.tutorial.movimientoshce;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TutorialMovimientosHceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are already gone.
     */
    private TutorialMovimientosHceActivity target;

    private View viewBotonSaltar;
    private View viewBotonComenzar;

    public TutorialMovimientosHceActivity_ViewBinding(final TutorialMovimientosHceActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws, naming the field and method in the error text.
        view = Utils.findRequiredView(source, R.id.boton_tutorial_saltar, "field 'botonSaltar' and method 'clickSaltar'");
        target.botonSaltar = Utils.castView(view, R.id.boton_tutorial_saltar, "field 'botonSaltar'", Button.class);
        viewBotonSaltar = view;
        // The debouncing listener ignores a second click while the first is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSaltar(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.boton_tutorial_comenzar, "field 'botonComenzar' and method 'clickComenzar'");
        target.botonComenzar = Utils.castView(view, R.id.boton_tutorial_comenzar, "field 'botonComenzar'", Button.class);
        viewBotonComenzar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickComenzar(v);
            }
        });
        // Views that take no clicks need no stored reference, so lookup and cast happen together.
        target.layoutPuntos = Utils.findRequiredViewAsType(source, R.id.ly_puntos, "field 'layoutPuntos'", LinearLayout.class);
        target.viewPagerTutorial = Utils.findRequiredViewAsType(source, R.id.vp_tutorial, "field 'viewPagerTutorial'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TutorialMovimientosHceActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.botonSaltar = null;
        target.botonComenzar = null;
        target.layoutPuntos = null;
        target.viewPagerTutorial = null;

        // Detaching the listeners stops the buttons from calling into the activity after unbind.
        viewBotonSaltar.setOnClickListener(null);
        viewBotonSaltar = null;
        viewBotonComenzar.setOnClickListener(null);
        viewBotonComenzar = null;
    }
}
