package com.lorlavan.walletmb.vistas.comunes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.utilidades.vistas.ImagenCircular;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.AppSettings;
import androidx.core.content.ContextCompat;

/**
 * Clase que define el adaptador de la lista de la pantalla de confirmación.
 */
public final class ListaConfirmacionAdapter extends RecyclerView.Adapter {

    /**
     * Each entry is a display string, optionally "name - id"; the text before the first " - " is
     * used as the name.
     */
    private ArrayList<String> contacts;
    private Context context;
    private boolean unregistered = false;
    private boolean notAvailable = false;
    private boolean hideDetails = false;

    // Constructor de la clase ListaConfirmacionAdapter que toma una lista de contactos, un contexto y las opciones de visualización.
    public ListaConfirmacionAdapter(ArrayList<String> contacts, Context context, boolean unregistered, boolean hideTheInfo, boolean hideAvatar) {
        // Asigna la lista de contactos, el contexto y las opciones a las variables de la clase
        this.contacts = contacts;
        this.context = context;
        this.unregistered = unregistered;
        this.notAvailable = hideTheInfo;
        this.hideDetails = hideAvatar;
    }

    // Crea y devuelve una nueva vista de item que muestra un contacto
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Infla la vista del item con el layout correspondiente y crea una nueva instancia de ListaConfirmacionViewHolder
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirmacion_contacto, parent, false);
        return new ListaConfirmacionViewHolder(itemView);
    }

    /**
     * Asigna los datos del contacto a las vistas correspondientes.
     *
     * @param viewHolder El holder del item
     * @param position   La posición del item en la lista
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Safe only because onCreateViewHolder always creates a ListaConfirmacionViewHolder.
        ListaConfirmacionViewHolder listaConfirmacionViewHolder = (ListaConfirmacionViewHolder) viewHolder;

        String nombre;
        String pushUserId = contacts.get(position);

        TextView telefonoTextView = listaConfirmacionViewHolder.telefonoTextView;
        ImagenCircular iv_contacto = listaConfirmacionViewHolder.iv_contacto;
        ImageView iv_icono_bizum = listaConfirmacionViewHolder.iv_icono_bizum;
        RelativeLayout rl_letra_contacto = listaConfirmacionViewHolder.rl_letra_contacto;
        TextView tv_letra_contacto = listaConfirmacionViewHolder.tv_letra_contacto;

        //Se comprueba si viene el nombre en el pushuserId
        if (pushUserId.split(" - ")[0] != null && !pushUserId.split(" - ")[0].isEmpty()) {
            nombre = pushUserId.split(" - ")[0];
        } else {
            nombre = "";
        }

        //Si el flavor no es final, se muestra el identificador completo
        if (!AppSettings.flagFinal) {
            telefonoTextView.setText(pushUserId);
            return;
        }

        if (nombre != null && !nombre.isEmpty()) { //Si viene nombre, se muestra el nombre
            telefonoTextView.setText(nombre);
        } else {
            telefonoTextView.setText(pushUserId);
        }

        // notAvailable takes precedence over unregistered and hideDetails and shows the same
        // placeholder as an unregistered contact.
        if (!notAvailable) {
            if (unregistered) {
                iv_contacto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_imagen_contacto_no_registrado_icono));
                iv_icono_bizum.setVisibility(View.GONE);
                rl_letra_contacto.setVisibility(View.GONE);
                tv_letra_contacto.setVisibility(View.GONE);
            } else {
                iv_contacto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_imagen_contacto));
                iv_icono_bizum.setVisibility(View.VISIBLE);
                rl_letra_contacto.setVisibility(View.VISIBLE);
                tv_letra_contacto.setVisibility(View.VISIBLE);
                // Initials use up to two characters: "ab" shows "AB", "a" shows "A", and an empty
                // name shows a blank badge. The isEmpty check keeps substring off an empty string.
                if (nombre != null && !nombre.isEmpty() && nombre.length() > 1) {
                    tv_letra_contacto.setText(nombre.substring(0, 2).toUpperCase());
                } else if (!nombre.isEmpty()) {
                    tv_letra_contacto.setText(nombre.substring(0, 1).toUpperCase());
                } else {
                    tv_letra_contacto.setText("");
                }

                // Must run after the VISIBLE calls above, since it overrides them; hideDetails
                // only affects registered contacts.
                if(hideDetails) {
                    iv_contacto.setVisibility(View.GONE);
                    iv_icono_bizum.setVisibility(View.GONE);
                    rl_letra_contacto.setVisibility(View.GONE);
                    tv_letra_contacto.setVisibility(View.GONE);
                }
            }
        } else{
            iv_contacto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_imagen_contacto_no_registrado_icono));
            iv_icono_bizum.setVisibility(View.GONE);
            rl_letra_contacto.setVisibility(View.GONE);
            tv_letra_contacto.setVisibility(View.GONE);
        }
    }

    // Devuelve la cantidad de items en la lista
    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    /**
     * Clase que define la vista que aparecerá el listado de confirmación
     */
    public class ListaConfirmacionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_id_usuario_bizum)
        public TextView telefonoTextView; //TextView donde mostraremos el teléfono del contacto
        @BindView(R.id.iv_contacto)
        public ImagenCircular iv_contacto; //ImageView donde mostraremos el icono del contacto
        @BindView(R.id.iv_icono_bizum)
        public ImageView iv_icono_bizum;
        @BindView(R.id.rl_letra_contacto)
        public RelativeLayout rl_letra_contacto;
        @BindView(R.id.tv_letra_contacto)
        public TextView tv_letra_contacto;


        public ListaConfirmacionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
