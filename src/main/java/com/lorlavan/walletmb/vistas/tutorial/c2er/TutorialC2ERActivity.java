/*
 * Runs a second pager tutorial with the same build steps as the opening one, but with its own
 * layout, string array, typed array and TutorialC2ERFragment pages. One page is created per text,
 * and the page listener redraws the dots through updateDots. The listener also shows the start
 * button only on the last page. Skip and start both just finish the activity, and the back arrow
 * goes through onBackPressed, so the user returns to the screen that opened it.
 */
package com.lorlavan.walletmb.vistas.tutorial.c2er;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.hce.FragmentListPagerAdapter;

public class TutorialC2ERActivity extends BaseActivity {

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;
    @BindView(R.id.boton_tutorial_saltar)
    Button botonSaltar;
    @BindView(R.id.boton_tutorial_comenzar)
    Button botonComenzar;
    @BindView(R.id.ly_puntos)
    LinearLayout layoutPuntos;
    @BindView(R.id.vp_tutorial)
    ViewPager viewPagerTutorial;

    /**
     * Its size decides both the number of dots and which selected index counts as the last page.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_donde_pagar);
        ButterKnife.bind(this);
        List<String> textos = Arrays.asList(getResources().getStringArray(R.array.activity_tutorial_c2er_textos)); //TRAEMOS EL TEXTO DE STRINGS
        TypedArray images = getResources().obtainTypedArray(R.array.array_tutorial_c2er); //Traemos las imagenes de DRAWABLE
        //añadimos un array de de fragments
        for (int i = 0; i < textos.size(); i++) {
            // A -1 image id marks an entry with no resource, and the fragment then skips setting
            // its image.
            fragments.add(TutorialC2ERFragment.newInstance(textos.get(i), images.getResourceId(i, -1)));
        }
        images.recycle();
        // Both buttons are set explicitly here. Dots are drawn only when there is more than one
        // text; with a single text, layoutPuntos gets no dots unless a page is selected later.
        if (textos.size() > 1) {
            //Hay más de un texto->mostramos el boton saltar
            botonSaltar.setVisibility(View.VISIBLE);
            botonComenzar.setVisibility(View.GONE);
            updateDots(0);
        } else {
            //Solo hay un texto->mostramos el boton comenzar
            botonSaltar.setVisibility(View.GONE);
            botonComenzar.setVisibility(View.VISIBLE);
        }
        FragmentListPagerAdapter adapterTutorial = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPagerTutorial.setAdapter(adapterTutorial);
        viewPagerTutorial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                updateDots(i);
                // With 2 fragments, selecting index 1 shows start and hides skip, and returning to
                // index 0 reverses that.
                if (i == fragments.size() - 1) {
                    //Es la última
                    botonComenzar.setVisibility(View.VISIBLE);
                    botonSaltar.setVisibility(View.GONE);
                } else {
                    botonComenzar.setVisibility(View.GONE);
                    botonSaltar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        // Sends the on-screen arrow down the same path as the system back button.
        onBackPressed();
    }


    private void updateDots(int position) {

        TextView[] dots = new TextView[fragments.size()];
        int activo = ContextCompat.getColor(this, R.color.punto_tutorial_activo);
        int inactivo = ContextCompat.getColor(this, R.color.punto_tutorial_inactivo);

        // The row is emptied and rebuilt on each call, so afterwards it holds fragments.size()
        // dots.
        layoutPuntos.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(getString(R.string.activity_tutorial_inicio_puntos));
            dots[i].setIncludeFontPadding(false);
            if (i == position) {
                // getDimension returns pixels, hence COMPLEX_UNIT_PX, which keeps the size from
                // being scaled again.
                dots[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.punto_tutorial_activo_tamaño));
            } else {
                dots[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.punto_tutorial_inactivo_tamaño));
            }
            dots[i].setTextColor(inactivo);
            layoutPuntos.addView(dots[i]);
        }
        // Skips the recolour when there are no fragments, where dots[position] would be out of
        // bounds.
        if (dots.length > 0) {
            dots[position].setTextColor(activo);
        }
    }

    @OnClick(R.id.boton_tutorial_saltar)
    public void clickSaltar(View view) {
        // Unlike the opening tutorial, leaving records nothing and starts no screen; finish alone
        // returns to the caller.
        finish();
    }

    @OnClick(R.id.boton_tutorial_comenzar)
    public void clickComenzar(View view) {
        finish();
    }
}
