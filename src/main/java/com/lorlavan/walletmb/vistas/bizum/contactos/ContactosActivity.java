/*
 * Standalone activity that sets its layout, exposes the loading overlay as a public field, wires
 * the toolbar back arrow to onBackPressed and adds the fragment.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos;

import android.os.Bundle;
import android.view.View;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

/**
 * Hosts ContactosBizumFragment on its own, outside MainActivity. The contact tabs show and hide
 * layout_cargando while they load.
 */
public class ContactosActivity extends BaseActivity {

    public View layout_cargando;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactos);
        layout_cargando = findViewById(R.id.layout_cargando);
        setSupportActionBar(findViewById(R.id.toolbar));
        findViewById(R.id.boton_flecha_atras).setOnClickListener(v -> onBackPressed());
        // Only on a fresh start. After recreation, the fragment manager restores the existing
        // fragment, and replacing it again would discard that state for a new instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new ContactosBizumFragment())
                    .commit();
        }
    }
}
