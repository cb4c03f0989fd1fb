/*
 * Settings screen that shows which device is linked for out-of-band use and lists the user's cards
 * so each card's status can be toggled. onCreate binds the views, builds a LinkStatePresenter
 * around this activity, shows the loading overlay and asks the user service for link data. Results
 * come back through the LinkStateView callbacks such as showLinkInfo, showDevices, showFailure,
 * showError and goToLinking. Tapping a card in the adapter calls onDeviceSelected, which either
 * sends a status change through the card repository or, when the user is not linked, opens the
 * link-state screen. Back navigation is blocked while the loading overlay is visible or after a
 * session error.
 */
package com.lorlavan.walletmb.vistas.ajustes.oob;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.ajustes.oob.adapters.ListaTarjetasOobAdapter;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.hce.ApiFactory;
import app.hce.CardData;
import app.hce.CardRepositoryHolder;
import app.hce.DeviceCallback;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.hce.IntentFactory;
import app.hce.LinkStateLoader;
import app.hce.UserLinkStateListener;
import app.hce.CardStatusChangeListener;
import app.hce.LinkStatePresenter;
import app.hce.LinkStateView;
import app.hce.MessageViews;
import app.hce.ServiceFactory;
import app.hce.EmptyResultListener;
import app.hce.ApiErrorCode;
import app.hce.UserLinkData;

public class AjustesOobActivity extends BaseActivity implements LinkStateView, DeviceCallback {

    @BindView(R.id.cl_ajustes_oob)
    ViewGroup cl_ajustes_oob;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;
    @BindView(R.id.layout_cargando)
    RelativeLayout layout_cargando;

    @BindView(R.id.cl_device_info_ajustes_oob_container)
    ViewGroup cl_device_info_ajustes_oob_container;
    @BindView(R.id.tv_device_info_title)
    TextView tv_device_info_title;
    @BindView(R.id.tv_device_info_model)
    TextView tv_device_info_model;
    @BindView(R.id.tv_device_info_os)
    TextView tv_device_info_os;
    @BindView(R.id.lista_tarjetas)
    RecyclerView recyclerListaTarjetas;
    @BindView(R.id.ly_info_listado_no_tarjeta)
    LinearLayout ly_info_listado_no_tarjeta;

    /**
     * Created in onCreate; its view, loader and linkState fields are read directly by this
     * activity.
     */
    private LinkStatePresenter presenter;

    /**
     * Null until the first non-empty showDevices; after that the same list instance is shared with
     * the adapter.
     */
    private ArrayList<CardData> cards = null;

