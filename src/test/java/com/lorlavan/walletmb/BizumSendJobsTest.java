/*
 * Exercises picking contacts and then sending, donating and requesting money through the app's
 * screens, from the home screen's Bizum entry. openContacts registers DeviceContacts as the
 * contacts provider, grants READ_CONTACTS, logs in and opens the contacts screen; page() and row()
 * reach into the ViewPager's ContactosFragment and its adapter's contact list to find and tap
 * rows. Each flow moves forward by clicking and then opening the intent nextStarted returns, with
 * settle() letting asynchronous loading finish. Results are checked on the screens and against the
 * bank server's JSON: balances, the stored operations and the limits, the last two read from
 * private fields through reflection.
 */
package com.lorlavan.walletmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.bizum.contactos.adapters.ContactosAdapter;
import com.lorlavan.walletmb.vistas.bizum.contactos.listacontactos.ContactosFragment;
import com.lorlavan.walletmb.vistas.bizum.envio.importe.ImporteEnvioActivity;
import com.rsi.ruralviawallet2.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.hce.IntentFactory;

/**
 * Picking contacts (the phone's address book merged with the bank's Bizum users), sending, donating
 * and requesting money, frequent operations and repeating a send, each from the home screen's Bizum
 * entry, against the bank server stand-in.
 */
public class BizumSendJobsTest extends Host {

  @Test
  public void loadSearchAndPickContacts() throws Exception {
    // Reflection reaches the server's private data object so its limites can be changed for this
    // test.
    java.lang.reflect.Field data = server.getBank().getClass().getDeclaredField("data");
    data.setAccessible(true);
    JsonObject limits = ((JsonObject) data.get(server.getBank())).getAsJsonObject("limites");
    // The recipient cap is "2" only while the contacts screen loads and is put back to "30" right
    // after, yet the multi-select check at the end still reports the cap of 2.
    limits.addProperty("maximoReceptores", "2");
    Activity contacts = openContacts("ana");
    limits.addProperty("maximoReceptores", "30");
    ContactosFragment send = page(contacts, 0);
    // Bizum users come first. Carla Ruiz appears once although she has two address-book rows, and
    // Fijo Casa is not listed at all.
    assertEquals(List.of("Bruno López (Bizum)", "Bruno Trabajo (Bizum)", "Diego Martín (Bizum)", "Carla Ruiz", "David Moreno"), names(send));
    TextView search = send.getView().findViewById(R.id.edittext_contactos);
    type(search, "brun");
    assertEquals(List.of("Bruno López (Bizum)", "Bruno Trabajo (Bizum)"), names(send));
    // A foreign number shows the add-foreign-contact option but opens no screen within 500.
    type(search, "+44 7911 123456");
    assertTrue(send.getView().findViewById(R.id.addForeignContact).isShown());
    assertEquals(null, nextStarted(500));
    type(search, "");
    // The search box is cleared first; typing this number opens the amount screen straight away
    // with it turned into +34612345678, the 0034 prefix and spaces rewritten.
    type(search, "0034 612 345 678");
    assertEquals(List.of("+34612345678"), recipients(open(nextStarted(3000))));
    type(search, "");
    // In single selection one tap opens the amount screen; Bruno López's "600 00 00 02" arrives as
    // +34600000002.
    click(row(send, "Bruno López"));
    Activity amount = open(nextStarted(3000));
    assertEquals("ImporteEnvioActivity", amount.getClass().getSimpleName());
    assertEquals(List.of("+34600000002"), recipients(amount));
    // rl_selector switches to multiple selection; a third pick against the cap of 2 shows the
    // maximum-selection error and no screen opens.
    click(send.getView().findViewById(R.id.rl_selector));
    click(row(send, "Bruno López"));
    click(row(send, "Diego Martín"));
    click(row(send, "David Moreno"));
    assertTrue(texts(contacts).toString(), texts(contacts).contains(contacts.getString(R.string.error_seleccion_contactos_maximo, "2")));
    assertEquals(null, nextStarted(500));
  }

