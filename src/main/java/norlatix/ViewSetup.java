package norlatix;

import tmtemplate.Controller;

public final class ViewSetup {

   // discounts have the columns of surcharges
   public static void initTableLayout(Controller controller, int mainTabNr, int tabNr) {
      FilterSetup.initTableLayout(controller, mainTabNr, tabNr);
   }

}
