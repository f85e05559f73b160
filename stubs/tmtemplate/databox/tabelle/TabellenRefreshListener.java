// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

public interface TabellenRefreshListener {

	void refreshTabelle(DataboxZeile zeile);
}
