// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.einstellungen.miListe;

public interface InterfacePanelEinstellungen_Detail {

	PanelEinstellungListeConfig getConfig();
}
