/*
 * Swing form for editing one time-range row. The row is either an exact begin/end date with times
 * or a weekly slot on one weekday with a begin and end time. genaueRadio and the seven weekday
 * radios share one ButtonGroup. Their change listeners, the constructor and feldeGeaendert all run
 * updateEnabledState, so only the inputs of the chosen option stay editable. setObjToGui copies a
 * DataboxZeile into the widgets, setGuiToObj writes the widgets back into columns 0 to 9 of a row,
 * and sindEingabenKorrekt checks the current input and shows all problems in one message. All
 * visible text comes from the controller through s(key).
 */
package norlatix.zeitplan;

import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmUtils;

/**
 * The type code in column 1 picks the branch everywhere: "0" is the exact range, and "1" to "7"
 * are the weekday radios from Monday to Sunday. setObjToGui and setGuiToObj use the same mapping,
 * so a change to one must be made in the other too.
 */
public final class ZeitraumEditPanel extends JPanel implements InterfacePanel_Edit {
    /**
     * Holds genaueRadio and the seven weekday radios, so selecting one deselects the previous one.
     * The if/else chains below depend on at most one radio being selected.
     */
    private ButtonGroup auswahlGruppe;
    private JPanel outerPanel;
    /**
     * Exact-range option. initComponents selects it, so a new form starts in exact mode.
     */
    private JRadioButton genaueRadio;
    /**
     * Begin inputs of the exact option: day and year as free text, month as a combo the
     * constructor fills, hour as text and minute as a quarter-hour combo. getBeginnDate reads all
     * five.
     */
    private JPanel beginnPanel;
    private JTextField beginnTag;
    private JLabel beginnDatumLabel;
    private JComboBox beginnMonat;
    private JTextField beginnJahr;
    private JLabel beginnUhrzeitLabel;
    private JTextField beginnStunde;
    private JComboBox beginnMinute;
    /**
     * End inputs of the exact option, laid out like the begin inputs and read by getEndeDate.
     */
    private JPanel endePanel;
    private JTextField endeTag;
    private JComboBox endeMonat;
    private JTextField endeJahr;
    private JComboBox endeMinute;
    private JTextField endeStunde;
    private JLabel endeDatumLabel;
    private JLabel endeUhrzeitLabel;
    /**
     * Holds the seven weekday lines. Each line has a radio, a begin hour field, a begin minute
     * combo, a separator label and the end hour and minute.
     */
    private JPanel wochenPanel;
    private JRadioButton montagRadio;
    private JRadioButton dienstagRadio;
    private JRadioButton mittwochRadio;
    private JRadioButton donnerstagRadio;
    private JRadioButton freitagRadio;
    private JRadioButton samstagRadio;
    private JRadioButton sonntagRadio;
    /**
     * Per-weekday widgets follow one naming pattern: weekday, then Beginn or Ende, then Stunde or
     * Minute. setObjToGui, setGuiToObj, sindEingabenKorrekt and updateEnabledState repeat one
     * block per weekday, so a new widget needs a block in each of them.
     */
    private JComboBox montagEndeMinute;
    private JTextField montagEndeStunde;
    /**
     * The separator labels only show "-" between begin and end time; no method reads them.
     */
    private JLabel montagTrenner;
    private JComboBox montagBeginnMinute;
    private JTextField montagBeginnStunde;
    private JTextField dienstagBeginnStunde;
    private JComboBox dienstagBeginnMinute;
    private JTextField dienstagEndeStunde;
    private JComboBox dienstagEndeMinute;
    private JLabel dienstagTrenner;
    private JTextField mittwochBeginnStunde;
    private JComboBox mittwochBeginnMinute;
    private JTextField mittwochEndeStunde;
    private JComboBox mittwochEndeMinute;
    private JLabel mittwochTrenner;
    private JTextField donnerstagBeginnStunde;
    private JComboBox donnerstagBeginnMinute;
    private JTextField donnerstagEndeStunde;
    private JComboBox donnerstagEndeMinute;
    private JLabel donnerstagTrenner;
    private JTextField freitagBeginnStunde;
    private JComboBox freitagBeginnMinute;
    private JTextField freitagEndeStunde;
    private JComboBox freitagEndeMinute;
    private JLabel freitagTrenner;
    private JTextField samstagBeginnStunde;
    private JComboBox samstagBeginnMinute;
    private JTextField samstagEndeStunde;
    private JComboBox samstagEndeMinute;
    private JLabel samstagTrenner;
    private JTextField sonntagBeginnStunde;
    private JComboBox sonntagBeginnMinute;
    private JTextField sonntagEndeStunde;
    private JComboBox sonntagEndeMinute;
    private JLabel sonntagTrenner;
    /**
     * Source of every localized text via s(key). It is also passed to TmUtils, TmDatum.dateToGui
     * and FehlerMeldungController.
     */
    private Controller controller;
    /**
     * Row id fixed at construction. setGuiToObj writes it into column 0 on every call, whatever id
     * the target row held.
     */
    private int zeilenId = 0;
    /**
     * Stays false until the last constructor step; isFormInitialisiert reports it.
     */
    private boolean formInitialisiert = false;
    /**
     * The row last given to the constructor or to setObjToGui, returned by getObj. setGuiToObj
     * writes into its argument, not into this field.
     */
    private DataboxZeile datenZeile;

