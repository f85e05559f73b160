/*
 * Edit form for one order position, used through InterfacePanel_Edit. The constructor lays out
 * five labelled fields and may fill them from a template row; setObjToGui loads a row, and
 * sindEingabenKorrekt checks the three amount fields. setGuiToObj writes the text, the timestamps
 * and the derived amounts back into the row. The parent order id fixed at construction decides
 * column 4, and a row that arrives with a different column 4 gets a new position number.
 */
package norlatix.positionsdialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

class PositionEditModel extends JPanel implements InterfacePanel_Edit {
	final Controller controller;
	final int parentId;
	final JTextField bezeichnung = feld( "bezeichnung", 25 );
	final JTextField artikelnummer = feld( "artikelnummer", 12 );
	final JTextField menge = feld( "menge", 8 );
	final JTextField preis = feld( "preis", 8 );
	final JTextField ust = feld( "ust", 8 );
	private int zeilen = 0;

	PositionEditModel( Controller controller, int parentId, DataboxZeile vorlage ) {
		super( new GridBagLayout() );
		this.controller = controller;
		this.parentId = parentId;
		zeile( "bezeichnung", bezeichnung, null );
		zeile( "artikelnummer", artikelnummer, null );
		zeile( "anzahl", menge, null );
		zeile( "einzelpreis", preis, null );
		zeile( "umsatzsteuersatz", ust, null );
		// The default quantity is set before the template is applied, so a template row overrides
		// it.
		menge.setText( TmBetrag.dbToGui( controller, "1" ) );
		if( vorlage != null ){
			felderSetzen( vorlage );
		}
	}

	/**
	 * Takes the highest column 5 among table 2611 rows whose column 4 matches the order, plus one:
	 * numbers 1, 2 and 5 give "6", and no rows give "1".
	 */
	static String nextNumber( Controller controller, int orderId ) {
		int nummer = 0;
		for( DataboxZeile z : controller.getData().getTabelle( 2611, 0 ).filtern( 4, "" + orderId ).getZeilen() ){
			nummer = Math.max( nummer, TmUtils.pars( z.get( 5 ), 0 ) );
		}
		return "" + ( nummer + 1 );
	}

	private static JTextField feld( String name, int breite ) {
		JTextField feld = new JTextField( breite );
		feld.setName( name );
		return feld;
	}

	/**
	 * Each call adds one grid row; the label, field and optional button fill it left to right, and
	 * only the field stretches. Reusing c after add works because GridBagLayout copies the
	 * constraints.
	 */
	void zeile( String key, JComponent feld, JComponent knopf ) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = zeilen++;
		c.insets = new Insets( 2, 2, 2, 2 );
		c.anchor = GridBagConstraints.WEST;
		add( new JLabel( controller.s( key ) + ":" ), c );
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		add( feld, c );
		if( knopf != null ){
			c.fill = GridBagConstraints.NONE;
			c.weightx = 0;
			add( knopf, c );
		}
	}

	private void felderSetzen( DataboxZeile z ) {
		bezeichnung.setText( z.get( 8 ) );
		artikelnummer.setText( z.get( 7 ) );
		menge.setText( TmBetrag.dbToGui( controller, z.get( 15 ) ) );
		preis.setText( TmBetrag.dbToGui( controller, z.get( 12 ) ) );
		ust.setText( TmBetrag.dbToGui( controller, z.get( 10 ) ) );
	}

	// a picked surcharge or discount: 4 name, 5 number, 7 VAT rate
	void zuschlagSetzen( DataboxZeile z, TmBetrag betrag ) {
		bezeichnung.setText( z.get( 4 ) );
		artikelnummer.setText( z.get( 5 ) );
		ust.setText( TmBetrag.dbToGui( controller, z.get( 7 ) ) );
		preis.setText( betrag.getTmbetragToGui( controller ) );
	}

	private TmBetrag betrag( JTextField feld ) {
		// A null result means the text could not be parsed; sindEingabenKorrekt relies on this.
		return TmBetrag.parseGuiToTmbetrag( controller, feld.getText() );
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public String getPanelTitelNew() {
		return controller.s( "neue_position" );
	}

	@Override
	public String getPanelTitelEdit() {
		return controller.s( "position_aendern" );
	}

	@Override
	public void setObjToGui( DataboxZeile z ) {
		felderSetzen( z );
	}

	@Override
	public void setGuiToObj( DataboxZeile z ) {
		// The number is checked before column 4 is overwritten, so a new row, or one from another
		// order, gets the next number in this order.
		if( !z.get( 4 ).equals( "" + parentId ) ){
			z.set( 5, nextNumber( controller, parentId ) );
		}
		z.set( 4, "" + parentId );
		String jetzt = TmTimestamp.getCurTimeStamp();
		// The creation time is set only once; column 2 is refreshed on every save.
		if( z.get( 0 ).isEmpty() ){
			z.set( 0, jetzt );
		}
		z.set( 2, jetzt );
		z.set( 7, artikelnummer.getText().trim() );
		z.set( 8, bezeichnung.getText().trim() );

		// unit and total amounts as AddPositionListener computes them
		TmBetrag satz = betrag( ust );
		TmBetrag einzelpreis = betrag( preis );
		TmBetrag anzahl = betrag( menge );
		TmBetrag einzelNetto = TmBetrag.getNetto( satz, einzelpreis );
		// The total is price times quantity, so 2.50 times 4 gives 10.00; net and VAT are then
		// derived for both the unit and the total.
		TmBetrag gesamt = einzelpreis.multiplizieren( anzahl );
		TmBetrag gesamtNetto = TmBetrag.getNetto( satz, gesamt );
		z.set( 10, satz );
		z.set( 12, einzelpreis );
		z.set( 13, TmBetrag.getUst( einzelNetto, einzelpreis ) );
		z.set( 14, einzelNetto );
		z.set( 15, anzahl );
		z.set( 16, gesamt );
		z.set( 17, TmBetrag.getUst( gesamtNetto, gesamt ) );
		z.set( 18, gesamtNetto );
	}

	@Override
	public boolean sindEingabenKorrekt() {
		// All three fields are checked before one combined message is shown.
		FehlerMeldungController fehler = new FehlerMeldungController( controller );
		if( betrag( menge ) == null ){
			fehler.addFehlerInkorrektesFeld( controller.s( "anzahl" ) );
		}
		if( betrag( preis ) == null ){
			fehler.addFehlerInkorrektesFeld( controller.s( "einzelpreis" ) );
		}
		if( betrag( ust ) == null ){
			fehler.addFehlerInkorrektesFeld( controller.s( "umsatzsteuersatz" ) );
		}
		if( fehler.istFehlerhaft() ){
			fehler.showFehlermeldung();
			return false;
		}
		return true;
	}

}
