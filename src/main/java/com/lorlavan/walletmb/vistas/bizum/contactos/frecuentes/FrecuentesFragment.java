/*
 * Shows the saved frequent operations in a RecyclerView and forwards user actions to a
 * FrequentesPresenter, which updates the screen by calling back through the FrequentesView
 * methods. Tapping a row repeats that operation through one of two presenter controllers, chosen
 * by whether it is a send. Toggling row selection fills presenter.selectedPositions and drives a
 * contextual action mode whose delete item opens an inline confirmation panel. onResume creates
 * the presenter if there is none and gives both controllers new validation services; onPause calls
 * stopCallback on them, so onPause relies on onResume having run first.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.frecuentes;

import android.content.Context;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionFrecuente;
import com.lorlavan.walletmb.vistas.bizum.contactos.ContactosActivity;
import com.lorlavan.walletmb.vistas.bizum.contactos.frecuentes.adapters.FrecuentesAdapter;
import com.lorlavan.walletmb.vistas.main.MainActivity;
import com.rsi.ruralviawallet2.R;

import java.util.List;

import app.hce.AppPreferences;
import app.hce.HceBridge;
import app.hce.MoneyRequestValidationTask;
import app.hce.SendMoneyValidateTask;
import app.hce.AppSettings;
import app.hce.DeleteSelectedListener;
import app.hce.CancelSelectionListener;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.hce.FrequentesPresenter;
import app.hce.FrequentesView;
import app.hce.MessageViews;

/**
 * Serves both as the adapter's row listener and as the presenter's view; the code reaches the UI
 * through presenter.view.
 */
public class FrecuentesFragment extends Fragment implements FrecuentesAdapter.OperacionFrecuenteListener, FrequentesView {

    /**
     * Set in onAttach and used in onCreateView for the layout manager and divider, so it is null
     * before attachment.
     */
    private Context context;
    /**
     * Created in onResume only when null, so its selection state survives pause and resume; row
     * clicks and action-mode callbacks dereference it without a null check.
     */
    public FrequentesPresenter presenter;
    /**
     * Built in onCreateView but attached to the RecyclerView only in showItems, together with the
     * adapter.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Null until showItems runs; clearAdapterSelection and deselectVisibleRows use it without a
     * check.
     */
    private FrecuentesAdapter adapter;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before it.
     */
    @BindView(R.id.rv_lista_frecuentes) RecyclerView rv_list_frecuentes;
    @BindView(R.id.group_frecuentes_vacias) Group group_frecuentes_vacias;
    @BindView(R.id.tv_header_frecuentes) TextView tv_header_frecuentes;

    /**
     * Inline confirmation panel with its message and two buttons, filled by showDialog and hidden
     * by hideConfirmation or exitSelectionMode.
     */
    @BindView(R.id.layout_confirmar) ViewGroup layout_confirmar;
    @BindView(R.id.tv_confirmar) TextView tv_confirmar;
    @BindView(R.id.boton_confirmar_cancelar) Button boton_confirmar_cancelar;
    @BindView(R.id.boton_confirmar_aceptar) Button boton_confirmar_aceptar;