    /**
     * Builds the widgets, swaps the placeholder texts from initComponents for localized ones, and
     * presets the begin and end date fields to today.
     */
    public ZeitraumEditPanel(Controller controller, int zeilenId, DataboxZeile datenZeile) {
        // Must come first, because every widget field is null until initComponents creates it; the
        // setText calls below would otherwise throw a NullPointerException.
        initComponents();
        this.controller = controller;
        this.zeilenId = zeilenId;
        this.datenZeile = datenZeile;
        // Each radio, label and border title gets its localized text. The borders can be cast to
        // TitledBorder because initComponents created them with BorderFactory.createTitledBorder.
        // The end panel's title uses key bis, not ende.
        genaueRadio.setText(controller.s("genaue_angabe"));
        ((TitledBorder) beginnPanel.getBorder()).setTitle(controller.s("beginn"));
        beginnDatumLabel.setText(controller.s("datum") + ":");
        beginnUhrzeitLabel.setText(controller.s("uhrzeit") + ":");
        ((TitledBorder) endePanel.getBorder()).setTitle(controller.s("bis"));
        endeDatumLabel.setText(controller.s("datum") + ":");
        endeUhrzeitLabel.setText(controller.s("uhrzeit") + ":");
        montagRadio.setText(controller.s("jeden_montag"));
        dienstagRadio.setText(controller.s("jeden_dienstag"));
        mittwochRadio.setText(controller.s("jeden_mittwoch"));
        donnerstagRadio.setText(controller.s("jeden_donnerstag"));
        freitagRadio.setText(controller.s("jeden_freitag"));
        samstagRadio.setText(controller.s("jeden_samstag"));
        sonntagRadio.setText(controller.s("jeden_sonntag"));
        // One Date value feeds all date fields, so begin and end show the same day, month and
        // year. The hour fields keep the defaults 17 and 20 from initComponents, and the minute
        // combos keep their first item, 00.
        Date datum = TmDatum.getCurDatum();
        String tagHeute = TmDatum.getdd_ausDate(datum);
        beginnTag.setText(tagHeute);
        endeTag.setText(tagHeute);
        // The month combos are refilled before any index is selected. The placeholder model from
        // initComponents has only four entries, and setSelectedIndex rejects an index beyond them.
        TmUtils.fillComboMitMonaten(controller, beginnMonat);
        TmUtils.fillComboMitMonaten(controller, endeMonat);
        // The value from getMM_int_ausDate is used directly as a combo index. getBeginnDate and
        // getEndeDate pass getSelectedIndex back as the month, so both directions share one
        // numbering tied to the item order of fillComboMitMonaten.
        beginnMonat.setSelectedIndex(TmDatum.getMM_int_ausDate(datum));
        endeMonat.setSelectedIndex(TmDatum.getMM_int_ausDate(datum));
        beginnJahr.setText(TmDatum.getYYYY_ausDate(datum));
        endeJahr.setText(TmDatum.getYYYY_ausDate(datum));
        // Needed because initComponents selected genaueRadio before attaching its change listener,
        // so no event has enabled or disabled anything yet. Without this call the weekday inputs
        // would stay enabled next to the exact fields.
        updateEnabledState();
        // Set last, so isFormInitialisiert returns true only once all fields hold their start
        // values.
        formInitialisiert = true;
    }

    /**
     * Title used when an existing row is edited; getPanelTitelNew gives the one for a new row.
     * Both come from the controller's texts.
     */
    @Override
    public String getPanelTitelEdit() {
        return controller.s("aendern");
    }

    /**
     * Title for creating a row, from key anlegen.
     */
    @Override
    public String getPanelTitelNew() {
        return controller.s("anlegen");
    }

    /**
     * Copies a stored row into the widgets. Column 1 is the type code, 2 and 5 the begin and end
     * dates in database form, 3 and 6 the hours, and 4 and 7 the minutes. Selecting a radio fires
     * its change listener, which runs updateEnabledState, so enabling follows the loaded type
     * without an explicit call.
     */
    public void setObjToGui(DataboxZeile sda) {
        this.datenZeile = sda;
        // A null row is still stored, so getObj returns null afterwards, and the widgets keep what
        // they showed before.
        if (datenZeile == null) {
            return;
        }

        // The type is compared as a string. A code outside "0" to "7" selects no radio and fills
        // no field, so the previous selection and values stay.
        String typ = sda.get(1);
        if (typ.equals("0")) {
            genaueRadio.setSelected(true);
        } else if (typ.equals("1")) {
            montagRadio.setSelected(true);
        } else if (typ.equals("2")) {
            dienstagRadio.setSelected(true);
        } else if (typ.equals("3")) {
            mittwochRadio.setSelected(true);
        } else if (typ.equals("4")) {
            donnerstagRadio.setSelected(true);
        } else if (typ.equals("5")) {
            freitagRadio.setSelected(true);
        } else if (typ.equals("6")) {
            samstagRadio.setSelected(true);
        } else if (typ.equals("7")) {
            sonntagRadio.setSelected(true);
        }
        // Only the matching branch fills widgets. For a weekday type the exact fields keep today's
        // date from the constructor, and the other weekday lines keep their defaults.
        if (typ.equals("0")) {
            // Both dates are read from the database form that setGuiToObj writes with dateToDb.
            // Day, month and year come from these dates; hour and minute come from their own
            // columns 3/4 and 6/7.
            Date beginn = TmDatum.dbToDate(sda.get(2));
            Date ende = TmDatum.dbToDate(sda.get(5));
            String tagStrBeginn = TmDatum.getdd_ausDate(beginn);
            String tagStrEnde = TmDatum.getdd_ausDate(ende);
            beginnTag.setText(tagStrBeginn);
            beginnMonat.setSelectedIndex(TmDatum.getMM_int_ausDate(beginn));
            beginnJahr.setText(TmDatum.getYYYY_ausDate(beginn));
            // The hour text is set as stored, without parsing, so a stored "-1" appears as -1 in
            // the field.
            beginnStunde.setText(sda.get(3));
            // setComboItem picks the minute entry for the stored text. The minute combos hold only
            // 00, 15, 30 and 45.
            TmUtils.setComboItem(sda.get(4), beginnMinute);
            endeTag.setText(tagStrEnde);
            endeMonat.setSelectedIndex(TmDatum.getMM_int_ausDate(ende));
            endeJahr.setText(TmDatum.getYYYY_ausDate(ende));
            endeStunde.setText(sda.get(6));
            TmUtils.setComboItem(sda.get(7), endeMinute);
        } else if (typ.equals("1")) {
            montagBeginnStunde.setText(sda.get(3));
            TmUtils.setComboItem(sda.get(4), montagBeginnMinute);
            montagEndeStunde.setText(sda.get(6));
            TmUtils.setComboItem(sda.get(7), montagEndeMinute);
        } else if (typ.equals("2")) {
            dienstagBeginnStunde.setText(sda.get(3));
            TmUtils.setComboItem(sda.get(4), dienstagBeginnMinute);
            dienstagEndeStunde.setText(sda.get(6));
            TmUtils.setComboItem(sda.get(7), dienstagEndeMinute);
        } else if (typ.equals("3")) {
            mittwochBeginnStunde.setText(sda.get(3));
            TmUtils.setComboItem(sda.get(4), mittwochBeginnMinute);
            mittwochEndeStunde.setText(sda.get(6));
            TmUtils.setComboItem(sda.get(7), mittwochEndeMinute);
        } else if (typ.equals("4")) {
            donnerstagBeginnStunde.setText(sda.get(3));
            TmUtils.setComboItem(sda.get(4), donnerstagBeginnMinute);
            donnerstagEndeStunde.setText(sda.get(6));
            TmUtils.setComboItem(sda.get(7), donnerstagEndeMinute);
        } else if (typ.equals("5")) {
            freitagBeginnStunde.setText(sda.get(3));
            TmUtils.setComboItem(sda.get(4), freitagBeginnMinute);
            freitagEndeStunde.setText(sda.get(6));
            TmUtils.setComboItem(sda.get(7), freitagEndeMinute);
        } else if (typ.equals("6")) {
            samstagBeginnStunde.setText(sda.get(3));
            TmUtils.setComboItem(sda.get(4), samstagBeginnMinute);
            samstagEndeStunde.setText(sda.get(6));
            TmUtils.setComboItem(sda.get(7), samstagEndeMinute);
        } else if (typ.equals("7")) {
            sonntagBeginnStunde.setText(sda.get(3));
            TmUtils.setComboItem(sda.get(4), sonntagBeginnMinute);
            sonntagEndeStunde.setText(sda.get(6));
            TmUtils.setComboItem(sda.get(7), sonntagEndeMinute);
        }
    }

