package fenraRix;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Holds the built-in text data sets as static strings, served as byte streams by a numeric type
 * code, plus a per-instance loaded flag.
 */
public class DataClass {
    /**
     * Menu tree as XML, where the element name gives the depth: menuItem_0 is the single root,
     * menuItem_1 a top-level menu, menuItem_2 a submenu and menuItem_3 a leaf. Only the name
     * attribute is set on any element. The same name can occur at several places, for example
     * "apple" under both Words and Learning, "sound" twice under Model, and "Help" as both a top
     * menu and a leaf under Menus. Only the full path from the root picks out one item.
     * Parentheses in a name separate senses of the same word, such as "her(poss)" and "her(pat)".
     */
    private static String menuData = "<?xml version=\"1.0\" " +
"encoding=\"UTF-8\" " +
"standalone=\"no\"?>" +
"<menuItem_0 " +
"name=\"topMenu\">" +
"<menuItem_1 name=\"Help\">" +
"<menuItem_2 name=\"Getting Started\">" +
"<menuItem_3 name=\"How to Use this Model\"/>" +
"<menuItem_3 name=\"The Automatic Learner\"/>" +
"<menuItem_3 name=\"Looking at Feature Structures\"/>" +
"<menuItem_3 name=\"First Example of Learning\"/>" +
"<menuItem_3 name=\"First Example of Productive Language\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"Menus\">" +
"<menuItem_3 name=\"Help\"/>" +
"<menuItem_3 name=\"Words\"/>" +
"<menuItem_3 name=\"Sentences\"/>" +
"<menuItem_3 name=\"Learning\"/>" +
"<menuItem_3 name=\"Model\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"Buttons\">" +
"<menuItem_3 name=\"Auto-Learn\"/>" +
"<menuItem_3 name=\"Generate\"/>" +
"<menuItem_3 name=\"Understand\"/>" +
"<menuItem_3 name=\"Learn\"/>" +
"<menuItem_3 name=\"Step\"/>" +
"<menuItem_3 name=\"Show/Hide\"/>" +
"<menuItem_3 name=\"Compose\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"How the model works\">" +
"<menuItem_3 name=\"Core Assumptions\"/>" +
"<menuItem_3 name=\"Feature Structures\"/>" +
"<menuItem_3 name=\"Operations on Feature Structures\"/>" +
"<menuItem_3 name=\"Bayesian inference and learning\"/>" +
"<menuItem_3 name=\"Generating sounds to say\"/>" +
"<menuItem_3 name=\"Understanding sounds you hear\"/>" +
"<menuItem_3 name=\"Learning words and other constructs\"/>" +
"<menuItem_3 name=\"Scope of the model\"/>" +
"</menuItem_2>" +
"</menuItem_1>" +
"<menuItem_1 name=\"Words\">" +
"<menuItem_2 name=\"A\">" +
"<menuItem_3 name=\"apple\"/>" +
"<menuItem_3 name=\"a\"/>" +
"<menuItem_3 name=\"and\"/>" +
"<menuItem_3 name=\"ate\"/>" +
"<menuItem_3 name=\"an\"/>" +
"<menuItem_3 name=\"al\"/>" +
"<menuItem_3 name=\"anna\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"B\">" +
"<menuItem_3 name=\"bed\"/>" +
"<menuItem_3 name=\"bath\"/>" +
"<menuItem_3 name=\"boy\"/>" +
"<menuItem_3 name=\"big\"/>" +
"<menuItem_3 name=\"ball\"/>" +
"<menuItem_3 name=\"banana\"/>" +
"<menuItem_3 name=\"biscuit\"/>" +
"<menuItem_3 name=\"bat\"/>" +
"<menuItem_3 name=\"blue\"/>" +
"<menuItem_3 name=\"bananas\"/>" +
"<menuItem_3 name=\"boiled\"/>" +
"<menuItem_3 name=\"boys\"/>" +
"<menuItem_3 name=\"ben\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"C\">" +
"<menuItem_3 name=\"cold\"/>" +
"<menuItem_3 name=\"chair\"/>" +
"<menuItem_3 name=\"cherry\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"D\">" +
"<menuItem_3 name=\"drinks\"/>" +
"<menuItem_3 name=\"drop\"/>" +
"<menuItem_3 name=\"doggie\"/>" +
"<menuItem_3 name=\"drank\"/>" +
"<menuItem_3 name=\"drops\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"E\">" +
"<menuItem_3 name=\"eats\"/>" +
"<menuItem_3 name=\"egg\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"F\">" +
"<menuItem_3 name=\"f_storytime\"/>" +
"<menuItem_3 name=\"fell\"/>" +
"<menuItem_3 name=\"fall\"/>" +
"<menuItem_3 name=\"foot\"/>" +
"<menuItem_3 name=\"fridge\"/>" +
"<menuItem_3 name=\"falls\"/>" +
"<menuItem_3 name=\"f_bathtime\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"G\">" +
"<menuItem_3 name=\"goes\"/>" +
"<menuItem_3 name=\"girl\"/>" +
"<menuItem_3 name=\"green\"/>" +
"<menuItem_3 name=\"girls\"/>" +
"<menuItem_3 name=\"gives\"/>" +
"<menuItem_3 name=\"go\"/>" +
"<menuItem_3 name=\"give\"/>" +
"<menuItem_3 name=\"gave\"/>" +
"<menuItem_3 name=\"goToBed\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"H\">" +
"<menuItem_3 name=\"her(poss)\"/>" +
"<menuItem_3 name=\"his\"/>" +
"<menuItem_3 name=\"hot\"/>" +
"<menuItem_3 name=\"him\"/>" +
"<menuItem_3 name=\"hear\"/>" +
"<menuItem_3 name=\"howjado\"/>" +
"<menuItem_3 name=\"head\"/>" +
"<menuItem_3 name=\"hand\"/>" +
"<menuItem_3 name=\"hat\"/>" +
"<menuItem_3 name=\"he\"/>" +
"<menuItem_3 name=\"her(pat)\"/>" +
"<menuItem_3 name=\"hugs\"/>" +
"<menuItem_3 name=\"heard\"/>" +
"<menuItem_3 name=\"hits\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"I\">" +
"<menuItem_3 name=\"in(thing)\"/>" +
"<menuItem_3 name=\"in(act)\"/>" +
"<menuItem_3 name=\"I\"/>" +
"<menuItem_3 name=\"icecream\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"J\">" +
"<menuItem_3 name=\"john\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"K\">" +
"<menuItem_3 name=\"kitchen\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"L\">" +
"<menuItem_3 name=\"little\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"M\">" +
"<menuItem_3 name=\"milk\"/>" +
"<menuItem_3 name=\"my\"/>" +
"<menuItem_3 name=\"meet\"/>" +
"<menuItem_3 name=\"me\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"O\">" +
"<menuItem_3 name=\"on(thing)\"/>" +
"<menuItem_3 name=\"on(act)\"/>" +
"<menuItem_3 name=\"of\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"P\">" +
"<menuItem_3 name=\"push\"/>" +
"<menuItem_3 name=\"phoebe\"/>" +
"<menuItem_3 name=\"pie\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"R\">" +
"<menuItem_3 name=\"ran\"/>" +
"<menuItem_3 name=\"red\"/>" +
"<menuItem_3 name=\"runs\"/>" +
"<menuItem_3 name=\"run\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"S\">" +
"<menuItem_3 name=\"s(poss)\"/>" +
"<menuItem_3 name=\"see(thing)\"/>" +
"<menuItem_3 name=\"sponge\"/>" +
"<menuItem_3 name=\"soap\"/>" +
"<menuItem_3 name=\"shoe\"/>" +
"<menuItem_3 name=\"saw(thing)\"/>" +
"<menuItem_3 name=\"shoes\"/>" +
"<menuItem_3 name=\"sees(thing)\"/>" +
"<menuItem_3 name=\"school\"/>" +
"<menuItem_3 name=\"she\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"T\">" +
"<menuItem_3 name=\"think\"/>" +
"<menuItem_3 name=\"towel\"/>" +
"<menuItem_3 name=\"that\"/>" +
"<menuItem_3 name=\"to(act)\"/>" +
"<menuItem_3 name=\"told\"/>" +
"<menuItem_3 name=\"table\"/>" +
"<menuItem_3 name=\"they\"/>" +
"<menuItem_3 name=\"tim\"/>" +
"<menuItem_3 name=\"tell\"/>" +
"<menuItem_3 name=\"them\"/>" +
"<menuItem_3 name=\"thinks\"/>" +
"<menuItem_3 name=\"thought\"/>" +
"<menuItem_3 name=\"the\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"W\">" +
"<menuItem_3 name=\"went\"/>" +
"<menuItem_3 name=\"who\"/>" +
"<menuItem_3 name=\"warm\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"Y\">" +
"<menuItem_3 name=\"your\"/>" +
"<menuItem_3 name=\"you\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"Z\">" +
"<menuItem_3 name=\"zack\"/>" +
"</menuItem_2>" +
"</menuItem_1>" +
"<menuItem_1 name=\"Sentences\">" +
"<menuItem_2 name=\"A\">" +
"<menuItem_3 name=\"anna hugs john\"/>" +
"<menuItem_3 name=\"anna eats the pie\"/>" +
"<menuItem_3 name=\"anna gave the boys a green apple\"/>" +
"<menuItem_3 name=\"an apple on the table\"/>" +
"<menuItem_3 name=\"apple and banana\"/>" +
"<menuItem_3 name=\"al eats a banana\"/>" +
"<menuItem_3 name=\"anna s chair\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"B\">" +
"<menuItem_3 name=\"boy in bed\"/>" +
"<menuItem_3 name=\"ben runs\"/>" +
"<menuItem_3 name=\"bananas on the bed\"/>" +
"<menuItem_3 name=\"ben gave anna the shoes\"/>" +
"<menuItem_3 name=\"boy who saw me\"/>" +
"<menuItem_3 name=\"boiled egg\"/>" +
"<menuItem_3 name=\"ben goes to the kitchen\"/>" +
"<menuItem_3 name=\"boys on a chair\"/>" +
"<menuItem_3 name=\"boy runs\"/>" +
"<menuItem_3 name=\"boy who anna hits\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"C\">" +
"<menuItem_3 name=\"cold fridge\"/>" +
"<menuItem_3 name=\"cold icecream\"/>" +
"<menuItem_3 name=\"cold boy\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"D\">" +
"<menuItem_3 name=\"'doggie runs'\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"G\">" +
"<menuItem_3 name=\"green hat\"/>" +
"<menuItem_3 name=\"green bananas\"/>" +
"<menuItem_3 name=\"girl who fell\"/>" +
"<menuItem_3 name=\"green apple\"/>" +
"<menuItem_3 name=\"girl who ate an apple\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"H\">" +
"<menuItem_3 name=\"his chair\"/>" +
"<menuItem_3 name=\"he hugs anna\"/>" +
"<menuItem_3 name=\"he eats a cherry\"/>" +
"<menuItem_3 name=\"his banana\"/>" +
"<menuItem_3 name=\"he hugs him\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"I\">" +
"<menuItem_3 name=\"I saw him\"/>" +
"<menuItem_3 name=\"I gave him my bat\"/>" +
"<menuItem_3 name=\"I see my bat\"/>" +
"<menuItem_3 name=\"I meet ben\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"J\">" +
"<menuItem_3 name=\"john ate the pie\"/>" +
"<menuItem_3 name=\"john s apple\"/>" +
"<menuItem_3 name=\"john gave tim the biscuit\"/>" +
"<menuItem_3 name=\"john and anna\"/>" +
"<menuItem_3 name=\"john drops a biscuit\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"M\">" +
"<menuItem_3 name=\"my banana\"/>" +
"<menuItem_3 name=\"my biscuit\"/>" +
"<menuItem_3 name=\"my foot\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"P\">" +
"<menuItem_3 name=\"phoebe ate a red apple\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"S\">" +
"<menuItem_3 name=\"she fell\"/>" +
"<menuItem_3 name=\"shoes and hat\"/>" +
"<menuItem_3 name=\"she sees zack\"/>" +
"<menuItem_3 name=\"she hugs him\"/>" +
"<menuItem_3 name=\"she ate a pie\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"T\">" +
"<menuItem_3 name=\"tim and zack ate a red banana\"/>" +
"<menuItem_3 name=\"the boys meet him\"/>" +
"<menuItem_3 name=\"the boy runs\"/>" +
"<menuItem_3 name=\"tim ate a banana on the table\"/>" +
"<menuItem_3 name=\"the girls run\"/>" +
"<menuItem_3 name=\"the boys ran to him\"/>" +
"<menuItem_3 name=\"the hat on  her head\"/>" +
"<menuItem_3 name=\"the apple fell\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"Z\">" +
"<menuItem_3 name=\"zack s foot\"/>" +
"<menuItem_3 name=\"zack hits the table\"/>" +
"</menuItem_2>" +
"</menuItem_1>" +
"<menuItem_1 name=\"Learning\">" +
"<menuItem_2 name=\"One-word stage\">" +
"<menuItem_3 name=\"boy\"/>" +
"<menuItem_3 name=\"runs (no syntax)\"/>" +
"<menuItem_3 name=\"GoToBed\"/>" +
"<menuItem_3 name=\"howjado\"/>" +
"<menuItem_3 name=\"him\"/>" +
"<menuItem_3 name=\"she\"/>" +
"<menuItem_3 name=\"apple\"/>" +
"<menuItem_3 name=\"ben\"/>" +
"<menuItem_3 name=\"f_storytime\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"Two-to-three word stage\">" +
"<menuItem_3 name=\"runs\"/>" +
"<menuItem_3 name=\"eats\"/>" +
"<menuItem_3 name=\"gave\"/>" +
"<menuItem_3 name=\"green\"/>" +
"<menuItem_3 name=\"his\"/>" +
"<menuItem_3 name=\"fell\"/>" +
"<menuItem_3 name=\"hugs\"/>" +
"<menuItem_3 name=\"cold\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"Small word stage\">" +
"<menuItem_3 name=\"my\"/>" +
"<menuItem_3 name=\"on(thing)\"/>" +
"<menuItem_3 name=\"and\"/>" +
"<menuItem_3 name=\"who\"/>" +
"<menuItem_3 name=\"to(act)\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"Regular grammar\">" +
"<menuItem_3 name=\"s (poss)\"/>" +
"</menuItem_2>" +
"</menuItem_1>" +
"<menuItem_1 name=\"Model\">" +
"<menuItem_2 name=\"Node Types\">" +
"<menuItem_3 name=\"manner\"/>" +
"<menuItem_3 name=\"place\"/>" +
"<menuItem_3 name=\"script\"/>" +
"<menuItem_3 name=\"thing\"/>" +
"<menuItem_3 name=\"scene\"/>" +
"<menuItem_3 name=\"sound\"/>" +
"<menuItem_3 name=\"path\"/>" +
"<menuItem_3 name=\"prop\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"A\">" +
"<menuItem_3 name=\"actMode\"/>" +
"<menuItem_3 name=\"age\"/>" +
"<menuItem_3 name=\"actType\"/>" +
"<menuItem_3 name=\"act\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"C\">" +
"<menuItem_3 name=\"choice\"/>" +
"<menuItem_3 name=\"colour\"/>" +
"<menuItem_3 name=\"cooking\"/>" +
"<menuItem_3 name=\"c_role\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"D\">" +
"<menuItem_3 name=\"direction\"/>" +
"<menuItem_3 name=\"domain\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"F\">" +
"<menuItem_3 name=\"frame\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"G\">" +
"<menuItem_3 name=\"gender\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"I\">" +
"<menuItem_3 name=\"identity\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"M\">" +
"<menuItem_3 name=\"m_role\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"N\">" +
"<menuItem_3 name=\"number\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"P\">" +
"<menuItem_3 name=\"pathType\"/>" +
"<menuItem_3 name=\"propType\"/>" +
"<menuItem_3 name=\"placeType\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"S\">" +
"<menuItem_3 name=\"sound\"/>" +
"<menuItem_3 name=\"size\"/>" +
"<menuItem_3 name=\"speed\"/>" +
"<menuItem_3 name=\"s_type\"/>" +
"</menuItem_2>" +
"<menuItem_2 name=\"T\">" +
"<menuItem_3 name=\"t_type\"/>" +
"<menuItem_3 name=\"time\"/>" +
"<menuItem_3 name=\"temp\"/>" +
"</menuItem_2>" +
"</menuItem_1>" +
"</menuItem_0>";
	
