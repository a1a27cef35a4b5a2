/*
 * Loads a language model made of node types, slots, words, sentences, learning stages and a topic
 * guide, keeps each part in hash tables, and writes it back out. readModel either reads XML files
 * named in a text file or takes streams from DataClass, collects one root element per file type,
 * and then readModelParts builds the parts in a fixed order and hands the finished model to the
 * frame. The save methods reuse the file paths recorded while reading; readModelFromDataClass
 * records no paths, so after it they write nothing and return null. The same instance also maps
 * screen rectangles to drawn nodes and values, so that clicks can be resolved to the item under
 * the mouse.
 */
package quameRa;

import zalroLia.EditLanguage;
import zalroLia.Topic;
import zalroLia.VFrame;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.DataClass;
import fenraRix.GenerateDataClass;
import fenraRix.Util;

public class LanguageModel {
	
	/**The file location as passed to the model by a call to the model constructor.*/
	private String location;
	
	/**The {@link VFrame} being used for interactions with the user, or null
	 * if the model is used without interactions.*/
	private VFrame vFrame;
	public VFrame getFrame() {return vFrame;}	
	
	/**A table of the root elements of the various XML files defining the model, keyed by the 
	 * file codes, such as "model".*/
	private Hashtable<String,Element> fileRoots = new Hashtable<String,Element>();

	/**A table of node type definitions keyed by node name.*/
	private Hashtable<String,NodeType> nodeTypes = new Hashtable<String,NodeType>();
 	/**
 	 * Returns the live table rather than a copy, so callers that change it change the model
 	 * itself.
 	 */
 	public Hashtable<String,NodeType> getNodeTypes() {return nodeTypes;}
 	
	public NodeType getNodeType(String nodeName) {
		return nodeTypes.get(nodeName);
	}

	/**
	 * A type whose name is already present replaces the earlier one without warning.
	 */
	public void addNodeType(NodeType nt) {
		nodeTypes.put(nt.getName(), nt);
	}
	
	/**A table of slots definitions keyed by slot name.*/
	private Hashtable<String,Slot> slots = new Hashtable<String,Slot>(); 
 	public Hashtable<String,Slot> getSlots() {return slots;}
 	
	public Slot getSlot(String slotName) {
		return slots.get(slotName);
	}

	/**A table of words keyed by lexical name (including any sense designation), accessible 
	 * via {@link FSNode#getName()}. Senses of a word are marked by a designation in parentheses
	 * after the word; each of these is treated as a distinct lexical entry in the program.*/
	private Hashtable<String,FSNode> words = new Hashtable<String,FSNode>(); //FSNode holds word FS
 	public Hashtable<String,FSNode> getWords() {return words;}

   	/**
   	 * Keyed by the word stem with any sense designation removed. Each vector holds every sense
   	 * passed to addFS in the order added, so "bank(river)" and "bank(money)" both sit under
   	 * "bank".
   	 */
   	private Hashtable<String,Vector<FSNode>> wordSenses =
   			new Hashtable<String,Vector<FSNode>>();
   	/**
   	 * Returns null for a stem that has no entry.
   	 */
   	public Vector<FSNode> getSenses(String wordName) {
   		return wordSenses.get(wordName);
   	}

	/**A table of sentences keyed by name, accessible via {@link FSNode#getName()}.*/
	private Hashtable<String,FSNode> sentences = new Hashtable<String,FSNode>(); //FSNode holds sentence FS
 	public Hashtable<String,FSNode> getSentences() {return sentences;}
 	/**
 	 * Only clientModel fills this list, in the order the sentences were written there; before that
 	 * it is empty and getSentence throws for any index.
 	 */
 	private Vector<FSNode> sentenceList = new Vector<FSNode>();
 	public FSNode getSentence(int i) {
 		return sentenceList.get(i);
 	}

	/**
	 * Kept in step with learningStages: this table gives lookup by name, while the vector keeps
	 * the order of the learning file.
	 */
	private Hashtable<String,LearningStage> learningStageTable = new Hashtable<String,LearningStage>();
	public Hashtable<String,LearningStage> getLearningStageTable() {return learningStageTable;}
	public LearningStage getLearningStage(String name) {		
		return learningStageTable.get(name);
	}

	private Vector<LearningStage> learningStages = new Vector<LearningStage>();
	public Vector<LearningStage> getLearningStages() {return learningStages;}
	/**
	 * Both collections are replaced by new empty objects, so collections obtained earlier through
	 * the getters keep their old contents.
	 */
	public void clearLearningStages() {
		learningStages = new Vector<LearningStage>();
		learningStageTable = new Hashtable<String,LearningStage>();
	}
	/**
	 * The stage is keyed by the name passed in, not by stage.getName() as in readLearnMenu.
	 */
	public void addLearningStage(LearningStage stage, String stageName) {
		learningStages.add(stage);
		learningStageTable.put(stageName,stage);
	}

