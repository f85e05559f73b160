// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.databox.tabelle;

import java.io.Serializable;

public class TabellenSortierungsFeld implements Serializable {

	final int feld, typ;

	public TabellenSortierungsFeld(int feld, int typ) {
		this.feld = feld;
		this.typ = typ;
	}
}
