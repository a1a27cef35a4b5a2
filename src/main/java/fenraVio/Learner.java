package fenraVio;

import zalroLia.VFrame;

import obnoTec.ExGenerator;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;

import quameRa.FSNode;
import quameRa.LanguageModel;
import quameRa.LearningStage;
import quameRa.Ops;
import quameRa.WordToLearn;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.Util;

public class Learner
{

    /**
     * A Learner runs the learning process, collecting learning examples
     * provided by the generator
     */
    private LanguageModel model;

    private ExGenerator generator;
    /**
     * Model to which this is attached
     */
    public LanguageModel getModel() { return model; }

    private VFrame vFrame()
    { // used only to access explanationArea
	return model.getFrame();
    }

    public ExGenerator generator() { return generator; }
    
    /**
     * Lexical entries being learnt, keyed by spaced sound name.
     */
    private Hashtable<String, Vector<LearntWord>> learntWords =
	    new Hashtable<String, Vector<LearntWord>>();

    /**
     * Built lexical entries associated with a sound sequence 
     */
    public Vector<LearntWord> getNamedWords(String spacedName)
    { Vector<LearntWord> words =  learntWords.get(spacedName);
      // The empty Vector returned for an unknown name is not stored, so adding to it registers
      // nothing.
      if (words==null)
          words =new Vector<LearntWord>();
      return words;
    }

    /**
     * Lexical entry to be added to the hierarchy of learnt words
     */
    private void addLearntWord(String spacedName, LearntWord lw)
    { Vector<LearntWord> words =  learntWords.get(spacedName);
      if (words==null)
          words =new Vector<LearntWord>();
      words.add(lw);
      // The put only matters for a new list; an existing list was already changed in place.
      learntWords.put(spacedName, words);
      
    }

    /**
     * (Possibly useless) record of what words existed at each cycle
     */
    private Vector<Hashtable<String,FSNode>> knownWords = new Vector<Hashtable<String,FSNode>> ();
    
    public Vector<Hashtable<String,FSNode>> getKnownWords() { return knownWords; }
    
    /**
     *  The meaning of spacedName at the cycle specified by cycleNo
     */   
    public FSNode getKnownWord(int cycleNo, String spacedName)
    {
    	// Cycles count from 1 and knownWords gains one entry per refreshLearningMenu call, so
    	// cycle n is index n-1. Asking for a cycle not yet recorded throws.
    	return knownWords.get(cycleNo-1).get(spacedName);
    }
    
    /**
     * Stages of learning, each with a word hypothesis for each detected word.
     */
    private Vector<Vector<LearningStage>> allStages = new Vector<Vector<LearningStage>> ();

    public Vector<Vector<LearningStage>> getAllStages() {return allStages;}
       
    /**
     * Possibly unnecessary storage of correctly learnt words
     */
    private Hashtable<String, String> realWordsLearnt = new Hashtable<String, String>();
    
    /**
     * Examples containing each short gap, keyed by its serialised sounds
     */
    private Hashtable<String, Vector<LearningExample>> shortWords = new Hashtable<String, Vector<LearningExample>>();

    /**
     * the number of examples of a short word collected before it is learnt
     * (i.e. turned into a LearntWord, and applied in subsequent  partitions)
     */
    private int shortWordStart = 2;

    /**
     * Record of progress, one summary line per cycle
     */
    private Vector<String> progress = new Vector<String>();

    public int useGoodExampleThreshold = 30;
    public boolean useOnlyGoodLearningExamples = false;
    public void preferGoodExamples(boolean useOnlyGoodLearningExamples) {this.useOnlyGoodLearningExamples = useOnlyGoodLearningExamples;}

    /**
     * key is word's sound sequence, result non-null:
     * constrain words to these, when constrained() is true
     */
    public Hashtable<Vector<String>,String> preLearntWords = new Hashtable<Vector<String>,String>();
    /**
     * Vector keys compare by contents, so any list with the same sounds in the same order matches.
     */
    private boolean learnable(Vector<String>word)
    {
	if (preLearntWords.get(word)!=null) return true;
	return false;
    }
    /**
     * Always true, so the 3-sound rule in makeNewCandidates is always replaced by the pre-learnt
     * check.
     */
    private boolean constrained() {return true;}
    
    /**
     * Support level of each word at each cycle, keyed by word name
     */
    Hashtable<String, int[]> supportLevel = new Hashtable<String, int[]>();

    /**
     * Subsumption tree for each word sound sequence
     */
    Hashtable<String,GraphNode> wordTrees = new Hashtable <String,GraphNode>();

    /**
     * Learner attached to a model, using the examples of the generator
     */
    public Learner(LanguageModel model, ExGenerator generator) throws Exception {
	super();
	this.model = model;
        this.generator = generator;
    }

