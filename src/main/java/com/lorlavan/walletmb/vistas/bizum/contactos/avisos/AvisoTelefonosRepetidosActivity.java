/*
 * Warns about phone numbers that appear more than once in the current selection before moving on
 * to an amount screen. onCreate reads the repeated contacts, the repeated numbers, the selected
 * phones and a send-or-request flag from the launching intent, and shows the first two in two
 * lists. When the user continues, botonContinuarPulsado rewrites numbers into "+" form, drops one
 * item per repeated number from a copy of the shared selection list in AppPreferences, writes that
 * copy back and starts the next screen with the selected phones. The click handlers rely on the
 * views that onCreate binds.
 */
package com.lorlavan.walletmb.vistas.bizum.contactos.avisos;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.App;
import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoContacto;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.bizum.contactos.avisos.adapters.ContactosRepetidosAdapter;
import com.lorlavan.walletmb.vistas.bizum.contactos.avisos.adapters.TelefonosRepetidosAdapter;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.hce.AppPreferences;
import app.hce.IntentFactory;

public class AvisoTelefonosRepetidosActivity extends BaseActivity {

    /**
     * These defaults stay when the intent lacks any of the four extras, so both lists then show no
     * rows.
     */
    private ArrayList<ContactoAgenda> contactosRepetidos = new ArrayList<>();
    /**
     * Numbers shown in the second list. This field is unrelated to the local list of the same name
     * built in botonContinuarPulsado.
     */
    private ArrayList<String> telefonosRepetidos= new ArrayList<>();
    /**
     * Phones passed on to the next screen. botonContinuarPulsado changes their numbers in place
     * before passing them.
     */
    private ArrayList<TelefonoSeleccionado> telefonosSeleccionados = new ArrayList<>();
    /**
     * True leads to the send-amount screen and false to the request screen. It stays true unless
     * all four extras are present.
     */
    private boolean llevarAConfirmacion = true;

    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;
    @BindView(R.id.rv_lista_contactos_repetidos)
    RecyclerView rv_lista_contactos_repetidos;
    @BindView(R.id.rv_lista_telefonos_repetidos)
    RecyclerView rv_lista_telefonos_repetidos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because binding looks the views up in it.
        setContentView(R.layout.activity_aviso_telefonos_repetidos);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        boton_flecha_atras.setVisibility(View.VISIBLE);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setElevation(4.0f);
        }
        // All four extras must be present. If any one is missing, none is read and the defaults
        // stay, so the lists are empty and continuing takes the send path.
        if(getIntent().hasExtra(IntentFactory.extraListaContactoRepetidos)
                && getIntent().hasExtra(IntentFactory.extraListaTelefonosRepetidos)
                && getIntent().hasExtra(IntentFactory.extraListaContactosSeleccionados)
                && getIntent().hasExtra(IntentFactory.extraEsEnvioSolicitud)) {
            // These casts are unchecked, so the caller must store ArrayLists of these element
            // types under these keys.
            contactosRepetidos = (ArrayList<ContactoAgenda>) getIntent().getExtras().getSerializable(IntentFactory.extraListaContactoRepetidos);
            telefonosRepetidos = (ArrayList<String>) getIntent().getExtras().getSerializable(IntentFactory.extraListaTelefonosRepetidos);
            telefonosSeleccionados = (ArrayList<TelefonoSeleccionado>) getIntent().getExtras().getSerializable(IntentFactory.extraListaContactosSeleccionados);
            llevarAConfirmacion = getIntent().getExtras().getBoolean(IntentFactory.extraEsEnvioSolicitud);
        }

        // The adapters keep these list references, so a later change to a list shows only after
        // the adapter is notified.
        rv_lista_contactos_repetidos.setAdapter(new ContactosRepetidosAdapter(contactosRepetidos));
        rv_lista_contactos_repetidos.setLayoutManager(new LinearLayoutManager(App.getInstance2()));
        rv_lista_telefonos_repetidos.setAdapter(new TelefonosRepetidosAdapter(telefonosRepetidos));
        rv_lista_telefonos_repetidos.setLayoutManager(new LinearLayoutManager(App.getInstance2()));
    }

    /**
     * Has the same effect as the system back key.
     */
    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado() {
        onBackPressed();
    }

    @OnClick(R.id.boton_confirmacion_telefonos_repetidos)
    public void botonContinuarPulsado() {
        // Rewrites selected numbers that start with "0034" into "+" form in place. For example,
        // "0034600111222" becomes "+34600111222". This lets them match the normalized list built
        // below, and they reach the next screen in that form.
        for (int i = 0; i < telefonosSeleccionados.size(); i++) {
            if (telefonosSeleccionados.get(i).getTelefono().startsWith("0034")) {
                telefonosSeleccionados.get(i).setTelefono(telefonosSeleccionados.get(i).getTelefono().replaceFirst("00", "+"));
            }
        }

        // A raw copy of the shared selection list, holding ContactoAgenda and TelefonoContacto
        // objects. Removals below touch only this copy until it is written back at the end,
        // although the objects themselves are shared.
        List elementosSeleccionados = new ArrayList();
        elementosSeleccionados.addAll(AppPreferences.getInstance().listItems);
        List telefonosContactos = new ArrayList();
        String numero = "";

        // Collects one normalized number per item: a contact's first phone, or a phone entry's own
        // number. A contact with no phones throws here, and items of any other type are skipped.
        for (int i = 0; i < elementosSeleccionados.size(); i++) {
            if (elementosSeleccionados.get(i) instanceof ContactoAgenda) {
                numero = ((TelefonoContacto)((ContactoAgenda)elementosSeleccionados.get(i)).getTelefonosContacto().get(0)).getNumero();
                if (numero.startsWith("0034")) {
                    numero = numero.replaceFirst("00", "+");
                }
                telefonosContactos.add(numero);
            } else if (elementosSeleccionados.get(i) instanceof TelefonoContacto) {
                numero = ((TelefonoContacto)elementosSeleccionados.get(i)).getNumero();
                if (numero.startsWith("0034")) {
                    numero = numero.replaceFirst("00", "+");
                }
                telefonosContactos.add(numero);
            }
        }

        // Numbers already handled. Once a number is added here, no further item holding it is
        // removed, so a number selected three times loses only one item.
        List telefonosRepetidos = new ArrayList();
        // Only selected numbers counted more than once in telefonosContactos are checked. For
        // example, "+34600111222" held by both a contact and a phone entry has frequency 2.
        for (int i = 0; i < telefonosSeleccionados.size(); i++) {
            // Para cada telefono en cada uno de los contactos
            if (Collections.frequency(telefonosContactos, telefonosSeleccionados.get(i).getTelefono()) > 1) {
                // Scans the copy in order, comparing each item's stored number with the selected
                // one while ignoring case.
                for (int j = 0; j < elementosSeleccionados.size(); j++) {
                    if (elementosSeleccionados.get(j) instanceof ContactoAgenda) {
                        // Si el número del contacto coincide con un telefono seleccionado, ponemos su isSeleccionado a false y lo quitamos de elementosSeleccionados
                        if (telefonosSeleccionados.get(i).getTelefono().equalsIgnoreCase(((TelefonoContacto)((ContactoAgenda)elementosSeleccionados.get(j)).getTelefonosContacto().get(0)).getNumero()) && !telefonosSeleccionados.get(i).getNombre().equalsIgnoreCase(((ContactoAgenda)elementosSeleccionados.get(j)).getNombre()) && !telefonosRepetidos.contains(telefonosSeleccionados.get(i).getTelefono())) {
                            telefonosRepetidos.add(((TelefonoContacto)((ContactoAgenda)elementosSeleccionados.get(j)).getTelefonosContacto().get(0)).getNumero());
                            ((ContactoAgenda)elementosSeleccionados.get(j)).setSeleccionado(false);
                            // Because j is an int, remove(int) removes by position rather than by
                            // value.
                            elementosSeleccionados.remove(j);

                        } else if (telefonosSeleccionados.get(i).getTelefono().equalsIgnoreCase(((TelefonoContacto)((ContactoAgenda)elementosSeleccionados.get(j)).getTelefonosContacto().get(0)).getNumero()) && !telefonosRepetidos.contains(telefonosSeleccionados.get(i).getTelefono())) {
                            telefonosRepetidos.add(((TelefonoContacto)((ContactoAgenda)elementosSeleccionados.get(j)).getTelefonosContacto().get(0)).getNumero());
                            ((ContactoAgenda)elementosSeleccionados.get(j)).setSeleccionado(false);
                            elementosSeleccionados.remove(j);
                        }
                    } else if (elementosSeleccionados.get(j) instanceof TelefonoContacto) {
                        // Si el número coincide con un telefono seleccionado, lo quitamos de elementosSeleccionados
                        if (telefonosSeleccionados.get(i).getTelefono().equalsIgnoreCase(((TelefonoContacto)elementosSeleccionados.get(j)).getNumero()) && !telefonosSeleccionados.get(i).getNombre().equalsIgnoreCase(((TelefonoContacto)elementosSeleccionados.get(j)).getContactoAgenda().getNombre()) && !telefonosRepetidos.contains(telefonosSeleccionados.get(i).getTelefono())) {
                            telefonosRepetidos.add(((TelefonoContacto)elementosSeleccionados.get(j)).getNumero());
                            // A phone entry has no selected flag to clear, so it is only dropped
                            // from the copy.
                            elementosSeleccionados.remove(j);
                        } else if (telefonosSeleccionados.get(i).getTelefono().equalsIgnoreCase(((TelefonoContacto)elementosSeleccionados.get(j)).getNumero()) && !telefonosRepetidos.contains(telefonosSeleccionados.get(i).getTelefono())) {
                            telefonosRepetidos.add(((TelefonoContacto)elementosSeleccionados.get(j)).getNumero());
                            elementosSeleccionados.remove(j);
                        }
                    }
                }
            }
        }

        // Clearing and then calling addAll keeps the same list instance, so anything holding
        // AppPreferences' listItems sees the filtered items.
        AppPreferences.getInstance().listItems.clear();
        AppPreferences.getInstance().listItems.addAll(elementosSeleccionados);
        // llevarAConfirmacion was read from extraEsEnvioSolicitud. Both branches pass the
        // normalized selected phones.
        if (llevarAConfirmacion) {
            new IntentFactory();
            startActivity(IntentFactory.importeEnvioIntent(this, telefonosSeleccionados, false));
        } else {
            new IntentFactory();
            startActivity(IntentFactory.importeSolicitudIntent(this, telefonosSeleccionados));
        }
    }
}
