package quameRa;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.Util;

public class FSNode
{
    private LanguageModel model;
    // The name of the (node) type that this structure can be an instance of
    private String type;
    // The depth from a root in a hierarchy (0 for top-level)
    private int depth;
    // A set of name-value pairs, where the name is a slot and the value one of its allowed values
    private Hashtable<String,String> ownSlotValues = new Hashtable<String,String>();
    // An optional set of child feature structures
    private Vector<FSNode> children = new Vector<FSNode>();
    // The node above this one in the corpus or generated structure
    private FSNode parent;
    // If this structure has a parent, then this is its position amongst the other children
    private int childIndex = 0;
    // The location in the tree relative to all the other nodes, including ones outside the parent structure
    // Usage may vary depending on what corpus or structure the fs is part of
    private int truePosition = 0;
    // A description of the contents of this structure
    private String name;
    // A description of what this structure means/does, either written by a person or automatically generated
    private String description = null;
    // In the case of free ordering, either a set of contiguous orders, or a set of names for the siblings which they must follow
    // Mutually exclusive with 'unifyOrder' below
    private Vector<int[]> freeOrder = new Vector<int[]>();    
    // The units of sound in a (script) node
    private Vector<Vector<String>> segments = null;
    // The amount of information required to express the structure; given as description length and bound - in same units
    private int[] infoContent = null;
    // In the case of unification and substitution, an ordered list of its derivations (unified or substituted structures),
    // or in the case of a script, the words in its signal which are already marked as used
    // This field is mutually exclusive with 'freeOrder'
    private String unifyOrder = null;
    // Whether this child is the result (last child) of its parent - i.e. what its parent means
    private boolean isResult = false;
    // If this node is repeated in the tree above it, then it is marked as used
    private boolean isUsed = false;
    private String expression = null; // The meaning expression for this node if used
    // A flag representing whether this fs is viable or not
    private boolean viable = true;
    // The origin, if the structure was generated or unified, i.e. (orig[0],orig[1]) == (position1, position2) in (fs1, fs2) 
    private int[] origin = null;
    // A string identifier assigned to the structure when it is part of a hypothesis, identifying it uniquely
    private String genId = "";
    // The position in the full tree walk, whether used or not, to reference while it is being built
    private int fullListPosition = -1;
    // The ID which identifies this FS to be more general than another FS (for structure-meaning linking)
    private String subsumedId = null;
    // The ID which identifies this FS to be more specific than another FS (for structure-meaning linking)
    private String subsumingId = null;
    // If any, the ID(subsumed id) of the example to which this FS is a generalisation of (if learnt)
    private String fromId = null;
    // If any, the ID(subsumes id) of the example which this FS is a specialisation of (if learnt)
    private String fromSubsumesId = null;
    // If any, the parent wordToLearn which it is a new example of
    private WordToLearn wordLearnExampleParent = null;
    // If any, the parent wordToLearn which it is an old example which became learnt
    private WordToLearn wordLearnToLearnParent = null;
  
    // for drawing on the web client
    private int row = 0;
    private int column = 0;
    private int highlightedPosition = -1;
    // A hashtable of linkage end locations for drawing the arcs
    // The key is the subsumes id + "_start" or "_end"
    // The int array is the two coordinates for the end
    // This is only stored on the top node
    private Hashtable<String,int[]> linkEnds = new Hashtable<String,int[]>();
    
    // drawing parameters
    private int fontWidth = 7;
    private int fontDrop = 16;
    private static String[] MAIN_NODETYPES = {"script","scene","sound","thing","prop","place","path","manner"};
    private static Color[] boxColours = {Color.WHITE,Color.ORANGE,Color.YELLOW,Color.GREEN,Color.BLUE,Color.CYAN,Color.CYAN,Color.LIGHT_GRAY};
    private static int[] hGaps = {50,30,0,20,20,20,20,20};
    private static int[][] typeSizes = {{12,7,16},{16,8,18},{18,9,20}};
    private static int boxHeight = 20, gapHeight = 8;
    
    private boolean edited = false;
    
    private Vector<FSNode> subChildren = new Vector<FSNode>();
    public Vector<FSNode> getSubChildren()
    {
    	return subChildren;
    }

    // Constructor for when it's a new root, with no slots nor children
    public FSNode(LanguageModel model,String topNodeType) throws Exception
    {
        // Set the simple parts of the fs
        this.model = model;
        // Set up the top node type, checking if it's valid
        if (model.getNodeType(topNodeType) == null)
            throw new Exception("Node type '"+topNodeType+", is not in the model");
        type = topNodeType;
    }

    // Clone a node and its children
    public FSNode(FSNode f)
    {
        cloneTopNode(f);
        // Clone all children
        for (FSNode fc : f.getChildren())
        {
            FSNode fcc = new FSNode(fc);
            addChild(fcc);
        }
    }
    
    // Copy a node and some of its children, depending on 'type'
    // Type may be REMOVELAST (clone without last child), REMOVEUSED (clone without used children) or FULL (clone full tree)
    public FSNode(FSNode f,int type)
    {
        cloneTopNode(f);
        // Clone all children if necessary
        int c = 0;
        for (FSNode fc : f.getChildren())
        {
            boolean keepChild = false;
            if (type == FSNode.FULL)
                keepChild = true;
            if (type == FSNode.REMOVEUSED && !fc.isUsed())
                keepChild = true;
            if (type == FSNode.REMOVELAST && c < f.getChildren().size()-1)
                keepChild = true;
            FSNode fcc = new FSNode(fc);
            if (keepChild)
                addChild(fcc);
            c++;
        }
   }

    // Copies f, replacing the highest node whose link id matches the link id on g's head by a copy of g
    public FSNode(FSNode f,FSNode g,int type) throws Exception
    {
    	String fid = null;
    	String gid = null;
    	if (type == Ops.UNDERSTAND)
		{
			fid = f.getSubsumedId();
			gid = g.getSubsumingId();
		}
		if (type == Ops.GENERATE)
		{
			fid = f.getSubsumingId();
			gid = g.getSubsumedId();
		}
		if (gid == null)
		{
			throw new Exception("Cannot find subsumption link on head node to be substituted");
		}
        if (fid != null && fid.equals(gid)) // Substitute this top node
        {
        	cloneTopNode(g);
            // Clone all children
            for (FSNode gc : g.getChildren())
            {
                addChild(new FSNode(gc));
            }
        }
        else
        {
    		cloneTopNode(f);
    		for (FSNode fc : f.getChildren()) // A full tree is searched for partner node
    		{
                addChild(new FSNode(fc,g,type));
    		}
        }
    }
    
    /**
     * Copies the fields of f's own node and its slot table, but not its children. The freeOrder,
     * origin and infoContent arrays are shared with f, not duplicated. unifyOrder, segments,
     * parent, drawing positions and learning records are not copied; parent is set when the copy
     * is added through addChild.
     */
    private void cloneTopNode(FSNode f)
    {
        model = f.getModel();
        type = f.getType();
        name = f.getName();
        depth = f.getDepth();
        subsumedId = f.getSubsumedId();
        subsumingId = f.getSubsumingId();
        childIndex = f.getChildIndex();
        isResult = f.isResult();
        viable = f.isViable();
        isUsed = f.isUsed();
        genId = f.getGenId();
        expression = f.getExpression();
        description = f.getDescription();
        truePosition = f.getTruePosition();
        origin = f.getOrigin();
        freeOrder = f.getFreeOrder();
        fullListPosition = f.getFullListPosition();
        infoContent = f.getInfoContent();
        
        // Clone the contents
        // Clone all slot value pairs
        Enumeration<String> en = f.getOwnSlotValues().keys();
        while(en.hasMoreElements()){
            String slotName = en.nextElement();
            ownSlotValues.put(slotName,f.getSlotValue(slotName));
        }
            
    }

    // Replace the first node in the tree that is slot equal to oldNode by newNode
    public boolean replaceBy(FSNode oldNode, FSNode newNode)
    {
    	boolean replace = false;
    	Vector<FSNode> newChildren = new Vector<FSNode>();
    	for(FSNode child:children)
    	{
    		if(replace)
    			newChildren.add(child);
    		else if(!replace)
    		{
    			if(child.slotEquals(oldNode))
    			{
    				newChildren.add(newNode);
    				replace = true;
    			}
    			else
    			{
    				boolean cRep = child.replaceBy(oldNode, newNode);
    				if(cRep)
    					replace = true;
    				newChildren.add(child);
    			}
    		}
    	}
		children = new Vector<FSNode>();
		for(FSNode newChild:newChildren)            			
			addChild(newChild);
		return replace;        				    	
    }

    //check if other FSNode is slot equal to this node
    public boolean slotEquals(FSNode other)
    {
		boolean equals=false;
		//check the slots
		if(ownSlotValues.size() == other.getOwnSlotValues().size())
		{
			equals=true;
			for (Enumeration<String> en = ownSlotValues.keys(); en.hasMoreElements();) 
			{
				String slotName = en.nextElement();
				String val = ownSlotValues.get(slotName);
				String otherVal = other.getOwnSlotValues().get(slotName);
				if(otherVal == null || !val.equals(otherVal))
				{
					equals=false;
				}
			}
		}
		//check the children
		if(children.size() == other.getChildren().size())
		{
			for(int c = 0; c<children.size();c++)
			{
				if(equals)
					equals = equals &&(getChild(c).slotEquals(other.getChild(c)));
			}
		}
		else
			equals =false;
		
		return equals;
    }
    
