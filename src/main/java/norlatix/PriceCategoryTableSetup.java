/*
 * Builds the column layout and default sort order for the tables of one screen, keyed by the fixed
 * number 2455 and the tab number, and stores both in the controller's data. Each part is rebuilt
 * only when nothing is stored for that tab or the stored version string differs from the one in
 * code. Otherwise the stored settings are kept, so changing a layout below only takes effect once
 * its version string is raised.
 */
package norlatix;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Kleine Hilfsklasse fuer das Tabellenlayout von Preiskategorien.
 */
public final class PriceCategoryTableSetup {

   /**
    * Initialisiert Spaltenlayout und Sortierung fuer diese Fachklasse.
    */
   public static void initTableLayout(Controller controller, int mainTabNr, int tabNr) {
      // Columns are set up before sorting, but the two steps use separate stores and separate
      // versions, so each decides on its own whether to rebuild.
      initTableColumnLayout(controller, mainTabNr, tabNr);
      initTableSortByTabNr(controller, mainTabNr, tabNr);
   }
   private static void initTableColumnLayout(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.03";
      TabellenColumns tCol = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2455, tabNr);
      // A stored layout whose version equals "1.03" is left untouched, so edits to the columns
      // below have no effect for tabs already stored under that version.
      boolean alleSpaltenNeuSetzen = (tCol == null || !tCol.getVersion().equals(version));
      if (alleSpaltenNeuSetzen) {
         tCol = new TabellenColumns(2455, tabNr, version);
         if (tabNr == 0) {
            // Tab 0 gives a non-negative third argument (0 to 10) to eleven columns and -1 to the
            // other four; the first argument is shared by the createdt/createtime and
            // updatetime/updatedt pairs.
            tCol.addColumn(0, "createdt", 0, 112, 2, 1);
            tCol.addColumn(0, "createtime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatetime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatedt", -1, 100, 2, 1);
            tCol.addColumn(4, "preiskategorie", 2, 160, 2, 0);
            tCol.addColumn(5, "prioritaet", 1, 120, 2, 0);
            tCol.addColumn(6, "beschreibung", -1, 200, 2, 0);
            tCol.addColumn(7, "genaue_angabe", 3, 120, 2, 0);
            tCol.addColumn(8, "jeden_montag", 4, 120, 2, 0);
            tCol.addColumn(9, "jeden_dienstag", 5, 120, 2, 0);
            tCol.addColumn(10, "jeden_mittwoch", 6, 120, 2, 0);
            tCol.addColumn(11, "jeden_donnerstag", 7, 120, 2, 0);
            tCol.addColumn(12, "jeden_freitag", 8, 120, 2, 0);
            tCol.addColumn(13, "jeden_samstag", 9, 120, 2, 0);
            tCol.addColumn(14, "jeden_sonntag", 10, 120, 2, 0);
         } else if (tabNr == 1) {
            // Tab 1 lists the same fifteen columns, but only preiskategorie and prioritaet get a
            // non-negative third argument.
            tCol.addColumn(0, "createdt", -1, 112, 2, 1);
            tCol.addColumn(0, "createtime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatetime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatedt", -1, 100, 2, 1);
            tCol.addColumn(4, "preiskategorie", 1, 160, 2, 0);
            tCol.addColumn(5, "prioritaet", 0, 120, 2, 0);
            tCol.addColumn(6, "beschreibung", -1, 200, 2, 0);
            tCol.addColumn(7, "genaue_angabe", -1, 120, 2, 0);
            tCol.addColumn(8, "jeden_montag", -1, 120, 2, 0);
            tCol.addColumn(9, "jeden_dienstag", -1, 120, 2, 0);
            tCol.addColumn(10, "jeden_mittwoch", -1, 120, 2, 0);
            tCol.addColumn(11, "jeden_donnerstag", -1, 120, 2, 0);
            tCol.addColumn(12, "jeden_freitag", -1, 120, 2, 0);
            tCol.addColumn(13, "jeden_samstag", -1, 120, 2, 0);
            tCol.addColumn(14, "jeden_sonntag", -1, 120, 2, 0);
         }
         // Replaces the stored layout for this tab; for a tabNr other than 0 or 1 the new object
         // is stored with no columns added.
         controller.getData().getTabellenSpalten().set(tCol);
      }
   }

   private static void initTableSortByTabNr(Controller controller, int mainTabNr, int tabNr) {
      TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2455, tabNr);
      // The sort order carries its own version, "1.02", separate from the column version, so
      // either one can be rebuilt without the other.
      boolean alleSpaltenNeuSetzen = (tSort == null || !tSort.getVersion().equals("1.02"));
      if (alleSpaltenNeuSetzen) {
         TabellenSortierungsFeld[] felds = null;
         if (tabNr == 0) {
            felds = new TabellenSortierungsFeld[1];
            // Both tabs get the same single sort field built from (6, 6), with the flag passed as
            // false.
            felds[0] = new TabellenSortierungsFeld(6, 6);
            tSort = new TabellenSortierung(2455, tabNr, "1.02", false, felds);
         } else if (tabNr == 1) {
            felds = new TabellenSortierungsFeld[1];
            felds[0] = new TabellenSortierungsFeld(6, 6);
            tSort = new TabellenSortierung(2455, tabNr, "1.02", false, felds);
         }

         // Reached only when the version check above asked for a rebuild, so a matching stored
         // sort order is never overwritten.
         controller.getData().getTabellenSortierungen().set(tSort);
      }
   }

}
