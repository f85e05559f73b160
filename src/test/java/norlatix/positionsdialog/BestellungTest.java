/*
 * Opens the order editor from the main window and fills it in each way it offers. These are free
 * positions, article codes, and pickers for articles, surcharges, discounts and earlier positions.
 * The tests then edit, delete, move and filter positions and check the VAT breakdown. Checks read
 * the order row and its positions straight from the data tables, so they see stored values with a
 * decimal point while the editor shows commas. Dialogs are found by their translated title, each
 * waited for up to five seconds.
 */
package norlatix.positionsdialog;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.swing.data.TableCell.row;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.assertj.swing.core.GenericTypeMatcher;
import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.finder.JOptionPaneFinder;
import org.assertj.swing.finder.WindowFinder;
import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JTableFixture;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import norlatix.ProgrammTest;
import tmtemplate.databox.DataboxZeile;

// the order editor (SettingsPanel) as the main window opens it, with each way to fill it
class BestellungTest extends ProgrammTest {

	private FrameFixture haupt;

	@BeforeEach
	void vorbereiten() {
		haupt = new FrameFixture(robot, frame);
	}

	@Test
	void orderEditorStoresNameStatusChannelAndSums() {
		// Customer row: column 4 is the name and column 5 the number.
		neu(2620, 4, "Meier", 5, "K7");
		DialogFixture b = neueBestellung();
		// Prices are typed gross with a decimal comma; the last value is the VAT rate.
		position(b, "Pizza", "2", "11,90", "19");
		position(b, "Salat", "1", "10,70", "7");
		b.button("btnKunde").click();
		waehlen("Meier");
		b.button("btnStatus").click();
		waehlen(c.s("bestellung_wird_geliefert"));
		b.button("btnKanal").click();
		waehlen(c.s("telefon"));
		// Choosing the customer fills in the name field.
		b.textBox("nameField").requireText("Meier");
		b.button("ok").click();
		b.requireNotVisible();

		// Order columns: 4 name, 20 status, 21 channel, then 9, 10 and 11 for net, VAT and gross.
		// Worked: Pizza 2 × 11.90 = 23.80 is net 20.00 plus VAT 3.80, and Salat 10.70 is 10.00
		// plus 0.70, giving 30.00, 4.50 and 34.50.
		assertThat(felder(bestellung(), 4, 20, 21, 9, 10, 11)).isEqualTo(
				"Meier|" + c.s("bestellung_wird_geliefert") + "|" + c.s("telefon") + "|30.00|4.50|34.50");
		assertThat(haupt.panel("bestellungen").table().contents()[0]).contains("Meier", c.s("telefon"));
	}

	@Test
	void articleCodeAddsPositionAndCountsStockOnlyWhenKept() {
		// Column 13 J counts stock in column 14 and N leaves it alone; column 19 is the code.
		DataboxZeile cola = neu(2650, 4, "Cola", 5, "100", 7, "19", 8, "2.38", 13, "J", 14, "5", 19, "4711");
		DataboxZeile brot = neu(2650, 4, "Brot", 5, "101", 7, "7", 8, "1.07", 13, "N", 14, "5", 19, "4712");
		DialogFixture b = neueBestellung();
		b.textBox("codeField").enterText("4711").pressAndReleaseKeys(KeyEvent.VK_ENTER);
		// The code field is cleared after each Enter, ready for the next code.
		b.textBox("codeField").requireText("").enterText("4712").pressAndReleaseKeys(KeyEvent.VK_ENTER);

		List<DataboxZeile> p = positionen();
		assertThat(p).hasSize(2);
		// Position columns: 5 running number, 6 article id, 7 article number, 8 name, 11 label, 12
		// unit price, 15 quantity, 16 gross, 17 VAT, 18 net, 20 status. Here 2.38 at 19% splits
		// into 2.00 net and 0.38 VAT.
		assertThat(felder(p.get(0), 5, 6, 7, 8, 11, 12, 15, 16, 17, 18, 20)).isEqualTo("1|" + cola.getId() + "|100|Cola|"
				+ c.s("normalpreis") + "|2.38|1.00|2.38|0.38|2.00|" + c.s("bestellt"));
		assertThat(felder(p.get(1), 5, 8, 12, 16, 18, 20)).isEqualTo("2|Brot|1.07|1.07|1.00|" + c.s("bestellt"));
		// Cola's stock drops from 5 to "4.00", written with two decimals, while Brot keeps its
		// string "5" untouched.
		assertThat(artikel(cola).get(14)).isEqualTo("4.00");
		assertThat(artikel(brot).get(14)).isEqualTo("5");
		b.table("positionen").requireRowCount(2);
	}