    /**
     * Pre-learning phase that guesses the sound sequences that comprise distinct words,
     * from the sound sequences shared by random pairs of examples.
     */
    public Vector<Vector<String>> findAllWordSounds(double thresh1)
    {
	Vector<Vector<String>> allWords = new Vector<Vector<String>>();
        Vector<Vector<String>> nonWords = new Vector<Vector<String>>();
        Hashtable<String,Vector<String>> cands = new Hashtable<String,Vector<String>>();
        double gm = generator.preLearn;
        int trials = 6000;

        /** Find shared exponents of each pair; get traction measure to see whether has enough traction;
          * if enough traction keep it
          */
        for (int t=0;t<trials;t++)
        {
            // Both indices fall in [0, preLearn), and the two may coincide.
            int g1 = (int) (gm *Math.random());
            int g2 = (int) (gm *Math.random());
            FSNode f1 = generator.getExample(g1).getUnifyResult(0);
            FSNode f2 = generator.getExample(g2).getUnifyResult(0);
                  // collects shared shared chains
            Vector<String> shared = sharedSound(f1,f2);
            String sound = Util.serial(shared);
  	    // Each distinct serialised sequence is judged once, however often it is drawn again.
  	    // Sequences under 3 sounds are never tested.
  	    if (cands.get(sound)==null&&shared.size()>=3)
	    { cands.put(sound,shared);
              // Accepted only when even the weakest prefix/suffix split co-occurs more than
              // thresh1 deviations above chance.
              boolean isWord = minStandardDev(shared,false)>thresh1;
              if (isWord)
              {  allWords.add(shared);
                 // Writes the split scores of an accepted sequence that is not a real word.
                 if (!realWord(shared)) minStandardDev(shared, true);
              }
	      else if (!isWord) nonWords.add(shared);
            } 
        }
        int firstPassSize = allWords.size();
        // secondPass appends to allWords, so firstPassSize marks where the second-pass additions
        // start in the report below.
        secondPass(allWords);
        Util.message("\nPre-learning of word sounds; candidate sound sequences: "+cands.size());
        String mess = "\nPass 1 "+firstPassSize+": ";
        for (int w=0;w<allWords.size(); w++)
          { Vector<String>wv = allWords.get(w);
            mess+=Util.serial(wv)+", ";
            if (w==firstPassSize-1)
               mess+="\n\nPass 2 "+(allWords.size()-firstPassSize)+": ";
          }
        Util.message(mess);
        String unreals = "";
        int realCount = 0, unrealCount = 0;
        int allReals = generator.spacedRealWords.size();
        Hashtable<String,String> realsFound = new Hashtable<String,String>();
        for (Vector <String>wv : allWords)
        { String sound = Util.serial(wv);
          if (realWord(wv))
          {realCount++;
           // Drops the trailing separator left by Util.serial, so the key has the form used in
           // spacedRealWords.
           realsFound.put(sound.substring(0, sound.length()-1),"1");
        }
          else 
          {unrealCount++;
           unreals+=sound+", ";
          }
        }
        String realsMissed = "";
        for (String s: generator.spacedRealWords)
           if (realsFound.get(s)==null) realsMissed+=s+", ";
        Util.message("\n"+(allReals-realCount)+" real words missed: "+realsMissed);
        Util.message(unrealCount+" unreal words found: "+unreals);
        
        // These entries are what learnable() checks. makeNewCandidates can therefore only create
        // words from these sequences, and with an empty table no overlap becomes a candidate.
        for(Vector<String> word:allWords)
            preLearntWords.put(word, "1");
        return allWords;
    }

    private boolean realWord(Vector <String>wv)
    {
	boolean realWord = false;
        String sound = Util.serial(wv);
        // An empty sequence serialises to an empty string, where dropping the last character would
        // throw.
        if (sound.length()>0)
        { sound = sound.substring(0, sound.length()-1); 
          realWord = Util.inVector(sound, generator.spacedRealWords);
        }
        return realWord;
    }

    /**
     * Sounds of the sequence shared by the two feature structures
     */
    private Vector<String> sharedSound(FSNode f1, FSNode f2)
    {
        Vector<String> sounds = new Vector<String>();

        int[] shared = Ops.matchSoundSequence(f1,f2);
        // Copies shared[2] sounds from f1, starting at index shared[0]; shared[1] is not read
        // here.
        for (int i=shared[0]; i<shared[0]+shared[2];i++)
        {   String s =  f1.getChild(i).getSlotValue("sound");
            sounds.add(s);
        }
        return sounds;
    }

   public double minStandardDev(Vector<String>sounds, boolean write)
   {  String spaced = Util.serial(sounds);
      double count = occCount(sounds);
      String line = spaced+"( "+count+"): ";
      double sample = generator.numberOfExamples();
      /**
       * A real word hypothesis needs more independence, because of problems
       * emptying chunked gaps. This requires comparison with all smaller
       * sections of  that sound series
       */
      double minDev = 100;
      // Tries every split into a non-empty prefix and suffix and keeps the weakest score, so a
      // sequence passes only if no split explains it as two independent parts. A one-sound
      // sequence has no split and returns 100.
      for (int len=1;len<sounds.size();len++)
      { Vector<String> fromStart = new Vector<String>();
          for (int l=0;l<len;l++) fromStart.add(sounds.get(l));
          int com = sounds.size()-len;
          Vector<String> fromEnd = new Vector<String>();
          for (int l=0;l<com;l++)
          { int lp = l+sounds.size()-com;
                fromEnd.add(sounds.get(lp));
            }
          String sp1 = Util.serial(fromStart),sp2 = Util.serial(fromEnd);
          double sc = occCount(fromStart);
          double ec = occCount(fromEnd);
          double standard = 0;
          // A part that never occurs would give a zero mean and a division by zero, so the fixed
          // score 6 is used instead.
          if (sc<.5||ec<.5) standard=6;
          else
          {double mean = (sc*ec)/sample;
          double std = Math.sqrt(mean);
          standard = (count-mean)/std;
          }
          if (standard<minDev) minDev = standard;
          line+="["+sp1+" "+sc+","+sp2+" "+ec+"] "+standard+"  ";
      }
      if (write) Util.message(line);
      return minDev;
    }

   /**
    * Determines the frequency of non-words that cannot be partitioned
    * and picks out repeated ones to have a second or later attempt. The
    * assumption is that any short sequence that occurs regularly with another
    * word in a full unification is likely to be worth learning.
    */
    private void secondPass(Vector <Vector<String>> allWords)
    { Hashtable<Vector<String>,Integer> leftOvers = new Hashtable<Vector<String>,Integer>();
      
      for (int i = 0;i<generator.preLearn; i++)
      { FSNode f = generator.getExample(i).getUnifyResult(0);
        Vector<String> exSounds = f.getSounds().get(0);
        Vector<Vector<String>> leftOver = Util.bestPartition(exSounds,allWords,false);
        for (Vector<String> frag:leftOver)
        { Integer c = leftOvers.get(frag);
          if (c==null) c=0;
          c=c+1;
          leftOvers.put(frag,c);
        }
      }
      Hashtable<Integer,Vector<Vector<String>>> rightOvers =
                 new Hashtable<Integer,Vector<Vector<String>>>();
      Enumeration<Vector<String>> en = leftOvers.keys();
      while(en.hasMoreElements())
      { Vector<String> frag = en.nextElement();
        Integer c = leftOvers.get(frag);
        Vector<Vector<String>> frags = rightOvers.get(c);
        if (frags==null) frags = new  Vector<Vector<String>>();
        frags.add(frag);
        rightOvers.put(c,frags);
      }
      int total = 0;
      int minOccs = 10;
      int minSounds = 2;
      // Counts run from generator.preLearn down to minOccs. Fragments left over at least 10 times
      // with at least 2 sounds are added, most frequent first, and allWords is extended in place.
      for (int cc = generator.preLearn;cc>=minOccs;cc--)
      {Integer c = cc;
      Vector<Vector<String>> frags = rightOvers.get(c);
      if (frags!=null)
      {String line =cc+" occurrences: ";
          
        for (Vector<String> frag:frags)
        { if (frag.size()>=minSounds)
          { line+=Util.serial(frag)+", ";
            total+=cc;
            allWords.add(frag);
          }
        }
      } 
      }
    }
       
