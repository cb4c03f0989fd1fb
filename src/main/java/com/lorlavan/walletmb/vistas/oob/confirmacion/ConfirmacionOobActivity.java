/*
 * Shows a card purchase that needs out-of-band confirmation and lets the user approve or deny it.
 * onCreate reads the notification from the intent and requests the configuration and the card
 * list; each listener wraps the presenter's authenticator. The AuthScreen methods below switch
 * between showing info, OTP entry, snackbars and result screens. Continue calls
 * presenter.startAuthentication with an OTP code only after showWarning has stored a token, and
 * cancel sends a DENY notification. Result paths go through startAndFinish, so this screen leaves
 * the back stack, and onDestroy clears the oobInProgress flag.
 */
package com.lorlavan.walletmb.vistas.oob.confirmacion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.util.List;

import app.hce.AppPreferences;
import app.hce.AuthMode;
import app.hce.Channel;
import app.hce.AuthPresenterImpl;
import app.hce.AuthScreen;
import app.hce.CardData;
import app.hce.ErrorMessages;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.hce.IntentFactory;
import app.hce.LocaleContextWrapper;
import app.hce.MessageViews;
import app.hce.NotificationAuthenticator;
import app.hce.CardsListener;
import app.hce.BooleanListener;
import app.hce.NotificationSentListener;
import app.hce.OtpListener;
import app.hce.OperationType;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import app.hce.ServiceFactory;

public class ConfirmacionOobActivity extends BaseActivity implements AuthScreen {

    @BindView(R.id.cl_confirmacion_oob)
    ViewGroup cl_confirmacion_oob;

    @BindView(R.id.tv_confirmacion_oob_shop_name)
    TextView tv_confirmacion_oob_shop_name;

    @BindView(R.id.tv_confirmacion_oob_quantity)
    TextView tv_confirmacion_oob_quantity;

    @BindView(R.id.tv_confirmacion_oob_subtitle)
    TextView tv_confirmacion_oob_subtitle;

    @BindView(R.id.et_otp_oob_code)
    EditText et_otp_oob_code;

    @BindView(R.id.ti_layout_otp_oob_code)
    TextInputLayout ti_layout_otp_oob_code;

    @BindView(R.id.tv_otp_confirmacion_intentos)
    TextView tv_otp_confirmacion_intentos;

    @BindView(R.id.scrollView_confirmacion_oob)
    ScrollView scrollView_confirmacion_oob;

    @BindView(R.id.iv_confirmacion_oob_card)
    ImageView iv_confirmacion_oob_card;

    @BindView(R.id.tv_confirmacion_oob_info)
    TextView tv_confirmacion_oob_info;

    @BindView(R.id.bt_confirmacion_oob_continue)
    Button bt_confirmacion_oob_continue;

