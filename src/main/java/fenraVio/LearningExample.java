/*
 * Holds one training example and what the learner does with it. It splits the example's sounds
 * into known words and gaps, picks the candidate meaning (distractor) that the known words support
 * best, then parses by unifying word feature structures into the example from the bottom up. The
 * expected call order is findBestPartition, which fills partition and splitSounds, then
 * findBestDistractor, which puts the chosen meaning at index 0 of unifyResults, then partialParse.
 * partialParse runs oneParse on every combination of word senses, and reflectParse then appends
 * one result and one applied word for each successful step. promoter reads the partition order and
 * the stored best parse, while the static overlap methods compare sound paths without any instance
 * state.
 */
package fenraVio;

import obnoTec.ExGenerator;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import quameRa.FSNode;
import quameRa.LanguageModel;
import quameRa.Ops;

import fenraRix.Util;

////////////////////////////////////////////////////////////////////////////////
/**
 * This class holds any of the examples encountered by the learner.
 * The learners behaviour on the example is also held here.
 */

public class LearningExample {
	/**
	 * Supplies the language model, the information count used by every information measure here,
	 * and the example log that the parsing methods write to.
	 */
	protected ExGenerator generator;
	protected Learner learner;

	/**
	 * Candidate meanings for the example; index 0 also gives the example its sounds and name, and
	 * successFraction scores only a choice of index 0.
	 */
	private Vector<FSNode> distractors;

	/**
	 * successFraction reports the information of its last child next to the score that the known
	 * words earn.
	 */
	private FSNode noNoise;              // the unperturbed example

    /**
     * Sort key for the first parse pass: compareTo returns -1 unless this nounLike is smaller, so
     * Collections.sort puts the highest noun strength first, e.g. strengths 0.3 and 0.8 sort as
     * 0.8, 0.3.
     */
    class NounOrder implements Comparable<NounOrder> {
        @Override
        public int compareTo(NounOrder other) {
            int res = -1;
            double diff = (nounLike-other.nounLike);
            if (diff < 0)
                res = 1;
            return res;
        }

        NounOrder(int wordPos, double nounLike) {
            this.wordPos = wordPos;
            this.nounLike = nounLike;
        }
        /**
         * Index into the combination passed to oneParse, so the sorted order can be mapped back to
         * its part.
         */
        int wordPos;
        double nounLike;
    }

    LanguageModel model() { return generator.getModel(); }

    private int bestMeaning = 0;
    public int getbestMeaning() {return bestMeaning;}
    /**
     * findBestDistractor sets it to the smallest score gap between the chosen distractor and any
     * other, capped at 50, so a lone distractor leaves it at 50.
     */
    private int margin = 0;                // marks for bestmeaning over next in column
    public int getMargin() {return margin;}

    /**
     * Example: scores 7, 3 and 5 choose index 0 with margin min(4, 2) = 2, so the example counts
     * as guessed.
     */
    public boolean isGuessed() {
        if (margin < 4) return true;
        return false;
    }

    /**
     * oneParse, filterByMeaning and partialParse read index 0, so findBestDistractor must have
     * added an entry before parsing starts.
     */
    private Vector<FSNode> unifyResults = new Vector<FSNode>(); // List can vary with productive parse
    // Last result is best parse, first is best meaning
    public void addUnifyResult(FSNode example) {
        unifyResults.add(example);
    }

	/**
	 * Throws if no result has been added yet.
	 */
	public FSNode getLastUnifyResult() {return unifyResults.get(unifyResults.size()-1);}

    public FSNode getUnifyResult(int p) { return unifyResults.get(p); }

    public int getFSCount() { return unifyResults.size(); }

    /**
     * unifiedWords[k] is the word that produced unifyResults[k+1], because reflectParse adds both
     * together.
     */
    private Vector<LearntWord> unifiedWords = new Vector<LearntWord>();
    // list of each word, or production, unified, in the order from the unify results vector
    private int exNo;

    private void addUnifiedWord(LearntWord lw) { unifiedWords.add(lw); }

    public Vector<LearntWord> getUnifiedWords() { return unifiedWords; }

	/**
	 * The example takes the name of its first distractor.
	 */
	public String getName() {
		return distractors.get(0).getName();
	}

	public int getExNo() {return exNo;}

	private Vector<String> sounds = new Vector<String>();

	public Vector<String> getExampleSounds() {return sounds;}