  /** The user's contacts in multiple selection: picks the names and continues; returns the screen that opens. */
  private static Activity pickAndContinue(String user, String... names) throws Exception {
    // The names are picked in the given order after switching to multiple selection; the screen
    // returned depends on the picks, e.g. the duplicate-number notice.
    Activity contacts = openContacts(user);
    ContactosFragment send = page(contacts, 0);
    click(send.getView().findViewById(R.id.rl_selector));
    for (String name : names) {
      click(row(send, name));
    }
    click(contacts.findViewById(R.id.boton_contactos_continuar));
    return open(nextStarted(3000));
  }

  @Test
  public void sendMoneyToTwoContactsBelowTheSmsCodeMinimumEach() throws Exception {
    // 25 each to two contacts costs ana 50.00, and no SMS code screen comes between confirmation
    // and result. BigDecimal.equals compares scale too, so the expected values are written with
    // two decimals.
    BigDecimal ana = balance("ana"), bruno = balance("bruno");
    Activity amount = pickAndContinue("ana", "Bruno López", "Diego Martín");
    type(amount.findViewById(R.id.edittext_importe_envio), "25");
    type(amount.findViewById(R.id.edittext_concepto_envio), "Cena");
    click(amount.findViewById(R.id.boton_importe_envio_continuar));
    Activity confirm = open(nextStarted(5000));
    // Amounts show with a decimal comma, and each recipient shows as name followed by phone in
    // brackets.
    assertTrue(texts(confirm).toString(), texts(confirm).containsAll(List.of("25,00", "Cena", "Bruno López (+34600000002)")));
    // Both picked contacts are Bizum users, so the invite list stays hidden.
    assertFalse(confirm.findViewById(R.id.ly_lista_invitar).isShown());
    click(confirm.findViewById(R.id.boton_confirmacion_envio_continuar));
    Activity result = follow(nextStarted(5000));
    assertEquals("ResultadoEnvioOkActivity", result.getClass().getSimpleName());
    assertEquals(ana.subtract(new BigDecimal("50.00")), balance("ana"));
    assertEquals(bruno.add(new BigDecimal("25.00")), balance("bruno"));
  }

  @Test
  public void sendMoneyToSeveralContactsWithTheSmsCode() throws Exception {
    BigDecimal ana = balance("ana"), bruno = balance("bruno");
    Activity amount = pickAndContinue("ana", "Bruno López", "Diego Martín");
    type(amount.findViewById(R.id.edittext_importe_envio), "50");
    click(amount.findViewById(R.id.boton_importe_envio_continuar));
    Activity confirm = open(nextStarted(5000));
    click(confirm.findViewById(R.id.boton_confirmacion_envio_continuar));
    Activity otp = open(nextStarted(5000));
    // The OTP is read only after settle(), once the screen's request for it has gone out;
    // +34600000001 is the number it is read for.
    settle();
    String code = server.getBank().lastOtp("+34600000001");
    type(otp.findViewById(R.id.edittext_otp_envio), code.equals("000000") ? "111111" : "000000");
    click(otp.findViewById(R.id.boton_otp_envio_continuar));
    // One wrong code leaves 2 attempts, and the correct code is accepted after it.
    assertTrue(texts(otp).toString(), texts(otp).contains(otp.getString(R.string.otp_envio_activity_intentos, "2")));
    type(otp.findViewById(R.id.edittext_otp_envio), code);
    click(otp.findViewById(R.id.boton_otp_envio_continuar));
    Activity result = follow(nextStarted(5000));
    assertEquals("ResultadoEnvioOkActivity", result.getClass().getSimpleName());
    // 50 each to two contacts: ana loses 100.00 and bruno gains 50.00.
    assertEquals(ana.subtract(new BigDecimal("100.00")), balance("ana"));
    assertEquals(bruno.add(new BigDecimal("50.00")), balance("bruno"));
  }