    @BindView(R.id.bt_confirmacion_oob_cancel)
    Button bt_confirmacion_oob_cancel;

    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.ly_otp_oob)
    ConstraintLayout ly_otp_oob;


    private AuthPresenterImpl presenter;

    private OobNotification notification;

    private String shopName;
    private String amount;
    private Long cardId;
    /**
     * Set by showAccounts to the card whose id matches the notification; stays null when none
     * matches.
     */
    CardData selectedCard = null;
    /**
     * Stored by showWarning. Once it is non-null, the continue button sends the typed OTP code
     * together with this token.
     */
    private String token;

    /**
     * Counts hideLoadingAfterFirstCall calls and is never reset.
     */
    private int loadCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmacion_oob);
        ButterKnife.bind(this);

        presenter = new AuthPresenterImpl(this);
        Channel mode = Channel.USE_OTP_ON_OOB;
        presenter.view.showLoading();
        NotificationAuthenticator authenticator = presenter.authenticator;
        // The literal "00198" is passed to every service request in this class; change all of them
        // together.
        ServiceFactory.INSTANCE.getConfiguration().getConfiguration(mode, "00198", new BooleanListener(authenticator));

        // The launching intent must carry the notification under extraOobNotification, since its
        // fields are read immediately.
        notification = getIntent().getParcelableExtra(IntentFactory.extraOobNotification);
        shopName = notification.merchantName;
        amount = notification.purchaseAmount;
        cardId = notification.cardId;

        // Loading is shown again for the second request; the layout is hidden only through
        // hideLoadingAfterFirstCall.
        presenter.view.showLoading();
        NotificationAuthenticator cardsAuthenticator = presenter.authenticator;
        ServiceFactory.INSTANCE.getCards().getCards("00198", new CardsListener(cardsAuthenticator));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppPreferences.getInstance().oobInProgress = false;
    }

    @OnClick(R.id.bt_confirmacion_oob_cancel)
    public void clickCancelButton() {
        presenter.view.showLoading();
        NotificationAuthenticator authenticator = presenter.authenticator;
        // Denial sends the notification with AuthMode.DENY and null OTP and token; the result
        // arrives through NotificationSentListener.
        ServiceFactory.INSTANCE.notifyOob().notify(notification, null, null, "00198", AuthMode.DENY, new NotificationSentListener(authenticator, notification));
    }

    @OnClick(R.id.bt_confirmacion_oob_continue)
    public void clickContinueButton() {
        // Without a token the authentication starts with null code and token; with one, the
        // keyboard is hidden first and the typed code is sent.
        if (token != null) {
            LocaleContextWrapper.hideKeyboard(this);
            presenter.startAuthentication(notification, et_otp_oob_code.getText().toString(), token);
        }else{
            presenter.startAuthentication(notification, null, null);
        }
    }

    @Override
    public final void showAccounts(List<CardData> cuentas) {

        // The loop does not break, so if several cards share the id the last one wins. cardId is
        // unboxed, so the ids are compared by value.
        for (CardData cuenta:cuentas) {
            if (cuenta.id == cardId.longValue()) {
                selectedCard = cuenta;
            }
        }

        tv_confirmacion_oob_shop_name.setText(shopName);
        // For example, amount "12,50" with the symbol "€" displays "12,50 €".
        tv_confirmacion_oob_quantity.setText(String.format("%s %s", amount, notification.purchaseCurrency.symbol));
        // The no-card subtitle is the default and is replaced only when a matching card was found.
        tv_confirmacion_oob_subtitle.setText(getString(R.string.confirmacion_oob_subtitle_no_card));

        if (selectedCard != null) {
            // Takes the last four characters, so the number needs at least four:
            // "4111222233334444" gives "4444".
            String card = selectedCard.number.substring(selectedCard.number.length() - 4);
            tv_confirmacion_oob_subtitle.setText(getString(R.string.confirmacion_oob_subtitle, card));

            if (selectedCard.image != null && !selectedCard.image.isEmpty()) {

                // A spinning progress drawable is the placeholder while the card image loads; a
                // failed load shows the tarjeta_carrusel drawable instead.
                CircularProgressDrawable transformation = new CircularProgressDrawable(this);
                transformation.setStrokeWidth(5f);
                transformation.setCenterRadius(30f);
                transformation.start();
                ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(selectedCard.image)
                        .error(R.drawable.tarjeta_carrusel)).placeholder(transformation)).into(iv_confirmacion_oob_card);
            }
        }
    }

    @Override
    public final void showEmptyState() {
        // Shows the OTP entry and hides the info text. Continue stays disabled until
        // textoOtpCambiado sees a non-empty code, and then the localized OTP text is requested
        // with the shop name.
        ly_otp_oob.setVisibility(View.VISIBLE);
        tv_confirmacion_oob_info.setVisibility(View.GONE);
        bt_confirmacion_oob_continue.setEnabled(false);
        bt_confirmacion_oob_continue.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));

        NotificationAuthenticator authenticator = presenter.authenticator;
        ServiceFactory.INSTANCE.getLocalizedText().getLocalizedText(OperationType.AUTENTICACION_OOB, AppPreferences.getInstance().getIdioma(), "00198", null, shopName, new OtpListener(authenticator));
    }

    @Override
    public final void showCancelled() {
        // Reverses showEmptyState's layout: the OTP entry is hidden and continue is enabled again.
        ly_otp_oob.setVisibility(View.GONE);
        tv_confirmacion_oob_info.setVisibility(View.VISIBLE);
        bt_confirmacion_oob_continue.setEnabled(true);
        bt_confirmacion_oob_continue.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_enabled));
    }

    @Override
    public final void showMessage(String error) {
        // The OTP entry is hidden and cancel is disabled, so after the message the only way out is
        // the snackbar action, which finishes the activity.
        ly_otp_oob.setVisibility(View.GONE);
        bt_confirmacion_oob_cancel.setEnabled(false);
        bt_confirmacion_oob_cancel.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));

        MessageViews.showSnackbar(cl_confirmacion_oob, BaseTransientBottomBar.LENGTH_INDEFINITE, error, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmacionOobActivity.this.finish();
            }
        });
    }

    @Override
    public final void showWarning(String tokenId) {
        token = tokenId;
    }

    @Override
    public final void showDialogMessage(String message) {
        ly_otp_oob.setVisibility(View.GONE);
        bt_confirmacion_oob_cancel.setEnabled(false);
        bt_confirmacion_oob_cancel.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));

        MessageViews.showSnackbar(cl_confirmacion_oob, BaseTransientBottomBar.LENGTH_INDEFINITE, message, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmacionOobActivity.this.finish();
            }
        });

    }

    @Override
    public final void showNoAccess() {
        // showNoAccess opens the OK result screen; showConfirmation, below, opens the KO result
        // screen.
        Intent intent = new IntentFactory().resultadoOobOkIntent(this, notification);
        startAndFinish(intent);
    }

    @Override
    public final void showErrorDialog(int id, String error) {

        // C2C error ids open the KO result screen with the message; any other id shows a snackbar
        // whose action finishes this screen.
        if (ErrorMessages.isC2cError(id)) {
            Intent intent = new IntentFactory().resultadoOobKoWithMessageIntent(this, notification, error);
            startAndFinish(intent);
        } else {
            MessageViews.showSnackbar(cl_confirmacion_oob, BaseTransientBottomBar.LENGTH_INDEFINITE, error, getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConfirmacionOobActivity.this.finish();
                }
            });
        }
    }

    @Override
    public final void showConfirmation() {
        Intent intent = new IntentFactory().resultadoOobKoIntent(this, notification);
        startAndFinish(intent);
    }

    @Override
    public final void showNotification(String error) {
        Intent intent = new IntentFactory().resultadoOobKoWithMessageIntent(this, notification, error);
        startAndFinish(intent);
    }

    private void startAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    public final void showError2() {
        // Both buttons are disabled and the snackbar action opens the splash screen from the
        // application's current activity; this activity is not finished there.
        ly_otp_oob.setVisibility(View.GONE);
        bt_confirmacion_oob_continue.setEnabled(false);
        bt_confirmacion_oob_continue.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
        bt_confirmacion_oob_cancel.setEnabled(false);
        bt_confirmacion_oob_cancel.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
        MessageViews.showSnackbar(cl_confirmacion_oob, BaseTransientBottomBar.LENGTH_INDEFINITE, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new IntentFactory().splashIntent(App.getInstance2().currentActivity);
                ConfirmacionOobActivity.this.startActivity(intent);
            }
        });
    }
    @Override
    public final void hideNotification() {
        tv_otp_confirmacion_intentos.setVisibility(View.INVISIBLE);
    }
    @Override
    public final void showErrorCode(int intentos) {

        // intentos is the number of attempts left and is shown in the counter text; at 0, cancel
        // is also disabled and the snackbar action finishes the screen.
        ti_layout_otp_oob_code.setError(getString(R.string.otp_oob_code_error));
        tv_otp_confirmacion_intentos.setText(getString(R.string.otp_oob_code_intentos,String.valueOf(intentos)));
        tv_otp_confirmacion_intentos.setVisibility(View.VISIBLE);

        if (intentos == 0) {
            bt_confirmacion_oob_cancel.setEnabled(false);
            bt_confirmacion_oob_cancel.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
            MessageViews.showSnackbar(cl_confirmacion_oob, BaseTransientBottomBar.LENGTH_INDEFINITE, getString(R.string.error_otp_intentos_restantes), getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConfirmacionOobActivity.this.finish();
                }
            });
        }

        // The scroll to the bottom runs in every case, after the error and the counter are
        // updated.
        scrollView_confirmacion_oob.fullScroll(View.FOCUS_DOWN);

    }
    public void textoOtpCambiado(CharSequence s) {
        // Any non-empty text enables continue. Emptying the field disables it and clears the error
        // that showErrorCode set.
        if (s.toString().length() > 0) {
            bt_confirmacion_oob_continue.setEnabled(true);
            bt_confirmacion_oob_continue.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_enabled));
        }else {
            bt_confirmacion_oob_continue.setEnabled(false);
            bt_confirmacion_oob_continue.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
            ti_layout_otp_oob_code.setError(null);
        }
    }

    @Override
    public final void showLoading() {
        // showLoading and hideLoading must both be called on the main thread, since they change
        // the same view.
        MessageViews.show(layout_cargando);
    }

    @Override
    public final void hideLoading() {
        layout_cargando.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoadingAfterFirstCall() {
        // The first call is ignored, and every later call hides the loading layout. With two
        // requests started in onCreate, loading stays up until the second one reports back.
        loadCount++;
        if (loadCount > 1) hideLoading();
    }
}
