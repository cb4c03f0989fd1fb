/*
 * Renders one list row per recipient of a multi-recipient payment operation, where each row is an
 * OperationDetail and every row shares one parent OperacionUnificadaBizum. getView inflates or
 * reuses a row and binds the annotated fields onto the adapter itself through ButterKnife, which
 * uses the companion _ViewBinding class. It then takes one of two rendering paths chosen by
 * AppSettings.flagFinal, setting the name, the action button, and either a status icon or the
 * avatar and status titles. Because the bound fields always point at the row bound most recently,
 * updateContactLetter and the title logic only work after ButterKnife.bind has run in the same
 * getView call. A press on the action button sends the parent operation and the row's item to the
 * OnOperacionClickListener.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.lorlavan.walletmb.utilidades.vistas.ImagenCircular;
import com.lorlavan.walletmb.vistas.bizum.actividad.detalleoperacion.vistas.DetallePendienteMultipleMB;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.AppSettings;
import app.hce.MoneyFormat;
import app.hce.OperationDetail;
import androidx.core.content.ContextCompat;

/**
 * Array adapter over the operation's recipient details; getItem(position) reads the list passed to
 * the constructor.
 */
public class DetallePendienteMultipleAdapter  extends ArrayAdapter<OperationDetail> {

    /**
     * Context kept for loading strings and drawables; it is the same context handed to the
     * superclass.
     */
    private Context context;
    /**
     * Parent operation shared by all rows: its type chooses the button text and its amount is the
     * one shown in every title, not a per-recipient amount.
     */
    private OperacionUnificadaBizum operacion;

    /**
     * Receives the parent operation and the clicked row's OperationDetail when the action button
     * is pressed.
     */
    DetallePendienteMultipleMB.OnOperacionClickListener listener;

    /**
     * Status titles for the current row; only the flagFinal path uses them, and at most one is
     * left visible per row.
     */
    @BindView(com.rsi.ruralviawallet2.R.id.tv_title_aceptadas)
    TextView tv_title_aceptadas;
    @BindView(com.rsi.ruralviawallet2.R.id.tv_title_pendientes)
    TextView tv_title_pendientes;
    @BindView(com.rsi.ruralviawallet2.R.id.tv_title_canceladas)
    TextView tv_title_canceladas;
    @BindView(com.rsi.ruralviawallet2.R.id.tv_title_rechazadas)
    TextView tv_title_rechazadas;
    @BindView(com.rsi.ruralviawallet2.R.id.tv_title_no_aceptadas)
    TextView tv_title_no_aceptadas;
    @BindView(com.rsi.ruralviawallet2.R.id.tv_title_error)
    TextView tv_title_error;

    /**
     * Avatar views filled by updateContactLetter; like the titles, they are reassigned on every
     * bind, so they refer to the row being drawn.
     */
    @BindView(R.id.iv_contacto)
    ImagenCircular iv_contacto;
    @BindView(R.id.iv_icono_bizum)
    ImageView iv_icono_bizum;
    @BindView(R.id.iv_name_contacto)
    ImageView iv_name_contacto;
    @BindView(R.id.rl_letra_contacto)
    RelativeLayout rl_letra_contacto;
    @BindView(R.id.tv_letra_contacto)
    TextView tv_letra_contacto;

    /**
     * Passes 0 as the layout resource because getView inflates its own row layout rather than
     * relying on ArrayAdapter's default view.
     */
    public DetallePendienteMultipleAdapter(Context context,
                                           ArrayList<OperationDetail> operaciones,
                                           OperacionUnificadaBizum operacionPadre,
                                           DetallePendienteMultipleMB.OnOperacionClickListener listener) {
        super(context, 0, operaciones);
        this.context = context;
        this.operacion = operacionPadre;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Obtiene el item deseado
        final OperationDetail item = getItem(position);

        // A recycled row keeps the text and visibility of whatever it showed before, so the code
        // below sets the button's text, background and visibility on every path.
        if (convertView == null) {
            // Infla la vista
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_detalle_movimiento_pendiente_multiple, parent, false);
        }
        // Enlaza los campos con la vista de esta fila, sea nueva o reciclada
        ButterKnife.bind(this, convertView);