    private Vector<Vector<String>> splitSounds = new Vector<Vector<String>>();
    // a possible Partition of the Example sounds into single words only
    public Vector<Vector<String>> getSplitSounds() {return splitSounds;}

    /**
     * Known-word and gap parts in the order of the sounds; promoter relies on this order to find a
     * word's neighbours.
     */
    private Vector<PartOfExample> partition = new Vector<PartOfExample>();
    public Vector<PartOfExample> getPartition() {return partition;}
    protected String partitionString = "";  // the log entry describing partition

    /**
     * Set by reflectParse; while it is null, promoter finds no applied positions and leaves every
     * slot at 0.
     */
    private ParseResult bestParseResult = null;

    /**
     * Only the placeholder constructor sets this.
     */
    private boolean empty = false;
    public boolean isEmpty() {return empty;}

    /**
     * sounds is the first sound path of the first distractor, so distractors must be non-empty.
     */
    public LearningExample(ExGenerator generator, Vector<FSNode> distractors, int exNo, FSNode noNoise) {
		this.generator = generator;
		this.learner = generator.learner;
		this.exNo = exNo;
		this.distractors = distractors;
        this.noNoise = noNoise;
		sounds = distractors.get(0).getSounds().get(0); // sounds of the first distractor
	}

    /**
     * Placeholder example: distractors and noNoise stay null, sounds stays an empty vector and
     * exNo is -1.
     */
    public LearningExample(ExGenerator generator) {
        this.generator = generator;
        this.learner = generator.learner;
        exNo = -1;
        empty = true;
    }

    /**
     * Candidate words are the pre-learnt sound sequences found inside the example sounds;
     * removeConcatenations and bestPartition then choose the split, which also replaces
     * splitSounds.
     */
    public Vector<Vector<String>> findSoundPartition (Hashtable<Vector<String>,String> preLearntWords) {
        // maximal match algorithm to partition sounds into a sequence of known words
        Vector<Vector<String>> wordSounds = new Vector<Vector<String>>();
        // Hashtable enumeration order is unspecified, so candidates are collected in no fixed
        // order.
        Enumeration<Vector<String>> en = preLearntWords.keys();
        while (en.hasMoreElements()) {
            Vector<String> wSound = en.nextElement();
            if (Util.includes(sounds,wSound))
                wordSounds.add(wSound); // all words present in exemplar sounds
        }
        wordSounds = Util.removeConcatenations(wordSounds);
        Vector<Vector<String>> best = Util.bestPartition(sounds,wordSounds,true);
        splitSounds = best;      // the bit for the unknown is marked by empty sound list (empty string)
        return best;
    }

    /**
     * Each part of the sound split becomes a known-word part when the learner's supported words
     * hold its name, and a gap otherwise. Parts are appended to partition and partitionString
     * without clearing them first, so a second call adds a second copy of every part.
     */
    public void findBestPartition( Learner learner) {
        Vector<Vector<String>> soundPart = findSoundPartition(learner.preLearntWords);
        Hashtable<String,Vector<LearntWord>> words = learner.getSupportedWords();
        for (Vector<String> part : soundPart) {
            String s = Util.serial(part);
            s = s.substring(0,s.length()-1);      // strip last hyphen
            Vector<LearntWord> lwv = words.get(s);
            if (lwv != null) {
                LearntWord lw = lwv.get(0); // take the first success
                PartOfExample w = new PartOfExample(lw,learner);
                partition.add(w);
            } else {
                PartOfExample wi = new PartOfExample(part,learner);  // distinguish known from unknown
                partition.add(wi);
            }
        }
        for (PartOfExample w : partition)
            partitionString += w.stringForm();
    }

    /**
     * True when the word's first sound path lies inside a single partition part, e.g. a word whose
     * sounds straddle two parts gives false.
     */
    public boolean isInOnePart(FSNode word) {
        if (word.getSounds().size() == 0)
            return false;  // shouldn't happen
        Vector<String> sounds = word.getSounds().get(0);
        boolean onePart = false;
        for (PartOfExample w : partition) {
            if (Util.includes(w.wordSounds,sounds))
                onePart = true;
        }
        return onePart;
    }

