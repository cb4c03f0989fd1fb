/*
 * Shows a swipeable tutorial about movements, with one page for each entry of a string array. Each
 * page is paired by index with a drawable from a parallel typed array. onCreate builds the page
 * fragments into the fragments list and hands them to a ViewPager. From then on, a page-change
 * listener keeps the dot indicator and the skip/start buttons in step with the current page. Skip
 * and start both finish the activity, while the back arrow goes through the activity's back
 * handling.
 */
package com.lorlavan.walletmb.vistas.tutorial.movimientos;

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

public class TutorialMovimientosActivity extends BaseActivity {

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
     * Page fragments in display order. Its size sets the dot count and which index counts as the
     * last page, and both the listener and updateIndicator read it again later.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_movimientos);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout and filled by the generated _ViewBinding class.
        ButterKnife.bind(this);

        List<String> tutorialTextos = Arrays.asList(getResources().getStringArray(R.array.activity_tutorial_movimientos_textos));
        // Texts and images are matched by position; -1 is the fallback for an entry without a
        // resource id, which the fragment takes to mean no image.
        TypedArray imagenes = getResources().obtainTypedArray(R.array.array_tutorial_movimientos);

        for (int i = 0; i < tutorialTextos.size(); i++) {
            fragments.add(TutorialMovimientosFragment.newInstance(tutorialTextos.get(i), imagenes.getResourceId(i, -1)));
        }
        // The TypedArray is recycled once every id has been read and must not be used after this.
        imagenes.recycle();

        // With two or more pages the user starts on page 0 with skip shown and the dots drawn;
        // with one page or none, only start is shown and no dots are drawn.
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
        // The state for page 0 is set up above; this listener updates the dots and buttons on each
        // later page change.
        viewPagerTutorial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                // Only the last page shows start instead of skip: with 4 pages, position 3 equals
                // 4 - 1 and start appears, while positions 0 to 2 show skip.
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

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        // Hands the arrow tap to the activity's normal back handling instead of finishing
        // directly.
        onBackPressed();
    }

    /**
     * Rebuilds the whole row of dots on every call instead of updating the old ones. Example: with
     * 3 pages and position 1, dot 1 gets the active size and color and dots 0 and 2 the inactive
     * ones.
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
            // Every dot is first painted inactive, and only the selected one is recolored after
            // the loop.
            dots[i].setTextColor(colorInactivo);
            layoutPuntos.addView(dots[i]);

        }

        // The guard skips recoloring when there are no pages, so an empty list leaves the row
        // empty.
        if (dots.length > 0) {
            dots[position].setTextColor(colorActivo);
        }
    }

    @OnClick(R.id.boton_tutorial_saltar)
    public void clickSaltar(View v) {
        // Skipping and starting from the last page both just close the activity; nothing is
        // recorded here.
        finish();
    }

    @OnClick(R.id.boton_tutorial_comenzar)
    public void clickComenzar(View v) {
        finish();

    }

}
