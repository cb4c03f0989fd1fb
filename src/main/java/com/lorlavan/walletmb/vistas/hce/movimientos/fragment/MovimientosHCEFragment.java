/*
 * Shows one HCE card's movements as a list that fills page by page, optionally limited to a date
 * range, for the card and filter dates kept in the AppPreferences singleton. A reload starts from
 * reloadMovements, resetAndLoad, a swipe or the clear-filter icon: each resets the paging fields
 * and dates, then calls presenter.loadMovements. Results come back through the MovementsView
 * methods this fragment implements. onCreateView must bind the views before initCardData builds
 * the recycler and presenter. onResume then gives the presenter's loader fresh card and movements
 * tasks, and onDestroy stops their callbacks.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.hce.movimientos.MovimientosHCEActivity;
import com.lorlavan.walletmb.vistas.hce.movimientos.adapters.MovimientosHCEAdapter;
import com.lorlavan.walletmb.vistas.hce.movimientos.detalleoperacion.DetalleMovimientoHCEActivity;
import com.lorlavan.walletmb.vistas.main.MainActivity;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.MovimientoTarjetaHce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.hce.ActiveCardTask;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.AppConstants;
import app.hce.DateFormats;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.hce.HceBridge;
import app.hce.HceMovementsTask;
import com.squareup.picasso.Callback;
import app.hce.ImageLoaderFactory;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.MovementsLoader;
import app.hce.MovementsPresenter;
import app.hce.MovementsView;

public class MovimientosHCEFragment extends Fragment implements MovementsView {
    /**
     * Built with this fragment as its view. initCardData replaces it each time the card data is
     * reread, and onResume creates one only when none exists.
     */
    private MovementsPresenter presenter;

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by the binding's unbind, so
     * these views must not be used before binding.
     */
    @BindView(R.id.icono_eliminar_filtrado_hce) ImageView icono_eliminar_filtrado_hce;
    @BindView(R.id.headerAvisoUltimosMovimientos) ViewGroup headerAvisoUltimosMovimientos;
    @BindView(R.id.texto_header_ultimos_movimientos) TextView texto_header_ultimos_movimientos;
    @BindView(R.id.rl_movimientos_hce) ViewGroup rl_movimientos_hce;
    @BindView(R.id.rl_no_movimientos) ViewGroup rl_no_movimientos;
    @BindView(R.id.ly_lista_movimientos) LinearLayout ly_lista_movimientos;
    @BindView(R.id.layout_cargando) RelativeLayout layout_cargando;
    @BindView(R.id.tv_nombre_tarjeta) TextView tv_nombre_tarjeta;
    @BindView(R.id.img_tarjeta) ImageView img_tarjeta;

    @BindView(R.id.recycler_movimientos) RecyclerView recycler_movimientos;
    /**
     * Rebuilt on every setupRecycler call, and each rebuild receives the same movements list
     * object.
     */
    MovimientosHCEAdapter movementsAdapter;
    LinearLayoutManager layoutManager;
    @BindView(R.id.swipeRefresh_movimientos) SwipeRefreshLayout swipeRefresh_movimientos;
    /**
     * Host activity, kept by onAttach for the two known hosts or taken from getActivity in
     * onCreateView. It is the context for the adapter and for the detail intent.
     */
    Activity activity;

    /**
     * currentPage returns to firstPage before each fresh load and grows by one per page delivered
     * to showMovements. After the first page of a load it therefore equals firstPage + 1, the
     * value the layout animation checks.
     */
    int firstPage = 1;
    int currentPage = firstPage;
    int pageSize = 20;
    List<MovimientoTarjetaHce> movements;
    boolean loading = false;
    boolean reloadPending = true;
    boolean errorShown = false;
    /**
     * When true, the next showMovements clears the shown rows before adding the new page, then
     * turns the flag off. The swipe refresh, resetAndLoad and the clear-filter icon set it.
     */
    boolean resetList = false;

    /**
     * Null dates mean no date filter. reloadMovements copies them from AppPreferences, while
     * resetAndLoad, showError and the clear-filter icon set them back to null.
     */
    private Date startDate = null;
    private Date endDate = null;
    /**
     * Id of the card whose movements are shown, 0 when no card is active. It is matched against
     * getIdTarjeta of the hceCards entries to find the card's name, image and detail extra.
     */
    private int cardId = 0;

    /**
     * Callback for a tapped row. setupRecycler gives the adapter an implementation that opens the
     * detail screen for the tapped movement.
     */
    public interface OnMovementClickListener{
        void onMovementClick(MovimientoTarjetaHce movimientoTarjetaHce);
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Cleared here and again in onDestroy, so the flag is false while the view is being built.
        AppPreferences.getInstance().movementsVisible = false;
        View view = inflater.inflate(R.layout.fragment_movimientos_hce, container, false);
        // Must come before initCardData, which uses the recycler and the movements container bound
        // here.
        ButterKnife.bind(this, view);
        // onAttach may already have set the host; otherwise the fragment's current activity is
        // used.
        if(activity==null) activity = getActivity();
        initCardData();
        return view;
    }
    /**
     * Copies the selected card's id into AppPreferences.selectedCardId and into cardId, using 0
     * when no card is selected, and drops the card filter's earlier choice. It also rebuilds the
     * recycler and replaces the presenter, so loader tasks set in onResume belonged to the previous
     * presenter. The list stays hidden until a page arrives.
     */
    private void initCardData(){
        // reloadMovements later reads selectedCardId back into cardId, so the two stay equal.
        if(AppPreferences.getInstance().activeCard != null){
            AppPreferences.getInstance().selectedCardId =
                    AppPreferences.getInstance().activeCard.getIdTarjeta();
        } else {
            AppPreferences.getInstance().selectedCardId = 0;
        }
        AppPreferences.getInstance().cardSelected = false;
        cardId = AppPreferences.getInstance().activeCard != null
                ? AppPreferences.getInstance().activeCard.getIdTarjeta() : 0;

        setupRecycler();
        loading = true;
        presenter = new MovementsPresenter(this);
        rl_movimientos_hce.setVisibility(View.GONE);
    }
    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        if(!hidden){
            initCardData();
            reloadMovements();
        }
    }
    @Override
    public void onResume(){
        super.onResume();
        // onCreateView normally sets the presenter already; this keeps the loader lookup below
        // from failing when it has not.
        if(presenter==null) presenter = new MovementsPresenter(this);
        MovementsLoader loader = presenter.loader;
        // On every resume, new task objects, each with its own HceBridge, go onto the loader
        // before any reload can use them.
        loader.cardRequest = new ActiveCardTask(new HceBridge());
        loader.movementsRequest = new HceMovementsTask(new HceBridge());
        // A fragment that is hidden or not marked visible to the user keeps its current list until
        // it is shown.
        if(!isHidden() && getUserVisibleHint()) reloadMovements();
    }
    @Override public void onPause(){ super.onPause(); }
    /**
     * Clears the shared visibility flag and stops the callbacks of both tasks that onResume put on
     * the current presenter's loader, so those tasks are expected to be set.
     */
    @Override public void onDestroy(){
        super.onDestroy();
        AppPreferences.getInstance().movementsVisible = false;
        if(presenter!=null){
            MovementsLoader loader = presenter.loader;
            loader.cardRequest.stopCallback();
            loader.movementsRequest.stopCallback();
        }
    }
    /**
     * Does nothing unless AppSettings.showFilterHeader is on. With no dates the header is hidden;
     * otherwise it shows the range and the icon that clears it.
     */
    private void updateDateHeader(){
        if(AppSettings.showFilterHeader){
            if(startDate==null && endDate==null){
                headerAvisoUltimosMovimientos.setVisibility(View.GONE);
            } else {
                headerAvisoUltimosMovimientos.setVisibility(View.VISIBLE);
                icono_eliminar_filtrado_hce.setVisibility(View.VISIBLE);
                String s, e;
                // The eu_es language uses formatDateYmdSlash, and every other language uses
                // formatDateShort.
                if(AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es")){
                    s = DateFormats.formatDateYmdSlash(startDate);
                    e = DateFormats.formatDateYmdSlash(endDate);
                } else {
                    s = DateFormats.formatDateShort(startDate);
                    e = DateFormats.formatDateShort(endDate);
                }
                // When both ends format to the same text, only one date is shown instead of "start
                // - end".
                if(s.equals(e)) texto_header_ultimos_movimientos.setText(s);
                else texto_header_ultimos_movimientos.setText(s + " - " + e);
            }
        }
    }
    /**
     * Runs on every initCardData call. An existing movements list is kept, while the layout
     * manager and adapter are rebuilt each time.
     */
    private void setupRecycler(){
        if(movements==null) movements = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext());
        recycler_movimientos.setLayoutManager(layoutManager);
        movementsAdapter = new MovimientosHCEAdapter(activity, movements, new OnMovementClickListener(){
            @Override
            public void onMovementClick(MovimientoTarjetaHce item){
                Intent intent = new Intent(activity, DetalleMovimientoHCEActivity.class);
                intent.putExtra("movimientoDetalle", item);
                // The card id extra is added only when some card in hceCards has cardId; with no
                // match the detail activity receives the movement alone. hceCards must not be null
                // here.
                for(int i=0;i<AppPreferences.getInstance().hceCards.size();i++){
                    if(AppPreferences.getInstance().hceCards.get(i).getIdTarjeta()==cardId){
                        intent.putExtra("tarjetaSelecccionada", AppPreferences.getInstance().hceCards.get(i).getIdTarjeta());
                    }
                }
                activity.startActivity(intent);
            }
        });
        // setupRecycler can run many times on the same RecyclerView, so the divider is added only
        // while no decoration exists yet. The 1 is DividerItemDecoration.VERTICAL.
        if(AppSettings.showDividers && recycler_movimientos.getItemDecorationCount() == 0){
            recycler_movimientos.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        }
        recycler_movimientos.setAdapter(movementsAdapter);
        if(swipeRefresh_movimientos != null){
            swipeRefresh_movimientos.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
            // A pull hides the swipe spinner at once and shows layout_cargando instead. It then
            // reloads from the first page with the current dates, and resetList makes the old rows
            // go when the new page arrives.
            swipeRefresh_movimientos.setOnRefreshListener(() -> {
                loading = true;
                reloadPending = true;
                currentPage = firstPage;
                if(swipeRefresh_movimientos.isRefreshing()) swipeRefresh_movimientos.setRefreshing(false);
                MessageViews.show(layout_cargando);
                resetList = true;
                presenter.loadMovements(startDate, endDate);
            });
        }
    }
        /**
         * Opens the HCE filter screen built by the static IntentFactory.filtradoHceIntent.
         */
        public final void openCardsScreen(){
            new IntentFactory();
            startActivity(IntentFactory.filtradoHceIntent(getActivity()));
        }

        /**
         * Drops the date filter for this fragment only and leaves the AppPreferences filter dates
         * as they are. It then shows the name and image of the card with cardId and loads
         * unfiltered movements from the first page.
         */
        public final void resetAndLoad(){
            int tmpCount = 0;
            currentPage = firstPage;
            loading = true;
            reloadPending = true;
            resetList = true;
            errorShown = false;
            startDate = null;
            endDate = null;
            // There is no break, so if several cards share cardId, the last one sets the title and
            // image. hceCards must not be null.
            while(tmpCount < AppPreferences.getInstance().hceCards.size()){
                if(AppPreferences.getInstance().hceCards.get(tmpCount)
                        .getIdTarjeta() == cardId){
                    // The title joins the alias, the movimientos_hce_separador_nombre_tarjeta
                    // string and getTarjeta(), in that order.
                    tv_nombre_tarjeta.setText(
                            AppPreferences.getInstance().hceCards.get(tmpCount).getAlias()
                                    + App.getInstance2().getString(R.string.movimientos_hce_separador_nombre_tarjeta)
                                    + AppPreferences.getInstance().hceCards.get(tmpCount).getTarjeta()
                    );
                    loadCardImage(tmpCount);
                }
                tmpCount++;
            }
            presenter.loadMovements(null, null);
        }

    @Override
        public void onAttach(Context context){
            super.onAttach(context);
            if(context instanceof MovimientosHCEActivity) activity = (MovimientosHCEActivity) context;
            else if(context instanceof MainActivity) activity = (MainActivity) context;
        }

    /**
     * Reads the filter dates and selected card from AppPreferences, empties the adapter, refreshes
     * the card title and image and requests the first page. The list stays hidden until
     * showMovements makes it visible.
     */
    private void reloadMovements() {
            rl_movimientos_hce.setVisibility(View.GONE);
            startDate = AppPreferences.getInstance().filterStartDate;
            endDate = AppPreferences.getInstance().filterEndDate;
            cardId = AppPreferences.getInstance().selectedCardId;
            currentPage = firstPage;

            // The adapter is emptied at once so that no earlier rows show while the new request
            // runs.
            if(movementsAdapter!=null && movementsAdapter.getItemCount()>0) movementsAdapter.clear();
            if(AppPreferences.getInstance().hceCards!=null && AppPreferences.getInstance().hceCards.size()>0){
                for(int i=0;i<AppPreferences.getInstance().hceCards.size();i++){
                    if(AppPreferences.getInstance().hceCards.get(i).getIdTarjeta()==cardId){
                        tv_nombre_tarjeta.setText(
                                AppPreferences.getInstance().hceCards.get(i).getAlias()
                                        + App.getInstance2().getString(R.string.movimientos_hce_separador_nombre_tarjeta)
                                        + AppPreferences.getInstance().hceCards.get(i).getTarjeta()
                        );
                        loadCardImage(i);
                        // Stops at the first card with cardId, unlike resetAndLoad, which keeps
                        // scanning.
                        break;
                    }
                }
            }
            presenter.loadMovements(startDate, endDate);
            // Runs after the dates were read above, so the header matches the range just
            // requested.
            updateDateHeader();
        }


    @Override
        public void showMovements(List<MovimientoTarjetaHce> movimientos) {
            if(getActivity() != null && isAdded()) {
                AppPreferences.getInstance().movementsLoading = false;
                // The card the loader asked for, so that the detail asks for the same card.
                cardId = AppPreferences.getInstance().selectedCardId;
                // Both sides are true exactly when the page is empty, so any empty page, first or
                // later, shows the no-movements panel, and a non-empty page hides it.
                if ((currentPage == 1 && movimientos.isEmpty()) || movimientos.size() == 0) {
                    rl_no_movimientos.setVisibility(View.VISIBLE);
                } else {
                    rl_no_movimientos.setVisibility(View.GONE);
                }
                // Advanced before the animation check below, so after the first page of a load
                // currentPage is firstPage + 1, which is what that check tests.
                currentPage++;

                if(resetList){
                    movements.clear();
                    movementsAdapter.clear();
                    // Flips true to false, so the clear happens once per reset.
                    resetList = !resetList;
                }
                // Keeps only purchase-type movements (non-accounting purchases, non-accounting refunds with process
                // code "20...", annulments) without duplicates
                if(AppSettings.filterCardMovements){
                    // Duplicates are checked only against movements already kept from this same
                    // page, not against rows already shown, and each kept movement is a copy. For
                    // example, two annulments in one page with equal fecha, importe, tipo and
                    // codigoProceso keep only the first.
                    List<MovimientoTarjetaHce> filtered = new ArrayList<>();
                    for(MovimientoTarjetaHce mov : movimientos){
                        if((mov.getTipo()==MovimientoTarjetaHce.TIPO_COMPRA_NO_CONTABLE ||
                            (mov.getTipo()==MovimientoTarjetaHce.TIPO_DEVOLUCION_NO_CONTABLE && mov.getCodigoProceso().startsWith("20")) ||
                            mov.getTipo()==MovimientoTarjetaHce.TIPO_ANULACION) && !isDuplicate(mov, filtered)){
                            filtered.add(new MovimientoTarjetaHce(mov));
                        }
                    }
                    // Sorting by MovimientoTarjetaHce's natural order and then reversing leaves
                    // the page in descending order. The unfiltered branch keeps the order
                    // received.
                    Collections.sort(filtered);
                    Collections.reverse(filtered);
                    movements.addAll(filtered);
                    movementsAdapter.addMovimientos(filtered);
                } else {
                    movements.addAll(movimientos);
                    movementsAdapter.addMovimientos(movimientos);
                }

                // The layout animation plays only for the first page of a load, and only when the
                // showLayoutAnimation flag, the hceLoadAnimation setting and the Lollipop check
                // all pass. Clearing the flag afterwards stops it until something sets it again.
                if(AppPreferences.getInstance().showLayoutAnimation
                        && currentPage==firstPage + 1
                        && AppSettings.keywordDefaults.get(AppConstants.hceLoadAnimation)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(
                            App.getApplicationInstance(), R.anim.layoutanimation_actividad_hce);
                    recycler_movimientos.setLayoutAnimation(animation);
                    AppPreferences.getInstance().showLayoutAnimation = false;
                }

                loading = false;
                reloadPending = true;
                // The list that initCardData and reloadMovements hide becomes visible again only
                // here.
                rl_movimientos_hce.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void showError(String mensaje) {
            loading = false;
            currentPage = firstPage;
            reloadPending = true;
            errorShown = false;
            resetList = false;
            startDate = null;
            endDate = null;
            if(getActivity() != null && isAdded()) {
                MessageViews.showSnackbar(rl_movimientos_hce, -2,
                        mensaje, getString(R.string.aceptar), v -> {
                        });
            }
        }

        @Override
        public final void showSessionError() {
            if(getActivity() != null && isAdded() && getUserVisibleHint()) {
                MessageViews.showSnackbar(rl_movimientos_hce, -2,
                        getString(R.string.error_sesion), getString(R.string.aceptar),
                        view -> {
                            new IntentFactory();
                            startActivity(IntentFactory.splashIntent(
                                    App.getInstance2().currentActivity));
                        });
            }
        }

        @Override
        public final void showEmpty() {
            if(getActivity() != null && isAdded()) {
                MessageViews.hide(layout_cargando);
                MessageViews.showSnackbar(rl_movimientos_hce, -2,
                        getString(R.string.error_mostrar_movimientos_hce_no_tarjeta),
                        getString(R.string.aceptar), v -> {
                            if(AppPreferences.getInstance().loggedIn
                                    && AppPreferences.getInstance().hceAvailable) {
                                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad;
                                IntentFactory.openMainAgain(getContext());
                            } else {
                                getActivity().onBackPressed();
                            }
                        });
            }
        }

    @Override
    public final void showProgress(){ MessageViews.show(layout_cargando); }

    @Override
    public final void hideProgress(){ MessageViews.hide(layout_cargando); }
        /**
         * pos indexes hceCards. The card picture loads into img_tarjeta, the carousel card
         * drawable shows while loading and on failure, and both callbacks do nothing.
         */
        private void loadCardImage(int pos){
            ImageLoaderFactory.getPicasso(getContext())
                    .load(AppPreferences.getInstance().hceCards.get(pos).getImagen())
                    .placeholder(R.drawable.tarjeta_carrusel)
                    .error(R.drawable.tarjeta_carrusel)
                    .into(img_tarjeta, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
        }

        /**
         * Scans the list linearly. A movement is a duplicate when fecha, importe and codigoProceso
         * are equal by equals and tipo by ==. Those three objects must be non-null on elemento,
         * and an empty list gives false.
         */
        private static Boolean isDuplicate(MovimientoTarjetaHce elemento, List<MovimientoTarjetaHce> lista){
            for(MovimientoTarjetaHce comprobar : lista){
                if(elemento.getFecha().equals(comprobar.getFecha()) &&
                        elemento.getImporte().equals(comprobar.getImporte()) &&
                        elemento.getTipo() == comprobar.getTipo() &&
                        elemento.getCodigoProceso().equals(comprobar.getCodigoProceso())){
                    return true;
                }
            }
            return false;
        }

        @OnClick(R.id.icono_eliminar_filtrado_hce)
        public void clickEliminarFiltrado(View view) {
            currentPage = firstPage;
            loading = true;
            reloadPending = true;
            resetList = true;
            errorShown = false;
            startDate = null;
            endDate = null;
            // The no-movements panel is hidden at once, and showMovements shows it again if the
            // unfiltered page is empty.
            if (rl_no_movimientos.getVisibility() == View.VISIBLE) {
                rl_no_movimientos.setVisibility(View.GONE);
            }
            AppPreferences.getInstance().filterStartDate = startDate;
            AppPreferences.getInstance().filterEndDate = endDate;
            presenter.loadMovements(startDate, endDate);
            updateDateHeader();
        }

}
