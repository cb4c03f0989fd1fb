/*
 * Hosts a card-movements list fragment under a custom toolbar and drives its filter icons.
 * onCreate binds the views, clears shared card session state through CardUtils, installs the
 * toolbar without a title, shows the back arrow and puts a new MovimientosHCEFragment into
 * R.id.container. onResume reattaches a fragment if the field is null and consumes the shared
 * filterPending flag from AppPreferences. The filter icons call into the fragment, and leaving by
 * back clears the session state again.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.lorlavan.walletmb.vistas.hce.movimientos.fragment.MovimientosHCEFragment;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.CardUtils;
import androidx.fragment.app.FragmentManager;

public class MovimientosHCEActivity extends BaseActivity{

    @BindView(R.id.toolbar_logo_filtrado_boton_atras)
    Toolbar toolbar_logo_filtrado_boton_atras;

    @BindView(R.id.icono_eliminar_filtrado)
    ImageView icono_eliminar_filtrado;

    @BindView(R.id.icono_filtrado)
    ImageView icono_filtrado;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    MovimientosHCEActivity activity;
    FragmentManager fragmentManager;
    MovimientosHCEFragment fragment;
    boolean filterActive = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movimientos_hce);
        ButterKnife.bind(this);

        // Runs before the toolbar and fragment are set up, so the fragment starts from a cleared
        // session; onBackPressed repeats the reset on the way out.
        CardUtils.resetSessionState();

        setSupportActionBar(toolbar_logo_filtrado_boton_atras);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        boton_flecha_atras.setVisibility(View.VISIBLE);
        activity = this;
        fragmentManager = getSupportFragmentManager();
        fragment = new MovimientosHCEFragment();
        // replace rather than add, so the container holds only this fragment; commit schedules the
        // transaction rather than running it at once.
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(fragment == null) {
            fragment = new MovimientosHCEFragment();
            fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
        }

        // One-shot flag: when set, the filter icon is shown and the remove-filter icon hidden,
        // then the flag is cleared so this happens once per request.
        if(AppPreferences.getInstance().filterPending) {
            icono_filtrado.setVisibility(View.VISIBLE);
            icono_eliminar_filtrado.setVisibility(View.GONE);
            AppPreferences.getInstance().filterPending = false;
        }
    }

    @OnClick(R.id.icono_filtrado)
    public void clickIconoFiltrado(View v) {
        fragment.openCardsScreen();
    }

    @OnClick(R.id.icono_eliminar_filtrado)
    public void clickIconoEliminarFiltrado(View v) {
        // The fragment reloads first, then the icons switch back so only the filter icon is
        // offered.
        fragment.resetAndLoad();
        icono_filtrado.setVisibility(View.VISIBLE);
        icono_eliminar_filtrado.setVisibility(View.GONE);
    }

    @OnClick (R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first; the session reset still runs after it, even when that
        // finishes the activity.
        super.onBackPressed();
        CardUtils.resetSessionState();
    }
}
