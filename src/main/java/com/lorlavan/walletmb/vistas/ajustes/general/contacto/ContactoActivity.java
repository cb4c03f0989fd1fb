package com.lorlavan.walletmb.vistas.ajustes.general.contacto;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.MessageViews;
import app.hce.AppPreferences;

/**
 * Contact screen. Each entry opens the dialer, a mail chooser, WhatsApp or a browser, using a
 * number or URL taken from string resources.
 */
public class ContactoActivity extends BaseActivity
{
	/** Bind del layout raiz de la actividad */
	@BindView(R.id.activity_contacto)
	ViewGroup rl_activity_contacto;

	/** Bind de la barra de tolbar de la actividad */
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	/** Bind del botón de flecha atrás de la actividad */
	@BindView(R.id.boton_flecha_atras)
	ImageView boton_flecha_atras;

	/** Bind del textView con el número de móvil asociado */
	@BindView(R.id.tx_movil_asociado)
	TextView tx_movil_asociado;

	/** Bind del textView de Faqs */
	@BindView(R.id.tx_faqs)
	TextView tx_faqs;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_contacto);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
		boton_flecha_atras.setVisibility(View.VISIBLE);

		// If there is no user data or no phone number, the text keeps its value from the layout.
		if (AppPreferences.getInstance().moduleDatosC2C != null && AppPreferences.getInstance().moduleDatosC2C.getTelefono() != null)
			tx_movil_asociado.setText(getString(R.string.ajustes_generales_contacto_movil_asociado, AppPreferences.getInstance().moduleDatosC2C.getTelefono()));

		// Auto-link de faqs
		tx_faqs.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	/**
	* Manejador del evento click del botón de atrás
	*/
	@OnClick(R.id.boton_flecha_atras)
	public void botonAtrasPulsado()
	{
		onBackPressed();
	}

	/**
	* Manejador del evento click del botón de teléfono
	*/
	@OnClick(R.id.tx_telefono)
	public void botonTelefonoPulsado()
	{
		// Unlike botonTelefono, this handler uses a different string and passes the number as
		// stored, spaces included.
		String telefono    = getString(R.string.ajustes_generales_contacto_telefono);
		// ACTION_DIAL only fills in the dialer and the user still places the call, so no call
		// permission is required.
		Intent call        = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", telefono, null));
		startActivity(call);
	}

	/**
	* Manejador del evento click del botón de mail
	*/
	@OnClick(R.id.tx_mail)
	public void botonMailPulsado()
	{
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		// EXTRA_EMAIL takes an array of addresses, not a single string.
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.ajustes_generales_contacto_mail) });
		emailIntent.setType("text/plain");
		emailIntent.setType("message/rfc822");
		startActivity(Intent.createChooser(emailIntent, getString(R.string.ajustes_generales_contacto_dialogo_header)));
	}

	/**
	* Manejador del evento click del botón de teléfono
	*/
	@OnClick(R.id.ly_telefono)
	public void botonTelefono()
	{
		// Spaces are removed first, e.g. "900 123 456" becomes "900123456".
		String telefono = getString(R.string.ajustes_generales_contacto_telefono_pulsado);
		telefono = telefono.replace(" ", "");
		Intent call        = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", telefono, null));
		startActivity(call);
	}

	/**
	* Manejador del evento click del botón de mail
	*/
	@OnClick(R.id.ly_email)
	public void botonEmail()
	{
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.ajustes_generales_contacto_mail) });
		emailIntent.setType("text/plain");
		emailIntent.setType("message/rfc822");
		startActivity(Intent.createChooser(emailIntent, getString(R.string.ajustes_generales_contacto_dialogo_header)));
	}

	/**
	* Manejador del evento click del botón de whatsApp
	*/
	@OnClick(R.id.ly_whatsapp)
	public void botonWhatsApp()
	{
		PackageManager pm     = getPackageManager();
		boolean app_installed = false;
		// Scans every installed package and stops at the first one named com.whatsapp.
		for (ApplicationInfo ai : pm.getInstalledApplications(0))
		{
			if (ai.packageName.equals("com.whatsapp"))
			{
				app_installed = true;
				break;
			}
		}

		if (app_installed)
		{
			String telefono = getString(R.string.ajustes_generales_contacto_whatsapp);
			telefono = telefono.replace(" ", "");
			telefono = telefono.replace("+", "");
			Intent i = new Intent(Intent.ACTION_MAIN);
			// Explicit component. If that activity is not present, startActivity throws
			// ActivityNotFoundException.
			i.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
			i.putExtra("jid", PhoneNumberUtils.stripSeparators(telefono) + "@s.whatsapp.net");
			startActivity(i);
		}
		else
		{
			// Shown in place of the chat when the package was not found.
			MessageViews.showSnackbar(rl_activity_contacto, Snackbar.LENGTH_INDEFINITE, getString(R.string.ajustes_generales_contacto_error_whatsapp), getString(R.string.aceptar), new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
				}
			});
		}
	}

	/**
	* Manejador del evento click del botón de teléfono internacional
	*/
	@OnClick(R.id.ly_telefono_internacional)
	public void botonTelefonoInternacional()
	{
		String telefono = getString(R.string.ajustes_generales_contacto_telefono_internacional);
		telefono = telefono.replace(" ", "");
		Intent call        = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", telefono, null));
		startActivity(call);
	}

	/**
	* Manejador del evento click del botón de teléfono 1 extra
	*/
	@OnClick(R.id.ly_telefono_extra1)
	public void botonTelefonoExtra1()
	{
		String telefono = getString(R.string.ajustes_generales_contacto_telefono_extra1);
		telefono = telefono.replace(" ", "");
		Intent call        = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", telefono, null));
		startActivity(call);
	}

	/**
	* Manejador del evento click del botón de teléfono 2 extra
	*/
	@OnClick(R.id.ly_telefono_extra2)
	public void botonTelefonoExtra2()
	{
		String telefono = getString(R.string.ajustes_generales_contacto_telefono_extra2);
		telefono = telefono.replace(" ", "");
		Intent call        = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", telefono, null));
		startActivity(call);
	}

	/**
	* Manejador del evento click de Facebook
	*/
	@OnClick(R.id.iv_facebook)
	public void botonUrlFacebook()
	{
		String url = getString(R.string.ajustes_generales_contacto_rs_facebook_url);
		// If no app can open the URL, startActivity throws ActivityNotFoundException. The same
		// applies to the other link handlers below.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	/**
	* Manejador del evento click de Twitter
	*/
	@OnClick(R.id.iv_twitter)
	public void botonUrlTwitter()
	{
		String url = getString(R.string.ajustes_generales_contacto_rs_twitter_url);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	/**
	* Manejador del evento click de Blogger
	*/
	@OnClick(R.id.iv_blogger)
	public void botonUrlBlogger()
	{
		String url = getString(R.string.ajustes_generales_contacto_rs_blogger_url);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	/**
	* Manejador del evento click de Instagram
	*/
	@OnClick(R.id.iv_instagram)
	public void botonUrlInstagram()
	{
		String url = getString(R.string.ajustes_generales_contacto_rs_instagram_url);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	/**
	* Manejador del evento click de Youtube
	*/
	@OnClick(R.id.iv_youtube)
	public void botonUrlYoutube()
	{
		String url = getString(R.string.ajustes_generales_contacto_rs_youtube_url);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	/**
	* Manejador del evento click de LinkedIn
	*/
	@OnClick(R.id.iv_linkedin)
	public void botonUrlLinkedin()
	{
		String url = getString(R.string.ajustes_generales_contacto_rs_linkedin_url);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}
}
