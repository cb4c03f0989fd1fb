/*
 * Supplies ViewPager pages, one per entry in the public tarjetas list, each inflated fresh in
 * instantiateItem and removed in destroyItem. A page shows a spinner while Picasso loads the
 * card's image URL and then shows the image. If the card has no URL or the load fails, it uses a
 * Mastercard or Visa drawable chosen by the card's first digit. Cards whose estado is not "0" are
 * drawn at half opacity. When always-on mode is enabled, a successful image load on page 0 that
 * matches the active card reports position 0 to the listener.
 */
package com.lorlavan.walletmb.vistas.hce.carruselhce.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.hce.AppSettings;
import app.hce.AppPreferences;
import app.hce.AppConstants;
import app.hce.ImageLoaderFactory;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import androidx.viewpager.widget.PagerAdapter;

public final class ViewpagerTarjetasHCEAdapter extends PagerAdapter {

    /**
     * Only called from the image-load success callback, and only for position 0.
     */
    public interface OnCardSelectedListener {
        public void onCardSelected(int position);
    }

    private Context context;
    /**
     * Callers fill this list directly; getCount returns its size and instantiateItem indexes it by
     * position.
     */
    public List<TarjetaDatosHce> tarjetas = new ArrayList<>();
    /**
     * Becomes true the first time a page takes the animated layout and is never reset, so every
     * later page runs the rotation even if it took the plain layout.
     */
    private Boolean animated = false;
    OnCardSelectedListener listener;

    public ViewpagerTarjetasHCEAdapter(Context context, OnCardSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {

        final View view;
        final ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);

        // The animated layout needs API 21 or later and the carouselAnimation keyword to be on.
        if (Build.VERSION.SDK_INT >= 21 && AppSettings.keywordDefaults.get(AppConstants.carouselAnimation)) {
            animated = true;
            view = inflater.inflate(R.layout.item_carrusel_tarjeta_hce_anim, container, false);
            holder = new ViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_carrusel_tarjeta_hce, container, false);
            holder = new ViewHolder(view);
        }

        // An empty image string skips the network load and goes straight to the drawable fallback
        // below.
        if (!tarjetas.get(position).getImagen().isEmpty()) {
            Picasso requestCreator = ImageLoaderFactory.getPicasso(context);
            // INVISIBLE keeps the image's layout space while the spinner shows; both callbacks
            // swap the two visibilities back.
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.imageTarjeta.setVisibility(View.INVISIBLE);
            // fit() scales the image to the ImageView's bounds, so the load waits until the view
            // has been measured.
            requestCreator.load(tarjetas.get(position).getImagen()).fit().into((holder.imageTarjeta), new Callback() {
                @Override
                public final void onSuccess() {
                    // For example, if position 0 holds the active card's number (the comparison
                    // ignores case), the listener receives 0. The same card at position 1 never
                    // triggers it.
                    if (AppSettings.alwaysOnEnabled) {
                        if (AppPreferences.getInstance().activeCard != null && AppPreferences.getInstance().activeCard.getTarjeta() != null) {
                            if (position == 0 && tarjetas.get(position).getTarjeta().equalsIgnoreCase(AppPreferences.getInstance().activeCard.getTarjeta())) {
                                listener.onCardSelected(position);
                            }
                        }
                    }
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.imageTarjeta.setVisibility(View.VISIBLE);
                }

                @Override
                public final void onError() {
                    // The fallback artwork is picked by whether getTarjeta starts with 5.
                    // Any other value gets the visa drawable.
                    if (tarjetas.get(position).getTarjeta() != null && tarjetas.get(position).getTarjeta().startsWith("5")) {
                        holder.imageTarjeta.setImageResource(R.drawable.tarjeta_carrusel_mastercard);
                    } else {
                        holder.imageTarjeta.setImageResource(R.drawable.tarjeta_carrusel_visa);
                    }
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.imageTarjeta.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // This path changes no visibilities, so the spinner and image keep the states set in
            // the inflated layout.
            if (tarjetas.get(position).getTarjeta() != null && tarjetas.get(position).getTarjeta().startsWith("5")) {
                holder.imageTarjeta.setImageResource(R.drawable.tarjeta_carrusel_mastercard);
            } else {
                holder.imageTarjeta.setImageResource(R.drawable.tarjeta_carrusel_visa);
            }
        }

        // For example, estado "1" or any value other than "0" gives alpha 0.5.
        if (tarjetas.get(position).getEstado().equals("0")) {
            view.setAlpha(1f);
        } else {
            view.setAlpha(0.5f);
        }

        if (animated) {
            // The rotation starts after a 200 ms offset and slows toward its end.
            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.viewpager_rotation);
            animation.setStartOffset(200);
            animation.setInterpolator(new DecelerateInterpolator());
            view.startAnimation(animation);
        }
        // The same view must be added and returned: isViewFromObject compares it by identity, and
        // destroyItem casts the key back to View to remove it.
        container.addView(view);
        return view;
    }

    @Override
    public final int getCount() {
        // A null or empty list both give 0 pages.
        if (tarjetas != null &&tarjetas.size()>0){
            return tarjetas.size();
        }
        return 0;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    /**
     * Not stored on the page; each page makes one only to bind its two views and reach them from
     * the load callbacks.
     */
    static class ViewHolder {
        @BindView(R.id.progessBar)
        ProgressBar progressBar;
        @BindView(R.id.icono_tarjeta)
        ImageView imageTarjeta;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
