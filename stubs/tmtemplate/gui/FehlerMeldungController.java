// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.Controller;

public class FehlerMeldungController {

	private final Controller controller;
	private final List<String> fehler = new ArrayList<String>();

	public FehlerMeldungController(Controller controller) {
		this.controller = controller;
	}

	public void addFehlerInkorrektesFeld(String feld) {
		fehler.add(controller.s("inkorrektes_feld") + ": " + feld);
	}

	public void addFehler(String text) {
		fehler.add(text);
	}

	public boolean istFehlerhaft() {
		return !fehler.isEmpty();
	}

	public void showFehlermeldung() {
		StringBuilder text = new StringBuilder();
		for (String f : fehler) {
			text.append(f).append("\n");
		}
		JOptionPane.showMessageDialog(controller.getGui(), text.toString(), controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
	}
}
