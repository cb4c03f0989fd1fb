/*
 * Screen where the user types an activation code. onCreate picks a starting step from stored
 * preferences, and every onResume wires fresh task objects into the presenter. Pressing continue
 * sends the typed code through the presenter's registerCardsUseCase. Outcomes come back through
 * the view callbacks: showSuccess, showCardError and showRegistered each call navigateNext, while
 * showError shows a snackbar and reopens this screen. onDestroy stops the callbacks of the tasks
 * set in onResume, plus the registration task if onCreate started one.
 */
package com.lorlavan.walletmb.vistas.hce.activarlibreria;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.List;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.CardUtils;
import app.hce.ErrorMessages;
import app.hce.HceBridge;
import app.hce.HceCardManager;
import app.hce.IntentFactory;
import app.hce.LibraryActivationView;
import app.hce.LibraryActivator;
import app.hce.CardRegistrationCallback;
import app.hce.LibraryActivationCallback;
import app.hce.RefreshCardsCallback;
import app.hce.LocaleContextWrapper;
import app.hce.MessageViews;
import app.hce.RootDetector;
import app.hce.ActivateHceTask;
import app.hce.ActivateCardHceTask;
import app.hce.InitializeHceTask;
import app.hce.CreateHceSessionTask;
import app.hce.SendAuthCodeTask;
import app.hce.RegisterCardsTask;
import app.hce.HceNotificationTask;

