/*
 * Exercises the Edit Language and Edit Model menus on a fresh copy of Language/ made before every
 * test. Each test selects nodes with notifySelect, clicks menu items and answers dialogs through a
 * Dialogs thread, then checks the model. Tests that save read the files back into a new model with
 * Desktop.start on the same langFiles.
 */
package zalroLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import quameRa.FSNode;
import quameRa.LanguageModel;
import quameRa.Slot;
import quameRa.SlotValue;
import quameRa.WordToLearn;

/** The Edit Language and Edit Model menus, on a copy of Language/ so that saves stay there. */
public class EditTest {
	private VFrame frame;
	private LanguageModel model;
	private EditLanguage edit;
	private String langFiles;

	@Before
	public void start() throws Exception {
		langFiles = Desktop.copyOfLanguage();
		frame = Desktop.start(langFiles);
		model = frame.getModel();
		edit = frame.getEditLanguage();
	}

	/** Edit Language > Edit > Sentence (or Word) > name, then a click on the top node. */
	private FSNode editTop(String name, int type) {
		// The sentence or word is shown in EDIT mode, and its top node is selected so that the
		// edit items act on it.
		frame.getAct().showFS(name, type, EditLanguage.EDIT);
		FSNode top = frame.getDrawArea().getLastRow().get(0);
		edit.notifySelect(top);
		return top;
	}

	@Test
	public void aNodePastedOnBelongsToItsParentAndCanBeRemoved() {
		FSNode word = editTop("green", EditLanguage.WORD);
		// The first child is copied and pasted onto the second; the pasted node takes index 1
		// under the same parent.
		edit.notifySelect(word.getChildren().get(0));
		edit.copyItem.doClick();
		edit.notifySelect(word.getChildren().get(1));
		assertTrue(edit.pasteOnItem.isEnabled());
		edit.pasteOnItem.doClick();
		FSNode pasted = word.getChildren().get(1);
		assertSame(word, pasted.getParent());
		edit.notifySelect(pasted);
		int before = word.getChildren().size();
		edit.removeNodeItem.doClick();
		assertEquals(before - 1, word.getChildren().size());
		assertFalse(word.getChildren().contains(pasted));
	}

	@Test
	public void aRenamedSentenceIsFoundUnderItsNewNameWhetherOpenedOrJustAdded() throws Exception {
		// Adding a sentence answers its name, then "Yes", then "OK": three dialogs.
		Dialogs dialogs = Dialogs.answer("the red ball", "Yes", "OK");
		edit.addSentenceItem.doClick();
		assertEquals(3, dialogs.done());
		FSNode added = model.getSentences().get("the red ball");
		edit.notifySelect(added);
		dialogs = Dialogs.answer("that red ball");
		// After the rename, the sentence menu lists it under "T", the first letter of its new
		// name, as the same node.
		Desktop.item(edit.editOtherValueMenu, "Name").doClick();
		assertEquals(1, dialogs.done());
		Desktop.item(frame.sentenceMenu, "T", "that red ball").doClick();
		assertSame(added, frame.getAct().selectedSentence);

		// A stored sentence opened for editing moves to its new key, and its old key is gone.
		FSNode top = editTop("green hat", EditLanguage.SENTENCE);
		dialogs = Dialogs.answer("hat that is green");
		Desktop.item(edit.editOtherValueMenu, "Name").doClick();
		assertEquals(1, dialogs.done());
		assertSame(top, model.getSentences().get("hat that is green"));
		assertNull(model.getSentences().get("green hat"));
	}

	@Test
	public void aWordRemovedAloneIsSaved() throws Exception {
		editTop("boy", EditLanguage.WORD);
		Dialogs dialogs = Dialogs.answer("Yes");
		// towel is removed while boy is open; one removal is enough to turn Save on, and the file
		// read back has the same word names.
		Desktop.item(edit.removeWordMenu, "T", "towel").doClick();
		assertEquals(1, dialogs.done());
		assertTrue(edit.saveItem.isEnabled());
		edit.saveItem.doClick();
		LanguageModel read = Desktop.start(langFiles).getModel();
		assertNull(read.getWords().get("towel"));
		assertEquals(model.getWords().keySet(), read.getWords().keySet());
	}

