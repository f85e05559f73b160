// Part of the stand-in for the maker's tmtemplate framework (not available).
// The receipt printer is a device: this stand-in appends each receipt as 42-column text to <data dir>/bon/<name>.txt, like a paper roll.
package tmtemplate.gui.standard.bondrucker;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

public class TmBonDrucker {

	private static final int BREITE = 42;
	private final Controller controller;
	private final List<BonZeileDto> zeilen;
	private final String name;

	public TmBonDrucker(Controller controller, List<BonZeileDto> zeilen, String name) {
		this.controller = controller;
		this.zeilen = zeilen;
		this.name = name;
	}

	public void drucken() {
		StringBuilder bon = new StringBuilder();
		for (BonZeileDto z : zeilen) {
			String s1 = z.text.getString1(), s2 = z.text.getString2();
			if (z.typ == 1) {
				bon.append(leer(BREITE).replace(' ', '-'));
			} else if (z.typ == 2) {
				bon.append(s1);
			} else if (z.typ == 3) {
				bon.append(leer((BREITE - s1.length()) / 2)).append(s1);
			} else if (z.typ == 4) {
				int luecke = BREITE - s1.length() - s2.length();
				bon.append(s1).append(luecke < 1 ? "\n" + leer(BREITE - s2.length()) : leer(luecke)).append(s2);
			}
			bon.append("\n");
		}
		try {
			File verz = new File(TmTemplate.getDataVerz(), "bon");
			verz.mkdirs();
			Files.write(new File(verz, name + ".txt").toPath(), bon.toString().getBytes(StandardCharsets.UTF_8),
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (Exception e) {
			controller.showFehler(e);
		}
	}

	private static String leer(int n) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < n; i++) {
			s.append(' ');
		}
		return s.toString();
	}
}
