/*
 * Defines the column layout and the default sort order for the rows stored under the fixed number
 * 2610, in two variants chosen by tabNr. Layout and sort live in separate stores, and each is
 * rebuilt and written back only when it is absent or stored with a version other than "1.01". A
 * stored object with the current version is left untouched. Beyond the order data, the layout
 * lists address, note and invoice columns after the totals.
 */
package norlatix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class OrderTableSetup {

   public static void initTableLayout(Controller controller, int mainTabNr, int tabNr) {
      initTableColumnLayout(controller, mainTabNr, tabNr);
      initTableSortByTabNr(controller, mainTabNr, tabNr);
   }

   private static void initTableColumnLayout(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.01";
      TabellenColumns tCol = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2610, tabNr);
      // Raising this version string is what forces every stored 2610 layout to be rebuilt from the
      // lists below.
      boolean alleSpaltenNeuSetzen = (tCol == null || !tCol.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         tCol = new TabellenColumns(2610, tabNr, version);
         // Tab 0 numbers 24 columns 0 to 23 in the third argument, leaving -1 only for the two
         // update timestamps and the net and tax sums.
         if (tabNr == 0) {
            tCol.addColumn(0, "createdt", 0, 100, 2, 1);
            tCol.addColumn(0, "createtime", 1, 80, 2, 2);
            tCol.addColumn(2, "updatetime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatedt", -1, 100, 2, 1);
            // bestellnummer and kundennummer end in 6 and the amounts in 4 and 7, the same endings
            // that number and amount columns carry in the other setups.
            tCol.addColumn(5, "bestellnummer", 2, 110, 2, 6);
            tCol.addColumn(4, "name", 3, 180, 2, 0);
            tCol.addColumn(20, "status", 4, 160, 2, 0);
            tCol.addColumn(21, "bestellweg", 5, 120, 2, 0);
            // 9, 10 and 11 pair with the summe names here; SettingsPanel writes its position
            // totals into these same indexes of a 2610 row.
            tCol.addColumn(9, "summe_netto", -1, 100, 4, 7);
            tCol.addColumn(10, "summe_ust", -1, 100, 4, 7);
            tCol.addColumn(11, "summe_brutto", 6, 100, 4, 7);
            tCol.addColumn(12, "kundennummer", 7, 110, 2, 6);
            tCol.addColumn(24, "adresszeile_1", 8, 160, 2, 0);
            tCol.addColumn(25, "adresszeile_2", 9, 160, 2, 0);
            tCol.addColumn(26, "plz", 10, 70, 2, 0);
            tCol.addColumn(27, "ort", 11, 120, 2, 0);
            tCol.addColumn(28, "wohnung", 12, 80, 2, 0);
            tCol.addColumn(29, "etage", 13, 60, 2, 0);
            tCol.addColumn(30, "aufzug", 14, 60, 2, 5);
            tCol.addColumn(31, "adresshinweis", 15, 160, 2, 0);
            tCol.addColumn(32, "strasse", 16, 160, 2, 0);
            tCol.addColumn(33, "hausnummer", 17, 80, 2, 0);
            tCol.addColumn(40, "hinweis_koch_1", 18, 160, 2, 0);
            tCol.addColumn(41, "hinweis_koch_2", 19, 160, 2, 0);
            tCol.addColumn(45, "hinweis_lieferant_1", 20, 160, 2, 0);
            tCol.addColumn(46, "hinweis_lieferant_2", 21, 160, 2, 0);
            tCol.addColumn(8, "rechnung", 22, 70, 2, 5);
            tCol.addColumn(37, "rechnungsnummer", 23, 120, 2, 0);
         } else if (tabNr == 1) {
            // Tab 1 keeps seven numbered columns, drops bestellweg to -1, and gives -1 to every
            // address, note and invoice column after kundennummer.
            tCol.addColumn(0, "createdt", 0, 100, 2, 1);
            tCol.addColumn(0, "createtime", 1, 80, 2, 2);
            tCol.addColumn(2, "updatetime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatedt", -1, 100, 2, 1);
            tCol.addColumn(5, "bestellnummer", 2, 110, 2, 6);
            tCol.addColumn(4, "name", 3, 180, 2, 0);
            tCol.addColumn(20, "status", 4, 160, 2, 0);
            tCol.addColumn(21, "bestellweg", -1, 120, 2, 0);
            tCol.addColumn(9, "summe_netto", -1, 100, 4, 7);
            tCol.addColumn(10, "summe_ust", -1, 100, 4, 7);
            tCol.addColumn(11, "summe_brutto", 5, 100, 4, 7);
            tCol.addColumn(12, "kundennummer", 6, 110, 2, 6);
            tCol.addColumn(24, "adresszeile_1", -1, 160, 2, 0);
            tCol.addColumn(25, "adresszeile_2", -1, 160, 2, 0);
            tCol.addColumn(26, "plz", -1, 70, 2, 0);
            tCol.addColumn(27, "ort", -1, 120, 2, 0);
            tCol.addColumn(28, "wohnung", -1, 80, 2, 0);
            tCol.addColumn(29, "etage", -1, 60, 2, 0);
            tCol.addColumn(30, "aufzug", -1, 60, 2, 5);
            tCol.addColumn(31, "adresshinweis", -1, 160, 2, 0);
            tCol.addColumn(32, "strasse", -1, 160, 2, 0);
            tCol.addColumn(33, "hausnummer", -1, 80, 2, 0);
            tCol.addColumn(40, "hinweis_koch_1", -1, 160, 2, 0);
            tCol.addColumn(41, "hinweis_koch_2", -1, 160, 2, 0);
            tCol.addColumn(45, "hinweis_lieferant_1", -1, 160, 2, 0);
            tCol.addColumn(46, "hinweis_lieferant_2", -1, 160, 2, 0);
            tCol.addColumn(8, "rechnung", -1, 70, 2, 5);
            tCol.addColumn(37, "rechnungsnummer", -1, 120, 2, 0);
         }
         // A tabNr other than 0 or 1 still reaches this store call, with a layout that has no
         // columns.
         controller.getData().getTabellenSpalten().set(tCol);
      }
   }

   private static void initTableSortByTabNr(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.01";
      TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2610, tabNr);
      boolean alleSpaltenNeuSetzen = (tSort == null || !tSort.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         TabellenSortierungsFeld[] felds = new TabellenSortierungsFeld[1];
         // The sort field uses 0, the first argument shared by createdt and createtime.
         felds[0] = new TabellenSortierungsFeld(0, 0);
         // This setup passes true as the fourth argument where the other table setups pass false.
         tSort = new TabellenSortierung(2610, tabNr, version, true, felds);
         controller.getData().getTabellenSortierungen().set(tSort);
      }
   }

}
