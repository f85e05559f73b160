/*
 * Supplies a single list configuration for table 2631, created once per instance and returned by
 * every getConfig call.
 */
package norlatix.gui.zeitplan.auswahl;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class RabattPanel implements InterfacePanelEinstellungen_Detail {
    private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig(2631);

    public RabattPanel(Controller controller) {
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }
}
