/*
 * Builds the column layout and the default sort order for the rows stored under the fixed number
 * 2650, separately for each tabNr. Each of the two steps reads what the store holds and rebuilds
 * only when nothing is stored or the stored version string differs. It then writes the new object
 * back, so a stored layout stays in use until the version here changes.
 */
package norlatix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class ArticleTableSetup {

   /**
    * Columns are set up first and the sort order second; the two steps read and write separate
    * stores.
    */
   public static void initTableLayout(Controller controller, int mainTabNr, int tabNr) {
      initTableColumnLayout(controller, mainTabNr, tabNr);
      initTableSortByTabNr(controller, mainTabNr, tabNr);
   }

   private static void initTableColumnLayout(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.01";
      TabellenColumns tCol = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2650, tabNr);
      // A stored layout whose version equals "1.01" is kept as it is, so edits to the columns
      // below reach existing stores only if this version string changes too.
      boolean alleSpaltenNeuSetzen = (tCol == null || !tCol.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         tCol = new TabellenColumns(2650, tabNr, version);
         // Tab 0 numbers eight columns 0 to 7 in the third argument, from artikelnummer to code;
         // the four timestamp columns get -1.
         if (tabNr == 0) {
            tCol.addColumn(0, "createdt", -1, 100, 2, 1);
            tCol.addColumn(0, "createtime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatetime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatedt", -1, 100, 2, 1);
            tCol.addColumn(5, "artikelnummer", 0, 90, 2, 6);
            tCol.addColumn(4, "bezeichnung", 1, 220, 2, 0);
            tCol.addColumn(6, "beschreibung", 2, 200, 2, 0);
            tCol.addColumn(8, "normalpreis", 3, 100, 4, 7);
            tCol.addColumn(7, "umsatzsteuersatz", 4, 100, 4, 7);
            tCol.addColumn(13, "lagerbestand_fuehren", 5, 110, 2, 5);
            tCol.addColumn(14, "lagerbestand", 6, 90, 4, 7);
            tCol.addColumn(19, "code", 7, 120, 2, 0);
         } else if (tabNr == 1) {
            // Tab 1 repeats the tab 0 columns but gives -1 to beschreibung, lagerbestand_fuehren
            // and code and renumbers the rest 0 to 4.
            tCol.addColumn(0, "createdt", -1, 100, 2, 1);
            tCol.addColumn(0, "createtime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatetime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatedt", -1, 100, 2, 1);
            tCol.addColumn(5, "artikelnummer", 0, 90, 2, 6);
            tCol.addColumn(4, "bezeichnung", 1, 220, 2, 0);
            tCol.addColumn(6, "beschreibung", -1, 200, 2, 0);
            tCol.addColumn(8, "normalpreis", 2, 100, 4, 7);
            tCol.addColumn(7, "umsatzsteuersatz", 3, 100, 4, 7);
            tCol.addColumn(13, "lagerbestand_fuehren", -1, 110, 2, 5);
            tCol.addColumn(14, "lagerbestand", 4, 90, 4, 7);
            tCol.addColumn(19, "code", -1, 120, 2, 0);
         }
         // Reached for every tabNr once a rebuild is due, so a tabNr other than 0 or 1 stores a
         // layout with no columns.
         controller.getData().getTabellenSpalten().set(tCol);
      }
   }

   private static void initTableSortByTabNr(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.01";
      TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2650, tabNr);
      boolean alleSpaltenNeuSetzen = (tSort == null || !tSort.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         TabellenSortierungsFeld[] felds = new TabellenSortierungsFeld[1];
         // The single sort field pairs 5 with 6, the same first and last arguments the
         // artikelnummer column carries in both tabs.
         felds[0] = new TabellenSortierungsFeld(5, 6);
         tSort = new TabellenSortierung(2650, tabNr, version, false, felds);
         controller.getData().getTabellenSortierungen().set(tSort);
      }
   }

}