    /**
     * Cleared only by showSessionError, after which neither back navigation nor card selection
     * does anything.
     */
    private boolean canGoBack = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajustes_oob);


        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        boton_flecha_atras.setVisibility(View.VISIBLE);

        // The presenter must exist before the fetch, because the listener reports into
        // presenter.loader.
        presenter = new LinkStatePresenter(this);
        // The overlay stays up until hideProgress, and while it is visible onBackPressed ignores
        // back.
        presenter.view.showProgress();
        LinkStateLoader loader = presenter.loader;
        // "00198" is the entity code
        ServiceFactory.INSTANCE.fetchUser().fetchUser("00198", new UserLinkStateListener(loader));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the toolbar arrow end here, so navigation is ignored during
        // loading or after a session error.
        if (layout_cargando.getVisibility() != View.VISIBLE && canGoBack) {
            super.onBackPressed();
        }
    }


    @Override
    public void goToLinking() {
        new IntentFactory();
        // Opens the confirmation screen and finishes this one, so going back from there does not
        // return here.
        startActivity(IntentFactory.confirmacionVinculacionIntent(this));
        finish();
    }

    @Override
    public void showLinkState(UserLinkData userLinkData) {
        new IntentFactory();
        startActivity(IntentFactory.confirmacionVinculacionDataIntent(this, userLinkData));
        finish();
    }

    @Override
    public void showLinkInfo(boolean isLinked, String model, String os) {
        // When linked, only the title is shown and the model/OS block is hidden; otherwise that
        // block is filled with the other linked device's model and OS.
        if (isLinked) {
            tv_device_info_title.setText(R.string.ajustes_oob_mobile_info_title_linked);
            cl_device_info_ajustes_oob_container.setVisibility(View.GONE);
        } else {
            tv_device_info_title.setText(R.string.ajustes_oob_mobile_info_title_another_linked);
            tv_device_info_model.setText(model);
            tv_device_info_os.setText(os);
            cl_device_info_ajustes_oob_container.setVisibility(View.VISIBLE);
        }
        tv_device_info_title.setVisibility(View.VISIBLE);
    }


    @Override
    public void showDevices(List<CardData> cards) {
        // An empty list only shows the no-cards message and leaves any existing adapter and its
        // cards as they were.
        if (!cards.isEmpty()) {
            if (recyclerListaTarjetas.getAdapter() != null) {
                // The adapter holds this.cards, so the list is refilled in place rather than
                // replaced.
                this.cards.clear();
                this.cards.addAll(cards);
                recyclerListaTarjetas.getAdapter().notifyDataSetChanged();
            } else {
                // Copies the incoming list so that later refills change only this activity's list,
                // not the caller's.
                this.cards = new ArrayList<>(cards);

                LinearLayoutManager layoutManager = new LinearLayoutManager(AjustesOobActivity.this);
                recyclerListaTarjetas.setLayoutManager(layoutManager);
                // The divider is added only on this first path; adding it on every refresh would
                // stack dividers.
                DividerItemDecoration decor = new DividerItemDecoration(recyclerListaTarjetas.getContext(), layoutManager.getOrientation());
                recyclerListaTarjetas.addItemDecoration(decor);
                ListaTarjetasOobAdapter listaTarjetasAdapter =
                        new ListaTarjetasOobAdapter(this.cards, this);
                recyclerListaTarjetas.setAdapter(listaTarjetasAdapter);
            }
        } else {
            ly_info_listado_no_tarjeta.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFailure(String errorMessage) {
        // Both load-failure paths show the no-cards message and a snackbar whose button leaves the
        // screen through onBackPressed.
        ly_info_listado_no_tarjeta.setVisibility(View.VISIBLE);
        showSnackbar(errorMessage, this::onCardsLoadErrorDismissed);
    }

    /**
     * Snackbar action for load failures; going back is still subject to the overlay and canGoBack
     * checks.
     */
    private void onCardsLoadErrorDismissed(final View view) {
        onBackPressed();
    }

    private void onEmptyCardsRetryClick(final View view) {
        onBackPressed();
    }

    @Override
    public void onDeviceSelected(final CardData card) {
        // Card taps are ignored after a session error.
        if (canGoBack) {
            LinkStatePresenter presenter = this.presenter;
            int cardId = card.id;
            // The request asks for the opposite of the card's current oob flag, so a card with oob
            // true is sent enable false.
            boolean enable = !card.oob;
            // Only a LINKED user can change card status; any other link state opens the link-state
            // screen instead.
            if (presenter.linkState.linkState == UserLinkData.LinkState.LINKED) {
                presenter.view.showProgress();
                LinkStateLoader loader = presenter.loader;
                CardRepositoryHolder repositoryHolder = new CardRepositoryHolder(ApiFactory.cardRepository());
                EmptyResultListener callback = new CardStatusChangeListener(loader, cardId, enable);
                // A synchronous exception from changeCardStatus becomes the generic use-case error
                // through the same callback, so the presenter handles it like an asynchronous
                // failure.
                try {
                    repositoryHolder.cardRepository.changeCardStatus(cardId, enable, "00198", callback);
                    return;
                } catch (Exception e) {
                    callback.onError(ApiErrorCode.ERROR_GENERICO_USECASE.code, ApiErrorCode.ERROR_GENERICO_USECASE.message);
                    return;
                }
            }
            // Hands over the presenter's current link data; showLinkState starts the confirmation
            // screen and finishes this activity.
            presenter.view.showLinkState(presenter.linkState);
        }
    }

    @Override
    public void setLinked(final boolean linked) {
        // linked chooses between the enabled and disabled confirmation strings; the snackbar
        // button only dismisses.
        showSnackbar(getString(linked ? R.string.ajustes_oob_change_status_message_enabled : R.string.ajustes_oob_change_status_message_disabled),
                view -> onStatusMessageDismissClick(view));
    }

    @Override
    public void showError(String errorMessage) {
        ly_info_listado_no_tarjeta.setVisibility(View.VISIBLE);
        showSnackbar(errorMessage, this::onEmptyCardsRetryClick);

    }

    @Override
    public void showWarning(final String message) {
        showSnackbar(message, view -> onMessageDismissClick(view));
    }

    public void showProgress() {
        MessageViews.show(layout_cargando);
    }

    @Override
    public void hideProgress() {
        layout_cargando.setVisibility(View.GONE);
    }

    public void showSessionError() {
        // Set first so back presses and card taps stop working while the session-error snackbar is
        // showing.
        canGoBack = false;
        cl_device_info_ajustes_oob_container.setVisibility(View.GONE);
        MessageViews.showSnackbar(cl_ajustes_oob, -2,
                getString(R.string.error_sesion), getString(R.string.aceptar),
                view -> onErrorSessionDismissClick());
    }

    private void onErrorSessionDismissClick() {
        new IntentFactory();
        // Restarts from the splash screen using the application context; this activity itself is
        // not finished here.
        startActivity(IntentFactory.splashIntent(App.getApplicationInstance().getApplicationContext()));
    }

    /**
     * All messages go through this helper, anchored on the root layout with an accept button that
     * runs callback.
     */
    private void showSnackbar(final String message, final View.OnClickListener callback) {
        MessageViews.showSnackbar(cl_ajustes_oob,
                -2, message, getString(R.string.aceptar), callback);
    }

    private static void onMessageDismissClick(final View view) {
        // Nothing to do.
    }

    private static void onStatusMessageDismissClick(final View view) {
        // Nothing to do.
    }
}
