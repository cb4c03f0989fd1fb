package com.lorlavan.walletmb.vistas.bizum.contactos.telefonos;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavan.walletmb.modelos.ContactoAgenda;
import com.lorlavan.walletmb.modelos.TelefonoContacto;
import com.lorlavan.walletmb.modelos.TelefonoSeleccionado;
import com.lorlavan.walletmb.vistas.bizum.contactos.adapters.TelefonosContactoAdapter;
import com.lorlavan.walletmb.vistas.comunes.BaseActivity;
import com.rsi.ruralviawallet2.R;

import java.util.ArrayList;
import java.util.List;

import app.hce.AppPreferences;
import app.hce.AppSettings;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.hce.IntentFactory;
import app.hce.MessageViews;
import app.hce.SelectionListener;

/**
 * Activity que muestra los telefonos de un contacto y se permite seleccionarlos.
 */

public class TelefonosContactoActivity extends BaseActivity implements SelectionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler_telefonos_contacto)
    RecyclerView recycler_telefonos_contacto;

    @BindView(R.id.boton_aceptar_telefonos_contacto)
    Button boton_aceptar_telefonos_contacto;

    @BindView(R.id.boton_flecha_atras)
    ImageView boton_flecha_atras;

    private TelefonosContactoAdapter adapter;
    /**
     * True only when the intent extra asks for it; it shows the accept button and is also handed
     * to the adapter.
     */
    private boolean modoSeleccion;

    private ContactoAgenda contactoOriginal;
    private ContactoAgenda contactoEditable;

    /**
     * These pending changes reach AppPreferences.telefonosSeleccionados only on accept; leaving by
     * back discards them.
     */
    private List<Object> seleccionadosNuevos;
    private List<Object> deseleccionados;

    public TelefonosContactoActivity() {
        this.modoSeleccion = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telefonos_contacto);
        ButterKnife.bind(this);

        seleccionadosNuevos = new ArrayList<>();
        deseleccionados = new ArrayList<>();

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        boton_flecha_atras.setVisibility(View.VISIBLE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(4);
        }


        // contactoEditable is built from the stored contact before the screen changes anything,
        // and onBackPressed reads it on the way out.
        contactoEditable = new ContactoAgenda(AppPreferences.getInstance().selectedContact);
        contactoOriginal = AppPreferences.getInstance().selectedContact;

        // Without this extra no layout manager or adapter is set, so the list shows nothing.
        if (getIntent().hasExtra(IntentFactory.extraTelefonosContactoOperativa)) {
            modoSeleccion = getIntent().getBooleanExtra(IntentFactory.extraTelefonosContactoOperativa, false);

            if (modoSeleccion) {
                boton_aceptar_telefonos_contacto.setVisibility(View.VISIBLE);
            }

            recycler_telefonos_contacto.setLayoutManager(new LinearLayoutManager(TelefonosContactoActivity.this));
            recycler_telefonos_contacto.setHasFixedSize(true);
            if (AppSettings.showDividers){
                recycler_telefonos_contacto.addItemDecoration(new DividerItemDecoration(TelefonosContactoActivity.this, 1));
            }
            // The adapter works on contactoOriginal; contactoEditable is only read when leaving by
            // back.
            adapter = new TelefonosContactoAdapter(contactoOriginal, TelefonosContactoActivity.this, modoSeleccion, TelefonosContactoActivity.this);
            recycler_telefonos_contacto.setAdapter(adapter);
        }
    }

    //LOS CLICKS DE LOS TELEFONOS DEL CONTACTO SON EL TRATADOS EN EL ADAPTER
    // --------------------------------------------------------------------------------------------- CLICK ACEPTAR

    /**
     * Evento lanzado al pulsar el boton aceptar.
     * Controla los telefonos de un contacto y añade o quita contactos de la lista de telefonos
     * seleccionados.
     *
     * @param view view clickada.
     */
    @OnClick(R.id.boton_aceptar_telefonos_contacto)
    public void clickBotonAceptar(View view) {

        //Quitar de la lista
        for (Object object : deseleccionados) {
            // The contains check turns a phone that is not in the list into a no-op; remove drops
            // only the first match.
            if (AppPreferences.getInstance().listItems.contains(object)) {
                AppPreferences.getInstance().listItems.remove(object);
            }
        }

        //Si no habia seleccionados
        if (AppPreferences.getInstance().listItems.size() == 0) {
            //Si no hay nuevos no se hace nada
            if (seleccionadosNuevos.size() > 0) {
                // When the list is empty, the new selections are copied as they are, duplicates
                // included.
                AppPreferences preferences = AppPreferences.getInstance();
                preferences.listItems.clear();
                preferences.listItems.addAll(seleccionadosNuevos);
            }
        } else {
            if (seleccionadosNuevos.size() > 0) {
                // Otherwise each new phone is appended only if it is not already present, keeping
                // the existing order.
                for (Object object : seleccionadosNuevos) {
                    if (!AppPreferences.getInstance().listItems.contains(object)) {
                        AppPreferences.getInstance().listItems.add(object);
                    }
                }
            }
        }
        // finish() does not go through onBackPressed, so the selection flags changed on this
        // screen are kept.
        finish();
    }

    @OnClick(R.id.boton_flecha_atras)
    public void botonAtrasPulsado(){
        onBackPressed();
    }


    /**
     * Evento lanzado al pulsar el boton atras.
     */
    @Override
    public void onBackPressed() {
        //Restaurar el estado de seleccion guardado al abrir la pantalla
        for (int i = 0; i < contactoOriginal.getTelefonosContacto().size(); i++) {
            // For each original phone, the first editable entry with the same number, ignoring
            // case, and a different flag gives its flag back; the break then moves on to the next
            // original phone.
            for (int j = 0; j < contactoEditable.getTelefonosContacto().size(); j++) {
                //Si el numero es igual y el seleccionado es !=, se copia el estado guardado
                if (contactoOriginal.getTelefonosContacto().get(i).getNumero().equalsIgnoreCase(contactoEditable.getTelefonosContacto().get(j).getNumero())) {
                    if (contactoOriginal.getTelefonosContacto().get(i).isNumeroSeleccionado() != contactoEditable.getTelefonosContacto().get(j).isNumeroSeleccionado()) {
                        contactoOriginal.getTelefonosContacto().get(i).setNumeroSeleccionado(contactoEditable.getTelefonosContacto().get(j).isNumeroSeleccionado());
                        break;
                    }
                }
            }
        }
        // The flags are set back before super closes the screen.
        super.onBackPressed();
    }

    /**
     * Se llama cuando se selecciona un numero del contacto. Se añade a la lista de nuevos
     * seleccionados y se quita de la de deseleccionados.
     */
    @Override
    public final void onItemSelected(Object object) {
        // A phone selected and then deselected ends up only in deseleccionados, and the reverse
        // only in seleccionadosNuevos.
        seleccionadosNuevos.add(object);
        deseleccionados.remove(object);
    }
    /**
     * Se llama cuando se deselecciona un numero del contacto. Se añade a la lista de
     * deseleccionados y se quita de la de nuevos seleccionados.
     */
    @Override
    public final void onItemChecked(Object object) {

        deseleccionados.add(object);
        seleccionadosNuevos.remove(object);
    }

    @Override
    public final void onItemUnchecked(Object object) {
        //Sin accion
    }

    /**
     * Abre la pantalla de importe de envio o de solicitud, segun el modo de operacion,
     * con el telefono pulsado.
     *
     * @param object Telefono pulsado.
     */
    @Override
    public final void onItemRemoved(Object object) {
        // The next screen always receives a list holding exactly this one phone.
        ArrayList<TelefonoSeleccionado> arrayTelefonosSeleccionados = new ArrayList<>();
        TelefonoSeleccionado telefonoSeleccionado = new TelefonoSeleccionado();

        // The object must be a TelefonoContacto, otherwise this throws ClassCastException.
        telefonoSeleccionado.setNombre(((TelefonoContacto) object).getContactoAgenda().getNombre());
        telefonoSeleccionado.setTelefono(((TelefonoContacto) object).getNumero());

        arrayTelefonosSeleccionados.add(telefonoSeleccionado);

        //intent con los telefonos
        //0: envio
        if (AppPreferences.getInstance().operationType == 0) {
            IntentFactory intentFactory = new IntentFactory();
            startActivity(intentFactory.importeEnvioIntent(this, arrayTelefonosSeleccionados, false));

            //1: solicitud
        } else if (AppPreferences.getInstance().operationType == 1) {
            //IntentFactory
            IntentFactory intentFactory = new IntentFactory();
            startActivity(intentFactory.importeSolicitudIntent(this, arrayTelefonosSeleccionados));

        }
    }

    /**
     * Avisa de que se ha alcanzado el maximo de receptores.
     */
    @Override
    public final void notifyDone() {

        // The message includes the configured maximum number of receivers; the action listener
        // does nothing.
        MessageViews.showSnackbar(recycler_telefonos_contacto, -2, getString(R.string.error_seleccion_contactos_maximo, AppPreferences.getInstance().moduleDatosC2C.getMaximoReceptores()), getString(R.string.aceptar), new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                //Nada
            }
        });
    }
}
