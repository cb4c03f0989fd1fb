/*
 * Lists the phone numbers of one agenda contact, one row each, and acts on taps in one of two
 * modes chosen at construction. In multi-select mode, a tap toggles the phone's selected flag and
 * radio button, capped by the maximum receivers read from AppPreferences, and reports through
 * SelectionListener. Otherwise a tap either opens the amount screen for sending or requesting with
 * a shared-element transition, or, when that transition is off or the API level is below 21, hands
 * the phone to onItemRemoved. Every row shows the same contact name and avatar; only the number,
 * the icon and the selection differ.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoContacto;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.bizum.contactos.telefonos.TelefonosContactoActivity;
import com.lorlavan.walletmb.vistas.bizum.envio.importe.ImporteEnvioActivity;
import com.lorlavan.walletmb.vistas.bizum.solicitud.importe.ImporteSolicitudActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.AppConstants;
import com.bumptech.glide.Glide;
import app.hce.IntentFactory;
import androidx.core.content.ContextCompat;
import app.hce.SelectionListener;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

/**
 * Adaptador para el listado de teléfonos del contacto
 */
public final class TelefonosContactoAdapter extends RecyclerView.Adapter {

    /**
     * Taken straight from the contact in the constructor, so the adapter and that ContactoAgenda
     * share one list, which both getItemCount and binding read.
     */
    private ArrayList<TelefonoContacto> telefonos;
    private ContactoAgenda contactoAgenda;
    SelectionListener listener;

    Context context;
    /**
     * Decides both whether the radio button shows and what a tap does.
     */
    boolean multiSelect;