    private double occCount(Vector<String> spaced)
    {  return generator.exVector(spaced).size();}

    /**
     * Makes a partialParse; compares the example with its distractors and
     * reports their similarity. The example is used for learning unless only
     * good examples are used and its margin is not positive.
     */
    public boolean[] useOneExample(LearningExample lex, Element explainCycle) throws Exception
    {
        // result[0] means findBestDistractor returned a positive value, [1] a positive margin, [2]
        // all words known, and [3] that the example was learnt from.
        boolean[]result = new boolean[4];
        for (int i=0;i<3;i++) result[i] = false;
        lex.findBestPartition(this);
        int best = lex.findBestDistractor();
        String explain = "Example "+lex.getName()+": "+lex.partitionString;
        generator.exampleLog.add("");
        explainLine(explain,explainCycle);
        if (best>0)
        {
        result[0] = true;
        }
        if (lex.getMargin()>0) result[1] = true;
        // now store the words in this example,
        // with attribute values from the bound
        // variables
        result[2] = lex.allWordsKnown();
        // With useOnlyGoodLearningExamples set, examples whose margin is not positive are scored
        // but not learnt from.
        if (!(useOnlyGoodLearningExamples)||lex.getMargin()>0)
        { reallyUseExample(lex);
          result[3] = true;
        }
        
        return result;
    }

    /**
     * Called when an example is chosen for learning: refines the words
     * it contains, adds short and more productive words, refines the
     * candidate words and makes new candidates from it.
     */
    private void reallyUseExample(LearningExample lex) throws Exception
    {
        
        ParseResult pr = lex.partialParse();
        // The words applied in the parse are refined first. makeNewCandidates needs the list
        // returned by refineCandidateWords to drop duplicate candidates.
        refineUnifiedWords(lex, pr);
        addShortWords(lex);
        addMoreProductiveWords(lex);
        Vector<LearntWord> refined = refineCandidateWords(lex);
        makeNewCandidates(lex,refined);
        // Subsumption trees are built only from examples numbered above 100.
        if (lex.getExNo()>100)
           buildWordTrees(lex); 
    }

    /**
     * Adds lex as an example to each LearntWord applied in its partial parse.
     */
    private void refineUnifiedWords(LearningExample lex, ParseResult pr) throws Exception
    {
        String rString = "Refined unified words: ";
        for (int i=0;i<pr.getWordsApplied().size();i++)
        { LearntWord lw = pr.getWordsApplied().get(i);
          // i is the word's position in the parse's list of applied words.
          lw.addExample(lex,i);
          rString+=lw.getSpacedProdName();
        }
        if (pr.someUnify()) generator.exampleLog.add(rString);
    }
  

    /*
     * Makes a more productive version of each word in the partition, for a side
     * on which it is not yet productive, when this and a previous example promote it,
     * unless such a word exists already or the examples share a word. This function is called
     * on every example processed by reallyUseExample
     */
    private void addMoreProductiveWords(LearningExample lExample) throws Exception
    { for (int i=0;i<lExample.getPartition().size();i++)
      { PartOfExample we = lExample.getPartition().get(i);
        if (!we.isGap)
        { LearntWord lWord = we.getLearntWord();
        lWord.getSpacedWordName();
        int[] cProd = lWord.getProductivity();
        int ctProd = cProd[0]+cProd[1];
        for (int side=0;side<2;side++)
          { if (cProd[side]==0)       
              { int fsNo = lExample.promoter(lWord,side);
                // A new productive version is tried only when the promoter count on this side
                // exceeds the word's current total productivity.
                if (fsNo>ctProd)
                 { LearningExample previousExample =
                         previousProductiveExample(lWord,side,lExample.getExNo());
                   if (previousExample!=null)
                   { boolean already =  moreProductiveWordExists(lWord,side);
                     boolean sharedWord = someSharedWord(previousExample,lExample,lWord,side);
                     // No new version is made if a more productive one already exists or if the
                     // promoting parts of the two examples share a word.
                     if (!already && !sharedWord)
                       { LearntWord higher = new LearntWord(generator, previousExample, lExample, lWord, side);
                         if (higher.isViable())
                         {   int versions = replaceWord(lWord, higher);
                             Util.message("--- Making productive word "+higher.getSpacedProdName()+
                                 " from the best of "+versions+" versions");
                         }
                         else Util.message("--- Productive word was not viable: "+higher.getSpacedProdName());
                       }
                   }
                 }
               }
             }
        }
      }
    }
    
    /**
     * True if the promoting parts of the two examples share a unified word
     */
    private boolean someSharedWord(LearningExample l1, LearningExample l2, LearntWord w, int side)
      { boolean shared = false;
        Vector<LearntWord>u1 = l1.getUnifiedWords();
        Vector<LearntWord>u2 = l2.getUnifiedWords();
        int ex1 = l1.promoter(w,side), ex2 = l2.promoter(w,side);
        // promoter gives a count, used here as the number of leading unified words of each example
        // that are compared.
        for (int i1=0;i1<ex1;i1++)
          { LearntWord w1 = u1.get(i1);
            for (int i2=0;i2<ex2;i2++)
              { LearntWord w2 = u2.get(i2);
                if (w1.equalWord(w2))
                   shared=true;
              }
          }
       return shared;
      }
      
    /**
     * Replaces the less productive version of a word by the higher one.
     * @return the number of versions before the replacement
     */  
    private int replaceWord(LearntWord less, LearntWord higher) throws Exception
    { String name = higher.getSpacedWordName();
      Vector <LearntWord> words = learntWords.get(name);
      // Throws if no version of the name is stored.
      if (words==null) throw new Exception ("Word list missing");
      int versions = words.size();
      words.remove(less); 
      words.add(higher);
      // Removing then adding keeps the size when less was present. A size change means less was
      // not in the list, and both versions now remain.
      if (versions!=words.size())
          Util.message("--- failed to remove less productive version.");
      learntWords.put(name,words);
      return versions;
    }
    
