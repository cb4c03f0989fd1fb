/*
 * Shows the failure result of an out-of-band purchase: a subtitle built from the shop name in the
 * intent's OobNotification, and an optional error message. The continue button finishes the
 * activity, and back does nothing.
 */
package com.lorlavan.walletmb.vistas.oob.resultado;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import app.hce.IntentFactory;

public class ResultadoOobKoActivity extends BaseActivity {

  @BindView(R.id.tv_resultado_oob_ko_subtitle)
  TextView tv_resultado_oob_ko_subtitle;
  @BindView(R.id.tv_resultado_oob_ko_info)
  TextView tv_resultado_oob_ko_info;

  private String shopName;
  /**
   * Starts empty so the info text view is blank when the intent has no error-message extra.
   */
  private String info = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_resultado_oob_ko);
    ButterKnife.bind(this);

    Intent intent = getIntent();
    // The notification extra is required; if it is absent, reading merchantName throws.
    OobNotification oobNotification = intent.getParcelableExtra(IntentFactory.extraOobNotification);
    shopName = oobNotification.merchantName;
    if (intent.hasExtra(IntentFactory.extraMensajeErrorResultadoOob)) {
      info = intent.getStringExtra(IntentFactory.extraMensajeErrorResultadoOob);
    }

    // The shop name fills the placeholder in the resource string.
    tv_resultado_oob_ko_subtitle.setText(getString(R.string.resultado_oob_ko_subtitle, shopName));
    tv_resultado_oob_ko_info.setText(info);
  }

  @OnClick(R.id.bt_resultado_oob_ko)
  public void clickContinueButton() {
    finish();
  }

  @Override
  public void onBackPressed() {
    // Disabled
  }

}
