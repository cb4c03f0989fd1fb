/*
 * Shows the success result of an out-of-band purchase. It reads the OobNotification from the
 * launching intent to fill a subtitle with the shop name and a line with the amount and currency
 * symbol. The continue button finishes the activity, and back is ignored.
 */
package com.lorlavan.walletmb.vistas.oob.resultado;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import app.hce.IntentFactory;

public class ResultadoOobOkActivity extends BaseActivity {

  @BindView(R.id.tv_resultado_otp_oob_ok_subtitle)
  TextView tv_resultado_otp_oob_ok_subtitle;
  @BindView(R.id.tv_resultado_otp_oob_ok_quantity)
  TextView tv_resultado_otp_oob_ok_quantity;

  private String shopName;
  private String quantity;

  private OobNotification notification;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_resultado_oob_ok);
    ButterKnife.bind(this);

    // The extra is required; when it is absent, notification is null and reading merchantName
    // throws.
    notification = getIntent().getParcelableExtra(IntentFactory.extraOobNotification);
    shopName = notification.merchantName;
    quantity = notification.purchaseAmount;

    tv_resultado_otp_oob_ok_subtitle.setText(getString(R.string.resultado_oob_ok_subtitle, shopName));
    // Amount and symbol are joined with one space; for example, "7.99" and "€" give "7.99 €".
    tv_resultado_otp_oob_ok_quantity.setText(String.format("%s %s", quantity, notification.purchaseCurrency.symbol));
  }

  @OnClick(R.id.bt_resultado_otp_oob_ok)
  public void clickContinueButton() {
    finish();
  }

  @Override
  public void onBackPressed() {
    // Disabled
  }

}
