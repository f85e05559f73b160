/*
 * Applies a row to the panel's comboStatus: findComboValue maps it to an item, setComboItem
 * selects it, and feldeGeaendert marks field 21 as changed, in that order.
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class StatusUpdateListener implements IListener {
	private SettingsPanel panel = null;
	
	StatusUpdateListener( SettingsPanel panel ) {
		super();
		this.panel = panel;

	}

	@Override
	public final void updateListener( Object dto_i ) {
		DataboxZeile zeile = ( DataboxZeile ) dto_i;
		TmUtils.setComboItem( this.panel.findComboValue( zeile ), this.panel.comboStatus );
		this.panel.feldeGeaendert( 21 );
		
	}
	
}
