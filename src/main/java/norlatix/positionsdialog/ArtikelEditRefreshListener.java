/*
 * Refresh callback for the article edit flow; the passed row is ignored. It reloads the owner
 * action's panel and its detail table, then refreshes the action's table from the panel's tabelle.
 * When a count label exists, it writes the table's row count in brackets, so three rows show as
 * "[3]", formatted through TmZahl.
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class ArtikelEditRefreshListener implements TabellenRefreshListener {
	private ArtikelEditResultListener owner = null;
	
	ArtikelEditRefreshListener( final ArtikelEditResultListener owner_i ) {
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
