// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;

public class PE_TAB extends JPanel {

	private final Controller controller;
	final PanelEinstellungListeConfig config;
	private final TabellenRefreshListener listener;
	private final JTable table = new JTable();
	private TmTabelle model;

	public PE_TAB(Controller c, InterfacePanelEinstellungen_Detail panel, TabellenRefreshListener listener) {
		super(new BorderLayout());
		this.controller = c;
		this.config = panel.getConfig();
		this.listener = listener;
		JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT));
		knoepfe.add(knopf("neu", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DataboxZeile zeile = controller.newDto();
				controller.getData().add(config.getTabId(), zeile);
				geaendert(zeile);
			}
		}));
		knoepfe.add(knopf("loeschen", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loeschen();
			}
		}));
		if (!config.isButtonRefreshHide()) {
			knoepfe.add(knopf("aktualisieren", new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					reload();
				}
			}));
		}
		add(knoepfe, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		reload();
	}

	private JButton knopf(String key, ActionListener action) {
		JButton knopf = new JButton(controller.s(key));
		knopf.setName(key);
		knopf.addActionListener(action);
		return knopf;
	}

	private void geaendert(DataboxZeile zeile) {
		reload();
		if (listener != null) {
			listener.refreshTabelle(zeile);
		}
	}

	private void loeschen() {
		int[] rows = table.getSelectedRows();
		if (rows.length == 0 || JOptionPane.showConfirmDialog(this, controller.s("wollen_sie_wirklich_folgende_objekte_loeschen"),
				controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		for (int row : rows) {
			controller.getData().remove(config.getTabId(), model.getObjNachIndex(row));
		}
		reload();
	}

	public void reload() {
		model = controller.getData().getTabelle(config.getTabId(), config.getTabellenVariante());
		model.setEditierbar(listener);
		TmTabelle.refreshTabelle(model, null, table);
	}

	public DataboxZeile getAuswahl() {
		return model.getObjNachIndex(table.getSelectedRow());
	}

	public JTable getTable() {
		return table;
	}
}
