/*
 * Click handler for a dialog button: it reads the text typed into the given TextView, hands it to
 * the InterfaceAcDialog callback, and then cancels the dialog.
 */
package es.lorlavan.movilidad.hcems.uil;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceAcDialog;

final class AcDialogClickListener implements View.OnClickListener {

	private HceManager hceManager;
	private TextView textView;
	private InterfaceAcDialog acDialog;
	private Dialog dialog;

	AcDialogClickListener(HceManager hceManager, TextView textView,InterfaceAcDialog acDialog, Dialog dialog) {
		super();
		this.hceManager = hceManager;
		this.textView = textView;
		this.acDialog = acDialog;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		String acInput = textView.getText().toString();
		
		// When getText yields no string, the callback still gets a value, an empty string, so
		// acceptAcInput is called exactly once per click.
		if (acInput != null) {
			acDialog.acceptAcInput(acInput);
		} else {
			acDialog.acceptAcInput("");
		}
		// The dialog is cancelled only after acceptAcInput returns, so the callback runs while the
		// dialog is still showing.
		dialog.cancel();
	}

}
