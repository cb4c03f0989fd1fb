/*
 * Shows one tutorial page. newInstance stores a text and a drawable id in the arguments Bundle,
 * and onCreateView inflates the page and fills the bound text and image views from it.
 */
package com.lorlavan.walletmb.vistas.tutorial;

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
 * Clase que gestiona cada uno de los fragments del tutorial
 */
public class TutorialInicioFragment extends Fragment {

    public static String TEXT_KEY = "texto";
    public static String IMAGE_KEY = "imagen";

    @BindView(R.id.tv_tutorial_inicial)
    TextView tvTutorialInicial;
    @BindView(R.id.imagen_tutorial_inicial)
    ImageView imagenTutorialInicial;

    /**
     * Values travel in the arguments rather than fields, so the page can be rebuilt from them when
     * the fragment is recreated.
     */
    public static TutorialInicioFragment newInstance(String text, int imageResId) {
        TutorialInicioFragment fragment = new TutorialInicioFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TEXT_KEY, text);
        bundle.putInt(IMAGE_KEY, imageResId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_inicio, container, false);
        ButterKnife.bind(this, view);
        // Relies on the Bundle set by newInstance. The text is parsed as HTML, so markup in the
        // string array is rendered rather than shown as is.
        if (getArguments().getString(TEXT_KEY) != null) {
            tvTutorialInicial.setText(Html.fromHtml(getArguments().getString(TEXT_KEY)));
        }
        // -1 is what the activity passes when no drawable exists at that index, and the image view
        // is then left as inflated.
        if (getArguments().getInt(IMAGE_KEY) != -1) {
            imagenTutorialInicial.setImageResource(getArguments().getInt(IMAGE_KEY));
        }
        return view;
    }
}
