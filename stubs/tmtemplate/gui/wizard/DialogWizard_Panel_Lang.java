// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.gui.wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

public class DialogWizard_Panel_Lang extends JPanel {

	public DialogWizard_Panel_Lang(Controller c) {
		final JComboBox<String> sprachen = new JComboBox<String>(new String[] { "de", "en" });
		sprachen.setSelectedItem(TmTemplate.ARGS_LANG);
		sprachen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				TmTemplate.ARGS_LANG = (String) sprachen.getSelectedItem();
			}
		});
		add(new JLabel(c.s("sprache") + ":"));
		add(sprachen);
	}
}
