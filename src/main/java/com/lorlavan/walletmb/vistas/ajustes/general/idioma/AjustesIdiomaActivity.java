/*
 * Language picker that loads the language codes available to this application and shows one radio
 * button per code. On confirm it stores the chosen code and sends a locale request. The
 * presenter's loader holds two request tasks, which are replaced on every resume and stopped on
 * pause. Results arrive through the LanguageView methods such as showLanguages, showError and
 * goToNext. Checking an option relabels the screen in that language before anything is saved.
 * goToNext picks the starting tab of the main screen from AppPreferences flags.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.idioma;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.List;

import app.hce.AppIdInfo;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.HceBridge;
import app.hce.IntentFactory;
import app.hce.LanguagePresenter;
import app.hce.LanguageView;
import app.hce.LanguageListCallback;
import app.hce.LanguagesLoader;
import app.hce.LocaleChangeCallback;
import app.hce.LocaleContextWrapper;
import app.hce.LocaleListTask;
import app.hce.EmptyRequestAlt;
import app.hce.MessageViews;
import app.hce.TermsTask;

public class AjustesIdiomaActivity extends BaseActivity implements LanguageView {

    @BindView(R.id.rl_ajustes_idioma)
    ViewGroup rl_ajustes_idioma;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;
    @BindView(R.id.radiogroup_idiomas)
    RadioGroup radioGroup;
    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;
    @BindView(R.id.tv_cabecera)
    TextView tv_cabecera;
    @BindView(R.id.boton_continuar_idioma)
    Button botonContinuar;

    /**
     * Built in onCreate. Its loader's request tasks are swapped in onResume.
     */
    LanguagePresenter presenter;
    /**
     * Codes in display order. A radio button's id is its index in this list, which
     * actualizarIdioma relies on.
     */
    private List<String> languages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajustes_idioma);
        ButterKnife.bind(this);

        presenter = new LanguagePresenter(this);
        // Progress is shown before the language list is requested with the stored application id.
        presenter.view.showProgress();
        LanguagesLoader loader = presenter.loader;
        AppIdInfo request = new AppIdInfo();
        request.setIdAplicacion(AppPreferences.getInstance().getApplicationId());
        loader.languagesRequest.execute(request, new LanguageListCallback(loader));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Botón atrás
        boton_flecha_atras.setVisibility(View.VISIBLE);

        botonContinuar.setBackground(getResources().getDrawable(R.drawable.button_enabled_seleccionar_idioma));


    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            presenter = new LanguagePresenter(this);
        }
        // Fresh tasks are created on each resume because onPause stopped the callbacks of the
        // previous ones.
        presenter.loader.languagesRequest = new LocaleListTask(new HceBridge());
        presenter.loader.urlRequest = new TermsTask(new HceBridge());
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.loader.languagesRequest.stopCallback();
        presenter.loader.urlRequest.stopCallback();
    }

    @Override
    public void showLanguages(List<String> languages) {

        AppCompatRadioButton opcion;

        // Replacing the stored list makes later index lookups in actualizarIdioma use this call's
        // codes.
        this.languages = languages;

        int position = 0;

        for (final String code : this.languages) {
            // Each button gets its code as tag and its list position as id, so the checked id maps
            // back to a code. For example, with codes es, en, ca, checking the third option gives
            // id 2 and code ca.
            opcion = (AppCompatRadioButton) LayoutInflater.from(this).inflate(R.layout.radiobutton_idioma, null, false);
            opcion.setText(presenter.getLanguageName(getResources(), code));
            opcion.setTextColor(Color.BLACK);
            opcion.setTag(this.languages.get(position));
            opcion.setId(position);

            opcion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Only checking reacts. The button, the header and every option are relabelled
                    // with resources for the chosen code, so the screen previews the language
                    // before it is saved.
                    if (isChecked) {
                        botonContinuar.setText(LocaleContextWrapper.withLocale(AjustesIdiomaActivity.this, code).getResources().getText(R.string.idioma_boton_confirmar));
                        tv_cabecera.setText(LocaleContextWrapper.withLocale(AjustesIdiomaActivity.this, code).getResources().getText(R.string.activity_ajustes_generales_cambiar_idioma));
                        // Options are relabelled only once every button is in the group. While the
                        // loop is still adding buttons, a preselected option would otherwise ask
                        // getChildAt for indexes that have no child yet.
                        if (radioGroup.getChildCount() == languages.size()) {
                            for (int i = 0; i < languages.size(); i++) {
                                AppCompatRadioButton radioButton = (AppCompatRadioButton) radioGroup.getChildAt(i);
                                radioButton.setText(presenter.getLanguageName(LocaleContextWrapper.withLocale(AjustesIdiomaActivity.this, code).getResources(), languages.get(i)));
                            }
                        }
                    }
                }
            });

            // The first option gets no top margin, and each later one gets a 40 px top margin.
            if (position != 0) {
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 40, 0, 0);
                radioGroup.addView(opcion, lp);
            } else {
                radioGroup.addView(opcion);
            }
            // Idioma precargado
            if (!AppPreferences.getInstance().getIdioma().isEmpty() && code.equalsIgnoreCase(AppPreferences.getInstance().getIdioma())) {
                // The stored language is preselected when it matches this code ignoring case, and
                // an empty stored value selects nothing. Checking fires the listener above, so the
                // texts switch to that language as soon as the list loads.
                opcion.setChecked(true);
            }

            position++;

        }

    }

    @Override
    public void showError(String message) {
        // Accepting the error opens the splash screen, started from the App's current activity.
        MessageViews.showSnackbar(rl_ajustes_idioma, -2, message, getString(R.string.aceptar)
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IntentFactory();
                        startActivity(IntentFactory.splashIntent(App.getInstance2().currentActivity));
                    }
                });
    }

    @Override
    public void showSessionExpired() {
        // Handled the same way as showError, but with the session error text.
        MessageViews.showSnackbar(rl_ajustes_idioma, -2, getString(R.string.error_sesion),
                getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IntentFactory();
                        startActivity(IntentFactory.splashIntent(App.getInstance2().currentActivity));
                    }
                });
    }

    public void showProgress() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public void hideProgress() {
        MessageViews.hide(layout_cargando);
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @OnClick(R.id.boton_continuar_idioma)
    public void actualizarIdioma() {
        // -1 means no option is checked, in which case nothing is saved or sent.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId == -1) {
            return;
        }
        // The checked id indexes languages directly because showLanguages set each id to its
        // position.
        AppPreferences.getInstance().setIdioma(languages.get(checkedId));
        LanguagesLoader loader = presenter.loader;
        EmptyRequestAlt request = new EmptyRequestAlt();
        // The locale request is built from the value just saved, so the preference and the request
        // carry the same code.
        request.setLocale(AppPreferences.getInstance().getIdioma());
        loader.urlRequest.execute(request, new LocaleChangeCallback(loader));
    }

    /**
     * Selecciona la pestaña inicial y abre la siguiente pantalla.
     */
    @Override
    public void goToNext() {
        // Pantalla siguiente a ajustes
        if (AppSettings.flagNative) {
            // With the native flag set, operar is the first tab whatever the C2C flags say.
            AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_operar;
        } else {
            // Without the native flag: C2C with operar enabled opens operar, C2C without it opens
            // bizum, and anything else opens pagar.
            if (AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().operarEnabled) {
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_operar;
            } else if (AppPreferences.getInstance().mobileUnderC2C && !AppPreferences.getInstance().operarEnabled) {
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_bizum;
            } else {
                AppPreferences.getInstance().selectedMenuItemId = R.id.navigation_pagar;
            }
        }
        IntentFactory.openMainOperarTab(this);
    }

}