    /**
     * Compares the spaced word names of every pair of non-gap parts, so the cost is the product of
     * the two partition sizes; gaps never count as shared.
     */
    public boolean hasSameWord(LearningExample other) {
        boolean shares = false;
        Vector<PartOfExample> owe = other.getPartition();
        Vector<PartOfExample> twe = getPartition();
        for (PartOfExample tw : twe) {
            if (!tw.isGap) {
                for (PartOfExample ow : owe) {
                    if (!ow.isGap && tw.getLearntWord().getSpacedWordName().equals(ow.getLearntWord().getSpacedWordName()))
                        shares = true;
                }
            }
        }
        return shares;
    }

    /**
     * An empty partition counts as all known.
     */
    public boolean allWordsKnown() {
        boolean known = true;
        for (PartOfExample we : partition) {
            if (we.isGap)
                known = false;
        }
        return known;
    }

    /**
     * A distractor's score is the sum, over known parts, of the truncated information in the
     * generalisation of that distractor with the word's structure. Only a strictly higher score
     * takes the lead, so on a tie the lowest index wins.
     */
    public int findBestDistractor() throws Exception {
		int d = distractors.size();
		int score[] = new int[d];
        bestMeaning = -1;
        double bestScore = 0;
		for (int dd = 0; dd < d; dd++) {
			score[dd] = 0;
			FSNode dis = distractors.get(dd);
            for (PartOfExample we : partition) {
                if (!we.isGap) {
                    FSNode gen = Ops.generalise(dis,we.getLearntWord().getWord());
                    double genInfo = gen.getLastChild().getInformation(generator.getInfoCount());
                    score[dd] += (int) genInfo;
                }
            }
            if (score[dd] > bestScore) {
                bestMeaning = dd;
                bestScore = score[dd];
            }
        }
        // When every score is 0, none beats the starting bestScore of 0, so a random distractor is
        // chosen and margin comes out 0 unless there is only one distractor.
        if (bestMeaning < 0)
            bestMeaning = (int) (d * Math.random());
        // The chosen meaning becomes unifyResults[0], the starting point for all later parsing.
        unifyResults.add(distractors.get(bestMeaning));
		// Starting value that acts as the cap and survives when there is no rival.
		margin = 50;
		for (int dd = 0; dd < d; dd++) {
            if (dd != bestMeaning) {
                int marg = score[bestMeaning] - score[dd];
                if (marg < margin)
                    margin = marg;
            }
        }
		return bestMeaning;
    }

	/**
	 * Fills the array only when distractor 0 was chosen: fract[1] gets the information of
	 * noNoise's last child, and fract[0] gets the same per-word sum that findBestDistractor gives
	 * distractor 0. Any other choice returns {0, 0}.
	 */
	public int[] successFraction() throws Exception {
		int fract[] = new int[2];
		for (int i = 0; i < 2; i++)
			fract[i] = 0;
		if (bestMeaning == 0) {
			fract[1] = (int) noNoise.getLastChild().getInformation(generator.getInfoCount());
            for (PartOfExample we : partition) {
                if (!we.isGap) {
                    FSNode gen = Ops.generalise(distractors.get(0),we.getLearntWord().getWord());
                    double genInfo = gen.getLastChild().getInformation(generator.getInfoCount());
                    fract[0] += (int) genInfo;
                }
            }
		}

		return fract;
	}
	
	/**
	 * The fallback parse holds only the chosen meaning and scores 0, and only a strictly higher
	 * score replaces it. Combinations are the Cartesian product of each part's senses, e.g. parts
	 * with 2, 1 and 3 senses give 6 calls to oneParse.
	 */
	public ParseResult partialParse() throws Exception {
		// Find best parse that unifies words successfully
		ParseResult bestParse = new ParseResult(getUnifyResult(0));
		double bestScore = 0;
		
		Vector<Vector<PartOfExample>> allWords = new Vector<Vector<PartOfExample>>(); // Table of selected words
		for (PartOfExample wex : partition) {
		    Vector<PartOfExample> poss = wex.possibles();
            allWords.add(poss);
        }
        Vector<Vector<PartOfExample>> filteredWords = filterByMeaning(allWords);  // winnows out word senses whose use would change the meaning
        filteredWords = allWords;
        writeCombinations(filteredWords);
        Vector<Vector<PartOfExample>> cart = Util.cartesianProduct(filteredWords); // gives possible combinations
        for (Vector<PartOfExample> oneComb : cart) {
            ParseResult result = oneParse(oneComb);
            if (result.score > bestScore) {
                bestParse = result;
                bestScore = result.score;
            }
        }
        // The winning parse, even the fallback, is stored, and its steps are appended to
        // unifyResults and unifiedWords.
        reflectParse(bestParse);  // for bootstrapping new word meanings
        return bestParse;
	}

