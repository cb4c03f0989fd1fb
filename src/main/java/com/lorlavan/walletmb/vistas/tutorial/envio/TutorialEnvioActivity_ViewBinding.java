/*
 * Connects TutorialEnvioActivity to its layout. Each of the three clickable views, the back arrow,
 * skip and start, is looked up, cast into its activity field and given a debouncing listener that
 * calls the matching handler. The dot row and the pager are bound last. unbind nulls the five
 * activity fields, then removes the three listeners, and throws if called twice.
 */
package com.lorlavan.walletmb.vistas.tutorial.envio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TutorialEnvioActivity_ViewBinding implements Unbinder
{
  private TutorialEnvioActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener.
   */
  private View viewFlechaAtras;

  private View viewBotonSaltar;

  private View viewBotonComenzar;

  public TutorialEnvioActivity_ViewBinding(final TutorialEnvioActivity target, View source)
  {
    this.target = target;

    View view;
    // The failure message names both the field and the handler, since this one id feeds
    // boton_flecha_atras and botonAtrasPulsado.
    view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
    target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
    viewFlechaAtras = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // botonAtrasPulsado takes no view, so the clicked view is not passed on. It calls
        // onBackPressed, while the other two buttons call finish.
        target.botonAtrasPulsado();
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_tutorial_saltar, "field 'botonSaltar' and method 'clickSaltar'");
    target.botonSaltar = Utils.castView(view, R.id.boton_tutorial_saltar, "field 'botonSaltar'", Button.class);
    viewBotonSaltar = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.clickSaltar(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.boton_tutorial_comenzar, "field 'botonComenzar' and method 'clickComenzar'");
    target.botonComenzar = Utils.castView(view, R.id.boton_tutorial_comenzar, "field 'botonComenzar'", Button.class);
    viewBotonComenzar = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.clickComenzar(clickedView);
      }
    });
    target.layoutPuntos = Utils.findRequiredViewAsType(source, R.id.ly_puntos, "field 'layoutPuntos'", LinearLayout.class);
    target.viewPagerTutorial = Utils.findRequiredViewAsType(source, R.id.vp_tutorial, "field 'viewPagerTutorial'", ViewPager.class);
  }

  @Override
  public void unbind()
  {
    TutorialEnvioActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boton_flecha_atras = null;
    target.botonSaltar = null;
    target.botonComenzar = null;
    target.layoutPuntos = null;
    target.viewPagerTutorial = null;

    // Detaching the listeners keeps the retained views from calling into the activity after
    // unbind.
    viewFlechaAtras.setOnClickListener(null);
    viewFlechaAtras = null;
    viewBotonSaltar.setOnClickListener(null);
    viewBotonSaltar = null;
    viewBotonComenzar.setOnClickListener(null);
    viewBotonComenzar = null;
  }
}
