// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.gui.standard;

import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmString;

public class Databox_FarbStatus {

	public static void init(Controller c, int tabId, int tabNr, List<TmString> liste) {
		if (c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabId, tabNr) == null) {
			TabellenColumns tCol = new TabellenColumns(tabId, tabNr, "1");
			tCol.addColumn(2, "bezeichnung", 0, 200, 2, 0);
			tCol.addColumn(3, "farbe", 1, 100, 2, 0);
			tCol.addColumn(4, "standard", 2, 80, 0, 5);
			tCol.addColumn(5, "sortierung", 3, 80, 4, 6);
			c.getData().getTabellenSpalten().set(tCol);
			c.getData().getTabellenSortierungen().set(new TabellenSortierung(tabId, tabNr, "1", false,
					new TabellenSortierungsFeld[] { new TabellenSortierungsFeld(5, 6) }));
		}
		if (liste != null && c.getData().getTabelle(tabId, tabNr).getZeilen().isEmpty()) {
			for (TmString eintrag : liste) {
				DataboxZeile zeile = c.newDto();
				zeile.set(2, c.s(eintrag.getString1()));
				zeile.set(3, eintrag.getString2());
				zeile.set(4, eintrag.getString3());
				zeile.set(5, eintrag.getString4());
				c.getData().add(tabId, zeile);
			}
		}
	}
}
