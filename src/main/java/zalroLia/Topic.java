/*
 * Holds a tree of help topics read from nested "topic" XML elements, each with a name, "p"
 * paragraphs and sub-topics. xmlForm writes the same shape back. It supports collecting leaf
 * topics by id, building a path-style title, joining content into text and replacing paragraphs
 * from edited text.
 */
package zalroLia;

import java.util.Hashtable;
import java.util.Vector;

import quameRa.LanguageModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.Util;

public class Topic {
	private LanguageModel model;
  private String topicName;
	public String getName(){
	  return topicName;
  }

	private Vector<String> paragraphs = new Vector<String>();
  public Vector<String> getParas(){
  	return paragraphs;
	}
  private Vector<Topic> subTopics = new Vector<Topic>();
	private String id;
	public Vector<Topic> getSubTopics() {
	  return subTopics;
  }
	public String getId() {
	  return id;
  }
	private Topic parent;
	public Topic getParent() {
		return parent;
  }

  public Topic(LanguageModel model, Element topicEl, Topic parent) {
  	this.model = model;
  	this.parent = parent;
  	// The id comes from model.getId() at construction, not from the XML element.
  	id = model.getId();
  	topicName = topicEl.getAttribute("name");
  	// Sub-topics are parsed before paragraphs, while xmlForm writes paragraphs first; element
  	// order inside a topic is not kept.
  	for(Element subEl: Util.namedChildElements(topicEl, "topic")){
  		subTopics.add(new Topic(model, subEl, this));
  	}
  	for(Element paraEl: Util.namedChildElements(topicEl, "p")){
			paragraphs.add(Util.getText(paraEl));
    }
	}

  public Element xmlForm(Document doc) throws Exception {
		Element topicEl = Util.newElement(doc, "topic");
    topicEl.setAttribute("name", topicName);
    for(String para: paragraphs) {
			Element paraEl = Util.textElement(doc, "p", para);
			topicEl.appendChild(paraEl);
    }
    for(Topic subTop: subTopics) topicEl.appendChild(subTop.xmlForm(doc));

  	return topicEl;
	}

	public void storeTopicIds(Hashtable<String, Topic> leafTopics) {
		// Only leaf topics are stored; a later topic with an equal id replaces an earlier one.
		if( subTopics.size() == 0 ){
			leafTopics.put(getId(), this);
			return;
		}
		
  	for(Topic sub: subTopics) sub.storeTopicIds(leafTopics);
	}

	public String getTitle() {
		// Each level's name is upper-cased and joined to its parent's title, e.g. grammar then
		// verbs gives "GRAMMAR > VERBS".
		if( parent == null) return getName().toUpperCase();
		return parent.getTitle()+" > "+getName().toUpperCase();
  }

  public String getCompleteContent(boolean withTitle){
  	String content = "";
  	// Each paragraph, and the title if requested, is followed by a blank line.
  	if( withTitle ) content = getTitle()+"\n\n";
  	for(String para: getParas()){
  		content += para+"\n\n";
  	}
  	return content;
	}

	/**
	 * Splits on newline (code 10) and drops empty lines, so "a\n\nb" gives paragraphs a and b;
	 * carriage returns stay in the text. A new vector replaces the old one, so a vector returned
	 * earlier by getParas does not see the change.
	 */
	public void setParagraphs(String result) {
		paragraphs = new Vector<String>();
	  String para = "";
		for (int c = 0; c < result.length(); c++) {
			char ch = result.charAt(c);
			char[] charBuf = new char[1];
			charBuf[0] = ch;
			int code = (int) ch;
			if (code == 10) {
				if( para.length() > 0 ) paragraphs.add(para);
				para = "";
			} else {
				para  += new String(charBuf);
			}
		}
	  if( para.length() > 0 ) paragraphs.add(para);
	}

}
