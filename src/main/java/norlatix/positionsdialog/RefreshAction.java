/*
 * Swing action labeled by the given text; each trigger makes the panel reload its contents through
 * reloadAll, and the event itself is not read.
 */
package norlatix.positionsdialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RefreshAction extends AbstractAction {

	private SettingsPanel panel = null;
	
	RefreshAction( SettingsPanel panel, final String pstr_Text_i ) {
		super( pstr_Text_i );
		this.panel = panel;
	}

	@Override
	public final void actionPerformed( final ActionEvent pobjEvent_i ) {
		this.panel.reloadAll();
	}

}
