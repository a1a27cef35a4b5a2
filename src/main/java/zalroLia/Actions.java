package zalroLia;

import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import fenraVio.Learner;

import quameRa.FSNode;
import quameRa.LanguageModel;
import quameRa.LearningStage;
import quameRa.NodeType;
import quameRa.Ops;
import quameRa.Slot;
import quameRa.WordToLearn;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.Util;

/**
 * Actions called when buttons pressed, nodes clicked on etc..
 *
 */

public class Actions {

	DrawArea drawArea;

	VFrame vf;

	LanguageModel model;

	/**
	 * A model given to the constructor wins. The GUI constructor leaves it null, so the frame's
	 * model is used.
	 */
	LanguageModel model() {
		if (model != null) {
			return model;
		}
		return vf.getModel();
	}

	Learner learner = null;

	public void setLearner(Learner learner) {
		this.learner = learner;
	}

	// Stuff for stepwise unification or learning
	FSNode selectedSentence = null;

	Vector<FSNode> steps = new Vector<FSNode>();

	Vector<String> unifyWords = new Vector<String>();

	int unifyStep = 0;

	// in learning, the number of generalisation steps done so far
	int generalisations = 0;

	Vector<FSNode> partials = new Vector<FSNode>();

	boolean retrieveStep = true;

	private FSNode lastValidGenResult = null;

	int actionType = 0;

	public static int UNDERSTAND = 1;

	public static int GENERATE = 2;

	public static int LEARN = 3;

	private boolean tracing = false;

	private void trace(String s) {
		if (tracing)
			Util.message(s);
	}

	public Actions(VFrame vf, DrawArea drawArea) {
		this.vf = vf;
		this.drawArea = drawArea;
	}

	/**
	 * vf and drawArea stay null, so only methods that use nothing but model() and learner work on
	 * this object.
	 */
	public Actions(LanguageModel model) {
		this.model = model;
	}

	// called when button is pressed in GUI
	void doButtonAction(int buttonId) {
		try {
			if (buttonId == 0)
				startUnderstandOrGenerate(UNDERSTAND);
			if (buttonId == 1)
				startUnderstandOrGenerate(GENERATE);
			if (buttonId == 2)
				doStep();
			if (buttonId == 3)
				doShowHide();
			if (buttonId == 4)
				vf.doAcceptEdit();
			if (buttonId == 5)
				vf.doCancelEdit();
			if (buttonId == 6)
				vf.doAutoLearn();
			if (buttonId == 7)
				vf.doSaveClass();

		} catch (Exception ex) {
			// Any failure from a button is shown in the explanation area instead of being thrown
			// further.
			explain(ex.getMessage());
		}
	}

	void doStep() {
		vf.showHideButton.setEnabled(true);

		this.drawArea.setIgnoreScrollBar(true);

		if (actionType == UNDERSTAND) {
			doUnderstandOrGenerateStep(UNDERSTAND);

		}

		if (actionType == GENERATE) {
			doUnderstandOrGenerateStep(GENERATE);

		}

		if (actionType == LEARN) {
			doLearnStep();

		}

	}

