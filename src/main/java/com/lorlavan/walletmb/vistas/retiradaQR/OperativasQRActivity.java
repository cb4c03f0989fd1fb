/*
 * Hub screen for the QR withdrawal flow. On creation it puts a new OperacionQR into the
 * AppPreferences singleton, shows the loading layout and runs the presenter's session loader with
 * a QrUserDataCallback. As the QrUserView, it receives either showUser or one of showError and
 * showNoUser. showUser stores the user data and copies the name, last name and courtesy, plus
 * fixed "ESP" and "QR" values, into the shared OperacionQR. showError and showNoUser lock the
 * options behind a message. The option layouts either rerun identification through the session
 * checker or set the operation mode and open the amount screen, and onPause stops both loaders'
 * callbacks while onResume resets them.
 */
package com.lorlavan.walletmb.vistas.retiradaQR;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionQR;
import com.lorlavan.walletmb.modelos.OperacionQRdatosUsuario;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.IdGenerator;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.QrUserProcessCallback;
import app.hce.OperationRequest;
import app.hce.QrUserLoader;
import app.hce.QrUserPresenter;
import app.hce.QrUserView;
import app.hce.QrUserDataCallback;

public class OperativasQRActivity extends BaseActivity implements QrUserView{

	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.boton_flecha_atras) ImageView boton_flecha_atras;
	@BindView(R.id.layout_cargando) RelativeLayout layout_cargando;

	@BindView(R.id.operativas_qr_container) ConstraintLayout operativas_qr_container;
	@BindView(R.id.ly_identificacion_usuario) LinearLayout ly_identificacion_usuario;
	@BindView(R.id.ly_leer_qr) LinearLayout ly_leer_qr;
	@BindView(R.id.ly_generar_qr) LinearLayout ly_generar_qr;

	// Referencia al controlador para las tareas de la capa de negocio
	private QrUserPresenter qrPresenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_operativas_qr);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		boton_flecha_atras.setVisibility(View.VISIBLE);

		// Inicializamos preferencias de operaciones QR
		AppPreferences.getInstance().qrOperation = new OperacionQR();

		// Inicializar el presenter de QR
		qrPresenter = new QrUserPresenter(this);
		qrPresenter.loader.resetLoaders();

		// Efectuar la comprobación de la sesión
		qrPresenter.view.showSessionError();
		QrUserLoader loader = qrPresenter.loader;
		loader.sessionLoader.execute(new QrUserDataCallback(loader));
	}

	@OnClick(R.id.boton_flecha_atras)
	public void botonAtrasPulsado() {
		onBackPressed();
	}

	@Override
	public final void showUser(OperacionQRdatosUsuario qrUserData) {

		//En este punto la operación se ha tramitado con éxito, por lo que guardamos los datos en preferencias.
		AppPreferences.getInstance().qrUserData = qrUserData;

		//En este punto podemos informar los datos pertiententes a la aplicación, de tal manera que solamente le falta contar con
		//los datos de la operación qr:  importe, moneda...
		//En los métodos clickGenerarQR y clickLeerQR informamos el modo de operación

		OperacionQR operacionQR = AppPreferences.getInstance().qrOperation;

		//Datos del usuario
		operacionQR.setName(qrUserData.getName());
		operacionQR.setLastName(qrUserData.getLastName());
		operacionQR.setCourtesy(qrUserData.getCourtesy());

		//Informamos el resto de datos necesarios con los valores por defecto
		operacionQR.setLanguage("ESP");
		operacionQR.setSource("QR");
	}

	@Override
	public final void showError(String candidateMessage) {
		// Disabling the three options keeps a new identification or QR flow from starting while
		// the message is on screen. The snackbar's accept button then closes the activity.
		ly_identificacion_usuario.setClickable(false);
		ly_generar_qr.setClickable(false);
		ly_leer_qr.setClickable(false);

		MessageViews.showSnackbar(
				operativas_qr_container,
				-2,
				candidateMessage,
				getString(R.string.aceptar),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	@Override
	public final void showLoading() {
		// Opens the QR user identification screen instead of changing any view on this one.
		Intent intent = new IntentFactory().identificacionUsuarioQrIntent(this);
		startActivity(intent);
	}
	@Override
	public final void showNoUser(String candidateMessage) {
		// Same lock-and-close handling as showError, using the message passed in.
		ly_identificacion_usuario.setClickable(false);
		ly_generar_qr.setClickable(false);
		ly_leer_qr.setClickable(false);

		MessageViews.showSnackbar(
				operativas_qr_container,
				-2,
				candidateMessage,
				getString(R.string.aceptar),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}
	@Override
	public final void showSessionError() {
		MessageViews.show(layout_cargando);
	}
	@Override
	public final void hideLoading(){
		MessageViews.hide(layout_cargando);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Creating a presenter when none exists keeps the stop calls below from hitting a null
		// reference if the activity is paused before onCreate has assigned qrPresenter.
		if (qrPresenter == null) {
			qrPresenter = new QrUserPresenter(this);
		}
		QrUserLoader loader = qrPresenter.loader;
		// Both callbacks are stopped so that neither loader reports back to this activity while it
		// is out of the foreground. onResume resets them.
		loader.sessionLoader.stopCallback();
		loader.sessionChecker.stopCallback();
	}

	@Override
	public void onResume() {
		super.onResume();
		qrPresenter.loader.resetLoaders();
		// Registers this screen as the app's current activity each time it returns to the
		// foreground.
		App.getInstance().currentActivity = this;
	}

	@OnClick(R.id.ly_identificacion_usuario)
	public void clickIdentificacionUsuario() {
		// Shows the loading layout before the check starts.
		qrPresenter.view.showSessionError();
		QrUserLoader loader = qrPresenter.loader;
		OperationRequest request = new OperationRequest();
		request.setOrigin(1);
		request.setSource("QR");
		request.setLanguage("ESP");
		// A new id is made on each tap and written to both the request and the stored qrUserData,
		// so the two share the same uid. qrUserData must already have been set by showUser when
		// this runs.
		String uid = IdGenerator.generateId();
		request.setUid(uid);
		AppPreferences.getInstance().qrUserData.setUid(uid);
		loader.sessionChecker.execute(request, new QrUserProcessCallback(loader));
	}

	@OnClick(R.id.ly_leer_qr)
	public void clickLeerQR() {
		// Mode 3 is set here and mode 2 in clickGenerarQR. Both open the same amount screen, so
		// this stored mode is what tells the two paths apart.
		AppPreferences.getInstance().qrOperation.setModeOperation(3);
		Intent intent = new IntentFactory().importeOperacionQrIntent(this);
		startActivity(intent);
	}

	@OnClick(R.id.ly_generar_qr)
	public void clickGenerarQR() {
		AppPreferences.getInstance().qrOperation.setModeOperation(2);
		Intent intent = new IntentFactory().importeOperacionQrIntent(this);
		startActivity(intent);
	}
}
