// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.databox.tabelle;

import java.util.Map;

import tmtemplate.Data;

public class TabellenSortierungen {

	private final Data data;
	private final Map<String, TabellenSortierung> sortierungen;

	public TabellenSortierungen(Data data, Map<String, TabellenSortierung> sortierungen) {
		this.data = data;
		this.sortierungen = sortierungen;
	}

	public TabellenSortierung getTabellenSortierungNachTabNr(int tabId, int tabNr) {
		return sortierungen.get(tabId + "/" + tabNr);
	}

	public void set(TabellenSortierung tSort) {
		sortierungen.put(tSort.tabId + "/" + tSort.tabNr, tSort);
		data.speichern();
	}
}
