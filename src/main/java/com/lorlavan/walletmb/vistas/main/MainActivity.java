/*
 * Builds the main screen around a bottom navigation bar and a set of tab fragments. onCreate reads
 * AppSettings.flagNative and the AppPreferences flags mobileUnderC2C and hceUnderCard to pick the
 * first fragment, choose which fragments go into contenedor_fragment and which menu to inflate. It
 * then calls restoreSelectedTab, which drives navigationListener directly to show a fragment,
 * switch toolbars and store the tab id. LoginScreenPresenter reports session progress through the
 * LoginScreen callbacks, several of which end in handleSessionState and startSessionIfNeeded. The
 * confirm overlay is shared by the logout and exit prompts, and two boolean flags tell
 * onBackPressed which prompt is open.
 */
package com.lorlavan.walletmb.vistas.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.bizum.actividad.fragment.MovimientosBizumFragment;
import com.lorlavan.walletmb.vistas.bizum.contactos.ContactosBizumFragment;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.lorlavan.walletmb.vistas.hce.carruselhce.fragments.CarruselTarjetaFragment;
import com.lorlavan.walletmb.vistas.hce.movimientos.fragment.MovimientosHCEFragment;
import com.lorlavan.walletmb.vistas.main.actividad.ActividadFragment;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.util.List;

import app.hce.AlertAnimations;
import app.hce.AnimationCallback;
import app.hce.AppPreferences;
import app.hce.AppSettings;
import app.hce.ConfirmListener;
import app.hce.AppConstants;
import app.hce.FcmTokenFetcher;
import app.hce.IntentFactory;
import app.hce.LoginScreen;
import app.hce.MessageViews;
import app.hce.RootDetector;
import app.hce.ServiceFactory;
import app.hce.LoginScreenPresenter;
import app.hce.SessionPresenterTokensCallback;
import app.hce.TermsLoader;
import app.hce.TermsLoaderTokenCallback;

/**
 * Home screen with the bottom navigation bar. Each tab's fragment is added once, hidden, into
 * contenedor_fragment, and tabs switch by hiding and showing. Session results from
 * LoginScreenPresenter come back through the LoginScreen callbacks below.
 */
public class MainActivity extends BaseActivity implements LoginScreen {

    private static final String TAG = MainActivity.class.getName();

    /**
     * Three toolbars share this spot: toolbar, toolbar_logo_filtrado and toolbar_cerrar_sesion.
     * Each tab case in navigationListener leaves exactly one of them visible.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_logo_filtrado)
    Toolbar toolbar_logo_filtrado;

    /**
     * icono_filtrado and icono_eliminar_filtrado are switched together. showFilterIcon and the
     * clear-filter click both leave only icono_filtrado visible.
     */
    @BindView(R.id.icono_filtrado)
    ImageView icono_filtrado;

    @BindView(R.id.icono_eliminar_filtrado)
    ImageView icono_eliminar_filtrado;

    @BindView(R.id.toolbar_cerrar_sesion)
    Toolbar toolbar_cerrar_sesion;

    /**
     * Clicks go to cerrarSesion. The view is set to GONE in onCreate when
     * AppSettings.logoutButtonEnabled is false.
     */
    @BindView(R.id.rl_cerrar_sesion)
    View rl_cerrar_sesion;

    @BindView(R.id.bottom_navigation_main)
    BottomNavigationView bottomNavigation;

    @BindView(R.id.container)
    ViewGroup container;

    @BindView(R.id.layout_cargando_aux)
    View layout_cargando_aux;

    /**
     * Loading overlay shown by showFingerprintLoading and hidden by most session callbacks. While
     * it is visible, onBackPressed ignores the back key.
     */
    @BindView(R.id.layout_cargando)
    public RelativeLayout layout_cargando;

    @BindView(R.id.tv_cargando)
    TextView tv_cargando;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    /**
     * Confirm overlay used by both the logout prompt in cerrarSesion and the exit prompt in
     * onBackPressed.
     */
    @BindView(R.id.layout_confirmar)
    ViewGroup layout_confirmar;

    @BindView(R.id.tv_confirmar)
    TextView tv_confirmar;

    @BindView(R.id.boton_confirmar_aceptar)
    Button boton_confirmar_aceptar;

    @BindView(R.id.boton_confirmar_cancelar)
    Button boton_confirmar_cancelar;


    /**
     * Fragment shown in contenedor_fragment right now. showFragment hides it, shows the new one,
     * then stores the new one here.
     */
    private Fragment currentFragment;
    /**
     * Every tab fragment is created when the activity is constructed. Only those that onCreate
     * adds to contenedor_fragment can be shown by showFragment.
     */
    private OperarFragment operarFragment = new OperarFragment();

