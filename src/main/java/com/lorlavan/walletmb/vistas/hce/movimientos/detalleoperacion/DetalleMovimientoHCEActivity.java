/*
 * Shows the detail of one card movement passed in through the intent and, when enabled, lets the
 * user ask to split it into instalments. onCreate reads the movement and card id, and fills the
 * text views according to AppSettings flags and stored preferences. It also fills the instalment
 * spinner, whose selection sets numCuotas and shows the monthly fee. The request button opens a
 * confirm panel; confirming builds a CardPurchase from the movement, shows the loading panel and
 * runs the request. The activity is itself the ServiceResultListener, and its onSuccess, onError
 * and onSessionExpired hide that loading panel and show the outcome.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos.detalleoperacion;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.MovimientoTarjetaHce;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.CardPurchase;
import app.hce.ConfirmListener;
import app.hce.DateFormats;
import app.hce.MessageViews;
import app.hce.ServiceController;
import app.hce.SpecialPurchaseCallback;
import app.hce.ServiceResultListener;

public class DetalleMovimientoHCEActivity extends BaseActivity implements ServiceResultListener {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_title_establecimiento)
	TextView tv_title_establecimiento;
	@BindView(R.id.tv_emisor_establecimiento)
	TextView tv_emisor_establecimiento;
	@BindView(R.id.tv_importe)
	TextView tv_importe;
	@BindView(R.id.tv_fecha)
	TextView tv_fecha;
	@BindView(R.id.tv_tarjeta)
	TextView tv_tarjeta;
	@BindView(R.id.boton_flecha_atras)
	ImageView boton_flecha_atras;
	@BindView(R.id.tv_comercio)
	TextView tv_comercio;
	@BindView(R.id.vg_estado)
	ViewGroup vg_estado;
	@BindView(R.id.tv_estado)
	TextView tv_estado;
	@BindView(R.id.num_cuotas_spinner)
	protected Spinner numCuotasSpinner;
	@BindView(R.id.cuota_mensual_textview)
	protected TextView cuota_mensual_textview;
	@BindView(R.id.boton_solicitar_enabled)
	protected Button boton_solicitar_enabled;
	@BindView(R.id.layout_compra_especial)
	protected LinearLayout layout_compra_especial;
	@BindView(R.id.layout_confirmar)
	ViewGroup layout_confirmar;
	@BindView(R.id.layout_resultado)
	RelativeLayout layout_resultado;
	@BindView(R.id.layout_cargando)
	RelativeLayout layout_cargando;
	@BindView(R.id.tv_confirmar)
	TextView tv_confirmar;
	@BindView(R.id.boton_confirmar_cancelar)
	Button boton_confirmar_cancelar;
	@BindView(R.id.boton_confirmar_aceptar)
	Button boton_confirmar_aceptar;
	@BindView(R.id.boton_resultado_aceptar)
	Button boton_resultado_aceptar;
	MovimientoTarjetaHce movimiento;
	/**
	 * The movement's amount in euros, as shown: the instalment fee and the request use it.
	 */
	BigDecimal importe;
	/**
	 * Card id from the "tarjetaSelecccionada" extra, 0 when the extra is absent; it is sent
	 * unchanged as the CardPurchase card id.
	 */
	int tarjetaId;
	/**
	 * Root detail view, used only as the anchor for snackbars.
	 */
	View detalleLayout;
	/**
	 * Instalment count parsed from the selected spinner label; it stays 0 until an item is
	 * selected.
	 */
	int numCuotas;
	/**
	 * Interest percentage from preferences, added once to the amount before it is divided by the
	 * instalment count.
	 */
	private int interesRate;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detalle_movimiento_hce);

		//Se obtienen referencias a las vistas

		ButterKnife.bind(this);

		detalleLayout = findViewById(R.id.rl_detalle_movimiento);

		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
		boton_flecha_atras.setVisibility(View.VISIBLE);

		// Without extras nothing can be shown: an indefinite snackbar offers to close the activity
		// and the rest of the setup is skipped, so importe and the spinner stay unset.
		if (getIntent().getExtras() != null) {
			movimiento = getIntent().getParcelableExtra("movimientoDetalle");
			tarjetaId = getIntent().getIntExtra("tarjetaSelecccionada", 0);
		} else {
			MessageViews.showSnackbar(detalleLayout, Snackbar.LENGTH_INDEFINITE,
					getString(R.string.error_cargar_detalle), getString(R.string.aceptar),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DetalleMovimientoHCEActivity.this.finish();
						}
					});
			return;
		}

		//Se muestra el nombre del comercio si procede.
		if (movimiento.getComercioNombre() != null) {
			// The title uses the trimmed name, while tv_comercio shows it exactly as received.
			tv_title_establecimiento.setText(getString(R.string.detalle_movimiento_hce_titulo_detalle_establecimiento,
					movimiento.getComercioNombre().trim()));
			tv_comercio.setText(movimiento.getComercioNombre());
		}

		//Concepto del movimiento
		if (movimiento.getComercioNombre() != null && !movimiento.getComercioNombre().isEmpty()){
			tv_emisor_establecimiento.setText(movimiento.getComercioNombre());
		}else{
			tv_emisor_establecimiento.setText(getString(R.string.detalle_movimiento_hce_nombre_comercio_no_disponible));
		}

		// Importe. Se pone el signo al importe dependiendo del tipo de movimiento.
		if(movimiento.getImporte() != null){
			// When amounts are not preformatted the value arrives in cents: 1234 becomes 12.34 in
			// importe and is shown with two decimals plus the currency text.
			importe = AppSettings.formattedAmounts ? movimiento.getImporte() : movimiento.getImporte().movePointLeft(2);
			if (!AppSettings.formattedAmounts) {

				tv_importe.setText(String.format("%.2f", (movimiento.getImporte().floatValue()/100))+getString(R.string.detalle_movimiento_hce_moneda));
			} else {
				// Only refunds (accounting or not) and annulments get a leading minus. Every other tipo
				// is shown unsigned.
				String signo = "";
				if (movimiento.getTipo() == MovimientoTarjetaHce.TIPO_DEVOLUCION_NO_CONTABLE || movimiento.getTipo() == MovimientoTarjetaHce.TIPO_DEVOLUCION_CONTABLE || movimiento.getTipo() == MovimientoTarjetaHce.TIPO_ANULACION) {
					signo = "-";
				}
				// The pattern comes from resources, so grouping and decimal marks follow
				// R.string.formato_importe.
				DecimalFormat formatoMoneda = new DecimalFormat(getString(R.string.formato_importe));
				tv_importe.setText(signo + formatoMoneda.format(movimiento.getImporte().floatValue()) + getString(R.string.detalle_movimiento_hce_moneda));

			}
		}

		// Fecha del movimiento.
		if (movimiento.getFecha() != null) {

			// With the old format the raw string is shown as is; otherwise DateFormats rearranges
			// it, putting the year first only for the Basque locale in either separator spelling.
			if (!AppSettings.newDateFormat) {
				tv_fecha.setText(movimiento.getFecha());

			} else {

				if (AppSettings.localizedDateFormat) {
					// El formato de la fecha depende del idioma.
					if(AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es"))) {
						tv_fecha.setText(DateFormats.formatDateTimeYmd(movimiento.getFecha()));
					}else {

						tv_fecha.setText(DateFormats.formatDateTimeDmy(movimiento.getFecha()));
					}
				} else {
					tv_fecha.setText(DateFormats.formatDateTimeDmy((movimiento.getFecha())));
				}
			}
		}


		// Si el movimiento no trae la tarjeta, se busca en las tarjetas guardadas.
		if (movimiento.getTarjeta()== null) {

			// Looks for the stored card whose id equals the always-on id and shows its alias, the
			// separator and the card number. The first match wins, and with no match the text view
			// keeps its layout text.
			int alwaysOn = AppPreferences.getInstance().alwaysOnEnabled;
			for (int i=0; i<AppPreferences.getInstance().hceCards.size(); i++) {

				if (AppPreferences.getInstance().hceCards.get(i).getIdTarjeta() == alwaysOn) {
					tv_tarjeta.setText(AppPreferences.getInstance().hceCards.get(i).getAlias() + App.getApplicationInstance().getString(R.string.movimientos_detalle_hce_separador_nombre_tarjeta) + AppPreferences.getInstance().hceCards.get(i).getTarjeta());
					String caducidad = AppPreferences.getInstance().hceCards.get(i).getCaducidad();
					break;
				}
			}

		} else {
			tv_tarjeta.setText(movimiento.getTarjeta());
		}


		// The status row appears only when the flag is on and the status is non-empty.
		if(AppSettings.showStatus){

			if(movimiento.getEstado()!=null && !movimiento.getEstado().isEmpty()){
				vg_estado.setVisibility(View.VISIBLE);
				tv_estado.setText(movimiento.getEstado());
			} else {
				vg_estado.setVisibility(View.GONE);
			}

		} else {
			vg_estado.setVisibility(View.GONE);
		}

		// The spinner lists every count from minimum to maximum inclusive, so minimum 3 and
		// maximum 6 give four labels; a minimum above the maximum leaves the list empty.
		interesRate = AppPreferences.getInstance().moduleCompEspInterest;

		int numeroCuotasMinimo = AppPreferences.getInstance().moduleCompEspMinInstallments;
		int numeroCuotasMaximo = AppPreferences.getInstance().moduleCompEspMaxInstallments;
		AppPreferences.getInstance();
		AppPreferences.getInstance();


		if ( AppSettings.specialPurchase) {

			if  (movimiento.isCompraEspecial()){
				layout_compra_especial.setVisibility(View.VISIBLE);

				//Carga el numero de cuotas en el desplegable.
				final List<String> cuotasLabels = new ArrayList<>();
				for (int i=numeroCuotasMinimo; i<=numeroCuotasMaximo; i++ ){
					cuotasLabels.add(i+" cuotas");
				}
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.item_compra_especial_spinner, cuotasLabels);
				dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				numCuotasSpinner.setAdapter(dataAdapter);

				numCuotasSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, final View selectedItemView, int position, long id) {
						// The count is the label text before the first space, so "3 cuotas" gives
						// 3; the labels built above must keep that shape.
						numCuotas = Integer.parseInt(cuotasLabels.get(position).substring(0, cuotasLabels.get(position).indexOf(" ")));
						DecimalFormat formatoMoneda = new DecimalFormat(getString(R.string.formato_importe));
						// Fee = (amount + amount * rate / 100) / count; with 300, rate 5 and 3
						// instalments that is (300 + 15) / 3 = 105.
						String cuota = formatoMoneda.format((importe.doubleValue() + ((importe.doubleValue() * interesRate) / 100)) / numCuotas);
						cuota_mensual_textview.setText(String.valueOf(cuota) + " €");
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});


			} else {
				layout_compra_especial.setVisibility(View.GONE);
			}

		} else {
			layout_compra_especial.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.boton_flecha_atras)
	public void botonAtrasPulsado() {
		onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@OnClick(R.id.boton_solicitar_enabled)
	public void solicitarCompraEspecial() {

		// Confirming sends the request; cancelling only hides the confirm panel.
		final ConfirmListener confirmListener = new ConfirmListener() {

			@Override
			public void onConfirm() {

				// Se realiza la solicitud de compra especial
				final ServiceController serviceController = new ServiceController(DetalleMovimientoHCEActivity.this);
				CardPurchase cardPurchase = new CardPurchase();
				// The movement date is expected as yyyy-MM-dd HH:mm:ss:SSS; if parsing fails the
				// calendar keeps the current time, so the request carries today's date.
				SimpleDateFormat formatoDelTexto = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
				Calendar fecha = Calendar.getInstance();
				try {
					fecha.setTime(formatoDelTexto.parse(movimiento.getFecha()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Sent as day/month/year without zero padding; one is added to the month because
				// Calendar months start at zero.
				cardPurchase.setFecha(fecha.get(Calendar.DAY_OF_MONTH)+"/"+(fecha.get(Calendar.MONTH) + 1)+"/"+fecha.get(Calendar.YEAR));
				cardPurchase.setIdTarjeta(tarjetaId);
				// Rounded to two decimals half-even, so 12.345 is sent as "12.34" and 12.355 as
				// "12.36".
				cardPurchase.setImporte(importe.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString());
				cardPurchase.setNombreComercio(movimiento.getComercioNombre().trim());
				cardPurchase.setNumeroCuotas(numCuotas);
				cardPurchase.setLocale(AppPreferences.getInstance().getIdioma());

				// The loading panel shown here is hidden again by each of the result callbacks
				// below.
				MessageViews.show(layout_cargando);
				serviceController.connectUseCase.execute(cardPurchase, new SpecialPurchaseCallback(serviceController));
			}

			@Override
			public void onCancel() {
				layout_confirmar.setVisibility(View.GONE);
			}
		};

		// The confirm panel reuses the shared text view and buttons; the listener decides what
		// each button does.
		MessageViews.showConfirmDialog(layout_confirmar, tv_confirmar, boton_confirmar_aceptar, boton_confirmar_cancelar
				, getString(R.string.compra_especial_dialog_solicitar), confirmListener);
	}

	@Override
	public void onSuccess() {

		// Accepting hides the result panel; cancel does nothing.
		final ConfirmListener confirmListener = new ConfirmListener() {

			@Override
			public void onConfirm() {
				layout_resultado.setVisibility(View.GONE);
			}

			@Override
			public void onCancel() {
			}
		};

		MessageViews.hide(layout_cargando);
		// The success text goes into the same tv_confirmar and buttons as the confirm step, but
		// inside the result panel.
		MessageViews.showConfirmDialog(layout_resultado, tv_confirmar, boton_confirmar_aceptar, boton_confirmar_cancelar,
				getString(R.string.compra_especial_dialog_solicitada), confirmListener);
	}

	@Override
	public void onError() {
		final ConfirmListener confirmListener = new ConfirmListener() {

			@Override
			public void onConfirm() {
				layout_resultado.setVisibility(View.GONE);
			}

			@Override
			public void onCancel() {
			}
		};
		MessageViews.hide(layout_cargando);
		// Same as onSuccess, but with the error text.
		MessageViews.showConfirmDialog(layout_resultado, tv_confirmar, boton_confirmar_aceptar, boton_confirmar_cancelar,
				getString(R.string.compra_especial_dialog_error), confirmListener);
	}

	@Override
	public void onSessionExpired() {
		MessageViews.hide(layout_cargando);
		// Session expiry reuses the error text in an indefinite snackbar; its button hides the
		// confirm panel rather than the result panel.
		MessageViews.showSnackbar(detalleLayout, Snackbar.LENGTH_INDEFINITE,
				getString(R.string.compra_especial_dialog_error), getString(R.string.aceptar),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						layout_confirmar.setVisibility(View.GONE);
					}
				}
		);
	}
}
