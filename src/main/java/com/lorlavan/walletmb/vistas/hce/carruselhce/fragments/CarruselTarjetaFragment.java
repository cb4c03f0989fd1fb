/*
 * Shows the user's HCE cards as a swipeable carousel with the selected card's details, an
 * activation switch, a balance panel and a remaining-uses counter. CardCarouselPresenter drives
 * the screen through the CardCarouselView callbacks, while the package's listener classes read and
 * write the package-private presenter, selectedPosition and switch fields directly. Card data and
 * the active card live in the shared AppPreferences singleton, indexed by the same positions as
 * the pager. Lifecycle order matters: onCreate registers the broadcast receiver, onCreateView
 * inflates and sets pendingInit, onViewCreated configures the pager, the first
 * onHiddenChanged(false) performs the initial load, and onDestroy stops the presenter and
 * unregisters the receiver.
 */
package com.lorlavan.walletmb.vistas.hce.carruselhce.fragments;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.vistas.hce.carruselhce.CarruselHCEActivity;
import com.lorlavan.walletmb.vistas.hce.carruselhce.adapters.ViewpagerTarjetasHCEAdapter;
import com.rsi.ruralviawallet2.R;

import es.lorlavan.mobile.nfccontroller.NfcControllerHostApduService;
import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.hce.CardCarouselPresenter;
import app.hce.CardCarouselView;
import app.hce.HceBridge;
import app.hce.DeviceImageUtils;
import app.hce.AppConstants;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.PaymentNotificationReceiver;
import app.hce.PhoneNumbers;
import app.hce.ActiveCardRefreshCallback;
import androidx.transition.TransitionManager;
import app.hce.UpdateActiveCardTask;

