/*
 * Builds the model-editing submenu and carries out its actions on the LanguageModel that vf
 * returns. Selection state is set by notifySelect, the setters and menu clicks.
 * refreshEditModelMenus rebuilds the view and edit submenus from the model and enables items from
 * that state. Each changing action alters the model, sets modelChangedSinceSaved, redraws through
 * drawArea and refreshes the menus. It may then pass a description to vf.startEdit. setUpEditMenu
 * must run before the items do anything, and doSave writes the model plus the language files when
 * a slot rename flagged them.
 */
package zalroLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import quameRa.FSNode;
import quameRa.LanguageModel;
import quameRa.LearningStage;
import quameRa.NodeType;
import quameRa.Slot;
import quameRa.SlotValue;
import quameRa.WordToLearn;

import fenraRix.Util;

public class EditModel {

	private DrawArea drawArea;
	private VFrame vf;

	private Actions act;
	
	/**
	 * Looked up through vf on every call, so each action works on whatever model the frame
	 * currently holds.
	 */
	private LanguageModel model(){
	  return vf.getModel();
  }
	  
	/**
	 * Selections used to enable menu items and as targets of edit and remove actions; null means
	 * nothing of that kind is selected.
	 */
	private Slot selectedSlot = null;
	private SlotValue selectedSlotValue = null;
	private NodeType selectedNodeType = null;
	
	public void setSelectedNodeType(NodeType nt){
	  selectedNodeType = nt;
	}

	private Topic selectedTopic = null;

	public void setSelectedTopic(Topic top) {
	  selectedTopic = top;
  }

	/**
	 * canEdit is true only when editState equals MODEL, and it in turn enables the Finish item.
	 */
	public static int NONE = -1;
	public static int MODEL = 1;

  private int editState = NONE;
	public void setEditState(int state){
		editState = state;
	}

	public boolean canEdit(){
		if( editState == MODEL ) return true;
		return false;
	}

	/**
	 * Set true by each action that alters the model; cleared only after saveModelAndGuide succeeds
	 * in doSave. It enables the Save item.
	 */
	private boolean modelChangedSinceSaved = false;
	public void setChangedSinceSaved(boolean changed) {
	  modelChangedSinceSaved=changed;
  }
	JMenu editModelMenu;

JMenu viewMenu = new JMenu("View");      
  JMenu viewSlotMenu = new JMenu("Slots");
  JMenu viewNodeTypeMenu = new JMenu("Node Types");

 JMenu editMenu = new JMenu("Edit");
   JMenuItem editSlotValueItem = new JMenuItem("Slot value");
   JMenu editSlotMenu = new JMenu("Slot");
   JMenu editNodeTypeMenu = new JMenu("Node Type");
   JMenuItem editTopicItem = new JMenuItem("Topic");

 JMenu addMenu = new JMenu("Add");
   JMenuItem addValueItem = new JMenuItem("Slot value");
   JMenuItem addSlotItem = new JMenuItem("Slot");
   JMenuItem addNodeTypeItem = new JMenuItem("Node Type");

  JMenu removeMenu = new JMenu("Remove");
    JMenuItem removeValueItem = new JMenuItem("Slot value");
    JMenuItem removeSlotItem= new JMenuItem("Slot");
    JMenuItem removeNodeTypeItem= new JMenuItem("Node Type");
    
 JMenuItem checkLanguageItem = new JMenuItem("Check Language");
JMenuItem saveItem= new JMenuItem("Save");
JMenuItem finishItem= new JMenuItem("Finish");

	public EditModel(VFrame vf, DrawArea drawArea){
		this.vf = vf;
		act = vf.getAct();
		this.drawArea = drawArea;
	}
	
