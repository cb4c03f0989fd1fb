/*
 * One tutorial page. newInstance stores a text and an image resource id in the arguments Bundle,
 * and onCreateView inflates the page layout, binds its two views and shows whatever the arguments
 * hold. A null text leaves the text view as inflated, and an image id of -1 leaves the image view
 * as inflated.
 */
package com.lorlavan.walletmb.vistas.tutorial.movimientos;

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

public class TutorialMovimientosFragment extends Fragment {

    @BindView(R.id.tv_tutorial_inicial)
    TextView tvTutorialInicial;
    @BindView(R.id.imagen_tutorial_inicial)
    ImageView imagenTutorialInicial;


    /**
     * Values go in the arguments Bundle rather than in fields so the framework can restore them
     * when it recreates the fragment through the empty constructor.
     */
    public static TutorialMovimientosFragment newInstance(String textoTutorial, int ImagenTutorial) {
        TutorialMovimientosFragment fragment = new TutorialMovimientosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, textoTutorial);
        args.putInt(ARG_IMAGE, ImagenTutorial);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bundle keys shared by newInstance and onCreateView; they must match for the page to show
     * anything.
     */
    public static String ARG_TEXT = "texto";
    public static String ARG_IMAGE = "imagen";

    public TutorialMovimientosFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tutorial_movimientos, container, false);
        ButterKnife.bind(this, root);

        if (getArguments().getString(ARG_TEXT) != null) {
            // The text is parsed as HTML, so tags in the string resource become formatting.
            tvTutorialInicial.setText(Html.fromHtml(getArguments().getString(ARG_TEXT)));
        }
        // -1 marks no image, as passed by the activity when the typed array has no resource id at
        // that index.
        if (getArguments().getInt(ARG_IMAGE) != -1) {
            imagenTutorialInicial.setImageResource(getArguments().getInt(ARG_IMAGE));
        }

        return root;
    }


}
