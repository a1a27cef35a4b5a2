/*
 * Generates random sentences from grammar categories, starting from category "U", parses each into
 * a meaning tree, and turns the successful parses into learning examples that carry extra random
 * slots and distractor meanings. In the desktop setup, the constructor reads the generator
 * settings and categories, counts slot values over 2000 sample meanings to get bits of information
 * per slot-value pair, creates the Learner and starts three XML documents. oneCycle must then run
 * first with cycle 0, which pre-learns word sounds from noiseless examples; each later call makes
 * new examples, feeds them to the Learner, and appends per-cycle learnt-word, explanation and menu
 * elements. saveLearntClass turns those documents into a generated data class, and in web mode
 * makeCycleData and setupLearningCycles read that stored data back instead of generating anything.
 */
package obnoTec;

import zalroLia.Actions;
import zalroLia.EditLanguage;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import fenraVio.Learner;
import fenraVio.LearningExample;

import quameRa.FSNode;
import quameRa.LanguageModel;
import quameRa.LearningStage;
import quameRa.NodeType;
import quameRa.Slot;
import quameRa.SlotValue;
import quameRa.WordToLearn;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.GenerateLearntDataClass;
import fenraRix.LearntDataClass;
import fenraRix.Util;

public class ExGenerator {
	public LanguageModel getModel() {
		return model;
	}
	private LanguageModel model;
	public Learner learner;	
	/**
	 * Keyed by each Category's name; makeSlotCount and makeExamples both start generation from the
	 * category named "U".
	 */
	private Hashtable<String, Category> categories = new Hashtable<String, Category>();
	/**
	 * Number of examples made in cycle 0; exPerCycle is the number made in each later cycle.
	 */
	public int preLearn;
	public int exPerCycle;
	public int cyclesPerPress;
	public Category getCategory(String catName) {
		return categories.get(catName);
	}
	/**
	 * 0 until the pre-learning cycle has run; it is raised at the end of each cycle, and newCycle
	 * stamps its current value on every cycle element.
	 */
	protected int cycleNo = 0;
	public int getMemory() {
		return memory;
	}
	/**
	 * Count of the most recent earlier examples passed to replaceExample at the start of each
	 * learning cycle.
	 */
	protected int memory;
	public int expLife = 0;
	public int threshold = 0;
	/**
	 * An example's index here equals its number, which makeExamples puts in its "Ex<n>: " name.
	 */
	private Vector<LearningExample> orderedExamples = new Vector<LearningExample>();
	public LearningExample getExample(int exNo) {
		return orderedExamples.get(exNo);
	}
	public int numberOfExamples() {
		return orderedExamples.size();
	}
	/**
	 * Holds every sentence generated so far as a key, including rejected or unparsed ones, so none
	 * is tried twice; the value is only a marker.
	 */
	private Hashtable<String, String> keyedExamples = new Hashtable<String, String>();
	public Vector<String> spacedRealWords = new Vector<String>();
	/**
	 * Maps a word token as it appears in a sentence to the spaced word name used as the key of
	 * wordUses; tokens with no entry are never counted.
	 */
	protected Hashtable<String, String> shortToSpaced = new Hashtable<String, String>();
	public Hashtable<String, FSNode> realWordFS = new Hashtable<String, FSNode>();
	/**
	 * Bits of information per "slot:value" key, computed once in startForLearning.
	 */
	protected Hashtable<String, Double> infoCount = new Hashtable<String, Double>();
	public Hashtable<String, Double> getInfoCount() {
		return infoCount;
	}
	protected Hashtable<String, Integer> wordUses = new Hashtable<String, Integer>();
	/**
	 * Number of successfully parsed sample utterances used for slot counts and for the distractor
	 * pool.
	 */
	int meanings = 2000;
	int maxRepeats = 10000;
	public int getCycleNo() {
		return cycleNo;
	}
	public int nDistractors;
	private Vector<FSNode> distractorMeanings = new Vector<FSNode>();
	/**
	 * Picks uniformly from the meanings parsed in makeSlotCount; with an empty pool the get call
	 * would throw.
	 */
	private FSNode randomMeaning() {
		int r = (int) (distractorMeanings.size() * Math.random());
		return distractorMeanings.get(r);
	}
	/**
	 * Two integers read from the "startCriteria" setting.
	 */
	private int[] startCriteria = new int[2];
	public int[] getStartCriteria() {
		return startCriteria;
	}
	public int getExtraSlots() {
		return extraSlots;
	}
	private int extraSlots;
	public Vector<String> exampleLog = new Vector<String>();
	public int permutable;
	public int permutations;
	private Document learntDoc;
	private Document explainDoc;
	private Document menuDoc;
	private Element learntXML;
	private Element explainXML;
	private Element menuXML;
	/**
	 * @param model LanguageModel being edited
	 * @param forWeb True if generator being used for web-based learning
	 * @throws Exception
	 */
	public ExGenerator(LanguageModel model, boolean forWeb) throws Exception {
		this.model = model;
		// The web path reads no generator settings and builds no categories or XML documents; only
		// the Learner is created.
		if (!forWeb)
			startForLearning();
		else { //initialize for web-based learning
			learner = new Learner(model, this);
		}
	}
	/**
	 * The order matters: categories must be checked before wordUses is seeded, and infoCount and
	 * the distractor pool must exist before the Learner and any cycle use them.
	 */
	private void startForLearning() throws Exception {
		Element genRoot = model.readGenerator();
		preLearn = Integer.parseInt(genRoot.getAttribute("preLearn"));
		exPerCycle = Integer.parseInt(genRoot.getAttribute("exPerCycle"));
		cyclesPerPress = Integer.parseInt(genRoot.getAttribute("cyclesPerPress"));
		memory = Integer.parseInt(genRoot.getAttribute("memory"));
		expLife = Integer.parseInt(genRoot.getAttribute("expLife"));
		threshold = Integer.parseInt(genRoot.getAttribute("threshold"));
		nDistractors = Integer.parseInt(genRoot.getAttribute("distractors"));
		extraSlots = Integer.parseInt(genRoot.getAttribute("extraSlots"));
		permutable = Integer.parseInt(genRoot.getAttribute("permutable"));
		permutations = Integer.parseInt(genRoot.getAttribute("permutations"));
		String startString = genRoot.getAttribute("startCriteria");
		// Brackets and commas act as delimiters, so a value like "[2,3]" yields 2 then 3; a third
		// number would overrun the two-element array.
		StringTokenizer st = new StringTokenizer(startString, "[],");
		int pos = 0;
		while (st.hasMoreTokens()) {
			String crit = st.nextToken();
			startCriteria[pos] = Integer.parseInt(crit);
			pos++;
		}
		for (Element catRoot : Util.namedChildElements(genRoot, "cat")) {
			Category cat = new Category(catRoot, this);
			categories.put(cat.getName(), cat);
		}
		Util.message(categories.size() + " learning example generator categories read.");
		checkCategories();
		// Seeding every checked word with 0 makes recordWordUse count only words that the
		// categories supply.
		for (String word : spacedRealWords)
			wordUses.put(word, 0);
		Hashtable<String, Integer> slotCount = makeSlotCount(meanings);
		double mCount = meanings;
		Enumeration<String> en = slotCount.keys();
		while (en.hasMoreElements()) {
			String svp = en.nextElement();
			double count = slotCount.get(svp);
			// bits = log2(meanings / count); for example, a pair seen 500 times in 2000 meanings
			// gives log2(4) = 2 bits. Because a pair can be counted several times per meaning,
			// count can exceed 2000, giving a negative value that is clamped to 0.
			double bits = Math.log(mCount / count) / Math.log(2);
			if (bits < 0)
				bits = 0;
			infoCount.put(svp, bits); // bits of information in each
										// slot-value pair
		}
		learner = new Learner(model, this);
		startLearntXML();
	}
	private void checkCategories() throws Exception {
		Enumeration<Category> en = categories.elements();
		while (en.hasMoreElements()) {
			Category cat = en.nextElement();
			// Words returned by every category are appended, so a word returned by two categories
			// appears twice in spacedRealWords.
			Vector<String> catWords = cat.check();
			for (String cw : catWords)
				spacedRealWords.add(cw);
		}
		Util.message("Checked all categories in the example generator; uses "
				+ spacedRealWords.size() + " words");
	}
	/**
	 * Loops until the requested number of sentences has parsed; failed parses are not counted, so
	 * a grammar that never parses would loop without end.
	 */
	private Hashtable<String, Integer> makeSlotCount(int meanings) throws Exception {
		Hashtable<String, Integer> slotCount = new Hashtable<String, Integer>();
		int nm = 0;
		Category topCat = getCategory("U");
		while (nm < meanings) {
			ExamplePart utter = new ExamplePart(this, topCat);
			String sentence = utter.getWords();
			FSNode result = parse(sentence, true);
			if (result != null) {
				nm++;
				// The last child is the meaning scene that parse appends to the script node.
				addMeaningSlots(slotCount, result.getLastChild());
				distractorMeanings.add(result); // keep for distractors during
												// learning, with sound changed
			}
		}
		return slotCount;
	}
	/**
	 * Counts each slot value on this node and every ancestor value in that slot's value hierarchy,
	 * then recurses into the children; a value "dog" whose parent is "animal" adds one to both
	 * "slot:dog" and "slot:animal".
	 */
	private void addMeaningSlots(Hashtable<String, Integer> slotCount, FSNode f) {
		Enumeration<String> en = f.getOwnSlotValues().keys();
		while (en.hasMoreElements()) {
			String slotName = en.nextElement();
			Slot s = model.getSlot(slotName);
			String slotValue = f.getSlotValue(slotName);
			SlotValue sv = s.getSlotValueWith(slotValue);
			while (sv != null) {
				String svp = slotName + ":" + sv.getValue(); // a slot-value pair from model
				Integer count = slotCount.get(svp);
				if (count == null)
					count = Integer.decode("1");
				else
					count++;
				slotCount.put(svp, count);
				sv = sv.getParent();
			}
		}
		for (FSNode child : f.getChildren())
			addMeaningSlots(slotCount, child);
	}
	public void oneCycle() throws Exception {
		Element learntCycle;
		Element explainCycle;
		Element menuCycle;
		// Cycle 0 makes preLearn noiseless examples, derives word sounds from them, then discards
		// them, so learning cycles start with an empty example list and fresh repeat detection.
		if (cycleNo == 0) { //make pre-learning examples
			learntCycle = newCycle(0);
			explainCycle = newCycle(1);
			menuCycle = newCycle(2);
			boolean forPreLearn = true;
			makeExamples(forPreLearn);
			learner.findAllWordSounds(4);
			clearExamples();
			writeStartCycle(explainCycle);
			addCycleData(learntCycle, explainCycle, menuCycle);
			this.cycleNo++;
		} else if (cycleNo > 0){
			int[] choice = doLearningCycle();
			Util.message("\nExamples with some known words: " + choice[0] + 
					"; bad choices: " + choice[1] + "; all words known " + choice[2]);
			Util.writeTextFile(model.exampleLogPath, this.exampleLog);
		}		
	}
	public void saveLearntClass() throws Exception {
		// Requires cycleNo > 2, which means at least two learning cycles after pre-learning; the
		// cycle reported is cycleNo - 1 because cycleNo was already raised.
		if (cycleNo > 2) {
			Util.message("Started saving class of auto-learning data for cycle " +
					(cycleNo - 1));
			writeLearntDataClass();
			Util.message("Finished saving class of auto-learning data");
		} else Util.message("No auto-learning data to save yet.");
	}
	/**
	 * The three documents are serialized and handed to the class generator; makeCycleData and
	 * setupLearningCycles later read this data back through LearntDataClass.getDataStream.
	 */
	private void writeLearntDataClass() throws Exception {
		String learntXMLString = LanguageModel.dataFromXMLDocument(learntXML.getOwnerDocument());
		String explainXMLString = LanguageModel.dataFromXMLDocument(explainXML.getOwnerDocument());
		String menuXMLString = LanguageModel.dataFromXMLDocument(menuXML.getOwnerDocument());
		GenerateLearntDataClass dataGenerator = 
			new GenerateLearntDataClass(learntXMLString, explainXMLString, menuXMLString);
		Vector<String> lines = dataGenerator.generateDataLines();
		Util.writeTextFile(model.learntDataClassFilePath, lines);
	}
	private int[] doLearningCycle() throws Exception {
		Element learntCycle = newCycle(0);
		Element explainCycle = newCycle(1);
		Element menuCycle = newCycle(2);
		int[] choice = new int[3];
		for (int i = 0; i < 3; i++)
			choice[1] = 0;
		// Examples below index min come from earlier cycles; only those appended by makeExamples
		// below are fed to the learner.
		int min = orderedExamples.size();
		boolean forPreLearn = false;
		makeExamples(forPreLearn);
		// For example, with 120 earlier examples and a memory of 50, indexes 70 to 119 are passed
		// to replaceExample.
		int clear = min - memory;
		if (clear < 0)
			clear = 0;
		for (int c = clear; c < min; c++)
			replaceExample(orderedExamples.get(c));
		for (int i = min; i < orderedExamples.size(); i++) {
			LearningExample lex = orderedExamples.get(i);
			// choice[0] counts results with flag 1 set, choice[1] those with flags 0 and 1 both
			// set, and choice[2] those with flag 2 set; oneCycle prints them with these meanings.
			boolean[] res = learner.useOneExample(lex, explainCycle);		
			if (res[1]) choice[0]++;
			if (res[0] && res[1]) choice[1]++;
			if (res[2]) choice[2]++;				
		}
		Vector<LearningStage> stages = learner.refreshLearningMenu(cycleNo, explainCycle);
		createLearntWordXML(stages, learntCycle, menuCycle);
		// Permutation improvement only starts from cycle 3.
		if (cycleNo >= 3)
			learner.permutationImprove(cycleNo);
		learner.writeCycleUpdate();
		addCycleData(learntCycle, explainCycle, menuCycle);
		// The switch to validated examples happens once, in the first cycle whose choice[0]
		// exceeds the learner's threshold.
		if (!learner.useOnlyGoodLearningExamples && 
				choice[0] > learner.useGoodExampleThreshold) {
			learner.preferGoodExamples(true);
			Util.message("\nNow using only validated learning examples, from example " + 
					this.numberOfExamples());
		}
		this.cycleNo++;
		return choice;
	}
	private void replaceExample(LearningExample lex) {
		lex = new LearningExample(this);	
	}
	private void clearExamples() {
		keyedExamples = new Hashtable<String, String>();
		orderedExamples = new Vector<LearningExample>();
	}
	/**
	 * Sentences are rejected if seen before, if they repeat a word, if they have one word, or if
	 * they fail to parse. Only repeats count towards maxRepeats, cumulatively within one call, and
	 * passing it throws.
	 */
	private void makeExamples(boolean forPreLearn) throws Exception {
		if (forPreLearn)
			Util.message("Making examples for pre-learn ");
		else
			Util.message("\nMaking examples for cycle " + cycleNo + "\n");
		Category topCat = getCategory("U");
		int made = 0;
		int repeatSentences = 0;
		int exampleCount = exPerCycle;
		if (forPreLearn)
			exampleCount = preLearn;
		while (made < exampleCount) {
			ExamplePart utter = new ExamplePart(this, topCat);
			String sentence = utter.getWords();
			if (keyedExamples.get(sentence) != null) {
				repeatSentences++;
				if (repeatSentences > maxRepeats) 
					throw new Exception("More than " + maxRepeats + " repeats of a previous sentence" +
					"; ran out of new sentences at " 
					+ keyedExamples.size() + ", " + orderedExamples.size() + " valid");
			}
			else if (keyedExamples.get(sentence) == null) {
				keyedExamples.put(sentence, "1");
				if (!repeatingWord(sentence) &&
						!tooShort(sentence)) { 
					// sentence is unique and uses each word only once
					FSNode result = parse(sentence, true);
					if (result != null) { // parse succeeded
						// recordWordUse tokenizes this name; the "Ex<n>:" token has no spaced
						// mapping, so it adds no count.
						String name = "Ex" + orderedExamples.size() + ": " + sentence;
						result.setName(name);
						// The noiseless copy is taken before addRandomMeaning adds extra slot
						// values to result.
						FSNode noNoise = new FSNode(result);
						addRandomMeaning(result);
						Vector<FSNode> distractors = new Vector<FSNode>();
						distractors.add(result);
						// The true meaning stays at index 0, followed by nDistractors - 1
						// distractors; a setting of 0 or 1 leaves only the true meaning.
						for (int d = 1; d < nDistractors; d++) {
							distractors.add(makeDistractor(result));
						}
						LearningExample lex = new LearningExample(this, distractors,
									orderedExamples.size(), noNoise);
						// In pre-learning, the learner is handed the noiseless meaning directly as
						// the unify result.
						if (forPreLearn)
							lex.addUnifyResult(noNoise);
						orderedExamples.add(lex);
						recordWordUse(lex);
						made++;
					}
				}
			}
		}
		if (forPreLearn)
			writeWordUses();
	}
	private void addRandomMeaning(FSNode result) {
		// Draws a Poisson count with mean extraSlots; each draw picks a random node of the meaning
		// tree and one unused slot allowed for its type, and a draw is skipped when that node has
		// none, so fewer slots may be added.
		int slots = Util.poisson(extraSlots);
		for (int slotNo = 0; slotNo < slots; slotNo++) {
			FSNode toAdd = randomNode(result.getLastChild());
			Vector<Slot> addable = addableSlots(toAdd);
			if (addable.size() > 0) {
				int chosen = (int) (addable.size() * Math.random());
				Slot chosenSlot = addable.get(chosen);
				toAdd.setSlotValue(chosenSlot.getName(), chosenSlot.getRandomValue());
			}
		}
	}
	private FSNode randomNode(FSNode meaning) {
		Vector<FSNode> flat = meaning.flatten();
		int chosen = (int) (flat.size() * Math.random());
		return flat.get(chosen);
	}
	/**
	 * A slot qualifies when one of its allowed types has the node's type name and the node has no
	 * value for it yet.
	 */
	private Vector<Slot> addableSlots(FSNode toAdd) {
		Vector<Slot> addable = new Vector<Slot>();
		Enumeration<Slot> en = model.getSlots().elements();
		while (en.hasMoreElements()) {
			Slot s = en.nextElement();
			for (NodeType t : s.getAllowedTypes()) {
				if (t.getName().equals(toAdd.getType()))
					if (toAdd.getSlotValue(s.getName()) == null) // slot not yet used, add
						addable.add(s);
			}
		}
		return addable;
	}
	/**
	 * Copies the example, keeps each "sound" child, and replaces every other child with the
	 * meaning scene of one random pooled meaning; the distractor keeps the sentence's sound but
	 * carries an unrelated meaning.
	 */
	private FSNode makeDistractor(FSNode result) {
		FSNode randFS = randomMeaning();
		FSNode dis = new FSNode(result);
		Vector<FSNode> newChildren = new Vector<FSNode>();
		for (FSNode child : result.getChildren()) {
			if (child.getType().equals("sound")) newChildren.add(child);
			else {
				newChildren.add(randFS.getLastChild());
			}
		}
		dis.setChildren(newChildren);
		return dis;
	}
	/**
	 * Adds one use per token that maps to a seeded spaced word; because repeatingWord already
	 * rejected sentences with repeated tokens, each word counts at most once per example.
	 */
	private void recordWordUse(LearningExample lex) throws Exception {
		String ex = lex.getName();
		StringTokenizer st = new StringTokenizer(ex, " ");
		while (st.hasMoreTokens()) {
			String shortName = st.nextToken();
			String spacedName = shortToSpaced.get(shortName);
			if (spacedName != null) {
				Integer uses = wordUses.get(spacedName);
				if (uses != null) {
					Integer newUses = uses + 1;
					wordUses.put(spacedName, newUses);
				}
			}
		}
	}
	/**
	 * Lists leaf-production words with their counts per category; categories with no counted word
	 * print nothing, and category order follows Hashtable enumeration.
	 */
	public void writeWordUses() {
		Util.message("\nNumber of uses of words in " + orderedExamples.size() + " examples:");
		Enumeration<String> en = categories.keys();
		while (en.hasMoreElements()) {
			String catName = en.nextElement();
			Category cat = categories.get(catName);
			String lines = catName;
			int wn = 0;
			for (Production prod : cat.productions)
				if (prod.isLeaf()) {
					lines += "\n   ";
					for (String word : prod.getWords()) {
						String spacedName = shortToSpaced.get(word);
						if (spacedName != null) {
							Integer useCount = wordUses.get(spacedName);
							if (useCount != null) {
								wn++;
								lines += word + ":" + useCount + " ";
							}
						}
					}
				}
			if (wn > 0)
				Util.message(wn + " words in category " + lines);
		}
		Util.message("");
	}
	/**
	 * Groups every leaf word of the categories named in getProd into four productivity lines for
	 * the cycle-0 explanation; other categories are left out.
	 */
	private void writeStartCycle(Element explainCycle) {
		String header = "Words used to generate random learning examples: ";
		learner.explainLine(header, explainCycle);
		String[] prodString = { "Productivity [0,0]: ", 
				"Productivity [0,1]: ", "Productivity [1,0]: ", "Productivity [1,1]: " };
		int[] wordNo = new int[4];
		for (int p = 0; p < 4; p++)
			wordNo[p] = 0;
		Enumeration<String> en = categories.keys();
		while (en.hasMoreElements()) {
			String catName = en.nextElement();
			int p = getProd(catName);
			Category cat = categories.get(catName);
			if (p >= 0)
				for (Production prod : cat.productions)
					if (prod.isLeaf()) {
						for (String word : prod.getWords()) {
							prodString[p] += word + ", ";
							wordNo[p]++;
						}
					}
		}
		for (int p = 0; p < prodString.length; p++) {
			String line = prodString[p] + "(" + wordNo[p] + " words)";
			learner.explainLine(line, explainCycle);
		}
	}
	/**
	 * Maps a category name to its group: for example, "ADJ" gives 1, "TV" gives 3, and any
	 * unlisted name gives -1.
	 */
	private int getProd(String catName) {
		String[][] prodCats = new String[][] {{"PN", "IN", "PR"}, 
			{"POSS", "ADJ"}, {"IV"}, {"TV"}};
		int prod = -1;
		for (int p = 0; p < 4; p++) {
			String[] pCat = prodCats[p];
			for (int catNo = 0; catNo < pCat.length; catNo++)
				if (pCat[catNo].equals(catName)) prod = p;
		}
		return prod;
	}
	/**
	 * Tokens are split on single spaces, so "a b a" is reported as repeating.
	 */
	private static boolean repeatingWord(String sentence) {
		boolean repeat = false;
		Hashtable<String, String> words = new Hashtable<String, String>();
		StringTokenizer st = new StringTokenizer(sentence, " ");
		while (st.hasMoreTokens()) {
			String word = st.nextToken();
			if (words.get(word) != null) repeat = true;
			words.put(word, word);
		}
		return repeat;
	}
	private static boolean tooShort(String sentence) {
		StringTokenizer st = new StringTokenizer(sentence, " ");
		if (st.countTokens() == 1) return true;
		return false;
	}
	/**
	 * Accepts a parse only when the last step row has three nodes, its third node is viable, and
	 * the number of steps equals the number of unify words. The result copies the script node and
	 * appends the meaning scene as its last child. After an exception it retries once with repeat
	 * false; a second failure returns null.
	 */
	private FSNode parse(String sentence, boolean repeat) {
		FSNode result = null;
		Actions act = model.getFrame().getAct();
		try {
			FSNode newFS = new FSNode(model, "script");
			EditLanguage.addWordSounds(newFS, sentence, model);
			String unifyOrder = act.makeUnifyOrderString(sentence);
			newFS.setUnifyOrder(unifyOrder);
			Vector<Vector<FSNode>> understandResult = act.generateOrUnderstandAllSteps(
					newFS, false);
			Vector<FSNode> lastRow = understandResult.get(understandResult.size() - 1);
			if (lastRow.size() == 3) {
				FSNode lastResult = lastRow.get(2);
				if (lastResult.isViable())
					if (understandResult.size() == newFS.getUnifyWords().size()) {
						result = new FSNode(newFS);
						FSNode meaningScene = new FSNode(lastResult.getLastChild());
						result.addChild(meaningScene);
				}
			}
		} catch (Exception ex) {
			Util.message("Error in parsing " + sentence + ": " + ex.getMessage());
			if (repeat) result = parse(sentence, false);
		}
		return result;
	}
	/**
	 * Collects every current example whose sounds include all the given sounds, as judged by
	 * Util.includes.
	 */
	public Vector<LearningExample> exVector(Vector<String> sounds) {
		Vector<LearningExample> exes = new Vector<LearningExample>();
		for (int g = 0; g < this.numberOfExamples(); g++) {
			LearningExample lex = this.getExample(g);
			Vector<String> exs = lex.getExampleSounds();
			if (Util.includes(exs, sounds))
				exes.add(lex);
		}
		return exes;
	}
	private void startLearntXML() throws Exception {
		learntDoc = Util.makeOutDoc(); 
		explainDoc = Util.makeOutDoc();
		menuDoc = Util.makeOutDoc();
		learntXML = learntDoc.createElement("learntWords");
		explainXML = explainDoc.createElement("explanation");
		menuXML = menuDoc.createElement("menus");
		learntDoc.appendChild(learntXML);
		explainDoc.appendChild(explainXML);
		menuDoc.appendChild(menuXML);
	}
	/**
	 * Type 0 uses the learnt-word document, 1 the explanation document and 2 the menu document;
	 * any other type leaves doc null and fails on createElement.
	 */
	private Element newCycle(int type) {
		Document doc = null;
		if (type == 0) doc = learntDoc;
		if (type == 1) doc = explainDoc;
		if (type == 2) doc = menuDoc;
		Element el = doc.createElement("cycle");
		el.setAttribute("cycleNo", Integer.toString(cycleNo));
		if (type == 0) learntXML.appendChild(el);
		if (type == 1) explainXML.appendChild(el);
		if (type == 2) menuXML.appendChild(el);
		return el;
	}
	/**
	 * Builds a "learning" element holding each stage's XML, plus a three-level menu: "Learning",
	 * then one item per stage, then one item per word to learn.
	 */
	private void createLearntWordXML(Vector<LearningStage> stages, 
			Element learntCycle, Element menuCycle) throws Exception {
		Element cycleTop = learntDoc.createElement("learning");
		learntCycle.appendChild(cycleTop);
		Element menuTop = menuDoc.createElement("menuItem_1");
		menuTop.setAttribute("name", "Learning");
		menuCycle.appendChild(menuTop);
		for (LearningStage stage : stages) {
			Element stageEl = stage.xmlForm(learntDoc, true);
			cycleTop.appendChild(stageEl);
			Element menuStage = menuDoc.createElement("menuItem_2");
			menuStage.setAttribute("name", stage.getName());
			menuTop.appendChild(menuStage);
			for (WordToLearn wl : stage.getLearnWords()) {
				Element menuWord = menuDoc.createElement("menuItem_3");
				menuWord.setAttribute("name", wl.getWordName());
				menuStage.appendChild(menuWord);
			}
		}
	}
	/**
	 * Under the DOM, appendChild on a node that already belongs to the same parent moves it to the
	 * end rather than copying it.
	 */
	private void addCycleData(Element learntCycle, Element explainCycle, Element menuCycle) {
		learntXML.appendChild(learntCycle);
		explainXML.appendChild(explainCycle);
		menuXML.appendChild(menuCycle);
	}
	/**
	 * For each type, takes the stored cycle at index cycleNo, checks that its cycleNo attribute
	 * matches, and marks its type and whether it is the last one. A failure for one type is only
	 * logged, so the returned element may hold fewer than three cycles.
	 */
	public Element makeCycleData(Document doc, int cycleNo) {
		Element root = doc.createElement("cycleData");
		for (int type = 0; type < 3; type++) {
			try {
				InputStream stream = LearntDataClass.getDataStream(type);
				Element mRoot = Util.getRootElement(stream);
				Vector<Element> cycles = Util.namedChildElements(mRoot, "cycle");
				if (cycleNo >= cycles.size())
					throw new Exception("Cycle number " + cycleNo + 
							" is out of range for type " + type);
				Element cycleEl = cycles.get(cycleNo);
				String cString = cycleEl.getAttribute("cycleNo");
				int cNo = Integer.parseInt(cString);
				if (cNo != cycleNo)
					throw new Exception("Cycle number " + cNo + 
							" does not match " + cycleNo);
				cycleEl.setAttribute("type", Integer.toString(type));
				if (cycleNo == cycles.size() - 1)
					cycleEl.setAttribute("last", "true");
				// importNode with deep copying places a copy of the stored element and its subtree
				// into doc.
				Element cRoot = (Element) doc.importNode(cycleEl, true);
				root.appendChild(cRoot);
			} catch (Exception ex) {
				Util.message(ex.getMessage());
			}
		}
		Util.message("Sending learning data for cycle " + cycleNo);
		return root;
	}
	/**
	 * Rebuilds the learner's known words and stages, one entry per stored cycle, from the type-0
	 * data; index 0 is skipped because the pre-learning cycle writes no "learning" element.
	 */
	public void setupLearningCycles() throws Exception {
		int type = 0;
		InputStream stream = LearntDataClass.getDataStream(type);
		Element mRoot = Util.getRootElement(stream);
		Vector<Element> cycles = Util.namedChildElements(mRoot, "cycle");
		for (int cycleNo = 1; cycleNo < cycles.size(); cycleNo++) {
			Element cycle = cycles.get(cycleNo);
			Element learningEl = Util.firstNamedChild(cycle, "learning");
			Vector<Element> stageEls = Util.namedChildElements(learningEl, "stage");
			Vector<LearningStage> stagesInCycle = new Vector<LearningStage>();
			Hashtable<String, FSNode> wordsInCycle = new Hashtable<String, FSNode>();
			for (Element stageEl : stageEls) {
				LearningStage stage = new LearningStage(model, learner, stageEl);
				stagesInCycle.add(stage);
				for (WordToLearn wl : stage.getLearnWords()) {
					FSNode word = wl.getWordFS();
					String spacedName = wl.getWordName();
					// Keyed by spaced word name, so a word listed in two stages of a cycle keeps
					// the later stage's entry.
					wordsInCycle.put(spacedName, word);
				}
			}
			learner.getKnownWords().add(wordsInCycle);
			learner.getAllStages().add(stagesInCycle);
		}
	}
}
