package quameRa;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import fenraRix.Util;

/**
 * General purpose feature structure operations: Generalise, Unify and
 * Subsumes
 */
public class Ops {

    /* unify types */
    public static int PLAIN = 10;
    public static int UNDERSTAND = 11;
    public static int GENERATE = 12;
    public static int UNIFY = 0;
    public static int GENERALISE = 1;
    public static int SUBSUMES = 2;
    /**
     * Indexed by UNIFY, GENERALISE or SUBSUMES. The unify types PLAIN, UNDERSTAND and GENERATE are
     * not valid indices.
     */
    public static String[] SYMBOL = {" U ", " ^ ", " < "};

    /** Uses the input FS expressions or, when missing, names to build
     * the expression for the result structure */
    public static String getExpression(FSNode f1, FSNode f2, int opType) {
        String e1 = f1.getExpression();
        if (e1 == null) {
            e1 = f1.getName();
        }
        String e2 = f2.getExpression();
        if (e2 == null) {
            e2 = f2.getName();
        }
        String operator = SYMBOL[opType];
        // Example: null expressions, names A and B, and UNIFY give "(A U B)".
        return "(" + e1 + operator + e2 + ")";
    }

    /** Transfers the unify order of both the inputs to the result. */
    private static void setResultUnifyOrder(FSNode result, FSNode f1, FSNode f2) {
        // Only scripts get an order: the first input's words, then the second's words not already
        // present, each followed by a space. Example: [a, b] and [b, c] give "a b c ". With no
        // words on either side, the order is left unset.
        if (result.getType().equals("script")) {
            Vector<String> order1 = f1.getUnifyWords();
            Vector<String> order2 = f2.getUnifyWords();
            String uOrder = "";
            for (String w1 : order1) {
                uOrder += w1 + " ";
            }
            for (String w2 : order2) {
                if (!Util.inVector(w2, order1)) {
                    uOrder += w2 + " ";
                }
            }
            if (uOrder.length() > 0) {
                result.setUnifyOrder(uOrder);
            }
        }
    }



    /**
     * Unify the two input structures with unify type PLAIN, UNDERSTAND or
     * GENERATE.
     */
    public static FSNode unify(FSNode f1, FSNode f2, 
                               int unifyType) throws Exception {
        String type = f1.getType();
        boolean isScript = type.equals("script");
        FSNode result = new FSNode(f1.getModel(), type);
        // The result starts non-viable, so each early return and each failed step below reports
        // failure without further marking.
        result.setViable(false);
        /* do nothing unless the types match */
        if (!type.equals(f2.getType())) {
            // With different types, the non-viable result has no children and no description.
            return result;
        }
        /* unify copies of the two inputs */
        FSNode res1 = new FSNode(f1);
        FSNode res2 = new FSNode(f2);
        result.setSubsumingId(f1.getSubsumingId());
        result.setSubsumedId(f1.getSubsumedId());
        result.setTruePosition(f1.getTruePosition());
        /* mark inputs and result for origins of nodes */
        if (isScript) {
            result.setName("Result");
            result.setDescription("Result of unification");
            result.setExpression(getExpression(f1, f2, UNIFY));
            // For scripts only, every node of both copies gets a true position and a side mark.
            // The result origins and the later origin checks rely on these.
            res1.setAllTruePositions();
            res2.setAllTruePositions();
            res1.setAllOrigins(true);
            res2.setAllOrigins(false);
        }
        checkInputOrigins(res1, 1);
        checkInputOrigins(res2, 2);
        /* unify the slots */
        String conflicts = unifySlots(result, res1, res2);
        boolean slotsCompatible = (conflicts.length() == 0);
        /* if slots are compatible: unify the children */
        if (slotsCompatible) {
            // Null means an unknown unify type or no understand match. The result then stays
            // non-viable with no children.
            Vector<FSNode> childFS = unifyChildFS(res1, res2, unifyType);
            if (childFS != null) {
                result.setViable(true);
                result.setChildren(childFS);
                // Any non-viable child makes the whole result non-viable, with the child
                // descriptions joined by ';' as its description.
                String failures = "";
                for (FSNode f : childFS) {
                    if (!f.isViable()) {
                        failures += f.getDescription() + ";";
                    }
                }
                if (failures.length() > 0) {
                    result.setViable(false);
                    result.setDescription(failures);
                }
                result.setOrigin(res1.getTruePosition(), 
                                 res2.getTruePosition());
                setResultUnifyOrder(result, res1, res2);
            }
        } else {
            result.setDescription("Failed to unify slots on " + type + 
                                  " node: " + conflicts);
        }
        boolean scriptTest = true;
        if (isScript) {
            scriptTest = (result != null && result.getChildren().size() > 0);
        }
        // A script result with no children (no sentence scene found) is not viable.
        if (!scriptTest) result.setViable(false);
        // Both inputs must subsume a viable unify result. A failure is reported and thrown rather
        // than returned as non-viable.
        if (result != null && result.isViable()) {
            /* check subsumes test holds */
            if (!subsumes(f1, result)) {
                writeSubsumeError(f1, f2, result);
                subsumes(f1, result); /* in debugger set breakpoint */
                throw new Exception("First unification input of type " + 
                                    f1.getType() + 
                                    " does not subsume the unify result");
            } else if (!subsumes(f2, result)) {
                writeSubsumeError(f1, f2, result);
                subsumes(f2, result); /* in debugger set breakpoint */
                throw new Exception("Second unification input of type " + 
                                    f2.getType() + 
                                    " does not subsume the unify result");
            }
            /* check the origins of the result nodes */
            try {
                // Origin failures do not stop the unification; the message is written only when
                // writeExceptions is true.
                checkOperationOrigins(result, res1, 
                                      res2, false);
            } catch (Exception ex) {
                boolean writeExceptions = false;
                if (writeExceptions) {
                    Util.message(ex.getMessage());
                }
            }
            // For scripts only, origins are repaired after the check above, and links are removed
            // last.
            if (isScript) {
                patchResultOrigins(result, res1, res2);
                result.removeAllLinks();
            }
        }
        return result;
    }

    /**
     * Unlike unify, this sets true positions on the caller's own inputs before unifying.
     */
    public static FSNode traceUnify(FSNode f1, FSNode f2, int type) throws Exception {
        f1.setAllTruePositions(); f2.setAllTruePositions();
        return unify(f1, f2, type);
    }

    private static boolean rerunning = false;

    private static void writeSubsumeError(FSNode f1, FSNode f2, FSNode result) throws Exception {
        Util.message("\nSubsume test failure");
        Util.message("First: " + f1.getTextTree(0));
        Util.message("Other: " + f2.getTextTree(0));
        Util.message("Result: " + result.getTextTree(0));
        // The unification is run once more, to step through in a debugger; a failure inside that
        // run throws the subsume exception rather than running it again.
        if (!rerunning) {
            rerunning = true;
            try {
                unify(f1, f2, UNDERSTAND);
            } finally {
                rerunning = false;
            }
        }
    }

    /** Reports input nodes which have no true position. */
    private static void checkInputOrigins(FSNode res, int side) {
        String type = res.getType();
        // Positions below 1 mean no true position. side only labels the message: 1 and 2 come from
        // unify, 3 and 4 from applySubsumptionLinks.
        if (res.getTruePosition() < 1) {
            Util.message("No true position on node of type " + type + 
                         " in side " + side);
        }
        if (res.getOrigin() == null) {
            boolean originMessage = false;
            if (originMessage) {
                Util.message("No origin on node " + res.getTruePosition() + " of type " + 
                             type + " in side " + side);
            }
        }
        for (FSNode f : res.getChildren()) {
            checkInputOrigins(f, side);
        }
    }

    /** 
     * Unifies the two slot lists and, if all the slots are compatible,
     * inserts the unified values in the result. Also adds failures to
     * the return string for use in the result description.
     */
    private static String unifySlots(FSNode result, FSNode f1, FSNode f2) {
        // Returns an empty string when every shared slot is compatible. Each conflict adds "slot
        // 'name' has incompatible values x and y;".
        String failures = "";
        boolean compatible = true;
        Enumeration<String> en = f1.getOwnSlotValues().keys();
        while (en.hasMoreElements()) {
            String slotName = en.nextElement();
            String ownValue = f1.getSlotValue(slotName);
            String otherValue = f2.getSlotValue(slotName);
            /* if found in other */
            if (otherValue != null) {
                Slot slot = f1.getModel().getSlot(slotName);
                compatible = slot.compatible(ownValue, otherValue);
                /* if values compatible */
                if (compatible) {
                    // The more specific value wins. When each is a sub-value of the other, the
                    // second put leaves ownValue.
                    if (slot.isSubValue(otherValue, ownValue)) {
                        result.getOwnSlotValues().put(slotName, otherValue); /* more detailed first */
                    } 
                    if (slot.isSubValue(ownValue, otherValue)) {
                        result.getOwnSlotValues().put(slotName, ownValue); /* more detailed slot */
                    }
                } else if (!compatible) {
                    failures += "slot '" + slotName + "' has incompatible values " +
                        ownValue + " and " + otherValue + ";";
                } 
            } else {
                if (otherValue == null) { /* one not found */
                    // Slots only in the first input are copied unchanged.
                    result.getOwnSlotValues().put(slotName, ownValue);
                } 
            }
        }
        /* now find any not in first */
        Enumeration<String> en1 = f2.getOwnSlotValues().keys();
        while (en1.hasMoreElements()) {
            String slotName = en1.nextElement();
            String ownValue = f1.getSlotValue(slotName);
            String otherValue = f2.getSlotValue(slotName);
            // Slots only in the second input are copied unchanged; shared slots were handled
            // above.
            if (ownValue == null) {
                result.getOwnSlotValues().put(slotName, otherValue);
            }
        }
        if (failures.length() > 0) {
        }
        return failures;
    }

    /** Selects the child unify method for the unify type */
    private static Vector<FSNode> unifyChildFS(FSNode f1, FSNode f2, 
                                               int unifyType) 
        throws Exception {
        if (unifyType == UNDERSTAND) {
            return unifyChildUnderstand(f1, f2);
        }
        if (unifyType == GENERATE) {
            return unifyChildGenerate(f1, f2);
        }
        if (unifyType == PLAIN) {
            return unifyChildPlain(f1, f2);
        }
        // Any other value, including UNIFY, GENERALISE and SUBSUMES, gives null.
        return null;
    }


