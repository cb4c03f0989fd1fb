/*
 * One page of the HCE tutorial. newInstance packs a text and an image resource id into the
 * arguments Bundle, and onCreateView inflates the HCE page layout, binds its text and image views
 * and applies those arguments. A null text or an image id of -1 leaves the matching view as the
 * layout defines it.
 */
package com.lorlavan.walletmb.vistas.tutorial.movimientoshce;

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

public class TutorialMovimientosHceFragment extends Fragment {

    @BindView(R.id.tv_tutorial_inicial)
    TextView tvTutorialInicial;
    @BindView(R.id.imagen_tutorial_inicial)
    ImageView imagenTutorialInicial;

    /**
     * Arguments, unlike fields, survive the framework recreating the fragment through the empty
     * constructor.
     */
    public static TutorialMovimientosHceFragment newInstance(String textoTutorial, int ImagenTutorial) {
        TutorialMovimientosHceFragment fragment = new TutorialMovimientosHceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, textoTutorial);
        args.putInt(ARG_IMAGE, ImagenTutorial);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keys written by newInstance and read by onCreateView; both sides must use the same names.
     */
    public static String ARG_TEXT = "texto";
    public static String ARG_IMAGE = "imagen";

    public TutorialMovimientosHceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tutorial_movimientos_hce, container, false);
        ButterKnife.bind(this, root);

        if (getArguments().getString(ARG_TEXT) != null) {
            // Html.fromHtml turns tags in the text into styled spans.
            tvTutorialInicial.setText(Html.fromHtml(getArguments().getString(ARG_TEXT)));
        }
        // -1 is the activity's marker for a page without an image id.
        if (getArguments().getInt(ARG_IMAGE) != -1) {
            imagenTutorialInicial.setImageResource(getArguments().getInt(ARG_IMAGE));
        }

        return root;
    }
}
