/*
 * Sets the fragment's text and image views from the inflated page, failing if either id is
 * missing, and clears both in unbind.
 */
package com.lorlavan.walletmb.vistas.tutorial.solicitud;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TutorialSolicitudFragment_ViewBinding implements Unbinder
{
    private TutorialSolicitudFragment target;


    public TutorialSolicitudFragment_ViewBinding(TutorialSolicitudFragment target, View source)
    {
        this.target = target;

        // These direct writes require both fields to be package-private in the fragment.
        target.tvTutorialInicial = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_inicial, "field 'tvTutorialInicial'", TextView.class);
        target.imagenTutorialInicial = Utils.findRequiredViewAsType(source, R.id.imagen_tutorial_inicial, "field 'imagenTutorialInicial'", ImageView.class);
    }


    @Override
    public void unbind()
    {
        TutorialSolicitudFragment target = this.target;

        // unbind works only once, since target is nulled on the first call and any later call
        // throws.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTutorialInicial = null;
        target.imagenTutorialInicial = null;
    }
}
