/*
 * Shows a swipeable tutorial built from two parallel resource arrays, one of texts and one of
 * image ids, with each pair becoming a TutorialSolicitudFragment inside a ViewPager. The page
 * listener calls updateDots to redraw the dot row and switches between the skip and start buttons,
 * so start shows only on the final page. The fragments list is filled once in onCreate and its
 * size is the page count for the adapter, the listener and the dots. Either button closes the
 * activity.
 */
package com.lorlavan.walletmb.vistas.tutorial.solicitud;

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

import androidx.core.content.ContextCompat;
import app.hce.FragmentListPagerAdapter;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TutorialSolicitudActivity extends BaseActivity
{
    /**
     * These fields are package-private so the ViewBinding class in the same package can set them;
     * private fields would break that.
     */
    @BindView(R.id.boton_tutorial_saltar)
    Button botonSaltar;

    @BindView(R.id.boton_tutorial_comenzar)
    Button botonComenzar;

    // Carrusel
    @BindView(R.id.ly_puntos)
    LinearLayout layoutPuntos;

    @BindView(R.id.vp_tutorial)
    ViewPager viewPagerTutorial;

    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial_solicitud);

        ButterKnife.bind(this);

        List<String> textos = Arrays.asList(getResources().getStringArray(R.array.activity_tutorial_solicitud_textos));
        // Image ids are taken by the text index; when the image array is shorter, getResourceId
        // returns -1 and the fragment shows no image.
        TypedArray imagenes = getResources().obtainTypedArray(R.array.array_tutorial_solicitud);

        // Asignar a la lista de fragmentos los que compondrán el carrusel 
        for(int i = 0; i < textos.size(); i++)
            fragments.add(TutorialSolicitudFragment.newInstance(textos.get(i), imagenes.getResourceId(i, -1)));
        // After recycle the TypedArray can no longer be read, so all ids are copied into fragments
        // before this line.
        imagenes.recycle();

        // Visibilidades dependiendo del número de fragmentos
        if(textos.size() > 1)
        {
            // Example: four texts open on page 0 with skip visible and four dots, where only the
            // first is enlarged and in the active colour.
            botonSaltar.setVisibility(View.VISIBLE);
            botonComenzar.setVisibility(View.GONE);

            // Carrusel
            updateDots(0);
        }
        else
        {
            // A single text, or none, is already the end, so start is shown directly and no dots
            // are drawn by updateDots.
            botonSaltar.setVisibility(View.GONE);
            botonComenzar.setVisibility(View.VISIBLE);
        }

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPagerTutorial.setAdapter(adapter);

        // Because the listener is registered after setAdapter, it reacts only to later selections,
        // and page 0 is prepared above.
        viewPagerTutorial.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int currentPage)
            {
                // Se actualizan los puntos al cambiar de selección
                updateDots(currentPage);

                // Última página
                if(currentPage == (fragments.size() - 1))
                {
                    // With four pages, index 3 equals size minus 1, so start appears; moving to
                    // index 2 brings back skip.
                    botonComenzar.setVisibility(View.VISIBLE);
                    botonSaltar.setVisibility(View.GONE);
                }
                else
                {
                    botonComenzar.setVisibility(View.GONE);
                    botonSaltar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2)
            {

            }

            @Override
            public void onPageScrollStateChanged(int arg0)
            {

            }
        });
    }


    @Override
    public void onResume()
    {
        super.onResume();
    }


    // Carrusel
    private void updateDots(int posicionActual)
    {

        TextView[] puntos = new TextView[fragments.size()];

        int pintadoPuntoActivo = ContextCompat.getColor(this, R.color.punto_tutorial_activo);
        int pintadoPuntoInactivo = ContextCompat.getColor(this, R.color.punto_tutorial_inactivo);

        // Removing the old dots first keeps one dot per page rather than adding a new set on every
        // change.
        layoutPuntos.removeAllViews();

        for (int i = 0; i < puntos.length; i++)
        {
            puntos[i] = new TextView(this);
            puntos[i].setText(getString(R.string.activity_tutorial_inicio_puntos));
            puntos[i].setIncludeFontPadding(false);

            // getDimension returns pixel values, so COMPLEX_UNIT_PX stops setTextSize from scaling
            // them again as sp.
            if(i == posicionActual)
                puntos[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.punto_tutorial_activo_tamaño));
            else
                puntos[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.punto_tutorial_inactivo_tamaño));

            puntos[i].setTextColor(pintadoPuntoInactivo);

            layoutPuntos.addView(puntos[i]);
        }

        // All dots were coloured inactive in the loop; only the current one is recoloured here,
        // and the check avoids indexing an empty array.
        if(puntos.length > 0)
            puntos[posicionActual].setTextColor(pintadoPuntoActivo);
    }


    @OnClick(R.id.boton_tutorial_saltar)
    public void clickSaltar(View vista)
    {
        finish();
    }

    @OnClick(R.id.boton_tutorial_comenzar)
    public void clickComenzar(View vista)
    {
        finish();
    }
}