    private ActividadFragment actividadFragment = new ActividadFragment();
    private AjustesFragment ajustesFragment = new AjustesFragment();
    private MovimientosBizumFragment movimientosBizumFragment = new MovimientosBizumFragment();
    private CarruselTarjetaFragment carruselFragment = new CarruselTarjetaFragment();
    private ContactosBizumFragment contactosBizumFragment = new ContactosBizumFragment();
    private MovimientosHCEFragment movimientosHceFragment = new MovimientosHCEFragment();

    /**
     * Taken at construction time, before onCreate. Every tab transaction in this class goes
     * through it.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener;
    /**
     * Item id of the first entry in whichever menu onCreate inflated. restoreSelectedTab falls
     * back to it when no tab id has been stored.
     */
    private int defaultMenuItemId;

    /**
     * True while the logout confirm overlay is open. onBackPressed then closes that overlay
     * instead of asking to exit.
     */
    boolean cierreSesionPendiente = false;
    /**
     * True while the exit confirm overlay is open. A second back press closes it.
     */
    boolean cierreAppPendiente = false;

    LoginScreenPresenter sessionPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must follow setContentView, because the @BindView fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        MessageViews.hide(layout_cargando);
        // The presenter gets this activity as its LoginScreen, so its results arrive in the
        // overridden callbacks below. The token fetch reports to a callback built around the
        // presenter's termsLoader.
        sessionPresenter = new LoginScreenPresenter(this);
        final TermsLoader termsLoader = sessionPresenter.termsLoader;
        FcmTokenFetcher tokenFetcher = FcmTokenFetcher.INSTANCE;
        tokenFetcher.fetchToken(new TermsLoaderTokenCallback(termsLoader));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Chooses the first fragment for showFragment to hide. Example: with flagNative false,
        // mobileUnderC2C true and hceUnderCard false, the second branch picks
        // contactosBizumFragment. Whenever flagNative is true, the final else picks
        // operarFragment.
        if (!AppSettings.flagNative && AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard) {
            currentFragment = operarFragment;
        } else if (!AppSettings.flagNative && AppPreferences.getInstance().mobileUnderC2C && !AppPreferences.getInstance().hceUnderCard) {
            currentFragment = contactosBizumFragment;
        } else if (!AppSettings.flagNative && !AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard) {
            currentFragment = carruselFragment;
        } else {
            //cargamos fragmento por defecto
            currentFragment = operarFragment;
        }

        // ajustesFragment is added hidden in every mode. Each other add below also hides its
        // fragment, so nothing is visible until showFragment runs.
        fragmentManager.beginTransaction().add(R.id.contenedor_fragment, ajustesFragment, "ajustesFragment").hide(ajustesFragment).commit();

        // In non-native mode, fragment pairs are added only for the one-flag cases: hceUnderCard
        // alone adds the card carousel and HCE movements, and mobileUnderC2C alone adds the
        // movimientosBizum and contactos pair. The second pair also requires isUsuarioActivoBizum.
        if (!AppSettings.flagNative) {
            if (!AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard) {
                fragmentManager.beginTransaction().add(R.id.contenedor_fragment, carruselFragment, "pagarFragment").hide(carruselFragment).commit();
                fragmentManager.beginTransaction().add(R.id.contenedor_fragment, movimientosHceFragment, "movimientosHCEFragment").hide(movimientosHceFragment).commit();
            }

            if (AppPreferences.getInstance().mobileUnderC2C && !AppPreferences.getInstance().hceUnderCard && AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()) {
                fragmentManager.beginTransaction().add(R.id.contenedor_fragment, movimientosBizumFragment, "movimientosBizumFragment").hide(movimientosBizumFragment).commit();
                fragmentManager.beginTransaction().add(R.id.contenedor_fragment, contactosBizumFragment, "contactosBizumFragment").hide(contactosBizumFragment).commit();
            }
        } else {
            // In native mode operarFragment is always added, plus one movements fragment. Example:
            // with movimientosHceEnabled, hceUnderCard and mobileUnderC2C all true, that fragment
            // is actividadFragment. If movimientosHceEnabled or hceUnderCard is false, it is
            // movimientosBizumFragment.
            fragmentManager.beginTransaction().add(R.id.contenedor_fragment, operarFragment, "operarFragment").hide(operarFragment).commit();
            if (AppSettings.movimientosHceEnabled && AppPreferences.getInstance().hceUnderCard) {
                if (!AppPreferences.getInstance().mobileUnderC2C) {
                    fragmentManager.beginTransaction().add(R.id.contenedor_fragment, movimientosHceFragment, "movimientosHCEFragment").hide(movimientosHceFragment).commit();
                } else {
                    fragmentManager.beginTransaction().add(R.id.contenedor_fragment, actividadFragment, "actividadFragment").hide(actividadFragment).commit();
                }
            } else {
                fragmentManager.beginTransaction().add(R.id.contenedor_fragment, movimientosBizumFragment, "movimientosBizumFragment").hide(movimientosBizumFragment).commit();
            }
        }

