// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.einstellungen.miListe;

import java.awt.Dimension;

public class PanelEinstellungListeConfig {

	private final int tabId;
	private int tabellenVariante = 0;
	private boolean buttonRefreshHide = false;
	private Dimension dialogSize = new Dimension(700, 500);

	public PanelEinstellungListeConfig(int tabId) {
		this.tabId = tabId;
	}

	public int getTabId() {
		return tabId;
	}

	public int getTabellenVariante() {
		return tabellenVariante;
	}

	public void setTabellenVariante(int tabellenVariante) {
		this.tabellenVariante = tabellenVariante;
	}

	public void setButtonRefreshHide(boolean hide) {
		this.buttonRefreshHide = hide;
	}

	boolean isButtonRefreshHide() {
		return buttonRefreshHide;
	}

	public Dimension getDialogSize() {
		return dialogSize;
	}

	public void setDialogSize(Dimension dialogSize) {
		this.dialogSize = dialogSize;
	}

	// The stand-in's list has no detail panel, PDF, export, print or second filter: these settings have nothing to hide.
	public void setPanelDetailHide(boolean hide) {
	}

	public void setButtonPDFHide(boolean hide) {
	}

	public void setButtonExportHide(boolean hide) {
	}

	public void setButtonPrintHide(boolean hide) {
	}

	public void setFilter2Hide(boolean hide) {
	}
}
