/*
 * Drives the main window through the AssertJ Swing robot across five areas: an article's category
 * prices, a price category's time windows, the resulting price of a new order position, the three
 * printed slips of an order, and the date format wizard. Each test seeds rows with neu, clicks as
 * a user would, and checks both the data tables and what the views show. Dialogs are found as any
 * showing JDialog, so each step closes its dialog before the next one opens.
 */
package norlatix.gui;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.swing.data.TableCell.row;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.assertj.swing.core.GenericTypeMatcher;
import org.assertj.swing.core.matcher.JButtonMatcher;
import org.assertj.swing.finder.JOptionPaneFinder;
import org.assertj.swing.finder.WindowFinder;
import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JComboBoxFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.assertj.swing.fixture.JTableFixture;
import org.assertj.swing.fixture.JTextComponentFixture;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import norlatix.ProgrammTest;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;
import tmtemplate.tmUtils.TmDatum;

class MainFrameTest extends ProgrammTest {

	/**
	 * Index 0 is empty so that weekday numbers 1 to 7 index the names directly.
	 */
	private static final String[] TAGE = { "", "Montag", "Dienstag", "Mittwoch", "Donnerstag", "Freitag", "Samstag", "Sonntag" };

	private FrameFixture fenster;

	@BeforeEach
	void vorbereiten() {
		fenster = new FrameFixture(robot, frame);
	}

	@Test
	void categoryPricesOfAnArticle() {
		// Article columns: 4 name, 5 number, 7 VAT rate, 8 base price, 19 code.
		DataboxZeile pizza = neu(2650, 4, "Pizza", 5, "7", 7, "7", 8, "8.00", 19, "P7");
		DataboxZeile kategorie = neu(2455, 4, "Mittagstisch", 5, "1");
		waehle(1, "artikel");
		fenster.button("btnPreisNeu").click();
		DialogFixture auswahl = dialog();
		// The picker lists the single category; taking it adds a price row that links article and
		// category.
		auswahl.table().selectRows(0);
		auswahl.button("uebernehmen").click();
		DataboxZeile preis = nurZeile(2452);
		assertThat(felder(preis, 0, 1, 2)).containsExactly("" + pizza.getId(), "" + kategorie.getId(), "Mittagstisch");

		JTableFixture preise = fenster.table("preise");
		// The table shows a decimal comma but stores a dot, so "4,50" is kept as "4.50".
		preise.enterValue(row(0).column(1), "4,50");
		assertThat(preis.get(3)).isEqualTo("4.50");
		preise.requireCellValue(row(0).column(1), "4,50");

		preise.selectRows(0);
		fenster.button("btnPreisLoeschen").click();
		// Deleting needs confirmation; afterwards both the price table and its view are empty.
		JOptionPaneFinder.findOptionPane().using(robot).yesButton().click();
		assertThat(c.getData().getTabelle(2452, 0).getZeilen()).isEmpty();
		preise.requireRowCount(0);
	}