    /**
     * Logs one entry per part, with a gap's sounds in angle brackets or a known word's short name
     * in square brackets, then its sense count. It reads wv.get(0), which possibles always fills.
     */
    private void writeCombinations(Vector<Vector<PartOfExample>> filteredWords) {
        String line = "Word senses: (";
        for (Vector<PartOfExample> wv : filteredWords) {
            int senses = wv.size();
            PartOfExample we = wv.get(0);
            if (we.isGap)
                line += "<" + Util.serial(we.wordSounds) + "> ";
            else
                line += "[" + we.getLearntWord().getShortWordName() + "] ";
            line += senses + ", ";
        }
        generator.exampleLog.add(line + ")");
	}

    /**
     * Walks the parse's results in pairs: results[i-1] is the input and results[i] the output of
     * the word at wordsApplied[i-1]. For each viable step it finds where the word's meaning went
     * in the input and generalises that with the chosen meaning from unifyResults[0]. It then logs
     * the information of both as a scaled pair.
     */
    private void reflectParse(ParseResult pr) throws Exception {
	    bestParseResult = pr;
	    String trace = "Best Unification Results: ";
        FSNode inferredMeaning = getUnifyResult(0).getLastChild();  // The model meaning for the example
        for (int i = 1; i < pr.getResults().size(); i++) { // accumulate meaning from the unifyResults vector
//           NB distractors.get(0) might not be the best when example is ambiguous
            LearntWord lw = pr.getWordsApplied().get(i-1);  // word used at previous step
            trace += lw.getShortProdName();
            FSNode w = lw.getWord();
            w.setAllTruePositions();   // fix the structure
            FSNode wordMeaning = w.getLastChild();
            FSNode nextResult = pr.getResults().get(i);
            if (nextResult.isViable()) {
                FSNode input = pr.getResults().get(i - 1);
                input.setAllTruePositions();   // fix the structure
                // replace wordMeaning by the meaning that was added to input when unified with word
                FSNode unifiedMeaning = FSNode.findDerivedNode(w,input,wordMeaning);
                // When no derived node is found, the trees are logged and the word's own meaning
                // is used instead.
                if (unifiedMeaning == null) {
                    generator.exampleLog.add(w.getTextTree(0) + "\n" + input.getTextTree(0) + "\n" + wordMeaning.getTextTree(0));
                    // probably caused by previous unify yielding an incorrect result
                    unifiedMeaning = FSNode.findDerivedNode(w, input, wordMeaning);  // repeat to debug
                    unifiedMeaning = wordMeaning;
                }
                FSNode generalisedmeaning = Ops.generalise(unifiedMeaning, inferredMeaning);
                trace += infoCompare(generalisedmeaning, unifiedMeaning) + ", ";
                // The stored result is a REMOVEUSED copy of the step's output with the chosen
                // meaning appended as a child, so every stored step carries the same target
                // meaning.
                nextResult = new FSNode(nextResult, FSNode.REMOVEUSED);
                nextResult.getChildren().add(inferredMeaning);
                addUnifyResult(nextResult);    // add an example input with the new meaning and a trace of what went on
                addUnifiedWord(lw);  // keep track of the word used at each unify cycle
            } else
                trace = trace + "(failed) ";
        }
        generator.exampleLog.add(trace);
    }

    /**
     * Scales each information value by 10 and truncates it, e.g. 2.37 and 1.5 give "(23:15)".
     */
    public String infoCompare(FSNode f1, FSNode f2) {
	    int info1 = (int) (10*f1.getInformation(generator.getInfoCount()));
        int info2 = (int) (10*f2.getInformation(generator.getInfoCount()));
	    return "(" + info1 + ":" + info2 + ")";
    }

