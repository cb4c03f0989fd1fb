/*
 * Fills one list row for each recipient of a multi-recipient Bizum operation. getView reuses or
 * inflates the row and binds the adapter's view fields to it with ButterKnife.
 * AppSettings.newDetailLayout then chooses between two layouts. The older layout shows the
 * recipient id and alias plus an optional status or contact icon. The newer one draws a contact
 * avatar with up to two initials and at most one status caption. Every caption carries the amount
 * of the whole operation given to the constructor, not a per-recipient figure.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.lorlavan.walletmb.utilidades.vistas.ImagenCircular;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.AppSettings;
import app.hce.MoneyFormat;
import app.hce.OperationDetail;
import androidx.core.content.ContextCompat;

/**
 * The bound fields are shared by all rows: they point at the views of whichever row getView bound
 * last, so they are only meaningful inside that call.
 */
public class DetalleFinalizadaMultipleAdapter extends ArrayAdapter<OperationDetail> {

    // VARIABLES BUTTERKNIFE
    // *****************************************************************************************************************

    @BindView(R.id.tv_title_aceptadas)
    TextView tv_title_aceptadas;
    @BindView(R.id.tv_title_pendientes)
    TextView tv_title_pendientes;
    @BindView(R.id.tv_title_canceladas)
    TextView tv_title_canceladas;
    @BindView(R.id.tv_title_rechazadas)
    TextView tv_title_rechazadas;
    @BindView(R.id.tv_title_no_aceptadas)
    TextView tv_title_no_aceptadas;
    @BindView(R.id.tv_title_error)
    TextView tv_title_error;
    @BindView(R.id.iv_contacto)
    ImagenCircular iv_contacto;
    @BindView(R.id.iv_name_contacto)
    ImageView iv_name_contacto;
    @BindView(R.id.iv_icono_bizum)
    ImageView iv_icono_bizum;
    @BindView(R.id.rl_letra_contacto)
    RelativeLayout rl_letra_contacto;
    @BindView(R.id.tv_letra_contacto)
    TextView tv_letra_contacto;

    // VARIABLES
    // *****************************************************************************************************************

    private OperacionUnificadaBizum operacion;
    /**
     * Used for string lookups; it is the same context that is passed to super, which getContext()
     * also returns.
     */
    private Context context;

    // CONSTRUCTOR
    // *****************************************************************************************************************

    public DetalleFinalizadaMultipleAdapter(@NonNull Context context, ArrayList<OperationDetail> users, OperacionUnificadaBizum operacion) {

        // Resource id 0 is passed because getView inflates its own row layout and never relies on
        // ArrayAdapter's default text row.
        super(context, 0, users);
        this.context = context;
        this.operacion = operacion;

    }

    // METODOS