public class ActivarLibreriaHCEActivity extends BaseActivity implements LibraryActivationView {
    private LibraryActivator presenter;
    /**
     * Set only in onCreate's branch where HCE is inactive and the stored registered flag is false;
     * otherwise it stays null, hence the null check in onDestroy.
     */
    private RegisterCardsTask registerCardsTask;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;
    @BindView(R.id.boton_activar_libreria_continuar)
    Button boton_activar_libreria_continuar;
    @BindView(R.id.et_codigo_activacion)
    EditText et_codigo_activacion;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;
    @BindView(R.id.rl_activar_libreria_hce)
    ViewGroup rl_activar_libreria_hce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both modes keep the keyboard hidden at start; flagUpperT chooses between resizing the
        // window and panning it when the keyboard opens.
        if (AppSettings.flagUpperT)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        else
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_activar_libreria_hce);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The back arrow is hidden only when HCE is inactive, the user is logged out and it is the
        // first access; any one of the three conditions failing shows it.
        if (AppPreferences.getInstance().isHceActive() ||
                (AppPreferences.getInstance().loggedIn || !AppPreferences.getInstance().firstAccess))
            boton_flecha_atras.setVisibility(View.VISIBLE);
        else
            boton_flecha_atras.setVisibility(View.GONE);

        presenter = new LibraryActivator(this);
        // Loading is shown before the branch, so it stays visible until a later callback or
        // navigateNext hides it.
        presenter.view.showLoading();
        // Si HCE no está activo, se decide el siguiente paso según las tarjetas guardadas
        if (!AppPreferences.getInstance().isHceActive()) {
            List cards = AppPreferences.getInstance().hceCards;
            // Checked in order: stored C2C module data with at least one card starts activation;
            // otherwise a registered flag goes straight to showSuccess; otherwise the stored cards
            // are registered using the session parameter.
            if (AppPreferences.getInstance().moduleDatosC2C != null && !cards.isEmpty()) {
                presenter.startActivation();
            } else if (AppPreferences.getInstance().registered) {
                presenter.view.showSuccess();
            } else {
                registerCardsTask = new RegisterCardsTask(new HceBridge());
                registerCardsTask.execute(AppSettings.hceSessionParam, cards, new CardRegistrationCallback(presenter));
            }
        } else {
            // With HCE already active, no activation step is chosen and the stored cards are
            // refreshed instead.
            presenter.view.refreshCards();
        }
        // Continue starts disabled and only textoAcCambiado enables it, once the code field holds
        // at least one character.
        boton_activar_libreria_continuar.setEnabled(false);
        boton_activar_libreria_continuar.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null)
            presenter = new LibraryActivator(this);
        // The use cases are rebuilt on every resume, each with its own bridge, so a presenter
        // created in onCreate has them set before the user can press continue. onDestroy calls
        // stopCallback on all six, which relies on onResume having run.
        presenter.registerCardsUseCase = new ActivateHceTask(new HceBridge());
        presenter.activationCodeUseCase = new SendAuthCodeTask(new HceBridge());
        presenter.createSessionUseCase = new CreateHceSessionTask(new HceBridge());
        presenter.loginUseCase = new InitializeHceTask(new HceBridge());
        presenter.registerHceUseCase = new HceNotificationTask(new HceBridge());
        presenter.consultCardUseCase = new ActivateCardHceTask(new HceBridge());
        HceCardManager.resetTasks();
        // With flagTry set and isDeviceSecure returning false, the content is hidden and the only
        // action, accepting, finishes the activity.
        if (AppSettings.flagTry && !RootDetector.isDeviceSecure(getPackageManager())) {
            // INVISIBLE hides the content while keeping its layout space; the same view still
            // anchors the snackbar.
            rl_activar_libreria_hce.setVisibility(View.INVISIBLE);
            MessageViews.showSnackbar(rl_activar_libreria_hce, -2, getResources().getString(R.string.activity_verificar_aplicacion_texto_no_valida, ErrorMessages.formatCode(AppPreferences.getInstance().rootTokenCode)), getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // On a logged-in first access, back reopens the main flow instead of the default back
        // behaviour. The return keeps super from also running.
        if (AppPreferences.getInstance().loggedIn == true && AppPreferences.getInstance().firstAccess == true) {
            IntentFactory.openMainAgain(this);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Called from the code field's text watcher on every change. For example, typing "1" gives
     * length 1 and enables the button with the enabled background, and clearing the field disables
     * it again.
     */
    public void textoAcCambiado(CharSequence s) {
        if (s.toString().length() > 0) {
            boton_activar_libreria_continuar.setEnabled(true);
            boton_activar_libreria_continuar.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_enabled));
        } else {
            boton_activar_libreria_continuar.setEnabled(false);
            boton_activar_libreria_continuar.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
        }
    }

    @OnClick({R.id.boton_activar_libreria_continuar})
    public void clickBotonActivarLibreria(View v) {
        // Hides the keyboard and shows loading, then marks activation as not done before the code
        // is sent. The result reaches the presenter through LibraryActivationCallback.
        LocaleContextWrapper.hideKeyboard(this);
        String codigo = et_codigo_activacion.getText().toString();
        presenter.view.showLoading();
        AppPreferences.getInstance().setActivationDone(false);
        presenter.registerCardsUseCase.execute(codigo, new LibraryActivationCallback(presenter));
    }

    @Override
    public void refreshCards() {
        presenter.view.showLoading();
        // Refreshes tokens for the stored card list; the outcome returns to the presenter through
        // RefreshCardsCallback.
        HceCardManager.refreshTokens(AppPreferences.getInstance().hceCards, new RefreshCardsCallback(presenter));
    }

    @Override
    public void showSuccess() {
        navigateNext();
    }

    /**
     * Success, card error and already-registered all end here, so every outcome other than
     * showError leaves through this method.
     */
    private void navigateNext() {
        // Navigation happens only if the app's current activity is still this screen type; if the
        // user has moved elsewhere, this instance just finishes. Logged-in first access or
        // flagNative leads to the carousel; otherwise the main screen opens.
        if (App.getInstance2().currentActivity instanceof ActivarLibreriaHCEActivity) {
            MessageViews.hide(layout_cargando);
            if ((AppPreferences.getInstance().loggedIn == true && AppPreferences.getInstance().firstAccess == true) || AppSettings.flagNative) {
                App.getInstance2().currentActivity.startActivity(new IntentFactory().carruselHceIntent(App.getInstance2().currentActivity));
                App.getInstance2().currentActivity.finish();
            } else {
                App.getInstance2().currentActivity.startActivity(new IntentFactory().mainIntent(App.getInstance2().currentActivity));
                App.getInstance2().currentActivity.finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void showError(int errorCode) {
        // The button and code field stop taking clicks and focus while the error snackbar is up.
        // Accepting restores them, hides loading, and restarts this screen through a fresh intent
        // while finishing the current activity.
        boton_activar_libreria_continuar.setClickable(false);
        boton_activar_libreria_continuar.setFocusable(false);
        et_codigo_activacion.setClickable(false);
        et_codigo_activacion.setFocusable(false);
        MessageViews.showSnackbar(rl_activar_libreria_hce,
                -2,
                ErrorMessages.getErrorMessage(errorCode),
                getString(R.string.aceptar),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageViews.hide(layout_cargando);
                        boton_activar_libreria_continuar.setClickable(true);
                        boton_activar_libreria_continuar.setFocusable(true);
                        et_codigo_activacion.setClickable(true);
                        et_codigo_activacion.setFocusable(true);
                        App.getInstance2().currentActivity.startActivity(new IntentFactory().activarLibreriaHceIntent(App.getInstance2().currentActivity));
                        App.getInstance2().currentActivity.finish();
                    }
                });
    }

    @Override
    public void showLoading() {
        MessageViews.show(layout_cargando);
    }


    @Override
    public void hideLoading() {
        MessageViews.hide(layout_cargando);
    }

    @Override
    public void showCardError() {
        navigateNext();
    }

    @Override
    public void showRegistered() {
        navigateNext();
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the callbacks of the six tasks wired in onResume.
        presenter.loginUseCase.stopCallback();
        presenter.activationCodeUseCase.stopCallback();
        presenter.createSessionUseCase.stopCallback();
        presenter.registerCardsUseCase.stopCallback();
        presenter.registerHceUseCase.stopCallback();
        presenter.consultCardUseCase.stopCallback();
        if (registerCardsTask != null)
            registerCardsTask.stopCallback();
    }
}
