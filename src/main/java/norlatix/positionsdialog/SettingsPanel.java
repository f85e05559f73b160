/*
 * Edits one 2610 row together with the 2611 rows whose column 4 holds that row's id, using header
 * fields, action buttons, a position table and a summary table. Buttons and the popup menu hand
 * off to action and listener objects that call back into this panel, mostly through reloadAll.
 * reloadAll re-reads the positions, recomputes the three totals into the parent row, stores that
 * row and refills the combos. The field tabelle is the model behind the visible table; reloadAll
 * and filterTable both replace it, and selected row indexes are resolved against it.
 */
package norlatix.positionsdialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

public final class SettingsPanel extends JPanel implements InterfacePanel_Edit {
	final Controller controller;
	/**
	 * Fixed at construction; every position lookup filters column 4 by this id as a string.
	 */
	final int parentId;
	private final DataboxZeile bestellung;
	/**
	 * Must match what the JTable shows, since verschieben maps selected indexes to rows through
	 * it.
	 */
	TmTabelle tabelle;
	private final JTable table = new JTable();
	final DetailTabelle detailTabelle;
	final JTextField nameField = new JTextField( 25 );
	final JComboBox<String> comboStatus = new JComboBox<String>();
	final JComboBox<String> comboBestellkanal = new JComboBox<String>();
	private final JTextField codeField = new JTextField( 15 );
	private final JTextField filterField = new JTextField( 15 );

	public SettingsPanel( Controller controller, DataboxZeile bestellung ) {
		super( new BorderLayout( 5, 5 ) );
		this.controller = controller;
		this.bestellung = bestellung;
		this.parentId = bestellung.getId();
		this.detailTabelle = new DetailTabelle( this );
		nameField.setName( "nameField" );
		comboStatus.setName( "comboStatus" );
		comboBestellkanal.setName( "comboBestellkanal" );
		codeField.setName( "codeField" );
		filterField.setName( "filterField" );
		table.setName( "positionen" );
		detailTabelle.setName( "detailTabelle" );

		JPanel kopf = new JPanel( new GridBagLayout() );
		// detail builds a fresh list config on every click; the refresh listener goes to the list
		// panel and the update listener to the dialog.
		zeile( kopf, 0, "kunde", nameField, knopf( "btnKunde", "auswaehlen", e -> auswaehlen( controller, detail( 2620 ),
				new TabelleRefreshLoadListener( this ), new BezeichnungUpdateListener( this ) ) ) );
		zeile( kopf, 1, "status", comboStatus, knopf( "btnStatus", "auswaehlen", e -> auswaehlen( controller, detail( 2612 ),
				new ReloadRowListener( this ), new StatusUpdateListener( this ) ) ) );
		zeile( kopf, 2, "bestellkanal", comboBestellkanal, knopf( "btnKanal", "auswaehlen", e -> auswaehlen( controller, detail( 1014 ),
				new ReloadRowListener( this ), new BestellkanalUpdateListener( this ) ) ) );
		zeile( kopf, 3, "artikelcode", codeField, null );
		codeField.addActionListener( e -> artikelcodeHinzufuegen() );

		JPanel knoepfe = new JPanel( new FlowLayout( FlowLayout.LEFT, 3, 0 ) );
		knoepfe.add( knopf( "btnNeu", "neue_position", new OpenEditDialogAction( this, table, null ) ) );
		knoepfe.add( knopf( "btnArtikel", "artikel", new ShowArtikelDialogAction( this, table, null ) ) );
		knoepfe.add( knopf( "btnAufschlag", "aufschlag", new ShowAufschlagDialogAction( this, table, null ) ) );
		knoepfe.add( knopf( "btnRabatt", "rabatt", new ShowRabattDialogAction( this, table, null ) ) );
		knoepfe.add( knopf( "btnFruehere", "fruehere_position", new ShowDetailDialogAction( this, table, null ) ) );
		// Kept in a local so the double-click handler below runs the same edit action as the
		// button.
		final EditRowAction aendern = new EditRowAction( this, table, null );
		knoepfe.add( knopf( "btnAendern", "aendern", aendern ) );
		knoepfe.add( knopf( "btnLoeschen", "loeschen", new DeleteRowsAction( this, table, null ) ) );
		knoepfe.add( new JLabel( controller.s( "filter" ) + ":" ) );
		knoepfe.add( filterField );
		filterField.addActionListener( new FilterTableActionListener( this, table, null ) );

		table.addMouseListener( new MouseAdapter() {
			@Override
			public void mouseClicked( MouseEvent e ) {
				if( e.getClickCount() == 2 ){
					// Any double-click on the table runs the edit action with a null event.
					aendern.actionPerformed( null );
				}
			}
		} );
		JPopupMenu popup = new JPopupMenu();
		popup.add( menuePunkt( "hoch", new MoveUpAction( this, controller.s( "nach_oben" ) ) ) );
		popup.add( menuePunkt( "runter", new MoveDownAction( this, controller.s( "nach_unten" ) ) ) );
		popup.add( menuePunkt( "loeschen", new DeleteAction( this, controller.s( "loeschen" ) ) ) );
		popup.add( menuePunkt( "aktualisieren", new RefreshAction( this, controller.s( "aktualisieren" ) ) ) );
		table.setComponentPopupMenu( popup );

		JPanel mitte = new JPanel( new BorderLayout( 0, 3 ) );
		mitte.add( knoepfe, BorderLayout.NORTH );
		JScrollPane positionen = new JScrollPane( table );
		positionen.setPreferredSize( new Dimension( 820, 260 ) );
		mitte.add( positionen, BorderLayout.CENTER );
		JScrollPane summen = new JScrollPane( detailTabelle );
		summen.setPreferredSize( new Dimension( 820, 90 ) );

		add( kopf, BorderLayout.NORTH );
		add( mitte, BorderLayout.CENTER );
		add( summen, BorderLayout.SOUTH );
		// Runs last because it fills the table, summary, totals and combos, which all exist by
		// now.
		reloadAll();
	}

