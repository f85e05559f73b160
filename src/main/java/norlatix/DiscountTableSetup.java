package norlatix;

import tmtemplate.Controller;

public final class DiscountTableSetup {

   // discounts have the columns of surcharges
   public static void initTableLayout(Controller controller, int mainTabNr, int tabNr) {
      // Passes mainTabNr through, so the layout is stored under the caller's id and stays separate
      // from the surcharge layout.
      SurchargeTableSetup.initTableLayout(controller, mainTabNr, tabNr);
   }

}
