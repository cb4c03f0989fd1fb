/*
 * Connects TutorialDondePagarActivity to its layout. The constructor looks up each required view
 * in source, stores it in the activity's package-visible fields and routes clicks on the skip and
 * start buttons to clickSaltar and clickComenzar. unbind undoes this: it nulls those fields and
 * detaches both click listeners, and it may run only once per binding.
 */
package com.lorlavan.walletmb.vistas.tutorial.dondepagar;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TutorialDondePagarActivity_ViewBinding implements Unbinder
{
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private TutorialDondePagarActivity target;

  /**
   * Kept so unbind can still reach the button and remove its listener after the activity's
   * botonSaltar field has been nulled.
   */
  private View viewBotonSaltar;

  private View viewBotonComenzar;

  public TutorialDondePagarActivity_ViewBinding(final TutorialDondePagarActivity target, View source)
  {
    this.target = target;

    View view;
    // Throws with a message naming the field and the method if the layout lacks this id, so a
    // missing view fails at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.boton_tutorial_saltar, "field 'botonSaltar' and method 'clickSaltar'");
    target.botonSaltar = Utils.castView(view, R.id.boton_tutorial_saltar, "field 'botonSaltar'", Button.class);
    viewBotonSaltar = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself after the
    // previous one.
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
    TutorialDondePagarActivity target = this.target;
    // A second call throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.botonSaltar = null;
    target.botonComenzar = null;
    target.layoutPuntos = null;
    target.viewPagerTutorial = null;

    // Removing the listeners stops the retained views from calling into the activity after unbind.
    viewBotonSaltar.setOnClickListener(null);
    viewBotonSaltar = null;
    viewBotonComenzar.setOnClickListener(null);
    viewBotonComenzar = null;
  }
}
