/*
 * Feeds a RecyclerView with phone-book contacts. Contacts matching stored favorites are kept at
 * the head of the list, and section headers are drawn between favorite, registered and
 * unregistered rows. The adapter reorders the caller's own list object in place, and positions
 * below favoritesCount are taken to be favorites. A long press toggles a row into one of two
 * selection lists and opens a static contextual action mode, whose menu adds or removes favorites
 * in AppPreferences and then regathers, sorts and rebinds the list. A plain click either toggles a
 * row in selectionMode, starts ImporteEnvioActivity or ImporteSolicitudActivity with
 * shared-element transitions, or hands the contact to the SelectionListener.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoContacto;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.bizum.envio.importe.ImporteEnvioActivity;
import com.lorlavan.walletmb.vistas.bizum.solicitud.importe.ImporteSolicitudActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.AppConstants;
import com.bumptech.glide.Glide;
import app.hce.IntentFactory;
import app.hce.LabelItem;
import app.hce.MessageViews;
import androidx.core.content.ContextCompat;
import app.hce.SelectionListener;

public final class ContactosAdapter extends RecyclerView.Adapter<ContactosAdapter.ContactoAgendaViewHolder> {

    /**
     * Filled during binding and clicks in selectionMode. Only the bind step guards against adding
     * the same position twice.
     */
    public List<Integer> selectedPositions = new ArrayList<>();
    private ArrayList<Integer> reservedPositions = new ArrayList<>();
    private int lastPosition = -1;

    /**
     * This is the same list object the caller passed in, so every remove, addAll and sort below
     * also changes the caller's list.
     */
    public List<ContactoAgenda> contacts;
    /**
     * A snapshot taken before any reordering. Each LabelItem.priority is an index into this list,
     * and it is assigned only in the constructor.
     */
    List<ContactoAgenda> originalContacts;
    Context context;

    /**
     * When true, single-phone rows show a radio button and clicks toggle selection instead of
     * starting the amount screen.
     */
    public boolean selectionMode;
    SelectionListener listener;

    /**
     * Scratch list rebuilt every time matching favorites are pulled out of contacts and put back
     * at index 0.
     */
    List<ContactoAgenda> favoriteContacts = new ArrayList<>();
    /**
     * Long-press selections. Rows below favoritesCount go to selectedFavoritePositions, the rest
     * go here. The long-press handler refuses to add to one list while the other is non-empty.
     */
    ArrayList<Integer> selectedContactPositions = new ArrayList<>();
    ArrayList<Integer> selectedFavoritePositions = new ArrayList<>();

    boolean actionPerformed = false;
    boolean hasFavorites = false;
    /**
     * Number of head rows treated as favorites. The constructor and the menu actions take it from
     * favorites.size(); updateContacts takes it from the number of matched contacts.
     */
    int favoritesCount = 0;
    /**
     * Counts favorites whose originalContacts row has isBizumActivo false. It is added to
     * registeredCount to place the unregistered header.
     */
    int nonBizumFavoritesCount = 0;
    /**
     * Stored favorites. label holds the contact's first phone number, iconName its name, priority
     * its originalContacts index, and description comes from moduleDatosC2C.getTelefono().
     */
    ArrayList<LabelItem> favorites = new ArrayList<>();
    /**
     * Static, so all instances share it. It is non-null while a contextual action mode is open; in
     * that state clicks act as long presses and onDestroyActionMode resets it.
     */
    static ActionMode actionMode;
    boolean clickEnabled = true;

    /**
     * The copy into originalContacts is made before favorites are moved, so stored priority values
     * keep pointing at the unsorted order.
     */
    public ContactosAdapter(List<ContactoAgenda> contacts, Context context, boolean selectionMode, SelectionListener listener) {
        this.contacts = contacts;
        this.originalContacts = new ArrayList<>();
        this.originalContacts.addAll(contacts);
        this.context = context;
        this.selectionMode = selectionMode;
        this.listener = listener;

        // Favorites are loaded and moved only when AppSettings.flagUpperG is set. Otherwise the
        // list keeps the caller's order.
        if (AppSettings.flagUpperG) {
            favorites.clear();
            favorites = AppPreferences.getInstance().getContactosFavoritos();
            favoritesCount = favorites.size();
            if (favoritesCount > 0) {
                hasFavorites = true;

                nonBizumFavoritesCount = 0;
                // Example: priorities 2 and 7 with 5 original contacts. Priority 7 is skipped, and
                // priority 2 adds 1 only if that contact's isBizumActivo is false.
                for (int i = 0; i < favorites.size(); i++) {
                    // priority indexes originalContacts. A stored value at or past its size is
                    // skipped.
                    if (favorites.get(i).priority < originalContacts.size() && !originalContacts.get(favorites.get(i).priority).isBizumActivo()) {
                        nonBizumFavoritesCount++;
                    }
                }

            }
            // Mueve los contactos favoritos al principio de la lista
            for (int i = 0; i < favorites.size(); i++) {
                // A contact matches a favorite when any of its phone numbers equals label and its
                // name equals iconName. The k loop stops at the first matching number, and the
                // contact is taken out of contacts.
                for (int j = 0; j < contacts.size(); j++) {
                    for (int k = 0; k < contacts.get(j).getTelefonosContacto().size(); k++) {
                        if (contacts.get(j).getTelefonosContacto().get(k).getNumero().equals(favorites.get(i).label) && contacts.get(j).getNombre().equals(favorites.get(i).iconName)) {
                            favoriteContacts.add(contacts.get(j));
                            contacts.remove(contacts.get(j));
                            break;
                        }
                    }
                }
            }
            // Matched contacts go back at index 0 in the order of favorites, so the favorites fill
            // positions 0 to favoritesCount - 1 when each favorite matched exactly one contact.
            contacts.addAll(0, favoriteContacts);
        }
    }

    @Override
    public ContactoAgendaViewHolder onCreateViewHolder(final ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contacto_agenda, parent, false);
        return new ContactoAgendaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ContactoAgendaViewHolder holder, final int position) {

        // position is final and captured by the listeners below. They act on the position from
        // this bind, which stays valid because every reorder ends in notifyDataSetChanged.
        final ContactoAgenda agenda = contacts.get(position);

        final TextView nombreTextView = holder.nombreTextView;
        final TextView numeroTextView = holder.numeroTextView;
        final TextView letraContactoTextView = holder.letraContactoTextView;
        final ImageView contactoImageView = holder.contactoImageView;
        final ImageView iconoBizumImageView = holder.iconoBizumImageView;
        final View rl_selected = holder.rl_selected;
        final View cabecera = holder.cabecera;
        final TextView tv_cabecera = holder.tv_cabecera;
        final AppCompatRadioButton radioButton = holder.radioButton;
        final ViewGroup vg_container = holder.vg_container;

        nombreTextView.setText(agenda.getNombre());


        // With flagD, the number line is always shown. Multi-phone contacts list their selected
        // numbers joined by the separator string; for example, numbers A, B and C with B and C
        // selected show B, separator, C. If none is selected, the several-phones text is shown.
        if (AppSettings.flagD) {
            if(agenda.getTelefonosContacto().size() > 1) {
                String listaTel = "";
                for(TelefonoContacto telefono : agenda.getTelefonosContacto()){
                    if(telefono.isNumeroSeleccionado()) {
                        if (listaTel.isEmpty()) {
                            listaTel = listaTel + telefono.getNumero();
                        } else {
                            listaTel = listaTel + App.getInstance2().getString(R.string.contactos_separador_varios_telefonos) + telefono.getNumero();
                        }
                    }
                }
                numeroTextView.setText(listaTel.isEmpty() ? context.getString(R.string.contactos_activity_varios_telefonos): listaTel);
            } else {
                // Assumes at least one phone number; a contact with none fails at get(0).
                numeroTextView.setText(agenda.getTelefonosContacto().get(0).getNumero());
            }
            numeroTextView.setVisibility(View.VISIBLE);
        } else {
            // Without flagD, only contacts with several phones get a number line, which shows the
            // generic several-phones text.
            if (agenda.getTelefonosContacto().size() > 1) {
                numeroTextView.setText(context.getString(R.string.contactos_activity_varios_telefonos));
                numeroTextView.setVisibility(View.VISIBLE);
            } else {
                numeroTextView.setVisibility(View.GONE);
            }
        }

        // A row in either long-press list gets the selected background and the rl_selected
        // overlay, and its avatar, initials and badge are hidden.
        if (AppSettings.flagUpperG && (selectedContactPositions.contains(position) || selectedFavoritePositions.contains(position))) {
            holder.rl_clicable.setBackgroundColor(ContextCompat.getColor(context, R.color.contacto_color_fondo_celda_seleccionada));
            contactoImageView.setVisibility(View.INVISIBLE);
            iconoBizumImageView.setVisibility(View.INVISIBLE);
            letraContactoTextView.setVisibility(View.INVISIBLE);
            rl_selected.setVisibility(View.VISIBLE);
        } else {
            holder.rl_clicable.setBackgroundColor(ContextCompat.getColor(context, R.color.contacto_color_fondo_celda));

            rl_selected.setVisibility(View.INVISIBLE);
            contactoImageView.setVisibility(View.VISIBLE);
            if (agenda.getImagen() != null) {
                // The stored image string is parsed as a Uri and loaded by Glide, so the initials
                // are hidden.
                Glide.with(context).load(Uri.parse(agenda.getImagen())).into(contactoImageView);

                letraContactoTextView.setVisibility(View.GONE);
            } else {
                contactoImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.background_imagen_contacto));

                // Without an image, initials are shown: "ana" gives "AN", and a one-character name
                // gives that character uppercased.
                if (agenda.getNombre().length() > 1) {
                    letraContactoTextView.setText(agenda.getNombre().substring(0, 2).toUpperCase());
                } else {
                    letraContactoTextView.setText(agenda.getNombre().substring(0, 1).toUpperCase());
                }
                letraContactoTextView.setVisibility(View.VISIBLE);
            }
            // The badge follows isBizumActivo, since rl_selected was set INVISIBLE just above.
            if (agenda.isBizumActivo() && rl_selected.getVisibility() != View.VISIBLE) {
                iconoBizumImageView.setVisibility(View.VISIBLE);
            } else {
                iconoBizumImageView.setVisibility(View.GONE);
            }
        }

        // The radio button appears only for single-phone rows in selectionMode. A bound row whose
        // contact is already isSeleccionado is recorded in selectedPositions.
        if (selectionMode && agenda.getTelefonosContacto().size() <= 1) {

            if (agenda.isSeleccionado() && !this.selectedPositions.contains(position))
                this.selectedPositions.add(position);

            radioButton.setChecked(agenda.isSeleccionado());
            radioButton.setVisibility(View.VISIBLE);
        } else {
            radioButton.setVisibility(View.GONE);
        }

        // Favorites are regathered and reinserted on each bind. When they already sit at the head
        // in the favorites order, the list comes out unchanged.
        if (AppSettings.flagUpperG) {
            favoriteContacts.clear();
            for (int i = 0; i < favorites.size(); i++) {
                for (int j = 0; j < contacts.size(); j++) {
                    for (int k = 0; k < contacts.get(j).getTelefonosContacto().size(); k++) {
                        if (contacts.get(j).getTelefonosContacto().get(k).getNumero().equals(favorites.get(i).label) && contacts.get(j).getNombre().equals(favorites.get(i).iconName)) {
                            favoriteContacts.add(contacts.get(j));
                            contacts.remove(contacts.get(j));
                            break;
                        }
                    }
                }
            }
            contacts.addAll(0, favoriteContacts);

            // Long press toggles this row in one selection list and then opens, retitles or closes
            // the shared action mode. It returns true so no plain click follows.
            holder.rl_clicable.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    clickEnabled = false;

                    // Example: with favoritesCount 3, positions 0 to 2 use
                    // selectedFavoritePositions and position 3 onward uses
                    // selectedContactPositions.
                    if (position < favoritesCount) {
                        if (selectedFavoritePositions.contains(position)) {
                            // Removes every entry equal to position, comparing boxed Integers with
                            // equals.
                            for (int i = 0; i < selectedFavoritePositions.size(); i++) {
                                if (selectedFavoritePositions.get(i).equals(position)) {
                                    selectedFavoritePositions.remove(i);
                                }
                            }
                            // The title is refreshed only while something is still selected. An
                            // empty selection closes the mode further down instead.
                            if (selectedFavoritePositions.size() > 0) {
                                actionMode.setTitle(context.getResources().getString(R.string.contactos_favoritos_action_mode_title, selectedFavoritePositions.size()));
                            }
                            holder.rl_clicable.setBackgroundColor(context.getResources().getColor(R.color.contacto_color_fondo_celda));
                            holder.contactoImageView.setVisibility(View.VISIBLE);
                            holder.iconoBizumImageView.setVisibility(agenda.isBizumActivo() ? View.VISIBLE : View.GONE);
                            holder.letraContactoTextView.setVisibility(agenda.getImagen() == null ? View.VISIBLE : View.GONE);
                            rl_selected.setVisibility(View.INVISIBLE);
                        } else {
                            // A favorite can join the selection only while no ordinary contact is
                            // selected; otherwise a snackbar explains and nothing changes.
                            if (selectedContactPositions.size() == 0) {
                                selectedFavoritePositions.add(position);
                                holder.rl_clicable.setBackgroundColor(context.getResources().getColor(R.color.contacto_color_fondo_celda_seleccionada));
                                holder.contactoImageView.setVisibility(View.INVISIBLE);
                                holder.iconoBizumImageView.setVisibility(View.INVISIBLE);
                                holder.letraContactoTextView.setVisibility(View.INVISIBLE);
                                rl_selected.setVisibility(View.VISIBLE);
                            } else {
                                MessageViews.showSnackbar(view, -1, context.getString(R.string.contactos_seleccion_favorito_erronea_anadir), "Aceptar", null);
                            }
                        }
                    } else {
                        if (selectedContactPositions.contains(position)) {
                            for (int i = 0; i < selectedContactPositions.size(); i++) {
                                if (selectedContactPositions.get(i).equals(position)) {
                                    selectedContactPositions.remove(i);
                                }
                            }
                            if (selectedContactPositions.size() > 0) {
                                actionMode.setTitle(context.getResources().getString(R.string.contactos_favoritos_action_mode_title, selectedContactPositions.size()));
                            }
                            holder.rl_clicable.setBackgroundColor(context.getResources().getColor(R.color.contacto_color_fondo_celda));
                            holder.contactoImageView.setVisibility(View.VISIBLE);
                            holder.iconoBizumImageView.setVisibility(agenda.isBizumActivo() ? View.VISIBLE : View.GONE);
                            holder.letraContactoTextView.setVisibility(agenda.getImagen() == null ? View.VISIBLE : View.GONE);
                            rl_selected.setVisibility(View.INVISIBLE);
                        } else {
                            // The mirror rule applies: an ordinary contact can be added only while
                            // no favorite is selected.
                            if (selectedFavoritePositions.size() == 0) {
                                selectedContactPositions.add(position);
                                holder.rl_clicable.setBackgroundColor(context.getResources().getColor(R.color.contacto_color_fondo_celda_seleccionada));
                                holder.contactoImageView.setVisibility(View.INVISIBLE);
                                holder.iconoBizumImageView.setVisibility(View.INVISIBLE);
                                holder.letraContactoTextView.setVisibility(View.INVISIBLE);
                                rl_selected.setVisibility(View.VISIBLE);
                            } else {
                                MessageViews.showSnackbar(view, -1, context.getString(R.string.contactos_seleccion_favorito_erronea_eliminar), "Aceptar", null);
                            }
                        }
                    }

                    // Once both lists are empty, the mode is finished. onDestroyActionMode then
                    // clears the lists, rebinds and sets actionMode to null.
                    if (selectedContactPositions.size() == 0 && selectedFavoritePositions.size() == 0) {
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                    }


                    // The first selection starts the mode. The context is cast to
                    // AppCompatActivity, so the adapter must be built with one.
                    if (actionMode == null) {
                        if (selectedContactPositions.size() > 0 || selectedFavoritePositions.size() > 0) {

                            actionMode = ((AppCompatActivity) context).startSupportActionMode(new ActionMode.Callback() {
                                @Override
                                public boolean onCreateActionMode(ActionMode mode, Menu menu) {

                                    // The menu depends on which list is filled: the add menu for
                                    // contacts and the delete menu for favorites. Because mixing
                                    // is blocked, only one list is non-empty here.
                                    if (selectedFavoritePositions.isEmpty()) {
                                        mode.setTitle(context.getResources().getString(R.string.contactos_favoritos_action_mode_title, selectedContactPositions.size()));
                                        mode.getMenuInflater().inflate(R.menu.menu_contactos_favoritos, menu);
                                        actionPerformed = false;
                                    } else {
                                        mode.setTitle(context.getResources().getString(R.string.contactos_favoritos_action_mode_title, selectedFavoritePositions.size()));
                                        mode.getMenuInflater().inflate(R.menu.menu_contactos_favoritos_eliminar, menu);
                                        actionPerformed = false;
                                    }
                                    return true;
                                }

                                @Override
                                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

                                    // Forces the one item of the inflated menu into the bar.
                                    // findItem looks for the id matching the menu chosen in
                                    // onCreateActionMode.
                                    if (selectedFavoritePositions.isEmpty()) {
                                        menu.findItem(R.id.action_favoritos).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                                    } else {
                                        menu.findItem(R.id.action_eliminar).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                                    }
                                    return true;

                                }


                                @Override
                                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                                    switch (item.getItemId()) {
                                        // Removes the selected favorites: it reloads the stored
                                        // list, drops entries matching a selected row, regathers
                                        // the rest at the head, sorts the other contacts and
                                        // saves.
                                        case R.id.action_eliminar:

                                            // Ascending order. o1 - o2 cannot overflow because
                                            // adapter positions are non-negative.
                                            Collections.sort(selectedFavoritePositions, new Comparator<Integer>() {
                                                @Override
                                                public int compare(Integer o1, Integer o2) {
                                                    return o1 - o2;
                                                }
                                            });

                                            nonBizumFavoritesCount = 0;
                                            // The list is reread from AppPreferences, so entries
                                            // are dropped from the stored state rather than from
                                            // the in-memory list.
                                            favorites = AppPreferences.getInstance().getContactosFavoritos();
                                            favoriteContacts.clear();
                                            for (int i = 0; i < selectedFavoritePositions.size(); i++) {
                                                LabelItem temporal = new LabelItem();

                                                // Only label (first phone number) and iconName take
                                                // part in the match below.
                                                temporal.priority = selectedFavoritePositions.get(i);
                                                temporal.label = contacts.get(selectedFavoritePositions.get(i)).getTelefonosContacto().get(0).getNumero();
                                                temporal.description = AppPreferences.getInstance().moduleDatosC2C.getTelefono();
                                                temporal.iconName = contacts.get(selectedFavoritePositions.get(i)).getNombre();

                                                // Drops every stored favorite with the same name and
                                                // number as the selected row.
                                                for (int j = 0; j < favorites.size(); j++) {
                                                    if (favorites.get(j).iconName.equals(temporal.iconName) && favorites.get(j).label.equals(temporal.label)) {
                                                        favorites.remove(favorites.get(j));
                                                    }
                                                }

                                            }

                                            // Recounted after the removals so the unregistered
                                            // header moves with them.
                                            for (int i = 0; i < favorites.size(); i++) {
                                                if (favorites.get(i).priority < originalContacts.size() && !originalContacts.get(favorites.get(i).priority).isBizumActivo()) {
                                                    nonBizumFavoritesCount++;
                                                }
                                            }

                                            // Remaining favorites are pulled out again. Removed
                                            // favorites stay in contacts and are sorted back among
                                            // the other contacts.
                                            for (int i = 0; i < favorites.size(); i++) {
                                                for (int j = 0; j < contacts.size(); j++) {
                                                    for (int k = 0; k < contacts.get(j).getTelefonosContacto().size(); k++) {
                                                        if (contacts.get(j).getTelefonosContacto().get(k).getNumero().equals(favorites.get(i).label) && contacts.get(j).getNombre().equals(favorites.get(i).iconName)) {
                                                            favoriteContacts.add(contacts.get(j));
                                                            contacts.remove(contacts.get(j));
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            // Contacts with the same Bizum state are ordered by
                                            // name, ignoring case. Bizum contacts come before
                                            // the others.
                                            Collections.sort(contacts, new Comparator<ContactoAgenda>() {
                                                @Override
                                                public int compare(ContactoAgenda o1, ContactoAgenda o2) {
                                                    // Example: "ana" (active), "Bea" (not active) and
                                                    // "carlos" (active) sort to ana, carlos, Bea.
                                                    if ((o1.isBizumActivo() && o2.isBizumActivo()) || (!o1.isBizumActivo() && !o2.isBizumActivo())) {
                                                        return o1.getNombre().compareToIgnoreCase(o2.getNombre());
                                                    } else {
                                                        return o1.isBizumActivo() ? -1 : 1;
                                                    }
                                                }
                                            });

                                            contacts.addAll(0, favoriteContacts);

                                            favoritesCount = favorites.size();

                                            // Saved before the empty check, so an empty favorites
                                            // list is stored as well.
                                            AppPreferences.getInstance().setContactosFavoritos(favorites);

                                            // With no favorites left, hasFavorites goes false and
                                            // every row is notified, so the favorite headers
                                            // disappear on rebind.
                                            if (favoritesCount > 0) {
                                                hasFavorites = true;
                                            } else {
                                                favoritesCount = 0;
                                                hasFavorites = false;
                                                for (int i = 0; i < contacts.size(); i++) {
                                                    notifyItemChanged(i);
                                                }
                                            }

                                            break;
                                        // Adds the selected contacts as favorites, in ascending
                                        // position order, then saves, regathers, sorts and
                                        // rebinds.
                                        case R.id.action_favoritos:
                                            Collections.sort(selectedContactPositions, new Comparator<Integer>() {
                                                @Override
                                                public int compare(Integer o1, Integer o2) {
                                                    return o1 - o2;
                                                }
                                            });

                                            for (int i = 0; i < selectedContactPositions.size(); i++) {
                                                LabelItem temporal = new LabelItem();

                                                // Posición del contacto en la lista original
                                                int posicionOriginal = selectedContactPositions.get(i);
                                                // The row is located in originalContacts by phone
                                                // count, first number and name.
                                                for (int j = 0; j < originalContacts.size(); j++) {
                                                    // A row matches when it has the same phone count,
                                                    // first number and name. If no row matches,
                                                    // posicionOriginal keeps the adapter position.
                                                    if (originalContacts.get(j).getTelefonosContacto().size() == contacts.get(selectedContactPositions.get(i)).getTelefonosContacto().size()
                                                            && originalContacts.get(j).getTelefonosContacto().get(0).getNumero().equals(contacts.get(selectedContactPositions.get(i)).getTelefonosContacto().get(0).getNumero())
                                                            && originalContacts.get(j).getNombre().equals(contacts.get(selectedContactPositions.get(i)).getNombre())) {
                                                        posicionOriginal = j;
                                                        break;
                                                    }
                                                }

                                                // Example: a contact shown at adapter position 4 and
                                                // found at originalContacts index 9 is stored with
                                                // priority 9.
                                                temporal.priority = posicionOriginal;

                                                // Only the first phone number is stored, even for
                                                // multi-phone contacts.
                                                temporal.label = contacts.get(selectedContactPositions.get(i)).getTelefonosContacto().get(0).getNumero();
                                                temporal.description = AppPreferences.getInstance().moduleDatosC2C.getTelefono();
                                                temporal.iconName = contacts.get(selectedContactPositions.get(i)).getNombre();
                                                // Appended to the in-memory favorites list, which
                                                // already holds the stored entries.
                                                favorites.add(temporal);
                                            }

                                            // Recomputed over the whole list, old and new entries,
                                            // for header placement.
                                            nonBizumFavoritesCount = 0;
                                            for (int i = 0; i < favorites.size(); i++) {
                                                if (favorites.get(i).priority < originalContacts.size() && !originalContacts.get(favorites.get(i).priority).isBizumActivo()) {
                                                    nonBizumFavoritesCount++;
                                                }
                                            }

                                            AppPreferences.getInstance().setContactosFavoritos(favorites);

                                            // Favorite contacts are gathered again from scratch
                                            // with the new entries, as in the delete branch.
                                            favoriteContacts.clear();
                                            favoritesCount = favorites.size();

                                            for (int i = 0; i < favorites.size(); i++) {
                                                for (int j = 0; j < contacts.size(); j++) {
                                                    for (int k = 0; k < contacts.get(j).getTelefonosContacto().size(); k++) {
                                                        if (contacts.get(j).getTelefonosContacto().get(k).getNumero().equals(favorites.get(i).label) && contacts.get(j).getNombre().equals(favorites.get(i).iconName)) {
                                                            favoriteContacts.add(contacts.get(j));
                                                            contacts.remove(contacts.get(j));
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            Collections.sort(contacts, new Comparator<ContactoAgenda>() {
                                                @Override
                                                public int compare(ContactoAgenda o1, ContactoAgenda o2) {
                                                    if ((o1.isBizumActivo() && o2.isBizumActivo()) || (!o1.isBizumActivo() && !o2.isBizumActivo())) {
                                                        return o1.getNombre().compareToIgnoreCase(o2.getNombre());
                                                    } else {
                                                        return o1.isBizumActivo() ? -1 : 1;
                                                    }
                                                }
                                            });

                                            contacts.addAll(0, favoriteContacts);

                                            // At least one entry was just added, so the favorites
                                            // header shows.
                                            hasFavorites = true;

                                            break;
                                        // Unknown items return false without rebinding or
                                        // finishing the mode.
                                        default:
                                            return false;
                                    }
                                    // Both actions end by rebinding every row and finishing the
                                    // mode. onDestroyActionMode then clears the selections.
                                    actionPerformed = true;
                                    notifyDataSetChanged();
                                    mode.finish();
                                    return false;
                                }

                                @Override
                                public void onDestroyActionMode(ActionMode mode) {
                                    // Runs however the mode ends (menu action, empty selection or
                                    // finishActionMode). It clears both lists, rebinds to drop
                                    // highlights and frees the static slot so the next long press
                                    // opens a new mode.
                                    selectedContactPositions.clear();
                                    selectedFavoritePositions.clear();
                                    notifyDataSetChanged();
                                    actionMode = null;
                                }
                            });
                        }
                    } else {
                        // The mode is already open, so only the title count is updated for
                        // whichever list is in use.
                        if (selectedContactPositions.size() > 0 && selectedFavoritePositions.size() == 0) {
                            actionMode.setTitle(context.getResources().getString(R.string.contactos_favoritos_action_mode_title, selectedContactPositions.size()));
                        } else {
                            if (selectedFavoritePositions.size() > 0 && selectedContactPositions.size() == 0) {
                                actionMode.setTitle(context.getResources().getString(R.string.contactos_favoritos_action_mode_title, selectedFavoritePositions.size()));
                            }
                        }
                    }
                    return true;
                }
            });
        }

        // Example with favorites: favoritesCount 2, registeredCount 5, nonBizumFavoritesCount 1
        // and flagUpperF set. The favorites header is at 0, the next header at 2 (registered text
        // because registeredCount > 0), and the unregistered header at 6.
        if (AppSettings.flagUpperG && hasFavorites) {
            if ((position == 0) && (favoritesCount != 0)) {
                tv_cabecera.setText(context.getString(R.string.contactos_cabecera_favoritos));
                cabecera.setVisibility(View.VISIBLE);
            } else if (position == favoritesCount) {
                // The first row after the favorites starts the next section. Its text depends on
                // flagUpperF and registeredCount.
                cabecera.setVisibility(View.VISIBLE);
                if (AppSettings.flagUpperF) {
                    if (AppPreferences.getInstance().registeredCount > 0) {
                        tv_cabecera.setText(context.getString(R.string.contactos_registrados_cabecera));
                    } else {
                        tv_cabecera.setText(context.getString(R.string.contactos_no_registrados_cabecera));
                    }
                } else {
                    tv_cabecera.setText(context.getString(R.string.contactos_todos_cabecera));
                }
            } else if (position == (AppPreferences.getInstance().registeredCount + nonBizumFavoritesCount)) {
                // The unregistered header is offset by the favorites not counted as registered.
                // Without flagUpperF this row gets no header.
                cabecera.setVisibility(View.VISIBLE);
                if (AppSettings.flagUpperF) {
                    tv_cabecera.setText(context.getString(R.string.contactos_no_registrados_cabecera));
                } else {
                    cabecera.setVisibility(View.GONE);
                }
            } else {
                cabecera.setVisibility(View.GONE);
            }
        } else if (AppSettings.flagUpperF) {
            // Without favorites: for example, registeredCount 4 puts the registered header at 0
            // and the unregistered header at 4.
            if (position == 0) {
                tv_cabecera.setText(context.getString(R.string.contactos_registrados_cabecera));
                cabecera.setVisibility(View.VISIBLE);
            } else if (position == AppPreferences.getInstance().registeredCount) {
                tv_cabecera.setText(context.getString(R.string.contactos_no_registrados_cabecera));
                cabecera.setVisibility(View.VISIBLE);
            } else {
                cabecera.setVisibility(View.GONE);
            }
        } else {
            cabecera.setVisibility(View.GONE);
        }

        // Set on every bind, so the listener always reflects the latest holder position.
        holder.rl_clicable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While an action mode is open, a click is turned into a long press and toggles
                // selection.
                if (actionMode == null) {
                    // Multi-phone contacts are handed to listener.onItemUnchecked and their
                    // position is recorded, in any mode.
                    if (agenda.getTelefonosContacto().size() > 1) {
                        listener.onItemUnchecked(agenda);
                        selectedPositions.add(position);
                    } else {
                        if (selectionMode) {
                            if (agenda.isSeleccionado()) {
                                radioButton.setChecked(false);
                                // Integer.valueOf makes this remove(Object) and drops the value
                                // equal to position. Plain remove(int) would remove by index.
                                selectedPositions.remove(Integer.valueOf(position));
                                listener.onItemChecked(agenda);
                            } else {
                                // Example: with a maximum of 3 receivers and 3 entries already in
                                // listItems, the row is not selected and listener.notifyDone()
                                // runs instead.
                                if (AppPreferences.getInstance().listItems.size() < Integer.valueOf(AppPreferences.getInstance().moduleDatosC2C.getMaximoReceptores())) {
                                    selectedPositions.add(position);
                                    radioButton.setChecked(true);
                                    listener.onItemSelected(agenda);
                                } else {
                                    listener.notifyDone();
                                }
                            }
                        } else {
                            // Needs the selectedContactTransition default to be true and API 21 or
                            // newer. Otherwise no activity is started here and only onItemRemoved
                            // runs.
                            if (AppSettings.keywordDefaults.get(AppConstants.selectedContactTransition) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                                Intent intent;

                                // operationType 0 starts ImporteEnvioActivity; any other value
                                // starts ImporteSolicitudActivity.
                                if (AppPreferences.getInstance().operationType == 0) {
                                    intent = new Intent(context, ImporteEnvioActivity.class);
                                } else {
                                    intent = new Intent(context, ImporteSolicitudActivity.class);
                                }

                                // Passes one TelefonoSeleccionado with the name and first number,
                                // the full contact object, and extraEsOng set to false.
                                Bundle bundle = new Bundle();
                                ArrayList<String> items = new ArrayList<>();
                                items.add(agenda.getTelefonosContacto().get(0).getNumero());

                                ArrayList<TelefonoSeleccionado> items2 = new ArrayList<>();
                                TelefonoSeleccionado item = new TelefonoSeleccionado();
                                item.setNombre(agenda.getNombre());
                                item.setTelefono(agenda.getTelefonosContacto().get(0).getNumero());
                                items2.add(item);

                                bundle.putSerializable(IntentFactory.extraListaContactosSeleccionados, items2);
                                bundle.putSerializable(AppConstants.contactSharedTransition, agenda);
                                intent.putExtras(bundle);
                                intent.putExtra(IntentFactory.extraEsOng, false);

                                // These transition names must match the ones given to the target
                                // screen's views for the shared-element animation to pair them.
                                Pair<View, String> pair1 = Pair.create((View) holder.contactoImageView, "contactoImagen");
                                Pair<View, String> pair2 = Pair.create((View) holder.letraContactoTextView, "contactoLetra");
                                Pair<View, String> pair4 = Pair.create((View) holder.nombreTextView, "contactoNombre");
                                Pair<View, String> pair5 = Pair.create((View) holder.numeroTextView, "contactoTelefono");

                                // The badge view joins the transition only for active contacts,
                                // since inactive rows hide it.
                                if (agenda.isBizumActivo()) {
                                    Pair<View, String> pair3 = Pair.create((View) holder.iconoBizumImageView, "contactoIconoBizum");
                                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, pair1, pair2, pair3, pair4, pair5);
                                    ((Activity) context).getWindow().setExitTransition(null);
                                    ((Activity) context).getWindow().setSharedElementsUseOverlay(true);
                                    context.startActivity(intent, optionsCompat.toBundle());
                                } else {
                                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, pair1, pair2, pair4, pair5);
                                    ((Activity) context).getWindow().setExitTransition(null);
                                    ((Activity) context).getWindow().setSharedElementsUseOverlay(true);
                                    context.startActivity(intent, optionsCompat.toBundle());
                                }

                            }
                            // Called on every plain click of a single-phone row outside
                            // selectionMode, whether or not an activity was started.
                            listener.onItemRemoved(agenda);
                        }
                    }
                } else {
                    holder.rl_clicable.performLongClick();
                }
            }
        });

        // The bottom margin is reset to 0 first, so recycled rows start clean. In selectionMode
        // the last row then gets 0 + 200 pixels and every other row keeps 0.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vg_container.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
        if (selectionMode) {
            if(position == contacts.size() - 1) {
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin > 0 ? params.bottomMargin : params.bottomMargin + 200);
            } else {
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin == 0 ? params.bottomMargin : params.bottomMargin - 200);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the reordered list, favorites included.
        return this.contacts.size();
    }

    /**
     * Replaces the contents of the same contacts object. list must be a different object, because
     * contacts is cleared before list is copied in.
     */
    public void updateContacts (final List<ContactoAgenda> list) {
        this.contacts.clear();
        this.favoriteContacts.clear();
        this.favorites.clear();
        this.contacts.addAll(list);

        // Reloads stored favorites and pulls matching contacts out in the favorites order, as the
        // constructor does.
        favorites = AppPreferences.getInstance().getContactosFavoritos();
        for  (int i = 0; i < favorites.size(); i++) {
            for (int j = 0; j < contacts.size(); j++) {
                for (int k = 0; k < contacts.get(j).getTelefonosContacto().size(); k++) {
                    if (contacts.get(j).getTelefonosContacto().get(k).getNumero().equals(favorites.get(i).label) && contacts.get(j).getNombre().equals(favorites.get(i).iconName)) {
                        favoriteContacts.add(contacts.get(j));
                        contacts.remove(contacts.get(j));
                        break;
                    }
                }
            }
        }
        // hasFavorites is only ever set true here. With no matches it keeps its previous value.
        if (favoriteContacts.size() > 0) hasFavorites = true;

        // Counts matched contacts rather than stored entries, so favorites with no contact in the
        // new list do not shift the headers.
        favoritesCount = favoriteContacts.size();


        Collections.sort(contacts, new Comparator<ContactoAgenda>() {
            @Override
            public int compare(ContactoAgenda o1, ContactoAgenda o2) {
                if ((o1.isBizumActivo() && o2.isBizumActivo()) || (!o1.isBizumActivo() && !o2.isBizumActivo())) {
                    return o1.getNombre().compareToIgnoreCase(o2.getNombre());
                } else {
                    return o1.isBizumActivo() ? -1 : 1;
                }
            }
        });
        // Favorites go back on top after the rest are sorted by active state and name.
        contacts.addAll(0,favoriteContacts);
        notifyDataSetChanged();
        // Positions stored in the selection lists are stale after a reload, so any open mode is
        // closed, which also clears those lists.
        finishActionMode();
    }

    /**
     * Static because actionMode is static. It does nothing when no mode is open.
     */
    public static void finishActionMode() {
        if(actionMode != null) {
            actionMode.finish();
        }
    }
    /**
     * An inner class, so each holder keeps a reference to its adapter. All ten fields must be
     * bound before onBindViewHolder reads them.
     */
    public class ContactoAgendaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vg_container)
        public ViewGroup vg_container;
        @BindView(R.id.tv_nombre)
        public TextView nombreTextView;
        @BindView(R.id.tv_telefono)
        public TextView numeroTextView;
        @BindView(R.id.iv_contacto)
        public ImageView contactoImageView;
        @BindView(R.id.iv_icono_bizum)
        public ImageView iconoBizumImageView;
        @BindView(R.id.tv_letra_contacto)
        public TextView letraContactoTextView;
        @BindView(R.id.radiobutton_contact)
        public AppCompatRadioButton radioButton;
        @BindView(R.id.tv_cabecera) public TextView tv_cabecera;
        @BindView(R.id.cabecera) public RelativeLayout cabecera;
        @BindView(R.id.rl_selected) public ViewGroup rl_selected;
        @BindView(R.id.rl_clicable) public ViewGroup rl_clicable;

        public  ContactoAgendaViewHolder(View v) {
            super(v);
            // Fills every @BindView field from v. A missing id fails here, when the holder is
            // created.
            ButterKnife.bind(this, v);
        }
    }

}
