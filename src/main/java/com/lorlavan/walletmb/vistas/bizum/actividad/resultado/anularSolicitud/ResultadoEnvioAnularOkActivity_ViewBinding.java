/*
 * Connects the success screen's two buttons to the activity's click handlers and detaches them
 * again on unbind. Unlike the failure screen it binds no text view, so there are no activity
 * fields to clear. Both lookups are required, so the layout must contain both ids before
 * construction.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.anularSolicitud;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoEnvioAnularOkActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which makes any later unbind throw.
     */
    private ResultadoEnvioAnularOkActivity target;

    private View botonContinuarView;   // boton_resultado_solicitud_continuar
    private View botonActividadView;   // boton_resultado_solicitud_actividad

    public ResultadoEnvioAnularOkActivity_ViewBinding(final ResultadoEnvioAnularOkActivity target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.boton_resultado_solicitud_continuar, "method 'clickBotonContinuar'");
        botonContinuarView = view;
        // Debouncing drops rapid repeat taps, so navigation starts once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBotonContinuar(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.boton_resultado_solicitud_actividad, "method 'clickBotonActividad'");
        botonActividadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBotonActividad(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ResultadoEnvioAnularOkActivity target = this.target;
        // Guards against a double release; the target is cleared before the listeners are removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners stops the buttons from calling into the released activity.
        botonContinuarView.setOnClickListener(null);
        botonContinuarView = null;
        botonActividadView.setOnClickListener(null);
        botonActividadView = null;
    }
}