    /**
     * Keeps every gap, and each sense whose acceptResult accepts the generalisation of its
     * structure with unifyResults[0]. A part left with no sense is replaced by a gap built from
     * its first sense's sounds. That first entry is always a known word, because gaps are never
     * dropped.
     */
    private Vector<Vector<PartOfExample>> filterByMeaning(Vector<Vector<PartOfExample>> allWords)
            throws Exception {
        Vector<Vector<PartOfExample>> filtered = new Vector<Vector<PartOfExample>>();
        for (Vector<PartOfExample> part : allWords) {
            Vector<PartOfExample> newPart = new Vector<PartOfExample>();
            for (PartOfExample wex : part) {
                if (wex.isGap) {
                    newPart.add(wex);
                    continue; // don't worry about meaning of new words
                }
                LearntWord lw = wex.getLearntWord();
                FSNode before = lw.getWord();
                FSNode after = Ops.generalise(before,getUnifyResult(0));
                boolean accept = lw.acceptResult(before,after,true);
                if (accept)
                    newPart.add(wex);
            }
            if (newPart.size() == 0) {
                // rescue this part of example - use a "new" word
                Vector<String> wordSounds = part.get(0).getLearntWord().getWordSounds();
                PartOfExample rescue = new PartOfExample(wordSounds,learner);
                newPart.add(rescue);
            }
            filtered.add(newPart);
        }
        return filtered;
    }

    /**
     * Runs two passes from the sound-only form of unifyResults[0]. First, known non-productive
     * words are unified in order of falling noun strength, and each success adds the information
     * the word shares with the chosen meaning. Second, productive words are tried in every order
     * from the first pass's result, and the best order's words, results and score are appended.
     * Gaps take part in neither pass.
     */
    private ParseResult oneParse(Vector<PartOfExample> oneComb) throws Exception {
        double score = 0;
        Vector<LearntWord> wordsApplied = new Vector<LearntWord>();
        Vector<int[]> status = new Vector<int[]>();
        FSNode starter = unifyResults.get(0).soundOnly(); // Start at bottom
        Vector<FSNode> results = new Vector<FSNode>();
        results.add(new FSNode(starter));

        // first pass puts nouns first, productions last
        Vector<NounOrder> nounsFirst = new Vector<NounOrder>();
        for (int p = 0; p < oneComb.size(); p++) {  // order of words is important, if using LearntWords
            PartOfExample wex = oneComb.get(p);
            int[] stat = new int[3]; // (known or not), (productive or not) (done yet or not)
            for (int i = 0; i < 3; i++) stat[i] = 0;
            if (wex.isGap)
                stat[0] = 0;
            else {
                stat[0] = 1;
                LearntWord lww = wex.getLearntWord();
                int[] meanings = lww.getProductivity();   // (number of one-one, one-many meanings)
                // A word with any one-one or one-many meaning counts as productive and waits for
                // the second pass.
                if (meanings [0] > 0 || meanings[1] > 0 )
                    stat[1] = 1;
                if (stat[1] == 0) {
                    NounOrder nord = new NounOrder(p,lww.getNounStrength());
                    nounsFirst.add(nord);
                }
            }
            status.add(stat);

        }
        Collections.sort(nounsFirst);
        boolean failed = false;
        String unified = "";
        for (NounOrder nord : nounsFirst) {
            if (!failed) {
                PartOfExample wex = oneComb.get(nord.wordPos);
                LearntWord lw = wex.getLearntWord();
                // The word is recorded before unification, so a word whose unification fails still
                // appears in wordsApplied.
                wordsApplied.add(lw);
                FSNode word = lw.getWord();
                unified += lw.getSpacedWordName() + ", ";
                try {
                    starter = Ops.unify(word, starter, Ops.UNDERSTAND);   // Bottom up parse
                } catch (Exception ex) {
                    generator.exampleLog.add("Unification exception at " + unified + ex.getMessage());
                    generator.exampleLog.add("Word input: " + word.getTextTree(0));
                    generator.exampleLog.add("Example input: " + starter.getTextTree(0));
                    failed = true;
                }
                // After an exception, starter keeps its previous value; a non-viable result
                // replaces starter, and either case ends the first pass.
                if (!starter.isViable())
                    failed = true;
                if (!failed) {                                    // record intermediate forms
                    results.add(new FSNode(starter));
                    FSNode overlap = Ops.generalise(word, getUnifyResult(0));
                    score += overlap.getInformation(generator.getInfoCount());
                }
            }
        }

        // second pass applies productive rules
        Vector<PartOfExample> allProds = new Vector<PartOfExample>();
        for (int i = 0; i < oneComb.size(); i++) {
            if (status.get(i)[1] == 1) {
                allProds.add(oneComb.get(i));
            }
        }
        double bestProdScore = 0;
        Vector<LearntWord> bestProdWordsApplied = new Vector<LearntWord>();
        Vector<FSNode> bestProdResults = new Vector<FSNode>();
        // Skipped when the first pass failed, so the score then comes only from the words that
        // succeeded.
        if (!failed && allProds.size() > 0) {
            // n productive words give n! orders, e.g. 3 words give 6.
            Vector<Vector<PartOfExample>> permedProds = Util.permutations(allProds);
            for (Vector<PartOfExample> perm : permedProds) {  // try all permutations
                FSNode prodStarter = starter;
                double prodScore = 0;
                Vector<LearntWord> prodWordsApplied = new Vector<LearntWord>();
                Vector<FSNode> prodResults = new Vector<FSNode>();
                for (PartOfExample wex : perm) {
                    LearntWord lw = wex.getLearntWord();
                    unified += lw.getSpacedWordName() + ", ";
                    int[] meaningsNeeded = lw.getProductivity();    // (number of one-one, one-many meanings)
                    // A productive word is applied only when the current structure offers at least
                    // the scene counts the word needs, e.g. it needs {1, 0}, finds {2, 0}, and is
                    // applied.
                    int meanings[] = prodStarter.meaningSceneCount(lw.getWordSounds());
                    // (number of one-one, one-many meanings)
                    boolean applicable = ((meanings[0] >= meaningsNeeded[0])
                        && (meanings[1] >= meaningsNeeded[1]));
                    if (applicable) {
                        try {
                            FSNode word = lw.getWord(); // object unified is V(1)
                            // A non-viable result still becomes prodStarter for the next word, but
                            // only viable results are recorded and scored.
                            prodStarter = Ops.unify(word, prodStarter, Ops.UNDERSTAND);   // Bottom up parse
                            if (prodStarter.isViable()) {
                                prodWordsApplied.add(lw);
                                prodResults.add(new FSNode(prodStarter));
                                FSNode overlap = Ops.generalise(word, getUnifyResult(0));
                                // Productive steps earn their own meaning information on top of
                                // the overlap that the first pass also earns.
                                prodScore = prodScore + overlap.getInformation(generator.getInfoCount())
                                        + word.getMeaningInformation(generator.getInfoCount());
                            }
                        } catch (Exception ex) {
                            generator.exampleLog.add(" Unification exception at: " + unified + ex.getMessage());
                            generator.exampleLog.add("Productive word input: " + lw.getWord().getTextTree(0));
                            generator.exampleLog.add("Example input: " + prodStarter.getTextTree(0));
                        }
                    }
                }
                // Only a strictly higher score wins, so the first best order is kept and an order
                // scoring 0 adds nothing.
                if (prodScore > bestProdScore) {
                    bestProdScore = prodScore;
                    bestProdWordsApplied = prodWordsApplied;
                    bestProdResults = prodResults;
                }
            }
        }
        score = score + bestProdScore;
        for (LearntWord lw : bestProdWordsApplied)
            wordsApplied.add(lw);
        for (FSNode r : bestProdResults)
            results.add(r);
        ParseResult result = new ParseResult(wordsApplied,results,score);
        return result;
    }

