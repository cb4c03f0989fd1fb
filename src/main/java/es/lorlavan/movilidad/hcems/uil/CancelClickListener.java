/*
 * Click listener for the dialog's cancel control: it tells the InterfaceAcDialog the input was
 * cancelled and then cancels the Dialog.
 */
package es.lorlavan.movilidad.hcems.uil;

import android.app.Dialog;
import android.view.View;

import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceAcDialog;

final class CancelClickListener implements View.OnClickListener {
    private InterfaceAcDialog acDialog;
    private Dialog dialog;
    private HceManager manager;

    CancelClickListener(HceManager manager, InterfaceAcDialog acDialog, Dialog dialog) {
        this.manager = manager;
        this.acDialog = acDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Called before dialog.cancel(), so the listener has already received KO 5005 by the time
        // the dialog is closed.
        acDialog.cancelAcInput();
        dialog.cancel();
    }
}
