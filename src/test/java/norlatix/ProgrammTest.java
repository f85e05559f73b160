/*
 * Base for the GUI tests: before each test it runs the program's main in German, with user.home
 * pointed at a new temporary directory. It then finds the new main window and its controller and
 * builds a robot over the current AWT hierarchy. The neu helper adds rows through that controller.
 */
package norlatix;

import java.awt.Frame;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

import org.assertj.swing.core.BasicRobot;
import org.assertj.swing.core.Robot;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import norlatix.gui.MainFrame;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

// each test starts the program as a user does, on an empty data directory
public abstract class ProgrammTest {

	protected Date gestartet;
	protected Path home;
	protected MainFrame frame;
	protected LiefController c;
	protected Robot robot;

	@BeforeEach
	protected void programmStarten() throws Exception {
		// Disposes windows left by an earlier test, so the search below finds only the new,
		// displayable MainFrame.
		for (Frame f : Frame.getFrames()) {
			f.dispose();
		}
		// Cut to whole seconds because stored timestamps carry none; otherwise a start at
		// 12:00:00.700 would come after a stored 12:00:00.
		gestartet = new Date(System.currentTimeMillis() / 1000 * 1000);
		home = Files.createTempDirectory("norlatix");
		// Must be set before main, which places its data under this directory (see datenVerz).
		System.setProperty("user.home", home.toString());
		TmTemplate.ARGS_LANG = "de";
		NorlaTix.main(new String[0]);
		for (Frame f : Frame.getFrames()) {
			if (f instanceof MainFrame && f.isDisplayable()) {
				frame = (MainFrame) f;
			}
		}
		// The controller is read by reflection from the frame's declared field.
		Field feld = MainFrame.class.getDeclaredField("controller");
		feld.setAccessible(true);
		c = (LiefController) feld.get(frame);
		robot = BasicRobot.robotWithCurrentAwtHierarchy();
	}

	@AfterEach
	protected void programmBeenden() {
		robot.cleanUp();
	}

	protected Path datenVerz() {
		return home.resolve("Vendor").resolve("lief");
	}

	// adds a row as the user would type it into a list: pairs of column and value
	protected DataboxZeile neu(int tabId, Object... spalteWert) {
		DataboxZeile z = c.newDto();
		// Arguments alternate an Integer column and a String value; any other order fails the
		// casts.
		for (int i = 0; i < spalteWert.length; i += 2) {
			z.set((Integer) spalteWert[i], (String) spalteWert[i + 1]);
		}
		c.getData().add(tabId, z);
		return z;
	}
}
