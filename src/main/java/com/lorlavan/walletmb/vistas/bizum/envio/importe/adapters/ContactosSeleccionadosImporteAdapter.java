/*
 * Shows the recipients picked for a transfer as a RecyclerView list, where each entry is either a
 * ContactoAgenda or a TelefonoContacto held in one untyped list. onCreateViewHolder inflates the
 * row layout, and ViewHolder binds its views through ButterKnife. onBindViewHolder then picks a
 * row style per entry type: a phone-only row, or a contact row with a picture or initials, a phone
 * number and an optional delete icon. bindCount and lastBindCount are shared between getItemCount
 * and onBindViewHolder, and decide whether the last row is animated in after the list has grown.
 */
package com.lorlavan.walletmb.vistas.bizum.envio.importe.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoContacto;
import com.rsi.ruralviawallet2.R;

import java.util.List;

import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;
import app.hce.SelectionListener;

public final class ContactosSeleccionadosImporteAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten with the list size on every getItemCount call and then incremented per bind; see
     * the animation check in onBindViewHolder.
     */
    int bindCount = 0;
    /**
     * List size seen at the end of the previous bind; it starts at 0, so the first bind of a last
     * row always animates.
     */
    int lastBindCount = 0;
    /**
     * Mixed list; an entry of any other type matches neither branch in onBindViewHolder, so its
     * row keeps whatever it showed when last bound.
     */
    private List<Object> items;
    private Context context;
    private SelectionListener callback;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_contacto)
        public RelativeLayout contactoLayout;
        @BindView(R.id.iv_contacto)
        public ImageView contactoImageView;
        @BindView(R.id.tv_letra_contacto)
        public TextView letraContactoTextView;
        @BindView(R.id.layout_telefono_contacto)
        public LinearLayout telefonoContactoLayout;
        @BindView(R.id.tv_contacto_telefono)
        public TextView telefonoContactoTextView;
        @BindView(R.id.iv_contacto_telefono_eliminar)
        public ImageView iv_contacto_telefono_eliminar;

        @BindView(R.id.tv_nombre_contacto)
        public TextView tv_nombre_contacto;
        @BindView(R.id.tv_telefono_contacto)
        public TextView tv_telefono_contacto;
        @BindView(R.id.boton_eliminar_contacto)
        public ImageView boton_eliminar_contacto;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes to it show
     * here once the adapter is notified.
     */
    public ContactosSeleccionadosImporteAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
        callback = null;
    }

    @Override
    public final int getItemCount() {
        // Side effect: resets bindCount to the current size, which onBindViewHolder relies on when
        // it calls this method.
        bindCount = items.size();
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the
        // parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacto_seleccionado_importe, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        RelativeLayout contactoLayout = holder.contactoLayout;
        ImageView contactoImageView = holder.contactoImageView;
        TextView letraContactoTextView = holder.letraContactoTextView;
        TextView telefonoContactoTextView = holder.telefonoContactoTextView;
        LinearLayout telefonoContactoLayout = holder.telefonoContactoLayout;
        ImageView iv_contacto_telefono_eliminar = holder.iv_contacto_telefono_eliminar;

        TextView tv_nombre_contacto = holder.tv_nombre_contacto;
        TextView tv_telefono_contacto = holder.tv_telefono_contacto;
        ImageView boton_eliminar_contacto = holder.boton_eliminar_contacto;

        // Rows are recycled, so each branch sets every visibility it uses explicitly instead of
        // relying on the layout defaults.
        if (items.get(position) instanceof ContactoAgenda) {
            ContactoAgenda contactoSeleccionado = (ContactoAgenda) items.get(position);

            // An id of -1 marks an entry that has no agenda contact; only its first phone number
            // is shown.
            if (contactoSeleccionado.getIdContacto() == -1) {
                //Solo telefono
                telefonoContactoLayout.setVisibility(View.VISIBLE);
                contactoLayout.setVisibility(View.GONE);
                iv_contacto_telefono_eliminar.setVisibility(View.GONE);
                telefonoContactoTextView.setText(((TelefonoContacto) contactoSeleccionado.getTelefonosContacto().get(0)).getNumero());
            } else {
                //Contacto
                contactoLayout.setVisibility(View.VISIBLE);
                telefonoContactoLayout.setVisibility(View.GONE);

                // A stored image URI is loaded with Glide and replaces the initials. Otherwise the
                // background drawable reflects whether Bizum is active, and the initials are drawn
                // over it.
                if (contactoSeleccionado.getImagen() != null) {
                    Glide.with(context).load(Uri.parse(contactoSeleccionado.getImagen())).into(contactoImageView);
                    letraContactoTextView.setVisibility(View.GONE);
                } else {
                    if (contactoSeleccionado.isBizumActivo()) {
                        contactoImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_imagen_contacto_registrado));
                    } else {
                        contactoImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_imagen_contacto_no_registrado));
                    }

                    // Initials take the first two characters when the name is longer than one
                    // character, e.g. "marta" gives "MA" and "j" gives "J".
                    if (contactoSeleccionado.getNombre().length() > 1) {
                        letraContactoTextView.setText(contactoSeleccionado.getNombre().substring(0, 2).toUpperCase());
                    } else {
                        letraContactoTextView.setText(contactoSeleccionado.getNombre().substring(0, 1).toUpperCase());
                    }
                }

                // Sets the final initials visibility for both the image and no-image cases,
                // matching the GONE already set above when an image exists.
                letraContactoTextView.setVisibility(contactoSeleccionado.getImagen() != null ? View.GONE : View.VISIBLE);
                tv_telefono_contacto.setText(((TelefonoContacto) contactoSeleccionado.getTelefonosContacto().get(0)).getNumero());
                tv_nombre_contacto.setText(contactoSeleccionado.getNombre());
            }

            // For this entry type the delete icon shows in both row styles, and only when the
            // contact has Bizum active.
            if (contactoSeleccionado.isBizumActivo()) {
                boton_eliminar_contacto.setVisibility(View.VISIBLE);
            } else {
                boton_eliminar_contacto.setVisibility(View.GONE);
            }
        } else if (items.get(position) instanceof TelefonoContacto) {
            // Hidden first so that it stays hidden when the agenda entry has an image; only the
            // no-image path below may show it.
            boton_eliminar_contacto.setVisibility(View.GONE);

            TelefonoContacto contactoSeleccionado = (TelefonoContacto) items.get(position);

            contactoLayout.setVisibility(View.VISIBLE);
            telefonoContactoLayout.setVisibility(View.GONE);

            // Picture and name come from the agenda entry that owns this phone, while the number
            // comes from the phone entry itself.
            if (contactoSeleccionado.getContactoAgenda().getImagen() != null) {
                Glide.with(context).load(Uri.parse(contactoSeleccionado.getContactoAgenda().getImagen())).into(contactoImageView);
                letraContactoTextView.setVisibility(View.GONE);
            } else {
                if (contactoSeleccionado.isBizumActivo()) {
                    contactoImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_imagen_contacto_registrado));
                } else {
                    contactoImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_imagen_contacto_no_registrado));
                }

                if (contactoSeleccionado.getContactoAgenda().getNombre().length() > 1) {
                    letraContactoTextView.setText(contactoSeleccionado.getContactoAgenda().getNombre().substring(0, 2).toUpperCase());
                } else {
                    letraContactoTextView.setText(contactoSeleccionado.getContactoAgenda().getNombre().substring(0, 1).toUpperCase());
                }
                letraContactoTextView.setVisibility(View.VISIBLE);

                if (contactoSeleccionado.isBizumActivo()) {
                    boton_eliminar_contacto.setVisibility(View.VISIBLE);
                } else {
                    boton_eliminar_contacto.setVisibility(View.GONE);
                }
            }
            tv_telefono_contacto.setText(contactoSeleccionado.getNumero());
            tv_nombre_contacto.setText(contactoSeleccionado.getContactoAgenda().getNombre());
        }

        bindCount++;
        View itemView = holder.itemView;

        // Calling getItemCount here resets bindCount to items.size(), so the increment above is
        // overwritten and the check becomes whether the size grew since the last bind. Example:
        // after binds with 2 items lastBindCount is 2; adding a third and binding position 2 gives
        // 3 > 2 and the row animates, while a later rebind gives 3 > 3 and does not.
        if (position == getItemCount() - 1) { // Last element
            if (bindCount > lastBindCount) {
                // The row starts collapsed and transparent, and the three animators, played
                // together, bring it back to full size and opacity.
                itemView.setScaleX(0);
                itemView.setScaleY(0);
                itemView.setAlpha(0);

                ObjectAnimator scaleX = ObjectAnimator.ofFloat(itemView, "scaleX", 1);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(itemView, "scaleY", 1);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(itemView, "alpha", 1);
                scaleX.setDuration(300);
                scaleY.setDuration(300);

                AnimatorSet scaleLastReplacement = new AnimatorSet();

                scaleLastReplacement.play(scaleX).with(scaleY).with(alpha);
                scaleLastReplacement.start();
            }
        }

        // Always items.size() at this point, because getItemCount ran in the check above.
        lastBindCount = bindCount;

        new StringBuilder("PPPPPPPPPPPPPPPPPPPPPPPPPPPPPPP ").append(bindCount).append(" - ").append(items.size());
    }
}