        // Formatted once per call from the parent's amount, so every row and every title shows the
        // same figure; it is only used when AppSettings.flagContinue is set.
        String  s_importe   = MoneyFormat.formatAmountString(this.operacion.getImporte());
        // Rellena las vistas
        if (!AppSettings.flagFinal) {
            // Path taken when AppSettings.flagFinal is false: the name joins id and alias, and a
            // status or contact icon is shown beside it instead of status titles.
            TextView name          = convertView.findViewById(R.id.tv_name);
            TextView boton_anular  = convertView.findViewById(R.id.boton_accion);

            // getTipo() must not be null because equals is called on it; "C2CPull" gets the cancel
            // label and its own background, and any other type gets the annul label.
            if(this.operacion.getTipo().equals("C2CPull")){
                boton_anular.setText(context.getString(R.string.movimiento_accion_cancelar));
                boton_anular.setBackground(ContextCompat.getDrawable(context, R.drawable.button_accion_bizum_cancelar));
            } else {
                boton_anular.setText(context.getString(R.string.movimiento_accion_anular));
                boton_anular.setBackground(ContextCompat.getDrawable(context, R.drawable.button_accion_bizum_anular));
            }

            // With id "ID" and alias "ALIAS" the row reads "ID - ALIAS"; with no alias only the id
            // is shown.
            if (item.getAliasReceptor() != null) {
                name.setText(item.getIdUsuarioReceptor() + " - " + item.getAliasReceptor());
            } else {
                name.setText(item.getIdUsuarioReceptor());
            }

            // Case-sensitive match here, unlike the equalsIgnoreCase checks in the other path; for
            // any other state the button is GONE and takes no space.
            if (item.getEstado().equals("PENDIENTE") || item.getEstado().equals("PENDIENTEA")) {
                boton_anular.setVisibility(View.VISIBLE);
            } else {
                boton_anular.setVisibility(View.GONE);
            }

            // The position is captured when the row is drawn, and getItem(position) runs at click
            // time, so the click reports the list element at that index when the button is
            // pressed.
            boton_anular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOperacionClick(operacion, getItem(position));
                }
            });

            // When flagUpperU and flagUpperV are both set, the contact icon wins; with flagUpperU
            // alone the state picks one of three icons: pending, ok or ko.
            if(AppSettings.flagUpperU){
                iv_name_contacto.setVisibility(View.VISIBLE);
                if (AppSettings.flagUpperV) {
                    // Drawables are loaded from App.getApplicationInstance().currentActivity, so
                    // that activity must be set when rows are drawn.
                    iv_name_contacto.setImageDrawable(App.getApplicationInstance().
                            currentActivity.getResources().getDrawable(R.drawable.icono_contacto_detalle_operacion_bizum));
                } else {
                    // A state outside all three groups sets no drawable, so the view keeps the
                    // image it already had, which may come from a recycled row.
                    if (item.getEstado().equalsIgnoreCase("PENDIENTE") ||
                            item.getEstado().equalsIgnoreCase("PENDIENTEV") ||
                            item.getEstado().equalsIgnoreCase("PENDIENTER") ||
                            item.getEstado().equalsIgnoreCase("PENDIENTEA") ||
                            item.getEstado().equalsIgnoreCase("PROCESO") ||
                            item.getEstado().equalsIgnoreCase("AUTENTICAD") ||
                            item.getEstado().equalsIgnoreCase("PARCIALMEN") ) {
                        iv_name_contacto.setImageDrawable(App.getApplicationInstance().
                                currentActivity.getResources().getDrawable(R.drawable.icono_detalle_estados_pendientes));
                    } else if (item.getEstado().equalsIgnoreCase("VALIDADA") ||
                            item.getEstado().equalsIgnoreCase("ACEPTADA") ||
                            item.getEstado().equalsIgnoreCase("DEVUELTA")) {
                        iv_name_contacto.setImageDrawable(App.getApplicationInstance().
                                currentActivity.getResources().getDrawable(R.drawable.icono_detalle_estados_ok));
                    } else if (item.getEstado().equalsIgnoreCase("RECHAZADA") ||
                            item.getEstado().equalsIgnoreCase("ANULADA") ||
                            item.getEstado().equalsIgnoreCase("ERROR") ||
                            item.getEstado().equalsIgnoreCase("DENEGADA") ||
                            item.getEstado().equalsIgnoreCase("CADUCADA") ||
                            item.getEstado().equalsIgnoreCase("CANCELADA")) {
                        iv_name_contacto.setImageDrawable(App.getApplicationInstance().
                                currentActivity.getResources().getDrawable(R.drawable.icono_detalle_estados_ko));
                    }
                }
            } else if (AppSettings.flagUpperV) {
                iv_name_contacto.setVisibility(View.VISIBLE);
                iv_name_contacto.setImageDrawable(App.getApplicationInstance().
                        currentActivity.getResources().getDrawable(R.drawable.icono_contacto_detalle_operacion_bizum));

            } else {
                // With neither flag set, the icon is removed from the layout.
                iv_name_contacto.setVisibility(View.GONE);
            }
        } else {
            // Path taken when AppSettings.flagFinal is true: avatar initials, status titles and an
            // alias-only name.
            TextView name          = convertView.findViewById(R.id.tv_name);
            TextView boton_anular  = convertView.findViewById(R.id.boton_accion);

            if(this.operacion.getTipo().equals("C2CPull")){
                // Must come after ButterKnife.bind above, since it writes to the avatar fields
                // bound for this row.
                updateContactLetter(position);
                boton_anular.setText(context.getString(R.string.movimiento_accion_cancelar));
                boton_anular.setBackground(ContextCompat.getDrawable(context, R.drawable.button_pendientes_multiples));
                // With flagContinue each title gets the amount appended; if formatAmountString
                // returned "10,00", a title would read "<title> 10,00€".
                if (AppSettings.flagContinue) {
                    tv_title_aceptadas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_aceptadas) + " " + s_importe + "€");
                    tv_title_pendientes.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_pendientes) + " " + s_importe + "€");
                    tv_title_canceladas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_canceladas) + " " + s_importe + "€");
                    tv_title_rechazadas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_rechazadas) + " " + s_importe + "€");
                    tv_title_no_aceptadas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_no_aceptadas) + " " + s_importe + "€");
                    // These overrides reword the title that the visibility block below will show:
                    // DEVUELTA reuses the no-accepted slot, PROCESO the pending slot, and ERROR is
                    // the only state that gives the error title text.
                    if (item.getEstado().equalsIgnoreCase("DEVUELTA")) {
                        tv_title_no_aceptadas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_devueltas) + " " + s_importe + "€");
                    }
                    if (item.getEstado().equalsIgnoreCase("PROCESO")) {
                        tv_title_pendientes.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_procesando) + " " + s_importe + "€");
                    }
                    if (item.getEstado().equalsIgnoreCase("ERROR")) {
                        tv_title_error.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_error) + " " + s_importe + "€");
                    }
                } else {
                    // Without flagContinue the titles carry the label alone; setText with a
                    // resource id loads the same string as context.getString.
                    tv_title_aceptadas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_aceptadas));
                    tv_title_pendientes.setText(R.string.detalle_pendiente_multiple_detalle_pendientes);
                    tv_title_canceladas.setText(R.string.detalle_pendiente_multiple_detalle_canceladas);
                    tv_title_rechazadas.setText(R.string.detalle_pendiente_multiple_detalle_rechazadas);
                    tv_title_no_aceptadas.setText(R.string.detalle_pendiente_multiple_detalle_no_aceptadas);
                    if (item.getEstado().equalsIgnoreCase("DEVUELTA")) {
                        tv_title_no_aceptadas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_devueltas));
                    }
                    if (item.getEstado().equalsIgnoreCase("PROCESO")) {
                        tv_title_pendientes.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_procesando));
                    }
                    if (item.getEstado().equalsIgnoreCase("ERROR")) {
                        tv_title_error.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_error));
                    }
                }
            } else {
                // Non-"C2CPull" operations differ from the branch above only in the button's annul
                // label.
                updateContactLetter(position);
                boton_anular.setText(context.getString(R.string.movimiento_accion_anular));
                boton_anular.setBackground(ContextCompat.getDrawable(context, R.drawable.button_pendientes_multiples));
                if (AppSettings.flagContinue) {
                    tv_title_aceptadas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_aceptadas) + " " + s_importe + "€");
                    tv_title_pendientes.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_pendientes) + " " + s_importe + "€");
                    tv_title_canceladas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_canceladas) + " " + s_importe + "€");
                    tv_title_rechazadas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_rechazadas) + " " + s_importe + "€");
                    tv_title_no_aceptadas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_no_aceptadas) + " " + s_importe + "€");
                    if (item.getEstado().equalsIgnoreCase("DEVUELTA")) {
                        tv_title_no_aceptadas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_devueltas) + " " + s_importe + "€");
                    }
                    if (item.getEstado().equalsIgnoreCase("PROCESO")) {
                        tv_title_pendientes.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_procesando) + " " + s_importe + "€");
                    }
                    if (item.getEstado().equalsIgnoreCase("ERROR")) {
                        tv_title_error.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_error) + " " + s_importe + "€");
                    }
                } else {
                    tv_title_aceptadas.setText(R.string.detalle_pendiente_multiple_detalle_aceptadas);
                    tv_title_pendientes.setText(R.string.detalle_pendiente_multiple_detalle_pendientes);
                    tv_title_canceladas.setText(R.string.detalle_pendiente_multiple_detalle_canceladas);
                    tv_title_rechazadas.setText(R.string.detalle_pendiente_multiple_detalle_rechazadas);
                    tv_title_no_aceptadas.setText(R.string.detalle_pendiente_multiple_detalle_no_aceptadas);
                    if (item.getEstado().equalsIgnoreCase("DEVUELTA")) {
                        tv_title_no_aceptadas.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_devueltas));
                    }
                    if (item.getEstado().equalsIgnoreCase("PROCESO")) {
                        tv_title_pendientes.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_procesando));
                    }
                    if (item.getEstado().equalsIgnoreCase("ERROR")) {
                        tv_title_error.setText(context.getString(R.string.detalle_pendiente_multiple_detalle_error));
                    }
                }
            }

            // In this path only the alias is shown, falling back to the receiver id when there is
            // no alias.
            if (item.getAliasReceptor() != null) {
                name.setText(item.getAliasReceptor());
            } else {
                name.setText(item.getIdUsuarioReceptor());
            }

            // Each known state leaves at most one title visible. PENDIENTE and PENDIENTEA show the
            // pending title and the action button, and every other state hides the button with
            // INVISIBLE, so it keeps its space in the row.
            if (item.getEstado().equalsIgnoreCase("PENDIENTE") ||
                    item.getEstado().equalsIgnoreCase("PENDIENTEA")) {
                boton_anular.setVisibility(View.VISIBLE);
                tv_title_aceptadas.setVisibility(View.GONE);
                tv_title_pendientes.setVisibility(View.VISIBLE);
                tv_title_canceladas.setVisibility(View.GONE);
                tv_title_rechazadas.setVisibility(View.GONE);
                tv_title_no_aceptadas.setVisibility(View.GONE);
                tv_title_error.setVisibility(View.GONE);
            } else {
                // ANULADA and CANCELADA both map to the cancelled title.
                if (item.getEstado().equalsIgnoreCase("ANULADA")) {
                    boton_anular.setVisibility(View.INVISIBLE);
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.VISIBLE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (item.getEstado().equalsIgnoreCase("CANCELADA")) {
                    boton_anular.setVisibility(View.INVISIBLE);
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.VISIBLE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (item.getEstado().equalsIgnoreCase("ACEPTADA")) {
                    boton_anular.setVisibility(View.INVISIBLE);
                    tv_title_aceptadas.setVisibility(View.VISIBLE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (item.getEstado().equalsIgnoreCase("RECHAZADA")) {
                    boton_anular.setVisibility(View.INVISIBLE);
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.VISIBLE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (item.getEstado().equalsIgnoreCase("CADUCADA")) {
                    boton_anular.setVisibility(View.INVISIBLE);
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.VISIBLE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (item.getEstado().equalsIgnoreCase("DEVUELTA")) {
                    boton_anular.setVisibility(View.INVISIBLE);
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.VISIBLE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (item.getEstado().equalsIgnoreCase("DENEGADA")) {
                    boton_anular.setVisibility(View.INVISIBLE);
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.VISIBLE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (item.getEstado().equalsIgnoreCase("ERROR")) {
                    boton_anular.setVisibility(View.INVISIBLE);
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.VISIBLE);
                } else if (item.getEstado().equalsIgnoreCase("PROCESO")) {
                    boton_anular.setVisibility(View.INVISIBLE);
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.VISIBLE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.GONE);
                } else {
                    // An unrecognised state hides every title and the button.
                    boton_anular.setVisibility(View.INVISIBLE);
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.GONE);
                }
            }

            // Same click behaviour as the other path: the parent operation plus the item at this
            // position.
            boton_anular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOperacionClick(operacion, getItem(position));
                }
            });
        }

        // The row view is returned even though the adapter's bound fields now point into it; the
        // next getView call rebinds them to another row.
        return convertView;
    }

    /**
     * Builds the avatar from the alias: the text before the first " - " is the name, and its first
     * two characters become the initials. For alias "Nombre - 1" the name is "Nombre" and the
     * initials are "No".
     */
    private void updateContactLetter(final int position) {
        OperationDetail item = getItem(position);
        String nombreContacto = "";
        String letraContacto = "";
        // A null alias, or one starting with " - " so that the first piece is empty, leaves the
        // name empty.
        if (item.getAliasReceptor() == null ||
                item.getAliasReceptor().split(" - ")[0] == null ||
                item.getAliasReceptor().split(" - ")[0].isEmpty()) {
            nombreContacto = "";
        } else {
            nombreContacto = item.getAliasReceptor().split(" - ")[0];
        }

        // Any non-null alias, even one giving an empty name, shows the registered-contact avatar;
        // then the initials are simply empty.
        if (item.getAliasReceptor() != null) {
            iv_contacto.setImageDrawable(ContextCompat.getDrawable(
                    getContext(), R.drawable.background_imagen_contacto));
            iv_icono_bizum.setVisibility(View.VISIBLE);
            rl_letra_contacto.setVisibility(View.VISIBLE);
            tv_letra_contacto.setVisibility(View.VISIBLE);
            if (nombreContacto == null || nombreContacto.isEmpty()) {
                letraContacto = "";
            } else if (nombreContacto.length() <= 1) {
                letraContacto = nombreContacto.substring(0, 1);
            } else {
                letraContacto = nombreContacto.substring(0,2);
            }
            tv_letra_contacto.setText(letraContacto);
        } else {
            iv_contacto.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.background_imagen_contacto_no_registrado_icono));
            iv_icono_bizum.setVisibility(View.GONE);
            rl_letra_contacto.setVisibility(View.GONE);
            tv_letra_contacto.setVisibility(View.GONE);
        }
    }
}
