// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import tmtemplate.Controller;

public class TmDatum {

	private static String format(Date d, String format) {
		return d == null ? "" : new SimpleDateFormat(format).format(d);
	}

	public static Date getCurDatum() {
		return new Date();
	}

	public static String getdd_ausDate(Date d) {
		return format(d, "dd");
	}

	public static int getMM_int_ausDate(Date d) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		return cal.get(Calendar.MONTH);
	}

	public static String getYYYY_ausDate(Date d) {
		return format(d, "yyyy");
	}

	public static String getHH_ausDate(Date d) {
		return format(d, "HH");
	}

	public static String getMIN_ausDate(Date d) {
		return format(d, "mm");
	}

	// 1 = Monday ... 7 = Sunday
	public static int getWochentag_int_ausDate(Date d) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		return (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
	}

	public static Date dbToDate(String db) {
		return TmTimestamp.parseStrikt(db, "yyyy-MM-dd");
	}

	public static String dateToDb(Date d) {
		return format(d, "yyyy-MM-dd");
	}

	public static String dateToGui(Controller c, Date d) {
		String format = c.getDBEinstellung("datumsformat");
		return format(d, format == null || format.isEmpty() ? "dd.MM.yyyy" : format);
	}

	public static Date getDateFrom_String(String tag, String monatIndex, String jahr, String stunde, String minute) {
		try {
			Calendar cal = Calendar.getInstance();
			cal.clear();
			cal.setLenient(false);
			cal.set(Integer.parseInt(jahr.trim()), Integer.parseInt(monatIndex.trim()), Integer.parseInt(tag.trim()),
					Integer.parseInt(stunde.trim()), Integer.parseInt(minute.trim()));
			return cal.getTime();
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static Date getDatum_Plus(Date d, int calendarField, int amount) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		cal.add(calendarField, amount);
		return cal.getTime();
	}

	public static String getGuiDatumAusTS(Controller c, String ts) {
		Date d = TmTimestamp.parseStrikt(ts, TmTimestamp.FORMAT_DB);
		return d == null ? "" : dateToGui(c, d);
	}
}
