/*
 * Shows the HCE movements tutorial as swipeable pages, one for each string in its text array. Each
 * page is paired by index with a drawable from a parallel typed array. onCreate builds the
 * TutorialMovimientosHceFragment pages into the fragments list and gives them to a ViewPager. A
 * page-change listener then keeps the dot indicator and the skip/start buttons in line with the
 * visible page. There is no back arrow here, and skip and start both finish the activity.
 */
package com.lorlavan.walletmb.vistas.tutorial.movimientoshce;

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

import androidx.core.content.ContextCompat;
import app.hce.FragmentListPagerAdapter;

public class TutorialMovimientosHceActivity extends BaseActivity {

    @BindView(R.id.boton_tutorial_saltar)
    Button botonSaltar;
    @BindView(R.id.boton_tutorial_comenzar)
    Button botonComenzar;
    @BindView(R.id.ly_puntos)
    LinearLayout layoutPuntos;
    @BindView(R.id.vp_tutorial)
    ViewPager viewPagerTutorial;

    /**
     * Pages in display order; its size fixes how many dots are drawn and which position is the
     * last page.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_movimientos_hce);
        // Must run after setContentView, since the bound views live in that layout.
        ButterKnife.bind(this);

        List<String> tutorialTextos = Arrays.asList(getResources().getStringArray(R.array.activity_tutorial_movimientos_hce_textos));
        // Images are matched to texts by index; -1 is used when an entry has no resource id and
        // tells the fragment to leave its image alone.
        TypedArray imagenes = getResources().obtainTypedArray(R.array.array_tutorial_movimientos_hce);

        for (int i = 0; i < tutorialTextos.size(); i++) {
            fragments.add(TutorialMovimientosHceFragment.newInstance(tutorialTextos.get(i), imagenes.getResourceId(i, -1)));
        }
        // Recycling returns the TypedArray once all ids are read, so it must not be touched
        // afterwards.
        imagenes.recycle();

        // More than one page starts on page 0 with skip visible and the dots drawn; a single page
        // shows only start and no dots.
        if (tutorialTextos.size() > 1) {
            botonSaltar.setVisibility(View.VISIBLE);
            botonComenzar.setVisibility(View.GONE);
            updateIndicator(0);
        } else {
            botonSaltar.setVisibility(View.GONE);
            botonComenzar.setVisibility(View.VISIBLE);
        }

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPagerTutorial.setAdapter(adapter);
        // Page 0's state is set above; this listener handles each later page change.
        viewPagerTutorial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                // Example with 3 pages: position 2 equals 3 - 1, so start replaces skip, and going
                // back to position 1 restores skip.
                if (position == fragments.size() - 1) {
                    botonComenzar.setVisibility(View.VISIBLE);
                    botonSaltar.setVisibility(View.GONE);
                } else {
                    botonComenzar.setVisibility(View.GONE);
                    botonSaltar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes and recreates every dot on each call. Example: with 4 pages and position 0, dot 0
     * gets the active size and color and dots 1 to 3 the inactive ones.
     */
    private void updateIndicator(int position) {
        TextView[] dots = new TextView[fragments.size()];
        int colorActivo = ContextCompat.getColor(this, R.color.punto_tutorial_activo);
        int colorInactivo = ContextCompat.getColor(this, R.color.punto_tutorial_inactivo);

        layoutPuntos.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(getString(R.string.activity_tutorial_inicio_puntos));
            dots[i].setIncludeFontPadding(false);
            if (i == position) {
                dots[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.punto_tutorial_activo_tamaño));
            } else {
                dots[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.punto_tutorial_inactivo_tamaño));
            }
            // All dots start with the inactive color, and the selected one is recolored after the
            // loop.
            dots[i].setTextColor(colorInactivo);
            layoutPuntos.addView(dots[i]);

        }

        // With no pages there is no dot to recolor, so the guard skips that step.
        if (dots.length > 0) {
            dots[position].setTextColor(colorActivo);
        }
    }

    @OnClick(R.id.boton_tutorial_saltar)
    public void clickSaltar(View v) {
        // Skip and start behave the same here: both close the tutorial.
        finish();
    }

    @OnClick(R.id.boton_tutorial_comenzar)
    public void clickComenzar(View v) {
        finish();

    }

}
