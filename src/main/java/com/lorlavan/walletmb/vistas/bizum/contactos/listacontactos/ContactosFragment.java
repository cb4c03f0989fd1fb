/*
 * Shows the address-book contacts for a send or request flow, lets the user pick one receiver or
 * several, and accepts a typed phone number that matches no contact. A ContactSearchFilter built
 * in onCreateView holds the selection state (selectedItems, allContacts, filteredContacts,
 * multipleMode), and most steps change those lists and then redraw through searchFilter.view. Two
 * RecyclerViews are driven: the full contact list through ContactosAdapter and a horizontal strip
 * of chosen items through ContactosSeleccionadosAdapter. Single mode ends by calling
 * continueWithSelection on the parent ContactosBizumFragment, while multiple mode grows the strip
 * and shows the parent's continue button once AppSettings.minSelectedContacts is reached. Most
 * animations run only when an AppSettings keyword flag is on and the API level is 21 or higher.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.listacontactos;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoContacto;
import com.lorlavan.walletmb.vistas.bizum.contactos.ContactosBizumFragment;
import com.lorlavan.walletmb.vistas.bizum.contactos.adapters.ContactosAdapter;
import com.lorlavan.walletmb.vistas.bizum.contactos.adapters.ContactosSeleccionadosAdapter;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.List;

import app.hce.AlertAnimations;
import app.hce.AnimationCallback;
import app.hce.AnimationHelper;
import app.hce.AnimationEndListener;
import app.hce.AnimationUpdateListener;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.AppConstants;
import app.hce.ContactSearchFilter;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.hce.IntentFactory;
import app.hce.LocaleContextWrapper;
import app.hce.PhoneNumbers;
import app.hce.SearchView;
import app.hce.SelectionListener;

/**
 * Passed to ContactSearchFilter in onCreateView as its view, so the filter's callbacks land here;
 * the adapters get it as their selection listener.
 */
public class ContactosFragment extends Fragment implements SearchView, SelectionListener {

    /**
     * Bound by ButterKnife in onCreateView; showError checks it for null before clearing it.
     */
    @BindView(R.id.edittext_contactos)
    EditText editTextContactos;
    @BindView(R.id.textview_info)
    TextView textview_info;
    @BindView(R.id.rl_selector)
    View rl_selector;
    @BindView(R.id.recycler_contactos_seleccionados)
    RecyclerView recyclerContactosSeleccionados;
    @BindView(R.id.addForeignContact)
    ImageView addForeignContact;
    @BindView(R.id.selector_operativas)
    ImageView selector_operativas;
    @BindView(R.id.tv_selector_operacion)
    TextView tv_selector_operacion;

    @BindView(R.id.layout_cargando)
    View layout_cargando;
    @BindView(R.id.root_container)
    ViewGroup root_container;

    private LinearLayoutManager seleccionadosLayoutManager;
    private ContactosSeleccionadosAdapter seleccionadosAdapter;
    /**
     * Set true once the strip has been animated to its configured height, and set false again by
     * resetSelectedListHeight after it sets the height to 0, so the next first item animates the
     * strip again.
     */
    private boolean selectedListAnimated = false;

    /**
     * Created on the first showContacts call; changeSelectionMode, dismissAll and resetFilters use
     * it without a null check, so they need that call to have happened.
     */
    private LinearLayoutManager contactosLayoutManager;

    /**
     * Created lazily by showContacts; its contacts list is what is on screen, which may be a
     * filtered subset of searchFilter.allContacts.
     */
    private ContactosAdapter contactosAdapter;

    @BindView(R.id.recycler_contactos)
    RecyclerView recyclerContactos;

    /**
     * Created in onCreateView; onResume and confirmSelection check it for null, the other methods
     * assume it exists.
     */
    private ContactSearchFilter searchFilter;

    /**
     * Cleared by onItemUnchecked before the phone screen opens; the animated branch of
     * showFilteredItems then redraws the strip once and sets it back to true.
     */
    private boolean contactSelectionReady = true;