	@Test
	void timeWindowsEditedThroughZeitraumEditPanel() {
		DataboxZeile kategorie = neu(2455, 4, "Mittagstisch", 5, "1");
		waehle(2, "preiskategorien");
		JTableFixture kategorien = fenster.panel("preiskategorien").table();
		// The categories table has one column per weekday; day 2, Tuesday, is the one the windows
		// below use.
		int dienstag = kategorien.columnIndexFor("Jeden Dienstag");

		zeitraum("btnZeitraumNeu", 2, "10", "00", "14", "30");
		DataboxZeile z = nurZeile(2456);
		// Window row: column 1 is the weekday, 3 and 4 the begin, 6 and 7 the end, and 9 the label
		// built from them. The category row also gets the label in its column 9.
		assertThat(felder(z, 0, 1, 3, 4, 6, 7, 9)).containsExactly("" + kategorie.getId(), "2", "10", "00", "14", "30", "10:00-14:30");
		assertThat(kategorie.get(9)).isEqualTo("10:00-14:30");
		kategorien.requireCellValue(row(0).column(dienstag), "10:00-14:30");

		fenster.table("zeitraeume").selectRows(0);
		// Changing the selected window rewrites both labels instead of adding a second row.
		zeitraum("btnZeitraumAendern", 2, "11", "15", "16", "00");
		assertThat(nurZeile(2456).get(9)).isEqualTo("11:15-16:00");
		kategorien.requireCellValue(row(0).column(dienstag), "11:15-16:00");

		fenster.table("zeitraeume").selectRows(0);
		fenster.button("btnZeitraumLoeschen").click();
		JOptionPaneFinder.findOptionPane().using(robot).yesButton().click();
		assertThat(c.getData().getTabelle(2456, 0).getZeilen()).isEmpty();
		// After the delete, the Tuesday cell is empty again.
		kategorien.requireCellValue(row(0).column(dienstag), "");

		// begin after end: refused with the message, nothing stored
		zeitraum("btnZeitraumNeu", 3, "15", "00", "12", "00");
		JOptionPaneFixture fehler = JOptionPaneFinder.findOptionPane().using(robot);
		// The error pane stands in front of the window dialog, which stays open and is then
		// cancelled.
		fehler.requireErrorMessage().requireMessage(c.s("bitte_ueberpruefen_sie_ihre_angaben.") + "\n");
		fehler.okButton().click();
		dialog().button("abbrechen").click();
		assertThat(c.getData().getTabelle(2456, 0).getZeilen()).isEmpty();
		assertThat(kategorie.get(10)).isEmpty();
	}

	@Test
	void priceByCategoryAndTimeWindow() {
		DataboxZeile pizza = neu(2650, 4, "Pizza", 5, "7", 7, "7", 8, "8.00", 19, "P7");
		DataboxZeile kategorie = neu(2455, 4, "Happy Hour", 5, "1");
		neu(2452, 0, "" + pizza.getId(), 1, "" + kategorie.getId(), 2, "Happy Hour", 3, "6.50");
		// Today's weekday, 1 to 7, matching the radio buttons of the window dialog.
		int heute = TmDatum.getWochentag_int_ausDate(new Date());
		waehle(2, "preiskategorien");
		// the whole of today (to 24:00, so that it also holds in the last minutes of the day)
		zeitraum("btnZeitraumNeu", heute, "0", "00", "24", "00");
		// The window covers now, so the code adds Pizza at the category price, labelled with the
		// category name.
		assertThat(positionNachCode()).containsExactly("6.50", "Happy Hour");

		// positionNachCode left the orders tab showing, so the windows table has to be brought
		// back first.
		fenster.tabbedPane("tabs").selectTab(2);
		fenster.table("zeitraeume").selectRows(0);
		// Moves the window to the next weekday (for example, 7 gives 1), so it no longer covers
		// now and the base price returns.
		zeitraum("btnZeitraumAendern", heute % 7 + 1, "0", "00", "24", "00");
		assertThat(positionNachCode()).containsExactly("8.00", "Normalpreis");
	}