public class CarruselTarjetaFragment extends Fragment implements
    ViewpagerTarjetasHCEAdapter.OnCardSelectedListener,
    CardCarouselView {

  /**
   * Replaced by a new instance on every setCards call rather than updated in place.
   */
  private ViewpagerTarjetasHCEAdapter adapter;

  private static final String CLASS_NAME = CarruselTarjetaFragment.class.getName();

  /**
   * Created in onCreateView and recreated on resume or reveal if null; the listener classes reach
   * into it directly.
   */
  CardCarouselPresenter presenter;
  @BindView(R.id.viewpager_carrusel_hce)
  protected ViewPager viewpagerCarruselHce;
  private static CarruselTarjetaFragment instance = null;

  /**
   * Index of the shown card in both the pager and AppPreferences.hceCards; -1 means nothing is
   * selected yet. The non-animated layout starts it at 0, page swipes overwrite it, and
   * selectPosition ignores -1.
   */
  int selectedPosition = -1;
  /**
   * Set true for every newly inflated view and cleared at the end of the first visible
   * onHiddenChanged, so the initial load block runs once per view.
   */
  boolean pendingInit;

  @BindView(R.id.tv_nombre_tarjeta)
  TextView tv_nombre_tarjeta;
  @BindView(R.id.tv_numeros_tarjeta)
  TextView tv_numeros_tarjeta;
  @BindView(R.id.tv_caducidad_tarjeta)
  TextView tv_caducidad_tarjeta;
  @BindView(R.id.switch_activar_tarjeta)
  SwitchCompat switch_activar_tarjeta;
  @BindView(R.id.iv_switch)
  ImageView iv_switch;
  @BindView(R.id.tv_switch)
  TextView tv_switch;

  @BindView(R.id.tv_cargando)
  TextView tv_cargando;

  @BindView(R.id.tv_confirmar)
  TextView tv_confirmar;

  @BindView(R.id.boton_confirmar_aceptar)
  Button boton_confirmar_aceptar;
  @BindView(R.id.boton_confirmar_cancelar)
  Button boton_confirmar_cancelar;

  // Info saldo tarjeta
  @BindView(R.id.tv_consulta_saldo)
  TextView tv_consulta_saldo;
  @BindView(R.id.tv_saldo_disponible_valor)
  TextView tv_saldo_disponible_valor;
  @BindView(R.id.tv_saldo_autorizado_valor)
  TextView tv_saldo_autorizado_valor;
  @BindView(R.id.tv_saldo_no_autorizado_valor)
  TextView tv_saldo_no_autorizado_valor;
  @BindView(R.id.tv_saldo_disponible)
  TextView tv_saldo_disponible;
  @BindView(R.id.tv_saldo_autorizado)
  TextView tv_saldo_autorizado;
  @BindView(R.id.tv_saldo_no_autorizado)
  TextView tv_saldo_no_autorizado;
  @BindView(R.id.tv_estado_tarjeta)
  TextView tv_estado_tarjeta;
  @BindView(R.id.ly_info_saldo)
  RelativeLayout ly_info_saldo;
  @BindView(R.id.ly_usos_restantes)
  LinearLayout ly_usos_restantes;
  @BindView(R.id.tv_usos_restantes)
  TextView tv_usos_restantes;
  @BindView(R.id.progress_usos_restantes)
  ProgressBar progress_usos_restantes;

  @BindView(R.id.rl_carrusel)
  ViewGroup rl_carrusel;
  @BindView(R.id.layout_confirmar)
  ViewGroup layout_confirmar;
  @BindView(R.id.layout_cargando)
  RelativeLayout layout_cargando;

  private String[] pendingTexts = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here rather than with the view, so the receiver keeps listening while the view is
    // recreated; the field initializer has already built dataReceiver by this point.
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(dataReceiver,
        new IntentFilter("es.lorlavan.hce.SEND_DATA_TO_UI"));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // supportsAnimation picks the layout here and again in onViewCreated; both read the same
    // static settings, so the pager setup matches the inflated layout.
    View view = inflater.inflate(supportsAnimation() ? R.layout.fragment_carrusel_tarjetas_anim : R.layout.fragment_carrusel_tarjetas, container, false);
    presenter = new CardCarouselPresenter(this);
    ButterKnife.bind(this, view);
    pendingInit = true;
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    boolean animatedCarousel = supportsAnimation();

    final ViewPager pager = viewpagerCarruselHce;
    // The animated layout only forces a left-to-right layout direction and leaves selectedPosition
    // at -1 until a page is selected; the plain layout starts at page 0 with the scaling
    // transformer.
    if (animatedCarousel) {
      pager.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    } else {
      selectedPosition = 0;
      TypedValue outValue = new TypedValue();
      getResources().getValue(R.dimen.scale_viewpager_ratio, outValue, true);
      float scaleFlMargin = outValue.getFloat();
      pager.setPageTransformer(false, new CardScaleTransformer(this, scaleFlMargin));
      pager.setCurrentItem(0);
    }
    pager.setClipChildren(true);
    // Keeps up to five pages on each side of the current one alive as pager children.
    pager.setOffscreenPageLimit(5);
    TypedValue outValue2 = new TypedValue();
    getResources().getValue(R.dimen.percentage_viewpager_margin_ratio, outValue2, true);
    float percMarginFl = outValue2.getFloat();
    DisplayMetrics metrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // The page gap is a fraction of the screen width: a 1080-pixel-wide screen with a ratio of
    // 0.05 gets a 54-pixel margin.
    int margin = (int) (metrics.widthPixels * percMarginFl);
    pager.setPageMargin(margin);

    pager.addOnPageChangeListener(new CardPageChangeListener(this));

    // The switch stays non-clickable until markActiveCard shows an activable card; its toggles are
    // driven by CardSwitchTouchListener instead of a click listener.
    switch_activar_tarjeta.setClickable(false);

    switch_activar_tarjeta.setOnTouchListener(new CardSwitchTouchListener(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume reloads through the presenter, creating one first if none exists, which also
    // refreshes the screen after returning from the activity started by showLoaded.
    if (presenter == null) {
      presenter = new CardCarouselPresenter(this);
    }
    presenter.reload();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.stop();
    }
    if (getContext() != null && dataReceiver != null) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(dataReceiver);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Only a reveal with a view in place does anything; hiding the fragment leaves the presenter
    // running.
    if (!hidden && getView() != null) {
      if(presenter == null) {
        presenter = new CardCarouselPresenter(this);
      }
      presenter.reload();
      // First reveal of this view: the presenter is stopped and reloaded once more before the
      // initial card load is decided.
      if (pendingInit) {
        presenter.stop();
        presenter.reload();

        // The NFC path needs hasNfc to report 1 and single-card mode to be off; every other case
        // takes the else branch further down.
        if (DeviceImageUtils.hasNfc(App.getApp()) == 1 && !AppPreferences.getInstance().singleCardMode) {
          NfcAdapter defaultAdapter = ((NfcManager) App.getApp().getSystemService(Context.NFC_SERVICE))
              .getDefaultAdapter();
          // Only an adapter that exists and reports disabled counts as NFC off; a device returning
          // no adapter goes down the enabled path.
          boolean nfcDisabled = defaultAdapter != null && !defaultAdapter.isEnabled();
          if (!nfcDisabled) {
            // Without HCE support the app can never be the default payment service
            boolean notDefaultPayment = !App.getApplicationInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)
                || !CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(App.getApp()))
                .isDefaultServiceForCategory(new ComponentName(App.getApp(),
                    NfcControllerHostApduService.class.getCanonicalName()), CardEmulation.CATEGORY_PAYMENT);
            // When the app is not the default payment service, the presenter's view is told
            // showLoaded, and loading still continues below.
            if (notDefaultPayment) {
              presenter.view.showLoaded();
            }
            // Cards are fetched only until presenter.cardsLoaded is set; after that the previous
            // selection is restored instead.
            if (!presenter.cardsLoaded) {
              presenter.load();
            } else {
              presenter.restoreSelection();
            }
          } else if (AppSettings.allowNfcDisabled) {
            if (!presenter.cardsLoaded) {
              presenter.load();
            } else {
              presenter.restoreSelection();
            }
          } else {
            // Otherwise the presenter's view hides loading, runs showCardActivated and shows the
            // NFC-disabled text as an error message.
            presenter.view.hideLoading();
            presenter.view.showCardActivated();
            presenter.view.showMessage(App.getApplicationInstance().getString(R.string.error_nfc_desactivado), true);
          }
        } else {
          // Single-card mode shows the stored list directly and marks its first entry, so hceCards
          // must not be empty here or get(0) throws.
          if (AppPreferences.getInstance().singleCardMode) {
            List<TarjetaDatosHce> list = AppPreferences.getInstance().hceCards;
            presenter.view.setCards(list);
            presenter.view.markActiveCard(AppPreferences.getInstance().hceCards.get(0));
          } else {
            presenter.restoreSelection();
          }
        }
        // Cleared only after the branch above, so an exception inside it leaves the load pending
        // for the next reveal.
        pendingInit = false;
      }
    }
  }

  /**
   * Reacts to local broadcasts on the SEND_DATA_TO_UI action: it refreshes the active card through
   * UpdateActiveCardTask, and for state codes 1 and 3 it also stores the remaining-use count from
   * the extras and redraws the selected card.
   */
  private PaymentNotificationReceiver dataReceiver = new PaymentNotificationReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      super.onReceive(context, intent);
      Bundle extras = intent.getExtras();

      int stateCode = extras.getInt("stateCode");

      // The refresh is skipped when no presenter exists or hasNfc does not report 1.
      if (presenter != null) {
        CardCarouselPresenter carouselPresenter = presenter;
        if (DeviceImageUtils.hasNfc(App.getApp()) == 1) {
          new UpdateActiveCardTask(new HceBridge()).execute(AppPreferences.getInstance().hceCards,
              new ActiveCardRefreshCallback(carouselPresenter));
        }
      }

      if (DeviceImageUtils.hasNfc(App.getApp()) == 1 && (stateCode == 1 || stateCode == 3)) {
        int usesRemain = extras.getInt("USOS_DISPONIBLES_ALWAYS_ON");
        AppPreferences.getInstance().setUsesTokenRestantes(usesRemain);
        if (AppPreferences.getInstance().activeCard != null) {
          TarjetaDatosHce tarjetaDatosHce = null;
          boolean tarjetaHceEncontrada = false;
          // The loop stops at the first card whose number equals the active card's number; the
          // count is stored again only on such a match.
          for (TarjetaDatosHce tarjeta : AppPreferences.getInstance().hceCards) {
            tarjetaDatosHce = tarjeta;
            if (tarjetaDatosHce != null && tarjetaDatosHce.getTarjeta().equals(AppPreferences.getInstance().activeCard.getTarjeta())) {
              tarjetaHceEncontrada = true;
              break;
            }
          }
          if (tarjetaHceEncontrada) {
            AppPreferences.getInstance().setUsesTokenRestantes(usesRemain);
          }
        }

        // The bounds check keeps get from throwing: with three cards, positions 0 to 2 are redrawn
        // and -1 or 3 are skipped.
        if (selectedPosition != -1 && (selectedPosition <= (AppPreferences.getInstance().hceCards.size() - 1))) {
          markActiveCard(AppPreferences.getInstance().hceCards.get(selectedPosition));
        }
      }
    }
  };

  /**
   * Shows the row only when the feature is on, the card sits under HCE with an active card, and
   * both counts are known; -1 in either hides it. Progress is the truncated percentage of the
   * total: 3 of 10 gives 30, 1 of 3 gives 33.
   */
  private void showRemainingUses(int usesRemain) {
    if (AppSettings.remainingUsesEnabled) {
      if (AppPreferences.getInstance().hceUnderCard && AppPreferences.getInstance().activeCard != null &&
          AppPreferences.getInstance().getTotalUsesToken() != -1 && usesRemain != -1) {
        ly_usos_restantes.setVisibility(View.VISIBLE);
        if (AppSettings.remainingUsesProgressEnabled) {
          tv_usos_restantes.setText(getString(R.string.main_activity_texto_hce_usos_restantes_con_progreso, usesRemain, AppPreferences.getInstance().getTotalUsesToken()));
          progress_usos_restantes.setProgress((int) (((float) usesRemain / AppPreferences.getInstance().getTotalUsesToken()) * 100));
        } else {
          tv_usos_restantes.setText(getString(R.string.main_activity_texto_hce_usos_restantes, usesRemain));
          progress_usos_restantes.setVisibility(View.GONE);
        }
      } else {
        ly_usos_restantes.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void showLoading() {
    // The text comes from App.getApp().currentActivity and is set only when both loading views are
    // bound.
    if (tv_cargando != null && layout_cargando != null) {
      tv_cargando.setText(App.getApp().currentActivity.getString(R.string.dialog_cargando));
    }
    if (layout_cargando != null) {
      MessageViews.show(layout_cargando);
    }
  }

  @Override
  public void hideLoading() {
    MessageViews.hide(layout_cargando);
  }

  @Override
  public void setCards(final List<TarjetaDatosHce> cards) {
    adapter = new ViewpagerTarjetasHCEAdapter(getActivity(), this);
    adapter.tarjetas = cards;
    adapter.notifyDataSetChanged();
    viewpagerCarruselHce.setAdapter(adapter);
  }

  @Override
  public void showCardsList() {
    if (layout_cargando != null)
      tv_cargando.setText(getString(R.string.dialog_cargando_tokens));
  }

  @Override
  public void showLoaded() {
    // The loading overlay stays visible while the default-payment settings activity runs; onResume
    // reloads the presenter when the user returns.
    showLoading();
    App.getApplicationInstance();
    Intent nfcDefaultPaymentIntent = IntentFactory.nfcDefaultPaymentIntent();
    startActivityForResult(nfcDefaultPaymentIntent, 0);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  @Override
  public void markActiveCard(TarjetaDatosHce tarjetaDatosHce) {
    // Skipped when the fragment is detached, since getString and getResources need an attached
    // activity.
    if (isAdded() && getActivity() != null) {
      // Only cards whose estado is "0" get the switch; any other value takes the inactive branch
      // below.
      Boolean cardActivable = tarjetaDatosHce.getEstado().equals("0");
      // The card counts as activated when its number equals that of AppPreferences.activeCard.
      Boolean cardActivated = AppPreferences.getInstance().activeCard != null && AppPreferences.getInstance().activeCard.getTarjeta().equals(tarjetaDatosHce.getTarjeta());

      tv_saldo_disponible_valor.setText(PhoneNumbers.formatCurrency(tarjetaDatosHce.getSaldoDisponible()));
      tv_saldo_autorizado_valor.setText(PhoneNumbers.formatCurrency(tarjetaDatosHce.getSaldoConsumido()));
      tv_saldo_no_autorizado_valor.setText(PhoneNumbers.formatCurrency(tarjetaDatosHce.getLimite()));
      tv_nombre_tarjeta.setText(tarjetaDatosHce.getAlias());
      tv_numeros_tarjeta.setText(tarjetaDatosHce.getTarjeta());
      // The expiry label joins the first two and last two characters, so a value like ABCDEF shows
      // as AB/EF; the value needs at least two characters.
      tv_caducidad_tarjeta.setText(getString(R.string.activar_tarjeta_activity_item_texto_caducidad,
          new StringBuilder()
              .append(tarjetaDatosHce.getCaducidad().substring(0, 2))
              .append("/")
              .append(tarjetaDatosHce.getCaducidad().substring(tarjetaDatosHce.getCaducidad().length() - 2))
              .toString()
      ));
      viewpagerCarruselHce.setCurrentItem(selectedPosition);

      if (cardActivable) {
        // For an activated card the switch is checked, the icon shown and the caption hidden; an
        // unactivated card gets the reverse.
        switch_activar_tarjeta.setChecked(cardActivated);
        tv_estado_tarjeta.setText(cardActivated.booleanValue() ? getString(R.string.carrusel_hce_activity_texto_tarjeta_activada) : getString(R.string.carrusel_hce_activity_texto_tarjeta_desactivada));
        tv_estado_tarjeta.setTextColor(getResources().getColor(cardActivated.booleanValue() ? R.color.tarjeta_activada : R.color.tarjeta_desactivada));
        tv_switch.setVisibility(cardActivated.booleanValue() ? View.GONE : View.VISIBLE);
        iv_switch.setVisibility(cardActivated.booleanValue() ? View.VISIBLE : View.GONE);
        switch_activar_tarjeta.setVisibility(View.VISIBLE);
        // Re-enables the switch that CardSwitchTouchListener disabled while a request ran.
        switch_activar_tarjeta.setClickable(true);
        switch_activar_tarjeta.setEnabled(true);

        if (DeviceImageUtils.hasNfc(App.getApp()) == 1) {
          // Se muestran los usos restantes si se puede y se tiene la tarjeta activa
          if (AppSettings.remainingUsesEnabled && cardActivated) {
            // A card with its own usage value shows the stored remaining count; otherwise the
            // total count is passed instead.
            if (tarjetaDatosHce.getUsosToken() != null) {
              new StringBuilder("Usos token tarjeta visible: ").append(tarjetaDatosHce.getUsosToken());
              showRemainingUses(AppPreferences.getInstance().getUsesTokenRestantes());
            } else {
              showRemainingUses(AppPreferences.getInstance().getTotalUsesToken());
            }
          } else {
            ly_usos_restantes.setVisibility(View.GONE);
          }
        }

        if (AppSettings.balancePanelEnabled) {
          tv_consulta_saldo.setVisibility(View.VISIBLE);
        }

        if (AppSettings.autoShowBalance) {
          showBalanceInfo();
        }
      } else {
        // A card that cannot be activated loses the switch and the usage row and shows the
        // inactive status in the deactivated colour.
        switch_activar_tarjeta.setVisibility(View.GONE);
        tv_switch.setVisibility(View.GONE);
        iv_switch.setVisibility(View.GONE);
        tv_estado_tarjeta.setVisibility(View.VISIBLE);
        tv_estado_tarjeta.setText(getString(R.string.carrusel_hce_activity_texto_tarjeta_inactiva));
        tv_estado_tarjeta.setTextColor(getResources().getColor(R.color.tarjeta_desactivada));

        ly_usos_restantes.setVisibility(View.GONE);

        if (AppSettings.autoShowBalance) {
          hideBalanceInfo();
        }
      }
    }
  }

  @Override
  public void showMessage(String message, boolean error) {
    // Errors stay until accepted, and accepting calls botonAtrasPulsado, so the host activity must
    // be a CarruselHCEActivity or the cast throws.
    if (error) {
      MessageViews.showSnackbar(rl_carrusel, Snackbar.LENGTH_INDEFINITE,
          message, getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              CarruselHCEActivity carruselHCEActivity = (CarruselHCEActivity) getActivity();
              carruselHCEActivity.botonAtrasPulsado();

            }
          });
    } else {
      // Other messages use a long snackbar kept in MessageViews.snackbar, with app colours and up
      // to ten lines of text.
      ViewGroup carrusel = rl_carrusel;
      Activity activity = App.getApp().currentActivity;
      (MessageViews.snackbar = Snackbar.make(carrusel, message, Snackbar.LENGTH_LONG)).getView()
          .setBackgroundColor(App.getApp().currentActivity.getResources().getColor(R.color.snackbar_background));
      TextView snackbarText = (TextView) MessageViews.snackbar.getView().findViewById(R.id.snackbar_text);
      snackbarText.setTextColor(activity.getResources().getColor(R.color.snackbar_text_message));
      snackbarText.setMaxLines(10);
      MessageViews.snackbar.show();
    }
  }

  @Override
  public void showCardActivated() {
    rl_carrusel.setVisibility(View.GONE);
  }

  @Override
  public void showNoCards() {
    // The session-error snackbar stays until accepted, which starts the activity from
    // IntentFactory.splashIntent.
    MessageViews.showSnackbar(rl_carrusel, Snackbar.LENGTH_INDEFINITE,
        getString(R.string.error_sesion), getString(R.string.aceptar), new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            new IntentFactory();
            Intent splashIntent = IntentFactory.splashIntent(App.getApp().currentActivity);
            startActivity(splashIntent);
          }
        });
  }

  @Override
  public void exitScreen() {
    switch_activar_tarjeta.setVisibility(View.VISIBLE);
    switch_activar_tarjeta.setClickable(true);
    switch_activar_tarjeta.setEnabled(true);
  }

  @Override
  public void selectPosition(int position) {
    // -1 is ignored, so an unknown position never overwrites the current selection.
    if (position != -1)
      selectedPosition = position;
  }

  @OnClick(R.id.cl_info_saldo_tarjeta)
  public void btnInfoSaldo() {
    // Toggles on the panel's own visibility; hideBalanceInfo sets it INVISIBLE in panel mode, so
    // the next tap shows it again.
    if (ly_info_saldo.getVisibility() == View.VISIBLE) {
      hideBalanceInfo();
    } else {
      showBalanceInfo();
    }
  }

  private static Boolean supportsAnimation() {
    // True only from API 21 with the carouselAnimation setting on; that key must be present in
    // keywordDefaults, since unboxing a null value throws.
    return Build.VERSION.SDK_INT >= 21 && AppSettings.keywordDefaults.get(AppConstants.carouselAnimation).booleanValue();
  }

  private void showBalanceInfo() {
    // Without the panel setting, the six balance labels are shown directly; with it, the panel
    // fades in over 300 ms on the root view.
    if (!AppSettings.balancePanelEnabled) {
      tv_saldo_disponible_valor.setVisibility(View.VISIBLE);
      tv_saldo_autorizado_valor.setVisibility(View.VISIBLE);
      tv_saldo_no_autorizado_valor.setVisibility(View.VISIBLE);
      tv_saldo_disponible.setVisibility(View.VISIBLE);
      tv_saldo_autorizado.setVisibility(View.VISIBLE);
      tv_saldo_no_autorizado.setVisibility(View.VISIBLE);
    } else {
      Transition transition = new Fade(Fade.IN);
      transition.setDuration(300);
      TransitionManager.beginDelayedTransition((ViewGroup) ly_info_saldo.getRootView(), transition);
      ly_info_saldo.setVisibility(View.VISIBLE);
    }
  }

  private void hideBalanceInfo() {
    if (!AppSettings.balancePanelEnabled) {
      tv_saldo_disponible_valor.setVisibility(View.GONE);
      tv_saldo_autorizado_valor.setVisibility(View.GONE);
      tv_saldo_no_autorizado_valor.setVisibility(View.GONE);
      tv_saldo_disponible.setVisibility(View.GONE);
      tv_saldo_autorizado.setVisibility(View.GONE);
      tv_saldo_no_autorizado.setVisibility(View.GONE);
    } else {
      Transition transition = new Fade(Fade.OUT);
      transition.setDuration(300);
      TransitionManager.beginDelayedTransition((ViewGroup) ly_info_saldo.getRootView(), transition);
      ly_info_saldo.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void highlightCard(int pos) {
    if (viewpagerCarruselHce != null) {
      // pos is used as a child index, so it must be within the pager's current children; -1 or a
      // larger index does nothing.
      if (viewpagerCarruselHce.getChildCount() > pos && pos != -1) {
        View view = viewpagerCarruselHce.getChildAt(pos);
        if (view != null) {
          ImageView iv = view.findViewById(R.id.icono_tarjeta);
          // Requires the card icon's drawable to be a BitmapDrawable, or the cast throws.
          Bitmap bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
          ByteArrayOutputStream stream = new ByteArrayOutputStream();
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
          String encodedbytestemplate = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
          // The Base64 PNG is stored through AppPreferences.setCardImage only while an active card
          // exists.
          if (AppPreferences.getInstance().activeCard != null) {
            AppPreferences.setCardImage(encodedbytestemplate);
          }
        }
      }
    }
  }

  @Override
  public void onCardSelected(int i) {
    highlightCard(i);
  }
}
