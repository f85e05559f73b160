/*
 * Builds the application's main window with three tabs: orders, articles with their prices, and
 * price categories with their periods. Each tab pairs a list with buttons or a detail table.
 * Selecting a row in the article or category list refreshes its detail table through detailZeigen.
 * Every change goes through controller.getData(), and neuLaden then reloads the affected list and
 * reselects the edited row. The constructor registers the frame with the controller first, then
 * builds the tabs, the settings menu and the initial detail contents.
 */
package norlatix.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import norlatix.OrderReceiptPrinter;
import norlatix.positionsdialog.SettingsPanel;
import norlatix.zeitplan.ArtikelPanel;
import norlatix.zeitplan.ZeitraumEditPanel;
import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

public class MainFrame extends JFrame {

	private final Controller controller;
	private final PE_TAB bestellungen;
	private final PE_TAB artikel;
	private final PE_TAB preiskategorien;
	/**
	 * The model of this table and of zeitraeume is replaced with a freshly filtered TmTabelle on
	 * every detail refresh.
	 */
	private final JTable preise = new JTable();
	private final JTable zeitraeume = new JTable();

	public MainFrame(Controller controller, List<String> sprachen) {
		this.controller = controller;
		controller.setGui(this);
		setTitle("NorlaTix");
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		// Table variant 0 of 2610; neueBestellung and oeffnen store and edit rows under the same
		// id.
		bestellungen = liste("bestellungen", konfig(2610, 0));
		artikel = liste("artikel", new ArtikelPanel(controller));
		preiskategorien = liste("preiskategorien", konfig(2455, 0));
		preise.setName("preise");
		zeitraeume.setName("zeitraeume");

		// Columns keep their own widths instead of being squeezed to the visible width.
		bestellungen.getTable().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		bestellungen.getTable().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					// A double click can also start a cell editor; cancelling it drops that edit
					// before the dialog opens on the row.
					if (bestellungen.getTable().isEditing()) {
						bestellungen.getTable().getCellEditor().cancelCellEditing();
					}
					// No selection hint here: oeffnen ignores null, so a double click on empty
					// space does nothing.
					oeffnen(bestellungen.getAuswahl());
				}
			}
		});
		// The listener does not filter adjusting events, so one mouse drag can refresh the prices
		// several times.
		artikel.getTable().getSelectionModel().addListSelectionListener(e -> zeigePreise());
		preiskategorien.getTable().getSelectionModel().addListSelectionListener(e -> zeigeZeitraeume());

		JTabbedPane tabs = new JTabbedPane();
		tabs.setName("tabs");
		// The open and print buttons read the selection when clicked and show a hint through
		// gewaehlt if none exists.
		tabs.addTab(controller.s("bestellungen"), mitKnoepfen(bestellungen,
				knopf("btnNeueBestellung", "neue_bestellung", e -> neueBestellung()),
				knopf("btnOeffnen", "oeffnen", e -> oeffnen(gewaehlt(bestellungen.getAuswahl()))),
				druckKnopf("btnBon", "bon", OrderReceiptPrinter::printOrder),
				druckKnopf("btnBonAdresse", "bon_mit_adresse", OrderReceiptPrinter::printOrderWithAddress),
				druckKnopf("btnKuechenzettel", "kuechenzettel", OrderReceiptPrinter::printKitchenSlip)));
		// Deleting a price only refreshes prices, while deleting a period also rewrites the
		// category's period texts through zeitraeumeGeaendert.
		tabs.addTab(controller.s("artikel"), mitDetail(artikel, preise, "preise",
				knopf("btnPreisNeu", "preis_hinzufuegen", e -> preisHinzufuegen()),
				knopf("btnPreisLoeschen", "loeschen", e -> loeschen(preise, 2452, this::zeigePreise))));
		tabs.addTab(controller.s("preiskategorien"), mitDetail(preiskategorien, zeitraeume, "zeitraeume",
				knopf("btnZeitraumNeu", "neu", e -> zeitraumBearbeiten(true)),
				knopf("btnZeitraumAendern", "aendern", e -> zeitraumBearbeiten(false)),
				knopf("btnZeitraumLoeschen", "loeschen", e -> loeschen(zeitraeume, 2456, this::zeitraeumeGeaendert))));
		add(tabs);

		JMenu menu = new JMenu(controller.s("einstellungen"));
		menu.add(menuEintrag("menuAssistent", "assistent", e -> assistent()));
		// The language entry appears only when a language list was given.
		if (sprachen != null) {
			menu.add(menuEintrag("menuSprache", "sprache", e -> TmTemplate.selectLang(sprachen)));
		}
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		setJMenuBar(menuBar);

		// Fills both detail tables once before any row is selected.
		zeigePreise();
		zeigeZeitraeume();
		setSize(1200, 750);
		setLocationRelativeTo(null);
	}

	/**
	 * The lambda implements getConfig and returns the same config object on every call.
	 */
	private static InterfacePanelEinstellungen_Detail konfig(int tabId, int variante) {
		PanelEinstellungListeConfig config = new PanelEinstellungListeConfig(tabId);
		config.setTabellenVariante(variante);
		return () -> config;
	}

	private PE_TAB liste(String name, InterfacePanelEinstellungen_Detail detail) {
		PE_TAB tab = new PE_TAB(controller, detail, null);
		tab.setName(name);
		return tab;
	}

	private JButton knopf(String name, String key, ActionListener aktion) {
		JButton knopf = new JButton(controller.s(key));
		knopf.setName(name);
		knopf.addActionListener(aktion);
		return knopf;
	}

	/**
	 * The printer receives the controller and the order row that is selected at click time; it is
	 * not called when nothing is selected.
	 */
	private JButton druckKnopf(String name, String key, BiConsumer<Controller, DataboxZeile> drucken) {
		return knopf(name, key, e -> {
			DataboxZeile bestellung = gewaehlt(bestellungen.getAuswahl());
			if (bestellung != null) {
				drucken.accept(controller, bestellung);
			}
		});
	}

	private JMenuItem menuEintrag(String name, String key, ActionListener aktion) {
		JMenuItem eintrag = new JMenuItem(controller.s(key));
		eintrag.setName(name);
		eintrag.addActionListener(aktion);
		return eintrag;
	}

	/**
	 * Content fills the centre and the buttons sit in one left-aligned row below it.
	 */
	private static JPanel mitKnoepfen(JComponent inhalt, JButton... knoepfe) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(inhalt, BorderLayout.CENTER);
		JPanel leiste = new JPanel(new FlowLayout(FlowLayout.LEFT));
		for (JButton knopf : knoepfe) {
			leiste.add(knopf);
		}
		panel.add(leiste, BorderLayout.SOUTH);
		return panel;
	}

	// oben die Liste, darunter die Detailtabelle der gewaehlten Zeile
	private JSplitPane mitDetail(PE_TAB liste, JTable detail, String titelKey, JButton... knoepfe) {
		JPanel unten = mitKnoepfen(new JScrollPane(detail), knoepfe);
		unten.setBorder(BorderFactory.createTitledBorder(controller.s(titelKey)));
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, liste, unten);
		// When the split is resized, the list above gets 60 percent of the extra space.
		split.setResizeWeight(0.6);
		return split;
	}

	/**
	 * Returns the row unchanged, so callers must still check for null after the hint has been
	 * shown.
	 */
	private DataboxZeile gewaehlt(DataboxZeile zeile) {
		if (zeile == null) {
			JOptionPane.showMessageDialog(this, controller.s("bitte_eine_zeile_auswaehlen"));
		}
		return zeile;
	}

	private static DataboxZeile auswahl(JTable table) {
		// Returns null when nothing is selected (getSelectedRow is -1).
		return table.getSelectedRow() < 0 ? null : zeileAn(table, table.getSelectedRow());
	}

	private static DataboxZeile zeileAn(JTable table, int reihe) {
		// The cast only holds while the table's model is a TmTabelle.
		return ((TmTabelle) table.getModel()).getObjNachIndex(reihe);
	}

	// zeigt in table die Zeilen von tabId, deren Spalte 0 auf die gewaehlte Zeile von liste verweist
	private TmTabelle detailZeigen(PE_TAB liste, int tabId, JTable table) {
		DataboxZeile oben = liste.getAuswahl();
		// The parent id is compared as text, matching how preisHinzufuegen writes it into column
		// 0.
		TmTabelle model = controller.getData().getTabelle(tabId, 0).filtern(0, oben == null ? "" : "" + oben.getId());
		TmTabelle.refreshTabelle(model, null, table);
		// Returned so callers can attach an edit callback or read the filtered rows.
		return model;
	}

	private void neueBestellung() {
		DataboxZeile bestellung = controller.newDto();
		String jetzt = TmTimestamp.getCurTimeStamp();
		// Columns 0 and 2 get the same timestamp, as setGuiToObj does for a new position.
		bestellung.set(0, jetzt);
		bestellung.set(2, jetzt);
		int nummer = 0;
		for (DataboxZeile z : controller.getData().getTabelle(2610, 0).getZeilen()) {
			// The next order number is the highest number in column 5 plus one; numbers 3 and 7
			// give 8.
			nummer = Math.max(nummer, TmUtils.pars(z.get(5), 0));
		}
		bestellung.set(5, "" + (nummer + 1));
		// The status row is looked up with "J" in column 4, and its column 2 goes into column 20;
		// without a match, column 20 stays unset.
		DataboxZeile status = controller.getData().getTabelle(2612, 0).suchen(4, "J");
		if (status != null) {
			bestellung.set(20, status.get(2));
		}
		controller.getData().add(2610, bestellung);
		// Reloading after add lets neuLaden find and select the new row before its dialog opens.
		neuLaden(bestellungen, bestellung);
		oeffnen(bestellung);
	}

	private void oeffnen(DataboxZeile bestellung) {
		if (bestellung != null) {
			// After a save, the callback reloads the order list and reselects this same row
			// object.
			new DialogEinstellung_Edit(controller, new SettingsPanel(controller, bestellung), 2610, 0,
					z -> neuLaden(bestellungen, bestellung), bestellung, null);
		}
	}

	private void zeigePreise() {
		// The edit callback is deferred with invokeLater, so the model is not replaced inside the
		// edit event that triggered it; every refresh installs the callback again on the new
		// model.
		detailZeigen(artikel, 2452, preise).setEditierbar(z -> SwingUtilities.invokeLater(this::zeigePreise));
	}

	private void preisHinzufuegen() {
		DataboxZeile artikelZeile = gewaehlt(artikel.getAuswahl());
		if (artikelZeile == null) {
			return;
		}
		// The picker lists table 2455 in variant 1, while the category tab uses variant 0.
		PE_TAB kategorien = new PE_TAB(controller, konfig(2455, 1), null);
		new DialogEinstellungenDict(controller, kategorien, o -> {
			DataboxZeile kategorie = (DataboxZeile) o;
			DataboxZeile preis = controller.newDto();
			// A new price row stores the article id in column 0 and the category id in column 1,
			// and copies the category's column 4 into column 2.
			preis.set(0, "" + artikelZeile.getId());
			preis.set(1, "" + kategorie.getId());
			preis.set(2, kategorie.get(4));
			controller.getData().add(2452, preis);
			zeigePreise();
		}).setVisible(true);
	}

	private void zeigeZeitraeume() {
		// Unlike the prices, this table gets no edit callback.
		detailZeigen(preiskategorien, 2456, zeitraeume);
	}

	private void zeitraumBearbeiten(boolean neu) {
		DataboxZeile kategorie = gewaehlt(preiskategorien.getAuswahl());
		// When no category is selected, the period lookup is skipped, so only one hint appears.
		DataboxZeile zeitraum = neu || kategorie == null ? null : gewaehlt(auswahl(zeitraeume));
		if (kategorie != null && (neu || zeitraum != null)) {
			new DialogEinstellung_Edit(controller, new ZeitraumEditPanel(controller, kategorie.getId(), zeitraum), 2456, 0,
					z -> zeitraeumeGeaendert(), zeitraum, null);
		}
	}

	// Spalte 7 + Typ der Preiskategorie haelt die Texte ihrer Zeitraeume dieses Typs
	private void zeitraeumeGeaendert() {
		DataboxZeile kategorie = preiskategorien.getAuswahl();
		// There is one slot for each period type 0 to 7, written to category columns 7 to 14.
		String[] texte = new String[8];
		Arrays.fill(texte, "");
		// Rebuilds the period table and reads its filtered rows in the same step.
		for (DataboxZeile z : detailZeigen(preiskategorien, 2456, zeitraeume).getZeilen()) {
			// Periods with a non-numeric type (-1) or a type above 7 are left out.
			int typ = TmUtils.pars(z.get(1), -1);
			if (typ >= 0 && typ < texte.length) {
				String text = typ == 0 ? z.get(8) : z.get(9);
				// For example, two type 2 periods with texts A and B give "A, B" in column 9.
				texte[typ] = texte[typ].isEmpty() ? text : texte[typ] + ", " + text;
			}
		}
		for (int typ = 0; typ < texte.length; typ++) {
			// Every slot is written, so a type with no periods left clears its column to "".
			kategorie.set(7 + typ, texte[typ]);
		}
		// The category is stored first; then its list is reloaded with the same row selected
		// again.
		controller.getData().updateTabelle(2455, kategorie);
		neuLaden(preiskategorien, kategorie);
	}

	private void loeschen(JTable table, int tabId, Runnable danach) {
		DataboxZeile zeile = gewaehlt(auswahl(table));
		if (zeile == null) {
			return;
		}
		StringBuilder text = new StringBuilder(controller.s("wollen_sie_wirklich_folgende_objekte_loeschen")).append('\n');
		int reihe = table.getSelectedRow();
		for (int spalte = 0; spalte < table.getColumnCount(); spalte++) {
			// The confirmation text lists every cell of the selected row, separated by two spaces;
			// trim removes the trailing ones.
			text.append(table.getValueAt(reihe, spalte)).append("  ");
		}
		if (JOptionPane.showConfirmDialog(this, text.toString().trim(), controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			controller.getData().remove(tabId, zeile);
			// The refresh runs only after a confirmed removal.
			danach.run();
		}
	}

	// laedt die Liste neu und waehlt danach wieder zeile
	private static void neuLaden(PE_TAB liste, DataboxZeile zeile) {
		liste.reload();
		JTable table = liste.getTable();
		for (int reihe = 0; reihe < table.getRowCount(); reihe++) {
			// Matches by object identity, so the reloaded list must hold the same instance; if it
			// doesn't, or zeile is null, the selection stays as reload left it.
			if (zeile != null && zeileAn(table, reihe) == zeile) {
				table.setRowSelectionInterval(reihe, reihe);
				table.scrollRectToVisible(table.getCellRect(reihe, 0, true));
				return;
			}
		}
	}

	private void assistent() {
		// The dialog is modal, so setVisible blocks until OK disposes it and the reload below runs
		// afterwards.
		JDialog dialog = new JDialog(this, controller.s("assistent"), true);
		JPanel seiten = new JPanel();
		seiten.setLayout(new BoxLayout(seiten, BoxLayout.Y_AXIS));
		seiten.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		for (Object seite : controller.getWizardPanels(false)) {
			seiten.add((JPanel) seite);
		}
		JButton ok = new JButton(controller.s("ok"));
		ok.addActionListener(e -> dialog.dispose());
		dialog.add(mitKnoepfen(seiten, ok));
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
		// ein neues Datumsformat zeigen
		for (PE_TAB liste : new PE_TAB[] { bestellungen, artikel, preiskategorien }) {
			// Each list's selection is read before its reload and restored after it.
			neuLaden(liste, liste.getAuswahl());
		}
	}
}
