/*
 * Lists Bizum accounts in a RecyclerView and lets the user pick one as the active account. The
 * starting choice comes from the stored active account id. onBindViewHolder fills each row with
 * the alias and IBAN and shows a marker image on the chosen row. Tapping a row stores the new id
 * in selectedAccountId, rebinds every row and passes the id to the AccountSavedCallback. The inner
 * CuentaViewHolder gets its views from its ButterKnife-made binding class.
 */
package com.lorlavan.walletmb.vistas.ajustes.bizum.gestioncuenta.adapters;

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

import app.hce.Account;
import app.hce.AccountSavedCallback;
import app.hce.AppPreferences;
import app.hce.AppSettings;

public final class ListaGestionCuentasAdapter extends RecyclerView.Adapter {

            /**
             * Held as passed by the caller, not copied; getItemCount and onBindViewHolder read it
             * directly.
             */
            private ArrayList<Account> accounts;
            AccountSavedCallback listener;
            /**
             * Id of the row that shows the marker; 0 when no active account was stored.
             */
            int selectedAccountId;

            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
                final CuentaViewHolder holder = (CuentaViewHolder) viewHolder;
                final Account account = this.accounts.get(position);
                final ViewGroup cuentaBizumLayout = holder.cuentaBizumLayout;
                final TextView aliasTextView = holder.aliasTextView;
                final TextView ibanTextView = holder.ibanTextView;
                final ImageView tarjetaFavoritaImageView = holder.tarjetaFavoritaImageView;

                aliasTextView.setText(account.getAlias());
                // INVISIBLE rather than GONE keeps the alias line's space, so rows without an
                // alias keep the same layout.
                if (account.getAlias() == null || account.getAlias().isEmpty()) {
                    aliasTextView.setVisibility(View.INVISIBLE);
                } else {
                    aliasTextView.setVisibility(View.VISIBLE);
                }

                ibanTextView.setText(account.getIban());

                if (AppSettings.flagProtected) {
                    // getIdCuenta() is compared with equals, so the int selection is boxed before
                    // the comparison.
                    if (account.getIdCuenta().equals(selectedAccountId)) {
                        tarjetaFavoritaImageView.setVisibility(View.VISIBLE);
                    } else {
                        tarjetaFavoritaImageView.setVisibility(View.GONE);
                    }
                } else {
                    // Outside protected mode a single account never shows the marker; with 2 or
                    // more accounts only the selected one does.
                    if (accounts.size() > 1) {
                        if (account.getIdCuenta().equals(selectedAccountId)) {
                            tarjetaFavoritaImageView.setVisibility(View.VISIBLE);
                        } else {
                            tarjetaFavoritaImageView.setVisibility(View.GONE);
                        }
                    } else {
                        tarjetaFavoritaImageView.setVisibility(View.GONE);
                    }
                }

                cuentaBizumLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Order matters: the new id is stored first so that the full rebind from
                        // notifyDataSetChanged moves the marker, and then the listener receives
                        // that same id.
                        selectedAccountId = account.getIdCuenta();
                        notifyDataSetChanged();
                        listener.onAccountSaved(selectedAccountId);
                    }
                });


            }

            public  ListaGestionCuentasAdapter(ArrayList<Account> accounts, AccountSavedCallback listener) {
                this.accounts = accounts;
                this.listener = listener;
                // A null stored id falls back to 0 instead of being unboxed, which would throw a
                // NullPointerException.
                if (AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva()  != null) {
                    selectedAccountId = AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva();
                } else {
                    selectedAccountId = 0;
                }

            }

            @Override
            public final int getItemCount() {
                return this.accounts.size();
            }

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView attaches the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cuenta_bizum_ajustes, parent, false);
                return new CuentaViewHolder(view);
            }

            public class CuentaViewHolder extends RecyclerView.ViewHolder {

                @BindView(R.id.ly_cuenta_bizum)
                ViewGroup cuentaBizumLayout;

                @BindView(R.id.tv_alias_cuenta)
                TextView aliasTextView;

                @BindView(R.id.tv_iban_cuenta)
                TextView ibanTextView;

                @BindView(R.id.iv_tarjeta_favorita)
                ImageView tarjetaFavoritaImageView;

                private CuentaViewHolder(View itemView) {
                    super(itemView);
                    // Fills the four annotated fields; they stay null until this call returns.
                    ButterKnife.bind(this, itemView);
                }
            }
        }
