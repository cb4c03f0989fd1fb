/*
 * Feeds a RecyclerView with the receivers picked so far, where each entry of the shared items list
 * is either a whole agenda contact or a single phone of one. onCreateViewHolder inflates a row and
 * ViewHolder binds its views. onBindViewHolder then chooses, by entry type, between a bare phone
 * number and an avatar with a photo or initials, and routes a tap back to the SelectionListener.
 * The list is kept by reference, not copied, so the caller's changes show up in getItemCount and
 * in binding, and onItemRemoved refreshes rows after an entry is taken out.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.adapters;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoContacto;
import com.rsi.ruralviawallet2.R;

import java.util.List;

import app.hce.AlertAnimator;
import app.hce.AnimationCallback;
import app.hce.AppSettings;
import app.hce.AppConstants;
import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;
import app.hce.SelectionListener;

public final class ContactosSeleccionadosAdapter extends RecyclerView.Adapter {

    /**
     * Entries that are neither ContactoAgenda nor TelefonoContacto get no content and no click
     * listener, only the last-row animation check.
     */
    public List<Object> items;
    /**
     * Receives onItemChecked with the tapped entry. It is package-private, so classes in this
     * package can replace it.
     */
    SelectionListener listener;
    private Context context;

    /**
     * Rebinds a row that may be recycled, so each path sets the visibility of the two layouts
     * itself rather than relying on what the previous entry left behind.
     */
    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final RecyclerView.ViewHolder holder1 = holder;
        final ViewHolder vh = (ViewHolder) holder1;

        ViewGroup contactoLayout = vh.contactoLayout;
        ImageView imagenContacto = vh.contactoImageView;
        TextView tvLetraContacto = vh.letraContactoTextView;
        TextView tvTelefono = vh.telefonoContactoTextView;
        LinearLayout layoutTelefono = vh.telefonoContactoLayout;

        if (items.get(pos) instanceof ContactoAgenda) {

            final ContactoAgenda contacto = (ContactoAgenda) items.get(pos);

            // An id of -1 switches the row to the plain number layout, which shows the first phone
            // of the contact's list, so that list must hold at least one element.
            if (contacto.getIdContacto() == -1) {
                layoutTelefono.setVisibility(View.VISIBLE);
                contactoLayout.setVisibility(View.GONE);
                tvTelefono.setText(contacto.getTelefonosContacto().get(0).getNumero());

            } else {
                contactoLayout.setVisibility(View.VISIBLE);
                layoutTelefono.setVisibility(View.GONE);

                // A photo URI, when present, is loaded by Glide and the initials are hidden.
                // Otherwise a background drawable is chosen by isBizumActivo() and the initials
                // are drawn on it.
                if (contacto.getImagen() != null) {
                    Glide.with(context).load(Uri.parse(contacto.getImagen())).into
                            (imagenContacto);

                    tvLetraContacto.setVisibility(View.GONE);

                } else {

                    //Asignar la imagen de cada contacto
                    if (contacto.isBizumActivo()) {
                        imagenContacto.setImageDrawable(ContextCompat.getDrawable(context,
                                R.drawable.background_imagen_contacto_registrado));

                    } else {
                        imagenContacto.setImageDrawable(ContextCompat.getDrawable(context,
                                R.drawable.background_imagen_contacto_no_registrado));
                    }

                    // Initials take the first two characters of the name, upper-cased: "ana" gives
                    // "AN", "j" gives "J", and an empty name shows nothing. The length checks keep
                    // substring from running past the end.
                    if (contacto.getNombre().length() > 1)
                        tvLetraContacto.setText(contacto.getNombre().substring(0,2)
                                .toUpperCase());
                    else if(contacto.getNombre().length() == 1)
                        tvLetraContacto.setText(contacto.getNombre().substring(0,1)
                                .toUpperCase());
                    else
                        tvLetraContacto.setText("");
                    tvLetraContacto.setVisibility(View.VISIBLE);
                }
            }

            // The listener is attached on each bind, so the final local it captures is always the
            // entry currently bound to this row.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    listener.onItemChecked(contacto);
                }
            });
        } else if (items.get(pos) instanceof TelefonoContacto) {

            // A single phone reuses the avatar layout but takes its photo and name from its owning
            // ContactoAgenda, while the background follows the phone's own isBizumActivo().
            final TelefonoContacto contacto = (TelefonoContacto) items.get(pos);

            contactoLayout.setVisibility(View.VISIBLE);
            layoutTelefono.setVisibility(View.GONE);

            if (contacto.getContactoAgenda().getImagen() != null) {
                Glide.with(context).load(Uri.parse(contacto.getContactoAgenda()
                        .getImagen())).into(imagenContacto);

                tvLetraContacto.setVisibility(View.GONE);

            } else {

                //Asignar la imagen de cada contacto
                if (contacto.isBizumActivo()) {
                    imagenContacto.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.background_imagen_contacto_registrado));

                } else {
                    imagenContacto.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.background_imagen_contacto_no_registrado));
                }

                // Same initials rule as above: two characters when the name has at least two, one
                // when it has exactly one, and empty otherwise.
                if (contacto.getContactoAgenda().getNombre().length() > 1)
                    tvLetraContacto.setText(contacto.getContactoAgenda().getNombre().substring
                            (0,2).toUpperCase());
                else if (contacto.getContactoAgenda().getNombre().length() == 1)
                    tvLetraContacto.setText(contacto.getContactoAgenda().getNombre().substring(0,1)
                            .toUpperCase());
                else
                    tvLetraContacto.setText("");
                tvLetraContacto.setVisibility(View.VISIBLE);
            }

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The phone itself, not its contact, is handed to the listener.
                    listener.onItemChecked(contacto);
                }
            });
        }

        // Only the last position is animated, and only while the multiContactCartAnimation setting
        // is on; with four items that is pos 3. The inner test repeats the setting check and adds
        // an API level 21 minimum. The callback does nothing when the animation ends.
        if (AppSettings.keywordDefaults.get(AppConstants.multiContactCartAnimation) &&
                pos == getItemCount() - 1) {
            AnimationCallback viewAnimationCallback = new AnimationCallback() {
                @Override public void onAnimationEnd() {
                    // Sin acción al terminar la animación
                }
            };
            if (AppSettings.keywordDefaults.get(AppConstants.multiContactCartAnimation) &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                AlertAnimator.getInstance().dismissAnimated(vh.itemView, 200,
                        viewAnimationCallback);

        }
    }

    /**
     * Stores the given list, context and listener. The context is later used for Glide and for
     * drawable lookups while binding.
     */
    public ContactosSeleccionadosAdapter(List<Object> items, Context context,
            SelectionListener listener) {

        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reads the shared list's current size on every call.
     */
    @Override public final int getItemCount() {

        return this.items.size();
    }

    /**
     * Meant for use after the entry at pos has left items. The removal notice animates that row
     * out, and the range change rebinds the rows from pos onward so that position-dependent
     * binding, such as the last-row animation, is worked out again. For example, removing index 1
     * of 4 rebinds from index 1.
     */
    public final void onItemRemoved(int pos) {
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, items.size());
    }

    /**
     * Every row uses the same layout and viewType is ignored, since both entry kinds share it.
     */
    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_contacto_seleccionado, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The fields are filled by ButterKnife.bind, so each id must exist in
     * item_contacto_seleccionado.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_contacto) public ViewGroup contactoLayout;
        @BindView(R.id.iv_contacto) public ImageView contactoImageView;
        @BindView(R.id.tv_letra_contacto) public TextView letraContactoTextView;
        @BindView(R.id.layout_telefono_contacto) public LinearLayout telefonoContactoLayout;
        @BindView(R.id.tv_contacto_telefono) public TextView telefonoContactoTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields from itemView. onBindViewHolder reads them, so this
            // must run before any bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
