/*
 * Sets up an eight-column layout and a sort by the nummer column for whichever table the caller
 * names by mainTabNr and tabNr. This lets one definition serve several tables, as
 * DiscountTableSetup does by delegating here.
 */
package norlatix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class SurchargeTableSetup {

   public static void initTableLayout(Controller controller, int mainTabNr, int tabNr) {
      initTableColumnLayout(controller, mainTabNr, tabNr);
      initTableSortByTabNr(controller, mainTabNr, tabNr);
   }

   private static void initTableColumnLayout(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.01";
      // The lookup key is mainTabNr, not a fixed number, so each caller gets its own stored layout
      // even though the columns are the same.
      TabellenColumns tCol = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(mainTabNr, tabNr);
      // Rebuilt only when nothing is stored for that key or its version is not "1.01".
      boolean alleSpaltenNeuSetzen = (tCol == null || !tCol.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         tCol = new TabellenColumns(mainTabNr, tabNr, version);
         tCol.addColumn(0, "createdt", -1, 100, 2, 1);
         tCol.addColumn(0, "createtime", -1, 100, 2, 2);
         tCol.addColumn(2, "updatetime", -1, 100, 2, 2);
         tCol.addColumn(2, "updatedt", -1, 100, 2, 1);
         // Only nummer, bezeichnung, betrag and umsatzsteuersatz are numbered 0 to 3; the four
         // timestamps stay at -1 for every tabNr.
         tCol.addColumn(5, "nummer", 0, 90, 2, 6);
         tCol.addColumn(4, "bezeichnung", 1, 220, 2, 0);
         tCol.addColumn(8, "betrag", 2, 100, 4, 7);
         tCol.addColumn(7, "umsatzsteuersatz", 3, 100, 4, 7);
         controller.getData().getTabellenSpalten().set(tCol);
      }
   }

   private static void initTableSortByTabNr(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.01";
      TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(mainTabNr, tabNr);
      boolean alleSpaltenNeuSetzen = (tSort == null || !tSort.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         TabellenSortierungsFeld[] felds = new TabellenSortierungsFeld[1];
         // 5, 6 pairs with the nummer column's first and last arguments.
         felds[0] = new TabellenSortierungsFeld(5, 6);
         tSort = new TabellenSortierung(mainTabNr, tabNr, version, false, felds);
         controller.getData().getTabellenSortierungen().set(tSort);
      }
   }

}
