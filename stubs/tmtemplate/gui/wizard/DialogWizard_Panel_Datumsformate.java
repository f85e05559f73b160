// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.gui.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;

public class DialogWizard_Panel_Datumsformate extends JPanel {

	public DialogWizard_Panel_Datumsformate(final Controller c) {
		final JComboBox<String> formate = new JComboBox<String>(new String[] { "dd.MM.yyyy", "yyyy-MM-dd", "dd/MM/yyyy", "MM/dd/yyyy" });
		formate.setName("datumsformat");
		if (c.getDBEinstellung("datumsformat") != null) {
			formate.setSelectedItem(c.getDBEinstellung("datumsformat"));
		}
		formate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				c.setDBEinstellung("datumsformat", (String) formate.getSelectedItem());
			}
		});
		add(new JLabel(c.s("datumsformat") + ":"));
		add(formate);
	}
}
