package zalroLia;

import obnoTec.ExGenerator;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import quameRa.FSNode;
import quameRa.LanguageModel;
import quameRa.LearningStage;
import quameRa.NodeType;
import quameRa.Slot;
import quameRa.SlotValue;
import quameRa.WordToLearn;

import fenraRix.Util;

/**
 * Front end class for the language learning demonstration.
 * Mainly consists of defining the controls, scrollbars etc.
 *
 */
public class VFrame extends JFrame {
	private static final long serialVersionUID = 1L;
	
	/*size constants, characterising either the small, or big version
	 * of the desktop.
	 * The drawingarea takes up everything but the bottom strip for explanations
	 * and the left strip, for the buttons*/
	public void setSizeIndex(int sizeIndex) {
		// Takes effect only on the next reSize; anything other than 0 or 1 makes the size arrays
		// throw there.
		this.sizeIndex = sizeIndex;
	}
	private int sizeIndex = 1; //0 for smaller desktop, 1 for bigger
	private int left = 50;
	private int top = 50;
	private int[] heights = {700, 1300};
	private int[] widths = {1200, 1800};
	int drawAreaWidth; //frame width less the button area and the inset at right
	int drawingAreaHeight; //frame height less the explanation area and the menu bar
	
	public int getDrawAreaWidth() {
		return drawAreaWidth;
	}
	private int buttonAreaWidth = 160;
	private int[] explanationHeights = {200, 500};
	private int menuBarHeight = 10; //because the menu is separate
	private int[] widthInsets = {30, 100};
	private int heightInset = 30;
	
	/*the things that the screen is mainly going to show: several text areas,
	 * and the drawArea
	 */
	public DrawArea getDrawArea() {
		return drawArea;
	}
	private DrawArea drawArea = new DrawArea(this);

	public JTextArea explanationArea = new JTextArea();
	JScrollPane explanationPane = new JScrollPane(explanationArea);

	
	/* the menu structure that will be created as soon as
	 * the model has been established and topics read in.
	 */

	private MenuElement menus = new MenuElement("topMenu");
	
	
	//the main actions, plus the menu items that have their own actions
	private Actions act;
	EditLanguage editLanguage;
	EditModel editModel;

	
/**
 * 
 * @return MenuElement tree top element of menu structure
 */
	public MenuElement getMenus() {
		return menus;
	}

	public Actions getAct() {
		return act;
	}

	public EditLanguage getEditLanguage() {
		return editLanguage;
	}

	public EditModel getEditModel() {
		return editModel;
	}

	//the model currently in use. Only initialised after call to setModel
	private LanguageModel model;

	public void setModel(LanguageModel model) {
		this.model = model;
	}

	public LanguageModel getModel() {
		return model;
	}
	
	public static String[] alphabet = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", 
			"X", "Y", "Z"  };
	

/**Constructor: setting up frame, 
 * - then calling the methods to set up the menu bar, etc.
 * 
 * @param show whether to actually show the frame 
 */
	public VFrame(boolean show) {
		super("Demonstration of Language Learning");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// With no layout manager every component needs explicit bounds, which is why reSize has to
		// set them all again.
		getContentPane().setLayout(null);
		setResizable(false);
		// These must exist before frameSetup, because makeInitialMenus hands menus to editLanguage
		// and editModel, and the button listeners call act.
		act = new Actions(this, drawArea);
		editLanguage = new EditLanguage(this, drawArea);
		editModel = new EditModel(this, drawArea);
		//this will add the drawArea and the controls etc. to the frame
		frameSetup(show);
	}

