package com.lorlavan.walletmb.vistas.ajustes.general.ayuda.verificarAplicacion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.ErrorMessages;
import app.hce.RootDetector;
import app.hce.AppPreferences;

/**
 * Shows the result of RootDetector.isDeviceSecure as an icon and a text. The check runs only once,
 * in onCreate, so resuming the screen does not refresh it.
 */
public class VerificarAplicacionActivity extends BaseActivity
{
	/** Bind de la barra de tolbar de la actividad */
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	/** Bind del botón de flecha atrás de la actividad */
	@BindView(R.id.boton_flecha_atras)
	ImageView boton_flecha_atras;

	/** Bind del icono con el resultado de la verificación de la aplicación */
	@BindView(R.id.icono_verificar_aplicacion)
	ImageView icono_verificar_aplicacion;

	/** Bind del texto con el resultado de la verificación de la aplicación */
	@BindView(R.id.texto_verificar_aplicacion)
	TextView texto_verificar_aplicacion;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_verificar_aplicacion);
		// Must follow setContentView, because the binding looks up every bound view in this layout
		// and fails if one is missing.
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
		boton_flecha_atras.setVisibility(View.VISIBLE);

		// Verificar la aplicación
		if (RootDetector.isDeviceSecure(this.getPackageManager()))
		{
			icono_verificar_aplicacion.setImageResource(R.drawable.icono_exito);

			texto_verificar_aplicacion.setText(getString(R.string.activity_verificar_aplicacion_texto_valida));
		}
		else
		{
			icono_verificar_aplicacion.setImageResource(R.drawable.icono_alerta);

			// The failure text embeds the code stored in AppPreferences, formatted by
			// ErrorMessages.formatCode.
			texto_verificar_aplicacion.setText(getString(R.string.activity_verificar_aplicacion_texto_no_valida, ErrorMessages.formatCode(AppPreferences.getInstance().rootTokenCode)));
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Registra la actividad actual en la app
		App.getInstance2().currentActivity = this;
	}

	/**
	* Manejador del evento click del botón de atrás
	*/
	@OnClick(R.id.boton_flecha_atras)
	public void botonAtrasPulsado()
	{
		onBackPressed();
	}
}
