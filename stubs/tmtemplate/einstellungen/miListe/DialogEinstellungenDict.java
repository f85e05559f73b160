// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

public class DialogEinstellungenDict extends JDialog {

	private final PE_TAB tab;
	private final IListener listener;

	public DialogEinstellungenDict(Controller c, PE_TAB tab, IListener listener) {
		super(c.getGui(), c.s("auswahl"), true);
		this.tab = tab;
		this.listener = listener;
		JButton uebernehmen = new JButton(c.s("uebernehmen"));
		uebernehmen.setName("uebernehmen");
		uebernehmen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				uebernehmen();
			}
		});
		tab.getTable().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					uebernehmen();
				}
			}
		});
		JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		knoepfe.add(uebernehmen);
		getContentPane().add(tab, BorderLayout.CENTER);
		getContentPane().add(knoepfe, BorderLayout.SOUTH);
		setSize(tab.config.getDialogSize());
		setLocationRelativeTo(c.getGui());
	}

	private void uebernehmen() {
		DataboxZeile zeile = tab.getAuswahl();
		if (zeile != null) {
			dispose();
			listener.updateListener(zeile);
		}
	}
}
