/*
 * Defines two column layouts and two default sort orders for the rows stored under 2611, selected
 * by tabNr. Both halves look up what is stored, rebuild only when it is missing or its version
 * differs from "1.01", and store the result. Unlike the other setups, the sort order also changes
 * with tabNr.
 */
package norlatix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class PositionTableSetup {

   public static void initTableLayout(Controller controller, int mainTabNr, int tabNr) {
      initTableColumnLayout(controller, mainTabNr, tabNr);
      initTableSortByTabNr(controller, mainTabNr, tabNr);
   }

   private static void initTableColumnLayout(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.01";
      TabellenColumns tCol = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2611, tabNr);
      boolean alleSpaltenNeuSetzen = (tCol == null || !tCol.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         tCol = new TabellenColumns(2611, tabNr, version);
         // Tab 0 numbers nine columns 0 to 8, from positionsnummer to status, and leaves the
         // timestamps, beschreibung and the net and tax price parts at -1.
         if (tabNr == 0) {
            tCol.addColumn(0, "createdt", -1, 100, 2, 1);
            tCol.addColumn(0, "createtime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatetime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatedt", -1, 100, 2, 1);
            tCol.addColumn(5, "positionsnummer", 0, 50, 2, 6);
            tCol.addColumn(7, "artikelnummer", 1, 90, 2, 6);
            tCol.addColumn(8, "bezeichnung", 2, 220, 2, 0);
            tCol.addColumn(9, "beschreibung", -1, 200, 2, 0);
            tCol.addColumn(15, "anzahl", 3, 70, 4, 7);
            tCol.addColumn(12, "einzelpreis", 4, 90, 4, 7);
            tCol.addColumn(13, "einzelpreis_ust", -1, 90, 4, 7);
            tCol.addColumn(14, "einzelpreis_netto", -1, 90, 4, 7);
            tCol.addColumn(10, "umsatzsteuersatz", 5, 70, 4, 7);
            // 16, 17 and 18 are the indexes SettingsPanel reads from each position to build the
            // order totals.
            tCol.addColumn(16, "gesamtpreis", 6, 90, 4, 7);
            tCol.addColumn(17, "gesamtpreis_ust", -1, 90, 4, 7);
            tCol.addColumn(18, "gesamtpreis_netto", -1, 90, 4, 7);
            tCol.addColumn(11, "preiskategorie", 7, 130, 2, 0);
            tCol.addColumn(20, "status", 8, 110, 2, 0);
         } else if (tabNr == 1) {
            // Tab 1 is narrower: bezeichnung comes first at 0, then artikelnummer, einzelpreis and
            // umsatzsteuersatz, and every other column is -1.
            tCol.addColumn(0, "createdt", -1, 100, 2, 1);
            tCol.addColumn(0, "createtime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatetime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatedt", -1, 100, 2, 1);
            tCol.addColumn(5, "positionsnummer", -1, 50, 2, 6);
            tCol.addColumn(7, "artikelnummer", 1, 90, 2, 6);
            tCol.addColumn(8, "bezeichnung", 0, 220, 2, 0);
            tCol.addColumn(9, "beschreibung", -1, 200, 2, 0);
            tCol.addColumn(15, "anzahl", -1, 70, 4, 7);
            tCol.addColumn(12, "einzelpreis", 2, 90, 4, 7);
            tCol.addColumn(13, "einzelpreis_ust", -1, 90, 4, 7);
            tCol.addColumn(14, "einzelpreis_netto", -1, 90, 4, 7);
            tCol.addColumn(10, "umsatzsteuersatz", 3, 70, 4, 7);
            tCol.addColumn(16, "gesamtpreis", -1, 90, 4, 7);
            tCol.addColumn(17, "gesamtpreis_ust", -1, 90, 4, 7);
            tCol.addColumn(18, "gesamtpreis_netto", -1, 90, 4, 7);
            tCol.addColumn(11, "preiskategorie", -1, 130, 2, 0);
            tCol.addColumn(20, "status", -1, 110, 2, 0);
         }
         // Stored for every tabNr once a rebuild is due, even when neither branch added a column.
         controller.getData().getTabellenSpalten().set(tCol);
      }
   }

   private static void initTableSortByTabNr(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.01";
      TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2611, tabNr);
      boolean alleSpaltenNeuSetzen = (tSort == null || !tSort.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         // felds stays null and tSort keeps whatever was looked up when tabNr is neither 0 nor 1.
         TabellenSortierungsFeld[] felds = null;
         if (tabNr == 0) {
            felds = new TabellenSortierungsFeld[1];
            // Tab 0 sorts on 5, 6, the first and last arguments of positionsnummer, whose values
            // SettingsPanel swaps to move a row up or down.
            felds[0] = new TabellenSortierungsFeld(5, 6);
            tSort = new TabellenSortierung(2611, tabNr, version, false, felds);
         } else if (tabNr == 1) {
            felds = new TabellenSortierungsFeld[1];
            // Tab 1 sorts on 8, 0 instead, matching bezeichnung, the column it shows first.
            felds[0] = new TabellenSortierungsFeld(8, 0);
            tSort = new TabellenSortierung(2611, tabNr, version, false, felds);
         }
         controller.getData().getTabellenSortierungen().set(tSort);
      }
   }

}
