// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

public class DialogEinstellung_Edit extends JDialog {

	public DialogEinstellung_Edit(final Controller c, final InterfacePanel_Edit panel, final int tabId, int tabNr,
			final TabellenRefreshListener listener, final DataboxZeile zeile, Object unbenutzt) {
		super(c.getGui(), zeile == null ? panel.getPanelTitelNew() : panel.getPanelTitelEdit(), true);
		if (zeile != null) {
			panel.setObjToGui(zeile);
		}
		JButton ok = new JButton(c.s("ok"));
		ok.setName("ok");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!panel.sindEingabenKorrekt()) {
					return;
				}
				DataboxZeile ziel = zeile == null ? c.newDto() : zeile;
				panel.setGuiToObj(ziel);
				if (zeile == null) {
					c.getData().add(tabId, ziel);
				} else {
					c.getData().updateTabelle(tabId, ziel);
				}
				dispose();
				if (listener != null) {
					listener.refreshTabelle(ziel);
				}
			}
		});
		JButton abbrechen = new JButton(c.s("abbrechen"));
		abbrechen.setName("abbrechen");
		abbrechen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		knoepfe.add(ok);
		knoepfe.add(abbrechen);
		getContentPane().add(panel.getPanel(), BorderLayout.CENTER);
		getContentPane().add(knoepfe, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(c.getGui());
		setVisible(true);
	}
}