  /** Requests 7,25 from Bruno López with the concept, ticking "Guardar frecuente" when asked; returns the result screen. */
  static Activity request(Activity contacts, String concept, boolean frequent) throws Exception {
    // Tab 1 holds the request flow; the amount is typed with a decimal comma as the app shows it.
    tab(contacts, 1);
    click(row(page(contacts, 1), "Bruno López"));
    Activity amount = open(nextStarted(3000));
    assertEquals("ImporteSolicitudActivity", amount.getClass().getSimpleName());
    type(amount.findViewById(R.id.edittext_importe_solicitud), "7,25");
    type(amount.findViewById(R.id.edittext_concepto_solicitud), concept);
    if (frequent) {
      click(amount.findViewById(R.id.checkbox_guardar_frecuente));
    }
    click(amount.findViewById(R.id.boton_importe_solicitud_continuar));
    Activity confirm = open(nextStarted(5000));
    assertTrue(texts(confirm).toString(), texts(confirm).containsAll(List.of("7,25", concept)));
    click(confirm.findViewById(R.id.boton_confirmacion_solicitud_continuar));
    Activity result = follow(nextStarted(5000));
    assertEquals("ResultadoSolicitudOkActivity", result.getClass().getSimpleName());
    return result;
  }

  @Test
  public void repeatAndDeleteASavedFrequentOperation() throws Exception {
    Activity contacts = openContacts("ana");
    request(contacts, "Lotería", true);
    // Tab 3 lists the saved frequent operations.
    tab(contacts, 3);
    View frequent = ((FragmentActivity) contacts).getSupportFragmentManager().findFragmentById(R.id.container).getView();
    RecyclerView list = frequent.findViewById(R.id.rv_lista_frecuentes);
    assertTrue(texts(contacts).toString(), texts(contacts).contains("Lotería"));
    clickText(list, "Lotería");
    // Tapping a frequent request opens its confirmation directly, skipping the amount screen.
    Activity again = open(nextStarted(5000));
    assertEquals("ConfirmacionSolicitudActivity", again.getClass().getSimpleName());
    assertTrue(texts(again).toString(), texts(again).containsAll(List.of("7,25", "Lotería")));
    // A long click starts selection mode, so the delete action appears; the confirmation button is
    // then looked up in the frequent list's view.
    list.getChildAt(0).performLongClick();
    settle();
    click(contacts.findViewById(R.id.action_delete));
    click(frequent.findViewById(R.id.boton_confirmar_aceptar));
    assertFalse(texts(contacts).toString(), texts(contacts).contains("Lotería"));
  }

  @Test
  public void requestMoneyFromAContact() throws Exception {
    request(openContacts("ana"), "Taxi aeropuerto", false);
    // Picks the last stored operation with this concept; the server keeps the amount as "7.25",
    // with a dot.
    JsonObject request = lastOperation("Taxi aeropuerto");
    assertEquals("C2CPull", request.get("tipo").getAsString());
    JsonObject op = request.getAsJsonArray("ops").get(0).getAsJsonObject();
    assertEquals(List.of("+34600000002", "7.25", "PENDIENTE"),
        List.of(op.get("receptor").getAsString(), op.get("importe").getAsString(), op.get("estado").getAsString()));
  }

  @Test
  public void oneNumberSavedUnderTwoContactsIsSentOnce() throws Exception {
    // "600 00 00 02" and "0034 600 000 002" both become +34600000002, so the duplicate-number
    // notice opens instead of the amount screen.
    Activity notice = pickAndContinue("ana", "Bruno López", "Bruno Trabajo");
    assertEquals("AvisoTelefonosRepetidosActivity", notice.getClass().getSimpleName());
    assertTrue(texts(notice).toString(), texts(notice).containsAll(List.of("Bruno López", "Bruno Trabajo", "+34600000002")));
    click(notice.findViewById(R.id.boton_confirmacion_telefonos_repetidos));
    Activity amount = open(nextStarted(3000));
    assertEquals("ImporteEnvioActivity", amount.getClass().getSimpleName());
    // After confirming, the amount screen gets the shared number once.
    assertEquals(List.of("+34600000002"), recipients(amount));
  }

  @Test
  public void pickOneNumberOfAContact() throws Exception {
    Activity contacts = openContacts("ana");
    tab(contacts, 1);
    // Carla Ruiz has two numbers, so tapping her opens a chooser instead of the amount screen; the
    // second row is "699 999 999" as +34699999999.
    click(row(page(contacts, 1), "Carla Ruiz"));
    Activity numbers = open(nextStarted(3000));
    assertEquals("TelefonosContactoActivity", numbers.getClass().getSimpleName());
    RecyclerView list = numbers.findViewById(R.id.recycler_telefonos_contacto);
    View second = list.getChildAt(1);
    assertEquals("+34699999999", ((TextView) second.findViewById(R.id.tv_telefono)).getText().toString());
    click(second.findViewById(R.id.rl_clicable));
    Activity amount = open(nextStarted(3000));
    assertEquals("ImporteSolicitudActivity", amount.getClass().getSimpleName());
    assertEquals(List.of("+34699999999"), recipients(amount));
  }

