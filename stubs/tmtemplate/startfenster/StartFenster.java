// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.startfenster;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JWindow;

public class StartFenster extends JWindow {

	public StartFenster(String version, ImagePanel panel) {
		getContentPane().add(panel, BorderLayout.CENTER);
		getContentPane().add(new JLabel(version), BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public void hideStartFenster() {
		setVisible(false);
		dispose();
	}
}
