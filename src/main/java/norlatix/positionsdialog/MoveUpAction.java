/*
 * Swing action with a caller-supplied label; each trigger calls moveUp on the panel it was built
 * with, ignoring the event.
 */
package norlatix.positionsdialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class MoveUpAction extends AbstractAction {
	private SettingsPanel panel = null;
	
	MoveUpAction( SettingsPanel panel, String text ) {
		super( text );
		this.panel = panel;

	}

	@Override
	public final void actionPerformed( ActionEvent e ) {
		this.panel.moveUp();
	}
	
}
