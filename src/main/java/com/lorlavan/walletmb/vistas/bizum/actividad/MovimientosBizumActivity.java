/*
 * Hosts the Bizum movements list: the activity binds the toolbar and its icons, then places a
 * MovimientosBizumFragment in R.id.container, and that fragment does the loading and filtering.
 * State is shared with the rest of the app through the AppPreferences singleton. onCreate resets
 * the filter flags and sets recargarMovimientos, onResume reloads once while that flag is true,
 * and onBackPressed clears the movement date range. The toolbar icons forward their clicks to the
 * fragment.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.bizum.actividad.fragment.MovimientosBizumFragment;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.IntentFactory;
import androidx.fragment.app.FragmentManager;

public class MovimientosBizumActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate and null before that call, so nothing may touch
     * them earlier.
     */
    @BindView(R.id.toolbar_logo_filtrado_boton_atras)
    Toolbar toolbar_logo_filtrado_boton_atras;
    @BindView(R.id.icono_filtrado)
    ImageView icono_filtrado;
    @BindView(R.id.icono_eliminar_filtrado)
    ImageView icono_eliminar_filtrado;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    MovimientosBizumActivity activity;
    FragmentManager fragmentManager;
    MovimientosBizumFragment fragment;
    boolean filtrado = false;

    /* METODOS DEL CICLO DE VIDA
     ********************************************************************************************** */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movimientos_bizum);
        ButterKnife.bind(this);

        // Starts with no filter applied and none modified, so filter state from an earlier visit
        // does not carry over.
        AppPreferences.getInstance().filterApplied = false;
        AppPreferences.getInstance().filtroMovimientosModificado = false;
        // A new screen loads its first page in onResume.
        AppPreferences.getInstance().recargarMovimientos = true;

        setSupportActionBar(toolbar_logo_filtrado_boton_atras);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boton_flecha_atras.setVisibility(View.VISIBLE);
        activity = this;
        fragmentManager = getSupportFragmentManager();

        // Cargar el fragment de movimientos en el contenedor
        fragment = new MovimientosBizumFragment();
        // commit() runs the transaction asynchronously, so the fragment may not be attached yet
        // when onCreate returns.
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();

    }

    @OnClick (R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        // Routes the toolbar arrow through onBackPressed, so it clears the dates and picks the
        // same destination as the system back key.
        onBackPressed();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Installs a new fragment if the reference is null, so the fragment calls below always
        // have a target.
        if(fragment == null) {

            fragment = new MovimientosBizumFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();

        }
        // Reloads only while the flag is set; clearing it at the end makes later resumes keep the
        // loaded list until other code sets the flag again.
        if (AppPreferences.getInstance().recargarMovimientos) {

            // With filtering enabled the filter icon is offered, otherwise neither icon shows; the
            // clear-filter icon is hidden in both cases.
            if (AppSettings.filtroMovimientosEnabled) {
                // Hay que mostrar el icono de filtrado y ocultar el de eliminar filtrado
                icono_filtrado.setVisibility(View.VISIBLE);
                icono_eliminar_filtrado.setVisibility(View.GONE);
            } else {
                icono_filtrado.setVisibility(View.GONE);
                icono_eliminar_filtrado.setVisibility(View.GONE);
            }

            fragment.onResume();
            fragment.cargarMovimientos();

            AppPreferences.getInstance().recargarMovimientos = false;

        }

    }

    @OnClick(R.id.icono_filtrado)
    public void clickIconoFiltrado(View view) {

        // Abrir el filtrado
        fragment.abrirFiltros();

    }

    @OnClick(R.id.icono_eliminar_filtrado)
    public void clickIconoEliminarFiltrado(View view) {

        // Eliminar el filtrado
        fragment.limpiarFiltros();

        // Cambiar el icono para que muestre el de filtrado
        icono_filtrado.setVisibility(View.VISIBLE);
        icono_eliminar_filtrado.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {

        // Forgets the selected date range on every exit, so the next visit does not start with an
        // old range.
        AppPreferences.getInstance().movementsStartDate = null;
        AppPreferences.getInstance().movementsEndDate = null;

        // Only when both flags hold does back reopen the main screen with the activity tab
        // selected; otherwise the normal back handling runs.
        if (AppPreferences.getInstance().origenBizum && AppPreferences.getInstance().navegadoDesdeMenu) {

            AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_actividad;
            IntentFactory.openMainAgain(this);

        }
        else {

            super.onBackPressed();

        }

    }
}
