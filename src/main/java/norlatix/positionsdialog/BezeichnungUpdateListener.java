/*
 * Copies column 4 of the given row into the panel's nameField, then reports field 23 as changed
 * through feldeGeaendert. The argument must be a DataboxZeile.
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class BezeichnungUpdateListener implements IListener {
	private SettingsPanel panel = null;
	
	BezeichnungUpdateListener( SettingsPanel panel ) {
		super();
		this.panel = panel;

	}

	@Override
	public final void updateListener( Object dto_i ) {
		DataboxZeile zeile = ( DataboxZeile ) dto_i;
		this.panel.nameField.setText( zeile.get ( 4 ) );
		this.panel.feldeGeaendert( 23 );

	}

}
