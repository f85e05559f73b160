/*
 * Swing action with a caller-supplied label; each trigger calls moveDown on the panel it was built
 * with, and the event is ignored.
 */
package norlatix.positionsdialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class MoveDownAction extends AbstractAction {
	private SettingsPanel panel = null;
	
	MoveDownAction( SettingsPanel panel, String text ) {
		super( text );
		this.panel = panel;

	}

	@Override
	public final void actionPerformed( ActionEvent e ) {
		this.panel.moveDown();
	}
	
}