    /**
     * Finds the latest previous example (within memory horizon) that can serve as promoter
     * on that side. lex is not included.
     */
    private LearningExample previousProductiveExample(LearntWord lw, int side, int exNo)
    {  LearningExample plex = null;
       int min = exNo-generator.getMemory();
       if (min<0) min =0;
       // Scans from max(0, exNo-memory) up to exNo-1 and keeps the last match, so the latest
       // promoter wins. With memory 20 and exNo 50, examples 30 to 49 are scanned.
       for (int ix = min; ix < exNo; ix++)
       {  LearningExample ll = generator.getExample(ix);
          if (ll.promoter(lw,side)>0)
             plex = ll;
       }
       return plex;
    }
   
    /**
     * True if a higher-productivity word exists for lw on side "side".
     *
     */
    private boolean moreProductiveWordExists(LearntWord lw, int side)
    { boolean exists = false;
      Vector <LearntWord> lvv = learntWords.get(lw.getSpacedWordName());
      for (LearntWord lx:lvv)
            if (lw.moreProductiveWord(lx,side))
                exists = true;
      return exists;
    }
    
    
    /**
     * Each refined word is also applied.
     * @return the set of candidate words that still can be applied to this example.
     * Testing just the last example ought to suffice, because all
     * had been tested for when collected
     */
    private Vector<LearntWord> refineCandidateWords(LearningExample lex) throws Exception
    {   FSNode  lastExample = lex.getLastUnifyResult();
        String mess = "Refined candidate words: ";
        Vector<LearntWord> words = new Vector<LearntWord>();
        int additions = 0;
        Vector<LearntWord>lwv = allWords();
      for (LearntWord lw:lwv)
      {  if (lw.canApply(lastExample))
         { boolean[] res = lw.addExample(lex,(lex.getFSCount())-1);
           // res[0] false means the example was accepted; res[1] is only logged.
           if (!res[0])  //  claimed previous properties
             { words.add(lw);
               mess+=lw.getSpacedWordName()+"("+res[1]+") ";
               additions++;
             }
          else mess += " (failed addition) ";
         }
      }
      if (additions>0) generator.exampleLog.add(mess);
      return words;
    }

    /**
     * creates new word hypotheses, by pairs, with refined words weeded out.
     * the best overlap in the last pair is accepted, and used as name
     * of word: may not be best, but safer than majority.
     */
    private void makeNewCandidates(LearningExample lex, Vector<LearntWord> refined) throws Exception
    {
	FSNode partial = lex.getLastUnifyResult();
        Vector<LearntWord> candidates = new Vector<LearntWord>();
        Vector<LearntWord> shortCandidates = new Vector<LearntWord>();
	int max = generator.getMemory();
	// Looks back at most memory-1 examples and never reaches example 0. For exNo 5 and memory 20,
	// examples 4 down to 1 are compared.
	if (lex.getExNo()<max) max = lex.getExNo();
	for (int g = 1;g<max;g++)
	{ LearningExample previousEx = generator.getExample(lex.getExNo()-g);
          FSNode prevFS  = null;
          try {
               prevFS = previousEx.getLastUnifyResult();
              } 
           catch (Exception ex)
              {Util.message("\n^^^ Missing last unify result, looking back from example "+
                          lex.getExNo()+" to example "+previousEx.getExNo());
              }
          Vector<String> best = LearningExample.bestOverlap(partial, prevFS);
	  boolean learnThisWord = (best.size()>=3); // simplest assumption
          if (constrained())
              learnThisWord = (best.size()>=2&&learnable(best));
          // sharedsounds with the previous example must also have exactly one element.
          learnThisWord=learnThisWord&&lex.sharedsounds(previousEx).size()==1;
	  if (learnThisWord)
	  { Vector<LearningExample> exList = new Vector <LearningExample>();
            exList.add(previousEx);
            exList.add(lex);
            LearntWord newWord = new LearntWord(generator, exList,best);
            if (newWord.isViable())
            { boolean refinedWord = false;
              for (LearntWord lw:refined)
              {
                if (newWord.equalWord(lw))
                 refinedWord=true;
              }
              // A candidate equal to a word already refined by this example is dropped.
              if (!refinedWord) candidates.add(newWord);
            }           
          }
          boolean tryShortWords = false;
          if (best.size()==2&&tryShortWords)
	  { 
                for (int gg = g+1;gg<max;gg++)
                {
                  LearningExample thirdEx = generator.getExample(lex.getExNo()-gg);
                  FSNode thirdFS = thirdEx.getLastUnifyResult();
                  if (Util.containsSequence(thirdFS,best))
                  {
                     Vector<LearningExample> exList = new Vector <LearningExample>();
                     exList.add(previousEx);
                     exList.add(lex);
                     exList.add(thirdEx);
                     LearntWord newShortWord = new LearntWord(generator, exList, best);
                     if (newShortWord.isViable())
                     { boolean refinedWord = false;
                       for (LearntWord lw:refined)
                       {
                         if (newShortWord.equalWord(lw))
                          refinedWord=true;
                       }
                       if (!refinedWord) shortCandidates.add(newShortWord);
                     }
                  }
                }
          }
	}
        addGoodWords(candidates);
        addGoodWords(shortCandidates);
    }
    private void addGoodWords(Vector<LearntWord> candidates)
    {   double bestInfo = 0.0;
        LearntWord bestCand = null;
        String candNames = "";

        for (LearntWord cand:candidates)
        {  double info = cand.getInfo(); 
           if (info>bestInfo)
              {bestInfo = info;
               bestCand = cand;
              }
           candNames+=cand.getShortProdName()+", ";
        }
        if (bestCand!=null)
        {
            
            String name = bestCand.getSpacedWordName();
            Vector<LearntWord> lWords = learntWords.get(name);
            
            if (lWords==null)  lWords = new Vector<LearntWord> ();
            lWords.add(bestCand);
            learntWords.put(name, lWords);
            generator.exampleLog.add("New candidate word "+bestCand.getShortProdName()+
                    " (number "+lWords.size()+") from "+candidates.size()+" candidates "+candNames);
          }
        
    }
    
