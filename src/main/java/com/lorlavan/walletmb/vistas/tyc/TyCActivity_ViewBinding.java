/*
 * Connects TyCActivity's annotated fields and click handlers to the views under a given root, and
 * undoes that in unbind. The constructor finds each required view by id and fails if one is
 * missing or has the wrong type. It wraps the three clickable views in debouncing listeners that
 * forward to clickContinuar, botonAtrasPulsado and checkBoxClicked. tv_tyc is looked up as
 * optional and may stay null. unbind nulls every field and listener and can run only once.
 */
package com.lorlavan.walletmb.vistas.tyc;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TyCActivity_ViewBinding implements Unbinder {
    private TyCActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the activity's
     * fields have been cleared.
     */
    private View continueButtonView;
    private View backArrowView;
    private View checkBoxView;

    public TyCActivity_ViewBinding(final TyCActivity target, View source) {
        this.target = target;

        View view;
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", ViewGroup.class);
        target.layout_confirmar = Utils.findRequiredViewAsType(source, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
        target.tv_confirmar = Utils.findRequiredViewAsType(source, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
        target.boton_confirmar_cancelar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
        target.boton_confirmar_aceptar = Utils.findRequiredViewAsType(source, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
        view = Utils.findRequiredView(source, R.id.boton_continuar_tyc, "field 'boton_continuar_tyc' and method 'clickContinuar'");
        target.boton_continuar_tyc = Utils.castView(view, R.id.boton_continuar_tyc, "field 'boton_continuar_tyc'", Button.class);
        continueButtonView = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one's handling
        // has been reset, which keeps a double tap from starting two accept requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickContinuar(clicked);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.botonAtrasPulsado();
            }
        });
        target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
        target.webViewTyC = Utils.findRequiredViewAsType(source, R.id.webview_tyc, "field 'webViewTyC'", WebView.class);
        view = Utils.findRequiredView(source, R.id.checkbox_tyc, "field 'checkBoxTyC' and method 'checkBoxClicked'");
        target.checkBoxTyC = Utils.castView(view, R.id.checkbox_tyc, "field 'checkBoxTyC'", CheckBox.class);
        checkBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.checkBoxClicked();
            }
        });
        // Optional lookup: if the layout has no view with this id, the field is left null instead
        // of the constructor failing.
        target.tv_tyc = Utils.findOptionalViewAsType(source, R.id.tv_tyc, "field 'tv_tyc'", TextView.class);
    }

    @Override
    public void unbind() {
        TyCActivity target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws instead
        // of nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_content = null;
        target.layout_confirmar = null;
        target.tv_confirmar = null;
        target.boton_confirmar_cancelar = null;
        target.boton_confirmar_aceptar = null;
        target.boton_continuar_tyc = null;
        target.toolbar = null;
        target.boton_flecha_atras = null;
        target.layout_cargando = null;
        target.webViewTyC = null;
        target.checkBoxTyC = null;
        target.tv_tyc = null;

        // Removing the listeners lets the views drop their handlers, which hold the activity
        // through the final target parameter.
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        checkBoxView.setOnClickListener(null);
        checkBoxView = null;
    }
}
