/*
 * Adapts a list of Account objects for an Android spinner, filling one row layout with each
 * account's alias, getIban value and optional balance text. The closed view and the drop-down rows
 * both go through the same static bindView, so the two always look alike. The adapter keeps the
 * list it was given and reads it on every call.
 */
package app.hce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

import java.util.List;

public final class AccountSpinnerAdapter extends BaseAdapter {
   Context context;
   /**
    * Read on every call rather than copied, so a change to this list shows once the adapter is
    * told its data changed.
    */
   List<Account> accounts;

   public AccountSpinnerAdapter(Context context, List<Account> accounts) {
      this.context = context;
      this.accounts = accounts;
   }

   /**
    * Reuses convertView when the framework passes one and inflates only otherwise. A recycled row
    * keeps whatever visibility it had before, so each of the three fields is set to visible or
    * gone here on every call, never only shown.
    */
   private static View bindView(Account account, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cuenta_bizum_spinner, parent, false);
        }
        TextView aliasView = (TextView) view.findViewById(R.id.tv_alias_cuenta);
        TextView ibanView = (TextView) view.findViewById(R.id.tv_numero_cuenta);
        TextView saldoView = (TextView) view.findViewById(R.id.tv_saldo_cuenta);
        if (account.getAlias() != null) {
            aliasView.setText(account.getAlias());
            aliasView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden field takes no space.
            aliasView.setVisibility(View.GONE);
        }
        if (account.getIban() != null) {
            ibanView.setText(account.getIban());
            ibanView.setVisibility(View.VISIBLE);
        } else {
            ibanView.setVisibility(View.GONE);
        }

        // With the flag off, the balance line is hidden whatever the account holds. With it on, a
        // null or empty getSaldoCuenta still shows a line, using the no-balance string instead of
        // a formatted amount.
        if (AppSettings.showAccountBalance) {
            if (account.getSaldoCuenta() != null && !account.getSaldoCuenta().isEmpty()) {
                saldoView.setText(App.getInstance2().getString(R.string.importe_envio_saldo_cuenta, PhoneNumbers.formatCurrency(account.getSaldoCuenta())));
            } else {
                saldoView.setText(App.getInstance2().getString(R.string.importe_envio_saldo_cuenta_sin_saldo));
            }
            saldoView.setVisibility(View.VISIBLE);
        } else {
            saldoView.setVisibility(View.GONE);
        }
        return view;
    }

   @Override
   public final int getCount() {
      return this.accounts.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.accounts.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // The position doubles as the id, so ids stay tied to an account only while the list order
      // does not change.
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      return bindView(this.accounts.get(position), convertView, parent);
   }

   @Override
   public final View getDropDownView(int position, View convertView, ViewGroup parent) {
      return bindView(this.accounts.get(position), convertView, parent);
   }
}