    /**
     * The word of that spaced name, with most support and maximal
     * common elements with productivity.
     */
    public LearntWord getBestWord(String spacedName)
    {  Vector<LearntWord> words = learntWords.get(spacedName);
       LearntWord best = null;
       int[] bestProd = new int[2];
       double bestSupport = -50.0;
       if (words != null)
       {  for (LearntWord w:words)
       {
           // A word replaces the current best only if it is at least as productive on both sides
           // and has more support. The choice therefore depends on list order, and words with
           // support at or below -50 are never chosen. Returns null for an unknown name.
           if (w.getProductivity()[0]>=bestProd[0]&&
         w.getProductivity()[1]>=bestProd[1]&&w.bayesSupport()>bestSupport)
         {
             best = w;
             bestProd = w.getProductivity();
             bestSupport = w.bayesSupport();
         }
       }
       }
       return best;
     }

   /**
       * The words without positive support are removed
       */
    public void restartCandidateWords()
    { Enumeration<String> en = learntWords.keys();
      while (en.hasMoreElements())
      { String wName = en.nextElement();
        Vector <LearntWord> words = learntWords.get(wName);
        Vector <LearntWord> newWords = new Vector<LearntWord>();
        for (LearntWord word:words)
           if (word.bayesSupport()>0)
                newWords.add(word);
        if (newWords.size()>0)
        learntWords.put(wName,newWords);
        else
        {learntWords.remove(wName);
        Util.message("Restarting learning word "+wName);
        }
      }
    }
    
    private Vector<LearntWord> allWords()
    {   Vector<LearntWord> words = new Vector<LearntWord>();
        Enumeration<String> en = learntWords.keys();
        while (en.hasMoreElements())
        { String name = en.nextElement();
          Vector<LearntWord> lWords =  learntWords.get(name);
          for (LearntWord lw:lWords)
              words.add(lw);
        }
        return words;
    }
    
    public Hashtable<String, Vector<LearntWord>> getSupportedWords ()
    {   Hashtable<String, Vector<LearntWord>> words = new Hashtable<String, Vector<LearntWord>>();
        Enumeration<String> en = learntWords.keys();
        while (en.hasMoreElements())
        { String name = en.nextElement();
          Vector<LearntWord> lWords =  learntWords.get(name);
          Vector<LearntWord> sWords = new Vector<LearntWord>();
          for (LearntWord lw:lWords)
            if (lw.bayesSupport()>0)
                sWords.add(lw);
          if (sWords.size()>0)
              words.put(name,sWords);
        }
        return words;
    }


    /**
     * Sets up the learnMenu from learntWords (see VFrame.addLearnItems).
     * Refreshes the menu.
     */
    public Vector<LearningStage> refreshLearningMenu(int cycle, Element explainCycle) throws Exception
    {

	Hashtable<String,FSNode> cycleKnownWords = new Hashtable<String,FSNode>();
        Vector <LearningStage> stages = new Vector<LearningStage>();
        Vector<String> summary = new Vector<String>();
        summary.add("\n\n");
        summary.add("Words learnt by cycle "+cycle+": ");
        explainLine(summary.get(0),explainCycle);
        explainLine(summary.get(1),explainCycle);
        Util.message("\n\n"+summary.get(1));
        // Pruning comes first, so each stage lists at most the most productive version of a
        // supported name.
        removeLessProductiveWords();
        model.clearLearningStages();
	// Four stages cover productivities [0,0], [0,1], [1,0] and [1,1]. A word with a side above 1
	// appears in none, and only words with positive support are listed.
	for (int before=0;before<2;before++)
	  for (int after = 0;after<2;after++)
	  {
	      String stageName = "Productivity ["+before+","+after+"]";
              String learntLine = "\n"+stageName+": ";
	      int learntProd = 0;
              String wordString = "";
	      LearningStage stage = new LearningStage (model,stageName,this, cycle);
	      Enumeration<String> en = learntWords.keys();
	      while (en.hasMoreElements())
              {
		  String name = en.nextElement();
		  Vector<LearntWord> lWords =  learntWords.get(name);
		  for (int g=0;g<lWords.size();g++)
	          {
		      LearntWord lw = lWords.get(g);
		      int[] scenes = lw.getProductivity();
                      if (lw.bayesSupport()>0)
                      {
                          if (scenes[0]==before && scenes[1]==after )
		          {
		          WordToLearn wl = new WordToLearn(stage,lw);
		          stage.addWord(wl);
                          learntProd++;
                          wordString = wordString+lw.getSpacedWordName()+", ";
                          FSNode w = lw.getWord();
                          // Keyed by name, so if two listed versions share a name, the last one
                          // written is kept for this cycle.
                          cycleKnownWords.put(lw.getSpacedWordName(),w);
		          }
		      }
                  }
              }
              learntLine+=" ("+learntProd+ " words): "+wordString;
              explainLine(learntLine,explainCycle);
              Util.message(learntLine);
	      model.addLearningStage(stage,stageName);
	      stages.add(stage);
	      
	  }

        explainLine("\n\n",explainCycle);
        VFrame frame = model.getFrame();
        JMenu learnMenu = frame.getLearnMenu();
	learnMenu.removeAll();
     
	frame.addLearnItems(model.getLearningStages(), learnMenu, null);
	frame.disableAllEdits();
        // Appended once per call. getKnownWord reads position n-1 as cycle n, so this must run
        // exactly once per cycle, starting at cycle 1.
        knownWords.add(cycleKnownWords);
        return stages;
    }

    /**
     * where there is a more productive word on top of a less, remove the lower.
     */
    private void removeLessProductiveWords()
    {
        Enumeration<String> en = learntWords.keys();
    while (en.hasMoreElements())
    {
		  String wName = en.nextElement();
		  Vector<LearntWord> lwv = learntWords.get(wName);
                   int max = maxSupport(lwv);
                   // maxSupport scales by 10 and truncates. A name qualifies only if it has at
                   // least two versions and one of them has support of at least 0.1.
                   if (max>0&&lwv.size()>1) 
                   {
                      int maxProd = 0;
                      LearntWord prodWord=null;
                      for (LearntWord lw:lwv)
                      { int[] prod = lw.getProductivity();
                        int prodSum = prod[0]+prod[1];
                        // The strict comparison keeps the first of equally productive versions. If
                        // every version has productivity sum 0, prodWord stays null and the list
                        // is left unchanged. The kept version need not itself have support.
                        if (prodSum>maxProd)
                        {prodWord = lw;
                         maxProd = prodSum;
                        }
                      }
                      if (prodWord!=null)
                      { Vector<LearntWord> newv = new Vector<LearntWord>();
                        newv.add(prodWord);
                        learntWords.put(wName,newv);
                      }
                  }
          }
    }
   