    // Set up a structure according to a new node type, a parent node, and xml subtree as read from the model file
    // I.e, recursively step through and set up its children as well
    public FSNode(LanguageModel model,String name,Element structureEl,int depth,FSNode parent) throws Exception
    {
        viable = true; // Till proved otherwise
        // Set the simple parts of the fs
        this.model = model;
        this.name = name;
        
        // Set up the top node type, checking if it's valid
        type = structureEl.getTagName();
        this.depth = depth;
        this.parent = parent;

        // Store all slot value pairs which appear on the top node
        // Includes some things that aren't slots - they are treated specially
        Hashtable<String,String> allValues = Util.getAllAttributes(structureEl);
        // Must run before validateSlots. Otherwise attributes such as id, description or
        // infoContent would be checked as slots and reported as invalid.
        treatNonSlots(allValues);
        ownSlotValues = allValues;
                
        // Check validity of nodes and slots (but not any children)
        validateSlots();
        
        // Set up all children (checking will be done on them in turn)
        Vector<Element> childEls = Util.childElements(structureEl);
        for (Element childEl : childEls)
            children.add(new FSNode(model,name,childEl,depth+1,this));
        for (int i=0;i<children.size();i++)
            children.get(i).setChildIndex(i);
        if (structureEl.hasAttribute("freeOrder"))
            setFreeOrder(getFreeOrderGroups(structureEl.getAttribute("freeOrder")));
    }

    // Remove and note information from the slot value list given which isn't intended as a slot
    private void treatNonSlots(Hashtable<String,String> allValues) throws Exception
    {
        String desc = allValues.get("description");
        if (desc != null)
        {
            description = desc;
            allValues.remove("description");
        }
        String id = allValues.get("id");
        if (id != null)
        {
            subsumedId = id;
            allValues.remove("id");
        }
        String subsumes = allValues.get("subsumes");
        if (subsumes != null)
        {
        	subsumingId = subsumes;
            allValues.remove("subsumes");
        }
        String result = allValues.get("result");
        if (result != null)
        {
            isResult = true;
            allValues.remove("result");
        }
        String unifyOrder = allValues.get("unifyOrder");
        if (unifyOrder != null)
        {
        	this.unifyOrder = unifyOrder;
            allValues.remove("unifyOrder");
        }
        // freeOrder is read once the children are built, as its ranges count them.
        allValues.remove("freeOrder");
		// Two integers joined by an underscore, e.g. "12_40" gives [12,40]. This is the same form
		// xmlForm writes.
		String infoContentString = allValues.get("infoContent"); // #_# form
		if (infoContentString != null)
		{
            StringTokenizer st = new StringTokenizer(infoContentString,"_");
            int first = Integer.parseInt(st.nextToken());
            int second = Integer.parseInt(st.nextToken());
			setInfoContent(first,second);
            allValues.remove("infoContent");
		}
		// These attributes are written only for the web client. They are discarded on reading, so
		// they are not checked as slots.
		String[] webClientFields = {"segments","origin","row","column","truePosition",
			"expression","used","unviable"};
		for (String nonSlot:webClientFields)
		{
		    String nonSlotString = allValues.get(nonSlot);
		    if (nonSlotString != null)
			{
	            allValues.remove(nonSlot);
			}
		}   	 
    }
    
    public void setFreeOrder(Vector<int[]> order)
    {
    	freeOrder = order;
    }

    // Build and return an XML tree structure representing this full fs
    public Element xmlForm(Document doc,boolean forClient) throws Exception
    {
        // Set up the element
        Element root = Util.newElement(doc,getType());
        Enumeration<String> en = ownSlotValues.keys();
        while(en.hasMoreElements())
        {
            // Write out a slot value pair
            String slotName = en.nextElement();
            String slotValue = ownSlotValues.get(slotName);
            root.setAttribute(slotName,slotValue);
        }
        writeNonSlots(root,forClient);

        // Call routine on all children
        for (FSNode child : children)
            root.appendChild(child.xmlForm(doc,forClient));

        // Return the complete xml
        return root;
    }

    // Write out other non slot fields in xml form to root
    private void writeNonSlots(Element root,boolean forClient) throws Exception
    {
        if(!empty(subsumedId))
            root.setAttribute("id",subsumedId);
        if(!empty(subsumingId))
            root.setAttribute("subsumes",subsumingId);
        if(isResult)
            root.setAttribute("result","yes");
        if(!empty(unifyOrder))
            root.setAttribute("unifyOrder",unifyOrder);
        if(!empty(description))
            root.setAttribute("description",description);
        if(freeOrder.size()>0)
            root.setAttribute("freeOrder",freeOrderString());
        if(getSegments().size()>0)
        	root.setAttribute("segments",segmentString());
        if (forClient)
        {
            if(!empty(expression))
                root.setAttribute("expression",expression);
            if (isUsed)
            	root.setAttribute("used","true");
            if (!isViable())
            	root.setAttribute("unviable","true");
            if (origin != null)
            	root.setAttribute("origin",origin[0]+"_"+origin[1]);
            if (infoContent != null)
            	root.setAttribute("infoContent",infoContent[0]+"_"+infoContent[1]);
        	// Drawing positions for the client
        	root.setAttribute("row", Integer.toString(row));
        	root.setAttribute("column", Integer.toString(column));
        	root.setAttribute("truePosition", Integer.toString(truePosition));
        }
    }
    
    // A convenient format for the free order groups
    public String freeOrderString()
    {
    	String freeString = "";
    	for (int[] sequence : freeOrder)
    		freeString += "("+sequence[0]+"-"+sequence[sequence.length-1]+") ";
    	return freeString;
    }

    private boolean empty(String s)
    {
    	if (s==null)
    		return true;
    	if (s.length() == 0)
    		return true;
    	return false;
    }
    
    // A convenient format for segments
    private String segmentString() throws Exception
    {
    	String segString = "";
    	Vector<Vector<String>> segs = getSegments();
    	for (Vector<String> seg : segs)
    	{
        	for (String sou : seg)
        		segString += sou + ",";
        	segString += "|";
    	}
    	return segString;
    }

    /**
     * Non-scripts have no segments. With a unifyOrder, the segments of each named word in the
     * model are joined in order, and unknown names are skipped. Otherwise, runs of sound children
     * are split wherever any non-sound child appears. A sound with no sound slot adds nothing but
     * does not end the run.
     */
    public Vector<Vector<String>> getSegments() throws Exception
    {
    	if (!type.equals("script"))
    		return new Vector<Vector<String>>();
    	if (segments != null)
    		return segments;
        Vector<Vector<String>> segs = new Vector<Vector<String>>();      
        if (unifyOrder != null)
        {
            StringTokenizer st = new StringTokenizer(unifyOrder,", ");
            while(st.hasMoreTokens())
            {
            	String wordName = st.nextToken();
            	FSNode word = model.getWords().get(wordName);
            	if (word != null)
            		for (Vector<String> wSeg : word.getSegments())
            			segs.add(wSeg);
            }
        }
        if (unifyOrder == null)
        {
            Vector<String> seg = new Vector<String>();
            for (FSNode child : children)
            {
                if (child.getType().equals("sound"))
                {
                    String ss = child.getSlotValue("sound");
                    if (ss != null)
                    	seg.add(ss);
                }
                else
                {
                    if (seg.size() > 0)
                    {
                        segs.add(seg);
                        seg = new Vector<String>();
                    }
                }
            }
            if (seg.size()>0)
            	segs.add(seg);
        }
        return segs;
    }

    // Check this node and its parent's slot value pairs for validity
    // (i.e. check slots which contain the this structure, to see whether it is an allowed value)
    public void validateSlots() throws Exception
    {
        String nodeType = getType();
        // Check valiity of node type in model
        NodeType type = model.getNodeType(nodeType);
        if (type == null)
            noteError("Node type is not allowed in the model.");

        // check validity of this node type as a child of the parent
        if(parent!=null)
        {
            String parentType = parent.getType();
            NodeType pNodeType = model.getNodeType(parentType);
            if (pNodeType != null && !pNodeType.isValidChild(nodeType))
               noteError("Node type cannot be a child of node type "+parentType);
        }
           
        Enumeration<String> en = ownSlotValues.keys();
        // Check slot values pairs of this structure
        while(en.hasMoreElements())
        {
            String slotName = en.nextElement();
            String slotValue = ownSlotValues.get(slotName);
            // Check that the current structure is an allowed value of the slot
            Slot sl = model.getSlot(slotName);
            if (sl == null)
            {
                noteError("Invalid slot '" + slotName + "'");
            }
            if (sl!=null)
            {
                if (!sl.hasValue(slotValue))
                    noteError("Invalid value '" + slotValue + "' for slot '" + slotName + "'");
                // Also check that the current node type can take the slot in question
                if (!sl.isAllowedNodeType(getType()))
                    noteError("Slot "+slotName+" cannot appear on node of this type ");
            }
        }

        // Call routine on all children
        for (FSNode child : children)
            child.validateSlots();
    }
    
    private void noteError(String error)
    {
        String fullError = "In FS '"+getName()+"' on a "+ getType() + " node: " + error;
        model.addError(fullError);
    }
    
    // Construct the list of free orders for a free_order_string of a node
    // Ranges are given in brackets as (x-y), with 1 <= x <= y <= number of children
    public Vector<int[]> getFreeOrderGroups(String freeOrderString) throws Exception
    {
    	Vector<int[]> freeOrder = new Vector<int[]>();
    	if (freeOrderString == null)
    		return freeOrder;
        StringTokenizer brackets = new StringTokenizer(freeOrderString,"()",true);
        if (brackets.countTokens() < 3)
        {
            throw new Exception("Ranges for free orders must be in brackets (..)");
        }
        boolean inBracket = false;
        while(brackets.hasMoreTokens())
        {
            String symb = brackets.nextToken();
            if (symb.equals("(") || symb.equals(")"))
            {
               inBracket = !inBracket;
            }
            else
            {
                if (inBracket)
                {
                        StringTokenizer nums = new StringTokenizer(symb,"- ");
                        if (nums.countTokens() != 2)
                            throw new Exception("Ranges in brackets must be of the form 'x-y', not "+symb);
                        int i=0,j=0;
                        try
                        {
                                i = Integer.decode(nums.nextToken());
                                j = Integer.decode(nums.nextToken());
                        }
                        catch(Exception ex)
                        {
                            throw new Exception("Free order ranges must use integers, not '"+symb+"'");
                        }
                        boolean reversed = j < i;
                        boolean belowOne = i < 1;
                        if (reversed | belowOne | j > this.children.size())
                            throw new Exception("Invalid free order range "+symb);
                        int[] oneConstraint = new int[j-i+1];
                        for (int k=0;k<j-i+1;k++)
                            oneConstraint[k] = k+i;
                        freeOrder.add(oneConstraint);
                }
            }
        }
        return freeOrder;
    }
    
