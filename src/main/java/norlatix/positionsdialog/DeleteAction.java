/*
 * Swing action with a caller-supplied label; each trigger calls delete on the panel it was built
 * with, and the event is not read.
 */
package norlatix.positionsdialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class DeleteAction extends AbstractAction {

	private SettingsPanel panel = null;
	
	DeleteAction( SettingsPanel panel, String text ) {
		super( text );
		this.panel = panel;
	}

	@Override
	public final void actionPerformed( ActionEvent e ) {
		this.panel.delete();
	}
	
}
