/*
 * Describes one kind of node in a LanguageModel: a name, a description and the names of node types
 * allowed as its children. Child names are kept as plain strings. Slots are not stored here;
 * allowedSlots and getExplanation find them by scanning the model's slots for ones whose allowed
 * types include this name. Instances are built from a node XML element or from a bare name.
 */
package quameRa;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.Util;

public class NodeType
{
	private String	  name;

	public String getName()
	{
		return name;
	}

	private String	  description = "";

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String desc)
	{
		description = desc;
	}

	private Vector<String>	childNodeNames	= new Vector<String>();

	private LanguageModel model;

	public Vector<String> getChildNodeNames()
	{
		return childNodeNames;
	}

	public boolean isAllowedChild(String type)
	{
		return Util.inVector(type, childNodeNames);
	}

	/**
	 * Builds a fresh list on each call from the model's current slots, so it reflects slots added
	 * after this type was created.
	 */
	public Vector<Slot> allowedSlots()
	{
		Vector<Slot> allowed = new Vector<Slot>();
		for (Enumeration<Slot> en = model.getSlots().elements(); en.hasMoreElements();)
		{
			Slot slot = en.nextElement();
			if (slot.isAllowedNodeType(name))
			{
				allowed.add(slot);
			}
		}
		return allowed;
	}

	public boolean isValidChild(String nodeName)
	{
		boolean valid = false;
		for (String name : childNodeNames)
		{
			if (name.equals(nodeName))
			{
				valid = true;
			}
		}
		return valid;
	}

	public NodeType(LanguageModel model, String name)
	{
		this.model = model;
		this.name = name;
	}

	/**
	 * Absent DOM attributes read as empty strings, so a node without dsc gets an empty description
	 * and one without children becomes a leaf.
	 */
	public NodeType(LanguageModel model, Element nodeEl)
	{
		this.model = model;
		name = nodeEl.getAttribute("name");
		description = nodeEl.getAttribute("dsc");
		String children = nodeEl.getAttribute("children");
		setChildNodeTypes(children);
	}

	// An empty string leaves a leaf node type with no children
	public void setChildNodeTypes(String children)
	{
		childNodeNames = new Vector<String>();
		if (children.length() > 0)
		{
			// Both commas and spaces separate names, so "a, b" and "a b" each give [a, b], and
			// runs of separators yield no empty names.
			StringTokenizer st = new StringTokenizer(children, ", ");
			while (st.hasMoreTokens())
			{
				childNodeNames.add(st.nextToken());
			}
		}
	}

	public String getExplanation()
	{
		String explain = "Node type:  " + name;
		if (description.length() > 0)
		{
			explain += "\n\n" + description;
		}
		explain += "\n\nAllowed child node types: ";
		if (childNodeNames.size() != 0)
		{
			for (String name : childNodeNames)
			{
				explain += " " + name;
			}
		}
		else
		{
			explain += " None";
		}
		explain += "\n\nAllowed slots: ";
		// A slot is listed once for each of its allowed types whose name equals this one.
		for (Enumeration<Slot> en = model.getSlots().elements(); en.hasMoreElements();)
		{
			Slot slot = en.nextElement();
			Vector<NodeType> types = slot.getAllowedTypes();
			for (NodeType type : types)
			{
				if (type.getName().equals(getName()))
				{
					explain += slot.getName() + " ";
				}
			}
		}
		return explain;
	}

	// The slots are not written here
	public Element xmlForm(Document doc) throws Exception
	{
		Element root = Util.newElement(doc, "node");
		root.setAttribute("name", name);
		root.setAttribute("dsc", description);
		// Names are joined with single spaces and a trailing space, e.g. [a, b] gives "a b ",
		// which setChildNodeTypes reads back as [a, b].
		String childNames = "";
		for (String cNode : childNodeNames)
		{
			childNames += cNode + " ";
		}
		root.setAttribute("children", childNames);
		return root;
	}
}