    /**
     * Tokens may be separated by commas, spaces or both, e.g. "big, dog" gives [big, dog].
     */
    public Vector<String> getUnifyWords()
    {
    	Vector<String> res = new Vector<String>();
        if (unifyOrder != null)
        {
            StringTokenizer st = new StringTokenizer(unifyOrder,", ");
            while(st.hasMoreTokens())
            {
            	res.add(st.nextToken());
            }
        }
    	return res;
    }

    // Return a (clone) fs with just the sound content
    public FSNode soundOnly()
    {
        FSNode sounds = new FSNode(this);
        sounds.keepSounds(true);
        return sounds;
    }
    
    // Return a (clone) fs with all sound content removed
    public FSNode meaningOnly()
    {
        FSNode meaning = new FSNode(this);
        meaning.keepSounds(false);
        return meaning;
    }
    
    // Find the position of a sequence of sounds amongst the children
    public int getStartPosition(Vector<String> sounds) throws Exception
    {
        int start = -1;
        boolean matched = false;
        for (int s = 0;s <= children.size()-sounds.size();s++)
        {
            if (!matched)
            {
                matched = true;
                for (int i=0;i<sounds.size();i++)
                {
                    FSNode child = children.get(s+i);
                    if (!"sound".equals(child.getType()))
                        matched = false;
                    else if (!sounds.get(i).equals(child.getSlotValue("sound")))
                        matched = false;
                }
                if (matched)
                    start = s;
            }
        }
        if (start == -1)
            throw new Exception("could not match sound");
        return start;
    }
    
    // Remove a sequence of sound children from a script, and replace with a '*'
    public void removeSounds(int first,int last) throws Exception
    {
    	if (!"script".equals(getType()))
    		throw new Exception("Can only call 'removeSounds' for a script");
    	Vector<FSNode> newChildren = new Vector<FSNode>();
    	int c = 0;
    	for (FSNode child : children)
    	{
    		if (c < first || c > last)
    		{
    			newChildren.add(child);
    		}
    		else if (c == first)
    		{
    			FSNode sound = new FSNode(model,"sound");
    			sound.setSlotValue("sound","*");
    			newChildren.add(sound);
    		}    		
    		c++;
    	}
    	setChildren(newChildren);
   }

    
    // Keep only the sound children (true) or only the non-sound children (false)
    public void keepSounds(boolean keepSound)
    {
    	Vector<FSNode> newChildren = new Vector<FSNode>();
        for (FSNode child : children)
        {
            if (child.getType().equals("sound"))
            {
            	if (keepSound)
            		newChildren.add(child);
            }
            else
            {
            	if (!keepSound)
            		newChildren.add(child);
            } 
        }
    	children = new Vector<FSNode>();
    	for (FSNode child : newChildren)
    		addChild(child);
    }

    // Return the sequences of unused sound children, split by scene children
    public Vector<Vector<String>> getSounds()
    {
        Vector<Vector<String>> sounds = new Vector<Vector<String>>();
        Vector<String> current = new Vector<String>();
        for (FSNode child : children)
        {
            if (child.getType().equals("scene"))
            {
                if (current.size() > 0)
                	sounds.add(current);
                current = new Vector<String>();
            }
            else if (child.getType().equals("sound"))
            {
                if (!child.isUsed())
                    current.add(child.getSlotValue("sound"));
            }
        }
        if (current.size() > 0)
        	sounds.add(current);
        return sounds;
    }
    
    /**
     * One-based position of this node in its root's depth-first walk, matched by identity. Each
     * call walks the whole tree.
     */
    public int getPosition()
    {
    	Vector<FSNode> fullWalk = getRootAncestor().treeWalk();
    	int pos = 0;
    	for (int i=0;i<fullWalk.size();i++)
    		if (fullWalk.get(i).equals(this))
    			pos = i+1;
    	return pos;
    }
    
    // Return all nodes beneath this node (or later), including itself, depth first, in order
    public Vector<FSNode> treeWalk()
    {
    	Vector<FSNode> walk = new Vector<FSNode>();
    	walk.add(this);
    	for (FSNode child:children)
    	{
    		Vector<FSNode> childWalk = child.treeWalk();
    		for (FSNode cw:childWalk)
    			walk.add(cw);
    	}
    	return walk;
    }

    // Get the node at the specified tree walk position in the root ancestor of this node
    // Returns null if the position is not valid (out of the tree or less than 1)
    public FSNode getNode(int treePosition)
    {
    	FSNode result = null;
    	Vector<FSNode> fullWalk = getRootAncestor().treeWalk();
    	if (treePosition > 0 && treePosition < fullWalk.size()+1)
    		result = fullWalk.get(treePosition-1);
    	return result;
    }
    
    public void setInfoContent(int first,int second)
    {
        int[] content = new int[2];
        content[0] = first;
        content[1] = second;
		this.infoContent = content;
    }
    
    public int[] getInfoContent()
    {
    	return infoContent;
    }
    
	/**
	 * Sums the slot information over the whole subtree. With no table, each slot's own measure in
	 * the model is used. With a table, entries are looked up as "slot:value", and missing pairs
	 * add nothing.
	 */
	public double getInformation(Hashtable<String,Double> infoCount)
	{
		double info = getSlotInformation(false,infoCount);
        for (FSNode child:children)
        {
            info += child.getInformation(infoCount); 
        }		
		return info;
	}
	
	public double getNounInformation(Hashtable<String,Double> infoCount)
	{
		double info = getSlotInformation(true,infoCount);
        for (FSNode child:children)
        {
            info += child.getNounInformation(infoCount); 
        }		
		return info;
	}
	
	// meaning expansion
	public double getMeaningInformation(Hashtable<String,Double> infoCount)
	{
		double info = 0.0;
        for (int i=0;i < getChildren().size()-1;i++)
        {
        	FSNode child = getChild(i);
            if (child.getType().equals("scene"))
            {
                info += child.getInformation(infoCount);
            }
        }
		return info;
	}

    public int thingNodes()
    {
    	int things = 0;
    	if (this.getType().equals("thing"))
    		things = 1;
        for (FSNode child : children)
        {
        	things += child.thingNodes();
        }
    	return things;
    }

	private double getSlotInformation(boolean nounSlotsOnly,Hashtable<String,Double> infoCount)
	{
		double info = 0.0;
        Enumeration<String> en = ownSlotValues.keys();
        while(en.hasMoreElements())
        {
            String slotName = en.nextElement();
            if (!nounSlotsOnly || isNounSlot(slotName))
            {
	            String slotValue = ownSlotValues.get(slotName);
	            if (infoCount == null)
	            {
		            Slot slot = model.getSlot(slotName);
		            info += slot.getInformation(slotValue);	           	
	            }
	            else if (infoCount != null)
	            {
	            	String svp = slotName+":"+slotValue;
	            	Double inc = infoCount.get(svp);
	            	if (inc != null)
	            		info += inc;
	            }
            }
        }
		return info;		
	}
	
	private boolean isNounSlot(String slotName)
	{
		boolean noun = false;
		for (String ns: new String[]{"t_type","identity"})
			if (slotName.equals(ns))
				noun = true;
		return noun;
	}
	
	public Vector<String> getAllSlots()
	{
		Vector<String> allSlots = new Vector<String>();
		for (Enumeration<String> en = getOwnSlotValues().keys(); en.hasMoreElements();)
		{
			String slotName = en.nextElement();
	        String value = getOwnSlotValues().get(slotName);
	        String svp = slotName+":"+value;
	        allSlots.add(svp);
		}
        for (FSNode child : getChildren())
        {
        	Vector<String> cSlots = child.getAllSlots();
        	for (String s : cSlots) 
                allSlots.add(s);
        }			
		return allSlots;
	}
	
	/**
	 * dc[0] counts "slot:value" strings of f1 not found in f2, and dc[1] the reverse. dc[2] stays
	 * 0. Repeated pairs are counted each time they occur.
	 */
	public static int[] writeSlotDifference(FSNode f1,FSNode f2,Vector<String> learntWordLines)
	{
		Vector<String> sl1 = f1.getAllSlots();
		Vector<String> sl2 = f2.getAllSlots();
		int[] dc = new int[3];
		for (int i=0;i<3;i++)
			dc[i] = 0;
		String diff = "differences: ";
		for (String s1:sl1)
		{
			if (!Util.inVector(s1,sl2))
			{
				diff += "+"+s1+" ";
				dc[0] += 1;
			}
		}
		for (String s2:sl2)
		{
			if (!Util.inVector(s2,sl1))
			{
				diff += "-"+s2+" ";
				dc[1] += 1;
			}
		}
		learntWordLines.add(diff); 
		return dc;
	}

	public static Vector<String> getSlotDifference(FSNode f1,FSNode f2)
	{
		Vector<String> sl1 = f1.getAllSlots();
		Vector<String> sl2 = f2.getAllSlots();
		Vector<String> diff = new Vector<String>();
		for (String s1:sl1)
		{
			if (!Util.inVector(s1,sl2))
			{
				diff.add("+"+s1);
			}
		}
		for (String s2:sl2)
		{
			if (!Util.inVector(s2,sl1))
			{
				diff.add("-"+s2);
			}
		}
		return diff;
	}
	
