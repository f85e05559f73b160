/*
 * On refresh, writes column 4 of the passed row into the panel's nameField and reloads the detail
 * table. Unlike the other refresh listeners, it reads the row, so the row must not be null.
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

final class TabelleRefreshLoadListener implements TabellenRefreshListener {
	private SettingsPanel panel = null;
	
	TabelleRefreshLoadListener( SettingsPanel parent_i ) {
		super();
		this.panel = parent_i;
	}

	public final void refreshTabelle( DataboxZeile ursprDB_i ) 	{
		this.panel.nameField.setText( ursprDB_i.get ( 4 ) );
		this.panel.detailTabelle.reload();
	}
	
}
