/*
 * Drives a LanguageServlet through a ServletClient and checks the XML it returns for each function
 * name: start, cycleN, generateN, understandN, understand.<dotted words> and learnSwordWcycleC.
 * All tests share one client and the model from the "start" reply, both set up once in start().
 * The servlet therefore keeps its state from one test to the next. The helpers walk a reply:
 * lastResult takes the result script of the last step, sounds joins its sounds, and meaning strips
 * the placing attributes so that two understood scripts compare by content alone.
 */
package valroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.StringTokenizer;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

import fenraRix.Util;

public class LanguageServletTest {
	/**
	 * Shared by every test, so the servlet is built and initialised only once.
	 */
	private static ServletClient client;
	/**
	 * Root of the "start" reply; its words, sentences and learning children supply the counts and
	 * indices the tests loop over.
	 */
	private static Element model;

	@BeforeClass
	public static void start() throws Exception {
		client = new ServletClient();
		model = client.get("start");
	}

	private static Vector<Element> sentences() throws Exception {
		// Sentence elements in document order; position i here is the index used in the
		// "generate"+i and "understand"+i function names.
		return Util.namedChildElements(Util.firstNamedChild(model, "sentences"), "sentence");
	}

	private static Element script(Element wordOrSentence) throws Exception {
		return Util.firstNamedChild(wordOrSentence, "script");
	}

	private static String sounds(Element script) throws Exception {
		String sounds = "";
		// Each sound is followed by a space, so sounds "b o y" give "b o y ", and a script with no
		// sound children gives "".
		for (Element child : Util.namedChildElements(script, "sound")) sounds += child.getAttribute("sound") + " ";
		return sounds;
	}

	/** The result of the reply's last step: the script in the third wrapper. */
	private static Element lastResult(Element reply) throws Exception {
		Vector<Element> steps = Util.namedChildElements(reply, "step");
		assertFalse("no steps", steps.isEmpty());
		// get(2) throws if the last step has fewer than three wrappers, which fails the test with
		// an exception rather than an assertion.
		return script(Util.namedChildElements(steps.lastElement(), "wrapper").get(2));
	}

	/** The meaning of an understood script, without the attributes that only place it for drawing. */
	private static String meaning(Element result) throws Exception {
		Vector<Element> children = Util.childElements(result);
		// The scene must be the last child; the assertion below fails otherwise.
		Element scene = children.lastElement();
		assertEquals("scene", scene.getTagName());
		return strip(scene);
	}

	/**
	 * Attributes that place a node for drawing or carry its text; they are dropped so that layout
	 * alone cannot make two equal meanings differ.
	 */
	private static final java.util.List<String> PLACING = java.util.Arrays.asList(
			"row", "column", "truePosition", "origin", "expression", "used", "infoContent", "description");

	private static String strip(Element el) throws Exception {
		// A TreeMap sorts the slots by name, so the printed map has a fixed order whatever order
		// the DOM gives the attributes in.
		java.util.TreeMap<String, String> slots = new java.util.TreeMap<String, String>(Util.getAllAttributes(el));
		slots.keySet().removeAll(PLACING);
		// For example, a scene with row=3 and time=@past and one thing child with number=@one
		// gives "<scene {time=@past}><thing {number=@one}></thing></scene>".
		String s = "<" + el.getTagName() + " " + slots + ">";
		for (Element child : Util.childElements(el)) s += strip(child);
		return s + "</" + el.getTagName() + ">";
	}

	/**
	 * Prefix of a wrapper script's description; the rest of the description is the list of words.
	 */
	private static final String PARTLY = "Partly understood, using learned words: ";

	/** The words that a learn reply's examples were partly understood with, as the reply describes them. */
	private static java.util.List<String> wordsUnifiedIn(Element reply) throws Exception {
		java.util.List<String> words = new Vector<String>();
		for (Element step : Util.namedChildElements(reply, "step"))
			for (Element wrapper : Util.namedChildElements(step, "wrapper")) {
				String description = script(wrapper).getAttribute("description");
				if (description.startsWith(PARTLY))
					words.addAll(java.util.Arrays.asList(description.substring(PARTLY.length()).split("[, ]+")));
			}
		return words;
	}

	@Test
	public void startRepliesWithTheModel() throws Exception {
		assertEquals("model", model.getTagName());
		// These counts are fixed by the shipped language data: 110 words and 59 sentences.
		assertEquals(110, Util.namedChildElements(Util.firstNamedChild(model, "words"), "word").size());
		assertEquals(59, sentences().size());
	}