    /**
     * Sets every view of the row from the phone at pos and the shared contact, then installs a tap
     * handler that captures this phone and holder.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final RecyclerView.ViewHolder holder1 = holder;
        final ContactoAgendaViewHolder vh = (ContactoAgendaViewHolder) holder1;

        final TelefonoContacto contacto = telefonos.get(pos);
        TextView nombre = vh.nombreTextView;
        TextView numero = vh.numeroTextView;
        TextView letrasNombre = vh.letraContactoTextView;
        ImageView imagenContacto = vh.contactoImageView;
        ImageView iconoBizum = vh.iconoBizumImageView;
        AppCompatRadioButton cb = vh.radioButton;

        nombre.setText(contactoAgenda.getNombre());
        numero.setText(contacto.getNumero());

        // The full name set here is later replaced by its first letter when there is no photo;
        // with a photo, this view is hidden.
        letrasNombre.setText(contactoAgenda.getNombre());

        // The header part of the row layout is never shown in this list.
        vh.cabecera.setVisibility(View.GONE);

        // The check mark mirrors isNumeroSeleccionado() on each bind, so a recycled row does not
        // keep the previous phone's state.
        if (multiSelect) {
            cb.setVisibility(View.VISIBLE);
            cb.setChecked(contacto.isNumeroSeleccionado());
        } else cb.setVisibility(View.GONE);

        // Comprueba si el número tiene Bizum activo para mostrar el icono
        if (contacto.isBizumActivo()) {
            iconoBizum.setVisibility(View.VISIBLE);
        } else {
            iconoBizum.setVisibility(View.GONE);
        }

        // A photo URI is loaded with Glide and the letter is hidden. Without one, a fixed
        // background is shown with the name's first letter upper-cased; for example, "maria" gives
        // "M".
        if (contactoAgenda.getImagen() != null) {
            Glide.with(context).load(Uri.parse(contactoAgenda.getImagen())).into
                    (imagenContacto);
            letrasNombre.setVisibility(View.GONE);
        } else {

            //Asignar la imagen de cada contacto
            imagenContacto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable
                    .background_imagen_contacto));

            letrasNombre.setText(contactoAgenda.getNombre().substring(0, 1).toUpperCase());
            letrasNombre.setVisibility(View.VISIBLE);
        }

        numero.setVisibility(View.VISIBLE);

        vh.rl_clicable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselecting always works. Selecting first compares the number of entries in
                // AppPreferences listItems with getMaximoReceptores(): with a limit of 3 and three
                // entries already there, the tap only calls notifyDone and nothing changes.
                if (multiSelect) {
                    if (contacto.isNumeroSeleccionado()) {

                        // The flag and the radio button change before the listener runs, so
                        // onItemChecked sees the phone already unselected.
                        contacto.setNumeroSeleccionado(false);
                        vh.radioButton.setChecked(false);
                        listener.onItemChecked(contacto);

                    } else {

                        // Si se ha llegado al máximo seleccionable no se permite aumentarlo
                        if (AppPreferences.getInstance().listItems.size() < Integer.valueOf
                                (AppPreferences.getInstance().moduleDatosC2C.getMaximoReceptores())) {

                            contacto.setNumeroSeleccionado(true);
                            vh.radioButton.setChecked(true);
                            listener.onItemSelected(contacto);

                        } else listener.notifyDone();
                    }
                } else {

                    // Transición animada a la pantalla de importe
                    if(AppSettings.keywordDefaults.get(AppConstants.selectedContactTransition) &&
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

                        Intent intentImporte;

                        //Según el modo realiza la llamada a envío o solicitud
                        if (AppPreferences.getInstance().modo == 0)
                            intentImporte = new Intent(context, ImporteEnvioActivity.class);
                         else
                            intentImporte = new Intent(context, ImporteSolicitudActivity.class);

                        Bundle bundle = new Bundle();

                        // The amount screen receives a one-element list with this contact's name
                        // and the tapped number.
                        ArrayList<TelefonoSeleccionado> listaSeleccionados = new ArrayList<>();

                        TelefonoSeleccionado seleccionado = new TelefonoSeleccionado();
                        seleccionado.setNombre(contacto.getContactoAgenda().getNombre());
                        seleccionado.setTelefono(contacto.getNumero());

                        listaSeleccionados.add(seleccionado);

                        //Se envía el elemento como extra
                        bundle.putSerializable(IntentFactory.extraListaContactosSeleccionados,
                                listaSeleccionados);

                        // A copy of the contact is built whose phone list holds only the tapped
                        // number, so the next screen never sees the contact's other phones. It is
                        // sent under the contactSharedTransition key.
                        ArrayList<TelefonoContacto> telefonosContacto = new ArrayList<>();

                        //Solo se pasa un número, el asignado
                        telefonosContacto.add(new TelefonoContacto(contacto.getNumero()));

                        ContactoAgenda agenda = new ContactoAgenda();
                        agenda.setNombre(contacto.getContactoAgenda().getNombre());
                        agenda.setBizumActivo(contacto.isBizumActivo());
                        agenda.setIdContacto(contacto.getContactoAgenda().getIdContacto());
                        agenda.setTelefonosContacto(telefonosContacto);
                        agenda.setImagen(contacto.getContactoAgenda().getImagen());
                        agenda.setSeleccionado(contacto.getContactoAgenda().isSeleccionado());

                        bundle.putSerializable(
                                AppConstants.contactSharedTransition, agenda);

                        intentImporte.putExtras(bundle);

                        //El importe no es para una ONG
                        intentImporte.putExtra(IntentFactory.extraEsOng, false);

                        //Se rellenan los elementos comunes
                        Pair pairImagen = Pair.create(vh.contactoImageView,
                                "contactoImagen");

                        Pair pairLetra = Pair.create(vh.letraContactoTextView,
                                "contactoLetra");

                        Pair pairNombre = Pair.create(vh.nombreTextView,
                                "contactoNombre");

                        Pair pairTelefono = Pair.create(vh.numeroTextView,
                                "contactoTelefono");

                        // The icon joins the transition only when the phone has it active,
                        // matching the icon's visibility set during bind.
                        if(contacto.isBizumActivo()){

                            Pair pairIconoBizum = Pair
                                    .create(vh.iconoBizumImageView, "contactoIconoBizum");

                            //Se incluye también el icono de Bizum en la transición
                            ActivityOptionsCompat transitionActivityOptions =
                                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                                            (TelefonosContactoActivity) context, pairImagen, pairLetra, pairIconoBizum, pairNombre, pairTelefono);

                            ((TelefonosContactoActivity) context).getWindow().setExitTransition(null);
                            ((TelefonosContactoActivity) context).getWindow().setSharedElementsUseOverlay(true);

                            //Se lanza la activity de importe
                            context.startActivity(intentImporte, transitionActivityOptions
                                    .toBundle());

                        }
                        else{
                            // Same launch without the icon. As in the other branch, context must
                            // be a TelefonosContactoActivity for the casts to succeed, and its
                            // exit transition is cleared and shared elements use the overlay
                            // before the screen starts.
                            ActivityOptionsCompat transitionActivityOptions =
                                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                                            (TelefonosContactoActivity) context, pairImagen, pairLetra, pairNombre,
                                            pairTelefono);

                            ((TelefonosContactoActivity) context).getWindow().setExitTransition(null);
                            ((TelefonosContactoActivity) context).getWindow().setSharedElementsUseOverlay(true);

                            context.startActivity(intentImporte, transitionActivityOptions
                                    .toBundle());
                        }
                    }
                    else listener.onItemRemoved(contacto);
                }
            }
        });
    }

    /**
     * The contact's phone list becomes the adapter's data, so it must not be null. context must be
     * the TelefonosContactoActivity whenever the transition path can be taken.
     */
    public TelefonosContactoAdapter(ContactoAgenda contacto, Context context, boolean multiSelect,
            SelectionListener listener) {

        this.contactoAgenda = contacto;
        telefonos = contacto.getTelefonosContacto();
        this.context = context;
        this.multiSelect = multiSelect;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Counts the contact's phones, read live from the shared list.
        return telefonos.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows use the agenda contact layout, so fields such as cabecera exist here even though
        // bind always hides that header.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_contacto_agenda, parent, false);

        return new ContactoAgendaViewHolder(view);
    }

    /**
     * Filled by ButterKnife.bind in its constructor, so every field needs a matching id in
     * item_contacto_agenda.
     */
    public class ContactoAgendaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_clicable) public ViewGroup rl_clicable;
        @BindView(R.id.tv_nombre) public TextView nombreTextView;
        @BindView(R.id.tv_telefono) public TextView numeroTextView;
        @BindView(R.id.iv_contacto) public ImageView contactoImageView;
        @BindView(R.id.iv_icono_bizum) public ImageView iconoBizumImageView;
        @BindView(R.id.tv_letra_contacto) public TextView letraContactoTextView;
        @BindView(R.id.radiobutton_contact) public AppCompatRadioButton radioButton;
        @BindView(R.id.cabecera) public RelativeLayout cabecera;

        public ContactoAgendaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
