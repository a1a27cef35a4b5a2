package fenraVio;

import java.util.Vector;

import quameRa.FSNode;

import fenraRix.Util;

public class PartOfExample {
    private Learner learner;
    Vector<String> wordSounds;  // sounds in word or non-word bit of example
    LearntWord lw;      // word found in sounds, null for a gap
    boolean isGap;       // this is not a word but a gap for unknown words in the example
    public Vector<String> getWordSounds() {return wordSounds;}
    public LearntWord getLearntWord() {return lw;}

    /**
     * A gap needs no meanings, so it reports {0, 0}.
     */
    int[] inputMeanings() {
        if (isGap)
            return new int[2];
        return lw.getProductivity();
    }  // counts on model input

    PartOfExample(LearntWord lw, Learner learner) {
        wordSounds = lw.getWordSounds();
        this.lw = lw;
        this.learner = learner;
        isGap = false;
    }

    PartOfExample(Vector<String> sounds, Learner learner) {
        wordSounds = sounds;
        this.learner = learner;
        isGap = true;
    }

    public Vector<PartOfExample> possibles() {
        // put all words sounding the same as this part on the list,
        // but only if their probability exceeds the threshold
        double threshold = .1;
        Vector<PartOfExample> poss = new Vector<PartOfExample>();
        String spacedSound = FSNode.getSpacedName(wordSounds);
        Vector<LearntWord> lwv = learner.getNamedWords(spacedSound);
        for (LearntWord lw : lwv)
            if (lw.getProbability() > threshold)
                poss.add(new PartOfExample(lw,learner));
        if (poss.size() == 0)
            poss.add(this); // this word has been newly made up
        return poss;
    }

    boolean isSame(PartOfExample other) {
        // Sounds must include each other both ways, and the one-one and one-many counts must
        // match.
        boolean same = Util.includes(wordSounds,other.wordSounds) && Util.includes(other.wordSounds,wordSounds);
        same = same & (inputMeanings()[0] == other.inputMeanings()[0]);
        same = same & (inputMeanings()[1] == other.inputMeanings()[1]);
        return same;
    }

    /**
     * Known words print as "[a-b-] " and gaps as "<a-b-> ".
     */
    String stringForm() {
        String res = "[";
        if (isGap)
            res = "<";
        for (String s : wordSounds)
            res += s + "-";
        if (isGap)
            res = res + "> ";
        else
            res = res + "] ";
        return res;
    }
}