    /**
     * For each partition position holding lw, and each side whose new count is positive, this
     * looks at the left neighbour (side 0) or the right one (side 1). If lw was applied later than
     * that known neighbour in the best parse, the slot is one past the neighbour's position. The
     * result is the larger slot of the two sides, or 0 when none applies; e.g. applied order A, B,
     * lw with B to the left of lw gives 2.
     */
    public int promoter(LearntWord lw, int side) {
        // finds position in promRules list to put promoter into if side=0, demoter if side=1
        boolean strict = false;
        int promoter= -1;
        int[] oldProd = lw.getProductivity();
        int[] newProd = new int[2];
        for (int i = 0; i < 2; i++) newProd[i] = oldProd[i];
        // Only the given side is raised; the other side's check uses the word's current count.
        newProd[side]++;
        int[] pos = new int[2];
        for (int i = 0; i < 2; i++) pos[i] = 0;
        Vector<LearntWord> lPre = new Vector<LearntWord>();
        Vector<LearntWord> lPost = new Vector<LearntWord>();
        boolean after = false;
        if (!strict) {
            for (int p = 0; p < partition.size(); p++) {
                PartOfExample we = partition.get(p);
                if (!we.isGap) {
                    LearntWord ll = we.getLearntWord();
                    if (lw.equalWord(ll))
                        after = true;
                    else if (!after)
                        lPre.add(ll);
                    else
                        lPost.add(ll);
                }
            }
        }
        for (int i = 0; i < partition.size(); i++) {
            PartOfExample we = partition.get(i);
            if (!we.isGap && lw.equalWord(we.getLearntWord())) {
                we.getLearntWord();
                for (int s = 0; s < 2; s++) {
                    if (newProd[s] > 0) {
                        int j = i-1+2*s;
                        if (j >= 0 && j < partition.size()) {
                            PartOfExample wn = partition.get(j);
                            if (!wn.isGap) {
                                LearntWord ln = wn.getLearntWord();
                                int promPos = -1;  // check if we are before the best parse at present
                                int nPos = -1;  // call this word " n" for neighbour
                                if (bestParseResult != null) {
                                    // Each position is the last place that word appears in the
                                    // applied list. A missing word stays at -1, so a missing lw
                                    // never moves the slot and a missing neighbour gives slot 0.
                                    for (int p = 0; p < bestParseResult.getWordsApplied().size(); p++) {
                                        LearntWord lx = bestParseResult.getWordsApplied().get(p);
                                        if (lw.equalWord(lx)) {
                                            promPos = p;  // this is where our word is in the applied word list
                                        }
                                        if (ln.equalWord (lx)) {
                                            nPos = p;  // this is where our neighbour is in the applied word list
                                        }
                                    }
                                }
                                if (promPos > nPos) pos[s] = nPos + 1;
                                // if we are able to use before this neighbour
                            }
                        }
                    }
                }
            }
        }
        promoter = Math.max(pos[0],pos[1]);
        return promoter;
    }