    public void clearExplain()
    {
        vFrame().explanationArea.setText("");
        vFrame().explanationArea.setCaretPosition(0);
    }
    /**
     * Each line goes to the explanation area, the XML explanation element and the example log.
     * explainData must belong to a document.
     */
    public void explainLine(String explanation, Element explainData)
    {
        vFrame().explanationArea.append("\n"+explanation);
        Document doc = explainData.getOwnerDocument();
        Element lineEl = doc.createElement("line");
        lineEl.setAttribute("content", explanation);
        explainData.appendChild(lineEl);
        generator.exampleLog.add(explanation);
    }


    /**
     * Compares the learnt words with the real words at the end of a cycle,
     * reports the results and writes the progress, support history and
     * subsumption tree files.
     */
  public void writeCycleUpdate() throws Exception
    {
      int realW = 0, supported = 0, realSupported = 0, matchesReal = 0,
         prod1Supported = 0, prod2Supported = 0;
      Hashtable<String,String> prod0Words = new Hashtable<String,String>();
      Hashtable<String,String> prod1Words = new Hashtable<String,String>();
      Hashtable<String,String> prod2Words = new Hashtable<String,String>();
      Hashtable <String,Vector<LearntWord>>  byName = new Hashtable<String,Vector<LearntWord>>();
      Vector <LearntWord> unreals = new Vector<LearntWord>();
      Vector<int[]> cycleRealWordDiffs = makeNotLearntDiffs();
      /**
       * Each LearntWord has a distinct name, because of the productivity indices
       * for each heuristic. Can it recognise the real word with that
       * name?
       */
      Vector<String>  learntWordLines = new Vector<String> ();
      for (LearntWord lw:allWords())
      {   lw.writeEvidence(learntWordLines);
          String name = lw.getSpacedWordName();
          
          boolean hasSupport = (lw.bayesSupport()>0);
          boolean isReal = Util.inVector(name,generator.spacedRealWords);
          // Versions sharing a name write to the same supportLevel key, so the last one in
          // allWords order sets the value for the cycle.
          noteSupport(lw,generator.getCycleNo());

          if (hasSupport)
          {  if (isReal)  // thus it has support
              // compare the meaning of this LearntWord with its real
              // counterpart
              { FSNode realWord = generator.
                   realWordFS.get(name);
                 double learntInfo = lw.getWord().getLastChild().
                         getInformation(generator.getInfoCount());
                 double realInfo = realWord.getLastChild().
                         getInformation(generator.getInfoCount());
                 double diff = learntInfo -realInfo;
                 learntWordLines.add("Information in "+name+" : learnt: "+learntInfo+
                         " ; real word: "+realInfo+" ; difference: "+diff);
                 int[]dc = new int[3];
                 // Meanings whose information differs by at most 0.06 count as matching and get
                 // zero slot differences.
                 if (Math.abs(diff)>0.06)
                    dc = FSNode.writeSlotDifference(lw.getWord().getLastChild(),realWord.getLastChild(),learntWordLines);
                 else
                 {learntWordLines.add("Equal slot information");
                  matchesReal++;
                  for (int d=0;d<2;d++) dc[d] = 0;
                 }
                 // dc holds two slot-difference counts and the support truncated to an integer.
                 dc[2] = (int) lw.bayesSupport();
                 recordDiff(lw.getSpacedWordName(),dc,cycleRealWordDiffs);
               }
             else unreals.add(lw);
            Vector<LearntWord> named = byName.get(name);
            if (named==null) named = new Vector<LearntWord>();
            named.add(lw);
            byName.put(name, named);
          }
          if (isReal)
          { realW++;
            if (hasSupport)
                 {if (lw.getProductivitySum()==1) 
                   { prod1Words.put(lw.getShortProdName(),"1"); prod1Supported++;}
                  else if (lw.getProductivitySum()==2) 
                   { prod2Words.put(lw.getShortProdName(),"1");prod2Supported++;}
                  else prod0Words.put(lw.getShortWordName(),"1");
                  realSupported++;
                 }
          }
          if (hasSupport) supported++;
      }
      allRealWordDiffs.add(cycleRealWordDiffs);
      Util.writeTextFile(model.learntWordMeaningPath, learntWordLines);
      countShortWords();
      Util.message("\nCycle "+generator.getCycleNo()+"; words: "+allWords().size()+"; "+
              supported+" supported.");
      Util.message(realW+" real words found; "+realSupported+" real and supported ("+
              prod1Supported+" prod=1;"+prod2Supported+" prod=2); match real word meaning: "+matchesReal+"\nBase: "+singleString(prod0Words)+
                      "\nProductive: "+singleString(prod1Words));
      // differenceString also stores prod0Words as the baseline for the next cycle, so it must run
      // once per cycle.
      Util.message(differenceString(prod0Words));
      Util.message((allWords().size()-realW)+" unreal words found;"+
              (supported-realSupported)+" unreal and supported.");
          int meaningPercent = meaningPercent(generator.getCycleNo());
          // Computed as the remainder after prod 1 and prod 2, so it also counts real supported
          // words with productivity sum above 2.
          int prod0Supported = realSupported-prod1Supported-prod2Supported;
         // Column order must match the header written by writeProgress.
         String progressLine = generator.getCycleNo()+","+supported+","+realSupported+","+
                  matchesReal+","+prod0Supported+","+prod1Supported+","+prod2Supported+","+(supported-realSupported)+","+
                  meaningPercent;
         progress.add(progressLine);
         writeProgress();
         writeSupportHistory();
         writeSubsumptionTrees();
    }

    private int meaningPercent(int cycleNo) throws Exception
    {  int percent = 0;
       int num=0,denom = 0;
       // Cycle n covers examples exPerCycle*(n-1) to exPerCycle*n-1; with 50 per cycle, cycle 3 is
       // examples 100 to 149. The percentage is truncated, and it is 0 when nothing was scored.
       int min = generator.exPerCycle*(cycleNo-1);
       int max = generator.exPerCycle*(cycleNo);
       for (int m = min; m<max;m++)
       { int[] fract = generator.getExample(m).successFraction();
         num+=fract[0];
         denom+=fract[1];
       }
       if (denom>0) 
        percent = (100*num)/denom;
       return percent;
    }   
    
