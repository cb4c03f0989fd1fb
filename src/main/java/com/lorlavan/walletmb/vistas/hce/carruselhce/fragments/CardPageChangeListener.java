/*
 * Keeps the carousel's selection in step with swipes: each newly selected page index is copied to
 * the fragment and its presenter, and the card at that same index in AppPreferences.hceCards is
 * then shown, so pager order must match that list.
 */
package com.lorlavan.walletmb.vistas.hce.carruselhce.fragments;

import androidx.viewpager.widget.ViewPager;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import app.hce.AppPreferences;

final class CardPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final CarruselTarjetaFragment fragment;

  CardPageChangeListener(CarruselTarjetaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPageSelected(int position) {
    fragment.selectedPosition = position;
    fragment.presenter.requestedPosition = fragment.selectedPosition;
    TarjetaDatosHce selectedCard = AppPreferences.getInstance().hceCards.get(fragment.presenter.requestedPosition);
    fragment.presenter.view.markActiveCard(selectedCard);
  }

}
