/*
 * Lets the user pick one of eight entity tiles to start a login. Each tile's click handler calls
 * startBankLogin with a fixed pair of entity and application codes. That method writes the pair
 * into the shared AppPreferences singleton, resets the operation data list and the language, and
 * then opens the language screen that IntentFactory builds.
 */
package com.lorlavan.walletmb.vistas.wmb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.hce.AppPreferences;
import app.hce.IntentFactory;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

public class SeleccionLoginActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seleccion_login);

        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The preferences are written before the intent starts, so the next screen can read the chosen
     * pair. datosOperacion gets a fresh empty list each time, which discards any earlier entries.
     * The language is set to an empty string.
     */
    private void startBankLogin(String entidad, String app) {
        AppPreferences.getInstance().setEntityId(entidad);
        AppPreferences.getInstance().setApplicationId(app);
        AppPreferences.getInstance().datosOperacion = new ArrayList<>();
        AppPreferences.getInstance().setIdioma("");

        Intent idiomaIntent = new IntentFactory().idiomaIntent(this);
        // startActivity does not finish this screen, so returning from the language screen comes
        // back here.
        startActivity(idiomaIntent);
    }

    @OnClick(R.id.ly_appbizum)
    public void clickAppBizum(View v) {
        // The handlers differ only in the two literal codes they pass, in the order entity then
        // application.
        startBankLogin("04000", "130");
    }

    @OnClick(R.id.ly_kutxabank)
    public void clickKB(View v){
        startBankLogin("02095", "3");
    }

    @OnClick(R.id.ly_cajasur)
    public void clickCS(View v){
        startBankLogin("00237", "21");
    }

    @OnClick(R.id.ly_laboral_kutxa)
    public void clickLK(View v){
        startBankLogin("03035", "4");
    }

    @OnClick(R.id.ly_deutsche_bank)
    public void clickDB(View v){
        startBankLogin("00019", "101");
    }

    @OnClick(R.id.ly_evo)
    public void clickEvo(View v){
        startBankLogin("00239", "82");
    }

    @OnClick(R.id.ly_cooperativo)
    public void clickBCE(View v){
        startBankLogin("00198", "83");
    }

    @OnClick(R.id.ly_credit_andorra)
    public void clickCA(View v){
        startBankLogin("09920", "121");
    }
}
