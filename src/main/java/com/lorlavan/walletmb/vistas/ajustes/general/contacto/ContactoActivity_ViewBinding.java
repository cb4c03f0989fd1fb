/*
 * Binds ContactoActivity to its layout. The constructor stores five views in the activity's
 * fields: the root layout, the toolbar, the back arrow, the linked-mobile text and the FAQ text.
 * It then gives fifteen views a click listener, and each listener calls one handler on the
 * activity. unbind sets the five fields to null and removes all fifteen listeners. Any id missing
 * from the layout makes the constructor throw, so a layout change that drops a view also requires
 * removing its binding here.
 */
package com.lorlavan.walletmb.vistas.ajustes.general.contacto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rsi.ruralviawallet2.R;

public class ContactoActivity_ViewBinding implements Unbinder
{
	private ContactoActivity target;

	/**
	 * One reference per clickable view, fifteen in all. Only the back arrow also has a field on
	 * the activity. Without these references, unbind could not reach the other views to detach
	 * their listeners.
	 */
	private View viewBotonFlechaAtras;
	private View viewTxTelefono;
	private View viewTxMail;
	private View viewLyTelefono;
	private View viewLyEmail;
	private View viewLyWhatsapp;
	private View viewLyTelefonoInternacional;
	private View viewLyTelefonoExtra1;
	private View viewLyTelefonoExtra2;
	private View viewIvFacebook;
	private View viewIvTwitter;
	private View viewIvBlogger;
	private View viewIvInstagram;
	private View viewIvYoutube;
	private View viewIvLinkedin;

	public ContactoActivity_ViewBinding(final ContactoActivity target, View source)
	{
		this.target = target;

		View view;

		// Bound as a plain ViewGroup because ContactoActivity only uses it as the parent for the
		// snackbar that botonWhatsApp shows when the app is not installed.
		target.rl_activity_contacto = Utils.findRequiredViewAsType(source, R.id.activity_contacto, "field 'rl_activity_contacto'", ViewGroup.class);

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

		view = Utils.findRequiredView(source, R.id.boton_flecha_atras, "field 'boton_flecha_atras' and method 'botonAtrasPulsado'");
		target.boton_flecha_atras = Utils.castView(view, R.id.boton_flecha_atras, "field 'boton_flecha_atras'", ImageView.class);
		viewBotonFlechaAtras = view;
		// The debouncing listener filters taps that repeat in quick succession, so a double tap
		// does not go back twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonAtrasPulsado();
			}
		});

		target.tx_movil_asociado = Utils.findRequiredViewAsType(source, R.id.tx_movil_asociado, "field 'tx_movil_asociado'", TextView.class);

		target.tx_faqs = Utils.findRequiredViewAsType(source, R.id.tx_faqs, "field 'tx_faqs'", TextView.class);

		// This view and the remaining ones below are bound only for clicks, so findRequiredView
		// without castView is enough, but they must still exist in the layout.
		view = Utils.findRequiredView(source, R.id.tx_telefono, "method 'botonTelefonoPulsado'");
		viewTxTelefono = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonTelefonoPulsado();
			}
		});

		view = Utils.findRequiredView(source, R.id.tx_mail, "method 'botonMailPulsado'");
		viewTxMail = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonMailPulsado();
			}
		});

		// ly_telefono is a second phone entry point. It reads a different string resource from
		// tx_telefono and removes spaces before dialing.
		view = Utils.findRequiredView(source, R.id.ly_telefono, "method 'botonTelefono'");
		viewLyTelefono = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonTelefono();
			}
		});

		// ly_email and tx_mail open the same mail chooser, each through its own handler.
		view = Utils.findRequiredView(source, R.id.ly_email, "method 'botonEmail'");
		viewLyEmail = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonEmail();
			}
		});

		view = Utils.findRequiredView(source, R.id.ly_whatsapp, "method 'botonWhatsApp'");
		viewLyWhatsapp = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonWhatsApp();
			}
		});

		view = Utils.findRequiredView(source, R.id.ly_telefono_internacional, "method 'botonTelefonoInternacional'");
		viewLyTelefonoInternacional = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonTelefonoInternacional();
			}
		});

		view = Utils.findRequiredView(source, R.id.ly_telefono_extra1, "method 'botonTelefonoExtra1'");
		viewLyTelefonoExtra1 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonTelefonoExtra1();
			}
		});

		view = Utils.findRequiredView(source, R.id.ly_telefono_extra2, "method 'botonTelefonoExtra2'");
		viewLyTelefonoExtra2 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonTelefonoExtra2();
			}
		});

		// This is the first of six icon bindings. Each one opens a URL string resource with
		// ACTION_VIEW.
		view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'botonUrlFacebook'");
		viewIvFacebook = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonUrlFacebook();
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_twitter, "method 'botonUrlTwitter'");
		viewIvTwitter = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonUrlTwitter();
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_blogger, "method 'botonUrlBlogger'");
		viewIvBlogger = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonUrlBlogger();
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_instagram, "method 'botonUrlInstagram'");
		viewIvInstagram = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonUrlInstagram();
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_youtube, "method 'botonUrlYoutube'");
		viewIvYoutube = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonUrlYoutube();
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_linkedin, "method 'botonUrlLinkedin'");
		viewIvLinkedin = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.botonUrlLinkedin();
			}
		});
	}

	@Override
	public void unbind()
	{
		ContactoActivity target = this.target;

		// Clearing target first is what makes a repeated unbind fail here instead of touching
		// views that have already been released.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		// Only the five fields the activity declares with BindView are cleared. Views bound only
		// for clicks have no field on the activity.
		target.rl_activity_contacto = null;
		target.toolbar = null;
		target.boton_flecha_atras = null;
		target.tx_movil_asociado = null;
		target.tx_faqs = null;

		// Each listener holds target, so removing it stops the views from keeping the activity
		// reachable after unbind.
		viewBotonFlechaAtras.setOnClickListener(null);
		viewBotonFlechaAtras = null;

		viewTxTelefono.setOnClickListener(null);
		viewTxTelefono = null;

		viewTxMail.setOnClickListener(null);
		viewTxMail = null;

		viewLyTelefono.setOnClickListener(null);
		viewLyTelefono = null;

		viewLyEmail.setOnClickListener(null);
		viewLyEmail = null;

		viewLyWhatsapp.setOnClickListener(null);
		viewLyWhatsapp = null;

		viewLyTelefonoInternacional.setOnClickListener(null);
		viewLyTelefonoInternacional = null;

		viewLyTelefonoExtra1.setOnClickListener(null);
		viewLyTelefonoExtra1 = null;

		viewLyTelefonoExtra2.setOnClickListener(null);
		viewLyTelefonoExtra2 = null;

		viewIvFacebook.setOnClickListener(null);
		viewIvFacebook = null;

		viewIvTwitter.setOnClickListener(null);
		viewIvTwitter = null;

		viewIvBlogger.setOnClickListener(null);
		viewIvBlogger = null;

		viewIvInstagram.setOnClickListener(null);
		viewIvInstagram = null;

		viewIvYoutube.setOnClickListener(null);
		viewIvYoutube = null;

		// All fifteen stored views are non-null at this point because a completed constructor
		// assigned every one of them.
		viewIvLinkedin.setOnClickListener(null);
		viewIvLinkedin = null;
	}
}