    /**
     * Writes the form into sda: id, type code, dates, hours, minutes, a readable description in
     * column 8 and, for weekly types, a time string in column 9. The input is not checked here;
     * sindEingabenKorrekt holds the checks, and getBeginnDate or getEndeDate can yield null for
     * invalid exact fields.
     */
    public void setGuiToObj(DataboxZeile sda) {
        // Column 0 is overwritten with the constructor's zeilenId, so any id already in sda is
        // replaced.
        sda.set(0, zeilenId + ""); // ID, nicht geaendert

        // Typ:
        if (genaueRadio.isSelected()) {
            // Same codes as setObjToGui reads: genaueRadio is 0, Monday to Sunday are 1 to 7. With
            // the ButtonGroup only one branch runs.
            sda.set(1, "0");
        } else if (montagRadio.isSelected()) {
            sda.set(1, "1");
        } else if (dienstagRadio.isSelected()) {
            sda.set(1, "2");
        } else if (mittwochRadio.isSelected()) {
            sda.set(1, "3");
        } else if (donnerstagRadio.isSelected()) {
            sda.set(1, "4");
        } else if (freitagRadio.isSelected()) {
            sda.set(1, "5");
        } else if (samstagRadio.isSelected()) {
            sda.set(1, "6");
        } else if (sonntagRadio.isSelected()) {
            sda.set(1, "7");
        }

        // Werte:
        if (genaueRadio.isSelected()) {
            // Both dates are built from their five inputs and stored in database form in columns 2
            // and 5. setObjToGui reads that form back with dbToDate.
            Date beginnDatum = getBeginnDate();
            Date endeDatum = getEndeDate();
            sda.set(2, TmDatum.dateToDb(beginnDatum));
            sda.set(5, TmDatum.dateToDb(endeDatum));
        } else {
            // Weekly rows clear both date columns, so an earlier exact range does not remain after
            // the type is switched.
            sda.set(2, "");
            sda.set(5, "");
        }
        
        // -1 and empty strings are only start values. Each branch below overwrites all four, so
        // they reach the row only if no radio matches.
        int beginnStd = -1; String beginnMin = "";
        int endeStd = -1; String endeMin = "";
        String beschreibung = ""; String uhrzeitStr = "";
        if (genaueRadio.isSelected()) {
            // Hours are parsed to int with -1 passed as the fallback argument, which matches the
            // rule in sindEingabenKorrekt that rejects a negative weekly hour. Minutes stay as the
            // combo's text.
            beginnStd = TmUtils.pars(beginnStunde.getText(), -1);
            beginnMin = TmUtils.getComboValue(beginnMinute);
            endeStd = TmUtils.pars(endeStunde.getText(), -1);
            endeMin = TmUtils.getComboValue(endeMinute);
            Date beginnDatum = getBeginnDate();
            Date endeDatum = getEndeDate();
            // The description is the two dates formatted by dateToGui, joined by "-". The dates
            // are built again here rather than reused from the block above.
            beschreibung = TmDatum.dateToGui(controller, beginnDatum) + "-" + TmDatum.dateToGui(controller, endeDatum);
        } else if (montagRadio.isSelected()) {
            beginnStd = TmUtils.pars(montagBeginnStunde.getText(), -1);
            beginnMin = TmUtils.getComboValue(montagBeginnMinute);
            endeStd = TmUtils.pars(montagEndeStunde.getText(), -1);
            endeMin = TmUtils.getComboValue(montagEndeMinute);
            // The weekly description is the same localized text the radio shows, here the one for
            // key jeden_montag.
            beschreibung = controller.s("jeden_montag");
        } else if (dienstagRadio.isSelected()) {
            beginnStd = TmUtils.pars(dienstagBeginnStunde.getText(), -1);
            beginnMin = TmUtils.getComboValue(dienstagBeginnMinute);
            endeStd = TmUtils.pars(dienstagEndeStunde.getText(), -1);
            endeMin = TmUtils.getComboValue(dienstagEndeMinute);
            beschreibung = controller.s("jeden_dienstag");
        } else if (mittwochRadio.isSelected()) {
            beginnStd = TmUtils.pars(mittwochBeginnStunde.getText(), -1);
            beginnMin = TmUtils.getComboValue(mittwochBeginnMinute);
            endeStd = TmUtils.pars(mittwochEndeStunde.getText(), -1);
            endeMin = TmUtils.getComboValue(mittwochEndeMinute);
            beschreibung = controller.s("jeden_mittwoch");
        } else if (donnerstagRadio.isSelected()) {
            beginnStd = TmUtils.pars(donnerstagBeginnStunde.getText(), -1);
            beginnMin = TmUtils.getComboValue(donnerstagBeginnMinute);
            endeStd = TmUtils.pars(donnerstagEndeStunde.getText(), -1);
            endeMin = TmUtils.getComboValue(donnerstagEndeMinute);
            beschreibung = controller.s("jeden_donnerstag");
        } else if (freitagRadio.isSelected()) {
            beginnStd = TmUtils.pars(freitagBeginnStunde.getText(), -1);
            beginnMin = TmUtils.getComboValue(freitagBeginnMinute);
            endeStd = TmUtils.pars(freitagEndeStunde.getText(), -1);
            endeMin = TmUtils.getComboValue(freitagEndeMinute);
            beschreibung = controller.s("jeden_freitag");
        } else if (samstagRadio.isSelected()) {
            beginnStd = TmUtils.pars(samstagBeginnStunde.getText(), -1);
            beginnMin = TmUtils.getComboValue(samstagBeginnMinute);
            endeStd = TmUtils.pars(samstagEndeStunde.getText(), -1);
            endeMin = TmUtils.getComboValue(samstagEndeMinute);
            beschreibung = controller.s("jeden_samstag");
        } else if (sonntagRadio.isSelected()) {
            beginnStd = TmUtils.pars(sonntagBeginnStunde.getText(), -1);
            beginnMin = TmUtils.getComboValue(sonntagBeginnMinute);
            endeStd = TmUtils.pars(sonntagEndeStunde.getText(), -1);
            endeMin = TmUtils.getComboValue(sonntagEndeMinute);
            beschreibung = controller.s("jeden_sonntag");
        }
        // Only weekly types get a time string; for the exact type column 9 keeps the empty string.
        if (!genaueRadio.isSelected()) {
            // Example: begin hour 17 with minute 30 and end hour 20 with minute 00 give
            // "17:30-20:00". The hour comes from the int, so a leading zero typed in the field is
            // not kept, while the minute keeps the combo text.
            uhrzeitStr = beginnStd + ":" + beginnMin + "-" + endeStd + ":" + endeMin;
        }
        // Hours go in from the parsed int, so columns 3 and 6 can hold "-1". Minutes go in as
        // text.
        sda.set(3, beginnStd + "");
        sda.set(4, beginnMin);
        sda.set(6, endeStd + ""); // Ende
        sda.set(7, endeMin);
        // Column 8 holds either the date range for the exact type or the weekday label for weekly
        // types.
        sda.set(8, beschreibung); // Beschreibung
        sda.set(9, uhrzeitStr);
    }