	public void changeSlotName(String oldName,String newName)
	{
        String oldSlotValue = getSlotValue(oldName);
        if (oldSlotValue != null)
        {
        	ownSlotValues.remove(oldName);
        	ownSlotValues.put(newName,oldSlotValue);
        }
		for (FSNode child : children)
			child.changeSlotName(oldName,newName);
	}
	
	/**
	 * MAIN_NODETYPES, boxColours and hGaps are parallel arrays indexed alike, so they must keep
	 * the same length and order. Types not listed get white and a gap of 20.
	 */
	private Color getBoxColour()
	{
		Color col = Color.WHITE;
		int t = -1;
		t = Util.indexOf(MAIN_NODETYPES,getType());
		if(t > -1)
			col = boxColours[t];
		return col;
	}
	
	// Set the font metrics for a type size, and the font itself on g if g is not null
	private void setTypeSize(Graphics g,int size,boolean bold)
	{
		// Each typeSizes row is {point size, character width, line drop}. An unknown size only
		// prints a message and leaves the previous metrics in place.
		int[] typeSize = null;
		for (int[] ts:typeSizes)
		{
			if (ts[0] == size)
				typeSize = ts;
		}
		if (typeSize == null)
			Util.message("Parameters not yet defined for type size "+size);
		else
		{
			fontWidth = typeSize[1];
			fontDrop = typeSize[2];
			if (g != null)
			{
				if (bold)
					g.setFont(new Font("Dialog",Font.BOLD,size));
				else
					g.setFont(new Font("Dialog",Font.PLAIN,size));
			}
		}
	}
	
	public void draw(int left,int top,Graphics g,boolean showUsedNodes) throws Exception
	{
		int rootBoxTop = top + getTopNodeDrop(showUsedNodes);
		int slotTextBase = rootBoxTop+boxHeight;
		int childTop = top;
		// Special handling for script
		boolean isScript = type.equals("script");
		if(isScript)
		{
			setTypeSize(g,18,true);
			// Draw and adjust script name
			if(edited)
				g.setColor(Color.RED);		
			int textBase = top + boxHeight - 5;
			g.drawChars(name.toCharArray(),0,name.length(),left+5,textBase);
			g.setColor(Color.BLACK);
			// Adjust top of root node box and child positioning
			rootBoxTop = rootBoxTop + boxHeight + fontDrop;
			slotTextBase = slotTextBase + boxHeight + fontDrop;
			childTop = childTop + boxHeight + fontDrop;
			// Start the table of storage for linker points
			linkEnds = new Hashtable<String,int[]>();
		}
		
		// fontWidth and fontDrop are instance state that each setTypeSize call overwrites. Widths
		// and depths measured afterwards depend on the last size set, so the order of these calls
		// matters.
		setTypeSize(g,12,false);
		// Draw and adjust type name
		int boxWidth = drawRootBox(g,left,rootBoxTop);
		// Start point of the lines to the children
		int startX = left+boxWidth;
		int startY = rootBoxTop + boxHeight/2;

		int slotLeft = left;
		if(type.equals("sound"))
			slotLeft = left + boxWidth + 10;
		else
			slotTextBase = slotTextBase + fontDrop + 2;
		// Draw and adjust slots
		drawSlots(slotLeft,slotTextBase,g);
		int childLeft = left+boxWidth+getHorizGap();
		if(getSlotWidth()>boxWidth)
			childLeft = left+getSlotWidth()+10;
		
		// Draw children
		Vector<FSNode> vChildren = getSegmentedChildren(showUsedNodes);
		for (FSNode child:vChildren)
		{
			if(showUsedNodes | !child.isUsed)
			{
					child.draw(childLeft,childTop,g,showUsedNodes);
					// Draw arc to child
					int endX = childLeft;
					int endY = childTop+child.getTopNodeDrop(showUsedNodes)+boxHeight/2;
					g.setColor(child.lineColour());
					g.drawLine(startX,startY,endX,endY);					
					childTop+=child.getDrawingHeight(false,showUsedNodes);
			}
		}

		if (isScript)
		{
			drawLinkageArcs(g);
			// Draw any description and/or expression
			int paraTop = top + getDrawingHeight(false,showUsedNodes) + 60;
			int paraWidth = getDrawingWidth();
			setTypeSize(g,16,true);
			if (getDescription() != null)
		    	paraTop += drawTextParagraph(left,paraTop,paraWidth,getDescription(),g,true) + 20;
			if (getExpression() != null)
		    	drawTextParagraph(left,paraTop,paraWidth,"Expression: "+getExpression(),g,true);
		}
	}

	/**
	 * Unless used nodes are shown, a run of sound children in a script that spells one of its
	 * segments is drawn as a single merged sound node. Sounds that match no segment are kept one
	 * by one. Other children pass through unchanged and end the current run.
	 */
	public Vector<FSNode> getSegmentedChildren(boolean showUsedNodes) throws Exception
	{
        if (showUsedNodes || !getType().equals("script") || getSegments().size() <= 0)
            return children;
        Vector<FSNode> segmentedChildren = new Vector<FSNode>();
        Vector<Vector<String>> segments = getSegments();
        Vector<FSNode> seg = new Vector<FSNode>();
        for (int c = 0;c < children.size();c++)
        {
            FSNode child = children.get(c);
            if (child.getType().equals("sound"))
            {
                seg.add(child);
                // The run grows one sound at a time and is tested whole after each addition. A
                // matched segment is removed from the list, so each segment is merged at most
                // once.
                Vector<String> removable = tryToMatch(seg,segments,segmentedChildren);                       
                if (removable != null)
                {
                    segments.remove(removable);
                    seg = new Vector<FSNode>();
                }
            }
            else
            {
                if (seg.size() > 0)
                {
                    for (FSNode sou : seg)
                        segmentedChildren.add(sou);
                    seg = new Vector<FSNode>();
                }
                segmentedChildren.add(child);
            }
        }
        if (seg.size() > 0)
        {
            for (FSNode sou : seg)
                segmentedChildren.add(sou);
         }
        return segmentedChildren;
	}


	private Vector<String> tryToMatch(Vector<FSNode> seg,Vector<Vector<String>> segments,Vector<FSNode> segmentedChildren)
	{
      boolean matched = false;
      Vector<String> removable = null;
      for (Vector<String> segment : segments)
      {
      	if (!matched && matches(seg,segment))
      	{
              FSNode mergedSound = makeOneSoundNode(seg);
              if (mergedSound != null)
                  segmentedChildren.add(mergedSound);
              removable = segment;
              matched = true;
          }
      }
      return removable;	
	}

	private boolean matches(Vector<FSNode> seg,Vector<String> segment)
	{
    	boolean matches = false;
    	if (seg.size() == segment.size())
    	{
        	matches = true;
	  		for (int s=0;s < seg.size();s++)
	  		{
	  			FSNode sou = seg.get(s);
	  			String ss = sou.getSlotValue("sound");
	  			if (ss == null)
	  				matches = false;
		        else if (!segment.get(s).equals(ss))
		            matches = false;
	  		}
    	}
    	return matches;
	}

	/**
	 * The merged node is a copy of the first sound, with the unused sound values joined by commas
	 * (e.g. "ba,di"). If every sound in the run is used, it returns null, and the matched run is
	 * then left out of the drawing.
	 */
	private FSNode makeOneSoundNode(Vector<FSNode> seg)
	{
		FSNode newNode = new FSNode(seg.get(0));
        String segSound = "";
  		for (FSNode sou : seg)
  		{
          if (!sou.isUsed())
              segSound += sou.getSlotValue("sound")+",";
  		}
        if (segSound.length() > 0)
        {
            segSound = segSound.substring(0,segSound.length()-1);
            newNode.setSlotValue("sound",segSound);
            return newNode;
        }
        else
        	return null;
	}
	
	private int drawRootBox(Graphics g,int left,int rootBoxTop)
	{
		// Draw the box
		g.setColor(lineColour());
		int nChars = type.length();
		int boxWidth = fontWidth*(nChars+1);
		g.setColor(getBoxColour());
		g.fillRect(left,rootBoxTop,boxWidth,boxHeight);
		g.setColor(lineColour());
		g.drawRect(left,rootBoxTop,boxWidth,boxHeight);
		FSNode clicked = model.getFrame().getDrawArea().getJustClickedNode();
		if((clicked != null && clicked.equals(this))||highlightedPosition==getPosition())
		{
			// Draw a bolder box
			g.drawRect(left-1,rootBoxTop-1,boxWidth+2,boxHeight+2);
		}
		// Draw type name and any link
		int boxTextBase = rootBoxTop + boxHeight - 5;
        g.drawChars(type.toCharArray(), 0, type.length(), left+5, boxTextBase);
        // A node carrying both ids is drawn as a link end (subsumed id), not a start.
        String linkId = "";
        boolean start = true;
    	if (getSubsumingId() != null)
        	linkId = getSubsumingId();
    	if (getSubsumedId() != null)
    	{
        	linkId = getSubsumedId();
        	start = false;
    	}
    	if (linkId.length() > 0)
    	{
    		storeLink(linkId,start,left+boxWidth,rootBoxTop+boxHeight/2);
    	}
        
        // Registers this box as a click target on the model for each draw.
        Rectangle clickable = new Rectangle(left,rootBoxTop,boxWidth,boxHeight);
        model.addNodeLocation(clickable,this);

        return boxWidth;
	}
	
	// Store the start and end of a link until the other end is found
    private void storeLink(String key,boolean start,int x,int y)
    {
		// Key is the link id plus "_start" or "_end", e.g. "x_1_start". drawLinkageArcs strips the
		// six-character "_start" to find the matching end.
		String hashKey = key+"_start";
	    if (!start)
	    	hashKey = key+"_end";
	    int[] pos = new int[2];
	    pos[0] = x;
	    pos[1] = y;
		getRootAncestor().getLinkEnds().put(hashKey,pos);
    }

