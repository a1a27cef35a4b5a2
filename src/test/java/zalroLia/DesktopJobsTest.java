package zalroLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import quameRa.FSNode;
import quameRa.LanguageModel;
import quameRa.Slot;
import quameRa.SlotValue;
import quameRa.WordToLearn;

/** The desktop's menus and buttons, each job as a user does it, on a copy of Language/. */
public class DesktopJobsTest {
	private VFrame frame;
	private LanguageModel model;
	private Actions act;
	private EditLanguage edit;
	private EditModel editModel;
	private String langFiles;

	@Before
	public void start() throws Exception {
		langFiles = Desktop.copyOfLanguage();
		frame = Desktop.start(langFiles);
		model = frame.getModel();
		act = frame.getAct();
		edit = frame.getEditLanguage();
		editModel = frame.getEditModel();
	}

	private FSNode drawn(int i) {
		return frame.getDrawArea().getLastRow().get(i);
	}

	@Test
	public void guideWordsAndSentencesMenusShowTheirItems() {
		Desktop.item(frame.guideMenu, "Getting Started", "The Automatic Learner").doClick();
		assertTrue(frame.explanationArea.getText().contains("learns the feature structures for about 40 words"));

		Desktop.item(frame.wordMenu, "B", "boy").doClick();
		assertSame(model.getWords().get("boy"), drawn(0));
		assertFalse(frame.understandButton.isEnabled());

		Desktop.item(frame.sentenceMenu, "G", "green hat").doClick();
		assertSame(model.getSentences().get("green hat"), drawn(0));
		assertTrue(frame.understandButton.isEnabled() && frame.generateButton.isEnabled());
	}

	@Test
	public void learnMenuShowsExamplesAndStepGeneralisesThemOneByOne() {
		WordToLearn wl = model.getLearningStages().get(0).getLearnWords().get(0);
		Desktop.item(frame.learnMenu, wl.getStageName(), wl.getWordName()).doClick();
		assertEquals(wl.getExamples().get(1).getName(), drawn(1).getName());
		assertTrue(frame.stepButton.isEnabled());
		act.doButtonAction(2);
		assertEquals(1, act.generalisations);
		assertEquals("Result of step 1", drawn(2).getName());
		for (int i = 1; i < wl.getExamples().size() - 1; i++) {
			act.doButtonAction(2);
			act.doButtonAction(2);
		}
		assertEquals(wl.getExamples().size() - 1, act.generalisations);
	}

	@Test
	public void showHideTogglesTheUsedNodesAndTheLabel() {
		Desktop.item(frame.sentenceMenu, "G", "green hat").doClick();
		act.doButtonAction(3);
		assertTrue(frame.getDrawArea().showUsedNodes());
		assertEquals("Hide", frame.showHideButton.getLabel());
		act.doButtonAction(3);
		assertFalse(frame.getDrawArea().showUsedNodes());
		assertEquals("Show", frame.showHideButton.getLabel());
	}

	@Test
	public void acceptEditKeepsADescriptionAndCancelEditDropsIt() {
		act.showFS("green hat", EditLanguage.SENTENCE, EditLanguage.EDIT);
		FSNode top = drawn(0);
		edit.notifySelect(top);
		Desktop.item(edit.editOtherValueMenu, "Description").doClick();
		assertTrue(frame.explanationArea.isEditable());
		frame.explanationArea.setText("a hat that is green");
		act.doButtonAction(4);
		assertEquals("a hat that is green", top.getDescription());
		assertFalse(frame.explanationArea.isEditable());

		Desktop.item(edit.editOtherValueMenu, "Description").doClick();
		frame.explanationArea.setText("something else");
		act.doButtonAction(5);
		assertEquals("a hat that is green", top.getDescription());
		assertEquals("Edit cancelled", frame.explanationArea.getText());
	}

	/** Paints the drawing as the screen does and gives the first point where found is true. */
	private Point find(java.util.function.BiPredicate<Integer, Integer> found) {
		DrawArea area = frame.getDrawArea();
		area.setSize(1600, 1200);
		area.paint(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB).getGraphics());
		for (int x = 0; x < 1600; x += 2)
			for (int y = 0; y < 1200; y += 2)
				if (found.test(x, y)) return new Point(x, y);
		throw new AssertionError("nothing to click");
	}

	private void press(Point p) {
		DrawArea area = frame.getDrawArea();
		area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, 0, p.x, p.y, 1, false));
	}

	@Test
	public void clicksInTheDrawingSelectNodesAndValuesAndOpenValues() throws Exception {
		act.showFS("green", EditLanguage.WORD, EditLanguage.EDIT);
		FSNode scene = drawn(0).getLastChild();
		press(find((x, y) -> model.getClickedNode(x, y) == scene));
		assertSame(scene, frame.getDrawArea().getJustClickedNode());
		assertTrue(edit.copyItem.isEnabled());
		assertTrue(edit.removeNodeItem.isEnabled());
		assertTrue(edit.addChildNodeMenu.isEnabled());

		Dialogs dialogs = Dialogs.answer("No");
		Desktop.item(editModel.editSlotMenu, "I", "identity").doClick();
		assertEquals(1, dialogs.done());
		press(find((x, y) -> model.getClickedValue(x, y) != null && model.getClickedValue(x, y).getValue().equals("@me")));
		assertEquals("@me", frame.getDrawArea().getJustClickedValue().getValue());
		assertTrue(editModel.removeValueItem.isEnabled());

		Point box = find((x, y) -> model.getClickedpmBox(x, y) != null);
		SlotValue value = model.getClickedpmBox(box.x, box.y);
		boolean expanded = value.isExpanded();
		press(box);
		assertEquals(!expanded, value.isExpanded());
	}
}