    /**
     * Unifies a word input with a sentence FS in a partial order
     * fashion. 
     */
    private static Vector<FSNode> unifyChildGenerate(FSNode fWord, FSNode fSent) throws Exception {
        /* the result */
        Vector<FSNode> bestUnified = new Vector<FSNode>();
        /* select all the unused scenes from the sentence */
        Vector<FSNode> unusedInSentence = new Vector<FSNode>();
        // Only unused scenes of the sentence are candidates. Used scenes and all sounds keep their
        // places.
        for (FSNode f : fSent.getChildren()) {
            if (f.getType().equals("scene") &&
                !f.isUsed()) {
                unusedInSentence.add(f);
            }
        }
        /* find the result node in the word */
        FSNode resChild = null;
        // If the word has several result scenes, the last one is taken.
        for (FSNode wChild : fWord.getChildren()) {
            if (wChild.getType().equals("scene") &&
                wChild.isResult()) {
                resChild = wChild;
            }
        }
        if (resChild == null) {
            throw new Exception("No result meaning scene in word to be unified for generation.");
        }
        /* find the first unused sentence scene which unifies with the word result */
        FSNode unifiedChild = null;
        FSNode usedChild = null;
        // The first unused scene that the word result subsumes and that unifies viably is taken
        // and marked used. Later candidates are skipped once one is found.
        for (FSNode sChild : unusedInSentence) {
            if (unifiedChild == null &&
                subsumes(resChild, sChild)) {
                unifiedChild = unify(resChild, sChild, PLAIN);
                if (unifiedChild.isViable()) { /* keep unifiedChild */
                    sChild.setUsed(true);
                    unifiedChild.setUsed(true);
                    usedChild = sChild;
                    usedChild.setUsed(true);
                } else {
                    unifiedChild = null;
                }
            }
        }
        /* we have the child: reassemble the result */
        if (unifiedChild != null) {
            // The sentence is rebuilt in order. The used scene is replaced by the word's children,
            // with the unified scene in the result scene's place, and all other sentence children
            // are kept as they are.
            for (FSNode sChild : fSent.getChildren()) {
                /* find the used sentence child: swap for the result child */
                if (sChild.equals(usedChild)) {
                    /* for each origin pair of the unified child */
                    Vector<int[]> pairs = getPairedOrigins(unifiedChild);
                    // pair[0] is looked up in the word result scene and pair[1] in the used
                    // sentence scene.
                    for (int[] pair : pairs) {
                        FSNode wordResultSource = resChild.getNodeAtTruePosition(pair[0]);
                        FSNode sentenceSource = usedChild.getNodeAtTruePosition(pair[1]);
                        /* select both nodes */
                        if (wordResultSource == null) {
                            throw new Exception("Cannot find unify source node in word");
                        }
                        if (sentenceSource == null) {
                            throw new Exception("Cannot find unify source node in sentence");
                        }
                        /* follow up a result link in the word */
                        String sid = wordResultSource.getSubsumedId();
                        // A word result node that ends a link pulls in the link source from a
                        // non-result scene of the word. That source is unified with the matching
                        // sentence node and substituted into its scene.
                        if (sid != null) {
                            boolean sourceFound = false;
                            /* search down the non result nexus for the source of the link */
                            Vector<FSNode> newChildren = new Vector<FSNode>();
                            for (FSNode wChild : fWord.getChildren()) {
                                if (wChild.getType().equals("scene") &&
                                    !wChild.isResult()) {
                                    // Every non-result scene of the word must hold a link source,
                                    // otherwise generation stops with an exception.
                                    FSNode subsumer = getSubsumingChild(wChild);
                                    if (subsumer == null) {
                                        throw new Exception("Word child node is not the source of a link");
                                    } else {
                                        /* scan this subtree for the node which has the source id */
                                        if (subsumer.getSubsumingId().equals(sid)) {
                                            Util.message("Generation subsumption link unifies " +
                                                         subsumer.treeSummary() + 
                                                         " with " + sentenceSource.treeSummary());
                                            FSNode linkApplied = unify(subsumer, sentenceSource, PLAIN);
                                            // fWord's children are rebuilt once per linked pair,
                                            // so a scene can receive several substitutions.
                                            wChild = substitute(wChild, linkApplied);
                                            wChild.setUsed(false); /* not disabled on link application */
                                            sourceFound = true;
                                        }
                                    }
                                }
                                newChildren.add(wChild);
                            }
                            fWord.setChildren(newChildren);
                            // At least one non-result scene must hold the source whose id matches
                            // sid.
                            if (!sourceFound) {
                                throw new Exception("Cannot find the source of link " + sid);
                            }
                        }
                    }
                    String addSums = "";
                    // Word children other than the result scene are copied into the output.
                    for (FSNode wChild : fWord.getChildren()) {
                        if (wChild.equals(resChild)) {
                            bestUnified.add(unifiedChild);
                            addSums += "1";
                        } else {
                            bestUnified.add(new FSNode(wChild));
                            addSums += "2";
                        }
                    }
                } else {
                    bestUnified.add(sChild);
                }
            }
        } /* otherwise no unified child => no result */
        String bestSum = "Result summaries: ";
        for (FSNode best : bestUnified) {
            bestSum += best.treeSummary() + "-" + best.isUsed() + ", ";
        }
        // Returns an empty vector, not null, when no sentence scene unifies with the word result.
        return bestUnified;
    }
    
    /**
     * Substitute link subsume g into the f structure
     */
    private static FSNode substitute(FSNode f, FSNode g) throws Exception {
        // The link id of f is its subsumed id, else its subsuming id. g's id is read the other way
        // round, subsuming first.
        String fid = f.getSubsumedId();
        if (fid == null) { /* try the other link end as well */
            fid = f.getSubsumingId();
        }
        String gid = g.getSubsumingId();
        if (gid == null) {
            gid = g.getSubsumedId();
        }
        if (gid == null) {
            throw new Exception("Cannot find either link end on head node to be substituted");
        }
        // The first node in preorder whose id equals g's is replaced by g itself, and its subtree
        // is not searched further.
        boolean matched = (fid != null && fid.equals(gid));
        if (matched) {
            return g;
        } 
        // f is changed in place: its children are replaced by their substituted versions.
        Vector<FSNode> newChildren = new Vector<FSNode>();
        for (FSNode child : f.getChildren()) {
            newChildren.add(substitute(child, g));
        }
        f.setChildren(newChildren);
        /* build a failure description as well */
        for (FSNode child : f.getChildren()) {
            // A non-viable child makes f non-viable. With several, the last one's description is
            // kept.
            if (!child.isViable()) {
                f.setViable(false);
                f.setDescription(child.getDescription());
            }
        }
        return f;
    }

    /** Visit each node of unified and add the pairs of origin positions. */
    private static Vector<int[]> getPairedOrigins(FSNode unified) {
        Vector<int[]> pairings = new Vector<int[]>();
        addPairings(pairings, unified);
        return pairings;
    }

    private static void addPairings(Vector<int[]> pairings, FSNode unified) {
        // Every node here must have an origin. Only nodes built from both sides, with both
        // positions above 0, are paired.
        int[] pair = unified.getOrigin();
        if (pair[0] > 0 && pair[1] > 0) {
            pairings.add(pair);
        }
        for (FSNode child : unified.getChildren()) {
            addPairings(pairings, child);
        }
    }

    /**
     * Matches the word script to the sentence in an order based manner using
     * the sound order in the script.
     */
    private static Vector<FSNode> unifyChildUnderstand(FSNode fWord, 
                                                       FSNode fSent) 
        throws Exception {
        // Stays null when neither the gap-free nor the one-gap match is found, which leaves
        // unify's result non-viable.
        Vector<FSNode> result = null;
        // This also sets the full list position of every sentence child, used or not, which
        // restoreUsedNodes relies on.
        Vector<FSNode> unused = removeUsed(fSent);
        Vector<int[]> matches = getMatchNoGaps(fWord, unused);
        if (matches.size() == 0) {
            matches = getMatchOneGap(fWord, unused);
        }
        /* we have a match */
        if (matches.size() > 0) {
            /* unify the matched pairs */
            result = unifyList(matches, fWord, unused);
            /* caput: we still have to apply a non result scene link */
            Vector<int[]> wordPos = wordPositions(matches);
            // The last word-bearing pair belongs to the last word child, the result scene. Its
            // pair[1] now indexes the unified list, not the sentence.
            int wordResultIndex = wordPos.get(wordPos.size() - 1)[1];
            /* really should take any scene, not just the result node */
            FSNode wordResult = result.get(wordResultIndex);
            Vector<FSNode> wordInputs = findWordInputs(wordPos, result);
            FSNode fullWordResult = applySubsumptionLinks(wordInputs, wordResult);
            // -1 keeps the rebuilt result in place when restoreUsedNodes reinserts the used
            // sentence nodes.
            fullWordResult.setFullListPosition(-1); /* will display any unused trailers */
            result.removeElementAt(wordResultIndex);
            result.insertElementAt(fullWordResult, wordResultIndex);
            // Used sentence nodes are put back only after the result scene has been replaced, so
            // the replacement keeps its index.
            result = restoreUsedNodes(result, fSent, wordPos);
        }
        return result;
    }

    /** Make a vector of pairings for matched word nodes only. */
    private static Vector<int[]> wordPositions(Vector<int[]> matches) {
        Vector<int[]> res = new Vector<int[]>();
        for (int i = 0; i < matches.size(); i++) {
            int[] pair = matches.get(i);
            if (pair[0] > -1) {
                // This overwrites pair[1] in the shared match arrays, so the sentence position
                // becomes the index in the unified list. It must therefore run only after
                // unifyList has read the sentence positions.
                pair[1] = i;
                res.add(pair);
            }
        }
        return res;
    }

    /** Select just the word inputs that combined into the result. */
    private static Vector<FSNode> findWordInputs(Vector<int[]> wordPos, Vector<FSNode> result) {
        // pair[1] must already index the result list, as set by wordPositions. Only scenes are
        // kept.
        Vector<FSNode> res = new Vector<FSNode>();
        for (int[] pair : wordPos) {
            FSNode fs = result.get(pair[1]);
            if (fs.getType().equals("scene")) {
                res.add(fs);
            }
        }
        return res;
    }

    /**
     * Create the result vector of FS unified with the indexed sentence
     * nodes. Each unified FS records the absolute sentence position.
     */
    private static Vector<FSNode> unifyList(Vector<int[]> matches, 
                                            FSNode fWord, 
                                            Vector<FSNode> unused) 
        throws Exception {
        // Indices in matches refer to the unused list, not the whole sentence. The full list
        // positions carry the mapping back.
        Vector<FSNode> result = new Vector<FSNode>();
        Vector<FSNode> wParts = fWord.getChildren();
        for (int[] match : matches) {
            FSNode fromWord;
            // A sentence-only entry copies the sentence node, keeping its full list position.
            if (match[0] < 0) {
                result.add(new FSNode(unused.get(match[1])));
            } else {
                if (match[1] < 0) {
                    fromWord = wParts.get(match[0]);
                    FSNode res = new FSNode(fromWord);
                    /* if not the result FS: mark as used */
                    if (match[0] < wParts.size() - 1) {
                        // Unmatched word children are marked used, except the last one, the word's
                        // result scene.
                        res.setUsed(true);
                    }
                    /* put in list to allow re-insertion later */
                    res.setFullListPosition(-1);
                    result.add(res);
                } else {
                    fromWord = wParts.get(match[0]);
                    FSNode fromSentence = unused.get(match[1]);
                    FSNode res = unify(fromWord, fromSentence, PLAIN);
                    // The unified node takes the sentence node's full list position, so used nodes
                    // are restored around it.
                    res.setFullListPosition(fromSentence.getFullListPosition());
                    res.setUsed(true);
                    result.add(res);
                }
            }
        }
        return result;
    }

