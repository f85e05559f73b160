// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.databox;

import java.io.Serializable;
import java.util.HashMap;

import tmtemplate.tmUtils.TmBetrag;

public class DataboxZeile implements Serializable {

	private int id;
	private final HashMap<Integer, String> werte = new HashMap<Integer, String>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String get(int i) {
		String wert = werte.get(i);
		return wert == null ? "" : wert;
	}

	public void set(int i, String wert) {
		werte.put(i, wert);
	}

	public void set(int i, TmBetrag betrag) {
		set(i, betrag.toString());
	}
}