    // *****************************************************************************************************************
    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Get the data item for this position
        OperationDetail user = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflated with attachToRoot false because the ListView attaches the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_detalle_movimiento_finalizada_multiple, parent, false);
        }
        // The fields are bound to the row being filled, also when it is a recycled one.
        ButterKnife.bind(this, convertView);

        // Computed from the shared operation, so every row shows the same figure whatever the
        // recipient.
        String importe = MoneyFormat.formatAmountString(operacion.getImporte());

        // Older layout: only the name text and iv_name_contacto are set, and the captions and
        // avatar views keep whatever they hold.
        if (!AppSettings.newDetailLayout) {
            TextView tvName = convertView.findViewById(R.id.tv_name);
            // Lookup view for data population
            if (user.getAliasReceptor() != null) {
                tvName.setText(user.getIdUsuarioReceptor() + " - " + user.getAliasReceptor());
            } else {
                tvName.setText(user.getIdUsuarioReceptor());
            }
            // With status icons on, showContactIcon still takes precedence and shows the contact
            // drawable. Only without it does the state pick the pending, ok or ko drawable, and a
            // state outside all three groups sets no drawable.
            if (AppSettings.showStatusIcon) {

                iv_name_contacto.setVisibility(View.VISIBLE);

                if (AppSettings.showContactIcon)
                    iv_name_contacto.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_contacto_detalle_operacion_bizum));
                else {
                    // Comparisons ignore case, so "aceptada" and "ACEPTADA" select the same
                    // drawable.
                    if (user.getEstado().equalsIgnoreCase("PENDIENTE") ||
                            user.getEstado().equalsIgnoreCase("PENDIENTEV") ||
                            user.getEstado().equalsIgnoreCase("PENDIENTER") ||
                            user.getEstado().equalsIgnoreCase("PENDIENTEA") ||
                            user.getEstado().equalsIgnoreCase("PROCESO") ||
                            user.getEstado().equalsIgnoreCase("AUTENTICAD") ||
                            user.getEstado().equalsIgnoreCase("PARCIALMEN")) {
                        iv_name_contacto.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_detalle_estados_pendientes));
                    }else if (user.getEstado().equalsIgnoreCase("ACEPTADA") || user.getEstado().equalsIgnoreCase("VALIDADA") || user.getEstado().equalsIgnoreCase("DEVUELTA")) {
                        iv_name_contacto.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_detalle_estados_ok));
                    } else if (user.getEstado().equalsIgnoreCase("RECHAZADA") || user.getEstado().equalsIgnoreCase("ANULADA") || user.getEstado().equalsIgnoreCase("ERROR")
                            || user.getEstado().equalsIgnoreCase("DENEGADA") || user.getEstado().equalsIgnoreCase("CADUCADA") || user.getEstado().equalsIgnoreCase("CANCELADA"))
                        iv_name_contacto.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_detalle_estados_ko));
                }

            } else {
                // Without status icons the image shows only when the contact icon is enabled, and
                // is otherwise removed from the layout with GONE.
                if (AppSettings.showContactIcon) {
                    iv_name_contacto.setVisibility(View.VISIBLE);
                    iv_name_contacto.setImageDrawable(App.getApplicationInstance().currentActivity.getResources().getDrawable(R.drawable.icono_contacto_detalle_operacion_bizum));
                } else iv_name_contacto.setVisibility(View.GONE);
            }
        } else {

            TextView tvName = convertView.findViewById(R.id.tv_name);
            // Same item as user, read under a second name in this branch.
            OperationDetail operation = getItem(position);
            // The initials come from the alias part before the first " - ". Alias "Ana - X" gives
            // "Ana", which is shown below as "An"; a one-character part is shown whole, and an
            // empty or null alias leaves letter empty.
            String letter="";
            if(operation.getAliasReceptor() != null &&
                    operation.getAliasReceptor().split(" - ")[0] != null &&
                    !operation.getAliasReceptor().split(" - ")[0].isEmpty()){
                letter = operation.getAliasReceptor().split(" - ")[0];
            }

            // With an alias, the background_imagen_contacto avatar, the Bizum badge and the
            // initials are shown. Without one, the no_registrado drawable is used and the badge
            // and initials are hidden.
            if (operation.getAliasReceptor() != null) {
                iv_contacto.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto));
                iv_icono_bizum.setVisibility(View.VISIBLE);
                rl_letra_contacto.setVisibility(View.VISIBLE);
                tv_letra_contacto.setVisibility(View.VISIBLE);
                // The length check protects substring(0,2), which would throw on a one-character
                // string.
                if(letter != null && !letter.isEmpty() && letter.length()>1){
                    tv_letra_contacto.setText(letter.substring(0,2));
                } else {
                    tv_letra_contacto.setText(letter);
                }

            } else {
                iv_contacto.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.background_imagen_contacto_no_registrado_icono));
                iv_icono_bizum.setVisibility(View.GONE);
                rl_letra_contacto.setVisibility(View.GONE);
                tv_letra_contacto.setVisibility(View.GONE);
            }

            // Cargar datos
            tv_title_aceptadas.setText(String.format("%s %s€",context.getString(R.string.detalle_finalizada_multiple_detalle_aceptadas), importe));
            // Each caption reads as its label, a space, the formatted amount and a euro sign. For
            // PROCESO, the pending caption uses the processing label instead.
            if (user.getEstado().equalsIgnoreCase("PROCESO")) {
                tv_title_pendientes.setText(String.format("%s %s€",context.getString(R.string.detalle_finalizada_multiple_detalle_procesando), importe));
            } else
                tv_title_pendientes.setText(String.format("%s %s€",context.getString(R.string.detalle_finalizada_multiple_detalle_pendientes), importe));
            tv_title_canceladas.setText(String.format("%s %s€",context.getString(R.string.detalle_finalizada_multiple_detalle_canceladas), importe));
            tv_title_rechazadas.setText(String.format("%s %s€",context.getString(R.string.detalle_finalizada_multiple_detalle_rechazadas), importe));
            // One caption view serves several not-accepted states, so its text is chosen here:
            // DEVUELTA gets the returned label, while CADUCADA and DENEGADA get the not-accepted
            // label.
            if (user.getEstado().equalsIgnoreCase("DEVUELTA"))
                tv_title_no_aceptadas.setText(String.format("%s %s€",context.getString(R.string.detalle_finalizada_multiple_detalle_devueltas), importe));
            else
                tv_title_no_aceptadas.setText(String.format("%s %s€",context.getString(R.string.detalle_finalizada_multiple_detalle_no_aceptadas), importe));
            // Text is set only for ERROR; every other state hides this view below, so text left
            // from a recycled row never shows.
            if (user.getEstado().equalsIgnoreCase("ERROR"))
                tv_title_error.setText(String.format("%s %s€",context.getString(R.string.detalle_finalizada_multiple_detalle_error), importe));
            // Unlike the older layout, only the alias is shown when present, without the id.
            if (user.getAliasReceptor() != null) {
                tvName.setText(user.getAliasReceptor());
            } else {
                tvName.setText(user.getIdUsuarioReceptor());
            }

            // Each recognised state shows exactly one caption: PENDIENTE, PENDIENTEA and PROCESO
            // show pendientes; ANULADA and CANCELADA show canceladas; ACEPTADA shows aceptadas;
            // RECHAZADA shows rechazadas; CADUCADA, DEVUELTA and DENEGADA show no_aceptadas; ERROR
            // shows error.
            if (user.getEstado().equalsIgnoreCase("PENDIENTE") || user.getEstado().equalsIgnoreCase("PENDIENTEA") || user.getEstado().equalsIgnoreCase("PROCESO")) {
                tv_title_aceptadas.setVisibility(View.GONE);
                tv_title_pendientes.setVisibility(View.VISIBLE);
                tv_title_canceladas.setVisibility(View.GONE);
                tv_title_rechazadas.setVisibility(View.GONE);
                tv_title_no_aceptadas.setVisibility(View.GONE);
                tv_title_error.setVisibility(View.GONE);
            } else {
                if (user.getEstado().equalsIgnoreCase("ANULADA")) {
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.VISIBLE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (user.getEstado().equalsIgnoreCase("CANCELADA")) {
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.VISIBLE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (user.getEstado().equalsIgnoreCase("ACEPTADA")) {
                    tv_title_aceptadas.setVisibility(View.VISIBLE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (user.getEstado().equalsIgnoreCase("RECHAZADA")) {
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.VISIBLE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (user.getEstado().equalsIgnoreCase("CADUCADA")) {
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.VISIBLE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (user.getEstado().equalsIgnoreCase("DEVUELTA")) {
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.VISIBLE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (user.getEstado().equalsIgnoreCase("DENEGADA")) {
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.VISIBLE);
                    tv_title_error.setVisibility(View.GONE);
                } else if (user.getEstado().equalsIgnoreCase("ERROR")) {
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.VISIBLE);
                } else {
                    tv_title_aceptadas.setVisibility(View.GONE);
                    tv_title_pendientes.setVisibility(View.GONE);
                    tv_title_canceladas.setVisibility(View.GONE);
                    tv_title_rechazadas.setVisibility(View.GONE);
                    tv_title_no_aceptadas.setVisibility(View.GONE);
                    tv_title_error.setVisibility(View.GONE);
                }
            }
        }
        // Return the completed view to render on screen
        return convertView;
    }
}
