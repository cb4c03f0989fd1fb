/*
 * Binds a list of UserAccount objects to rows inflated from the item_cuenta_usuario_qr layout, for
 * both the closed and the drop-down view of a spinner or list. getView and getDropDownView share
 * one static binder. Item ids are simply row positions. The list is held by reference, so later
 * changes to it show up after the adapter is refreshed.
 */
package app.hce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rsi.ruralviawallet2.R;

import java.util.List;

public final class AccountListAdapter extends BaseAdapter {
    List<UserAccount> accounts;
    Context context;

    public AccountListAdapter(Context context, List<UserAccount> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    public int getCount() {
        return accounts.size();
    }

    public Object getItem(int position) {
        return accounts.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return bindAccountView(accounts.get(position), convertView, parent);
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindAccountView(accounts.get(position), convertView, parent);
    }

    /**
     * Reuses convertView when given and inflates a new row otherwise; attachToRoot is false
     * because the parent adds the row itself. Each text view is set visible or gone on every bind,
     * because a recycled row may still carry the visibility left by a previous account.
     */
    private static View bindAccountView(UserAccount account, View view, ViewGroup group) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(group.getContext());
            view = inflater.inflate(R.layout.item_cuenta_usuario_qr, group, false);
        }
        TextView aliasView = (TextView) view.findViewById(R.id.tv_alias_cuenta);
        TextView numberView = (TextView) view.findViewById(R.id.tv_numero_cuenta);

        if (account.getAccountName() != null) {
            aliasView.setText(account.getAccountName());
            aliasView.setVisibility(View.VISIBLE);
        } else {
            aliasView.setVisibility(View.GONE);
        }

        if (account.getAccount() != null) {
            numberView.setText(account.getAccount());
            numberView.setVisibility(View.VISIBLE);
        } else {
            numberView.setVisibility(View.GONE);
        }
        return view;
    }
}
