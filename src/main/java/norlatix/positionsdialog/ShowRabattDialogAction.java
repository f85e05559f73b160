/*
 * Opens a list dialog over a RabattPanel, but first checks table 2611 and refuses when the current
 * parent already owns a row of kind "3". When refused, an error is shown and no dialog opens.
 * Otherwise the panel's config is trimmed to a plain list of 700 by 600. The dialog result goes to
 * a RabattEditResultListener that keeps this action for the following refresh.
 */
package norlatix.positionsdialog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import norlatix.gui.zeitplan.auswahl.RabattPanel;

final class ShowRabattDialogAction implements ActionListener {
	final JTable table;
	final JLabel countLabel;
	final SettingsPanel panel;
	
	ShowRabattDialogAction( SettingsPanel panel, JTable table_i, JLabel label_i ) {
		super();
		this.panel = panel;
		this.table = table_i;
		// countLabel is null regardless of label_i, so refresh listeners that test it leave any
		// count text alone.
		this.countLabel = null;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		
		// ein Rabatt darf nur einmal hinzugefuegt werden
		List<DataboxZeile> zeilen = this.panel.controller.getData().getTabelle ( 2611, 0 ).getZeilen();
		// A row blocks the dialog when its column 4 equals parentId as text and its column 22
		// equals "3". With parentId 42, a row holding "42" and "3" triggers the error; a row
		// holding "42" and "1" does not. Column 4 and column 22 must not be null for equals to be
		// called.
		for(DataboxZeile dto : zeilen){
			if(dto.get( 4 ).equals(this.panel.parentId + "") && dto.get( 22 ).equals("3")){
				this.panel.controller.showFehler( this.panel.controller.s( "rabatt_ist_bereits_hinzugefuegt." ) );
				// Returning here keeps the dialog from opening after the error message.
				return;
			}
		}
		
		RabattPanel rabattPanel = new RabattPanel ( this.panel.controller );
		PanelEinstellungListeConfig config = rabattPanel.getConfig();
		
		// Same trimming as the other selection dialogs, applied before the dialog is built.
		config.setPanelDetailHide( true );
		config.setTabellenVariante( 1 );
		config.setButtonRefreshHide( true );
		config.setButtonPDFHide( true );
		config.setButtonExportHide( true );
		config.setButtonPrintHide( true );
		config.setFilter2Hide( true );
		config.setDialogSize ( new Dimension ( 700, 600 ) );
		
		DialogEinstellungenDict dia = new DialogEinstellungenDict( this.panel.controller, new PE_TAB( this.panel.controller, rabattPanel, null ), new RabattEditResultListener( this ) );
		dia.setVisible( true );
	}

}
