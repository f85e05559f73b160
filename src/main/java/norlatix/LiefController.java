/*
 * Builds a Controller subclass whose wizard panel list puts the Lang panel first when autoLange is
 * true, then the Datumsformate panel in every case.
 */
package norlatix;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard_Panel_Datumsformate;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;

public final class LiefController extends Controller {

    public LiefController(String progId, String version) {
        super(progId, version);
    }

    // speziell für Lief
    @Override
    public final List getWizardPanels(boolean autoLange) {
        List panels = new ArrayList();
        if (autoLange) {
            panels.add(new DialogWizard_Panel_Lang(this));
        }
        // Added regardless of the flag, so the list holds one panel when autoLange is false and
        // two when it is true, with Datumsformate last.
        panels.add(new DialogWizard_Panel_Datumsformate(this));
        return panels;
    }
}
