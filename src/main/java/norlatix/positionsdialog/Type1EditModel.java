/*
 * Holds the editing state for a single position row, adding an article picker and a status combo
 * to the fields of PositionEditModel. Status names come from column 2 of table 2413 tab 1, and the
 * colour comes from column 3 of the matching row. An existing position is loaded first, and a
 * passed article row then overwrites its article data. setGuiToObj writes article id, description,
 * price label, status, colour and a fixed "1" on top of what the parent stores.
 */
package norlatix.positionsdialog;

import javax.swing.JButton;
import javax.swing.JComboBox;

import norlatix.OrderReceiptPrinter;
import norlatix.zeitplan.ArtikelPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmUtils;

final class Type1EditModel extends PositionEditModel {
	final JComboBox<String> comboStatus = new JComboBox<String>();
	String statusFarbe = "";
	private String artikelId = "";
	private String beschreibung = "";
	private String preisLabel = "";

	Type1EditModel( Controller controller, int parentId, DataboxZeile position, DataboxZeile artikel ) {
		super( controller, parentId, position );
		comboStatus.setName( "comboStatus" );
		// the colour follows the chosen status
		comboStatus.addActionListener( e -> {
			DataboxZeile status = controller.getData().getTabelle( 2413, 1 ).suchen( 2, TmUtils.getComboValue( comboStatus ) );
			statusFarbe = status == null ? "" : status.get( 3 );
		} );
		statusFuellen();
		JButton artikelWahl = new JButton( controller.s( "auswaehlen" ) );
		artikelWahl.setName( "btnArtikelWahl" );
		artikelWahl.addActionListener( e -> SettingsPanel.auswaehlen( controller, new ArtikelPanel( controller ), null, new RowSettingListener( this ) ) );
		JButton statusWahl = new JButton( controller.s( "auswaehlen" ) );
		statusWahl.setName( "btnStatusWahl" );
		final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig( 2413 );
		// This config is created once per model, so the settings auswaehlen applies persist across
		// clicks; changes made in the picker refill the combo.
		statusWahl.addActionListener( e -> SettingsPanel.auswaehlen( controller, () -> config, z -> statusFuellen(), new ComboSettingListener( this ) ) );
		zeile( "artikel", artikelWahl, null );
		zeile( "status", comboStatus, statusWahl );
		if( position != null ){
			positionSetzen( position );
		}
		if( artikel != null ){
			applyRow( artikel );
		}
	}

	private void statusFuellen() {
		Object wert = comboStatus.getSelectedItem();
		comboStatus.removeAllItems();
		for( DataboxZeile z : controller.getData().getTabelle( 2413, 1 ).getZeilen() ){
			comboStatus.addItem( z.get( 2 ) );
			// With no selection yet, the first row whose column 4 is "J" becomes the selection;
			// unlike SettingsPanel's combos there is no empty entry.
			if( wert == null && z.get( 4 ).equals( "J" ) ){
				wert = z.get( 2 );
			}
		}
		comboStatus.setSelectedItem( wert );
	}

	private void positionSetzen( DataboxZeile z ) {
		artikelId = z.get( 6 );
		beschreibung = z.get( 9 );
		preisLabel = z.get( 11 );
		TmUtils.setComboItem( z.get( 20 ), comboStatus );
		// Set after the combo so the stored colour replaces any colour the combo listener looked
		// up.
		statusFarbe = z.get( 21 );
	}

	void applyRow( DataboxZeile artikel ) {
		// Columns 5, 4, 6 and 7 are the ones ArticleTableSetup pairs with artikelnummer,
		// bezeichnung, beschreibung and umsatzsteuersatz.
		artikelId = "" + artikel.getId();
		artikelnummer.setText( artikel.get( 5 ) );
		bezeichnung.setText( artikel.get( 4 ) );
		beschreibung = artikel.get( 6 );
		ust.setText( TmBetrag.dbToGui( controller, artikel.get( 7 ) ) );
		// Price and price label come from OrderReceiptPrinter for this article id, not from the
		// article row.
		TmString preisInfo = OrderReceiptPrinter.getPriceInfo( controller, artikel.getId() );
		preis.setText( TmBetrag.dbToGui( controller, preisInfo.getString1() ) );
		preisLabel = preisInfo.getString2();
	}

	@Override
	public void setObjToGui( DataboxZeile z ) {
		super.setObjToGui( z );
		positionSetzen( z );
	}

	@Override
	public void setGuiToObj( DataboxZeile z ) {
		super.setGuiToObj( z );
		z.set( 6, artikelId );
		z.set( 9, beschreibung );
		z.set( 11, preisLabel );
		z.set( 20, TmUtils.getComboValue( comboStatus ) );
		z.set( 21, statusFarbe );
		// Column 22 is set to "1" on every save from this model.
		z.set( 22, "1" );
	}

}
