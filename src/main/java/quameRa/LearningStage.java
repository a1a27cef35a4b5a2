/*
 * Holds one named learning stage of a LanguageModel: its cycle number, an optional Learner and an
 * ordered list of WordToLearn entries. It is built either from a stage XML element, whose child
 * elements each become a WordToLearn, or empty from explicit values with words added later through
 * addWord. xmlForm writes the same shape back.
 */
package quameRa;

import java.util.Vector;

import fenraVio.Learner;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.Util;

public class LearningStage
{
	private LanguageModel	model;

	public LanguageModel getModel()
	{
		return model;
	}

	private String		  stageName;

	public String getName()
	{
		return stageName;
	}
	
	private int		  cycleNo	 	= 0;

	// May not be set
	private Learner		learner;

	public int getCycleNo()
	{
		return cycleNo;
	}
	
	public Learner getLearner()
	{
		return learner;
	}
	
	private Vector<WordToLearn>	learnTable	= new Vector<WordToLearn>();

	public Vector<WordToLearn> getLearnWords()
	{
		return learnTable;
	}

	/**
	 * Scans the whole table without stopping early, so with duplicate names the last match wins;
	 * returns null when no entry has the name.
	 */
	public WordToLearn getWordLearn(String wordName)
	{
		WordToLearn res = null;
		for (WordToLearn wl: learnTable)
		{
			if (wl.getWordName().equals(wordName))
			{
				res = wl;
			}
		}
		return res;
	}
	
	public void addWord(WordToLearn wl)
	{
		learnTable.add(wl);
	}

	public LearningStage(LanguageModel model,
						 Learner       learner,
						 Element       stageEl) throws Exception
	{
		this.model = model;
		this.learner = learner;
		stageName		= stageEl.getAttribute("name");
		// Could be absent (in which case it will be zero).
		String cycle  = stageEl.getAttribute("cycleNo");
		if (cycle.length()>0)
		{
			cycleNo = Integer.parseInt(cycle);
		}

		// Create the list of words to learn
		Vector<Element> learnEls = Util.childElements(stageEl);
		for (Element learnEl : learnEls)
		{
			// Each word gets a back reference to this stage plus the stage name, which is already
			// read from the element at this point.
			WordToLearn wLearn = new WordToLearn(this, learnEl, stageName);
			learnTable.add(wLearn);
		}
	}

	public LearningStage(LanguageModel model, String stageName, Learner learner, int cycleNo) throws Exception
	{
		this.model = model;
		this.stageName = stageName;
		this.cycleNo = cycleNo;
		this.learner = learner;
	}

	
    /**
     * Every entry in learnTable becomes a child element in list order; forClient is passed through
     * unchanged to each WordToLearn.
     */
    public Element xmlForm(Document doc, boolean forClient) throws Exception
    {
		Element stageEl = Util.newElement(doc, "stage");
		stageEl.setAttribute("name", stageName);
		// Avoid empty string.
		stageEl.setAttribute("cycleNo", Integer.toString(cycleNo));

		for (WordToLearn wl : learnTable)
		{
			stageEl.appendChild(wl.xmlForm(doc, forClient));
		}
		return stageEl;
	}
}
