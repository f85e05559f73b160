/*
 * Supplies a single list configuration for table 2611, created once per instance and returned by
 * every getConfig call.
 */
package norlatix.zeitplan;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class EinstellungsPanel implements InterfacePanelEinstellungen_Detail {
    private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig(2611);

    public EinstellungsPanel(Controller controller) {
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }
}
