package com.lorlavan.walletmb.vistas.tutorial.envio;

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

import app.hce.FragmentListPagerAdapter;
import androidx.core.content.ContextCompat;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Actividad para mostar un tutorial con el que se introduce la funcionalidad de la funcion de envio
 */
public class TutorialEnvioActivity extends BaseActivity
{
    /**
     * The five fields below are filled by ButterKnife.bind in onCreate and stay null until that
     * call.
     */
    @BindView(R.id.vp_tutorial)
    ViewPager viewPagerTutorial;
    @BindView(R.id.boton_tutorial_saltar)
    Button botonSaltar;
    @BindView(R.id.boton_tutorial_comenzar)
    Button botonComenzar;
    @BindView(R.id.ly_puntos)
    LinearLayout layoutPuntos;
    /**
     * The back arrow is bound like the buttons, and its clicks reach botonAtrasPulsado.
     */
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    /**
     * Holds one page per entry of the texts array. updateDots and the button switch both read its
     * size, so it must be filled before either runs.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks the bound views up in it and
        // throws if one is missing.
        setContentView(R.layout.activity_tutorial_envio);

        ButterKnife.bind(this);

        // Obtenemos los string de comento y rellenamos la lista con los distintos fragmentos del tutorial
        List<String> tutorialTextosList = Arrays.asList(getResources().getStringArray(R.array.activity_tutorial_envio_textos));
        // Images are matched to texts by index and the texts array fixes the page count. Where the
        // image array is shorter, getResourceId returns -1 and that page shows no image.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.array_tutorial_envio);
        for (int i=0; i<tutorialTextosList.size(); i++)
        {
            fragments.add(TutorialEnvioFragment.newInstance(tutorialTextosList.get(i), typedArray.getResourceId(i, -1)));
        }
        typedArray.recycle();

        // Dependiendo de la cantidad de fragmentos, configuramos como se mostrara el fragmento activo
        if (tutorialTextosList.size() > 1)
        {
            // Si existe mas de una diapositiva tenemos que activar los cambios de dimensión del punto activo y activar el botón de saltar
            botonSaltar.setVisibility(View.VISIBLE);
            botonComenzar.setVisibility(View.GONE);
            // Dots are drawn only here and on page changes, so with a single page (or none) the
            // dot row stays empty.
            updateDots(0);
        }
        else
        {
            // Si solo existe una imagen saltará directamente a comenzar
            botonSaltar.setVisibility(View.GONE);
            botonComenzar.setVisibility(View.VISIBLE);
        }

        // Inicializamos la clase que ejecuta los fragmentos, apuntando al adaptador y al listener
        FragmentListPagerAdapter fragmentAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        // The pager uses its own adapter class here but the same fragment list that sizes the
        // dots.
        viewPagerTutorial.setAdapter(fragmentAdapter);
        viewPagerTutorial.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                updateDots(position);
                // With 3 pages the last index is 2, and only there does "comenzar" replace
                // "saltar".
                if (position == fragments.size() - 1)
                {
                    // Estamos en el último fragmento del tutorial por lo que mostramos el botón de comenzar
                    botonComenzar.setVisibility(View.VISIBLE);
                    botonSaltar.setVisibility(View.GONE);
                }
                else
                {
                    // Procesamos el resto de cambios de fragment normales
                    botonComenzar.setVisibility(View.GONE);
                    botonSaltar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado()
    {
        // Delegates to the normal back handling, so the arrow behaves like the system back key.
        onBackPressed();
    }

    /**
     * Metodo para configurar el tamaño y el color del punto que representa el selector del fragment de tutorial introduciendo
     * el otro punto y asi reordenar el diseño de puntos en el selector
     * @param position Punto seleccionado
     */
    private void updateDots(int position)
    {
        // The row is rebuilt from scratch on every call, with one dot per page, so it always
        // matches the fragment count.
        TextView[] dotsTV = new TextView[fragments.size()];

        int colorActivo = ContextCompat.getColor(this, R.color.punto_tutorial_activo);
        int colorInactivo = ContextCompat.getColor(this, R.color.punto_tutorial_inactivo);

        // Retiramos los puntos existentes
        layoutPuntos.removeAllViews();

        // Configuramos los nuevos puntos
        for (int i = 0; i < dotsTV.length; i++)
        {
            dotsTV[i] = new TextView(this);
            dotsTV[i].setText(getString(R.string.activity_tutorial_inicio_puntos));
            dotsTV[i].setIncludeFontPadding(false);

            // For example, at position 1 of 3 pages the second dot gets the active size and the
            // other two the inactive size.
            if (i == position)
            {
                dotsTV[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.punto_tutorial_activo_tamaño));
            }
            else
            {
                dotsTV[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.punto_tutorial_inactivo_tamaño));
            }
            // Every dot starts inactive. The active colour is set after the loop, and the guard
            // there keeps an empty pager from indexing the array.
            dotsTV[i].setTextColor(colorInactivo);
            layoutPuntos.addView(dotsTV[i]);
        }

        // Cambiar el color del punto activo
        if (dotsTV.length > 0)
            dotsTV[position].setTextColor(colorActivo);
    }


    /**
     * Metodo que se ejecuta al pulsar sobre el boton para saltar toda la activity.
     */
    @OnClick(R.id.boton_tutorial_saltar)
    public void clickSaltar(View view)
    {
        // Skipping and starting both just close the activity in the same way.
        finish();
    }


    /**
     * Metodo que se ejecuta al pulsar sobre el boton de comenzar, que cierra la activity.
     */
    @OnClick(R.id.boton_tutorial_comenzar)
    public void clickComenzar(View view)
    {
        finish();
    }
}
