/*
 * Refresh callback for the dialog opened by ShowDetailDialogAction; the passed row is ignored. It
 * reloads the panel, then its detail table, then refreshes the action's table from panel.tabelle.
 * If a count label exists, it shows the table's row count in brackets, for example "[7]",
 * formatted with TmZahl for the controller.
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class EditDialogRefreshListener implements TabellenRefreshListener {
	private EditDialogResultListener parent = null;
	
	EditDialogRefreshListener( EditDialogResultListener parent_i ) {
		super();
		this.parent = parent_i;
	}

	public final void refreshTabelle( DataboxZeile parentDto_i ) 	{
		this.parent.detailAction.panel.reloadAll();
  	this.parent.detailAction.panel.detailTabelle.reload();
		TmTabelle.refreshTabelle ( this.parent.detailAction.panel.tabelle, null, this.parent.detailAction.table );
		if(this.parent.detailAction.countLabel != null){
			this.parent.detailAction.countLabel.setText( "[" + TmZahl.getZahlToString( this.parent.detailAction.panel.controller, this.parent.detailAction.table.getRowCount() ) + "]" );
		}
  	
	}

}
