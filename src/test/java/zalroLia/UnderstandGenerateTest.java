/*
 * Opens one shared frame before all tests, then for every stored sentence shows it, presses
 * Understand (button 0) or Generate (button 1), steps to the end and checks the last step.
 * Generating must be viable and reproduce the sentence's sounds in order, while understanding must
 * end in a scene. The last test unifies a word straight against a meaning to check that the step
 * fails.
 */
package zalroLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.BeforeClass;
import org.junit.Test;

import quameRa.FSNode;
import quameRa.LanguageModel;
import quameRa.Ops;

/** The Understand, Generate and Step buttons on stored sentences, chosen from the Sentences menu. */
public class UnderstandGenerateTest {
	private static VFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		frame = Desktop.start(Desktop.LANG_FILES);
	}

	private static String sounds(FSNode script) {
		String sounds = "";
		// Only direct children of type sound count, each followed by a space, so two scripts
		// compare equal only when their sounds match in order.
		for (FSNode child : script.getChildren())
			if (child.getType().equals("sound")) sounds += child.getSlotValue("sound") + " ";
		return sounds;
	}

	/** Chooses the sentence in the Sentences menu, presses the button and Step to the end; gives the last step. */
	private static FSNode run(String sentence, int button) {
		Actions act = frame.getAct();
		act.showFS(sentence, EditLanguage.SENTENCE, EditLanguage.SHOW);
		assertTrue(frame.understandButton.isEnabled() && frame.generateButton.isEnabled());
		act.doButtonAction(button);
		Desktop.stepToEnd(frame);
		// Expects one more step than unified words, and the sentence name labels any failure.
		assertEquals(sentence, act.unifyWords.size() + 1, act.steps.size());
		return act.steps.lastElement();
	}

	@Test
	public void everyStoredSentenceGenerates() {
		for (FSNode sentence : frame.getModel().getSentences().values()) {
			FSNode result = run(sentence.getName(), 1);
			assertTrue(sentence.getName(), result.isViable());
			assertEquals(sentence.getName(), sounds(sentence), sounds(result));
		}
	}

	@Test
	public void everyStoredSentenceIsUnderstood() {
		for (FSNode sentence : frame.getModel().getSentences().values()) {
			FSNode result = run(sentence.getName(), 0);
			assertTrue(sentence.getName(), result.isViable());
			assertEquals(sentence.getName(), "scene", result.getLastChild().getType());
		}
	}

	@Test
	public void generatingAWordWithNoSceneInTheMeaningFailsTheStep() throws Exception {
		LanguageModel model = frame.getModel();
		// The meaning of the stored sentence "green hat" is unified here with the word "runs".
		FSNode meaning = model.getSentences().get("green hat").meaningOnly();
		FSNode result = Ops.unify(new FSNode(model.getWords().get("runs")), meaning, Ops.GENERATE);
		assertFalse(result.isViable());
	}
}
