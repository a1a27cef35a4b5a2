package fenraVio;

import obnoTec.ExGenerator;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import quameRa.FSNode;
import quameRa.Ops;

import fenraRix.Util;

public class LearntWord implements Comparable<LearntWord> {

	/**
	 * Sorts by descending bayesSupport, so the word with the highest support comes first.
	 */
	public int compareTo(LearntWord other) {
		int res = -1;
		double diff = bayesSupport() - other.bayesSupport();
	if (diff < 0) {
		res = 1;
		} else if (diff == 0) {
		res = 0;
		}
	return res;
	}
	
	private Vector<ExampleWord> examplePositions = new Vector<ExampleWord>();
	public Vector<ExampleWord> getExamplePositions() {
		return examplePositions;
	}
	public boolean isViable() {
		return viable;
	}
	private boolean viable = false;
	public ExGenerator generator;
	private FSNode wordFS;  // assumed to not include full truth values
	public FSNode getWord() {
		return wordFS;
	}
	/**
	 * 	
	 * @return the node in the true dictionary that represents the true word meaning
	 */
	
	public FSNode realWord() {
		FSNode realWord = null;
		// With no sounds there is no dictionary entry. The final character of the serialised
		// sounds is dropped before the lookup.
		if (wordSounds.size() > 0) {
		     String wName = Util.serial(wordSounds);  
		     wName = wName.substring(0, wName.length()-1);
		     realWord = generator.realWordFS.get(wName);
		   }
		return realWord;
	}
	
	private String spacedWordName = "";
	/**
	 * Returns a name based on phoneme names 
	 * @return
	 */
	public String getSpacedWordName() {
		return spacedWordName;
	}
	public String getShortWordName() {
		String sn = "";
		// Hyphens are removed, so "a-b-c" becomes "abc".
		StringTokenizer st = new StringTokenizer(spacedWordName, "-");
		while (st.hasMoreTokens()) {
			sn += st.nextToken();
		}
		return sn;
	}
	
	private Vector<String> wordSounds = new Vector<String>();
	public Vector<String> getWordSounds() {
		return wordSounds;
	}
/**
 * 	Calculate the number of examples this word can be applied to, for a noun
 * input link or a verb.
 * @return #examples
 */
public int[] getProductivity() {
	int[] scenes = new int[2];
	for (int i=0; i<2; i++) scenes[i] = -1;
	// {-1,-1} means there is no word structure. This is the case after a rejected promotion.
	if (wordFS == null) return scenes;
	return wordFS.meaningSceneCount(getWordSounds());
	}
public String productivityString() {
	return "[" + getProductivity()[0] + "," + getProductivity()[1] + "]";
	}
public int getProductivitySum() {
	return wordFS.getInputMeaningScenes().size();
}
public String getShortProdName() {
	return getShortWordName() + productivityString();
}
public String getSpacedProdName() {
	return spacedWordName + productivityString();
}

/**
 * Takes another learnt word and returns with Boolean true if both have the
 * same names and productivities.
 * @param lw
 * @return Boolean true if two words are deemed equivalent.
 */
public boolean equalWord(LearntWord lw) {
	// Words with the same spaced name but different productivity are different words.
	return getSpacedProdName().equals(lw.getSpacedProdName());
}
/**
 * Returns a Booean truth value for whether a learnt word is as or more productive then
 * another word along the given axis (0=noun; 1= verb).
 * @param lw : LearntWord the word to compare
 * @param side: int 0 for noun, 1 for verb
 * @return
 */
public boolean moreProductiveWord(LearntWord lw, int side) {
	// True when both have the same sounds, lw is exactly one more productive on side, and both are
	// equal on the other side. For example, [1,0] against [2,0] on side 0 is true.
	boolean equal = Util.equalString(getWordSounds(), lw.getWordSounds());
	equal = equal && getProductivity()[side] + 1== lw.getProductivity()[side];
	equal = equal && getProductivity()[1-side] == lw.getProductivity()[1-side];
	return equal;
}

/**
 *  An aim is to ensure learning does not move to increase information in the word
 *  explanation.  It seems actually that new generalisations can have more information
 *  than the base words they generalise.  Does that ever harm the learnt meaning?
 *  Or is it even adding information? A test to find the max information gain is
 *  thus useful.
 *  The last child of the root is the meaning, and this is a list of meaning attributes.
 * @return information value
 */

public int getInfo() {
	// The meaning is the last child. The value is truncated to an int.
	double info = 	wordFS.getLastChild().getInformation(generator.getInfoCount());
	return (int) info;
}

public String getTextMeanings() {
	String meaning = "";
	for (FSNode child : wordFS.getChildren()) {
		if (child.getType().equals("scene")) {
			meaning += "$" + child.getTextTree(0) + " ";
		}
	}
	return meaning;
}

   
	
    private int[] promotedExNo = new int[2];
    public int[] getpromotedExNo() {return promotedExNo;}
	/**
	 * 	Holds the cycle numbers in which a distinctly better permuted solution was found.
	 */
	private Vector<Integer> permutationCycles = new Vector<Integer>(); 
	public void setPermutationCycles(Vector<Integer> permutationCycles) {
		this.permutationCycles = permutationCycles;
	}
	
