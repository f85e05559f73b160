// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;

public class TmTemplate {

	public static String DEMO_PRO = "";
	public static String ARGS_LANG = "de";
	private static boolean uwp = false;
	private static File dataVerz;

	public static void parseArgs(String[] args, String dataDir) {
		for (String arg : args) {
			if (arg.startsWith("-lang=")) {
				ARGS_LANG = arg.substring(6);
			} else if (arg.equals("-uwp")) {
				uwp = true;
			}
		}
		dataVerz = new File(System.getProperty("user.home"), dataDir);
	}

	public static void initStandard(String name) {
		getDataVerz().mkdirs();
	}

	public static File getDataVerz() {
		return dataVerz;
	}

	public static void selectLang(List<String> langs) {
		Object lang = JOptionPane.showInputDialog(null, "Sprache / Language", "NorlaTix", JOptionPane.QUESTION_MESSAGE, null,
				langs.toArray(), ARGS_LANG);
		if (lang != null) {
			ARGS_LANG = lang.toString();
		}
	}

	public static boolean isUwpStart() {
		return uwp;
	}

	public static boolean istTestVersion(Controller c) {
		return "demo".equals(DEMO_PRO);
	}
}
