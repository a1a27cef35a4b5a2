/*
 * Runs the learner end to end on a copied Language folder with the generator attached. Action 6 is
 * pressed three times, and the test expects the LearningResults files and a learn menu to follow.
 * Each learnt word is then chosen from that menu and stepped once. Action 7 must write a generated
 * class that the system Java compiler accepts. A second test calls Util.bestPartition directly on
 * small sound lists.
 */
package zalroLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.tools.ToolProvider;

import org.junit.Test;

import fenraRix.Util;
import quameRa.FSNode;

/** Auto-Learn and Save Class on the shipped generator data, on a copy of Language/. */
public class AutoLearnTest {
	@Test
	public void pressesLearnWordsThatStepThroughTheirExamplesAndSaveClassWritesAClassThatCompiles() throws Exception {
		String langFiles = Desktop.copyOfLanguage();
		File folder = new File(langFiles).getParentFile();
		VFrame frame = Desktop.startWithGenerator(langFiles);
		Actions act = frame.getAct();
		// Three presses of action 6; the checks below expect the LearningResults files and a first
		// stage named Productivity...
		for (int press = 0; press < 3; press++) act.doButtonAction(6);

		assertTrue(new File(folder, "LearningResults/progress.csv").exists());
		assertTrue(new File(folder, "LearningResults/exampleLog.txt").exists());
		JMenu stage = (JMenu) frame.learnMenu.getMenuComponent(0);
		assertTrue(stage.getText().startsWith("Productivity"));
		int words = 0;
		for (Component s : frame.learnMenu.getMenuComponents())
			for (Component w : ((JMenu) s).getMenuComponents()) {
				String word = ((JMenuItem) w).getText();
				// The stage is looked up by its submenu text; no example may list the word itself
				// in its unifyOrder.
				for (FSNode example : frame.getModel().getLearningStageTable().get(((JMenu) s).getText()).getWordLearn(word).getExamples())
					assertFalse(word + " is unified into its own example",
							Arrays.asList(String.valueOf(example.getUnifyOrder()).split("[, ]+")).contains(word));
				((JMenuItem) w).doClick();
				act.doButtonAction(2);
				// After a word is chosen, one Step must make exactly one generalisation.
				assertEquals(((JMenuItem) w).getText(), 1, act.generalisations);
				words++;
			}
		assertTrue(words > 20);

		act.doButtonAction(7);
		File written = new File(folder, "Generated/LearntDataClass.java");
		File classes = Files.createTempDirectory("classes").toFile();
		// run returns 0 when compilation succeeds; the null streams mean the standard input,
		// output and error.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
				"-d", classes.getPath(), written.getPath()));
	}

	private static Vector<String> sounds(String s) {
		// Splits on single spaces, so "b or l" gives [b, or, l].
		return new Vector<String>(Arrays.asList(s.split(" ")));
	}

	/** The split of an example's sounds into known words and what is left, as the learner makes it. */
	@Test
	public void anExampleIsSplitAtEveryKnownWordAndKeepsItsLastSound() {
		Vector<Vector<String>> words = new Vector<Vector<String>>();
		words.add(sounds("b or l"));
		// "b or l b or l z" with the one known word "b or l" gives that word twice, then [z] as
		// the sound left over.
		assertEquals(Arrays.asList(sounds("b or l"), sounds("b or l"), sounds("z")),
				Util.bestPartition(sounds("b or l b or l z"), words, true));

		words = new Vector<Vector<String>>();
		words.add(sounds("b o y"));
		words.add(sounds("y or"));
		// "b o y r y or" gives [b o y], then the leftover [r], then [y or].
		assertEquals(Arrays.asList(sounds("b o y"), sounds("r"), sounds("y or")),
				Util.bestPartition(sounds("b o y r y or"), words, true));
	}
}