	/**
	 * 	This constructor makes a new word from examples.
	 * @param generator
	 * @param exList
	 * @throws Exception
	 */
	public LearntWord(ExGenerator generator, Vector<LearningExample> exList, Vector<String> sounds) throws Exception {
	this.generator = generator;
	// The first two examples decide strictness and seed the generalisation. Later examples only
	// narrow the result further.
	if (exList.size() < 2) throw new Exception("To start a learnt word, there must be at least 2 learning examples.");
		
	  LearningExample 
						l1 =  exList.get(0),
						l2 =  exList.get(1);
	  FSNode ex1, ex2;
	  ex1 = l1.getUnifyResult(0);
	  ex2 = l2.getUnifyResult(0);
	  wordFS = Ops.generalise(ex1, ex2);
	  // A word is only accepted if its sounds survive every pairwise generalisation.
	  boolean accepted = wordFS.getSounds().size() > 0;
	  for (int i=2; i<exList.size(); i++) {
		  FSNode ex = exList.get(i).getUnifyResult(0);
		  wordFS = Ops.generalise(wordFS, ex);
		  accepted &= wordFS.getSounds().size() > 0;
		  }
//  A word cannot start life with a second level network.  So generalisations must be made as they grow.
    if (accepted) {
       // constrainSounds must run before makeWordNonProductive, which keeps only sound children
       // and the last child.
       accepted = constrainSounds(wordFS, sounds);
       wordFS.clearExpressions();
       makeWordNonProductive();
    for (LearningExample lex : exList) accepted = accepted && lex.isInOnePart(wordFS);
    boolean strict = true;
    // The check is strict if either of the first two examples was guessed.
    if (!(l1.isGuessed() || l2.isGuessed())) strict = false; 
    accepted = accepted && acceptResult(null, wordFS, strict);
    accepted = accepted && wordFS.checkWordLinks();
    }

    // Name and sounds are set only when the word is accepted. Otherwise spacedWordName stays ""
    // and wordSounds stays empty.
    if (accepted) {
    	viable = true;
        for (LearningExample lex : exList) {
        	ExampleWord xw = new ExampleWord(lex, this, 0);
        	xw.setSuccess(true);
        	examplePositions.add(xw);
        }
        spacedWordName = wordFS.getSpacedName();
        wordSounds = wordFS.getSounds().get(0);
        wordFS.setName(spacedWordName);
    }
	}
	/**
	 * Check that the word sounds (in order) are included in this FS, and keep only
	 * those sounds together with the scene nodes.
	 * @param word: FSNode
	 * @param sounds: words sounds in order
	 * @return Boolean: true if the order matches, false otherwise
	 */
    private boolean constrainSounds(FSNode word, Vector<String> sounds) {
    	boolean constrainable = false;
    	Vector<String> allSounds = new Vector<String>();
    	// If the word has no sounds, allSounds is empty, and the inclusion test decides the
    	// result.
    	if (word.getSounds().size() > 0) allSounds = word.getSounds().get(0);
// The test is only valid for a word with no discourse link.  Why?  Because a word should not
// have a discourse link in its formative stages. It might develop them while linking existing structure,
// but if created ex nihilo, they would provide a level of abstraction it does not need. 
// Starting a word with all the discourse links that happen to be active when it is created
// will create a probably too-generic structure that is unlikely to generalise to more than one scene.
    	if (Util.includes(allSounds, sounds)) {
    		constrainable = true;
    		Vector<FSNode> newChildren = new Vector<FSNode>();
        	// ps walks the expected sounds in order. Sound children before the first match are
        	// skipped, but once matching has started, a non-matching sound child means failure, so
        	// the sounds must be contiguous. For children a,b,c: sounds b,c keeps b and c, while
        	// a,c fails at b. Sound children after the last expected sound are dropped, scene
        	// children are kept, and all other types are dropped.
        	for (int pw=0, ps=0; pw< word.getChildren().size(); pw++) {
        		FSNode child = word.getChild(pw);
        		if (child.getType().equals("sound") && ps < sounds.size()) {
        			boolean matched = sounds.get(ps).equals(child.getSlotValue("sound"));
        			if (matched) {
        				newChildren.add(child);
        				ps++;
        			}
        			else if (ps > 0) constrainable = false;
        		} else if (child.getType().equals("scene")) {
        			newChildren.add(child);
        		}
        	}
        	// The word is left unchanged when the sounds cannot be constrained.
        	if (constrainable) word.setChildren(newChildren);
        	}
    	return constrainable;
    }
    /**
     * 	Keep only the sound children and the last (meaning) child, with all links removed from the meaning. 
     */
    private void makeWordNonProductive() {
    	Vector<FSNode> newChildren = new Vector<FSNode>();
    	// The last child is excluded from this loop. It is appended below whatever its type, with
    	// its links removed. Scene children other than the last are dropped.
    	for (int i=0; i<wordFS.getChildren().size()-1; i++) {
    		FSNode child = wordFS.getChild(i);
    		if (child.getType().equals("sound")) {
    			newChildren.add(child);
    		}
    	}
    	FSNode newResult = wordFS.getLastChild();
    	if (newResult != null) {
    		newResult.removeAllLinks();
    		newChildren.add(newResult);
    	} else {
    		Util.message("word has no child nodes when making it unproductive");
    	}
    	// With no children, the word ends up with an empty child list.
    	wordFS.setChildren(newChildren);
    }
	
