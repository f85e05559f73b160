// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.databox.tabelle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TabellenColumns implements Serializable {

	static class Spalte implements Serializable {
		int feld, position, width, alignment, typ;
		String name;
	}

	final int tabId, tabNr;
	private final String version;
	private final List<Spalte> spalten = new ArrayList<Spalte>();

	public TabellenColumns(int tabId, int tabNr, String version) {
		this.tabId = tabId;
		this.tabNr = tabNr;
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public void addColumn(int feld, String name, int position, int width, int alignment, int typ) {
		Spalte s = new Spalte();
		s.feld = feld;
		s.name = name;
		s.position = position;
		s.width = width;
		s.alignment = alignment;
		s.typ = typ;
		spalten.add(s);
	}

	List<Spalte> getSichtbare() {
		List<Spalte> sichtbar = new ArrayList<Spalte>();
		for (Spalte s : spalten) {
			if (s.position >= 0) {
				sichtbar.add(s);
			}
		}
		Collections.sort(sichtbar, new Comparator<Spalte>() {
			public int compare(Spalte a, Spalte b) {
				return a.position - b.position;
			}
		});
		return sichtbar;
	}
}