/**
 * sets the bounds of the components according to the size constants set.
 */	
	public void reSize() {
		setBounds(left, top, widths[sizeIndex], heights[sizeIndex]);
		// Worked example: for sizeIndex 1 the draw area is 1800 - 160 - 100 = 1540 wide and 1300 -
		// 500 - 10 = 790 high; for 0 it is 1010 by 490.
		drawAreaWidth = widths[sizeIndex] - buttonAreaWidth - widthInsets[sizeIndex];
		drawingAreaHeight = heights[sizeIndex] - explanationHeights[sizeIndex] - menuBarHeight;
		drawArea.setBounds(buttonAreaWidth, menuBarHeight, drawAreaWidth, drawingAreaHeight);
	
		// The pane starts where the draw area's explanation strip begins (y = 800 for size 1) and
		// is 500 - 10 - 60 = 430 high; for size 0, y = 500 and height 130. The scroll bars are not
		// moved here, so they keep the bounds set in frameSetup.
		explanationPane.setBounds(buttonAreaWidth, 
				heights[sizeIndex] - 
				explanationHeights[sizeIndex], 
				drawAreaWidth,
				explanationHeights[sizeIndex] - menuBarHeight - 2 * heightInset);	
		validate();
	}
	
/**
 * setting up various components for the frame.
 * 
 * @param show whether to actually show the frame 
 */	

	public void frameSetup(boolean show) {
		setBounds(left, top, widths[sizeIndex], heights[sizeIndex]); //position and size of frame
		drawAreaWidth = widths[sizeIndex] - buttonAreaWidth - widthInsets[sizeIndex];
		drawingAreaHeight = heights[sizeIndex] - explanationHeights[sizeIndex] - menuBarHeight;
		drawArea.setBounds(buttonAreaWidth, menuBarHeight, drawAreaWidth, drawingAreaHeight);
		/*the scroll bars include the corners that unite horizontal and vertical bar
		 * e.g. above the vert bar there would still be a little piece of background
		 * colour, not currently covered.*/
		JScrollBar horizontalScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
		// The horizontal bar sits inside the bottom 30 pixels of the draw area and stops 30 short,
		// leaving the corner to the vertical bar.
		horizontalScrollBar.setBounds(buttonAreaWidth, drawingAreaHeight - 30, 
				drawAreaWidth - 30, 30);
		AdjustmentListener adjustmentListener = new AdjustmentListener() {
		public void adjustmentValueChanged(AdjustmentEvent adjustmentEvent) {
		drawArea.setHorizontalScrollValue(adjustmentEvent.getValue());
		drawArea.repaint();
		}
		};
		horizontalScrollBar.addAdjustmentListener(adjustmentListener);
		add(horizontalScrollBar);
	
		/*and the vertical scroll bar at the side*/
		JScrollBar verticalScrollBar = new JScrollBar(JScrollBar.VERTICAL);
		// The vertical bar overlaps the rightmost 30 pixels of the draw area.
		verticalScrollBar.setBounds(buttonAreaWidth + drawAreaWidth - 30, menuBarHeight, 30, 
				drawingAreaHeight);
		AdjustmentListener verticalAdjustmentListener = new AdjustmentListener() {
		public void adjustmentValueChanged(AdjustmentEvent adjustmentEvent) {
		drawArea.setVerticalScrollValue(adjustmentEvent.getValue());
		drawArea.repaint();
		}
		};
		verticalScrollBar.addAdjustmentListener(verticalAdjustmentListener);
		add(verticalScrollBar);	
	
		// Only the vertical bar is handed to the draw area; the horizontal one is reached through
		// its listener alone.
		drawArea.addVertScrollBar(verticalScrollBar);

		getContentPane().add(drawArea);
	
	/*and the explanation area */
		explanationArea.setLineWrap(true);
		explanationArea.setWrapStyleWord(true);
		explanationArea.setText("");
		explanationArea.setEditable(false);
		explanationArea.setFont(new Font("Dialog", Font.PLAIN, 20));
		explanationPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		explanationPane.setBounds(buttonAreaWidth, heights[sizeIndex] - 
			explanationHeights[sizeIndex], drawAreaWidth,
			explanationHeights[sizeIndex] - menuBarHeight - 2 * heightInset);
		explanationArea.setVisible(true);
		getContentPane().add(explanationPane);
	
	/*set up all the menus*/
		makeInitialMenus();

	
	/*the buttons for the input-output controls*/
		makeButtons();
		
		/* then the frame is ready, and the last thing
		 * is to display everything. This needs to be done
		 * when everything is set up
		 */
		if (show) { 
			// With show false the frame is fully built but stays hidden.
			setVisible(true);
			validate();
		} 
	}
	
