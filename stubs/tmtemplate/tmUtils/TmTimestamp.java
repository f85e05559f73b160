// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.tmUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TmTimestamp {

	static final String FORMAT_DB = "yyyy-MM-dd HH:mm:ss";

	public static String getCurTimeStamp() {
		return new SimpleDateFormat(FORMAT_DB).format(new Date());
	}

	public static Date getDateFromTimeStamp(String ts, String format) {
		return parseStrikt(ts, format);
	}

	// the whole text must match the format, no lenient roll-over
	static Date parseStrikt(String text, String format) {
		if (text == null) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		sdf.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		Date d = sdf.parse(text.trim(), pos);
		return pos.getIndex() == text.trim().length() ? d : null;
	}
}
