/*
 * Builds a tree of menu names for output as nested XML elements or as indented text. addChild sets
 * only the direct child's depth, so elements must be attached before their own children are added
 * or deeper depths stay wrong.
 */
package zalroLia;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.Util;

public class MenuElement {

	private String itemName;
	public boolean isMenu(){
		if( childElements.size() > 0) return true;
		return false;
	}
	
	private Vector<MenuElement> childElements = new Vector<MenuElement>();
	
	private int depth = 0;
	public void setDepth(int depth){
		this.depth = depth;
	}
	
  public MenuElement(String name){
  	itemName = name;
	}
  
  public void addChild(MenuElement child){
  	child.setDepth(depth+1);
  	childElements.add(child);
	}

	public Element xmlForm(Document doc) {
		// Depth picks the tag: a depth 0 root writes menuItem_0, its children menuItem_1, and so
		// on.
		String tagName = "menuItem_"+depth;
		
		Element top = doc.createElement(tagName);
		top.setAttribute("name", itemName);
		for(MenuElement child: childElements){
			top.appendChild(child.xmlForm(doc));
		}
		return top;
  }

	public void write(String indent) {
		Util.message(indent+itemName);
		// Each level is indented three more spaces than its parent.
		String nextIndent = "   "+indent;
		for(MenuElement child: childElements){
			child.write(nextIndent);
		}
		
	}

}
