/*
 * Links the failure screen's views to the activity: it looks up the result text view and the two
 * buttons in the given root view and routes their clicks to the activity's handlers. Construction
 * must happen after the layout is inflated, because each lookup is required and fails when its id
 * is absent. unbind undoes every step and may run only once.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.anularSolicitud;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoEnvioAnularKoActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ResultadoEnvioAnularKoActivity target;

    /**
     * Kept so unbind can detach the listener without a second lookup.
     */
    private View botonContinuarView;   // boton_resultado_envio_continuar
    private View botonReintentarView;   // boton_resultado_envio_reintentar

    public ResultadoEnvioAnularKoActivity_ViewBinding(final ResultadoEnvioAnularKoActivity target, View source) {
        this.target = target;

        View view;

        target.resultadoTextView = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'resultadoTextView'", TextView.class);

        view = Utils.findRequiredView(source, R.id.boton_resultado_envio_continuar, "method 'clickBotonContinuar'");
        botonContinuarView = view;
        // The debouncing listener drops rapid repeat taps, so one tap starts a single navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBotonContinuar(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.boton_resultado_envio_reintentar, "method 'clickBotonReintentar'");
        botonReintentarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickBotonReintentar(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ResultadoEnvioAnularKoActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's field and the button references drops the links between views and
        // the released activity.
        target.resultadoTextView = null;

        botonContinuarView.setOnClickListener(null);
        botonContinuarView = null;
        botonReintentarView.setOnClickListener(null);
        botonReintentarView = null;
    }
}
