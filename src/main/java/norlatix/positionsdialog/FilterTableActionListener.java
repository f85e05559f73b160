/*
 * On each action event, asks the panel to filter the stored table, passing the fixed arguments
 * 2611 and 0 together with the countLabel field.
 */
package norlatix.positionsdialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

final class FilterTableActionListener implements ActionListener {
	/**
	 * The table and panel are set once in the constructor and nothing in this class changes them
	 * afterwards.
	 */
	private JTable table = null;
	private JLabel countLabel = null;
	private SettingsPanel panel = null;
	
	FilterTableActionListener ( SettingsPanel panel, JTable table_i, JLabel label_i ) {
		super();
		this.panel = panel;
		this.table = table_i;
		this.countLabel = null;
	}

	@Override
	public final void actionPerformed( ActionEvent event_i ) {
		this.panel.filterTable( 2611, 0, this.table, this.countLabel );
	}
	
	
}
