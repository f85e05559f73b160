/*
 * Sets up the status table's layout by handing it unchanged to StandardTableSetup.
 */
package norlatix.setup.status;

import norlatix.setup.StandardTableSetup;
import tmtemplate.Controller;

public final class StatusComboboxSetup {

   public static void initTableLayout(Controller controller, int mainTabNr, int tabNr) {
      StandardTableSetup.initTableLayout(controller, mainTabNr, tabNr);
   }

}
