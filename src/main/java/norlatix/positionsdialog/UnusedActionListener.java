/*
 * Keeps a reference to a settings panel and does nothing when an action event arrives.
 */
package norlatix.positionsdialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UnusedActionListener implements ActionListener {
	private SettingsPanel panel = null;
	
	UnusedActionListener( SettingsPanel panel ) {
		super();
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
	}

}
