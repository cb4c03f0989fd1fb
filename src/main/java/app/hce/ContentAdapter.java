/*
 * Shows a list of ImageMessage items in a RecyclerView, one inflated row per item with an image
 * and a text. Glide loads a row's image from a data URI built from the item's format and base64
 * image string. The row's text is base64-decoded as UTF-8. Either view is hidden when its data is
 * missing.
 */
package app.hce;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsi.ruralviawallet2.R;

import java.nio.charset.StandardCharsets;
import java.util.List;
import com.bumptech.glide.Glide;

public final class ContentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ImageMessage> items;
    public ContentAdapter(Context context, List<ImageMessage> contents) {
        this.items = null;
        this.items = contents;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Unlike onBindViewHolder, this does not check for null, so a null list throws
        // NullPointerException here.
        return this.items.size();
    }

    @Override
    public final long getItemId(int arg2) {
        // The position doubles as the item id.
        return arg2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ContentViewHolder holder = (ContentViewHolder) vh;
        if(this.items != null) {
         if (!this.items.isEmpty()) {
           // Rows are bound only for a non-null, non-empty list.
           ImageMessage item = this.items.get(position);
           if (item.getImagen() != null) {
              holder.image.setVisibility(View.VISIBLE);
            // Example: format "PNG" and data "abc" give data:image/png;base64,abc.
            // getFormatoImagen must be non-null whenever an image is present, or toLowerCase
            // throws.
            String url = "data:image/" + item.getFormatoImagen().toLowerCase() + ";base64," + item.getImagen();
               Glide.with(this.context).load(url).into(holder.image);
           }
           else {
               // Rows are recycled, so clearing Glide's pending load keeps a reused row from
               // showing the previous item's image.
               Glide.with(this.context).clear(holder.image);
               holder.image.setVisibility(View.GONE);
           }
           if(item.getTexto() != null && !item.getTexto().isEmpty()) {
               // Base64.decode throws IllegalArgumentException on invalid base64 input.
               byte[] textdecode = Base64.decode(item.getTexto(), Base64.DEFAULT);
               String textEntrada = new String(textdecode, StandardCharsets.UTF_8);
               holder.description.setVisibility(View.VISIBLE);
               holder.description.setText(textEntrada);
           }
           else {
            holder.description.setVisibility(View.GONE);
           }
         }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_contenido_fototexto, viewGroup, false);
        ContentViewHolder vh = new ContentViewHolder(v);
        return vh;
    }

    /**
     * Caches a row's text and image views so that binding does not look them up again.
     */
    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView description;
        ImageView image;
        public ContentViewHolder(View v) {
            super(v);
            this.description = (TextView) v.findViewById(R.id.tv_texto_fototexto);
            this.image = (ImageView) v.findViewById(R.id.img_fototexto);
        }
    }
}