    /**
     * Adds the typed number as a receiver; the add icon is made visible by showNoResults, when
     * textoCambiado finds the normalised text to be a valid phone.
     */
    @OnClick(R.id.addForeignContact)
    public void onAddForeignContactClicked(){
        String texto = editTextContactos.getText().toString().toLowerCase().trim();
        List<ContactoAgenda> contactos = contactosAdapter.contacts;
        // The text was read above because showError empties the field; refreshSelection then hides
        // the add icon again.
        searchFilter.view.showError();
        searchFilter.view.refreshSelection();

        // ignore numbers that are already selected
        for (Object item : searchFilter.selectedItems) {
            if (item instanceof ContactoAgenda) {
                // A chosen contact is compared by its first phone only, ignoring case, against the
                // normalised text, while a chosen phone must equal it exactly.
                if (((ContactoAgenda) item).getTelefonosContacto().get(0).getNumero()
                        .equalsIgnoreCase(PhoneNumbers.normalizeSpanishPhone(texto))) {
                    return;
                }
                continue;
            }
            if (item instanceof TelefonoContacto && ((TelefonoContacto) item).getNumero().equals(PhoneNumbers.normalizeSpanishPhone(texto))) {
                return;
            }
        }

        // Contact numbers are compared with the raw lowercased, trimmed text, not the normalised
        // form, so a stored number matches only when typed the same way.
        if (contactos.size() > 0) {
            for (ContactoAgenda agenda : contactos) {
                // A contact with one phone is selected as a whole: multiple mode hands it to
                // selectContact, single mode replaces the selection and lets notifyDone pass it to
                // the parent.
                if (agenda.getTelefonosContacto().size() == 1) {
                    if (agenda.getTelefonosContacto().get(0).getNumero().equals(texto)) {
                        if (searchFilter.multipleMode) {
                            searchFilter.selectContact(agenda);
                            return;
                        }
                        searchFilter.selectedItems.clear();
                        searchFilter.selectedItems.add(agenda);
                        searchFilter.view.notifyDone();
                        return;
                    }
                    continue;
                }
                // For a contact with several phones, the matching phone itself becomes the
                // selected item and is flagged with setNumeroSeleccionado; in multiple mode the
                // strip is updated here directly instead of through selectContact.
                if (agenda.getTelefonosContacto().size() > 1) {
                    for (TelefonoContacto telefono : agenda.getTelefonosContacto()) {
                        if (telefono.getNumero().equals(texto)) {
                            if (searchFilter.multipleMode) {
                                telefono.setNumeroSeleccionado(true);
                                searchFilter.selectedItems.add(telefono);
                                searchFilter.view.showSelectedCount(searchFilter.selectedItems.size());
                                // Reaching AppSettings.minSelectedContacts makes showLimitReached
                                // show the parent's continue button.
                                if (searchFilter.selectedItems.size() >= AppSettings.minSelectedContacts) {
                                    searchFilter.view.showLimitReached();
                                }
                                searchFilter.view.updateSelectionBar();
                                return;
                            }
                            searchFilter.selectedItems.clear();
                            searchFilter.selectedItems.add(telefono);
                            searchFilter.view.notifyDone();
                            return;
                        }
                    }
                }
            }
        }

        // number not in the contact list: build a contact for it
        ArrayList<TelefonoContacto> telefonos = new ArrayList<>();
        // The phone gets its own empty ContactoAgenda as owner, and the wrapping contact gets id
        // -1, the same id textoCambiado gives typed-number contacts.
        telefonos.add(new TelefonoContacto(texto, new ContactoAgenda()));
        ContactoAgenda nuevoContacto = new ContactoAgenda();
        nuevoContacto.setTelefonosContacto(telefonos);
        nuevoContacto.setIdContacto(-1L);
        if (searchFilter.multipleMode) {
            searchFilter.selectContact(nuevoContacto);
            return;
        }
        searchFilter.selectedItems.clear();
        searchFilter.selectedItems.add(nuevoContacto);
        searchFilter.view.notifyDone();
    }

    /**
     * Toggles between single and multiple selection and resets everything tied to the old mode:
     * flags, adapter state, search field, strip and continue button.
     */
    @OnClick(R.id.rl_selector)
    public void onSelectorClicked(){
        // Only whole contacts are unflagged here; phone flags of multi-phone contacts are cleared
        // by changeSelectionMode from the adapter's selected positions.
        for (Object item : searchFilter.selectedItems) {
            if (item instanceof ContactoAgenda) {
                ((ContactoAgenda) item).setSeleccionado(false);
            }
        }
        searchFilter.multipleMode = !searchFilter.multipleMode;
        searchFilter.view.hideLoading();
        searchFilter.view.clearResults();
        // The label offers the other mode: in multiple mode clearSelection shows the simple icon
        // and text, in single mode hideEmpty shows the multiple ones.
        if (searchFilter.multipleMode) {
            searchFilter.view.clearSelection();
        } else {
            searchFilter.view.hideEmpty();
        }
        searchFilter.selectedItems.clear();
        searchFilter.view.refreshSelection();
        searchFilter.view.showError();
        searchFilter.view.changeSelectionMode(searchFilter.multipleMode);
        // showProgress empties the strip adapter's items, and hideSelectionBar then shrinks or
        // hides the strip.
        searchFilter.view.showProgress();
        searchFilter.view.hideSelectionBar();
    }

