/*
 * Attaches ResultadoPortabilidadActivity's root container, loading overlay, c2er text and two
 * buttons for ButterKnife.bind. Each button gets a debounced listener that calls
 * clickBotonContinuar or onActivarC2erClicked. It keeps the two button views, so unbind can remove
 * their listeners after nulling the activity's fields. unbind may succeed only once; a second call
 * throws.
 */
package com.lorlavan.walletmb.vistas.bizum.alta.portabilidad.resultado;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoPortabilidadActivity_ViewBinding implements Unbinder {
    private ResultadoPortabilidadActivity target;

    /**
     * Kept so unbind can detach their click listeners.
     */
    private View continueView;
    private View c2erView;

    public ResultadoPortabilidadActivity_ViewBinding(final ResultadoPortabilidadActivity activity, final View source) {
        this.target = activity;

        // The field is a plain View, so no typed lookup is needed.
        activity.layout_cargando = Utils.findRequiredView(source, R.id.layout_cargando, "field 'layout_cargando'");

        activity.root_container = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'root_container'",
                ViewGroup.class);
        activity.tv_c2er = Utils.findRequiredViewAsType(source, R.id.tv_c2er, "field 'tv_c2er'",
                TextView.class);

        // One lookup serves both the field and the listener; castView checks that the view is a
        // Button.
        View continueButton = Utils.findRequiredView(source, R.id.boton_resultado_alta_continuar, "field 'boton_resultado_alta_continuar' and method 'clickBotonContinuar'");
        activity.boton_resultado_alta_continuar = Utils.castView(continueButton, R.id.boton_resultado_alta_continuar, "field 'boton_resultado_alta_continuar'",
                Button.class);
        this.continueView = continueButton;
        continueButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                activity.clickBotonContinuar(clicked);
            }
        });

        View c2erButton = Utils.findRequiredView(source, R.id.boton_resultado_alta_c2er, "field 'boton_resultado_alta_c2er' and method 'onActivarC2erClicked'");
        activity.boton_resultado_alta_c2er = Utils.castView(c2erButton, R.id.boton_resultado_alta_c2er, "field 'boton_resultado_alta_c2er'",
                Button.class);
        this.c2erView = c2erButton;
        // Debouncing drops repeated taps, so one press starts only one redirect request.
        c2erButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                activity.onActivarC2erClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ResultadoPortabilidadActivity activity = this.target;
        // Guards against a second unbind.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any repeated call hits the guard.
        this.target = null;

        activity.layout_cargando = null;
        activity.root_container = null;
        activity.tv_c2er = null;
        activity.boton_resultado_alta_continuar = null;
        activity.boton_resultado_alta_c2er = null;

        // Removing the listeners drops their references to the activity.
        this.continueView.setOnClickListener(null);
        this.continueView = null;

        this.c2erView.setOnClickListener(null);
        this.c2erView = null;
    }
}