	@Test
	public void aNewLearningExampleMayNotTakeANameInUseAndTakesNodesAtOnce() throws Exception {
		WordToLearn wl = model.getLearningStages().get(0).getLearnWords().get(0);
		String used = wl.getExampleNames().get(wl.getExampleNames().size() - 1);
		int examples = wl.getExamples().size();
		// The last example's name, without "Ex: ", is offered first and refused as already in use,
		// so a second dialog takes "a new one".
		Dialogs dialogs = Dialogs.answer(used.substring("Ex: ".length()), "a new one");
		Desktop.item(edit.addLearningExampleMenu, wl.getStageName(), wl.getWordName()).doClick();
		assertEquals(2, dialogs.done());
		assertEquals(examples + 1, wl.getExamples().size());
		assertEquals("Ex: a new one", wl.getExamples().lastElement().getName());
		// The new example is selected at once, so Add Child Node puts a scene under it.
		Desktop.item(edit.addChildNodeMenu, "scene").doClick();
		assertEquals(1, wl.getExamples().lastElement().getChildren().size());
	}

	@Test
	public void aCancelledNameMakesNoWordToLearnAndNoExample() throws Exception {
		quameRa.LearningStage stage = model.getLearningStages().get(0);
		int words = stage.getLearnWords().size();
		// Cancel on the name dialog must add nothing.
		Dialogs dialogs = Dialogs.answer("Cancel");
		Desktop.item(edit.addWordToLearnMenu, stage.getName()).doClick();
		assertEquals(1, dialogs.done());
		assertEquals(words, stage.getLearnWords().size());

		WordToLearn wl = stage.getLearnWords().get(0);
		int examples = wl.getExamples().size();
		dialogs = Dialogs.answer("Cancel");
		Desktop.item(edit.addLearningExampleMenu, stage.getName(), wl.getWordName()).doClick();
		assertEquals(1, dialogs.done());
		assertEquals(examples, wl.getExamples().size());
	}

	@Test
	public void aWordToLearnLeftWithOneExampleIsNotLearnt() throws Exception {
		WordToLearn wl = model.getLearningStages().get(0).getLearnWords().get(1);
		// This word starts with two examples; removing one leaves it with one.
		assertEquals(2, wl.getExamples().size());
		Dialogs dialogs = Dialogs.answer("Yes");
		Desktop.item(edit.removeLearningExampleMenu, wl.getStageName(), wl.getWordName(), wl.getExampleNames().get(0)).doClick();
		assertEquals(1, dialogs.done());
		Desktop.item(frame.sentenceMenu, "G", "green hat").doClick();
		// Action 0 on green hat turns Step on, so the Step button being off afterwards is due to
		// the word left with one example.
		frame.getAct().doButtonAction(0);
		assertTrue(frame.stepButton.isEnabled());
		Desktop.item(frame.learnMenu, wl.getStageName(), wl.getWordName()).doClick();
		assertFalse(frame.stepButton.isEnabled());
	}

	@Test
	public void aNewSentenceTakesNodesAtOnceAndPastVerbsAndPushMeanWhatTheySay() throws Exception {
		// With "No" as the second answer only two dialogs come, and the new sentence takes a scene
		// at once.
		Dialogs dialogs = Dialogs.answer("the red ball", "No");
		edit.addSentenceItem.doClick();
		assertEquals(2, dialogs.done());
		FSNode added = model.getSentences().get("the red ball");
		Desktop.item(edit.addChildNodeMenu, "scene").doClick();
		assertEquals("scene", added.getLastChild().getType());

		for (String sentence : new String[] {"john went", "anna drank the milk", "john push the ball"}) {
			dialogs = Dialogs.answer(sentence, "Yes", "OK", "No");
			edit.addSentenceItem.doClick();
			// Three dialogs are expected; the meaning then built must be a scene with time @past,
			// or @now for "push".
			assertEquals(sentence, 3, dialogs.done());
			FSNode meaning = model.getSentences().get(sentence).getLastChild();
			assertEquals(sentence, "scene", meaning.getType());
			assertEquals(sentence, sentence.contains("push") ? "@now" : "@past", meaning.getSlotValue("time"));
		}
	}

