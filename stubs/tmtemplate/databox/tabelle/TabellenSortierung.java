// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.databox.tabelle;

import java.io.Serializable;

public class TabellenSortierung implements Serializable {

	final int tabId, tabNr;
	private final String version;
	final boolean absteigend;
	final TabellenSortierungsFeld[] felder;

	public TabellenSortierung(int tabId, int tabNr, String version, boolean absteigend, TabellenSortierungsFeld[] felder) {
		this.tabId = tabId;
		this.tabNr = tabNr;
		this.version = version;
		this.absteigend = absteigend;
		this.felder = felder;
	}

	public String getVersion() {
		return version;
	}
}
