/*
 * Refresh callback tied to an OpenEditDialogAction; the passed row is not read. It reloads the
 * action's panel and detail table and refreshes the action's table from panel.tabelle. When the
 * action has a count label, the label is set to the row count in brackets, for example "[2]".
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class PositionEditRefreshListener implements TabellenRefreshListener {
	private OpenEditDialogAction owner = null;
	
	PositionEditRefreshListener( final OpenEditDialogAction owner_i ) {
		super();
		this.owner = owner_i;
	}
	
	public final void refreshTabelle( DataboxZeile ursprDB_i ) 	{
		this.owner.panel.reloadAll();
		this.owner.panel.detailTabelle.reload();
		TmTabelle.refreshTabelle( this.owner.panel.tabelle, null, this.owner.table );
	  if(this.owner.countLabel != null){
			this.owner.countLabel.setText( "[" + TmZahl.getZahlToString( this.owner.panel.controller, this.owner.table.getRowCount() ) + "]" );
		}
	}
	
}
