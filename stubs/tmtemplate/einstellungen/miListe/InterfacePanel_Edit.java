// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;

public interface InterfacePanel_Edit {

	JPanel getPanel();

	String getPanelTitelNew();

	String getPanelTitelEdit();

	void setObjToGui(DataboxZeile zeile);

	void setGuiToObj(DataboxZeile zeile);

	boolean sindEingabenKorrekt();
}
