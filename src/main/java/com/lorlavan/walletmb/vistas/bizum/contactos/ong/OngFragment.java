/*
 * Shows a list of ONGs in a RecyclerView and lets the user pick one to send a payment to, either
 * by tapping a row or by typing a numeric code of five or more digits. It is the screen for an
 * OngListPresenter: the presenter delivers pages through showOngs, filtered or cached lists
 * through showCache, and loading or error states through the other callbacks. The fragment sends
 * scroll-to-end and search-text events back to the presenter. AppSettings.ongSearchEnabled picks
 * either a toolbar with scroll paging or a search field. onResume gives the presenter's loader a
 * new OngListTask and onPause stops its callback, so the two stay paired.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.ong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.bizum.contactos.ContactosBizumFragment;
import com.lorlavan.walletmb.vistas.bizum.contactos.ong.adapters.OngsAdapter;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.List;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.OngData;
import app.hce.OngListPresenter;
import app.hce.OngListScreen;
import app.hce.OngListTask;
import app.hce.OngSelectionListener;
import androidx.core.content.ContextCompat;

public class OngFragment extends Fragment implements OngListScreen, OngSelectionListener {

    public OngListPresenter presenter;
    private LinearLayoutManager layoutManager;
    private OngsAdapter adapter;

    /**
     * Backing list shared with the adapter; showCache and later pages change it in place so the
     * adapter sees the changes, while page 1 replaces it.
     */
    private List<OngData> ongs = new ArrayList<>();

    @BindView(R.id.rv_lista_ongs)
    RecyclerView rv_lista_ongs;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.cargando_mas_datos)
    View cargando_mas_datos;

    @BindView(R.id.rl_ong)
    ViewGroup rl_ong;

    @BindView(R.id.selector_operativas)
    ImageView boton_selector_operativas;

    @BindView(R.id.edittext_ongs)
    EditText editTextOngs;

    @BindView(R.id.toolbar_ong)
    Toolbar toolbar_ong;

    @BindView(R.id.ly_edittext_ongs)
    RelativeLayout ly_edittext_ongs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ong, container, false);
        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this, view);

        presenter = new OngListPresenter(this);
        App.getInstance();

        // Created here, but attached to the RecyclerView only when the first page arrives in
        // showOngs.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        if (AppSettings.showDividers) {
            rv_lista_ongs.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        }

        if (!AppSettings.ongSearchEnabled) {
            ly_edittext_ongs.setVisibility(View.GONE);
            toolbar_ong.setVisibility(View.VISIBLE);

            // Loads the next page once the last item is reached
            rv_lista_ongs.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // With an empty list both sides equal -1, since findLastVisibleItemPosition
                    // returns NO_POSITION when no item is shown, so loadMore is called in that
                    // case too.
                    int position = layoutManager.findLastVisibleItemPosition();
                    if (position == ongs.size() - 1) {
                        presenter.loadMore();
                    }
                }
            });

        } else {
            toolbar_ong.setVisibility(View.GONE);
            ly_edittext_ongs.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            presenter = new OngListPresenter(this);
        }

        // A new task is assigned on every resume, replacing the one whose callback onPause
        // stopped.
        presenter.loader.service = new OngListTask(new HceBridge());
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.loader.service.stopCallback();
    }

    // Clears the search field
    @OnClick(R.id.selector_operativas)
    public void clickBotonLimpiar() {
        // Delegates to showLoading, which empties the field and restores the search icon when the
        // field is bound.
        showLoading();
    }

    public void textoCambiado(CharSequence charSequence, int start, int before, int count) {
        // Any change switches the icon to the clear-filter drawable, before the text is checked.
        boton_selector_operativas.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icono_eliminar_filtrado));
        OngListPresenter presenter = this.presenter;
        // The trimmed lower-case text drives matching; for example "  Cruz " becomes "cruz".
        String text = charSequence.toString().toLowerCase().trim();
        // Skips only a change that leaves the field empty without removing characters; clearing
        // typed text has before > 0, so it still reaches the full-list restore below.
        if (!(charSequence.toString().isEmpty() && before == 0)) {
            // A numeric code of at least five digits selects the ONG directly
            if (text.length() >= 5 && text.matches("[0-9]*")) {
                // For example "12345" matches and is passed on as the code, while "1234" is too
                // short and falls through to filtering.
                presenter.screen.showLoadError(text);
                return;
            }
            if (!text.isEmpty()) {
                // A new empty list is set before filter runs, and the presenter's filteredOngs is
                // shown afterwards.
                presenter.filteredOngs = new ArrayList<>();
                presenter.filter(text);
                presenter.screen.showCache(presenter.filteredOngs);
                return;
            }
            // Text that trims to empty, such as spaces only, shows the presenter's full list
            // again.
            presenter.screen.showCache(presenter.ongs);
        }
    }

    @Override
    public void onOngSelected(final OngData ongData) {

        // A payment needs an active account id that is neither null nor 0; otherwise the fragment
        // in contenedor_fragment is cast to ContactosBizumFragment and shows its no-account error.
        if (AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() != null && AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() != 0) {

            ArrayList<TelefonoSeleccionado> telefonosSeleccionados = new ArrayList<>();
            TelefonoSeleccionado telefonoSeleccionado = new TelefonoSeleccionado();
            telefonoSeleccionado.setNombre(ongData.name);
            // Uses the last five characters of the id as the phone value, so id "0000012345" gives
            // "12345"; an id shorter than five characters throws StringIndexOutOfBoundsException.
            telefonoSeleccionado.setTelefono(ongData.id.substring(ongData.id.length() - 5));
            telefonosSeleccionados.add(telefonoSeleccionado);
            new IntentFactory();
            startActivity(IntentFactory.importeEnvioIntent(getContext(), telefonosSeleccionados, true));

        } else {
            ((ContactosBizumFragment) getFragmentManager().findFragmentById(R.id.contenedor_fragment)).showNoActiveAccountError();
        }
    }

    @Override
    public void showOngs(List<OngData> ongs, int page) {

        // Page 1 clears the old list, takes the incoming list and builds a new adapter with the
        // layout manager. Later pages append, so page 1 must have created the adapter first.
        if (page == 1) {
            this.ongs.clear();
            this.ongs = ongs;

            adapter = new OngsAdapter(this.ongs, this);
            rv_lista_ongs.setAdapter(adapter);
            rv_lista_ongs.setLayoutManager(layoutManager);

        } else {
            this.ongs.addAll(ongs);

            new StringBuilder("size: ").append(this.ongs.size());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Errors are shown only while the fragment is added, visible and marked visible to the
        // user.
        if (getUserVisibleHint() && isVisible() && isAdded()) {
            // The accept action has an empty listener.
            MessageViews.showSnackbar(rl_ong, Snackbar.LENGTH_INDEFINITE, errorMessage, getString(R.string.aceptar),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
        }
    }

    @Override
    public void showCache(List<OngData> ongs) {
        // The list is changed in place rather than replaced, so the existing adapter keeps working
        // with it; the adapter must already exist.
        this.ongs.clear();
        this.ongs.addAll(ongs);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        if (editTextOngs != null) {
            editTextOngs.getText().clear();
            boton_selector_operativas.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icono_buscador_contactos));
        }
    }

    @Override
    public void showEmpty() {
        // The accept action starts the splash intent from the app's current activity.
        MessageViews.showSnackbar(rl_ong, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_sesion), getString(R.string.aceptar),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new IntentFactory();
                        startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
                    }
                });
    }

    @Override
    public void showFirstPageLoading() {
        // The search field stays disabled while the first page loads, and hideLoading enables it
        // again.
        editTextOngs.setEnabled(false);
        MessageViews.show(layout_cargando);
    }

    @Override
    public void hideLoading() {
        editTextOngs.setEnabled(true);
        layout_cargando.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError(String message) {
        // For the code "12345" the name becomes "ONG 12345", used for the second and third
        // constructor arguments before the selection path in onOngSelected runs.
        final String ongName = "ONG " + message;
        onOngSelected(new OngData(message, ongName, ongName));
    }

    @Override
    public void showNextPageLoading() {
        // Shows the footer indicator for pages after the first; hideNextPageLoading hides it
        // again.
        cargando_mas_datos.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNextPageLoading() {
        cargando_mas_datos.setVisibility(View.GONE);
    }
}