	@Test
	void eachOtherWayAddsItsPosition() {
		DataboxZeile pizza = neu(2650, 4, "Pizza", 5, "200", 7, "7", 8, "8.56");
		// Table 2630 holds surcharges and 2631 discounts, each with name, code, VAT rate and gross
		// price.
		neu(2630, 4, "Lieferung", 5, "A1", 7, "19", 8, "2.38");
		neu(2631, 4, "Stammkunde", 5, "R1", 7, "19", 8, "1.19");
		// A position of another order, id 77, which the earlier-positions picker offers.
		neu(2611, 4, "77", 5, "1", 7, "300", 8, "Salat", 10, "7", 12, "4.28", 15, "1");
		DialogFixture b = neueBestellung();
		position(b, "Wasser", "2", "1,07", "7");
		b.button("btnArtikel").click();
		waehlen("Pizza");
		dialog("neue_position").button("ok").click();
		b.button("btnAufschlag").click();
		waehlen("Lieferung");
		dialog("neue_position").button("ok").click();
		b.button("btnRabatt").click();
		waehlen("Stammkunde");
		dialog("neue_position").button("ok").click();
		b.button("btnFruehere").click();
		waehlen("Salat");
		dialog("neue_position").button("ok").click();

		List<DataboxZeile> p = positionen();
		assertThat(p).hasSize(5);
		int[] f = { 5, 22, 8, 12, 16, 17, 18 };
		// Column 22 marks the source: 1 article, 2 surcharge, 3 discount, and empty for free and
		// copied positions.
		assertThat(felder(p.get(0), f)).isEqualTo("1||Wasser|1.07|2.14|0.14|2.00");
		assertThat(felder(p.get(1), f)).isEqualTo("2|1|Pizza|8.56|8.56|0.56|8.00");
		assertThat(felder(p.get(1), 6, 11, 20)).isEqualTo(pizza.getId() + "|" + c.s("normalpreis") + "|" + c.s("bestellt"));
		assertThat(felder(p.get(2), f)).isEqualTo("3|2|Lieferung|2.38|2.38|0.38|2.00");
		// A discount is stored with a negative price, VAT and net.
		assertThat(felder(p.get(3), f)).isEqualTo("4|3|Stammkunde|-1.19|-1.19|-0.19|-1.00");
		assertThat(felder(p.get(4), f)).isEqualTo("5||Salat|4.28|4.28|0.28|4.00");
		// Gross sum: 2.14 + 8.56 + 2.38 − 1.19 + 4.28 = 16.17.
		assertThat(bestellung().get(11)).isEqualTo("16.17");
		b.table("positionen").requireRowCount(5);
	}

	@Test
	void changeByButtonAndByDoubleClick() {
		DialogFixture b = neueBestellung();
		position(b, "Tee", "1", "2,14", "7");
		JTableFixture t = b.table("positionen");
		t.selectRows(0);
		b.button("btnAendern").click();
		DialogFixture d = dialog("position_aendern");
		d.textBox("bezeichnung").requireText("Tee");
		fuellen(d, null, "3", null, null);
		// Quantity 3 at 2.14 gives gross 6.42, net 6.00 and VAT 0.42, and the running number stays
		// 1.
		assertThat(felder(positionen().get(0), 5, 15, 16, 17, 18)).isEqualTo("1|3.00|6.42|0.42|6.00");

		// A double click on the name column opens the same change dialog.
		t.cell(row(0).column(2)).doubleClick();
		fuellen(dialog("position_aendern"), "Gruener Tee", null, null, null);
		// Changing a position keeps a single position rather than adding one.
		assertThat(positionen()).hasSize(1);
		assertThat(felder(positionen().get(0), 5, 8, 16)).isEqualTo("1|Gruener Tee|6.42");
		t.requireCellValue(row(0).column(2), "Gruener Tee");
	}

	@Test
	void deleteOnlyAfterConfirmation() {
		DialogFixture b = neueBestellung();
		position(b, "Apfel", "1", "1,07", "7");
		position(b, "Birne", "1", "2,14", "7");
		b.table("positionen").selectRows(0);
		b.button("btnLoeschen").click();
		// Answering NO leaves both positions in place.
		antworten(JOptionPane.NO_OPTION);
		assertThat(positionen()).hasSize(2);

		b.button("btnLoeschen").click();
		antworten(JOptionPane.YES_OPTION);
		assertThat(positionen()).extracting(z -> z.get(8)).containsExactly("Birne");
		// The order total is recalculated to Birne's 2.14 alone.
		assertThat(bestellung().get(11)).isEqualTo("2.14");
		b.table("positionen").requireRowCount(1);
	}

