/*
 * Shows the card carousel screen: a toolbar with a back arrow above one CarruselTarjetaFragment
 * that onCreate adds into the carrouselTarjetas container. onCreate must call setContentView
 * before ButterKnife.bind, and bind before setSupportActionBar, because the generated binding
 * looks up toolbar and the arrow in the inflated layout. Each onResume repeats a device root check
 * when AppSettings.rootCheckEnabled is set and, if the device is not judged secure, opens the
 * splash intent.
 */
package com.lorlavan.walletmb.vistas.hce.carruselhce;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.lorlavan.walletmb.vistas.hce.carruselhce.fragments.CarruselTarjetaFragment;
import com.rsi.ruralviawallet2.R;

import app.hce.AppSettings;
import app.hce.IntentFactory;
import app.hce.RootDetector;
import androidx.fragment.app.FragmentManager;

public class CarruselHCEActivity extends BaseActivity {

    /**
     * Null until ButterKnife.bind in onCreate; CarruselHCEActivity_ViewBinding assigns both fields
     * and clears them on unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    FragmentManager fragmentManager;
    Fragment fragment;

    /**
     * OnCreate
     * @param savedInstanceState null si no ha sufrido ningún cambio de estado.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrusel);
        // The binding throws if either id is missing from activity_carrusel, and
        // setSupportActionBar on the next line needs toolbar already set.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        }
        boton_flecha_atras.setVisibility(View.VISIBLE);

        fragmentManager = getSupportFragmentManager();
        fragment = new CarruselTarjetaFragment();

        // The fragment goes under the tag "pagarFragment"; hide and show run in the same
        // transaction, so the fragment ends up visible once it commits.
        fragmentManager.beginTransaction()
                .add(R.id.carrouselTarjetas, fragment, "pagarFragment")
                .hide(fragment)
                .show(fragment)
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only at creation, so the check repeats whenever the user
        // returns to the screen; this activity is not finished here.
        if (AppSettings.rootCheckEnabled) {
            if (!RootDetector.isDeviceSecure(getPackageManager())) {
                new IntentFactory();
                startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
            }
        }
    }

    /**
     * The generated binding calls this through a debounced click listener, so the arrow behaves
     * like the system back key.
     */
    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

}
