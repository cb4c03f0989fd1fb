/*
 * Turns a list of HCE cards into rows that show each card's alias, number and image. The image is
 * fetched through the Picasso instance from ImageLoaderFactory. An empty image string or a failed
 * load falls back to a local Mastercard or Visa drawable through loadFallbackImage. Tapping a row
 * records the card in selectedTarjeta, rebinds every row and then hands the card to the
 * HceCardListener.
 */
package com.lorlavan.walletmb.vistas.ajustes.tarjetas.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.ArrayList;
import java.util.Objects;

import app.hce.HceCardListener;
import com.squareup.picasso.Callback;
import app.hce.ImageLoaderFactory;

public final class ListaTarjetasAjustesAdapter extends RecyclerView.Adapter {

    /**
     * Must not be null, since getItemCount and onBindViewHolder read it directly; it is the
     * caller's list, shared by reference.
     */
    private ArrayList<TarjetaDatosHce> tarjetas;
    HceCardListener listener;
    TarjetaDatosHce selectedTarjeta;

    public ListaTarjetasAjustesAdapter(ArrayList<TarjetaDatosHce> tarjetas, HceCardListener listener) {
        this.tarjetas = tarjetas;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tarjeta_ajustes, parent, false);
        return new CuentaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            final CuentaViewHolder cuentaHolder = (CuentaViewHolder) holder;
            final TarjetaDatosHce tarjeta = tarjetas.get(i);
            cuentaHolder.aliasTextView.setText(tarjeta.getAlias());
            cuentaHolder.numeroTextView.setText(tarjeta.getTarjeta());
            // getImagen must return a non-null string here, and an empty one skips the network
            // load entirely.
            if (!tarjetas.get(i).getImagen().isEmpty()) {
                ImageLoaderFactory.getPicasso(App.getInstance2().getApplicationContext()).load(tarjetas.get(i).getImagen()).into(
                        cuentaHolder.tarjetaImageView,
                        new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // On failure the callback uses the position i captured at bind
                                // time to pick the fallback drawable.
                                loadFallbackImage(cuentaHolder.tarjetaImageView, i);
                            }
                        }
                );

            } else {
                loadFallbackImage(cuentaHolder.tarjetaImageView, i);
            }

            cuentaHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedTarjeta = tarjeta;
                // Rebinds every row, which also resets each row's click listener, before the
                // listener is told which card was tapped.
                notifyDataSetChanged();
                listener.onTarjetaClicked(selectedTarjeta);
            }
        });



    }

    // Local card image used when there is no remote image or it fails to load
    void loadFallbackImage(ImageView tarjetaImageView, int i)
    {
        // A card value starting with 5 picks the Mastercard drawable. Any other value,
        // including null, gets the Visa one.
        if (tarjetas.get(i).getTarjeta() != null && tarjetas.get(i).getTarjeta().startsWith("5")) {
            tarjetaImageView.setImageResource(R.drawable.tarjeta_carrusel_mastercard);
        } else {
            tarjetaImageView.setImageResource(R.drawable.tarjeta_carrusel_visa);
        }
    }

    @Override
    public int getItemCount() {
        return tarjetas.size();
    }

    public class CuentaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_alias_tarjeta)
        TextView aliasTextView;

        @BindView(R.id.tv_numero_tarjeta)
        TextView numeroTextView;

        @BindView(R.id.iv_tarjeta)
        ImageView tarjetaImageView;

        /**
         * Private, so rows are made only through onCreateViewHolder, and bind fills the three
         * annotated fields from v.
         */
        private CuentaViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
