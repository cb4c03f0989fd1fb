/*
 * Connects TutorialInicioActivity to its layout. The constructor finds each view by id in source,
 * stores it in the activity's fields and routes clicks on the skip and start buttons to
 * clickSaltar and clickComenzar. unbind undoes all of it.
 */
package com.lorlavan.walletmb.vistas.tutorial;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

/**
 * Enlaza las vistas y los clics de TutorialInicioActivity.
 */
public class TutorialInicioActivity_ViewBinding implements Unbinder {
  private TutorialInicioActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's fields are nulled.
   */
  private View viewSaltar;

  private View viewComenzar;

  public TutorialInicioActivity_ViewBinding(final TutorialInicioActivity target, View source) {
    this.target = target;

    View view;
    // botonSaltar is typed as View, so no cast is needed. The description string is used in the
    // error raised when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.boton_tutorial_saltar, "field 'botonSaltar' and method 'clickSaltar'");
    target.botonSaltar = view;
    viewSaltar = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaltar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_tutorial_comenzar, "field 'botonComenzar' and method 'clickComenzar'");
    target.botonComenzar = Utils.castView(view, R.id.boton_tutorial_comenzar, "field 'botonComenzar'", Button.class);
    viewComenzar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComenzar(p0);
      }
    });
    target.layoutPuntos = Utils.findRequiredViewAsType(source, R.id.ly_puntos, "field 'layoutPuntos'", LinearLayout.class);
    target.viewPagerTutorial = Utils.findRequiredViewAsType(source, R.id.vp_tutorial, "field 'viewPagerTutorial'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TutorialInicioActivity target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.botonSaltar = null;
    target.botonComenzar = null;
    target.layoutPuntos = null;
    target.viewPagerTutorial = null;

    viewSaltar.setOnClickListener(null);
    viewSaltar = null;
    viewComenzar.setOnClickListener(null);
    viewComenzar = null;
  }
}