    public static FrecuentesFragment newInstance() {
        return new FrecuentesFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_frecuentes, container, false);
        // Binding must come first, because the next lines and every view callback use the bound
        // fields.
        ButterKnife.bind(this, view);
        setHasOptionsMenu (true);
        registerForContextMenu(rv_list_frecuentes);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The divider between rows is added only when AppSettings.flagShort is true.
        if (AppSettings.flagShort) rv_list_frecuentes.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the host activity's loading overlay on each resume.
        if (getActivity() != null) getActivity().findViewById(R.id.layout_cargando).setVisibility(View.GONE);
        if (presenter == null) {
            presenter = new FrequentesPresenter(this);
        }
        FrequentesPresenter presenter = this.presenter;
        // New service objects are installed on every resume, replacing the ones whose stopCallback
        // ran in onPause.
        presenter.actionsController.service = new SendMoneyValidateTask(new HceBridge());
        presenter.selectionController.service = new MoneyRequestValidationTask(new HceBridge());
    }

    @Override
    public void onPause() {
        super.onPause();
        FrequentesPresenter presenter = this.presenter;
        // Calls stopCallback on the two services installed by onResume.
        presenter.actionsController.service.stopCallback();
        presenter.selectionController.service.stopCallback();
    }

    @Override
    public void showDialog(String message, String acceptMessage, String cancelMessage, View.OnClickListener acceptClick, View.OnClickListener cancelClick) {
        // A request is ignored while the panel is visible, so the message and listeners already
        // shown are not replaced.
        if (layout_confirmar.getVisibility() != View.VISIBLE) {
            tv_confirmar.setText(message);
            boton_confirmar_aceptar.setText(acceptMessage);
            boton_confirmar_cancelar.setText(cancelMessage);
            boton_confirmar_aceptar.setOnClickListener(acceptClick);
            boton_confirmar_cancelar.setOnClickListener(cancelClick);
            // A 250 ms fade on the root view, so layout changes that the panel causes elsewhere
            // are animated as well.
            Transition transition = new Fade(Fade.IN);
            transition.setDuration(250L);
            TransitionManager.beginDelayedTransition((ViewGroup) layout_confirmar.getRootView(), transition);
            layout_confirmar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideConfirmation() {
        // Fades out over 350 ms; unlike showDialog it runs even when the panel is already hidden.
        Transition transition = new Fade(Fade.OUT);
        transition.setDuration(350L);
        TransitionManager.beginDelayedTransition((ViewGroup) layout_confirmar.getRootView(), transition);
        layout_confirmar.setVisibility(View.GONE);
    }

    @Override
    public void clearAdapterSelection() {
        adapter.clearSelection();
    }

    @Override
    public void showNoItems() {
        // The empty state swaps the header text and shows the empty group instead of the list;
        // hideNoItems does the reverse.
        tv_header_frecuentes.setText(getString(R.string.contactos_activity_info_cabecera_frecuentes_vacias));
        group_frecuentes_vacias.setVisibility(View.VISIBLE);
        rv_list_frecuentes.setVisibility(View.GONE);
    }

    @Override
    public void hideNoItems() {
        tv_header_frecuentes.setText(getString(R.string.contactos_activity_info_cabecera_frecuentes));
        group_frecuentes_vacias.setVisibility(View.GONE);
        rv_list_frecuentes.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Guarded because the presenter may call after the fragment has been detached.
        if (isAdded() && getActivity() != null) {
            // The exact class is compared, so a host of any other class, including a subclass,
            // shows no loading view; only ContactosActivity's view is checked for null.
            if (getActivity().getClass() == MainActivity.class) {
                MessageViews.show(((MainActivity) getActivity()).layout_cargando);
            } else if (getActivity().getClass() == ContactosActivity.class) {
                View v = ((ContactosActivity) getActivity()).layout_cargando;
                if (v != null) MessageViews.show(v);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (isAdded() && getActivity() != null) {
            if (getActivity().getClass() == MainActivity.class) {
                View v = ((MainActivity) getActivity()).layout_cargando;
                MessageViews.hide(v);
            } else if (getActivity().getClass() == ContactosActivity.class) {
                View v = ((ContactosActivity) getActivity()).layout_cargando;
                if (v != null) MessageViews.hide(v);
            }
        }
    }

    @Override
    public void showItems(List<OperacionFrecuente> frecuentes) {
        // Each call builds a new adapter over the given list and replaces the previous one.
        adapter = new FrecuentesAdapter(frecuentes, this);
        rv_list_frecuentes.setLayoutManager(layoutManager);
        rv_list_frecuentes.setAdapter(adapter);
    }


    @Override
    public void onItemClick(OperacionFrecuente operacion) {
        FrequentesPresenter presenter = this.presenter;
        // Loading is shown and the operation's selected phones are stored in the AppPreferences
        // singleton before any controller is called.
        presenter.view.showLoading();
        AppPreferences.getInstance().selectedPhones = operacion.getTelefonosSeleccionados();
        // Sends go through actionsController with the esOng flag, which also becomes
        // multiSelectMode; other operations go through selectionController with multiSelectMode
        // false.
        if (operacion.isEsUnEnvio()) {
            presenter.actionsController.sendTransfer(operacion.getImporte(), operacion.getConcepto(), operacion.getIdsUsuarioReceptor(),
                    operacion.getIdCuenta(), operacion.getEsOng());
            presenter.multiSelectMode = operacion.getEsOng();
            return;
        }
        presenter.selectionController.sendTransfer(operacion.getImporte(), operacion.getConcepto(), operacion.getIdsUsuarioReceptor(),
                operacion.getIdCuenta());
        presenter.multiSelectMode = false;
    }

    @Override
    public void onSelectionChanged(int position) {
        FrequentesPresenter presenter = this.presenter;
        // boxed so that remove() drops the element, not the index
        Integer selectedPosition = position;
        // position indexes presenter.selectedOperations, so adapter positions must match the presenter's
        // list order.
        OperacionFrecuente operacion = presenter.selectedOperations.get(position);
        // Toggles the flag and then reads the new value. Example: tapping position 2 twice adds 2,
        // so the title shows a count of 1, then removes it, leaving the set empty and ending
        // selection mode.
        operacion.setSelected(!operacion.isSelected());
        if (operacion.isSelected()) {
            presenter.selectedPositions.add(selectedPosition);
        } else {
            presenter.selectedPositions.remove(selectedPosition);
        }
        // Removing the last selection ends selection mode instead of showing a count of zero.
        if (presenter.selectedPositions.isEmpty()) {
            presenter.view.exitSelectionMode();
            return;
        }
        presenter.view.showSelectionCount(presenter.selectedPositions.size());
    }

    /**
     * The running contextual action mode, or null when none is active.
     */
    private ActionMode actionMode = null;


    @Override
    public void showSelectionCount(int count) {
        // The action mode is started lazily and reused. exitSelectionMode nulls it, so the next
        // selection starts a new one.
        if (actionMode == null) {
            // The cast requires the host to be an AppCompatActivity.
            actionMode = ((AppCompatActivity)getActivity()).startSupportActionMode(actionModeCallback);
        }
        actionMode.setTitle(getString(R.string.contactos_activity_info_numero_operaciones_seleccionadas, String.valueOf(count)));
    }

    @Override
    public void exitSelectionMode() {
        // Finishing the mode runs the callback's onDestroyActionMode, which resets the presenter's
        // selection.
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
        // The panel is hidden at once, without the fade used by hideConfirmation.
        if (layout_confirmar != null) layout_confirmar.setVisibility(View.GONE);
    }

    @Override
    public void deselectVisibleRows() {
        // Clears the selected state of each row view currently attached to the RecyclerView and of
        // the adapter.
        for(int i=0; i<rv_list_frecuentes.getChildCount(); i++) {
            rv_list_frecuentes.getChildAt(i).setSelected(false);
            adapter.clearSelection();
        }
    }

    /**
     * Shows an indefinite snackbar on the fragment's root view whose accept action runs onclick.
     */
    @Override
    public void showMessage(String msg, View.OnClickListener onclick) {
        // -2: indefinite duration
        MessageViews.showSnackbar(getView(), -2, msg, getString(R.string.aceptar), onclick);
    }

    /**
     * Callbacks for the delete action mode; they read and reset selection state through the
     * fragment's presenter.
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; inflates the menu
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_delete_operacion_frecuente, menu);
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Only action_delete is handled; any other item is reported as not consumed.
            switch (item.getItemId()) {
                case R.id.action_delete:
                    FrequentesPresenter presenter = FrecuentesFragment.this.presenter;
                    // The message depends on the count: 1 selected position gives the
                    // single-operation text, 3 give the multiple-operations text. Accept and
                    // cancel are handled by listeners that receive the presenter.
                    presenter.view.showDialog(presenter.selectedPositions.size() > 1
                            ? App.getInstance().getContext()
                            .getString(R.string.contactos_activity_info_borrar_operaciones_multiples_confirmacion)
                            : App.getInstance().getContext()
                            .getString(R.string.contactos_activity_info_borrar_operacion_frecuente_confirmacion),
                            App.getInstance().getContext().getString(R.string.contactos_activity_info_borrar_frecuentes_aceptar),
                            App.getInstance().getContext().getString(R.string.contactos_activity_info_borrar_frecuentes_cancelar),
                            new DeleteSelectedListener(presenter), new CancelSelectionListener(presenter));
                    // Consuming the click does not end the action mode; it stays open behind the
                    // confirmation panel.
                    return true;
                default:
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resets everything selection mode set: exits the mode, clears positions, unflags
            // every operation in selectedOperations, hides the panel and clears the row views.
            FrequentesPresenter presenter = FrecuentesFragment.this.presenter;
            presenter.view.exitSelectionMode();
            presenter.selectedPositions.clear();
            for (OperacionFrecuente frecuente : presenter.selectedOperations) {
                frecuente.setSelected(false);
            }
            presenter.view.hideConfirmation();
            presenter.view.deselectVisibleRows();
        }
    };
}
