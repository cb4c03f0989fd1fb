/*
 * Shows the cards passed in as a list, one row each, with alias, number, a Picasso-loaded image
 * and a mark on the selected card. The selected id starts from AppPreferences.selectedCardId.
 * Tapping a row stores that card's id both in this adapter and in the preferences, then redraws
 * every row so that only the tapped card keeps its mark. The activity that owns the list reads the
 * same preference value to accept or undo the choice.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos.filtrado.tarjetas.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.ArrayList;

import app.hce.AppPreferences;
import com.squareup.picasso.Callback;
import app.hce.ImageLoaderFactory;

public final class TarjetasFiltradoAdapter extends RecyclerView.Adapter {

    private ArrayList<TarjetaDatosHce> tarjetas;
    /**
     * This is the id that gets the mark, and row clicks update it.
     */
    int idTarjetaSeleccionada;
    private Context contexto;//Necesario para la carga de imágenes

    public TarjetasFiltradoAdapter(ArrayList<TarjetaDatosHce> tarjetas, Context contexto) {
        this.tarjetas = tarjetas;
        this.contexto = contexto;
        idTarjetaSeleccionada = AppPreferences.getInstance().selectedCardId;
    }

    public int getItemCount() {
        return this.tarjetas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tarjeta_filtrado, parent, false);

        TarjetaViewHolder holder = new TarjetaViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final TarjetaDatosHce tarjetaHce = tarjetas.get(position); //Obtenemos la tarjeta en la posición actual
        ImageView ivTarjetaFavorita = ((TarjetaViewHolder) holder).tarjetaFavoritaImageView;
        ImageView ivIcononTarjeta = ((TarjetaViewHolder) holder).iv_icono_tarjeta;
        TextView tvAliasTarjeta = ((TarjetaViewHolder) holder).tv_alias_tarjeta;
        TextView tvNumeroTarjeta = ((TarjetaViewHolder) holder).tv_numero_tarjeta;

        //Establecemos el alias y el número de tarjeta en los Textviews si la información no es null
        if (tarjetaHce.getAlias() != null)
            tvAliasTarjeta.setText(tarjetaHce.getAlias());
        else
            tvAliasTarjeta.setText("");
        // A null value becomes empty text, so a recycled row does not keep the previous card's
        // alias or number.
        if (tarjetaHce.getTarjeta() != null)
            tvNumeroTarjeta.setText(tarjetaHce.getTarjeta());
        else
            tvNumeroTarjeta.setText("");

        // For example, if the selected id is 5, only the card whose getIdTarjeta is 5 shows the
        // mark. INVISIBLE keeps the icon's space, so the row layout does not shift.
        if (tarjetaHce.getIdTarjeta() == idTarjetaSeleccionada) {
            ivTarjetaFavorita.setVisibility(View.VISIBLE);
        } else {
            ivTarjetaFavorita.setVisibility(View.INVISIBLE);
        }
        //Establecer imágenes
        if (ivIcononTarjeta.getVisibility() != View.GONE) {
            // Picasso shows tarjeta_carrusel while the image loads and again if it fails. Both
            // callbacks are empty, and the load is skipped when the icon is GONE.
            ImageLoaderFactory.getPicasso(this.contexto)
                    .load(tarjetaHce.getImagen())
                    .placeholder(R.drawable.tarjeta_carrusel)
                    .error(R.drawable.tarjeta_carrusel)
                    .into(ivIcononTarjeta, new Callback() {

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                        }
                    });
        }
        // Each bind replaces the row's listener, so a recycled row always reports the card it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                idTarjetaSeleccionada = tarjetaHce.getIdTarjeta();
                // Rebinding every row hides the mark on the old card and shows it on the new one.
                notifyDataSetChanged();
                // The choice is written at once. The activity restores its saved id on back, and
                // on accept it compares against that id.
                AppPreferences.getInstance().selectedCardId = idTarjetaSeleccionada;
            }
        });
    }

    public class TarjetaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tarjeta_favorita)
        ImageView tarjetaFavoritaImageView;
        @BindView(R.id.iv_icono_tarjeta)
        ImageView iv_icono_tarjeta;
        @BindView(R.id.tv_alias_tarjeta)
        TextView tv_alias_tarjeta;
        @BindView(R.id.tv_numero_tarjeta)
        TextView tv_numero_tarjeta;

        TarjetaViewHolder(View itemView) {
            super(itemView);

            // Fills the four annotated fields through
            // TarjetasFiltradoAdapter$TarjetaViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
