package fenraVio;

import obnoTec.ExGenerator;

import java.util.Vector;

import quameRa.FSNode;
import quameRa.Ops;

/**
 * each node (except for a dummy root) has a generalisation of the features of
 * all it's leaf children
 * 
 * each node may have no more than two child nodes
 * 
 * when a new example is added if the total is zero or one childNodes, it is
 * simply added, otherwise it is added to the child whose generalisation
 * minimises information loss
 */
public class GraphNode {
	private ExGenerator generator;

	private boolean isLeaf;

	public boolean isLeaf() {
		return isLeaf;
	}

	private boolean isRoot;

	public boolean isRoot() {
		return isRoot;
	}

	private FSNode nodeFS;

	public FSNode getNodeFS() {
		return nodeFS;
	}

	private LearningExample example;

	private GraphNode parent;

	public GraphNode getParent() {
		return parent;
	}

	public Vector<GraphNode> getChildNodes() {
		return childNodes;
	}

	private Vector<GraphNode> childNodes = new Vector<GraphNode>();

	/**
	 * create a new dummy GraphNode, add example as the first leaf
	 * 
	 * @param learner
	 *            is used to create a dummy root node
	 * @param first
	 *            is first example to be added
	 */
	public GraphNode(Learner learner, LearningExample first) throws Exception {
		this.nodeFS = new FSNode(learner.getModel(), "script");
		generator = first.generator;
		isLeaf = false;
		isRoot = true;
		GraphNode firstChild = new GraphNode(first);
		childNodes.add(firstChild);
	}

	/**
	 * create a new GraphNode with no children - used for creating leaves
	 * 
	 * @param lex
	 *            is the example in question
	 */
	public GraphNode(LearningExample lex) {
		this.example = lex;
		nodeFS = lex.getUnifyResult(0);
		generator = lex.generator;
		isLeaf = true;
		isRoot = false;
	}

	/**
	 * add an example to the graph at the appropriate place determined by the
	 * maximum of generalised information
	 * 
	 * @param lex
	 *            is the example in question
	 * @throws Exception
	 */
	public void addExample(LearningExample lex) throws Exception {
		// A leaf turns into an inner node with two leaves, its own example and the new one, and
		// takes their generalisation. addExample never gives a node more than two children.
		if (isLeaf) {
			GraphNode g1 = new GraphNode(example);
			GraphNode g2 = new GraphNode(lex);
			nodeFS = Ops.generalise(g1.getNodeFS(), g2.getNodeFS());
			childNodes.add(g1);
			childNodes.add(g2);
			isLeaf = false;
		} else if (childNodes.size() < 2) {
			GraphNode oldNode = null;
			if (childNodes.size() > 0) {
				oldNode = childNodes.get(0);
			}
			GraphNode newNode = new GraphNode(lex);
			childNodes.add(new GraphNode(lex));
			if (!isRoot) {
				if (oldNode == null) {
					nodeFS = newNode.getNodeFS();
				} else {
					nodeFS = Ops.generalise(oldNode.getNodeFS(), newNode
							.getNodeFS());
				}
			}
		} else if (childNodes.size() == 2) {
			// The new example goes to the child whose generalisation with it keeps the most
			// meaning information. On a tie it goes to the child with fewer leaves, and if those
			// are equal too, to child 0.
			FSNode g1 = Ops.generalise(childNodes.get(0).getNodeFS(), lex
					.getUnifyResult(0));
			FSNode g2 = Ops.generalise(childNodes.get(1).getNodeFS(), lex
					.getUnifyResult(0));
			int i1 = meaningInfo(g1);
			int i2 = meaningInfo(g2);
			// choose child with most information carried by meaning
			int chosen = 0;
			if (i2 > i1) {
				chosen = 1;
			} else if (i2 == i1) {
				// favour small nodes
				if (childNodes.get(1).descLeaves() < childNodes.get(0)
						.descLeaves()) {
					chosen = 1;
				}
			}
			GraphNode choice = childNodes.get(chosen);
			GraphNode other = childNodes.get(1 - chosen);
			choice.addExample(lex);
			if (!isRoot) {
				// If generalise throws, the exception is dropped and nodeFS keeps its previous
				// value.
				try {
					nodeFS = Ops.generalise(choice.getNodeFS(), other
							.getNodeFS());
				} catch (Exception e) {
					// a failed generalisation leaves nodeFS unchanged
				}
			}
		}
	}

	/**
	 * Returns the last child's information times 10, truncated, or 0 when fs has no last child.
	 */
	public int meaningInfo(FSNode fs) {
		int info = 0;
		if (fs.getLastChild() != null) {
			info = (int) (10.0 * fs.getLastChild().getInformation(
					generator.getInfoCount()));
		}
		return info;
	}

	/**
	 * count the number of descendent leaves
	 * 
	 * @return number of descendent leaves
	 */
	public int descLeaves() {
		// A leaf counts itself; an inner node sums its children's counts.
		int desc = 0;
		if (isLeaf) {
			desc = 1;
		}
		for (GraphNode child : childNodes) {
			desc += child.descLeaves();
		}
		return desc;
	}

	/**
	 * write the graph into a string
	 * 
	 * @return the string form
	 */
	public String stringForm(int depth) {
		// Each depth level is indented by two spaces; the format is "(leaves,info[,ExN][,d])",
		// with each child on its own following line.
		String line = "";
		for (int i = 0; i < depth; i++) {
			line += "  ";
		}
		line += "(" + descLeaves() + "," + meaningInfo(nodeFS);
		if (isLeaf) {
			line += ",Ex" + example.getExNo();
		}
		if (isLeaf && example.getbestMeaning() > 0) {
			line += ",d";
		}
		line += ")";
		for (GraphNode child : childNodes) {
			line += "\n" + child.stringForm(depth + 1);
		}
		return line;
	}
}