	/**
	 * 	This constructor makes a new word that includes a less productive word from an input
	 * FS pair and a link direction.
	 * @param generator
	 * @param l1, l2 Example
	 * @param w: LearntWord
	 * @param side int 0 = noun; 1 = verb
	 * @throws Exception
	 */
	public LearntWord(ExGenerator generator, LearningExample l1, LearningExample l2,
			                       LearntWord w, int side) throws Exception {
		this.generator = generator;
		Util.message(" Making a more productive version of word " + w.getShortProdName());
		int[] startProds = w.getProductivity();
		int gross = startProds[0] + startProds[1];
		// promoter chooses which unify result of each example to generalise.
		int ex1 = l1.promoter(w, side);
		int ex2 = l2.promoter(w, side);
		FSNode 
		         ex1FS = l1.getUnifyResult(ex1),
		         ex2FS = l2.getUnifyResult(ex2);
		FSNode newWord = Ops.generalise(ex1FS,  ex2FS);
		newWord.clearExpressions();
	    boolean accepted = newWord.cleanLinks();
	    // cleanLinks is needed to remove any dead ended link (probably not!)
		// By construction the old word has one meaning child which is meaning for full production.
		// Condition for a valid addition:
		// Must have new meaning child node (in the 2nd FS)
		// The sounds in the old word must be included in the sounds of the new word
		// There must be one node in the 2nd FS meaning tree parallel to each node in the 1st FS meaning tree
		// New link target must appear as part of the 2s FS
		// New link graph must map into the link graph of the 1st FS taking consistent link ids.
		//    Pivot by looking for a meaning node that is a paired source node
		//    Then if the link target is not a paired target node, make it disconnected
		//    In any case, we have found a 'a' node in the 1st FS to attach to the subsuming id in 'C' meaning
		// Put the new meaning node at the end of the word.
		// 
		FSNode oldWord = w.getWord();
		 boolean trimmable, strict; 
		// trimSounds rewrites newWord's children in place before acceptance and promotion look at
		// it.
		trimmable = trimSounds(oldWord, newWord);
		accepted = accepted && l1.isInOnePart(newWord) && l2.isInOnePart(newWord);
		strict = true;
		if (!(l1.isGuessed() || l2.isGuessed())) strict = false;
		accepted = accepted && trimmable && acceptResult(oldWord, newWord, strict);
		FSNode promoted = promote(oldWord, newWord);
		// A null from promote short-circuits here, before checkWordLinks is reached.
		accepted = accepted && promoted != null;
		accepted = accepted && promoted.checkWordLinks();
		// wordFS is set only on acceptance, so a rejected promotion leaves it null.
		if (accepted) {
			viable = true;
			wordFS = promoted;
			// Imported positions go in first and the two new examples last. promotedExNo records
			// the position of the first of them and l1's example number.
			importPositions(w);
			ExampleWord xw1 = new ExampleWord(l1, this, l1.getFSCount()-1);
			xw1.setSuccess(true);
    		ExampleWord xw2 = new ExampleWord(l2, this, l2.getFSCount()-1);
    		xw2.setSuccess(true);
			examplePositions.add(xw1);
	    	examplePositions.add(xw2);
	    	promotedExNo[0] = examplePositions.size() - 2;
	    	promotedExNo[1] = l1.getExNo();
	    spacedWordName = wordFS.getSpacedName();
	    // A promoted word with no sounds is kept non-viable, with a placeholder sound so that
	    // getShortWordName and the sound comparisons still have a value.
	    if (wordFS.getSounds().size() == 0) {
	    	Util.message("--- word '" + spacedWordName + "' , which appeared to be made successfully, has no sounds");
	    	Util.message(wordFS.getTextTree(0));
	    	wordSounds = new Vector<String>();
	    	wordSounds.add("word with no sounds");
	    	viable = false;
	    	} else {
	    		wordSounds = wordFS.getSounds().get(0);
	    	}
	    wordFS.setName(spacedWordName);
	        }
		}
//-------------------------------------------------------------------------------------
	private void traceFS(FSNode in1, FSNode in2, FSNode res) {
	Util.message("\nPromote test: ");
	Util.message("Input 1: " + in1.getTextTree(0));
	Util.message("Input 2: " + in2.getTextTree(0));
	Util.message("Generalisation: " + res.getTextTree(0));
}
//-------------------------------------------------------------------------------------
/**
 * Find out if newWord is a more productive form of oldWord by checking out the structures. 
 * @param oldWord
 * @param newWord
 * @return
 * @throws Exception
 */
private FSNode promote(FSNode oldWord, FSNode newWord) throws Exception {
	// Work on a copy of oldWord. The old meaning A must subsume the new meaning C.
	FSNode promoted = new FSNode(oldWord);
	FSNode A = promoted.getLastChild();
	FSNode C = newWord.getLastChild();
	if (C == null) return null; // This happens when there are no sounds in $newWord
	C.setAllTruePositions();
	boolean reduce = Ops.subsumes(A, C);
	if (!reduce) return failureMessage("--- Meaning of the old less productive word does not subsume new word meaning.",
			                  oldWord, newWord);
	Hashtable<String, FSNode[]> 
	   oldLinks = oldWord.linkPairs(), // Hashtable on id of {source, target}
	   newLinks = newWord.linkPairs();
	//      newLinks includes only discourse links taken from the oldWord structures.  Thus it may
	//      omit lapsed links.
	int nNew = newLinks.size();
	int nOld = oldLinks.size();
	// Promotion adds exactly one link, so the new word must have exactly one more link pair than
	// the old.
	if (nNew != nOld + 1) return failureMessage("--- New word has " + nNew + " links, but old word has " + nOld + " links.",
			                     oldWord, newWord);
	int newSourcePos = newChildPos(oldWord, newWord);
	if (newSourcePos == -1) return null;
	FSNode newInput = newWord.getChild(newSourcePos);  // will returned as a valid structure
	if (newInput.getLinkRoots(true).size()==0) 
		return failureMessage("--- Cannot find the new link sources", oldWord, newWord);
	FSNode newLinkRoot = newInput.getLinkRoots(true).get(0);  // in newInput
	String newLinkId = newLinkRoot.getSubsumingId();// id=... in newLinkRoot
	if (newLinkId == null)
		return failureMessage("--- Cannot find the id of the new link source", oldWord, newWord);
	// linkPairs maps each id to {source, target}. Index 1 is the target.
	FSNode c = newLinks.get(newLinkId)[1]; // equal to the paired target for the new link
	if (c == null) return 
			failureMessage("--- Could not find a link target node 'c' in the new word meaning", oldWord, newWord);
	
	/**
	 * 		The new link acts on node 'c' in the new meaning structure.
	 *      Find node 'a' in the old meaning structure that corresponds.
	 *      Find the node pair containing 'c' in the new meaning structure.
	 */
	FSNode a = FSNode.findPairedNode(C, A, c);
	if (a == null) return 
			failureMessage("--- Could not find a node 'a' in the old word meaning to put the new link target on", oldWord, newWord);
	FSNode aClone = new FSNode(a);
	/**
	 * 	The plan now is to add node (aClone) linked to the newInput; paired to a; with target to b(the new target node).
	 *      the subsuming id will be set to that found in the new example (C)
	 */
	a.setSubsumedId(newLinkId);
	aClone.setSubsumingId(newLinkId);
	boolean replace = newInput.replaceBy(newLinkRoot, aClone);
	if (!replace) return failureMessage("--- Failed to replace source of new subsumption link", oldWord, newWord);
    /**
     *  Need now to tack $newInput onto $promoted at position p so that the $promoted
     *  is now a pair of sounds followed by sceneSets and finally the meaning structure.
     */
    Vector<FSNode> newChildren = new Vector<FSNode>();
    // newInput is inserted just before the child at newSourcePos. Since newSourcePos is at most
    // the old child count minus 1, the insertion always happens.
    for (int cc=0; cc<promoted.getChildren().size(); cc++) {
    	if (cc == newSourcePos) newChildren.add(newInput);
    	newChildren.add(promoted.getChild(cc));
    }
    promoted.setChildren(newChildren);
    Util.message("--- Promotion to " + newLinks.size() + " links succeeded");
	return promoted;
	}
//-------------------------------------------------------------------------------------
private static FSNode failureMessage(String reason, FSNode oldWord, FSNode newWord) {
	// Always returns null, so callers can write "return failureMessage(...)".
	Util.message(reason);
	return null;
}
//-------------------------------------------------------------------------------------
/**
 * Finds position of new child node so that oldWord can be tacked on in the same place.
 * It should go at the same position relative to the sounds, i.e. just after the last
 * sound.  But non-productive words may have no sounds.
 */
private int newChildPos(FSNode oldWord, FSNode newWord) {
	int cNew = newWord.getChildren().size();
	int cOld = oldWord.getChildren().size();
	// The new word must have exactly one more child than the old.
	if (cNew != cOld + 1) {
		Util.message("--- Old word has " + cOld + " child nodes; new word has " + cNew
				+ ", not " + (cOld+1));
		return -1;
		}
	// If the first children have the same type, the new child goes just before the old last
	// (meaning) child. For example, with 3 old children it goes at position 2. Otherwise it goes
	// at position 0.
	int pos = 0;
	if (oldWord.getChild(0).getType().equals(newWord.getChild(0).getType()))
		pos = cOld-1;
	return pos;
}
//-------------------------------------------------------------------------------------
/**
 * Trim the sounds in the generalisation result to preclude any sounds not included
 * in the initial sounds of oldWord.  The 2nd FS may have aligned its start with a word
 * with different sounds from the first.  
 * @param oldWord
 * @param newWord
 * @throws Exception
 * @return: true if there are still sounds left, else false
 */
private boolean trimSounds(FSNode oldWord, FSNode newWord) throws Exception {
	if (newWord.getSounds().size() == 0) {
		Util.message("--- Generalisation result has no sounds before trimming");
		return false;
		}
	Vector<String> sounds = oldWord.getSounds().get(0);
	Vector<String> moreSounds = newWord.getSounds().get(0);
	if (!Util.includes(moreSounds, sounds)) {
		Util.message("--- Promoted word sounds " + Util.serial(moreSounds) +
					       " do not include base word sounds " + Util.serial(sounds));
		return false;
	}
	// Only the run of sound children aligned with the old word's sounds is kept, together with
	// scene children. For sounds x,a,b against a,b, start is 1 and positions 1 and 2 are kept.
	// Children of any other type are dropped.
	int start = Util.startIndex(moreSounds, sounds);
	int sPos = 0;
	Vector<FSNode> newChildren = new Vector<FSNode>();
	for (FSNode child: newWord.getChildren()) {
		if (child.getType().equals("scene")) newChildren.add(child);
		else if (child.getType().equals("sound")) {
			if (sPos >= start && sPos < start + sounds.size()) 
				newChildren.add(child);
			sPos++;
		}
	}
	newWord.setChildren(newChildren);
	if (newWord.getSounds().size() == 0) {
		Util.message("--- Generalisation result has no sounds after trimming");
		return false;
		}
	return true;
}
	//-------------------------------------------------------------------------------------------------
	/**
	 *    Import a certain number of recent successfully supporting positions from the permutant
	 *    to the new permuted word. 
	 */
	private void importPositions(LearntWord w) {
		int maxImport = 6;
		int imp = 0;
		Vector<ExampleWord> back = new Vector<ExampleWord>();
		Vector<ExampleWord> pns = w.getExamplePositions();
		// This walks newest to oldest and keeps up to maxImport + 1 successful positions. They are
		// re-added oldest first so the chronological order is kept.
		for (int p=0; p<pns.size(); p++) {
			ExampleWord xw = pns.get(pns.size()- p - 1);
			if (xw.succeeds() && imp<maxImport+1) {
				back.add(xw);
				imp++;
			}
		}
		for (int b=0; b<back.size(); b++) {
			ExampleWord ex = back.get(back.size()-b-1);
			examplePositions.add(ex);
		}
	}	
//-------------------------------------------------------------------------------------------------

