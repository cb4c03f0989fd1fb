/*
 * Wires ResultadoGestionC2erActivity's result text and home button to views found in the given
 * source view, and clears both again on unbind.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.c2er.resultado;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ResultadoGestionC2erActivity_ViewBinding implements Unbinder {

    private ResultadoGestionC2erActivity target;

    private View viewBotonInicio;

    public ResultadoGestionC2erActivity_ViewBinding(final ResultadoGestionC2erActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without tv_resultado stops binding here.
        target.tv_resultado = Utils.findRequiredViewAsType(source, R.id.tv_resultado, "field 'tv_resultado'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.boton_resultado_gestion_c2er_inicio, "method 'clickBotonInicio'");
        viewBotonInicio = view;
        // The debouncing listener drops a click that comes right after another, so one double tap
        // calls clickBotonInicio once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBotonInicio(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResultadoGestionC2erActivity target = this.target;
        // A second unbind on the same instance throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_resultado = null;

        viewBotonInicio.setOnClickListener(null);
        viewBotonInicio = null;
    }
}