        // Each tab selection is stored in AppPreferences before it is handled, so restoreSelectedTab
        // can select it again later. Returning true marks the item as selected. Returning false
        // keeps the previous tab highlighted, for items that only open another screen.
        navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                //Guardamos el tab seleccionado
                if (item.getItemId() != R.id.navigation_selae && (item.getItemId() != R.id.navigation_actividad_bizum || AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum())) {
                    AppPreferences.getInstance().selectedMenuItemId = item.getItemId();
                }

                switch (item.getItemId()) {
                    // Every branch that returns true calls showFragment and sets toolbar
                    // visibility. This case also hides the loading overlay and checks for pending
                    // notifications.
                    case R.id.navigation_operar:
                        showFragment(operarFragment);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
                        }
                        MessageViews.hide(layout_cargando);
                        if (AppSettings.logoutToolbarEnabled) {
                            toolbar_logo_filtrado.setVisibility(View.GONE);
                            toolbar.setVisibility(View.GONE);
                            toolbar_cerrar_sesion.setVisibility(View.VISIBLE);
                        } else {
                            toolbar_cerrar_sesion.setVisibility(View.GONE);
                            toolbar_logo_filtrado.setVisibility(View.GONE);
                            toolbar.setVisibility(View.VISIBLE);
                            toolbar_cerrar_sesion.setVisibility(View.GONE);
                            toolbar_logo_filtrado.setVisibility(View.GONE);
                            toolbar.setVisibility(View.VISIBLE);
                        }
                        checkOobNotifications();
                        return true;
                    // For a user who is not active, this opens the account list screen and returns
                    // false, so the bar stays on the previous tab.
                    case R.id.navigation_actividad_bizum:
                        if (AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()) {
                            toolbar_logo_filtrado.setVisibility(View.VISIBLE);
                            toolbar.setVisibility(View.GONE);
                            toolbar_cerrar_sesion.setVisibility(View.GONE);
                            // Only the filter icon is shown here. The clear-filter icon returns in
                            // clickIconoEliminarFiltrado, and hideFilterIcon hides both.
                            if (AppSettings.filtroMovimientosEnabled) {
                                showFilterIcon();
                            } else {
                                hideFilterIcon();
                            }
                            showFragment(movimientosBizumFragment);

                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
                            }
                        } else {
                            new IntentFactory();
                            startActivity(IntentFactory.listaCuentasIntent(App.getInstance().currentActivity));
                            return false;
                        }
                        return true;
                    case R.id.navigation_actividad_hce:
                        toolbar_logo_filtrado.setVisibility(View.VISIBLE);
                        toolbar.setVisibility(View.GONE);
                        toolbar_cerrar_sesion.setVisibility(View.GONE);
                        // The filter icon appears if either movement filter setting is on. Its
                        // click then goes to whichever movements fragment is visible.
                        if (AppSettings.filtroMovimientosEnabled || AppSettings.filtroHceEnabled) {
                            showFilterIcon();
                        } else {
                            hideFilterIcon();
                        }
                        showFragment(movimientosHceFragment);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
                        }
                        return true;
                    case R.id.navigation_pagar:
                        showFragment(carruselFragment);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
                        }
                        if (AppSettings.logoutToolbarEnabled) {
                            toolbar_logo_filtrado.setVisibility(View.GONE);
                            toolbar.setVisibility(View.GONE);
                            toolbar_cerrar_sesion.setVisibility(View.VISIBLE);
                        } else {
                            toolbar_cerrar_sesion.setVisibility(View.GONE);
                            toolbar_logo_filtrado.setVisibility(View.GONE);
                            toolbar.setVisibility(View.VISIBLE);
                            toolbar_cerrar_sesion.setVisibility(View.GONE);
                            toolbar_logo_filtrado.setVisibility(View.GONE);
                            toolbar.setVisibility(View.VISIBLE);
                        }
                        return true;
                    case R.id.navigation_ajustes:
                        // Unlike the other content tabs, ajustes always shows
                        // toolbar_cerrar_sesion, whatever logoutToolbarEnabled says.
                        showFragment(ajustesFragment);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
                        }
                        toolbar_logo_filtrado.setVisibility(View.GONE);
                        toolbar.setVisibility(View.GONE);
                        toolbar_cerrar_sesion.setVisibility(View.VISIBLE);
                        return true;
                    case R.id.navigation_bizum:
                        // This is the only tab that sets toolbar_no_elevation; the others use
                        // toolbar_elevation.
                        showFragment(contactosBizumFragment);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setElevation(getResources().getDimension(R.dimen.toolbar_no_elevation));
                        }
                        if (AppSettings.logoutToolbarEnabled) {
                            toolbar_logo_filtrado.setVisibility(View.GONE);
                            toolbar.setVisibility(View.GONE);
                            toolbar_cerrar_sesion.setVisibility(View.VISIBLE);
                        } else {
                            toolbar_cerrar_sesion.setVisibility(View.GONE);
                            toolbar_logo_filtrado.setVisibility(View.GONE);
                            toolbar.setVisibility(View.VISIBLE);
                            toolbar_cerrar_sesion.setVisibility(View.GONE);
                            toolbar_logo_filtrado.setVisibility(View.GONE);
                            toolbar.setVisibility(View.VISIBLE);
                        }
                        return true;
                    case R.id.navigation_actividad:
                        showFragment(actividadFragment);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
                        }
                        if (AppSettings.logoutToolbarEnabled) {
                            toolbar_logo_filtrado.setVisibility(View.GONE);
                            toolbar.setVisibility(View.GONE);
                            toolbar_cerrar_sesion.setVisibility(View.VISIBLE);
                        } else {
                            toolbar_cerrar_sesion.setVisibility(View.GONE);
                            toolbar_logo_filtrado.setVisibility(View.GONE);
                            toolbar.setVisibility(View.VISIBLE);
                            toolbar_cerrar_sesion.setVisibility(View.GONE);
                            toolbar_logo_filtrado.setVisibility(View.GONE);
                            toolbar.setVisibility(View.VISIBLE);
                        }
                        return true;
                    // Opens the QR screen with the application context and returns false, so the
                    // selected tab does not change.
                    case R.id.navigation_selae:
                        new IntentFactory();
                        Intent i = IntentFactory.operacionQrSelaeIntent(MainActivity.this.getApplicationContext());
                        startActivity(i);
                        return false;
                    // Unknown ids return false, so the bar does not select them.
                    default:
                        return false;
                }
            }
        };
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        // With this empty listener set, tapping the tab already selected does nothing.
        // navigationListener does not run again, so the fragment and toolbars stay as they are.
        bottomNavigation.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem item) {
            }
        });

        // A null tint list makes the bar draw the icons in their own colours instead of tinting
        // them.
        if (!AppSettings.tintedNavigationIcons) {
            bottomNavigation.setItemIconTintList(null);
        }


        // The menu depends on the same two flags plus mode. The listener is already attached, so
        // restoreSelectedTab below can drive it as soon as the menu exists.
        if (AppSettings.flagNative) {
            if (AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard) {

                if (AppSettings.movimientosHceEnabled) {

                    // The selae menu variants need selaeEnabled, a completed tutorial and an
                    // active user. Labels are forced visible for them.
                    if (AppSettings.selaeEnabled && AppPreferences.getInstance().isTutorialCompleted() && AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()) {
                        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                        bottomNavigation.inflateMenu(R.menu.navigation_home_bizum_hce_selae);
                    } else {
                        bottomNavigation.inflateMenu(R.menu.navigation_home_bizum_hce);
                    }
                } else {
                    if (AppSettings.selaeEnabled && AppPreferences.getInstance().isTutorialCompleted() && AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()) {
                        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                        bottomNavigation.inflateMenu(R.menu.navigation_home_bizum_hce_selae);
                    } else {
                        bottomNavigation.inflateMenu(R.menu.navigation_home_bizum_hce_no_movimientos_hce);
                    }
                }

                // Uses index 0, which assumes the inflated menu is not empty.
                defaultMenuItemId = bottomNavigation.getMenu().getItem(0).getItemId();
                restoreSelectedTab();
            } else if (AppPreferences.getInstance().mobileUnderC2C && !AppPreferences.getInstance().hceUnderCard) {

                if (AppSettings.selaeEnabled && AppPreferences.getInstance().isTutorialCompleted() && AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()) {
                    bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                    bottomNavigation.inflateMenu(R.menu.navigation_home_bizum_selae);
                } else {
                    bottomNavigation.inflateMenu(R.menu.navigation_home_bizum);
                }

                defaultMenuItemId = bottomNavigation.getMenu().getItem(0).getItemId();
                restoreSelectedTab();

            } else if (!AppPreferences.getInstance().mobileUnderC2C && !AppPreferences.getInstance().hceUnderCard) {
                bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                bottomNavigation.inflateMenu(R.menu.navigation_home_hce_no_activo);

                defaultMenuItemId = bottomNavigation.getMenu().getItem(0).getItemId();
                restoreSelectedTab();
            } else {
                // When only hceUnderCard is set, this block does not call restoreSelectedTab. The
                // tab is chosen later by the tokensPending path or handleSessionState.
                bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                bottomNavigation.inflateMenu(R.menu.navigation_home_hce);
                defaultMenuItemId = bottomNavigation.getMenu().getItem(0).getItemId();
                // With neither HCE movements nor a second HCE tab enabled, the item at index 1 is
                // disabled and made uncheckable. This needs the menu to have at least two items.
                if (!AppSettings.movimientosHceEnabled && !AppSettings.hceSecondTabEnabled) {
                    bottomNavigation.getMenu().getItem(1).setEnabled(false);
                    bottomNavigation.getMenu().getItem(1).setCheckable(false);
                }
            }
        } else {

            if (AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard) {

                if (AppSettings.selaeEnabled && AppPreferences.getInstance().isTutorialCompleted() && AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()) {

                    bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                    bottomNavigation.inflateMenu(R.menu.navigation_bizum_hce_selae);
                } else {
                    bottomNavigation.inflateMenu(R.menu.navigation_bizum_hce);
                }

                defaultMenuItemId = bottomNavigation.getMenu().getItem(0).getItemId();
                restoreSelectedTab();
            } else if (AppPreferences.getInstance().mobileUnderC2C && !AppPreferences.getInstance().hceUnderCard) {
                // When only mobileUnderC2C is set and the user is not active, the activity opens
                // another screen and finishes. The return skips the rest of onCreate, including
                // the logout button check and token loading.
                if (!AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()) {
                    if (AppSettings.altaKoOnInactiveBizum) {
                        new IntentFactory();
                        startActivity(IntentFactory.resultadoAltaKoIntent(App.getInstance().currentActivity));
                        finish();
                        return;
                    } else {
                        new IntentFactory();
                        startActivity(IntentFactory.listaCuentasIntent(App.getInstance().currentActivity));
                        finish();
                        return;
                    }
                } else {

                    if (AppSettings.selaeEnabled && AppPreferences.getInstance().isTutorialCompleted() && AppPreferences.getInstance().moduleDatosC2C.isUsuarioActivoBizum()) {
                        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                        bottomNavigation.inflateMenu(R.menu.navigation_bizum_selae);
                    } else {
                        bottomNavigation.inflateMenu(R.menu.navigation_bizum);
                    }
                    defaultMenuItemId = bottomNavigation.getMenu().getItem(0).getItemId();
                    restoreSelectedTab();
                }
            } else if (!AppPreferences.getInstance().mobileUnderC2C && !AppPreferences.getInstance().hceUnderCard) {
                // Labels keep their default visibility here, unlike the native variant of this
                // menu.
                bottomNavigation.inflateMenu(R.menu.navigation_home_hce_no_activo);
                defaultMenuItemId = bottomNavigation.getMenu().getItem(0).getItemId();
                restoreSelectedTab();
            } else {
                bottomNavigation.inflateMenu(R.menu.navigation_hce);
                defaultMenuItemId = bottomNavigation.getMenu().getItem(0).getItemId();
                if (!AppSettings.movimientosHceEnabled && !AppSettings.hceSecondTabEnabled) {
                    bottomNavigation.getMenu().getItem(1).setEnabled(false);
                    bottomNavigation.getMenu().getItem(1).setCheckable(false);
                }
            }
        }

        if (!AppSettings.logoutButtonEnabled) {
            rl_cerrar_sesion.setVisibility(View.GONE);
        }

        // Token work at start runs only with loadTokensOnStart and hceUnderCard. If tokens are
        // already pending, the tab is restored and a session may start. Otherwise the overlay is
        // shown, tokens are marked not ready, and accountTask runs with the user id and both
        // notification settings. Its result reaches this screen through
        // SessionPresenterTokensCallback.
        if (AppSettings.loadTokensOnStart && AppPreferences.getInstance().hceUnderCard) {
            if (AppPreferences.getInstance().tokensPending) {
                MessageViews.hide(layout_cargando);
                restoreSelectedTab();
                startSessionIfNeeded();
            } else {
                LoginScreenPresenter presenter = sessionPresenter;
                if (AppSettings.loadTokensOnStart && AppPreferences.getInstance().hceUnderCard) {
                    presenter.view.showFingerprintLoading();
                    AppPreferences.getInstance().setTokensReady(false);
                    presenter.accountTask.execute(AppPreferences.getInstance().userHceId, AppPreferences.getInstance().getNotificarTr(), AppPreferences.getInstance().getNotificarTh(), new SessionPresenterTokensCallback(presenter));
                } else {
                    presenter.view.showInstallments();
                }
            }
        }
    }

    @Override
    public final void onDataReady() {
        checkOobNotifications();
    }

    /**
     * Runs from onResume, onDataReady and the operar tab. A set oobPending skips one fetch and is
     * cleared. Example: pending true and notified false makes the first call clear the flag and
     * the next call fetch. Once oobNotified is true, every call takes the else branch. The fetch
     * returns a List directly, so it runs on the caller's thread.
     */
    private void checkOobNotifications() {
        if (!AppPreferences.getInstance().oobPending && !AppPreferences.getInstance().oobNotified) {
            final ServiceFactory serviceFactory = ServiceFactory.INSTANCE;

            List<OobNotification> notifications = serviceFactory.getUserNotifications().getUserNotifications(AppPreferences.getInstance().getEntityId());

            if (!notifications.isEmpty()) {
                // Set before the screen opens, so onResume on this activity does not fetch and
                // open it again.
                AppPreferences.getInstance().oobNotified = true;

                new IntentFactory();
                startActivity(IntentFactory.historialNotificacionesOobIntent(App.getInstance().currentActivity, notifications.get(0)));
            }
        } else {
            AppPreferences.getInstance().oobPending = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recreates the presenter if the field is empty when the activity comes back.
        if (sessionPresenter == null) {
            sessionPresenter = new LoginScreenPresenter(this);
        }
        if (movimientosBizumFragment == null) {
            movimientosBizumFragment = new MovimientosBizumFragment();
            showFragment(movimientosBizumFragment);
        }
        // Badge and reload work runs only while the movimientosBizum fragment is the visible tab.
        // A count of null or 0 leaves the badge unchanged.
        if (movimientosBizumFragment.isVisible()) {
            if (AppPreferences.getInstance().pendingMovementsCount != null && AppPreferences.getInstance().pendingMovementsCount > 0) {
                updateBadge(AppPreferences.getInstance().pendingMovementsCount);
            }
            if (AppPreferences.getInstance().recargarMovimientos) {
                movimientosBizumFragment.cargarMovimientos();
            } else {
                AppPreferences.getInstance().recargarMovimientos = false;
            }
        }
        checkOobNotifications();
    }

    /**
     * Badges are added first, then a tab is selected. Selection sets the item and also calls
     * navigationListener directly, so the fragment and toolbars match. findItem returns null for
     * an id missing from the inflated menu, and the listener reads item.getItemId(), so a stored
     * selectedMenuItemId must belong to that menu. A value of -1 means nothing is stored.
     */
    private void restoreSelectedTab() {

        if (AppPreferences.getInstance().mobileUnderC2C) {
            if (AppPreferences.getInstance().pendingMovementsCount != null && AppPreferences.getInstance().pendingMovementsCount > 0) {
                updateBadge(AppPreferences.getInstance().pendingMovementsCount);
            }
        }

        if (AppSettings.c2erBadgeEnabled) {
            addC2erBadge();
        }

        // When RootDetector reports the device as not secure, the middle branch runs only if
        // exactly one of the two flags is set, because && binds tighter than ||.
        if (AppSettings.deviceCheckEnabled) {
            if (RootDetector.isDeviceSecure(getPackageManager())) {
                if (AppPreferences.getInstance().selectedMenuItemId != -1) {
                    bottomNavigation.setSelectedItemId(AppPreferences.getInstance().selectedMenuItemId);
                    navigationListener.onNavigationItemSelected(bottomNavigation.getMenu().findItem(AppPreferences.getInstance().selectedMenuItemId));
                } else {
                    bottomNavigation.setSelectedItemId(defaultMenuItemId);
                    navigationListener.onNavigationItemSelected(bottomNavigation.getMenu().findItem(defaultMenuItemId));

                }
            } else if (AppPreferences.getInstance().mobileUnderC2C && !AppPreferences.getInstance().hceUnderCard || !AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard) {
                // Example: with four items, lastItemId is 3. Item 3 is selected and shown, then
                // items 0 to 2 are disabled, so only the last tab stays usable.
                int lastItemId = bottomNavigation.getMenu().size() - 1;
                int finalItemId = bottomNavigation.getMenu().getItem(lastItemId).getItemId();
                bottomNavigation.setSelectedItemId(finalItemId);
                navigationListener.onNavigationItemSelected(bottomNavigation.getMenu().findItem(finalItemId));

                for (int i = 0; i < lastItemId; i++) {
                    int itemId = bottomNavigation.getMenu().getItem(i).getItemId();
                    bottomNavigation.getMenu().findItem(itemId).setEnabled(false);
                }
            } else {
                if (AppPreferences.getInstance().selectedMenuItemId != -1) {
                    bottomNavigation.setSelectedItemId(AppPreferences.getInstance().selectedMenuItemId);
                    navigationListener.onNavigationItemSelected(bottomNavigation.getMenu().findItem(AppPreferences.getInstance().selectedMenuItemId));
                } else {
                    bottomNavigation.setSelectedItemId(defaultMenuItemId);
                    navigationListener.onNavigationItemSelected(bottomNavigation.getMenu().findItem(defaultMenuItemId));
                }
            }
        } else {
            if (AppPreferences.getInstance().selectedMenuItemId != -1) {
                bottomNavigation.setSelectedItemId(AppPreferences.getInstance().selectedMenuItemId);
                navigationListener.onNavigationItemSelected(bottomNavigation.getMenu().findItem(AppPreferences.getInstance().selectedMenuItemId));
            } else {
                bottomNavigation.setSelectedItemId(defaultMenuItemId);
                navigationListener.onNavigationItemSelected(bottomNavigation.getMenu().findItem(defaultMenuItemId));
            }
        }
    }

    private void showFragment(Fragment fragment) {
        if (AppSettings.keywordDefaults.get(AppConstants.homeTabsTransition) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragmentManager.beginTransaction();
        }
        // One transaction hides the old fragment and shows the new one. commit schedules the
        // change rather than running it at once, but currentFragment is updated straight away.
        fragmentManager.beginTransaction().hide(currentFragment).show(fragment).commit();
        currentFragment = fragment;
    }

    /**
     * The bar's first child is taken as the menu view, and its child at index 1 is the item that
     * gets the badge. An existing badge is rewritten and animated only when its text changes: with
     * "2" showing, a count of 3 updates it, while a count of 2 does nothing. Posting to a Handler
     * starts the expand animation on a later pass of the main thread, after the text or view
     * change.
     */
    public final void updateBadge(int count) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(1);

        final TextView badge = itemView.findViewById(R.id.notifications_badge);
        if (badge != null) {
            if (!badge.getText().equals(String.valueOf(count))) {
                badge.setText(String.valueOf(count));
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        AlertAnimations.expandView((View) badge.getParent(), new AnimationCallback() {
                            @Override
                            public void onAnimationEnd() {
                            }
                        });
                    }
                });
            }
        } else {
            final View badgeView = LayoutInflater.from(this).inflate(R.layout.notificacion_pendientes, menuView, false);
            TextView tvBadge = badgeView.findViewById(R.id.notifications_badge);
            tvBadge.setText(String.valueOf(count));
            itemView.addView(badgeView);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    AlertAnimations.expandView(badgeView, new AnimationCallback() {
                        @Override
                        public void onAnimationEnd() {
                        }
                    });
                }
            });
        }
    }

    /**
     * Puts a fixed badge on the item at index 2. The tag check stops duplicates, because
     * restoreSelectedTab, which calls this, can run more than once.
     */
    private void addC2erBadge() {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(2);
        if (itemView.findViewWithTag("c2erBadge") != null) {
            return;
        }

        View badgeView = LayoutInflater.from(this).inflate(R.layout.notificacion_c2er, menuView, false);
        badgeView.setTag("c2erBadge");
        itemView.addView(badgeView);

    }

    public final void showFilterIcon() {
        icono_filtrado.setVisibility(View.VISIBLE);
        icono_eliminar_filtrado.setVisibility(View.GONE);
    }

    public final void hideFilterIcon() {
        icono_filtrado.setVisibility(View.GONE);
        icono_eliminar_filtrado.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.icono_filtrado)
    public void clickIconoFiltrado(View v) {
        if (movimientosBizumFragment.isVisible()) {
            movimientosBizumFragment.abrirFiltros();
        } else if (movimientosHceFragment.isVisible()) {
            movimientosHceFragment.openCardsScreen();
        }
    }

    @OnClick(R.id.icono_eliminar_filtrado)
    public void clickIconoEliminarFiltrado(View v) {
        if (movimientosBizumFragment.isVisible()) {
            movimientosBizumFragment.limpiarFiltros();
        } else if (movimientosHceFragment.isVisible()) {
            movimientosHceFragment.resetAndLoad();
        }
        icono_filtrado.setVisibility(View.VISIBLE);
        icono_eliminar_filtrado.setVisibility(View.GONE);
    }

    /**
     * Hides the overlay, then decides the next step. With HCE not active and only hceUnderCard
     * set, non-native mode opens the HCE activation screen. NEW_TASK and CLEAR_TASK drop the
     * current task, and NO_HISTORY keeps that screen off the back stack. Every other path restores
     * the tab and may start a session.
     */
    private void handleSessionState() {
        MessageViews.hide(layout_cargando);
        if (!AppPreferences.getInstance().isHceActive() && !AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard) {
            if (!AppSettings.flagNative) {
                new IntentFactory();
                Intent i = IntentFactory.activarLibreriaHceIntent(App.getInstance().currentActivity);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            } else {
                restoreSelectedTab();
                startSessionIfNeeded();
            }
        } else {
            restoreSelectedTab();
            startSessionIfNeeded();
        }
    }

    /**
     * Starts a session only when HCE is active and not yet synchronized, and only in native mode
     * or with both flags set. The overlay is shown first and is later hidden by showLogin,
     * showError or handleSessionState.
     */
    private void startSessionIfNeeded() {
        if (AppPreferences.getInstance().isHceActive() && !AppPreferences.getInstance().synchronizedFlag.value) {
            if ((AppPreferences.getInstance().hceUnderCard && AppPreferences.getInstance().mobileUnderC2C) || (AppSettings.flagNative)) {
                showFingerprintLoading();
                sessionPresenter.start();
            }
        }
    }

    /**
     * Passes the remaining token uses to operarFragment only when the setting is on, the mode or
     * flags match, a card is active and the stored count is not -1.
     */
    private void updateRemainingUsesIfNeeded() {
        if (AppSettings.remainingUsesEnabled && ((AppPreferences.getInstance().mobileUnderC2C && AppPreferences.getInstance().hceUnderCard) || AppSettings.flagNative) && AppPreferences.getInstance().activeCard != null && AppPreferences.getInstance().getUsesTokenRestantes() != -1) {
            operarFragment.updateRemainingUses(AppPreferences.getInstance().getUsesTokenRestantes());
        }
    }

    @OnClick(R.id.rl_cerrar_sesion)
    public void cerrarSesion() {
        if (AppSettings.confirmLogout) {
            MessageViews.showConfirmDialogWithLabels(layout_confirmar, tv_confirmar, boton_confirmar_aceptar, boton_confirmar_cancelar, getString(R.string.ajustes_cerrar_sesion_texto), getString(R.string.dialog_aceptar_cierre_sesion), getString(R.string.dialog_cancelar_cierre_sesion), new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            sessionPresenter.loadTerms();
                            cierreSesionPendiente = false;
                        }

                        @Override
                        public void onCancel() {
                            cierreSesionPendiente = false;
                        }
                    });
            cierreSesionPendiente = true;
        } else {
            sessionPresenter.loadTerms();
        }
    }

    @Override
    public final void showLogin() {
        MessageViews.hide(layout_cargando);
        AppPreferences.getInstance().setSynchronized(true);
        if (AppSettings.remainingUsesEnabled && AppPreferences.getInstance().activeCard != null && AppPreferences.getInstance().getUsesTokenRestantes() != -1) {
            updateRemainingUsesIfNeeded();
        }
    }

    @Override
    public final void showError() {
        MessageViews.hide(layout_cargando);
        AppPreferences.getInstance().setSynchronized(false);
        updateRemainingUsesIfNeeded();
    }

    @Override
    public final void showCardsScreen() {
        handleSessionState();
    }

    @Override
    public final void showInstallments() {
        handleSessionState();
    }

    @Override
    public final void showFingerprintLoading() {
        tv_cargando.setText(getString(R.string.dialog_cargando));
        MessageViews.show(layout_cargando);
    }

    @Override
    public final void hideLoading() {
        new IntentFactory();
        startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
    }

    @Override
    public final void hideDialog() {
        MessageViews.hide(layout_cargando);
    }

    @Override
    public final void showMessage(String msg) {
        MessageViews.showSnackbar(container, Snackbar.LENGTH_INDEFINITE, msg, getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
    }

    @Override
    public final void showTerms() {
        tv_cargando.setText(getString(R.string.dialog_cargando_tokens));
    }

    @Override
    public final void showError2() {
        MessageViews.showSnackbar(container, Snackbar.LENGTH_INDEFINITE, getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new IntentFactory();
                        startActivity(IntentFactory.splashIntent(App.getInstance().currentActivity));
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (layout_cargando.getVisibility() != View.VISIBLE) {
            if (AppSettings.confirmExit) {
                if (!cierreSesionPendiente) {
                    if (!cierreAppPendiente) {
                        cierreAppPendiente = true;
                        MessageViews.showConfirmDialogWithLabels(layout_confirmar, tv_confirmar, boton_confirmar_aceptar, boton_confirmar_cancelar, getString(R.string.ajustes_cerrar_aplicacion_texto), getString(R.string.dialog_aceptar_cierre_aplicacion), getString(R.string.dialog_cancelar_cierre_aplicacion), new ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        cierreAppPendiente = false;
                                        new IntentFactory();
                                        startActivity(IntentFactory.exitSplashIntent(App.getInstance().currentActivity));
                                    }

                                    @Override
                                    public void onCancel() {
                                        cierreAppPendiente = false;
                                    }
                                });
                    } else {
                        MessageViews.hide(layout_confirmar);
                        cierreAppPendiente = false;
                    }
                } else {
                    MessageViews.hide(layout_confirmar);
                    cierreSesionPendiente = false;
                }

            } else {
                super.onBackPressed();
            }
        }
    }

}