	/**topics - the initial Roots of a tree of topics used to guide the user in making 
	 * a connection with a system function.*/
	private Vector<Topic> topics = new Vector<Topic>(); //Root topics
	public Vector<Topic> getTopics() {return topics;}
	/**leafTopics stores the leaf nodes of the tree of topics, for rapid lookup.*/
	private Hashtable<String,Topic> leafTopics = new Hashtable<String,Topic>(); //all leaf topics 
	public Topic getLeafTopic(String id) {
		return leafTopics.get(id);
	}
	/**
	 * Names of the topics to follow from a root topic downward to reach the start topic; used by
	 * getLeafTopicId.
	 */
	private String[] startTopicName = {"Getting Started", "How to Use this Model"};
	/**
	 * Stays empty when the guide has no topic at the end of the path in startTopicName.
	 */
	private String startTopicId = ""; 
	public String getStartTopicId() {return startTopicId;}

	private int idIndex = 0;
    /**
     * Returns "k0", "k1", "k2" and so on; each call advances the counter, so ids differ within one
     * model instance.
     */
    public String getId() {
          String id = "k"+idIndex;
          idIndex++;
          return id;
    }
	
	private DataClass dataClass = new DataClass();
	public DataClass getDataClass() {return dataClass;}
	
	public LanguageModel(VFrame viewFrame, String location) {
		this.location = location;
		vFrame = viewFrame;
	}
	/**
	 * Each constant is an index into types, so types[GUIDEFILE] is "guide" and types[WORDFILE] is
	 * "words"; saveFile also compares its type argument with these.
	 */
	public static int MODELFILE = 0, WORDFILE = 1, SENTENCEFILE = 2, LEARNINGFILE = 3, GUIDEFILE = 4;
	/**
	 * Relative names that readModel resolves against the folder of the model text file.
	 */
	public static String DATACLASSFILENAME = "Generated/DataClass.java";
	public static String LEARNTDATACLASSFILENAME = "Generated/LearntDataClass.java";
	public static String REALWORDCOMPAREFILENAME = "LearningResults/realWords.csv";
	public static String LEARNTWORDMEANINGFILENAME = "LearningResults/learntMeanings.txt";
	public static String PROGRESSSUMMARYFILENAME = "LearningResults/progress.csv";
	public static String SUPPORTHISTORYFILENAME = "LearningResults/support.csv";
	public static String EXAMPLELOGFILENAME = "LearningResults/exampleLog.txt";
	public static String SUBSUMPTIONTREEFILENAME = "LearningResults/subsumptionTrees.txt";
	
	/**
	 * These stay empty until readModel has read a text file; saveDataClass writes to
	 * dataClassFilePath.
	 */
	public String dataClassFilePath = ""; 
	public String learntDataClassFilePath = ""; 
	public String realWordComparePath = ""; 
	public String learntWordMeaningPath = "";
	public String progressSummaryPath = ""; 
	public String supportHistoryPath = ""; 
	public String exampleLogPath = "";
	public String subsumptionTreePath = "";
	
