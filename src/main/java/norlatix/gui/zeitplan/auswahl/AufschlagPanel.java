/*
 * Supplies a single list configuration for table 2630, created once per instance and returned by
 * every getConfig call.
 */
package norlatix.gui.zeitplan.auswahl;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class AufschlagPanel implements InterfacePanelEinstellungen_Detail {
    private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig(2630);

    public AufschlagPanel(Controller controller) {
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }
}
