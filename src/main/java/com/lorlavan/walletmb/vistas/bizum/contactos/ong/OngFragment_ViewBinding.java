/*
 * Connects the views of the ONG list layout to an OngFragment. The constructor looks up each
 * required view by id and stores it in the fragment, sends clicks on the selector icon to
 * clickBotonLimpiar, and sends text changes in the search field to textoCambiado. It keeps its own
 * references to those two views and to the watcher. unbind, which may run only once, nulls the
 * fragment's fields and then detaches both listeners through those references.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.ong;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class OngFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private OngFragment fragment;
    private View selectorButtonView;
    private TextWatcher textWatcher;
    private View editTextView;

    public OngFragment_ViewBinding(OngFragment target, View source) {
        this.fragment = target;

        target.rv_lista_ongs = Utils.findRequiredViewAsType(source, R.id.rv_lista_ongs, "field 'rv_lista_ongs'", RecyclerView.class);
        target.layout_cargando = Utils.findRequiredViewAsType(source, R.id.layout_cargando, "field 'layout_cargando'", RelativeLayout.class);
        target.cargando_mas_datos = Utils.findRequiredView(source, R.id.cargando_mas_datos, "field 'cargando_mas_datos'");
        target.rl_ong = Utils.findRequiredViewAsType(source, R.id.rl_ong, "field 'rl_ong'", ViewGroup.class);

        // The selector view is stored in boton_selector_operativas and also gets a debounced click
        // listener, so one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.selector_operativas, "field 'boton_selector_operativas' and method 'clickBotonLimpiar'");
        target.boton_selector_operativas = Utils.castView(view, R.id.selector_operativas, "field 'boton_selector_operativas'", ImageView.class);
        selectorButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.clickBotonLimpiar();
            }
        });

        view = Utils.findRequiredView(source, R.id.edittext_ongs, "field 'editTextOngs' and method 'textoCambiado'");
        target.editTextOngs = Utils.castView(view, R.id.edittext_ongs, "field 'editTextOngs'", EditText.class);
        editTextView = view;
        // Only onTextChanged reaches the fragment, so every keystroke or clearing of the field
        // calls textoCambiado with the raw start, before and count values.
        textWatcher = new TextWatcher() {
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                target.textoCambiado(charSequence, i, i2, i3);
            }
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
            public final void afterTextChanged(Editable editable) {}
        };
        ((TextView) view).addTextChangedListener(textWatcher);

        target.toolbar_ong = Utils.findRequiredViewAsType(source, R.id.toolbar_ong, "field 'toolbar_ong'", Toolbar.class);
        target.ly_edittext_ongs = Utils.findRequiredViewAsType(source, R.id.ly_edittext_ongs, "field 'ly_edittext_ongs'", RelativeLayout.class);
    }

    /**
     * A second call throws IllegalStateException because fragment is already null.
     */
    public void unbind() {
        OngFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.rv_lista_ongs = null;
        target.layout_cargando = null;
        target.cargando_mas_datos = null;
        target.rl_ong = null;
        target.boton_selector_operativas = null;
        target.editTextOngs = null;
        target.toolbar_ong = null;
        target.ly_edittext_ongs = null;

        // Listeners are removed through the binding's own view references, because the fragment
        // fields were just set to null.
        selectorButtonView.setOnClickListener(null);
        selectorButtonView = null;
        ((TextView) editTextView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        editTextView = null;
    }
}
