/*
 * Connects TutorialMovimientosActivity to its layout. The constructor finds each required view
 * under source, stores it in the activity's package-visible fields and wires the three buttons to
 * their click methods; unbind reverses that. It keeps its own references to the clickable views so
 * that unbind can still detach their listeners after the activity's fields are cleared. The
 * constructor must run first, and unbind at most once.
 */
package com.lorlavan.walletmb.vistas.tutorial.movimientos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TutorialMovimientosActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    private TutorialMovimientosActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View viewBotonFlechaAtras;
    private View viewBotonSaltar;
    private View viewBotonComenzar;

    public TutorialMovimientosActivity_ViewBinding(final TutorialMovimientosActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        // Fails if the found view is not an ImageView, rather than assigning a view of the wrong
        // type.
        target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        viewBotonFlechaAtras = view;
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled, so a double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.botonAtrasPulsado();
            }
        });
        view = Utils.findRequiredView(source, R.id.boton_tutorial_saltar, "field 'botonSaltar' and method 'clickSaltar'");
        target.botonSaltar = Utils.castView(view, R.id.boton_tutorial_saltar, "field 'botonSaltar'", Button.class);
        viewBotonSaltar = view;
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
        // These two views take no clicks, so they are found and cast in one step and no reference
        // to them is kept.
        target.layoutPuntos = Utils.findRequiredViewAsType(source, R.id.ly_puntos, "field 'layoutPuntos'", LinearLayout.class);
        target.viewPagerTutorial = Utils.findRequiredViewAsType(source, R.id.vp_tutorial, "field 'viewPagerTutorial'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TutorialMovimientosActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.boton_flecha_atras = null;
        target.botonSaltar = null;
        target.botonComenzar = null;
        target.layoutPuntos = null;
        target.viewPagerTutorial = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        viewBotonFlechaAtras.setOnClickListener(null);
        viewBotonFlechaAtras = null;
        viewBotonSaltar.setOnClickListener(null);
        viewBotonSaltar = null;
        viewBotonComenzar.setOnClickListener(null);
        viewBotonComenzar = null;
    }
}