	/**
	*	returns status of loaded field
	*/
	public boolean isLoaded() {
		// Reports only what was last passed to setLoaded; it is not derived from the data strings.
		return loaded;
	}

	/**
	 * This flag is per instance, while the data strings are static and shared. Nothing shown here
	 * reads it when serving data, and it starts false on every new instance.
	 */
	private boolean loaded = false;

	/**
	*	sets loaded status of field
	*/
	public void setLoaded(boolean loaded) {
		// Sets the flag and nothing else; no data is loaded or cleared here.
		this.loaded = loaded;
	}

    /**
     * Each call builds a new stream over a new byte array, so callers never share a read position
     * and can read the same data type more than once.
     */
    public static InputStream getDataStream(
            int type) throws Exception {
        // An unknown type code yields "", so the caller gets a stream with zero bytes rather than
        // an error at this point.
        String data = getData(type);
        // getBytes() with no argument encodes with the platform default charset. The menu XML
        // holds only ASCII characters, so its bytes are the same under any ASCII-compatible
        // default.
        byte[] bytes = data.getBytes();

        // Closing a ByteArrayInputStream has no effect, so a caller that never closes this stream
        // holds nothing beyond the array.
        return new ByteArrayInputStream(bytes);
    }
    
    // 0 = model, 1 = words, 2 = sentences, 3 = learning, 4 = guide, 5 = menu; anything else gives ""
    private static String getData(int type) {
        // The type codes are checked in order and the first match wins. Each code maps to exactly
        // one field, so the order does not change the result.
        if (type == 0) return modelData;
        else if (type == 1) return wordData;
        else if (type == 2) return sentenceData;
        else if (type == 3) return learningData;
        else if (type == 4) return guideData;
        else if (type == 5) return menuData;
        // Negative and out-of-range codes all end here, for example -1 or 6.
        return "";
    }
}
