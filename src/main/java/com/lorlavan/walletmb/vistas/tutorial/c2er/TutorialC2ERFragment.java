/*
 * Shows one page of the second tutorial. newInstance places a text and a drawable id in the
 * arguments Bundle, and onCreateView inflates fragment_tutorial_c2er and fills the bound views
 * from those arguments.
 */
package com.lorlavan.walletmb.vistas.tutorial.c2er;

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
public class TutorialC2ERFragment extends Fragment {

    public static String TEXT_KEY = "texto";
    public static String IMAGE_KEY = "imagen";

    @BindView(R.id.tv_tutorial_inicial)
    TextView tvTutorialInicial;
    @BindView(R.id.imagen_tutorial_inicial)
    ImageView imagenTutorialInicial;

    /**
     * Using arguments instead of fields lets the page be rebuilt from the Bundle when the fragment
     * is recreated.
     */
    public static TutorialC2ERFragment newInstance(String text, int imageResId) {
        TutorialC2ERFragment fragment = new TutorialC2ERFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TEXT_KEY, text);
        bundle.putInt(IMAGE_KEY, imageResId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_c2er, container, false);
        ButterKnife.bind(this, view);
        // The text goes through Html.fromHtml, so markup inside the string array entries is
        // rendered.
        if (getArguments().getString(TEXT_KEY) != null) {
            tvTutorialInicial.setText(Html.fromHtml(getArguments().getString(TEXT_KEY)));
        }
        // -1 comes from getResourceId when the typed array entry has no resource, and the image
        // view then keeps what the layout set.
        if (getArguments().getInt(IMAGE_KEY) != -1) {
            imagenTutorialInicial.setImageResource(getArguments().getInt(IMAGE_KEY));
        }
        return view;
    }

}
