/*
 * Shrinks carousel pages by their distance from the centre: with a ratio of 0.2, the centred page
 * (position 0) keeps scale 1 and a neighbour at 1 or -1 scales to 0.8.
 */
package com.lorlavan.walletmb.vistas.hce.carruselhce.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class CardScaleTransformer implements ViewPager.PageTransformer {
  final CarruselTarjetaFragment fragment;
  final float scale;

  CardScaleTransformer(CarruselTarjetaFragment fragment, float scale) {
    this.fragment = fragment;
    this.scale = scale;
  }

  @Override
  public final void transformPage(View page, float position) {
    page.setScaleX(1 - Math.abs(scale * position));
    page.setScaleY(1 - Math.abs(position * scale));
  }
}