	/**
	 * The six file types the text file must name. Their order matters, because the index constants
	 * above and the DataClass stream index in readModelFromDataClass both depend on it.
	 */
	private String[] types = {"model","words","sentences","learning","guide","generator"};
	/**A table of the XML files defining the model, keyed by their types, such as "model". */
	private Hashtable<String,String> fileNames =
			new Hashtable<String,String>();
	/**
	 * Full path of each file found in the folder, keyed by type; the save methods write only to
	 * types listed here.
	 */
	private Hashtable<String,String> filePaths =
			new Hashtable<String,String>();
	/**Creates the language model, either from the generated data class or from the XML files 
	 * listed in the text file at location, which lie in the same folder.*/
	public void readModel(boolean fromDataClass) throws Exception {
		// This route does not read the text file, so neither the paths above nor filePaths are
		// set.
		if (fromDataClass) {readModelFromDataClass(); return;}
		fileRoots = new Hashtable<String,Element>();	
		Vector<String> fileLines = new Vector<String>();
		try {	
			// Each entry in fileLines is one line of the text file at location.
			fileLines = Util.textLines(location); //location should point to text file
		}
		catch (Exception ex) {
			//If file cannot be opened it was probably not found, so call to get file location:
			location = getModelFileLocation();
			if (location != null)  fileLines = Util.textLines(location); //location should point to text file
			else return;
		}
		// An empty text file ends loading without an error.
		if (fileLines.size() == 0) return; //happens when no file selected
		for (String line : fileLines) {
			StringTokenizer st = new StringTokenizer(line," ");			
			// Only lines with exactly two space-separated tokens count, as in "words words.xml";
			// other lines are ignored, and a later line for the same type replaces an earlier one.
			if (st.countTokens() == 2) { //file type followed by XML file name
				String type = st.nextToken();
				String fileName = st.nextToken();
				fileNames.put(type,fileName);
			}	
		}
		// All six types must be named before any XML file is opened.
		for (String type : types) if (fileNames.get(type) == null) {
			throw new Exception("No data file of type '"+type+"' defined in text file at "+
				location);
		}
		//Make file paths from location of this text file:
		File textFile = new File(location);
		File folder = textFile.getParentFile();
		String folderPath = folder.getPath();
		// A text file at models/demo.txt, for example, gives models/Generated/DataClass.java here.
		dataClassFilePath = folderPath+"/"+DATACLASSFILENAME; 
		learntDataClassFilePath = folderPath+"/"+LEARNTDATACLASSFILENAME; 
		realWordComparePath = folderPath+"/"+REALWORDCOMPAREFILENAME; 
		learntWordMeaningPath = folderPath+"/"+LEARNTWORDMEANINGFILENAME;
		progressSummaryPath = folderPath+"/"+PROGRESSSUMMARYFILENAME; 
		supportHistoryPath = folderPath+"/"+SUPPORTHISTORYFILENAME; 
		exampleLogPath = folderPath+"/"+EXAMPLELOGFILENAME;
		subsumptionTreePath = folderPath+"/"+SUBSUMPTIONTREEFILENAME;
		//Get files from folder:
		File[] siblings = folder.listFiles();
		Enumeration<String> en = fileNames.keys();
		while (en.hasMoreElements()) {
			String type = en.nextElement();
			String fileName = fileNames.get(type);
			// stream stays null when no sibling matches, which raises the "Could not find file"
			// exception below. A parse failure is rethrown with the file name added.
			InputStream stream = null;
			for (File sibling : siblings)
				if (sibling.getName().equals(fileName)) {
					String filePath = folderPath+"/"+fileName;
					filePaths.put(type,filePath);
					try {
						stream = new FileInputStream(sibling);
						Element root = Util.getRootElement(stream);
			 			fileRoots.put(type, root);
					}	
					catch(Exception ex) {
						throw new Exception("Failed to read XML file "+fileName+
								"; "+ex.getMessage());
					}
				}
			if (stream == null)	
				throw new Exception("Could not find file "+fileName); 
		}
		//Check that all required files were read:
		for (String type : types) if (fileRoots.get(type) == null) {
			throw new Exception("No data file of type '"+type+"'");
		}
		readModelParts();
	}
	
