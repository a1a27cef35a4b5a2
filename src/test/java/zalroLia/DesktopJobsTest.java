/*
 * Does each desktop job as a user would, on a fresh copy of Language/ and a hidden frame built
 * from it before every test. Menu items are reached with Desktop.item and clicked, and buttons are
 * pressed through Actions.doButtonAction. Results are read from the drawing's last row, the
 * explanation area and the model. A Dialogs thread is started before any click that opens a modal
 * dialog, and its done() gives how many dialogs it answered. Tests that save rebuild a frame from
 * the same langFiles to check what was written.
 */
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
	/**
	 * Path of the copied langFiles.txt; it is kept so that saved files can be read back into a new
	 * model.
	 */
	private String langFiles;

	@Before
	public void start() throws Exception {
		// Each test gets its own copy, so saves in one test cannot reach another.
		langFiles = Desktop.copyOfLanguage();
		frame = Desktop.start(langFiles);
		model = frame.getModel();
		act = frame.getAct();
		edit = frame.getEditLanguage();
		editModel = frame.getEditModel();
	}

	private FSNode drawn(int i) {
		// Index 0 is the word or sentence that is shown; later indices hold examples and step
		// results.
		return frame.getDrawArea().getLastRow().get(i);
	}

	@Test
	public void guideWordsAndSentencesMenusShowTheirItems() {
		Desktop.item(frame.guideMenu, "Getting Started", "The Automatic Learner").doClick();
		assertTrue(frame.explanationArea.getText().contains("learns the feature structures for about 40 words"));

		Desktop.item(frame.wordMenu, "B", "boy").doClick();
		// The drawing shows the model's own node, not an equal one.
		assertSame(model.getWords().get("boy"), drawn(0));
		// After a word is shown Understand is off; after a sentence, Understand and Generate are
		// both on.
		assertFalse(frame.understandButton.isEnabled());

		Desktop.item(frame.sentenceMenu, "G", "green hat").doClick();
		assertSame(model.getSentences().get("green hat"), drawn(0));
		assertTrue(frame.understandButton.isEnabled() && frame.generateButton.isEnabled());
	}

	@Test
	public void learnMenuShowsExamplesAndStepGeneralisesThemOneByOne() {
		// First word of the first learning stage.
		WordToLearn wl = model.getLearningStages().get(0).getLearnWords().get(0);
		Desktop.item(frame.learnMenu, wl.getStageName(), wl.getWordName()).doClick();
		assertEquals(wl.getExamples().get(1).getName(), drawn(1).getName());
		assertTrue(frame.stepButton.isEnabled());
		act.doButtonAction(2);
		// The first Step makes one generalisation and draws "Result of step 1" as the third node.
		assertEquals(1, act.generalisations);
		assertEquals("Result of step 1", drawn(2).getName());
		// Each further example takes two presses; with 3 examples: 1 after the first press, then
		// the loop runs once, making 2 = 3-1.
		for (int i = 1; i < wl.getExamples().size() - 1; i++) {
			act.doButtonAction(2);
			act.doButtonAction(2);
		}
		assertEquals(wl.getExamples().size() - 1, act.generalisations);
	}

	@Test
	public void showHideTogglesTheUsedNodesAndTheLabel() {
		Desktop.item(frame.sentenceMenu, "G", "green hat").doClick();
		// Action 3 toggles between showing and hiding the used nodes and flips the button label.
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
		// The top node is selected so that the edit menus apply to it.
		edit.notifySelect(top);
		Desktop.item(edit.editOtherValueMenu, "Description").doClick();
		assertTrue(frame.explanationArea.isEditable());
		frame.explanationArea.setText("a hat that is green");
		// Action 4 accepts the typed description; action 5 below cancels and keeps the one
		// accepted before.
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
		// Painting lays the nodes out so that the model's click lookups can hit-test pixel points.
		area.setSize(1600, 1200);
		area.paint(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB).getGraphics());
		// Every second pixel is tried, column by column, and the first match is used.
		for (int x = 0; x < 1600; x += 2)
			for (int y = 0; y < 1200; y += 2)
				if (found.test(x, y)) return new Point(x, y);
		throw new AssertionError("nothing to click");
	}

	private void press(Point p) {
		DrawArea area = frame.getDrawArea();
		// Only a MOUSE_PRESSED event is sent, with click count 1, at the found point.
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

		// Opening the identity slot for editing raises one dialog, answered "No".
		Dialogs dialogs = Dialogs.answer("No");
		Desktop.item(editModel.editSlotMenu, "I", "identity").doClick();
		assertEquals(1, dialogs.done());
		press(find((x, y) -> model.getClickedValue(x, y) != null && model.getClickedValue(x, y).getValue().equals("@me")));
		assertEquals("@me", frame.getDrawArea().getJustClickedValue().getValue());
		assertTrue(editModel.removeValueItem.isEnabled());

		// Pressing a point where getClickedpmBox finds a value must flip that value's expanded
		// state.
		Point box = find((x, y) -> model.getClickedpmBox(x, y) != null);
		SlotValue value = model.getClickedpmBox(box.x, box.y);
		boolean expanded = value.isExpanded();
		press(box);
		assertEquals(!expanded, value.isExpanded());
	}

	private void select(FSNode node) {
		edit.notifySelect(node);
	}

	@Test
	public void editLanguageBuildsChangesRemovesAndSaves() throws Exception {
		// The new word's name dialog is answered "zog".
		Dialogs dialogs = Dialogs.answer("zog");
		edit.addWordItem.doClick();
		assertEquals(1, dialogs.done());
		FSNode zog = model.getWords().get("zog");
		assertSame(zog, drawn(0));

		select(zog);
		// "z o g" below zog makes three sound children.
		dialogs = Dialogs.answer("z o g");
		edit.soundBelowItem.doClick();
		assertEquals(1, dialogs.done());
		assertEquals(3, zog.getChildren().size());
		select(zog.getChildren().get(0));
		dialogs = Dialogs.answer("a");
		// Traced: "a" before the first child gives a z o g; moving z down gives a o z g; moving it
		// up gives a z o g; removing "a" leaves z o g.
		edit.soundBeforeItem.doClick();
		dialogs.done();
		assertEquals("a", zog.getChildren().get(0).getSlotValue("sound"));
		select(zog.getChildren().get(1));
		edit.moveDownItem.doClick();
		assertEquals("z", zog.getChildren().get(2).getSlotValue("sound"));
		select(zog.getChildren().get(2));
		edit.moveUpItem.doClick();
		assertEquals("z", zog.getChildren().get(1).getSlotValue("sound"));
		select(zog.getChildren().get(0));
		edit.removeNodeItem.doClick();
		assertEquals(3, zog.getChildren().size());

		select(zog);
		Desktop.item(edit.addChildNodeMenu, "scene").doClick();
		FSNode scene = zog.getLastChild();
		select(scene);
		Desktop.item(edit.addChildNodeMenu, "thing").doClick();
		FSNode thing = scene.getLastChild();
		select(thing);
		// editSlotMenu takes the slot name and then the value.
		Desktop.item(edit.editSlotMenu, "number", "@one").doClick();
		assertEquals("@one", thing.getSlotValue("number"));
		Desktop.item(edit.removeSlotMenu, "number").doClick();
		assertNull(thing.getSlotValue("number"));
		edit.copyItem.doClick();
		select(scene);
		// The copied thing is pasted as a second child of the scene; after that one paste, Paste
		// Below is off.
		edit.pasteBelowItem.doClick();
		assertEquals(2, scene.getChildren().size());
		assertFalse(edit.pasteBelowItem.isEnabled());
		select(thing);
		// Start on the first thing, end on the pasted one: one id becomes subsuming on the first
		// and subsumed on the second.
		edit.addLinkStartItem.doClick();
		select(scene.getChildren().get(1));
		edit.addLinkEndItem.doClick();
		assertNotNull(thing.getSubsumingId());
		assertEquals(thing.getSubsumingId(), scene.getChildren().get(1).getSubsumedId());
		select(thing);
		edit.removeLinkItem.doClick();
		assertNull(thing.getSubsumingId());
		assertNull(scene.getChildren().get(1).getSubsumedId());

		// Three dialogs come: the name, then "Yes", then "OK"; the new sentence ends in a scene.
		dialogs = Dialogs.answer("anna runs", "Yes", "OK");
		edit.addSentenceItem.doClick();
		assertEquals(3, dialogs.done());
		FSNode sentence = model.getSentences().get("anna runs");
		assertEquals("scene", sentence.getLastChild().getType());

		dialogs = Dialogs.answer("Yes");
		Desktop.item(edit.removeSentenceMenu, "G", "green hat").doClick();
		dialogs.done();
		assertNull(model.getSentences().get("green hat"));
		dialogs = Dialogs.answer("Yes");
		Desktop.item(edit.removeWordMenu, "B", "blue").doClick();
		dialogs.done();
		assertNull(model.getWords().get("blue"));
		// Removes the first example of the first word to learn, then that word itself, each after
		// a "Yes".
		WordToLearn wl = model.getLearningStages().get(0).getLearnWords().get(0);
		String example = wl.getExampleNames().get(0);
		dialogs = Dialogs.answer("Yes");
		Desktop.item(edit.removeLearningExampleMenu, wl.getStageName(), wl.getWordName(), example).doClick();
		dialogs.done();
		assertFalse(wl.getExampleNames().contains(example));
		dialogs = Dialogs.answer("Yes");
		Desktop.item(edit.removeWordToLearnMenu, wl.getStageName(), wl.getWordName()).doClick();
		dialogs.done();
		assertFalse(model.getLearningStages().get(0).getLearnWords().contains(wl));

		edit.saveItem.doClick();
		edit.finishItem.doClick();
		assertFalse(edit.finishItem.isEnabled());
		LanguageModel read = Desktop.start(langFiles).getModel();
		// Reading back from the copy: zog has z, o, g and the scene, so 4 children.
		assertEquals(4, read.getWords().get("zog").getChildren().size());
		assertNotNull(read.getSentences().get("anna runs"));
		assertNull(read.getSentences().get("green hat"));
		assertNull(read.getWords().get("blue"));
		// Saving also writes Generated/DataClass.java beside langFiles.txt.
		assertTrue(new File(new File(langFiles).getParent(), "Generated/DataClass.java").exists());
	}

	@Test
	public void editModelViewsAddsRemovesChecksAndSaves() throws Exception {
		// The View menus put the slot's or node type's description into the explanation area.
		Desktop.item(editModel.viewSlotMenu, "G", "gender").doClick();
		assertTrue(frame.explanationArea.getText().contains(model.getSlot("gender").getDescription()));
		Desktop.item(editModel.viewNodeTypeMenu, "thing").doClick();
		assertTrue(frame.explanationArea.getText().contains(model.getNodeType("thing").getDescription()));

		Dialogs dialogs = Dialogs.answer("No");
		Desktop.item(editModel.editSlotMenu, "G", "gender").doClick();
		dialogs.done();
		Slot gender = model.getSlot("gender");
		// A value of gender is selected before Add Value; the answers are the new value and then
		// "No".
		editModel.notifySelect(gender.getValues().get(0));
		dialogs = Dialogs.answer("@neuter", "No");
		editModel.addValueItem.doClick();
		assertEquals(2, dialogs.done());
		assertTrue(gender.getAllValues().contains("@neuter"));

		// Answers: the slot name, the node type, then "No"; removeSlotItem then takes colour2 away
		// again.
		dialogs = Dialogs.answer("colour2", "thing", "No");
		editModel.addSlotItem.doClick();
		assertEquals(3, dialogs.done());
		assertNotNull(model.getSlot("colour2"));
		editModel.removeSlotItem.doClick();
		assertNull(model.getSlot("colour2"));

		// The text accepted with action 4 after a node type is added becomes that type's
		// description.
		dialogs = Dialogs.answer("event", "thing", "Yes");
		editModel.addNodeTypeItem.doClick();
		assertEquals(3, dialogs.done());
		assertNotNull(model.getNodeType("event"));
		frame.explanationArea.setText("something that happens");
		act.doButtonAction(4);
		assertEquals("something that happens", model.getNodeType("event").getDescription());
		editModel.removeNodeTypeItem.doClick();
		assertNull(model.getNodeType("event"));

		Desktop.item(frame.guideMenu, "Getting Started", "The Automatic Learner").doClick();
		// Edits the guide topic that is shown; action 4 keeps the new text.
		editModel.editTopicItem.doClick();
		frame.explanationArea.setText("Learns words by itself.");
		act.doButtonAction(4);
		assertTrue(frame.explanationArea.getText().contains("Learns words by itself."));

		// An unknown slot on boy's deepest last node must be named in the check's report.
		model.getWords().get("boy").getLastChild().getLastChild().setSlotValue("nonsense", "@x");
		editModel.checkLanguageItem.doClick();
		assertTrue(frame.explanationArea.getText().contains("nonsense"));

		editModel.saveItem.doClick();
		editModel.finishItem.doClick();
		LanguageModel read = Desktop.start(langFiles).getModel();
		assertTrue(read.getSlot("gender").getAllValues().contains("@neuter"));
		// event was removed before the save, so it is not read back; @neuter was kept.
		assertNull(read.getNodeType("event"));
		File folder = new File(langFiles).getParentFile();
		assertTrue(new File(folder, "Generated/DataClass.java").exists());
		// The edited topic text is saved into guide.xml.
		assertTrue(new String(java.nio.file.Files.readAllBytes(new File(folder, "guide.xml").toPath())).contains("Learns words by itself."));
	}
}
