/*
 * Shows a static about screen. onCreate inflates the layout, binds the views through ButterKnife,
 * installs the toolbar as the action bar with its title hidden, and shows the back arrow. Tapping
 * the arrow leaves through the normal back navigation.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.acercaDeBizum;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

public class AcercaDeBizumActivty extends BaseActivity {


    // ---------------------------------------------------
    // region ELEMENTOS DE INTERFAZ
    // ---------------------------------------------------

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ajustes_acerca_de_bizum);

        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout. Until this call, toolbar and boton_flecha_atras are null.
        ButterKnife.bind(this);

        setSupportActionBar(this.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boton_flecha_atras.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

}
