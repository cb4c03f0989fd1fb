/*
 * Shows each OperacionFrecuente of the list as a row with a names text, a concept, an amount and
 * an icon, and turns taps into either an item action or a selection toggle reported to the
 * listener. onBindViewHolder picks the texts by whether the operation is a send, a send to an NGO
 * or a request. It divides the amount by 100 before formatting, so 1250 is formatted from 12.5.
 * All rows share the counter selectedCount: while it is zero a tap calls onItemClick, otherwise
 * taps and long presses toggle the row. clearSelection zeroes the counter and rebinds the rows.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.frecuentes.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionFrecuente;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.rsi.ruralviawallet2.R;

import java.util.List;

import app.hce.MoneyFormat;
import androidx.core.content.ContextCompat;

/**
 * An adapter for a RecyclerView that displays a list of "operaciones frecuentes" (frequent
 * operations).
 */
public final class FrecuentesAdapter extends RecyclerView.Adapter<FrecuentesAdapter.OperacionFrecuenteViewHolder>{

    private List<OperacionFrecuente> operaciones;
    final OperacionFrecuenteListener listener;
    /**
     * Number of rows toggled on, changed only by the two click handlers and clearSelection. The
     * handlers read each model's isSelected to choose their branch but never set it, so this count
     * is tracked apart from those flags.
     */
    int selectedCount = 0;

    public FrecuentesAdapter(List<OperacionFrecuente> operaciones,
                             OperacionFrecuenteListener listener) {
        this.operaciones = operaciones;
        this.listener = listener;
    }