/**
 * called when a scrollbar is moved - simply calls repaint
 * @param adjustValue int scroll bar value - not used
 */
	public void scrollAdjust(int adjustValue){ //adjustValue isn't used
		drawArea.repaint();
		validate();
	}
	
	//all the menus. Will populate this depending on what has been read in.
	JMenuBar qMBar = new JMenuBar();
	/*the guide menu has the topics in it */
	JMenu guideMenu = new JMenu("Guide") ;
	//a menu to get hold of words
	JMenu wordMenu = new JMenu("Words") ;
	/*a menu to get hold of sentences */
	JMenu sentenceMenu = new JMenu("Sentences");
	/*a learn menu with all the preparatory stages */
	JMenu learnMenu = new JMenu("Learn");
	/*a menu to initiate editing operations */
	JMenu editLanguageMenu = new JMenu("Edit Language"); 
	/*a menu to initiate editing operations */
	JMenu editModelMenu = new JMenu("Edit Model");
	
	public JMenu getLearnMenu() {
		return learnMenu;
	}
	
	public void disableAllEdits() {
		editLanguageMenu.setEnabled(false);
		editModelMenu.setEnabled(false);
	}
	
	/**
	 * sets up the menus in qMBar, and then calls setJMenuBar(qMBar)
	 */
	private void makeInitialMenus() {
		//start by setting children and adding them
		qMBar.add(guideMenu); //adds the first menu
		
		qMBar.add(wordMenu);
		qMBar.add(sentenceMenu);
		qMBar.add(learnMenu);
		
		qMBar.add(editLanguageMenu);
		editLanguage.setUpEditMenu(editLanguageMenu);

		qMBar.add(editModelMenu);
		editModel.setUpEditMenu(editModelMenu);

		// and then finally the menu has to be added to the frame
		setJMenuBar(qMBar);
	}
	
	//--getting the menus populated with the things in the model--//
	
	/**
	 * fill the menus with the model's contents, as well as the menu element
	 * tree.
	 * @param model the model the filling should come from
	 */
	public void fillMenus(LanguageModel model) {

		// These five elements are appended under menus on every call; nothing already there is
		// removed.
		MenuElement topicElement = new MenuElement("Help");
		MenuElement wordElement = new MenuElement("Words");
		MenuElement sentenceElement = new MenuElement("Sentences");
		MenuElement learnElement = new MenuElement("Learning");
		MenuElement modelElement = new MenuElement("Model");

		menus.addChild(topicElement);
		menus.addChild(wordElement);
		menus.addChild(sentenceElement);
		menus.addChild(learnElement);
		menus.addChild(modelElement);
		
		/* Fill the guide menu and the tree topicElement*/
		Vector<Topic> allTopics = model.getTopics();
		for (Topic topic: allTopics) {
			addTopic(topic, guideMenu, topicElement);
			
		}
		
		/*the word menu, and the word items */
		addFeatureStructureItems(model.getWords(), wordMenu, act, 
				EditLanguage.WORD, EditLanguage.SHOW, wordElement);
		
		/*add the sentence names to the sentence menu */
		addFeatureStructureItems(model.getSentences(), sentenceMenu, act, 
				EditLanguage.SENTENCE, EditLanguage.SHOW, sentenceElement);

		
		
		/* Then fill the learn menu with stages and children */
		addLearnItems(model.getLearningStages(), learnMenu, learnElement);
		
		/*Finally, the  menu items in the edit menu */
		editLanguage.refreshEditLanguageMenus(null, null, false);	
		editModel.refreshEditModelMenus(true, modelElement);
	}
	
	/*to add a new topic element to the appropriate menu(s)
	 * @param topic - the topic to add
	 * @param menu - the JMenu the topic should be added to, or a submenu
	 * @param topicElement the MenuElement element for this topic.
	 */
	private void addTopic(Topic topic, JMenu menu, MenuElement topicElement) {
		// A topic with subtopics becomes a submenu and is recursed into; a leaf becomes a
		// clickable item. The MenuElement tree mirrors the same shape.
		if (topic.getSubTopics().size() > 0) { //create a new jMenu for this
			JMenu topicMenu = new JMenu(topic.getName());
			menu.add(topicMenu);
			//create a new MenuElement for it, and add that.
			MenuElement subElement = new MenuElement(topic.getName());
			topicElement.addChild(subElement);
			for (Topic subTopic: topic.getSubTopics()) {
				addTopic(subTopic, topicMenu, subElement);
			}
		} else { //it's a final one: make a JMenuItem for it
			JMenuItem topicItem = new JMenuItem(topic.getName());
			// The listener keeps the id, not the topic, so later renaming the topic does not
			// change what the item shows.
			final String id = topic.getId(); //what we ultimately want is the id.
			topicItem.addActionListener(new ActionListener() {
				final String topicId = id;
				public void actionPerformed(ActionEvent ev) {
					act.showTopic(topicId, true);
				}
			});
			menu.add(topicItem);
			MenuElement subElement = new MenuElement(topic.getName());
			topicElement.addChild(subElement);
		}

	}
	
	/**
	 * adds Sentence or Word names to the appropriate menu, according to
	 * the first letter of the name.
	 * @param words the HashTable of words coming from the model
	 * @param addTo the Menu the initial menu should be added to
	 * @param act the Actions object, for clicked-on items 
	 * @param type type of FSNode, WORD or SENTENCE, only needed for the action listener
	 * @param actionType the kind of action, e.g. SHOW; only needed for the action listener.
	 *  Both of these are passed to the action listener, which
	 *  calls showFS.
	 *  @param wordElement is the tree hierarchy that should be augmented
	 */
	public static void addFeatureStructureItems( 
			Hashtable<String, FSNode> words, JMenu addTo, final Actions act,
			final int type, final int actionType, MenuElement wordElement) {
		/*the same mechanism can be used for sentences */
		//first remove what's already there, if anything
		addTo.removeAll();
		Hashtable<String, Vector<String>> names = new Hashtable<String, Vector<String>>();
		for (Enumeration<FSNode> en = words.elements(); en.hasMoreElements();) {
			FSNode word = en.nextElement();
			String wName = word.getName();
			// An empty name throws here, and so does a name that is only a single quote, since the
			// second substring needs two characters.
			String initial = wName.substring(0, 1).toUpperCase();
			if (initial.equals("'")) //allows for names that start with '
				initial = wName.substring(1, 2).toUpperCase();
			// Within one initial, names keep the Hashtable enumeration order, which is not sorted.
			Vector<String> nl = names.get(initial);
			if (nl == null) //there's nothing from this initial as yet
				nl = new Vector<String>();
			nl.add(wName);
			names.put(initial, nl); //put it back 
		}
		/* Then add items according to their initials*/
		for (int i = 0; i < alphabet.length; i++) {
			//add section for next initial
			String initial = alphabet[i];
			// Only the initials listed in alphabet get a submenu, in A to Z order; names starting
			// with a digit or any other character are grouped above but never shown.
			Vector<String> nl = names.get(initial);
			if (nl != null) { //something for this initial
				JMenu initMenu = new JMenu(initial);
				addTo.add(initMenu);
				//and the tree element
				MenuElement initElement = new MenuElement(initial);
				wordElement.addChild(initElement);
				//and go through the names
				for (Iterator<String> i1 = nl.iterator(); i1.hasNext();) {
					String w = i1.next();
					JMenuItem wItem = new JMenuItem(w);
					//add the action listener with sub-class
					wItem.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent ev) {
							String value = ev.getActionCommand();
							// A JMenuItem's action command defaults to its text, so value is the
							// name w the item was built with.
							act.showFS(value, type, actionType);
						}
					});
					initMenu.add(wItem);
					//also add the element to the tree
					MenuElement wElement = new MenuElement(w);
					initElement.addChild(wElement);
				}
			}
		}//and finished with one initial section.
		//and a final dashed entry that widens the menu
		final String widener = "---------";
		// This submenu has no items; its dashed label only makes the menu wider.
		JMenu wideMenu = new JMenu(widener);
		addTo.add(wideMenu);

	}
	
	/**
	 * simple form of add, for the initial specification of the menu.
	 * Constructs the learn menu, with all the stages and the words to
	 * be learnt under stages
	 * Also adds the element to the tree
	 * @param stages - Vector<LearningStage>
	 * @param lMenu - JMenu where the items are to be added
	 * @param learnElement - MenuElement in the Menu tree
	 */
	public void addLearnItems(Vector<LearningStage> stages, JMenu lMenu, MenuElement learnElement) {
		//for each stage, another menu with the stage
		for (LearningStage stage: stages) {
			final String stageName = stage.getName();
			JMenu stageMenu = new JMenu(stageName);
			lMenu.add(stageMenu);		
			//and the element
			MenuElement stageElement = new MenuElement(stageName);
			// With a null learnElement the stage menus are still built but not recorded in the
			// tree.
			if (learnElement != null) learnElement.addChild(stageElement);
			//now for each word to learn at this stage, an item with its name
			for (WordToLearn wl: stage.getLearnWords()) {
				String wName = wl.getWordName();
				JMenuItem lItem = new JMenuItem(wName);
				stageMenu.add(lItem);
				lItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ev) {
						// stageName is fixed per stage, so every word item in a stage starts
						// learning in that stage.
						act.startLearn(ev, stageName);
					}
				});
				//and add the element
				MenuElement wlElement = new MenuElement(wName);
				stageElement.addChild(wlElement);
			}
			
		}
	}

	/*and the main control buttons */
	JButton understandButton = new JButton("Understand");
	JButton generateButton = new JButton("Generate");
	JButton stepButton = new JButton("Step"); //step one ahead within a generation
	JButton showHideButton = new JButton("Show"); //whatever is selected, show/hide it
	JButton acceptEditButton = new JButton("Accept Edit");
	JButton cancelEditButton = new JButton("Cancel Edit");
	JButton autoLearnButton = new JButton("Auto-Learn");
	JButton saveClassButton = new JButton("Save Class");
	int buttonTop = 30;
	int buttonLeft = 30;
	int buttonSpacing = 60;
	int buttonWidth = 100;
	int buttonHeight = 30;
	
	private void makeButtons() {
		/*the list of for buttons, should correspond to the list of button ids
		 * in Actions */
		JButton[] buttons = new JButton[8];
		buttons[0] = understandButton;
		buttons[1] = generateButton;
		buttons[2] = stepButton;
		buttons[3] = showHideButton;
		buttons[4] = acceptEditButton;
		buttons[5] = cancelEditButton;
		buttons[6] = autoLearnButton;
		buttons[7] = saveClassButton;
		
		for (int b = 0; b < buttons.length; b++) {
			buttons[b].setSize(buttonWidth, buttonHeight);
			// Buttons stack down the left strip at 30 + b * 60, so the eighth one (b = 7) starts
			// at y = 450.
			buttons[b].setBounds(buttonLeft, buttonTop + b * buttonSpacing, buttonWidth, buttonHeight);
			// A copy of the loop counter is needed because the anonymous listener can only capture
			// a final local.
			final int bb = b;
			buttons[b].addActionListener(new ActionListener() {
				final int buttonId = bb;
				public void actionPerformed(ActionEvent ev) {
					act.doButtonAction(buttonId);
				}
			});
			getContentPane().add(buttons[b]);
			buttons[b].setVisible(true);
			buttons[b].setEnabled(false);
		}
		/*the auto-learn button acts on its own part, so can be enabled */
		autoLearnButton.setEnabled(true);
		saveClassButton.setEnabled(true);
		
	}
	
	//editing of an element in the text area
	/*there's always only one item that can be edited at any time.
	 * As soon as an edit starts, the accept and cancel edit buttons are enabled
	 */
	private String editResult = null;
	private Object editedThing; //the object that is being edited ('cast down' when it is used)
	private int editedType; //to say what sort of thing we're actually editing
	
	public String getEditResult() {
		return editResult;
	}
	
	//the different types of edits that are possible on the edit text area
	public static int NODETYPEDESCRIPTION = 0;
	public static int SLOTDESCRIPTION = 1;
	public static int SLOTVALUEDESCRIPTION = 2;
	public static int FSDESCRIPTION = 3;
	public static int TOPIC = 4; //editing for a help topic
	
	/**
	 * Only one edit is held at a time; a second call replaces the previous thing and type without
	 * finishing it.
	 */
	public void startEdit(int type, Object thing) {
		editedType = type;
		editedThing = thing;
		acceptEditButton.setEnabled(true);
		cancelEditButton.setEnabled(true);
		explanationArea.setEditable(true);
		//more to be done in actions, making the editable text area
		//also fill the text area with the given input
	}
	
	public void doCancelEdit() {
		act.explain("Edit cancelled");
		finishEdit();
	}
	
	public void doAcceptEdit() {
		// editedType must match the class of editedThing, or the cast below throws. A type not
		// handled here applies nothing but still ends the edit.
		editResult = explanationArea.getText();
		//do whatever depending on the type of edit
		if (editedType == NODETYPEDESCRIPTION) {
			NodeType nt = (NodeType) editedThing;
			nt.setDescription(editResult);
			// Only node type edits are put back into the model, so model must already be set.
			model.addNodeType(nt);
			act.explain(nt.getExplanation()); //probably redundant
		} else if (editedType == SLOTDESCRIPTION) {
			Slot sl = (Slot)editedThing;
			sl.setDescription(editResult);
			act.explain(sl.getExplanation()); //probably redundant
		} else if (editedType == SLOTVALUEDESCRIPTION) {
			SlotValue sv = (SlotValue)editedThing;
			sv.setDescription(editResult);
			act.explain(editResult);
		} else if (editedType == FSDESCRIPTION) {
			FSNode fs = (FSNode)editedThing;
			fs.setDescription(editResult);
			act.explain(editResult);
		} else if (editedType == TOPIC) {
			Topic top = (Topic)editedThing;
			top.setParagraphs(editResult);
			act.showTopic(top.getId(), true);
			// Topic edits are the only ones marked as unsaved here.
			editModel.setChangedSinceSaved(true);
			editModel.refreshEditModelMenus(false, null);
		}
		finishEdit();
	}
	
	/**
	 * editedType is left as it was; only a new startEdit sets it again.
	 */
	public void finishEdit() {
		editResult = null;
		editedThing = null;
		acceptEditButton.setEnabled(false);
		cancelEditButton.setEnabled(false);
		explanationArea.setEditable(false);
	}
	
	/*auto-learning */
	private ExGenerator generator;
	
	public void doAutoLearn() {
		// generator must have been set through setExGenerator first. The first press runs one
		// cycle with no learning; later presses run cyclesPerPress cycles. Each failure is
		// reported and the press carries on.
		if (generator.getCycleNo() != 0) { //not the first time
			for (int c = 0; c < generator.cyclesPerPress; c++) {
				try {
					generator.oneCycle();
				} catch (Exception ex) {
					Util.message("Error making examples or learning: " + ex.getMessage());
					ex.printStackTrace();
				}
			}
		} else { //don't do any learning on the initial example
			try {
				generator.oneCycle();
			} catch (Exception ex){
				Util.message("Error making examples: " + ex.getMessage());
				ex.printStackTrace();
			}
		}
		
	}
	
	public void doSaveClass() {
		// Also needs setExGenerator to have been called first; a failure is reported instead of
		// thrown.
		try {generator.saveLearntClass();
		} catch (Exception ex) {
			Util.message("Error saving generated class: " + ex.getMessage());
			ex.printStackTrace();
			}
	}
	/**
	 * Preparing for Auto Learning by specifying the example generator
	 * @param generator the example generator used for auto-learning
	 */
	public void setExGenerator(ExGenerator generator) {
		this.generator = generator;
	}
	
	public void frameMessage(String s) {
		Util.message(s);
	}
}