	@Test
	void receiptReceiptWithAddressAndKitchenSlip() throws Exception {
		neu(2650, 4, "Pizza", 5, "7", 7, "7", 8, "8.00", 19, "P7");
		neu(2650, 4, "Cola", 5, "31", 7, "19", 8, "2.50", 19, "C31");
		// Each code adds one position of its article to the new order.
		fenster.button("btnNeueBestellung").click();
		DialogFixture bestellung = dialog();
		code(bestellung, "P7");
		code(bestellung, "C31");
		bestellung.button("ok").click();
		// address and notes typed in place in the orders list (view columns of layout 2610/0)
		JTableFixture liste = fenster.panel("bestellungen").table();
		// Pairs of view column and value: name, city, floor, lift flag, a note for the cook and a
		// note for the driver.
		String[] werte = { "8", "Fam. Muster", "11", "Berlin", "13", "3", "14", "J", "18", "ohne Zwiebeln", "20", "klingeln" };
		for (int i = 0; i < werte.length; i += 2) {
			liste.enterValue(row(0).column(Integer.parseInt(werte[i])), werte[i + 1]);
		}
		// The edited row must still be selected, since the print buttons act on it.
		liste.requireSelectedRows(0);

		// The first order is numbered 1, and all three prints append to this same file, so each
		// part is cut off after the lengths of the parts before it.
		Path datei = datenVerz().resolve("bon").resolve("Bestellung 1.txt");
		fenster.button("btnBon").click();
		String bon = lesen(datei);
		fenster.button("btnBonAdresse").click();
		String bonAdresse = lesen(datei).substring(bon.length());
		fenster.button("btnKuechenzettel").click();
		String zettel = lesen(datei).substring(bon.length() + bonAdresse.length());

		// Worked sums: Pizza 8.00 at 7% is net 7.48 and VAT 0.52, and Cola 2.50 at 19% is net 2.10
		// and VAT 0.40. Together that is 9.58 + 0.92 = 10.50; the plain receipt has no address and
		// no notes.
		assertThat(bon).contains("Pizza\n", "Cola\n").containsPattern("1,00\\*8,00 €\\s+8,00 €\n")
				.containsPattern("1,00\\*2,50 €\\s+2,50 €\n")
				.containsPattern("Netto 7,00%\\s+7,48 €\n").containsPattern("USt\\. 7,00%\\s+0,52 €\n")
				.containsPattern("Netto 19,00%\\s+2,10 €\n").containsPattern("USt\\. 19,00%\\s+0,40 €\n")
				.containsPattern("Summe netto:\\s+9,58 €\n").containsPattern("Summe USt\\.:\\s+0,92 €\n")
				.containsPattern("Summe:\\s+10,50 €\n").doesNotContain("Berlin", "Zwiebeln");
		// The address receipt is the address lines followed by the plain receipt text.
		assertThat(bonAdresse).startsWith("Fam. Muster\nBerlin\n").containsPattern("Etage: 3\\s+mit Aufzug\n").endsWith(bon);
		// The kitchen slip lists each item with its quantity and its article number as
		// Gerichtnummer, plus both notes, but no address and no sums.
		assertThat(zettel).containsPattern("Koch:\\s+ohne Zwiebeln\n").containsPattern("Fahrer:\\s+klingeln\n")
				.containsPattern("Pizza\\s+1\nGerichtnummer: 7\n").containsPattern("Cola\\s+1\nGerichtnummer: 31\n")
				.contains("Bestellung: 1").doesNotContain("Berlin", "Summe");
	}

	@Test
	void wizardChangesTheDateFormat() {
		// Columns 0 and 2 are timestamps and column 5 is the order number; refreshing loads the
		// row into the list.
		neu(2610, 0, "2024-03-05 12:30:00", 2, "2024-03-05 12:30:00", 5, "1");
		fenster.panel("bestellungen").button("aktualisieren").click();
		JTableFixture liste = fenster.panel("bestellungen").table();
		// The default format shows the date as day.month.year.
		liste.requireCellValue(row(0).column(0), "05.03.2024");
		fenster.menuItem("menuAssistent").click();
		DialogFixture assistent = dialog();
		assistent.comboBox("datumsformat").selectItem("yyyy-MM-dd");
		assistent.button(JButtonMatcher.withText(c.s("ok"))).click();
		// The list shows the new format at once, without another refresh.
		liste.requireCellValue(row(0).column(0), "2024-03-05");
		assertThat(c.getDBEinstellung("datumsformat")).isEqualTo("yyyy-MM-dd");
		assertThat(c.getWizardPanels(true)).hasAtLeastOneElementOfType(DialogWizard_Panel_Lang.class);
	}

	private DataboxZeile nurZeile(int tabId) {
		// Fails the test unless the table holds exactly one row.
		List<DataboxZeile> zeilen = c.getData().getTabelle(tabId, 0).getZeilen();
		assertThat(zeilen).hasSize(1);
		return zeilen.get(0);
	}

