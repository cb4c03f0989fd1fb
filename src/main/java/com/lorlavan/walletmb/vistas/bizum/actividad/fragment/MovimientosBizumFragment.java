/*
 * Shows the Bizum operation history as a paged, filterable list and reacts to a HistoryPresenter
 * through the HistoryNavigator callbacks. Page requests start from cargarMovimientos, the swipe
 * refresh, the scroll listener and limpiarFiltros, and each calls presenter.loadHistoryPage.
 * Results come back through showOperations, showError, showHasMore, showLoading, hideLoading and
 * showSessionExpired. These paths share pagina, cargando, hayMasDatos, recargar and the filter
 * dates, which are mirrored in AppPreferences. onCreateView must run before cargarMovimientos or
 * limpiarFiltros, because the adapter, the list and the presenter are created there.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.fragment;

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
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.lorlavan.walletmb.vistas.bizum.actividad.MovimientosBizumActivity;
import com.lorlavan.walletmb.vistas.bizum.actividad.adapters.MovimientosBizumAdapter;
import com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas.DetalleMovimientoBizumActivity;
import com.lorlavan.walletmb.vistas.main.MainActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.AppConstants;
import app.hce.DateFormats;
import app.hce.HceBridge;
import app.hce.HistoryNavigator;
import app.hce.HistoryPresenter;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.UnifiedOperationsTask;

/**
 * Fragment hosted by MovimientosBizumActivity or MainActivity; it acts as the navigator that
 * HistoryPresenter reports its results to.
 */