	private void drawSlots(int left,int base,Graphics g)
	{
		// Draw all slot slot-name/value pairs
		int rowDrop = 0;
        Enumeration<String> en = ownSlotValues.keys();
        while(en.hasMoreElements())
        {
            String slotName = en.nextElement();
            String slotValue = ownSlotValues.get(slotName);            
            String slotText = slotName+":"+slotValue;
        	if (slotName.equals("sound"))
        	{
        		slotText = "'"+slotValue+"'";
        		setTypeSize(g,16,false);
        	}
            g.drawChars(slotText.toCharArray(),0,slotText.length(),left,base+rowDrop);
    		rowDrop+=fontDrop;
    		setTypeSize(g,12,false);
        }  
	}
	
	// draw the arcs between the stored start and end points of each link
	private void drawLinkageArcs(Graphics g)
	{
        // draw link lines
    	Enumeration<String> en = linkEnds.keys();
    	while (en.hasMoreElements())
    	{
     		String startKey = en.nextElement();
    		if (startKey.endsWith("_start"))
    		{
    			String endKey = startKey.substring(0,startKey.length()-6) + "_end";
    			int[] startPos = linkEnds.get(startKey);
    			int[] endPos = linkEnds.get(endKey);
    			if (endPos != null)
    				drawOneArc(g,startPos,endPos);
    		}
    	}
	}

	// draw one arc for a link
	private void drawOneArc(Graphics g,int[] startPos,int[] endPos)
	{
		// Draws a 60-degree arc from startPos to endPos. The circle's centre sits at the chord's
		// midpoint, pushed out sideways by sqrt(3)/2 of the chord. That puts the centre at
		// distance len from both ends, so the radius is len and the chord spans 60 degrees.
		// Example: (0,0) to (100,0) gives perp (0,86), centre (50,86), radius 100, bounding box
		// 200 by 200.
		int[] disp = new int[2];
		double dSquared = 0.0;
		for (int i=0;i<2;i++)
		{
			disp[i] = endPos[i] - startPos[i];
			dSquared += disp[i]*disp[i];
		}
		int len = (int)Math.sqrt(dSquared);
		int width = 2*len;
		
		// perpendicular vector
		int[] perp = new int[2];
		double scale = Math.sqrt(3.0)/2.0;
		perp[0] = -(int)(scale*disp[1]);
		perp[1] = (int)(scale*disp[0]);
		
		// circle centre
		int[] centre = new int[2];
		int[] centreToStart = new int[2];
		for (int i=0;i<2;i++)
		{
			centre[i] = startPos[i] + disp[i]/2 + perp[i];
			centreToStart[i] = startPos[i] - centre[i];
		}
		
		// top left
		int x = centre[0] - len;
		int y = centre[1] - len;
		
		// angle of centre to start vector
		double angle = Math.atan2(-(double)centreToStart[1], (double)centreToStart[0]);
		int degrees = (int)(angle*180.0/Math.PI);
	
		// draw the arc - a pseudo-bold line
		g.setColor(Color.LIGHT_GRAY);
		int thickness = 4;
		for (int t=0;t<thickness;t++)
		    g.drawArc(x+t-thickness/2,y,width,width,degrees,-60);
		g.setColor(Color.BLACK);

	}

	// draw a paragraph of text and return its depth;
	// if doDraw is false, do not draw, just get the depth
	private int drawTextParagraph(int left,int top,int width,String text,Graphics g,boolean doDraw)
	{
		// Spread text around lines
		int charsPerLine = width/fontWidth;
		Vector<String> lines = new Vector<String>();
		String line = "";
	    StringTokenizer st = new StringTokenizer(text," ");
	    while(st.hasMoreTokens())
	    {
	    	String word = st.nextToken();
	    	String newLine = line + word + " ";
	    	if (newLine.length() > charsPerLine)
	    	{
	    		lines.add(line);
	    		line = word + " ";
	    	}
	    	else
	    		line = newLine;
	    }
	    lines.add(line);
		if (doDraw)
		{
			// Draw the text
			g.setColor(Color.BLACK);
		    int height = top + fontDrop;
			for (String l:lines)
			{
				g.drawChars(l.toCharArray(),0,l.length(),left,height);		
		    	height += fontDrop;
			}
		}
		int depth = lines.size()*fontDrop;
		return depth; 
	}
	
	private int getSlotDepth()
	{
		return getOwnSlotValues().size()*fontDrop;
	}
	
	/**
	 * A sound node is always one box plus one gap (28). Other nodes use the larger of their own
	 * box-and-slots depth and the summed heights of their visible children. The caption part is
	 * measured with the same 16-point metrics that draw uses.
	 */
	public int getDrawingHeight(boolean addCaption,boolean showUsedNodes) throws Exception
	{
		if(type.equals("sound"))
			return boxHeight+gapHeight;
		int depth = boxHeight + getSlotDepth() + 4*gapHeight;

		// Sum child depths
		int childDepth = 0;
		for (FSNode child:getSegmentedChildren(showUsedNodes))
			if(showUsedNodes | !child.isUsed)
				childDepth += child.getDrawingHeight(false,showUsedNodes);
		if (childDepth > depth)
			depth = childDepth;
		
		if (addCaption)
		{
			boolean someText = false;
			int paraWidth = getDrawingWidth();
			setTypeSize(null,16,true);
			// Add any description and/or expression
			if (getDescription() != null)
			{
				someText = true;
		    	depth += drawTextParagraph(0,0,paraWidth,getDescription(),null,false);
			}			
			if (getExpression() != null)
			{
				someText = true;
		    	depth += drawTextParagraph(0,0,paraWidth,"Expression: "+getExpression(),null,false);			
			}
			if (someText)
				depth += 80;
			setTypeSize(null,12,true);
		}
		
		return depth;
	}
	
	// Get from the top of the tree to the box drop of this node
	// Requires a full traversal
	public int getTopNodeDrop(boolean showUsedNodes) throws Exception
	{
		int drop = 0;
		if(children.size()>0)
		{
			int denom = 0;
			int total = 0;
			int childTop = 0;
			// Each visible child contributes the y of its box centre, relative to this node's top.
			// The parent box is then placed so its centre sits at the mean of those centres.
			// Example: two sound children of height 28 have centres at 10 and 38, so the mean is
			// 24 and the drop is 14.
			for(FSNode child:getSegmentedChildren(showUsedNodes))
			{
				if(showUsedNodes | !child.isUsed)
				{
					total += childTop+child.getTopNodeDrop(showUsedNodes)+boxHeight/2;
					childTop+=child.getDrawingHeight(false,showUsedNodes);
					denom++;
				}
			}
			if (denom > 0)
				drop = (total/denom) - boxHeight/2;
		}		
		return drop;
	}

	private int getHorizGap()
	{
		int gap = 20;
		int typeIndex = -1;
		typeIndex = Util.indexOf(MAIN_NODETYPES,getType());		
		if(typeIndex>-1)
			gap = hGaps[typeIndex];
		return gap;
	}
	
	private int getSlotWidth()
	{
		int maxWidth = 0;
        Enumeration<String> en = ownSlotValues.keys();
        while(en.hasMoreElements())
        {
            String slotName = en.nextElement();
            String slotValue = ownSlotValues.get(slotName);            
            String slotText = slotName+":"+slotValue;
        	if (slotName.equals("sound"))
        		slotText = "'"+slotValue+"'";
        	int slotWidth = fontWidth*slotText.length();
        	if (slotWidth > maxWidth)
        		maxWidth = slotWidth;
        }  
		return maxWidth;
	}
	
	// Get the desired space for the node and its slots and children
	// Requires a full traversal
	public int getDrawingWidth()
	{
		int titleWidth = 0;
		if (type.equals("script"))
		{
			setTypeSize(null,18,true);
			titleWidth = name.length()*fontWidth;
		}
		setTypeSize(null,12,false);
		int nChars = type.length();
		int boxWidth = fontWidth*(nChars+1);
		int width = boxWidth;
		
		int slotWidth = getSlotWidth();
		if(slotWidth>width)
			width = slotWidth;

		int maxChildWidth = 0;
		for (FSNode child:children)
		{
			int childWidth = child.getDrawingWidth();
			if (childWidth>maxChildWidth)
				maxChildWidth = childWidth;
		}
		if (maxChildWidth > 0)
			width += maxChildWidth + getHorizGap();
		if(titleWidth>width)
			width = titleWidth;
		return width;
	}

	// Construct a link id which is not currently in use at the root ancestors
	public String getNextLinkId()
	{
		Hashtable<String,String> ids = new Hashtable<String,String>();
		getRootAncestor().addLinkIds(ids);
		String linkId = "";
		int index = 1;
		boolean newId = false;
		while(!newId)
		{
    		linkId = "x_"+index;
   			newId = ids.get(linkId) == null;
			index++;
		}
		return linkId;
	}

	// Add any link ids on this node or any of its children to the table
	public void addLinkIds(Hashtable<String,String> ids)
	{
		String id = getSubsumingId();
		if (id == null) id = getSubsumedId();
		if (id != null)
			ids.put(id,id);
		for (FSNode child:children)
			child.addLinkIds(ids);
	}
	
    // Remove all link ids from the FS
    public void removeAllLinks()
    {
    	setSubsumingId(null);
    	setSubsumedId(null);
	    for (FSNode child : children)
    		child.removeAllLinks();
    }

