package fenraVio;

import obnoTec.ExGenerator;

import java.util.Vector;

import quameRa.FSNode;
import quameRa.Ops;

import fenraRix.Util;

/**
 * when a word sound has a meaning assigned to it during partition of an
 * example: usually this is analysis of a word for which the application of the
 * meaning assigned is successful but sometimes it is an assignment of the
 * meaning of an adjacent wordToken to a gap
 */
public class ExampleWord {
	public LearningExample getLex() {
		return lex;
	}

	public boolean isDistractor() {
		return distractor;
	}

	private LearningExample lex;

	private boolean distractor = false;

	public int getInfo() {
		return info;
	}

	private int info;

	private boolean repair = false;

	public void setRepair(boolean repair) {
		this.repair = repair;
	}

	/**
	 * Replaced by lw.getProductivity() in the constructor; stringForm reads indexes 0 and 1.
	 */
	private int[] prod = new int[2];

	public boolean isLoser() {
		return loser;
	}

	private boolean loser = false;

	private LearntWord lw;

	private boolean succeeds;

	public boolean succeeds() {
		return succeeds;
	}

	public void setSuccess(boolean succeeds) {
		this.succeeds = succeeds;
	}

	private int FSNo;

	private ExGenerator generator;

	public int getFSNo() {
		return FSNo;
	}

	public ExampleWord(LearningExample lex, LearntWord lw, int FSNo)
			throws Exception {
		this.lex = lex;
		this.lw = lw;
		this.FSNo = FSNo;
		succeeds = false;
		generator = lw.generator;
		// Any example whose best meaning index is above 0 is marked as a distractor.
		distractor = lex.getbestMeaning() > 0;
		prod = lw.getProductivity();
		FSNode wMean = lw.getWord().getLastChild();
		// Information is scaled by 10 and truncated toward zero, so 2.37 gives 23.
		double ilearn = wMean.getInformation(generator.getInfoCount()) * 10.0;
		info = (int) ilearn;
		// check if the meaning of the word token entails the meaning of the
		// other interpretation of the wordToken - meaning of wordType
		FSNode realWord = lw.realWord();
		// With no real word the token is never a loser; otherwise it is one when the real word's
		// meaning does not subsume this token's meaning.
		if (realWord != null) {
			FSNode realMeaning = realWord.getLastChild();
			if (!Ops.subsumes(realMeaning, wMean)) {
				loser = true;
			}
		}
	}

	public String stringForm() {
		String s = "[Ex" + lex.getExNo();
		if (distractor) {
			s += ",dis";
		}
		if (repair) {
			s += ",rep";
		}
		if (succeeds) {
			s += ",pass";
		} else {
			s += ",f";
		}
		if (prod[0] > 0 || prod[1] > 0) {
			// Both values are written with no separator, so {1,2} gives ",pr12".
			s += ",pr" + prod[0] + prod[1];
		}
		if (loser) {
			s += ",lo";
		}
		s += "," + info;
		s += "]";
		return s;
	}

	/**
	 * True when any gap in the example's partition has the same word sounds as the learnt word;
	 * every part is scanned.
	 */
	public boolean isolated() {
		boolean isol = false;
		Vector<String> wordSounds = lw.getWordSounds();
		Vector<PartOfExample> wv = lex.getPartition();
		for (PartOfExample we : wv) {
			if (we.isGap && Util.equalString(we.getWordSounds(), wordSounds)) {
				isol = true;
			}
		}
		return isol;
	}

	public int getExNo() {
		return lex.getExNo();
	}
}
