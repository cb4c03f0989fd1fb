/*
 * Binds the views of the contacts list layout into the fields of a ContactosFragment, sends text
 * changes in its search field to textoCambiado, and sends clicks on two views to their handlers.
 * The constructor looks up each view by id in the given source view, so every id must exist in
 * that layout. unbind clears the fragment fields and then detaches the listeners through
 * references the binding kept for itself. The constructor must run first, and unbind may run only
 * once.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.listacontactos;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ContactosFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private ContactosFragment fragment;
    /**
     * The binding keeps its own references to the views that carry listeners, so unbind can detach
     * them after the fragment's fields are nulled.
     */
    private View editTextView;
    private TextWatcher textWatcher;
    private View selectorView;
    private View addForeignContactView;

    public ContactosFragment_ViewBinding(ContactosFragment target, View source) {
        this.fragment = target;

        target.root_container = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'root_container'", ViewGroup.class);
        target.layout_cargando = Utils.findRequiredView(source, R.id.layout_cargando, "field 'layout_cargando'");
        target.recyclerContactos = Utils.findRequiredViewAsType(source, R.id.recycler_contactos, "field 'recyclerContactos'", RecyclerView.class);
        target.recyclerContactosSeleccionados = Utils.findRequiredViewAsType(source, R.id.recycler_contactos_seleccionados, "field 'recyclerContactosSeleccionados'", RecyclerView.class);
        // The same view becomes the editTextContactos field and also hosts the text watcher, so it
        // is fetched once and cast afterwards.
        View view = Utils.findRequiredView(source, R.id.edittext_contactos, "field 'editTextContactos' and method 'textoCambiado'");
        target.editTextContactos = Utils.castView(view, R.id.edittext_contactos, "field 'editTextContactos'", EditText.class);
        editTextView = view;
        // Only onTextChanged is forwarded, with its start, before and count values passed
        // unchanged; the other two callbacks do nothing.
        textWatcher = new TextWatcher() {
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                target.textoCambiado(charSequence, i, i2, i3);
            }
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
            public final void afterTextChanged(Editable editable) {}
        };
        ((TextView) view).addTextChangedListener(textWatcher);

        view = Utils.findRequiredView(source, R.id.rl_selector, "field 'rl_selector' and method 'onSelectorClicked'");
        target.rl_selector = view;
        selectorView = view;
        // The debouncing listener filters repeated rapid clicks before calling onSelectorClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View view) {
                target.onSelectorClicked();
            }
        });
        target.selector_operativas = Utils.findRequiredViewAsType(source, R.id.selector_operativas, "field 'selector_operativas'", ImageView.class);
        target.tv_selector_operacion = Utils.findRequiredViewAsType(source, R.id.tv_selector_operacion, "field 'tv_selector_operacion'", TextView.class);
        target.textview_info = Utils.findRequiredViewAsType(source, R.id.textview_info, "field 'textview_info'", TextView.class);

        // Button for adding foreign contacts
        view = Utils.findRequiredView(source, R.id.addForeignContact, "field 'addForeignContact' and method 'onAddForeignContactClicked'");
        target.addForeignContact = Utils.castView(view, R.id.addForeignContact, "field 'addForeignContact'", ImageView.class);
        addForeignContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View view) {
                target.onAddForeignContactClicked();
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because fragment is already null after the
     * first.
     */
    public void unbind() {
        ContactosFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.root_container = null;
        target.layout_cargando = null;
        target.recyclerContactos = null;
        target.recyclerContactosSeleccionados = null;
        target.editTextContactos = null;
        target.rl_selector = null;
        target.selector_operativas = null;
        target.tv_selector_operacion = null;
        target.textview_info = null;
        target.addForeignContact = null;

        ((TextView) editTextView).removeTextChangedListener(this.textWatcher);
        textWatcher = null;
        editTextView = null;
        selectorView.setOnClickListener(null);
        selectorView = null;
        addForeignContactView.setOnClickListener(null);
        addForeignContactView = null;
    }
}