	@Test
	public void cycleRepliesWithTheLearntData() throws Exception {
		Element cycle0 = client.get("cycle0");
		// Both cycle0 and cycle2 reply with three cycle elements; after cycle2 the first is marked
		// last and its learning child has at least one stage.
		assertEquals(3, Util.namedChildElements(cycle0, "cycle").size());
		Element cycle2 = client.get("cycle2");
		Vector<Element> cycles = Util.namedChildElements(cycle2, "cycle");
		assertEquals(3, cycles.size());
		assertEquals("true", cycles.get(0).getAttribute("last"));
		assertFalse(Util.namedChildElements(Util.firstNamedChild(cycles.get(0), "learning"), "stage").isEmpty());
	}

	@Test
	public void everyStoredSentenceGeneratesAndIsUnderstood() throws Exception {
		Vector<Element> sentences = sentences();
		for (int i = 0; i < sentences.size(); i++) {
			Element sentence = script(sentences.get(i));
			String name = sentences.get(i).getAttribute("name");
			// One step per word: an unifyOrder of "1, 2, 3" gives 3, and both generate and
			// understand must take that many steps.
			int words = new StringTokenizer(sentence.getAttribute("unifyOrder"), ", ").countTokens();

			Element generated = client.get("generate" + i);
			assertEquals(name, words, Util.namedChildElements(generated, "step").size());
			Element result = lastResult(generated);
			assertFalse(name, result.hasAttribute("unviable"));
			// The generated script must carry the stored sentence's sounds in the same order.
			assertEquals(name, sounds(sentence), sounds(result));

			Element understood = client.get("understand" + i);
			assertEquals(name, words, Util.namedChildElements(understood, "step").size());
			result = lastResult(understood);
			assertFalse(name, result.hasAttribute("unviable"));
			// Called only for its check that the result ends in a scene; the string it returns is
			// not used.
			meaning(result);
		}
	}

	@Test
	public void aComposedSentenceIsUnderstoodAsTheStoredOne() throws Exception {
		Vector<Element> sentences = sentences();
		// If no sentence has this name it stays -1 and the request becomes "understand-1".
		int stored = -1;
		for (int i = 0; i < sentences.size(); i++)
			if (sentences.get(i).getAttribute("name").equals("john ate the pie")) stored = i;
		// The dots separate the words of a sentence composed on request rather than a stored one.
		Element composed = lastResult(client.get("understand.john.ate.the.pie"));
		assertFalse(composed.hasAttribute("unviable"));
		assertEquals(meaning(lastResult(client.get("understand" + stored))), meaning(composed));
	}

	@Test
	public void composedSentencesMeanWhatTheirWordsSay() throws Exception {
		for (String sentence : new String[] {"john.went", "anna.drank.the.milk", "john.push.the.ball"}) {
			Element result = lastResult(client.get("understand." + sentence));
			assertFalse(sentence, result.hasAttribute("unviable"));
			Vector<Element> children = Util.childElements(result);
			// "push" is present tense and must give @now; "went" and "drank" must give @past.
			assertEquals(sentence, sentence.contains("push") ? "@now" : "@past", children.lastElement().getAttribute("time"));
		}
	}

	@Test
	public void everyWordOfEachCycleIsLearntStepByStep() throws Exception {
		for (int c = 0; c < 3; c++) {
			Element menus = null;
			// The cycle of type "2" holds the menus; for cycle 0 the model's own learning element
			// is read instead.
			for (Element cycle : Util.namedChildElements(client.get("cycle" + c), "cycle"))
				if (cycle.getAttribute("type").equals("2")) menus = cycle;
			Element learning = c == 0 ? Util.firstNamedChild(model, "learning") : Util.firstNamedChild(menus, "menuItem_1");
			Vector<Element> stages = Util.childElements(learning);
			assertFalse(stages.isEmpty());
			for (int s = 0; s < stages.size(); s++) {
				Vector<Element> words = Util.childElements(stages.get(s));
				for (int w = 0; w < words.size(); w++) {
					// For example, s=1, w=0, c=2 gives "learn1word0cycle2".
					String function = "learn" + s + "word" + w + "cycle" + c;
					Element reply = client.get(function);
					assertFalse(function, Util.namedChildElements(reply, "step").isEmpty());
					// A word must not be among the words that its own examples were partly
					// understood with, so it is never learnt from itself.
					assertFalse(function + " unifies the word into its own examples",
							wordsUnifiedIn(reply).contains(words.get(w).getAttribute("name")));
				}
			}
		}
	}

	@Test
	public void postIsAnsweredAsGetAndAnUnknownFunctionGetsAnEmptyDocument() throws Exception {
		// GET and POST of the same function must give identical text.
		assertEquals(client.send("generate3", false), client.send("generate3", true));
		String reply = client.send("nothing", false);
		assertTrue(reply.startsWith("<?xml"));
		// An unknown function gets the XML declaration with nothing after it.
		assertEquals("", reply.substring(reply.indexOf("?>") + 2).trim());
	}
}
