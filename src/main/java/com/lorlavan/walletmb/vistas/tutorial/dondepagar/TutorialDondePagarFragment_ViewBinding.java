/*
 * Looks up the fragment's text and image views in the inflated root and stores them in its fields.
 * findRequiredViewAsType throws if either id is missing or belongs to another view type.
 */
package com.lorlavan.walletmb.vistas.tutorial.dondepagar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class TutorialDondePagarFragment_ViewBinding implements Unbinder
{
  private TutorialDondePagarFragment target;

  public TutorialDondePagarFragment_ViewBinding(TutorialDondePagarFragment target, View source)
  {
    this.target = target;

    target.tvTutorialInicial = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_inicial, "field 'tvTutorialInicial'", TextView.class);
    target.imagenTutorialInicial = Utils.findRequiredViewAsType(source, R.id.imagen_tutorial_inicial, "field 'imagenTutorialInicial'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    TutorialDondePagarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields again.
    this.target = null;

    target.tvTutorialInicial = null;
    target.imagenTutorialInicial = null;
  }
}
