// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.tmUtils;

public class TmString {

	private String string1;
	private String string2;
	private String string3;
	private String string4;

	public TmString() {
		this("", "", "", "");
	}

	public TmString(String s1) {
		this(s1, "", "", "");
	}

	public TmString(String s1, String s2) {
		this(s1, s2, "", "");
	}

	public TmString(String s1, String s2, String s3) {
		this(s1, s2, s3, "");
	}

	public TmString(String s1, String s2, String s3, String s4) {
		string1 = s1;
		string2 = s2;
		string3 = s3;
		string4 = s4;
	}

	private static String leer(String s) {
		return s == null ? "" : s;
	}

	public String getString1() {
		return leer(string1);
	}

	public String getString2() {
		return leer(string2);
	}

	public String getString3() {
		return leer(string3);
	}

	public String getString4() {
		return leer(string4);
	}

	public void setString1(String s) {
		string1 = s;
	}

	public void setString2(String s) {
		string2 = s;
	}

	public void setString3(String s) {
		string3 = s;
	}
}
