/*
 * Robolectric tests that drive the Bizum activity screens by taps. They cover list paging and
 * pull-to-refresh, the date filter and its errors, each kind of detail, and the pay, reject,
 * cancel, annul, refund and SELAE actions. Most tests log a user in through activityTab, open a
 * detail, confirm, and check both the next screen and the bank server's data. That data covers
 * balances, operation states and the OTPs it issued, and it is read and changed under a lock on
 * the bank object. Rows are scrolled into view before being read, and the main looper is idled
 * after each tap.
 */
package com.lorlavan.walletmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;
import com.rsi.ruralviawallet2.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import bankserver.Bank;

/**
 * The Bizum activity (list, filter, detail) and the operations a detail offers,
 * each against the bank server stand-in. Users elena (operations), gema (a long, fixed history) and
 * fran (the other party) are the stand-in's; each test acts on its own operations.
 */
public class BizumActivityJobsTest extends Host {

  @Test
  public void viewActivityPagedRefreshedWithPendingBadge() throws Exception {
    Activity main = activityTab("gema");
    RecyclerView list = main.findViewById(R.id.recycler_movimientos);
    // The first page holds 20 of gema's rows, and the badge reads 1.
    assertEquals(20, list.getAdapter().getItemCount());
    assertEquals("1", ((TextView) main.findViewById(R.id.notifications_badge)).getText().toString());
    assertTrue(String.join(" | ", shown(item(list, 0))).contains("Préstamo"));

    item(list, 18); // scrolled to the last but one row
    settle();
    // Reaching row 18 of 20 loads the next page. It adds the last 3 of gema's operations, so there
    // are 23 rows, with Pago 1 last.
    assertEquals(23, list.getAdapter().getItemCount());
    assertTrue(rows(list).get(22).contains("Pago 1"));

    // Meanwhile SELAE charges gema a bet; pulling the list down shows it first.
    synchronized (server.getBank()) {
      // The bank's data is changed under the same lock that balance() takes to read it.
      JsonObject bet = new JsonObject();
      bet.addProperty("operationID", "SEL-J13-G");
      bet.addProperty("concepto", "Lototurf");
      bet.addProperty("importe", "4.00");
      bet.addProperty("fecha", Bank.now());
      bet.addProperty("estado", "PENDIENTE");
      // The bet is stored among gema's SELAE bets as PENDIENTE with the current time, so the
      // refreshed list shows it before her older history.
      Bank.arr(Bank.obj(server.getBank().userByLogin("gema"), "selae"), "apuestas").add(bet);
    }
    SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh_movimientos); // the listener its pull gesture calls
    ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    // A refresh reloads from the first page, so the count drops back from 23 to 20 and the new bet
    // comes first.
    settle();
    assertEquals(20, list.getAdapter().getItemCount());
    assertTrue(String.join(" | ", shown(item(list, 0))).contains("Lototurf"));
  }

  @Test
  public void filterActivityByDatesThenClearIt() throws Exception {
    Activity main = activityTab("gema");
    Activity filter = openFilter(main);
    pickRange(filter, day(2026, 12, 2), day(2026, 12, 4));
    // The filter screen echoes the chosen range as d/M/yyyy.
    assertTrue(texts(filter).toString(), texts(filter).contains(filter.getString(
        R.string.filtrado_bizum_activity_texto_fecha_seleccionada, "2/12/2026 - 4/12/2026")));
    tap(filter.findViewById(R.id.boton_filtrado_bizum_aceptar));
    assertTrue(filter.isFinishing());
    // The resume is called by hand; this is what makes main reload its list with the chosen range.
    // It pairs with the pause in openFilter.
    InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    settle();

    RecyclerView list = main.findViewById(R.id.recycler_movimientos);
    List<String> rows = rows(list);
    // Six of gema's operations fall on 2, 3 or 4 December 2026. The pattern checks that each row's
    // date is one of those days.
    assertEquals(rows.toString(), 6, rows.size());
    for (String row : rows) {
      assertTrue(row, row.matches(".*\\b[234]/12/2026.*"));
    }
    TextView header = main.findViewById(R.id.texto_header_ultimos_movimientos);
    assertTrue(header.isShown());

    // Removing the filter hides the header again and restores the 20-row first page.
    click(main.findViewById(R.id.icono_eliminar_filtrado_bizum));
    assertFalse(header.isShown());
    assertEquals(20, list.getAdapter().getItemCount());
  }

  @Test
  public void filterRejectsFutureTooWideAndReversedRanges() throws Exception {
    Activity main = activityTab("gema");
    Activity filter = openFilter(main);

    // A range that ends tomorrow reaches into the future, which is the first error shown.
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
    pickRange(filter, Calendar.getInstance(), tomorrow);
    assertTrue(texts(filter).contains(filter.getString(R.string.error_rango_fechas_futuras)));

    // 1 November to 10 December is wider than the filter accepts.
    pickRange(filter, day(2026, 11, 1), day(2026, 12, 10));
    assertTrue(texts(filter).contains(filter.getString(R.string.error_rango_fechas_maximo)));

    // A start after the end is reversed. With that error shown, the accept button no longer takes
    // clicks.
    pickRange(filter, day(2026, 12, 10), day(2026, 12, 1));
    assertTrue(texts(filter).contains(filter.getString(R.string.error_rango_fechas_incorrecto)));
    assertFalse(filter.findViewById(R.id.boton_filtrado_bizum_aceptar).isClickable());
  }

  @Test
  public void viewOperationDetailOfEachKind() throws Exception {
    Activity main = activityTab("elena");
    RecyclerView list = main.findViewById(R.id.recycler_movimientos);

    // Each concept is checked against the fragment class that shows it and the texts it must show.
    // Each detail is finished before the next concept is opened.
    assertDetail(list, "Alquiler", "DetallePendienteSimpleMB", "+34600000006 - Fran Ortega", "Pagar", "Rechazar").finish();
    Activity multiple = assertDetail(list, "Excursión", "DetallePendienteMultipleMB", "+34600000002 - Bruno López", "+8,00 €");
    // A multiple request also lists its lines and shows their total.
    assertTrue(rows(multiple.findViewById(R.id.lv_contenido_adicional)).get(0).contains("Excursión"));
    assertTrue(((TextView) multiple.findViewById(R.id.tv_texto_importe_total_listado)).getText().toString().contains("+8,00 €"));
    multiple.finish();
    assertDetail(list, "Entradas", "DetalleFinalizadaSimpleMB", "Recibido de", "+34600000006 - Fran Ortega", "+12,00 €").finish();
    assertDetail(list, "Bote común", "DetalleFinalizadaMultipleMB", "Bizum enviado a 2 personas", "-10,00 €").finish();
    assertDetail(list, "Pedido 4471", "DetalleMovimientoC2er", "Tienda Online (B12345678)", "Tienda Online: Pedido 4471").finish();
    assertDetail(list, "Quiniela", "DetalleMovimientoPendienteSelae", "1,50", "Pagar").finish();
    assertDetail(list, "Euromillones", "DetalleMovimientoSelae", "Pagada", "Pago de apuesta").finish();
  }

  @Test
  public void payReceivedRequestWithOtp() throws Exception {
    BigDecimal before = balance("elena");
    Activity main = activityTab("elena");
    Activity detail = detail(main, "Cena");
    tap(button(detail, "Pagar"));
    Activity otp = confirm(detail, R.string.detalle_movimiento_bizum_activity_confirmar_pagar_solicitud);
    assertEquals("OtpPagarSolicitudActivity", otp.getClass().getSimpleName());

    ((EditText) otp.findViewById(R.id.edittext_otp_pagar_solicitud)).setText(server.getBank().lastOtp("+34600000005"));
    // The code typed just before is the bank's last OTP for +34600000005, so the payment goes
    // through.
    tap(otp.findViewById(R.id.boton_otp_pagar_solicitud_continuar));
    Activity ok = next();
    assertEquals("ResultadoPagarSolicitudOkActivity", ok.getClass().getSimpleName());
    assertTrue(texts(ok).contains(ok.getString(R.string.resultado_pagar_solicitud_activity_texto_persona, "Fran Ortega")));
    // Paying the 20.00 request debits it from elena's first account.
    assertEquals(before.subtract(new BigDecimal("20.00")), balance("elena"));

    // The state is the last text of the Cena row, back in the activity list.
    assertEquals("Aceptada", state(activityAgain(ok, R.id.boton_resultado_pagar_solicitud_actividad), "Cena"));
  }

  @Test
  public void payRequestOutsideLimitsEndsKoAndWrongOtpIsShown() throws Exception {
    Activity main = activityTab("elena");
    Activity detail = detail(main, "Alquiler");
    tap(button(detail, "Pagar"));
    // Alquiler is over the request maximum, so confirming goes straight to the KO screen with no
    // OTP step. The message carries the 1000 limit, formatted with two decimals.
    Activity ko = confirm(detail, R.string.detalle_movimiento_bizum_activity_confirmar_pagar_solicitud);
    assertEquals("ResultadoPagarSolicitudKoActivity", ko.getClass().getSimpleName());
    assertTrue(texts(ko).toString(), texts(ko).contains(ko.getString(R.string.importe_solicitud_maximo_error, String.format("%.2f", 1000f))));

    detail = detail(main, "Gasolina");
    tap(button(detail, "Pagar"));
    Activity otp = confirm(detail, R.string.detalle_movimiento_bizum_activity_confirmar_pagar_solicitud);
    ((EditText) otp.findViewById(R.id.edittext_otp_pagar_solicitud)).setText("000000".equals(server.getBank().lastOtp("+34600000005")) ? "111111" : "000000");
    // The code typed is whichever of 000000 and 111111 differs from the bank's last OTP, so it is
    // always wrong.
    click(otp.findViewById(R.id.boton_otp_pagar_solicitud_continuar));
    // One wrong code leaves 2 tries and sets the error on the input layout.
    assertTrue(texts(otp).toString(), texts(otp).contains(otp.getString(R.string.otp_pagar_solicitud_activity_intentos, "2")));
    assertEquals(otp.getString(R.string.otp_pagar_solicitud_activity_error),
        ((com.google.android.material.textfield.TextInputLayout) otp.findViewById(R.id.input_layout_otp_pagar_solicitud)).getError().toString());
    // The failed payment leaves the request pending: the first text of its row is unchanged.
    assertEquals("Solicitud recibida", shown(row(main.findViewById(R.id.recycler_movimientos), "Gasolina")).get(0));
  }

  @Test
  public void rejectReceivedRequest() throws Exception {
    Activity main = activityTab("elena");
    Activity detail = detail(main, "Taxi");
    tap(button(detail, "Rechazar"));
    Activity ok = confirm(detail, R.string.detalle_movimiento_bizum_activity_confirmar_rechazar_solicitud);
    assertEquals("ResultadoSolicitudRechazarOkActivity", ok.getClass().getSimpleName());
    assertEquals("Rechazada", state(activityAgain(ok, R.id.boton_resultado_solicitud_actividad), "Taxi"));

    // A Bizum user without cards goes back to the home screen's Bizum activity tab.
    freshProcess();
    // marta has no cards, so activityTab takes the home's Bizum tab.
    detail = detail(activityTab("marta"), "Multa");
    tap(button(detail, "Rechazar"));
    Activity home = activityAgain(confirm(detail, R.string.detalle_movimiento_bizum_activity_confirmar_rechazar_solicitud), R.id.boton_resultado_solicitud_actividad);
    // activityAgain returns the home itself here, after switching it to its Bizum tab.
    assertEquals("MainActivity", home.getClass().getSimpleName());
    assertEquals("Rechazada", state(home, "Multa"));
  }

  @Test
  public void cancelMyPendingRequest() throws Exception {
    Activity main = activityTab("elena");
    Activity detail = detail(main, "Libro");
    tap(button(detail, "Cancelar"));
    Activity ok = confirm(detail, R.string.detalle_movimiento_bizum_activity_confirmar_cancelar_solicitud);
    assertEquals("ResultadoSolicitudCancelarOkActivity", ok.getClass().getSimpleName());
    // A request of elena's own that is still pending ends Anulada when cancelled.
    assertEquals("Anulada", state(activityAgain(ok, R.id.boton_resultado_solicitud_actividad), "Libro"));
  }

  @Test
  public void cancelPendingSend() throws Exception {
    BigDecimal before = balance("elena");
    Activity main = activityTab("elena");
    Activity detail = detail(main, "Regalo");
    tap(button(detail, "Anular"));
    Activity ok = confirm(detail, R.string.detalle_movimiento_bizum_activity_confirmar_anular_envio);
    assertEquals("ResultadoEnvioAnularOkActivity", ok.getClass().getSimpleName());
    // Annulling a pending send returns its 8.00 to elena's balance.
    assertEquals(before.add(new BigDecimal("8.00")), balance("elena"));
    assertEquals("Anulada", state(activityAgain(ok, R.id.boton_resultado_solicitud_actividad), "Regalo"));
  }

  @Test
  public void refundPaymentAndPaidRequest() throws Exception {
    // The refunds are paid to fran, so his balance is the one compared.
    BigDecimal before = balance("fran");
    Activity main = activityTab("elena");
    Activity detail = detail(main, "Entradas");
    tap(button(detail, "Devolver"));
    Activity ok = confirm(detail, R.string.detalle_movimiento_bizum_activity_confirmar_devolver_envio);
    assertEquals("ResultadoDevolverOkActivity", ok.getClass().getSimpleName());
    // Refunding Entradas credits its 12.00 to fran.
    assertEquals(before.add(new BigDecimal("12.00")), balance("fran"));

    detail = detail(main, "Café");
    tap(button(detail, "Devolver"));
    ok = confirm(detail, R.string.detalle_movimiento_bizum_activity_confirmar_devolver_solicitud);
    assertEquals("ResultadoDevolverOkActivity", ok.getClass().getSimpleName());
    // Café adds 6.00 more, leaving fran 18.00 above his starting balance.
    assertEquals(before.add(new BigDecimal("18.00")), balance("fran"));

    main = activityAgain(ok, R.id.boton_resultado_devolver_actividad);
    List<String> rows = rows(main.findViewById(R.id.recycler_movimientos));
    // Each refund appears as its own row, named after the operation it refunds.
    assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("Devolución: Entradas")));
    assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("Devolución: Café")));
    // The refunded payment's detail holds the amount refunded (in cents), from the stand-in's state.
    Activity refunded = detail(main, "Entradas");
    // Index 3 of the serialized operation's fields holds 1200. Once refunded, the detail no longer
    // shows its action button.
    assertEquals("1200", ((OperacionUnificadaBizum) refunded.getIntent().getSerializableExtra("movimientoDetalle")).getListaCampos().get(3).getValor());
    assertFalse(refunded.findViewById(R.id.boton_accion).isShown());
  }

  @Test
  public void rejectAndPayPendingSelaeCharge() throws Exception {
    BigDecimal before = balance("elena");
    Activity main = activityTab("elena");
    Activity detail = detail(main, "Bonoloto");
    // A SELAE charge is rejected with the detail's own reject button. No confirmation panel
    // appears, so the result screen follows directly.
    tap(detail.findViewById(R.id.boton_accion_rechazar));
    Activity ok = next();
    assertEquals("ResultadoOperacionSelaeRechazarOkActivity", ok.getClass().getSimpleName());
    Activity activity = activityAgain(ok, R.id.boton_resultado_selae_actividad);
    assertEquals("Rechazada", state(activity, "Bonoloto"));

    detail = detail(activity, "Primitiva");
    tap(detail.findViewById(R.id.boton_accion_pagar));
    Activity otp = next();
    assertEquals("OtpPagoSelaeActivity", otp.getClass().getSimpleName());
    ((EditText) otp.findViewById(R.id.edittext_otp_envio)).setText(server.getBank().lastOtp("+34600000005"));
    tap(otp.findViewById(R.id.boton_otp_envio_continuar));
    ok = next();
    assertEquals("ResultadoOperacionSelaePagarOkActivity", ok.getClass().getSimpleName());
    // Only the 3.00 Primitiva charge is debited; the rejected Bonoloto costs nothing.
    assertEquals(before.subtract(new BigDecimal("3.00")), balance("elena"));
    assertEquals("Pagada", state(activityAgain(ok, R.id.boton_resultado_selae_actividad), "Primitiva"));
  }

  // ---- helpers ----

  /** Logs the user in and opens the Bizum activity: the home's Bizum tab, or for a user of cards too, the Bizum row of its activity tab. */
  private static Activity activityTab(String user) throws Exception {
    Activity main = login(user);
    // A user with only Bizum has the Bizum tab in the home's navigation, so main itself is
    // returned. Otherwise the Bizum row of the general activity tab opens a separate screen.
    // Either way the caller gets the screen that holds recycler_movimientos.
    if (main.findViewById(R.id.navigation_actividad_bizum) != null) {
      click(main.findViewById(R.id.navigation_actividad_bizum));
      return main;
    }
    click(main.findViewById(R.id.navigation_actividad));
    click(main.findViewById(R.id.ly_actividad_bizum));
    return next();
  }

  /** Taps the view; what it starts is awaited by the step that follows. */
  private static void tap(View view) {
    view.performClick();
    // Idling runs the work that the click posted, so whatever it starts has been requested before
    // the next step looks for it.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Opens the screen that the app started last, once its calls are answered. */
  static Activity next() throws Exception {
    // If no intent arrives within the 5000 given to nextStarted, the test fails instead of going
    // on with null.
    Intent intent = nextStarted(5000);
    if (intent == null) {
      throw new AssertionError("no screen opened");
    }
    Activity screen = open(intent);
    settle();
    return screen;
  }

  /** Taps the row of the concept in the home screen's activity and opens its detail. */
  private static Activity detail(Activity main, String concept) throws Exception {
    tap(row(main.findViewById(R.id.recycler_movimientos), concept));
    return next();
  }

  /** Opens the concept's detail and checks the view that shows it and its texts; returns the open detail. */
  private static Activity assertDetail(RecyclerView list, String concept, String view, String... shows) throws Exception {
    tap(row(list, concept));
    Activity detail = next();
    List<String> texts = texts(detail);
    // The detail activity hosts one fragment in R.id.container, and that fragment's class shows
    // which kind of detail was chosen.
    assertEquals(view, ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager()
        .findFragmentById(R.id.container).getClass().getSimpleName());
    for (String text : shows) {
      // contains compares whole elements, so each expected string must equal one text of the
      // detail, not just appear inside it.
      assertTrue(concept + ": " + texts, texts.contains(text));
    }
    return detail;
  }

  /** Accepts the detail's confirmation panel, after checking its question; returns the screen that follows. */
  private static Activity confirm(Activity detail, int question) throws Exception {
    // The confirmation question is checked before accepting, so a wrong action cannot be confirmed
    // unnoticed.
    assertEquals(detail.getString(question), ((TextView) detail.findViewById(R.id.tv_confirmar)).getText().toString());
    tap(detail.findViewById(R.id.boton_confirmar_aceptar));
    return next();
  }

  /** From a result screen, its "activity" button: the Bizum activity screen, or the home screen on its (Bizum) activity tab. */
  private static Activity activityAgain(Activity result, int button) throws Exception {
    tap(result.findViewById(button));
    Activity screen = next();
    // There are three outcomes. A home with a Bizum tab is switched to that tab. A home with the
    // general activity tab opens the Bizum screen from its row. A Bizum activity screen is
    // returned as it is.
    if (screen.findViewById(R.id.navigation_actividad_bizum) != null) {
      click(screen.findViewById(R.id.navigation_actividad_bizum));
    } else if (screen.findViewById(R.id.navigation_actividad) != null) {
      click(screen.findViewById(R.id.ly_actividad_bizum));
      return next();
    }
    return screen;
  }

  /** The state text of the concept's row in the home screen's activity. */
  private static String state(Activity main, String concept) {
    List<String> row = shown(row(main.findViewById(R.id.recycler_movimientos), concept));
    // The state is the row's last visible text, since shown() collects texts depth-first in layout
    // order.
    return row.get(row.size() - 1);
  }

  /** The visible view whose text is the label (a button of the detail). */
  private static View button(Activity activity, String label) {
    List<View> found = new ArrayList<>();
    find(activity.getWindow().getDecorView(), label, found);
    // The failure lists every text of the screen, to show which labels were there instead.
    if (found.isEmpty()) {
      throw new AssertionError("no " + label + " in " + texts(activity));
    }
    return found.get(0);
  }

  private static void find(View view, String label, List<View> found) {
    // Hidden subtrees are skipped, so an invisible view with the label never counts. Matches are
    // collected depth-first, and button() takes the first.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
      found.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        find(((ViewGroup) view).getChildAt(i), label, found);
      }
    }
  }

  /** Taps the filter icon of the home screen, which the system pauses under the filter screen. */
  private static Activity openFilter(Activity main) throws Exception {
    tap(main.findViewById(R.id.icono_filtrado));
    // The pause is called by hand, and a filter test later resumes main the same way so that it
    // reloads.
    InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
    return next();
  }

  /** Picks the range in the filter's two date pickers, as the user does. */
  private static void pickRange(Activity filter, Calendar from, Calendar to) throws Exception {
    // Tapping the date row opens the first picker, and choosing its date opens the second one. For
    // that reason both picks read the latest dialog.
    tap(filter.findViewById(R.id.ly_filtro_fecha));
    pick((DatePickerDialog) ShadowDialog.getLatestDialog(), from);
    pick((DatePickerDialog) ShadowDialog.getLatestDialog(), to);
  }

  /** The picker's own date when it offers it, else the date set as a user of a picker without limit. */
  private static void pick(DatePickerDialog dialog, Calendar date) throws Exception {
    // updateDate can be clamped by the picker's limits. If the picker then shows the asked day and
    // month, the OK button is pressed. Otherwise the listener is called with the asked date, so
    // out-of-limit ranges such as tomorrow still reach the screen's own checks. The year is not
    // compared.
    dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    if (dialog.getDatePicker().getDayOfMonth() == date.get(Calendar.DAY_OF_MONTH)
        && dialog.getDatePicker().getMonth() == date.get(Calendar.MONTH)) {
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    } else {
      shadowOf(dialog).getOnDateSetListenerCallback().onDateSet(dialog.getDatePicker(),
          date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
      dialog.dismiss();
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Calendar day(int year, int month, int day) {
    Calendar c = Calendar.getInstance();
    // Months are 1-based here: Calendar counts from 0, so day(2026, 12, 2) sets month 11. The time
    // of day stays the current one.
    c.set(year, month - 1, day);
    return c;
  }

  private static BigDecimal balance(String user) {
    synchronized (server.getBank()) {
      // The saldo string of the user's first account becomes a BigDecimal with its scale kept, so
      // sums and differences compare by equals at the same scale.
      return new BigDecimal(Bank.arr(server.getBank().userByLogin(user), "cuentas").get(0).getAsJsonObject().get("saldo").getAsString());
    }
  }

  /** Each row of the list as the user scrolls to it: its visible texts joined by " | ". */
  static List<String> rows(RecyclerView list) {
    List<String> out = new ArrayList<>();
    // getItemCount is read on every pass, so rows that paging adds during the scroll are included.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      out.add(String.join(" | ", shown(item(list, i))));
    }
    return out;
  }

  /** The row that shows the concept, scrolled into view. */
  private static View row(RecyclerView list, String concept) {
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      View row = item(list, i);
      // The match is against a whole visible text, and the first row from the top wins. Entradas
      // therefore finds the original row, not "Devolución: Entradas".
      if (shown(row).contains(concept)) {
        return row;
      }
    }
    throw new AssertionError("no row " + concept + " in " + rows(list));
  }

  private static View item(RecyclerView list, int position) {
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    // The holder is null for a position that is not laid out; the scroll and idle before it are
    // what make the row bound.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static List<String> shown(View view) {
    List<String> out = new ArrayList<>();
    // Each view's own visibility is tested, unlike the isShown check in find(). Blank texts are
    // dropped and the rest trimmed, in depth-first order.
    if (view.getVisibility() == View.VISIBLE) {
      if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
        out.add(((TextView) view).getText().toString().trim());
      }
      if (view instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          out.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
      }
    }
    return out;
  }
}
