/*
 * Connects the cancellation success screen's two buttons to the activity's handlers and releases
 * them on unbind. It binds no text view, so unbind only detaches listeners and drops the stored
 * views. Both ids are required, so construction fails if the layout lacks either button.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.cancelarSolicitud;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoSolicitudCancelarOkActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; that null makes a repeated unbind throw.
     */
    private ResultadoSolicitudCancelarOkActivity target;

    private View botonContinuarView;   // boton_resultado_solicitud_continuar
    private View botonActividadView;   // boton_resultado_solicitud_actividad

    public ResultadoSolicitudCancelarOkActivity_ViewBinding(final ResultadoSolicitudCancelarOkActivity target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.boton_resultado_solicitud_continuar, "method 'clickBotonContinuar'");
        botonContinuarView = view;
        // Debouncing drops rapid repeat taps so each tap navigates once.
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
        ResultadoSolicitudCancelarOkActivity target = this.target;
        // Guards against double release; target is cleared before the listeners go.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners stops the buttons from calling the released activity.
        botonContinuarView.setOnClickListener(null);
        botonContinuarView = null;
        botonActividadView.setOnClickListener(null);
        botonActividadView = null;
    }
}
