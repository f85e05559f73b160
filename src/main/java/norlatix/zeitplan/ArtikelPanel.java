/*
 * Supplies a single list configuration for table 2650, which MainFrame uses for its article list,
 * and returns it on every getConfig call.
 */
package norlatix.zeitplan;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class ArtikelPanel implements InterfacePanelEinstellungen_Detail {
    private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig(2650);

    public ArtikelPanel(Controller controller) {
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }
}
