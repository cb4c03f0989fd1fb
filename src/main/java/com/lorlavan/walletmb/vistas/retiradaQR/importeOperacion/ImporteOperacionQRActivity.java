/*
 * Collects the account, the amount and the receipt choice for a QR cash withdrawal, then either
 * sends the request or moves on to reading a QR. The spinner lists the accounts from the shared
 * qrUserData. Each edit of the amount field runs textoImporteCambiadoQR, which enables the
 * continue button only for a valid amount. clickBotonContinuar writes the choices into the shared
 * AppPreferences qrOperation and branches on its mode: 2 builds an OperationRequest and runs the
 * loader's checker, and 3 opens the QR reader. onResume must run before any click, since it
 * creates the presenter and installs the withdrawal task that onPause stops.
 */
package com.lorlavan.walletmb.vistas.retiradaQR.importeOperacion;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionQR;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AccountListAdapter;
import app.hce.AppPreferences;
import app.hce.CardLoader;
import app.hce.CardLoaderCallback;
import app.hce.QrAmountPresenter;
import app.hce.QrAmountView;
import app.hce.HceBridge;
import app.hce.IdGenerator;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.OperationRequest;
import app.hce.QrWithdrawalProcessTask;
import app.hce.UserAccount;

/**
 * Lets the user pick an account and enter an amount for a QR withdrawal. The presenter reports
 * results back through the QrAmountView methods.
 */
public class ImporteOperacionQRActivity extends BaseActivity implements QrAmountView {

    //region ViewBind
    @BindView(R.id.container_importe_qr)        ViewGroup container_importe_qr;
    @BindView(R.id.toolbar)                     Toolbar toolbar;
    @BindView(R.id.boton_flecha_atras)          ImageView boton_flecha_atras;
    @BindView(R.id.layout_cargando)             RelativeLayout layout_cargando;
    @BindView(R.id.spinner_cuenta_qr)           AppCompatSpinner spinner_cuenta_qr;
    @BindView(R.id.input_layout_importe_qr)     TextInputLayout input_layout_importe_qr;
    @BindView(R.id.edittext_importe_qr)         EditText edittext_importe_qr;
    @BindView(R.id.checkbox_recibo)             AppCompatCheckBox checkbox_recibo;
    @BindView(R.id.boton_importe_qr_continuar)  Button boton_importe_qr_continuar;
    //endregion

