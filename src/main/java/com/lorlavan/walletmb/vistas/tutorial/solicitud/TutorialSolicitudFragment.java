/*
 * Represents one page of the tutorial. newInstance stores a text and an image resource id as
 * arguments, and onCreateView inflates the page layout and fills it from those arguments.
 */
package com.lorlavan.walletmb.vistas.tutorial.solicitud;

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

public class TutorialSolicitudFragment extends Fragment
{
    static public String ARG_TEXT = "texto";
    static public String ARG_IMAGE = "imagen";


    @BindView(R.id.tv_tutorial_inicial)
    TextView tvTutorialInicial;

    @BindView(R.id.imagen_tutorial_inicial)
    ImageView imagenTutorialInicial;


    /**
     * The arguments Bundle lets the page be restored when the fragment is recreated, so pages
     * should be built only through this method.
     */
    static public TutorialSolicitudFragment newInstance(String texto, int imagen)
    {
        TutorialSolicitudFragment fragment = new TutorialSolicitudFragment();

        Bundle args = new Bundle();
        args.putString(ARG_TEXT, texto);
        args.putInt(ARG_IMAGE, imagen);

        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_tutorial_solicitud, container, false);

        ButterKnife.bind(this, view);

        // The text is interpreted as HTML markup; a null text leaves the inflated text unchanged.
        if(getArguments().getString(ARG_TEXT) != null)
            tvTutorialInicial.setText(Html.fromHtml(getArguments().getString(ARG_TEXT)));

        // -1 means no image and arrives when the image array has no entry for this page.
        if(getArguments().getInt(ARG_IMAGE) != -1)
            imagenTutorialInicial.setImageResource(getArguments().getInt(ARG_IMAGE));

        return view;
    }
}
