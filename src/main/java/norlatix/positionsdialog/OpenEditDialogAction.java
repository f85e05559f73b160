/*
 * Each action event opens an edit dialog around a PositionEditModel built from the panel's
 * controller and parent id but given null instead of a selected row.
 */
package norlatix.positionsdialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class OpenEditDialogAction implements ActionListener {
	final JTable table;
	final JLabel countLabel;
	final SettingsPanel panel;
	
	OpenEditDialogAction( SettingsPanel panel, JTable table_i, JLabel label_i ) {
		super();
		this.panel = panel;
		this.table = table_i;
		this.countLabel = null;
	}

	@Override
	public final void actionPerformed( ActionEvent e ) {
		// The refresh listener is handed this action, whose package-visible final fields give it
		// the panel and table.
		DialogEinstellung_Edit dia = new DialogEinstellung_Edit( this.panel.controller, new PositionEditModel( this.panel.controller, this.panel.parentId, null ), 2611, 0, new PositionEditRefreshListener( this ), null, null );
	}

}
