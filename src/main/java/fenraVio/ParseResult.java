package fenraVio;

import java.util.Vector;

import quameRa.FSNode;

///////////////////////////////////////////////////////////////////////////////////////////////////
/**
 * Stores result of parse as a list of example graphs starting with initial meaning,
 * and some of which may be incomplete because unification failed
 * The score field is to make it easy to pick the best parse overall
 */

public class ParseResult {

	private Vector<LearntWord> wordsApplied;
	public Vector<LearntWord> getWordsApplied() {return wordsApplied;}
    /**
     * True when at least one word was unified in this parse.
     */
    public boolean someUnify() {
	    if (wordsApplied.size() >0)
	        return true;
	    return false;
    }
	private Vector<FSNode> results;
	public Vector<FSNode> getResults() {return results;}
	/**
	 * Compared directly in partialParse to pick the best parse.
	 */
	double score;


	/**
	 * Parse with no words applied and score 0, holding only the starting graph.
	 */
	public ParseResult(FSNode starter) {
		wordsApplied = new Vector<LearntWord>();
		results = new Vector<FSNode>();
		results.add(starter);
		score = 0;
	}

	public ParseResult(Vector<LearntWord> wordsApplied, Vector<FSNode> results, double score) {
		// Keeps the given vectors themselves, not copies.
		this.wordsApplied = wordsApplied;
		this.results = results;
		this.score = score;
	}

}
