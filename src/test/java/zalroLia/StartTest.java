/*
 * Starts the desktop on the language files and checks the loaded model's counts, the generator's
 * spaced real words, that all four menus have items, and that the explanation area opens on the
 * getting-started topic.
 */
package zalroLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import obnoTec.ExGenerator;

/** The desktop's start on Language/langFiles.txt, as valroNo.MainClass makes it. */
public class StartTest {
	@Test
	public void theModelAndGeneratorStartWithMenusFilledAndTheOpeningTopicShown() throws Exception {
		VFrame frame = Desktop.start(Desktop.LANG_FILES);
		ExGenerator generator = new ExGenerator(frame.getModel(), false);
		// These fixed counts depend on the contents of the language files, so editing those files
		// changes them.
		assertEquals(44, generator.spacedRealWords.size());
		assertEquals(110, frame.getModel().getWords().size());
		assertEquals(59, frame.getModel().getSentences().size());
		assertTrue(frame.guideMenu.getItemCount() > 0);
		assertTrue(frame.wordMenu.getItemCount() > 0);
		assertTrue(frame.sentenceMenu.getItemCount() > 0);
		assertTrue(frame.learnMenu.getItemCount() > 0);
		assertTrue(frame.explanationArea.getText().startsWith("GETTING STARTED > HOW TO USE THIS MODEL"));
	}
}
