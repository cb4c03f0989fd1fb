/*
 * Handles touches on the activation switch: a checked switch asks for confirmation before
 * deactivating, while an unchecked one starts activation of the selected card. The confirmation
 * answer goes to DeactivateConfirmListener; activation either runs UpdateActiveCardTask with an
 * ActivateCardCallback or calls presenter.selectCard, depending on what DeviceImageUtils.hasNfc
 * reports.
 */
package com.lorlavan.walletmb.vistas.hce.carruselhce.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import app.hce.ActivateCardCallback;
import app.hce.AppPreferences;
import app.hce.CardCarouselPresenter;
import app.hce.HceBridge;
import app.hce.DeviceImageUtils;
import app.hce.MessageViews;
import app.hce.UpdateActiveCardTask;

final class CardSwitchTouchListener implements View.OnTouchListener {
  final CarruselTarjetaFragment fragment;

  CardSwitchTouchListener(CarruselTarjetaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (fragment.switch_activar_tarjeta.isChecked()) {
      String confirmMessage;
      if (DeviceImageUtils.hasNfc(App.getApp()) == 1) {
        confirmMessage = fragment.getString(R.string.texto_dialogo_confirmacion_desactivar_tarjeta);
      } else {
        confirmMessage = fragment.getString(R.string.texto_dialogo_confirmacion_desactivar_tarjeta_sticker);
      }

      MessageViews.showConfirmDialog(fragment.layout_confirmar,
          fragment.tv_confirmar, fragment.boton_confirmar_aceptar,
          fragment.boton_confirmar_cancelar,
          confirmMessage, new DeactivateConfirmListener(fragment));
    } else {
      // The switch is disabled before the request starts, so further touches do nothing until
      // markActiveCard or exitScreen re-enables it.
      fragment.switch_activar_tarjeta.setClickable(false);
      fragment.switch_activar_tarjeta.setEnabled(false);
      CardCarouselPresenter presenter = fragment.presenter;
      int position = fragment.selectedPosition;
      if (DeviceImageUtils.hasNfc(App.getApp()) == 1) {
        new UpdateActiveCardTask(new HceBridge()).execute(AppPreferences.getInstance().hceCards,
            new ActivateCardCallback(presenter, position));
      } else {
        presenter.selectCard(position);
      }
    }
    // Returning false leaves the event unconsumed, so the switch's own touch handling still runs.
    return false;
  }
}
