/*
 * Copies the five views of a confirmation-list row into the holder's public fields, looking each
 * up by id in the row view and checking its type. unbind sets those fields back to null.
 */
package com.lorlavan.walletmb.vistas.comunes.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlavan.walletmb.utilidades.vistas.ImagenCircular;
import com.rsi.ruralviawallet2.R;

public class ListaConfirmacionAdapter$ListaConfirmacionViewHolder_ViewBinding implements Unbinder {
   private ListaConfirmacionAdapter.ListaConfirmacionViewHolder target;

   /**
    * The holder passed in is stored so that unbind can later clear the same fields. Every lookup
    * is the required kind, so the row layout must contain each of the five ids with a matching
    * view type.
    */
   public ListaConfirmacionAdapter$ListaConfirmacionViewHolder_ViewBinding(ListaConfirmacionAdapter.ListaConfirmacionViewHolder target, View source) {
      this.target = target;
      target.telefonoTextView = Utils.findRequiredViewAsType(source, R.id.tv_id_usuario_bizum, "field 'telefonoTextView'", TextView.class);
      target.iv_contacto = Utils.findRequiredViewAsType(source, R.id.iv_contacto, "field 'iv_contacto'", ImagenCircular.class);
      target.iv_icono_bizum = Utils.findRequiredViewAsType(source, R.id.iv_icono_bizum, "field 'iv_icono_bizum'", ImageView.class);
      target.rl_letra_contacto = Utils.findRequiredViewAsType(source, R.id.rl_letra_contacto, "field 'rl_letra_contacto'", RelativeLayout.class);
      target.tv_letra_contacto = Utils.findRequiredViewAsType(source, R.id.tv_letra_contacto, "field 'tv_letra_contacto'", TextView.class);
   }

   @Override
   public void unbind() {
      ListaConfirmacionAdapter.ListaConfirmacionViewHolder target = this.target;
      // A second call finds target already null and throws, so unbind may run at most once per
      // binding.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.telefonoTextView = null;
         target.iv_contacto = null;
         target.iv_icono_bizum = null;
         target.rl_letra_contacto = null;
         target.tv_letra_contacto = null;
      }
   }
}
