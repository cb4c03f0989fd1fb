package com.lorlavan.walletmb.vistas.hce.movimientos.filtrado.tarjetas;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.lorlavan.walletmb.vistas.hce.movimientos.filtrado.tarjetas.adapters.TarjetasFiltradoAdapter;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.ArrayList;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Pantalla para seleccionar la tarjeta por la que se filtran los movimientos
 */
public class FiltradoTarjetasActivity extends  BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.boton_filtrado_tarjetas_aceptar)
    Button boton_filtrado_tarjetas_aceptar;
    @BindView(R.id.recycler_tarjetas_filtrado)
    RecyclerView recycler_tarjetas_filtrado;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    private ArrayList<TarjetaDatosHce> tarjetas = new ArrayList<>();
    /**
     * Card id held in AppPreferences when the screen opened. The adapter writes the shared
     * selection directly on every tap.
     */
    private int idTarjetaOriginal = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtrado_tarjetas);
        ButterKnife.bind(this);

        // Snapshot the selection before any row tap can change it. Back restores it and accept
        // compares against it.
        idTarjetaOriginal = AppPreferences.getInstance().selectedCardId;

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        boton_flecha_atras.setVisibility(View.VISIBLE);

        tarjetas = AppPreferences.getInstance().hceCards;

        //Establecemos el item decoration ( la línea que separa cada item en el recycler) y la agregamos al recyclerView
        if (AppSettings.showDividers)
            recycler_tarjetas_filtrado.addItemDecoration(new DividerItemDecoration(App.getInstance().currentActivity, 1));

        recycler_tarjetas_filtrado.setLayoutManager(new LinearLayoutManager(FiltradoTarjetasActivity.this));
        TarjetasFiltradoAdapter adapter = new TarjetasFiltradoAdapter(tarjetas, App.getInstance().currentActivity);
        recycler_tarjetas_filtrado.setAdapter(adapter);
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado(){
        // Restores the snapshot. onBackPressed() then restores it again, which leaves the same
        // value.
        AppPreferences.getInstance().selectedCardId = idTarjetaOriginal;
        onBackPressed();
    }

    /**
     * Keeps the card chosen in the list. cardSelected becomes true when the id differs from the
     * snapshot (original 3, chosen 5), and an earlier choice stays when the same card is accepted.
     */
    @OnClick(R.id.boton_filtrado_tarjetas_aceptar)
    public void clickAceptarFiltrado(View view){
            //El flag solo se activa si se cambió la tarjeta seleccionada
            AppPreferences.getInstance().cardSelected |= (idTarjetaOriginal!=AppPreferences.getInstance().selectedCardId);
            // Uses finish() rather than onBackPressed(), since onBackPressed() would put the
            // original card back and discard the choice.
            finish();
        }
    @Override
    public void onBackPressed() { //Deshacemos los cambios si pulsamos en el botón atrás
        AppPreferences.getInstance().selectedCardId = idTarjetaOriginal; //Reseteamos la ID tarjeta seleccionada en el caso de que cambiara esta al volver
        super.onBackPressed();
    }
}
