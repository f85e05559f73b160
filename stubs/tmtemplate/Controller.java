// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

public class Controller {

	private final Data data;
	private final Map<String, Properties> texte = new HashMap<String, Properties>();
	private JFrame gui;

	public Controller(String progId, String version) {
		data = new Data(this, progId);
	}

	public static boolean isMacOs() {
		return System.getProperty("os.name").toLowerCase().startsWith("mac");
	}

	public List getWizardPanels(boolean autoLange) {
		return new ArrayList();
	}

	public Data getData() {
		return data;
	}

	public String s(String key) {
		String text = texte(TmTemplate.ARGS_LANG).getProperty(key);
		if (text == null) {
			text = texte("en").getProperty(key, key);
		}
		return text;
	}

	private Properties texte(String lang) {
		Properties p = texte.get(lang);
		if (p == null) {
			p = new Properties();
			try (InputStream in = Controller.class.getResourceAsStream("/texte/" + lang + ".properties")) {
				if (in != null) {
					p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			texte.put(lang, p);
		}
		return p;
	}

	public void showFehler(String text) {
		JOptionPane.showMessageDialog(gui, text, s("fehler"), JOptionPane.ERROR_MESSAGE);
	}

	public void showFehler(Exception e) {
		e.printStackTrace();
		showFehler(e.toString());
	}

	public void showUnerwartetenFehler() {
		showFehler(s("unerwarteter_fehler"));
	}

	public String getDBEinstellung(String key) {
		return data.getEinstellungen().get(key);
	}

	public void setDBEinstellung(String key, String value) {
		data.getEinstellungen().put(key, value);
		data.speichern();
	}

	public JFrame getGui() {
		return gui;
	}

	public void setGui(JFrame gui) {
		this.gui = gui;
	}

	public DataboxZeile newDto() {
		return new DataboxZeile();
	}

	public String getFormatTmZeitLang() {
		return "HH:mm:ss";
	}
}