    /**
     * The first call builds the layout manager, optional divider, adapter and one-shot layout
     * animation; later calls only swap the list. Both calls in this class pass
     * searchFilter.multipleMode as isEnvio.
     */
    @Override
    public void showContacts(List<ContactoAgenda> contacts, boolean isEnvio) {
        if (contactosAdapter == null) {
            contactosLayoutManager = new LinearLayoutManager(App.getInstance22());

            recyclerContactos.setLayoutManager(contactosLayoutManager);
            recyclerContactos.setItemAnimator(null);

            if(AppSettings.showDividers){
                // The value 1 is DividerItemDecoration.VERTICAL, matching the vertical
                // LinearLayoutManager above.
                recyclerContactos.addItemDecoration(new DividerItemDecoration(getContext(), 1));
            }

            contactosAdapter = new ContactosAdapter(contacts, App.getInstance22().currentActivity, isEnvio, this);

            // layoutAnimationPending is set false once the animation is attached, so it plays a
            // single time until something sets the flag again; it is attached before setAdapter so
            // the first layout runs it.
            if(AppPreferences.getInstance().layoutAnimationPending && AppSettings.keywordDefaults.get(AppConstants.contactListLoadAnimation) && Build.VERSION.SDK_INT >= 21){
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(App.getApplicationInstance(), R.anim.layoutanimation_contactos);
                recyclerContactos.setLayoutAnimation(controller);
                AppPreferences.getInstance().layoutAnimationPending = false;
            }

            recyclerContactos.setAdapter(contactosAdapter);
        } else {
            contactosAdapter.updateContacts(contacts);
            contactosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the same one-shot layout animation as showContacts, switches the adapter's mode,
     * clears the selection flags of every contact at the adapter's selected positions (and each
     * phone flag for contacts with several phones) and redraws.
     */
    @Override
    public void changeSelectionMode(boolean multipleMode) {
        if (recyclerContactos != null && AppPreferences.getInstance().layoutAnimationPending
                && AppSettings.keywordDefaults.get(AppConstants.contactListLoadAnimation) && Build.VERSION.SDK_INT >= 21) {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(App.getApplicationInstance(), R.anim.layoutanimation_contactos);
            recyclerContactos.setLayoutAnimation(controller);
            AppPreferences.getInstance().layoutAnimationPending = false;
        }
        contactosAdapter.selectionMode = multipleMode;
        int firstPosition = contactosLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = contactosLayoutManager.findLastVisibleItemPosition();
        for (Integer position : contactosAdapter.selectedPositions) {
            ContactoAgenda agenda = contactosAdapter.contacts.get(position);
            if (agenda.getTelefonosContacto().size() > 1) {
                agenda.setSeleccionado(false);
                for (TelefonoContacto telefono : agenda.getTelefonosContacto()) {
                    telefono.setNumeroSeleccionado(false);
                }
                continue;
            }
            agenda.setSeleccionado(false);
        }
        // The second argument is an item count, not an end index: with rows 10 to 18 visible this
        // refreshes from 9 for 24 items, one row above and a margin below.
        contactosAdapter.notifyItemRangeChanged(firstPosition != 0 ? firstPosition - 1 : 0, lastPosition + 6);
        // Cleared only after the loop above, which reads these positions.
        contactosAdapter.selectedPositions.clear();
        contactosAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSelection() {
        // Hides the add-number icon; showNoResults shows it again.
        addForeignContact.setVisibility(View.GONE);

    }

    @Override
    public void notifyDone() {
        // In multiple mode only the adapter calls this, when the maximum of receivers is reached
        // (the notice TelefonosContactoActivity gives): it shows the message as showEmpty does.
        if (searchFilter.multipleMode) { showEmpty(); return; }
        // Single mode hands the selection to the parent; the cast requires the parent to be a
        // ContactosBizumFragment, and nothing happens without a parent.
        if(getParentFragment() != null){(((ContactosBizumFragment) getParentFragment())).continueWithSelection();}
    }

    @Override
    public void showProgress() {
        // Empties the strip; the adapter must already exist, which onCreateView ensures through
        // showFilteredItems.
        seleccionadosAdapter.items.clear();
        seleccionadosAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        // getString needs the fragment to be attached, hence the isAdded guard; operationType 0
        // selects the send text, any other value the request text.
        if(isAdded()){

                int operationType = AppPreferences.getInstance().operationType;
                if(operationType == 0){
                    textview_info.setText(getString(R.string.contactos_activity_info_enviar));
                }else{
                    textview_info.setText(getString(R.string.contactos_activity_info_solicitar));
                }


        }
    }

    @Override
    public void showFilteredItems(List<Object> filteredItems) {
        // The first call creates the horizontal strip with the given list; onCreateView passes
        // searchFilter.selectedItems here.
        if (seleccionadosAdapter == null) {
            seleccionadosLayoutManager = new LinearLayoutManager(App.getInstance22(), LinearLayoutManager.HORIZONTAL,false);
            recyclerContactosSeleccionados.setLayoutManager(seleccionadosLayoutManager);
            seleccionadosAdapter = new ContactosSeleccionadosAdapter(filteredItems, App.getInstance22().currentActivity, this);
            recyclerContactosSeleccionados.setAdapter(seleccionadosAdapter);
        } else {
            // With the cart animation on, the first update animates the strip to
            // height_carrito_contactos and redraws when the animation ends; after that it redraws
            // only once per onItemUnchecked. With the animation off it redraws at once.
            seleccionadosAdapter.items = filteredItems;
            if(AppSettings.keywordDefaults.get(AppConstants.multiContactCartAnimation) && Build.VERSION.SDK_INT >= 21){
                if(!selectedListAnimated){

                    int height = getResources().getInteger(R.integer.height_carrito_contactos);
                    AlertAnimations.collapseView(recyclerContactosSeleccionados, height, new AnimationCallback() {
                        @Override
                        public void onAnimationEnd() {
                            seleccionadosAdapter.notifyDataSetChanged();
                            selectedListAnimated = true;
                        }
                    });

                }else {
                    if(!contactSelectionReady){
                        seleccionadosAdapter.notifyDataSetChanged();
                        contactSelectionReady = true;
                    }
                }
            }else{
                seleccionadosAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showSelectedCount(int i) {
        if (AppSettings.keywordDefaults.get(AppConstants.multiContactCartAnimation) && Build.VERSION.SDK_INT >= 21){

            if(i==1){

                int height = getResources().getInteger(R.integer.height_carrito_contactos);
                AlertAnimations.collapseView(recyclerContactosSeleccionados, height, new AnimationCallback() {
                    @Override
                    public void onAnimationEnd() {
                        seleccionadosAdapter.notifyDataSetChanged();
                    }
                });

            }else{
                seleccionadosAdapter.notifyDataSetChanged();
            }
            selectedListAnimated = true;
        }else{
            seleccionadosAdapter.notifyDataSetChanged();
            recyclerContactosSeleccionados.scrollToPosition(i - 1);
        }
    }

    @Override
    public void showLimitReached() {
        if(getParentFragment() != null){
            (((ContactosBizumFragment) getParentFragment())).botonContactosContinuar.show();
        }
    }

    @Override
    public void hideLoading() {
        ContactosAdapter.finishActionMode();
    }

    @Override
    public void clearResults() {
        if(getParentFragment() != null){
            (((ContactosBizumFragment) getParentFragment())).botonContactosContinuar.hide();
        }
    }

    /**
     * The tab of this fragment was selected and operationType changed: the selector label is
     * redrawn for the new operation, as after a mode change.
     */
    public void onTabActivated() {
        // Same label choice as onSelectorClicked, using the current operationType for the send or
        // request text.
        if (searchFilter.multipleMode) {
            clearSelection();
        } else {
            hideEmpty();
        }
    }

    @Override
    public void clearSelection() {
        selector_operativas.setImageDrawable(getResources().getDrawable(R.drawable.icono_selector_simple));
        int operationType = AppPreferences.getInstance().operationType;
        if(operationType == 0){
            tv_selector_operacion.setText(getString(R.string.contactos_fragment_tipo_envio_simple));
        }else{
            tv_selector_operacion.setText(getString(R.string.contactos_fragment_tipo_solicitud_simple));
        }
    }

    @Override
    public void hideEmpty() {
        selector_operativas.setImageDrawable(getResources().getDrawable(R.drawable.icono_selector_multiple));
        int operationType = AppPreferences.getInstance().operationType;
        if(operationType == 0){
            tv_selector_operacion.setText(getString(R.string.contactos_fragment_tipo_envio_multiple));
        }else{
            tv_selector_operacion.setText(getString(R.string.contactos_fragment_tipo_solicitud_multiple));
        }
    }

    public static ContactosFragment newInstance() {
        return new ContactosFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int bizumActivos = 0;
        View view = inflater.inflate(R.layout.fragment_contactos, container, false);

        ButterKnife.bind(this, view);

        // Any focus change on the search field ends the adapter's action mode.
        editTextContactos.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ContactosAdapter.finishActionMode();
            }
        });
        searchFilter = new ContactSearchFilter(this);
        searchFilter.selectedItems.clear();
        searchFilter.view.hideSelectionBar();
        // Starts the strip with the empty selectedItems list and the contact list with
        // allContacts.
        searchFilter.view.showFilteredItems(searchFilter.selectedItems);
        searchFilter.view.showContacts(searchFilter.allContacts, searchFilter.multipleMode);
        // Counts Bizum-active contacts for bizumContactsCount, for example 3 of 10 contacts gives
        // 3.
        for (ContactoAgenda agenda : searchFilter.allContacts) {
            if (agenda.isBizumActivo()) {
                bizumActivos++;
            }
        }
        AppPreferences.getInstance().bizumContactsCount = bizumActivos;
        // Fills the info text here, where the fragment is attached, so the isAdded check passes.
        hideProgress();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a visible, attached fragment restores the strip: single mode hides it; multiple
        // mode shows it, shows the continue button at the minimum, redraws it and refreshes
        // visible rows; an empty selection hides it. The loading overlay is hidden in every case.
        if (getUserVisibleHint() && isVisible() && isAdded()) {

            if (searchFilter != null && !searchFilter.selectedItems.isEmpty()) {
                if(!searchFilter.multipleMode){
                    searchFilter.view.hideSelectionBar();

                }else{
                    searchFilter.view.updateSelectionBar();
                    if(searchFilter.selectedItems.size() >= AppSettings.minSelectedContacts){
                        searchFilter.view.showLimitReached();
                    }
                    searchFilter.view.showFilteredItems(searchFilter.selectedItems);
                    searchFilter.view.dismissAll();
                }
            } else if (searchFilter != null && searchFilter.selectedItems.isEmpty()){
                searchFilter.view.hideSelectionBar();
                searchFilter.view.dismissAll();
            }

        }
        layout_cargando.setVisibility(View.GONE);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    public void confirmSelection() {
        // The null check covers calls made before onCreateView has created the filter.
        if (searchFilter != null) {
            searchFilter.confirmSelection();
        }
    }

    @Override
    public void onItemSelected(Object contacto) {
        // A tap on a contact row passes it to the filter's selectContact; the cast means only
        // ContactoAgenda items may reach here.
        searchFilter.selectContact((ContactoAgenda) contacto);
    }

    @Override
    public void onItemChecked(Object contacto) {
        if(contacto instanceof ContactoAgenda){
            ContactoAgenda agenda = (ContactoAgenda) contacto;
            List<ContactoAgenda> contactosMostrados = contactosAdapter.contacts;
            if (!searchFilter.view.isLimitReached()) {
                // Both indexes are read before removal: the index in selectedItems picks the strip
                // row to remove, and the contact's row in the shown list picks the adapter row to
                // refresh.
                int selectedIndex = searchFilter.selectedItems.indexOf(agenda);
                int allContactsIndex = searchFilter.allContacts.indexOf(agenda);
                // the list on screen may be filtered, so look the contact up there
                int contactPosition = contactosMostrados.size() != searchFilter.allContacts.size()
                        ? contactosMostrados.indexOf(agenda) : allContactsIndex;
                searchFilter.selectedItems.remove(agenda);
                agenda.setSeleccionado(false);
                searchFilter.view.updateCounter(selectedIndex, contactPosition);
                // An empty selection hides the strip and continue button, a selection below
                // minSelectedContacts hides only the button, and an empty one also resets the
                // strip height so the next first item animates again.
                if (searchFilter.selectedItems.isEmpty()) {
                    searchFilter.view.hideSelectionBar();
                    searchFilter.view.clearResults();
                } else if (searchFilter.selectedItems.size() < AppSettings.minSelectedContacts) {
                    searchFilter.view.clearResults();
                }
                if (searchFilter.selectedItems.size() == 0) {
                    searchFilter.view.focusSearch();
                }
            }
            return;
        }
        // Any other item is taken to be a phone: its strip row is removed and the visible rows are
        // refreshed, since the phone's row position is not computed.
        TelefonoContacto telefono = (TelefonoContacto) contacto;
        if (!searchFilter.view.isLimitReached()) {
            int selectedIndex = searchFilter.selectedItems.indexOf(telefono);
            searchFilter.selectedItems.remove(telefono);
            telefono.setNumeroSeleccionado(false);
            searchFilter.view.showLimitMessage(selectedIndex);
            searchFilter.view.dismissAll();
            if (searchFilter.selectedItems.isEmpty()) {
                searchFilter.view.hideSelectionBar();
                searchFilter.view.clearResults();
            } else if (searchFilter.selectedItems.size() < AppSettings.minSelectedContacts) {
                searchFilter.view.clearResults();
            }
            if (searchFilter.selectedItems.size() == 0) {
                searchFilter.view.focusSearch();
            }
        }
    }

    @Override
    public void onItemUnchecked(Object contacto) {
        // Clearing this makes the next showFilteredItems redraw the strip when the user comes back
        // from the phone screen.
        contactSelectionReady = false;
        ContactoAgenda agenda = (ContactoAgenda) contacto;
        // The contact is stored in AppPreferences.selectedContact before IntentFactory opens the
        // phone screen.
        AppPreferences.getInstance().selectedContact = agenda;
        IntentFactory.startTelefonosContacto(agenda, searchFilter.multipleMode);
    }

    @Override
    public void onItemRemoved(Object contacto) {
        // The item becomes the only entry of listItems; without the transition flag, or below API
        // 21, the parent continues at once, otherwise this method does not continue.
        AppPreferences.getInstance().listItems.clear();
        AppPreferences.getInstance().listItems.add(contacto);
        if(!AppSettings.keywordDefaults.get(AppConstants.selectedContactTransition) || Build.VERSION.SDK_INT < 21) {
            if (getParentFragment() != null) {
                (((ContactosBizumFragment) getParentFragment())).continueWithSelection();
            }
        }
    }

    @Override
    public boolean isLimitReached() {

        // True while the strip is animating; onItemChecked ignores removals then.
        return recyclerContactosSeleccionados.isAnimating();
    }

    @Override
    public void showError() {
        // Empties the search field, skipping it if the binding is not there.
        EditText editText = editTextContactos;
        if (editText != null) {
            editText.getText().clear();
        }
    }

    @Override
    public void showEmpty() {
        // Hides the keyboard and asks the parent to show its maximum-receivers error through
        // clearInput; textoCambiado calls this when listItems has reached maximoReceptores.
        LocaleContextWrapper.hideKeyboard(App.getInstance22().currentActivity);
        clearInput();
    }

    @Override
    public void showNoResults() {
        // Shows the add-number icon, whose click runs onAddForeignContactClicked.
        addForeignContact.setVisibility(View.VISIBLE);

    }

    @Override
    public void showResultList(List<ContactoAgenda> contactos) {
        // Results that arrive before showContacts has created the adapter are dropped.
        if (contactosAdapter != null) {
            contactosAdapter.updateContacts(contactos);
        }
    }

    @Override
    public void clearInput() {
        // Shows the parent's maximum-receivers error; nothing happens without a parent.
        if(getParentFragment()!= null){
            (((ContactosBizumFragment) getParentFragment())).showMaxReceptoresError();
        }
    }

    @Override
    public void hideSelectionBar() {
        View seleccionados = recyclerContactosSeleccionados;
        AnimationCallback callback = new AnimationCallback() {
            @Override
            public void onAnimationEnd() {

            }
        };
        // With the cart animation on, the strip height runs from its current value to 0 over 200
        // ms with deceleration, each value going to AnimationUpdateListener; otherwise the strip
        // is simply set GONE.
        if (AppSettings.keywordDefaults.get(AppConstants.multiContactCartAnimation) && Build.VERSION.SDK_INT >= 21) {
            AnimationHelper animationHelper = AnimationHelper.getInstance();
            ValueAnimator animator = ValueAnimator.ofInt(seleccionados.getHeight(), 0);
            animator.setDuration(200L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new AnimationUpdateListener(animationHelper, seleccionados));
            animator.start();
            // The end event arrives on a later frame, so adding this listener after start still
            // receives it.
            animator.addListener(new AnimationEndListener(animationHelper, callback));
            return;
        }
        seleccionados.setVisibility(View.GONE);
    }

    @Override
    public void updateCounter(int position, int contactPosition) {
        // Removes the strip row at the selection index, then drops the contact's list row from
        // selectedPositions and redraws that row.
        seleccionadosAdapter.onItemRemoved(position);
        // Integer.valueOf makes List.remove(Object) remove the value, for example position 5,
        // instead of remove(int) removing the sixth entry.
        contactosAdapter.selectedPositions.remove(Integer.valueOf(contactPosition));
        contactosAdapter.notifyItemChanged(contactPosition);
    }

    @Override
    public void updateSelectionBar() {
        // Only changes visibility; the height is left as it is.
        if(recyclerContactosSeleccionados.getVisibility() != View.VISIBLE){
            recyclerContactosSeleccionados.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLimitMessage(int position) {

        // Removes the strip row at that index.
        seleccionadosAdapter.onItemRemoved(position);

    }

    @Override
    public void focusSearch() {
        // Called when the selection becomes empty, so the next first item animates the strip
        // again.
        resetSelectedListHeight();
    }

    public void resetSelectedListHeight(){
        if(AppSettings.keywordDefaults.get(AppConstants.multiContactCartAnimation) && Build.VERSION.SDK_INT >= 21){
            if(recyclerContactosSeleccionados != null){
                // Waits for the next layout pass and removes the listener first so it runs once,
                // then sets the strip height to 0 and clears selectedListAnimated.
                ViewTreeObserver viewTreeObserver2 = recyclerContactosSeleccionados.getViewTreeObserver();
                viewTreeObserver2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        recyclerContactosSeleccionados.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ViewGroup.LayoutParams lp2 = recyclerContactosSeleccionados.getLayoutParams();
                        lp2.height = 0;
                        recyclerContactosSeleccionados.setLayoutParams(lp2);
                        selectedListAnimated = false;
                    }
                });
            }
        }
    }

    @Override
    public void dismissAll() {
        int firstPosition = contactosLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = contactosLayoutManager.findLastVisibleItemPosition();
        
        // Refreshes the visible rows plus one above; the count is lastPosition + 2, for example
        // rows 0 to 7 give start 0 and count 9.
        contactosAdapter.notifyItemRangeChanged(firstPosition == 0 ? 0 : firstPosition - 1, lastPosition + 2);
    }

    @Override
    public void resetFilters() {
        // scroll the contact list back to the top
        contactosLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Filters the contact list on each text change and, when the text fits the rules below,
     * selects a contact or typed number at once.
     */
    public void textoCambiado(CharSequence s, int start, int before, int count) {
        String texto = s.toString().toLowerCase().trim();
        // An empty text with nothing deleted, for example setting an empty field to empty, is
        // ignored; deleting the last character (before 1) reaches the restore branch at the end.
        if (!(s.toString().isEmpty() && before == 0)) {
            if (!texto.isEmpty()) {
                // filteredContacts is the copy of allContacts taken on the previous keystroke;
                // putting it back first means each keystroke starts from that saved list, not the
                // last result.
                if (searchFilter.filteredContacts != null) {
                    searchFilter.allContacts = searchFilter.filteredContacts;
                }
                List<ContactoAgenda> filtrados = new ArrayList<>();
                searchFilter.filteredContacts = new ArrayList<>();
                searchFilter.filteredContacts.addAll(searchFilter.allContacts);
                searchFilter.filterContacts(filtrados, texto);
                searchFilter.view.showResultList(filtrados);
                String numero = PhoneNumbers.normalizeSpanishPhone(texto);
                // Matching and auto-selection run only when isValidPhone rejects the normalised
                // text; when it accepts it, the add-number icon is shown instead.
                if (!PhoneNumbers.isValidPhone(numero)) {
                    searchFilter.view.refreshSelection();
                    // No contact matches: in multiple mode a number not yet chosen is added with
                    // id -1 while listItems holds fewer than maximoReceptores (parsed from text,
                    // for example "10" allows 10), otherwise showEmpty reports the maximum; in
                    // single mode it replaces the selection.
                    if (filtrados.isEmpty() && !numero.equals("")) {
                        // no contact matches: use the typed number, normalised, as a new contact
                        searchFilter.view.showError();
                        ContactoAgenda agenda = new ContactoAgenda();
                        agenda.getTelefonosContacto().add(new TelefonoContacto(numero, new ContactoAgenda()));
                        if (searchFilter.multipleMode) {
                            if (!searchFilter.containsPhone(texto)) {
                                if (AppPreferences.getInstance().listItems.size()
                                        < Integer.valueOf(AppPreferences.getInstance().moduleDatosC2C.getMaximoReceptores())) {
                                    agenda.setIdContacto(-1L);
                                    agenda.setSeleccionado(true);
                                    searchFilter.selectedItems.add(agenda);
                                    searchFilter.view.showSelectedCount(searchFilter.selectedItems.size());
                                    if (searchFilter.selectedItems.size() >= AppSettings.minSelectedContacts) {
                                        searchFilter.view.showLimitReached();
                                    }
                                    searchFilter.view.updateSelectionBar();
                                    return;
                                }
                                searchFilter.view.showEmpty();
                                return;
                            }
                        } else {
                            searchFilter.selectedItems.clear();
                            searchFilter.selectedItems.add(agenda);
                            searchFilter.view.notifyDone();
                        }
                        return;
                    }
                    // One contact matches: in multiple mode, if the number is not yet chosen, the
                    // contact is flagged, and for a contact with several phones only the phone
                    // equal to the normalised text is added.
                    if (filtrados.size() == 1 && !numero.equals("")) {
                        // exactly one contact matches the typed number
                        searchFilter.view.showError();
                        ContactoAgenda agenda = filtrados.get(0);
                        if (searchFilter.multipleMode) {
                            if (!searchFilter.containsPhone(texto)) {
                                agenda.setSeleccionado(true);
                                if (agenda.getTelefonosContacto().size() > 1) {
                                    for (TelefonoContacto telefono : agenda.getTelefonosContacto()) {
                                        if (telefono.getNumero().equalsIgnoreCase(numero)) {
                                            telefono.setNumeroSeleccionado(true);
                                            searchFilter.selectedItems.add(telefono);
                                            break;
                                        }
                                    }
                                } else {
                                    searchFilter.selectedItems.add(agenda);
                                }
                                searchFilter.view.showSelectedCount(searchFilter.selectedItems.size());
                                if (searchFilter.selectedItems.size() >= AppSettings.minSelectedContacts) {
                                    searchFilter.view.showLimitReached();
                                }
                                searchFilter.view.updateSelectionBar();
                                return;
                            }
                        } else {
                            searchFilter.selectedItems.clear();
                            // In single mode a contact with several phones is passed on as a new
                            // ContactoAgenda with the same name and Bizum flag and only the
                            // matching phone.
                            if (agenda.getTelefonosContacto() != null && agenda.getTelefonosContacto().size() > 1) {
                                ContactoAgenda contactoSeleccionado = new ContactoAgenda();
                                contactoSeleccionado.setNombre(agenda.getNombre());
                                contactoSeleccionado.setBizumActivo(agenda.isBizumActivo());
                                for (TelefonoContacto telefono : agenda.getTelefonosContacto()) {
                                    if (telefono.getNumero().equalsIgnoreCase(numero)) {
                                        contactoSeleccionado.getTelefonosContacto().add(telefono);
                                        break;
                                    }
                                }
                                searchFilter.selectedItems.add(contactoSeleccionado);
                            } else {
                                searchFilter.selectedItems.add(agenda);
                            }
                            searchFilter.view.notifyDone();
                        }
                        return;
                    }
                } else {
                    searchFilter.view.showNoResults();
                }
                return;
            }
            // A cleared field hides the add icon, sets bizumContactsCount to the filter's
            // maxSelection and shows the list saved in filteredContacts again.
            searchFilter.view.refreshSelection();
            AppPreferences.getInstance().bizumContactsCount = searchFilter.maxSelection;
            if (searchFilter.filteredContacts != null) {
                searchFilter.allContacts = searchFilter.filteredContacts;
            }
            searchFilter.view.showContacts(searchFilter.allContacts, searchFilter.multipleMode);
        }
    }

}
