/*
 * This binder connects ConfirmacionVinculacionActivity's annotated fields to the views in its
 * layout and attaches the activity's three click handlers. The constructor looks up each view in
 * source, casting where a field needs it, and keeps the clickable views so that unbind can detach
 * their listeners. unbind clears the target's fields and listeners and may run only once. A second
 * call throws IllegalStateException.
 */
package com.lorlavan.walletmb.vistas.vinculacion.confirmacion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ConfirmacionVinculacionActivity_ViewBinding implements Unbinder {
    /**
     * The target is set to null in unbind and serves as the "already unbound" marker that the
     * guard checks.
     */
    private ConfirmacionVinculacionActivity target;

    /**
     * These views are held here only so that unbind can remove their click listeners. The continue
     * and cancel buttons have no field on the activity.
     */
    private View backButtonView;
    private View continueButtonView;
    private View cancelButtonView;

    public ConfirmacionVinculacionActivity_ViewBinding(final ConfirmacionVinculacionActivity target, View source) {
        this.target = target;

        View view;
        target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description string is used only in the exception message when the view is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        backButtonView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on the arrow does
        // not trigger two back presses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.botonAtrasPulsado();
            }
        });
        target.tv_confirmacion_vinculacion = Utils.findRequiredViewAsType(source, R.id.tv_confirmacion_vinculacion, "field 'tv_confirmacion_vinculacion'", TextView.class);
        target.tv_confirmacion_vinculacion_another_model = Utils.findRequiredViewAsType(source, R.id.tv_confirmacion_vinculacion_another_model, "field 'tv_confirmacion_vinculacion_another_model'", TextView.class);
        target.tv_confirmacion_vinculacion_another_so = Utils.findRequiredViewAsType(source, R.id.tv_confirmacion_vinculacion_another_so, "field 'tv_confirmacion_vinculacion_another_so'", TextView.class);
        target.cl_confirmacion_vinculacion = Utils.findRequiredViewAsType(source, R.id.cl_confirmacion_vinculacion, "field 'cl_confirmacion_vinculacion'", ViewGroup.class);
        target.cl_confirmacion_vinculacion_another = Utils.findRequiredViewAsType(source, R.id.cl_confirmacion_vinculacion_another, "field 'cl_confirmacion_vinculacion_another'", ViewGroup.class);
        // The continue button is looked up without a cast because the activity keeps no field for
        // it; only its click is wired.
        view = Utils.findRequiredView(source, R.id.bt_confirmacion_vinculacion_continue, "method 'clickBotonContinuar'");
        continueButtonView = view;
        // The continue handler shows the loading overlay and starts the token request, so
        // debouncing keeps a double tap from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBotonContinuar();
            }
        });
        // Cancel is wired the same way as continue. Its handler routes through the activity's
        // onBackPressed.
        view = Utils.findRequiredView(source, R.id.bt_confirmacion_vinculacion_cancel, "method 'clickBotonCancelar'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBotonCancelar();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmacionVinculacionActivity target = this.target;
        // This guard makes unbind single-use. target is cleared right after the guard, so any
        // second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views so that they can be
        // released along with the layout.
        target.layout_cargando = null;
        target.toolbar = null;
        target.boton_flecha_atras = null;
        target.tv_confirmacion_vinculacion = null;
        target.tv_confirmacion_vinculacion_another_model = null;
        target.tv_confirmacion_vinculacion_another_so = null;
        target.cl_confirmacion_vinculacion = null;
        target.cl_confirmacion_vinculacion_another = null;

        // The listeners are removed from the views this binder kept, not from the target's fields,
        // which are already null at this point.
        backButtonView.setOnClickListener(null);
        backButtonView = null;

        continueButtonView.setOnClickListener(null);
        continueButtonView = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