public class MovimientosBizumFragment
        extends Fragment
        implements HistoryNavigator {

    @BindView(R.id.rl_movimientos_bizum)
    ViewGroup rl_movimientos_bizum;
    @BindView(R.id.recycler_movimientos)
    RecyclerView recycler_movimientos;
    @BindView(R.id.swipeRefresh_movimientos)
    SwipeRefreshLayout swipeRefresh_movimientos;
    @BindView(R.id.rl_no_movimientos)
    ViewGroup layout_no_movimientos;
    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;
    @BindView(R.id.cargando_mas_datos)
    View cargando_mas_datos;

    @BindView(R.id.headerAvisoUltimosMovimientos)
    ViewGroup headerAvisoUltimosMovimientos;
    @BindView(R.id.texto_header_ultimos_movimientos)
    TextView texto_header_ultimos_movimientos;
    @BindView(R.id.icono_eliminar_filtrado_bizum)
    ImageView icono_eliminar_filtrado_bizum;

    LinearLayoutManager layoutManager;
    Activity activity;
    /**
     * Pages are numbered from 1, and each request sends pagina together with tamanoPagina (20) to
     * loadHistoryPage.
     */
    int paginaInicial = 1;
    int pagina = paginaInicial;
    int tamanoPagina = 20;
    /**
     * True while a request is in flight so the scroll listener cannot start a second one; it is
     * set before each request and cleared by showOperations or showError.
     */
    boolean cargando = false;
    /**
     * Gates the scroll trigger together with cargando; only showHasMore can set it to false.
     */
    boolean hayMasDatos = true;
    boolean mostrandoError = false;
    /**
     * Set by the swipe refresh and by limpiarFiltros so that the next showOperations replaces the
     * rows instead of appending to them.
     */
    boolean recargar = false;

    /**
     * Null dates mean no filter; cargarMovimientos and showError reload both from AppPreferences.
     */
    Date fechaDesde;
    Date fechaHasta;

    // Datos
    List<OperacionUnificadaBizum> movimientos;
    MovimientosBizumAdapter adapter;
    HistoryPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movimientos_bizum, container, false);

        // Configuración de la vista
        ButterKnife.bind(this, view);
        // Fallback for hosts that onAttach does not match, so the click listener still has an
        // activity to start from.
        if (activity == null) activity = getActivity();
        // Starts as true so that no scroll-triggered request can fire before the first page
        // arrives.
        cargando = true;

        // Listado de movimientos de Bizum
        if (movimientos == null) movimientos = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext());
        recycler_movimientos.setLayoutManager(layoutManager);
        // Opens the detail screen for the tapped row and passes the operation under the
        // "movimientoDetalle" extra, so OperacionUnificadaBizum has to be Serializable or
        // Parcelable for putExtra.
        adapter = new MovimientosBizumAdapter(movimientos, new OnMovimientoClickListener() {

            @Override
            public final void onMovimientoClick(OperacionUnificadaBizum movimiento) {
                Intent intent = new Intent(activity, DetalleMovimientoBizumActivity.class);
                intent.putExtra("movimientoDetalle", movimiento);
                activity.startActivity(intent);
            }
        });

        recycler_movimientos.setAdapter(adapter);

        // Implementación del listener para la funcionalidad de SwipeRefresh
        if (swipeRefresh_movimientos != null) {
            swipeRefresh_movimientos.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
            swipeRefresh_movimientos.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public final void onRefresh() {
                    // Actualizar bandera y reiniciar el paginado de la lista
                    cargando = true;
                    hayMasDatos = true;
                    pagina = paginaInicial;
                    // The library spinner is dismissed at once. Progress is shown by
                    // showLoading instead, which hides the whole swipe layout.
                    if (swipeRefresh_movimientos.isRefreshing())
                        swipeRefresh_movimientos.setRefreshing(false);
                    showLoading();
                    // Makes showOperations drop the current rows before adding the
                    // refreshed page.
                    recargar = true;
                    presenter.loadHistoryPage(pagina, tamanoPagina, fechaDesde, fechaHasta, true);
                }
            });
        }

        // Implementación del listener para cargar más movimientos al navegar por la lista
        recycler_movimientos.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Debe cargar más si no está cargando ya, hay más datos y se ha navegado hasta el penúltimo movimiento
                if (layoutManager.findLastVisibleItemPosition() == movimientos.size() - 2 && !cargando && hayMasDatos) {
                    cargando = true;
                    cargando_mas_datos.setVisibility(View.VISIBLE);
                    // pagina advances before the request, and showError steps it back if the
                    // request fails.
                    pagina++;
                    presenter.loadHistoryPage(pagina, tamanoPagina, fechaDesde, fechaHasta, false);
                }
            }
        });

        // Inicialización del Presenter
        presenter = new HistoryPresenter(this);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment becomes visible again, the list is rebuilt from page 1 with
            // the filter currently stored in AppPreferences.
            cargarMovimientos();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter == null)
            presenter = new HistoryPresenter(this);
        // Every resume gives the presenter's loader a new UnifiedOperationsTask for the history
        // requests that follow.
        presenter.loader.historyRequest = new UnifiedOperationsTask(new HceBridge());

        // When the history is flagged as stale, the empty message is hidden so it does not linger
        // until the next showOperations sets it again.
        if (layout_no_movimientos.getVisibility() == View.VISIBLE && AppPreferences.getInstance().historyNeedsRefresh) {
            layout_no_movimientos.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Métodos propios de la clase, previos a los callbacks del Presenter
    private void mostrarSinCuentaActiva() {
        headerAvisoUltimosMovimientos.setVisibility(View.GONE);
        MessageViews.showSnackbar(
                rl_movimientos_bizum,
                -2,
                getString(R.string.error_c2c_no_cuenta_activa_movimientos),
                getString(R.string.aceptar),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }
        );
    }

    /**
     * Loads page 1 for the active account using the stored filter dates and refreshes the header.
     * A null or zero account id shows the no-account snackbar instead and sends no request.
     */
    public final void cargarMovimientos() {
        if (AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() != null) {

            // La cuenta es diferente a 0
            if (AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() != 0) {

                // Determinar y mostrar filtros actuales, si existen
                fechaDesde = AppPreferences.getInstance().movementsStartDate;
                fechaHasta = AppPreferences.getInstance().movementsEndDate;

                pagina = paginaInicial;
                // Both lists are emptied before the request so that old rows are not combined with
                // the new first page.
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.movimientos.clear();
                }

                if (movimientos != null && movimientos.size() > 0) {
                    movimientos.clear();
                }

                // Pedir primera página de datos
                presenter.loadHistoryPage(pagina, tamanoPagina, fechaDesde, fechaHasta, true);

                // Actualizar cabecera de visualización de filtro
                actualizarCabecera();
            } else {
                mostrarSinCuentaActiva();
            }
        } else {
            mostrarSinCuentaActiva();
        }
    }

    /**
     * With no dates, the header shows a fixed text only if AppSettings.showUnfilteredHeader is
     * set. Otherwise it shows the date range together with the icon that removes the filter.
     */
    private void actualizarCabecera() {
        if (fechaDesde == null && fechaHasta == null) {
            if (AppSettings.showUnfilteredHeader) {
                headerAvisoUltimosMovimientos.setVisibility(View.VISIBLE);
                icono_eliminar_filtrado_bizum.setVisibility(View.GONE);
                texto_header_ultimos_movimientos.setText(getString(R.string.movimientos_bizum_activity_cabecera_filtrado));
            } else {
                headerAvisoUltimosMovimientos.setVisibility(View.GONE);
            }
        } else {
            String texto1;
            String texto2;
            headerAvisoUltimosMovimientos.setVisibility(View.VISIBLE);
            icono_eliminar_filtrado_bizum.setVisibility(View.VISIBLE);
            if (AppSettings.localizedDateFormat) {
                // For the eu_es or eu-es language, both spellings and any letter case, dates are
                // formatted year first with slashes; every other case uses the short format.
                if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                    texto1 = DateFormats.formatDateYmdSlash(fechaDesde);
                    texto2 = DateFormats.formatDateYmdSlash(fechaHasta);
                } else {
                    texto1 = DateFormats.formatDateShort(fechaDesde);
                    texto2 = DateFormats.formatDateShort(fechaHasta);
                }
            } else {
                texto1 = DateFormats.formatDateShort(fechaDesde);
                texto2 = DateFormats.formatDateShort(fechaHasta);
            }
            // A filter on a single day collapses to one date, for example "05/03" instead of
            // "05/03 - 05/03" when both dates format the same.
            if (texto1.equals(texto2)) {
                texto_header_ultimos_movimientos.setText(texto1);
            } else {
                texto_header_ultimos_movimientos.setText(texto1 + " - " + texto2);
            }
        }
    }

    public final void abrirFiltros() {
        startActivity(new IntentFactory().filtradoBizumIntent(getContext()));
    }

    /**
     * Counts both ends inclusively by rounding the millisecond gap to whole days and adding 1.
     * Equal instants give 0 → 1, and a 36-hour gap gives 1.5 → 2 → 3.
     */
    public static long diasEntre(Calendar fecha1, Calendar fecha2) {
        long diferencia = fecha2.getTimeInMillis() - fecha1.getTimeInMillis();
        // 8.64E07 ms = un día
        float diferenciaDias = diferencia / 8.64E07F;
        return Math.round(diferenciaDias) + 1;
    }

    /**
     * Drops the filter both locally and in AppPreferences, resets paging so that page 1 replaces
     * the list, and updates the header to the unfiltered state.
     */
    public final void limpiarFiltros() {
        pagina = paginaInicial;
        cargando = true;
        hayMasDatos = true;
        recargar = true;
        mostrandoError = false;
        fechaDesde = null;
        fechaHasta = null;
        if (layout_no_movimientos.getVisibility() == View.VISIBLE) {
            layout_no_movimientos.setVisibility(View.GONE);
        }

        // The filter is cleared in AppPreferences too, so that a later cargarMovimientos or
        // showError does not bring the old dates back.
        AppPreferences.getInstance().filterApplied = false;
        AppPreferences.getInstance().movementsStartDate = fechaDesde;
        AppPreferences.getInstance().movementsEndDate = fechaHasta;

        // Pedir datos
        presenter.loadHistoryPage(pagina, tamanoPagina, fechaDesde, fechaHasta, true);

        // Actualizar cabecera de visualización de filtro
        actualizarCabecera();
        // The lists are cleared after the request is sent, and showOperations clears them again
        // because recargar is true.
        movimientos.clear();
        adapter.movimientos.clear();
    }

    //region Listeners
    @OnClick(R.id.icono_eliminar_filtrado_bizum)
    public void clickEliminarFiltrado(View view) {
        limpiarFiltros();
    }
    //endregion Listeners

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only these two hosts are stored here; any other context leaves activity to the
        // getActivity fallback in onCreateView.
        if (context instanceof MovimientosBizumActivity) {
            activity = (MovimientosBizumActivity) context;
        } else if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }
    }

    //region Callbacks del Presenter (Navigator)

    @Override
    public final void showOperations(List<OperacionUnificadaBizum> newMovimientos) {
        // Responses that arrive after the fragment has been detached are ignored.
        if (activity != null && isAdded()) {
            // Marcar los movimientos como actualizados
            AppPreferences.getInstance().historyNeedsRefresh = false;

            // Eliminar los datos actuales
            if (pagina == paginaInicial) {
                movimientos.clear();
                adapter.movimientos.clear();
            }

            if (recargar) {
                movimientos.clear();
                adapter.movimientos.clear();
                recargar = false;
            }

            // Dar de alta los nuevos datos
            movimientos.addAll(newMovimientos);

            // movimientos and adapter.movimientos are appended separately and must stay the same size,
            // because the scroll trigger measures movimientos.
            MovimientosBizumAdapter adapterAux = this.adapter;
            if (adapterAux.movimientos == null) {
                adapterAux.movimientos = new ArrayList<>();
            }
            adapterAux.movimientos.addAll(newMovimientos);
            adapterAux.notifyDataSetChanged();

            // The entry animation runs once, on a first-page load, and only when the preference
            // flag and the keyword default allow it; the flag is then turned off.
            if (AppPreferences.getInstance().animateBizumHistory && pagina == paginaInicial && AppSettings.keywordDefaults.get(AppConstants.bizumLoadAnimation) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(App.getApplicationInstance(), R.anim.layoutanimation_actividad_bizum);
                recycler_movimientos.setLayoutAnimation(controller);
                AppPreferences.getInstance().animateBizumHistory = false;
            }

            cargando = false;
            // This is reset to true on every page, so only showHasMore can stop further paging.
            hayMasDatos = true;

            // Mostrar mensaje alternativo para lista vacía
            if (movimientos.isEmpty()) {
                layout_no_movimientos.setVisibility(View.VISIBLE);
            } else {
                layout_no_movimientos.setVisibility(View.GONE);
            }

            // When the host is MainActivity, its badge shows the pending movements count if that
            // count is above zero.
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                if (AppPreferences.getInstance().pendingMovementsCount != null && AppPreferences.getInstance().pendingMovementsCount.intValue() > 0) {
                    ((MainActivity) getActivity()).updateBadge(AppPreferences.getInstance().pendingMovementsCount);
                }
            }

            // Ocultar cargando
            if (cargando_mas_datos.getVisibility() == View.VISIBLE)
                cargando_mas_datos.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showError(String mensaje) {
        // Steps paging back to the last loaded page and keeps the filter dates stored in
        // AppPreferences, so the next request repeats the failed page with the same filter.
        cargando = false;
        // If page 3 fails, pagina goes back to 2, so the next scroll trigger asks for page 3
        // again; page 1 is never decremented.
        if (pagina > paginaInicial) pagina--;
        hayMasDatos = true;
        mostrandoError = false;
        recargar = false;
        fechaDesde = AppPreferences.getInstance().movementsStartDate;
        fechaHasta = AppPreferences.getInstance().movementsEndDate;
        // Only the view updates depend on the fragment being attached, while the paging state
        // above is always reset.
        if (activity != null && isAdded()) {
            cargando_mas_datos.setVisibility(View.GONE);
            MessageViews.showSnackbar(
                    rl_movimientos_bizum,
                    -2,
                    mensaje,
                    getString(R.string.aceptar),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }
            );
        }
    }

    @Override
    public final void showSessionExpired() {
        // Shown only while the fragment is attached to its host.
        if (activity != null && isAdded()) {
            MessageViews.showSnackbar(
                    rl_movimientos_bizum,
                    -2,
                    getString(R.string.error_sesion),
                    getString(R.string.aceptar),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accepting the snackbar starts the splash screen from the activity
                            // App reports as current.
                            startActivity(new IntentFactory().splashIntent(App.getInstance2().currentActivity));
                        }
                    }
            );
        }
    }

    @Override
    public final void showLoading() {
        // The loading view and the swipe layout are never shown together. hideLoading swaps
        // them back.
        swipeRefresh_movimientos.setVisibility(View.GONE);
        MessageViews.show(layout_cargando);
    }

    @Override
    public final void hideLoading() {
        swipeRefresh_movimientos.setVisibility(View.VISIBLE);
        layout_cargando.setVisibility(View.GONE);
    }

    @Override
    public final void showHasMore(boolean hayMasDatos) {
        this.hayMasDatos = hayMasDatos;
    }
    //endregion Callbacks del Presenter (Navigator)

    //region Listeners
    public interface OnMovimientoClickListener {
        void onMovimientoClick(OperacionUnificadaBizum op);
    }
    //endregion Listeners
}
