/*
 * Tests ZeitraumEditPanel's input check and the copy of values between a row and its GUI.
 * vorbereiten builds a panel on the EDT with controller c and 7. zeitraum fills columns 1 to 7 of
 * a new row. pruefen shows a row, runs sindEingabenKorrekt on the EDT and, when an error text is
 * given, matches that text in the pane and closes the pane. The test checks three refused rows,
 * then one accepted row that is written back with setGuiToObj and compared column by column, then
 * one more accepted row.
 */
package norlatix.zeitplan;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.finder.JOptionPaneFinder;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import norlatix.ProgrammTest;
import tmtemplate.databox.DataboxZeile;

class ZeitraumEditPanelTest extends ProgrammTest {

	private ZeitraumEditPanel panel;

	@BeforeEach
	void vorbereiten() {
		// The 7 passed here comes back in column 0 of a saved row, as the check further down
		// expects.
		panel = GuiActionRunner.execute(() -> new ZeitraumEditPanel(c, 7, null));
	}

	@Test
	void beginMustBeBeforeEndAndValuesSurviveARoundTrip() throws Exception {
		// Type "0" with begin equal to end, 3 May 18:30 to 18:30, is refused.
		assertThat(pruefen(zeitraum("0", "2030-05-03", "18", "30", "2030-05-03", "18", "30"), "Genaue Angabe")).isFalse();
		assertThat(pruefen(zeitraum("3", "", "12", "45", "", "12", "45"), "Bitte überprüfen Sie Ihre Angaben.")).isFalse();
		// An empty begin hour is refused even though the end time is filled.
		assertThat(pruefen(zeitraum("3", "", "", "00", "", "12", "45"), "Bitte überprüfen Sie Ihre Angaben.")).isFalse();

		DataboxZeile gueltig = zeitraum("0", "2030-05-01", "10", "15", "2030-05-03", "18", "30");
		assertThat(pruefen(gueltig, null)).isTrue();
		// newDto starts empty, so every value compared below must come from the panel.
		DataboxZeile gespeichert = c.newDto();
		GuiActionRunner.execute(() -> panel.setGuiToObj(gespeichert));
		for (int i = 1; i <= 7; i++) {
			assertThat(gespeichert.get(i)).as("column %d", i).isEqualTo(gueltig.get(i));
		}
		assertThat(gespeichert.get(0)).isEqualTo("7");
		// Column 8 is derived from the two days: 2030-05-01 and 2030-05-03 become
		// "01.05.2030-03.05.2030".
		assertThat(gespeichert.get(8)).isEqualTo("01.05.2030-03.05.2030");

		// Type "5" needs no days; 11:00 before 14:15 is accepted.
		assertThat(pruefen(zeitraum("5", "", "11", "00", "", "14", "15"), null)).isTrue();
	}

	private static DataboxZeile zeitraum(String typ, String vonTag, String vonStunde, String vonMinute, String bisTag,
			String bisStunde, String bisMinute) {
		DataboxZeile z = new DataboxZeile();
		String[] werte = { typ, vonTag, vonStunde, vonMinute, bisTag, bisStunde, bisMinute };
		for (int i = 0; i < werte.length; i++) {
			// Values go to columns 1 to 7, and column 0 is left unset.
			z.set(i + 1, werte[i]);
		}
		return z;
	}

	// shows the row and checks it on the EDT as the dialog's OK does; an error dialog must name the fault and is closed
	private boolean pruefen(DataboxZeile zeile, String fehler) throws Exception {
		CompletableFuture<Boolean> ok = new CompletableFuture<Boolean>();
		// invokeLater keeps a modal error pane from blocking the test thread, and ok completes
		// only after that pane closes.
		SwingUtilities.invokeLater(() -> {
			panel.setObjToGui(zeile);
			ok.complete(panel.sindEingabenKorrekt());
		});
		robot.waitForIdle();
		if (fehler != null) {
			JOptionPaneFixture dialog = JOptionPaneFinder.findOptionPane().using(robot);
			// The quoted text may appear anywhere in a multi-line message, and quoting keeps
			// characters such as the dot literal.
			dialog.requireErrorMessage().requireMessage(Pattern.compile("(?s).*" + Pattern.quote(fehler) + ".*"));
			dialog.okButton().click();
		}
		// The five-second limit makes the test fail instead of hang, for example when a pane
		// appears but no error text was given, so nothing closes it.
		return ok.get(5, TimeUnit.SECONDS);
	}
}
