/*
 * Builds the opening tutorial as a swipeable pager. Each string from one array is paired with the
 * drawable at the same index of a typed array and wrapped in a TutorialInicioFragment. All pages
 * sit in the fragments list that feeds FragmentListPagerAdapter. A page listener redraws the dots
 * through updateDots and shows the start button only on the last page. Both buttons lead to
 * goToMain, which calls setTutorialCompleted, opens the loginHuellaIntent screen and finishes this
 * activity.
 */
package com.lorlavan.walletmb.vistas.tutorial;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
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

import app.hce.AppPreferences;
import app.hce.IntentFactory;
import androidx.core.content.ContextCompat;
import app.hce.FragmentListPagerAdapter;

/**
 * Clase que gestiona la pantalla con el tutorial de inicio de la APP
 */
public class TutorialInicioActivity extends BaseActivity {

    @BindView(R.id.boton_tutorial_saltar) View botonSaltar;
    @BindView(R.id.boton_tutorial_comenzar) Button botonComenzar;
    @BindView(R.id.ly_puntos) LinearLayout layoutPuntos;
    @BindView(R.id.vp_tutorial) ViewPager viewPagerTutorial;

    /**
     * Shared by the adapter, the page listener and updateDots; its size sets the dot count and
     * which index counts as the last page.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_inicio);
        ButterKnife.bind(this);
        List<String> textos = Arrays.asList(getResources().getStringArray(R.array.activity_tutorial_inicio_textos)); //TRAEMOS EL TEXTO DE STRINGS
        TypedArray images = getResources().obtainTypedArray(R.array.array_tutorial_inicial); //Traemos las imagenes de DRAWABLE
       //añadimos un array de de fragments
        for (int i = 0; i < textos.size(); i++) {
            // getResourceId gives -1 when entry i holds no resource reference, and the fragment
            // then leaves its image unset.
            fragments.add(TutorialInicioFragment.newInstance(textos.get(i), images.getResourceId(i, -1)));
        }
        // Recycled only after the loop, because the typed array must not be read once recycled.
        images.recycle();
        // Only botonComenzar or layoutPuntos changes here; botonSaltar keeps its layout visibility
        // until a page is selected.
        if (textos.size() > 1) {
            //Hay más de un texto->Ocultamos el botón comenzar
            botonComenzar.setVisibility(View.GONE);
        } else {
            //Solo hay un texto->Ocultamos la gestión de puntos
            layoutPuntos.setVisibility(View.GONE);
        }
        FragmentListPagerAdapter adapterTutorial = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPagerTutorial.setAdapter(adapterTutorial);
        // Dots for the first page are drawn here because the listener is added afterwards and is
        // not called for the page already shown.
        updateDots(0);
        viewPagerTutorial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                updateDots(i);
                // With 3 fragments, selecting index 2 shows start and hides skip, while indexes 0
                // and 1 do the opposite.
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

    @OnClick(R.id.boton_tutorial_saltar)
    public void clickSaltar(View view) {
        goToMain();
    }

    @OnClick(R.id.boton_tutorial_comenzar)
    public void clickComenzar(View view) {
        goToMain();
    }

    private void goToMain() {
        AppPreferences.getInstance().setTutorialCompleted();
        new IntentFactory();
        Intent intent = IntentFactory.loginHuellaIntent(this);
        // CLEAR_TOP with NEW_TASK removes activities above the login screen if it is already in
        // the task. finish() then drops the tutorial so back cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void updateDots(int position) {

        TextView[] dots = new TextView[fragments.size()];
        int activo = ContextCompat.getColor(this, R.color.punto_tutorial_activo);
        int inactivo = ContextCompat.getColor(this, R.color.punto_tutorial_inactivo);

        layoutPuntos.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(getString(R.string.activity_tutorial_inicio_puntos));
            dots[i].setIncludeFontPadding(false);
            if (i == position) {
                // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from
                // being scaled twice.
                dots[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.punto_tutorial_activo_tamaño));
            } else {
                dots[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.punto_tutorial_inactivo_tamaño));
            }
            // Every dot starts inactive and the selected one is recoloured after the loop. For
            // example, with 4 fragments and position 2, dots 0, 1 and 3 are small and inactive
            // while dot 2 is large and active.
            dots[i].setTextColor(inactivo);
            layoutPuntos.addView(dots[i]);
        }
        // With no fragments the array has no element, so this guard keeps dots[position] from
        // throwing.
        if (dots.length > 0) {
            dots[position].setTextColor(activo);
        }
    }
}
