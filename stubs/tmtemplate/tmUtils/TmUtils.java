// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.tmUtils;

import java.text.DateFormatSymbols;
import java.util.Locale;

import javax.swing.JComboBox;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

public class TmUtils {

	public static int pars(String s, int dflt) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	public static void setComboItem(String wert, JComboBox combo) {
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (String.valueOf(combo.getItemAt(i)).equals(wert)) {
				combo.setSelectedIndex(i);
				return;
			}
		}
	}

	public static String getComboValue(JComboBox combo) {
		Object item = combo.getSelectedItem();
		return item == null ? "" : item.toString();
	}

	@SuppressWarnings("unchecked")
	public static void fillComboMitMonaten(Controller c, JComboBox combo) {
		combo.removeAllItems();
		String[] monate = DateFormatSymbols.getInstance(new Locale(TmTemplate.ARGS_LANG)).getMonths();
		for (int i = 0; i < 12; i++) {
			combo.addItem(monate[i]);
		}
	}
}