	@Test
	public void aRemovedSlotValueIsGoneFromTheSlot() {
		Slot slot = model.getSlot("identity");
		SlotValue anna = null;
		// Finds the @anna value among identity's values to select it.
		for (SlotValue v : slot.getValues()) if (v.getValue().equals("@anna")) anna = v;
		frame.getEditModel().notifySelect(anna);
		frame.getEditModel().removeValueItem.doClick();
		assertFalse(slot.getAllValues().contains("@anna"));
	}

	@Test
	public void aRenamedSlotIsKnownByItsNewName() throws Exception {
		Slot slot = model.getSlot("gender");
		// Four dialogs: "Yes", the new name "sex", "OK", then "No"; the Slot object is the same,
		// only under the new name.
		Dialogs dialogs = Dialogs.answer("Yes", "sex", "OK", "No");
		Desktop.item(frame.getEditModel().editSlotMenu, "G", "gender").doClick();
		assertEquals(4, dialogs.done());
		assertSame(slot, model.getSlot("sex"));
		assertNull(model.getSlot("gender"));
		frame.getEditModel().checkLanguageItem.doClick();
		// After the rename the language check must report no validation errors.
		assertFalse(frame.explanationArea.getText().contains("validation errors"));
	}

	@Test
	public void aSavedFreeOrderReadsBack() throws Exception {
		editTop("green hat", EditLanguage.SENTENCE);
		// "(1-2)" reads back as "(1-2) " with a trailing space, and the save keeps all 59
		// sentences.
		Dialogs dialogs = Dialogs.answer("(1-2)");
		Desktop.item(edit.editOtherValueMenu, "Free Order Ranges").doClick();
		assertEquals(1, dialogs.done());
		edit.saveItem.doClick();
		LanguageModel read = Desktop.start(langFiles).getModel();
		assertEquals("(1-2) ", read.getSentences().get("green hat").freeOrderString());
		assertEquals(59, read.getSentences().size());
	}

	@Test
	public void aSavedModelReadsBackTheSame() throws Exception {
		// Both saves are made; then the slot and node type names, the topic count, every word's
		// and sentence's text tree and all example names in stage order must match.
		model.saveLanguageFiles();
		model.saveModelAndGuide();
		LanguageModel read = Desktop.start(langFiles).getModel();
		assertEquals(model.getSlots().keySet(), read.getSlots().keySet());
		assertEquals(model.getNodeTypes().keySet(), read.getNodeTypes().keySet());
		assertEquals(model.getTopics().size(), read.getTopics().size());
		for (String kind : new String[] {"words", "sentences"}) {
			java.util.Hashtable<String, FSNode> mine = kind.equals("words") ? model.getWords() : model.getSentences();
			java.util.Hashtable<String, FSNode> theirs = kind.equals("words") ? read.getWords() : read.getSentences();
			assertEquals(mine.keySet(), theirs.keySet());
			for (String name : mine.keySet())
				assertEquals(name, mine.get(name).getTextTree(0), theirs.get(name).getTextTree(0));
		}
		Vector<String> examples = new Vector<String>();
		for (quameRa.LearningStage s : model.getLearningStages())
			for (WordToLearn wl : s.getLearnWords()) examples.addAll(wl.getExampleNames());
		Vector<String> readExamples = new Vector<String>();
		for (quameRa.LearningStage s : read.getLearningStages())
			for (WordToLearn wl : s.getLearnWords()) readExamples.addAll(wl.getExampleNames());
		assertEquals(examples, readExamples);
	}
}
