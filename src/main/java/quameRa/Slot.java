/*
 * Models a named slot of a LanguageModel: the node types it may attach to and a set of SlotValue
 * entries forming a value tree. Lookups such as hasValue, isSubValue and generaliseValue all go
 * through getAllValues or getSlotValueWith, which ask each top-level SlotValue to report or locate
 * values. Allowed node types are resolved against the model when set, so the model must already
 * know them. xmlForm writes them back as a space-separated string that setAllowedTypes can parse
 * again.
 */
package quameRa;

import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.Util;

public class Slot
{
	LanguageModel model;

	private String				name;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	private String				description	= "";

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String desc)
	{
		description = desc;
	}

	private Vector<SlotValue>	values		= new Vector<SlotValue>();

	public Vector<SlotValue> getValues()
	{
		return values;
	}

	private Vector<NodeType>	allowedTypes	= new Vector<NodeType>();

	public Vector<NodeType> getAllowedTypes()
	{
		return allowedTypes;
	}

	public boolean isAllowedNodeType(String type)
	{
		boolean allowed = false;
		for (NodeType nt : allowedTypes)
		{
			if (nt.getName().equals(type))
			{
				allowed = true;
			}
		}
		return allowed;
	}

	/**
	 * Replaced by a new SlotValue on every draw call.
	 */
	private SlotValue			drawingValue	= null;

	public Slot(LanguageModel model, Element slotEl) throws Exception
	{
		this.model = model;
		name = slotEl.getAttribute("name");
		description = slotEl.getAttribute("dsc");
		String types = slotEl.getAttribute("nodes");
		setAllowedTypes(types);
		for (Element valueEl : Util.namedChildElements(slotEl, "value"))
		{
			// Top-level values are created with a null parent, which ends the parent walk in
			// generaliseValue.
			SlotValue val = new SlotValue(this, null, valueEl, model);
			values.add(val);
		}
	}

	// The node types are given as a string.
	public Slot(LanguageModel model,
				String        name,
				String        nodeTypes,
				String        description) throws Exception
	{
		this.model = model;
		this.name  = name;
		this.description = description;
		setAllowedTypes(nodeTypes);
		values = new Vector<SlotValue>();
	}
	
	/**
	 * The list is replaced before parsing, so an unknown name throws after earlier names were
	 * already added; separators are commas and spaces.
	 */
	public void setAllowedTypes(String types) throws Exception
	{
		allowedTypes = new Vector<NodeType>();
		StringTokenizer st = new StringTokenizer(types, ", ");
		while (st.hasMoreTokens())
		{
			String type = st.nextToken();
			NodeType nt = model.getNodeType(type);

			if (nt == null)
			{
				throw new Exception("slot " + name + " has forbidden node type " + type);
			}
			else
			{
				allowedTypes.add(nt);
			}
		}
	}

	public String getAllowedNodeTypeNames()
	{
		String names = "";
		for (NodeType type : allowedTypes)
		{
			names += type.getName() + " ";
		}
		return names;
	}

	private String nodeTypeString()
	{
		String type = "";
		for (NodeType nt : allowedTypes)
		{
			type += nt.getName() + " ";
		}
		return type;
	}

	public Element xmlForm(Document doc) throws Exception
	{
		Element root = Util.newElement(doc, "slot");
		root.setAttribute("name", name);
		if (description.length()>0)
		{
			root.setAttribute("dsc", description);
		}
		root.setAttribute("nodes", nodeTypeString());
		for (SlotValue sv : values)
		{
			root.appendChild(sv.xmlForm(doc));
		}
		return root;
	}

	/**
	 * Each top-level SlotValue appends into the same list through addValues; the list is rebuilt
	 * on every call.
	 */
	public Vector<String> getAllValues()
	{
		Vector<String> allValues = new Vector<String>();
		for (SlotValue val : values)
		{
			val.addValues(allValues);
		}
		return allValues;
	}

	public String getRandomValue()
	{
		Vector<String> all = getAllValues();
		// Math.random() is in [0, 1), so with 4 values the index is 0 to 3; with no values the get
		// below fails.
		int chosen = (int) (all.size() * Math.random());
		String val = all.get(chosen);
		return val;
	}

	public boolean isAllowedValue(String val)
	{
		return Util.inVector(val, getAllValues());
	}

	public boolean hasValue(String val)
	{
		return Util.inVector(val, getAllValues());
	}

	/**
	 * True when the SlotValue found for val2 contains val1; false when val2 has no SlotValue.
	 */
	public boolean isSubValue(String val1, String val2)
	{
		boolean implies = false;
		SlotValue v2 = getSlotValueWith(val2);
		if (v2!=null)
		{
			implies = v2.containsValue(val1);
		}
		return implies;
	}

	// NB if returns true and both arguments are non-null then generaliseValue should return non-null
	public boolean compatible(String val1, String val2)
	{
		// True if either value subsumes the other, checked in both directions.
		if (!isSubValue(val1, val2) && !isSubValue(val2, val1))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	// If val1 is subsumed in val2 we return val2 (and vice versa); otherwise the nearest common parent value
	public String generaliseValue(String val1, String val2) throws Exception
	{
		// Both values are checked first, so an unknown value throws rather than returning null.
		String res = null;
		if (!hasValue(val1))
		{
			throw new Exception("Slot " + getName() + " has no value " + val1);
		}
		if (!hasValue(val2))
		{
			throw new Exception("Slot " + getName() + " has not the value " + val2);
		}

		if (isSubValue(val1, val2))
		{
			res = val2;
		}
		else if (isSubValue(val2, val1))
		{
			res = val1;
		}
		else
		{
			SlotValue v1 = getSlotValueWith(val1);
			if (v1 == null)
			{
				throw new Exception("Cannot find SlotValue of slot " + getName() + " for value " + val1);
			}
			// Starting from val1's parent, the first ancestor that also contains val2 is the
			// answer. If none does, the walk ends at the null parent of a top-level value and null
			// is returned.
			SlotValue parent = v1.getParent();
			while (parent != null && res==null)
			{
				// Walk up the value tree until a parent also contains val2
				if (parent.containsValue(val2))
				{
					res = parent.getValue();
				}
				else
				{
					parent = parent.getParent();
				}
			}
		}
		return res;
	}
	
	public SlotValue getSlotValueWith(String val)
	{
		// Important that we pick up a terminal SlotValue
		SlotValue sVal = null;
		for (SlotValue cand : values)
		{
			// Later candidates overwrite earlier ones, so if several top-level values locate val
			// the last one is returned.
			if (cand.withValue(val)!=null)
			{
				sVal = cand.withValue(val);
			}
		}
		return sVal;
	}

	public double sumWeights()
	{
		double w = 0;
		for (SlotValue sub : values)
		{
			// Only the getWeight results of the top-level entries are added here.
			w += sub.getWeight();
		}
		return w;
	}

	public double getInformation(String val)
	{
		double info = 0;
		// An unknown value yields 0 information.
		SlotValue sv = getSlotValueWith(val);
		if (sv != null)
		{
			info = sv.getinformation();
		}
		return info;
	}

	public String getExplanation()
	{
		String explain = "Slot: " + getName();
		if (description.length()>0)
		{
			explain += " - " + description;
		}
		explain += "\n\nValues:\n";
		String indent = "       ";
		for (SlotValue val : getValues())
		{
			explain += val.getExplanation(indent) + "\n";
		}
		return explain;
	}

	public void draw(int left,
					 int top,
					 Graphics g)
	{
		drawingValue = new SlotValue(this, model);
		drawingValue.draw(left, top, g);
	}
}
