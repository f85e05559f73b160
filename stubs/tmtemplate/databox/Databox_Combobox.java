// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.databox;

import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;

public class Databox_Combobox {

	public static void initTabelleCombo(Controller c, int tabId, int tabNr, String version, List<String> beispiele) {
		TabellenColumns tCol = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabId, tabNr);
		if (tCol != null && tCol.getVersion().equals(version)) {
			return;
		}
		tCol = new TabellenColumns(tabId, tabNr, version);
		tCol.addColumn(2, "bezeichnung", 0, 250, 2, 0);
		c.getData().getTabellenSpalten().set(tCol);
		if (beispiele != null && c.getData().getTabelle(tabId, tabNr).getZeilen().isEmpty()) {
			for (String beispiel : beispiele) {
				DataboxZeile zeile = c.newDto();
				zeile.set(2, c.s(beispiel));
				c.getData().add(tabId, zeile);
			}
		}
	}
}