    private Vector<Vector<int[]>> allRealWordDiffs = new Vector<Vector<int[]>> ();
    
    /**. Initialise so that all real words are still putative and have a default value
     * at the current cycle
     */
    private Vector<int[]> makeNotLearntDiffs()
    {
      Vector<int[]> res = new Vector<int[]>();
      for (String rWord:generator.spacedRealWords)
      { int[] dc = new int[3];
        // -1 in every field marks a real word with no supported matching version this cycle.
        for (int d=0; d<3; d++) dc[d] = -1;
        res.add(dc);
      }
      return res;
    }

    private void recordDiff(String word, int[] dc, Vector <int[]> diffs)
    { for (int w=0;w<generator.spacedRealWords.size();w++)
      { String rWord = generator.spacedRealWords.get(w);
        if (word.equals(rWord))
          { diffs.remove(w);
	    diffs.insertElementAt(dc,w);
          }
      }
    }
    
    /**
     * Must be called for every learntWord at the end of each cycle, to record its support integers in
     * the supportLevel hashTable
     */
    private void noteSupport(LearntWord lw, int cycleNo)
    {   String name = lw.getSpacedWordName();
         int[] supp = supportLevel.get(name);
         // The array is rebuilt with length cycleNo on each call. Cycles without a record get
         // -500, which writeSupportHistory writes as an empty cell. cycleNo must be at least 1.
         int[] nSupp = new int[cycleNo];
         for (int i=0; i<cycleNo-1;i++)
              if (supp==null)nSupp[i] = -500;
              else if (i<supp.length)
                    nSupp[i] = supp[i];
              else nSupp[i] = -500;
         // Support is stored times 10 and truncated, so 2.37 becomes 23.
         int sLev = (int)((lw.bayesSupport()*10.0));
         nSupp[cycleNo-1] = sLev;
         supportLevel.put(name, nSupp);
         
     }
     
    /**
     * row format: name, integer, integer, ...
     */
     private void writeSupportHistory() throws Exception 
     { Vector<String> fileLines = new Vector<String>();
       Vector<String[]>badWords = new Vector<String[]>();
         Enumeration<String> en = supportLevel.keys();
         while(en.hasMoreElements())
         { String name = en.nextElement();
           int[] supp = supportLevel.get(name);
           String line = name+",";
           for (int l = 0;l<supp.length; l++)
               if (supp[l]==-500) line+= ",";
               else line+= supp[l]+",";
             // translate to valid plotting numbers, not Bayes factor
            LearntWord lw = getBestWord(name);
            FSNode realWord = generator.
                   realWordFS.get(name);
            if (lw!=null&&realWord!=null)
            {  realWord = realWord.getLastChild();
               FSNode w = lw.getWord().getLastChild();
               FSNode g = Ops.generalise(realWord,w);
               double ireal = 10.0*realWord.getInformation(generator.getInfoCount());
               double ilearn = 10.0*w.getInformation(generator.getInfoCount());
               double imax = Math.max(ireal,ilearn);
               double igen = 10.0*g.getInformation(generator.getInfoCount());
               // The share of the larger information that the generalisation keeps. With ireal 40,
               // ilearn 50 and igen 35 the share is 70, which is below 80, so the word is listed
               // as bad.
               int percent = (int) ((igen*100)/imax);
               line+=percent+",,"+((int)ireal)+","+(int)ilearn+","+(int)igen;  
               if (percent<80)
               { try { String[] bad = new String[3];
                   bad[0] = name;
                   bad[1] = Integer.toString(percent);
                   bad[2] = Integer.toString(supp[supp.length-1]);
                   badWords.add(bad);
               }
               catch (Exception e){}
               }
            }
            fileLines.add(line);
         }
        // After a blank line and a "bad" marker come three rows: names, percentages and latest
        // scaled support, with one column per bad word.
        fileLines.add("");
        fileLines.add("bad");
         for (int i=0 ; i<3; i++)
         { String line = "";
           for (String[] bad:badWords)
              line = line+bad[i]+",";
           fileLines.add(line);
         }
         Util.writeTextFile(model.supportHistoryPath, fileLines);
         
     }
     
    private void writeSubsumptionTrees() throws Exception
    {Vector<String> fileLines = new Vector<String>();
         Enumeration<String> en = wordTrees.keys();
         while(en.hasMoreElements())
         { String wName = en.nextElement();
           String name = wName.substring(0,wName.length()-1); // remove trailing space
           int realInfo = 0;
           FSNode realWord = generator.
                   realWordFS.get(name);
           if (realWord!=null)
           { realWord = realWord.getLastChild();
             realInfo = (int) (10.0*realWord.getInformation(generator.getInfoCount()));
           }
           
           GraphNode gn = wordTrees.get(wName);
           String line = "\n"+name+" "+realInfo+"\n"+gn.stringForm(0);
           fileLines.add(line);
         }
         Util.writeTextFile(model.subsumptionTreePath, fileLines);
    }
    
    /**
     * Writes the progress summary file
     */
     private void writeProgress() throws Exception
     {
        Vector<String> fileLines = new Vector<String>();
        // initial comment line:
        String paramLine = "threshold,expLife,start,distractors,extra,"+generator.threshold+" "+
                generator.expLife+" ["+generator.getStartCriteria()[0]+"; "+generator.getStartCriteria()[1]+"] "+
                generator.nDistractors+" "+generator.getExtraSlots();
        fileLines.add(paramLine);
        fileLines.add("");
         String header = "Cycle,Supp,Real,Match,Prod 0,Prod 1,Prod 2,Unreal,Progress %";
        // A zero row stands for cycle 0. The header columns must stay in the order of progressLine
        // in writeCycleUpdate.
        String firstRow = "0,0,0,0,0,0,0,0,0";
        fileLines.add(header);
        fileLines.add(firstRow);
        for (String line:progress)
           fileLines.add(line);
        Util.writeTextFile(model.progressSummaryPath, fileLines);
     }

