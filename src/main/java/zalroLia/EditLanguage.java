/*
 * Builds and drives the "Edit Language" menu of a feature-structure editor, and carries out its
 * commands on the model's FSNode trees. setUpEditMenu attaches the menu tree to a given menu and
 * registers the listeners. After that, notifySelect records each node the user picks, and
 * refreshEditLanguageMenus rebuilds the dynamic submenus and enables only the actions that fit
 * that node. Each do* handler changes an FSNode tree or a LanguageModel table, then usually ends
 * in showChange, which repaints, marks the model unsaved and refreshes the menus. The handlers
 * share the selected node, the editable node, the copied node for pasting, the pending link start
 * with its id, and the changedSinceSaved flag that enables Save and triggers the save prompt on
 * Finish.
 */
package zalroLia;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import quameRa.FSNode;
import quameRa.LanguageModel;
import quameRa.LearningStage;
import quameRa.NodeType;
import quameRa.Slot;
import quameRa.SlotValue;
import quameRa.WordToLearn;

import fenraRix.Util;

public class EditLanguage {
	
	/**
	 * Editing mode: NONE forbids changes. WORD, SENTENCE or LEARNINGEXAMPLE is set when a
	 * structure of that kind is created or shown for editing. canEdit tests this field, and
	 * editNodeAttribute uses it to pick the sentence or word table when renaming.
	 */
	private int editState = NONE;
	
	public int getEditState() {
		return editState;
	}
	
	public void setEditState(int newState) {
		editState = newState;
	}
	
	/**
	 * True for any state other than NONE; notifySelect and refreshEditLanguageMenus use it to
	 * decide whether nodes are editable and whether the Remove, Slots and Child Node menus are
	 * offered.
	 */
	public boolean canEdit() {
		if (editState != NONE) {
			return true;
		}
		return false;
	}
	
	/**
	 * Kind of structure on display. savePastedScript reads it to decide whether a pasted script
	 * goes into the word table or the sentence table; the learning-example items set it to
	 * LEARNINGEXAMPLE.
	 */
	private int shownFSType = NONE;
	
	public int getShownFSType()  {
		return shownFSType;
	}
	
	public void setShownFSType(int type) {
		shownFSType = type;
	}
	
	/**
	 * Set true by every create or change command and false at construction and in doFinish; it
	 * decides whether the Finish item is enabled.
	 */
	private boolean editing = false;
	
	public boolean isEditing() {
		return editing;
	}
	
	/**
	 * Structure kinds (NONE, WORD, SENTENCE, LEARNINGEXAMPLE, WORDTOLEARN). The display modes
	 * below reuse some of the same numbers (WORD and EDIT are both 1), so the two sets are told
	 * apart only by the parameter they are passed in.
	 */
	public static int NONE = -1;
	
	public static int WORD = 1;
	
	public static int SENTENCE = 2;
	
	public static int LEARNINGEXAMPLE = 3;
	
	public static int WORDTOLEARN = 4;
	
	/**
	 * Display modes passed with a structure kind to VFrame.addFeatureStructureItems and to
	 * showLearningExample: show, open for editing, or remove.
	 */
	public static int SHOW = 0;
	
	public static int EDIT = 1;
	
	public static int REMOVE = 2;
	
	/**
	 * Node that add-child, slot, sound, remove and paste-below commands act on. notifySelect sets
	 * it to null when the selection lies outside the editable structure, which leaves those
	 * commands without a target.
	 */
	private FSNode nodeToEdit = null;
	
	/**
	 * Set by showChange and by the commands that create structures, cleared only by a successful
	 * doSave; it enables Save and makes doFinish ask whether to save.
	 */
	protected boolean changedSinceSaved; 
	
	/**
	 * Last node passed to notifySelect, editable or not; copy, link, move, paste-on and attribute
	 * commands work on it.
	 */
	private FSNode selectedNode = null;
	
	/**
	 * Copy made with FSNode's copy constructor when Copy is chosen. Paste Below clears it, while
	 * Paste On keeps it so the same copy can be pasted again.
	 */
	private FSNode copiedNode = null;
	
	/**
	 * Pending link start set by doAddLinkStart and cleared by doAddLinkEnd. While it is set, only
	 * a node of the same type can become the link end.
	 */
	private FSNode linkStartNode = null;
	
	/**
	 * Id reserved from the start node; doAddLinkEnd writes it as the subsuming id on the start
	 * node and as the subsumed id on the end node.
	 */
	private String linkId = null;
	
	private DrawArea drawArea;
	
	private VFrame vf;
	
	/**
	 * Fetched from the frame on every call rather than cached; refreshEditLanguageMenus checks it
	 * for null before building model-based menus.
	 */
	private LanguageModel model() {
		return vf.getModel();
	}
	
	/**
	 * Replaced by the menu passed to setUpEditMenu; disableIfUseless walks whichever menu this
	 * field holds at refresh time.
	 */
	JMenu editMenu = new JMenu("Edit Language");
	
	JMenu editFSMenu = new JMenu("Edit");
	
	JMenu editSlotMenu = new JMenu("Slots");
	
	JMenu editOtherValueMenu = new JMenu("Other values");
	
	JMenu editWordMenu = new JMenu("Word");
	
	JMenu editSentenceMenu = new JMenu("Sentence");
	
    JMenu editWordToLearnMenu = new JMenu("Word to Learn");
	
	JMenu editLearningExampleMenu = new JMenu("Learning Example");
	
	JMenuItem addMenu = new JMenu("Add");
	
	JMenu addChildNodeMenu = new JMenu("Child Node");
	
	JMenu addLinkMenu = new JMenu("Link");
	
	JMenuItem addLinkStartItem = new JMenuItem("Start");
	
	JMenuItem addLinkEndItem = new JMenuItem("End");
	
	JMenuItem addWordItem = new JMenuItem("Word");
	
	JMenuItem addSentenceItem = new JMenuItem("Sentence");
	
	JMenu addLearningExampleMenu = new JMenu("Learning Example");
	
	JMenu addWordToLearnMenu = new JMenu("Word to Learn");
	
	JMenu addSoundMenu = new JMenu("Sounds");
	
	JMenuItem soundBelowItem = new JMenuItem("Below");
	
	JMenuItem soundAfterItem = new JMenuItem("After");
	
	JMenuItem soundBeforeItem = new JMenuItem("Before");
	
	JMenu removeMenu = new JMenu("Remove");
	
	JMenu removeSlotMenu = new JMenu("Slot");
	
	JMenuItem removeNodeItem = new JMenuItem("Node");
	
	JMenuItem removeLinkItem = new JMenuItem("Link");
	
	JMenu removeWordMenu = new JMenu("Word");
	
	JMenu removeSentenceMenu = new JMenu("Sentence");
	
	JMenu removeLearningExampleMenu = new JMenu("Learning Example");
	
	JMenu removeWordToLearnMenu = new JMenu("Word to Learn");
	
	JMenuItem copyItem = new JMenuItem("Copy");
	
