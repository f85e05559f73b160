// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.databox.tabelle;

import java.util.Map;

import tmtemplate.Data;

public class TabellenSpalten {

	private final Data data;
	private final Map<String, TabellenColumns> spalten;

	public TabellenSpalten(Data data, Map<String, TabellenColumns> spalten) {
		this.data = data;
		this.spalten = spalten;
	}

	public TabellenColumns getTabellenColumnNachTabNr(int tabId, int tabNr) {
		return spalten.get(tabId + "/" + tabNr);
	}

	public void set(TabellenColumns tCol) {
		spalten.put(tCol.tabId + "/" + tCol.tabNr, tCol);
		data.speichern();
	}
}
