/*
 * Hosts the contact-selection screen as tabs in a ViewPager: send, request, an optional ONG list
 * and an optional frequent list, each a child fragment. onCreateView builds a
 * ContactSelectionPresenter with this fragment as its view, creates the child pages and loads
 * contacts once the contacts permission is held. The ContactSelectionView callbacks here then
 * drive the screen: showLoading and hideLoading, showContacts to build the tabs, error snackbars,
 * and showSelectedItems or navigateToSelection to open the next screen. Choosing a tab writes
 * AppPreferences operationType. The continue button passes AppPreferences listItems to the
 * presenter. When the current activity is not ContactosActivity, an alert list is also shown above
 * the contacts.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.bizum.contactos.adapters.ContactosAdapter;
import com.lorlavan.walletmb.vistas.bizum.contactos.frecuentes.FrecuentesFragment;
import com.lorlavan.walletmb.vistas.bizum.contactos.listacontactos.ContactosFragment;
import com.lorlavan.walletmb.vistas.bizum.contactos.ong.OngFragment;
import com.lorlavan.walletmb.vistas.bizum.envio.importe.ImporteEnvioActivity;
import com.lorlavan.walletmb.vistas.bizum.solicitud.importe.ImporteSolicitudActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;

import app.hce.AlertFilter;
import app.hce.AlertPresenterFactory;
import app.hce.AlertView;
import app.hce.AlertsListener;
import app.hce.AnimationHelper;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.AppConstants;
import app.hce.ContactSelectionPresenter;
import app.hce.ContactSelectionView;
import app.hce.FrequentesPresenter;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import androidx.core.app.ActivityOptionsCompat;
import app.hce.TabPagerAdapter;
import androidx.core.util.Pair;

public class ContactosBizumFragment extends Fragment implements ContactSelectionView {
    /**
     * ButterKnife.bind in onCreateView fills every BindView field, and the binding's unbind sets
     * them back to null, so they are null before the view exists and after it is unbound.
     */
    @BindView(R.id.boton_contactos_continuar)
    public FloatingActionButton botonContactosContinuar;
    @BindView(R.id.boton_confirmar_cancelar)
    Button boton_confirmar_cancelar;
    @BindView(R.id.boton_confirmar_aceptar)
    Button boton_confirmar_aceptar;
    @BindView(R.id.layout_cargando_lista)
    RelativeLayout layout_cargando;
    @BindView(R.id.layout_confirmar)
    ViewGroup layout_confirmar;
    @BindView(R.id.ly_contactos)
    ViewGroup ly_contactos;
    @BindView(R.id.rv_alerts_list)
    RecyclerView rv_alerts_list;
    @BindView(R.id.tabs_bizum)
    TabLayout tabsBizum;
    @BindView(R.id.tv_confirmar)
    TextView tv_confirmar;
    @BindView(R.id.viewpager_bizum)
    ViewPager viewPagerBizum;
    /**
     * A new presenter is made on every onCreateView. onResume and onPause reach into its
     * contactSync executor, so they depend on onCreateView having run first.
     */
    ContactSelectionPresenter presenter;
    TabPagerAdapter pagerAdapter;
    AlertView alertsHelper;
    /**
     * The two contact pages are recreated on each onCreateView. Once the pager exists,
     * continueWithSelection and onTabSelected reassign them from the adapter by index: 0 is send
     * and 1 is request.
     */
    ContactosFragment contactosEnvioFragment;
    ContactosFragment contactosSolicitudFragment;
    /**
     * The ONG page is created only when the field is still null, unlike the contact pages, so a
     * recreated view reuses the same ONG page.
     */
    OngFragment ongFragment;
    FrecuentesFragment frecuentesFragment;
    /**
     * Lets the snackbar's retry listener pass this fragment to checkPermission.
     */
    ContactosBizumFragment self;
    /**
     * True when App's current activity is ContactosActivity. In that case no alert helper is
     * built, and alert refresh and show are skipped.
     */
    private boolean hostedInActivity;
    /**
     * Set to true by the continue button and sent as the extraFabPulsado1Contacto extra. Nothing
     * in this class sets it back to false.
     */
    private boolean envioPressed;

    public ContactosBizumFragment() {
        this.envioPressed = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contactos_bizum, container, false);
        // Binding must come before any use of the annotated fields, including rv_alerts_list,
        // which the alert helper receives below.
        ButterKnife.bind(this, rootView);
        this.self = this;
        this.presenter = new ContactSelectionPresenter(this);
        this.contactosEnvioFragment = ContactosFragment.newInstance();
        this.contactosSolicitudFragment = ContactosFragment.newInstance();
        if (this.ongFragment == null) {
            this.ongFragment = new OngFragment();
        }
        // The frequent page is built only when AppSettings.frecuentesEnabled is true. Later uses
        // sit behind the same flag or behind the frequent tab, which showContacts adds only under
        // that flag.
        if (AppSettings.frecuentesEnabled && this.frecuentesFragment == null) {
            this.frecuentesFragment = FrecuentesFragment.newInstance();
        }
        // Runs before hostedInActivity is set, so a presenter callback made during this call sees
        // hostedInActivity false and alertsHelper null.
        loadContactsIfPermitted();
        this.hostedInActivity = App.getInstance2().currentActivity instanceof ContactosActivity;
        if (!this.hostedInActivity) {
            // The helper gets the pending alerts after AlertFilter.filterAlerts. onDismiss makes
            // the dismissed view invisible (4 is View.INVISIBLE), so it keeps its space in the
            // layout. onEmpty may animate the contact layout away and then hides the helper.
            this.alertsHelper = AlertPresenterFactory.create(App.getApplicationInstance().getApplicationContext(), AlertFilter.filterAlerts(AppSettings.pendingAlerts), this.rv_alerts_list, new AlertsListener() {
                @Override
                public final void onDismiss(ViewGroup view) {
                    view.setVisibility(4);
                }

                @Override
                public final void onEmpty() {
                    // The exit animations run only on API 21 or later, and only for the first
                    // enabled flag, so left exit wins when both flags are set. The helper is
                    // hidden whether or not an animation ran.
                    if (Build.VERSION.SDK_INT >= 21) {
                        if (AppSettings.keywordDefaults.get(AppConstants.alertLeftExitAnimation).booleanValue()) {
                            AnimationHelper.cancelAnimations();
                            AnimationHelper.animateAlertLeftExit(ContactosBizumFragment.this.ly_contactos);
                        } else if (AppSettings.keywordDefaults.get(AppConstants.alertUpExitAnimation).booleanValue()) {
                            AnimationHelper.cancelAnimations();
                            AnimationHelper.animateAlertUpExit(ContactosBizumFragment.this.ly_contactos);
                        }
                    }
                    ContactosBizumFragment.this.alertsHelper.hide();
                }
            });
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the executor here pairs with stopping its callback in onPause, so sync
        // callbacks are halted while paused and restarted on return. Alerts are also refiltered
        // from pending alerts on each resume.
        this.presenter.contactSync.resetExecutor();
        if (!this.hostedInActivity && this.alertsHelper != null) {
            this.alertsHelper.setAlerts(AlertFilter.filterAlerts(AppSettings.pendingAlerts));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.contactSync.executor.stopCallback();
    }

    private void loadContactsIfPermitted() {
        // Contacts load only when checkPermission returns true. Otherwise nothing loads until
        // onRequestPermissionsResult calls this again after a grant.
        if (this.presenter.checkPermission(this)) {
            this.presenter.loadContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 2:
                // An empty result array, as for a cancelled request, or a first result other than
                // PERMISSION_GRANTED (0) shows a snackbar. Its accept action asks for the
                // permission again through checkPermission.
                if (grantResults.length <= 0 || grantResults[0] != 0) {
                    MessageViews.showSnackbar(this.ly_contactos, -2, getString(R.string.error_permiso_contactos), getString(R.string.aceptar), new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            ContactosBizumFragment.this.presenter.checkPermission(ContactosBizumFragment.this.self);
                        }
                    });
                    return;
                }
                // On a grant the tabs become visible (0 is View.VISIBLE) and the executor is reset
                // before loading. This time the permission check passes, so loadContacts runs.
                this.tabsBizum.setVisibility(0);
                this.presenter.contactSync.resetExecutor();
                loadContactsIfPermitted();
                return;
            default:
                return;
        }
    }

    @OnClick({R.id.boton_contactos_continuar})
    public void clickBotonContactosEnvio(View v) {
        // Records that the selection came from the floating button before confirming it.
        this.envioPressed = true;
        continueWithSelection();
    }

    /**
     * Refreshes the page fields from the adapter, then hands AppPreferences listItems to the
     * presenter on the send or request tab. An empty list shows the selection error, and any other
     * tab does nothing. pagerAdapter is only assigned in showContacts, so this must not run before
     * that.
     */
    public final void continueWithSelection() {
        this.contactosEnvioFragment = (ContactosFragment) this.pagerAdapter.getItem(0);
        this.contactosSolicitudFragment = (ContactosFragment) this.pagerAdapter.getItem(1);
        if (this.tabsBizum.getSelectedTabPosition() == 0) {
            if (AppPreferences.getInstance().listItems.size() > 0) {
                this.presenter.onSelectionConfirmed(AppPreferences.getInstance().listItems);
            } else {
                showSelectContactsError();
            }
        } else if (this.tabsBizum.getSelectedTabPosition() == 1) {
            if (AppPreferences.getInstance().listItems.size() > 0) {
                this.presenter.onSelectionConfirmed(AppPreferences.getInstance().listItems);
            } else {
                showSelectContactsError();
            }
        }
    }

    private void showSelectContactsError() {
        // The accept action carries an empty listener and adds no behaviour of its own. The same
        // holds for the other plain error snackbars below.
        MessageViews.showSnackbar(this.ly_contactos, -2, getString(R.string.error_seleccion_contactos), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            }
        });
    }

    public final void showMaxReceptoresError() {
        // The format argument of the message is the maximum receiver count read from the C2C
        // module data.
        MessageViews.showSnackbar(this.ly_contactos, -2, getString(R.string.error_seleccion_contactos_maximo, new Object[]{AppPreferences.getInstance().moduleDatosC2C.getMaximoReceptores()}), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            }
        });
    }

    public final void showNoActiveAccountError() {
        MessageViews.showSnackbar(this.ly_contactos, -2, getString(R.string.error_c2c_no_cuenta_activa_contactos), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
            }
        });
    }

    @Override
    public final void showSelectedItems(ArrayList<TelefonoSeleccionado> selectedPhones) {
        // A null or zero active account id leads to the no-account snackbar instead of the amount
        // screen.
        if (AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva() != null && AppPreferences.getInstance().moduleDatosC2C.getIdCuentaActiva().intValue() != 0) {
            // Tab 0 opens ImporteEnvioActivity and tab 1 opens ImporteSolicitudActivity; other
            // tabs open nothing.
            if (this.tabsBizum.getSelectedTabPosition() == 0) {
                // When selectedContactTransition is set, the intent is built here with the phones
                // as a Serializable list and the ONG and button extras. It is started with a
                // shared-element transition named fabTransicion from the continue button.
                // Otherwise IntentFactory builds the intent and no transition is used.
                if (AppSettings.keywordDefaults.get(AppConstants.selectedContactTransition).booleanValue()) {
                    Intent i = new Intent(getContext(), ImporteEnvioActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable(IntentFactory.extraListaContactosSeleccionados, selectedPhones);
                    i.putExtras(b);
                    i.putExtra(IntentFactory.extraEsOng, false);
                    i.putExtra(IntentFactory.extraFabPulsado1Contacto, this.envioPressed);
                    // getContext() is cast to Activity, so this branch needs an Activity host.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), Pair.create(this.botonContactosContinuar, "fabTransicion"));
                    getContext().startActivity(i, options.toBundle());
                } else {
                    new IntentFactory();
                    startActivity(IntentFactory.importeEnvioIntent(getActivity(), selectedPhones, false));
                }
            } else if (this.tabsBizum.getSelectedTabPosition() == 1) {
                // Unlike the send branch, the request branch also requires API 21 or later before
                // using the transition.
                if (AppSettings.keywordDefaults.get(AppConstants.selectedContactTransition).booleanValue() && Build.VERSION.SDK_INT >= 21) {
                    Intent i2 = new Intent(getContext(), ImporteSolicitudActivity.class);
                    Bundle b2 = new Bundle();
                    b2.putSerializable(IntentFactory.extraListaContactosSeleccionados, selectedPhones);
                    i2.putExtras(b2);
                    i2.putExtra(IntentFactory.extraEsOng, false);
                    i2.putExtra(IntentFactory.extraFabPulsado1Contacto, this.envioPressed);
                    ActivityOptionsCompat options2 = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), Pair.create(this.botonContactosContinuar, "fabTransicion"));
                    getContext().startActivity(i2, options2.toBundle());
                } else {
                    new IntentFactory();
                    startActivity(IntentFactory.importeSolicitudIntent(getActivity(), selectedPhones));
                }
            }
        } else {
            showNoActiveAccountError();
        }
    }

    @Override
    public final void showContacts() {
        // The pager is built only while the fragment is added, because getChildFragmentManager and
        // getString need an attached fragment. The alert helper at the end is shown either way.
        final ViewPager viewPager = this.viewPagerBizum;
        if (isAdded()) {
            // Stretch the tabs over the screen when they fit, otherwise make them scrollable
            this.tabsBizum.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Acts only when the new right coordinate differs from the width, meaning the
                    // view does not start at x 0, and the old width was smaller than the current
                    // one. If the resource held 0.9 on a 1080 px screen, tabs 900 px wide pass,
                    // since 900 <= 972, and become full width.
                    if (right != v.getWidth() && oldRight - oldLeft < v.getWidth()) {
                        int width = ContactosBizumFragment.this.tabsBizum.getWidth();
                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        ContactosBizumFragment.this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        int screenWidth = displaymetrics.widthPixels;
                        TypedValue typed_value = new TypedValue();
                        ContactosBizumFragment.this.getResources().getValue(R.dimen.limite_distribucion_tablayout, typed_value, true);
                        if (width <= screenWidth * typed_value.getFloat()) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ContactosBizumFragment.this.tabsBizum.getLayoutParams();
                            // -1 is MATCH_PARENT, tab mode 1 is MODE_FIXED and gravity 0 is
                            // GRAVITY_FILL, so the tabs share the full width.
                            layoutParams.width = -1;
                            ContactosBizumFragment.this.tabsBizum.setLayoutParams(layoutParams);
                            ContactosBizumFragment.this.tabsBizum.setTabMode(1);
                            ContactosBizumFragment.this.tabsBizum.setTabGravity(0);
                        } else {
                            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ContactosBizumFragment.this.tabsBizum.getLayoutParams();
                            // -2 is WRAP_CONTENT and mode 0 is MODE_SCROLLABLE, so wide tabs
                            // scroll instead of being squeezed.
                            layoutParams2.width = -2;
                            ContactosBizumFragment.this.tabsBizum.setLayoutParams(layoutParams2);
                            ContactosBizumFragment.this.tabsBizum.setTabMode(0);
                        }
                    }
                }
            });
            // The order of pages fixes the indices read back later: send 0, request 1, ONG 2 when
            // enabled, and frequent at 3 with ONG or at 2 without it.
            this.pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            this.pagerAdapter.addFragment(this.contactosEnvioFragment, getString(R.string.contactos_activity_tab_envio));
            this.pagerAdapter.addFragment(this.contactosSolicitudFragment, getString(R.string.contactos_activity_tab_solicitud));
            // The ONG tab needs both the stored preference and the feature flag. onTabSelected
            // repeats this test to find the frequent page's index.
            if (AppPreferences.getInstance().ongEnabled && AppSettings.ongFeatureEnabled) {
                this.pagerAdapter.addFragment(this.ongFragment, getString(R.string.contactos_activity_tab_ong));
            }
            if (AppSettings.frecuentesEnabled) {
                this.pagerAdapter.addFragment(this.frecuentesFragment, getString(R.string.contactos_activity_tab_frecuentes));
            }
            // With at most four pages and three kept on each side of the current one, every page
            // stays created once the pager is set up.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(this.pagerAdapter);
            // The tabs take their text from the adapter's page titles. onTabSelected tells the
            // pages apart by comparing tab text with those same strings.
            this.tabsBizum.setupWithViewPager(viewPager);
            this.tabsBizum.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public final void onTabSelected(TabLayout.Tab tab) {
                    // Each tab change ends the contact list's action mode and reloads the page
                    // fields from the adapter by their fixed indices.
                    ContactosAdapter.finishActionMode();
                    ContactosBizumFragment.this.contactosEnvioFragment = (ContactosFragment) ContactosBizumFragment.this.pagerAdapter.getItem(0);
                    ContactosBizumFragment.this.contactosSolicitudFragment = (ContactosFragment) ContactosBizumFragment.this.pagerAdapter.getItem(1);
                    if (AppPreferences.getInstance().ongEnabled && AppSettings.ongFeatureEnabled) {
                        ContactosBizumFragment.this.ongFragment = (OngFragment) ContactosBizumFragment.this.pagerAdapter.getItem(2);
                    }
                    // The frequent tab follows the ONG tab when that one is shown
                    if (AppSettings.frecuentesEnabled) {
                        if (AppPreferences.getInstance().ongEnabled && AppSettings.ongFeatureEnabled) {
                            ContactosBizumFragment.this.frecuentesFragment = (FrecuentesFragment) ContactosBizumFragment.this.pagerAdapter.getItem(3);
                        } else {
                            ContactosBizumFragment.this.frecuentesFragment = (FrecuentesFragment) ContactosBizumFragment.this.pagerAdapter.getItem(2);
                        }
                    }
                    // The continue button is hidden on every tab change.
                    if (ContactosBizumFragment.this.botonContactosContinuar.isShown()) {
                        ContactosBizumFragment.this.botonContactosContinuar.hide();
                    }
                    // Moving to any tab other than the frequent one ends the frequent page's
                    // selection mode.
                    if (AppSettings.frecuentesEnabled && !tab.getText().equals(ContactosBizumFragment.this.getString(R.string.contactos_activity_tab_frecuentes))) {
                        ContactosBizumFragment.this.frecuentesFragment.exitSelectionMode();
                    }
                    if (tab.getText().equals(ContactosBizumFragment.this.getString(R.string.contactos_activity_tab_envio))) {
                        // operationType is 0 for the send and ONG tabs and 1 for the request tab.
                        // The chosen contact page is then told it became active.
                        AppPreferences.getInstance().operationType = 0;
                        ContactosBizumFragment.this.contactosEnvioFragment.onTabActivated();
                    } else if (tab.getText().equals(ContactosBizumFragment.this.getString(R.string.contactos_activity_tab_solicitud))) {
                        AppPreferences.getInstance().operationType = 1;
                        ContactosBizumFragment.this.contactosSolicitudFragment.onTabActivated();
                    } else if (tab.getText().equals(ContactosBizumFragment.this.getString(R.string.contactos_activity_tab_ong))) {
                        // On the ONG tab the alert list is removed (8 is View.GONE), loading is
                        // hidden, any open snackbar is dismissed and the keyboard is closed
                        // against the ONG page's window. The ONG presenter then loads more items,
                        // first showing page loading when ongRefreshEnabled is set.
                        // onTabUnselected brings the alert list back.
                        ContactosBizumFragment.this.rv_alerts_list.setVisibility(8);
                        ContactosBizumFragment.this.hideLoading();
                        if (MessageViews.snackbar != null) {
                            MessageViews.snackbar.dismiss();
                        }
                        View ongView = ContactosBizumFragment.this.ongFragment.getView();
                        if (ongView != null) {
                            ((InputMethodManager) ContactosBizumFragment.this.getContext().getSystemService("input_method"))
                                    .hideSoftInputFromWindow(ongView.getWindowToken(), 0);
                        }
                        AppPreferences.getInstance().operationType = 0;
                        if (AppSettings.ongRefreshEnabled && ContactosBizumFragment.this.ongFragment.presenter != null) {
                            ContactosBizumFragment.this.ongFragment.presenter.screen.showFirstPageLoading();
                        }
                        ContactosBizumFragment.this.ongFragment.presenter.loadMore();
                    } else if (tab.getText().equals(ContactosBizumFragment.this.getString(R.string.contactos_activity_tab_frecuentes))) {
                        ContactosBizumFragment.this.hideLoading();
                        // The frequent operations are reread from AppPreferences on each visit, so
                        // they include items stored since the last one. An empty list shows the
                        // no-items state instead of the list.
                        FrequentesPresenter presenter = ContactosBizumFragment.this.frecuentesFragment.presenter;
                        presenter.selectedOperations = AppPreferences.getInstance().getOperacionesFrecuentes();
                        if (presenter.selectedOperations.isEmpty()) {
                            presenter.view.showNoItems();
                        } else {
                            presenter.view.hideNoItems();
                            presenter.view.showItems(presenter.selectedOperations);
                        }
                    }
                    // Both contact pages are told to dismiss after every tab change, whichever tab
                    // was chosen.
                    ContactosBizumFragment.this.contactosEnvioFragment.dismissAll();
                    ContactosBizumFragment.this.contactosSolicitudFragment.dismissAll();
                }

                @Override
                public final void onTabUnselected(TabLayout.Tab tab) {
                    // The alert list comes back only when leaving the ONG tab while the helper
                    // still holds alerts. With no helper, as in activity hosting, nothing happens.
                    if (ContactosBizumFragment.this.alertsHelper != null && !ContactosBizumFragment.this.alertsHelper.isEmpty() && tab.getText().equals(ContactosBizumFragment.this.getString(R.string.contactos_activity_tab_ong))) {
                        ContactosBizumFragment.this.rv_alerts_list.setVisibility(0);
                    }
                }

                @Override
                public final void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        // Showing alerts follows the same hosting rule as creating them in onCreateView.
        if (!this.hostedInActivity && this.alertsHelper != null) {
            this.alertsHelper.show();
        }
    }

    @Override
    public final void navigateToSelection(ArrayList<ContactoAgenda> contactosArray, ArrayList<String> nombresContactosArray, ArrayList<TelefonoSeleccionado> selectedPhones) {
        // The repeated-phones notice gets true from the send tab and false from the request tab;
        // other tabs open nothing.
        if (this.tabsBizum.getSelectedTabPosition() == 0) {
            new IntentFactory();
            startActivity(IntentFactory.avisoTelefonosRepetidosIntent(getContext(), contactosArray, nombresContactosArray, selectedPhones, true));
        } else if (this.tabsBizum.getSelectedTabPosition() == 1) {
            new IntentFactory();
            startActivity(IntentFactory.avisoTelefonosRepetidosIntent(getContext(), contactosArray, nombresContactosArray, selectedPhones, false));
        }
    }

    @Override
    public final void showError(String error) {
        // Skipped when detached, because getString needs an attached fragment.
        if (getActivity() != null && isAdded()) {
            MessageViews.showSnackbar(this.ly_contactos, -2, error, getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                }
            });
        }
    }

    @Override
    public final void showSessionError() {
        if (getActivity() != null && isAdded()) {
            MessageViews.showSnackbar(this.ly_contactos, -2, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Accepting the session error starts the splash screen from App's current
                    // activity.
                    ContactosBizumFragment contactosBizumFragment = ContactosBizumFragment.this;
                    new IntentFactory();
                    contactosBizumFragment.startActivity(IntentFactory.splashIntent(App.getInstance2().currentActivity));
                }
            });
        }
    }

    @Override
    public final void showLoading() {
        // The tabs are removed (8 is View.GONE) while loading shows. hideLoading makes them
        // visible again, which also undoes hideTabs.
        this.tabsBizum.setVisibility(8);
        MessageViews.show(this.layout_cargando);
    }

    @Override
    public final void hideLoading() {
        this.tabsBizum.setVisibility(0);
        this.layout_cargando.setVisibility(8);
    }

    @Override
    public final void hideTabs() {
        // 4 is View.INVISIBLE, so the tabs keep their space in the layout, unlike in showLoading.
        this.tabsBizum.setVisibility(4);
    }
}
