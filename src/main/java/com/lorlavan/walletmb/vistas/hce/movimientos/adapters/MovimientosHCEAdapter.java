/*
 * Shows card movements in a RecyclerView. The adapter keeps its own list and inflates
 * item_movimiento_hce rows into MovimientoHceViewHolder. On each bind it fills amount, concept,
 * status, date, special-purchase icon and merchant name, choosing formats from static AppSettings
 * flags and the language in AppPreferences. A click on a row passes its movement to the listener
 * given at construction. clear and addMovimientos change the list and then redraw every row.
 */
package com.lorlavan.walletmb.vistas.hce.movimientos.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.hce.movimientos.fragment.MovimientosHCEFragment;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.MovimientoTarjetaHce;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.DateFormats;
import androidx.core.content.ContextCompat;

public final class MovimientosHCEAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Own list: the constructor copies the caller's entries into it, so later changes to the
     * caller's list do not show here.
     */
    List<MovimientoTarjetaHce> movimientos = new ArrayList<>();
    Activity activity;
    MovimientosHCEFragment.OnMovementClickListener listener;

    /**
     * Fields are filled by ButterKnife.bind through
     * MovimientosHCEAdapter$MovimientoHceViewHolder_ViewBinding.
     */
    public static class MovimientoHceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_movimiento_pendiente_simple)
        ImageView img_movimiento_pendiente_simple;
        @BindView(R.id.tv_movimiento_pendiente_simple_prename)
        TextView tv_movimiento_pendiente_simple_prename;
        @BindView(R.id.tv_movimiento_pendiente_simple_nombre)
        TextView tv_movimiento_pendiente_simple_nombre;
        @BindView(R.id.tv_movimiento_pendiente_simple_fecha)
        TextView tv_movimiento_pendiente_simple_fecha;
        @BindView(R.id.tv_movimiento_pendiente_simple_importe)
        TextView tv_movimiento_pendiente_simple_importe;
        @BindView(R.id.tv_movimiento_pendiente_simple_concepto)
        TextView tv_movimiento_pendiente_simple_concepto;
        @BindView(R.id.tv_movimiento_title_hce_estado)
        TextView tv_movimiento_title_hce_estado;
        @BindView(R.id.tv_movimiento_hce_estado)
        TextView tv_movimiento_hce_estado;
        @BindView(R.id.ic_compra_especial)
        ImageView ic_compra_especial;

        public MovimientoHceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public MovimientosHCEAdapter(Activity activity, List<MovimientoTarjetaHce> movimientos,
                            MovimientosHCEFragment.OnMovementClickListener listener) {
        // Null or empty input leaves the list empty rather than failing.
        if (movimientos != null && movimientos.size() > 0) {
            this.movimientos.addAll(movimientos);
        }
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed only for layout params; RecyclerView attaches the row itself, so
        // attachToRoot is false.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movimiento_hce, viewGroup, false);
        return new MovimientoHceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
        // The position is read from the holder, and the movement is kept final so the click
        // listener below reports this row's movement.
        final int position = vh.getAdapterPosition();
        final MovimientoTarjetaHce movimiento = movimientos.get(position);

        MovimientoHceViewHolder holder = (MovimientoHceViewHolder)vh;

        if (!AppSettings.useDecimalAmountFormat)
        {
            // The amount is treated as cents: 1250 becomes "12.50" and -499 becomes "-4.99", using
            // the decimal separator of the default locale. Its first character then picks the
            // colour, so "-4.99" gets the negative colour and "12.50" the default one.
            String importe = String.format("%.2f", movimiento.getImporte().floatValue() / 100f);
            switch (importe.substring(0, 1)) {
                case "-":
                    holder.tv_movimiento_pendiente_simple_importe.setTextColor(ContextCompat.getColor(activity, R.color.item_movimientos_hce_fuente_importe_negativo));
                    break;
                case "+":
                    holder.tv_movimiento_pendiente_simple_importe.setTextColor(ContextCompat.getColor(activity, R.color.item_movimientos_hce_fuente_importe_positivo));
                    break;
                default:
                    holder.tv_movimiento_pendiente_simple_importe.setTextColor(ContextCompat.getColor(activity, R.color.item_movimientos_hce_fuente_importe));
                    break;
            }
            // The formatted amount is placed into the movimientos_hce_importe string resource.
            holder.tv_movimiento_pendiente_simple_importe.setText(App.getAppContext().getString(R.string.movimientos_hce_importe, importe));

        } else {
            // In this branch the amount is not divided by 100. A "-" is prefixed only when the
            // movement is a refund (accounting or not) or an annulment, and the euro sign is appended.
            holder.tv_movimiento_pendiente_simple_importe.setText(
                    (movimiento.getTipo() == MovimientoTarjetaHce.TIPO_DEVOLUCION_NO_CONTABLE || movimiento.getTipo() == MovimientoTarjetaHce.TIPO_DEVOLUCION_CONTABLE || movimiento.getTipo() == MovimientoTarjetaHce.TIPO_ANULACION ? "-" : "") +
                            new DecimalFormat(activity.getApplicationContext().getString(R.string.formato_importe)).format(movimiento.getImporte().floatValue())
                            + "\u20ac");
        }

        holder.tv_movimiento_pendiente_simple_concepto.setText(movimiento.getConcepto());

        // Status shows only when the setting is on and estado is non-empty; otherwise label and
        // value are both hidden, which also resets a row recycled from a movement that had a
        // status.
        if (AppSettings.showMovementStatus) {
            if (movimiento.getEstado() != null && !movimiento.getEstado().isEmpty()) {
                holder.tv_movimiento_hce_estado.setText(movimiento.getEstado());
                holder.tv_movimiento_title_hce_estado.setVisibility(View.VISIBLE);
                holder.tv_movimiento_hce_estado.setVisibility(View.VISIBLE);
            } else {
                holder.tv_movimiento_title_hce_estado.setVisibility(View.GONE);
                holder.tv_movimiento_hce_estado.setVisibility(View.GONE);
            }
        } else {
            holder.tv_movimiento_title_hce_estado.setVisibility(View.GONE);
            holder.tv_movimiento_hce_estado.setVisibility(View.GONE);
        }

        // Raw fecha when formatting is off; otherwise the long form (year/month/day for language
        // eu_es when dates are localized, else formatDateDmyAlt) or the short day-and-month form.
        if (!AppSettings.formatMovementDate)
            holder.tv_movimiento_pendiente_simple_fecha.setText(movimiento.getFecha());
        else {
            if (AppSettings.longMovementDate) {
                if (AppSettings.localizedDateFormat) {
                    if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es")) {
                        // year/month/day, month padded to two digits
                        String date_aux = movimiento.getFecha();
                        // Calendar months start at zero, hence the +1: month index 2 prints as
                        // "03", while the day is not padded, so day 5 prints as "5".
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(DateFormats.parseDateTime(date_aux));
                        holder.tv_movimiento_pendiente_simple_fecha.setText(cal.get(Calendar.YEAR) + "/"
                                + (((cal.get(Calendar.MONTH)+1)<10)?"0":"")
                                + (cal.get(Calendar.MONTH)+1) + "/"
                                +cal.get(Calendar.DAY_OF_MONTH) );
                    } else {
                        holder.tv_movimiento_pendiente_simple_fecha.setText(DateFormats.formatDateDmyAlt(movimiento.getFecha()));
                    }
                } else
                    holder.tv_movimiento_pendiente_simple_fecha.setText(DateFormats.formatDateDmyAlt(movimiento.getFecha()));
            } else
                holder.tv_movimiento_pendiente_simple_fecha.setText(DateFormats.formatDayMonth(movimiento.getFecha()));

        }
        // Visibility is set both ways because a recycled row keeps the icon state of the movement
        // it showed before.
        if (AppSettings.showSpecialPurchase && movimiento.isCompraEspecial())
            holder.ic_compra_especial.setVisibility(View.VISIBLE);
        else
            holder.ic_compra_especial.setVisibility(View.GONE);

        holder.tv_movimiento_pendiente_simple_prename.setText(movimiento.getComercioNombre());
        // A new listener replaces the previous one on each bind, so a recycled row never reports
        // the movement it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMovementClick(movimiento);
            }
        });
    }

    @Override
    public int getItemCount() {
        return movimientos.size();
    }

    /**
     * Empties the list and redraws; the activity and listener stay as they are.
     */
    public void clear() {
        movimientos.clear();
        this.notifyDataSetChanged();
    }

    public void addMovimientos(List<MovimientoTarjetaHce> movimientos) {
        // Appends after the current items, so entries accumulate until clear is called;
        // notifyDataSetChanged redraws all rows, not only the new ones.
        if (this.movimientos == null) {
            this.movimientos = new ArrayList<>();
        }
        this.movimientos.addAll(movimientos);
        this.notifyDataSetChanged();
    }
}
