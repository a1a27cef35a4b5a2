/*
 * Holds one word being learned in a stage: its feature structure and a list of example structures,
 * each linked back to this object. The word can start as an empty script FS, from a LearntWord
 * with its most recent examples fetched from the learner's generator, or from a "learn" XML
 * element. xmlForm writes the same structure and example layout that the XML constructor reads.
 * getWord resolves other words from the model at cycle 0 and from the learner's known words in
 * later cycles.
 */
package quameRa;

import java.util.Vector;

import fenraVio.ExampleWord;
import fenraVio.LearningExample;
import fenraVio.LearntWord;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.Util;

public class WordToLearn {
	private LanguageModel model;
	private LearningStage stage;
	private String wordName;
	public LearningStage getStage() {return stage;}
	public String getStageName() {return stage.getName();}
	public String getWordName() {return wordName;}
	private FSNode wordFS = null;
	public FSNode getWordFS() {return wordFS;}
	public void setWordFS(FSNode f) {wordFS = f;}
	private Vector<FSNode> examples = new Vector<FSNode>();
	public Vector<FSNode> getExamples() {
		return examples;
	}

	public int getCycleNo() {
		return stage.getCycleNo();
	}
	public LearntWord getLearntWord(String spacedName) {
		return stage.getLearner().getBestWord(spacedName);
	}
	/**
	 * Caps how many of a LearntWord's latest examples the second constructor copies.
	 */
	int maxExamples = 4;
	/**
	 * Linear scan in which the last match wins when names repeat. Returns null if no example has
	 * the name.
	 */
	public FSNode getExample(String exampleName) {
		FSNode lex = null;
		for (int i=0; i< examples.size(); i++) {
			if (examples.get(i).getName().equals(exampleName)) lex = examples.get(i);
		}
		return lex;
	}
	public Vector<String> getExampleNames() {
		Vector<String> names = new Vector<String> ();
		for (FSNode example : examples) names.add(example.getName());
		return names;
	}
	public WordToLearn(LearningStage stage, String wordName) throws Exception {
		this.stage = stage;
		model = stage.getModel();
		this.wordName = wordName;
 		wordFS = new FSNode(model, "script");  // New, empty FS
		wordFS.setName(wordName);
		// The back-link lets the FS reach this word.
		wordFS.setWordLearnToLearnParent(this);
	}
	public WordToLearn(LearningStage stage, LearntWord lw) throws Exception {
		this.stage = stage;
		model = stage.getModel();
 		wordFS = lw.getWord();
		wordName = lw.getSpacedWordName();
		wordFS.setName(wordName);
		wordFS.setWordLearnToLearnParent(this);

		// Get unify FSs as examples
        int maxEx = lw.getExamplePositions().size();
        // Takes the last maxExamples positions, but never starts before the first promoted example
        // index. With 10 positions and a promoted index of 3, positions 6 to 9 are used; with a
        // promoted index of 8, only 8 and 9.
        int minEx = maxEx - maxExamples;
        if (minEx < lw.getpromotedExNo()[0]) minEx = lw.getpromotedExNo()[0];
        for (int exW=minEx; exW<maxEx; exW++) {
        	ExampleWord exPos = lw.getExamplePositions().get(exW);
        	int exampleNo = exPos.getExNo();
        	int versionNo = exPos.getFSNo();
        	LearningExample lex = stage.getLearner().generator().getExample(exampleNo);
        	// Builds a new FSNode from the example's unify result at index 0.
        	FSNode example = new FSNode(lex.getUnifyResult(0));
        	examples.add(example);
        	
        	String unifyOrder = "";
        	Vector<LearntWord> lwv = lex.getUnifiedWords();
        	// The position's FS number limits how many unified words are listed. The word itself
        	// is skipped, an index past the list logs a message instead of throwing, and the
        	// result is space separated with a trailing space.
        	for (int u=0; u<versionNo; u++) {
        		if (u<lwv.size()) {
        			LearntWord lx = lwv.get(u);
               	// Write a list of all the words unified to create this FS
               		String spacedName = lx.getSpacedWordName();
               		if (!spacedName.equals(wordName)) unifyOrder += spacedName + " ";
               	} else Util.message("BBBB Learning example overflow");
        	}
        	example.setUnifyOrder(unifyOrder);        	
        }
    }
	public WordToLearn(LearningStage stage, Element learnEl, String stageName) throws Exception {
  		this.stage = stage;
 		model = stage.getModel();
 		wordName = learnEl.getAttribute("word");
 		Vector<Element> structureEls = Util.namedChildElements(learnEl, "structure");
 		// The structure element is optional. Without it wordFS stays null, which xmlForm checks,
 		// and only the first structure's first script is read.
 		if (structureEls.size() > 0) {
 			Element scriptEl = Util.firstNamedChild(structureEls.get(0), "script");
 			wordFS = new FSNode(model, wordName, scriptEl, 0, null);
 			wordFS.setWordLearnToLearnParent(this);
 		}
 		Vector<Element> exampleEls = Util.namedChildElements(learnEl, "example");
 		for (Element exampleEl : exampleEls) {
 			String sentenceName = exampleEl.getAttribute("name");
 			Element scriptEl = Util.firstNamedChild(exampleEl,"script");
 			FSNode example = new FSNode(model, sentenceName, scriptEl, 0, null);
 			// addExample also sets each example's back-link to this word.
 			addExample(example);
 		}
    }
    public void addExample(FSNode example) {
    	examples.add(example);
		example.setWordLearnExampleParent(this);
    }
  public FSNode getWord(String wordName) {
	    // Cycle 0 looks the word up in the model's lexicon. Later cycles ask the learner for the
	    // word as known at the current cycle.
	    if (getCycleNo() == 0) {
	    	return model.getWords().get(wordName);
	    } else {
	    	return stage.getLearner().getKnownWord(getCycleNo(),wordName);
	    }
    }    
    public Element xmlForm(Document doc, boolean forClient) throws Exception {
        Element learnEl = Util.newElement(doc, "learn");
        learnEl.setAttribute("word", getWordName());

        if (wordFS != null) {
        	// Write FSs
        	Element structureEl = Util.newElement(doc, "structure");
        	learnEl.appendChild(structureEl);
        	// Client output first sets the root FS to row -1, column 0 and updates all its
        	// positions, which changes wordFS's layout state before it is serialized.
        	if (forClient) {
        		wordFS.setRow(-1);
        		wordFS.setColumn(0);
        		wordFS.setAllTruePositions();
        	}
    		structureEl.appendChild(wordFS.xmlForm(doc, forClient)); 		
        }
        // Writes one "example" element per example, named by its FS, matching what the XML
        // constructor reads.
        for (int i=0; i<examples.size(); i++) {
        	FSNode example = examples.get(i);
        	String eName = example.getName();
        	Element exampleEl = Util.newElement(doc, "example");
        	exampleEl.setAttribute("name", eName);
        	learnEl.appendChild(exampleEl);
        	exampleEl.appendChild(example.xmlForm(doc, forClient));
           	
        }
        return learnEl;
    }
}
