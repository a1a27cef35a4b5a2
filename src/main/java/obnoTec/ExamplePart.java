/*
 * Builds a random sentence string from a category grammar: each part draws one random production
 * for its category when created, and getWords expands it into words.
 */
package obnoTec;

public class ExamplePart {
	private ExGenerator generator;

	private Category cat;

	private Production prod;

	private String word = null;

	public ExamplePart(ExGenerator generator, Category cat) throws Exception {
		this.generator = generator;
		this.cat = cat;
		prod = cat.getRandomProduction();
		if (prod == null) {
			throw new Exception("Could not make a production for category "
					+ cat.getName());
		}
	}

	public String getWords() throws Exception {
		String words = "";
		if (!prod.isLeaf()) {
			for (Category c : prod.getCategories()) {
				// Each sub-category gets a fresh part, so its production is drawn anew on every
				// expansion.
				ExamplePart part = new ExamplePart(generator, c);
				words += part.getWords();
				if (!words.endsWith(" ")) {
					words += " ";
				}
			}
		} else {
			words = prod.getRandomWord();
		}
		// A non-leaf production with no categories yields an empty string here.
		if (words.length() == 0) {
			throw new Exception("Example part for category " + cat.getName()
					+ " gives no words");
		} else if (words.startsWith(" ")) {
			throw new Exception("Example part for category " + cat.getName()
					+ " gives words '" + words + "'");
		}
		return words;
	}
}
