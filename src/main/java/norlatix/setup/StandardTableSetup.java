/*
 * Installs a column layout and a sort order for one table and tab number. Each is written only
 * when no stored one exists or the stored version differs from "1.01". Raising a version string
 * therefore replaces the stored setting on the next start, while a matching version keeps whatever
 * is stored.
 */
package norlatix.setup;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

// Layout of the tables nobody reads: only their created/updated columns.
public final class StandardTableSetup {

   public static void initTableLayout(Controller controller, int tabId, int tabNr) {
      initTableColumnLayout(controller, tabId, tabNr);
      initTableSortByTabNr(controller, tabId, tabNr);
   }

   private static void initTableColumnLayout(Controller controller, int tabId, int tabNr) {
      // This version is separate from the sorting version, so the two can be replaced
      // independently.
      String version = "1.01";
      TabellenColumns tCol = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabId, tabNr);
      // A replacement rewrites all columns; it does not merge with the stored layout.
      boolean alleSpaltenNeuSetzen = (tCol == null || !tCol.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         tCol = new TabellenColumns(tabId, tabNr, version);
         // The created columns use index 0 and the updated ones index 2, where neueBestellung and
         // PositionEditModel store the creation and update timestamps.
         tCol.addColumn(0, "createdt", 0, 112, 2, 1);
         tCol.addColumn(0, "createtime", 1, 100, 2, 2);
         tCol.addColumn(2, "updatedt", 2, 112, 2, 1);
         tCol.addColumn(2, "updatetime", 3, 100, 2, 2);
         controller.getData().getTabellenSpalten().set(tCol);
      }
   }

   private static void initTableSortByTabNr(Controller controller, int tabId, int tabNr) {
      String version = "1.01";
      TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabId, tabNr);
      boolean alleSpaltenNeuSetzen = (tSort == null || !tSort.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         TabellenSortierungsFeld[] felds = new TabellenSortierungsFeld[1];
         // The single sort entry is built with 0 and 0.
         felds[0] = new TabellenSortierungsFeld(0, 0);
         tSort = new TabellenSortierung(tabId, tabNr, version, false, felds);
         controller.getData().getTabellenSortierungen().set(tSort);
      }
   }

}