  @Test
  public void amountAndConceptChecksShowTheirMessages() throws Exception {
    Activity contacts = openContacts("ana");
    click(row(page(contacts, 0), "Bruno López"));
    Activity amount = open(nextStarted(3000));
    View next = amount.findViewById(R.id.boton_importe_envio_continuar);
    TextInputLayout amountField = amount.findViewById(R.id.input_layout_importe_envio);
    TextInputLayout conceptField = amount.findViewById(R.id.input_layout_concepto_envio);
    // The limits appear with decimal commas in the range message: "0,20" falls below it and
    // "1000,01" above it, both disabling the continue button, while "20" clears the error.
    String range = amount.getString(R.string.importe_error_rango, "0,50", "1000,00");
    type(amount.findViewById(R.id.edittext_importe_envio), "0,20");
    assertEquals(range, String.valueOf(amountField.getError()));
    assertFalse(next.isEnabled());
    type(amount.findViewById(R.id.edittext_importe_envio), "1000,01");
    assertEquals(range, String.valueOf(amountField.getError()));
    type(amount.findViewById(R.id.edittext_importe_envio), "20");
    assertEquals(null, amountField.getError());
    assertTrue(next.isEnabled());
    // "<" and ">" are refused characters here, and the 40-character concept further down exceeds
    // the maximum length.
    type(amount.findViewById(R.id.edittext_concepto_envio), "Regalo <3");
    assertEquals(amount.getString(R.string.error_concepto_caracteres_no_validos), String.valueOf(conceptField.getError()));
    assertFalse(next.isEnabled());
    type(amount.findViewById(R.id.edittext_concepto_envio), "Regalo de cumpleaños para la abuela Rosa");
    assertEquals(amount.getString(R.string.error_concepto_maximo), String.valueOf(conceptField.getError()));
    assertFalse(next.isEnabled());
  }

  @Test
  public void threeWrongSmsCodesBlockTheSendAndLeadBackToTheAmount() throws Exception {
    BigDecimal ana = balance("ana");
    Activity contacts = openContacts("ana");
    click(row(page(contacts, 0), "Bruno López"));
    Activity amount = open(nextStarted(3000));
    type(amount.findViewById(R.id.edittext_importe_envio), "60");
    click(amount.findViewById(R.id.boton_importe_envio_continuar));
    Activity confirm = open(nextStarted(5000));
    click(confirm.findViewById(R.id.boton_confirmacion_envio_continuar));
    Activity otp = open(nextStarted(5000));
    settle();
    // The same wrong code is typed three times, using all attempts.
    String wrong = server.getBank().lastOtp("+34600000001").equals("000000") ? "111111" : "000000";
    for (int i = 0; i < 3; i++) {
      type(otp.findViewById(R.id.edittext_otp_envio), wrong);
      click(otp.findViewById(R.id.boton_otp_envio_continuar));
    }
    assertTrue(texts(otp).toString(), texts(otp).contains(otp.getString(R.string.error_otp_intentos_restantes)));
    // The snackbar action button carries the Material library's id, not the app's.
    click(otp.findViewById(com.google.android.material.R.id.snackbar_action));
    assertEquals(ImporteEnvioActivity.class.getName(), nextStarted(3000).getComponent().getClassName());
    assertTrue(otp.isFinishing());
    // The blocked send leaves ana's balance unchanged.
    assertEquals(ana, balance("ana"));
  }

