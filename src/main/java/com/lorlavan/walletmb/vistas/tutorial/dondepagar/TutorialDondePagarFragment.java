/*
 * Shows one tutorial page, a text and an image, created through newInstance. newInstance packs
 * both values into the arguments Bundle. onCreateView inflates the page layout, binds its views
 * through ButterKnife and fills them from those arguments, skipping the image when its id is -1.
 */
package com.lorlavan.walletmb.vistas.tutorial.dondepagar;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rsi.ruralviawallet2.R;

/**
 * Fragment para cada elemento de uno de los tutoriales para mostrar las opciones de pago disponibles en la aplicación
 */
public class TutorialDondePagarFragment extends Fragment
{
    static public String ARG_TEXTO = "texto";
    static public String ARG_IMAGEN = "imagen";

    @BindView(R.id.tv_tutorial_inicial)
    TextView tvTutorialInicial;
    @BindView(R.id.imagen_tutorial_inicial)
    ImageView imagenTutorialInicial;

    public TutorialDondePagarFragment()
    {
    }

    /**
     * The activity passes each index's image id from its typed array with -1 as the default. So
     * with three texts but two images, the third page gets -1 and keeps the layout's own image.
     */
    public static TutorialDondePagarFragment newInstance(String texto, int imagen)
    {
        TutorialDondePagarFragment fragment = new TutorialDondePagarFragment();

        // The data goes in arguments because the fragment manager restores them when it recreates
        // the fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_TEXTO, texto);
        args.putInt(ARG_IMAGEN, imagen);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflamos el layout para este fragmento
        View rootView = inflater.inflate(R.layout.fragment_tutorial_donde_pagar, container, false);
        // ButterKnife se encarga de configurar los elementos de la UI
        ButterKnife.bind(this, rootView);

        // Html.fromHtml lets the string resource carry markup.
        if (getArguments().getString(ARG_TEXTO) != null)
        {
            tvTutorialInicial.setText(Html.fromHtml(getArguments().getString(ARG_TEXTO)));
        }
        if (getArguments().getInt(ARG_IMAGEN) != -1)
        {
            imagenTutorialInicial.setImageResource(getArguments().getInt(ARG_IMAGEN));
        }

        return rootView;
    }
}
