// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.gui.standard.bondrucker;

public class PanelEinstellungBondrucker {

	public static final String K_KOPFZEILE_DEFAULT = "NorlaTix";
	public static final String K_FUSSZEILE_DEFAULT = "Vielen Dank!";
}