    public String makeTabs(String s, int tab)
    { String tabbed = ""; 
      StringTokenizer st = new StringTokenizer(s,",");
      while(st.hasMoreTokens())
      { String el = st.nextToken();
        tabbed+=el;
        // Pads each comma-separated field with spaces to width tab. Longer fields are not cut, and
        // empty fields vanish because StringTokenizer skips them. "ab,c" with tab 4 gives "ab  c
        // ".
        for(int i=el.length();i<tab;i++)
            tabbed+=" ";
      }
      return tabbed;
    }
     
/**
 * the names of the productivity words for the cycle corresponding to latestWordsLearnt:
 * follows differenceString when part of this return string.
 */
    private String singleString(Hashtable<String,String> latestWordsLearnt)
    {
        String s = "";
        Enumeration<String> en= latestWordsLearnt.keys();
        while (en.hasMoreElements())
        { String w = en.nextElement();
          s+= w+", ";
        }
        return s;
    }
    /**
     * Just for logging and testing, presents the difference between the pattern of
     * words learnt at this cycle and at the previous cycle.
     */
    private String differenceString(Hashtable<String,String> latestWordsLearnt)
    {
        String s = "Added: ";
        Enumeration<String> en= latestWordsLearnt.keys();
        while (en.hasMoreElements())
        { String w = en.nextElement();
          if (realWordsLearnt.get(w)==null)
             s+= w+", ";
        }
        s+="; Unlearned: ";
        Enumeration<String> en1= realWordsLearnt.keys();
        while (en1.hasMoreElements())
        { String w = en1.nextElement();
          if (latestWordsLearnt.get(w)==null)
             s+= w+", ";
        }
        // Replaces the stored set, so the next call reports changes relative to this one. A second
        // call in the same cycle would report no difference.
        realWordsLearnt = latestWordsLearnt;
        return s;
    }
    
    private int maxSupport(Vector <LearntWord> lwv)
    {
       // An empty list yields -1000, which never passes the positive-support test.
       int max = -1000;
       for (LearntWord lw:lwv)
       { int supp = ((int)(10.0*lw.bayesSupport()));
         if (supp>max) max = supp;
       }
       return max;
    }
    
    /**
     * Public static, so this support band is shared by every Learner.
     */
    public static double bottom = -4.0;
    public static double top = 15.0;
   
    public void permutationImprove(int cycleNo) throws Exception
    {  Util.message("\nImprovement of unproductive words, using learning examples permuted in random order\n");
       String improvedWords = "Improved words: ";
       for (LearntWord lw:allWords())
       {
           // Only unproductive words with support strictly between bottom and top are relearnt.
           if (lw.getProductivitySum()==0&&lw.bayesSupport()>bottom&&lw.bayesSupport()<top)
           {LearntWord improved = lw.permutationLearn(cycleNo);
            if (improved!=null)
            {Vector<LearntWord> lwv = new Vector<LearntWord>();
             lwv.add(improved);
             String wordName = improved.getSpacedWordName();
             // The improved word replaces every version stored under its name. allWords returns a
             // separate Vector, so this put does not disturb the loop.
             learntWords.put(wordName,lwv);
             improvedWords+=wordName+", ";
            }
           }
       }
       Util.message(improvedWords);
    }
    
    /**
     * Builds a tree for each sound sequence in the example's partition, or adds
     * the example to the existing tree for that sequence
     */
    private void buildWordTrees(LearningExample lex) throws Exception
    {
        for (PartOfExample part:lex.getPartition())
        {
          // Gaps are included. The key is the serialised sounds with the trailing separator that
          // writeSubsumptionTrees strips.
          String sounds = Util.serial(part.getWordSounds());
          GraphNode node = wordTrees.get(sounds);
          if (node==null)
            {node = new GraphNode(this,lex);
              wordTrees.put(sounds,node);
            }
          else node.addExample(lex);
        }
    }
    
    
    /**
     * Stores any example that is a short gap in a shortWords set.
     * Each one records and counts gaps of size <3 in its partition.
     */
    private void addShortWords (LearningExample lex) throws Exception
    { 
      Vector<PartOfExample> wv = lex.getPartition();
      for (PartOfExample we:wv)
      {
        if (we.isGap)
        {
            Vector<String> gapSounds = we.getWordSounds();
            // Gaps of fewer than 3 sounds count as short words.
            if (gapSounds.size()<3)
            { String shortWord = Util.serial(gapSounds);
              Vector<LearningExample> lv = shortWords.get(shortWord);
              if (lv==null) lv = new Vector<LearningExample> ();
              lv.add(lex);
              shortWords.put(shortWord,lv);
              // Triggers once, when the count reaches exactly shortWordStart. Later examples of
              // the same gap only grow the list, so a non-viable first attempt is not retried.
              if (lv.size()==shortWordStart)
                beginShortWord(gapSounds,lv);
            }
        }
      }
    }
    
    /**
     * A new word for these sounds, built from the examples collected for it
    */
    private void beginShortWord (Vector<String>sounds,  Vector<LearningExample> lv) throws Exception
    {  Util.serial(sounds);
       LearntWord newWord = new LearntWord(generator, lv,sounds);
      if (newWord.isViable())
          { addLearntWord(newWord.getSpacedWordName(),newWord);
            for (int w=2;w<shortWordStart;w++)
            { LearningExample lex = lv.get(w);
              int exNo = lex.getFSCount()-1;
              newWord.addExample(lex, exNo);
            }
          }
    }
 
    /**
     * Counts the short gaps in the partitions of all examples
     */
    private void countShortWords()
    { Hashtable<String,Integer> shortWordCounts = new Hashtable<String,Integer>();
      // Counts over every generated example, not only those learnt from.
      for (int ex = 0; ex<generator.numberOfExamples();ex++)
      { LearningExample lex = generator.getExample(ex);
        Vector<PartOfExample> wv = lex.getPartition();
        for (PartOfExample we:wv)
        {
            if (we.isGap)
            {
            Vector<String> gapSounds = we.getWordSounds();
            if (gapSounds.size()<3)
            { String shortWord = Util.serial(gapSounds);
              Integer count = shortWordCounts.get(shortWord);
              if (count==null) count = 0;
              count=count+1;
              shortWordCounts.put(shortWord,count);
            }
            }
        }
      }
      String shortLine = "\nShort words: ";
      Enumeration<String> en = shortWordCounts.keys();
      while (en.hasMoreElements())
      { String shortWord = en.nextElement();
        Integer count = shortWordCounts.get(shortWord);
        shortLine+=shortWord+"("+count.toString()+") ";
      }
      Util.message(shortLine);
    }
}