  @Test
  public void donateToAnNgo() throws Exception {
    BigDecimal ana = balance("ana");
    Activity contacts = openContacts("ana");
    // Tab 2 lists the NGOs.
    tab(contacts, 2);
    Fragment bizum = ((FragmentActivity) contacts).getSupportFragmentManager().findFragmentById(R.id.container);
    assertTrue(texts(contacts).toString(), texts(contacts).containsAll(List.of("Ayuda Infantil", "Banco de Alimentos")));
    clickText(bizum.getView().findViewById(R.id.rv_lista_ongs), "Banco de Alimentos");
    Activity amount = open(nextStarted(3000));
    type(amount.findViewById(R.id.edittext_importe_envio), "5");
    click(amount.findViewById(R.id.boton_importe_envio_continuar));
    Activity confirm = open(nextStarted(5000));
    click(confirm.findViewById(R.id.boton_confirmacion_envio_continuar));
    Activity result = follow(nextStarted(5000));
    assertEquals("ResultadoEnvioOkActivity", result.getClass().getSimpleName());
    assertTrue(texts(result).toString(), texts(result).contains(result.getString(R.string.resultado_envio_activity_texto_simple_ong)));
    assertEquals(ana.subtract(new BigDecimal("5.00")), balance("ana"));
  }

  @Test
  public void repeatASendFromItsDetail() throws Exception {
    BigDecimal marta = balance("marta"), bruno = balance("bruno");
    Activity main = login("marta");
    // The send is repeated from its detail in the activity list, and the repeat button opens the
    // confirmation already filled with 9,00 and its concept.
    click(main.findViewById(R.id.navigation_actividad_bizum));
    clickText(main.findViewById(R.id.recycler_movimientos), "Cuota gimnasio");
    Activity detail = open(nextStarted(5000));
    settle();
    click(detail.findViewById(R.id.boton_repetir_operacion));
    Activity confirm = open(nextStarted(5000));
    assertTrue(texts(confirm).toString(), texts(confirm).containsAll(List.of("9,00", "Cuota gimnasio")));
    click(confirm.findViewById(R.id.boton_confirmacion_envio_continuar));
    Activity result = follow(nextStarted(5000));
    assertEquals("ResultadoEnvioOkActivity", result.getClass().getSimpleName());
    assertEquals(marta.subtract(new BigDecimal("9.00")), balance("marta"));
    assertEquals(bruno.add(new BigDecimal("9.00")), balance("bruno"));
  }

  // ---- helpers ----

  /** The phone's address book, as the contacts provider serves it. */
  public static class DeviceContacts extends ContentProvider {
    /**
     * Columns are contact id, number, display name and photo thumbnail URI. Both rows with id 4
     * belong to one contact with two numbers, and two differently written numbers of two contacts
     * come out equal once rewritten.
     */
    static final Object[][] ROWS = {
        {1L, "600 00 00 02", "Bruno López", null},
        {6L, "0034 600 000 002", "Bruno Trabajo", null},
        {2L, "611111111", "Diego Martín", null},
        {3L, "+34 600 000 004", "David Moreno", null},
        {4L, "600000003", "Carla Ruiz", null},
        {4L, "699 999 999", "Carla Ruiz", null},
        {5L, "912345678", "Fijo Casa", null},
    };

    @Override public boolean onCreate() {
      return true;
    }

    /**
     * Uri, projection, selection and order are all ignored: every query returns every row in this
     * fixed column order, and any filtering is left to the app.
     */
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor c = new MatrixCursor(new String[] {Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME, Phone.PHOTO_THUMBNAIL_URI});
      for (Object[] row : ROWS) {
        c.addRow(row);
      }
      return c;
    }

