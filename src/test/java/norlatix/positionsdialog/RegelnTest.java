/*
 * Tests the rules for adding positions to an order row through the settings panel, against the
 * data held by the inherited controller c. Before each test, vorbereiten creates a fresh order row
 * in table 2610 and builds a SettingsPanel for it on the EDT. The first test sends article codes
 * through AddPositionListener with the code helper. It then checks what the end listener receives
 * and which rows end up in tables 2611 and 2650. The second test seeds a discount row, expects the
 * discount action to refuse with an error pane, and closes that pane with the inherited robot.
 */
package norlatix.positionsdialog;

import static org.assertj.core.api.Assertions.assertThat;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.finder.JOptionPaneFinder;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import norlatix.ProgrammTest;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.tmUtils.TmString;

class RegelnTest extends ProgrammTest {

	private DataboxZeile bestellung;
	private SettingsPanel panel;

	@BeforeEach
	void vorbereiten() {
		bestellung = neu(2610, 5, "1");
		// Swing components must be created on the EDT, so the panel is built through
		// GuiActionRunner.
		panel = GuiActionRunner.execute(() -> new SettingsPanel(c, bestellung));
	}

	@Test
	void articleCodeUnknownOrWithAndWithoutStock() {
		// Only this row has field 13 set to "J". The assertion at the end expects its field 14 to
		// drop from 5 to 4.00 after one add, while Cola's stays 5.
		DataboxZeile mitLager = neu(2650, 4, "Pizza", 5, "11", 7, "19.00", 8, "8.00", 13, "J", 14, "5", 19, "111");
		// The assertion below takes Cola's id to be Pizza's plus one, so these two rows must be
		// created in this order with nothing added between them.
		neu(2650, 4, "Cola", 5, "22", 7, "19.00", 8, "2.50", 13, "N", 14, "5", 19, "222");

		// Code 999 matches no field 19, so string3 is "1" and no position row is written.
		TmString ergebnis = code("999");
		assertThat(ergebnis.getString2()).isEqualTo("Das Objekt wurde nicht gefunden.");
		assertThat(ergebnis.getString3()).isEqualTo("1");
		assertThat(c.getData().getTabelle(2611, 0).getZeilen()).isEmpty();

		assertThat(code("111").getString3()).isEqualTo("0");
		assertThat(code("222").getString3()).isEqualTo("0");
		// Each position row links field 4 to the order, field 6 to the article id and field 8 to
		// the article name.
		assertThat(c.getData().getTabelle(2611, 0).getZeilen())
				.extracting(p -> p.get(4) + " " + p.get(6) + " " + p.get(8))
				.containsExactlyInAnyOrder(bestellung.getId() + " " + mitLager.getId() + " Pizza",
						bestellung.getId() + " " + (mitLager.getId() + 1) + " Cola");
		assertThat(c.getData().getTabelle(2650, 0).getZeilen()).extracting(a -> a.get(4) + " " + a.get(14))
				.containsExactlyInAnyOrder("Pizza 4.00", "Cola 5");
	}

	@Test
	void secondDiscountIsRefused() {
		neu(2611, 4, "" + bestellung.getId(), 8, "Rabatt", 22, "3");
		// The action runs through invokeLater because its modal error pane would block a
		// synchronous call, and the finder could then never see the pane.
		SwingUtilities.invokeLater(() -> new ShowRabattDialogAction(panel, null, null).actionPerformed(null));
		JOptionPaneFixture fehler = JOptionPaneFinder.findOptionPane().using(robot);
		fehler.requireErrorMessage().requireMessage("Ein Rabatt ist bereits hinzugefügt.");
		fehler.okButton().click();
		// Lets the EDT finish the action after OK, so the window check sees the final state.
		robot.waitForIdle();
		assertThat(Window.getWindows()).noneMatch(w -> w instanceof DialogEinstellungenDict && w.isShowing());
		// Only the seeded row remains, so the refused discount wrote nothing.
		assertThat(c.getData().getTabelle(2611, 0).getZeilen()).hasSize(1);
	}

	// types the code into the listener as the code field does; returns what it hands to the end listener
	private TmString code(String code) {
		List<TmString> ende = new ArrayList<TmString>();
		IListener endListener = o -> ende.add((TmString) o);
		GuiActionRunner.execute(() -> new AddPositionListener(panel).updateListener(Arrays.asList(code, endListener)));
		// Exactly one callback is required; a listener that calls the end listener twice, or
		// never, fails here.
		assertThat(ende).hasSize(1);
		return ende.get(0);
	}

}