	/**
	 * This method checks to make sure the new example has not been used already.
	 * @param e: example
	 * * @param fsNo: which parse result we are trying to use
	 * @return boolean pair {already used, example accepted}
	 * @throws Exception
	 */
	public boolean[] addExample(LearningExample e, int fsNo) throws Exception {
		boolean 
			alreadyUsed = checkExample(e),
		    accepted = false;
		
		// An example number already present is ignored and no new position is recorded for it.
		if (!alreadyUsed) {
			FSNode example = e.getUnifyResult(fsNo);
			FSNode newWord = Ops.generalise(wordFS, example);
			// In the case of a loser example, the new word may lose a discourse node;
			// but it may not gain a discourse node, since this is a generalisation.
			// However, sometimes a discourse node changes into another.
			newWord.clearExpressions();
			String t= wordFS.getLastChild().getTextTree(0),
			       u = example.getLastChild().getTextTree(0),
			       v = "generalise failure";
			try {
			v  = wordFS.getLastChild().getTextTree(0);} 
			catch (Exception exc) {}
			checkInfo(example, wordFS, newWord);
			accepted = newWord.cleanLinks();
		    // cleanLinks is needed to remove any dead ended link (probably not!)
			accepted = accepted && e.isInOnePart(newWord); // this may be too strict
			// Only guessed examples get the strict criterion.
			boolean strict = false;
			if (e.isGuessed()) strict = true; // Only for novel examples derived without guidance
			accepted = accepted && acceptResult(wordFS, newWord, strict);
			accepted = accepted && newWord.checkWordLinks(); 
			// This checks that any discourse link,s once they are forced to line up
			// with sounds by a larger context, have matched links through the meaning
			// in both structures.  This is mainly to check that $l is not a loser.
			ExampleWord xw;
			// A position is recorded whether or not the example is accepted, but wordFS changes
			// and success is set only on acceptance.
			if (accepted) {
				wordFS = newWord;
				xw = new ExampleWord(e, this, fsNo);
				xw.setSuccess(true);
			} else {
				xw = new ExampleWord(e, this, fsNo);
			}
	    	examplePositions.add(xw);
	        }
		boolean[] result = new boolean[2];
	    result[0] = alreadyUsed;
	    result[1] = accepted;
		return result;
	}
	//-------------------------------------------------------------------------------------------------
	private void checkExamplePositions(String sm, String tm, String um) {
		boolean fault = false;
	    int s = examplePositions.size();
		ExampleWord xw1 = examplePositions.get(s-1),
					xw2 = examplePositions.get(s-2);
		String ws = Util.serial(wordSounds);
		if (xw1.getInfo() > xw2.getInfo()) {
			fault = true;
			Util.message("(1):In word " + ws + " example " + xw1.getExNo() + 
						" information " + xw1.getInfo() + " is more than example " +
						xw2.getExNo() + " information " + xw2.getInfo());
		}
		if (!xw1.isLoser() && xw2.isLoser()) {
			fault = true;
			Util.message("(2):In word " + ws + " example " + xw1.getExNo() +
					" recovers full word meaning from a loser");
		}
		if (xw1.isLoser() && !xw2.isLoser() && !xw1.isDistractor()) {
			fault = true;
			Util.message("(3):In word " + ws + " example " + xw1.getExNo() +
					" is not a distractor, but loses slots from the real word");
		}
	}
//-------------------------------------------------------------------------------------------------
	/**
	 *    Report on information
	 * @param example
	 * @param word
	 * @param newWord
	 */
	private void checkInfo(FSNode example, FSNode word, FSNode newWord) {
		double
		   iword = 10 * word.getLastChild().getInformation(generator.getInfoCount()),
		   inew = 0;
		if (newWord.getLastChild() != null) {
		    inew = 10 * newWord.getLastChild().getInformation(generator.getInfoCount());
		}
		// Information is scaled by 10. This only reports, and only when the new word gains more
		// than the 0.0001 tolerance.
		if (inew > iword + 0.0001) {
			   Util.message(example.getTextTree(0));
			   Util.message("\nInformation in old word " + iword);
			   Util.message(word.getTextTree(0));
			   Util.message("\nInformation in new word " + inew);
			   Util.message(newWord.getTextTree(0));
			   Util.message("Stopping point");
			   }
	}
//-------------------------------------------------------------------------------------------------
	/**
	 * 		Use the example number (from $lex) to make sure an example is not being reused.
	 * @param lex
	 * @return alreadyUsed
	 */
	private boolean checkExample(LearningExample lex) {
		boolean alreadyUsed = false;
		for (ExampleWord xw: examplePositions) {
			// Examples are identified by example number alone.
			if (xw.getExNo() == lex.getExNo()) alreadyUsed = true;
			}
		return alreadyUsed;
	}
	//-------------------------------------------------------------------------------------------------
		public boolean acceptResult(FSNode oldWord, FSNode newWord, boolean strict) {
			
			// Guessed examples use getStartCriteria()[0]. All others use the looser index 1.
			int criterion = generator.getStartCriteria()[1];
			/* At birth, use the top option.
			 * It is possible that when a word is being generalised, it may unify with a loser
			 * example, thus losing a slot value.  Since the loser is part of a correct parse,
			 * this extra generousness when use it is correct.
			 */
			if (strict) criterion = generator.getStartCriteria()[0];
			double info = 0;
			FSNode newMeaning = newWord.getLastChild();
			// If the new word has no children, info stays 0 and the word is rejected.
			if (newWord.getChildren().size() > 0) {
				info = newMeaning.getInformation(generator.getInfoCount());
			}
			boolean accept =  (info > criterion);
			if (oldWord!=null && accept) {
				FSNode oldMeaning = oldWord.getLastChild();
				Vector<String>
				     diffSlots = FSNode.getSlotDifference(oldMeaning, newMeaning),
				     lostSlots = new Vector<String>();
				// Lost slots are differences prefixed with "+". Each one needs 4 more units of
				// information, so 3 lost slots require info > 12 in addition to passing the
				// criterion.
				for (String s:diffSlots) if (s.startsWith("+")) lostSlots.add(s);
				// Now each lost slot decrements info by an amount based on the info
				accept = info > 4 * lostSlots.size();
			}

			return accept;
		}
		//----------------------------------------------------------------------------------------------
/**
 * is called on each word each cycle.  Some words will be rejected as learnt early on - e.g. consider
 * doggy as meaning 'dog'.  Later, the meaning of 'dog' goes on to develop an extra, nested discourse link
 * so that maybe cannot form again.  But that does not matter, the permutation method is looking
 * for permuted forms of the total word meaning (1st level plus discourse link contents) but not
 * the structure as a whole.
 * @param cycleNo - the current cycle number
 * @return the best permuted word if it improves on this word, otherwise null
 * @throws Exception
 */
	
public LearntWord permutationLearn(int cycleNo) throws Exception {
	Hashtable<String, Vector<LearntWord>> candidates = new Hashtable<String, Vector<LearntWord>>();
	String serialMeaningString = 
			getWord().getLastChild().getTextTree(0) + productivityString();
	int matchedSupport = 0;
	Vector<LearningExample> examples = new Vector<LearningExample>();
	    // Only recent examples that were not guessed are used.
		
	int min = examplePositions.size() - generator.permutable;
	// Only the last generator.permutable positions are drawn from, and guessed examples are
	// skipped. Ten or more unguessed examples are needed before permuting.
	if (min < 0) min = 0;
	for (int e=min; e<examplePositions.size(); e++) {
	    LearningExample lex = examplePositions.get(e).getLex();
     	if (!lex.isGuessed()) examples.add(lex);
	}
	int nExamples = examples.size();
	if (nExamples < 10) return null;
	int permNo = 0,
	    tryNo = 0;
	// This stops after generator.permutations viable candidates or 1000 attempts, whichever comes
	// first. Each attempt seeds a word from two randomly chosen examples and feeds it the rest in
	// that random order.
	while (permNo < generator.permutations && tryNo < 1000) {
		tryNo++;
		int[] perm = Util.randomPermutation(nExamples);
		LearningExample l1 = examples.get(perm[0]),
		                l2 = examples.get(perm[1]);
		Vector<LearningExample> firstTwo = new Vector<LearningExample>();
		firstTwo.add(l1);
		firstTwo.add(l2);
		// The first two examples must share exactly one sound.
		if (l1.sharedsounds(l2).size() == 1) {
		LearntWord cand = new LearntWord(generator, firstTwo, wordSounds);
			if (cand.isViable()) {
				permNo++;
				for (int e=2; e<examples.size(); e++) {
			    	LearningExample lex = examples.get(perm[e]);
			    	cand.addExample(lex, 0);
			        }
				String meaning = cand.getWord().getLastChild().getTextTree(0)
						+ cand.productivityString();
				// Candidates are grouped by meaning text plus productivity. Identical strings mean
				// the same learnt meaning.
				Vector<LearntWord> cands = candidates.get(meaning);
				if (cands == null) cands = new Vector<LearntWord>();
				cands.add(cand);
				candidates.put(meaning, cands);
		   } } 
	} // end of while
	int serialWordMeaningInfo = (int) (10 * wordFS.getLastChild().getInformation(
			generator.getInfoCount()));
	// Support is scaled by 10 and truncated, like each group average, and uses nExamples as its
	// window so it is compared with the candidates on similar terms.
	int serialWordSupport = (int) (10 * bayesSupport(nExamples));
	int trueMeaningInfo = 0;
	if (realWord() != null) {
	trueMeaningInfo =(int) (10 * realWord().getLastChild().getInformation(
			generator.getInfoCount()));}
	String summary = "\n" + getSpacedProdName() + " (s" + serialWordSupport + ",m"
			+ serialWordMeaningInfo + ",tm" + trueMeaningInfo + "): ";
	int trueMeaningGroupSize = 0,
		trueMeaningSupport = 0,
		maxAvgGroupSupport = -100, 
		bestWordMeaningInfo = -100;
	// The -100 starting values stand for "no qualifying group yet". If no group reaches four
	// candidates, diff stays negative and null is returned.
	LearntWord bestWord = null;
	Enumeration<String> en = candidates.keys();
	while(en.hasMoreElements()) {
		String groupMeaningString = en.nextElement();
		Vector<LearntWord> cands = candidates.get(groupMeaningString);
		if (cands.size() >= 4) {   // Take 4 as the permutation minimum
			double sumSupport = 0;
			for(LearntWord cand: cands) {
				double support = cand.bayesSupport() * 10;
				sumSupport += support;
			}
			int groupMeaningInfo = (int) (10 * cands.get(0).getWord().getLastChild()
					.getInformation(generator.getInfoCount()));
			int avgGroupSupport = (int) (sumSupport / cands.size());
			if (avgGroupSupport > maxAvgGroupSupport) {
				maxAvgGroupSupport = avgGroupSupport;
				bestWord = cands.get(0);	
				bestWordMeaningInfo = groupMeaningInfo;			
			}
			if (groupMeaningString.equals(serialMeaningString)) matchedSupport = avgGroupSupport;
			if (groupMeaningInfo == trueMeaningInfo) {
				trueMeaningGroupSize = cands.size();
				trueMeaningSupport = avgGroupSupport;
			}
			summary += " [s" + avgGroupSupport + ",n" + cands.size() + ",m" + groupMeaningInfo + "], ";
	}
	}
	int diff = maxAvgGroupSupport - serialWordSupport;
	Util.message(summary + "; increase " + diff + " from " + nExamples + " examples");
	if (matchedSupport != 0)
		Util.message("Matched " + matchedSupport + ": best permuted " + maxAvgGroupSupport);
	boolean trueMeaningHasBestSupport = (maxAvgGroupSupport == trueMeaningSupport);
	Util.message("Group size with correct meaning: " + trueMeaningGroupSize +
			"; has best support of any group: " + trueMeaningHasBestSupport);
	// A permuted word is returned only if its group has strictly higher average support and a
	// different meaning information than this word. It then shares this word's permutationCycles
	// vector, with the current cycle appended.
	if (diff > 0 && bestWordMeaningInfo != serialWordMeaningInfo) {
		permutationCycles.add(cycleNo);
		bestWord.setPermutationCycles(permutationCycles);
	} else {
		bestWord = null;
	}
	return bestWord;
	}
	//----------------------------------------------------------------------------------------------------
public double explanPower() {
	// Truncated meaning information times the number of successful positions.
	return  (double) getInfo() * getExampleCount();
}
	//----------------------------------------------------------------------------------------------------
	
public double getProbability() {
	// This is a logistic of support: 2^s / (2^s + 2^-s), with s = support / 12. Support 0 gives
	// 0.5 and support 12 gives 2 / 2.5 = 0.8.
	double 
	   scale = 12,
	   support = bayesSupport()/scale,
	   positive = Math.pow(2, support),
	   negative = 1/positive;
	double prob = positive/(positive + negative);
	return prob;
	 }
	//----------------------------------------------------------------------------------------------------
	/**
	 * The bayesSupport variable used by permutation learning over recent example positions. Three matters
	 * are at issue here:
	 * (1) How many successes in the period.
	 * (2) Time since last success; should reduce support for the meaning
	 * (3) The relation of time since last success to the life expectancy of the 
	 *     meaning.  It should be possible to maintain the word for several perms without
	 *     but the time since last success should carry more weight for days-old words.
	 * But (3) is confounded by the effects of meaning used to weaken words.  The life-expectancy
	 * value for a noun should be greater for a simple singular than a complicated abstract meaning.
	 * Hmmm.  Can we measure the relative value of other meanings that are in memory; that should
	 * allow for weaknesses from homophonies, and provide a general measure of 'meaning value'.
	 * Think later.
	 * There may be a final problem with year-old words.  I need life-expectancy such that meanings
	 * with a gross size of 4 can live indefinitely but figure out later why 4->5 is ok but 5->6 is not.
	 * @return support 
	 */
	public double bayesSupport() {
		// Support starts at -threshold, so a word with no recent successes has negative support.
		return  bayesSupport(examplePositions.size());
	}
	//----------------------------------------------------------------------------------------------------
	