	/**
	 * Returns, in this example's order, each split part that equals some part of the other
	 * example's split.
	 */
	public Vector<Vector<String>> sharedsounds(LearningExample other) {
		Vector<Vector<String>> shared = new Vector<Vector<String>>();
		Vector<Vector<String>> oSounds = other.getSplitSounds();
		for (Vector<String> part : getSplitSounds()) {
			boolean share = false;
			for (Vector<String> oPart : oSounds) {
				if (Util.equalString(oPart,part))
					share = true;
			}
			if (share)
				shared.add(part);  // sound common to both
		}
		return shared;
	}

	/**
	 * If either node is null, an empty vector is returned.
	 */
	public static Vector<String> bestOverlap(FSNode f1, FSNode f2) {
		// find longest common sound string in highest probability phoneme lists
		Vector<String> best = new Vector<String>();
		if (f1 == null || f2 == null)
			return best;
		Vector<Vector<String>> p1 = f1.getSounds();
		Vector<Vector<String>> p2 = f2.getSounds();
		return bestOverlap(p1,p2);
	}

	/**
	 * Tries every pair of sound paths and keeps only a strictly longer overlap, so ties favour
	 * earlier paths.
	 */
	public static Vector<String> bestOverlap(Vector<Vector<String>> ps, Vector<Vector<String>> qs) {
	    // find the best overlap for any two paths in the sets
		// find overlap between all paths in lists
		Vector<String> best = new Vector<String>();
		for (Vector<String> p : ps) {
			for (Vector<String> q : qs) {
				Vector<String> over = longestOverlap(p,q);
				if (over.size() > best.size()) {
					best = over;
				}
			}
		}
		return best;
	}

	/**
	 * For every start pair i, j, this extends while the tokens match and keeps the first longest
	 * run, e.g. a-b-c-d against x-b-c-y gives b-c. The cost grows with the product of the two
	 * lengths times the match length.
	 */
	public static Vector<String> longestOverlap(Vector<String> p, Vector<String> q) {
		// longest contiguous match between two strings, returns common string
		Vector<String> s = new Vector<String>();
		for (int i = 0; i < p.size(); i++ ) {
			for (int j = 0; j < q.size(); j++ ) {
				Vector<String> t = new Vector<String>();
				// test if substring p[i...] matches q[j....]
				boolean matched = true;
				for (int k = 0; (i+k) < p.size() && (j+k) < q.size() && matched;k++) {
					matched = p.get(i+k).equals(q.get(j+k));
					if (matched)
						t.add(p.get(i+k));
				}
				if (t.size() > s.size())
					s = t;
			}
		}
		return s;
	}

}
