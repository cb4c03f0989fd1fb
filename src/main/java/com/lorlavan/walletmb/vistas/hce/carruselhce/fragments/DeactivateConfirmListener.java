/*
 * Carries out or cancels a card deactivation once the user answers the confirmation dialog opened
 * by CardSwitchTouchListener. The card at the fragment's selected position is deactivated through
 * HceCardManager when hasNfc reports 1, or through the presenter's card-operation use case when it
 * reports 0; any other value does nothing.
 */
package com.lorlavan.walletmb.vistas.hce.carruselhce.fragments;

import com.lorlavan.walletmb.App;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import app.hce.StickerDeactivateCallback;
import app.hce.AppPreferences;
import app.hce.CardCarouselPresenter;
import app.hce.CardOperationRequest;
import app.hce.ConfirmListener;
import app.hce.HceDeactivateCallback;
import app.hce.DeviceImageUtils;
import app.hce.HceCardManager;

final class DeactivateConfirmListener implements ConfirmListener {
  final CarruselTarjetaFragment fragment;

  DeactivateConfirmListener(CarruselTarjetaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onConfirm() {
    CardCarouselPresenter presenter = fragment.presenter;
    int position = fragment.selectedPosition;
    // Recorded before either request starts, as CardPageChangeListener does on a swipe.
    presenter.requestedPosition = position;
    if (DeviceImageUtils.hasNfc(App.getApp()) == 1) {
      TarjetaDatosHce tarjeta = AppPreferences.getInstance().hceCards.get(position);
      HceCardManager.clearSelectedCard(new HceDeactivateCallback(presenter, tarjeta));
      return;
    }
    if (DeviceImageUtils.hasNfc(App.getApp()) == 0) {
      TarjetaDatosHce tarjeta = AppPreferences.getInstance().hceCards.get(position);
      CardOperationRequest request = new CardOperationRequest();
      request.setLocale(AppPreferences.getInstance().getIdioma());
      request.setOperacion("B");
      request.setIdTarjeta(tarjeta.getIdTarjeta());
      presenter.cardOperationUseCase.execute(request, new StickerDeactivateCallback(presenter, tarjeta));
    }
  }

  @Override
  public final void onCancel() {
    // Cancelling re-checks the switch so it goes on showing the card as still active.
    fragment.switch_activar_tarjeta.setChecked(true);
  }
}
