package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ComboYUpdateListener implements IListener {
	private SettingsPanel panel = null;
	
	ComboYUpdateListener( SettingsPanel panel ) {
		super();
		this.panel = panel;

	}

	@Override
	public final void updateListener( Object dto_i ) {
		DataboxZeile zeilea = ( DataboxZeile ) dto_i;
		TmUtils.setComboItem( this.panel.findComboValue( zeilea ), this.panel.comboY );
		this.panel.feldeGeaendert( 22 );
	}
	
}
