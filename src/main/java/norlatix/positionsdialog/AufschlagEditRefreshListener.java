/*
 * Refresh callback reached through AufschlagEditResultListener; the passed row is ignored. It
 * reloads the panel and its detail table, then refreshes the owner action's table from
 * panel.tabelle. When the action has a count label, the label gets the new row count in brackets,
 * for example "[5]", formatted via TmZahl for the controller.
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class AufschlagEditRefreshListener implements TabellenRefreshListener {
	private AufschlagEditResultListener owner = null;
	
	AufschlagEditRefreshListener( final AufschlagEditResultListener owner_i ) {
		super();
		this.owner = owner_i;
	}

	public final void refreshTabelle( final DataboxZeile parentDto_i ) 	{
		this.owner.detailAction.panel.reloadAll();
		this.owner.detailAction.panel.detailTabelle.reload();
		TmTabelle.refreshTabelle( this.owner.detailAction.panel.tabelle, null, this.owner.detailAction.table );
		if( this.owner.detailAction.countLabel != null ){
			this.owner.detailAction.countLabel.setText( "[" + TmZahl.getZahlToString( this.owner.detailAction.panel.controller, this.owner.detailAction.table.getRowCount() ) + "]" );
		}
	}

}
