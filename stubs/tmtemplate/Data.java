// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungen;
import tmtemplate.databox.tabelle.TabellenSpalten;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmLog;

public class Data {

	private static class Speicher implements Serializable {
		HashMap<Integer, List<DataboxZeile>> tabellen = new HashMap<Integer, List<DataboxZeile>>();
		HashMap<Integer, Integer> letzteId = new HashMap<Integer, Integer>();
		HashMap<String, String> einstellungen = new HashMap<String, String>();
		HashMap<String, TabellenColumns> spalten = new HashMap<String, TabellenColumns>();
		HashMap<String, TabellenSortierung> sortierungen = new HashMap<String, TabellenSortierung>();
	}

	private final Controller controller;
	private final File datei;
	private Speicher speicher = new Speicher();
	private final TabellenSpalten tabellenSpalten;
	private final TabellenSortierungen tabellenSortierungen;

	Data(Controller controller, String progId) {
		this.controller = controller;
		datei = new File(TmTemplate.getDataVerz(), progId + ".dat");
		if (datei.exists()) {
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(datei))) {
				speicher = (Speicher) in.readObject();
			} catch (Exception e) {
				throw new IllegalStateException("Daten nicht lesbar: " + datei, e);
			}
		}
		tabellenSpalten = new TabellenSpalten(this, speicher.spalten);
		tabellenSortierungen = new TabellenSortierungen(this, speicher.sortierungen);
	}

	public void speichern() {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(datei))) {
			out.writeObject(speicher);
		} catch (Exception e) {
			throw new IllegalStateException("Daten nicht speicherbar: " + datei, e);
		}
	}

	Map<String, String> getEinstellungen() {
		return speicher.einstellungen;
	}

	private List<DataboxZeile> zeilen(int tabId) {
		List<DataboxZeile> zeilen = speicher.tabellen.get(tabId);
		if (zeilen == null) {
			zeilen = new ArrayList<DataboxZeile>();
			speicher.tabellen.put(tabId, zeilen);
		}
		return zeilen;
	}

	public TmTabelle getTabelle(int tabId, int tabNr) {
		return new TmTabelle(controller, tabId, tabNr, new ArrayList<DataboxZeile>(zeilen(tabId)));
	}

	public void add(int tabId, DataboxZeile zeile) {
		Integer letzte = speicher.letzteId.get(tabId);
		int id = letzte == null ? 1 : letzte + 1;
		speicher.letzteId.put(tabId, id);
		zeile.setId(id);
		zeilen(tabId).add(zeile);
		speichern();
	}

	public void updateTabelle(int tabId, DataboxZeile zeile) {
		List<DataboxZeile> zeilen = zeilen(tabId);
		for (int i = 0; i < zeilen.size(); i++) {
			if (zeilen.get(i).getId() == zeile.getId()) {
				zeilen.set(i, zeile);
			}
		}
		speichern();
	}

	public void remove(int tabId, DataboxZeile zeile) {
		List<DataboxZeile> zeilen = zeilen(tabId);
		for (int i = zeilen.size() - 1; i >= 0; i--) {
			if (zeilen.get(i).getId() == zeile.getId()) {
				zeilen.remove(i);
			}
		}
		speichern();
	}

	public TabellenSpalten getTabellenSpalten() {
		return tabellenSpalten;
	}

	public TabellenSortierungen getTabellenSortierungen() {
		return tabellenSortierungen;
	}

	public DataVorlagen getDataVorlagen() {
		return new DataVorlagen();
	}

	public static void kopieDatei_nach_DataVerz(Class cls, String dir, String file) {
		File ziel = new File(TmTemplate.getDataVerz(), file);
		if (ziel.exists()) {
			return;
		}
		try (InputStream in = cls.getResourceAsStream(dir + file)) {
			Files.copy(in, ziel.toPath());
		} catch (Exception e) {
			TmLog.log("kopieDatei_nach_DataVerz: " + e);
		}
	}
}
