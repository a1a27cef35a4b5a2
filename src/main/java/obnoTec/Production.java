/*
 * Holds one grammar production read from an XML element, listing either category names to expand
 * or, for a leaf, words. check validates both lists against the model and registers the words'
 * spaced forms on the shared generator, and getRandomWord draws uniformly from the words.
 */
package obnoTec;

import java.util.StringTokenizer;
import java.util.Vector;

import quameRa.FSNode;

import org.w3c.dom.Element;

import fenraRix.Util;

public class Production {
	private Category cat;

	private ExGenerator generator;

	private int weight;

	public int getWeight() {
		return weight;
	}

	private Vector<String> catNames = new Vector<String>();

	public Vector<String> getCatNames() {
		return catNames;
	}

	private Vector<String> words = new Vector<String>();

	public Vector<String> getWords() {
		return words;
	}

	/**
	 * A production counts as a leaf whenever it has any words, even if it also names categories.
	 */
	public boolean isLeaf() {
		if (words.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public Production(Element prodRoot, Category cat, ExGenerator generator) {
		this.cat = cat;
		this.generator = generator;
		String w = prodRoot.getAttribute("weight");
		// A missing or non-numeric weight attribute makes parseInt throw here.
		weight = Integer.parseInt(w);
		String nn = prodRoot.getAttribute("cats");
		if (nn != null) {
			// Splitting on spaces drops empty tokens, so an empty attribute leaves the list empty.
			StringTokenizer st = new StringTokenizer(nn, " ");
			while (st.hasMoreTokens()) {
				catNames.add(st.nextToken());
			}
		}
		String ww = prodRoot.getAttribute("words");
		if (ww != null) {
			StringTokenizer st = new StringTokenizer(ww, " ");
			while (st.hasMoreTokens()) {
				words.add(st.nextToken());
			}
		}
	}

	public Vector<Category> getCategories() throws Exception {
		Vector<Category> cats = new Vector<Category>();
		for (String catName : catNames) {
			Category cat = generator.getCategory(catName);
			if (cat == null) {
				throw new Exception("There is no category " + catName);
			}
			cats.add(cat);
		}
		return cats;
	}

	/**
	 * check the words in the production against the ontology
	 * 
	 * @throws Exception
	 *             if not all the words are there
	 * @return a vector of spaced forms of the words that are for real (in the
	 *         ontology)
	 */
	public Vector<String> check() throws Exception {
		Vector<String> realWords = new Vector<String>();
		// check categories
		getCategories();
		// check words
		String missingWords = "";
		for (String word : words) {
			FSNode w = generator.getModel().getWords().get(word);
			if (w == null) {
				missingWords += word + " ";
			} else {
				String spacedName = w.getSpacedName();
				String shortName = w.getName();
				realWords.add(spacedName);
				// Each found word is recorded on the generator, keyed by its spaced name and by
				// its short name.
				generator.realWordFS.put(spacedName, w);
				generator.shortToSpaced.put(shortName, spacedName);
				if (w.makesNestedContext()) {
					Util.message("word " + word
							+ " creates a nested context.");
				}
			}
		}
		// Missing words are collected first, so one exception lists them all.
		if (missingWords.length() > 0) {
			throw new Exception("Missing words: " + missingWords
					+ " in a production in category " + cat.getName());
		}
		return realWords;
	}

	/*
	 * picks one of the words of this leaf production, each with equal
	 * probability
	 */
	public String getRandomWord() throws Exception {
		if (!isLeaf()) {
			throw new Exception("Production in category " + cat.getName()
					+ " is not a leaf production");
		}
		double rand = Math.random();
		// topWeight lies in [0, n); the loop adds one per word and takes the first whose running
		// total exceeds it, e.g. three words with rand 0.5 give topWeight 1.5, totals 1 then 2, so
		// the second word is chosen.
		double topWeight = words.size() * rand;
		double weight = 0;
		String word = "";
		for (String w : words) {
			if (word.length() == 0) {
				weight += 1.0;
				if (weight > topWeight) {
					word = w;
				}
			}
		}
		if (word.length() == 0) {
			throw new Exception(
					"Failed to return any word from leaf production in category "
							+ cat.getName());
		}
		return word;
	}
}
