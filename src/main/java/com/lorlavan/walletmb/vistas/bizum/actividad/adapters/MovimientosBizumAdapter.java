/*
 * Binds a list of OperacionUnificadaBizum items to a RecyclerView using six row layouts.
 * getItemViewType picks a code from 1 to 6 from the item's tipo and the estado values of its
 * operations. onCreateViewHolder inflates the matching layout into one of six holder classes, and
 * onBindViewHolder fills texts, visibility and the click listener, then calls setColors and
 * setIcons, which branch on the holder class again. Many choices read static switches in
 * AppSettings and the language in AppPreferences, and colours, strings and drawables are resolved
 * through App.getInstance()'s current activity, which must be non-null whenever rows bind. The
 * movimientos list belongs to the adapter; limpiarMovimientos empties it and refreshes the view.
 */
package com.lorlavan.walletmb.vistas.bizum.actividad.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.lorlavan.walletmb.vistas.bizum.actividad.fragment.MovimientosBizumFragment;
import com.rsi.ruralviawallet2.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.BizumExtraContent;
import app.hce.DateFormats;
import app.hce.MoneyFormat;
import app.hce.OperationDetail;
import app.hce.PendingOperation;
import app.hce.PhoneNumbers;
import androidx.core.content.ContextCompat;

/**
 * Adapter over a mix of pending, finished, C2eR and C2G/G2C operations. Per-row logic is split
 * across three steps that must agree on how the state is read: content in onBindViewHolder,
 * colours in setColors, images in setIcons. A state added to one of the estado switches usually
 * has to be added to the matching switch in the other methods too. The static helpers take the
 * holder and item as arguments and keep no state of their own, so they can be called in any order
 * that ends with colours and icons.
 */