	/**
	 * Attaches the submenus and registers one listener per item, so a second call would add the
	 * items again and each click would run its action twice.
	 */
	public void setUpEditMenu(JMenu editModelMenu){
		this.editModelMenu = editModelMenu;
editModelMenu.add(viewMenu);      
      viewMenu.add(viewSlotMenu);
      viewMenu.add(viewNodeTypeMenu);
    editModelMenu.add(editMenu);
      editMenu.add(editSlotValueItem);
      editMenu.add(editSlotMenu);
      editMenu.add(editNodeTypeMenu);
      editMenu.add(editTopicItem);
    editModelMenu.add(addMenu);
      addMenu.add(addValueItem);
      addMenu.add(addSlotItem);
      addMenu.add(addNodeTypeItem);
    editModelMenu.add(removeMenu);
	  removeMenu.add(removeValueItem);
	  removeMenu.add(removeSlotItem);
	  removeMenu.add(removeNodeTypeItem);
	    
    editModelMenu.add(checkLanguageItem);
editModelMenu.add(saveItem);
editModelMenu.add(finishItem);

// Items that need a selection or unsaved changes start disabled; refreshEditModelMenus enables
// them once the state allows.
editSlotValueItem.setEnabled(false);
editTopicItem.setEnabled(false);
addValueItem.setEnabled(false);
removeSlotItem.setEnabled(false);
removeValueItem.setEnabled(false);
removeNodeTypeItem.setEnabled(false);
saveItem.setEnabled(false);
finishItem.setEnabled(false);

   addValueItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent ev){
			addValueTo();
		}		 
	 });
	   addSlotItem.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ev){
				  addSlot();
				}		 
			 });

	   addNodeTypeItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev){
			  addNodeType();
			}		 
		 });
   removeValueItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent ev){
			removeValue();
		}		 
	 });
	 removeSlotItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev){
				removeSlot();
			}		 
		 });
	 removeNodeTypeItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent ev){
			removeNodeType();
		}		 
	 });

   editSlotValueItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent ev){
			editSlotValue();
		}		 
	 });

   editTopicItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent ev){
      editTopic();
		}		 
	 });
   
    saveItem.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ev){
					doSave();
				}		 
			 });
    checkLanguageItem.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ev){
					checkLanguage();
				}		 
			 });
    finishItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev){
				doFinish();
			}		 
		 });

	}

  /**
   * Selecting a value also selects its owning slot and clears any node type selection; a null
   * value clears only the value and keeps the last slot.
   */
  public void notifySelect(SlotValue sv){
		selectedSlotValue = sv;
		selectedNodeType = null;
		if( sv != null ) selectedSlot = sv.getSlot();
		refreshEditModelMenus(false, null);
  }


	/**
	 * Rebuilds all four generated submenus from the current model, optionally recording the view
	 * structure as a MenuElement tree, then sets item enabling. The first build passes atStart
	 * true because the submenus are still empty; later calls must pass false or every entry would
	 * be appended twice.
	 */
	public void refreshEditModelMenus(boolean atStart, MenuElement modelElement) {

	  // Without a caller tree, a throwaway element receives the structure so the builders need no
	  // null checks.
	  if( modelElement == null ) modelElement = new MenuElement("dummy");

		if( ! atStart ){
	  viewNodeTypeMenu.removeAll();
	  viewSlotMenu.removeAll();
	  editNodeTypeMenu.removeAll();
	  editSlotMenu.removeAll();
		}
		
		  MenuElement nodeElement = new MenuElement("Node Types");
		  modelElement.addChild(nodeElement);

		 // View menus record into the tree: node types under "Node Types", slot initial groups
		 // directly under modelElement. Edit menus pass null and are not recorded.
		 addNodeTypeItems(model().getNodeTypes(), viewNodeTypeMenu, act, false, nodeElement);
		 addSlotItems(model().getSlots(), viewSlotMenu, act, false, modelElement);
		 
		 addNodeTypeItems(model().getNodeTypes(), editNodeTypeMenu, act, true, null);
		 
		 addSlotItems(model().getSlots(), editSlotMenu, act, true, null);
		 
		 editSlotValueItem.setEnabled(selectedSlotValue != null);
		 editTopicItem.setEnabled(selectedTopic != null);

		 addValueItem.setEnabled(selectedSlotValue != null);
		 removeValueItem.setEnabled(selectedSlotValue != null);
		 removeSlotItem.setEnabled(selectedSlot != null);
		 removeNodeTypeItem.setEnabled(selectedNodeType != null);
	
		  saveItem.setEnabled(modelChangedSinceSaved);
		  finishItem.setEnabled(canEdit());
	}

	
	/**
	 * Adds one item per node type name in Hashtable key order, which has no defined order. The
	 * NodeType is fetched when the listener is built, so a click acts on the object present at the
	 * last refresh. Clicking selects it and shows it, and from the edit menu also runs
	 * editNodeType.
	 */
	private void addNodeTypeItems(Hashtable<String, NodeType> nodeTypes, JMenu nodeMenu, Actions act, boolean doEdit, MenuElement nodeElement) {
		if( nodeElement == null ) nodeElement = new MenuElement("dummy");
		Enumeration<String> en = nodeTypes.keys();
		while( en.hasMoreElements() ){
			String nodeName = en.nextElement();
			JMenuItem nodeItem = new JMenuItem(nodeName);
			
			MenuElement nEl = new MenuElement(nodeName);
			nodeElement.addChild(nEl);
			
      final EditModel outer = this;
			
			nodeItem.addActionListener(new ActionListener(){
				final NodeType nType = nodeTypes.get(nodeName);
				public void actionPerformed(ActionEvent ev){
					selectedNodeType = nType;
					act.showNode(nType, doEdit, outer);
					if( doEdit ) editNodeType();
				}		 
       });
			nodeMenu.add(nodeItem);
		}
	}

	/**
	 * Groups slots into submenus by the upper-cased first letter of the name, ordered by
	 * VFrame.alphabet. A slot whose initial is not in that array gets no item, and an empty name
	 * would make substring throw. For slots "tense", "Tone" and "case", the "C" submenu holds case
	 * and the "T" submenu holds tense and Tone, in enumeration order.
	 */
	private void addSlotItems(Hashtable<String, Slot> slots, JMenu addTo, Actions act, boolean doEdit, MenuElement slotElement) {

	  if( slotElement == null ) slotElement = new MenuElement("dummy");

		Hashtable<String, Vector<String>> names = new Hashtable<String, Vector<String>>();
		Enumeration<Slot> en = slots.elements();
		while( en.hasMoreElements() ){
			Slot slot = en.nextElement();
			String slotName = slot.getName();
			String initial = slotName.substring(0,1).toUpperCase();
			Vector<String>nl = names.get(initial);
			if( nl == null ) nl = new Vector<String>();
			nl.add(slotName);
			// Put back every time because a newly created vector is not yet in the map.
			names.put(initial, nl);
		}
		for (int i = 0; i < VFrame.alphabet.length; i++) {
			String initial = VFrame.alphabet[i];
			Vector<String>nl = names.get(initial);
			if( nl != null ){
				JMenu initMenu = new JMenu(initial);
				addTo.add(initMenu);
				
			MenuElement initEl = new MenuElement(initial);
			slotElement.addChild(initEl);

				for (String slotName : nl) {
					JMenuItem slotItem = new JMenuItem(slotName);
					
					MenuElement sEl = new MenuElement(slotName);
			    initEl.addChild(sEl);
			    
					// Edit items go through drawSlot, which offers to edit the slot; view items
					// only show it.
					if( doEdit){
						slotItem.addActionListener(new ActionListener(){
							final Slot s = slots.get(slotName);
							public void actionPerformed(ActionEvent ev){
								drawSlot(s, true);
							}		 
						});
					} else if( ! doEdit ){
						slotItem.addActionListener(new ActionListener(){
							final Slot s = slots.get(slotName);
							public void actionPerformed(ActionEvent ev){
								act.showSlot(s);
							}		 
						});
				   }
					
					
					initMenu.add(slotItem);
	      }
			}
			
		}
//				Widen the menu
		String widener = "---------";
		// An empty submenu whose label is only dashes, appended last.
		JMenu wideMenu = new JMenu(widener);
		addTo.add(wideMenu);
	}

  //Node functions
	private void addNodeType() {
		// The edit state is set before prompting, so Finish becomes enabled even when the user
		// cancels. A cancelled prompt does nothing, and a name already in use is refused with a
		// message. A new type is selected and goes straight into editNodeType.
		setEditState(MODEL);
		String name = Util.getShortUserInput("Name of new node type", vf, "");
		if( name != null ){
				if(  model().getNodeType(name) == null ){
					selectedNodeType = new NodeType(model(), name);
					model().addNodeType(selectedNodeType);
				  modelChangedSinceSaved = true;
					refreshEditModelMenus(false, null);
					editNodeType();
				} else {
					act.explain("Node name "+name+" is aready used.");
				}
      }
	}

	 private void removeNodeType() {
		if( selectedNodeType != null){
			// Only the entry keyed by the type's name is removed; the selection itself is kept.
			model().getNodeTypes().remove(selectedNodeType.getName());
		  modelChangedSinceSaved = true;
			refreshEditModelMenus(false, null);
		}
	}

	 private void editNodeType() {
			// Needs selectedNodeType set. The prompt is prefilled with current child names, each
			// followed by a space, e.g. [NP, VP] gives "NP VP ". A cancelled or empty answer makes
			// getAllowedNodeTypes return null, so the previous list is set back unchanged.
			Vector<String> prev = selectedNodeType.getChildNodeNames();
		String previous = "";
		for(String p: prev) previous += p+" ";
			String childNodeTypes = getAllowedNodeTypes("Child node types", previous);
			if( childNodeTypes == null ) childNodeTypes = previous;
			
			selectedNodeType.setChildNodeTypes(childNodeTypes);
			act.showNode(selectedNodeType, false, this);
		  modelChangedSinceSaved = true;
			refreshEditModelMenus(false, null);
			if( Util.getYesNo("Edit description of node type?", vf) ){
				act.explain(selectedNodeType.getDescription());
				vf.startEdit(VFrame.NODETYPEDESCRIPTION, selectedNodeType);
	    }
	}

	 protected void drawSlot(Slot s, boolean offerEdit) {
		// Drawing a slot makes it the only selection, clearing any value and node type selection.
		drawArea.drawSlot(s);
		selectedSlot = s;
		selectedNodeType = null;
		selectedSlotValue = null;
		if( offerEdit ){
			if( Util.getYesNo("Edit slot '"+s.getName()+"' (not its values)?", vf) ) editSlot(true);
		}
		refreshEditModelMenus(false, null);
	}

		//Slot functions
		private void addSlot() {
			// getNewSlotName loops until the name is free or the prompt is cancelled. The slot is
			// stored under that name and drawn. It then goes to editSlot(false), which asks only
			// for allowed node types and description, not the name.
			setEditState(MODEL);
			String slotName = getNewSlotName("");
			
			if( slotName != null ){
				try {
					Slot slot = new Slot(model(), slotName, "", "");
					model().getSlots().put(slotName, slot);
					selectedSlot = slot;
					drawArea.drawSlot(slot);
				  modelChangedSinceSaved = true;
					refreshEditModelMenus(false, null);
					editSlot(false);
				} catch (Exception e) {
				}
	    }
		}

		private void removeSlot() {
			if( selectedSlot != null){
				model().getSlots().remove(selectedSlot.getName());
			  modelChangedSinceSaved = true;
				refreshEditModelMenus(false, null);
			}
		}

		/**
		 * Prompts until the name is free or equals oldSlotName, so keeping the current name while
		 * renaming is accepted. Returns null on cancel. Example: old "tense", user types the
		 * existing "case": the title becomes "Slot Name 'case' is already used" and the prompt
		 * reopens prefilled with "case".
		 */
		private String getNewSlotName(String oldSlotName) {
			String slotName = oldSlotName;
			boolean isOKSlotName = false;
			String title = "Slot name";
			while( ! isOKSlotName && slotName != null){
				slotName = Util.getShortUserInput(title, vf, slotName);
				if( slotName != null ){ //Not cancelled
						isOKSlotName = (model().getSlot(slotName) == null || slotName.equals(oldSlotName));
						title = "Slot Name '"+slotName+"' is already used";
				}
			}
			return slotName;
		}

		 private void editSlot(boolean changeName) {
			// Needs selectedSlot set. newName stays null unless renaming was asked for and not
			// cancelled.
			act.showSlot(selectedSlot);
			String newName = null;
			String oldName = selectedSlot.getName();
			if( changeName ){
				newName = getNewSlotName(oldName);
			}
			if( newName != null) {
				selectedSlot.setName(newName);
				// remove returns the slot object itself, so the same Slot is re-keyed under the
				// new name; when the names are equal it is simply put back.
				model().getSlots().put(newName, model().getSlots().remove(oldName));
			}
			String title = "Node types this slot can appear on";
			// A null result from a cancel or empty answer leaves the allowed types as they were.
			String allowedNodes = getAllowedNodeTypes(title, selectedSlot.getAllowedNodeTypeNames());
			if( allowedNodes != null ){
				try {
					selectedSlot.setAllowedTypes(allowedNodes);
				} catch (Exception e) {
				}
      }

		  modelChangedSinceSaved = true;
				refreshEditModelMenus(false, null);
			if( Util.getYesNo("Edit description of slot?", vf) ){
				String bareDescription = selectedSlot.getDescription();
				act.explain(bareDescription);
				saveItem.setEnabled(true);
				vf.startEdit(VFrame.SLOTDESCRIPTION, selectedSlot);
	    }

			// After a rename the slot is redrawn and its old name replaced in all stored
			// structures.
			if( newName != null ){
			  drawSlot(selectedSlot, false);
			  changeSlotName(oldName, newName);
			}
		}

		/**
		 * Rewrites the slot name in every word and sentence structure and, in each learning stage,
		 * in each word's structure when present and in all its examples. The EditLanguage flag
		 * then makes doSave also write the language files.
		 */
		private void changeSlotName(String oldName, String newName) {
			Enumeration<FSNode> wordEn = model().getWords().elements();
			while(wordEn.hasMoreElements()){
				wordEn.nextElement().changeSlotName(oldName, newName);
			}
			
			Enumeration<FSNode> sentenceEn = model().getSentences().elements();
			while(sentenceEn.hasMoreElements()){
				sentenceEn.nextElement().changeSlotName(oldName, newName);
			}

			Enumeration<LearningStage> stageEn = model().getLearningStages().elements();
			while(stageEn.hasMoreElements()){
				LearningStage stage = stageEn.nextElement();
				for(WordToLearn wl: stage.getLearnWords()){
					FSNode toLearn = wl.getWordFS();
					if( toLearn != null ) toLearn.changeSlotName(oldName, newName);
					for(FSNode fs: wl.getExamples() ) fs.changeSlotName(oldName, newName);
				}
			}
			
			vf.getEditLanguage().changedSinceSaved = true;

		}

		//SlotValue functions
		private void addValueTo() {
			// Needs selectedSlotValue set. A value that represents the slot itself gets the new
			// value as a top-level slot value with no parent; any other value gets it as a
			// sub-value. Cancel returns before anything changes.
			Slot slot = selectedSlotValue.getSlot();

			boolean addDirectToSlot = selectedSlotValue.representsSlot();
			
			SlotValue parent = selectedSlotValue;
			if( addDirectToSlot ) parent = null;

		  String value = Util.getShortUserInput("Slot value", vf, "");
			if( value == null ) return; //Cancelled
			SlotValue newValue = new SlotValue(value, "", slot,  parent);

			if( addDirectToSlot ){
				slot.getValues().add(newValue);
			} else {
				parent.getSubValues().add(newValue);
			}
			drawArea.drawSlot(slot);
			setEditState(MODEL);
		  modelChangedSinceSaved = true;
			refreshEditModelMenus(false, null);
			editSlotValueDescription(newValue);
		}

		private void removeValue() {
			// A value with a parent is removed from the parent's sub-values, a top-level one from
			// the slot's values list; the selection is kept.
			if( selectedSlotValue != null) {
				SlotValue parent = selectedSlotValue.getParent();
				Slot ownerSlot = selectedSlotValue.getSlot();
				if( parent != null) {
					parent.getSubValues().remove(selectedSlotValue);
				} else {
					ownerSlot.getValues().remove(selectedSlotValue);
				}
				drawArea.drawSlot(ownerSlot);
				setEditState(MODEL);
			  modelChangedSinceSaved = true;
				refreshEditModelMenus(false, null);
			}
		}

		private void editSlotValue() {
			// Cancel keeps the old value and setValue runs only on a real change, but the model is
			// marked changed and redrawn either way.
			String oldValue = selectedSlotValue.getValue();
			String newValue = Util.getShortUserInput("New value", vf, oldValue);
			if( newValue == null) newValue = oldValue;
			if( ! newValue.equals(oldValue) ) selectedSlotValue.setValue(newValue);
			Slot slot = selectedSlotValue.getSlot();
			drawArea.drawSlot(slot);
			setEditState(MODEL);
		  modelChangedSinceSaved = true;
			refreshEditModelMenus(false, null);
			editSlotValueDescription(selectedSlotValue);
		}

		private void editSlotValueDescription(SlotValue sv) {
			if( Util.getYesNo("Edit description of slot value?", vf) ){
				act.explain(sv.getDescription());
				vf.startEdit(VFrame.SLOTVALUEDESCRIPTION, sv);
	    }
		}


		/**
		 * Prompts with the previous text and repeats while any space-separated name is not a known
		 * node type, listing those names in the title. For "NP XX YY" with XX and YY unknown, the
		 * title becomes "Node types XX YY are not valid". Starting from "" lets the loop run once.
		 * Returns null on cancel or an empty answer.
		 */
		private String getAllowedNodeTypes(String firstTitle, String previous) {
			String allowedNodes = "";
			boolean nodesOK = false;
			while( ! nodesOK && allowedNodes != null){
				allowedNodes = Util.getShortUserInput(firstTitle, vf, previous);
				if( allowedNodes != null ){ //Not cancelled
						String bNodes = bannedNodes(allowedNodes);
						nodesOK = (bNodes.length() == 0);
						firstTitle = "Node types "+bNodes+"are not valid";
				}
			}
			if( allowedNodes != null && allowedNodes.length() == 0) allowedNodes = null;
			return allowedNodes;
		}

		/**
		 * Returns each unknown name followed by a space, or "" when all are known or the input has
		 * no tokens.
		 */
		private String bannedNodes(String nodes) {
			String bNodes = "";
			StringTokenizer st = new StringTokenizer(nodes, " ");
			while( st.hasMoreTokens() ){
				String node =  st.nextToken();
				if( model().getNodeType(node) == null) bNodes += node+" ";
			}
			return bNodes;
		}

    private void editTopic() {
      // Does nothing unless a topic was selected through setSelectedTopic.
      if( selectedTopic != null ){
        Util.message("Editing topic "+selectedTopic.getName());
        act.showTopic(selectedTopic.getId(), false);
        vf.startEdit(VFrame.TOPIC, selectedTopic);
      }
    }

    private void checkLanguage() {
 			try {
 				// Validation must run before its errors are written; any exception ends the action
 				// without a message.
 				model().validateLanguageModel();
 				model().writeValidationErrors();
 			} catch (Exception e){}
    }

		private void doSave() {
 			try {
		  	// The flag is cleared and the menus refreshed only after the model and guide are
		  	// saved. If saving throws, the message is shown and Save stays enabled. Language files
		  	// are written only when a slot rename flagged them.
		  	model().saveModelAndGuide();
			  modelChangedSinceSaved = false;
					refreshEditModelMenus(false, null);
				if( vf.getEditLanguage().changedSinceSaved ){ // slot name changed in model
					model().saveLanguageFiles();
					vf.getEditLanguage().changedSinceSaved = false;
				}
 			} catch (Exception ex) {
 				act.explain(ex.getMessage());
 			}
    }

		private void doFinish() {
		  // Menus are not refreshed here, so item enabling keeps the old state until the next
		  // refreshEditModelMenus call.
		  drawArea.clear();
		  setEditState(EditLanguage.NONE);
    }

}
