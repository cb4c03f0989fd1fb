/*
 * Shows a list of cards as rows, each with an image, number, alias and a settings button whose
 * label and background follow the card's oob flag. RecyclerView calls onCreateViewHolder to
 * inflate a row and bind its views through ButterKnife, then onBindViewHolder to fill that row
 * from the CardData at its position. The context that onCreateViewHolder stores is shared with
 * onBindViewHolder for Glide and the progress drawable, so binding needs at least one row to have
 * been created first. A tap on a row's button passes that row's CardData to the DeviceCallback
 * given at construction.
 */
package com.lorlavan.walletmb.vistas.ajustes.oob.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import java.util.List;

import app.hce.CardData;
import app.hce.DeviceCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ListaTarjetasOobAdapter extends RecyclerView.Adapter<ListaTarjetasOobAdapter.TarjetaViewHolder> {
    /**
     * Overwritten from the parent in every onCreateViewHolder; null until the first row is
     * created.
     */
    private Context context;
    private DeviceCallback listener;
    /**
     * The caller's list is stored as given and read on every bind and size query.
     */
    private List<CardData> tarjetas;

    public ListaTarjetasOobAdapter(List<CardData> tarjetas, DeviceCallback listener) {
        this.tarjetas = tarjetas;
        this.listener = listener;
    }


    /**
     * Forwards the tapped row's card to the listener given to the constructor.
     */
    private void onAjustesClicked(CardData device, View v) {
        listener.onDeviceSelected(device);
    }

    @Override
    public final ListaTarjetasOobAdapter.TarjetaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context =  parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tarjeta_ajustes_oob, parent, false);
        TarjetaViewHolder cvh = new TarjetaViewHolder(inflate);

        this.context = context;
        return cvh;
    }

    @Override
    public final void onBindViewHolder(TarjetaViewHolder holder, int position) {
        // card and each later this.tarjetas.get(position) refer to the same element.
        CardData card = this.tarjetas.get(position);

        ImageView iv_tarjeta = holder.iv_tarjeta;
        TextView tv_alias_tarjeta = holder.tv_alias_tarjeta;
        TextView tv_numero_tarjeta = holder.tv_numero_tarjeta;
        Button bt_ajustes_tarjeta_oob = holder.bt_ajustes_tarjeta_oob;

        String image = this.tarjetas.get(position).image;
        // A non-empty image URL is loaded remotely; a null or empty one goes straight to the local
        // drawable.
        if (image != null && !image.isEmpty()) {
            // Spinner placeholder with a 5 px stroke and a 30 px radius, started so it animates
            // while Glide loads.
            CircularProgressDrawable transformation = new CircularProgressDrawable(context);
            transformation.setStrokeWidth(5.0f);
            transformation.setCenterRadius(30f);
            transformation.start();

            RequestOptions imageOptions = new RequestOptions().placeholder(transformation);

            // Imagen por defecto según la marca: Mastercard si el número empieza por 5, Visa en otro caso
            if (this.tarjetas.get(position).number.startsWith("5")) {
                imageOptions.error(R.drawable.tarjeta_carrusel_mastercard);
            } else {
                imageOptions.error(R.drawable.tarjeta_carrusel_visa);
            }
            // The spinner shows while the remote image loads, the brand drawable if it fails.
            Glide.with(context).load(image).apply(imageOptions).into(iv_tarjeta);
        } else {
            // Same first-digit rule as the error drawable: a number such as "5123…" gets the
            // mastercard drawable, and "4123…" gets the visa one.
            if (this.tarjetas.get(position).number.startsWith("5")) {
                iv_tarjeta.setImageResource(R.drawable.tarjeta_carrusel_mastercard);
            } else {
                iv_tarjeta.setImageResource(R.drawable.tarjeta_carrusel_visa);
            }
        }

        tv_numero_tarjeta.setText(card.number);

        // oob picks both the button text and its background, read from the resources of App's
        // current activity rather than the row's context.
        if (this.tarjetas.get(position).oob) {
            bt_ajustes_tarjeta_oob.setText(App.getInstance2().currentActivity.getResources().getText(R.string.ajustes_oob_tarjeta_activa));
            bt_ajustes_tarjeta_oob.setBackground(App.getInstance2().currentActivity.getResources().getDrawable(R.drawable.button_ajustes_item_tarjeta_oob_active));
        } else {
            bt_ajustes_tarjeta_oob.setText(App.getInstance2().currentActivity.getResources().getText(R.string.ajustes_oob_tarjeta_inactiva));
            bt_ajustes_tarjeta_oob.setBackground(App.getInstance2().currentActivity.getResources().getDrawable(R.drawable.button_ajustes_item_tarjeta_oob_inactive));
        }

        // A null alias is set to empty text so a recycled row doesn't keep the previous card's
        // alias.
        if (card.alias != null) {
            tv_alias_tarjeta.setText(card.alias);
        } else {
            tv_alias_tarjeta.setText("");
        }

        // The listener is replaced on every bind, so a recycled button reports the card now shown
        // in it.
        bt_ajustes_tarjeta_oob.setOnClickListener(v -> onAjustesClicked(card, v));
    }

    @Override
    public final int getItemCount() {
        return this.tarjetas.size();
    }

    public class TarjetaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ly_item_ajustes_tarjeta_oob)
        ViewGroup ly_item_ajustes_tarjeta_oob;
        @BindView(R.id.iv_tarjeta)
        ImageView iv_tarjeta;
        @BindView(R.id.tv_alias_tarjeta)
        TextView tv_alias_tarjeta;
        @BindView(R.id.tv_numero_tarjeta)
        TextView tv_numero_tarjeta;
        @BindView(R.id.bt_ajustes_tarjeta_oob)
        Button bt_ajustes_tarjeta_oob;

        public TarjetaViewHolder(ViewGroup view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