    /**
     * Scans word sounds against the unused sentence feature structures to
     * find a match with no gaps. Sentence only pairs are coded <-1, spos>,
     * word only pairs <wpos, -1> and matches <wpos, spos>. 
     */
    private static Vector<int[]> getMatchNoGaps(FSNode fWord, 
                                                Vector<FSNode> unused) 
        throws Exception {
        Vector<int[]> res = new Vector<int[]>();
        int wordSize = fWord.getChildren().size();
        Vector<Integer> allMatchStarts = matchSounds(fWord, unused);
        /* find first and last index of word sounds */
        int[] ends = soundEnds(fWord);
        /* find a sentence position for a word with sound */
        for (Integer matchStart : allMatchStarts) { /* loop to take one starter */
            // Starts are tried until one gives a gap-free match. A start whose non-result scenes
            // fall on sounds or off the sentence leaves res empty, and the next start is tried.
            if (res.size() == 0) { /* take the first starting position */
                int start = matchStart;
                // wordStart is where word child 0 falls in the sentence and may be negative.
                // Positions outside the sentence are caught by inSentence.
                int wordStart = start - ends[0];
                int gaps = 0;
                Vector<int[]> wRes = new Vector<int[]>();
                /* test for no gaps (except using trailing result) */
                for (int j = 0; j < wordSize; j++) {
                    FSNode wordChild = fWord.getChild(j);
                    String wType = wordChild.getType();
                    // The last word child is taken as the result scene and never takes a sentence
                    // node. A child that is neither scene nor sound also stays unmatched without
                    // counting as a gap.
                    boolean resultScene = (j == wordSize - 1);
                    int sentPos = wordStart + j;
                    boolean inSentence = (sentPos > -1 &&
                                          sentPos < unused.size());
                    FSNode sentChild = null;
                    if (inSentence) {
                        sentChild = unused.get(sentPos);
                    }
                    /* default is not used as match spos -1 */
                    int[] pair = new int[2];
                    pair[0] = j; pair[1] = -1;
                    /* scene may serve as an internal sentence gap */
                    if (wType.equals("scene") && !resultScene) {
                        if (!inSentence) { /* off the end of the sentence */
                            gaps++;
                        } else if (inSentence) { /* test for scene */
                            if (sentChild.getType().equals("sound")) {
                                gaps++;
                            } else {
                                pair[1] = sentPos; /* good match */
                            }
                        }
                    } else if (wType.equals("sound")) {
                        String ws = wordChild.getSlotValue("sound");
                        if (sentChild == null) {
                            throw new Exception("Failed match of word sounds: sentence position " +
                                                sentPos + "is out of range ");
                        } else if (!sentChild.getType().equals("sound")) { /* gap */
                            throw new Exception("Failed match of word sounds: sentence position " +
                                                sentPos + " is not a sound node ");
                        } else {
                            String ss = sentChild.getSlotValue("sound");
                            if (!ws.equals(ss)) {
                                throw new Exception("Failed match of word sounds: '" + ws +
                                                    "' and '" + ss + "'");
                            }
                            pair[1] = sentPos; /* good match */
                        }
                    }
                    wRes.add(pair);
                }
                // Worked example: word [scene, sound a, sound b, scene R], unused [scene X, scene
                // Y, sound a, sound b, scene Z]. Start 2 and ends[0] 1 give wordStart 1 and the
                // pairs [-1,0] [0,1] [1,2] [2,3] [3,-1] [-1,4].
                if (gaps == 0) { /* answer */
                    /* add leading and trailing gaps */
                    for (int p = 0; p < unused.size(); p++) {
                        int[] pair = new int[2];
                        pair[0] = -1; pair[1] = p;
                        if (p < wordStart) {
                            res.add(pair);
                        } else if (p == wordStart) {
                            for (int i = 0; i < wordSize; i++) {
                                res.add(wRes.get(i));
                            }
                        } else if (p > wordStart + wordSize - gaps - 2) {
                            // Sentence positions up to wordStart + wordSize - 2 are covered by the
                            // word, because its result scene takes no sentence node. Only later
                            // positions are added as sentence-only pairs.
                            res.add(pair);
                        }
                    }
                }
            }
        }
        return res;
    }


    /**
     * Scans word sounds against the unused sentence feature structures to
     * find a match with a single 'obvious' gap. Sentence only pairs are
     * coded <-1, spos>, word only pairs <wpos, -1> and matches <wpos, spos>.
     * A single gap may occur
     * 
     * <ul> <li>one from the preceding scene node at the start, <li>two for a
     * conjoined verb or <li>one for an intermediate script <li>one for a
     * final scene with no sound.
     * 
     * </ul>
     * 
     */
    private static Vector<int[]> getMatchOneGap(FSNode fWord, 
                                                Vector<FSNode> unused) 
        throws Exception {
        Vector<int[]> res = new Vector<int[]>();
        int wordSize = fWord.getChildren().size();
        Vector<Integer> allMatchStarts = matchSounds(fWord, unused);
        /* find first and last index of word sounds */
        int[] ends = soundEnds(fWord);
        /* find a sentence position for a word with sound */
        int gaps = 0;
        // Worked example: word [scene, sound a, sound b, scene R] against unused [sound c, sound
        // a, sound b, scene Z] gives start 1 and wordStart 0, with one gap: [-1,0] [0,-1] [1,1]
        // [2,2] [3,-1] [-1,3]. The gap count and res are not reset between starts, and a later
        // start is tried only while the count is not exactly 1.
        for (Integer matchStart : allMatchStarts) { /* loop to take one starter */
            if (gaps != 1) {
                int start = matchStart;
                int wordStart = start - ends[0];
                Vector<int[]> hungover = new Vector<int[]>();
                /* default leading gap */
                boolean inSentence = true;
                for (int sp = 0; sp < unused.size(); sp++) {
                    FSNode sentChild = unused.get(sp);
                    /* allow intermediate scripts as gaps also */
                    boolean isScene = (sentChild.getType().equals("scene"));
                    int wp = sp - wordStart;
                    if (wp < 0) {
                        addMatch(res, -1, sp);
                    } else if (wp == 0) {
                        if (ends[0] == 0 &&
                            !isScene) { /* no gap, continue */
                            addMatch(res, wp, sp);
                        } else if (ends[0] == 1 &&
                                   isScene) { /* no gap, continue */
                            addMatch(res, wp, sp);
                        } else { /* assume the single gap: start */
                            // Here the first word child does not fit the sentence node: a leading
                            // word sound needs a non-scene and a leading word scene needs a scene.
                            // Otherwise one gap is spent and both sides are listed unmatched.
                            gaps++;
                            addMatch(res, -1, sp);
                            addMatch(res, wp, -1);
                        }
                        /* must test ahead to get sp+1 within loop */
                        for (wp = 1; wp < wordSize; wp++) { /* insert word match or gap */
                            sp = wp + wordStart;
                            FSNode fs;
                            if (sp < unused.size()) {
                                fs = unused.get(sp);
                                isScene = fs.getType().equals("scene");
                            } else {
                                // Past the end of the sentence, isScene keeps the value from the
                                // last position read.
                                inSentence = false;
                            }
                            if (wp < ends[1] + 1) { /* inside word sound ends */
                                addMatch(res, wp, sp);
                            } else if (wp < wordSize - 1) { /* no more word sound */
                                if (isScene) {
                                    if (!inSentence) { /* no further to close: terminator */
                                        addMatch(res, wp, -1);
                                    } else {
                                        addMatch(res, wp, sp);
                                    }
                                } else { /* test for one gap */
                                    if (!isScene) { /* gap for a verb shift */
                                        // A non-scene sentence node after the word's sounds but
                                        // before its result scene counts as a gap. Its
                                        // sentence-only pair is held in hungover and emitted after
                                        // the result scene's pair.
                                        gaps++;
                                        addMatch(res, wp, -1);
                                        if (inSentence) {
                                            addMatch(hungover, -1, sp);
                                        }
                                    }
                                }
                            /* handle the end of word: does not care about added words */
                            } else if (wp == wordSize - 1) { /* test for gap only */
                                addMatch(res, wp, -1);
                                for (int[] next : hungover) {
                                    res.add(next);
                                }
                                // With the outer sp++, the loop comes back to the position under
                                // the word's result scene. That position is then emitted as a
                                // sentence-only pair, since the result scene takes no sentence
                                // node.
                                sp--; /* revisit the last sentence position */
                            }
                        }
                    } else {
                        addMatch(res, -1, sp);
                    }
                }
            }
        }
        /* reject matches with more than one gap */
        if (gaps > 1) { /* return empty vector */
            // More than one gap rejects the whole match with an empty vector, which leaves
            // unifyChildUnderstand without a result.
            res = new Vector<int[]>();
        }
        
        return res;
    }

    private static void addMatch(Vector<int[]> res, int wp, int sp) {
        int[] next = new int[2];
        next[0] = wp; next[1] = sp;
        res.add(next);
    }

    /**
     * Finds the first and last position in which the word FS has a sound node. 
     */
    private static int[] soundEnds(FSNode fWord) {
        // Example: [scene, sound, sound, scene] gives [1, 2]; no sound gives [-1, -1].
        int[] ends = new int[2];
        ends[0] = -1; ends[1] = -1;
        for (int i = 0; i < fWord.getChildren().size(); i++) {
            FSNode child = fWord.getChild(i);
            if (child.getType().equals("sound")) {
                ends[1] = i;
                if (ends[0] == -1) {
                    ends[0] = i;
                }
            }
        }
        return ends;
    }

    /** Makes a vector of only the unused nodes and sets the full list positions */
    private static Vector<FSNode> removeUsed(FSNode fWord) {
        Vector<FSNode> result = new Vector<FSNode>();
        for (int i = 0; i < fWord.getChildren().size(); i++) {
            FSNode child = fWord.getChild(i);
            // Every child, used or not, gets its index in the full list, so unused nodes can later
            // be put back in place.
            child.setFullListPosition(i);
            if (!child.isUsed()) {
                result.add(child);
            }
        }
        return result;
    }

    /** Insert the trailing nexus node of the word into the result; restoring
     * suppressed used nodes. */
    private static Vector<FSNode> restoreUsedNodes(Vector<FSNode> unified, FSNode sent, Vector<int[]> wordPos) {
        // Worked example: sentence [A used, B, C used, D] and unused [B, D] at positions 1 and 3,
        // with unified [B', W(-1), D'], give [A, B', W, C, D'].
        Vector<FSNode> result = new Vector<FSNode>();
        Vector<FSNode> original = sent.getChildren();
        int oPos;
        int lastPos = 0;
        for (FSNode res : unified) {
            oPos = res.getFullListPosition();
            if (oPos < 0) {
                result.add(res);
            } else if (oPos > -1) {
                if (oPos > lastPos) { // reinstate used nodes
                    // Only used nodes are put back. Unused nodes between positions are already
                    // present in unified as their matched or copied versions.
                    for (int pos = lastPos; pos < oPos; pos++) {
                        FSNode toAdd = original.get(pos);
                        if (toAdd.isUsed()) { // prevents later reuse
                            result.add(toAdd);
                        }
                    }
                    lastPos = oPos;
                }
                result.add(res);
            }
        }
        return result;
    }