    @Override
    public OperacionFrecuenteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout view you have created for the list rows here
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operacion_frecuente, parent, false);
        return new OperacionFrecuenteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OperacionFrecuenteViewHolder holder, final int position) {
        // position and operacion are captured by the handlers below, so a click reports the
        // position this row had when it was bound.
        final OperacionFrecuente operacion = operaciones.get(position);
        final OperacionFrecuenteListener listener = this.listener;

        if (operacion.isEsUnEnvio()) {
            if (!operacion.getEsOng()) { // Is sending Bizum, set name and check if there is a description
                // With fewer than two receivers, the first selected phone's name fills the simple
                // string; otherwise the receiver count does, e.g. 3 receivers give the multiple
                // string with "3".
                holder.tv_personas.setText(operacion.getIdsUsuarioReceptor().size() < 2
                        ? App
                        .getInstance()
                        .getLocalizedContext()
                        .getString(
                                R.string.contactos_item_operacion_frecuente_envio_simple,
                                ((TelefonoSeleccionado) operacion.getTelefonosSeleccionados().get(0)).getNombre()
                        )
                        : App
                        .getInstance()
                        .getLocalizedContext()
                        .getString(
                                R.string.contactos_item_operacion_frecuente_envio_multiple,
                                String.valueOf(operacion.getIdsUsuarioReceptor().size())
                        )
                );

                // An empty concepto falls back to the default send text instead of leaving the row
                // blank.
                holder.tv_concepto.setText(operacion.getConcepto().isEmpty()
                        ? App
                        .getInstance()
                        .getLocalizedContext()
                        .getString(R.string.contactos_item_operacion_frecuente_concepto_envio_default)
                        : operacion.getConcepto());
            } else { // Is a payment to a NGO, set the name
                // Only the first selected phone's name is shown for an NGO payment, and the concept
                // is cleared in this branch.
                holder.tv_concepto.setText("");
                holder.tv_personas.setText(App
                        .getInstance()
                        .getLocalizedContext()
                        .getString(
                                R.string.contactos_item_operacion_frecuente_envio_ong,
                                ((TelefonoSeleccionado) operacion.getTelefonosSeleccionados().get(0)).getNombre()
                        ));
            }
        } else { // Is request Bizum, set name and check if there is a description
            // Same receiver-count rule as for sends, but with the request strings; 0 or 1
            // receivers uses the first phone's name.
            holder.tv_personas.setText(operacion.getIdsUsuarioReceptor().size() < 2
                    ? App
                    .getInstance()
                    .getLocalizedContext()
                    .getString(
                            R.string.contactos_item_operacion_frecuente_solicitud_simple,
                            ((TelefonoSeleccionado) operacion.getTelefonosSeleccionados().get(0)).getNombre()
                    )
                    : App
                    .getInstance()
                    .getLocalizedContext()
                    .getString(
                            R.string.contactos_item_operacion_frecuente_solicitud_multiple,
                            String.valueOf(operacion.getIdsUsuarioReceptor().size())
                    )
            );
            holder.tv_concepto.setText(operacion.getConcepto().isEmpty()
                    ? App
                    .getInstance()
                    .getLocalizedContext()
                    .getString(R.string.contactos_item_operacion_frecuente_concepto_solicitud_default)
                    : operacion.getConcepto());
        }

        // Set the amount regardless the type of transaction
        holder.tv_importe.setText(App
                .getInstance()
                .getLocalizedContext()
                .getString(
                        R.string.contactos_item_operacion_frecuente_importe,
                        MoneyFormat.formatTwoDecimals(Float.valueOf(operacion.getImporte()) / 100)
                ));

        // Selected state and icon are reset from the model on every bind because a recycled holder
        // keeps whatever the previous row left. A selected row gets the single selected icon;
        // others get the send or request icon.
        if (!operacion.isSelected()) {
            holder.itemView.setSelected(false);
            holder.img_operacion_frecuente.setImageDrawable(ContextCompat.getDrawable(App.getInstance(),
                    operacion.isEsUnEnvio()
                            ? R.drawable.icon_operacion_frecuente_envio
                            : R.drawable.icon_operacion_frecuente_solicitud));
        } else {
            holder.itemView.setSelected(true);
            holder.img_operacion_frecuente.setImageDrawable(ContextCompat.getDrawable(App.getInstance(), R.drawable.icono_operacion_frecuente_seleccionada));
        }

        // A long press toggles the row even when nothing is selected yet, which is how selection
        // starts. With a null listener nothing changes, but the press is still consumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    // The branch follows the model's isSelected, while only the view, the icon and
                    // selectedCount change here.
                    if (operacion.isSelected()) {
                        selectedCount--;
                        v.setSelected(false);
                        holder.img_operacion_frecuente.setImageDrawable(ContextCompat.getDrawable(App.getInstance(),
                                operacion.isEsUnEnvio()
                                        ? R.drawable.icon_operacion_frecuente_envio
                                        : R.drawable.icon_operacion_frecuente_solicitud));
                        // onSelectionChanged receives the row's bind-time position rather than a
                        // size, whatever the parameter name says.
                        listener.onSelectionChanged(position);
                    } else {
                        selectedCount++;
                        v.setSelected(true);
                        holder.img_operacion_frecuente.setImageDrawable(ContextCompat.getDrawable(App.getInstance(), R.drawable.icono_operacion_frecuente_seleccionada));
                        listener.onSelectionChanged(position);
                    }
                }
                // Returning true consumes the long press, so Android does not also deliver a click
                // for it.
                return true;
            }
        });

        // A tap opens the operation only while no row is selected; once selectedCount is above
        // zero, a tap toggles the row exactly as a long press does.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // if no items have been selected then perform the normal click action
                if (selectedCount == 0) {
                    listener.onItemClick(operacion);
                } else if (listener != null) {
                    if (operacion.isSelected()) {
                        selectedCount--;
                        v.setSelected(false);
                        holder.img_operacion_frecuente.setImageDrawable(ContextCompat.getDrawable(App.getInstance(),
                                operacion.isEsUnEnvio()
                                        ? R.drawable.icon_operacion_frecuente_envio
                                        : R.drawable.icon_operacion_frecuente_solicitud));
                        listener.onSelectionChanged(position);
                    } else {
                        selectedCount++;
                        v.setSelected(true);
                        holder.img_operacion_frecuente.setImageDrawable(ContextCompat.getDrawable(App.getInstance(), R.drawable.icono_operacion_frecuente_seleccionada));
                        listener.onSelectionChanged(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return operaciones.size();
    }

    /**
     * Inner (non-static) holder, so each instance keeps a reference to its adapter.
     */
    public class OperacionFrecuenteViewHolder extends RecyclerView.ViewHolder{

        // Holds the views of a single row of the list
        @BindView(R.id.img_operacion_frecuente)
        ImageView img_operacion_frecuente;
        @BindView(R.id.tv_concepto)
        TextView tv_concepto;
        @BindView(R.id.tv_personas)
        TextView tv_personas;
        @BindView(R.id.tv_importe)
        TextView tv_importe;

        OperacionFrecuenteViewHolder(View view) {
            super(view);
            // Fills the four fields through
            // FrecuentesAdapter$OperacionFrecuenteViewHolder_ViewBinding, which throws if an id is
            // missing from item_operacion_frecuente.
            ButterKnife.bind(this,view);
        }

    }

    /**
     * onItemClick is called for a tap while nothing is selected; onSelectionChanged is called
     * after each toggle with the row position.
     */
    public interface OperacionFrecuenteListener {
        void onItemClick(OperacionFrecuente operacionFrecuente);
        void onSelectionChanged(int size);
    }

    /**
     * Rebinding restores every row's icon and selected state from its model's isSelected flag; the
     * flags themselves are left unchanged.
     */
    public void clearSelection() {
        selectedCount = 0;
        notifyDataSetChanged();
    }
}
