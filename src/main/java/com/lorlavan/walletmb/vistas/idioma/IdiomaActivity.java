/*
 * Language-choice screen that stores one language code in AppPreferences and then leaves for the
 * login or tutorial screen. A stored, non-empty language skips the choice entirely. Otherwise
 * locales come from the AppPreferences cache or from presenter.helper.fetchLocales(), and a loaded
 * list arrives through onLocalesLoaded. showLanguageChoices picks automatically for zero or one
 * locale and builds one radio button per locale for two or more. The button ids are list indexes,
 * which is how clickBotonContinuar maps the checked button back to a code in idiomas.
 */
package com.lorlavan.walletmb.vistas.idioma;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.List;

import app.hce.AppPreferences;
import app.hce.IntentFactory;
import app.hce.LanguagePresenter2;
import app.hce.LocaleContextWrapper;
import app.hce.SplashCallback;

public class IdiomaActivity extends BaseActivity implements SplashCallback {
    @BindView(R.id.rl_idioma)
    ViewGroup rl_idioma;
    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;
    @BindView(R.id.radiogroup_idiomas)
    RadioGroup radioGroup;
    @BindView(R.id.boton_continuar_idioma)
    Button botonContinuar;
    @BindView(R.id.tv_cabecera)
    TextView tv_cabecera;
    @BindView(R.id.background_idioma)
    LinearLayout background_idioma;

    LanguagePresenter2 presenter;
    /**
     * Assigned the list passed to showLanguageChoices; radio button ids are indexes into it, so it
     * must stay in the same order as the buttons in radioGroup.
     */
    private List<String> idiomas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_idioma);
        ButterKnife.bind(this);

        presenter = new LanguagePresenter2(this);

        // Continuar starts disabled and greyed out, and only the radio buttons' checked listener
        // enables it, so it cannot be pressed before a choice exists.
        botonContinuar.setBackground(getResources().getDrawable(R.drawable.button_disabled_seleccionar_idioma));
        botonContinuar.setEnabled(false);

        // An empty code means no language has been chosen yet; getIdioma() must not return null
        // here, or equals() throws.
        if (AppPreferences.getInstance().getIdioma().equals("")) {
            if ((AppPreferences.getInstance().locales != null) && AppPreferences.getInstance().locales.size() > 0) {
                showLanguageChoices(AppPreferences.getInstance().locales);
            } else {
                // The cache is empty, so the list is requested; this activity is a SplashCallback,
                // and onLocalesLoaded forwards a loaded list to showLanguageChoices.
                presenter.helper.fetchLocales(); // Obtener la lista de idiomas
            }
        } else {
            goToNextScreen(); // Si ya tiene un idioma seleccionado, este se puede saltar
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            presenter = new LanguagePresenter2(this);
        }

    }

    @OnClick(R.id.boton_continuar_idioma)
    public void clickBotonContinuar(View view) {
        // si hay idioma seleccionado, seleccionarlo
        if (radioGroup.getCheckedRadioButtonId() != -1) {
            // -1 means nothing is checked; otherwise the checked id is the index that
            // addLanguageButtons gave the button, e.g. checked id 2 selects idiomas.get(2).
            selectLanguage(idiomas.get(radioGroup.getCheckedRadioButtonId()));
        }
    }

    private void selectLanguage(String idioma) {
        AppPreferences.getInstance().setIdioma(idioma);

        goToNextScreen();
    }

    /**
     * Both branches set CLEAR_TOP and NEW_TASK and call finish(), so the language screen does not
     * stay in the back stack behind the next screen.
     */
    private void goToNextScreen() {
        if (AppPreferences.getInstance().isTutorialCompleted()) {
            Intent i = new IntentFactory().loginHuellaIntent(this);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        } else {
            Intent i = new IntentFactory().tutorialInicioIntent(this);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }
    }

    private void showLanguageChoices(List<String> idiomas) {
        this.idiomas = idiomas;

        // With no locales the castellano code from resources is stored; with exactly one, e.g.
        // ["eu"], that code is stored without showing the list. In both cases the screen leaves at
        // once.
        if (idiomas.size() == 0) {
            selectLanguage(getString(R.string.codigo_idioma_castellano));
            return;
        } else if (idiomas.size() == 1) {
            selectLanguage(this.idiomas.get(0));
            return;
        }

        addLanguageButtons(this.idiomas);
        background_idioma.setVisibility(View.GONE);
    }

    private void addLanguageButtons(final List<String> idiomas) {
        for (int i = 0; i < idiomas.size(); i++) {
            // Inflated without a parent; layout params come from the addView call below.
            final AppCompatRadioButton radioButton = (AppCompatRadioButton) LayoutInflater.from(this).inflate(R.layout.radiobutton_idioma, null, false);
            final String language = idiomas.get(i);
            radioButton.setText(LanguagePresenter2.languageName(getResources(), language)); //traduce el texto del código del idioma por su nombre localizado

            radioButton.setTextColor(getResources().getColor(R.color.negro));
            radioButton.setTag(language);
            // The id is the list index, which clickBotonContinuar depends on; ids therefore run 0
            // to size-1.
            radioButton.setId(i);
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    if (checked){
                        botonContinuar.setEnabled(true);
                        botonContinuar.setBackground(getResources().getDrawable(R.drawable.button_enabled_seleccionar_idioma));

                        //cambio el idioma
                        botonContinuar.setText(LocaleContextWrapper.withLocale(IdiomaActivity.this, language).getResources().getText(R.string.idioma_boton_confirmar));
                        tv_cabecera.setText(LocaleContextWrapper.withLocale(IdiomaActivity.this, language).getResources().getText(R.string.activity_ajustes_generales_cambiar_idioma));

                        //ya estando todos los radiobtns dentro, cambiar sus textos
                        if (radioGroup.getChildCount() == idiomas.size()){
                            for(int i = 0; i < idiomas.size();i++){
                                AppCompatRadioButton radioButton = (AppCompatRadioButton) radioGroup.getChildAt(i);
                                // Each option is renamed in the checked language, using a
                                // Resources object for that locale from LocaleContextWrapper.
                                radioButton.setText(LanguagePresenter2.languageName(LocaleContextWrapper.withLocale(IdiomaActivity.this, language).getResources(),idiomas.get(i)));
                            }
                        }
                    }
                }
            });

            // Every option after the first gets a 40 px top margin; the first keeps the group's
            // default params.
            if (i != 0) {
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 40, 0, 0);
                radioGroup.addView(radioButton, layoutParams);
            } else {
                radioGroup.addView(radioButton);
            }

            //marco el idioma seleccionado si tenía uno de antes seleccionado
            if (!AppPreferences.getInstance().getIdioma().isEmpty() && (language.equalsIgnoreCase(AppPreferences.getInstance().getIdioma()))) {
                radioButton.setChecked(true);
            }
        }
    }

    @Override
    public void onLocalesLoaded(List<String> languages) {
        showLanguageChoices(languages);
    }

    @Override
    public void onFlowContinue() {
        goToNextScreen();
    }

    /**
     * A failure while loading also moves on to the next screen, without storing a language.
     */
    @Override
    public void showError2() {
        goToNextScreen();
    }

}
