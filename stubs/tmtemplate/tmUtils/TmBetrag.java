// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.tmUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

public class TmBetrag {

	private static final BigDecimal HUNDERT = new BigDecimal(100);

	private final long cent;

	private TmBetrag(long cent) {
		this.cent = cent;
	}

	private static TmBetrag aus(BigDecimal wert) {
		return new TmBetrag(wert.setScale(2, RoundingMode.HALF_UP).unscaledValue().longValue());
	}

	private BigDecimal wert() {
		return BigDecimal.valueOf(cent, 2);
	}

	// GUI form: English with decimal point, every other language with decimal comma and dot grouping
	static DecimalFormatSymbols getSymbole() {
		boolean en = "en".equals(TmTemplate.ARGS_LANG);
		DecimalFormatSymbols sym = new DecimalFormatSymbols(Locale.ROOT);
		sym.setDecimalSeparator(en ? '.' : ',');
		sym.setGroupingSeparator(en ? ',' : '.');
		return sym;
	}

	public static TmBetrag parseDbToTmbetrag_OhneException(String db) {
		try {
			return aus(new BigDecimal(db.trim()));
		} catch (RuntimeException e) {
			return new TmBetrag(0);
		}
	}

	public static TmBetrag parseGuiToTmbetrag(Controller c, String gui) {
		if (gui == null) {
			return null;
		}
		DecimalFormatSymbols sym = getSymbole();
		String g = "\\" + sym.getGroupingSeparator();
		String d = "\\" + sym.getDecimalSeparator();
		String text = gui.trim();
		if (!text.matches("-?(\\d{1,3}(" + g + "\\d{3})+|\\d+)(" + d + "\\d+)?")) {
			return null;
		}
		text = text.replace("" + sym.getGroupingSeparator(), "").replace(sym.getDecimalSeparator(), '.');
		return aus(new BigDecimal(text));
	}

	public String getTmbetragToGui(Controller c) {
		return new DecimalFormat("#,##0.00", getSymbole()).format(wert());
	}

	public static String dbToGui(Controller c, String db) {
		return parseDbToTmbetrag_OhneException(db).getTmbetragToGui(c);
	}

	public long getEuro() {
		return cent / 100;
	}

	public int getCent() {
		return (int) Math.abs(cent % 100);
	}

	public static TmBetrag getNetto(TmBetrag ustSatz, TmBetrag brutto) {
		BigDecimal faktor = HUNDERT.add(ustSatz.wert());
		return aus(brutto.wert().multiply(HUNDERT).divide(faktor, 2, RoundingMode.HALF_UP));
	}

	public static TmBetrag getUst(TmBetrag netto, TmBetrag brutto) {
		return brutto.minus(netto);
	}

	public TmBetrag minus(TmBetrag b) {
		return new TmBetrag(cent - b.cent);
	}

	public TmBetrag plus(TmBetrag b) {
		return new TmBetrag(cent + b.cent);
	}

	public TmBetrag multiplizieren(TmBetrag b) {
		return aus(wert().multiply(b.wert()));
	}

	@Override
	public String toString() {
		return wert().toPlainString();
	}
}
