/*
 * Binds VerificarAplicacionActivity to its layout. The constructor finds the toolbar, the back
 * arrow, the result icon and the result text in source and stores them in the activity's fields,
 * and it makes a click on the back arrow call botonAtrasPulsado. unbind reverses both steps. The
 * constructor runs from ButterKnife.bind(this) in onCreate, after setContentView, so every id is
 * looked up in the inflated layout.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.ayuda.verificarAplicacion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class VerificarAplicacionActivity_ViewBinding implements Unbinder
{
	private VerificarAplicacionActivity target;

	/**
	 * Kept so unbind can remove the back arrow's click listener after the activity's own field has
	 * been set to null.
	 */
	private View viewBotonFlechaAtras;

	public VerificarAplicacionActivity_ViewBinding(final VerificarAplicacionActivity target, View source)
	{
		this.target = target;

		View view;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

		// One lookup serves both the field and the click handler, so the description names both;
		// if the id is missing, the error says what needed it.
		view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
		target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
		viewBotonFlechaAtras = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonAtrasPulsado();
			}
		});

		target.icono_verificar_aplicacion = Utils.findRequiredViewAsType(source, R.id.icono_verificar_aplicacion, "field 'icono_verificar_aplicacion'", ImageView.class);

		target.texto_verificar_aplicacion = Utils.findRequiredViewAsType(source, R.id.texto_verificar_aplicacion, "field 'texto_verificar_aplicacion'", TextView.class);
	}

	@Override
	public void unbind()
	{
		VerificarAplicacionActivity target = this.target;

		// A second call finds target already null and throws, because target is cleared before
		// anything else.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.toolbar = null;
		target.boton_flecha_atras = null;
		target.icono_verificar_aplicacion = null;
		target.texto_verificar_aplicacion = null;

		viewBotonFlechaAtras.setOnClickListener(null);
		viewBotonFlechaAtras = null;
	}
}