    /**
     * The provider is read-only: writes change nothing and report no row touched.
     */
    @Override public String getType(Uri uri) {
      return null;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /** Signs the user in and opens the Bizum contacts with the address book readable. */
  static Activity openContacts(String user) throws Exception {
    // Registered under ContactsContract.AUTHORITY so the app's contact queries reach
    // DeviceContacts; the permission is granted before login so the contacts screen may read them.
    Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    Activity home = login(user);
    click(home.findViewById(R.id.ly_bizum));
    Activity a = open(nextStarted(3000));
    // settle() gives the contact list time to load before the screen is returned.
    settle();
    return a;
  }

  /** The balance of the user's first account on the stand-in. */
  private static BigDecimal balance(String user) {
    // The saldo string is parsed as is, so the BigDecimal keeps the scale the server wrote.
    return new BigDecimal(server.getBank().userByLogin(user).getAsJsonArray("cuentas").get(0).getAsJsonObject().get("saldo").getAsString());
  }

  /** The phones that the amount screen was opened with. */
  private static List<String> recipients(Activity amount) {
    List<String> out = new ArrayList<>();
    // The extra must be an ArrayList of TelefonoSeleccionado; without it the loop throws
    // NullPointerException and the test fails.
    for (Object p : (ArrayList<?>) amount.getIntent().getSerializableExtra(IntentFactory.extraListaContactosSeleccionados)) {
      out.add(((TelefonoSeleccionado) p).getTelefono());
    }
    return out;
  }

  /** Clicks the row that shows the text, as the user taps it. */
  private static void clickText(View root, String text) throws InterruptedException {
    // Walks the view tree depth first; on an exact text match it climbs parents until one has a
    // click listener and clicks that, as a tap on the row would.
    if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
      View v = root;
      while (!v.hasOnClickListeners()) {
        v = (View) v.getParent();
      }
      click(v);
    } else if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        clickText(((ViewGroup) root).getChildAt(i), text);
      }
    }
  }

  private static void tab(Activity contacts, int index) throws InterruptedException {
    // Selecting the tab alone is not enough; settle() lets the new page load its content.
    Fragment bizum = ((FragmentActivity) contacts).getSupportFragmentManager().findFragmentById(R.id.container);
    ((TabLayout) bizum.getView().findViewById(R.id.tabs_bizum)).getTabAt(index).select();
    settle();
  }

  /** The stand-in's newest operation with the concept. */
  private static JsonObject lastOperation(String concept) throws Exception {
    // The private operations array is read through reflection; the loop keeps the last entry whose
    // concepto matches, and null comes back when none does.
    java.lang.reflect.Field field = server.getBank().getClass().getDeclaredField("operations");
    field.setAccessible(true);
    JsonObject found = null;
    for (JsonElement e : (JsonArray) field.get(server.getBank())) {
      if (e.getAsJsonObject().has("concepto") && concept.equals(e.getAsJsonObject().get("concepto").getAsString())) {
        found = e.getAsJsonObject();
      }
    }
    return found;
  }

  private static ContactosFragment page(Activity contacts, int index) {
    // The ViewPager's adapter yields the fragment for the index: 0 is the send page, 1 the request
    // page.
    Fragment bizum = ((FragmentActivity) contacts).getSupportFragmentManager().findFragmentById(R.id.container);
    ViewPager pager = bizum.getView().findViewById(R.id.viewpager_bizum);
    return (ContactosFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
  }

  private static void type(TextView field, String text) throws InterruptedException {
    field.setText(text);
    // settle() lets text watchers run their filtering and checks before the test reads the result.
    settle();
  }

  private static List<String> names(ContactosFragment f) {
    RecyclerView list = f.getView().findViewById(R.id.recycler_contactos);
    List<String> out = new ArrayList<>();
    // Reads the adapter's contacts list, which holds every entry and not only the rows on screen,
    // marking Bizum users with " (Bizum)".
    for (ContactoAgenda c : ((ContactosAdapter) list.getAdapter()).contacts) {
      out.add(c.getNombre() + (c.isBizumActivo() ? " (Bizum)" : ""));
    }
    return out;
  }

  private static View row(ContactosFragment f, String name) {
    RecyclerView list = f.getView().findViewById(R.id.recycler_contactos);
    List<ContactoAgenda> all = ((ContactosAdapter) list.getAdapter()).contacts;
    // Scrolls to the last index with that name and idles so its row gets bound as a child view.
    for (int i = 0; i < all.size(); i++) {
      if (all.get(i).getNombre().equals(name)) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
      }
    }
    // Only attached children are searched, and the row's rl_clicable part is returned, since that
    // is what takes the tap.
    for (int i = 0; i < list.getChildCount(); i++) {
      View item = list.getChildAt(i);
      if (((TextView) item.findViewById(R.id.tv_nombre)).getText().toString().equals(name)) {
        return item.findViewById(R.id.rl_clicable);
      }
    }
    // The failure message lists every contact name, so a missing or renamed row is easy to see.
    throw new AssertionError(name + " not in " + names(f));
  }
}