	//If error in opening model file, try this:
	private String getModelFileLocation() throws Exception {
		String modelFileLocation = null;
		JFileChooser modelFileChooser = new JFileChooser();
		modelFileChooser.setDialogTitle("Choose Language Model Text File");
		FileNameExtensionFilter filter = 
				new FileNameExtensionFilter("txt", "txt");
		modelFileChooser.setFileFilter(filter);
		int returnVal = modelFileChooser.showOpenDialog(null);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			modelFileLocation = modelFileChooser.getSelectedFile().getPath();
		}
		return modelFileLocation;
	}
	
	
	
	/**
	 * Takes the root for each type from the DataClass stream at that type's index in types, from 0
	 * for "model" to 5 for "generator".
	 */
	private void readModelFromDataClass() throws Exception {
		fileRoots = new Hashtable<String,Element>();
		for (String type : types) {
			int typeInt = Util.indexOf(types, type);
			InputStream stream = DataClass.getDataStream(typeInt);	
			Element root = Util.getRootElement(stream);
 			fileRoots.put(type, root);
		}
		readModelParts();
	}

	private Vector<String> validationErrors = new Vector<String>();
	public void addError(String error) {validationErrors.add(error);}
	/**
	 * Joins all collected errors into one message, shown through the frame's explain call. Does
	 * nothing when the list is empty.
	 */
	public void writeValidationErrors(){
		if (validationErrors.size()>0) {
			String allErrors = "There are "+validationErrors.size()+
					" validation errors in " +
					" the language definition:\n\n";
			for (String error : validationErrors)
				allErrors = allErrors+error+"\n";
			vFrame.getAct().explain(allErrors);
			return;
		}
	}
	/**
	 * Clears earlier errors and then calls validateSlots on every word, every sentence and every
	 * example of each word to learn in every stage. The results are shown only when
	 * writeValidationErrors is called afterward.
	 */
	public void validateLanguageModel() throws Exception {
		validationErrors = new Vector<String>();
		Enumeration<FSNode> wordEnum = words.elements();
		while (wordEnum.hasMoreElements()) {
			FSNode fs = wordEnum.nextElement();
			fs.validateSlots();
		}
		Enumeration<FSNode> sentenceEnum = sentences.elements();
		while (sentenceEnum.hasMoreElements()) {
			FSNode fs = sentenceEnum.nextElement();
			fs.validateSlots();
		}
		Enumeration<LearningStage> stageEnum = learningStageTable.elements();
		while (stageEnum.hasMoreElements()) {
			LearningStage ls = stageEnum.nextElement();
			for (WordToLearn wl : ls.getLearnWords())
				for (FSNode fs : wl.getExamples())
					fs.validateSlots();
		}
	}
	/**
	 * Parts are built in the order nodes, slots, words, sentences, learning, guide. The frame
	 * receives the model and fills its menus only after every part has been read.
	 */
	public void readModelParts() throws Exception {
		Element nodesEl = Util.firstNamedChild(fileRoots.get("model"),"nodes");
 		readNodes(nodesEl);
		//node types read from model file:
		Util.message("Read "+nodeTypes.size()+" node types;");

		Element slotsEl = Util.firstNamedChild(fileRoots.get("model"),"slots"); 
		readSlots(slotsEl);
		//slots read from model file:
		Util.message("Read "+slots.size()+" slots;");
		Element wordsEl = Util.firstNamedChild(fileRoots.get("words"),"words"); 
 		readWords(wordsEl);	
		Util.message("Read "+words.size()+" words;");
 		Element sentencesEl = Util.firstNamedChild(fileRoots.get("sentences"),"sentences"); 
		readSentences(sentencesEl);
		Util.message("Read "+sentences.size()+" sentences.");
		Element learningEl = Util.firstNamedChild(fileRoots.get("learning"),"learning"); 
		readLearnMenu(learningEl);

		Element guideEl = Util.firstNamedChild(fileRoots.get("guide"),"guide");
		readGuide(guideEl);
		if (vFrame != null) {
			vFrame.setModel(this);
			vFrame.fillMenus(this);//fills menus from their XML orig
		}
	}
	/**
	 * Returns the raw generator root as read and does not parse it. Throws when no generator root
	 * was loaded.
	 */
	public Element readGenerator() throws Exception {
		Element genEl = fileRoots.get("generator");
		if (genEl==null) throw new Exception("No generator model data");
		Util.message("Read generator data");
		return genEl;
	}
	/**
	 * Each "node" child becomes a NodeType; a later node with the same name replaces an earlier
	 * one, unlike words and sentences, which throw on duplicates.
	 */
	private void readNodes(Element nodesEl) throws Exception {
		if (nodesEl==null) throw new Exception("No 'nodes' element in model file");
		for (Element nodeEl : Util.namedChildElements(nodesEl,"node")) {
			NodeType node = new NodeType(this,nodeEl);
		    nodeTypes.put(node.getName(), node);
		}
	}
	private void readSlots(Element slotsEl) throws Exception {
		if (slotsEl==null) throw new Exception("No 'slots' element in model file");
		for (Element slotEl : Util.namedChildElements(slotsEl,"slot")) {
			Slot slot = new Slot(this,slotEl);
		    slots.put(slot.getName(), slot);
		}
	}
	/**
	 * True for the names listed here and false for any other name; the comparison is exact and
	 * case sensitive.
	 */
	public boolean openSlot(String slotName) { //Testing for variable
		if (slotName.equals("subsumes")) 	{return true;}
		else if (slotName.equals("id")) 	{return true;}
		else if (slotName.equals("order")) 	{return true;}
		else if (slotName.equals("subsumes"))  	{return true;}
		else if (slotName.equals("sound")) 		{return true;}
		else return false;
	}
	/**
	 * Builds each word from its name attribute and its first "script" child. A name already in the
	 * table throws before anything is added; addFS then registers the word's sense and marks its
	 * result scene.
	 */
	private void readWords(Element wordsEl) throws Exception {
		if (wordsEl==null) throw new Exception("No 'words' element in model file");
		for (Element wordEl : Util.namedChildElements(wordsEl,"word")) {
			String name = wordEl.getAttribute("name");
			Element scriptEl = Util.firstNamedChild(wordEl,"script");
			FSNode wordFS = new FSNode(this, name, scriptEl, 0,null);
			if (words.get(wordFS.getName()) != null)
				throw new Exception("Duplicate word: "+wordFS.getName());
	 		addFS(wordFS, EditLanguage.WORD);
		}
	}
	/**
	 * Sentences go straight into the table rather than through addFS, so no result-scene check is
	 * made; duplicate names throw as for words.
	 */
	private void readSentences(Element sentEl) throws Exception {
		if (sentEl==null) throw new Exception("No 'sentences' element in model file");
		for (Element sentenceEl : Util.namedChildElements(sentEl,"sentence")) {
			String name = sentenceEl.getAttribute("name");
			Element scriptEl = Util.firstNamedChild(sentenceEl,"script");
			FSNode sentenceFS = new FSNode(this, name, scriptEl, 0,null);
			if (sentences.get(sentenceFS.getName()) != null)
				throw new Exception("Duplicate sentence: "+sentenceFS.getName());
			sentences.put(sentenceFS.getName(),sentenceFS);
		}
	}
	/**
	 * Every child element becomes a stage, whatever its tag, and stages are created with a null
	 * parent.
	 */
	public void readLearnMenu(Element learningEl) throws Exception {
		Vector<Element> stageEls = Util.childElements(learningEl);
		for (Element stageEl : stageEls) {
			LearningStage stage = new LearningStage(this,null,stageEl);
			learningStageTable.put(stage.getName(), stage);
			learningStages.add(stage);
		}
	}
	/**
	 * Each child is a root topic; its storeTopicIds call receives leafTopics. The start topic id
	 * is looked up once all roots are stored.
	 */
	private void readGuide(Element guideEl) {
		Vector<Element> topicEls = Util.childElements(guideEl);
		for (Element topicEl : topicEls) {
			Topic top = new Topic(this, topicEl, null);
			top.storeTopicIds(leafTopics);
			topics.add(top);
		}
		startTopicId = getLeafTopicId(topics,0);
	}
	/**
	 * At each depth, follows the first topic whose name matches startTopicName[depth]. With the
	 * default names it finds "Getting Started" among the roots, then "How to Use this Model" among
	 * its subtopics, and returns that topic's id. There is no backtracking: if the first match
	 * lacks the next name, the result is "" even when a later topic of the same name has it.
	 */
	private String getLeafTopicId(Vector<Topic> tops,int depth) {
		for (Topic top : tops)
			if (top.getName().equals(startTopicName[depth])) {
				if (depth==startTopicName.length-1) return top.getId();
				return getLeafTopicId(top.getSubTopics(),depth+1);
			}
		return "";
	}
	/**
	 * A type other than WORD or SENTENCE is ignored. For a word, the stem is the first token when
	 * the name is split on "(" and ")", so "bank(river)" is filed under "bank". Adding the same
	 * name again replaces the table entry, but it appends a second entry to that stem's senses.
	 */
	public void addFS(FSNode fs, int type) throws Exception { 
		String name = fs.getName();
		if (type==EditLanguage.WORD) {
			Vector<FSNode> scenes = fs.getChildren();
			if (scenes.size()>0) checkResultScene(fs); 
			words.put(name, fs);
			StringTokenizer st = new StringTokenizer(name,"()");//strip off sense designation
			String stem = st.nextToken();
			Vector<FSNode> senses = getSenses(stem);
			if (senses==null) senses = new Vector<FSNode>();
			senses.add(fs);
			wordSenses.put(stem,senses);
		}
		else if (type==EditLanguage.SENTENCE) {
			sentences.put(name, fs);
		}
	}
	/**
	 * The last child must have type "scene" and is then marked as the result; any other type
	 * throws. A node with no children is left unchanged.
	 */
	public void checkResultScene(FSNode fs) throws Exception {
		Vector<FSNode> scenes = fs.getChildren();
		if (scenes.size()>0) {
			FSNode lastScene = scenes.get(scenes.size()-1);
			if (!lastScene.getType().equals("scene"))
				throw new Exception("Word FS last child node is not a scene");
			lastScene.setIsResult(true);
		}	
	}
	
	/**
	 * Builds each part as an escaped string without writing any XML file (toFile is false), adds
	 * the frame's menus as a sixth string, and writes the lines from GenerateDataClass to
	 * dataClassFilePath. The guide and model strings are null when no path was recorded for them.
	 */
	private void saveDataClass() throws Exception {
		boolean toFile = false; boolean forClient = false;
		//Make strings of the guide and model files:
		String guideXML = saveGuideFile(toFile);
		String modelXML = saveModelFile(toFile);
		//Make strings for other files:
		String wordXML = saveFile(WORDFILE,toFile,forClient);
		String sentenceXML = saveFile(SENTENCEFILE,toFile,forClient);
		String learnXML = saveFile(LEARNINGFILE,toFile,forClient);
		//Make menus XML string:
		Document menuDoc = Util.makeOutDoc();
		Element menuRoot = vFrame.getMenus().xmlForm(menuDoc);
		menuDoc.appendChild(menuRoot);
		String menuXML = dataFromXMLDocument(menuDoc);
		//Make the file lines and write them to a file:
		GenerateDataClass generator = new GenerateDataClass(
				guideXML,modelXML,wordXML,sentenceXML,learnXML,menuXML);
		Vector<String> lines = generator.generateDataLines();
		Util.writeTextFile(dataClassFilePath, lines);
	}
	/**
	 * Serializes the document and then escapes it with addEscapes, so the text can appear inside a
	 * Java string literal.
	 */
	public static String dataFromXMLDocument(Document doc) throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		Util.writeToStream(doc, stream, false);
		return addEscapes(stream.toString());
	}
	/**
	 * First removes every backslash, then puts a backslash before each double quote. For example,
	 * the text a"b\c becomes a"bc and then a\"bc.
	 */
	public static String addEscapes(String raw) {
		String noSlash = ""; //remove backslashes from raw, to start again
		StringTokenizer st = new StringTokenizer(raw,"\\");
		while (st.hasMoreTokens()) {
			String part = st.nextToken(); 
			noSlash = noSlash+part;
		}
		String result = "";
		// With returnDelims set, each quote comes back as its own token, so it can be replaced
		// while the text between quotes is copied unchanged.
		st = new StringTokenizer(noSlash,"\"",true);
		while (st.hasMoreTokens()) {
			String part = st.nextToken(); 
			if (part.equals("\""))  result = result+"\\"+"\"";
			else result = result+part;
		}
		return result;
	}

	/**
	 * Writes both XML files and then regenerates the data class, which serializes the guide and
	 * model a second time as strings.
	 */
	public void saveModelAndGuide() throws Exception {
		saveGuideFile(true);
		saveModelFile(true);
		saveDataClass();
	}
	/**
	 * Wraps the root topics in model/guide elements. When toFile is true it writes the file and
	 * returns null; otherwise it returns the escaped string. With no recorded guide path it
	 * returns null in both modes.
	 */
	public String saveGuideFile(boolean toFile) throws Exception  {
		String result = null;
		String filePath = filePaths.get(types[GUIDEFILE]);
 		if (toFile) 
 			Util.message("Saving model definition file at path "+filePath);
		if (filePath!=null) {		
			Document saveDoc = Util.makeOutDoc();
 			Element saveRoot = Util.newElement(saveDoc, "model");
 	 		saveDoc.appendChild(saveRoot);
 			Element guideRoot = Util.newElement(saveDoc, "guide");
 			saveRoot.appendChild(guideRoot);
 	 		for (Topic top : topics) {
 				guideRoot.appendChild(top.xmlForm(saveDoc));
 			}
 	 		if (toFile) Util.writeOutput(saveDoc, filePath, true);
 	 		else result = dataFromXMLDocument(saveDoc);
		}
 		return result;
	}
	/**
	 * Nodes and slots are written in Hashtable enumeration order, so the saved file can list them
	 * in a different order from the file that was read.
	 */
	public String saveModelFile(boolean toFile) throws Exception  { 
		String result = null;
		String filePath = filePaths.get(types[MODELFILE]);
 		if (toFile) 
 			Util.message("Saving model definition file at path "+filePath);
		if (filePath!=null) {		
			Document saveDoc = Util.makeOutDoc();
 			Element saveRoot = Util.newElement(saveDoc, "model");
 	 		saveDoc.appendChild(saveRoot);
 			Element nodeRoot = Util.newElement(saveDoc, "nodes");
 			saveRoot.appendChild(nodeRoot);
 			Enumeration<NodeType> en = nodeTypes.elements();
 	 		while (en.hasMoreElements()) {
 	 			NodeType nt = en.nextElement();
 				nodeRoot.appendChild(nt.xmlForm(saveDoc));
 			}	
 	  		Element slotRoot = Util.newElement(saveDoc, "slots");
 			saveRoot.appendChild(slotRoot);
 			Enumeration<Slot> slotEnum = slots.elements();
 	 		while (slotEnum.hasMoreElements()) {
 	 			Slot slot = slotEnum.nextElement();
 				slotRoot.appendChild(slot.xmlForm(saveDoc));
 			}	
 	 		if (toFile) Util.writeOutput(saveDoc, filePath, true);
 	 		else result = dataFromXMLDocument(saveDoc);
		}
 		return result;
	}
	public void saveLanguageFiles() throws Exception  {
		boolean toFile = true; boolean forClient = false;
		saveFile(WORDFILE,toFile,forClient);
		saveFile(SENTENCEFILE,toFile,forClient);
		saveFile(LEARNINGFILE,toFile,forClient);
		saveDataClass();
	}
	/**
	 * Maps the type constant to its element name and table; learning has no table and writes
	 * stages in list order. Any other type throws. Words and sentences are saved with persist
	 * false, so addWords leaves their display positions alone.
	 */
	public String saveFile(int type, boolean toFile, boolean forClient) throws Exception  {
		String result = null;
		Hashtable<String,FSNode> saveable = null;
		String fileType = "";
		String wrapName = "";
		if (type == WORDFILE) {
			fileType = "words"; wrapName = "word"; 
			saveable = words;
		}
		else if (type == SENTENCEFILE) {
			fileType = "sentences"; wrapName = "sentence"; 
			saveable = sentences;
		}
		else if (type == LEARNINGFILE) {
			fileType = "learning"; 
		}
		else throw new Exception("Cannot save language model file of type "+type);
		String filePath = filePaths.get(fileType);
 		Util.message("Saving file of type '"+fileType+"' at path "+filePath);
		if (filePath!=null) {		
			Document saveDoc = Util.makeOutDoc();
 			Element saveRoot = Util.newElement(saveDoc, "model");
 	 		saveDoc.appendChild(saveRoot);
 	 		Element outerEl = Util.newElement(saveDoc, fileType);
 	 		saveRoot.appendChild(outerEl);
 	 		boolean persist = false;
 	 		if (type==WORDFILE | type==SENTENCEFILE) addWords(saveDoc,outerEl,saveable,wrapName,persist);
 	 		else if (type==LEARNINGFILE) {
 	 			for (LearningStage stage : learningStages) {
 	 				outerEl.appendChild(stage.xmlForm(saveDoc,forClient));
 	 			}
 	 		}	
 	 		if (toFile) Util.writeOutput(saveDoc, filePath, true);
 	 		else result = dataFromXMLDocument(saveDoc);
		}
 		return result;
	}
	/**
	 * Wraps each node in an element named wrapName with a name attribute, in the table's
	 * enumeration order, and returns the nodes in that same order. With forClient set, it first
	 * resets each node's row to -1 and column to 0 and calls setAllTruePositions, which changes
	 * the model's own nodes.
	 */
	private Vector<FSNode> addWords(Document saveDoc, Element outerEl,
			Hashtable<String,FSNode> saveable,
			String wrapName, boolean forClient) throws Exception { //wrap node content in "word" or "sentence" element
		Vector<FSNode> words = new Vector<FSNode>();
 		Enumeration<FSNode> en = saveable.elements();
 		while (en.hasMoreElements()) {
 			FSNode toSave = en.nextElement();
 			words.add(toSave);
 			if (forClient) {
 	 			toSave.setRow(-1);//needed for display
 	 			toSave.setColumn(0);//needed for display 	 			
 	 			toSave.setAllTruePositions();
 			}
			Element wrapEl = Util.newElement(saveDoc, wrapName);
	 		wrapEl.setAttribute("name", toSave.getName());
	 		outerEl.appendChild(wrapEl);
	 		wrapEl.appendChild(toSave.xmlForm(saveDoc,forClient));
 		}
 		return words;
	}
	/**
	 * Builds one "model" element in doc containing words, sentences, learning, nodes, slots, guide
	 * and the imported element below. The element is not attached to doc, so the caller must
	 * append it. Words and sentences are written in client form, which changes their display
	 * positions.
	 */
	public Element clientModel(Document doc) throws Exception {
		Element root = doc.createElement("model");//new model
 		Element wordsEl = Util.newElement(doc, "words");
 		root.appendChild(wordsEl);
 		addWords(doc, wordsEl, words, "word", true);
 		Element sentenceEl = Util.newElement(doc, "sentences");
 		root.appendChild(sentenceEl);
 		// Keeps the order in which sentences were written, so getSentence(i) matches the i-th
 		// sentence in this output.
 		sentenceList = addWords(doc, sentenceEl, sentences, "sentence", true);
 		Element learnEl = Util.newElement(doc, "learning");
 		root.appendChild(learnEl);
 		boolean forClient = true;
		for (LearningStage stage : learningStages) {
				learnEl.appendChild(stage.xmlForm(doc,forClient));
		}
    	Element nodeRoot = Util.newElement(doc, "nodes");
    	root.appendChild(nodeRoot);
    	Enumeration<NodeType> en = nodeTypes.elements();
    	while (en.hasMoreElements()) {
    		NodeType nt = en.nextElement();
    		nodeRoot.appendChild(nt.xmlForm(doc));
    	}	
    	Element slotRoot = Util.newElement(doc, "slots");
    	root.appendChild(slotRoot);
    	Enumeration<Slot> slotEnum = slots.elements();
    	while (slotEnum.hasMoreElements()) {
    		Slot slot = slotEnum.nextElement();
    		slotRoot.appendChild(slot.xmlForm(doc));
    	}	
    	Element guideRoot = Util.newElement(doc, "guide");
    	root.appendChild(guideRoot);
    	for (Topic top : topics) {
    		guideRoot.appendChild(top.xmlForm(doc));
    	}
    	// The root from DataClass stream 5 belongs to another document, so importNode makes a deep
    	// copy owned by doc before it is appended.
    	int menuIndex = 5;
    	InputStream stream = DataClass.getDataStream(menuIndex);
    	Element mRoot = Util.getRootElement(stream);
    	Element menuRoot = (Element)doc.importNode(mRoot,true);
    	root.appendChild(menuRoot);
    	return root;
	}
	
	//Tables of screen rectangles mapped to the items displayed in them
	
 	private Hashtable<java.awt.Rectangle,FSNode> nodeLocations = 
 			new Hashtable<java.awt.Rectangle,FSNode>();
 	/**
 	 * Rectangles are keys by value, so two equal rectangles share one entry, and the node added
 	 * last replaces the earlier one.
 	 */
 	public void clearNodeLocations() {nodeLocations = 
 				new Hashtable<java.awt.Rectangle,FSNode>();}
 	public void addNodeLocation(java.awt.Rectangle loc, FSNode fs) {
 		nodeLocations.put(loc, fs);
 	}
 	
 	private Hashtable<java.awt.Rectangle,SlotValue> valueLocations = 
 			new Hashtable<java.awt.Rectangle,SlotValue>();
 	public void clearValueLocations() {valueLocations = 
 				new Hashtable<java.awt.Rectangle,SlotValue>();}
 	public void addValueLocation(java.awt.Rectangle loc, SlotValue sv) {
 		valueLocations.put(loc, sv);
 	}

 	private Hashtable<java.awt.Rectangle,SlotValue> pmBoxLocations = 
 			new Hashtable<java.awt.Rectangle,SlotValue>();
 	public void clearpmBoxLocations() {pmBoxLocations = 
 				new Hashtable<java.awt.Rectangle,SlotValue>();}
 	public void addpmBoxLocation(java.awt.Rectangle loc, SlotValue sv) {
 		pmBoxLocations.put(loc, sv);
 	}

 	/**
 	 * Checks every stored rectangle; if several contain the point, the last one in Hashtable
 	 * enumeration order wins, which need not be the order of drawing. Returns null when none
 	 * contains it.
 	 */
 	public FSNode getClickedNode(int x, int y) {
 		FSNode res = null;
 		Enumeration<Rectangle> en = nodeLocations.keys();
 		while (en.hasMoreElements()) {
 			Rectangle loc = en.nextElement();
 			if (loc.contains(new Point(x,y))) {
 				res = nodeLocations.get(loc);
 			}
 		}
 		return res;
 	}
 	/**
 	 * Same search as getClickedNode, over the slot value rectangles.
 	 */
 	public SlotValue getClickedValue(int x, int y) {
  		SlotValue res = null;
   		Enumeration<Rectangle> en = valueLocations.keys();
 		while (en.hasMoreElements()) {
 			Rectangle loc = en.nextElement();
  			if (loc.contains(new Point(x,y))) {
  				res = valueLocations.get(loc);
   			}
  		}
 		return res;
 	}
 	/**
 	 * Same search as getClickedNode, over the rectangles recorded by addpmBoxLocation.
 	 */
 	public SlotValue getClickedpmBox(int x, int y) {
  		SlotValue res = null;
   		Enumeration<Rectangle> en = pmBoxLocations.keys();
 		while (en.hasMoreElements()) {
 			Rectangle loc = en.nextElement();
  			if (loc.contains(new Point(x,y))) {
  				res = pmBoxLocations.get(loc);
   			}
  		}
 		return res;
 	}

 	private void testUnification() throws Exception {
 		Util.message("\nUnification test");
  	}
	
}