	// Remove the link id (if any) from this node or any of its children 
	// and return the number of links removed
    public int removeLink(String linkId)
    {
    	int rem = 0;
		String id = getSubsumingId();
		if (id != null && id.equals(linkId))
		{
			setSubsumingId(null);
			rem++;
		}
		id = getSubsumedId();
		if (id != null && id.equals(linkId))
		{
			setSubsumedId(null);
			rem++;
		}
	    for (FSNode child : children)
	    	rem += child.removeLink(linkId);
    	return rem;
    }

    // Whether the tree has any link sources
    public boolean hasLink()
    {
    	boolean link = false;
       	if (getSubsumingId() != null)
       		link = true;
	    for (FSNode child : children)
	    	if (child.hasLink())
	    		link = true;
    	return link;
    }

    public int getLinksIn()
    {
    	int links = 0;
    	if (getSubsumedId() != null)
       		links++;
	    for (FSNode child : children)
	    	links += child.getLinksIn();
    	return links;    	
    }
    
    public int getLinksOut()
    {
    	int links = 0;
    	if (getSubsumingId() != null)
       		links++;
	    for (FSNode child : children)
	    	links += child.getLinksOut();
    	return links;
    }
    
    // Return all subtrees which carry a link source (or target) id
    public Vector<FSNode> getLinkRoots(boolean isSource)
    {
    	Vector<FSNode> roots = new Vector<FSNode>();
    	boolean hasLink = (isSource && getSubsumingId() != null) || (!isSource && getSubsumedId() != null);
    	if (hasLink)
			roots.add(this);
	    for (FSNode child : children)
	    {
	    	Vector<FSNode> cRoots = child.getLinkRoots(isSource);
	    	for (FSNode root : cRoots)
	    		roots.add(root);
	    }
    	return roots;
    }
    
    /**
     * If an id occurs more than once, the node found later in the walk replaces earlier entries.
     */
    public Hashtable<String,FSNode> getLinkRootTable(boolean isSource) // source and target
    {
    	Hashtable<String,FSNode> roots = new Hashtable<String,FSNode>();
    	String linkId = null;
       	if (isSource)
       		linkId = getSubsumingId();
       	else
       		linkId = getSubsumedId();
       	if (linkId != null)
			roots.put(linkId,this);
	    for (FSNode child : children)
	    {
	    	Hashtable<String,FSNode> cRoots = child.getLinkRootTable(isSource);
	       	for (Enumeration<String> en = cRoots.keys(); en.hasMoreElements();)
	       	{
	       		String cid = en.nextElement();
	       		roots.put(cid,cRoots.get(cid));
	       	}
	    }
    	return roots;    	
    }
    
    /**
     * Returns the last matching node in walk order, or null.
     */
    public FSNode getLinkRoot(String linkId,boolean isSource)
    {
    	FSNode res = null;
    	Vector<FSNode> roots = getLinkRoots(isSource);
    	for (FSNode root:roots)
    	{
    		String id = root.getSubsumingId();
    		if (!isSource)
    			id = root.getSubsumedId();
    		if (id != null && id.equals(linkId))
    			res = root;
    	}
    	return res;
    }
    
    // Return a table of FS trees which have matching linkage ids
    // index 0 is source and index 1 is target
    public Hashtable<String,FSNode[]> linkPairs()
    {
    	Hashtable<String,FSNode[]> trees = new Hashtable<String,FSNode[]>();
    	Vector<FSNode> sources = getLinkRoots(true);
    	for (FSNode source:sources)
    	{
    		String key = source.getSubsumingId();
    		FSNode[] st = new FSNode[2];
    		st[0] = source;
    		st[1] = getLinkRoot(key,false);
    		trees.put(key,st);
    	}
    	return trees;
    }
    
  /**
   * Checks a script's link layout. Every scene before the last child needs exactly one link
   * source, no targets, and no source on its top node. Source ids must be unique across those
   * scenes. The last child must be a scene with no sources and no target on its top node, and its
   * target ids must match the source ids one for one. Expects at least one child.
   */
  public boolean checkWordLinks()
  {
  	String errors = "";
  	Hashtable<String,FSNode> sources = new Hashtable<String,FSNode>(); // for the last check
  	for(int i=0;i<children.size()-1;i++) // script-specific
  	{
  		FSNode input = getChild(i);
  		if(input.getType().equals("scene"))
  		{
  			Hashtable<String,FSNode> st = input.getLinkRootTable(false); // targets are not allowed
  			if (st.size() > 0)
  				errors += " input meaning scene "+i+" has "+st.size()+" link targets; ";  				
  			Hashtable<String,FSNode> ss = input.getLinkRootTable(true); // all the inputs need to have one source node
  			if (ss.size() == 1)
  			{
  	        	for (Enumeration<String> en = ss.keys(); en.hasMoreElements();)
  	        	{
  	        		String lKey = en.nextElement();
  	        		if (sources.get(lKey) != null)
  	  				errors += " input meaning scene "+i+" has duplicate source key "+lKey+"; ";  	
  	        		else
  	        			sources.put(lKey,ss.get(lKey));
  	        	}
  			}
  			else
  				errors += " input meaning scene "+i+" has "+ss.size()+" link sources; ";
  			if (input.getSubsumingId() != null)
  				errors += " input meaning scene "+i+" has a source key on its top scene node; ";  	
  		}
  	}
  	FSNode output = getLastChild();
  	if (output.getType().equals("scene")) // the output(s)
			{
  			Hashtable<String,FSNode> so = output.getLinkRootTable(true); // sources are not allowed
  			if (so.size() > 0)
  				errors += " result meaning scene has "+so.size()+" link sources; ";
  			Hashtable<String,FSNode> targets = output.getLinkRootTable(false); // each target must exist in the source list
	       	for (Enumeration<String> en = sources.keys(); en.hasMoreElements();)
	      	{
	      		String sKey = en.nextElement();
	      		if (targets.get(sKey) == null)
	      			errors += " source key with no target key: "+sKey+"; ";        			        		
	      	}
	       	for (Enumeration<String> en = targets.keys(); en.hasMoreElements();)
	      	{
	      		String sKey = en.nextElement();
	      		if (sources.get(sKey) == null)
	      			errors += " target key with no source key: "+sKey+"; ";        			        		
	      	}        		
  			if (output.getSubsumedId()!= null)
  				errors += " output meaning scene has a target key on its top scene node; ";  	
			}
  	else
  		errors += " last child node is not a meaning scene; ";
  	// Failures are only gathered in a string. The result is just true or false.
  	if (errors.length()>0)
  	{
  		getTextTree(0);
  		return false;
  	}
  	else
  		return true;
  }  
  
  // Response to an edit of the meaning, make all ids consistent
  public boolean cleanLinks() throws Exception
  {
	// if one end of an id exists and the other end does not, remove the existing one
	  Hashtable<String,FSNode> sources = getLinkRootTable(true);
	  Hashtable<String,FSNode> targets = getLinkRootTable(false);
	  for (Enumeration<String> en = sources.keys(); en.hasMoreElements();)
 	  {
		  String id = en.nextElement();
	      if (targets.get(id) == null)
	      {
	    	  sources.get(id).setSubsumingId(null);
	    	  sources.remove(id);
	      }
	  }
	  for (Enumeration<String> en = targets.keys(); en.hasMoreElements();)
 	  {
		  String id = en.nextElement();
	      if (sources.get(id) == null)
	      {
	    	  targets.get(id).setSubsumedId(null);
	    	  targets.remove(id);
	      }
	  }
	  // if one end is a result scene, remove both ends
	  for (Enumeration<String> en = sources.keys(); en.hasMoreElements();)
 	  {
		  String id = en.nextElement();
		  FSNode s = sources.get(id);
		  FSNode sm = s.getMeaningSceneAbove();
		  if (sm.getChildIndex() == getChildren().size()-1)
		  {
	    	  s.setSubsumingId(null);
	    	  FSNode t = targets.get(id);
	    	  t.setSubsumedId(null);
	    	  sources.remove(id);
	    	  targets.remove(id);
		  }
	  }
	  // move each remaining link id on a scene to its first thing node
	  // fail if that thing node does not match exactly one thing node on the target side
	  boolean success = true;
	  // The scene's link is replaced by a link on its first thing child. Every thing child of the
	  // target scene that this thing subsumes gets the same id as target. Success requires exactly
	  // one such target per scene; a scene with no thing child also fails.
	  for (Enumeration<String> en = sources.keys(); en.hasMoreElements();)
 	  {
		  String id = en.nextElement();
		  FSNode s = sources.get(id);
		  if (s.getType().equals("scene"))
		  {
	    	  s.setSubsumingId(null); // delete as a basis, to check whether things can map
	    	  FSNode t = targets.get(id);
	    	  t.setSubsumedId(null);
	    	  Vector<FSNode> scs = s.getTypeChildren("thing");
	    	  if (scs.size() > 0)
	    	  {
	    		  FSNode sc0 = scs.get(0);
		    	  sc0.setSubsumingId(id); // the basis
		    	  Vector<FSNode> tcs = t.getTypeChildren("thing");
		    	  int linkable = 0;
		    	  for (FSNode tc:tcs)
		    		  if (Ops.subsumes(sc0,tc))
		    		  {
		    			  linkable++;
		    			  tc.setSubsumedId(id); // link to target
		    		  }
		    	  if (linkable != 1)
		    		  success = false;
	    	  }
	    	  else
	    		  success = false;
		  }
	  }
	  return success;
  }
  
  /**
   * Climbs until the parent is a script, returning that script's direct child. The node must have
   * a script ancestor.
   */
  public FSNode getMeaningSceneAbove()
  {
	  if (getParent().getType().equals("script"))
		  return this;
	  else
		  return getParent().getMeaningSceneAbove();  
  }
  
    // Count all the nodes below this node (or later), including itself
    public int nodeCount()
    {
    	int nodes = 1;
    	for (FSNode child : children)
    		nodes += child.nodeCount();
    	return nodes;
    }

