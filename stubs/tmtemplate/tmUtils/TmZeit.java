// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TmZeit {

	public static String getGuiZeitAusTS(String format, String ts) {
		Date d = TmTimestamp.parseStrikt(ts, TmTimestamp.FORMAT_DB);
		return d == null ? "" : new SimpleDateFormat(format).format(d);
	}
}