	public double bayesSupport(int maxExamples) {
		/**  
		 *   To make support decay so that it gives a gross element depending on length of being
		 *   recently unlucky, a Boolean success value is replaced by a sum of exponential decay
		 *   from the last success, so that longer time since success has a much smaller positive
		 *   contribution.  
		 *   The sum has an offset which is the threshold negative term, so as  to 
		 *   return a resultant positive support that is 0 for non-success only after a small number of steps
		 *   from the last success 
		 */
		double exampleSum = -generator.threshold;
		// The window is the newest min(maxExamples, permutable) positions, walked newest first, so
		// i is the gap in positions back from the latest example.
		int min = Math.min(maxExamples, generator.permutable);
		for (int i=0; i<min;i++) {
		    int j = examplePositions.size()- i - 1;
			ExampleWord xw = examplePositions.get(j);
			if (xw.succeeds()) {
				double
				  gap = i,
				  meaningScenes = wordFS.getInputMeaningScenes().size() + 1;
				if (xw.isolated()) meaningScenes = 3 * meaningScenes;
				// Each success adds exp(-gap / (expLife * (inputScenes + 1))), and isolated
				// examples get three times the lifetime. For example, with expLife 2 and one input
				// scene the quotient is 4, so the newest success adds 1 and a success four
				// positions back adds about 0.37.
				double quotient = generator.expLife * meaningScenes,
					   factor = Math.exp((-gap) / quotient);
				exampleSum += factor;
           }
		}
		return exampleSum;
	}
	//----------------------------------------------------------------------------------------------------
	public int getExampleCount() {
		int ex = 0;
		for (ExampleWord pos: examplePositions) {
			if (pos.succeeds()) ex++;
		}
		return ex;
	}
//----------------------------------------------------------------------------------------------------
/**
 *    A refactoring of the code that calculates the success ratio into a class with an added
 *    basic meaning function.
 * @param learntWordLines
 */
	public void writeEvidence(Vector<String> learntWordLines) {
        learntWordLines.add("\n" + getSpacedWordName() + " ("
        + getProductivity()[0] + "," + getProductivity()[1] + "): " +
        ": successes per cycle  " + expPerCycleString() + "; tree:\n" + wordFS.getTextTree(0));
        if (permutationCycles.size()>0) {
        	String perms = "Permutation learning improvement at cycles: ";
        	for (Integer ii: permutationCycles) {
        		perms += ii.toString() + ", ";
        	}
        	learntWordLines.add(perms);
        }
        String examples = "";
        int reversals = 0,
            previousExNo = -1,
            lastInfo = 1000,
            breaker = 0;
        boolean increase = false;
        for (int i=0; i < examplePositions.size(); i++) {
            ExampleWord xw = examplePositions.get(i);
            // A drop in example number counts as a reversal. More than two reversals labels the
            // list as permuted. lastInfo starts at 1000, so the first position never counts as an
            // increase.
            if (xw.getExNo()< previousExNo) reversals++;
            previousExNo = xw.getExNo();
            if (xw.getInfo() > lastInfo) increase = true;
            lastInfo = xw.getInfo();
        	examples += xw.stringForm() + ", ";
        	breaker++;
        	// Each line holds six examples.
        	if (breaker == 6) {
        		examples += "\n";
        		breaker = 0;
        	}
        	
        }
        String permuted = ": ";
        	if (reversals > 2) permuted = "(permuted): ";
       learntWordLines.add("Noun strength: " + getNounStrength() +
                "; support " + bayesSupport() +
                "; promoted by example (" + getpromotedExNo()[0] + "," + getpromotedExNo()[1] + ")"  +
                "\n" + examplePositions.size() + " examples" + 
                permuted + examples);
       if (increase) learntWordLines.add("*** Meaning information increased on refinement  - this should not happen.");
	}
	//----------------------------------------------------------------------------------------------------
	/**
	 * Takes example, e,  returns with Boolean true if this example applies with this word string, 
	 * i.e. the scene links from the word are at least as many as for the example.
	 * @param example
	 * @return Boolean
	 */
	public boolean canApply(FSNode example) {
		Vector<String> sv = getWordSounds();
		boolean apply = false;
		// At least one of the example's sound sequences must include the word's sounds, and on
		// each side the example must have at least as many meaning scenes as the word.
		for(Vector<String> sw: example.getSounds()) {
			if (Util.includes(sw, sv)) apply = true;
		}
		int[]
		      exLink = example.meaningSceneCount(sv),
		      wLink = getWord().meaningSceneCount(sv);
		for (int i=0; i<2; i++) {
			if (exLink[i] < wLink[i]) apply = false;
		}
		return apply;
	}
	//----------------------------------------------------------------------------------------------------
	/**
	 * 	The last child of the wordFS tree is the meaning tree.  That has a noun strength, which is the
	 * actual information information in the meaning structure.  Note that it is not the same as the word
	 * information for grammar purposes, because that must permit nouns with a zero meaning slot, e.g. 'it'
	 * @return nounStrength
	 */
	public double getNounStrength() {
		FSNode 
		   meaning = wordFS.getLastChild();
		double nounInfo = meaning.getNounInformation(generator.getInfoCount());
		int things = meaning.thingNodes();
		// Noun strength is zero unless the meaning has exactly one thing node.
		if (things != 1) nounInfo = 0;
		return nounInfo;
	}
	//----------------------------------------------------------------------------------------------------
	/**
	 * Returns a Boolean value on whether a learnt word should be assigned as a verb.
	 * @return  verbLike Boolean
	 */
	public boolean isVerbLike() {
		boolean verbLike = false;
		FSNode 
 	      meaning = wordFS.getLastChild();
		String act = meaning.getSlotValue("act");
		if (act != null) {if (act.equals("true")) verbLike = true;}
		int things = 0;
		for(FSNode child: meaning.getChildren()) {
			  if (child.getType().equals("thing")) things++;
		  }
		  // Exactly two direct thing children make the word verb-like even without act=true.
		  if (things == 2) verbLike = true;
		return verbLike;
	}
	//----------------------------------------------------------------------------------------------------
	public String expPerCycleString() {
		String s = "[";
		for (int[] examples: examplesPerCycle()) {
			s += examples[0] + "/" + examples[1] + ", ";
		}
		s += "]";
		return s;
	}
	//----------------------------------------------------------------------------------------------------
	public Vector<int[]> examplesPerCycle() {
		Vector<int[]> examples = new Vector<int[]>();
		// Cycle c covers example numbers from exPerCycle*c up to but not including
		// exPerCycle*(c+1). With exPerCycle 50, cycle 2 covers 100 to 149. Each entry is
		// {successes, total}.
		for (int c=0; c<generator.getCycleNo(); c++) {
			int min = generator.exPerCycle * c,
			    max = generator.exPerCycle * (c + 1);
			int[] exes = new int[2];
			for (int i=0; i<2; i++) exes[i] = 0;
			for (ExampleWord exUse: examplePositions) {
		    	if (exUse.getExNo() > min - 1 && exUse.getExNo() < max) {
		    		exes[1]++;
					if (exUse.succeeds()) exes[0]++;
					}
			    }
			examples.add(exes);
		}
		return examples;
	}
	
}
