// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.tmUtils;

import java.text.DecimalFormat;

import tmtemplate.Controller;

public class TmZahl {

	public static String getZahlToString(Controller c, int zahl) {
		return new DecimalFormat("#,##0", TmBetrag.getSymbole()).format(zahl);
	}
}
