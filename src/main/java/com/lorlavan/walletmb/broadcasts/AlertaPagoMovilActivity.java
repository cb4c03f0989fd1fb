package com.lorlavan.walletmb.broadcasts;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import app.hce.AppPreferences;
import app.hce.DeviceImageUtils;
import app.hce.IntentFactory;

/**
 * Shows the result of a mobile payment read: card, expiry, amount, date, operation type and
 * remaining token uses. Extras are read in onCreate and again in onNewIntent, so the same instance
 * can be refilled while it is already open.
 */
public class AlertaPagoMovilActivity extends BaseActivity {

    @BindView(R.id.tv_tarjeta)
    TextView tv_tarjeta;
    @BindView(R.id.tv_caducidad)
    TextView tv_caducidad;
    @BindView(R.id.tv_importe)
    TextView tv_importe;
    @BindView(R.id.tv_usos_restantes)
    TextView tv_usos_restantes;
    @BindView(R.id.tv_mensajeUsos)
    TextView tv_mensajeUsos;
    @BindView(R.id.tv_fecha_operacion)
    TextView tv_fecha_operacion;
    @BindView(R.id.tv_estado_lectura)
    TextView tv_estado_lectura;
    @BindView(R.id.tv_tipo_operacion)
    TextView tv_tipo_operacion;
    @BindView(R.id.iv_estado_lectura)
    ImageView iv_estado_lectura;
    @BindView(R.id.iv_alerta_error_pago)
    ImageView iv_alerta_error_pago;
    @BindView(R.id.iv_info)
    ImageView iv_info;
    @BindView(R.id.iv_moneda)
    ImageView iv_moneda;
    @BindView(R.id.btn_mensaje_pago_movil)
    Button btn_mensaje_pago_movil;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_tarjeta)
    ImageView iv_tarjeta;
    @BindView(R.id.progress_usos_restantes)
    ProgressBar progress_usos_restantes;


    // Atributos extra a cargar.
    private String operationType = "";
    /**
     * These placeholders show when an extra is missing. Fields are never reset, so after
     * onNewIntent a missing extra keeps the previous intent's value. "-" in remainingUses is the
     * sentinel that skips the uses widget and message.
     */
    private String remainingUses = "-";
    private String importe = "-,-- €";
    private String caducidad = "--/--";
    private String fechaOperacion = "--/--/----";

    /**
     * Only assigned while remainingUses is not "-". Otherwise they keep their last value, which is
     * the empty string on the first load.
     */
    private String msgUsos = "";
    private String msgBtn = "";

    private int usosRestantes = 0;

    // Indica si la app estaba en segundo plano al mostrar el mensaje; solo en ese caso
    // se permite volver atras.
    private boolean appWasBackground = false;


    /**
     * Funcion llamada cuando se lanza un Intent para llamar a esta actividad.
     * Si es el caso, carga automaticamente los nuevos parametros necesarios para esta actividad (como los
     * valores del pago-movil leido).
     *
     * @param intent Intent actual de la actividad.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        populateFromIntent(intent);
    }


    /**
     * Carga principal de la vista. Se inicializa el layout con los elementos principales de la misma
     * y se cargan los atributos extra necesarios para rellenar y personalizar los campos usados (como el tipo
     * de colores personalizados o si los campos incluyen alerta de error...)
     *
     * @param savedInstanceState Estado guardado de la actividad.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerta_pago_movil);
        ButterKnife.bind(this);

        // Nos movemos hacia abajo a la vez que cargamos los nuevos datos, para visualizar las nuevas alertas colocadas.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);

        // Se rellena el layout con los valores extra
        populateFromIntent(getIntent());

    }


    /**
     * Funcion para definir los valores de la ventana a mostrar al usuario con los valores del intent actual. Carga el
     * texto del boton a clickar y toda la información sobre el pago-movil leido.
     *
     * @param intent Intent actual de la actividad.
     */
    private void populateFromIntent(final Intent intent) {

        // Nos movemos hacia abajo siempre al cargar los nuevos datos, para visualizar los nuevas alertas colocadas.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);

        String estadoLectura;
        String tarjeta;

        // Cargamos tarjeta, caducidad, etc... Y mostramos la ventana con los datos extra.
        if (null != intent) {

            // Any state text containing the error title is shown as that exact title, and anything
            // else as the correct title. The comparison at the amount block depends on this exact
            // text.
            if (intent.getStringExtra("estadoLectura") != null) {
                if (intent.getStringExtra("estadoLectura").contains(getString(R.string.notifications_title_error))) {
                    estadoLectura = getString(R.string.notifications_title_error);
                } else {
                    estadoLectura = getString(R.string.notifications_title_correct);
                }
            } else {
                estadoLectura = getString(R.string.notifications_title_error);
            }

            if (intent.getStringExtra("tarjeta") != null) {
                tarjeta = intent.getStringExtra("tarjeta");
            } else
                tarjeta = getString(R.string.titulo_tarjeta_no_disponible);

            if (intent.getStringExtra("caducidad") != null)
                caducidad = intent.getStringExtra("caducidad");

            if (intent.getStringExtra("usosRestantes") != null) {
                remainingUses = intent.getStringExtra("usosRestantes");
                // usosRestantes must be a decimal integer string. Otherwise Integer.valueOf throws
                // NumberFormatException and the screen is not filled.
                usosRestantes = Integer.valueOf(remainingUses);
            }
            if (intent.getStringExtra("importe") != null)
                importe = intent.getStringExtra("importe");

            if (intent.getStringExtra("tipo_operacion") != null)
                operationType = intent.getStringExtra("tipo_operacion");

            if (intent.getStringExtra("fecha_operacion") != null)
                fechaOperacion = intent.getStringExtra("fecha_operacion");

            // This can only switch the flag on. A later intent without the extra keeps an earlier
            // true.
            if(intent.getBooleanExtra("app_was_background", false))
                appWasBackground = intent.getBooleanExtra("app_was_background", false);

        } else {
            estadoLectura = getString(R.string.notifications_title_error);
            tarjeta = getString(R.string.titulo_tarjeta_no_disponible);
        }

        // A warning appears when the renewal minimum exceeds the remaining uses. For example, with
        // a minimum of 3, 2 uses gives the renew message and a close button, and 0 uses gives the
        // spent message and the continue button.
        if (!remainingUses.equals("-")) {
            if (AppPreferences.getInstance().getTokensMinRenovacion() > usosRestantes) {
                tv_mensajeUsos.setVisibility(View.VISIBLE);
                iv_info.setVisibility(View.VISIBLE);
                if (usosRestantes == 0) {
                    msgUsos = getString(R.string.activity_mensaje_token_error_token_spent);
                    // This label also selects the action in clickMensajePagoMovilBoton, which
                    // opens the login only for this exact text.
                    msgBtn = getString(R.string.activity_mensaje_token_continuar);
                } else {
                    msgUsos = getString(R.string.activity_mensaje_token_error_token_renew);
                    msgBtn = getString(R.string.activity_mensaje_token_cerrar);
                }

            } else {
                tv_mensajeUsos.setVisibility(View.INVISIBLE);
                iv_info.setVisibility(View.INVISIBLE);
                msgBtn = getString(R.string.activity_mensaje_token_cerrar);

            }
        }
        tv_mensajeUsos.setText(msgUsos);
        btn_mensaje_pago_movil.setText(msgBtn);


        // Se cargan todos los datos del pago leido
        tv_tarjeta.setText(tarjeta);
        tv_caducidad.setText(caducidad);
        tv_estado_lectura.setText(estadoLectura);

        // Comprobamos si el importe leido es correcto o no para mostrarlo correctamente...
        if (!estadoLectura.equalsIgnoreCase(getString(R.string.notifications_title_error))) {
            tv_importe.setVisibility(View.VISIBLE);
            iv_moneda.setVisibility(View.VISIBLE);
            iv_alerta_error_pago.setVisibility(View.GONE);
            iv_estado_lectura.setImageDrawable(getResources().getDrawable(R.drawable.icono_lectura_correcta_pago));
        } else {
            tv_importe.setVisibility(View.GONE);
            iv_moneda.setVisibility(View.GONE);
            iv_alerta_error_pago.setVisibility(View.VISIBLE);
            iv_estado_lectura.setImageDrawable(getResources().getDrawable(R.drawable.icono_lectura_incorrecta_pago));
        }
        // The amount is inserted into the string resource and parsed as HTML, so the resource may
        // carry markup.
        tv_importe.setText(Html.fromHtml(getString(R.string.activity_pago_movil_importe, importe)));
        tv_tipo_operacion.setText(operationType);

        // Se muestra o no la etiqueta del tipo de operacion si se ha leido correctamente.
        if (operationType.isEmpty())
            tv_tipo_operacion.setVisibility(View.GONE);
        else
            tv_tipo_operacion.setVisibility(View.VISIBLE);
        tv_fecha_operacion.setText(fechaOperacion);


        // Cargamos la imagen de la tarjeta y el widget de los usos restantes.
        String tarjetaBase64 = AppPreferences.getCardImage();
        // Si el Base64 leido no esta vacio, se carga este logo...
        if (!tarjetaBase64.isEmpty()) {
            Bitmap decodeBitmap = DeviceImageUtils.decodeBase64Bitmap(tarjetaBase64);
            iv_tarjeta.setImageBitmap(decodeBitmap);

        }

        // El total de usos se toma de la tarjeta actual o, si no la hay, a partir de la tarjeta leida.
        if (!remainingUses.equals("-")) {

            int totalUses;
            // With a current card its total is used. Otherwise the total is looked up by the card
            // text read, which may be the "not available" title.
            if (AppPreferences.getInstance().activeCard != null) {
                totalUses = AppPreferences.getInstance().getTotalUsesToken();
            } else {
                totalUses = AppPreferences.getInstance().getTotalUsesTokenForCard(tarjeta);
            }

            // Se carga el mensaje de {X/Y usos restantes}
            tv_usos_restantes.setText(getString(R.string.activity_pago_movil_usosRestantes_progreso, usosRestantes, totalUses));

            // Se carga el widget con los usos restantes...
            progress_usos_restantes.setProgress((int) (((float) usosRestantes / totalUses) * 100));

            // Formateamos el widget segun se esten agotando o ya se hayan agotado los usos.

            if(AppPreferences.getInstance().getTokensMinRenovacion() > usosRestantes ) {

                // Color de aviso si se estan agotando los usos, o de agotado si no queda ninguno y
                // hay que renovar el token.
                if (usosRestantes == 0){
                    progress_usos_restantes.setProgressTintList(ColorStateList.valueOf(App.getInstance2().getResources().getColor(R.color.alerta_pago_movil_color_progress_aviso_usos_agotados)));
                    // ProgressBar clamps values above its maximum, so with a total of 1 or more
                    // and the default maximum of 100 the bar is drawn full in the spent colour.
                    progress_usos_restantes.setProgress(totalUses*100);
                }
                else
                    progress_usos_restantes.setProgressTintList(ColorStateList.valueOf(App.getInstance2().getResources().getColor(R.color.alerta_pago_movil_color_progress_aviso_usos_alerta)));

            }
            else
                progress_usos_restantes.setProgressTintList(ColorStateList.valueOf(App.getInstance2().getResources().getColor(R.color.alerta_pago_movil_color_progress_aviso_usos)));



        } else {
            tv_usos_restantes.setText("-");
            progress_usos_restantes.setProgress(0);
        }
    }


    /**
     * Acción al pulsar el boton en la pantalla. Si no quedan usos, se lanza un nuevo intent en una
     * tarea nueva y limpia. En todos los casos se cierra la pantalla.
     */
    @OnClick(R.id.btn_mensaje_pago_movil)
    protected void clickMensajePagoMovilBoton() {

        // The action is chosen by the button label, not by a stored state. Changing the label
        // strings changes the behaviour.
        if (btn_mensaje_pago_movil.getText().equals(getResources().getString(R.string.activity_mensaje_token_continuar))) {
            new IntentFactory();
            Intent intent = IntentFactory.loginHuellaIntent(this);
            // NEW_TASK together with CLEAR_TASK removes the existing back stack, so the login
            // screen becomes the only activity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Cerramos la actividad actual finalizándola
        finish();
    }


    /**
     * Metodo llamado al pulsar el boton "atrás". Solo se permite volver atras si la app
     * estaba en segundo plano al mostrar el pago.
     */
    @Override
    public void onBackPressed() {

        // Back is ignored unless the app was in the background when the alert was shown.
        if(appWasBackground)
            super.onBackPressed();
    }
}
