/*
 * Starts the program on an empty data directory and checks what the first start creates. This
 * covers the three German tab titles and the layouts for tabs 0 and 1 of each listed table, with
 * only tab 0 for 1014. It also checks the default status and channel rows, the template and font
 * files, and the es_dt setting.
 */
package norlatix;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.assertj.swing.fixture.FrameFixture;
import org.junit.jupiter.api.Test;

import tmtemplate.databox.DataboxZeile;

class StartTest extends ProgrammTest {

	@Test
	void firstStartOnAnEmptyDataDirectory() throws Exception {
		FrameFixture fenster = new FrameFixture(robot, frame);
		fenster.requireVisible();
		fenster.tabbedPane("tabs").requireTabTitles("Bestellungen", "Artikel", "Preiskategorien");

		for (int tabId : new int[] { 2610, 2611, 2620, 2630, 2631, 2650, 2451, 2455, 2612, 2413 }) {
			for (int tabNr = 0; tabNr <= 1; tabNr++) {
				assertThat(c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabId, tabNr))
						.as("layout %d/%d", tabId, tabNr).isNotNull();
			}
		}
		assertThat(c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(1014, 0)).isNotNull();

		List<DataboxZeile> bestellStatus = c.getData().getTabelle(2612, 0).getZeilen();
		assertThat(bestellStatus).hasSize(4);
		// Exactly one of the four status rows is flagged J in column 4.
		assertThat(bestellStatus).filteredOn(z -> z.get(4).equals("J")).extracting(z -> z.get(2))
				.containsExactly("Bestellung aufgenommen");
		assertThat(c.getData().getTabelle(2413, 0).getZeilen()).extracting(z -> z.get(2) + "/" + z.get(4))
				.containsExactly("Bestellt/J", "Abgeschlossen/N");
		assertThat(c.getData().getTabelle(1014, 0).getZeilen()).extracting(z -> z.get(2))
				.containsExactlyInAnyOrder("Internet", "Internetseite", "Telefon");

		Path daten = datenVerz();
		for (String datei : new String[] { "vorlagen/delivery", "vorlagen/delivery_screen", "vorlagen/delivery_file",
				"ARIALUNI.TTF" }) {
			assertThat(daten.resolve(datei)).as(datei).exists();
		}
		assertThat(daten.resolve("vorlagen/delivery").toFile().length()).isPositive();

		String esDt = c.getDBEinstellung("es_dt");
		assertThat(esDt).matches("\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2}:\\d{2}");
		// gestartet is cut to whole seconds, so the inclusive bounds hold even within the starting
		// second.
		assertThat(new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").parse(esDt)).isBetween(gestartet, new Date(), true, true);
	}
}
