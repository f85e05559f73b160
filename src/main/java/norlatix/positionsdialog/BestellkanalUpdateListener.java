/*
 * Applies a row chosen elsewhere to the panel's comboBestellkanal: findComboValue maps the row to
 * a combo value, setComboItem selects it, and feldeGeaendert is told that field 22 changed.
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class BestellkanalUpdateListener implements IListener {
	private SettingsPanel panel = null;
	
	BestellkanalUpdateListener( SettingsPanel panel ) {
		super();
		this.panel = panel;

	}

	@Override
	public final void updateListener( Object dto_i ) {
		DataboxZeile zeile = ( DataboxZeile ) dto_i;
		TmUtils.setComboItem( this.panel.findComboValue( zeile ), this.panel.comboBestellkanal );
		this.panel.feldeGeaendert( 22 );
	}
	
}
