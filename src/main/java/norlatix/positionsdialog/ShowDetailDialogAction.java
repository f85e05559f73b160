/*
 * Opens a list dialog over an EinstellungsPanel when the action fires. Its config is stripped to a
 * table without detail panel, extra buttons or second filter, sized 700 by 600. The dialog hands
 * its result to an EditDialogResultListener built on this action, whose refresh listener later
 * uses the action's panel and table.
 */
package norlatix.positionsdialog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import norlatix.zeitplan.EinstellungsPanel;

final class ShowDetailDialogAction implements ActionListener {
	final JTable table;
	final JLabel countLabel;
	final SettingsPanel panel;
	
	ShowDetailDialogAction ( SettingsPanel panel, JTable table_i, JLabel label_i ) {
		super();
		this.panel = panel;
		this.table = table_i;
		// Whatever label is passed, countLabel is null, so the count-text branch in
		// EditDialogRefreshListener does not run for this action.
		this.countLabel = null;
	}

	@Override
	public final void actionPerformed( ActionEvent e ) {
		EinstellungsPanel einstellungsPanel = new EinstellungsPanel( this.panel.controller );
		PanelEinstellungListeConfig config = einstellungsPanel.getConfig();
		
		// Config changes are made before the dialog is created from the panel so that they shape
		// the shown list.
		config.setPanelDetailHide( true );
		config.setTabellenVariante( 1 );
		config.setButtonRefreshHide( true );
		config.setButtonPDFHide( true );
		config.setButtonExportHide( true );
		config.setButtonPrintHide( true );
		config.setFilter2Hide( true );
		config.setDialogSize( new Dimension ( 700, 600 ) );
		
		// The result listener receives this action, which gives it access to the panel, controller
		// and table.
		DialogEinstellungenDict dia = new DialogEinstellungenDict( this.panel.controller, new PE_TAB( this.panel.controller, einstellungsPanel, null ), new EditDialogResultListener( this ) );
		dia.setVisible( true );
	}

}
