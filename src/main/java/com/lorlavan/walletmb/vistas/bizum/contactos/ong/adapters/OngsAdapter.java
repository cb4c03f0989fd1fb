/*
 * Shows a list of OngData items in a RecyclerView, one item_ong row per entry, with each row's
 * alias and name filled in and a tap on a row passed to the listener with that row's item.
 * onCreateViewHolder builds the holder, whose constructor binds its text views through Butter
 * Knife. onBindViewHolder then fills those views by position from the list given to the
 * constructor.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.ong.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rsi.ruralviawallet2.R;

import java.util.List;

import app.hce.OngData;
import app.hce.OngSelectionListener;

public final class OngsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    OngSelectionListener listener;
    private List<OngData> ongs;

    public OngsAdapter(List<OngData> lista, OngSelectionListener listener) {
        this.ongs = lista;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout's parameters apply.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ong, viewGroup, false);
        return new OngViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        final OngViewHolder ongViewHolder = (OngViewHolder) holder;

        final OngData ongData = ongs.get(position);
        ongViewHolder.tv_alias_organizacion.setText(ongData.alias);
        ongViewHolder.tv_nombre_organizacion.setText(ongData.name);

        // A new listener is set on every bind and replaces the one left by the row's previous
        // item, so a recycled row reports its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                listener.onOngSelected(ongData);

            }
        });

    }

    @Override
    public final int getItemCount() {

        return this.ongs.size();

    }

    public class OngViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_alias_organizacion)
        public TextView tv_alias_organizacion;
        @BindView(R.id.tv_nombre_organizacion)
        public TextView tv_nombre_organizacion;

        public OngViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
