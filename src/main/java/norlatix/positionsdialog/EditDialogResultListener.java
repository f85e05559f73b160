/*
 * Opens a position edit dialog for a row passed to updateListener, using the controller and parent
 * id found on the panel of the detail action given at construction.
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;

final class EditDialogResultListener implements IListener {
	final ShowDetailDialogAction detailAction;
	
	EditDialogResultListener( ShowDetailDialogAction detailAction ) {
		super();
		this.detailAction = detailAction;
	}

	@Override
	public final void updateListener( Object o ) {
		// An argument that is not a DataboxZeile throws ClassCastException here; null passes
		// through unchanged to PositionEditModel.
		DataboxZeile selectedDto = ( DataboxZeile ) o;
		
		@SuppressWarnings("unused")
		DialogEinstellung_Edit dia = new DialogEinstellung_Edit( this.detailAction.panel.controller, new PositionEditModel( this.detailAction.panel.controller, this.detailAction.panel.parentId, selectedDto ), 2611, 0, new EditDialogRefreshListener( this ), null, null );
	}

}
