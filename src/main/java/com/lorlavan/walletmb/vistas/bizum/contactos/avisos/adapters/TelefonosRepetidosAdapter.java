/*
 * Shows each phone number string in the given list as one RecyclerView row. It keeps the passed
 * list itself rather than a copy.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.avisos.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rsi.ruralviawallet2.R;

import java.util.List;

public final class TelefonosRepetidosAdapter extends RecyclerView.Adapter {

    private List<String> telefonos;

    public TelefonosRepetidosAdapter(List<String> telefonos) {
        this.telefonos = telefonos;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int tipoVista) {
        // Passing the parent gives the row its layout params without attaching it, because
        // RecyclerView attaches rows itself.
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_telefono_repetido, viewGroup, false);
        return new TelefonosRepetidosViewHolder(item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int posicion) {
        // The cast holds because onCreateViewHolder returns this holder type for every view type.
        TelefonosRepetidosViewHolder holder = (TelefonosRepetidosViewHolder) viewHolder;

        String telefono = telefonos.get(posicion);

        holder.tv_telefono.setText(telefono);
    }

    @Override
    public final int getItemCount() {
        return telefonos.size();
    }

    public class TelefonosRepetidosViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_telefono)
        public TextView tv_telefono;

        public TelefonosRepetidosViewHolder(View itemView) {
            super(itemView);

            // Binds tv_telefono from the row view, so the row layout must contain that id.
            ButterKnife.bind(this, itemView);
        }

    }
}