    private QrAmountPresenter presenter;
    /**
     * Holds the last parsed amount. It is not reset when the field is emptied, but the button is
     * disabled in that case.
     */
    private int amount = 0;
    /**
     * These fallbacks are copied into minAmount and maxAmount in onCreate. The range check and the
     * error text read only minAmount and maxAmount.
     */
    private int defaultMinAmount = 10;
    private int defaultMaxAmount = 1000;
    private int minAmount = 0;
    private int maxAmount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_importe_operacion_qr);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);

        boton_flecha_atras.setVisibility(View.VISIBLE);

        AccountListAdapter adapter = new AccountListAdapter(this, AppPreferences.getInstance().qrUserData.getUserAccounts());
        spinner_cuenta_qr.setAdapter(adapter);

        minAmount = defaultMinAmount;
        maxAmount = defaultMaxAmount;
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    /**
     * Runs on every text change. A valid amount lies within minAmount..maxAmount and is a multiple
     * of 10. With the defaults, 50 enables the button, while 55 or 1010 disables it and shows the
     * range error. Empty text clears the error and disables the button.
     */
    public void textoImporteCambiadoQR(CharSequence text) {
        if(!edittext_importe_qr.getText().toString().isEmpty()) {
            try {
                // Integer.valueOf accepts a sign, so "-10" parses to -10 and then fails the
                // minimum check.
                amount = Integer.valueOf(edittext_importe_qr.getText().toString());
            } catch (NumberFormatException e) {
                // Text too large for an int, such as "99999999999", becomes Integer.MAX_VALUE, so
                // it fails the maximum check and shows the range error.
                amount = Integer.MAX_VALUE;
            }
        } else {
            input_layout_importe_qr.setError(null);
        }

        // The empty case is tested first, so an empty field never shows a range error based on a
        // stale amount.
        if (edittext_importe_qr.getText().toString() == null || edittext_importe_qr.getText().toString().isEmpty()) {
            boton_importe_qr_continuar.setEnabled(false);
            boton_importe_qr_continuar.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
        } else if (amount < minAmount || amount > maxAmount || (amount%10) != 0) {
            boton_importe_qr_continuar.setEnabled(false);
            boton_importe_qr_continuar.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_disabled));
            input_layout_importe_qr.setError(getString(R.string.operativa_qr_importe_error_rango, minAmount, maxAmount));
        } else {
            boton_importe_qr_continuar.setEnabled(true);
            boton_importe_qr_continuar.setBackground(App.getInstance2().getResources().getDrawable(R.drawable.button_enabled));
            input_layout_importe_qr.setError(null);
        }
    }

    @OnClick(R.id.boton_importe_qr_continuar)
    public void clickBotonContinuar(View view) {
        //Set operacionQR values
        AppPreferences.getInstance().qrOperation.setAmount(amount);
        AppPreferences.getInstance().qrOperation.setReceipt(checkbox_recibo.isChecked());
        AppPreferences.getInstance().qrOperation.setCurrency("EUR");
        // This needs the spinner to have a selected account; the account's id is then copied into
        // idAccount.
        UserAccount userAccount = (UserAccount) spinner_cuenta_qr.getSelectedItem();
        AppPreferences.getInstance().qrOperation.setUserAccount(userAccount);
        AppPreferences.getInstance().qrOperation.setIdAccount(AppPreferences.getInstance().qrOperation.getUserAccount().getIdAccount());

        // A mode other than 2 or 3 stores the values but neither sends a request nor opens another
        // screen.
        if(AppPreferences.getInstance().qrOperation.getModeOperation() == 2) {
            AppPreferences.getInstance().qrOperation.setOrigin(2);
            // Origin and a new uid are stored on qrOperation first, because the request is built
            // from qrOperation's getters rather than from local values.
            AppPreferences.getInstance().qrOperation.setUid(IdGenerator.generateId());
            presenter.view.showLoading();
            CardLoader loader = presenter.loader;
            OperacionQR operacionQR = AppPreferences.getInstance().qrOperation;
            // Build the withdrawal request from the current QR operation
            OperationRequest request = new OperationRequest();
            request.setOrigin(operacionQR.getOrigin());
            request.setIdAccount(operacionQR.getIdAccount());
            request.setUid(operacionQR.getUid());
            request.setSource(operacionQR.getSource());
            request.setLanguage(operacionQR.getLanguage());
            request.setCurrency(operacionQR.getCurrency());
            request.setAmount(operacionQR.getAmount());
            request.setReceipt(operacionQR.isReceipt());
            // Runs the checker installed in onResume, with a CardLoaderCallback that wraps the
            // same loader.
            loader.checker.execute(request, new CardLoaderCallback(loader));
        } else if (AppPreferences.getInstance().qrOperation.getModeOperation() == 3) {
            AppPreferences.getInstance().qrOperation.setOrigin(3);
            startActivity(new IntentFactory().leerQrIntent(this));
        }
    }

    // region Métodos de presenter
    @Override
    public void showCards() {
        // Opens the QR generation screen.
        startActivity(new IntentFactory().generarQrIntent(this));
    }

    @Override
    public void showError(String message) {
        // The snackbar stays until the user taps it, and accepting it closes this screen.
        MessageViews.showSnackbar(container_importe_qr, Snackbar.LENGTH_INDEFINITE, message, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
    // endregion

    @Override
    public void onPause(){
        super.onPause();
        // Stops the checker's callback so that a pending result is not delivered while the screen
        // is paused. This needs onResume to have created the presenter.
        presenter.loader.checker.stopCallback();
    }

    @Override
    public void onResume(){
        super.onResume();
        // The presenter is created once and kept across resumes. A new QrWithdrawalProcessTask
        // replaces the checker on every resume, so the task stopped in onPause is never reused.
        if(presenter==null) presenter = new QrAmountPresenter(this);
        presenter.loader.checker = new QrWithdrawalProcessTask(new HceBridge());
        // Records this screen as the app's current activity each time it comes back to the
        // foreground.
        App.getInstance2().currentActivity = this;
    }
}