    /** Cycle through each child of the unified vector. For any with a
        subsumption link id, try to find that id in the result FS and unify
        with it. */
    private static FSNode applySubsumptionLinks(Vector<FSNode> unified, 
                                                FSNode wordResult) 
        throws Exception {
        // wordResult is rebuilt for each input scene whose subtree holds a link source, using the
        // node with the same subsumed id in the current word result.
        for (FSNode uChild : unified) {
            checkInputOrigins(uChild, 3);
            /* for each child select: a single node which subsumes a section of the 
               word result: some subsumption id */
            FSNode subsumer = getSubsumingChild(uChild);
            if (subsumer != null) {
                checkInputOrigins(subsumer, 4);
                /* find a destination id */
                String id = subsumer.getSubsumingId();
                FSNode subsumed = getSubsumedChild(wordResult, id);
                if (subsumed != null) {
                    FSNode newSubsumed = unify(subsumer, new FSNode(subsumed), PLAIN);
                    // The unified link end is marked unused whether or not it is viable.
                    newSubsumed.setUsed(false);
                    if (newSubsumed.isViable()) {
                        wordResult = new FSNode(wordResult, 
                                                newSubsumed, UNDERSTAND);
                    } else if (!newSubsumed.isViable()) {
                        // A non-viable link unification marks the whole word result non-viable
                        // with its description, and the loop goes on.
                        wordResult.setViable(false);
                        wordResult.setDescription(newSubsumed.getDescription());
                    }
                } else if (subsumed == null) {
                        // A link source with no matching end in the word result stops the match.
                        throw new Exception("Cannot find end of subsumption link " + id);
                }
            }
        }
        return wordResult;
    }

    /** Find the single subsuming node in the first tree */
    public static FSNode getSubsumingChild(FSNode f1) {
        // Preorder search: the first node carrying a subsuming id is returned, even if others
        // exist.
        if (f1.getSubsumingId() != null) {
            return f1;
        }
        for (FSNode child : f1.getChildren()) {
            if (getSubsumingChild(child) != null) {
                return getSubsumingChild(child);
            }
        }
        return null;
    }

    /** Find the single subsumed node with the given id */
    public static FSNode getSubsumedChild(FSNode f1, String id) {
        // id must not be null; the first match in preorder is returned.
        if (id.equals(f1.getSubsumedId())) {
            return f1;
        }
        for (FSNode child : f1.getChildren()) {
            FSNode res = getSubsumedChild(child, id);
            if (res != null) {
                return res;
            }
        }
        return null;
    }

    /** Finds the index of the first sound in the ordered list of feature structures */
    public static int firstSound(Vector<FSNode> childFS) {
        // Worked example: [scene, scene, sound, sound] gives 2. With no sound it gives the last
        // index, e.g. 1 for [scene, scene], and 0 for an empty list.
        int firstSound = 0;
        boolean found = false;
        for (int c = 0; c < childFS.size(); c++) {
            if (!found) {
                firstSound = c;
            }
            if (childFS.get(c).getType().equals("sound")) {
                    found = true;
            }
        }
        return firstSound;
    }

    /** Finds the start positions in the candidate list in which the
        sequential list of word sounds occurs. */
    public static Vector<Integer> matchSounds(FSNode fWord, Vector<FSNode> fromSent) 
        throws Exception {
        Vector<Integer> matches = new Vector<Integer>();
        Vector<String> sounds = wordSounds(fWord);
        /* return nothing for zero length words */
        if (sounds.size() > 0) {
            int size = fromSent.size();
            // Worked example: 5 candidates and 2 word sounds give starts 0 to 3. Fewer candidates
            // than sounds give no start.
            int sLast = size - sounds.size() + 1;
            for (int sStart = 0; sStart < sLast; sStart++) {
                boolean matched = true;
                for (int ws = 0; ws < sounds.size(); ws++) {
                    int sp = sStart + ws;
                    FSNode cPos;
                    cPos = fromSent.get(sp);
                    // Every position of the window is checked. Any non-sound or different sound
                    // rejects this start, and a sound node without a sound value throws.
                    if (!cPos.getType().equals("sound")) {
                        matched = false;
                    } else {
                        if (cPos.slotValue("sound") == null) {
                            throw new Exception("Missing sound slot in FS ");
                        } else if (!cPos.slotValue("sound").equals(sounds.get(ws))) {
                            matched = false;
                        }
                    }
                }
                if (matched) {
                    matches.add(sStart);
                }
            }
        }
        return matches;
    }

    /** Finds the start positions in the sentence children in which the
        sequential list of unused word sounds occurs. */
    public static Vector<Integer> matchSounds(FSNode fWord, FSNode fSent) 
        throws Exception {
        Vector<Integer> matches = new Vector<Integer>();
        Vector<String> sounds = wordSounds(fWord);
        /* return nothing for zero length words */
        if (sounds.size() > 0) {
            int size = fSent.getChildren().size();
            int sLast = size - sounds.size() + 1;
            for (int sStart = 0; sStart < sLast; sStart++) {
                boolean matched = true;
                for (int ws = 0; ws < sounds.size(); ws++) {
                    int sp = sStart + ws;
                    FSNode cPos = fSent.getChild(sp);
                    if (!cPos.getType().equals("sound")) {
                        matched = false;
                    } else {
                        if (cPos.slotValue("sound") == null) {
                            throw new Exception("Missing sound slot in FS " + fSent.getName());
                        } else if (!cPos.slotValue("sound").equals(sounds.get(ws))) {
                            matched = false;
                        }
                        // Positions here index the whole sentence, so used sound nodes are
                        // rejected.
                        if (cPos.isUsed()) {
                            matched = false;
                        }
                    }
                }
                if (matched) {
                    matches.add(sStart);
                }
            }
        }
        return matches;
    }

    /**
     * Returns the list of strings of all the contiguous sounds in the word
     * node.
     */
    public static Vector<String> wordSounds(FSNode fWord) 
        throws Exception {
        Vector<String> sounds = new Vector<String>();
        boolean started = false;
        boolean ended = false;
        for (int ws = 0; ws < fWord.getChildren().size(); ws++) {
            FSNode child = fWord.getChild(ws);
            if (child.getType().equals("sound")) {
                if (!started) {
                    started = true;
                }
                if (started) {
                    sounds.add(child.getSlotValue("sound"));
                }
                // The word's sounds must form one unbroken run: [sound a, scene, sound b] throws,
                // while [scene, sound a, sound b, scene] gives [a, b]. No sound gives an empty
                // list.
                if (ended) {
                    throw new Exception("Word sounds are not contiguous for word " + 
                                        fWord.getName());
                }
            } else {
                if (started) {
                    ended = true;
                }
            }
        }
        return sounds;
    }


    /**
     * Returns the list of all the contiguous sound nodes in the word
     * node.
     */
    public static Vector<FSNode> wordSoundFS(FSNode fWord) 
        throws Exception {
        // Same rule as wordSounds, but returns the sound nodes themselves instead of their values.
        Vector<FSNode> sounds = new Vector<FSNode>();
        boolean started = false;
        boolean ended = false;
        for (int ws = 0; ws < fWord.getChildren().size(); ws++) {
            FSNode child = fWord.getChild(ws);
            if (child.getType().equals("sound")) {
                if (!started) {
                    started = true;
                }
                if (started) {
                    sounds.add(child);
                }
                if (ended) {
                    throw new Exception("Word sounds are not contiguous for word " + 
                                        fWord.getName());
                }
            } else {
                if (started) {
                    ended = true;
                }
            }
        }
        return sounds;
    }


    /**
     * Unify the structures allowing for any order of features. Children of
     * each type are unified in the best order of the two type lists.
     */
    private static Vector<FSNode> unifyChildPlain(FSNode f1, FSNode f2) 
        throws Exception {
        Vector<FSNode> result = new Vector<FSNode>();
        Vector<FSNode> cc1 = f1.getChildren();
        Vector<FSNode> cc2 = f2.getChildren();
        /* get the set union of all types */
        Hashtable<String, String> allTypes = new Hashtable<String, String>();
        for (FSNode c1 : cc1) {
            allTypes.put(c1.getType(), "1");
        }
        for (FSNode c2 : cc2) {
            allTypes.put(c2.getType(), "1");
        }
        // Hashtable key order is unspecified, so the result groups children by type in no fixed
        // type order.
        Enumeration<String> en = allTypes.keys();
        /* process children of one type */
        while (en.hasMoreElements()) {
            String type = en.nextElement();
            Vector<FSNode> tc1 = f1.getTypeChildren(type);
            Vector<FSNode> tc2 = f2.getTypeChildren(type);
            /* if one list is empty take the other */
            if (tc1.size() == 0) {
                // A type present on one side only is taken over from that side without
                // unification.
                for (FSNode t2 : tc2) {
                    result.add(t2);
                }
            } else if (tc2.size() == 0) {
                for (FSNode t1 : tc1) {
                    result.add(t1);
                }
            /* use the best fit method */
            } else {
                Vector<FSNode> toAdd = bestUnify(tc1, tc2);
                for (FSNode added : toAdd) {
                    result.add(added);
                }
            }
        }
        return result;
    }

    /**
     * Finds the best unify order of the two lists by unifying the
     * permutations of each list. The best is that with least failures and,
     * among those, least information.
     */
    private static Vector<FSNode> bestUnify(Vector<FSNode> tc1, Vector<FSNode> tc2) 
        throws Exception {
        // The longer list is permuted, the second when lengths are equal. Positions beyond the
        // shorter list are appended unchanged.
        Vector<FSNode> best = new Vector<FSNode>();
        int s1 = tc1.size();
        int s2 = tc2.size();
        // These start values act as ceilings: a candidate with more than 10 failures is never
        // chosen, and best is then empty.
        int leastFails = 10; double leastScore = 10000.0;
        /* permute the second list when it is not shorter */
        if (s2 > s1 - 1) {
            // Each permutation is unified in full, so the cost grows quickly with the list length.
            Vector<Vector<FSNode>> perms = Util.permutations(tc2);
            for (Vector<FSNode> perm : perms) {
                Vector<FSNode> current = new Vector<FSNode>();
                for (int i = 0; i < s2; i++) {
                    if (i < s1) {
                        current.add(unify(tc1.get(i), perm.get(i), PLAIN));
                    } else {
                        current.add(perm.get(i));
                    }
                }
                /* count failures and information */
                int fails = failures(current);
                double score = infoScore(current);
                /* compare for best */
                if (fails < leastFails) {
                    // Fewer non-viable children wins. Among equal counts, less information wins,
                    // and the first such permutation is kept.
                    best = current; leastFails = fails; leastScore = score;
                }
                if (fails == leastFails && score < leastScore) {
                    best = current; leastFails = fails; leastScore = score;
                }
            }
        }
        /* permute the first list when it is longer */
        if (s1 > s2) {
            Vector<Vector<FSNode>> perms = Util.permutations(tc1);
            for (Vector<FSNode> perm : perms) {
                /* unify the first s2 elements */
                Vector<FSNode> current = new Vector<FSNode>();
                for (int i = 0; i < s1; i++) {
                    if (i < s2) {
                        current.add(unify(perm.get(i), tc2.get(i), PLAIN));
                    } else {
                        current.add(perm.get(i));
                    }
                }
                int fails = failures(current);
                double score = infoScore(current);
                /* compare for best */
                if (fails < leastFails) {
                    best = current; leastFails = fails; leastScore = score;
                }
                if (fails == leastFails && score < leastScore) {
                    best = current; leastFails = fails; leastScore = score;
                }
            }
            return best;
        }
        return best;
    }

