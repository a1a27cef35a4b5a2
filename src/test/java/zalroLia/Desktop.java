package zalroLia;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import obnoTec.ExGenerator;
import quameRa.LanguageModel;

/** Builds the desktop program as valroNo.MainClass does, in a hidden frame, on a model's langFiles.txt. */
class Desktop {
	static final String LANG_FILES = "Language/langFiles.txt";

	static VFrame start(String langFiles) throws Exception {
		VFrame frame = new VFrame(false);
		LanguageModel model = new LanguageModel(frame, langFiles);
		model.readModel(false);
		frame.setModel(model);
		frame.getAct().showInitialTopic();
		model.writeValidationErrors();
		frame.validate();
		return frame;
	}

	static VFrame startWithGenerator(String langFiles) throws Exception {
		VFrame frame = start(langFiles);
		frame.setExGenerator(new ExGenerator(frame.getModel(), false));
		return frame;
	}

	/** A copy of Language/ in a new folder, for jobs that write files; returns its langFiles.txt. */
	static String copyOfLanguage() throws Exception {
		Path to = Files.createTempDirectory("Language");
		try (Stream<Path> files = Files.walk(new File("Language").toPath())) {
			for (Path p : (Iterable<Path>) files::iterator) {
				Path q = to.resolve(new File("Language").toPath().relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(q);
				else Files.copy(p, q);
			}
		}
		return to.resolve("langFiles.txt").toString();
	}

	/** Presses Step while it is enabled, as a user does to the end of an understand, generate or learn. */
	static void stepToEnd(VFrame frame) {
		for (int i = 0; i < 100 && frame.stepButton.isEnabled(); i++)
			frame.getAct().doButtonAction(2);
	}

	/** The menu item at the end of a path of item texts below a menu, as a user opens it. */
	static JMenuItem item(JMenu menu, String... path) {
		JMenuItem found = menu;
		for (String text : path) {
			JMenuItem next = null;
			for (Component c : ((JMenu) found).getMenuComponents())
				if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(text)) next = (JMenuItem) c;
			if (next == null) throw new AssertionError("no menu item " + text + " in " + found.getText());
			found = next;
		}
		return found;
	}
}