    /**
     * Returns true when the input for the selected type is usable; otherwise it shows all
     * collected problems and returns false. For the exact type both dates must build and begin
     * must lie strictly before end. For a weekly type both hours must be non-negative and the
     * begin must come strictly before the end in minutes.
     */
    public boolean sindEingabenKorrekt() {
        // Collects messages; nothing is shown until the final istFehlerhaft check, so several
        // problems end in one message.
        FehlerMeldungController fehler = new FehlerMeldungController(controller);
        Date beginnDatum = null, endeDatum = null;
        if (genaueRadio.isSelected()) {
            beginnDatum = getBeginnDate();
            endeDatum = getEndeDate();
            // A null date is reported as an invalid field named by the begin label. The end is
            // checked on its own, so both can be reported at once.
            if (beginnDatum == null) {
                fehler.addFehlerInkorrektesFeld(controller.s("beginn"));
            }
            if (endeDatum == null) {
                fehler.addFehlerInkorrektesFeld(controller.s("ende"));
            }
            // The order check runs only when both dates exist, so a missing date never adds a
            // second message about order.
            if (beginnDatum != null && endeDatum != null) {
                // before() is strict, so equal begin and end, such as 17:00 on the same day for
                // both, are rejected under the exact-range label.
                if (!beginnDatum.before(endeDatum)) {
                    fehler.addFehlerInkorrektesFeld(controller.s("genaue_angabe"));
                }
            }
        } else {
            // These start at 0, unlike the -1 in setGuiToObj. If no weekday radio matched, both
            // totals would be 0, and the equal-time rule below would still report an error.
            int beginnStd = 0; String beginnMin = "";
            int endeStd = 0; String endeMin = "";
            // Reads the same widgets as setGuiToObj, so validation and saving see the same hour
            // and minute values for one form state.
            if (montagRadio.isSelected()) {
                beginnStd = TmUtils.pars(montagBeginnStunde.getText(), -1);
                beginnMin = TmUtils.getComboValue(montagBeginnMinute);
                endeStd = TmUtils.pars(montagEndeStunde.getText(), -1);
                endeMin = TmUtils.getComboValue(montagEndeMinute);
            } else if (dienstagRadio.isSelected()) {
                beginnStd = TmUtils.pars(dienstagBeginnStunde.getText(), -1);
                beginnMin = TmUtils.getComboValue(dienstagBeginnMinute);
                endeStd = TmUtils.pars(dienstagEndeStunde.getText(), -1);
                endeMin = TmUtils.getComboValue(dienstagEndeMinute);
            } else if (mittwochRadio.isSelected()) {
                beginnStd = TmUtils.pars(mittwochBeginnStunde.getText(), -1);
                beginnMin = TmUtils.getComboValue(mittwochBeginnMinute);
                endeStd = TmUtils.pars(mittwochEndeStunde.getText(), -1);
                endeMin = TmUtils.getComboValue(mittwochEndeMinute);
            } else if (donnerstagRadio.isSelected()) {
                beginnStd = TmUtils.pars(donnerstagBeginnStunde.getText(), -1);
                beginnMin = TmUtils.getComboValue(donnerstagBeginnMinute);
                endeStd = TmUtils.pars(donnerstagEndeStunde.getText(), -1);
                endeMin = TmUtils.getComboValue(donnerstagEndeMinute);
            } else if (freitagRadio.isSelected()) {
                beginnStd = TmUtils.pars(freitagBeginnStunde.getText(), -1);
                beginnMin = TmUtils.getComboValue(freitagBeginnMinute);
                endeStd = TmUtils.pars(freitagEndeStunde.getText(), -1);
                endeMin = TmUtils.getComboValue(freitagEndeMinute);
            } else if (samstagRadio.isSelected()) {
                beginnStd = TmUtils.pars(samstagBeginnStunde.getText(), -1);
                beginnMin = TmUtils.getComboValue(samstagBeginnMinute);
                endeStd = TmUtils.pars(samstagEndeStunde.getText(), -1);
                endeMin = TmUtils.getComboValue(samstagEndeMinute);
            } else if (sonntagRadio.isSelected()) {
                beginnStd = TmUtils.pars(sonntagBeginnStunde.getText(), -1);
                beginnMin = TmUtils.getComboValue(sonntagBeginnMinute);
                endeStd = TmUtils.pars(sonntagEndeStunde.getText(), -1);
                endeMin = TmUtils.getComboValue(sonntagEndeMinute);
            }
            // Converts each time to minutes after midnight for comparison, with 0 passed as the
            // fallback argument for the minute. Example: 17:30 gives 17*60+30 = 1050, and 20:00
            // gives 1200.
            int beginnInMin = beginnStd * 60 + TmUtils.pars(beginnMin, 0);
            int endeInMin = endeStd * 60 + TmUtils.pars(endeMin, 0);
            // With 1050 and 1200 the check passes. The reverse, 20:00 to 17:30, gives 1200 >= 1050
            // and fails, and equal times fail as well. A negative hour, such as -1 from the parse
            // fallback, fails whatever the minutes are.
            if (beginnStd < 0 || endeStd < 0 || beginnInMin >= endeInMin) {
                fehler.addFehler(controller.s("bitte_ueberpruefen_sie_ihre_angaben."));
            }
        }

        // Shows every collected problem in one showFehlermeldung call and refuses the input.
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * The form is its own panel, so the host gets this object itself.
     */
    public JPanel getPanel() {
        return this;
    }

    /**
     * Fixed answers for the host's Esc handling. This method returns false; the title and message
     * methods supply a confirmation prompt, and tabEscClickSave returns true.
     */
    public boolean tabEscFragen() {
        return false;
    }

    /**
     * Title comes from key bestaetigung; the message in tabFrageMess is a literal and does not go
     * through the controller.
     */
    public String tabFrageTitle() {
        return controller.s("bestaetigung");
    }

    /**
     * Returns the same literal text on every call.
     */
    public String tabFrageMess() {
        return "Speichern?";
    }

    /**
     * Returns true and has no side effects.
     */
    public boolean tabEscClickSave() {
        return true;
    }

    /**
     * Does nothing; the form keeps its current state.
     */
    public void tabEscClickCancel() {
    }

    /**
     * Only editTyp 0 refreshes the enabled state; any other value is ignored. updateEnabledState
     * depends only on the radios, so an extra call changes nothing.
     */
    public void feldeGeaendert(int editTyp) {
        if (editTyp == 0) {
            updateEnabledState();
        }
    }

    /**
     * Returns false while the constructor is running and true after it finishes.
     */
    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }

