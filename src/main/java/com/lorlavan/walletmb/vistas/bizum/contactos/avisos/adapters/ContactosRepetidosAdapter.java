/*
 * Shows the name of each contact in the given list as one RecyclerView row. It keeps the passed
 * list itself, so the row count and contents follow that list.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.avisos.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.rsi.ruralviawallet2.R;

import java.util.List;

public final class ContactosRepetidosAdapter extends RecyclerView.Adapter {

    private List<ContactoAgenda> contactos;

    public ContactosRepetidosAdapter(List<ContactoAgenda> contactos) {
        this.contactos = contactos;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int tipoVista) {
        // Passing the parent gives the row its layout params without attaching it, because
        // RecyclerView attaches rows itself.
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contacto_repetido, viewGroup, false);
        return new ContactosRepetidosViewHolder(item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int posicion) {
        // The cast holds because onCreateViewHolder returns this holder type for every view type.
        ContactosRepetidosViewHolder holder = (ContactosRepetidosViewHolder) viewHolder;

        ContactoAgenda contacto = contactos.get(posicion);

        holder.tv_nombre.setText(contacto.getNombre());
    }

    @Override
    public final int getItemCount() {
        return contactos.size();
    }

    public class ContactosRepetidosViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_nombre)
        public TextView tv_nombre;

        public ContactosRepetidosViewHolder(View itemView) {
            super(itemView);

            // Binds tv_nombre from the row view, so the row layout must contain that id.
            ButterKnife.bind(this, itemView);
        }

    }
}
