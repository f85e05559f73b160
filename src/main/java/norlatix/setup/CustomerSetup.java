/*
 * Sets up the given table's layout by handing it unchanged to StandardTableSetup.
 */
package norlatix.setup;

import tmtemplate.Controller;

public final class CustomerSetup {

   public static void initTableLayout(Controller controller, int mainTabNr, int tabNr) {
      StandardTableSetup.initTableLayout(controller, mainTabNr, tabNr);
   }

}
