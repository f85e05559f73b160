// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

public class TmTabelle extends AbstractTableModel {

	private final Controller controller;
	private final int tabId, tabNr;
	private final List<DataboxZeile> zeilen;
	private final List<TabellenColumns.Spalte> spalten;
	private boolean editierbar = false;
	private TabellenRefreshListener listener;

	public TmTabelle(Controller controller, int tabId, int tabNr, List<DataboxZeile> zeilen) {
		this.controller = controller;
		this.tabId = tabId;
		this.tabNr = tabNr;
		this.zeilen = zeilen;
		TabellenColumns tCol = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabId, tabNr);
		if (tCol == null) {
			tCol = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabId, 0);
		}
		spalten = tCol == null ? new ArrayList<TabellenColumns.Spalte>() : tCol.getSichtbare();
		TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabId, tabNr);
		if (tSort == null) {
			tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabId, 0);
		}
		if (tSort != null) {
			sortieren(tSort);
		}
	}

	private void sortieren(final TabellenSortierung tSort) {
		Collections.sort(zeilen, new Comparator<DataboxZeile>() {
			public int compare(DataboxZeile a, DataboxZeile b) {
				for (TabellenSortierungsFeld f : tSort.felder) {
					int r = (f.typ == 6 || f.typ == 7)
							? Double.compare(zahl(a.get(f.feld)), zahl(b.get(f.feld)))
							: a.get(f.feld).compareTo(b.get(f.feld));
					if (r != 0) {
						return tSort.absteigend ? -r : r;
					}
				}
				return 0;
			}
		});
	}

	private static double zahl(String s) {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public List<DataboxZeile> getZeilen() {
		return zeilen;
	}

	public DataboxZeile suchen(int feld, String wert) {
		for (DataboxZeile z : zeilen) {
			if (z.get(feld).equals(wert)) {
				return z;
			}
		}
		return null;
	}

	public TmTabelle filtern(int feld, String wert) {
		List<DataboxZeile> treffer = new ArrayList<DataboxZeile>();
		for (DataboxZeile z : zeilen) {
			if (z.get(feld).equals(wert)) {
				treffer.add(z);
			}
		}
		return new TmTabelle(controller, tabId, tabNr, treffer);
	}

	public DataboxZeile getObjNachIndex(int row) {
		return row >= 0 && row < zeilen.size() ? zeilen.get(row) : null;
	}

	public void setEditierbar(TabellenRefreshListener listener) {
		this.editierbar = true;
		this.listener = listener;
	}

	public int getRowCount() {
		return zeilen.size();
	}

	public int getColumnCount() {
		return spalten.size();
	}

	public String getColumnName(int col) {
		return controller.s(spalten.get(col).name);
	}

	public Object getValueAt(int row, int col) {
		TabellenColumns.Spalte s = spalten.get(col);
		String wert = zeilen.get(row).get(s.feld);
		switch (s.typ) {
		case 1:
			return TmDatum.getGuiDatumAusTS(controller, wert);
		case 2:
			return TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), wert);
		case 3:
			return TmDatum.dbToDate(wert) == null ? wert : TmDatum.dateToGui(controller, TmDatum.dbToDate(wert));
		case 7:
			return wert.isEmpty() ? "" : TmBetrag.dbToGui(controller, wert);
		default:
			return wert;
		}
	}

	public boolean isCellEditable(int row, int col) {
		int typ = spalten.get(col).typ;
		return editierbar && typ != 1 && typ != 2;
	}

	public void setValueAt(Object value, int row, int col) {
		TabellenColumns.Spalte s = spalten.get(col);
		DataboxZeile zeile = zeilen.get(row);
		String text = value == null ? "" : value.toString().trim();
		if (s.typ == 7 && !text.isEmpty()) {
			TmBetrag betrag = TmBetrag.parseGuiToTmbetrag(controller, text);
			if (betrag == null) {
				return;
			}
			text = betrag.toString();
		}
		zeile.set(s.feld, text);
		controller.getData().updateTabelle(tabId, zeile);
		fireTableRowsUpdated(row, row);
		if (listener != null) {
			listener.refreshTabelle(zeile);
		}
	}

	public static void refreshTabelle(TmTabelle model, Object unbenutzt, JTable table) {
		table.setModel(model);
		for (int i = 0; i < model.spalten.size(); i++) {
			TableColumn col = table.getColumnModel().getColumn(i);
			col.setPreferredWidth(model.spalten.get(i).width);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(model.spalten.get(i).alignment);
			col.setCellRenderer(renderer);
		}
	}
}