	// Start understand, or start generate of current sentence
	void startUnderstandOrGenerate(int type) throws Exception {

		//an understand or generate operation is about to start
		this.actionType = type;
		vf.editLanguage.setShownFSType(EditLanguage.NONE);

		steps = new Vector<FSNode>();

		FSNode currentStage = null;

		if (type == UNDERSTAND) {

			// selectedSentence is the sentence last shown through showTheFS.
			currentStage = selectedSentence.soundOnly();
			currentStage.setDescription("Sounds only - as heard");
			try {
				// Only a diagnostic: a failure is printed and understanding goes on.
				Util.message("Made unify order string: "
						+ makeUnifyOrderString(currentStage.getName()));
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		} else if (type == GENERATE) {

			currentStage = selectedSentence.meaningOnly();
			currentStage.setDescription("Meaning only - before generation");
		}

		steps.add(currentStage);

		unifyWords = selectedSentence.getUnifyWords();

		if (type == GENERATE) {
			// Generation works through the unify order backwards.
			unifyWords = Util.reverse(unifyWords);
		}

		unifyStep = 0;

		// if unify words is zero length for some reason, throw exception
		if (unifyWords.size() == 0)
			throw new Exception("No words defined in unify order.");
		//otherwise start with first unify word

		String firstWordName = unifyWords.get(0);

		FSNode firstWord = model().getWords().get(firstWordName);

		this.drawArea.setIgnoreScrollBar(true);
		drawArea.addNewRow();
		drawArea.drawFS(false, firstWord, currentStage, null);

		//flag next step as unification

		retrieveStep = false;

		// The first word is already drawn here, so the next step press goes straight to unifying
		// it.
		vf.stepButton.setEnabled(true);
		vf.understandButton.setEnabled(false);
		vf.generateButton.setEnabled(false);

	}

	/**
	 * Does one step of understanding or generating the selected sentence,
	 * following its unify order. Steps alternate between showing the word to
	 * be unified and showing the result of the unification.
	 * 
	 */
	void doUnderstandOrGenerateStep(int type) {

		int step = unifyStep;
		Vector<String> words = unifyWords;

		if (step < unifyWords.size()) {
			// get the word being prepared for unification at
			// the current step
			String wordName = unifyWords.get(unifyStep);

			FSNode word = new FSNode(model().getWords().get(wordName));

			if (word != null) {
				try {
					// previous stage is the current last stored step
					FSNode previousStage = steps.get(unifyStep);

					// Each word takes two presses: the first shows it beside the stage, the second
					// unifies them.
					if (retrieveStep) {

						// first show the word next to the previous stage
						drawArea.addNewRow();
						drawArea.drawFS(false, word, previousStage, null);

						//state that unify is next
						retrieveStep = false;

					} else if (!retrieveStep) {

						// now work out and show unify result
						int opType = 0;
						if (type == UNDERSTAND)
							opType = Ops.UNDERSTAND;
						if (type == GENERATE)
							opType = Ops.GENERATE;

						Util.message("step " + step);

						FSNode currentStage = Ops.unify(word, previousStage,
								opType);

						steps.add(currentStage);

						unifyStep++;
						retrieveStep = true;

						currentStage.setName("Result of step " + unifyStep);

						if (!currentStage.isViable()) {
							currentStage.setName("Unify failed at step "
									+ unifyStep);
						}

						drawArea.extendLastRow(currentStage);

						if (!currentStage.isViable()) {
							vf.stepButton.setEnabled(false);
						}

						// After the last word of the order, stepping is disabled.
						if (step == words.size() - 1) {
							// that was the last step
							vf.stepButton.setEnabled(false);
						}

					}
				} catch (Exception ex) {
					Util.message(ex.getMessage());
					ex.printStackTrace();
				}
			}
		}

	}

	/**
	 * Called by client program object to understand a "composed"
	 * (non-pre-stored) sentence
	 * 
	 * @param toUnderstand
	 *            - the word names, separated by '.'
	 * @return the rows of all understand steps
	 * @throws Exception
	 */

	public Vector<Vector<FSNode>> understandComposed(String toUnderstand)
			throws Exception {

		FSNode sentence = makeSoundSentence(toUnderstand);

		return generateOrUnderstandAllSteps(sentence, false);

	}

	public Vector<Vector<FSNode>> generateOrUnderstandForClient(
			int sentenceIndex, boolean doGenerate) throws Exception {

		FSNode sentence = model().getSentence(sentenceIndex);

		return generateOrUnderstandAllSteps(sentence, doGenerate);

	}

	public Vector<Vector<FSNode>> generateOrUnderstandAllSteps(
			FSNode sentence, boolean doGenerate) throws Exception {


		Vector<Vector<FSNode>> result = new Vector<Vector<FSNode>>();

		// Kept in the field because makeResponse reads the word names from it. makeResponse must
		// run after this call on the same object.
		unifyWords = sentence.getUnifyWords();

		if (doGenerate)
			unifyWords = Util.reverse(unifyWords);

		int steps = unifyWords.size();
		FSNode firstStage = null;
		if (doGenerate) {
			firstStage = sentence.meaningOnly();
			firstStage.setDescription("Meaning only - before generation of sounds");
		}else{
				firstStage = sentence.soundOnly();
				firstStage.setDescription("Sounds only - as heard");

		}

			Vector<FSNode> stages = new Vector<FSNode>();
		stages.add(firstStage);

		boolean stepSucceeded = true;

		for (int step = 0; step < steps; step++) {

			// Once a unification is not viable, later words are skipped. The result can then be
			// shorter than unifyWords, but row k always belongs to unifyWords[k].
			if (stepSucceeded) {
				String wordName = unifyWords.get(step);

				FSNode word = model().getWords().get(wordName);

				// stages[step] is the first stage for step 0, and the previous result after that.
				FSNode currentStage = stages.get(step);

				FSNode res = Ops.unify(word, currentStage, opType(doGenerate));

				res.setName("result of step " + (step + 1));

				stages.add(res);

				stepSucceeded = res.isViable();

				//each vector<FSNode> in result represents one step,
				//holding the word, the stage before and the result
				//in fixed positions

				result.add(resultRow(word,currentStage,res, step));

			}
		}

		return result;

	}

	private Vector<FSNode> resultRow(FSNode word, FSNode currentStage, FSNode res, int rowNo){
		Vector<FSNode>row = new Vector<FSNode>();

		//copies are positioned and marked with all true positions,
		//leaving the original structures unchanged

		FSNode wc = new FSNode(word);
		wc.setRow(rowNo);
		wc.setColumn(0);
		wc.setAllTruePositions();
		row.add(wc);

		FSNode cc = new FSNode(currentStage);
		cc.setRow(rowNo);
		cc.setColumn(1);
		cc.setAllTruePositions();
		row.add(cc);

		FSNode rc = new FSNode(res);
		rc.setRow(rowNo);
		rc.setColumn(2);
		rc.setAllTruePositions();
		row.add(rc);

		return row;
	}

	private int opType(boolean doGenerate) {
		int opType = 0;
		if (doGenerate)
			opType = Ops.GENERATE;
		else
			opType = Ops.UNDERSTAND;
		return opType;
	}

	/**
	 * Builds the dom element response for a client from the rows of a
	 * stepwise result
	 * 
	 * @param doc
	 * @param result
	 * @param type
	 *            -  the element's type attribute
	 */

	public void makeResponse(Document doc, Vector<Vector<FSNode>> result, String type)
			throws Exception {

		boolean learn = type.equals("learn");

		Element el = doc.createElement("result");
		el.setAttribute("type", type);
		// A DOM document takes only one root element, so doc must not already have one.
		doc.appendChild(el);

			//for each step, for each fs, make <fs> and append
			int step = 0;
		for (Vector<FSNode>row: result){
			String wordName = "";
			if (!learn){
				// The row index matches the position in unifyWords set by the last
				// generateOrUnderstandAllSteps call. Learn rows carry no word name.
				wordName = unifyWords.get(step);
			}

			Element stepEl = doc.createElement("step");
	      stepEl.setAttribute("stepNo",Integer.toString(step));

			// The three columns are the word or example, the stage before and the result, in the
			// positions set by resultRow.
			for (int i = 0; i < 3; i++) {
				FSNode r = row.get(i);

				boolean forClient = true;
				Element rEl = r.xmlForm(doc, forClient);
            rEl.setAttribute("name",r.getName());

				Element wrapper =  doc.createElement("wrapper");
				wrapper.appendChild(rEl);

				if (i == 0)
					wrapper.setAttribute("wordName", wordName);

				stepEl.appendChild(wrapper);

			}// end for i=0..2

			el.appendChild(stepEl);

			step++;

		}
	}
	/**
	 * Makes a SCRIPT FS, with *only* the sound children, from the sounds
	 * of the words predefined in the model that match the words of the
	 * string <code>toUnderstand</code>
	 * 
	 * @param toUnderstand
	 * @return a script fs with copies of the sound children
	 */
	private FSNode makeSoundSentence(String toUnderstand) throws Exception {
		FSNode script = new FSNode(model(), "script");
		String name = "";
		StringTokenizer st = new StringTokenizer(toUnderstand, ".");
		while (st.hasMoreTokens()) {

			String word = st.nextToken();
			// Names are rejoined with spaces, which makeUnifyOrder's tokenizer splits on. The name
			// keeps a trailing space.
			name += word + " ";

			FSNode fsWord = model().getWords().get(word);
			if (fsWord == null) {
				//so, if word not there, could be a sense
				//in which case try to select it from the
				//sense vector
				Vector<FSNode> senses = model().getSenses(word);
				if(senses != null){
					// A name that is not a word falls back to the first of its senses.
					fsWord = senses.get(0);
				}
			}

			if (fsWord == null) {
				throw new Exception("Cannot find word '" + word
						+ "' to build sentence sounds");
			}

			// Only sound children are copied, so the script holds what is heard and none of the
			// meaning.
			for (FSNode wordChild : fsWord.getChildren()) {
				if (wordChild.getType().equals("sound")) {
					script.addChild(new FSNode(wordChild));
				}
			}

		}// end while
		script.setName(name);
		script.setUnifyOrder(makeUnifyOrderString(name));

		return script;

	}

	// Start learning
	void startLearn(ActionEvent ev, String stageName) {
		this.drawArea.clearAllRows();
		this.drawArea.setVerticalScrollValue(0);
		String wordName = ev.getActionCommand();

		LearningStage stage = model().getLearningStageTable().get(stageName);

		WordToLearn wLearn = stage.getWordLearn(wordName);

		// Learning needs two examples to start from; with fewer only a message is shown.
		if (wLearn.getExamples().size() < 2) {
			Util.message("Not enough learning examples for " + wordName);
			vf.stepButton.setEnabled(false);
			return;
		}

		this.actionType = LEARN;

		generalisations = 0;
		explainLearning(wLearn);
		vf.stepButton.setEnabled(true);

		if (wLearn.getWordFS() != null) {
			FSNode target = new FSNode(wLearn.getWordFS());
			target.setName(target.getName() + " - to be learned");
			drawArea.drawFS(false, target, null, null);
		}

		//make the partials - each learning example unified
		//with the already-known words in its unify order
		//(as understand, not generate)
		try {
			partials = setUpPartials(wLearn);
		} catch (Exception ex) {
			Util.message(ex.getMessage());

		}

		steps = new Vector<FSNode>();

		// The first two partials are shown without generalising. With retrieveStep false, the next
		// step press generalises them.
		FSNode first = partials.get(0);
		steps.add(first);
		//the second node in partials is the second example,
		//but unified (partially understood) with existing
		//known words
		FSNode second = partials.get(1);
		steps.add(second);

		//show the first two learning examples,
		//including sound unification with already-known lexicon
		drawArea.addNewRow();
		drawArea.drawFS(false, first, second, null);

		retrieveStep = false;

	}

	// Does one learning step; steps alternate between showing the next
	// example beside the last valid generalisation and showing the result
	// of generalising them
	void doLearnStep() {

		// At step k (generalisations == k) the example is partials[k + 1], but the first step uses
		// partials[0] against partials[1]. So the examples run 0, 2, 3, ... The counter only grows
		// in the generalise half, so both halves of a step use the same example.
		int nextPartial = 0;
		if (generalisations > 0) {
			//the next partial to generalise with
			nextPartial = generalisations + 1;
		}else if(generalisations == 0){

			//so, the first time learn button hit,
			//use the second partial example
			//as the base generalisation
			lastValidGenResult = steps.get(1);
		}
		FSNode example = partials.get(nextPartial);

		if (retrieveStep) {
			drawArea.addNewRow();
			drawArea.drawFS(false, example, lastValidGenResult, null);
			retrieveStep = false;

		} else if (!retrieveStep) {

			//a generalisation losing too much information
			//is rejected (see validResult)

			try {

				FSNode genResult = Ops.generalise(example,lastValidGenResult);
				steps.add(genResult);

				genResult.getInfoContent();

			 	boolean valid = validResult(lastValidGenResult, genResult);
				String invalidString = "";
				if(!valid){
					invalidString = " (learning example rejected)";
				}

				generalisations++;
				// After the last example, stepping is disabled.
				if (generalisations + 1 >= partials.size()) vf.stepButton.setEnabled(false);

				genResult.setName("Result of step " + generalisations +
										invalidString);

				drawArea.drawFS(false, example, lastValidGenResult, genResult);
				// A rejected result is still stored and drawn, but the next example is generalised
				// with the last accepted one.
				if(valid){
					lastValidGenResult = genResult;
				}
				retrieveStep = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

	}

	// a result is valid unless its information content has dropped to
	// half or less of the previous result's
	private boolean validResult(FSNode previousResult,
													FSNode result) {

		boolean valid = true;
		if(previousResult.getInfoContent() != null &&
		   result.getInfoContent() != null){

			int current = result.getInfoContent()[1];
			int past = previousResult.getInfoContent()[1];

			// Example: a previous content of 10 and a new one of 5 gives 10 > 10, so it is
			// rejected; a new one of 6 gives 12 > 10, so it is accepted. If either content is
			// null, the result is accepted.
			valid = (2 * current) > past;

	  }
	  return valid;
	}


	/**
	 * make set of partially-understood learning examples
	 * (understood only with already-known words) from the examples
	 * and words of the wordToLearn object, ready for generalisation
	 * 
	 * @param wLearn
	 *            - the reference wordToLearn
	 * @return the partially understood examples
	 */

	private Vector<FSNode> setUpPartials(WordToLearn wLearn) {

		Vector<FSNode> partials =
								new Vector<FSNode>();
		for (FSNode example : wLearn.getExamples()) {
			FSNode current = new FSNode(example);

			String trueName = example.getName();
			String wName = "";

			String unifyOrder = example.getUnifyOrder();
			if (unifyOrder != null && unifyOrder.length() > 0) {

				// Unify order words are split on commas and spaces.
				StringTokenizer st = new StringTokenizer(unifyOrder, ", ");
				while (st.hasMoreTokens()) {
					try {

						wName = st.nextToken();
						FSNode word = wLearn.getWord(wName);

						FSNode next = null;

						if (word == null) {
							Util.message("For partial unifying a learning example, cannot find word "
									+ wName);

						} else {

							next = Ops.unify(word, current, Ops.UNDERSTAND);
						}

						// A missing word or a failed unification is reported and skipped. current
						// is never replaced by a non-viable result, so it keeps the last viable
						// state.
						if (next != null && !next.isViable()) {
							Util.message("Failed Unification of word " + wName
									+ " with example " + trueName);
						} else if (next != null) {
							current = next;
						}

					} catch (Exception ex) {
						// An exception for one word does not stop the remaining words.
						Util.message("Exception in Unification of word "
								+ wName + " with example " + trueName);
						ex.printStackTrace();
					}

				}

				current.setName(trueName);
				current.setDescription("Partly understood, using learned words: "
						+ unifyOrder);
			}

			// Examples with no unify order are added as plain copies under their own name.
			partials.add(current);

		}// end for learning examples

		return partials;
	}

	/**
	 * client call to generalise a set of learning examples
	 * 
	 * @param stageIndex
	 * @param wordIndex
	 * @param cycleNo
	 * @return the rows of all generalisation steps
	 * @throws Exception
	 */
	public Vector<Vector<FSNode>> learnForClient(
			int stageIndex, int wordIndex, int cycleNo) throws Exception {

		Vector<Vector<FSNode>> result = new Vector<Vector<FSNode>>();

		LearningStage stage = null;

		// Cycle 0 reads the model's own stages. Cycle n reads the learner's stages from cycle n -
		// 1, so learner must have been set.
		if (cycleNo == 0) {

			stage = (LearningStage) model().getLearningStages().get(stageIndex);

		} else if (cycleNo > 0) {

			// stages from an earlier learning cycle
			stage = (LearningStage) learner.getAllStages().get(cycleNo - 1)
					.get(stageIndex);
		}

		WordToLearn wl = stage.getLearnWords().get(wordIndex);

		Vector<FSNode> partials = setUpPartials(wl);

		// Step 0 pairs partials 0 and 1, and step k uses partials k + 1 with the last accepted
		// result, so there is one step fewer than partials.
		int steps = partials.size() - 1;

		//this vector holds the second example, as the desktop's first base, then
		// the result of each valid generalisation step for use in the following one
		Vector<FSNode> intermediates = new Vector<FSNode>();

		for (int step = 0; step < steps; step++) {
			Vector<FSNode> row = new Vector<FSNode>();
			if (step == 0) {
				row.add(partials.get(0));
				row.add(partials.get(1));
				intermediates.add(partials.get(1));
			} else if (step > 0) {
				row.add(partials.get(step + 1));

				row.add(intermediates.get(intermediates.size() - 1));
			}

			FSNode res = Ops.generalise(row.get(0), row.get(1));

			boolean valid = validResult(row.get(1), res);
			String invalidString = "";
			if(!valid){
				invalidString = " (learning example rejected)";
			}

			res.setName("result of step " + (step +1) +invalidString);

			if(valid){
				intermediates.add(res);
			}
			row.add(res);
			result.add(resultRow(row.get(0), row.get(1), row.get(2), step));

		}

		return result;

	}

	void explainLearning(WordToLearn wLearn) {

		String learnEx = "";

		learnEx = "Learning stage: " + wLearn.getStageName();
		learnEx += "\nWord to learn: " + wLearn.getWordName() + "\n";

		int exNo = 1;

		boolean someWordsKnown = false;

		for (FSNode example : wLearn.getExamples()) {

			String eLabel = "\nLearning example " + exNo + ": "
					+ example.getName();

			String knownWords = example.getUnifyOrder();

			if (knownWords == null) {
				eLabel += " (no words known yet)";
			} else {
				someWordsKnown = true;
				eLabel += " (words already known: " + knownWords + ")";
			}

			learnEx += eLabel;
			exNo++;

		}

		learnEx += "\n\nFor each learning example, "
				+ "the child hears the sounds (upper nodes) and "
				+ "observes a meaning (bottom node).";

		if (someWordsKnown) {
			learnEx += "\nAs some words are already known, "
					+ "the child uses them (by unifying) to "
					+ "partially understand the sounds.";

		} else {
			learnEx += "\nAs no other words in the learning examples "
					+ "are known, syntax cannot be learned - only the "
					+ "link between sounds and meaning.";
		}

		learnEx += "\n\nStep1: Generalise example 1 and example 2";

		explain(learnEx);

	}

	void doShowHide() {
		drawArea.setShowUsedNodes(!drawArea.showUsedNodes());
		drawArea.repaint();

		if (vf.showHideButton.getLabel().equals("Show")) {
			vf.showHideButton.setLabel("Hide");
		} else if (vf.showHideButton.getLabel().equals("Hide")) {
			vf.showHideButton.setLabel("Show");
		}
	}

	// these methods show individual elements of the model - nodetypes, slots.
	void showNode(NodeType nType, boolean doEdit, EditModel em) {
		vf.showHideButton.setEnabled(true);
		explain(nType.getExplanation());

		if (doEdit) {
			this.drawArea.clearAllRows();
			em.setSelectedNodeType(nType);
			em.setEditState(EditModel.MODEL);
		}

	}

	void showSlot(Slot s) {
		explain(s.getExplanation());
	}

	protected void showTopic(String topicId, boolean withTitle) {

		Topic top = model().getLeafTopic(topicId);

		if (top != null) {
			explain(top.getCompleteContent(withTitle));
			// Set after explain, because explain clears the selected topic.
			vf.getEditModel().setSelectedTopic(top);
			vf.getEditModel().refreshEditModelMenus(false, null);
		}

	}

	public void explain(String explanation) {
		vf.explanationArea.setText("");
		vf.explanationArea.append(explanation);
		vf.explanationArea.setCaretPosition(0);
		vf.getEditModel().setSelectedTopic(null);
		vf.getEditModel().refreshEditModelMenus(false, null);
		vf.validate();

	}

	// shows, edits or removes the word or sentence feature structure
	// with the given name
	void showFS(String value, int showType, int editActionType) {

		//clear map area, if not a normal continuing
		//edit process
		if (!this.vf.getEditLanguage().isEditing()) {
			// The area is kept during an ongoing edit.
			this.drawArea.clear();
		}
		FSNode toDraw = null;

		if (showType == EditLanguage.WORD) {
			toDraw = model().getWords().get(value);
		} else if (showType == EditLanguage.SENTENCE) {
			toDraw = model().getSentences().get(value);
		}

		if (editActionType == EditLanguage.SHOW) {
			showTheFS(toDraw, showType, false);
		} else if (editActionType == EditLanguage.EDIT) {
			showTheFS(toDraw, showType, true);
		} else if (editActionType == EditLanguage.REMOVE) {
			boolean doIt = Util.getYesNo("Remove feature structure "
					+ toDraw.getName() + "?", vf);
			if (doIt) {
				if (showType == EditLanguage.WORD) {
					model().getWords().remove(toDraw.getName());
				} else if (showType == EditLanguage.SENTENCE) {
					model().getSentences().remove(toDraw.getName());
				}
				vf.editLanguage.changedSinceSaved = true;
				vf.editLanguage.refreshEditLanguageMenus(null, null, false);
			}
		}
	}

	public void showTheFS(FSNode toDraw, int showType, boolean forEdit) {

		// when editing is possible, a structure shown but not edited
		// is drawn alongside the existing ones

		boolean keepExistingFS = this.vf.editLanguage.canEdit() && !forEdit;

		// When editing is possible and the structure is only shown, it is drawn beside the
		// existing ones.
		if (!keepExistingFS) {
			this.drawArea.clearAllRows();
		}
		this.drawArea.setVerticalScrollValue(0);

		vf.stepButton.setEnabled(false);

		vf.editLanguage.setShownFSType(showType);

		if (forEdit) {
			toDraw.setEdited(true);
			this.vf.editLanguage.setEditState(showType);
			this.vf.editLanguage.refreshEditLanguageMenus(null, null, true);
		}

		if (toDraw != null) {
			drawArea.drawFS(keepExistingFS, toDraw, null, null);
		} else {
			explain("Cannot find Feature structure.");
		}

		if (showType == EditLanguage.SENTENCE) {

			if (!forEdit) {
				vf.understandButton.setEnabled(true);
				vf.generateButton.setEnabled(true);
			}

			// Kept even when null, and used by the next understand or generate.
			selectedSentence = toDraw;
		}

	}

	void showLearningExample(String stageName, String wordName,
			String exampleName, int editAction) {

		this.vf.showHideButton.setEnabled(true);

		LearningStage stage = this.model().getLearningStage(stageName);
		WordToLearn wl = stage.getWordLearn(wordName);
		FSNode example = wl.getExample(exampleName);

		if (editAction == EditLanguage.SHOW) {
			showTheFS(example, EditLanguage.LEARNINGEXAMPLE, false);
		} else if (editAction == EditLanguage.EDIT) {
			showTheFS(example, EditLanguage.LEARNINGEXAMPLE, true);
		} else if (editAction == EditLanguage.REMOVE) {
			boolean doIt = Util.getYesNo("Remove learning example "
					+ example.getName() + "?", this.vf);
			if (doIt) {
				wl.getExamples().remove(example);
				this.vf.editLanguage.changedSinceSaved = true;

				//empty refresh to remove learning
				// example from menus
				this.vf.editLanguage
						.refreshEditLanguageMenus(null, null, false);

			}

		}
	}

	public void removeWordToLearn(String stageName, String wlName) {
		LearningStage stage = this.model().getLearningStage(stageName);
		WordToLearn toRemove = stage.getWordLearn(wlName);
		boolean doIt = Util.getYesNo("Remove word to learn '" + wlName
				+ "' with its learning examples?", this.vf);
		if (doIt) {
			stage.getLearnWords().remove(toRemove);
			vf.editLanguage.changedSinceSaved = true;
			vf.editLanguage.refreshEditLanguageMenus(null, null, false);
		}
	}

	public void showInitialTopic() throws Exception {
		if(model() == null){
			throw new Exception("No model read");
		}
		if (model().getStartTopicId() != null) {
			showTopic(model().getStartTopicId(), true);
		} else {
			Util.message("No initial user guide topic");
		}

	}

	/**
	 * Make a string of the words of the best unify order for a sentence
	 * 
	 * @param sentence
	 *            the sentence to be analysed
	 * @return the words of the unify order, each followed by a space
	 * @throws Exception
	 */
	public String makeUnifyOrderString(String sentence) throws Exception {
		String result = "";
		Vector<String> words = makeUnifyOrder(sentence);
		for (String word : words) {
			// Every word, including the last, is followed by a space.
			result += word + " ";
		}
		return result;
	}

	/**
	 * make the best-ranked unify order for a sentence - where best-ranked
	 * means, over all combinations of word senses, the order leaving the
	 * fewest nodes after unifying, and then the one with the fewest gaps
	 * 
	 * @param sentence
	 * @return a Vector of word names in unify order
	 * @throws Exception
	 */
	public Vector<String> makeUnifyOrder(String sentence) throws Exception {

		//each word may exist in the lexicon in more than one sense,
		//so find the senses of every word and try every
		//combination of senses

		Vector<Vector<FSNode>> allSenses = new Vector<Vector<FSNode>>();

		// Words are split on spaces and single inverted commas.
		StringTokenizer st = new StringTokenizer(sentence," '");
		while (st.hasMoreTokens()) {
			Vector<FSNode> senses = new Vector<FSNode>();
			String wordStem = st.nextToken();
			//a word name containing '(' already names one sense
			if (wordStem.contains("(")){
				senses.add(model().getWords().get(wordStem));
	  	} else {
				// A plain stem stands for all of its senses.
				senses = model().getSenses(wordStem);
			}

			allSenses.add(senses);

		}//end for all words in sentence

		// Each combination picks one sense for every word, in sentence order.
		Vector<Vector<FSNode>> combinations = Util.cartesianProduct(allSenses);

		// A combination is chosen only if it leaves fewer than 100 nodes, or exactly 100 with
		// fewer than 100 gaps. If none does, null is returned.
		int bestCount = 100;
		int bestGaps = 100;
		Vector<String> bestOrder = null;


		//start trying combinations
		for(Vector<FSNode> comb: combinations){


			String fullSentence = "";
			for(FSNode sense: comb){
				String fullName = sense.getName();
				fullSentence += fullName+" ";
			}

			Vector<Vector<String>> result = makeUnifyOrderForSenses(fullSentence);

			Vector<String> order = result.get(0);

             Vector<String>gaps =result.get(1);

			int gapCount = countGaps(gaps);

			Vector<String> afterUnify = result.get(2);
			int count = afterUnify.size();

			// Fewer remaining nodes always wins. An exact tie on nodes and gaps keeps the earlier
			// combination.
			if (count < bestCount) {
				bestCount = count;
				bestGaps = gapCount;
				bestOrder = order;
			}

			//special case where unify results equal length
			//but one has fewer gaps

			if(count == bestCount && gapCount < bestGaps){
				bestCount = count;
				bestGaps = gapCount;
				bestOrder = order;
			}

		}
		return bestOrder;

	}

/**
 *  Make a word unify order for a sentence whose words are given as
	 * exact word (sense) names. Nouns are applied first, then permutations
	 * of the other words are tried, for each possible table of gaps, until
	 * one reduces the sentence to a single node.
	 * 
	 * @param sentence
	 *            - word names separated by spaces or single inverted commas
	 * @return Vector of three Vectors: the unify order, the gap status
	 *         ("zero" or "one") of the non-noun words in that order, and the
	 *         state left after applying the order
	 */
	public Vector<Vector<String>> makeUnifyOrderForSenses(String sentence)
			throws Exception {

		Vector<String> order = new Vector<String>();
		Vector<String> gaps = new Vector<String>();
		Vector<String> allWords = new Vector<String>();
		Vector<String> current = new Vector<String>();


		Vector<FSNode> nouns = new Vector<FSNode>();
		Vector<FSNode> nonNouns = new Vector<FSNode>();

		prepareParse(sentence, allWords, nouns, nonNouns);

		//all possible orders of the non-noun words
		Vector<Vector<FSNode>> perms = Util.permutations(nonNouns);

		//all possible gap configurations
	  Vector<Hashtable<String,String>> gapTables = makeGapTables(nonNouns);

		boolean stopLooking = false;

		//start verifying each of these combinations
		for (Hashtable<String, String> gapTable : gapTables) {

			if (!stopLooking) {
				traceGaps(sentence, gapTable);

				//reset current to all words, then apply
				//the noun patterns first
				current = (Vector<String>) allWords.clone();
				order = new Vector<String>();

				// Nouns are applied in sentence order, and the same way for every gap table.
				for (FSNode noun : nouns) {

					// A noun whose only scene is its last child gives ["", "", "t"], so applying
					// it just replaces its name with <t>.
					String[] pattern = pattern(noun);
					String name = noun.getName();
					current = applyPattern(name, pattern, current);
					order.add(name);
				}

				boolean success = false;
				//order non-nouns
				for (Vector<FSNode> perm : perms) {
					if (!success) {

						tracePerm(perm);

						Vector<String> tryCurrent = (Vector<String>) current.clone();
						Vector<String> tryOrder = (Vector<String>) order.clone();

						boolean stillGoing = true;
						for (FSNode w : perm) {
							if (stillGoing) {
								String word = w.getName();
								// Every non-noun has an entry in every gap table, since
								// makeGapTables starts from all of them.
								String gap = gapTable.get(word);
								boolean gappable = gap.equals("one");
	  						Vector<String[]> patterns = patterns(w, gappable);


                 	boolean pWorks = false;

								for (String[] pattern : patterns) {

									if (!pWorks) {
										Vector<String> gCurrent = (Vector<String>) tryCurrent.clone();
										gCurrent = applyPattern(word, pattern, gCurrent);
										// An empty Vector means the pattern did not apply; the
										// first variant that applies is kept.
										if (gCurrent.size() > 0) {
											pWorks = true;
											tryCurrent = gCurrent;
											tryOrder.add(word);

										}
									}//end if not pWorks

								}//end pattern

								// A word with no applicable pattern ends this permutation.
								stillGoing = pWorks;

							}//end if stillGoing

						}//end for words of permutation

						if (stillGoing) {
							current = tryCurrent;
							order = tryOrder;

				        gaps = makeGapVector(order,gapTable);
							// Only a reduction to a single node ends the search. Otherwise later
							// permutations and gap tables are still tried.
							success = current.size() == 1;
							stopLooking = current.size() == 1;

						}

					}// end if not success

				}//end for all permutations

			}//end if not stopLooking

		}//end for all gap tables

		// If no single-node reduction is found, the order and state returned are the last ones
		// reached and may hold several nodes. makeUnifyOrder ranks combinations by that count.
		Vector<Vector<String>> result = new Vector<Vector<String>>();

		result.add(order);
		//matches order position for gaps
    result.add(gaps);
		result.add(current);

		return result;

	}

	// applies a word's pattern at the word's first position in current;
	// returns the reduced state, or an empty Vector if the pattern fails
	private Vector<String> applyPattern(String word, String[] pattern, Vector<String> current) {
		Vector<String> res = new Vector<String>();
		boolean failed = true;

		int pos = -1;
		// Only the first occurrence of the word is matched. A word not present leaves pos at -1
		// and also yields an empty result.
		for (int i = 0; i < current.size(); i++) {
			if (pos == -1) {
				String w = current.get(i);
				if (w.equals(word)) {
					pos = i;
				}
			}//if not yet set
		}//end for all current

		if (pos > -1) {
			// Each pattern string holds one letter per required neighbouring scene, so their
			// lengths give the span. Example: with current [<t>, sees, <t>] and pattern [t, t, a],
			// pos is 1, startPos 0 and endPos 2, and the three entries collapse to [<a>].
			int startPos = pos - pattern[0].length();
			int endPos = pos + pattern[1].length();

			// The whole span must lie inside current. Otherwise failed stays true and an empty
			// Vector is returned.
			if (startPos > -1 && endPos < current.size()) {
				failed = false;

				// keep everything before the pattern start
				for (int c = 0; c < startPos; c++) {
					res.add(current.get(c));
				}

				// check the scenes required before the word
				for (int c = startPos; c < pos; c++) {
					int pb = c - startPos;
					String toMatch =
							 "<" + pattern[0].substring(pb, pb + 1) + ">";

					if (!toMatch.equals(current.get(c))) {

						failed = true;
					}
				}

				// the resulting scene replaces the matched segment
				res.add("<"+pattern[2]+">");

				// check the scenes required after the word
				for (int c = pos + 1; c < endPos + 1; c++) {
					int pb = c - pos - 1;

					String toMatch =
							 "<" + pattern[1].substring(pb, pb + 1) + ">";
					if (!toMatch.equals(current.get(c))) {

						failed = true;
					}
				}

				// keep everything after the pattern end
				for (int c = endPos + 1; c < current.size(); c++) {
					res.add(current.get(c));
				}

			} // end if startPos and endPos in range

			if (failed) {
				res = new Vector<String>();
			} else {
				traceApply(word,pattern,res);
			}
		}//end if word found

		return res;

	}

	//fill allwords and subsets of nouns and non-nouns
	private void prepareParse(String sentence,
			Vector<String> allWords, Vector<FSNode> nouns,
			Vector<FSNode> nonNouns) throws Exception {
		StringTokenizer st = new StringTokenizer(sentence, " '");
		while (st.hasMoreTokens()) {
			String wordName = st.nextToken();
			FSNode word = model().getWords().get(wordName);
			if (word == null) {
				throw new Exception("Cannot find word " + wordName);
			}
			if (isNoun(word)) {

				nouns.add(word);
			} else {
				nonNouns.add(word);
			}
			allWords.add(wordName);
		}
	}

	//a noun is a word with exactly one scene child
	private boolean isNoun(FSNode word) {
		int scenes = 0;

		for (FSNode child : word.getChildren()) {
			if (child.getType().equals("scene")) {
				scenes++;
			}
		}
		if (scenes == 1) {
			return true;
		}
		return false;
	}

	// gap status as String "one" or "zero",
	//for use in Vector for result with same structure as
	// for unify order pattern
	Vector<Hashtable<String,String>>makeGapTables(Vector<FSNode> words) {
		Vector<Hashtable<String,String>>allTables = new Vector<Hashtable<String,String>>();

		Hashtable<String, String> noGapTable = new Hashtable<String, String>();

		Vector<String> gappableWords = new Vector<String>();

		for (FSNode wn : words) {
			String word = wn.getName();
			noGapTable.put(word, "zero");
			//any word with more than one scene child is taken to be
			//potentially gapped in any sentence that contains it

			int meanings = 0;

			for (FSNode child : wn.getChildren()) {
				if (child.getType().equals("scene")) {
					meanings++;
				}
			}
			if (meanings > 1) {
				gappableWords.add(word);
			}
		}
		// add the no-gaps gap configuration
		allTables.add(noGapTable);

		// add all the gap tables with a single gap
		for (String word : gappableWords) {
			Hashtable<String, String> oneGapTable =
					(Hashtable<String, String>) noGapTable.clone();
			oneGapTable.put(word, "one");
			allTables.add(oneGapTable);
		}

		//build the gap tables with two gaps

		for (int i = 1; i < gappableWords.size() + 1; i++) {

			//add another gap to the single-gap table at position i
			Hashtable<String, String> oneGapTable = allTables.get(i);
			for (String word : gappableWords) {
				// Every gappable word has an entry, because all words were first put into
				// noGapTable as "zero".
				if (oneGapTable.get(word).equals("zero")) {
					Hashtable<String, String> twoGapTable =
							(Hashtable<String, String>) oneGapTable.clone();
					twoGapTable.put(word, "one");
					allTables.add(twoGapTable);
				}
			}

		}

		return allTables;

	}

	private void tracePerm(Vector<FSNode> perm) {

		if(tracing){
			String s = "Trying non-noun word order: ";
			for(FSNode word: perm){
				s+=word.getName()+" ";
	     	}
			Util.message(s);
		}
	}

	private void traceApply(String w,String[]pat,Vector<String>current){
		if(tracing){
			String s = "Add word "+w+" ["+pat[0]+","+pat[1]+","+pat[2]+"]; unify state: ";
			for(String part:current){
			 s+=part+" ";
			}
			Util.message(s);
		}
	}

	private void traceGaps(String sentence,Hashtable<String,String>gapTable){

		if(tracing){
			String ss = "Unify order for '"+sentence+"'; gaps [";
			Enumeration<String>en = gapTable.keys();
			while(en.hasMoreElements()){

				String word = en.nextElement();
				String gapped = gapTable.get(word);
				if(gapped.equals("one")){
				 ss+=word+" ";
				}

			}
			Util.message("\n"+ss+"]");
		}
	}

	//gap status of the words in order that have one
	private Vector<String>makeGapVector(Vector<String>order,
	Hashtable<String,String>gapTable){
		Vector<String>gaps = new Vector<String>();
		for(String word: order){
			// Nouns have no entry in the gap table, so gaps covers only the non-noun words of the
			// order.
			String gapValue = gapTable.get(word);
			if(gapValue!= null){
				gaps.add(gapValue);
	     	}
		}
		return gaps;
	}


	private int countGaps(Vector<String> gaps) {
		int gc = 0;
		for (String gap : gaps) {
			if (!gap.equals("zero")) {
				gc++;
	 		}
		}
		return gc;
	}

	//structural requirements of word - as strings of "a" for act scenes
	//and "t" for other scenes, required before [0] and after [1]
	//the sounds, with [2] the type of the last scene
	private  String[] pattern(FSNode word) {
		String[] req = new String[3];

		for (int i = 0; i < 3; i++)
		{
			req[i] = "";
		}
		boolean soundStarted = false;
		int cn = word.getChildren().size();

		for (int i = 0; i < cn; i++) {

			FSNode child = word.getChildren().get(i);
			String type = child.getType();

			if (type.equals("sound")) {

				soundStarted = true;

			} else if (type.equals("scene")) {
				String act = child.getSlotValue("act");
				boolean isAct = act != null && act.equals("true");

				String sceneType = "t";
				if (isAct)
				{
					sceneType = "a";
				}

				// Only a scene that is the very last child becomes the result type [2]. Scenes
				// before the first sound go to [0] and later ones to [1]. If the last child is a
				// sound, [2] stays empty.
				if (i < cn - 1) {
					if (soundStarted) {

						//comes after the word
						req[1] += sceneType;
					} else {
						//comes before the word

						req[0] += sceneType;

					}
				} else {
					req[2] = sceneType;
				}

			}// end if scene node

		}//end for all children
		return req;
	}


	// the word's pattern, or if gapped, each variant with one "t"
	// removed from the before or after part
	private Vector<String[]> patterns(FSNode word, boolean gapped) {
		word.getName();


		Vector<String[]> pats = new Vector<String[]>();
		String[] ungapped = pattern(word);
		if (gapped) {

			// Only "t" scenes may be gapped; "a" scenes are never removed. Example: [tt, a, t]
			// gives [t, a, t] twice, once for each dropped t. A gapped word with no "t" gets no
			// patterns at all, so it cannot be placed.
			for (int i = 0; i < 2; i++) {

				if (ungapped[i].length() > 0) {
					for (int p = 0; p < ungapped[i].length(); p++) {
						String letter = ungapped[i].substring(p, p + 1);
						if (letter.equals("t")) {

							String[] gPat = new String[3];
							for (int s = 0; s < 3; s++) {
								gPat[s] = ungapped[s];
							}
							gPat[i] = "";
							//rebuild [i] without the "t" at position p

							for (int q = 0; q < ungapped[i].length(); q++) {
								if (q != p) {
									String letterq =
											ungapped[i].substring(q, q + 1);
									gPat[i] += letterq;
								}
							}

							pats.add(gPat);

						}
					}
				}

			}//end for i = 0, 1

			return pats;
		}
		pats.add(ungapped);
		return pats;
	}


}
