/*
 * Ties TutorialSolicitudActivity to its inflated layout. The constructor finds each required view,
 * stores it in the activity's package-private fields and routes the skip and start buttons to
 * clickSaltar and clickComenzar. unbind undoes this by clearing the fields and listeners, and it
 * is valid only once.
 */
package com.lorlavan.walletmb.vistas.tutorial.solicitud;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TutorialSolicitudActivity_ViewBinding implements Unbinder
{
    private TutorialSolicitudActivity target;

    /**
     * These references let unbind detach the click listeners, which keep the activity reachable
     * through target.
     */
    private View viewSaltar;
    private View viewComenzar;


    public TutorialSolicitudActivity_ViewBinding(TutorialSolicitudActivity target, View source)
    {
        this.target = target;

        View view;

        // findRequiredView fails if the id is absent, and the description string identifies the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.boton_tutorial_saltar, "field 'botonSaltar' and method 'clickSaltar'");
        target.botonSaltar = Utils.castView(view, R.id.boton_tutorial_saltar, "field 'botonSaltar'", Button.class);
        viewSaltar = view;

        // This debounced listener filters rapid repeated taps before clickSaltar is called.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.clickSaltar(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.boton_tutorial_comenzar, "field 'botonComenzar' and method 'clickComenzar'");
        target.botonComenzar = Utils.castView(view, R.id.boton_tutorial_comenzar, "field 'botonComenzar'", Button.class);
        viewComenzar = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.clickComenzar(p0);
            }
        });

        target.layoutPuntos = Utils.findRequiredViewAsType(source, R.id.ly_puntos, "field 'layoutPuntos'", LinearLayout.class);
        target.viewPagerTutorial = Utils.findRequiredViewAsType(source, R.id.vp_tutorial, "field 'viewPagerTutorial'", ViewPager.class);
    }


    @Override
    public void unbind()
    {
        TutorialSolicitudActivity target = this.target;

        // The first unbind nulls target, so calling it again throws rather than acting on released
        // views.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.botonSaltar = null;
        target.botonComenzar = null;
        target.layoutPuntos = null;
        target.viewPagerTutorial = null;

        viewSaltar.setOnClickListener(null);
        viewSaltar = null;
        viewComenzar.setOnClickListener(null);
        viewComenzar = null;
    }
}