	private static List<String> felder(DataboxZeile z, int... spalten) {
		List<String> werte = new ArrayList<String>();
		for (int s : spalten) {
			werte.add(z.get(s));
		}
		return werte;
	}

	// shows the tab, reloads its list and selects the first row
	private void waehle(int tab, String liste) {
		fenster.tabbedPane("tabs").selectTab(tab);
		fenster.panel(liste).button("aktualisieren").click();
		fenster.panel(liste).table().selectRows(0);
	}

	private DialogFixture dialog() {
		// Waits up to five seconds for a showing dialog, so callers close each dialog before the
		// next one opens.
		return WindowFinder.findDialog(passt(JDialog.class, JDialog::isShowing)).withTimeout(5000).using(robot);
	}

	private static <T extends Component> GenericTypeMatcher<T> passt(Class<T> typ, Predicate<T> bedingung) {
		return new GenericTypeMatcher<T>(typ) {
			@Override
			protected boolean isMatching(T t) {
				return bedingung.test(t);
			}
		};
	}

	// the time window dialog: weekday (1 = Monday), begin and end; only that day's fields are enabled
	private void zeitraum(String knopf, int tag, String vonStunde, String vonMinute, String bisStunde, String bisMinute) {
		fenster.button(knopf).click();
		DialogFixture d = dialog();
		// Choosing the day's radio button enables only that day's begin and end fields.
		d.radioButton(passt(JRadioButton.class, r -> r.getText().equals("Jeden " + TAGE[tag]))).click();
		List<JTextField> stunden = aktive(d, JTextField.class);
		List<JComboBox> minuten = aktive(d, JComboBox.class);
		// Hours are typed into the text fields and minutes chosen from the combo boxes; index 0 is
		// the begin and index 1 the end.
		new JTextComponentFixture(robot, stunden.get(0)).deleteText().enterText(vonStunde);
		new JComboBoxFixture(robot, minuten.get(0)).selectItem(vonMinute);
		new JTextComponentFixture(robot, stunden.get(1)).deleteText().enterText(bisStunde);
		new JComboBoxFixture(robot, minuten.get(1)).selectItem(bisMinute);
		d.button("ok").click();
	}

	// the enabled components of a type, from left to right
	private <T extends Component> List<T> aktive(DialogFixture d, Class<T> typ) {
		// Sorting by x puts the begin field, which stands left, before the end field.
		List<T> liste = new ArrayList<T>(robot.finder().findAll(d.target(), passt(typ, Component::isEnabled)));
		liste.sort(Comparator.comparingInt(Component::getX));
		// Any count other than two means the dialog's form no longer matches these steps.
		assertThat(liste).hasSize(2);
		return liste;
	}

	private void code(DialogFixture bestellung, String code) {
		bestellung.textBox("codeField").enterText(code).pressAndReleaseKeys(KeyEvent.VK_ENTER);
	}

	// a new order with the article added by its code: price (col 12) and label (col 11) of its position
	private List<String> positionNachCode() {
		// The new order button lives on the orders tab.
		fenster.tabbedPane("tabs").selectTab(0);
		fenster.button("btnNeueBestellung").click();
		DialogFixture bestellung = dialog();
		code(bestellung, "P7");
		// The newest position has the highest id; it is read before ok closes the editor.
		DataboxZeile position = c.getData().getTabelle(2611, 0).getZeilen().stream().max(Comparator.comparingInt(DataboxZeile::getId)).get();
		// The label shown in the editor's first row must match the stored one.
		assertThat(bestellung.table("positionen").contents()[0]).contains(position.get(11));
		bestellung.button("ok").click();
		return felder(position, 12, 11);
	}

	private static String lesen(Path datei) throws Exception {
		// Read as UTF-8 so that the euro sign comes back intact.
		return new String(Files.readAllBytes(datei), StandardCharsets.UTF_8);
	}
}
