/*
 * Shows the user's accounts in a RecyclerView list and lets one be picked. Each row shows the
 * alias, the IBAN and a star image that is visible only on the row whose id matches
 * selectedAccountId. Tapping a row moves the selection there, rebinds every row so the star
 * follows it, and then reports the id to the PinCallback.
 */
package com.lorlavan.walletmb.vistas.bizum.alta.cuentas.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.AppPreferences;
import app.hce.PinCallback;
import app.hce.Account;

/**
 * Adaptador de la lista para mostrar las cuentas en un reciclerView
 */
public final class ListaCuentasAdapter extends RecyclerView.Adapter<ListaCuentasAdapter.CuentaViewHolder> {

    private Context context;
    private ArrayList<Account> items;
    PinCallback listener;
    /**
     * Id of the highlighted account. It starts from the active account id in the preferences'
     * moduleDatosC2C, or 1 when that module or its id is missing.
     */
    int selectedAccountId;

    public ListaCuentasAdapter(ArrayList<Account> items, Context context, PinCallback listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        if(AppPreferences.getInstance().moduleDatosC2C != null && !(AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva()==null)){
            selectedAccountId= AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva();
        }
        else {
            selectedAccountId=1;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CuentaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.item_cuenta_bizum_alta, parent, false);
        return new CuentaViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(CuentaViewHolder holder, int position) {

        //referencia
        final Account cuenta = items.get(position);
        final ViewGroup cuentaBizumLayout = holder.cuentaBizumLayout;
        TextView aliasTextView = holder.aliasTextView;
        TextView ibanTextView = holder.ibanTextView;
        ImageView tarjetaFavoritaImageView = holder.tarjetaFavoritaImageView;

        //Rellenamos los datos
        aliasTextView.setText(cuenta.getAlias());
        ibanTextView.setText(cuenta.getIban());
        // selectedAccountId is boxed to Integer for equals, so the star shows when the row id
        // holds the same Integer value. With selection 1, the row whose id is 1 shows it and every
        // other row hides it with GONE, which also clears a star left on a recycled row.
        if (cuenta.getIdCuenta().equals(selectedAccountId)) {
            tarjetaFavoritaImageView.setVisibility(View.VISIBLE);
        } else {
            tarjetaFavoritaImageView.setVisibility(View.GONE);
        }
        //Listener onClick para el container de la cuenta (entero)
        cuentaBizumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is the tapped account's id, the one the star compares against.
                selectedAccountId = cuenta.getIdCuenta();
                // Rebinding the whole list is what hides the star on the previous row and shows it
                // on the tapped one; only then does the callback get the new id.
                notifyDataSetChanged();
                listener.onAccountSelected(selectedAccountId);
            }
        });
    }

    public static class CuentaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ly_cuenta_bizum)
        public ViewGroup cuentaBizumLayout;

        @BindView(R.id.tv_alias_cuenta)
        public TextView aliasTextView;

        @BindView(R.id.tv_iban_cuenta)
        public TextView ibanTextView;

        @BindView(R.id.iv_tarjeta_favorita)
        public ImageView tarjetaFavoritaImageView;

        /**
         * Private, so rows are created only by onCreateViewHolder; ButterKnife.bind fills the four
         * annotated fields from the inflated row.
         */
        private CuentaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
