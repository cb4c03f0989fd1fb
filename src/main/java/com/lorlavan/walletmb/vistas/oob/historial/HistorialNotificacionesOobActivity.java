/*
 * Shows a pending out-of-band purchase notification taken from the launching intent: shop name,
 * amount with currency symbol, and date. It also clears the app's status-bar notifications. From
 * here the user either opens the confirmation screen with the same notification or defers it,
 * which updates the shared AppPreferences flags. The back button is ignored.
 */
package com.lorlavan.walletmb.vistas.oob.historial;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import app.hce.AppPreferences;
import app.hce.IntentFactory;
import androidx.core.app.NotificationManagerCompat;

public class HistorialNotificacionesOobActivity extends BaseActivity {

  @BindView(R.id.tv_historial_oob_shop_name)
  TextView tv_historial_oob_shop_name;
  @BindView(R.id.tv_historial_oob_quantity)
  TextView tv_historial_oob_quantity;
  @BindView(R.id.tv_historial_oob_date)
  TextView tv_historial_oob_date;

  private String shopName;
  private String quantity;
  private String date;

  private OobNotification notification;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_historial_notificaciones_oob);
    ButterKnife.bind(this);

    // The intent must carry this extra; without it notification is null and the next line throws.
    notification = getIntent().getParcelableExtra(IntentFactory.extraOobNotification);
    shopName = notification.merchantName;
    quantity = notification.purchaseAmount;
    date = notification.date;

    tv_historial_oob_shop_name.setText(shopName);
    // For example, amount "12.50" with symbol "€" shows as "12.50 €".
    tv_historial_oob_quantity.setText(String.format("%s %s", quantity, notification.purchaseCurrency.symbol));
    tv_historial_oob_date.setText(date);

    NotificationManagerCompat helper = NotificationManagerCompat.from(App.getApplicationInstance());
    // Elimina en definitiva las notificaciones del estatus bar
    // On API 19 and older, cancelAll also queues a cancel task for this package.
    helper.cancelAll();
  }

  @OnClick(R.id.bt_historial_oob_manage)
  public void clickManageButton() {
    new IntentFactory();
    // Passes the same notification on and finishes, so this screen is not left beneath the
    // confirmation screen.
    startActivity(IntentFactory.confirmacionOobIntent(this, notification));
    finish();
  }

  @OnClick(R.id.bt_historial_oob_later)
  public void clickLaterButton() {
    AppPreferences.getInstance().oobPending  = false;
    AppPreferences.getInstance().oobDeferred = true;
    // Calls the superclass directly because this class's onBackPressed does nothing; this is what
    // closes the screen after the flags are set.
    super.onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // Disabled
  }

}
