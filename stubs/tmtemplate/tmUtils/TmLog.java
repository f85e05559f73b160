// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.tmUtils;

public class TmLog {

	public static void log(String text) {
		System.out.println(TmTimestamp.getCurTimeStamp() + " " + text);
	}
}