	@Test
	void moveUpDownAndFilter() {
		DialogFixture b = neueBestellung();
		position(b, "Apfel", "1", "1,07", "7");
		position(b, "Birne", "1", "2,14", "7");
		JTableFixture t = b.table("positionen");
		t.selectRows(0);
		// Moving down swaps the stored running numbers in column 5, not just the view order.
		t.showPopupMenuAt(row(0).column(0)).menuItem("runter").click();
		assertThat(positionen()).extracting(z -> z.get(5) + z.get(8)).containsExactly("1Birne", "2Apfel");
		t.requireCellValue(row(0).column(2), "Birne");
		t.showPopupMenuAt(row(1).column(0)).menuItem("hoch").click();
		assertThat(positionen()).extracting(z -> z.get(5) + z.get(8)).containsExactly("1Apfel", "2Birne");

		// The lower-case "birn" still finds Birne.
		b.textBox("filterField").enterText("birn").pressAndReleaseKeys(KeyEvent.VK_ENTER);
		t.requireRowCount(1).requireCellValue(row(0).column(2), "Birne");
	}

	@Test
	void vatBreakdownHasOneRowPerRate() {
		DialogFixture b = neueBestellung();
		position(b, "Pizza", "1", "11,90", "19");
		position(b, "Salat", "1", "10,70", "7");
		position(b, "Wein", "2", "11,90", "19");
		// One row per rate, here with 19% first: 11.90 + 2 × 11.90 = 35.70 gross is 30.00 net and
		// 5.70 VAT.
		b.table("detailTabelle").requireContents(new String[][] {
				{ "19,00", "30,00", "5,70", "35,70" },
				{ "7,00", "10,00", "0,70", "10,70" } });
	}

	private DialogFixture neueBestellung() {
		haupt.button("btnNeueBestellung").click();
		return dialog("bestellung_bearbeiten");
	}

	// a free position through "new position"
	private void position(DialogFixture b, String name, String menge, String preis, String ust) {
		b.button("btnNeu").click();
		fuellen(dialog("neue_position"), name, menge, preis, ust);
	}

	// fills the position editor (null keeps a field) and confirms it
	private void fuellen(DialogFixture d, String name, String menge, String preis, String ust) {
		String[] felder = { "bezeichnung", "menge", "preis", "ust" };
		String[] werte = { name, menge, preis, ust };
		for (int i = 0; i < felder.length; i++) {
			if (werte[i] != null) {
				// setText replaces the field content at once instead of typing it key by key.
				d.textBox(felder[i]).setText(werte[i]);
			}
		}
		d.button("ok").click();
		// The editor closing shows that the input was accepted.
		d.requireNotVisible();
	}

	// picks the row showing text in the open picker
	private void waehlen(String text) {
		DialogFixture d = dialog("auswahl");
		// Clicks the cell by its text, so that text must appear in the picker.
		d.table().cell(text).click();
		d.button("uebernehmen").click();
	}

	// answers the confirmation as its button does: the pane has no parent, and under Xvfb it can report
	// 0,0 for a moment while it stands elsewhere, so a click on it can miss
	private void antworten(int antwort) {
		JOptionPane frage = JOptionPaneFinder.findOptionPane().withTimeout(5000).using(robot).target();
		// Setting the value on the event thread answers the pane as a button press would;
		// waitForIdle lets the answer take effect before the checks run.
		GuiActionRunner.execute(() -> frage.setValue(antwort));
		robot.waitForIdle();
	}

	private DialogFixture dialog(String key) {
		// Titles are the translated texts for the given key.
		final String titel = c.s(key);
		return WindowFinder.findDialog(new GenericTypeMatcher<JDialog>(JDialog.class) {
			@Override
			protected boolean isMatching(JDialog d) {
				return d.isShowing() && titel.equals(d.getTitle());
			}
		}).withTimeout(5000).using(robot);
	}

	private DataboxZeile bestellung() {
		// The first order row; since each test starts on an empty data directory, it is the order
		// under edit.
		return c.getData().getTabelle(2610, 0).getZeilen().get(0);
	}

	private DataboxZeile artikel(DataboxZeile a) {
		// Looks the article up again by its number in column 5 to see the stored stock.
		return c.getData().getTabelle(2650, 0).suchen(5, a.get(5));
	}

	private List<DataboxZeile> positionen() {
		// Positions whose column 4 holds the order id.
		return c.getData().getTabelle(2611, 0).filtern(4, "" + bestellung().getId()).getZeilen();
	}

	private static String felder(DataboxZeile z, int... f) {
		// Joins the chosen columns with "|" so that one string comparison covers all of them.
		return Arrays.stream(f).mapToObj(z::get).collect(Collectors.joining("|"));
	}
}
