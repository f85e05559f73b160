/*
 * Creates the column layout and a one-field default sort for the rows stored under the fixed
 * number 2620, rebuilding each only when the store has none or holds a version other than "1.01".
 */
package norlatix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class CustomerTableSetup {

   public static void initTableLayout(Controller controller, int mainTabNr, int tabNr) {
      initTableColumnLayout(controller, mainTabNr, tabNr);
      initTableSortByTabNr(controller, mainTabNr, tabNr);
   }

   private static void initTableColumnLayout(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.01";
      TabellenColumns tCol = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2620, tabNr);
      // Every tabNr gets the same six columns here, with only kundennummer and name numbered 0 and
      // 1 in the third argument.
      boolean alleSpaltenNeuSetzen = (tCol == null || !tCol.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         // The fresh object replaces the stored one completely; nothing from an older layout
         // carries over.
         tCol = new TabellenColumns(2620, tabNr, version);
         tCol.addColumn(0, "createdt", -1, 100, 2, 1);
         tCol.addColumn(0, "createtime", -1, 100, 2, 2);
         tCol.addColumn(2, "updatetime", -1, 100, 2, 2);
         tCol.addColumn(2, "updatedt", -1, 100, 2, 1);
         tCol.addColumn(5, "kundennummer", 0, 120, 2, 6);
         tCol.addColumn(4, "name", 1, 250, 2, 0);
         controller.getData().getTabellenSpalten().set(tCol);
      }
   }

   private static void initTableSortByTabNr(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.01";
      TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2620, tabNr);
      boolean alleSpaltenNeuSetzen = (tSort == null || !tSort.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         TabellenSortierungsFeld[] felds = new TabellenSortierungsFeld[1];
         // The sort field 4, 0 matches the first and last arguments of the name column.
         felds[0] = new TabellenSortierungsFeld(4, 0);
         tSort = new TabellenSortierung(2620, tabNr, version, false, felds);
         controller.getData().getTabellenSortierungen().set(tSort);
      }
   }

}
