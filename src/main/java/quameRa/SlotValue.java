/*
 * Holds a tree of named values for a slot. The tree is built recursively from nested "value" XML
 * elements, or as a root that wraps the slot's own top-level values, and xmlForm writes the same
 * nesting back out. Queries walk the tree depth first to collect values, find a node by value and
 * sum information in bits up the parent chain. Drawing lays the tree out left to right:
 * getDrawingHeight and getDrop give each subtree's height and box centre, draw places the children
 * and links with them, and drawBox registers clickable rectangles with the model on every paint.
 */
package quameRa;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.Util;

public class SlotValue {
	private Slot slot;
	public Slot getSlot() {return slot;}
	private double weight = 1;
	private String ownValue;
	private String description;
	public double getWeight() {return weight;}
	public String getValue() {return ownValue;}
	public void setValue(String val) {ownValue = val;}
	public String getDescription() {return description;}
	public void setDescription(String desc) {description = desc;}
	private Vector<SlotValue> subValues = new Vector<SlotValue> ();
	private SlotValue parent;
    private LanguageModel model;
	private boolean representsSlot;
	public Vector<SlotValue> getSubValues() {
		return subValues;
	}
	public SlotValue getParent() {return parent;}
	public boolean representsSlot() {return representsSlot;}
	
	/**
	 * Reads val and dsc, then builds one child for each direct "value" child element. Each child
	 * shares this slot and points back here as its parent. DOM getAttribute returns an empty
	 * string for a missing attribute, so description is never null on this path, which the
	 * length() calls later need.
	 */
	public SlotValue (Slot slot, SlotValue parent, Element valueEl, LanguageModel model) {
		this.slot = slot;
		this.model = model;
		ownValue = valueEl.getAttribute("val");
		
		description = valueEl.getAttribute("dsc");
		this.parent = parent;
		Vector<Element> valueEls = Util.namedChildElements(valueEl,"value");
		for (Element subValueEl : valueEls) {
			SlotValue subValue = new SlotValue (slot,this, subValueEl, model);
			subValues.add(subValue);
		}
		representsSlot = false;
	}

	/**
	 * Builds a root that stands for the slot itself. Its children are the slot's existing values,
	 * added without changing their parent, so their getinformation still divides by
	 * slot.sumWeights.
	 */
	public SlotValue (Slot slot, LanguageModel model) {
		this.slot = slot;
		this.model = model;
		ownValue = slot.getName();

		description = slot.getExplanation();
		parent = null;
		for (SlotValue val : slot.getValues()) subValues.add(val);
		representsSlot = true;
	}

	/**
	 * Leaves subValues empty and representsSlot false. The description must not be null, because
	 * xmlForm and getExplanation call length() on it.
	 */
	public SlotValue(String value, String description, Slot slot, SlotValue parent) {
		ownValue = value;
		this.description = description;
		this.slot = slot;
		this.parent = parent;
		this.model = slot.model;
	}


	/**
	 * Pre-order traversal: a node's value is appended before its descendants', so the list follows
	 * the tree's reading order.
	 */
	public void addValues(Vector<String> values) {
		values.add(ownValue);
		for (SlotValue subValue : subValues) subValue.addValues(values);
	}

	public Element xmlForm(Document doc) throws Exception {
		Element root = Util.newElement(doc, "value");
		root.setAttribute("val",ownValue);
		// An empty description is omitted, and the XML constructor reads it back as empty.
		if (description.length() > 0) root.setAttribute("dsc",description);
	
		for (SlotValue subValue: subValues) {
			root.appendChild(subValue.xmlForm(doc));
		}
		return root;
	}
	/**
	 * Once a match is found, later children are not searched, though the loop still runs to the
	 * end.
	 */
	public boolean containsValue(String val) {
		boolean contains = ownValue.equals(val);
		for (SlotValue subVal: subValues) {
			if (!contains) {
				if (subVal.containsValue(val)) contains = true;
			}
		}
		return contains;
	}
	/**
	 * Returns the first match in depth-first pre-order, or null. The matching child's subtree is
	 * searched twice.
	 */
	public SlotValue withValue(String val) {
		if (ownValue.equals(val)) return this;
		for (SlotValue subVal : subValues) {
			if (subVal.withValue(val) != null) {
				return subVal.withValue(val);
			}
		}
		return null;
	}
	public double getinformation() {   // Calculates information when this node adds to parent node in parent slot
		// Bits = log2(sum of sibling weights / own weight). With the default weight 1 and four
		// siblings, 4/1 gives 2 bits, plus whatever the parent chain adds. A node with no parent
		// divides by the slot's total instead.
		double sumW;
		if (parent != null) sumW = parent.sumWeights();
		else sumW = slot.sumWeights();
		double info = Math.log(sumW/weight)/Math.log(2);
		if (parent != null) info += parent.getinformation();    // Add information from going into parent
		return info;
		
	}
	/**
	 * Sums only the direct children's weights, so a leaf gives 0.
	 */
	public double sumWeights() {
		double w = 0;
		for (SlotValue sub : subValues) w += sub.getWeight();
		return w;
	}
	/**
	 * Each level is indented six more spaces, and one line is written per node in pre-order.
	 */
	public String getExplanation(String indent) {
		String explain = indent + getValue();
		if (description.length() > 0) explain += (": " + description);
		String nextIndent = indent + "      ";
		for (SlotValue sub : subValues) {
			explain += ("\n" + sub.getExplanation(nextIndent));
		}
		return explain;
	}
	