    /**
     * Does nothing for any grund.
     */
    public void tabClose(int grund) {
    }

    /**
     * Returns the row last passed to the constructor or setObjToGui, not the current widget
     * values; setGuiToObj writes those into a row.
     */
    public DataboxZeile getObj() {
        return datenZeile;
    }

    /**
     * The listener is dropped, so nothing is registered for the Enter key through this form.
     */
    public void setEnterKeyListener(IListener listener) {
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Creates every widget first, then sets texts and models, then builds four GroupLayouts:
        // begin panel, end panel, weekday panel and outer panel, which goes into this panel last.
        // The constructor replaces the texts and month items set here. The hour defaults 17 and 20
        // and the minute models stay.
        auswahlGruppe = new ButtonGroup();
        outerPanel = new JPanel();
        genaueRadio = new JRadioButton();
        beginnPanel = new JPanel();
        beginnTag = new JTextField();
        beginnDatumLabel = new JLabel();
        beginnMonat = new JComboBox();
        beginnJahr = new JTextField();
        beginnUhrzeitLabel = new JLabel();
        beginnStunde = new JTextField();
        beginnMinute = new JComboBox();
        endePanel = new JPanel();
        endeTag = new JTextField();
        endeMonat = new JComboBox();
        endeJahr = new JTextField();
        endeMinute = new JComboBox();
        endeStunde = new JTextField();
        endeDatumLabel = new JLabel();
        endeUhrzeitLabel = new JLabel();
        wochenPanel = new JPanel();
        montagRadio = new JRadioButton();
        dienstagRadio = new JRadioButton();
        mittwochRadio = new JRadioButton();
        donnerstagRadio = new JRadioButton();
        freitagRadio = new JRadioButton();
        samstagRadio = new JRadioButton();
        sonntagRadio = new JRadioButton();
        montagEndeMinute = new JComboBox();
        montagEndeStunde = new JTextField();
        montagTrenner = new JLabel();
        montagBeginnMinute = new JComboBox();
        montagBeginnStunde = new JTextField();
        dienstagBeginnStunde = new JTextField();
        dienstagBeginnMinute = new JComboBox();
        dienstagEndeStunde = new JTextField();
        dienstagEndeMinute = new JComboBox();
        dienstagTrenner = new JLabel();
        mittwochBeginnStunde = new JTextField();
        mittwochBeginnMinute = new JComboBox();
        mittwochEndeStunde = new JTextField();
        mittwochEndeMinute = new JComboBox();
        mittwochTrenner = new JLabel();
        donnerstagBeginnStunde = new JTextField();
        donnerstagBeginnMinute = new JComboBox();
        donnerstagEndeStunde = new JTextField();
        donnerstagEndeMinute = new JComboBox();
        donnerstagTrenner = new JLabel();
        freitagBeginnStunde = new JTextField();
        freitagBeginnMinute = new JComboBox();
        freitagEndeStunde = new JTextField();
        freitagEndeMinute = new JComboBox();
        freitagTrenner = new JLabel();
        samstagBeginnStunde = new JTextField();
        samstagBeginnMinute = new JComboBox();
        samstagEndeStunde = new JTextField();
        samstagEndeMinute = new JComboBox();
        samstagTrenner = new JLabel();
        sonntagBeginnStunde = new JTextField();
        sonntagBeginnMinute = new JComboBox();
        sonntagEndeStunde = new JTextField();
        sonntagEndeMinute = new JComboBox();
        sonntagTrenner = new JLabel();

        // Joining the group makes the radios mutually exclusive. genaueRadio is selected before
        // its listener is attached, so no change event fires for it here.
        auswahlGruppe.add(genaueRadio);
        genaueRadio.setSelected(true);
        genaueRadio.setText("Genaue Angabe");
        // Every radio's listener calls updateEnabledState. A ChangeListener fires on any button
        // model change, such as armed, pressed or rollover, not only selection, so the method can
        // run several times per click; each run repeats the same enabling.
        genaueRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                genaueRadioStateChanged(evt);
            }
        });

        // "Beginn" is a placeholder. The constructor replaces it through a TitledBorder cast, so
        // this border must remain a TitledBorder.
        beginnPanel.setBorder(BorderFactory.createTitledBorder("Beginn"));

        // Placeholder day; the constructor overwrites it and the year below with today's values.
        beginnTag.setText("21");

        beginnDatumLabel.setText("Datum:");

        // Lets up to 14 month entries show in the popup without scrolling.
        beginnMonat.setMaximumRowCount(14);
        // Placeholder items only. fillComboMitMonaten replaces them in the constructor before any
        // month index is set.
        beginnMonat.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        beginnJahr.setText("2010");

        beginnUhrzeitLabel.setText("Uhrzeit:");

        beginnStunde.setText("17");

        // The minute combos allow only quarter hours. setComboItem and getComboValue work with
        // these texts, and the first, 00, is selected by default.
        beginnMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        // Begin panel: the labels right-aligned in one column, day and hour fields in a second,
        // and month with year and the minute combo in a third. The date row sits above the time
        // row.
        GroupLayout beginnPanelLayout = new GroupLayout(beginnPanel);
        beginnPanel.setLayout(beginnPanelLayout);
        beginnPanelLayout.setHorizontalGroup(
            beginnPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(beginnPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(beginnPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(beginnUhrzeitLabel)
                    .addComponent(beginnDatumLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(beginnPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(beginnStunde, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 29, Short.MAX_VALUE)
                    .addComponent(beginnTag, GroupLayout.Alignment.LEADING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(beginnPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(beginnPanelLayout.createSequentialGroup()
                        .addComponent(beginnMonat, 0, 108, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(beginnJahr, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                    .addGroup(beginnPanelLayout.createSequentialGroup()
                        .addComponent(beginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Each row is aligned on the text baseline; the trailing container gap can grow, so extra
        // height goes below the rows.
        beginnPanelLayout.setVerticalGroup(
            beginnPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(beginnPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(beginnPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(beginnDatumLabel)
                    .addComponent(beginnTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(beginnMonat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(beginnJahr, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(beginnPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(beginnStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(beginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(beginnUhrzeitLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The end panel mirrors the begin panel but uses fixed widths and a 12-pixel gap after the
        // labels. Its title is replaced with the text for key bis.
        endePanel.setBorder(BorderFactory.createTitledBorder("Ende"));

        endeTag.setText("22");

        endeMonat.setMaximumRowCount(14);
        endeMonat.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        endeJahr.setText("2010");

        endeMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        endeStunde.setText("20");

        endeDatumLabel.setText("Datum:");

        endeUhrzeitLabel.setText("Uhrzeit:");

        GroupLayout endePanelLayout = new GroupLayout(endePanel);
        endePanel.setLayout(endePanelLayout);
        // Fixed preferred widths: day 30, year 43 and hour 31 pixels. The month combo prefers 104
        // and can grow.
        endePanelLayout.setHorizontalGroup(
            endePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(endePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(endePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(endeUhrzeitLabel)
                    .addComponent(endeDatumLabel))
                .addGap(12, 12, 12)
                .addGroup(endePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(endePanelLayout.createSequentialGroup()
                        .addComponent(endeTag, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(endeMonat, 0, 104, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(endeJahr, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE))
                    .addGroup(endePanelLayout.createSequentialGroup()
                        .addComponent(endeStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(endeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Same row structure as the begin panel: date row above time row, both aligned on the
        // baseline.
        endePanelLayout.setVerticalGroup(
            endePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(endePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(endePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(endeTag, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endeMonat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endeJahr, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endeDatumLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(endePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(endeUhrzeitLabel)
                    .addComponent(endeStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The weekday radios follow one pattern from Monday to Sunday: each joins the group, gets
        // a placeholder label and gets a listener that calls updateEnabledState.
        auswahlGruppe.add(montagRadio);
        montagRadio.setText("Jeden Montag:");
        montagRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                montagRadioStateChanged(evt);
            }
        });

        auswahlGruppe.add(dienstagRadio);
        dienstagRadio.setText("Jeden Dienstag:");
        dienstagRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                dienstagRadioStateChanged(evt);
            }
        });

        auswahlGruppe.add(mittwochRadio);
        mittwochRadio.setText("Jeden Mittwoch:");
        mittwochRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                mittwochRadioStateChanged(evt);
            }
        });

        auswahlGruppe.add(donnerstagRadio);
        donnerstagRadio.setText("Jeden Donnerstag:");
        donnerstagRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                donnerstagRadioStateChanged(evt);
            }
        });

        auswahlGruppe.add(freitagRadio);
        freitagRadio.setText("Jeden Freitag:");
        freitagRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                freitagRadioStateChanged(evt);
            }
        });

        auswahlGruppe.add(samstagRadio);
        samstagRadio.setText("Jeden Samstag:");
        samstagRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                samstagRadioStateChanged(evt);
            }
        });

        auswahlGruppe.add(sonntagRadio);
        sonntagRadio.setText("Jeden Sonntag:");
        sonntagRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                sonntagRadioStateChanged(evt);
            }
        });

        // Each weekday line defaults to 17 to 20 with minute 00. An untouched weekly line
        // therefore passes sindEingabenKorrekt, since 17*60 = 1020 is less than 20*60 = 1200.
        montagEndeMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        montagEndeStunde.setText("20");

        // Separator text shown between begin and end time.
        montagTrenner.setText("-");

        montagBeginnMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        montagBeginnStunde.setText("17");

        dienstagBeginnStunde.setText("17");

        dienstagBeginnMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        dienstagEndeStunde.setText("20");

        dienstagEndeMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        dienstagTrenner.setText("-");

        mittwochBeginnStunde.setText("17");

        mittwochBeginnMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        mittwochEndeStunde.setText("20");

        mittwochEndeMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        mittwochTrenner.setText("-");

        donnerstagBeginnStunde.setText("17");

        donnerstagBeginnMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        donnerstagEndeStunde.setText("20");

        donnerstagEndeMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        donnerstagTrenner.setText("-");

        freitagBeginnStunde.setText("17");

        freitagBeginnMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        freitagEndeStunde.setText("20");

        freitagEndeMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        freitagTrenner.setText("-");

        samstagBeginnStunde.setText("17");

        samstagBeginnMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        samstagEndeStunde.setText("20");

        samstagEndeMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        samstagTrenner.setText("-");

        sonntagBeginnStunde.setText("17");

        sonntagBeginnMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        sonntagEndeStunde.setText("20");

        sonntagEndeMinute.setModel(new DefaultComboBoxModel(new String[] { "00", "15", "30", "45" }));

        sonntagTrenner.setText("-");

        // Weekday panel: the radios stacked in a left column and the input lines in a second
        // column. Each line runs begin hour, begin minute, separator, end hour, end minute.
        GroupLayout wochenPanelLayout = new GroupLayout(wochenPanel);
        wochenPanel.setLayout(wochenPanelLayout);
        // The horizontal group lists the lines out of weekday order, which only affects widths;
        // the vertical group below sets the Monday-to-Sunday order. A trailing gap preferring 164
        // pixels keeps space to the right of the lines.
        wochenPanelLayout.setHorizontalGroup(
            wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wochenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(montagRadio)
                    .addComponent(dienstagRadio)
                    .addComponent(mittwochRadio)
                    .addComponent(donnerstagRadio)
                    .addComponent(freitagRadio)
                    .addComponent(samstagRadio)
                    .addComponent(sonntagRadio))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(wochenPanelLayout.createSequentialGroup()
                        .addComponent(montagBeginnStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(montagBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(montagTrenner)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(montagEndeStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(montagEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(wochenPanelLayout.createSequentialGroup()
                        .addComponent(sonntagBeginnStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sonntagBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sonntagTrenner)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sonntagEndeStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sonntagEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(wochenPanelLayout.createSequentialGroup()
                        .addComponent(samstagBeginnStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(samstagBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(samstagTrenner)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(samstagEndeStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(samstagEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(wochenPanelLayout.createSequentialGroup()
                        .addComponent(freitagBeginnStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(freitagBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(freitagTrenner)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(freitagEndeStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(freitagEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(wochenPanelLayout.createSequentialGroup()
                        .addComponent(donnerstagBeginnStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(donnerstagBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(donnerstagTrenner)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(donnerstagEndeStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(donnerstagEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(wochenPanelLayout.createSequentialGroup()
                        .addComponent(mittwochBeginnStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mittwochBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mittwochTrenner)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mittwochEndeStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mittwochEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(wochenPanelLayout.createSequentialGroup()
                        .addComponent(dienstagBeginnStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dienstagBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dienstagTrenner)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dienstagEndeStunde, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dienstagEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(164, Short.MAX_VALUE))
        );
        // Each weekday line puts its inputs in a baseline group and its radio in the same leading
        // group, so radio and inputs share one line. On the Monday line the end inputs form a
        // baseline group separate from the begin inputs and separator.
        wochenPanelLayout.setVerticalGroup(
            wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wochenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(montagEndeStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(montagEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(montagBeginnStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(montagBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(montagTrenner))
                    .addComponent(montagRadio))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(dienstagBeginnStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dienstagBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dienstagTrenner)
                        .addComponent(dienstagEndeStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dienstagEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(dienstagRadio))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(mittwochBeginnStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(mittwochBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(mittwochTrenner)
                        .addComponent(mittwochEndeStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(mittwochEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(mittwochRadio))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(donnerstagBeginnStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(donnerstagBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(donnerstagTrenner)
                        .addComponent(donnerstagEndeStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(donnerstagEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(donnerstagRadio))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(freitagBeginnStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(freitagBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(freitagTrenner)
                        .addComponent(freitagEndeStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(freitagEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(freitagRadio))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(samstagBeginnStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(samstagBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(samstagTrenner)
                        .addComponent(samstagEndeStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(samstagEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(samstagRadio))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(wochenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(sonntagBeginnStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(sonntagBeginnMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(sonntagTrenner)
                        .addComponent(sonntagEndeStunde, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(sonntagEndeMinute, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(sonntagRadio))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Outer panel: the exact radio on top, the begin and end panels side by side below it
        // indented 24 pixels, and the weekday panel under them starting at the left edge.
        GroupLayout outerPanelLayout = new GroupLayout(outerPanel);
        outerPanel.setLayout(outerPanelLayout);
        outerPanelLayout.setHorizontalGroup(
            outerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(outerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(outerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(outerPanelLayout.createSequentialGroup()
                        .addGap(24, 24, 24)
                        .addComponent(beginnPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(endePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(genaueRadio))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(outerPanelLayout.createSequentialGroup()
                .addComponent(wochenPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        // Begin and end panels are fixed at 100 pixels high, so both line up at the same height.
        outerPanelLayout.setVerticalGroup(
            outerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(outerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(genaueRadio)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(outerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(beginnPanel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endePanel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(wochenPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // This panel only holds the outer panel at its preferred size.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(outerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(outerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
    }

/**
 * The handlers of all eight radios just call updateEnabledState. Which radio fired does not
 * matter, because that method reads every radio again.
 */
private void genaueRadioStateChanged(javax.swing.event.ChangeEvent evt) {
    updateEnabledState();
}

private void montagRadioStateChanged(javax.swing.event.ChangeEvent evt) {
    updateEnabledState();
}

private void dienstagRadioStateChanged(javax.swing.event.ChangeEvent evt) {
    updateEnabledState();
}

private void mittwochRadioStateChanged(javax.swing.event.ChangeEvent evt) {
    updateEnabledState();
}

private void donnerstagRadioStateChanged(javax.swing.event.ChangeEvent evt) {
    updateEnabledState();
}

private void freitagRadioStateChanged(javax.swing.event.ChangeEvent evt) {
    updateEnabledState();
}

private void samstagRadioStateChanged(javax.swing.event.ChangeEvent evt) {
    updateEnabledState();
}

private void sonntagRadioStateChanged(javax.swing.event.ChangeEvent evt) {
    updateEnabledState();
}

    /**
     * Enables exactly the inputs of the selected option and disables all others, by reading each
     * radio's selected state into its own flag. With the ButtonGroup at most one flag is true.
     */
    final void updateEnabledState() {

        // Every flag starts false, so each option whose radio is not selected gets its inputs
        // disabled.
        boolean aGenau = false, aMon = false, aDi = false, aMi = false, aDo = false, aFr = false, aSa = false, aSo = false;
        if (genaueRadio.isSelected()) {
            aGenau = true;
        }
        if (montagRadio.isSelected()) {
            aMon = true;
        }
        if (dienstagRadio.isSelected()) {
            aDi = true;
        }
        if (mittwochRadio.isSelected()) {
            aMi = true;
        }
        if (donnerstagRadio.isSelected()) {
            aDo = true;
        }
        if (freitagRadio.isSelected()) {
            aFr = true;
        }
        if (samstagRadio.isSelected()) {
            aSa = true;
        }
        if (sonntagRadio.isSelected()) {
            aSo = true;
        }

        // Genaue Angabe:
        beginnTag.setEnabled(aGenau);
        // All ten inputs of the begin and end panels follow aGenau.
        beginnJahr.setEnabled(aGenau);
        beginnStunde.setEnabled(aGenau);
        beginnMonat.setEnabled(aGenau);
        beginnMinute.setEnabled(aGenau);
        
        endeTag.setEnabled(aGenau);
        endeJahr.setEnabled(aGenau);
        endeStunde.setEnabled(aGenau);
        endeMonat.setEnabled(aGenau);
        endeMinute.setEnabled(aGenau);
        
        // Montag-Sonntag:
        montagBeginnStunde.setEnabled(aMon);
        // Each weekday's four inputs follow that day's flag. Disabled fields keep their text, but
        // setGuiToObj and sindEingabenKorrekt read only the selected branch.
        montagBeginnMinute.setEnabled(aMon);
        montagEndeStunde.setEnabled(aMon);
        montagEndeMinute.setEnabled(aMon);
        
        dienstagBeginnStunde.setEnabled(aDi);
        dienstagBeginnMinute.setEnabled(aDi);
        dienstagEndeStunde.setEnabled(aDi);
        dienstagEndeMinute.setEnabled(aDi);
                
        mittwochBeginnStunde.setEnabled(aMi);
        mittwochBeginnMinute.setEnabled(aMi);
        mittwochEndeStunde.setEnabled(aMi);
        mittwochEndeMinute.setEnabled(aMi);
        
        
        donnerstagBeginnStunde.setEnabled(aDo);
        donnerstagBeginnMinute.setEnabled(aDo);
        donnerstagEndeStunde.setEnabled(aDo);
        donnerstagEndeMinute.setEnabled(aDo);
        
        freitagBeginnStunde.setEnabled(aFr);
        freitagBeginnMinute.setEnabled(aFr);
        freitagEndeStunde.setEnabled(aFr);
        freitagEndeMinute.setEnabled(aFr);
        
        samstagBeginnStunde.setEnabled(aSa);
        samstagBeginnMinute.setEnabled(aSa);
        samstagEndeStunde.setEnabled(aSa);
        samstagEndeMinute.setEnabled(aSa);
        
        sonntagBeginnStunde.setEnabled(aSo);
        sonntagBeginnMinute.setEnabled(aSo);
        sonntagEndeStunde.setEnabled(aSo);
        sonntagEndeMinute.setEnabled(aSo);

    }

    /**
     * Builds the begin Date from five inputs: day and year as typed, month as the selected combo
     * index in string form, hour as typed and minute from the combo. sindEingabenKorrekt treats a
     * null result as an invalid begin.
     */
    private Date getBeginnDate() {
        return TmDatum.getDateFrom_String(
                beginnTag.getText(),
                beginnMonat.getSelectedIndex() + "",
                beginnJahr.getText(),
                beginnStunde.getText(),
                TmUtils.getComboValue(beginnMinute));
    }

    /**
     * Same as getBeginnDate for the end inputs. Both must build their arguments the same way, or
     * the strict before() comparison in sindEingabenKorrekt would compare values of different
     * form.
     */
    private Date getEndeDate() {
        return TmDatum.getDateFrom_String(
                endeTag.getText(),
                endeMonat.getSelectedIndex() + "",
                endeJahr.getText(),
                endeStunde.getText(),
                TmUtils.getComboValue(endeMinute));
    }
}
