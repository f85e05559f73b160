/*
 * Turns a row delivered through updateListener into an edit dialog: the row is cast to
 * DataboxZeile and wrapped in a Type1EditModel built from the controller and parent id of the
 * detail action's panel.
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;

final class ArtikelEditResultListener implements IListener {
	final ShowArtikelDialogAction detailAction;
	
	ArtikelEditResultListener( final ShowArtikelDialogAction detailAction_i ) {
		super();
		this.detailAction = detailAction_i;
	}

	@Override
	public final void updateListener( Object o ) {
		// An argument that is not a DataboxZeile throws ClassCastException at the cast; null
		// passes through to the model.
		@SuppressWarnings("unused")
		DialogEinstellung_Edit dia = new DialogEinstellung_Edit( this.detailAction.panel.controller, new Type1EditModel( this.detailAction.panel.controller, this.detailAction.panel.parentId, null, ( DataboxZeile ) o ), 2611, 0, new ArtikelEditRefreshListener( this ), null, null );
	}

}
