/*
 * Shows the HCE cards held in AppPreferences as a vertical list with dividers, or an empty-state
 * layout when there are none. onCreate inflates the layout, binds the views and reads the list
 * once. It then hands that same list object to ListaTarjetasAjustesAdapter, with this activity as
 * its HceCardListener. A tap on a row comes back through onTarjetaClicked, which opens the screen
 * built by IntentFactory.controlesOperativosIntent for that card.
 */
package com.lorlavan.walletmb.vistas.ajustes.tarjetas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.ajustes.tarjetas.adapters.ListaTarjetasAjustesAdapter;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.ArrayList;

import app.hce.AppPreferences;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.hce.HceCardListener;
import app.hce.IntentFactory;

public class AjustesTarjetasActivity extends BaseActivity implements HceCardListener {

    @BindView(R.id.lista_tarjetas)
    RecyclerView recyclerListaTarjetas;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    @BindView(R.id.rl_no_tarjetas)
    RelativeLayout rl_no_hay_tarjetas;

    /**
     * The same list object as AppPreferences.getInstance().hceCards, not a copy, and the adapter
     * holds this same reference.
     */
    private ArrayList<TarjetaDatosHce> tarjetas;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajustes_tarjetas);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout and fails if they are not there yet.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Hides the default title text in the toolbar, and the check avoids a crash when no action
        // bar was set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boton_flecha_atras.setVisibility(View.VISIBLE);
        tarjetas = AppPreferences.getInstance().hceCards;

        // A null or empty list shows the empty-state layout and no adapter is set.
        if (tarjetas != null && !tarjetas.isEmpty()) {
            LinearLayoutManager lm = new LinearLayoutManager(AjustesTarjetasActivity.this);
            recyclerListaTarjetas.setLayoutManager(lm);

            DividerItemDecoration dd = new DividerItemDecoration(recyclerListaTarjetas.getContext(), lm.getOrientation());
            recyclerListaTarjetas.addItemDecoration(dd);

            ListaTarjetasAjustesAdapter adapter = new ListaTarjetasAjustesAdapter(this.tarjetas, this);
            recyclerListaTarjetas.setAdapter(adapter);
        } else {
            rl_no_hay_tarjetas.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @Override
    public final void onTarjetaClicked(TarjetaDatosHce hce) {
        new IntentFactory();
        // The intent is built with the app-wide current activity as its context and the tapped
        // card as its data.
        Intent intent = IntentFactory.controlesOperativosIntent(App.getInstance2().currentActivity, hce);
        startActivity(intent);
    }

}