    private static int failures(Vector<FSNode> current) {
        int fails = 0;
        for (FSNode c : current) {
            if (!c.isViable()) {
                fails++;
            }
        }
        return fails;
    }

    private static double infoScore(Vector<FSNode> current) {
        double info = 0.0;
        for (FSNode c : current) {
            info += c.getInformation(null);
        }
        return info;
    }

    static void trace(int i) {
        Util.message("trace " + i);
    }

    /**
     * Recursive generalisation of the two inputs. Slot values are
     * generalised by the model slots. The result is viable if any slot is
     * generalised or any generalised child is viable.
     */
    public static FSNode generalise (FSNode f1, FSNode f2) 
        throws Exception {
        // Marking, used-child removal and id marks below act on the copies, while the final
        // subsume tests use the original inputs.
        FSNode f1copy = new FSNode(f1);
        FSNode f2copy = new FSNode(f2);
        String type = f1.getType();
        if (type.equals("script")) {
            f1copy.setAllTruePositions(); f2copy.setAllTruePositions();
        }
        FSNode result = new FSNode(f1.getModel(), f1.getType());
        result.setName("Result"); result.setViable(false);
        // The origin is set before the type test, so even a mismatched, non-viable result records
        // both input positions.
        result.setOrigin(f1copy.getTruePosition(), f2copy.getTruePosition());
        /* do not bother to generalise on unequal types */
        if (!type.equals(f2copy.getType())) {
            return result;
        }
        // Children already used by an earlier analysis take no part in generalisation.
        removeUsedChildNodes(f1copy); removeUsedChildNodes(f2copy);
        /* mark the scripts with generalisation ids */
        if (type.equals("script")) {
            Util.markIds(f1copy, "k1");
            Util.markIds(f2copy, "l1");
        }
        /* generalise the slot values */
        Hashtable<String, String> genSlotValues = generaliseSlots(f1copy, f2copy);
        Enumeration<String> en = genSlotValues.keys();
        while (en.hasMoreElements()) {
            String slotName = en.nextElement();
            String value = genSlotValues.get(slotName);
            result.setSlotValue(slotName, value);
            // Any generalised slot makes the result viable. Otherwise viability comes from the
            // children below.
            result.setViable(true);
        }
        /* generalise the child feature structures */
        Vector<FSNode> genChildren = new Vector<FSNode>();
        if (f1.getType().equals("script")) {
            genChildren = generaliseChildScript(f1copy, f2copy);
        } else {                // permute all for lists
            genChildren = generaliseChildPlain(f1copy, f2copy);
        }
        /* remove children which do not contain any info */
        genChildren = removeEmptyChildren(genChildren);
        result.setChildren(genChildren);
        if (!result.isViable()) {
            boolean viable = false;
            for (FSNode child : genChildren) {
                if (child.isViable()) {
                    viable = true;
                }
            }
            result.setViable(viable);
        }
        /* determine identity based on the identities of the inputs */
        String joinedId = f1copy.getGenId() + "*" + f2copy.getGenId();
        // Joined with '*' so that findSameGenId can split it back into the input ids.
        result.setGenId(joinedId);
        /* mark the viable structures with their information */
        String content = "";
        // Information and links are computed only for scripts whose result still holds sounds.
        if (type.equals("script") &&
            result.soundOnly().getChildren().size() > 0) {
            findSubsumptionLinks(result, f1copy, f2copy);
            double fullInfo = result.getInformation(null);
            // so long as result is at the end
            FSNode rScene = result.getLastChild();
            // The last child is taken as the final meaning scene, and the input information is the
            // rest. Example: full 23.7 and final 8.2 bits give 15 and 8 after truncation.
            double resultInfo = rScene.getInformation(null);
            double inputInfo = fullInfo - resultInfo;
            // truncate to whole bits for display
            int i1 = (int) inputInfo; int i2 = (int) resultInfo;
            result.setInfoContent(i1, i2);
            content = ": input information " + i1 + 
                " bits; final meaning information " + i2 + " bits.";
        }
        /* set the result expression and message */
        result.setDescription("Result of generalisation" + content);
        result.setExpression(getExpression(f1, f2, GENERALISE));
        setResultUnifyOrder(result, f1, f2);
        /* ensure that the results subsume all inputs */
        if (result != null && result.isViable()) {
            // The viable result must subsume both original inputs, including their used children.
            if (!subsumes(result, f1)) {
                throw new Exception("First generalisation input of type " + f1.getType() +
                                    " is not subsumed by the result");
            }
            if (!subsumes(result, f2)) {
                throw new Exception("Second generalisation input of type " + f2.getType() +
                                    " is not subsumed by the result");
            }
            /* now check the origins of each node */
            try {            
                // Origin failures are not fatal here; the message is written only when
                // writeOriginMessages is true.
                checkOperationOrigins(result, f1copy, f2copy, true);
            } catch (Exception ex) {
                boolean writeOriginMessages = false;
                if (writeOriginMessages) {
                    Util.message(ex.getMessage());
                }
            }
        }
        return result;
    }

    public static FSNode traceGeneralise (FSNode f1, FSNode f2) 
        throws Exception {
        // Unlike generalise, this sets true positions on the caller's own inputs first.
        f1.setAllTruePositions(); f2.setAllTruePositions();
        return generalise(f1, f2);
    }

    /** Remove used nodes from the preceding analysis. */
    private static void removeUsedChildNodes(FSNode f) {
        Vector<FSNode> newChildren = new Vector<FSNode>();
        for (FSNode child: f.getChildren()) {
            if (!child.isUsed()) {
                newChildren.add(child);
            }
        }
        f.setChildren(newChildren);
    }

    /** Filters out empty children which at every level do no more than mark a type.
     * Scenes and things are always copied so as to preserve the script structure
     * for subsumption testing. */
    private static Vector<FSNode> removeEmptyChildren(Vector<FSNode> genChildren) {
        // Scenes and things stay even when empty. Other nodes are dropped when no slot remains
        // anywhere in their subtree.
        Vector<FSNode> result = new Vector<FSNode>();
        for (FSNode f : genChildren) {
            String type = f.getType(); 
            if (type.equals("scene")) {
                result.add(f);
            } else if (type.equals("thing")) {
                result.add(f);
            } else if (!isEmpty(f)) {
                result.add(f);
            }
        }
        return result;
    }

    /** An empty feature structure has no slots in itself or its children */
    private static boolean isEmpty(FSNode f) {
        // A leaf without own slots is empty. One non-empty descendant makes the node non-empty.
        boolean empty = true;
        if (f.getOwnSlotValues().size() > 0) {
            empty = false;
        }
        for (FSNode child : f.getChildren()) {
            if (!isEmpty(child)) {
                empty = false;
            }
        }
        return empty;
    }

    /**
     * Generalisation for the slot lists, leaving out the slot if
     * generalisation fails.
     */
    private static Hashtable<String, String> generaliseSlots(FSNode f1, FSNode f2) 
        throws Exception {
        // Only slots present in both inputs can appear in the result; a slot found in f2 alone is
        // dropped.
        String type = f1.getType();
        Hashtable<String, String> result = new Hashtable<String, String>();
        Enumeration<String> en = f1.getOwnSlotValues().keys();
        while (en.hasMoreElements()) {
            String slotName = en.nextElement();
            Slot slot = f1.getModel().getSlot(slotName);
            if (slot == null) {
                throw new Exception("Cannot find slot " + slotName + " from FS " + 
                                    f1.getName() + " in the model");
            }
            String val1 = f1.getSlotValue(slotName);
            String val2 = f2.getSlotValue(slotName);
            if (val2 != null) {
                String genValue = slot.generaliseValue(val1, val2);
                // A null generalised value leaves the slot out.
                if (genValue != null) {
                    result.put(slotName, genValue);
                }
            }
        }
        return result;
    }

    /**
     * Find the longest matching sound sequence in both lists and generalise
     * the children around it. Without matching sounds, children are
     * generalised only if neither input has sounds.
     */
    private static Vector<FSNode> generaliseChildScript(FSNode src1, 
                                                        FSNode src2) 
        throws Exception {
        Vector<FSNode> res = new Vector<FSNode>();
        /* delegate most of the work */
        int[] bestMatch = matchSoundSequence(src1, src2);
        /* the match is a sequence of sound nodes in both inputs */
        int length = bestMatch[2];
        // Sounds outside the longest common run are dropped from both inputs before the children
        // are generalised.
        if (length > 0) {
            /* compress to children dominated only by the compound sequence */
            FSNode q1 = compress(src1, bestMatch[0], length);
            FSNode q2 = compress(src2, bestMatch[1], length);
            res = generaliseScriptChildNodes(q1, q2);
        } else if (src1.soundOnly().getChildren().size() == 0 &&
                   src2.soundOnly().getChildren().size() == 0) {
            /* only when neither input has sounds */
            res = generaliseScriptChildNodes(src1, src2);
        }
        // The list is empty when either input has sounds but there is no common run.
        return res;
    }

    /**
     * Compress the input structure to just those children which make the
     * sequence of sound nodes the full list.
     */
    private static FSNode compress(FSNode input, int soundStart, int soundLen) {
        /* set up the free orders */
        FSNode res = new FSNode(input);
        Vector<int[]> orders = res.getFreeOrder();
        Vector<FSNode> newChildren = new Vector<FSNode>();
        for (int oldPos = 0; oldPos < input.getChildren().size(); oldPos++) {
            boolean added = false;
            FSNode child = input.getChildren().get(oldPos);
            /* save the required sounds */
            if (child.getType().equals("sound")) {
                // Keeps the sounds at soundStart to soundStart + soundLen - 1, e.g. positions 2
                // and 3 for start 2 and length 2, and every non-sound child.
                if (oldPos > soundStart - 1 && 
                    oldPos < soundStart + soundLen) {
                    newChildren.add(child);
                    added = true;
                }
            } else {
                /* add all non sounds */
                newChildren.add(child);
                added = true;
            }
            // For a dropped child, newPos is the index of the last kept child, or -1 if none has
            // been kept yet.
            int newPos = newChildren.size() - 1;
            orders = Util.updateOrders(orders, oldPos, newPos, added);
        }
        res.setChildren(newChildren);
        return res;
    }

