/*
 * Connects the terms-and-conditions activity's fields to views in its layout, wires two click
 * handlers, and clears them all again on unbind. The constructor looks up each required view by id
 * and casts it to the field's type, so a missing or mistyped view fails there with a message
 * naming the field. The back arrow and the download row each get a debouncing click listener that
 * calls back into the activity. Those two views are also kept in fields so unbind can detach their
 * listeners, and unbind may run only once per instance.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.tyc;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class TyCInfoActivity_ViewBinding implements Unbinder {
    private TyCInfoActivity target;
    /**
     * Kept so unbind can remove the back arrow's listener after the activity's own field has been
     * nulled.
     */
    private View backButtonView;
    private View downloadTycView;

    public TyCInfoActivity_ViewBinding(final TyCInfoActivity tyCInfoActivity, View view) {
        this.target = tyCInfoActivity;
        tyCInfoActivity.activity_ty_cinfo = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.activity_ty_cinfo, "field 'activity_ty_cinfo'", ViewGroup.class);
        tyCInfoActivity.webViewTyC = (WebView) Utils.findRequiredViewAsType(view, R.id.webview_tyc, "field 'webViewTyC'", WebView.class);
        tyCInfoActivity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The view is found once and then cast, because the same raw View is needed both for the
        // typed field and for attaching the listener; the description names the field and the
        // method so a failed lookup points at both.
        View findRequiredView = Utils.findRequiredView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
        tyCInfoActivity.boton_flecha_atras = (ImageView) Utils.castView(findRequiredView, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
        this.backButtonView = findRequiredView;
        // The debouncing listener keeps rapid repeated taps from calling botonAtrasPulsado several
        // times.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                tyCInfoActivity.botonAtrasPulsado();
            }
        });
        tyCInfoActivity.layout_confirmar = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.layout_confirmar, "field 'layout_confirmar'", ViewGroup.class);
        tyCInfoActivity.tv_confirmar = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_confirmar, "field 'tv_confirmar'", TextView.class);
        tyCInfoActivity.boton_confirmar_cancelar = (Button) Utils.findRequiredViewAsType(view, R.id.boton_confirmar_cancelar, "field 'boton_confirmar_cancelar'", Button.class);
        tyCInfoActivity.boton_confirmar_aceptar = (Button) Utils.findRequiredViewAsType(view, R.id.boton_confirmar_aceptar, "field 'boton_confirmar_aceptar'", Button.class);
        // Same find-then-cast pattern as the back arrow, here for the download row whose click
        // calls descargarPdf.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_descargar_tyc, "field 'rl_descargar_tyc' and method 'descargarPdf'");
        tyCInfoActivity.rl_descargar_tyc = (RelativeLayout) Utils.castView(findRequiredView2, R.id.rl_descargar_tyc, "field 'rl_descargar_tyc'", RelativeLayout.class);
        this.downloadTycView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                tyCInfoActivity.descargarPdf();
            }
        });
        tyCInfoActivity.layout_cargando = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local so the fields can still be cleared through it after target is
        // set to null.
        TyCInfoActivity tyCInfoActivity = this.target;
        if (tyCInfoActivity != null) {
            this.target = null;
            tyCInfoActivity.activity_ty_cinfo = null;
            tyCInfoActivity.webViewTyC = null;
            tyCInfoActivity.toolbar = null;
            tyCInfoActivity.boton_flecha_atras = null;
            tyCInfoActivity.layout_confirmar = null;
            tyCInfoActivity.tv_confirmar = null;
            tyCInfoActivity.boton_confirmar_cancelar = null;
            tyCInfoActivity.boton_confirmar_aceptar = null;
            tyCInfoActivity.rl_descargar_tyc = null;
            tyCInfoActivity.layout_cargando = null;
            // Listeners are removed before the view references are dropped, so the views stop
            // holding anonymous classes that capture the activity.
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
            this.downloadTycView.setOnClickListener(null);
            this.downloadTycView = null;
            return;
        }
        // Reached by a second unbind on the same instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
