/*
 * Connects TutorialC2ERActivity to its layout. The constructor finds the back arrow, skip and
 * start buttons, dots row and pager by id in source, casts each to its field's type and assigns
 * it. It also attaches click listeners that forward to botonAtrasPulsado, clickSaltar and
 * clickComenzar. unbind clears the fields and removes those listeners.
 */
package com.lorlavan.walletmb.vistas.tutorial.c2er;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

/**
 * Enlaza las vistas y los clics de TutorialC2ERActivity.
 */
public class TutorialC2ERActivity_ViewBinding implements Unbinder {
  private TutorialC2ERActivity target;

  /**
   * These three references stay after the field assignments so unbind can detach the listeners
   * even once the activity's fields are null.
   */
  private View viewFlechaAtras;

  private View viewSaltar;

  private View viewComenzar;

  public TutorialC2ERActivity_ViewBinding(final TutorialC2ERActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing from source,
    // naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewFlechaAtras = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // botonAtrasPulsado takes no argument, so the clicked view p0 is not passed on.
        target.botonAtrasPulsado();
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_tutorial_saltar, "field 'botonSaltar' and method 'clickSaltar'");
    target.botonSaltar = Utils.castView(view, R.id.boton_tutorial_saltar, "field 'botonSaltar'", Button.class);
    viewSaltar = view;
    // Rapid repeated taps are filtered before they reach clickSaltar.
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
    TutorialC2ERActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boton_flecha_atras = null;
    target.botonSaltar = null;
    target.botonComenzar = null;
    target.layoutPuntos = null;
    target.viewPagerTutorial = null;

    // Listeners are removed because each captures the activity as target, and the views would
    // otherwise keep holding it.
    viewFlechaAtras.setOnClickListener(null);
    viewFlechaAtras = null;
    viewSaltar.setOnClickListener(null);
    viewSaltar = null;
    viewComenzar.setOnClickListener(null);
    viewComenzar = null;
  }
}