    // Count all the slots appearing in this node and its descendants
    public int slotCount()
    {
    	int slots = ownSlotValues.size();
    	for (FSNode child : children)
    		slots += child.slotCount();
    	return slots;
    }

    public String getSummary()
    {
    	return getType()+"["+nodeCount()+","+slotCount()+"] ";
    }

    // Write out this node (and its subtree) in a readable, indented way
    public void write(String indent)
    {
    	if (indent.length() ==0)
    		Util.message("\n"+getName());
    	String line = indent+getType()+" "+getName()+" ";
    	if (isUsed())
    		line += "used; ";
    	if (!isViable())
    		line += "unviable; ";
    	Enumeration<String> en = ownSlotValues.keys();
    	while(en.hasMoreElements())
    	{
      		String slotName = en.nextElement();
    		String slotValue = ownSlotValues.get(slotName);
        	if(slotName.equals("sound"))
        		line += "'"+slotValue+"' ";
        	else
        		line += slotName+":"+slotValue+" ";
      	}
    	Util.message(line);
      	String nextIndent = indent+"   ";
    	for (FSNode child : children)
    		child.write(nextIndent);
    }

    // Accessor methods
    public LanguageModel getModel() { return model; }
    /** Gets the name of the type of this structure - a word as it appears in the model's node types */
    public String getType() { return type; }
    /** Sets the name, on this node and all its descendants */
    public void setName(String name) {
    	this.name = name;
    	for (FSNode child:children)
    		child.setName(name);
    }
    /** Gets the name */
    public String getName() { return name; }
    /** Gets the unification order */
    public String getUnifyOrder() { return unifyOrder; }
    public void setUnifyOrder(String order) { unifyOrder = order; }
    /** Gets the index of this node amongst the parent's children (0 if no parent) */
    public int getChildIndex() { return childIndex; }
    /** Sets the index of this node amongst the parent's children (0 if no parent) */
    public void setChildIndex(int i) { childIndex = i; }
    public void markChildIndexes() 
    { 
        for (int i=0;i<children.size();i++)
            children.get(i).setChildIndex(i);	
    }
    public int getDepth() { return depth; }
    public boolean isResult() { return isResult; }
    public void setIsResult(boolean isResult) { this.isResult = isResult; }
    /* whether a word or meaning is used on its parent traversal */
    public boolean isUsed() { return isUsed; }
    /**
     * Marking is applied to the whole subtree.
     */
    public void setUsed(boolean used)
    {
    	isUsed = used;
    	for (FSNode child:children)
    		child.setUsed(used);
    }
    private Color lineColour()
    {
    	if(isUsed)
    		return Color.LIGHT_GRAY;
    	else
    		return Color.BLACK;
    }
	public void setEdited(boolean edited)
	{
		this.edited = edited;
	}
	public boolean isEdited()
	{
		return edited;
	}
	public void setWordLearnExampleParent(WordToLearn wordLearnParent)
	{
	   wordLearnExampleParent = wordLearnParent;	
	}
	public WordToLearn getWordLearnExampleParent()
	{
		return wordLearnExampleParent;
	}
	public void setWordLearnToLearnParent(WordToLearn wordLearnToLearnParent)
	{
	   this.wordLearnToLearnParent = wordLearnToLearnParent;	
	}
	public WordToLearn getWordLearnToLearnParent()
	{
		return wordLearnToLearnParent;
	}
    
    /* expression for export so far as it is valid */
    public String getExpression() { return expression; }
    public void setExpression(String expression) { this.expression = expression; }
    public void clearExpressions()
    {
        expression = null;
        for (FSNode child:children)
            child.clearExpressions();
    }
    /** Gets the description */
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    /* whether the FS is viable or not */
    public void setViable(boolean viable) { this.viable = viable; }
    public boolean isViable() { return viable; }

    /** Gets the value of a slot on this node */
    public String getSlotValue(String slotName) { return ownSlotValues.get(slotName); }
    public void setSlotValue(String slotName,String value)
    {
    	ownSlotValues.put(slotName,value);
    }
    public void removeSlotValue(String slotName)
    {
    	ownSlotValues.remove(slotName);
    }   
    public boolean hasSlots()
    {
    	if(ownSlotValues.size()>0)
    		return true;
    	return false;
    }   
    /** Returns a table of all the slot values assigned in this node */
    public Hashtable<String,String> getOwnSlotValues() { return ownSlotValues; }
    
    /** Returns the value of a specified slot (or null) */
    public String slotValue(String slotName) { return ownSlotValues.get(slotName); }
    
    /** Returns children of this node (or an empty vector if none) */
    public Vector<FSNode> getChildren() { return children; }
    public boolean hasChildren()
    {
    	if(children.size() > 0)
    		return true;
    	return false;
    }
    public FSNode getChild(int c) { return children.get(c); }
    public FSNode getLastChild() {
    	if(children.size() == 0)
    		return null;
    	return children.get(children.size()-1);
    }
    public void replaceLastChild(FSNode newChild)
    {
    	if (children.size() > 0)
    	{
    		children.remove(getLastChild());
    		addChild(newChild);
    	}
    }
    public Vector<FSNode> getTypeChildren(String type)
    {
        Vector<FSNode> tc = new Vector<FSNode>();
        for (FSNode child : children)
        	if (child.getType().equals(type))
        		tc.add(child);
        return tc;
    }
    // Get all the nodes which match the path e.g. script/scene/thing
    public Vector<FSNode> getTypeNodes(String typePath)
    {
    	Vector<FSNode> res = new Vector<FSNode>();
        StringTokenizer st = new StringTokenizer(typePath,"/");
        String type = st.nextToken();
    	Vector<FSNode> typeNodes = getTypeChildren(type);
    	String nextPath = st.hasMoreTokens() ? typePath.substring(type.length()+1) : "";
    	if (!st.hasMoreTokens())
    		res = typeNodes;
    	else if (st.hasMoreTokens())
    	{
        	for (FSNode child : typeNodes)
        	{
        		Vector<FSNode> desc = child.getTypeNodes(nextPath);
        		for (FSNode d : desc)
        			res.add(d);
        	}        		
    	}
    	return res;
    }
    
    // Add the passed structure as a new child
    public void addChild(FSNode child)
    {
    	    children.add(child);
    	    child.setParent(this);
    }

    // This works in the true position and could just call getNode above 
    public int getTruePosition() { return truePosition; }
    public void setTruePosition(int truePosition) { this.truePosition = truePosition; }
    
	/**
	 * Depth-first, returning the first node whose stored true position equals pos, or null.
	 */
	public FSNode getNodeAtTruePosition(int pos)
	{
		if (pos == truePosition)
			return this;
		else
		{
			for (FSNode child:children)
			{
				if (child.getNodeAtTruePosition(pos)!= null)
					return child.getNodeAtTruePosition(pos);
			}
		}
		return null;
	}

    public void setFullListPosition(int pos) { this.fullListPosition = pos; }
    public int getFullListPosition() { return fullListPosition; }
    
    /**
     * Each call to getPosition walks the whole tree, so this is quadratic in the node count.
     */
    public void setAllTruePositions()
    {
    	truePosition = getPosition();
    	for (FSNode child:children)
    		child.setAllTruePositions();
    }
    
	/** Where fs1 and fs2 are generalised, find the corresponding node in fs2 to a specified node in fs1 */
    public static FSNode findPairedNode(FSNode in1,FSNode in2,FSNode p1) throws Exception
    {
        // Find the pair on the generalised fs and use origin information to get to the pair in fs2
    	FSNode paired = null;
        FSNode gen = Ops.traceGeneralise(in1,in2);
    	int pos = p1.getTruePosition();
        Vector<int[]> origins = allOrigins(gen);
        int tp = -1;
        for (int[] origin : origins)
        {
        	if (origin[0] == pos)
        	{
        		tp = origin[1];
        	}
        }
        
        if (tp >= 0)
        {
        	paired = in2.getNodeAtTruePosition(tp);
        }
    	return paired;
    }
    
    /** Where fs1 and fs2 are unified, find the node in the unified fs derived from a specified node in fs1 */
    public static FSNode findDerivedNode(FSNode in1,FSNode in2,FSNode p1) throws Exception
    {
        FSNode uni = Ops.traceUnify(in1,in2,Ops.UNDERSTAND);
    	int pos = p1.getTruePosition();
        FSNode paired = getNodeWithOrigin(uni,pos,0);
    	return paired;
    }

    /**
     * side 0 compares against the first origin index, side 1 against the second. The first match
     * in depth-first order wins.
     */
    public static FSNode getNodeWithOrigin(FSNode top,int pos,int side)
    {
    	FSNode res = null;
    	int[] origin = top.getOrigin();
    	if (origin != null && origin[side] == pos)
    		res = top;
		for (FSNode child:top.getChildren())
			if (res == null)
				res = getNodeWithOrigin(child,pos,side);
        return res;
    }
    
    // Get the origins of the FS as a vector of origin[2]s of all nodes in the tree walk
    public static Vector<int[]> allOrigins(FSNode gen)
    {
    	Vector<int[]> origins = new Vector<int[]>();
    	int[] origin = gen.getOrigin();
    	origins.add(origin);
        for (FSNode child:gen.getChildren())
        {
            Vector<int[]> cOrigins = allOrigins(child);
        	for (int[] orig : cOrigins)
        		origins.add(orig);
        }
        return origins;
    }

    public void setChildren(Vector<FSNode> newChildren)
    {
    	if (newChildren == null)
    		Util.message("Cannot set child nodes all null");
    	children = new Vector<FSNode>();
    	for (FSNode child : newChildren)
    		addChild(child);
    }

    
    // Accessor methods
    /** Gets the parent node */
    public FSNode getParent() { return parent; }
    public void setParent(FSNode parent) { this.parent = parent; }
    /** Gets the topmost ancestor (this node if it has no parent) */
    public FSNode getRootAncestor()
    {
    	FSNode res = this;
    	for (FSNode step = parent;step != null;step = step.getParent())
    		res = step;
    	return res;
    }
    public String getPath()
    {
    	String path = "";
    	if (parent == null)
    		path = getType();
    	else
    		path = parent.getPath() + "/" + getType();
    	return path;
    }
    /** Gets the free order groups of this node */
    public Vector<int[]> getFreeOrder() { return freeOrder; }
    