	/**
	 * Lays out one header row left to right: the label, then the field stretched horizontally,
	 * then the button. weightx 1 on the last cell takes the spare width, and a missing button
	 * becomes an empty label so every row has three cells.
	 */
	private void zeile( JPanel panel, int y, String key, JComponent feld, JComponent knopf ) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = y;
		c.insets = new Insets( 2, 2, 2, 2 );
		c.anchor = GridBagConstraints.WEST;
		panel.add( new JLabel( controller.s( key ) + ":" ), c );
		c.fill = GridBagConstraints.HORIZONTAL;
		panel.add( feld, c );
		c.fill = GridBagConstraints.NONE;
		c.weightx = 1;
		panel.add( knopf == null ? new JLabel() : knopf, c );
	}

	private JButton knopf( String name, String key, ActionListener action ) {
		JButton knopf = new JButton( controller.s( key ) );
		knopf.setName( name );
		knopf.addActionListener( action );
		return knopf;
	}

	private static JMenuItem menuePunkt( String name, Action action ) {
		JMenuItem punkt = new JMenuItem( action );
		punkt.setName( name );
		return punkt;
	}

	/**
	 * Each call wraps its own new config, so the changes auswaehlen makes stay with that one
	 * picker.
	 */
	private static InterfacePanelEinstellungen_Detail detail( int tabId ) {
		final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig( tabId );
		return () -> config;
	}

	// shows the list of the panel's table as a picker, like the Show...DialogActions do
	static void auswaehlen( Controller controller, InterfacePanelEinstellungen_Detail panel, TabellenRefreshListener aenderungen, IListener auswahl ) {
		// Changes the passed panel's config itself before opening the dialog, so a config reused
		// across calls keeps these settings.
		PanelEinstellungListeConfig config = panel.getConfig();
		config.setTabellenVariante( 1 );
		config.setButtonRefreshHide( true );
		config.setDialogSize( new Dimension( 700, 600 ) );
		new DialogEinstellungenDict( controller, new PE_TAB( controller, panel, aenderungen ), auswahl ).setVisible( true );
	}

	/**
	 * Hands the trimmed code and a result listener to AddPositionListener as a two-element list,
	 * in that order. A third result string of "1" means failure: the second string is shown as an
	 * error and the code stays in the field; any other value clears the field.
	 */
	private void artikelcodeHinzufuegen() {
		IListener endListener = o -> {
			TmString ergebnis = ( TmString ) o;
			if( ergebnis.getString3().equals( "1" ) ){
				controller.showFehler( ergebnis.getString2() );
			}else{
				codeField.setText( "" );
			}
		};
		List<Object> liste = new ArrayList<Object>();
		liste.add( codeField.getText().trim() );
		liste.add( endListener );
		new AddPositionListener( this ).updateListener( liste );
	}

	private void comboFuellen( JComboBox<String> combo, int tabId ) {
		// Rebuilds the list from column 2 of every row of table tabId, tab 0, after an empty first
		// entry, then reselects the old value; if that value is gone, the non-editable combo keeps
		// the empty entry selected by the first add.
		Object wert = combo.getSelectedItem();
		combo.removeAllItems();
		combo.addItem( "" );
		for( DataboxZeile z : controller.getData().getTabelle( tabId, 0 ).getZeilen() ){
			combo.addItem( z.get( 2 ) );
		}
		combo.setSelectedItem( wert );
	}

	List<DataboxZeile> positionen() {
		return controller.getData().getTabelle( 2611, 0 ).filtern( 4, "" + parentId ).getZeilen();
	}

	private void summenSetzen( DataboxZeile z ) {
		// All three totals start at zero and add each position's values at 18, 17 and 16; with no
		// positions they stay zero. Positions holding 10.00 and 5.50 at index 18 give a net total
		// of 15.50.
		TmBetrag netto = TmBetrag.parseDbToTmbetrag_OhneException( "0" );
		TmBetrag ust = netto;
		TmBetrag brutto = netto;
		for( DataboxZeile p : positionen() ){
			netto = netto.plus( TmBetrag.parseDbToTmbetrag_OhneException( p.get( 18 ) ) );
			ust = ust.plus( TmBetrag.parseDbToTmbetrag_OhneException( p.get( 17 ) ) );
			brutto = brutto.plus( TmBetrag.parseDbToTmbetrag_OhneException( p.get( 16 ) ) );
		}
		// 9, 10 and 11 are the indexes OrderTableSetup pairs with summe_netto, summe_ust and
		// summe_brutto.
		z.set( 9, netto );
		z.set( 10, ust );
		z.set( 11, brutto );
	}

	void feldeGeaendert( int feld ) {
		// the pick listener has already put the value into the field; OK stores it
	}

	String findComboValue( DataboxZeile zeile ) {
		return zeile.get( 2 );
	}

	void reloadAll() {
		// Rebuilt without the filter text, so a reload drops any filter applied by filterTable.
		tabelle = controller.getData().getTabelle( 2611, 0 ).filtern( 4, "" + parentId );
		TmTabelle.refreshTabelle( tabelle, null, table );
		detailTabelle.reload();
		// Totals come from fresh position data and the parent row is stored before the combos are
		// refilled.
		summenSetzen( bestellung );
		controller.getData().updateTabelle( 2610, bestellung );
		// the pickers may have changed the lists behind the combos
		comboFuellen( comboStatus, 2612 );
		comboFuellen( comboBestellkanal, 1014 );
	}

	void filterTable( int tabId, int tabNr, JTable table, JLabel label ) {
		TmTabelle alle = controller.getData().getTabelle( tabId, tabNr ).filtern( 4, "" + parentId );
		// An empty filter text matches every row, since any string contains the empty string; a
		// null cell is compared as the text null.
		String text = filterField.getText().trim().toLowerCase();
		List<DataboxZeile> treffer = new ArrayList<DataboxZeile>();
		for( int zeile = 0; zeile < alle.getRowCount(); zeile++ ){
			for( int spalte = 0; spalte < alle.getColumnCount(); spalte++ ){
				if( String.valueOf( alle.getValueAt( zeile, spalte ) ).toLowerCase().contains( text ) ){
					// The break adds each row at most once, at its first matching column.
					treffer.add( alle.getObjNachIndex( zeile ) );
					break;
				}
			}
		}
		// The visible table now holds only the hits, and tabelle points at them so moves use the
		// filtered indexes.
		tabelle = new TmTabelle( controller, tabId, tabNr, treffer );
		TmTabelle.refreshTabelle( tabelle, null, table );
		if( label != null ){
			label.setText( "[" + TmZahl.getZahlToString( controller, table.getRowCount() ) + "]" );
		}
	}

	void moveUp() {
		verschieben( -1 );
	}

	void moveDown() {
		verschieben( 1 );
	}

	/**
	 * Needs exactly one selected row; richtung -1 picks the row above and 1 the row below.
	 */
	private void verschieben( int richtung ) {
		int[] zeilen = table.getSelectedRows();
		if( zeilen.length != 1 ){
			return;
		}
		DataboxZeile zeile = tabelle.getObjNachIndex( zeilen[0] );
		DataboxZeile nachbar = tabelle.getObjNachIndex( zeilen[0] + richtung );
		if( zeile == null || nachbar == null ){
			return;
		}
		// Swaps the values at column 5 and stores both rows; PositionTableSetup pairs 5 with
		// positionsnummer and sorts tab 0 by it. Moving the row numbered 3 up past the one
		// numbered 2 leaves them with 2 and 3.
		String nummer = zeile.get( 5 );
		zeile.set( 5, nachbar.get( 5 ) );
		nachbar.set( 5, nummer );
		controller.getData().updateTabelle( 2611, zeile );
		controller.getData().updateTabelle( 2611, nachbar );
		// The reload also clears any filter, so the selection is restored only if the moved row is
		// found in the new list.
		reloadAll();
		int index = tabelle.getZeilen().indexOf( zeile );
		if( index >= 0 ){
			table.setRowSelectionInterval( index, index );
		}
	}

	void delete() {
		new DeleteRowsAction( this, table, null ).actionPerformed( null );
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public String getPanelTitelNew() {
		return controller.s( "neue_bestellung" );
	}

	@Override
	public String getPanelTitelEdit() {
		return controller.s( "bestellung_bearbeiten" );
	}

	@Override
	public void setObjToGui( DataboxZeile z ) {
		nameField.setText( z.get( 4 ) );
		TmUtils.setComboItem( z.get( 20 ), comboStatus );
		TmUtils.setComboItem( z.get( 21 ), comboBestellkanal );
	}

	@Override
	public void setGuiToObj( DataboxZeile z ) {
		// Column 2 gets the current timestamp on every save; the order and position setups pair 2
		// with updatetime and updatedt.
		z.set( 2, TmTimestamp.getCurTimeStamp() );
		z.set( 4, nameField.getText().trim() );
		z.set( 20, TmUtils.getComboValue( comboStatus ) );
		z.set( 21, TmUtils.getComboValue( comboBestellkanal ) );
		// Recomputed so the saved row carries the sums of its current positions.
		summenSetzen( z );
	}

	@Override
	public boolean sindEingabenKorrekt() {
		return true;
	}
}
