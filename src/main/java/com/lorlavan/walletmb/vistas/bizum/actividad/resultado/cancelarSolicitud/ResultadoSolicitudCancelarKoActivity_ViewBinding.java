/*
 * Links the cancellation failure screen to its activity: it assigns the result text view and
 * routes the continue and retry buttons to their handlers. Every lookup is required, so a layout
 * lacking any of the three ids fails at construction. unbind clears the activity field, detaches
 * both listeners and may be called only once.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.resultado.cancelarSolicitud;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoSolicitudCancelarKoActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; null signals the bindings were released.
     */
    private ResultadoSolicitudCancelarKoActivity target;

    private View botonContinuarView;   // boton_resultado_envio_continuar
    private View botonReintentarView;   // boton_resultado_envio_reintentar

    public ResultadoSolicitudCancelarKoActivity_ViewBinding(final ResultadoSolicitudCancelarKoActivity target, View source) {
        this.target = target;

        View view;

        // Must succeed before onCreate reads resultadoTextView; the activity calls setText right
        // after binding.
        target.resultadoTextView = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'resultadoTextView'", TextView.class);

        view = Utils.findRequiredView(source, R.id.boton_resultado_envio_continuar, "method 'clickBotonContinuar'");
        botonContinuarView = view;
        // Debouncing ignores rapid repeat taps, so continue or retry fires once per tap.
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
        ResultadoSolicitudCancelarKoActivity target = this.target;
        // Throws on a second call because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the field and the listeners so neither the views nor this object keep the
        // activity reachable.
        target.resultadoTextView = null;

        botonContinuarView.setOnClickListener(null);
        botonContinuarView = null;
        botonReintentarView.setOnClickListener(null);
        botonReintentarView = null;
    }
}