    public void setRow(int row)
    {
    	this.row=row;
    	for(FSNode child:children)
    		child.setRow(row);
    }
    public void setColumn(int column)
    {
    	this.column=column;
    	for(FSNode child:children)
    		child.setColumn(column);
    }
    
    // returns the fs as text in a description expansion(for a client)
    public String getTextTree(int depth)
    {
	 	String used = "";
	 	if (isUsed)
	 		used = "_U";
	 	String text = "("+getType()+used+": ";
	    for (int d=0;d<depth;d++)
	    	text = "   "+text;
 		NodeType nt = model.getNodeType(getType());
        String s = getSubsumingId();
        String t = getSubsumedId();
        if (s != null)
        	text += "S["+s+"] ";
        if (t != null)
        	text += "T["+t+"] ";
	    for (Slot slot : nt.allowedSlots())
	    {
	          String slotName = slot.getName();
	          String value = getSlotValue(slotName);
	          if (value != null)
	        	  text += slotName+"='"+value+"' ";
	    }
	 	for (FSNode child:getChildren())
	 		text += "\n"+child.getTextTree(depth+1);
	 	text += ") ";
	 	return text;
    }

    // Get a '-' separated list of the first sequence of sounds in the script
    public String getSpacedName()
	{
		if (getSounds().size() == 0)
			return "no sounds in FS";
		Vector<String> sounds = getSounds().get(0);
		return FSNode.getSpacedName(sounds);
	}
    
    // Get a '-' separated list of words from the sounds
    public static String getSpacedName(Vector<String> sounds)
	{
	   	String name = "";
	   	for (String sound : sounds)
	   		name += "-" + sound;
	  	return name.substring(1);
	}
    
    public Vector<String> getSoundSegments()
    {
    	Vector<String> segments = new Vector<String>();
    	for (Vector<String> sounds : getSounds())
    	{
    		String name = "";
    		for (String sound : sounds)
    			name += "-" + sound;
    		segments.add(name.substring(1));
    	}
    	return segments;
    }
    
    // Counts the scenes before and after the point where the sound sequence
    // since the last scene includes the given sounds; -1s if it never does
    public int[] meaningSceneCount(Vector<String> sounds)
  	{
  		int[] ms = new int[2];
  		for (int i=0;i<2;i++)
  			ms[i] = 0;
  	  	Vector<String> seg = new Vector<String>();
   		boolean found = false;
        for (int c = 0;c < children.size()-1;c++)
        {
           FSNode child = children.get(c);
           if (child.getType().equals("scene"))
           {
               seg = new Vector<String>();
               if (found)
            	   ms[1]++;
               else
            	   ms[0]++;
           }
           if (child.getType().equals("sound"))
           {
        	   seg.add(child.getSlotValue("sound"));
        	   if (Util.includes(seg,sounds))
        		   found = true;
           }
        }
        if (!found)
        	for (int i=0;i<2;i++)
        		ms[i] = -1;
        return ms;
  	}
    
    public Vector<FSNode> getInputMeaningScenes()
	{
   		Vector<FSNode> res = new Vector<FSNode>();
   		// script-specific
        for (int i = 0;i < children.size()-1;i++)
        {
           FSNode child = children.get(i);
           if (child.getType().equals("scene"))
        	   res.add(child);
        }
        return res;		
	}
   
    // Counts the non-sound children (optionally only those with links) before or after the first sound in a script
    public int[] scenesBeforeAfter(boolean withLinks)
  	{
  		int[] links = new int[2];
  		for (int i=0;i<2;i++)
  			links[i] = 0;
        int bef = 0;
     	for (FSNode child:getChildren())
     	{
     		if (child.getType().equals("sound"))
     			bef = 1;
     		else if (withLinks)
     		{
     			if (child.hasLink())
     				links[bef]++;
     		}
     		else
     			links[bef]++;
        }
        if (!withLinks)
        	links[1] -= 1; // not counting the last child
        return links;
  	}
  
  public String getSegmentString()
  {
	  String  seg = "";
	  for (String segment : getSoundSegments())
	  	  seg +=  "|"+segment;
	  if (seg.length()> 0)
	  	  seg = seg.substring(1);
	  return seg;
  }
  
  // a compact tree structure representation of all tree walk nodes
  public String treeSummary()
  {
	  String summary = getType();
	  if (children.size()> 0)
	  {
		  summary += "(";
	      for (FSNode child : children)
	          summary += child.treeSummary()+",";
		  summary = summary.substring(0,summary.length()-1) + ")";
	  }
	  return summary;
  }
    
  public int getHighlightedPosition()
  {
	  return highlightedPosition;
  }
  public void setHighlightedPosition(int pos)
  {
	  highlightedPosition = pos;
	  for (FSNode child:children)
		  child.setHighlightedPosition(pos);
  }
  
  /** Returns the origin if there is one */
  public int[] getOrigin() { return origin; }
  
  public Vector<int[]> getOrigins()
  {
	  Vector<int[]> origins = new Vector<int[]>();
	  Vector<FSNode> fullWalk = treeWalk();
	  for (FSNode node:fullWalk)
		  origins.add(node.getOrigin());
	  return origins;
  }
  
  /** Set the two indices into the origin array */
  public void setOrigin(int left,int right)
  {
  	 origin = new int[2];
  	 origin[0] = left;
  	 origin[1] = right;
  }
  
  /** Set the two indices into the origin array, depending on whether a left or right parent */
  public void setAllOrigins(boolean isLeft)
  {
	  if (isLeft)
		  setOrigin(getPosition(),0);
	  else
		  setOrigin(0,getPosition());
	  for (FSNode child:children)
		  child.setAllOrigins(isLeft);
  }
  
  public void writePositionAndOrigin()
  {
	  if (origin == null)
		  Util.message("No origin; position "+getPosition());
	  else
		  Util.message("Origin ["+origin[0]+","+origin[1]+"]; position "+getPosition());
  }

  // id which works in partial order (NOT IS A)
  public String getSubsumedId() { return subsumedId; }
  public void setSubsumedId(String id) { this.subsumedId = id; }
  public String getSubsumingId() { return subsumingId; }
  public void setSubsumingId(String subsumesId) { this.subsumingId = subsumesId; }
  
  // For learning records
  public String getFromId() { return fromId; }
  public String getFromSubsumesId() { return fromSubsumesId; }
  public void setFromIds(FSNode fs)
  {
	  fromId = fs.getSubsumedId();
	  fromSubsumesId = fs.getSubsumingId();	  
  }
  public void cancelFromIds()
  {
	  fromId = null;
	  fromSubsumesId = null;
		for (FSNode child : children)
			child.cancelFromIds();
  }
  
  public void setGenId(String id) { genId = id; }
  public String getGenId() { return genId; }
  
  public Hashtable<String,int[]> getLinkEnds()
  {
	  return linkEnds;
  }
  
  // Compact script representation
  public String getScriptSummary()
  {
	  if (!type.equals("script"))
		  return treeSummary();
	  String res = "";
	  for (FSNode child:children)
	  {
		  String ct = child.getType();
		  if (ct.equals("sound"))
			  res += "'"+child.getSlotValue("sound")+"'";
		  else
			  res += child.treeSummary();
		  boolean used = child.isUsed();
		  if (used)
			  res += "/"; // used indicator
		  else
			  res += ";"; // scene delimiter
	  }
	  return res;
  }
  
  // the number in the first ':' separated part of the name, after a two-character prefix; -1 if none
  public int exampleIndex()
  {
	  int index = -1;
	  try
      {
          StringTokenizer st = new StringTokenizer(getName(),":");
          String iString = st.nextToken().substring(2);
          index = Integer.parseInt(iString);
      }
      catch (Exception e) { }
      return index;
  }

  // flatten the tree into a depth-first list of all its nodes
  public Vector<FSNode> flatten()
  {
	  Vector<FSNode> flat = new Vector<FSNode>();
	  flat.add(this);
	  for (FSNode child:children)
		  for (FSNode c:child.flatten())
			  flat.add(c);
	  return flat;
  }

  // whether any link has its source and target at different depths
  public boolean makesNestedContext()
  {
	  boolean nests = false;
	  Hashtable<String,Integer> startDepths = new Hashtable<String,Integer>();
	  Hashtable<String,Integer> endDepths = new Hashtable<String,Integer>();
	  recordLinkEnds(0,true,startDepths);
	  recordLinkEnds(0,false,endDepths);
      for (Enumeration<String> en = startDepths.keys(); en.hasMoreElements();)
      {
    	  String key = en.nextElement();
    	  Integer ss = startDepths.get(key);
    	  Integer ee = endDepths.get(key);
    	  if (ee != null)
    	  {
        	  int diff = ss-ee;
              if (diff != 0)
            	  nests = true;
    	  }
      }
	  return nests; 
  }
	  
  public void recordLinkEnds(int depth,boolean start,Hashtable<String,Integer> lDepths)
  {
	  String key = null;
	  if (start)
		  key = getSubsumingId();
	  else
		  key = getSubsumedId();
	  if (key != null)
		  lDepths.put(key,depth);
	  for (FSNode child:children)
		  child.recordLinkEnds(depth+1,start,lDepths);
  }
  
/**
 * Copy modes for the FSNode(FSNode,int) constructor; their values must stay distinct.
 */
public static int FULL = 0;
public static int REMOVEUSED = 1;
public static int REMOVELAST = 2;

}