    /** Returns the start positions in both lists and the length of the
     * longest matching sequence of sound nodes. */
    public static int[] matchSoundSequence(FSNode src1, FSNode src2) {
        // Worked example: src1 [scene, a, b, c, scene] and src2 [b, c, scene] give [2, 0, 2]. No
        // common sound gives [-1, -1, 0]. Every sound child must hold a sound value.
        int[] result = new int[3];
        result[0] = -1; result[1] = -1; result[2] = 0;
        int maxLen = 0;
        int s1 = src1.getChildren().size();
        int s2 = src2.getChildren().size();
        for (int i = 0; i < s1; i++) {
            FSNode c1 = src1.getChild(i);
            if (c1.getType().equals("sound")) {
                for (int j = 0; j < s2; j++) {
                    FSNode c2 = src2.getChild(j);
                    if (c2.getType().equals("sound")) {
                        if (c1.getSlotValue("sound").equals(c2.getSlotValue("sound"))) {
                            /* test for longer sequence */
                            boolean ended = false;
                            int len = 0;
                            while (!ended) {
                                FSNode d1 = src1.getChild(i + len);
                                FSNode d2 = src2.getChild(j + len);
                                if (d1.getType().equals("sound") && 
                                    d2.getType().equals("sound") &&
                                    d1.getSlotValue("sound").equals(d2.getSlotValue("sound"))) {
                                    len++;
                                    // Strict greater keeps the first of several runs with the same
                                    // length.
                                    if (len > maxLen) {
                                        maxLen = len;
                                        result[0] = i; result[1] = j;
                                    }
                                    // Stops before reading past the end of either child list.
                                    ended = (i + len > s1 - 1) || (j + len > s2 - 1);
                                } else {
                                    ended = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        result[2] = maxLen;
        return result;
    }

    /**
     * Generalise the input script lists finding the best match for the
     * scenes before the first sound and after the sounds, copying the
     * sounds and generalising the final scene.
     */
    private static Vector<FSNode> generaliseScriptChildNodes(
                                                             FSNode src1, 
                                                             FSNode src2) 
        throws Exception {
        src1.markChildIndexes();
        src2.markChildIndexes();
        Vector<FSNode> res = new Vector<FSNode>();
        Vector<FSNode> c1 = src1.getChildren();
        Vector<FSNode> c2 = src2.getChildren();
        /* get the nonsound prefix nodes on each script */
        Vector<FSNode> a1 = nonSound(c1, true);
        Vector<FSNode> a2 = nonSound(c2, true);
        /* find the best matching pairs - add generalisations to result */
        Vector<FSNode> pre = bestSceneMatch(a1, a2);
        for (FSNode n : pre) {
            res.add(n);
        }
        /* add the word generalised sounds */
        int s1 = a1.size();
        int s2 = a2.size();
        // The sound count comes from the first script; after compress, both scripts hold the same
        // run of sounds.
        Vector<FSNode> sounds = getSounds(c1);
        for (int s = 0; s < sounds.size(); s++) {
            // Sound s is read at a1.size() + s, so every child before the first sound must be a
            // scene for the index to land on a sound.
            FSNode ss1 = c1.get(s + s1);
            FSNode ss2 = c2.get(s + s2);
            String so1 = ss1.getSlotValue("sound");
            String so2 = ss2.getSlotValue("sound");
            if (!so1.equals(so2)) {
                throw new Exception("Non-matching sounds in generalisation: " + so1 + 
                                    " and " + so2);
            }
            FSNode ss = new FSNode(sounds.get(s));
            // The sound is a copy from the first input, with origins from both inputs.
            ss.setOrigin(ss1.getTruePosition(), ss2.getTruePosition());
            res.add(ss);
        }
        /* get the nonsound nodes after the sounds on each script */
        Vector<FSNode> b1 = nonSound(c1, false);
        Vector<FSNode> b2 = nonSound(c2, false);
        /* find the best matching pairs - add generalisations to result */
        Vector<FSNode> post = bestSceneMatch(b1, b2);
        for (FSNode n : post) {
            res.add(n);
        }
        /* generalise the script-ending scene */
        FSNode last = generalise(c1.get(c1.size() - 1), 
                                 c2.get(c2.size() - 1));
        // nonSound leaves out each script's last child, so the ending scenes are generalised only
        // here.
        res.add(last);
        return res;
    }

    /** Make a vector of clones of all sounds */
    private static Vector<FSNode> getSounds(Vector<FSNode> c) {
        Vector<FSNode> res = new Vector<FSNode>();
        for (FSNode child : c) {
            if (child.getType().equals("sound")) {
                res.add(new FSNode(child));
            }
        }
        return res;
    }

    /** Construct the vector of scene nodes before or after the sounds,
     * excluding the last child. 
     * @param c - vector of all children.
     * @param preSound - when true, the scenes before any sound are included;
     *        otherwise only scenes following a sound are included.
     */
    private static Vector<FSNode> nonSound(Vector<FSNode> c, boolean preSound) {
        // Worked example: [scene A, sound, scene B, scene R] gives [A] before and [B] after. R,
        // the last child, is never included.
        Vector<FSNode> res = new Vector<FSNode>();
        boolean soundStarted = false;
        for (int i = 0; i < c.size() - 1; i++) {
            FSNode child = c.get(i);
            /* always record the presence of sound */
            if (child.getType().equals("sound")) {
                soundStarted = true;
            } 
            /* enter scenes on the requested side of the sounds */
            if (child.getType().equals("scene")) {
                if (preSound != soundStarted) {
                    res.add(child);
                }
            }
        }
        return res;
    }

    /** Matches the segments of the script vectors in order on the basis of
        maximum information. */
    private static Vector<FSNode> bestSceneMatch(Vector<FSNode> 
                                                 c1, 
                                                 Vector<FSNode> c2) 
        throws Exception {
        Vector<FSNode> bestResult = new Vector<FSNode>();
        double bestInformation = 0.0;
        int s1 = c1.size();
        int s2 = c2.size();
        // With either side empty, no pairing is tried and those scenes do not appear in the
        // result.
        if (s1 > 0 && s2 > 0) {
            boolean ordered = true; // preserve order in sounds and nonsounds
            Vector<Vector<int[]>> allPairings = Util.pairings(s1, 
                                                              s2, ordered);
            for (Vector<int[]> pairing : allPairings) {
                double info = 0.0;
                Vector<FSNode> aResult = new Vector<FSNode>();
                for (int[] pair : pairing) {
                    FSNode gen = generalise(c1.get(pair[0]), 
                                            c2.get(pair[1]));
                    info += gen.getInformation(null);
                    aResult.add(gen);
                }
                // The 0.01 slack lets a later pairing replace an earlier one with equal or
                // slightly greater information. A first pairing with zero information is still
                // accepted.
                if (info > bestInformation - 0.01) {
                    bestInformation = info;
                    bestResult = aResult;
                }
            }
        }
        return bestResult;
    }

    /**
     * Generalise children of nonscripts type by type, taking the unordered
     * pairing of children with most information. For equal information the
     * later pairing is taken.
     */
    private static Vector<FSNode> generaliseChildPlain(FSNode src1, FSNode src2) 
        throws Exception {
        Vector<FSNode> res = new Vector<FSNode>();
        src1.markChildIndexes();
        src2.markChildIndexes();
        Vector<FSNode> c1 = src1.getChildren();
        Vector<FSNode> c2 = src2.getChildren();
        Hashtable<String, String> types = allTypes(c1, c2);
        Enumeration<String> en = types.keys();
        while (en.hasMoreElements()) {
            String type = en.nextElement();
            c1 = src1.getTypeChildren(type);
            c2 = src2.getTypeChildren(type);
            int s1 = c1.size();
            int s2 = c2.size();
            // Types present in only one input are dropped here, whereas unifyChildPlain keeps
            // them.
            if (s1 > 0 && s2 > 0) {
                /* generalise all inputs to the mini array */
                FSNode[][] cartesian = new FSNode[s1][s2];
                // All s1 by s2 generalisations are computed once on fresh copies and shared by the
                // pairings below.
                for (int i = 0; i < s1; i++) {
                    for (int j = 0; j < s2; j++) {
                        FSNode d1 = new FSNode(c1.get(i));
                        FSNode d2 = new FSNode(c2.get(j));
                        cartesian[i][j] = generalise(d1, d2);
                    }
                }
                Vector<FSNode> bestResult = new Vector<FSNode>();
                double bestInformation = 0.0;
                // Pairings are unordered, as children of non-scripts have no fixed order.
                boolean ordered = false; // no wired order
                Vector<Vector<int[]>> allPairings = Util.pairings(s1, s2, 
                                                                  ordered);
                for (Vector<int[]> pairing : allPairings) {
                    double info = 0.0;
                    Vector<FSNode> aResult = new Vector<FSNode>();
                    for (int[] pair : pairing) {
                        FSNode gen = cartesian[pair[0]][pair[1]];
                        info += gen.getInformation(null);
                        aResult.add(gen);
                    }
                    if (info > bestInformation - 0.01) {
                        bestInformation = info;
                        bestResult = aResult;
                    }
                }
                for (FSNode best : bestResult) {
                    res.add(best);
                }
            }
        }
        return res;
    }

    private static Hashtable<String, String> allTypes(
                                                      Vector<FSNode> v1, 
                                                      Vector<FSNode> v2) {
        Hashtable<String, String> types = new Hashtable<String, String>();
        for (FSNode f1 : v1) {
            types.put(f1.getType(), "1");
        }
        for (FSNode f2 : v2) {
            types.put(f2.getType(), "1");
        }
        return types;
    }

    /** For pairs of nodes with subsumption relations record subsume ids
     * for both subsume ends. The subsume test is done on the source nodes
     * of the result nodes in both inputs. Test all pairwise. Most should be
     * rejected on type. */
    private static void findSubsumptionLinks(FSNode result, FSNode f1, FSNode f2) 
        throws Exception {
        /* get all nodes which can be subsumed */
        Vector<FSNode> nodes = nonSoundNodes(result);
        // Ids k_1, k_2, ... are taken for every same-type pair, linked or not, so the ids in the
        // result can skip numbers.
        int id = 1;
        /* all pairs of copied FS in generalisation result */
        for (int m = 0; m < nodes.size(); m++) {
            FSNode g = nodes.get(m);
            // Each result node must be found in both inputs by its generalisation id, otherwise an
            // exception is thrown.
            FSNode g1 = findSameGenId(g, f1);
            FSNode g2 = findSameGenId(g, f2);
            if (g1 == null || g2 == null) {
                throw new Exception("Null first source " + m + 
                                    " of node type " + g.getType());
            }
            for (int n = m + 1; n < nodes.size(); n++) {
                FSNode h = nodes.get(n);
                FSNode h1 = findSameGenId(h, f1);
                FSNode h2 = findSameGenId(h, f2);
                if (h1 == null || h2 == null) {
                    throw new Exception("Null second source " + n + 
                                        " of node type " + h.getType());
                }
                /* quick check for same type */
                if (g.getType().equals(h.getType())) {
                    String linkId = "k_" + id; id++;
                    /* establish subsume links according to the order of the */
                    /* original nodes */
                    if (subsumes(g1, h1) &&
                        subsumes(g2, h2) &&
                        canBeLinkSource(g)) { /* g subsumes h */
                        // g links to h only when g's sources subsume h's sources in both inputs.
                        // The reverse is tried only when this fails.
                        g.setSubsumingId(linkId);
                        h.setSubsumedId(linkId);
                    } else if (subsumes(h1, g1) &&
                               subsumes(h2, g2) &&
                               canBeLinkSource(h)) { /* h subsumes g */
                        h.setSubsumingId(linkId);
                        g.setSubsumedId(linkId);
                    }
                }
            }
        }
        /* remove subsumption links between nexus nodes */
        removeChildLinks(result);
    }

    /** A node with no slots and a single child cannot be a link source */
    private static boolean canBeLinkSource(FSNode g) {
        boolean canBeSource = true;
        if (g.getOwnSlotValues().size() == 0 &&
            g.getChildren().size() == 1) {
            canBeSource = false;
        } /* should also check whether legal spine child */
        return canBeSource;
    }
        

    private static Vector<FSNode> nonSoundNodes(FSNode f) {
        Vector<FSNode> nodes = new Vector<FSNode>();
        addNonSoundNodes(nodes, f);
        return nodes;
    }

    private static void addNonSoundNodes(Vector<FSNode> nodes, FSNode f) {
        // Script and sound nodes are skipped, but their children are still visited.
        String type = f.getType();
        if (!type.equals("script") &&
            !type.equals("sound")) {
            nodes.add(f);
        }
        for (FSNode fc : f.getChildren()) {
            addNonSoundNodes(nodes, fc);
        }
    }

    private static FSNode findSameGenId(FSNode g, FSNode f) {
        // Every node in f must have a generalisation id. Example: gid "a*b" matches a node whose
        // id is "a" or "b", and the first match in preorder is returned.
        FSNode res = null;
        String gid = g.getGenId();
        String fid = f.getGenId(); 
        StringTokenizer st =  new StringTokenizer(gid, "*");
        while (st.hasMoreTokens()) {
            if (fid.equals(st.nextToken())) {
                res = f;
            }
        }
        for (FSNode fc : f.getChildren()) {
            if (res == null) {
                res = findSameGenId(g, fc);
            }
        }
        return res;
    }

    /** 
     * Remove subsumption links whose ends have parents joined by a link
     * themselves.
     */
    private static void removeChildLinks(FSNode result) {
        // A link is removed when its start's parent is the source of a link that its end's parent
        // ends.
        Hashtable<String, FSNode> starts =  findSubsumers(result, true);
        Hashtable<String, FSNode> ends =  findSubsumers(result, false);
        Vector<String> toRemove = new Vector<String>();
        Enumeration<String> en = starts.keys();
        while (en.hasMoreElements()) {
            String id = en.nextElement();
            FSNode start = starts.get(id);
            // Ids with a start but no end are left as they are.
            FSNode end = ends.get(id);
            if (end != null) {
                FSNode sp = start.getParent();
                FSNode ep = end.getParent();
                String sid = sp.getSubsumingId();
                String eid = ep.getSubsumedId();
                if (sid != null &&
                    eid != null &&
                    sid.equals(eid)) {
                    toRemove.add(id);
                }
            }
        }
        // Ids are collected first and cleared afterwards, so every parent test above sees the ids
        // as they were found.
        for (String id : toRemove) {
            FSNode start = starts.get(id);
            start.setSubsumingId(null);
            FSNode end = ends.get(id);
            end.setSubsumedId(null);
        }
    }

    /** Get a hashtable of the link id/node pairs for all nodes in which
     * the id is not null */
    private static Hashtable<String, FSNode> findSubsumers(FSNode result, boolean isSource) {
        Hashtable<String, FSNode> nodes = new Hashtable<String, FSNode>();
        addSubsumers(nodes, result, isSource);
        return nodes;
    }

    private static void addSubsumers(Hashtable<String, FSNode> nodes, FSNode res, boolean isSource) {
        String id = null;
        if (isSource) {
            id = res.getSubsumingId();
        } else {
            id = res.getSubsumedId();
        }
        if (id != null) {
            // With duplicate ids, the last node in preorder is kept.
            nodes.put(id, res);
        }
        for (FSNode child : res.getChildren()) {
            addSubsumers(nodes, child, isSource);
        }
    }

    /** Cycle through the result tree checking the origins of all non
     * script nodes and repairing those which do not hold. */
    private static void patchResultOrigins(FSNode result, FSNode left, 
                                           FSNode right) 
        throws Exception {
        // Script nodes keep their origins. Every other node in the tree is checked and repaired
        // where needed.
        String type = result.getType();
        /* patch non script nodes */
        if (!type.equals("script")) {
            patchNodeOrigin(result, left, right);
        }
        /* traverse */
        for (FSNode child : result.getChildren()) {
            patchResultOrigins(child, left, right);
        }
    }

    /** Test each origin in the node. The results should be subsumed by one
     * of the inputs. If not, replace. */
    private static void patchNodeOrigin(FSNode result, FSNode left, FSNode right) 
        throws Exception {
        // A side counts only with a position above 0. A null origin or a failed check goes to
        // repair.
        boolean checked = false;
        int[] origin = result.getOrigin();
        if (origin != null) {
            FSNode leftIn = null;
            if (origin[0] > 0) {
                leftIn = left.getNodeAtTruePosition(origin[0]);
            }
            FSNode rightIn = null;
            if (origin[1] > 0) {
                rightIn = right.getNodeAtTruePosition(origin[1]);
            }
            checked = originCheck(result, leftIn, rightIn);
        }
        if (!checked) {
            origin = repairOrigin(result, left, right);
            result.setOrigin(origin[0], origin[1]);
        }
    }

    /**
     * Check the result combines as 1. unify of both 2. unify of left 3. unify
     * of right. The unify must be equal to the result for the merged node to be
     * correct.
     */
    private static boolean originCheck(FSNode result, FSNode leftIn, 
                                       FSNode rightIn) 
        throws Exception {
        boolean check = false;
        if (leftIn != null && rightIn != null) {
            // With both sides, the result must equal their unification. With one side, that side
            // must subsume the result. With none, the check fails.
            check = equalFS(result, unify(leftIn, rightIn, 
                                                  PLAIN));
        } else if (leftIn != null) {
            check = subsumes(leftIn, result);
        } else if (rightIn != null) {
            check = subsumes(rightIn, result);
        }
        result.getOrigin();
        return check;
    }

    /** Logical equality. */
    private static boolean equalFS(FSNode n1, FSNode n2) 
        throws Exception {
        // Both subsume tests run, each recording or cancelling from ids on its second argument.
        boolean s1 = subsumes(n1, n2);
        boolean s2 = subsumes(n2, n1);
        return s1&s2;
    }

    /** Looks for the single origin of the result among the input nodes
     * which subsume it. A single candidate on one side only is the origin;
     * with candidates on both sides, the single pair which unifies to the
     * result is taken. If there is no such origin the return result is
     * [0, 0].
     */
    private static int[] repairOrigin(FSNode result, FSNode left, 
                                      FSNode right) 
        throws Exception {
        /* candidates for origin are nodes which subsume result */
        boolean tracing = false;
        int[] oldOrigin = result.getOrigin();
        if (tracing) {   
            if (oldOrigin != null) {             
                Util.message("Repairing origin [" + oldOrigin[0] + "," + 
                             oldOrigin[1] + "] of node of type " + 
                             result.getType());
            } else {
                Util.message("Repairing null origin of node of type " + 
                             result.getType());
            }
        }
        // [0, 0] means no origin was found: no candidate, several on one side only, or no unique
        // unifying pair.
        int[] origin = new int[2];
        origin[0] = 0; origin[1] = 0;
        Vector<FSNode> leftSubsumeList = new Vector<FSNode>();
        Vector<FSNode> rightSubsumeList = new Vector<FSNode>();
        buildSubsumingList(result, left, leftSubsumeList);
        buildSubsumingList(result, right, rightSubsumeList);
        int nl = leftSubsumeList.size();
        int nr = rightSubsumeList.size();
        if (tracing) {
            Util.message("Candidate input nodes: " + nl + " and " + 
                         nr);
        }
        // A single candidate on one side with none on the other is the origin.
        if (nl == 1 && nr == 0) {
            origin[0] = leftSubsumeList.get(0).getTruePosition();
        } else if (nl == 0 && nr == 1) {
            origin[1] = rightSubsumeList.get(0).getTruePosition();
        } else if (nl > 0 && nr > 0) {
            /* find the pairs from left and right which unify to the result */
            int found = 0;
            // Every left-right candidate pair is unified. Only exactly one pair equal to the
            // result is accepted.
            int lp = 0; int rp = 0;
            for (int il = 0; il < nl; il++) {
                FSNode ll = leftSubsumeList.get(il);
                for (int ir = 0; ir < nr; ir++) {
                    FSNode rr = rightSubsumeList.get(ir);
                    FSNode unit = unify(ll, rr, PLAIN);
                    if (unit.isViable() && equalFS(result, unit)) {
                        found++; lp = ll.getTruePosition(); rp = rr.getTruePosition();
                    }
                }
            }
            if (found == 1) {
                origin[0] = lp; origin[1] = rp;
            } else if (found > 1 & tracing) {
                Util.message("Found " + found + " possible unified origins.");
            }
        }
        if (tracing) {
            Util.message("Repaired to [" + origin[0] + "," + origin[1] + "]");
        }
        return origin;
    }

    /** Build a list of all input nodes without a subsuming link in which
     * the input subsumes the result. */
    private static void buildSubsumingList(FSNode result, FSNode in, 
                                           Vector<FSNode> subsumeList) 
        throws Exception {
        // in itself is tested, then every descendant. Link sources are skipped, but their children
        // are still searched.
        if (subsumes(in, result)) {
            if (in.getSubsumingId() == null) {
                subsumeList.add(in);
            }
        }
        for (FSNode child : in.getChildren()) {
            buildSubsumingList(result, child, subsumeList);
        }   
    }

    /**
     * Tests that each result node has origins in the inputs which are
     * consistent in type, position and slot subsumption. Any failure throws
     * an exception.
     */
    private static void checkOperationOrigins(FSNode result, 
                                              FSNode left, 
                                              FSNode right, 
                                              boolean generalise) 
        throws Exception {
        boolean tracing = false;
        String path = result.getPath() + "(computed position " + 
            result.getPosition() + ")";
        String type = result.getType();
        String fullType = type;
        if (type.equals("sound")) {
            fullType = type + "(" + result.getSlotValue("sound") + ")";
        }
        if (tracing) {
            Util.message("Checking origin at path " + path + ", type " + fullType);
        }
        if (left == null && right == null) {
            throw new Exception("No input nodes for result node at path " + path);
        }
        int[]  origin = result.getOrigin();
        if (origin == null) {
            throw new Exception("Result node at path " + path + " has no origin.");
        }
        String oString = "[" + origin[0] + "," + origin[1] + "]";
        if (tracing) {
            Util.message("Origin: " + oString);
        }
        // parts counts the sides with a position above 0.
        int parts = 0;
        for (int i = 0; i < 2; i++) {
            if (origin[i] > 0) {
                parts++;
            }
        }
        // Generalisation must draw every node from both inputs; unification needs at least one.
        if (generalise && parts < 2) {
            throw new Exception("Generalise result at path " + path + 
                                " must come from both inputs.");
        }
        if (!generalise && parts < 1) {
            throw new Exception("Unify result at path " + path + 
                                " must come from at least one input.");
        }
        if (origin[0] > 0) {
            if (left == null) {
                throw new Exception("Null left input at result path " + 
                                    path + " with origin " + oString);
            }
            if (!type.equals(left.getType())) {
                throw new Exception("Left origin node type " + 
                                    left.getType() + 
                                    " does not match result " + 
                                    "node at path " + path);
            }
            if (origin[0] != left.getTruePosition()) {
                throw new Exception("Left input position " + 
                                    left.getTruePosition() + 
                                    " does not match origin " + 
                                    origin[0] + " at path " + 
                                    path);
            }
            boolean subTest = true;;
            // Slot direction follows the operation: a generalisation result subsumes its input,
            // and an input subsumes a unify result.
            if (generalise) {
                subTest = subsumesSlots(result, left);
            } else {
                subTest = subsumesSlots(left, result);
            }
            if (!subTest) {
                throw new Exception("Failed slot subsumption test with " + 
                                    "left input at result path " + path + 
                                    " with origin " + oString);
            }
        }
        if (origin[1] > 0) {
            if (right == null) {
                throw new Exception("Null right input at result path " + 
                                    path + " with origin " + oString);
            }
            if (!type.equals(right.getType())) {
                throw new Exception("Right origin node type " + 
                                    right.getType() + 
                                    " does not match result " + 
                                    "node at path " + path);
            }
            if (origin[1] != right.getTruePosition()) {
                throw new Exception("Right input position " + 
                                    right.getTruePosition() + 
                                    " does not match origin " + 
                                    origin[1] + " at path " + 
                                    path);
            }
            boolean subTest = true;
            if (generalise) {
                subTest = subsumesSlots(result, right);
            } else {
                subTest = subsumesSlots(right, result);
            }
            if (!subTest) {
                throw new Exception("Failed slot subsumption test with " + 
                                    "right input at result path " + path + 
                                    " with origin " + oString);
            }
        }
        // Children are checked against the direct children of the matching input nodes, found by
        // true position. A child with neither found fails with "No input nodes".
        for (FSNode child : result.getChildren()) {
            int[] cOrigin = child.getOrigin();
            if (cOrigin == null) {
                throw new Exception("Child result node has no origin " + 
                                    "at path " + child.getPath());
            }
            FSNode cLeft = null;
            if (left != null && cOrigin[0] > 0) {
                cLeft = childAtPosition(left, cOrigin[0]);
            }
            FSNode cRight = null;
            if (right != null && cOrigin[1] > 0) {
                cRight = childAtPosition(right, cOrigin[1]);
            }
            checkOperationOrigins(child, cLeft, cRight, generalise);
        }
        if (tracing) {
            Util.message("Passed at path " + path);
        }
    }

    /** Returns the child which has the given true position. */
    private static FSNode childAtPosition(FSNode n, int pos) {
        // With duplicate positions, the last child wins. Returns null when none matches.
        FSNode res = null;
        for (FSNode child : n.getChildren()) {
            if (child.getTruePosition() == pos) {
                res = child;
            }
        }
        return res;
    }


    /** Performs a full structure subsumption test including children. */
    public static boolean subsumes(FSNode f1, FSNode f2) 
        throws Exception {
        // Different types never subsume.
        if (!f1.getType().equals(f2.getType())) {
            return false;
        }
        String type = f1.getType();
        boolean subsumes = subsumesSlots(f1, f2);
        if (subsumes) {
            subsumes = subsumesChildren(f1, f2);
        }
        if (subsumes) {
            // On success, f2 records from ids taken from f1; on failure they are cancelled.
            f2.setFromIds(f1);
        } else {
            f2.cancelFromIds();
        }
        if (subsumes & type.equals("script")) {
            // Script links are checked after the slot and child tests and before the ids on f2 are
            // cancelled.
            subsumes = checkSubsumptionLinks(f1);
        }
        // For scripts, the from ids on f2 are always cancelled before returning, whether or not
        // the test passed.
        if (type.equals("script")) {
            f2.cancelFromIds();
        }
        return subsumes;
    }


    /** Tests whether the first feature structure subsumes the second on slots only */
    public static boolean subsumesSlots(FSNode f1, FSNode f2) throws Exception {
        // Only f1's own slots are tested, so an f1 without own slots subsumes any node on slots.
        boolean subsumes = true;
        Enumeration<String> en = f1.getOwnSlotValues().keys();
        while (en.hasMoreElements()) {
            String slotName = en.nextElement();
            String ownValue = f1.getOwnSlotValues().get(slotName);
            if (subsumes) { /* keep testing while succeeding */
                String otherValue = f2.slotValue(slotName);
                if (otherValue == null) {
                    // A slot of f1 missing in f2 fails at once.
                    return false; /* any missing slot fails subsume test */
                } else if (f1.getModel().openSlot(slotName)) { /* same value or fail */
                    // Open slots need the same value. Other slots need f2's value to be contained
                    // in f1's slot value.
                    if (!ownValue.equals(otherValue)) {
                        subsumes = false;
                    }
                } else {
                    Slot theSlot = f1.getModel().getSlot(slotName);
                    if (theSlot != null) {
                        SlotValue theValue = theSlot.getSlotValueWith(ownValue);
                        if (!theValue.containsValue(otherValue)) {
                            subsumes = false;
                        }
                    } else {
                        // A slot unknown to the model is reported and does not fail the test.
                        Util.message("Model does not have slot " + slotName);
                    }
                }
            }
        }
        return subsumes;
    }
        
    /** Test whether the supervisor's children subsume the subordinate's
        children. */
    public static boolean subsumesChildren(FSNode f1, FSNode f2) 
        throws Exception {
        /* no children subsume anything */
        if (f1.getChildren().size() == 0) {
            // A node with no children subsumes the children of any node.
            return true;
        }
        /* subsume impossible if greater children length */
        if (f1.getChildren().size() > f2.getChildren().size()) {
            return false;
        }
        /* check for subsumes on permutations of the first inputs children */
        Vector<Vector<FSNode>> reorderings = 
            Util.constrainedPermutations(f1.getChildren(), f1.getFreeOrder());
        // Only scripts respect the free order constraints. Other types try every ordering of f1's
        // children.
        if (!f1.getType().equals("script")) {
            reorderings = Util.permutations(f1.getChildren());
        }
        int perms = reorderings.size();
        // The message only flags large permutation counts; the test goes on.
        if (perms > 6) {
            Util.message(perms + " constrained permutations of " + f1.getChildren().size() + " nodes");
        }
        String summary = makeSummary(f2.getChildren());
        boolean subsumes = false;
        // The first ordering that subsumes ends the search.
        for (Vector<FSNode> reordering : reorderings) {
            if (!subsumes) { // keep trying while fail
                summary = makeSummary(reordering);
                subsumes = childSubsume(reordering, f2.getChildren());
            }
        }
        return subsumes;
    }

    private static String makeSummary(Vector<FSNode> feats) {
        String summary = "";
        String type;
        for (FSNode feat : feats) {
            type = feat.getType();
            if (type.equals("sound")) {
                summary += "'" + feat.getSlotValue("sound") + "' ";
            } else {
                summary += type + " ";
            }
        }
        return summary;
    }

    /** Tests that the ordered list subsumes the other list in order. Loops
     * through the first vector.
     */
    private static boolean childSubsume(Vector<FSNode> thisChildren, 
                                        Vector<FSNode> otherChildren) 
        throws Exception {
        // Greedy and in order: each child of the first list must subsume some child after the
        // previous match. Example: [A, B] against [x, A', y, B'] matches A at index 1, then looks
        // for B from index 2. Extra children in the second list are allowed.
        int otherUsed = -1;
        boolean stillPossible = true;
        for (FSNode child : thisChildren) {
            if (stillPossible) {
                boolean thisChildSubsumes = false;
                if (otherUsed + 1 < otherChildren.size()) {
                    for (int j = otherUsed + 1; j < otherChildren.size(); j++) {
                        if (!thisChildSubsumes) {
                            FSNode otherChild = otherChildren.get(j);
                            thisChildSubsumes = subsumes(child, otherChild);
                            if (thisChildSubsumes) {
                                otherUsed = j;
                            }
                        }
                    }
                }
                stillPossible = stillPossible && thisChildSubsumes;
            }
        }
        return stillPossible;
    }

    /**
     * Subsume test for matching subsumption link indices in both
     * structures. For each of the subsuming ends marked in the supervisor
     * test whether the subsumption relation holds with the subordinate.
     */
    private static boolean checkSubsumptionLinks(FSNode f1) 
        throws Exception {
        Hashtable<String, FSNode> fromIds = new Hashtable<String, FSNode>();
        Hashtable<String, FSNode> fromSubsumeIds = new Hashtable<String, FSNode>();
        addSubsumeLinks(f1, fromIds, fromSubsumeIds);
        boolean passed = true;
        /* test for subsumption at each pair */
        Enumeration<String> en = fromIds.keys();
        while (en.hasMoreElements()) {
            String fromId = en.nextElement();
            if (passed) {
                FSNode subsumed = fromIds.get(fromId);
                FSNode subsumer = fromSubsumeIds.get(fromId);
                // A missing subsumer for an id is only reported and does not fail the test.
                if (subsumer == null) {
                    Util.message(f1.getTextTree(0));
                    Util.message("Cannot find subsumer FS for key " + fromId + 
                                 " when checking subsumption links in a subsume test");
                } else if (!subsumes(subsumer, subsumed)) {
                    passed = false;
                }
                // The from ids of each tested subsumed node are cancelled once its link is
                // checked.
                subsumed.cancelFromIds();
            }
        }
        return passed;
    }
        
    /**
     * Adds subsumption links to the from ids hashtables paired with the id
     * key.
     */
    public static void addSubsumeLinks(FSNode f1, Hashtable<String, FSNode> fromIds, 
                                 Hashtable<String, FSNode> fromSubsumeIds) {
        // With duplicate ids, the last node in preorder wins.
        if (f1.getFromId() != null) {
            fromIds.put(f1.getFromId(), f1);
        }
        if (f1.getFromSubsumesId() != null) {
            fromSubsumeIds.put(f1.getFromSubsumesId(), f1);
        }
        for (FSNode child : f1.getChildren()) {
            addSubsumeLinks(child, fromIds, fromSubsumeIds);
        }
    }
        
}