	/**
	 * Nodes start expanded. Collapsing hides the children in draw and shrinks the node's height
	 * and drop to those of a single box.
	 */
	private boolean expanded = true;
	public void setExpanded(boolean expanded) {this.expanded = expanded;}
	public boolean isExpanded() {return expanded;}
	
	private static int boxHeight = 20;          // Height of a feature or value node
	private static int rowHeight = 16;          // Height of a text row
	private static int gapHeight = 8;           // Height between nodes
	private static int boxWidthPerChar = 7;     // Width for each character in the name
	
	
	/**
	 * top is the top of this subtree's band, and the box is centred at getDrop below it. Children
	 * are stacked from the same top, each shifted down by the previous child's height, 50 px to
	 * the right. A line joins the right edge (including any +/- box) to each child's box centre.
	 */
	public void draw(int left, int top, Graphics g) {
		int rootMiddle = top + getDrop();
		int rootBoxTop = rootMiddle - boxHeight/2;
		int textBase = rootBoxTop + boxHeight - 5;
		int boxWidth = drawBox(left,rootBoxTop, g);
		writeText(left+boxWidth,textBase, description,g);
		
		if (expanded) {
			int right = left + boxWidth;
			int childLeft = right + 50;
			int childTop = top;
			for (SlotValue child : subValues) {
				child.draw(childLeft, childTop, g);
				g.drawLine(right,rootMiddle,childLeft,childTop+ child.getDrop());
				int childHeight = child.getDrawingHeight();
				childTop += childHeight;
			}
		}
	}
	private int drawBox(int left, int boxTop, Graphics g) {
		// For example, "noun" has 4 chars, giving 7*(4+1)+10 = 45 px.
		int boxWidth = boxWidthPerChar * (ownValue.length() + 1) + 10;
		int totalWidth = boxWidth;
		g.drawRect(left,boxTop,boxWidth,boxHeight);
		Rectangle clickable = new Rectangle(left,boxTop,boxWidth,boxHeight);
		// Rectangles are registered again on each draw, so the model can map a click back to this
		// node.
		model.addValueLocation(clickable, this);
		SlotValue clicked = model.getFrame().getDrawArea().getJustClickedValue();
		// The value clicked last gets a second outline, 1 px outside the box.
		if (clicked != null) {
			if (clicked.equals(this)) g.drawRect(left-1,boxTop-1,boxWidth+2,boxHeight+2); 
		}
		int boxTextBase = boxTop + boxHeight - 5;
		g.drawChars(ownValue.toCharArray(), 0, ownValue.length(), left + 5, boxTextBase);
		// Only nodes with children get a 14 px toggle box: "-" while expanded, "+" while
		// collapsed. The returned width includes it, so the description and the links start after
		// it.
		if (subValues.size() > 0) {
			String plusMinus = "+";
			if (expanded) plusMinus = "-";
			int pmWidth = 2 * boxWidthPerChar;
			int pmLeft = left + boxWidth;
			g.drawRect(pmLeft,boxTop,pmWidth,boxHeight);
			g.drawChars(plusMinus.toCharArray(), 0, plusMinus.length(), pmLeft + 5, boxTextBase);
			Rectangle pmClickable = new Rectangle(pmLeft,boxTop,pmWidth,boxHeight);
			model.addpmBoxLocation(pmClickable, this);
			totalWidth = boxWidth + pmWidth;
		}
		return totalWidth;
	}
	
	private void writeText(int left, int textBase, String text, Graphics g) {
		// The description is drawn only for leaves and collapsed nodes, not while children are
		// shown.
		boolean noText = (subValues.size() > 0) && expanded;
		if (!noText) g.drawChars(text.toCharArray(), 0, text.length(), left + 5, textBase);
	}
	public int getDrawingHeight() {
		// A leaf or a collapsed node takes 20+8 = 28 px. An expanded parent takes the sum of its
		// children's heights and adds no gap of its own.
		if (!expanded) return boxHeight + gapHeight;
		if (subValues.size() == 0) return boxHeight + gapHeight;
		int h = 0;
		for (SlotValue child : subValues) h += child.getDrawingHeight();
		return h;
	}
	public int getDrop() {
		int centreHeight = boxHeight/2;
		// An expanded parent's centre is the average of its children's centres. For two leaves
		// that is (10 + (28+10))/2 = 24, and integer division truncates.
		if (!expanded || subValues.size() == 0) return centreHeight;
		int childTop = 0;
		int sumCentre = 0;
		for (SlotValue child : subValues) {
			int childCentre = child.getDrop() + childTop;
			sumCentre += childCentre;
			childTop += child.getDrawingHeight();
		}
		centreHeight = sumCentre/subValues.size();
		return centreHeight;
	}
}