public final class MovimientosBizumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the bound item when a row is tapped. It is set once in the constructor and
     * dereferenced on every click, so it must be non-null for taps to work; the adapter itself
     * never replaces it.
     */
    MovimientosBizumFragment.OnMovimientoClickListener listener;
    /**
     * Backing list read by position in getItemViewType, onBindViewHolder and getItemCount. It is
     * public, so a caller that adds or removes items directly must also call one of RecyclerView's
     * notify methods, as limpiarMovimientos does; otherwise the item count and the positions
     * RecyclerView asks for can disagree with the list.
     */
    public List<OperacionUnificadaBizum> movimientos = new ArrayList<>();

    /**
     * Holder for view type 3, a finished operation with a single counterpart. Besides the name,
     * concept, state, date and amount texts it has iv_icono_devolver, shown only when the first
     * operation lists a DEVOLVER action, img_icono_fototexto for extra content, and view_vertical,
     * whose background setColors paints by state and direction.
     */
    public static class FinalizadoSimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icono_fototexto)
        ImageView img_icono_fototexto;
        @BindView(R.id.img_movimiento_finalizado_simple)
        ImageView img_movimiento_finalizado_simple;
        /**
         * Hidden at the start of each bind and shown only by the action checks in
         * onBindViewHolder, so it never carries over between recycled rows.
         */
        @BindView(R.id.iv_icono_devolver)
        ImageView iv_icono_devolver;
        @BindView(R.id.tv_movimiento_finalizado_simple_concepto)
        TextView tv_movimiento_finalizado_simple_concepto;
        @BindView(R.id.tv_movimiento_finalizado_simple_estado)
        TextView tv_movimiento_finalizado_simple_estado;
        @BindView(R.id.tv_movimiento_finalizado_simple_fecha)
        TextView tv_movimiento_finalizado_simple_fecha;
        @BindView(R.id.tv_movimiento_finalizado_simple_importe)
        TextView tv_movimiento_finalizado_simple_importe;
        @BindView(R.id.tv_movimiento_finalizado_simple_nombre)
        TextView tv_movimiento_finalizado_simple_nombre;
        @BindView(R.id.tv_movimiento_finalizado_simple_prename)
        TextView tv_movimiento_finalizado_simple_prename;
        /**
         * Coloured bar of the row; its background is set in setColors, not in onBindViewHolder.
         */
        @BindView(R.id.view_vertical)
        View view_vertical;

        public FinalizadoSimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 4, a finished operation with more than one counterpart and no pending
     * one left. The progress bar and progreso text show the accepted share of the total, which
     * onBindViewHolder computes from the unit amount times the three counts.
     */
    public static class FinalizadoMultipleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icono_fototexto)
        ImageView img_icono_fototexto;
        @BindView(R.id.img_movimiento_finalizado_multiple)
        ImageView img_movimiento_finalizado_multiple;
        /**
         * Its progress value is a whole percentage from 0 upward, computed as accepted sum times
         * 100 over the total and truncated by an int cast.
         */
        @BindView(R.id.progressBar_movimiento_finalizado_multiple)
        ProgressBar progressBar_movimiento_finalizado_multiple;
        @BindView(R.id.tv_movimiento_finalizado_multiple_concepto)
        TextView tv_movimiento_finalizado_multiple_concepto;
        @BindView(R.id.tv_movimiento_finalizado_multiple_estado)
        TextView tv_movimiento_finalizado_multiple_estado;
        @BindView(R.id.tv_movimiento_finalizado_multiple_fecha)
        TextView tv_movimiento_finalizado_multiple_fecha;
        @BindView(R.id.tv_movimiento_finalizado_multiple_importe)
        TextView tv_movimiento_finalizado_multiple_importe;
        @BindView(R.id.tv_movimiento_finalizado_multiple_prename)
        TextView tv_movimiento_finalizado_multiple_prename;
        @BindView(R.id.tv_movimiento_finalizado_multiple_progreso)
        TextView tv_movimiento_finalizado_multiple_progreso;
        @BindView(R.id.view_vertical)
        View view_vertical;

        /**
         * Same binding rule as the other holders: item_movimiento_finalizado_multiple must contain
         * every id above, including the progress bar and the progreso text, or creating the holder
         * fails.
         */
        public FinalizadoMultipleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 2, a multi-counterpart operation where at least one operation is still
     * PENDIENTE, PENDIENTEA or PROCESO. It has no estado text; the progress bar and progreso text
     * carry the state instead, and the prename text holds the counterpart count.
     */
    public static class PendienteMultipleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icono_fototexto)
        ImageView img_icono_fototexto;
        @BindView(R.id.img_movimiento_pendiente_multiple)
        ImageView img_movimiento_pendiente_multiple;
        @BindView(R.id.progressBar_movimiento_pendiente_multiple)
        ProgressBar progressBar_movimiento_pendiente_multiple;
        @BindView(R.id.tv_movimiento_pendiente_multiple_concepto)
        TextView tv_movimiento_pendiente_multiple_concepto;
        @BindView(R.id.tv_movimiento_pendiente_multiple_fecha)
        TextView tv_movimiento_pendiente_multiple_fecha;
        @BindView(R.id.tv_movimiento_pendiente_multiple_importe)
        TextView tv_movimiento_pendiente_multiple_importe;
        @BindView(R.id.tv_movimiento_pendiente_multiple_prename)
        TextView tv_movimiento_pendiente_multiple_prename;
        @BindView(R.id.tv_movimiento_pendiente_multiple_progreso)
        TextView tv_movimiento_pendiente_multiple_progreso;
        @BindView(R.id.view_vertical)
        View view_vertical;

        public PendienteMultipleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 1 and also the fallback layout for any code onCreateViewHolder does not
     * know. It has no estado text and no devolver icon; direction shows only through the prename
     * and nombre texts, the amount sign and the icon chosen in setIcons.
     */
    public static class PendienteSimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icono_fototexto)
        ImageView img_icono_fototexto;
        @BindView(R.id.img_movimiento_pendiente_simple)
        ImageView img_movimiento_pendiente_simple;

        @BindView(R.id.tv_movimiento_pendiente_simple_concepto)
        TextView tv_movimiento_pendiente_simple_concepto;
        @BindView(R.id.tv_movimiento_pendiente_simple_fecha)
        TextView tv_movimiento_pendiente_simple_fecha;
        @BindView(R.id.tv_movimiento_pendiente_simple_importe)
        TextView tv_movimiento_pendiente_simple_importe;
        @BindView(R.id.tv_movimiento_pendiente_simple_nombre)
        TextView tv_movimiento_pendiente_simple_nombre;
        @BindView(R.id.tv_movimiento_pendiente_simple_prename)
        TextView tv_movimiento_pendiente_simple_prename;
        @BindView(R.id.view_vertical)
        View view_vertical;

        public PendienteSimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 5, used only for items whose tipo is "C2eR". Its image, amount prefix,
     * estado text and colours all come from a switch on the upper-cased estado of the first
     * operation, in onBindViewHolder for content and in setColors for colours.
     */
    public static class FinalizadoC2erViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_movimiento_c2er) ImageView img_movimiento_c2er;
        @BindView(R.id.tv_movimiento_c2er_concepto) TextView tv_movimiento_c2er_concepto;
        @BindView(R.id.tv_movimiento_c2er_estado) TextView tv_movimiento_c2er_estado;
        @BindView(R.id.tv_movimiento_c2er_fecha) TextView tv_movimiento_c2er_fecha;
        @BindView(R.id.tv_movimiento_c2er_importe) TextView tv_movimiento_c2er_importe;
        @BindView(R.id.tv_movimiento_c2er_nombre) TextView tv_movimiento_c2er_nombre;
        @BindView(R.id.tv_movimiento_c2er_prename) TextView tv_movimiento_c2er_prename;
        @BindView(R.id.view_vertical) View view_vertical;

        /**
         * Binds against item_movimiento_c2er; every id above, including the shared view_vertical
         * id, must be present in that layout.
         */
        public FinalizadoC2erViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 6, used for tipo "C2G" and "G2C". The amount sign, the pago or cobro
     * label and the estado text depend on which of the two tipos the item has, and its colours use
     * a separate state table in setColors.
     */
    public static class FinalizadoSelaeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_movimiento_selae)
        ImageView img_movimiento_selae;

        @BindView(R.id.tv_movimiento_selae_concepto)
        TextView tv_movimiento_selae_concepto;
        @BindView(R.id.tv_movimiento_selae_estado)
        TextView tv_movimiento_selae_estado;
        @BindView(R.id.tv_movimiento_selae_fecha)
        TextView tv_movimiento_selae_fecha;
        @BindView(R.id.tv_movimiento_selae_importe)
        TextView tv_movimiento_selae_importe;
        @BindView(R.id.tv_movimiento_selae_nombre)
        TextView tv_movimiento_selae_nombre;
        @BindView(R.id.tv_movimiento_selae_prename)
        TextView tv_movimiento_selae_prename;
        @BindView(R.id.view_vertical)
        View view_vertical;

        /**
         * Binds against item_movimiento_selae; each listed id must exist there or the holder
         * cannot be created.
         */
        public FinalizadoSelaeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Sets text and bar colours for a bound row, branching by holder class and then by tipo,
     * getEmisor() and state. Every colour resolves through App.getInstance().currentActivity, so
     * that activity must be non-null while rows bind. A branch writes only the views it names, so
     * a recycled holder keeps any colour a branch leaves untouched; the finished single branches
     * therefore set all six texts wherever they can. onBindViewHolder calls it after all texts are
     * set and before setIcons.
     */
    private static void setColors(RecyclerView.ViewHolder viewHolder, OperacionUnificadaBizum operacionUnificadaBizum) {
        if (viewHolder instanceof PendienteSimpleViewHolder) {
            PendienteSimpleViewHolder pendienteSimpleViewHolder = (PendienteSimpleViewHolder) viewHolder;
            // Pending single rows only recolour the amount: one colour for each combination of
            // C2CPull or not and getEmisor() true or false, four colours in all, and each path
            // returns at once.
            if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                if (operacionUnificadaBizum.getEmisor()) {
                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_pendiente_solicitud_simple_solicitado_a));
                    return;
                } else {
                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_pendiente_solicitud_simple_solicitado_por));
                    return;
                }
            } else if (operacionUnificadaBizum.getEmisor()) {
                pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_pendiente_envio_simple_enviado_a));
                return;
            } else {
                pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_pendiente_envio_simple_enviado_por));
                return;
            }
        }
        // Pending multiple rows colour only the amount, chosen by whether tipo is C2CPull;
        // getEmisor() is not consulted for this holder.
        if (viewHolder instanceof PendienteMultipleViewHolder) {
            PendienteMultipleViewHolder pendienteMultipleViewHolder = (PendienteMultipleViewHolder) viewHolder;
            MoneyFormat.formatAmountString(operacionUnificadaBizum.getImporte()).replace(".", ",");
            if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_pendiente_solicitud_multiple));
                return;
            } else {
                pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_pendiente_envio_multiple));
                return;
            }
        }
        // Shared code for the C2er and Selae switches below. Each of those switches assigns it in
        // every case, default included, before it is read, so this initial 0 never reaches their
        // second switch.
        int i = 0;
        // Finished single rows split three ways on the localized state text of the first
        // operation: aceptada, devuelta, and everything else such as rechazada, cancelada,
        // anulada, caducada, denegada or an unknown state. The tests compare getEstadoTexto's
        // result with the same string resources, so they rely on those resources having distinct
        // texts. getListaOperaciones() must hold at least one element here.
        if (viewHolder instanceof FinalizadoSimpleViewHolder) {
            FinalizadoSimpleViewHolder finalizadoSimpleViewHolder = (FinalizadoSimpleViewHolder) viewHolder;
            // Accepted branch: colour sets are named after C2CPull versus other tipos and
            // getEmisor(), and every path ends in a return, so the devuelta and other-state blocks
            // below never run for an accepted row.
            if (getEstadoTexto(operacionUnificadaBizum.getListaOperaciones().get(0).getEstado(), App.getInstance().currentActivity).equals(App.getInstance().currentActivity.getResources().getString(R.string.operacion_finalizada_estado_aceptada))) {
                if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                    // C2CPull with getEmisor() true paints all six texts and the bar from the
                    // solicitado_a set and returns before the solicitado_por lines that follow.
                    if (operacionUnificadaBizum.getEmisor()) {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_prename));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_name));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_concepto));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_estado));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_fecha));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_importe));
                        finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a));
                        return;
                    }
                    // Reached for C2CPull only when getEmisor() is false, because the true case
                    // returned above; the solicitado_por set covers texts and bar.
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_prename));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_name));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_concepto));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_estado));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_fecha));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_importe));
                    finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por));
                    return;
                } else if (operacionUnificadaBizum.getEmisor()) {
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_prename));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_name));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_concepto));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_estado));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_fecha));
                    if (getEstadoTexto(operacionUnificadaBizum.getListaOperaciones().get(0).getEstado(), App.getInstance().currentActivity).equals(App.getInstance().currentActivity.getResources().getString(R.string.operacion_finalizada_estado_devuelta))) {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_devuelto_por_importe));
                        finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_devuelto_por));
                        return;
                    }
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_importe));
                    finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a));
                    return;
                } else {
                    // Non-C2CPull with getEmisor() false uses the enviado_por set for all six
                    // texts and the bar.
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_prename));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_name));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_concepto));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_estado));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_fecha));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_importe));
                    finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por));
                    return;
                }
            }
            // Devuelta branch. Unlike the accepted branch its cases do not return; the shared tail
            // test further down runs for every path and sets the final text colours. Within each
            // case AppSettings.flagFinally chooses between painting the six texts
            // movimiento_erroneo and the per-direction set whose amount colour ends in
            // _importe_base.
            if (getEstadoTexto(operacionUnificadaBizum.getListaOperaciones().get(0).getEstado(), App.getInstance().currentActivity).equals(App.getInstance().currentActivity.getResources().getString(R.string.operacion_finalizada_estado_devuelta))) {
                if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                    if (operacionUnificadaBizum.getEmisor()) {
                        // With flagFinally every text of the row takes the single
                        // movimiento_erroneo colour; the bar colour is still chosen per direction
                        // after this choice.
                        if (AppSettings.flagFinally) {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_prename));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_concepto));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_estado));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_fecha));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_importe_base));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_name));
                        }
                        // view_vertical is set outside the flagFinally choice, so the bar keeps
                        // its direction colour even when all texts use movimiento_erroneo.
                        finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_view));
                    } else {
                        if (AppSettings.flagFinally) {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_prename));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_importe_base));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_name));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_concepto));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_estado));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_fecha));
                        }
                        // Same bar rule for the getEmisor() false side: the solicitado_por_view
                        // colour whatever flagFinally says.
                        finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_view));
                    }
                } else if (operacionUnificadaBizum.getEmisor()) {
                    if (AppSettings.flagExtends) {
                        if (AppSettings.flagFinally) {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_prename));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_name));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_concepto));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_estado));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_fecha));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_importe_base));
                        }
                        finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_view));
                    } else {
                        if (AppSettings.flagFinally) {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_prename));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_name));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_concepto));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_estado));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_fecha));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_importe_base));
                        }
                        finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_view));
                    }
                    // The state is devuelta throughout this branch, so this block runs every time
                    // and sets the five text colours to the enviado_a set and the amount to
                    // enviado_a_importe_devuelta, replacing the flagFinally choice above for those
                    // views.
                    if (getEstadoTexto(operacionUnificadaBizum.getListaOperaciones().get(0).getEstado(), App.getInstance().currentActivity).equals(App.getInstance().currentActivity.getResources().getString(R.string.operacion_finalizada_estado_devuelta))) {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_prename));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_name));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_concepto));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_estado));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_fecha));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_importe_devuelta));
                    }
                } else {
                    if (AppSettings.flagFinally) {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                    } else {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_prename));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_importe_base));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_name));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_estado));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_estado));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_fecha));
                    }
                    finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_view));
                }
                // Runs for every devuelta path, since the state was already matched. It sets
                // prename, nombre, concepto, estado and fecha to the enviado_a colours for every
                // tipo and direction, then the amount by getEmisor(). Only view_vertical keeps the
                // colour picked in the case above. Example: a devuelta C2CPull row with
                // getEmisor() false and flagFinally set ends with enviado_a texts, an
                // enviado_por_importe_devuelta amount and a solicitado_por_view bar.
                if (getEstadoTexto(operacionUnificadaBizum.getListaOperaciones().get(0).getEstado(), App.getInstance().currentActivity).equals(App.getInstance().currentActivity.getResources().getString(R.string.operacion_finalizada_estado_devuelta))) {
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_prename));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_name));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_concepto));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_estado));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_fecha));
                    // This test holds whenever the block is reached; the split that decides the
                    // amount colour is getEmisor(), true giving enviado_a_importe_devuelta and
                    // false enviado_por_importe_devuelta.
                    if (getEstadoTexto(operacionUnificadaBizum.getListaOperaciones().get(0).getEstado(), App.getInstance().currentActivity).equals(App.getInstance().currentActivity.getResources().getString(R.string.operacion_finalizada_estado_devuelta))) {
                        if (operacionUnificadaBizum.getEmisor()) {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_importe_devuelta));
                            return;
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_importe_devuelta));
                            return;
                        }
                    }
                }
            } else {
                // Every other finished state gets the same colour layout as the devuelta cases,
                // including the flagFinally choice and the per-direction bar, but each path
                // returns at once without the devuelta override.
                if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                    // C2CPull with getEmisor() true returns here; the solicitado_por lines below
                    // handle the false case.
                    if (operacionUnificadaBizum.getEmisor()) {
                        if (AppSettings.flagFinally) {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_prename));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_concepto));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_estado));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_fecha));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_importe_base));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_name));
                        }
                        finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_a_view));
                        return;
                    }
                    if (AppSettings.flagFinally) {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                    } else {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_prename));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_importe_base));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_name));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_concepto));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_estado));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_fecha));
                    }
                    finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_simple_solicitado_por_view));
                    return;
                }
                // Non-C2CPull with getEmisor() true: as in the devuelta branch, both
                // AppSettings.flagExtends paths apply identical colours, each followed by the
                // enviado_a_view bar and a return.
                if (operacionUnificadaBizum.getEmisor()) {
                    if (AppSettings.flagExtends) {
                        if (AppSettings.flagFinally) {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_prename));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_name));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_concepto));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_estado));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_fecha));
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_importe_base));
                        }
                        finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_view));
                        return;
                    }
                    if (AppSettings.flagFinally) {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                    } else {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_prename));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_name));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_concepto));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_estado));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_fecha));
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_importe_base));
                    }
                    finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_a_view));
                    return;
                }
                // Remaining case, non-C2CPull with getEmisor() false: movimiento_erroneo under
                // flagFinally, otherwise the enviado_por set with concepto sharing the estado
                // colour, then the enviado_por_view bar.
                if (AppSettings.flagFinally) {
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_erroneo));
                } else {
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_prename));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_importe_base));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_name));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_estado));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_estado));
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_fecha));
                }
                finalizadoSimpleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_simple_enviado_por_view));
            }
            // Ends the finished single case; the later instanceof checks would not match this
            // holder anyway.
            return;
        }
        // Finished multiple rows use one colour for both the amount and the bar, chosen only by
        // whether tipo is C2CPull; direction and state are not consulted.
        if (viewHolder instanceof FinalizadoMultipleViewHolder) {
            FinalizadoMultipleViewHolder finalizadoMultipleViewHolder = (FinalizadoMultipleViewHolder) viewHolder;
            if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_multiple));
                finalizadoMultipleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_solicitud_multiple));
                return;
            }
            finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_multiple));
            finalizadoMultipleViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.importe_movimiento_finalizado_envio_multiple));
            return;
        }
        // Maps the upper-cased estado of the first operation to a code: "ACEPTADA" 0, "DEVUELTA"
        // 1, "RECHAZADA" 2, "AUTENTICAD" 3, "PARCIALMEN" 4, anything else -1. The codes match
        // those in onBindViewHolder's C2er branch, so colours and texts stay in step, and a new
        // state needs adding to both switches. Upper-casing makes the match ignore case; a null
        // estado throws NullPointerException.
        if (viewHolder instanceof FinalizadoC2erViewHolder) {
            FinalizadoC2erViewHolder finalizadoC2erViewHolder = (FinalizadoC2erViewHolder) viewHolder;
            switch (operacionUnificadaBizum.getListaOperaciones().get(0).getEstado().toUpperCase()) {
                case "ACEPTADA":
                    i = 0; //aceptada
                    break;
                case "AUTENTICAD":
                    i = 3; //autenticada
                    break;
                case "DEVUELTA":
                    i = 1; //devuelta
                    break;
                case "PARCIALMEN":
                    i = 4; //devolucion parcial
                    break;
                case "RECHAZADA":
                    i = 2;
                    break;
                default:
                    i = -1;
                    break;
            }
            // Each code paints six texts and the bar from its own colour set; for codes 1 to 4 the
            // bar reuses that set's _importe colour. The default case uses exactly the colours of
            // code 0, so an unknown state looks like an accepted one.
            switch (i) {
                case 0:
                    // aceptada
                    finalizadoC2erViewHolder.tv_movimiento_c2er_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_prename));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_name));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_concepto));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_estado));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_fecha));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_importe));
                    finalizadoC2erViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_view_vertical));
                    break;
                case 1:
                    // devuelta
                    finalizadoC2erViewHolder.tv_movimiento_c2er_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devuelto_prename));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devuelto_name));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devuelto_concepto));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devuelto_estado));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devuelto_fecha));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devuelto_importe));
                    finalizadoC2erViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devuelto_importe));
                    break;
                case 2:
                    // rechazada
                    finalizadoC2erViewHolder.tv_movimiento_c2er_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_rechazado_prename));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_rechazado_name));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_rechazado_concepto));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_rechazado_estado));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_rechazado_fecha));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_rechazado_importe));
                    finalizadoC2erViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_rechazado_importe));
                    break;
                case 3:
                    // autenticada
                    finalizadoC2erViewHolder.tv_movimiento_c2er_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_autenticado_prename));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_autenticado_name));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_autenticado_concepto));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_autenticado_estado));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_autenticado_fecha));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_autenticado_importe));
                    finalizadoC2erViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_autenticado_importe));
                    break;
                case 4:
                    // devolucion parcial
                    finalizadoC2erViewHolder.tv_movimiento_c2er_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devolucion_parcial_prename));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devolucion_parcial_name));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devolucion_parcial_concepto));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devolucion_parcial_estado));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devolucion_parcial_fecha));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devolucion_parcial_importe));
                    finalizadoC2erViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_devolucion_parcial_importe));
                    break;
                default:
                    finalizadoC2erViewHolder.tv_movimiento_c2er_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_prename));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_name));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_concepto));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_estado));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_fecha));
                    finalizadoC2erViewHolder.tv_movimiento_c2er_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_importe));
                    finalizadoC2erViewHolder.view_vertical.setBackgroundColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_c2er_view_vertical));
                    break;
            }
            return;
        }
        // Uses its own code table, smaller than onBindViewHolder's Selae switch: "PENDIENTEP" 1,
        // "ACEPTADA" 0, "RECHAZADA" 2, "DENEGADA" 3, everything else -1. So a "CANCELADA" row,
        // code 4 when its text is set, falls to the default colours here, which are borrowed from
        // the C2er set.
        if (viewHolder instanceof FinalizadoSelaeViewHolder) {
            FinalizadoSelaeViewHolder finalizadoSelaeViewHolder = (FinalizadoSelaeViewHolder) viewHolder;
            switch (operacionUnificadaBizum.getListaOperaciones().get(0).getEstado().toUpperCase()) {
                case "PENDIENTEP":
                    i = 1;
                    break;
                case "ACEPTADA":
                    i = 0; //aceptada
                    break;
                case "RECHAZADA":
                    i = 2;
                    break;
                case "DENEGADA":
                    i = 3;
                    break;
                default:
                    i = -1;
                    break;
            }
            // Only the default case sets view_vertical; the other cases leave the bar's background
            // as the layout or a previous binding of this holder left it.
            switch (i){
                case 0:
                    // aceptada
                    finalizadoSelaeViewHolder.tv_movimiento_selae_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_selae_aceptada_prename));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_selae_aceptada_name));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_selae_aceptada_concepto));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_fecha.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_selae_aceptada_fecha));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_estado.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_selae_aceptada_estado));

                    // For accepted rows the amount colour depends on tipo: the c2g colour for
                    // "C2G", otherwise the g2c one. Since view type 6 only holds C2G and G2C
                    // items, otherwise means G2C.
                    if(operacionUnificadaBizum.getTipo().equals("C2G"))
                        finalizadoSelaeViewHolder.tv_movimiento_selae_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_selae_aceptada_c2g_importe));
                    else
                        finalizadoSelaeViewHolder.tv_movimiento_selae_importe.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_selae_aceptada_g2c_importe));
                    break;
                case 1:
                    // pendiente
                    finalizadoSelaeViewHolder.tv_movimiento_selae_prename.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_selae_pendiente_prename));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_nombre.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_selae_pendiente_name));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_concepto.setTextColor(App.getInstance().currentActivity.getResources().getColor(R.color.movimiento_selae_pendiente_concepto));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_importe.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_pendiente_importe));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_fecha.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_pendiente_fecha));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_estado.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_pendiente_estado));
                    // The amount colour set a few lines above is replaced here by the
                    // tipo-specific solicitud colour, so that is the one displayed for pending
                    // rows.
                    if(operacionUnificadaBizum.getTipo().equals("C2G"))
                        finalizadoSelaeViewHolder.tv_movimiento_selae_importe.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_pendiente_c2g_importe_solicitud));
                    else
                        finalizadoSelaeViewHolder.tv_movimiento_selae_importe.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_pendiente_g2c_importe_solicitud));
                    break;
                case 2:
                    // rechazada
                    finalizadoSelaeViewHolder.tv_movimiento_selae_prename.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_rechazada_prename));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_nombre.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_rechazada_name));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_concepto.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_rechazada_concepto));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_importe.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_rechazada_importe));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_fecha.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_rechazada_fecha));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_estado.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_rechazada_estado));
                    break;
                // Denegada rows reuse the rechazada colour set for all six texts.
                case 3:
                    // denegada
                    finalizadoSelaeViewHolder.tv_movimiento_selae_prename.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_rechazada_prename));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_nombre.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_rechazada_name));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_concepto.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_rechazada_concepto));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_importe.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_rechazada_importe));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_fecha.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_rechazada_fecha));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_estado.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_selae_rechazada_estado));
                    break;
                // Unmapped states fall back to the C2er default colours for all texts and the bar.
                default:
                    finalizadoSelaeViewHolder.tv_movimiento_selae_prename.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_c2er_prename));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_nombre.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_c2er_name));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_concepto.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_c2er_concepto));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_estado.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_c2er_estado));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_fecha.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_c2er_fecha));
                    finalizadoSelaeViewHolder.tv_movimiento_selae_importe.setTextColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_c2er_importe));
                    finalizadoSelaeViewHolder.view_vertical.setBackgroundColor(App.getInstance().getCurrentActivity().getResources().getColor(R.color.movimiento_c2er_view_vertical));
                    break;

            }
        }
    }


    /**
     * Sets the row's main image, branching on holder class like setColors. It is called last in
     * onBindViewHolder, so for finished single rows its choice replaces the image set earlier in
     * binding. C2er holders have no case here; their image is set during binding.
     * ContextCompat.getDrawable resolves through the current activity, which must be non-null.
     */
    private static void setIcons(RecyclerView.ViewHolder viewHolder, OperacionUnificadaBizum operacionUnificadaBizum) {
        if (viewHolder instanceof PendienteSimpleViewHolder) {
            PendienteSimpleViewHolder pendienteSimpleViewHolder = (PendienteSimpleViewHolder) viewHolder;
            // Pending single: C2CPull with getEmisor() true and non-C2CPull with getEmisor() false
            // both use icono_pendientes_solicitado_a; C2CPull with false uses solicitado_por, and
            // non-C2CPull with true uses enviado_a.
            if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                if (operacionUnificadaBizum.getEmisor()) {
                    pendienteSimpleViewHolder.img_movimiento_pendiente_simple.setImageDrawable(ContextCompat.getDrawable(App.getInstance().currentActivity, R.drawable.icono_pendientes_solicitado_a));
                    return;
                } else {
                    pendienteSimpleViewHolder.img_movimiento_pendiente_simple.setImageDrawable(ContextCompat.getDrawable(App.getInstance().currentActivity, R.drawable.icono_pendientes_solicitado_por));
                    return;
                }
            } else if (operacionUnificadaBizum.getEmisor()) {
                pendienteSimpleViewHolder.img_movimiento_pendiente_simple.setImageDrawable(ContextCompat.getDrawable(App.getInstance().currentActivity, R.drawable.icono_pendientes_enviado_a));
                return;
            } else {
                pendienteSimpleViewHolder.img_movimiento_pendiente_simple.setImageDrawable(ContextCompat.getDrawable(App.getInstance().currentActivity, R.drawable.icono_pendientes_solicitado_a));
                return;
            }
        } else if (viewHolder instanceof PendienteMultipleViewHolder) {
            PendienteMultipleViewHolder pendienteMultipleViewHolder = (PendienteMultipleViewHolder) viewHolder;
            MoneyFormat.formatAmountString(operacionUnificadaBizum.getImporte()).replace(".", ",");
            if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                pendienteMultipleViewHolder.img_movimiento_pendiente_multiple.setImageResource(R.drawable.icono_pendientes_solicitud_multiple);
                return;
            } else {
                pendienteMultipleViewHolder.img_movimiento_pendiente_multiple.setImageResource(R.drawable.icono_pendientes_envio_multiple);
                return;
            }
        } else if (viewHolder instanceof FinalizadoSimpleViewHolder) {
            FinalizadoSimpleViewHolder finalizadoSimpleViewHolder = (FinalizadoSimpleViewHolder) viewHolder;
            if (getEstadoTexto(operacionUnificadaBizum.getListaOperaciones().get(0).getEstado(), App.getInstance().currentActivity).equals(App.getInstance().currentActivity.getResources().getString(R.string.operacion_finalizada_estado_aceptada))) {
                finalizadoSimpleViewHolder.img_movimiento_finalizado_simple.setImageDrawable(ContextCompat.getDrawable(App.getInstance().currentActivity, R.drawable.icono_finalizada_simple_ok));
                return;
            } else if (getEstadoTexto(operacionUnificadaBizum.getListaOperaciones().get(0).getEstado(), App.getInstance().currentActivity).equals(App.getInstance().currentActivity.getResources().getString(R.string.operacion_finalizada_estado_devuelta))) {
                finalizadoSimpleViewHolder.img_movimiento_finalizado_simple.setImageDrawable(ContextCompat.getDrawable(App.getInstance().currentActivity, R.drawable.icono_finalizada_simple_ko_devuelta));
                return;
            } else {
                finalizadoSimpleViewHolder.img_movimiento_finalizado_simple.setImageDrawable(ContextCompat.getDrawable(App.getInstance().currentActivity, R.drawable.icono_finalizada_simple_ko));
                return;
            }
        } else if (viewHolder instanceof FinalizadoMultipleViewHolder) {
            FinalizadoMultipleViewHolder finalizadoMultipleViewHolder = (FinalizadoMultipleViewHolder) viewHolder;
            // Sets the solicitud icon for C2CPull and the envio icon for C2CPush; any other tipo
            // leaves whatever image the holder already had.
            if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                finalizadoMultipleViewHolder.img_movimiento_finalizado_multiple.setImageResource(R.drawable.icono_finalizada_solicitud_multiple);
            }
            if (operacionUnificadaBizum.getTipo().equals("C2CPush")) {
                finalizadoMultipleViewHolder.img_movimiento_finalizado_multiple.setImageResource(R.drawable.icono_finalizada_envio_multiple);
                return;
            }
            return;
        } else if (viewHolder instanceof FinalizadoSelaeViewHolder) {
            FinalizadoSelaeViewHolder finalizadoSelaeViewHolder = (FinalizadoSelaeViewHolder) viewHolder;
            // Selae rows show the ko icon when the upper-cased estado is RECHAZADA or DENEGADA and
            // the normal icon otherwise, including pending, cancelled and unknown states.
            if (operacionUnificadaBizum.getListaOperaciones().get(0).getEstado().toUpperCase().equals("RECHAZADA")
                    || operacionUnificadaBizum.getListaOperaciones().get(0).getEstado().toUpperCase().equals("DENEGADA")) {
                finalizadoSelaeViewHolder.img_movimiento_selae.setImageResource(R.drawable.icono_detalle_selae_ko);
            } else {
                finalizadoSelaeViewHolder.img_movimiento_selae.setImageResource(R.drawable.icono_detalle_selae);
            }
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * object are not seen, while the item objects themselves are shared. A null or empty list
     * leaves the adapter empty. The listener is stored as given.
     */
    public MovimientosBizumAdapter(List<OperacionUnificadaBizum> list, MovimientosBizumFragment.OnMovimientoClickListener onMovimientoClickListener) {
        if (list != null && list.size() > 0) {
            this.movimientos.addAll(list);
        }
        this.listener = onMovimientoClickListener;
    }

    /**
     * Inflates the layout that belongs to each code returned by getItemViewType and wraps it in
     * the matching holder. Passing the parent with attachToRoot false lets the parent's layout
     * params apply while RecyclerView attaches the view itself. Any code outside 1 to 6 falls back
     * to the pending simple layout and holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        switch (i) {
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movimiento_pendiente_simple, viewGroup, false);
                return new PendienteSimpleViewHolder(view);
            case 2:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movimiento_pendiente_multiple, viewGroup, false);
                return new PendienteMultipleViewHolder(view);
            case 3:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movimiento_finalizado_simple, viewGroup, false);
                return new FinalizadoSimpleViewHolder(view);
            case 4:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movimiento_finalizado_multiple, viewGroup, false);
                return new FinalizadoMultipleViewHolder(view);
            case 5:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movimiento_c2er, viewGroup, false);
                return new FinalizadoC2erViewHolder(view);
            case 6:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movimiento_selae, viewGroup, false);
                return new FinalizadoSelaeViewHolder(view);
            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movimiento_pendiente_simple, viewGroup, false);
                return new PendienteSimpleViewHolder(view);
        }
    }

    /**
     * Fills one row in three stages: the click listener, then texts and visibility in a branch per
     * holder class, then setColors and setIcons for the same item. Views are given both VISIBLE
     * and GONE on different paths because holders are recycled and a value left from a previous
     * item would otherwise show. Most branches read the first element of getListaOperaciones(), so
     * items need at least one operation.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The item is fetched by the holder's adapter position from movimientos; the position
        // parameter is not used.
        int adapterPosition = viewHolder.getAdapterPosition();
        OperacionUnificadaBizum operacionUnificadaBizum = movimientos.get(adapterPosition);
        // The listener captures this item object, so a tap reports the item bound here; rebinding
        // the holder replaces the listener with one for the new item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                listener.onMovimientoClick(operacionUnificadaBizum);
            }
        });
        // Pending single amount. AppSettings.flagStatic takes precedence, then flagExtends adds a
        // sign, otherwise the amount is unsigned.
        if (viewHolder instanceof PendienteSimpleViewHolder) {
            PendienteSimpleViewHolder pendienteSimpleViewHolder = (PendienteSimpleViewHolder) viewHolder;
            String formatAmountString = MoneyFormat.formatAmountString(operacionUnificadaBizum.getImporte());
            // With flagStatic, setImporteTexts writes a signed amount and keeps the dot, while the
            // flagExtends path turns dots into commas. Example: if formatAmountString returns
            // "12.50" for a non-C2CPull item with getEmisor() true, flagStatic shows "-12.50€" and
            // flagExtends alone shows "-12,50€".
            if (AppSettings.flagStatic) {
                setImporteTexts(pendienteSimpleViewHolder, operacionUnificadaBizum);
            } else if (AppSettings.flagExtends) {
                // Sign rule: for C2CPull, getEmisor() true gets "+" and false gets "-"; for every
                // other tipo the signs are reversed.
                if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                    if (operacionUnificadaBizum.getEmisor()) {
                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setText("+" + formatAmountString.replace(".", ",") + "\u20ac");
                    } else {
                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setText("-" + formatAmountString.replace(".", ",") + "\u20ac");
                    }
                } else if (operacionUnificadaBizum.getEmisor()) {
                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setText("-" + formatAmountString.replace(".", ",") + "\u20ac");
                } else {
                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setText("+" + formatAmountString.replace(".", ",") + "\u20ac");
                }
            } else {
                // Neither flag set: the amount shows without a sign, with dots turned into commas.
                pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setText(formatAmountString.replace(".", ",") + "\u20ac");
            }
            pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_concepto.setText(operacionUnificadaBizum.getConcepto());
            // Date format: with AppSettings.flagWhile and flagF, a language preference of "eu_es"
            // or "eu-es" in any case uses formatDateYmd and other languages formatDateDmy;
            // flagWhile without flagF always uses formatDateDmy; without flagWhile only day and
            // month appear via formatDayMonth. formatFecha holds the same rule for C2er rows.
            if (AppSettings.flagWhile) {
                if (AppSettings.flagF) {
                    if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_fecha.setText(DateFormats.formatDateYmd(operacionUnificadaBizum.getFechaHoraAlta()));
                    } else {
                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_fecha.setText(DateFormats.formatDateDmy(operacionUnificadaBizum.getFechaHoraAlta()));
                    }
                } else {
                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_fecha.setText(DateFormats.formatDateDmy(operacionUnificadaBizum.getFechaHoraAlta()));
                }
            } else {
                pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_fecha.setText(DateFormats.formatDayMonth(operacionUnificadaBizum.getFechaHoraAlta()));
            }
            // Counterpart text. When getEmisor() is true the counterpart is the receiver of the
            // first operation, otherwise the item's own emisor fields. An alias is used when not
            // null, else the user id. AppSettings.flagPackage hides prename and joins label, a
            // space and the name in nombre; without it the label goes in prename and the bare name
            // in nombre. Prename visibility is set on every path because the holder may come from
            // an item shown the other way.
            if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                if (operacionUnificadaBizum.getEmisor()) {
                    // C2CPull with getEmisor() true uses the pull_true label with the first
                    // operation's receiver.
                    if (AppSettings.flagPackage) {
                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_prename.setVisibility(View.GONE);
                        if (operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor() != null) {

                            pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_pull_true) + " " + operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor());
                        } else {

                            pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_pull_true) + " " + operacionUnificadaBizum.getListaOperaciones().get(0).getIdUsuarioReceptor());
                        }
                    } else {
                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_prename.setVisibility(View.VISIBLE);

                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_pull_true));
                        if (operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor() != null) {

                            pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor());
                        } else {

                            pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(operacionUnificadaBizum.getListaOperaciones().get(0).getIdUsuarioReceptor());
                        }
                    }
                } else if (AppSettings.flagPackage) {
                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_prename.setVisibility(View.GONE);
                    if (operacionUnificadaBizum.getAliasEmisor() != null) {

                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_pull_false) + " " + operacionUnificadaBizum.getAliasEmisor());
                    } else {

                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_pull_false) + " " + operacionUnificadaBizum.getIdUsuarioEmisor());
                    }
                } else {
                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_prename.setVisibility(View.VISIBLE);

                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_pull_false));
                    if (operacionUnificadaBizum.getAliasEmisor() != null) {

                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(operacionUnificadaBizum.getAliasEmisor());
                    } else {

                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(operacionUnificadaBizum.getIdUsuarioEmisor());
                    }
                }
            } else if (operacionUnificadaBizum.getEmisor()) {
                // Non-C2CPull with getEmisor() true: the push_true label with the first
                // operation's receiver alias, or its user id when the alias is null.
                if (AppSettings.flagPackage) {
                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_prename.setVisibility(View.GONE);
                    if (operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor() != null) {

                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_push_true) + " " + operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor());
                    } else {

                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_push_true) + " " + operacionUnificadaBizum.getListaOperaciones().get(0).getIdUsuarioReceptor());
                    }
                } else {
                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_prename.setVisibility(View.VISIBLE);

                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_push_true));
                    if (operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor() != null) {

                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor());
                    } else {

                        pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(operacionUnificadaBizum.getListaOperaciones().get(0).getIdUsuarioReceptor());
                    }
                }
            } else if (AppSettings.flagPackage) {
                pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_prename.setVisibility(View.GONE);
                if (operacionUnificadaBizum.getAliasEmisor() != null) {

                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_push_false) + " " + operacionUnificadaBizum.getAliasEmisor());
                } else {

                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_push_false) + " " + operacionUnificadaBizum.getIdUsuarioEmisor());
                }
            } else {
                pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_prename.setVisibility(View.VISIBLE);

                pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_push_false));
                if (operacionUnificadaBizum.getAliasEmisor() != null) {
                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(operacionUnificadaBizum.getAliasEmisor());
                } else {
                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_nombre.setText(operacionUnificadaBizum.getIdUsuarioEmisor());
                }
            }
            // Without flagChar the fototexto icon is hidden. With flagChar it is shown when
            // BizumExtraContent reports additional content; otherwise it is hidden.
            if (AppSettings.flagChar) {
                if (BizumExtraContent.hasAdditionalContent(operacionUnificadaBizum)) {
                    pendienteSimpleViewHolder.img_icono_fototexto.setVisibility(View.VISIBLE);
                } else {
                    pendienteSimpleViewHolder.img_icono_fototexto.setVisibility(View.GONE);
                }
            } else {
                pendienteSimpleViewHolder.img_icono_fototexto.setVisibility(View.GONE);
            }
        } else {
            // All other holder classes share this branch. sinSigno is the empty prefix the
            // finished single amount uses when no sign is wanted.
            boolean isPendienteMultiple = viewHolder instanceof PendienteMultipleViewHolder;
            String sinSigno = "";
            if (isPendienteMultiple) {
                PendienteMultipleViewHolder pendienteMultipleViewHolder = (PendienteMultipleViewHolder) viewHolder;
                // Turns the formatted unit amount into a parseable number by dropping dots and
                // making the comma the decimal point; for example, if formatAmountString returns
                // "1.234,50" this gives "1234.50". The result is parsed as a float here and later
                // shown again with its dot turned into a comma.
                String importe = MoneyFormat.formatAmountString(operacionUnificadaBizum.getImporte()).replace(".", "").replace(",", ".");
                // Total over all counterparts is the unit amount times accepted plus pending plus
                // not-accepted counts, each count parsed from text. Example: 1234.50 with counts
                // 2, 1 and 0 gives 3703.5. A count that is not a number makes Float.parseFloat
                // throw NumberFormatException.
                Float total = Float.parseFloat(importe) * (Float.parseFloat(operacionUnificadaBizum.getNumeroAceptadas())
                        + Float.parseFloat(operacionUnificadaBizum.getNumeroPendientes()) + Float.parseFloat(operacionUnificadaBizum.getNumeroNoAceptadas()));
                // DecimalFormat follows the default locale's decimal separator, so the replace
                // calls after formatting bring the output to a comma whichever locale is active.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                // With flagStatic, setImporteTexts writes both the amount and the progreso text,
                // and the inline amount and progreso code below is skipped.
                if (AppSettings.flagStatic) {
                    setImporteTexts(pendienteMultipleViewHolder, operacionUnificadaBizum);
                } else {
                    // Without flagStatic the amount is the unit amount, signed by the same
                    // direction rule as single rows only when flagExtends is set.
                    if (AppSettings.flagExtends) {
                        if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                            if (operacionUnificadaBizum.getEmisor()) {
                                pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_importe.setText("+" + importe.replace(".", ",") + "\u20ac");
                            } else {
                                pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_importe.setText("-" + importe.replace(".", ",") + "\u20ac");
                            }
                        } else if (operacionUnificadaBizum.getEmisor()) {
                            pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_importe.setText("-" + importe.replace(".", ",") + "\u20ac");
                        } else {
                            pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_importe.setText("+" + importe.replace(".", ",") + "\u20ac");
                        }
                    } else {
                        pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_importe.setText(importe.replace(".", ",") + "\u20ac");
                    }
                    // Progreso text for C2CPull: the first argument is the accepted sum, unit
                    // amount times accepted count, and the second the total. With the example
                    // above the arguments are "2469,00" and "3703.50"; the outer replace then
                    // turns every dot in the finished string into a comma, including the total's
                    // and any in the resource text.
                    if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                        TextView textView = pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_progreso;
                        Resources resources = App.getInstance().getCurrentActivity().getResources();
                        Object[] args = new Object[2];
                        float importeFloat = Float.parseFloat(importe);
                        args[0] = String.valueOf(decimalFormat.format(Integer.parseInt(operacionUnificadaBizum.getNumeroAceptadas()) * importeFloat)).replace(".", ",");
                        args[1] = String.valueOf(decimalFormat.format(total));
                        textView.setText(resources.getString(R.string.item_movimientos_recibido, args).replace(".", ","));
                    }
                    // C2CPush builds the same two numbers for the aceptado string. The tipos are
                    // tested separately, so a tipo that is neither leaves progreso as the holder
                    // had it.
                    if (operacionUnificadaBizum.getTipo().equals("C2CPush")) {
                        TextView textView2 = pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_progreso;
                        Resources resources2 = App.getInstance().getCurrentActivity().getResources();
                        Object[] args2 = new Object[2];
                        args2[0] = String.valueOf(decimalFormat.format(Float.parseFloat(importe) * Integer.parseInt(operacionUnificadaBizum.getNumeroAceptadas()))).replace(".", ",");
                        args2[1] = String.valueOf(decimalFormat.format(total));
                        textView2.setText(resources2.getString(R.string.item_movimientos_aceptado, args2).replace(".", ","));
                    }
                }
                pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_concepto.setText(operacionUnificadaBizum.getConcepto());
                if (AppSettings.flagWhile) {
                    if (AppSettings.flagF) {
                        if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                            pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_fecha.setText(DateFormats.formatDateYmd(operacionUnificadaBizum.getFechaHoraAlta()));
                        } else {
                            pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_fecha.setText(DateFormats.formatDateDmy(operacionUnificadaBizum.getFechaHoraAlta()));
                        }
                    } else {
                        pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_fecha.setText(DateFormats.formatDateDmy(operacionUnificadaBizum.getFechaHoraAlta()));
                    }
                } else {
                    pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_fecha.setText(DateFormats.formatDayMonth(operacionUnificadaBizum.getFechaHoraAlta()));
                }
                // Prename shows the number of counterparts as the sum of the three counts, 3 in
                // the example, and the progress bar gets the accepted share as a whole percentage:
                // 1234.5 × 2 × 100 / 3703.5 ≈ 66.67, truncated to 66 by the int cast.
                if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                    pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_prename.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.item_movimientos_pull_solicitado_a_contactos, Integer.valueOf(Integer.parseInt(operacionUnificadaBizum.getNumeroAceptadas()) + Integer.parseInt(operacionUnificadaBizum.getNumeroPendientes()) + Integer.parseInt(operacionUnificadaBizum.getNumeroNoAceptadas()))));
                    pendienteMultipleViewHolder.progressBar_movimiento_pendiente_multiple.setProgress((int) (Float.parseFloat(importe) * Integer.parseInt(operacionUnificadaBizum.getNumeroAceptadas()) * 100.0F / total.floatValue()));
                }
                if (operacionUnificadaBizum.getTipo().equals("C2CPush")) {
                    pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_prename.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.item_movimientos_push_enviado_a_contactos, Integer.valueOf(Integer.parseInt(operacionUnificadaBizum.getNumeroAceptadas()) + Integer.parseInt(operacionUnificadaBizum.getNumeroPendientes()) + Integer.parseInt(operacionUnificadaBizum.getNumeroNoAceptadas()))));
                    pendienteMultipleViewHolder.progressBar_movimiento_pendiente_multiple.setProgress((int) (Float.parseFloat(importe) * Integer.parseInt(operacionUnificadaBizum.getNumeroAceptadas()) * 100.0F / total.floatValue()));
                }
                // Same extra-content rule as the pending single row: shown only with flagChar and
                // when BizumExtraContent reports additional content.
                if (AppSettings.flagChar) {
                    if (BizumExtraContent.hasAdditionalContent(operacionUnificadaBizum)) {
                        pendienteMultipleViewHolder.img_icono_fototexto.setVisibility(View.VISIBLE);
                    } else {
                        pendienteMultipleViewHolder.img_icono_fototexto.setVisibility(View.GONE);
                    }
                } else {
                    pendienteMultipleViewHolder.img_icono_fototexto.setVisibility(View.GONE);
                }
            } else if (viewHolder instanceof FinalizadoSimpleViewHolder) {
                // Finished single row. Amount, concept, date, state, counterpart, devolver icon
                // and extra-content icon are all set here; image and colours are finished by
                // setColors and setIcons.
                FinalizadoSimpleViewHolder finalizadoSimpleViewHolder = (FinalizadoSimpleViewHolder) viewHolder;
                String formatAmountString2 = MoneyFormat.formatAmountString(operacionUnificadaBizum.getImporte());
                // Amount text: flagStatic hands over to setImporteTexts. Otherwise aceptada rows
                // get a sign only with flagExtends, and this holder shows the formatted amount
                // with its dot kept, unlike the pending rows.
                if (AppSettings.flagStatic) {
                    setImporteTexts(finalizadoSimpleViewHolder, operacionUnificadaBizum);
                } else if (getEstadoTexto(operacionUnificadaBizum.getListaOperaciones().get(0).getEstado(), App.getInstance().getCurrentActivity()).equals(App.getInstance().getCurrentActivity().getResources().getString(R.string.operacion_finalizada_estado_aceptada))) {
                    if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                        if (operacionUnificadaBizum.getEmisor()) {
                            TextView textView3 = finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe;
                            StringBuilder sb = new StringBuilder();
                            sb.append(AppSettings.flagExtends ? "+" : sinSigno);
                            sb.append(formatAmountString2);
                            sb.append("\u20ac");
                            textView3.setText(sb.toString());
                        } else {
                            TextView textView4 = finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe;
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(AppSettings.flagExtends ? "-" : sinSigno);
                            sb2.append(formatAmountString2);
                            sb2.append("\u20ac");
                            textView4.setText(sb2.toString());
                        }
                    } else if (operacionUnificadaBizum.getEmisor()) {
                        TextView textView5 = finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(AppSettings.flagExtends ? "-" : sinSigno);
                        sb3.append(formatAmountString2);
                        sb3.append("\u20ac");
                        textView5.setText(sb3.toString());
                    } else {
                        TextView textView6 = finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe;
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(AppSettings.flagExtends ? "+" : sinSigno);
                        sb4.append(formatAmountString2);
                        sb4.append("\u20ac");
                        textView6.setText(sb4.toString());
                    }
                } else {
                    // Non-accepted states: a sign is added only when both flagInstanceof and
                    // flagExtends are set, with the same direction rule as accepted rows.
                    if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                        if (AppSettings.flagInstanceof && AppSettings.flagExtends) {
                            if (operacionUnificadaBizum.getEmisor()) {
                                finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("+" + formatAmountString2 + "\u20ac");
                            } else {
                                finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("-" + formatAmountString2 + "\u20ac");
                            }
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText(formatAmountString2 + "\u20ac");
                        }
                    } else if (AppSettings.flagInstanceof && AppSettings.flagExtends) {
                        if (operacionUnificadaBizum.getEmisor()) {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("-" + formatAmountString2 + "\u20ac");
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("+" + formatAmountString2 + "\u20ac");
                        }
                    } else {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText(formatAmountString2 + "\u20ac");
                    }
                    // With flagExtends, a devuelta row gets "+" when getEmisor() is true and "-"
                    // when false, whatever the tipo and flagInstanceof say. Example: if
                    // formatAmountString returns "12.50", a C2CPush devuelta with getEmisor() true
                    // and both flags set first gets "-12.50€" above, then "+12.50€" here.
                    if (AppSettings.flagExtends && getEstadoTexto(operacionUnificadaBizum.getListaOperaciones().get(0).getEstado(), App.getInstance().getCurrentActivity()).equals(App.getInstance().getCurrentActivity().getResources().getString(R.string.operacion_finalizada_estado_devuelta))) {
                        if (operacionUnificadaBizum.getEmisor()) {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("+" + formatAmountString2 + "\u20ac");
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("-" + formatAmountString2 + "\u20ac");
                        }
                    }
                }
                // Starts hidden on every bind so a recycled holder does not keep a devolver icon
                // from a previous item; only the action checks below can show it again.
                finalizadoSimpleViewHolder.iv_icono_devolver.setVisibility(View.GONE);
                finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setText(operacionUnificadaBizum.getConcepto());
                // The concept is VISIBLE only when the emisor user id is longer than five
                // characters and the value of the second entry of getListaCampos() is not "1";
                // otherwise INVISIBLE, which keeps its space in the layout. This needs
                // getIdUsuarioEmisor() non-null and a campos list with at least two entries.
                if (operacionUnificadaBizum.getIdUsuarioEmisor().length() > 5 && !operacionUnificadaBizum.getListaCampos().get(1).getValor().equals("1")) {
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setVisibility(View.VISIBLE);
                } else {
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_concepto.setVisibility(View.INVISIBLE);
                }
                if (AppSettings.flagWhile) {
                    if (AppSettings.flagF) {
                        if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setText(DateFormats.formatDateYmd(operacionUnificadaBizum.getFechaHoraAlta()));
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setText(DateFormats.formatDateDmy(operacionUnificadaBizum.getFechaHoraAlta()));
                        }
                    } else {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setText(DateFormats.formatDateDmy(operacionUnificadaBizum.getFechaHoraAlta()));
                    }
                } else {
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_fecha.setText(DateFormats.formatDayMonth(operacionUnificadaBizum.getFechaHoraAlta()));
                }

                // Estado text is the localized label from getEstadoTexto; an unrecognised state
                // shows the desconocido string.
                finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_estado.setText(getEstadoTexto(operacionUnificadaBizum.getListaOperaciones().get(0).getEstado(), App.getInstance().getCurrentActivity()));

                // Chooses ok only for an exact, case-sensitive "ACEPTADA"; setIcons runs at the
                // end of binding and sets this image again from the localized state, so its choice
                // is the one displayed.
                if (operacionUnificadaBizum.getListaOperaciones().get(0).getEstado().equals("ACEPTADA"))
                    finalizadoSimpleViewHolder.img_movimiento_finalizado_simple.setImageDrawable(ContextCompat.getDrawable(App.getInstance().getCurrentActivity(), R.drawable.icono_finalizada_simple_ok));
                else
                    finalizadoSimpleViewHolder.img_movimiento_finalizado_simple.setImageDrawable(ContextCompat.getDrawable(App.getInstance().getCurrentActivity(), R.drawable.icono_finalizada_simple_ko));

                // Counterpart text follows the same alias-or-id and flagPackage rules as the
                // pending single row, with the same labels per tipo and direction.
                if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                    if (operacionUnificadaBizum.getEmisor()) {
                        if (AppSettings.flagPackage) {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setVisibility(View.GONE);
                            if (operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor() != null) {

                                finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_pull_true) + " " + operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor());
                            } else {

                                finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_pull_true) + " " + operacionUnificadaBizum.getListaOperaciones().get(0).getIdUsuarioReceptor());
                            }
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setVisibility(View.VISIBLE);

                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_pull_true));
                            if (operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor() != null) {

                                finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor());
                            } else {

                                finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(operacionUnificadaBizum.getListaOperaciones().get(0).getIdUsuarioReceptor());
                            }
                        }
                    } else if (AppSettings.flagPackage) {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setVisibility(View.GONE);
                        if (operacionUnificadaBizum.getAliasEmisor() != null) {

                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_pull_false) + " " + operacionUnificadaBizum.getAliasEmisor());
                        } else {

                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_pull_false) + " " + operacionUnificadaBizum.getIdUsuarioEmisor());
                        }
                    } else {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setVisibility(View.VISIBLE);

                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_pull_false));
                        if (operacionUnificadaBizum.getAliasEmisor() != null) {

                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(operacionUnificadaBizum.getAliasEmisor());
                        } else {

                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(operacionUnificadaBizum.getIdUsuarioEmisor());
                        }
                    }

                    // With AppSettings.flagInterface, the devolver icon shows when any action of
                    // the first operation has tipoAccion equal to the DEVOLVER constant's name.
                    // The loop stops at the first match; a non-matching action before it sets
                    // GONE, which the match then overrides. A null or empty action list leaves the
                    // icon GONE.
                    if (AppSettings.flagInterface) {
                        if (operacionUnificadaBizum.getListaOperaciones().get(0).getListaAcciones() != null) {
                            for (PendingOperation accion : operacionUnificadaBizum.getListaOperaciones().get(0).getListaAcciones()) {
                                if (accion.getTipoAccion().equals(PendingOperation.OperationType.DEVOLVER.name())) {
                                    finalizadoSimpleViewHolder.iv_icono_devolver.setVisibility(
                                            View.VISIBLE);
                                    break;
                                } else {
                                    finalizadoSimpleViewHolder.iv_icono_devolver.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            finalizadoSimpleViewHolder.iv_icono_devolver.setVisibility(View.GONE);
                        }
                    } else {
                        finalizadoSimpleViewHolder.iv_icono_devolver.setVisibility(View.GONE);
                    }

                } else if (operacionUnificadaBizum.getEmisor()) {
                    if (AppSettings.flagPackage) {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setVisibility(View.GONE);
                        if (operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor() != null) {

                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_push_true) + " " + operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor());
                        } else {

                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_push_true) + " " + operacionUnificadaBizum.getListaOperaciones().get(0).getIdUsuarioReceptor());
                        }
                    } else {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setVisibility(View.VISIBLE);

                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_push_true));
                        if (operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor() != null) {

                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor());
                        } else {

                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(operacionUnificadaBizum.getListaOperaciones().get(0).getIdUsuarioReceptor());
                        }
                    }
                    finalizadoSimpleViewHolder.iv_icono_devolver.setVisibility(View.GONE);
                } else {
                    // getEmisor() false for non-C2CPull: with flagPackage the icon is hidden
                    // first, but the flagInterface check below runs for both flagPackage values
                    // and may still show it.
                    if (AppSettings.flagPackage) {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setVisibility(View.GONE);
                        if (operacionUnificadaBizum.getAliasEmisor() != null) {

                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_push_false) + " " + operacionUnificadaBizum.getAliasEmisor());
                        } else {

                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_push_false) + " " + operacionUnificadaBizum.getIdUsuarioEmisor());
                        }
                        finalizadoSimpleViewHolder.iv_icono_devolver.setVisibility(View.GONE);
                    } else {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setVisibility(View.VISIBLE);

                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.item_movimientos_push_false));
                        if (operacionUnificadaBizum.getAliasEmisor() != null) {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(operacionUnificadaBizum.getAliasEmisor());
                        } else {
                            finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_nombre.setText(operacionUnificadaBizum.getIdUsuarioEmisor());
                        }
                    }
                    if (AppSettings.flagInterface) {
                        if (operacionUnificadaBizum.getListaOperaciones().get(0).getListaAcciones() != null) {
                            for (PendingOperation accion2 : operacionUnificadaBizum.getListaOperaciones().get(0).getListaAcciones()) {
                                if (accion2.getTipoAccion().equals(PendingOperation.OperationType.DEVOLVER.name())) {
                                    finalizadoSimpleViewHolder.iv_icono_devolver.setVisibility(View.VISIBLE);
                                    break;
                                } else {
                                    finalizadoSimpleViewHolder.iv_icono_devolver.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            finalizadoSimpleViewHolder.iv_icono_devolver.setVisibility(View.GONE);
                        }
                    } else {
                        finalizadoSimpleViewHolder.iv_icono_devolver.setVisibility(View.GONE);
                    }
                }
                // Extra-content icon: shown only with flagChar and when BizumExtraContent reports
                // additional content, hidden otherwise.
                if (AppSettings.flagChar) {
                    if (BizumExtraContent.hasAdditionalContent(operacionUnificadaBizum)) {
                        finalizadoSimpleViewHolder.img_icono_fototexto.setVisibility(View.VISIBLE);
                    } else {
                        finalizadoSimpleViewHolder.img_icono_fototexto.setVisibility(View.GONE);
                    }
                } else {
                    finalizadoSimpleViewHolder.img_icono_fototexto.setVisibility(View.GONE);
                }
            } else if (viewHolder instanceof FinalizadoMultipleViewHolder) {
                // Finished multiple row: progress, amount, progreso, concept, date and counterpart
                // count are set here, colours and icon afterwards.
                FinalizadoMultipleViewHolder finalizadoMultipleViewHolder = (FinalizadoMultipleViewHolder) viewHolder;
                // Same normalisation as the pending multiple row: dots dropped and the comma made
                // the decimal point before parsing, then the total is the unit amount times the
                // sum of the three counts.
                String importe2 = MoneyFormat.formatAmountString(operacionUnificadaBizum.getImporte()).replace(".", "").replace(",", ".");
                Float total2 = Float.parseFloat(importe2) * (Float.parseFloat(operacionUnificadaBizum.getNumeroAceptadas())
                        + Float.parseFloat(operacionUnificadaBizum.getNumeroPendientes()) + Float.parseFloat(operacionUnificadaBizum.getNumeroNoAceptadas()));
                DecimalFormat decimalFormat3 = new DecimalFormat("0.00");
                // The progress bar is set before the flagStatic check, so it is filled for C2CPull
                // and C2CPush whichever amount path runs. Example: unit 5.00 with counts 1, 0 and
                // 3 gives total 20 and 5 × 1 × 100 / 20 = 25.
                if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                    finalizadoMultipleViewHolder.progressBar_movimiento_finalizado_multiple.setProgress((int) (Float.parseFloat(importe2) * Integer.parseInt(operacionUnificadaBizum.getNumeroAceptadas()) * 100.0F / total2.floatValue()));
                }
                if (operacionUnificadaBizum.getTipo().equals("C2CPush")) {
                    finalizadoMultipleViewHolder.progressBar_movimiento_finalizado_multiple.setProgress((int) (Float.parseFloat(importe2) * Integer.parseInt(operacionUnificadaBizum.getNumeroAceptadas()) * 100.0F / total2.floatValue()));
                }
                // With flagStatic, setImporteTexts writes amount and progreso; unlike the pending
                // multiple branch, the progreso lines below still run afterwards and replace its
                // progreso text for C2CPull and C2CPush.
                if (AppSettings.flagStatic) {
                    setImporteTexts(finalizadoMultipleViewHolder, operacionUnificadaBizum);
                } else if (AppSettings.flagExtends) {
                    if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                        if (operacionUnificadaBizum.getEmisor()) {
                            finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_importe.setText("+" + importe2.replace(".", ",") + "\u20ac");
                        } else {
                            finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_importe.setText("-" + importe2.replace(".", ",") + "\u20ac");
                        }
                    } else if (operacionUnificadaBizum.getEmisor()) {
                        finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_importe.setText("-" + importe2.replace(".", ",") + "\u20ac");
                    } else {
                        finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_importe.setText("+" + importe2.replace(".", ",") + "\u20ac");
                    }
                } else {
                    finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_importe.setText(importe2.replace(".", ",") + "\u20ac");
                }
                // Progreso shows the accepted sum and the total, as for pending multiple rows;
                // with the example above the text receives "5,00" and "20,00" after the final
                // replace.
                if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                    finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_progreso.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.item_movimientos_recibido, String.valueOf(decimalFormat3.format(Float.parseFloat(importe2) * Integer.parseInt(operacionUnificadaBizum.getNumeroAceptadas()))).replace(".", ","), String.valueOf(decimalFormat3.format(total2))).replace(".", ","));
                }
                if (operacionUnificadaBizum.getTipo().equals("C2CPush")) {
                    TextView textView7 = finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_progreso;
                    Resources resources3 = App.getInstance().getCurrentActivity().getResources();
                    Object[] args3 = new Object[2];
                    args3[0] = String.valueOf(decimalFormat3.format(Float.parseFloat(importe2) * Integer.parseInt(operacionUnificadaBizum.getNumeroAceptadas()))).replace(".", ",");
                    args3[1] = String.valueOf(decimalFormat3.format(total2));
                    textView7.setText(resources3.getString(R.string.item_movimientos_aceptado, args3).replace(".", ","));
                }
                finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_concepto.setText(operacionUnificadaBizum.getConcepto());
                if (AppSettings.flagWhile) {
                    if (AppSettings.flagF) {
                        if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                            finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_fecha.setText(DateFormats.formatDateYmd(operacionUnificadaBizum.getFechaHoraAlta()));
                        } else {
                            finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_fecha.setText(DateFormats.formatDateDmy(operacionUnificadaBizum.getFechaHoraAlta()));
                        }
                    } else {
                        finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_fecha.setText(DateFormats.formatDateDmy(operacionUnificadaBizum.getFechaHoraAlta()));
                    }
                } else {
                    finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_fecha.setText(DateFormats.formatDayMonth(operacionUnificadaBizum.getFechaHoraAlta()));
                }
                // The counterpart count comes from getNumTotalOperaciones() here, not from summing
                // the three counts as the pending multiple row does; it must parse as an int.
                if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                    finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_prename.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.item_movimientos_pull_solicitado_a_contactos, Integer.valueOf(Integer.parseInt(operacionUnificadaBizum.getNumTotalOperaciones()))));
                }
                if (operacionUnificadaBizum.getTipo().equals("C2CPush")) {
                    finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_prename.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.item_movimientos_push_enviado_a_contactos, Integer.valueOf(Integer.parseInt(operacionUnificadaBizum.getNumTotalOperaciones()))));
                }
                // Same extra-content rule as the other C2C rows.
                if (AppSettings.flagChar) {
                    if (BizumExtraContent.hasAdditionalContent(operacionUnificadaBizum)) {
                        finalizadoMultipleViewHolder.img_icono_fototexto.setVisibility(View.VISIBLE);
                    } else {
                        finalizadoMultipleViewHolder.img_icono_fototexto.setVisibility(View.GONE);
                    }
                } else {
                    finalizadoMultipleViewHolder.img_icono_fototexto.setVisibility(View.GONE);
                }
            } else if (viewHolder instanceof FinalizadoC2erViewHolder) {
                // C2er rows format the amount with PhoneNumbers.formatCurrency rather than
                // MoneyFormat, and prefix it with a sign string from resources rather than a
                // literal.
                FinalizadoC2erViewHolder vh = (FinalizadoC2erViewHolder) viewHolder;
                String formatAmount = PhoneNumbers.formatCurrency(operacionUnificadaBizum.getImporte());
                String concepto;
                // An empty concept falls back to the movimiento_c2er_concepto_default string;
                // getConcepto() must not be null, since isEmpty is called on it.
                if (operacionUnificadaBizum.getConcepto().isEmpty())
                    concepto = App.getInstance().getCurrentActivity().getResources().getString(R.string.movimiento_c2er_concepto_default);
                else
                    concepto = operacionUnificadaBizum.getConcepto();

                vh.tv_movimiento_c2er_concepto.setText(concepto);
                // Uses formatFecha, which applies the same flag and language rule as the other
                // rows' inline date code.
                vh.tv_movimiento_c2er_fecha.setText(formatFecha(operacionUnificadaBizum.getFechaHoraAlta()));

                // Same state codes as the C2er table in setColors, written without a default case:
                // any other state keeps res at -1 and reaches the default below.
                String estado =operacionUnificadaBizum.getListaOperaciones().get(0).getEstado().toUpperCase();
                int res = -1;
                switch (estado){
                    case "DEVUELTA":
                        res = 1;
                        break;
                    case "AUTENTICAD":
                        res = 3;
                        break;
                    case "RECHAZADA":
                        res = 2;
                        break;
                    case "PARCIALMEN":
                        res = 4;
                        break;
                    case "ACEPTADA":
                        res=0;
                        break;
                }

                // Every state except devuelta uses the compra sign; devuelta uses the devolucion
                // sign and its own icon. Code 3 pairs the pendiente icon with the autenticada
                // text. The default shows the aceptada icon with the desconocido state text.
                switch (res){
                    case 0:
                        // aceptada
                        vh.img_movimiento_c2er.setImageDrawable(ContextCompat.getDrawable(App.getInstance().getCurrentActivity(),R.drawable.icono_movimiento_c2er_aceptada));
                        vh.tv_movimiento_c2er_importe.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.movimiento_c2er_signo_compra) + formatAmount);
                        vh.tv_movimiento_c2er_estado.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.movimiento_c2er_estado_aceptada));
                        break;
                    case 1:
                        // devuelta
                        vh.img_movimiento_c2er.setImageDrawable(ContextCompat.getDrawable(App.getInstance().getCurrentActivity(),R.drawable.icono_movimiento_c2er_devolucion));
                        vh.tv_movimiento_c2er_importe.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.movimiento_c2er_signo_devolucion) + formatAmount);
                        vh.tv_movimiento_c2er_estado.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.movimiento_c2er_estado_devuelta));
                        break;
                    case 2:
                        // rechazada
                        vh.img_movimiento_c2er.setImageDrawable(ContextCompat.getDrawable(App.getInstance().getCurrentActivity(),R.drawable.icono_movimiento_c2er_rechazada));
                        vh.tv_movimiento_c2er_importe.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.movimiento_c2er_signo_compra) + formatAmount);
                        vh.tv_movimiento_c2er_estado.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.movimiento_c2er_estado_rechazada));
                        break;
                    case 3:
                        vh.img_movimiento_c2er.setImageDrawable(ContextCompat.getDrawable(App.getInstance().getCurrentActivity(),R.drawable.icono_movimiento_c2er_pendiente));
                        vh.tv_movimiento_c2er_importe.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.movimiento_c2er_signo_compra) + formatAmount);
                        vh.tv_movimiento_c2er_estado.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.movimiento_c2er_estado_autenticada));
                        break;
                    case 4:
                        // devolucion parcial
                        vh.img_movimiento_c2er.setImageDrawable(ContextCompat.getDrawable(App.getInstance().getCurrentActivity(),R.drawable.icono_movimiento_c2er_devolucion_parcial));
                        vh.tv_movimiento_c2er_importe.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.movimiento_c2er_signo_compra) + formatAmount);
                        vh.tv_movimiento_c2er_estado.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.movimiento_c2er_estado_devolucion_parcial));
                        break;

                    default:
                        vh.img_movimiento_c2er.setImageDrawable(ContextCompat.getDrawable(App.getInstance().getCurrentActivity(),R.drawable.icono_movimiento_c2er_aceptada));
                        vh.tv_movimiento_c2er_importe.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.movimiento_c2er_signo_compra) + formatAmount);
                        vh.tv_movimiento_c2er_estado.setText(App.getInstance().getCurrentActivity().getResources().getString(R.string.operacion_finalizada_estado_desconocido));
                        break;

                }

                // Unlike the other row types, flagPackage hides nombre here and puts the title
                // plus the receiver's alias or id into prename; without it prename holds only the
                // title. The counterpart is always the first operation's receiver, whatever
                // getEmisor() returns.
                if (AppSettings.flagPackage) {
                    vh.tv_movimiento_c2er_nombre.setVisibility(View.GONE);
                    if (operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor() != null) {

                        vh.tv_movimiento_c2er_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.movimiento_c2er_titulo) + " " + operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor());
                    } else {
                        vh.tv_movimiento_c2er_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.movimiento_c2er_titulo) + " " + operacionUnificadaBizum.getListaOperaciones().get(0).getIdUsuarioReceptor());
                    }
                } else {
                    vh.tv_movimiento_c2er_nombre.setVisibility(View.VISIBLE);
                    vh.tv_movimiento_c2er_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.movimiento_c2er_titulo));
                    if (operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor() != null) {

                        vh.tv_movimiento_c2er_nombre.setText(operacionUnificadaBizum.getListaOperaciones().get(0).getAliasReceptor());
                    } else {
                        vh.tv_movimiento_c2er_nombre.setText(operacionUnificadaBizum.getListaOperaciones().get(0).getIdUsuarioReceptor());
                    }
                }
            } else if (viewHolder instanceof FinalizadoSelaeViewHolder) {
                // Selae row. Date, amount, concept, counterpart and estado text are set here;
                // colours and the ok or ko icon come from setColors and setIcons.
                FinalizadoSelaeViewHolder vh = (FinalizadoSelaeViewHolder) viewHolder;
                // Uses MoneyFormat like the C2C rows; each tipo branch below turns dots into
                // commas before showing it.
                String formatAmount = MoneyFormat.formatAmountString(operacionUnificadaBizum.getImporte());

                if (AppSettings.flagWhile) {
                    if (AppSettings.flagF) {
                        if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                            vh.tv_movimiento_selae_fecha.setText(DateFormats.formatDateYmd(operacionUnificadaBizum.getFechaHoraAlta()));
                        } else {
                            vh.tv_movimiento_selae_fecha.setText(DateFormats.formatDateDmy(operacionUnificadaBizum.getFechaHoraAlta()));
                        }
                    } else {
                        vh.tv_movimiento_selae_fecha.setText(DateFormats.formatDateDmy(operacionUnificadaBizum.getFechaHoraAlta()));
                    }
                } else {
                    vh.tv_movimiento_selae_fecha.setText(DateFormats.formatDayMonth(operacionUnificadaBizum.getFechaHoraAlta()));
                }

                // C2G shows "-" with flagExtends and the pago label. The counterpart comes from
                // getAliasEmisor, falling back to getIdUsuarioEmisor when the alias is null, with
                // the usual flagPackage layout.
                if(operacionUnificadaBizum.getTipo().equals("C2G")) {

                    if (AppSettings.flagExtends) {
                        vh.tv_movimiento_selae_importe.setText("-" + formatAmount.replace(".", ",") + "\u20ac");
                    }else{
                        vh.tv_movimiento_selae_importe.setText(formatAmount.replace(".", ",") + "\u20ac");
                    }
                    vh.tv_movimiento_selae_concepto.setText(operacionUnificadaBizum.getConcepto());
                    if (AppSettings.flagPackage) {
                        vh.tv_movimiento_selae_prename.setVisibility(View.GONE);
                        if (operacionUnificadaBizum.getAliasEmisor() != null) {

                            vh.tv_movimiento_selae_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.operativa_selae_movimiento_pago) + " " + operacionUnificadaBizum.getAliasEmisor());
                        } else {

                            vh.tv_movimiento_selae_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.operativa_selae_movimiento_pago) + " " + operacionUnificadaBizum.getIdUsuarioEmisor());
                        }
                    } else {
                        vh.tv_movimiento_selae_prename.setVisibility(View.VISIBLE);

                        vh.tv_movimiento_selae_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.operativa_selae_movimiento_pago));
                        if (operacionUnificadaBizum.getAliasEmisor() != null) {

                            vh.tv_movimiento_selae_nombre.setText(operacionUnificadaBizum.getAliasEmisor());
                        } else {

                            vh.tv_movimiento_selae_nombre.setText(operacionUnificadaBizum.getIdUsuarioEmisor());
                        }
                    }


                }else if(operacionUnificadaBizum.getTipo().equals("G2C")) {

                    // G2C mirrors the C2G branch with "+" and the cobro label. getItemViewType
                    // sends only C2G and G2C items to this holder, so one of the two branches runs
                    // for each bound item.
                    if (AppSettings.flagExtends) {
                        vh.tv_movimiento_selae_importe.setText("+" + formatAmount.replace(".", ",") + "\u20ac");
                    }else{
                        vh.tv_movimiento_selae_importe.setText(formatAmount.replace(".", ",") + "\u20ac");
                    }
                    vh.tv_movimiento_selae_concepto.setText(operacionUnificadaBizum.getConcepto());
                    if (AppSettings.flagPackage) {
                        vh.tv_movimiento_selae_prename.setVisibility(View.GONE);
                        if (operacionUnificadaBizum.getAliasEmisor() != null) {

                            vh.tv_movimiento_selae_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.operativa_selae_movimiento_cobro) + " " + operacionUnificadaBizum.getAliasEmisor());
                        } else {

                            vh.tv_movimiento_selae_nombre.setText(App.getInstance().getCurrentActivity().getString(R.string.operativa_selae_movimiento_cobro) + " " + operacionUnificadaBizum.getIdUsuarioEmisor());
                        }
                    } else {
                        vh.tv_movimiento_selae_prename.setVisibility(View.VISIBLE);

                        vh.tv_movimiento_selae_prename.setText(App.getInstance().getCurrentActivity().getString(R.string.operativa_selae_movimiento_cobro));
                        if (operacionUnificadaBizum.getAliasEmisor() != null) {

                            vh.tv_movimiento_selae_nombre.setText(operacionUnificadaBizum.getAliasEmisor());
                        } else {

                            vh.tv_movimiento_selae_nombre.setText(operacionUnificadaBizum.getIdUsuarioEmisor());
                        }
                    }

                }

                // The estado text uses a wider table than the colours in setColors: ACEPTADA 0,
                // PENDIENTEP 1, RECHAZADA 2, DENEGADA 3, CANCELADA 4, ANULADA 5, PENDIENTER 6,
                // CADUCADA 7, DEVUELTA 8, others -1. Matching is on the upper-cased text, so case
                // does not matter.
                List<OperationDetail> operaciones = operacionUnificadaBizum.getListaOperaciones();

                String estado = operaciones.get(0).getEstado();
                int res = -1;
                switch (estado.toUpperCase()){
                    case "ACEPTADA":
                        res = 0;
                        break;
                    case "CANCELADA":
                        res = 4;
                        break;
                    case "ANULADA":
                        res = 5;
                        break;
                    case "DENEGADA":
                        res = 3;
                        break;
                    case "PENDIENTEP":
                        res = 1;
                        break;
                    case "PENDIENTER":
                        res = 6;
                        break;
                    case "CADUCADA":
                        res = 7;
                        break;
                    case "DEVUELTA":
                        res = 8;
                        break;
                    case "RECHAZADA":
                        res=2;
                        break;
                    default:
                        res = -1;
                        break;
                }
                // Accepted rows read pagada for C2G and recibida otherwise; each other code maps
                // to one string, and -1 shows desconocido. setText with a resource id resolves the
                // string through the view's own context rather than the current activity.
                switch (res){
                    case 0:
                        // aceptada
                        if(operacionUnificadaBizum.getTipo().equals("C2G"))
                            vh.tv_movimiento_selae_estado.setText(R.string.operativa_selae_estado_pagada);
                        else
                            vh.tv_movimiento_selae_estado.setText(R.string.operativa_selae_estado_recibida);

                        break;
                    case 1:
                        // pendiente
                        vh.tv_movimiento_selae_estado.setText(R.string.operativa_selae_estado_pendiente);
                        break;
                    case 2:
                        // rechazada
                        vh.tv_movimiento_selae_estado.setText(R.string.operativa_selae_estado_rechazada);
                        break;
                    case 3:
                        // denegada
                        vh.tv_movimiento_selae_estado.setText(R.string.operativa_selae_estado_denegada);
                        break;
                    case 4:
                        //cancelada
                        vh.tv_movimiento_selae_estado.setText(R.string.operativa_selae_estado_cancelada);
                        break;
                    case 5:
                        //anulada
                        vh.tv_movimiento_selae_estado.setText(R.string.operativa_selae_estado_anulada);
                        break;
                    case 6:
                        //pendiente de retrocesion
                        vh.tv_movimiento_selae_estado.setText(R.string.operativa_selae_estado_pendiente_retrocesion);
                        break;
                    case 7:
                        vh.tv_movimiento_selae_estado.setText(R.string.operativa_selae_estado_caducada);
                        break;
                    case 8:
                        vh.tv_movimiento_selae_estado.setText(R.string.operativa_selae_estado_devuelta);
                        break;

                    default:
                        vh.tv_movimiento_selae_estado.setText(R.string.operacion_finalizada_estado_desconocido);
                        break;
                }

            }

        }
        // Colours and icons run after the content for the same holder and item; for finished
        // single rows setIcons replaces the image set above.
        setColors(viewHolder, operacionUnificadaBizum);
        setIcons(viewHolder, operacionUnificadaBizum);
    }

    /**
     * Returns the date text for C2er rows by the same flag and language rule as the inline date
     * code of the other rows; fecha is passed to DateFormats unchanged.
     */
    private static String formatFecha(String fecha){
        if (AppSettings.flagWhile) {
            if (AppSettings.flagF) {
                if (AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu_es") || AppPreferences.getInstance().getIdioma().equalsIgnoreCase("eu-es")) {
                    return DateFormats.formatDateYmd(fecha);
                } else {
                    return DateFormats.formatDateDmy(fecha);
                }
            } else {
                return DateFormats.formatDateDmy(fecha);
            }
        } else {
            return DateFormats.formatDayMonth(fecha);
        }
    }

    /**
     * Item count is the size of movimientos, so it follows direct changes to the list only after a
     * notify call.
     */
    @Override
    public final int getItemCount() {
        return movimientos.size();
    }

    // 1 pendiente simple, 2 pendiente multiple, 3 finalizado simple, 4 finalizado multiple, 5 C2eR, 6 SELAE
    @Override
    public final int getItemViewType(int i) {
        // Tipo is checked first: "C2eR" always gives 5 and "C2G" or "G2C" give 6, whatever the
        // operations' states. Other items are classified by their operation list. Example: a
        // C2CPush item with three operations, one in "PROCESO", returns 2; with none pending it
        // returns 4.
        if (movimientos.get(i).getTipo().equals("C2eR")) {
            return 5;
        }else if(movimientos.get(i).getTipo().equals("C2G") || movimientos.get(i).getTipo().equals("G2C") ) {
            return 6;
        } else if (movimientos.get(i).getListaOperaciones().size() == 1) {
            if (movimientos.get(i).getListaOperaciones().get(0).getEstado().equalsIgnoreCase("PENDIENTE") || movimientos.get(i).getListaOperaciones().get(0).getEstado().equalsIgnoreCase("PENDIENTEA") || movimientos.get(i).getListaOperaciones().get(0).getEstado().equalsIgnoreCase("PROCESO")) {
                return 1;
            }
            if (movimientos.get(i).getListaOperaciones().get(0).getEstado().equalsIgnoreCase("ACEPTADA") || movimientos.get(i).getListaOperaciones().get(0).getEstado().equalsIgnoreCase("RECHAZADA") || movimientos.get(i).getListaOperaciones().get(0).getEstado().equalsIgnoreCase("CANCELADA") || movimientos.get(i).getListaOperaciones().get(0).getEstado().equalsIgnoreCase("DEVUELTA") || movimientos.get(i).getListaOperaciones().get(0).getEstado().equalsIgnoreCase("ANULADA") || movimientos.get(i).getListaOperaciones().get(0).getEstado().equalsIgnoreCase("DENEGADA") || movimientos.get(i).getListaOperaciones().get(0).getEstado().equalsIgnoreCase("ERROR")) {
                return 3;
            }
            return 3;
        } else if (movimientos.get(i).getListaOperaciones().size() > 1) {
            // Returns 2 at the first pending operation found; only a list with no pending entry
            // reaches 4.
            for (OperationDetail operationDetail : movimientos.get(i).getListaOperaciones()) {
                if (operationDetail.getEstado().equalsIgnoreCase("PENDIENTE") || operationDetail.getEstado().equalsIgnoreCase("PENDIENTEA") || operationDetail.getEstado().equalsIgnoreCase("PROCESO")) {
                    return 2;
                }
            }
            return 4;
        } else {
            return 3;
        }
    }

    /**
     * Empties the list and redraws all rows; notifyDataSetChanged is needed because RecyclerView
     * does not watch the list itself.
     */
    public final void limpiarMovimientos() {
        movimientos.clear();
        notifyDataSetChanged();
    }

    /**
     * Maps a raw state to its localized label, ignoring case: aceptada, cancelada, rechazada,
     * devuelta, anulada, caducada and denegada each have a string, and anything else returns
     * operacion_finalizada_estado_desconocido. Callers compare its result with the same resource
     * strings, so a state steers a branch only through this mapping. str must not be null.
     */
    private static String getEstadoTexto(String str, Context context) {

        if (str.equalsIgnoreCase("aceptada")) {
            return context.getString(R.string.operacion_finalizada_estado_aceptada);
        }
        if (str.equalsIgnoreCase("cancelada")) {
            return context.getString(R.string.operacion_finalizada_estado_cancelada);
        }
        if (str.equalsIgnoreCase("rechazada")) {
            return context.getString(R.string.operacion_finalizada_estado_rechazada);
        }
        if (str.equalsIgnoreCase("devuelta")) {
            return context.getString(R.string.operacion_finalizada_estado_devuelta);
        }
        if (str.equalsIgnoreCase("anulada")) {
            return context.getString(R.string.operacion_finalizada_estado_anulada);
        }
        if (str.equalsIgnoreCase("caducada")) {
            return context.getString(R.string.operacion_finalizada_estado_caducada);
        }
        return str.equalsIgnoreCase("denegada") ? context.getString(R.string.operacion_finalizada_estado_denegada) : context.getString(R.string.operacion_finalizada_estado_desconocido);
    }

    /**
     * Writes signed amount texts, and for multiple rows the progreso text, when
     * AppSettings.flagStatic is set. Amounts from formatAmountString are used as returned, without
     * the dot-to-comma step the inline paths apply.
     */
    private static void setImporteTexts(RecyclerView.ViewHolder viewHolder, OperacionUnificadaBizum operacionUnificadaBizum) {
        if (viewHolder instanceof PendienteSimpleViewHolder) {
            PendienteSimpleViewHolder pendienteSimpleViewHolder = (PendienteSimpleViewHolder) viewHolder;
            String formatAmountString = MoneyFormat.formatAmountString(operacionUnificadaBizum.getImporte());
            // Pending single: "+" for C2CPull with getEmisor() true, "-" with false; other tipos
            // reverse the signs. Every case sets the text once.
            if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                if (operacionUnificadaBizum.getEmisor()) {
                    pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setText("+" + formatAmountString + "\u20ac");
                    return;
                }
                pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setText("-" + formatAmountString + "\u20ac");
            } else if (operacionUnificadaBizum.getEmisor()) {
                pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setText("-" + formatAmountString + "\u20ac");
            } else {
                pendienteSimpleViewHolder.tv_movimiento_pendiente_simple_importe.setText("+" + formatAmountString + "\u20ac");
            }
        } else if (viewHolder instanceof PendienteMultipleViewHolder) {
            PendienteMultipleViewHolder pendienteMultipleViewHolder = (PendienteMultipleViewHolder) viewHolder;
            // Parses the raw getImporte() after turning a comma into a dot, then builds three
            // sums. Example: "10,00" with counts 1, 2 and 1 gives total 40, accepted 10 and
            // remaining 30; the amount shows "+" plus the formatted 10 for C2CPull or "-"
            // otherwise, and progreso receives the remaining and total sums.
            Float importe = Float.parseFloat(operacionUnificadaBizum.getImporte().replace(",", "."));
            Float aceptadas = Float.parseFloat(operacionUnificadaBizum.getNumeroAceptadas());
            Float pendientes = Float.parseFloat(operacionUnificadaBizum.getNumeroPendientes());
            Float noAceptadas = Float.parseFloat(operacionUnificadaBizum.getNumeroNoAceptadas());
            Float total = importe * (aceptadas + pendientes + noAceptadas);
            Float totalAceptado = importe * aceptadas;
            Float totalRestante = importe * (pendientes + noAceptadas);
            String formatTotal = MoneyFormat.formatAmount(total);
            String formatAceptado = MoneyFormat.formatAmount(totalAceptado);
            String formatRestante = MoneyFormat.formatAmount(totalRestante);
            // When nothing is accepted yet the amount shows the zero accepted sum without a sign,
            // but progreso is still filled with remaining and total.
            if (totalAceptado.floatValue() != 0.0f) {
                if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                    pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_importe.setText("+" + formatAceptado + "\u20ac");
                    pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_progreso.setText(App.getInstance().currentActivity.getResources().getString(R.string.item_movimientos_recibido, formatRestante, formatTotal));
                } else {
                    pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_importe.setText("-" + formatAceptado + "\u20ac");
                    pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_progreso.setText(App.getInstance().currentActivity.getResources().getString(R.string.item_movimientos_aceptado, formatRestante, formatTotal));
                }
            } else if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_importe.setText(formatAceptado + "\u20ac");
                pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_progreso.setText(App.getInstance().currentActivity.getResources().getString(R.string.item_movimientos_recibido, formatRestante, formatTotal));
            } else {
                pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_importe.setText(formatAceptado + "\u20ac");
                pendienteMultipleViewHolder.tv_movimiento_pendiente_multiple_progreso.setText(App.getInstance().currentActivity.getResources().getString(R.string.item_movimientos_aceptado, formatRestante, formatTotal));
            }
        } else if (viewHolder instanceof FinalizadoSimpleViewHolder) {
            FinalizadoSimpleViewHolder finalizadoSimpleViewHolder = (FinalizadoSimpleViewHolder) viewHolder;
            String formatAmountString2 = MoneyFormat.formatAmountString(operacionUnificadaBizum.getImporte());
            // Finished single: accepted rows always get a sign by direction. Other C2CPull rows
            // get one only with flagInstanceof; other non-C2CPull rows need both flagInstanceof
            // and flagExtends. Otherwise the amount is unsigned.
            if (getEstadoTexto(operacionUnificadaBizum.getListaOperaciones().get(0).getEstado(), App.getInstance().currentActivity).equals(App.getInstance().currentActivity.getResources().getString(R.string.operacion_finalizada_estado_aceptada))) {
                if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                    if (operacionUnificadaBizum.getEmisor()) {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("+" + formatAmountString2 + "\u20ac");
                        return;
                    }
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("-" + formatAmountString2 + "\u20ac");
                } else if (operacionUnificadaBizum.getEmisor()) {
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("-" + formatAmountString2 + "\u20ac");
                } else {
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("+" + formatAmountString2 + "\u20ac");
                }
            } else if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                if (AppSettings.flagInstanceof) {
                    if (operacionUnificadaBizum.getEmisor()) {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("+" + formatAmountString2 + "\u20ac");
                        return;
                    }
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("-" + formatAmountString2 + "\u20ac");
                } else {
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText(formatAmountString2 + "\u20ac");
                }
            } else if (AppSettings.flagInstanceof) {
                if (operacionUnificadaBizum.getEmisor()) {
                    if (AppSettings.flagExtends) {
                        finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("-" + formatAmountString2 + "\u20ac");
                        return;
                    }
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText(formatAmountString2 + "\u20ac");
                } else if (AppSettings.flagExtends) {
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText("+" + formatAmountString2 + "\u20ac");
                } else {
                    finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText(formatAmountString2 + "\u20ac");
                }
            } else {
                finalizadoSimpleViewHolder.tv_movimiento_finalizado_simple_importe.setText(formatAmountString2 + "\u20ac");
            }
        } else if (viewHolder instanceof FinalizadoMultipleViewHolder) {
            FinalizadoMultipleViewHolder finalizadoMultipleViewHolder = (FinalizadoMultipleViewHolder) viewHolder;
            // Same sums as for pending multiple, but getImporte() is parsed as is, so it must
            // already use a dot as its decimal separator or Float.parseFloat throws
            // NumberFormatException. onBindViewHolder later replaces the progreso text written
            // here for C2CPull and C2CPush rows.
            Float importe2 = Float.parseFloat(operacionUnificadaBizum.getImporte());
            Float aceptadas2 = Float.parseFloat(operacionUnificadaBizum.getNumeroAceptadas());
            Float pendientes2 = Float.parseFloat(operacionUnificadaBizum.getNumeroPendientes());
            Float noAceptadas2 = Float.parseFloat(operacionUnificadaBizum.getNumeroNoAceptadas());
            Float total2 = importe2 * (aceptadas2 + pendientes2 + noAceptadas2);
            Float totalAceptado2 = importe2 * aceptadas2;
            Float totalRestante2 = importe2 * (pendientes2 + noAceptadas2);
            String formatTotal2 = MoneyFormat.formatAmount(total2);
            String formatAceptado2 = MoneyFormat.formatAmount(totalAceptado2);
            String formatRestante2 = MoneyFormat.formatAmount(totalRestante2);
            // Sign and progreso choice follow the pending multiple rule: "+" for C2CPull and "-"
            // otherwise when some amount is accepted, no sign when the accepted sum is zero.
            if (totalAceptado2.floatValue() != 0.0f) {
                if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                    finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_importe.setText("+" + formatAceptado2 + "\u20ac");
                    finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_progreso.setText(App.getInstance().currentActivity.getResources().getString(R.string.item_movimientos_recibido, formatRestante2, formatTotal2));
                } else {
                    finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_importe.setText("-" + formatAceptado2 + "\u20ac");
                    finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_progreso.setText(App.getInstance().currentActivity.getResources().getString(R.string.item_movimientos_aceptado, formatRestante2, formatTotal2));
                }
            } else if (operacionUnificadaBizum.getTipo().equals("C2CPull")) {
                finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_importe.setText(formatAceptado2 + "\u20ac");
                finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_progreso.setText(App.getInstance().currentActivity.getResources().getString(R.string.item_movimientos_recibido, formatRestante2, formatTotal2));
            } else {
                finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_importe.setText(formatAceptado2 + "\u20ac");
                finalizadoMultipleViewHolder.tv_movimiento_finalizado_multiple_progreso.setText(App.getInstance().currentActivity.getResources().getString(R.string.item_movimientos_aceptado, formatRestante2, formatTotal2));
            }
        }
    }
}