	JMenu pasteMenu = new JMenu("Paste");
	
	JMenuItem pasteOnItem = new JMenuItem("On");
	
	JMenuItem pasteBelowItem = new JMenuItem("Below");
	
	JMenu moveMenu = new JMenu("Move Node");
	
	JMenuItem moveUpItem = new JMenuItem("Up");
	
	JMenuItem moveDownItem = new JMenuItem("Down");
	
	JMenuItem saveItem = new JMenuItem("Save");
	
	JMenuItem finishItem = new JMenuItem("Finish");

	/**
	 * Only stores the frame and draw area; no menu is attached or wired until setUpEditMenu runs.
	 */
	public EditLanguage(VFrame vf, DrawArea drawArea) {
		this.vf = vf;
		this.drawArea = drawArea;
		editing = false;
	}
	
	/**
	 * Nests the fixed items under the given menu, disables those that need a selection, and
	 * connects each item to its handler. Copy, Move Up and Move Down are Actions so that they
	 * carry the Ctrl+C, Ctrl+U and Ctrl+D accelerators.
	 */
	public void setUpEditMenu(JMenu editMenu) {
		this.editMenu = editMenu;

		editMenu.add(editFSMenu);
		editFSMenu.add(editSlotMenu);
		editFSMenu.add(editOtherValueMenu);
		editFSMenu.add(editWordMenu);
		editFSMenu.add(editSentenceMenu);
		editFSMenu.add(editWordToLearnMenu);
		editFSMenu.add(editLearningExampleMenu);
		
		editMenu.add(addMenu);
		addMenu.add(addChildNodeMenu);
		addMenu.add(addLinkMenu);
		addLinkMenu.add(addLinkStartItem);
		addLinkMenu.add(addLinkEndItem);
		addMenu.add(addWordItem);
		addMenu.add(addSentenceItem);
		addMenu.add(addLearningExampleMenu);
		addMenu.add(addWordToLearnMenu);
		addMenu.add(addSoundMenu);
		addSoundMenu.add(soundBelowItem);
		addSoundMenu.add(soundBeforeItem);
		addSoundMenu.add(soundAfterItem);
		
		editMenu.add(removeMenu);
		removeMenu.add(removeNodeItem);
		removeMenu.add(removeLinkItem);
		removeMenu.add(removeSlotMenu);
		removeMenu.add(removeWordMenu);
		removeMenu.add(removeSentenceMenu);
		removeMenu.add(removeLearningExampleMenu);
		removeMenu.add(removeWordToLearnMenu);
		editMenu.add(copyItem);
		copyItem.setMnemonic(KeyEvent.VK_C);
		editMenu.add(pasteMenu);
		pasteMenu.add(pasteOnItem);
		pasteMenu.add(pasteBelowItem);
		editMenu.add(moveMenu);
		moveMenu.add(moveUpItem);
		moveMenu.add(moveDownItem);
		editMenu.add(saveItem);
		editMenu.add(finishItem);
		
		// These stay disabled until a selection or an edit triggers refreshEditLanguageMenus.
		addChildNodeMenu.setEnabled(false);
		editSlotMenu.setEnabled(false);
		copyItem.setEnabled(false);
		pasteMenu.setEnabled(false);
		addSoundMenu.setEnabled(false);
		removeMenu.setEnabled(false);
		saveItem.setEnabled(false);

		finishItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doFinish();
			}
		});

		addWordItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doNewFS(WORD);
			}
		});

		addSentenceItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doNewFS(SENTENCE);
			}
		});

		// setAction makes the item take its label and behaviour from this Action, so the key
		// binding and the click run the same doCopy.
		Action copyAction = new AbstractAction("Copy") {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				doCopy();
			}
		};
		copyAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
				KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK));
		copyItem.setAction(copyAction);
		
		addLinkStartItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doAddLinkStart();
			}
		});

		addLinkEndItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doAddLinkEnd();
			}
		});
		
		removeLinkItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doRemoveLink();
			}
		});
		
		pasteOnItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doPasteOn();
			}
		});
		
		pasteBelowItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doPasteBelow();
			}
		});
		
		Action moveUpAction = new AbstractAction("Up") {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				doMove(true);
			}
		};
		moveUpAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
				KeyEvent.VK_U, InputEvent.CTRL_DOWN_MASK));
		moveUpItem.setAction(moveUpAction);
		
		Action moveDownAction = new AbstractAction("Down") {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				doMove(false);
			}
		};
		moveDownAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
				KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK));
		moveDownItem.setAction(moveDownAction);
		
		removeNodeItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doRemoveNode();
			}
		});
		
		// The integer tells doSound where to place the new sound nodes: 0 as children of the node,
		// 1 before it and 2 after it among its siblings.
		soundBelowItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doSound(0);
			}
		});
		
		soundBeforeItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doSound(1);
			}
		});
		
		soundAfterItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doSound(2);
			}
		});

		saveItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				doSave();
			}
		});
	}
	
	/**
	 * Called when the user picks a node. The node becomes editable only when editing is allowed
	 * and its root has the same name as the first structure in the draw area's last row. For
	 * example, with "dog" and "cat" drawn side by side, a node under "cat" can be copied but
	 * nodeToEdit becomes null.
	 */
	public void notifySelect(FSNode fs) {
		selectedNode = fs;
		String fst = fs.getType();
		Vector<FSNode> drawn = drawArea.getLastRow();
		String dd = "\ndrawn FS: ";
		for (FSNode d : drawn) {
			dd += d.getName() + "; ";
		}
		FSNode selectedRoot = fs.getRootAncestor();
		String name = selectedRoot.getName();
		// Compares the root by name, so the editable structure is always the one drawn first.
		boolean selectedEditable = canEdit() && name.equals(drawn.get(0).getName());
		if (selectedEditable) {
			nodeToEdit = fs;
		} else {
			nodeToEdit = null;
		}
		copyItem.setEnabled(true);
		refreshEditLanguageMenus(fs, copiedNode, selectedEditable);
	}
	
	/**
	 * When a model is loaded, rebuilds the frame's word and sentence lists, the edit and remove
	 * lists and the learning-example menus. It then sets enabled states, filling the node-specific
	 * menus only for a non-null editable node. The final disableIfUseless pass greys out any
	 * submenu left with no enabled entry.
	 */
	public void refreshEditLanguageMenus(FSNode editableNode, FSNode copNode,
			boolean editable  ) {
		MenuElement dummy = new MenuElement("dummy");
		if (model() != null) {
			VFrame.addFeatureStructureItems(model().getWords(), vf.wordMenu,
					vf.getAct(), WORD, SHOW, dummy);
	
			VFrame.addFeatureStructureItems(model().getSentences(),
					vf.sentenceMenu, vf.getAct(), SENTENCE, SHOW, dummy);
	
			VFrame.addFeatureStructureItems(model().getWords(), editWordMenu,
					vf.getAct(), WORD, EDIT, dummy);
	
			VFrame.addFeatureStructureItems(model().getSentences(),
					editSentenceMenu, vf.getAct(), SENTENCE, EDIT, dummy);
	
			VFrame.addFeatureStructureItems(model().getWords(), removeWordMenu,
					vf.getAct(), WORD, REMOVE, dummy);
	
			VFrame.addFeatureStructureItems(model().getSentences(),
					removeSentenceMenu, vf.getAct(), SENTENCE, REMOVE,
					dummy);
			makeExampleEditMenus();
		}
		copyItem.setEnabled(editableNode != null);
		pasteMenu.setEnabled(false);
		removeMenu.setEnabled(canEdit());
		removeNodeItem.setEnabled(false);
		// The slot and child-node menus are emptied on every refresh; for a missing or read-only
		// node they stay empty, so disableIfUseless disables them despite setEnabled(canEdit()).
		editSlotMenu.removeAll();
		editSlotMenu.setEnabled(canEdit());
		addChildNodeMenu.removeAll();
		addChildNodeMenu.setEnabled(canEdit());
		if ((editableNode == null) || !editable) {
			
		} else {
			String type = editableNode.getType();
			removeNodeItem.setEnabled(! type.equals("script"));
			makeNodeChangeMenus(type);
			makeNodeAddMenus(type);
			makeRemoveSlotMenu(editableNode);
			makeNodeValueMenuItems();
			enableMoveItems(editableNode);
			enableLinkItems(editableNode);
			enableSoundItems(editableNode);
		}
		finishItem.setEnabled(editing);
		addWordItem.setEnabled(true);
		addSentenceItem.setEnabled(true);
		// Paste Below needs the edited node's NodeType to allow the copied type as a child. Paste
		// On needs the same type and a childless target. For example, a copied "sound" over an
		// empty "sound" enables On, and over a "script" whose type lists sound as a child enables
		// Below.
		if ((copNode == null) || (editableNode == null) || ! editable) {
			pasteBelowItem.setEnabled(false);
			pasteOnItem.setEnabled(false);
		} else {
			String cType = copNode.getType();
			String eType = editableNode.getType();
			pasteBelowItem.setEnabled(model().getNodeType(eType).isAllowedChild(cType));
			pasteOnItem.setEnabled(cType.equals(eType) && ! editableNode.hasChildren());
		}
		saveItem.setEnabled(changedSinceSaved);
		disableIfUseless(editMenu);
	}
	
	/**
	 * Works depth-first: each child submenu is settled before the parent counts it, so a submenu
	 * whose items are all disabled counts as unused. Only JMenuItem children are counted, and a
	 * menu with no such child ends up disabled.
	 */
	public static void disableIfUseless(JMenu theMenu) {
		String name = theMenu.getText();
		int uses = 0;
		Component[] menuComponents = theMenu.getMenuComponents();
		for (Component child : menuComponents) {
			if (child instanceof JMenuItem) {
				String itemText = ((JMenuItem) child).getText();
				if (child instanceof JMenu) {
					disableIfUseless((JMenu) child);
				}
				if (((JMenuItem) child).isEnabled()) {
					uses += 1;
				}
			}
		}
		theMenu.setEnabled(uses > 0);
	}
	
	/**
	 * Offers one item for each slot set directly on the node, as returned by getOwnSlotValues;
	 * choosing it removes that slot from nodeToEdit.
	 */
	private void makeRemoveSlotMenu(FSNode editableNode ) {
		removeSlotMenu.removeAll();
		Enumeration<String> en = editableNode.getOwnSlotValues().keys();
		while (en.hasMoreElements()) {
			String slotName = en.nextElement();
			JMenuItem  removeSlotItem  = new JMenuItem(slotName);
			removeSlotMenu.add(removeSlotItem);
			removeSlotItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
					removeSlotValue(slotName);
                }				
			});
		}
	}
	
	/**
	 * Attribute codes; each is the index of its label in itemNames.
	 */
	static int NAMEATTRIBUTE = 0;
	static int DESCRIPTIONATTRIBUTE = 1;
	static int FREEORDER = 2;
	static int UNIFYORDER = 3;
	static int RESULT = 4;
	
	static String[] itemNames = { "Name", "Description",  "Free Order Ranges", "Unify Order", "result" } ;
	
	/**
	 * Attribute codes offered per node type. OTHERATTS and NOATTS are both empty, so only script
	 * and scene nodes get Other-values items.
	 */
	static int[] SCRIPTATTS = { NAMEATTRIBUTE, DESCRIPTIONATTRIBUTE, FREEORDER, UNIFYORDER };
	
	static int[] SCENEATTS = { RESULT };
	
	static int[] OTHERATTS = { } ;
	
	static int[] NOATTS = { } ;
	
	/**
	 * Builds from selectedNode, not nodeToEdit, but refreshEditLanguageMenus calls it only in its
	 * editable branch, where the two are normally the same node.
	 */
	private void makeNodeValueMenuItems() {
		editOtherValueMenu.removeAll();
		if (selectedNode != null) {
			String type = selectedNode.getType();
			int[] atts;
			if (type.equals("script")) {
				atts = SCRIPTATTS; 
			} else if (type.equals("scene")) {
				atts = SCENEATTS;
			} else if (type.equals("sound") | type.equals("prop") | type.equals("manner")) {
				atts = NOATTS;
			} else {
				atts = OTHERATTS;
			}
			for (int pos=0; pos < atts.length; pos++ ) {
				final int editType = atts[pos];
				JMenuItem editItem = new JMenuItem(itemNames[editType]);
				editOtherValueMenu.add(editItem);
				editItem.addActionListener(new ActionListener() {
	                public void actionPerformed(ActionEvent ev) {
	                	editNodeAttribute(editType);
	                }				
				});
			}
		}
	}
	
	/**
	 * Sounds may go below a script node, or before or after a node whose parent is a script. All
	 * three items start disabled so that a stale state never carries over.
	 */
	private void enableSoundItems(FSNode node) {
		soundBelowItem.setEnabled(false);
		soundAfterItem.setEnabled(false);
		soundBeforeItem.setEnabled(false);
		if (node != null){
			soundBelowItem.setEnabled(node.getType().equals("script"));
			FSNode parent = node.getParent();
			if (parent != null) {
				boolean canAdd = parent.getType().equals("script");
				soundAfterItem.setEnabled(canAdd);
				soundBeforeItem.setEnabled(canAdd);
			}
		}
	}
	
	/**
	 * Any node can start a link. Ending needs a pending start of the same type, and removal needs
	 * the node to carry a subsuming or subsumed id.
	 */
	private void enableLinkItems(FSNode node) {
		addLinkStartItem.setEnabled(false);
		addLinkEndItem.setEnabled(false);
		removeLinkItem.setEnabled(false);
		if (node != null) {
			addLinkStartItem.setEnabled(true);
			boolean canEndLink = ((linkStartNode != null) && node.getType().equals(linkStartNode.getType()));
			addLinkEndItem.setEnabled(canEndLink);
			boolean canRemoveLink = (node.getSubsumingId() != null) || (node.getSubsumedId() != null);
			removeLinkItem.setEnabled(canRemoveLink);
		}
	}
	
	/**
	 * Moving needs at least two siblings; the first cannot move up and the last cannot move down.
	 * For example, with children [a, b, c], selecting a enables only Down and selecting b enables
	 * both.
	 */
	private void enableMoveItems(FSNode node) {
		moveUpItem.setEnabled(false);
		moveDownItem.setEnabled(false);
		if (node != null) {
			FSNode parent = node.getParent();
			if (parent != null) {
				Vector<FSNode> siblings = parent.getChildren();
				if (siblings.size() > 1) {
					moveUpItem.setEnabled(true);
					moveDownItem.setEnabled(true);
					if (node.equals(siblings.get(0))) {
						moveUpItem.setEnabled(false);
					}
					if (node.equals(siblings.get(siblings.size()- 1))){
						moveDownItem.setEnabled(false);
					}
				}
			}
		}
	}
	
	/**
	 * Rebuilds six menus from the learning stages: one submenu per stage, one entry per word to
	 * learn, and under the example menus one entry per example. Add Word to Learn gets a single
	 * item per stage, while Add Learning Example lists the stage's words.
	 */
	private void makeExampleEditMenus() {
		editLearningExampleMenu.removeAll();
		addLearningExampleMenu.removeAll();
		removeLearningExampleMenu.removeAll();
		addWordToLearnMenu.removeAll();
		editWordToLearnMenu.removeAll();
		removeWordToLearnMenu.removeAll();
		for (LearningStage stage : model().getLearningStages()) {
			// Names are copied into final locals so that each listener keeps its own stage, word
			// and example.
			final String stageName = stage.getName();
			JMenu stageEditExampleMenu = new JMenu(stageName);
			editLearningExampleMenu.add(stageEditExampleMenu);
			JMenu stageAddExampleMenu = new JMenu(stageName);
			addLearningExampleMenu.add(stageAddExampleMenu);
			JMenu stageRemoveExampleMenu = new JMenu(stageName);
			removeLearningExampleMenu.add(stageRemoveExampleMenu);
			JMenuItem stageAddWordLearnItem = new JMenuItem(stageName);
			addWordToLearnMenu.add(stageAddWordLearnItem);
			stageAddWordLearnItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent ev) {
					makeNewWordToLearn(stageName);
				}
			});
			JMenu stageEditWordLearnMenu = new JMenu(stageName);
			editWordToLearnMenu.add(stageEditWordLearnMenu);
			JMenu stageRemoveWordLearnMenu = new JMenu(stageName);
			removeWordToLearnMenu.add(stageRemoveWordLearnMenu);
			for (WordToLearn wl : stage.getLearnWords()) {
				final String wlName = wl.getWordName();
				JMenuItem editWLItem = new JMenuItem(wlName);
				stageEditWordLearnMenu.add(editWLItem);
				editWLItem.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent ev) {
						editWordToLearn(stageName, wlName);
					}
				});
				JMenu wlEditExMenu = new JMenu(wlName);
				stageEditExampleMenu.add(wlEditExMenu);
				JMenu wlRemoveMenu = new JMenu(wlName);
				stageRemoveExampleMenu.add(wlRemoveMenu);
				JMenuItem addExampleItem = new JMenuItem(wlName);
				stageAddExampleMenu.add(addExampleItem);
				addExampleItem.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent ev) {
						makeNewExample(stageName, wlName);
					}
				});
				JMenuItem removeWordLearnItem = new JMenuItem(wlName);
				stageRemoveWordLearnMenu.add(removeWordLearnItem);
				removeWordLearnItem.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent ev) {
						// The removal is delegated to the frame's act object, and no refresh
						// follows here.
						vf.getAct().removeWordToLearn(stageName, wlName);
					}
				});
				for (FSNode example : wl.getExamples()) {
					final String exName = example.getName();
					JMenuItem exampleEditItem = new JMenuItem(exName);
					wlEditExMenu.add(exampleEditItem);
					exampleEditItem.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent ev) {
							// The shown kind is set before showing, so that a later Paste On on
							// this example's root knows it is a learning example.
							setShownFSType(LEARNINGEXAMPLE);
							vf.getAct().showLearningExample(stageName, wlName, exName, EDIT);
						} 
					});
					JMenuItem exampleRemoveItem = new JMenuItem(exName);
					wlRemoveMenu.add(exampleRemoveItem);
					exampleRemoveItem.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent ev) {
							setShownFSType(LEARNINGEXAMPLE);
							vf.getAct().showLearningExample(stageName, wlName, exName, REMOVE);
						} 
					});
				}
			}
		}
	}
	
	/**
	 * Lists the child node types that the selected node's NodeType allows; each item adds a fresh
	 * node of that type under nodeToEdit.
	 */
	private void makeNodeAddMenus(String type) {
		NodeType nt = model().getNodeType(type);
		addChildNodeMenu.removeAll();
		for (final String nodeType : nt.getChildNodeNames()) {
			JMenuItem additem = new JMenuItem(nodeType);
			addChildNodeMenu.add(additem);
			additem.addActionListener(new ActionListener() {
	                public void actionPerformed(ActionEvent ev) {
						doAddNode(nodeType);
	                }				
			});
		}
	}
	
	/**
	 * Scans every slot in the model and adds a submenu only for slots that accept this node type.
	 * The entries are appended to editSlotMenu, which the caller has just emptied.
	 */
	private void makeNodeChangeMenus(String type) {
		Enumeration<String> en = model().getSlots().keys();
		while (en.hasMoreElements()) {
			String slotName = en.nextElement();
			Slot slot = model().getSlots().get(slotName);
			if (slot.isAllowedNodeType(type)) {
				JMenu slotMenu = new JMenu(slotName);
				editSlotMenu.add(slotMenu);
				for (SlotValue slotVal : slot.getValues()) {
					addSlotValueMenu(slotMenu, slot, slotVal);
				}
			}
		}
	}

	/**
	 * Leaf values become plain items. A value with sub-values becomes a submenu that first offers
	 * the value itself and then its sub-values, recursively. For example, "animal" with sub-values
	 * "dog" and "cat" yields a submenu animal holding animal, dog and cat.
	 */
	private void addSlotValueMenu(JMenu slotMenu, Slot slot, SlotValue slotVal) {
		if (slotVal.getSubValues().size() == 0) {
			addSlotValueItem(slotMenu, slot, slotVal);
		} else {
			JMenu valueMenu = new JMenu(slotVal.getValue());
			slotMenu.add(valueMenu);
			addSlotValueItem(valueMenu, slot, slotVal);
			for (SlotValue subValue : slotVal.getSubValues()) {
				addSlotValueMenu(valueMenu, slot, subValue);
			}
		}
	}
	
	/**
	 * The item stores the slot name and value in final locals; choosing it sets that slot to that
	 * value on nodeToEdit.
	 */
	private void addSlotValueItem(JMenu slotMenu, Slot slot, SlotValue slotVal) {
		final String value = slotVal.getValue();
		JMenuItem item = new JMenuItem(value);
		slotMenu.add(item);
		final String slotName = slot.getName();
		item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
					doEditSlot(slotName, value);
				}
		});
	}
	
	/**
	 * Shared ending of the edit commands: it always refreshes with editable true and with
	 * nodeToEdit, so the menus keep following the node being edited.
	 */
	private void showChange() {
		drawArea.repaint();
		changedSinceSaved = true;
		editing = true;
		refreshEditLanguageMenus(nodeToEdit, copiedNode, true);
	}

	/**
	 * Prompts for a name, creates a new "script" root, registers it in the model under that kind,
	 * draws it and makes it the edited node. A sentence also gets its words' sounds copied in and,
	 * if the user agrees, a meaning obtained by understanding.
	 */
	private void doNewFS(int type) {
		editing = true;
		if (type == WORD) {
			String name = "";
			boolean newName = false;
			String title = "New name for a word feature structure";
			// Re-prompts until the name is non-empty and unused as a word; cancelling (null)
			// leaves the loop and skips creation.
			while (! newName) {
				name = Util.getShortUserInput(title, vf, name);
				if (name == null) {
					break;
				}
				newName = (name.length() > 0) && (model().getWords().get(name) == null);
				if (!newName) {
					title = "Word name '" + name + "' is already used.";
				}
			}
			if ((name != null) && (name.length() > 0)) {
				try {
					setEditState(WORD);
					FSNode newFS = new FSNode(model(), "script");
					newFS.setName(name);
					newFS.setEdited(true);
					model().addFS(newFS, WORD);
					drawArea.drawFS(false, newFS, null, null);
					changedSinceSaved = true;
					nodeToEdit = newFS;
					refreshEditLanguageMenus(nodeToEdit, null, true);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} else if (type == SENTENCE) {
			String sentenceName = "";
			boolean wordsOK = false;
			String title = "Words in the sentence, separated by spaces";
			// Re-prompts while any word is unknown to the model. An empty entry passes the check
			// because it has no unknown words, but the length test below then skips creation.
			while (! wordsOK) {
				sentenceName = Util.getShortUserInput(title, vf, sentenceName);
				if (sentenceName != null) {
					String nonWords =  getNonWords(sentenceName);
					wordsOK = nonWords.length() == 0 ;
					if (! wordsOK) {
						title = "Words " + nonWords + " are not yet in the language model.";
					}
				} else {
					wordsOK = true;
				}
			}
			if ((sentenceName != null) && (sentenceName.length() > 0)) {
				try {
					setEditState(SENTENCE);
					FSNode newFS = new FSNode(model(), "script");
					newFS.setName(sentenceName);
					newFS.setEdited(true);
					model().addFS(newFS, SENTENCE);
					addWordSounds(newFS, sentenceName, model());
					drawArea.drawFS(false, newFS, null, null);
					changedSinceSaved = true;
					nodeToEdit = newFS;
					refreshEditLanguageMenus(newFS, null, true);
					String question = "Create sentence meaning by understanding?";
					if (Util.getYesNo(question, vf)) {
						understandMeaning(sentenceName, newFS);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Splits on space, comma and period, and counts a token as known if it is a word or has
	 * senses. Returns the unknown tokens, each followed by a space, or "" when all are known; for
	 * example "the dog, runs." with only "runs" unknown gives "runs ".
	 */
	private String getNonWords(String words) {
		String nonWords = "";
		StringTokenizer st = new StringTokenizer(words, " ,.");
		while (st.hasMoreTokens()) {
			String word = st.nextToken();
			if (model().getWords().get(word) == null) {
				 Vector<FSNode> senses = model().getSenses(word);
				 if (senses == null) {
					 nonWords += word + " ";
				 }
			}
		}
		return nonWords;
	}
	

	/**
	 * For each token in sentence order, takes the word structure (or otherwise the first of its
	 * senses) and appends a new "sound" node for each of its direct sound children. The sentence
	 * therefore spells out the words' sounds one word after another.
	 */
	public static void addWordSounds(FSNode newFS, String sentenceName,
			LanguageModel model) throws Exception {
		StringTokenizer st = new StringTokenizer(sentenceName, " ,.");
		while (st.hasMoreTokens()) {
			String word = st.nextToken();
			FSNode wordFS = model.getWords().get(word);
			if (wordFS == null) {
				wordFS = model.getSenses(word).get(0);
			}
			if (wordFS == null) {
				throw new Exception("There is no word or word sense '"
						+ word + "'");
			}
			for (FSNode child : wordFS.getChildren()) {
				if (child.getType().equals("sound")) {
					String sound = child.getSlotValue("sound");
					FSNode nextSound = new FSNode(model, "sound");
					nextSound.setSlotValue("sound", sound);
					newFS.addChild(nextSound);
				}
			}
		}
	}
	
	/**
	 * Starts from an order proposed by the frame's act object and re-prompts until orderError
	 * finds no fault, or until the user cancels. Understanding counts as successful when there is
	 * one step result per unify word and the last one is viable. The meaning added is the last
	 * child of that last result.
	 */
	private void understandMeaning(String sentenceName, FSNode newFS) throws Exception {
		String unifyOrder = vf.getAct().makeUnifyOrderString(sentenceName);
		boolean validOrder = false;
		String title = "Define unification order for understanding";
		while (! validOrder) {
		    unifyOrder = Util.getShortUserInput(title, vf, unifyOrder);
		    if (unifyOrder != null) {
		    	String err = orderError(sentenceName, unifyOrder);
		    	if (err.length() > 0) {
		    		title = "Error in unify order: " + err;
		    	} else {
		    		validOrder = true;
		    	}
		    } else {
		    	validOrder = true;
		    }
		}
		if ((unifyOrder != null) && (unifyOrder.length() > 0)) {
			try {
				newFS.setUnifyOrder(unifyOrder);
				Vector<Vector<FSNode>> understandResult =
					vf.getAct().generateOrUnderstandAllSteps(newFS, false);
				if (understandResult.size() == newFS.getUnifyWords().size()
						&& understandResult.lastElement().get(2).isViable()) {
					// Each step vector is read at position 2 for its structure, matching the
					// viability test above.
					FSNode finalResult = understandResult.get(understandResult.size() - 1).get(2);
					Vector<FSNode> children = finalResult.getChildren();
					FSNode meaningScene = children.get(children.size() - 1);
					newFS.addChild(meaningScene);
					drawArea.drawFS(false, newFS, null, null);
					changedSinceSaved = true;
					refreshEditLanguageMenus(newFS, null, false);
				} else {
					// On failure the dialog reports how many steps were produced, and the new
					// sentence keeps no meaning.
					title = "Unification failed after the first " + understandResult.size() +
					" steps";
					boolean accepted = Util.getYesNo(title, vf);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Checks that the order uses each sentence word exactly as often as the sentence does. The
	 * words are counted as a multiset, decremented per order token, and any count left non-zero is
	 * reported. Tokens like "dog(x)" are retried as their part before "(". For example, "the dog
	 * the" with order "dog(x) the" leaves the=1, giving "the missing; "; a word used too often
	 * also gets "missing".
	 */
	private String orderError(String sentenceName, String unifyOrder) {
		String err = "";
		Hashtable<String,Integer> words = new Hashtable<String,Integer>();
		StringTokenizer st = new StringTokenizer(sentenceName, " ,.");
		while (st.hasMoreTokens()) {
			String word = st.nextToken();
			Integer iv = words.get(word);
			if (iv == null) {
				iv = 0;
			}
			iv += 1;
			words.put(word, iv);
		}
		StringTokenizer ut = new StringTokenizer(unifyOrder, " ,.");
		while (ut.hasMoreTokens()) {
			String word = ut.nextToken();
			Integer iv = words.get(word);
			if (iv == null) {
				StringTokenizer su = new StringTokenizer(word, "()");
				word = su.nextToken();
				iv = words.get(word);
				if (iv == null) {
				err += word + " unknown; ";
				}
			}
			if (iv != null) {
				iv -= 1;
				words.put(word, iv);
			}
		}
		Enumeration<String> en = words.keys();
		while (en.hasMoreElements()) {
			String word = en.nextElement();
			Integer iv = words.get(word);
			if (iv != 0) {
				err += word + " missing; ";
			}
		}
		return err;
	}
	
	/**
	 * Records the start and reserves its link id without changing the model, so it refreshes
	 * directly instead of calling showChange; this enables End on nodes of the same type.
	 */
	private void doAddLinkStart() {
		linkStartNode = selectedNode;
		linkId = selectedNode.getNextLinkId();
		refreshEditLanguageMenus(selectedNode, copiedNode, true);
	}

	/**
	 * Writes the shared id on both ends, then clears the pending start so that the next link must
	 * begin again.
	 */
	private void doAddLinkEnd() {
		linkStartNode.setSubsumingId(linkId);
		selectedNode.setSubsumedId(linkId);
		linkStartNode = null;
		linkId = null;
		showChange();
	}
	
	/**
	 * Prefers the subsuming id when the node has both, and asks the root of the node's tree to
	 * remove the link with that id.
	 */
	private void doRemoveLink() {
		String id = selectedNode.getSubsumingId();
		if (id == null) {
			id = selectedNode.getSubsumedId();
		}
		if (id != null) {
			selectedNode.getRootAncestor().removeLink(id);
			showChange();
		}
	}
	
	/**
	 * Re-prompts until the name is not yet used in the stage; cancelling returns without a change.
	 * The refresh uses a null node, so node-specific items are reset and the stage menus include
	 * the new word.
	 */
	private void makeNewWordToLearn(String stageName) {
		editing = true;
		Util.message("making word to learn in stage " + stageName);
		try {
			LearningStage stage = model().getLearningStage(stageName);
			boolean newName = false;
			String wordName = "";
			String title = "Name for new word to learn";
			while (!newName) {
				wordName = Util.getShortUserInput(title, vf, wordName);
				if (wordName == null) return;
				if (stage.getWordLearn(wordName) != null) {
					title = "Word " + wordName + " is already in learning stage "
							+ stageName;
				} else {
					newName = true;
				}
			}
			WordToLearn wl = new WordToLearn(stage, wordName);
			stage.addWord(wl);
			vf.getAct().explain("Added new word to learn '" + wl.getWordName()
					+ "' in learning stage '" + stage.getName() + "'");
			changedSinceSaved = true;
			refreshEditLanguageMenus(null, null, false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Opens the word's target structure through the frame as a WORDTOLEARN structure, or reports
	 * that none exists.
	 */
	void editWordToLearn(String stageName, String wlName) {
		editing = true;
		LearningStage stage = model().getLearningStage(stageName);
		WordToLearn wl = stage.getWordLearn(wlName);
		FSNode toEdit = wl.getWordFS();
		if (toEdit != null) {
			vf.getAct().showTheFS(toEdit, WORDTOLEARN, true);
		} else {
			Util.message("Word to learn " + wlName+ " has no target feature structure.");
		}
	}

	/**
	 * Example names are stored with the "Ex: " prefix, and uniqueness is checked against the
	 * prefixed names. The new empty "script" root is attached to the word before being shown for
	 * editing.
	 */
	private void makeNewExample(String stageName, String wordName) {
		editing = true;
		Util.message("Making new example to learn word " + wordName +
				" in stage " + stageName);
		try {
			LearningStage stage = model().getLearningStage(stageName);
			WordToLearn wl = stage.getWordLearn(wordName);
			boolean newName = false;
			String exampleName = "";
			String title = "Name for new learning example to learn word " + wordName;
			while (! newName) {
				exampleName = Util.getShortUserInput(title, vf, exampleName);
				if (exampleName == null) return;
				if (Util.inVector("Ex: " + exampleName, wl.getExampleNames())) {
					title = "Learning example " + exampleName + " is already used to learn word "
							+ wordName;
				} else {
					newName = true;
				}
			}
			FSNode lex = new FSNode(model(), "script");
			lex.setName(("Ex: " + exampleName));
			wl.addExample(lex);
			showExampleForEditing(lex, exampleName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Marks the example as edited, draws it alone, switches to LEARNINGEXAMPLE mode and makes its
	 * root the edited node, so that notifySelect will treat its nodes as editable.
	 */
	private void showExampleForEditing(FSNode lex, String exampleName) {
		editing = true;
		lex.setEdited(true);
		drawArea.drawFS(false, lex, null, null);
		setEditState(LEARNINGEXAMPLE);
		nodeToEdit = lex;
		refreshEditLanguageMenus(lex, null, true);
	}
	
	/**
	 * Finds the example by the name stored in the word to learn and opens it like a new one.
	 */
	private void editExample(String stageName, String wordName, String exampleName) {
		Util.message("editing example " + exampleName + " used to learn word " + wordName +
				" in stage " + stageName);
		try {
			LearningStage stage = model().getLearningStage(stageName);
			WordToLearn wl = stage.getWordLearn(wordName);
			FSNode lex = wl.getExample(exampleName);
			showExampleForEditing(lex, exampleName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Passes nodeToEdit rather than the selection, so the paste items stay off when the selection
	 * is not editable.
	 */
	private void doCopy() {
		copiedNode = new FSNode(selectedNode);
		refreshEditLanguageMenus(nodeToEdit, copiedNode, true);
	}
	
	/**
	 * Appends a fresh copy of copiedNode under nodeToEdit, so copiedNode itself is never attached.
	 * It then redraws the first drawn structure next to the second one, if any, and clears the
	 * copy so that one Copy allows one Paste Below.
	 */
	private void doPasteBelow() {
		Vector<FSNode> drawnNow = drawArea.getLastRow();
		FSNode edited = drawnNow.get(0);
		FSNode copiedFrom = null;
		if (drawnNow.size() > 1) {
			copiedFrom = drawnNow.get(1);
		}
		if (nodeToEdit == null) {
			Util.message("no node to edit");
			return;
		} else if (copiedNode == null) {
			Util.message("no copied node");
			return;
		} else {
			Util.message("sel: " + selectedNode.getType() + "; cop " + copiedNode.getType() + "\n");
		}
		nodeToEdit.addChild(new FSNode(copiedNode));
		nodeToEdit.setName(nodeToEdit.getName());
		drawArea.drawFS(false, edited, copiedFrom, null);
		changedSinceSaved = true;
		edited.write("");
		copiedNode = null;
		refreshEditLanguageMenus(nodeToEdit, copiedNode, true);
	}
	
	/**
	 * On a script the copy replaces the whole structure: it takes the script's name and is
	 * registered where the old script was. On any other node the copy takes the node's place at
	 * the same index among its parent's children and is given that parent.
	 */
	private void doPasteOn() {
		if ((selectedNode != null) && (copiedNode != null)) {
			FSNode toPaste = new FSNode(copiedNode);
			boolean scriptPaste = selectedNode.getType().equals("script");
			if (scriptPaste) {
				String name = selectedNode.getName();
				toPaste.setName(name);
				savePastedScript(selectedNode, toPaste);
				drawArea.drawFS(false, toPaste, copiedNode, null);
			} else {
				FSNode parent = selectedNode.getParent();
				Vector<FSNode> siblings = parent.getChildren();
				int index = siblings.indexOf(selectedNode);
				if (index > -1) {
					siblings.remove(index);
					siblings.insertElementAt(toPaste, index);
					toPaste.setParent(parent);
				} else {
					Util.message("Cannot remove node being pasted on");
				}
			}
			showChange();
		}
	}
	
	/**
	 * Picks where the replaced script lives, in this order: target of a word to learn, example of
	 * a word to learn (replaced at the same index), then the word or sentence table keyed by name,
	 * according to shownFSType. doPasteOn calls showChange again afterwards.
	 */
	private void savePastedScript(FSNode oldScript, FSNode newScript) {
		WordToLearn wlOwner = oldScript.getWordLearnToLearnParent();
		WordToLearn wlParent = oldScript.getWordLearnExampleParent();
		if (wlOwner != null) {
			wlOwner.setWordFS(newScript);
		} else if (wlParent != null) {
			Vector<FSNode> siblings = wlParent.getExamples();
			int index = siblings.indexOf(oldScript);
			if (index > -1) {
				siblings.remove(index);
				siblings.insertElementAt(newScript, index);
			} else {
				Util.message("Cannot remove learning example being pasted on");
			}
		} else if (getShownFSType() == WORD) {
			model().getWords().put(newScript.getName(), newScript);
		} else if (getShownFSType() == SENTENCE) {
			model().getSentences().put(newScript.getName(), newScript);
		}else {
			Util.message("Editor does not know what to do with the Paste On result");
		}
		showChange();
	}

	/**
	 * If building the node throws, the command ends silently without a change.
	 */
	private void doAddNode(String nodeType) {
		editing = true;
		try {
			FSNode node = new FSNode(model(), nodeType);
			nodeToEdit.addChild(node);
		    showChange();
		} catch (Exception e) {
			return;
		}
	}
	
	private void doEditSlot(String slotName, String value) {
		editing = true;
		nodeToEdit.setSlotValue(slotName, value);
		showChange();
	}
	
	/**
	 * Names, descriptions, free-order ranges, unify order and the result flag each have their own
	 * dialog. Any accepted change ends in one showChange, while cancelling a dialog leaves the
	 * node untouched. The name branch is a separate if, so the else-if chain below runs after it
	 * without matching.
	 */
	private void editNodeAttribute(int editType) {
		if (selectedNode != null) {
			boolean changed = false;
			if (editType == NAMEATTRIBUTE) {
				String oldName = selectedNode.getName();
				String newName = Util.getShortUserInput("Name for Feature Structure", vf, oldName);
				if (newName != null) {
					selectedNode.setName(newName);
					// A word's or sentence's top node is held in the model's table under its name.
					Hashtable<String, FSNode> table = (getEditState() == SENTENCE) ?
							model().getSentences() : model().getWords();
					if (table.get(oldName) == selectedNode) table.put(newName, table.remove(oldName));
					changed = true;
				}
			}
			if (editType == DESCRIPTIONATTRIBUTE) {
				String oldDescription = selectedNode.getDescription();
				if (oldDescription == null) {
					oldDescription = "";
				}
				vf.getAct().explain(oldDescription);
				changed = true;
				// The description is edited in the frame's editor rather than in a dialog, so
				// changed is set before the user has finished.
				vf.startEdit(VFrame.FSDESCRIPTION, selectedNode);
			} else if (editType == FREEORDER) {
				boolean orderOK = false;
				String title = "Free Order Ranges";
				String previous = selectedNode.freeOrderString();
				// Re-prompts until getFreeOrderGroups accepts the text, showing the exception
				// message as the next title and keeping the rejected text for correction.
				while (!orderOK) {
					String newOrder = Util.getShortUserInput(title, vf, previous);
					if (newOrder != null) {
						try {
							Vector<int[]> order = selectedNode
									.getFreeOrderGroups(newOrder);
							selectedNode.setFreeOrder(order);
							changed = true;
							orderOK = true;
						} catch (Exception ex) {
							title = ex.getMessage();
							previous = newOrder;
						}
					} else if (newOrder == null) {
						orderOK = true;
					}
				}
			} else if (editType == UNIFYORDER) {
				String title = "Unify Order of words";
				String previous = selectedNode.getUnifyOrder();
				// Starts non-empty so the prompt shows at least once; it re-prompts while any
				// token is not a known word, and cancelling ends the loop.
				String missing = "something";
				String newUnifyOrder = null;
				while (missing.length() > 0) {
					newUnifyOrder = Util.getShortUserInput(title, vf, previous);
					if (newUnifyOrder != null) {
						missing = missingWords(newUnifyOrder);
						title = "Words that cannot be found: " + missing;
						previous = newUnifyOrder;
					} else if (newUnifyOrder == null) {
						missing = "";
					}
				}
				if (newUnifyOrder != null) {
					selectedNode.setUnifyOrder(newUnifyOrder);
					changed = true;
				}
			} else if (editType == RESULT) {
				String oldResult = Boolean.toString(selectedNode.isResult());
				String newResult = Util.getShortUserInput("Result flag", vf, oldResult);
				if (newResult != null) {
					// Any answer other than "true" in any case clears the flag.
					if (newResult.equalsIgnoreCase("true")) {
						selectedNode.setIsResult(true);
					} else {
						selectedNode.setIsResult(false);
					}
					changed = true;
				}
			}
			if (changed) {
				showChange();
			}
		}
	}

	/**
	 * Splits on spaces only and checks only the word table, not senses; for example "dog(x) runs"
	 * with "runs" known returns "dog(x) ".
	 */
	String missingWords(String unifyOrder) {
		String missing = "";
		StringTokenizer st = new StringTokenizer(unifyOrder, " ");
		while (st.hasMoreTokens()) {
			String word = st.nextToken();
			if (model().getWords().get(word) == null) {
				missing += word + " ";
			}
		}
		return missing;
	}
	
	/**
	 * Builds a new child list in which one adjacent pair is swapped. For Up the swap happens when
	 * the next child is the selection, and for Down when the current one is. With [a, b, c],
	 * moving b up gives [b, a, c] and moving b down gives [a, c, b]. The last child can never be
	 * swapped downward, so the list is unchanged in that case.
	 */
	private void doMove(boolean moveUp) {
		if (selectedNode != null) {
			FSNode parent = selectedNode.getParent();
			if (parent != null) {
				Vector<FSNode> siblings = parent.getChildren();
				int nc = siblings.size();
				if (nc > 1) {
					Vector<FSNode> newChildren = new Vector<FSNode>();
					for (int i=0; i<nc; i++) {
						boolean swapped = false;
						FSNode child = siblings.get(i);
						if (i < nc - 1) {
							FSNode nextChild = siblings.get(i+1);
							boolean doSwap =
								(moveUp && selectedNode.equals(nextChild)) ||
								(!moveUp && selectedNode.equals(child));
							if (doSwap) {
								newChildren.add(nextChild);
								newChildren.add(child);
								swapped = true;
								// Skips the partner already added, so each child appears exactly
								// once.
								i += 1;
							}
						}
						if (!swapped) {
							newChildren.add(child);
						}
					}
					parent.setChildren(newChildren);
					showChange();
				}
			}
		}
	}
	
	/**
	 * Prompts until every sound is an allowed value of the "sound" slot; an empty entry or cancel
	 * aborts. It then creates one sound node per token. Type 0 appends them under nodeToEdit;
	 * types 1 and 2 rebuild the parent's child list with them placed before or after nodeToEdit.
	 * For example, [s1, X, s2] with "a b" before X becomes [s1, a, b, X, s2].
	 */
	private void doSound(int type) {
		boolean validSounds = false;
		boolean cancelled = false;
		String sounds = "";
		String title = "Enter sounds, separated by spaces";
		while (!validSounds && !cancelled) {
			sounds = Util.getShortUserInput(title, vf, sounds);
			if (sounds == null) {
				cancelled = true;
			} else if (sounds.length() == 0) {
				cancelled = true;
			} else {
				Vector<String> banned = bannedSounds(sounds);
				if (banned.size() > 0) {
					title = "Sounds ";
					for (String b : banned) {
						title += "'" + b + "' ";
					}
					title += " are not in the language model.";
				} else {
					validSounds = true;
				}
			}
		}
		if (cancelled) {
			return;
		}
		Vector<FSNode> allSoundFS = new Vector<FSNode>();
		try {
			StringTokenizer st = new StringTokenizer(sounds, " ");
			while (st.hasMoreTokens()) {
				String sound = st.nextToken();
				FSNode soundFS = new FSNode(model(), "sound");
				soundFS
						.setSlotValue("sound", sound);
				allSoundFS.add(soundFS);
			}
		} catch (Exception ex) {
			return;
		}
		if (type == 0 ) {
			for (FSNode soundFS : allSoundFS) {
				nodeToEdit.addChild(soundFS);
			}
		} else if (type > 0 ) {
			FSNode parent = nodeToEdit.getParent();
			Vector<FSNode> oldChildren = parent.getChildren();
			Vector<FSNode> newChildren = new Vector<FSNode>();
			for (FSNode child : oldChildren) {
				if (child.equals(nodeToEdit)) {
					if (type == 1) {
						for (FSNode added : allSoundFS) {
							newChildren.add(added);
						}
						newChildren.add(child);
					}
					if (type == 2) {
						newChildren.add(child);
						for (FSNode added : allSoundFS) {
							newChildren.add(added);
						}
					}
				} else {
					newChildren.add(child);
				}
			}
			parent.setChildren(newChildren);
		}
		showChange();
	}
	
	/**
	 * Returns the space-separated tokens that the model's "sound" slot does not allow, in input
	 * order; an empty result means all are valid.
	 */
	private Vector<String> bannedSounds(String sounds) {
		Vector<String> banned = new Vector<String>();
		StringTokenizer st = new StringTokenizer(sounds, " ");
		while (st.hasMoreTokens()) {
			String sound = st.nextToken();
			boolean valid = model().getSlot("sound").isAllowedValue(sound);
			if (! valid) {
				banned.add(sound);
			}
		}
		return banned;
	}

	/**
	 * Script roots are never removed. Every link id found in the removed subtree is first removed
	 * from the whole tree, so no partner node keeps half a link. The parent's list is then emptied
	 * and the remaining children are re-added one by one through addChild.
	 */
	private void doRemoveNode() {
		if ((nodeToEdit != null) && (! nodeToEdit.getType().equals("script"))) {
			Hashtable<String,String> linkIds = new Hashtable<String,String>();
			nodeToEdit.addLinkIds(linkIds);
			Enumeration<String>en = linkIds.keys();
			while (en.hasMoreElements()) {
				String linkId = en.nextElement();
				nodeToEdit.getRootAncestor().removeLink(linkId);
			}
			FSNode parent = nodeToEdit.getParent();
			Vector<FSNode> newChildren = new Vector<FSNode>();
			for (FSNode child : parent.getChildren()) {
				if (! nodeToEdit.equals(child)) {
					newChildren.add(child);
				}
			}
			parent.setChildren(new Vector<FSNode>());
			for (FSNode child : newChildren) {
				parent.addChild(child);
			}
			showChange();
		}
	}
	
	/**
	 * Drops the slot from the node's own values and refreshes, so the Remove Slot menu no longer
	 * lists it.
	 */
	private void removeSlotValue(String slotName) {
		if (nodeToEdit != null) {
			nodeToEdit.removeSlotValue(slotName);
			showChange();
		}
	}
	
	/**
	 * Writes all language files and clears the unsaved flag only if no exception occurs; a failure
	 * is printed and shown to the user. The refresh marks the first drawn structure read-only, so
	 * node-specific items stay off until the next selection.
	 */
	private void doSave() {
		try {
			model().saveLanguageFiles();
			changedSinceSaved = false;
		    FSNode beingEdited = drawArea.getDrawnFS(0);
			refreshEditLanguageMenus(beingEdited, null, false);
		} catch (Exception ex) {
			ex.printStackTrace();
			Util.message(ex.getMessage());
		}		
	}
	
	/**
	 * Switches editing off before the optional save, so the refresh inside doSave already sees
	 * editing ended. It then clears the drawing and disables Finish.
	 */
	private void doFinish() {
		setEditState(NONE);
		editing = false;
		if (changedSinceSaved) {
			if (Util.getYesNo("Save changes?", vf)) {
				doSave();
			}
		}
		drawArea.clear();
		finishItem.setEnabled(false);
	}
}
