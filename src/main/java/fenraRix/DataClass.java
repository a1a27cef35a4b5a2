package fenraRix;

// This class contains the program's data

public class DataClass {
    /**
     * This field holds the whole help guide as one XML document, built from string literals joined
     * with "+". Java folds a chain of literal "+" pieces into a single constant when it compiles,
     * so the splitting costs nothing at run time. Keep a "+" between every pair of pieces, or the
     * file will not compile.
     */
    private static String guideData = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>"+
        "<model>"+
            "<guide>"+ // Contains the definitions of the guide menu and the text in the explanation area
                "<topic name=\"Getting Started\">"+

                "<topic name=\"How to Use this Model\">"+
                  "<p>This demonstration has two parts:</p>"+
                "<p>(A) An automated [bLanguage Learner[, which learns about 40 words from a standing start, using generated learning examples.</p>"+
                "<p>(B) A demonstration of the capabilities used by the learner.</p>"+
                "<p>To see the automatic learning (A), keep pressing the [bAuto-Learn[ button, and use the [bLearning[ menu to inspect the words learnt, as learning proceeds.</p>"+
                "<p>Words are shown as tree-like [bFeature Structures[, containing the sounds, meaning and syntax of each word.</p>"+
                "<p>The learning model is described in papers you can [ldownloads.html&amp;download[ from this site.</p>"+

                "<p>------</p>"+

                "<p>For the demonstration (B) of language capabilities, you can:</p>"+
                "<p>(1) Use the [bLearning[ menu to display a word, then use the [bLearn[ button to see how a child can learn that word from examples.</p>"+

                "<p>(2) Use the [bSentences[ menu to display a sentence or phrase. Then use the [bUnderstand[ button to see how we understand it when we hear it.</p>"+

                "<p>(3) For any sentence, use the [bGenerate[ button to see how we generate words from its meaning, in order to to speak it.</p>"+

                "<p>(4) Use the [bCompose[ button to make up a new sentence (using words in the model), and the model will try to understand it.</p>"+

                "<p>You can also:</p>"+
                "<p>(5) Use the [bWords[ menu to select any word and look at its feature structure.</p>"+
                "<p>(6) Use the [bHelp[ menu to find out how the model works.</p>"+
                "<p>(7) Use the [bModel[ menu to explore the nodes and slots used in feature structures.</p>"+

                "<p>Make your browser window as large as you can.</p>" +

                "</topic>"+
                "<topic name=\"The Automatic Learner\">"+
                "<p>The  learning program learns the feature structures for about 40 words from 800 learning examples, with no manual supervision. The feature structure for each word contains its sound, its meaning and its syntax (how it can unify with other feature structures to make complex meanings). At the start, the learner knows no words.</p>"+
                "<p>Words are learnt from a sequence of  generated  [bLearning Examples[. Each learning example is a feature structure containing the sounds of an utterance (as heard by the learner), and a meaning, which the learner infers that the speaker intends in the context. For some of the learning examples, the learner infers an incorrect meaning; for the other examples, the learner infers the correct meaning (with some extra parts of meaning observed by the learner, that the speaker did not express).</p>"+

                "<p>Learning examples are sentences or phrases randomly generated from a set of about 44 words, which are in a few grammatical categories such as noun, adjective, transitive verb and intransitive verb. The categories are not known to the learner. Meanings of the learning examples are made by unifying the word feature structures, which is the process used by the speaker to produce the words, or by an adult listener to understand them. </p>"+
                "<p>When you first press the Auto-Learn button, the demonstration will show the words used to generate the learning examples - which are the words that the learner can learn. The words are grouped by their [bProductivity[, which has four values depending on the number of constructions required before each word and after it. These productivities are: (0,0) for nouns, which require no constructions before them or after them; (0,1) for adjectives and possessives, which require a construction describing a thing to follow them; (1,0) for intransitive verbs, which require an agent before them; and (1,1) for transitive verbs, which require both an agent and a patient.</p>"+

                "<p>Each subsequent press of the Auto-Learn button replays a [bCycle[ of 100 learning examples. Learning is done by [bgeneralisation[ of the learnng examples. The learner selects pairs of learning examples which both contain the same word sound, and generalises them together. Generalisation is mathematically defined, and it projects out (at least) the word sound and meaning - possibly with extra coincidentally matching sounds and meanings in the two examples, which will be removed by later generalisations.</p>"+
                "<p>After each cycle, the demonstration shows the 100 learning examples in the cycle, and shows the sounds and the productivities of all the words learnt so far. The learnt word feature structures can be inspected using the '[bLearning[ menu. You can compare each learnt word feature structure with the word feature structure which was used to make the learning examples. Usually the two are identical, or very similar; learning is accurate. You can see how the word was learnt, by generalising a small set of the learning examples containing it.</p>"+

                "<p>Any word is initially learnt in its unproductive (0,0) form, because this learning does not require any knowledge of any other words. Later, when some other words are known, each word is [bpromoted[ to its most productive form, using the same generalisation process.</p>"+
                "<p>Because learning is a statistical process, it makes a few errors, which we assume will be  ironed out over time. After 800 learning examples, the learner typicslly learns about 40 of the 44 words used to make the learning examples - most words in their fully productive form. A child could use the learnt words to understand and produce sentences, as shown in the general demonstration.</p>"+
                "<p>You can download the learning application to see other runs of the learner - possibly editing the language model to add more words, more parts of speech, more learning examples, and so on.</p>"+

                "</topic>"+

                "<topic name=\"Looking at Feature Structures\">"+
                "<p>This model of language is built using [bfeature structures[, and you will see many of them in the model. You can become familiar with the ideas of feature structures, by looking at some of them. Use the menu option [bWords &gt; B &gt; Boy[ to show the feature structure for the word 'boy':</p>"+
                "<p>centre.600.300.boyWord.jpg</p>"+

                "<p>A feature structure is a tree-like structure, with information held in named [bslots[ on the nodes of the tree. The root 'script' node of the tree is shown on the left, and the tree  branches out to the right of it.</p>"+

                "<p>At the top are the sounds of the word 'boy' - yellow 'sound' boxes with the sound (of each phoneme-like unit of sound) shown after the box. These are to be read top to bottom, in time order.</p>"+
                "<p>At the bottom is a subtree branching from the orange  'scene' box, which denotes the meaning of 'boy' - in this case, a young, male, person</p>"+

                "<p>Nodes are the  boxes in feature structures. There is a small number of allowed node types, indicated by the text in the node box.</p>"+
                "<p>Slots carry the information in nodes. Each slot has a [bslot name[ and a set of possible [bvalues[. Slot names and values are shown as text below the node boxes. To see the meaning and possible values for any slot, or to see the type of any node, hover the mouse over it:</p>"+
                "<p>centre.900.330.hover.jpg</p>"+

                "<p>The feature structures for verbs and other non-nouns have links across the branches of the trees, shown in the model as curved lines. This is shown below for the verb 'eats' :</p>"+
                "<p>centre.600.600.verb.jpg</p>"+

                "<p>These links are called [bsubsumption links[, and they play a key role in the productivity of language. They are like pipes to move meanings from one part of a feature structure  to another. They allow us to pull apart a complex meaning, to express it in words with smaller meanings; or to assemble a complex meaning from the simpler meanings of words, to understand what we hear. </p>"+

                "<p>'Eats' is a transitive verb and has two subsumption links - one for the agent who is eating, and one for the patient which is being eaten. These links enable it to assemble the agent, verb and patient into a single meaning scene. You can see how subsumption links  work in many  examples in the model.</p>"+

                "<p>The 'scene' and 'sound' nodes are again to be read from top to bottom, in time order. First there is a meaning scene representing the person who is eating; then there are the sounds for 'eats'; then there is a meaning scene representing the thing being eaten. Finally, at the bottom (outside the time order) there is a scene representing the whole act - eater, eaten thing, and the act of eating. In its vertical time ordering, this feature structure embodies the English subject-verb-object order for 'eats'.</p>"+

                 "</topic>"+

                "<topic name=\"First Example of Learning\">"+
                "<p>To see a first example of language learning, use the menu option: [bLearn &gt; One word stage &gt; B &gt; boy[; then press the [bStep[ button repeatedly. This shows the steps in learning the word 'boy'. Each step uses the operation of [bGeneralisation[, which combines two feature structures to make a more general one, which only has the information content they share - where they match each other.</p>"+
                "<p>The model assumes that on some occasions when a child hears a word spoken in a sentence or phrase, the child understands what the speaker is referring to. Then the child makes a feature structure which includes both the sounds she hears, and the speaker's meaning that she infers. These are called [blearning examples[, and they are the first two feature structures in the demo.</p>"+
                "<p>These two feature structures describe the sounds the child hears, which are 'small boy' and 'boy runs', and the meaning structures that the child observes on each occasion. These meanings contain the speaker's meaning, and other (possibly irrelevant) meanings, observed by the child.</p>"+
                "<p>The operation used for learning is generalisation.To form the generalisation of two feature structures, you retain all  the parts where they match - and throw away the other parts.</p>"+
                "<p>In this case, from the sounds, generalisation retains only the sounds of the word boy; and from the meanings, it retains only the slots describing a young male person. Everything else does not match, and is thrown away. This is shown below:</p>"+
                "<p>centre.1200.400.boylearn.jpg</p>"+
                "<p>The resulting feature structure is shown next, after the two learning examples (on the right of the picture ). It contains only the sound 'boy' and the meaning of a boy; so it pairs the sound with its meaning. This is the feature structure for the word boy; it is what the child needs to learn, in order to understand the sound boy when she hears it again</p>"+

                "<p>For other parts of speech such as verbs, the child needs to learn how a verb ties together the meanings of various part of a sentence (such as noun phrases) to make a meaning for the whole sentence. A child needs to learn [bsubsumption links[, for productive language use. This learning also uses the operation of generalisation, in a more powerful way, to learn subsumption links. This is shown in learning verbs and other words.</p>"+

                "</topic>"+

                "<topic name=\"First Example of Productive Language\">"+
                "<p>A central mystery of language is how it is so productive - how we can combine words in novel ways to express countless new meanings, including things that have never been said before.This model demonstrates how language is so productive.</p>"+
                "<p>A simple example of productivity is to combine an intransitive verb (like 'sleeps', 'sits', or 'runs') with a noun phrase (like 'Anna', 'the boy',or 'Mummy'). If you know some number V of intransitive verbs, and know some number N of nouns, the number of meanings you can express is the product V*N.  As the number of words in a sentence grows, the number of possible meanings grows exponentially.</p>"+
                "<p>Meanings in feature structures are productive. One 'scene' subtree of a feature structure can describe many different actors, doing many different things (acts).The scene node can have a subtree of other nodes, each with slot  values, carrying information.To express this in words, your brain needs to split apart this meaning scene and its subtree, into a separate 'actor' part and an 'act' part. Then each part can be expressed by a word or phrase.</p>"+
                "<p>Your brain splits the meaning apart by unifying feature structures. To see a simple example, first show the feature structure for the sentence 'the boy runs', by using the menu action [bSentences &gt; T &gt; 'the boy runs'[.</p>"+
                "<p>You will see a feature structure showing  both the sounds and the meaning of the sentence. Then use the [bGenerate[ button to see how a speaker creates the sounds from the meaning; or use the [bUnderstand[ button to see how a listener builds the meaning from hearing the sounds. Each of these buttons should be followed by repeated presses of the [bStep[ button, to go through the unification steps of generating or understanding a sentence. One of the steps in generating 'boy runs' is shown below:</p>"+
                "<p>centre.1400.400.boyruns.jpg</p>"+
                "<p>Stepping through the model process shows how a speaker pulls apart a sentence meaning into separate word meanings - or how a listener reassembles those word meanings into a single sentence meaning scene. The single operation of unification does both of these; it can work both ways, turning meanings into sounds, or sounds into meanings. How it does so is explained later in these help pages, and in the paper.</p>"+

                "</topic>"+

                "</topic>" +


                "<topic name=\"Menus\">"+
                "<topic name=\"Help\">"+
                "<p>The Help menu has a series of topics, which explain the model of language learning and the demonstrations.</p>"+
                "<p>Select any topic to see it displayed in the explanation area.</p>"+
                "</topic>"+
                "<topic name=\"Words\">"+
                "<p>This menu shows all the feature structures for words which are used to understand sentences, or to generate (speak) sentences, or used when learning other words.</p>"+
                "<p>Words are grouped alphabetically. If you select the menu item for a word, the feature structure for the word is shown in the central main area, as in the example below, showing the word 'fell':</p>"+
                "<p>centre.500.400.fell.jpg</p>"+
                "<p>This feature structure shows the sounds of the word (roughly, like phonemes), and shows its meaning scene at the bottom. In the concise notation, shown here, the sounds are written horizontally, as in one word. Use the [bShow[ button to show the separate phonemes, which when we hear them are not grouped into words.</p>"+
                "<p>For verbs, adjectives and most parts of speech except nouns, there are other input meaning parts, which contribute to the meaning of the word in a sentence. For instance, verbs have an agent, and they may have a patient and other roles. These are all represented as meaning scenes.</p>"+
                "<p>The curved arcs in the feature structures for many words are [bSubsumption Links[ . These are the key to the productivity of language, and they act as 'pipes' conveying meaning from one part of a feature structure to another. When generating speech, they pull meanings apart to be expressed by separate words. In understanding, they reassemble the meanings of words into one final meaning scene.</p>"+
                "</topic>"+
                "<topic name=\"Sentences\">"+
                "<p>This menu shows some sample sentences or fragments of sentences, grouped alphabetically. A fragment is some sequence of sounds that can be understood as one meaning scene. So 'green apple' is a fragment, but 'green hot' or 'apple green'  are not.</p>"+
                "<p>If you select any sentence or fragment, it will be displayed as a feature structure. This feature structure is a sound-meaning structure (called SMS), which shows both the sounds of the sentence (from the top down) and its meaning (the tree at the bottom). An example is shown below, for the sentence 'Ben gave Anna the shoes'.</p>"+
                "<p>centre.800.600.BenGave.jpg</p>"+
                "<p>The bottom meaning scene shows a complex meaning in which Ben (the agent) caused the shoes to move along a path to a 'place' which is in the possession of Anna. In the model, you can hover the mouse over any slot to see what it means.</p>"+
                "<p>(you need not worry about the fine details of the meaning representations. These representations are probably simpler than those used in the brain, and are somewhat arbitrary, The feature structure model of language will work with a wide range of choices of node types and slots.)</p>"+
                "<p>The sounds above are grouped into words, for ease of reading. As we hear them, sounds are not divided into words, but are a stream of phonemes, which you can see by using the '[bShow/Hide[ button.</p>"+
                "<p>After selecting any sentence, the two buttons [bUnderstand[ and [bGenerate[ are both enabled. Use these buttons followed by the [bStep[ button to step through the sequence of unifications by which the sentence sounds are converted to meanings (to understand it), or by which a meaning is converted to a sequence of sounds (to generate and speak the sentence). </p>"+
                "<p>The division between 'words' and 'sentences' is somewhat arbitrary. They are really just ends of a continuum of language [bconstructs[, of varying complexity and productivity. The feature structure model works across the whole continuum.</p>"+
                "</topic>"+
                "<topic name=\"Learning\">"+
                "<p>The Learning menu has one appearance when the automatic learner has been run, a different appearance when it has not.</p>"+
                "<p>If the learner has been run through some learning cycles, the Learning menu shows those words it has learnt in the cycles so far, grouped by their productivity (which is the number of meaning scenes required before and after the word sounds):</p>"+
                "<p>- Productivity (0,0) words are nouns and pronouns</p>"+
                "<p>- Productivity (0,1) words are adjectives and possessives</p>"+
                "<p>- Productivity (1,0) words are intransitive verbs</p>"+
                "<p>- Productivity (1,1) words are transitive verbs.</p>"+
                "<p>By selecting a word, you can see its feature structure as it has been learnt up to that cycle. If you inspect a word after only 1 - 4 learning cycles, there may be errors  in its feature structure (differences from the feature structure of the word used to make learning examples). After running all 8 learning cycles, the words will be more accurate.</p>"+
                "<p>By pressing the 'Learn' button followed by the 'Step' button, you can then see some of the learning examples that were generalised to learn the word, and the results of the generalisation. This shows only a small sample of the examples used to learn the word, and generalising only those examples may not give a very accurate version of the word. It gives an impression of the learning process.</p>"+
                "<p>-------</p>"+
                "<p>If the automatic learner has not been run, the Learn menu shows hand-crafted examples of language learning, grouped in overlapping stages in chronological order of learning stage.</p>"+
                "<p>In the 'One Word' stage, there are examples of learning single words or non-producting 'canned phrases' - to associate the word or phrase sound with its meaning, without learning any syntax.</p>"+
                "<p>In the 'Two-three word' stage, the examples show learning of the syntax of verbs and adjectives. These are sufficient to understand and speak two- and three-word sentences.</p>"+
                "<p>The 'Small word' stage learns words which are useful in assembling larger phrases and clauses, to move on to essentially the full productivity of language.</p>"+
                "<p>In the 'Regular grammar' stage, examples show how the child moves from learning specific words to learning the regular general constructs of a language.</p>"+
                "<p>These examples cover the early stages of language learning.  The same principles  (of feature structure generalisation) apply to all stages of language learning.</p>"+
                "<p>After you have selected a word or construct to learn, use the [bLearn[ button, followed by the [bStep[ button to run the steps of learning that word or construct.</p>"+
                "<p>Learning works by generalisation of learning examples. Each learning example is a feature structure consisting of sounds heard by a child, and the meaning that she infers the speaker is referring to. Generalisation combines two feature structures to make a simpler one.</p>"+
                "<p>After the single word stage, the child uses previously learned words to learn more complex word feature structures, such as those for verbs. This requires the child to learn the subsumption links (curved lines in the model) of those feature structures. Generalisation of feature structures infers the subsumption links from the learning examples.</p>"+
                "</topic>"+
                "<topic name=\"Model\">"+
                "<p>This menu describes the nodes and slots in the  feature structure model of meanings.</p>"+
                "<p>The Nodes sub-menu describes all the node types in feature structures - how they are used, and what node types they can have as children.</p>"+
                "<p>Slots are grouped alphabetically. The item for each slot describes what the slot means, and what are its possible values.</p>"+
                "<p>You can also see help about each node type of slot by hovering the mouse over it, when any feature structure is shown. This is sufficient for most slots except the most fine-grained slots like 't_type', which have many possible values in a tree structure of general and more special values. For those slots, this menu item shows all possible values in the tree. </p>"+
                "</topic>"+
                "</topic>"+

                "<topic name=\"Buttons\">"+
                "<topic name=\"Auto-Learn\">"+
                "<p>A run of the automatic learning program can be replayed by repeatedly pressing the [bAuto-Learn[ button. The same recorded run is replayed each time; to see different runs, download the learning program and re-run it.</p>"+
                "<p>When you first press the Auto-Learn button, the demonstration will show the 44 words used to generate all the learning examples - which are the words that the learner can learn. The words are grouped by their [bProductivity[, which has four values depending on the number of input meanings required before each word and after it. These productivities are: (0,0) for nouns, which require no constructions before them or after them; (0,1) for adjectives and possessives which require a construction describing a thing to follow them; (1,0) for intransitive verbs, which require an agent before them; and (1,1) for transitive verbs, which require both an agent and a patient.</p>"+

                "<p>Each subsequent press of the Auto-Learn button replays a [bcycle[ of 100 learning examples. After each cycle, the demonstration first shows the 100 learning examples in the cycle, and then displays the names and the productivities of all the words learnt so far. The learnt word feature structures can be inspected using the '[bLearning[ menu. You can visually compare each learnt word feature structure with the (hand-made) word feature structure which was used to make the learning examples, selected from the [bWords[ menu. You can use the [bLearn[ button to see how the word was learnt, by generalising a small set of the learning examples containing it.</p>"+
                "<p>Any word is initially learnt in its unproductive (0,0) form, because this learning does not require any knowledge of any other words. Later, when some other words are known, each word can be [bpromoted[ to its most productive form. You will see this happening in later learning cycles.</p>"+
                "<p>Because learning is a statistical process, it makes a few errors, which will be  ironed out over time. After 8 cycles of 100 learning examples, the learner has learnt about 40 of the 44 words used to make the learning examples - many of them  in their most productive form.</p>"+
                "</topic>"+

                "<topic name=\"Generate\">"+
                "<p>The [bGenerate[ button is enabled after you have selected a sentence from the Sentences menu,  showing the feature structure tree for its sounds (yellow nodes) and meaning (single orange 'scene' node and its subtree).</p>"+
                "<p>Pressing the Generate button starts the process of generating the sounds of the sentence (to be spoken)  from its meaning. You carry on the process by successive presses of the [bStep[ button.</p>"+
                "<p>The  process starts with only the meaning of the sentence, beneath a single orange 'scene' node. At each step, the model unifies the current feature structure with the feature structure for a word. Orange scene nodes are progressively converted to yellow sound nodes, until only sounds are left - sounds to be said.</p>"+
                "<p>(the model does not yet represent the process of choosing the most appropriate words. In each step of generation, a word should be chosen by finding the best match between the meaning part of a known word, and some remaining meaning scene . This is not yet modelled, but could be.)</p>"+
                "<p>Unification is really an additive process; under successive unifications with words, the feature structure for the sentence grows. Sound and meaning nodes are never really removed by unification - they are just used up, and not available for later unifications. This is only shown if you use the [bShow/Hide[ button, to reveal all the nodes in the feature structure which have been used in previous unifications, and are not available for later unifications. Until you press the Show button, those nodes are hidden for simplicity. This gives a picture in which sound or meaning nodes appear to be  'consumed' by unification. They are not really consumed.</p>"+
                "</topic>"+
                "<topic name=\"Understand\">"+
                "<p>The [bUnderstand[ button is enabled after you have selected a sentence or fragment from the Sentences menu,  showing the feature structure tree for its sounds (yellow nodes) and meaning (single orange 'scene' node and subtree).</p>"+
                "<p>Pressing the Understand button starts the process of generating the meaning of the sentence from the syllables heard. You carry on the process by successive presses of the [bStep[ button.</p>"+
                "<p>The  process starts with only the sounds of the sentence, in yellow sound nodes. At each step, the model unifies the current feature structure with the feature structure for a word matching the sound. At each step,yellow sound nodes are converted to  orange scene nodes, until only one meaning scene is left. This is the understood meaning of the sentence.</p>"+
                "<p>(the model does not represent the process by which the symbolic meaning structure gives rise to a mental image, which can then be consciously experienced)</p>"+
                "<p>Unification is really an additive process; under successive unifications with words, the feature structure grows. Sound and meaning nodes are never really removed by unification - they are just used up and not available for later unification. This is only shown if you use the [bShow/Hide] button, to reveal all the nodes in the feature structure which have been used in previous unifications, and are not available for later unifications. Until you press the Show button, those nodes are hidden for simplicity. This gives a picture in which sound or meaning nodes appear to be 'consumed' by unification. They are not really consumed.</p>"+
                "</topic>"+
                "<topic name=\"Learn\">"+
                "<p>The [bLearn[ button is enabled after you have selected a word to learn, from the 'Learn' menu.</p>"+
                "<p>Pressing the Learn button displays the word feature structure to be learned, and the first two learning examples, to start the learning process. Subsequent presses of the [bStep[ button generalise these example feature structures with each other, and then later steps generalise  the result with other learning examples.</p>"+
                "<p>Each learning example consists of a sentence or fragment of a sentence heard by the child, together with the meaning which the child infers that the speaker intends. Generalising these example feature structures together gives progressively better approximations to the word feature structure. The first approximations are usually over-specific, because of accidental similarities between the learning examples, which are not part of the word meaning. As the number of examples (and steps) increases, these accidental similarities fall away, rapidly giving a more accurate meaning for the word.</p>"+
                "<p>There may be 'bad' learning examples , where the child infers the wrong meaning, or the speaker is referring to something else. These bad examples are automatically rejected by the model - as you can see in some cases such as the word 'boy'.</p>"+
                "<p>After the earliest stage of learning , the child may already know some of the words in a learning example. In these cases, the child uses the known words to partially understand the example - giving a feature structure with more than one meaning scene. Generalising these feature structures enables the child to infer subsumption links in the word feature structure (curved lines in the diagrams). These links act as pipes to convey meaning from one part of a structure to another - allowing the child to assemble complex meanings (when understanding) or to break them apart into simpler meanings (when generating something to say). These links are the key to the productivity of language.</p>"+
                "</topic>"+
                "<topic name=\"Step\">"+
                "<p>The [bStep[ button is enabled after any one of the 'Generate', 'Understand', or 'Learn' buttons is pressed. It should be pressed repeatedly to carry out the individual steps in any of these processes.</p>"+
                "<p>As further steps are taken, their results are shown as a new row of feature structures, below the previous rows. There are two steps per row - one step to display the inputs to a unify or generalise operation, and one step to compute and show the result of the operation.</p>"+
                "<p>After the step to compute any operation, there will be three feature structures showing in the  row. These are the two inputs to the operation, and the result of the operation on the right. You can click on nodes in the inputs or the result. Then, the node you click and nodes in other feature structures will be highlighted, to show how nodes in the result (right-hand feature structure) are derived from nodes in the input. Some things you can check by looking at the highlighted nodes:</p>"+
                "<p>- For [bUnify[ (to understand or generate) if you click on any node in the result, it should come from some node in either input, or in both inputs.</p>"+
                "<p>- For [bUnify[ (to understand or generate) if you click on any node in either input, it should appear soemehwere in the result.</p>"+
                "<p>- For [bGeneralise[ (to learn) if you click on any node in the result, it should come from both the inputs.</p>"+
                "<p>- For [bGeneralise[ (to learn) if you click on a node in either input, it will only appear in the result if there is a matching node in the other input.</p>"+
                "<p> It is always possible to scroll upwards and review the results of previous steps. You can also hover the mouse over the nodes or slots of any feature structure, to see a pop-up explanation of any node or slot.</p>"+
                "<p>After any step you can  use the Help menus, to help you undertand what has happened. This will not interrupt the stepping process. However, if you use any of the 'Words', 'Sentences' or 'Learn' menus, this will end any current stepping process.</p>"+
                "</topic>"+
                "<topic name=\"Show/Hide\">"+
                "<p>Before the [bShow/Hide[ button is pressed , all feature structures are shown in a compact form, with the following two properties:</p>"+
                "<p>- Several sound nodes, for different syllables or phonemes, may be shown as one sound node, with the phonemes of one or more words, for ease of reading. Realistically ,we do not hear speech in this pre-segmented form; the expanded 'Show' form' shows the sequence of phonemes that we actually hear. Language understanding by unification picks out the words from this sequence.</p>"+
                "<p>- Partly though the process of unification (for generation or understanding), some of the nodes in a feature structure have already been used in unifications, and are not available for later unifications. In the compact form before any 'Show', these nodes are hidden.</p>"+
                "<p>After first pressing the 'Show/Hide'button, the full forms of feature structures are shown. By repeatedly pressing this button, you can switch between the compact and full forms of feature structures.</p>"+
                "<p>In the compact form, it appears as if successive unifications consume sounds, and add meanings (for understanding) or vice versa (for generation). The full 'show' form of feature structures shows how unification really just adds nodes to feature structures; nothing is lost, only used up.</p>"+
                "</topic>"+
                "<topic name=\"Compose\">"+
                "<p>On pressing the 'Compose' button, the model shows a dialogue, with which you can enter any sentence or fragment of a sentence, and the model will attempt to understand it by unification.</p>"+
                "<p>The sentence you enter can only use words from the set of words known to the model. These words are shown below the dialogue box.</p>"+
                "<p>When you have composed a sentence or fragment, press 'Understand', followed by the 'Step' button to make the model try to understand the sentence by one unification  step for each word, in an order of unification computed automatically  by the model.</p>"+
                "<p>The results of attempting to understand a sentence or fragment are not guaranteed to be 'correct'. The intention is that if you enter a grammatical sentence or fragment, the model should understand it completely, giving only one meaning scene in the result. If an un-grammatical sentence or fragment is entered, one of two things should happen: either the process of unification should fail in some step, giving an error message saying why it failed; or the unifications might complete, resulting in more than one meaning scene (i.e not complete understanding). If the unification cannot reduce the sentence or fragment to a single meaning structure, you will be told.</p>"+
                "</topic>"+
                "</topic>"+

                "<topic name=\"How the model works\">"+
                "<topic name=\"Core Assumptions\">"+
                "<p>This model of language learning has four core assumptions:</p>"+

                "<p> (1)[bStatistical Learning[: If there is any statistical correlation between two events a and b ( if the probability P(a and b) is not equal to P(a)*P(b) ) then children can rapidly learn that correlation - even if a and b do not always occur together.</p>"+
                "<p> (2)[bFeature Structures[: humans have internal symbolic representations of their current situation, in tree-like feature structures.</p>" +
                "<p>(3)[bBayesian pattern-Matching[: feature structures are combined by the Bayesian pattern-matching operations of unification and generalisation.</p>" +

                "<p> (4)[bLearning Subsumption links[: If the feature structures for words have subsumption links (i.e. if one sub-tree of a feature structure constrains a different sub-tree), then we can learn those subsumption links, and they are the key to the limitless productivity of language.</p>" +
                "<p>The first assumption is uncontroversial, because we share this ability with all other mammals. Many experiments in Associative Conditioning, from Pavlov's dogs onwards, show that mammals and birds rapidly learn statistical correlations between events in their habitats.</p>" +
                "<p>The second and third assumptions are not unique to humans. Many observations of primate social behaviour show that primates form internal symbolic representations of their current situation - so feature structures are not unique to language, and evolved before language. It appears likely that primates use these feature structures by Bayesian inference.</p>"+
                "<p>The first three assumptions are needed for the model of language acquisition at the one-word stage. They enable children to segment the sound stream into words or phrases which are linked with a specific meaning, to understand the meanings of words and phrases.</p>" +
                "<p>A powerful semantic representation (of feature structures representing situations) enables a child to pick out words and learn their meanings from unreliable, inconsistent inputs - by using the same statistical learning mechanism as animals use in associative conditioning, to learn the regularities of their habitats. With this semantic learning mechanism, there is no need for the child to use other weaker cues to segment the sound stream into words and phrases.</p>" +
                "<p>The fourth assumption, the learning of subsumption links, is required to learn syntax. These links define how complex words such as verbs bind together the meanings of their arguments (such as the agent and patient) to form a meaning for a whole sentence, phrase or clause.</p>" +
                "<p>With these  assumptions, the model supports language learning and use up to adult-like complex  sentences and syntax. The demonstrations show how this happens.</p>"+
                "<p>A further assumption is that a a child can use various cues such as gaze to infer (not necessarily reliably) what a speaker is attending to, or referring to. This limited ability to mind-read, or to share a 'common ground' of understanding with the speaker (as Michael Tomasello proposes) assists in learning words, because it increases the probability of inferring the right referent for a word. This assumption  is not absolutely essential to the learning model, because the statistical learning process already allows the child to learn from an unreliable learning signal, in the presence of misleading or misunderstood learning examples - but the assumption helps the model work a lot better.</p>"+
                "<p>This last assumption is related to [bframe-based semantics[ - the idea that the meanings of some words and other constructions are defined in terms of frames (Fillmore 1982), which for a child will be scripts, or common sequences of joint activity and attention. There are some frames in the model (with names beginning 'f_'). Frames are feature structures, and they are learned by just the same mechanism (generalisation) as words and other constructions. </p>"+
                "</topic>"+

                "<topic name=\"Feature Structures\">"+
                "<p>A Feature Structure is a logical information structure, which is a tree-like graph of connected nodes. Information is stored on the nodes as the values of slots. Feature structures have been used in language research for many years.</p>"+
                "<p>In this model of language, feature structures are used in the brain to store the information content of words and other constructions,  and of sentences. This information content includes both their sounds and their meanings. To see a typical feature structure for a word, use the menu option [bWords &gt; B &gt; Boys[. You will see nodes for parts of the sound boys, and for the meaning of the word.</p>"+

                "<p>You can see the feature structure a typical sentence, using the Sentences menu. In the model, words and sentences are really just the opposite ends of a spectrum, with all kinds of sentence fragments and phrases (called 'constructions' and  'constructs') in between. You can see these using the Words and Sentences menus.</p>"+

                "<p>Feature structures describe the logical information content of parts of language. Feature structures have a model-theoretic semantics (e.g Kay 2002), in that a feature structure represents a possible set of situations in the world, or a set of situations modelled in the mind. Feature structures are not consciously experienced, but the mental images we make from them are experienced.</p>"+

                "<p>We do not know how feature structures are physically represented by neurons in the brain -  that is outside the scope of this computational model of language.</p>"+

                "</topic>"+

                "<topic name=\"Operations on Feature Structures\">"+
                "<p>There are three key operations on feature structures - subsumption, unification, and generalisation.</p>"+
                "<p>[bSubsumption[ is a test on two feature structures, which gives a result true or false. Denoting whole feature structures by single capital letters, a feature structure A subsumes a feature structure B (written as 'A &gt; B') if B has all the nodes and slots of A in the same tree structure, and may have more. B has more information than A.</p>"+
                "<p>Feature structures have a [bmodel-theoretic semantics[. This means that A represents a set of situations in the world, or a set of models of the world in the mind. So does B. Then if A &gt; B, any situation or model described by B is also described by A. The set of situations that A represents contains the set represented by B. (The more information  content a feature structure has, the smaller the probability of  the set of situations it represents. This is the link between feature structures and Bayesian inference)</p>"+

                "<p>We can use the concept of subsumption to understand the other two operations,  unification and generalisation.</p>"+

                "<p>[bUnification[ is an operation that takes two feature structures as input, and gives a third feature structure as its result. The unification of A and B is written as C = (A U B). Then, C is the simplest possible feature structure for which the subsumption relations, A &gt; C and B &gt;C, are both true. C holds all the information content of A, and all the information content of B; it does so in the simplest possible way. This means that if some slot value appears in both A and B at the same place, it also appears in C; but it is not repeated in C.Other information in either A or B also appears in C. If A and B are not consistent (if they contradict each other, having incompatible slot values such as 'male' and 'female' in the same place) then the unification C does not exist. Since C has minimum information content, it is the Bayesian maximum likelihood combination of A and B.</p>"+

                "<p>[bGeneralisation[ is another operation that takes two feature structures as input, and delivers a third feature structure as its result. The generalisation of A and B is written as D = (A ^ B). Then, D is the most complex possible feature structure (the one with the largest information content) for which the subsumption relations, D &gt; A and D &gt; B, are both true. D is got by taking whatever A and B have in common, and keeping it - but throwing away all the rest. D always exists, for any A and B.</p>"+
                "<p>Because unification and generalisation are both based on subsumption, in a way using set theory, you may see that there are some simple algebraic relations between unification and generalisation. These relations can be used to prove a fundamental theorem about language learning - that it is a faithful process, like  replication of DNA. That theorem is described in one of three papers about the model that you can download.</p>"+
                "</topic>"+

                "<topic name=\"Bayesian inference and learning\">"+
                "<p>There is a fundamental link between feature structures and their operations, and Bayesan inference in the brain. The following results can be shown mathematically:</p>"+
                "<p>If feature structures represent situations in some domain, with a model-theoretic semantics, then:</p>"+

                "<p>(1) The information content of a feature structure is the negative log of the probability of the set of situations that it represents.</p>"+
                "<p>(2) Unification of feature structures, by minimising the information content of the unified result, is a form of Bayesian maximum-likelihood inference</p>"+
                "<p>(3) Generalisation of feature structures to learn a rule, by maximising the information content of the rule, implements fast Bayesian learning in the domain.</p>"+

                "<p>This theory of language, being based on feature structures and  the operations of unification and generalisation, is a Bayesian theory of language and language learning. This links  the theory to the many successful applications of the [lhttps://en.wikipedia.org/wiki/Bayesian_approaches_to_brain_function&amp;Bayesian Brain[ approach to cognition.</p>"+
                "<p>This link is important when applying  the  Bayesian theory of Learning to the rapid learning of words, from only a few examples of their use. This is what the automated learning program does, and how it does do is described in the papers you can [ldownloads.html&amp;download[ from this site. </p>"+
                 "<p>The core result of Bayesian Learning Theory is that you can learn a correlation as soon as the evidence for it is statistically significant. Amongst many other predictions of the Bayesian Brain theory of cognition, this prediction is confirmed in animal learning experiments (Anderson 1990). It is not surprising that animals can learn as fast as is possible in principle - because fast learning is essental for their survival.</p>"+
                "</topic>"+

                "<topic name=\"Generating sounds to say\">"+
                "<p>The feature structures used in language can be regarded as functions that convert meanings to sounds, or convert sounds to meanings. The same feature structure can act in either direction; it does so by the operation of unification. There are two kinds of feature structures. First, there are simple functions which just convert meanings to sounds (to generate things to say) or convert sounds to meanings (to understand):</p>"+
                "<p>centre.900.250.SimpleFunction.jpg</p>" +
                "<p>These simple functions are  nouns, or phrases with a fixed meaning. They are not in themselves productive; they require other feature structure functions in order to be productive. These productive feature structures (for verbs and other parts of speech) act as more complex functions, converting a single complex meaning into a sequence of sounds and simpler meanings (to generate words to say) or in the reverse direction (to understand what we hear):</p>"+
                "<p>centre.900.250.ComplexFunction.jpg</p>" +
                "<p>In the demonstrations, language meanings are the orange 'scene' nodes and their subtrees. Language sounds are the yellow 'sound' boxes. </p>"+
                "<p>When we say some fixed phrase such as 'how do you do?' or 'get a move on', we start with only its meaning (one orange 'scene' subtree') in our head. Then we unify one feature structure with it. This matches the meaning, and adds the sounds - which we can then speak. You can see this in the model, by generating the  phrase 'go to bed'.</p>"+
                "<p>When we say something productive, like 'John ate a banana', the process is more complex, as we have no pre-learnt phrase for just this circumstance. Again, we start with only the meaning (one orange scene tree) in our heads; but in order to express this meaning, we first have to pull it apart into separate smaller meanings, such as 'John' or 'banana' which we can express in words. We do this by unifying with the appropriate feature structures, in several steps. Each unify step converts a meaning into a sound, possibly with other smaller meanings, until there are only sounds to be said. You can see this in the model, by generating any of the sentences.</p>"+
                "</topic>"+

                "<topic name=\"Understanding sounds you hear\">"+
                "<p>See the previous help section, on generating sounds, for a description of how feature structures act as functions, converting sounds to meanings, or vice versa.</p>" +
                "<p>Language understanding is like language generation running in the reverse direction - to convert a sequence of sounds (yellow sound nodes) into a single 'scene' meaning subtree.</p>" +
                "<p>When we hear some canned phrase such as 'how do you do?' or 'get a move on', we start with only its sounds (yellow sound nodes, for the sequence of phonemes). Then we unify one feature structure, which matches all the sounds of the whole canned phrase. This creates the meaning scene feature structure, which we can then experience as a mental image. You can see this in the model, by understanding the canned phrase 'go to bed'.</p>"+
                "<p>When we hear something productive, like 'John ate a banana', the process is more complex, as we have never heard this sequence of sounds before. Again, we start with only the sounds; but in order to understand the full meaning, we first have to understand individual words, such as 'John' or 'banana', converting them into meanings. We do this by unifying with the feature structures for the words, in several steps. Each unify step converts a word sound (and possibly some meanings, from previous unification steps) into a meaning, until there is only one meaning scene left - which our minds then convert to a mental image which we experience. You can see this in the model, by understanding any of the sentences.</p>"+
                "</topic>"+

                "<topic name=\"Learning words and other constructs\">"+
                "<p>The previous sections, on generation and understanding, have begged a huge question - how do we acquire the feature structures that we need to do this?</p>"+
                "<p>For the canned phrases of language, the answer is fairly straightforward.  When a child (or an adult) hears some canned phrase, and can infer its meaning non-linguistically  from the context, this experience is an association between the sound and the meaning. In the model, it is called a 'learning example', and is represented as a feature structure. Each learning example feature structure may contain extra sounds (not part of the canned phrase) and extra pieces of meaning present in the situation (not part of the meaning of the canned phrase). How are these extra parts removed, to learn just the sound and the meaning of the canned phrase?</p>"+
                "<p>The answer is by generalising together the feature structures for the  learning examples. Generalisation picks out only what they have in common, and throws away the rest. After a very small number of learning examples, this process distils out just the sounds and meaning which are part of the canned phrase. You can see this in the model, by learning the canned phrase 'go to bed'. Once the child has learned this feature structure he or she can understand this phrase - or even use it - as is also shown in the model.</p>"+
                "<p>For learning and using canned phrases, there is nothing uniquely human about the learning process. Most mammals and birds can learn similar associations between stimuli in their environment. For instance, it is known that dogs can learn to understand a hundred or more canned phrases.</p>"+
                "<p>Language learnng starts to be uniquely human as we learn to use language productively. For this, we need to learn the feature structures for complex words, notably verbs. While simple feature structures, for canned phrases and nouns, simply convert a whole sequence of sounds into one meaning (or vice versa), the more complex feature structures convert a sequence of sounds and some small meaning structures into one  larger meaning structure. They enable us to combine small meanings into larger meanings, productively.</p>"+
                "<p>Complex feature structures like verbs can be seen in the 'words' menu of the model. The subsumpton links can be easily seen in the curved lines. They are learnt, like canned phrases and nouns, by generalising learning examples together  - where a child hears sounds, and can infer their meaning from the context. But there are a number of differences from the simple learning of nouns or canned phrases.</p>"+
                "<p>(1) Verbs are able to combine smaller meanings into larger meanings, through subsumption links (the curved lines in verb feature structures). These have to be learned from the learning examples, which do not have any subsumption links.</p>"+
                "<p>(2) The process of generalisation of learning examples can infer the existence of subsumption links between meaning 'scene' parts.</p>"+
                "<p>(3) In order for it to do so, there must be more than just the inferred final meaning structure in each learning example; there must be more than one meanings scene, to find a link between therm This means the child needs to already know some other words (such as nouns), and use their feature structures to convert their sounds into their meanings.</p>"+
                "<p>You can see this in action by running some of the word learning cases for verbs and other parts of speech.</p>"+
                "<p>Learning of subsumption links in feature structures may be a uniquely human ability. These subsumption links are the key to the productivity of language - without it, language would just be a  set of canned phrases.</p>"+
                "</topic>"+

                "<topic name=\"Scope of the model\">"+
                "<p>What  you can see in the demonstrations is clearly not a complete model of language learning and use. This section briefly notes some of its main limitations , and how they could be removed, both in theory and in practice:</p>"+
                "<p>(1) [bParallel multiple unifications:[ In the model, sentence understanding is done by one sequence of unification steps - one per word. However, when understanding what we hear, we  may need to try out several different senses of a word, or different parses of a sentence - and pick the most likely one. There appears to be parallel processing. Because unification is a computationally cheap symbolic operation, it appears likely that we can carry out several unifications in parallel, without conscious awareness. Parallel unification could be modelled, with Bayesian choice of the most likely result.</p>"+
                "<p>(2) [bChoice of the best words to express a meaning[: The model appears to assume that a speaker knows exactly the right words to express a meaning - which is clearly not the case. More realistically, at each step of unification in language generation, the speaker would choose that word in their vocabulary which gave the best match to the meaning they had left to express. Best match can be defined in information theoretic terms - the word which has the largest amount of the meaning to be expressed. For instance, if the speaker has the word for 'cake' he uses it. Otherwise he might fall back to 'thing'. </p>"+
                "<p>(3) [bThe organisation of learned words in memory[: We know many thousands of words, and when speaking or understanding , we manage to find the most appropriate word in fractions of a second. This  raises questions about how the words are arranged in memory for fast retrieval - questions which the model does not address. It might be addressed by various kinds of associative memory , or by arranging words in a subsumption graph.</p>"+
                "<p>(4) [bSimple semantic representation:[ We know very little about what kinds of symbolic representation (feature structures) are used in the brain to hold language meanings. The model makes some simple choices, which are probably much simpler than what goes on in the brain. A typical word has many different associations, as well as any 'core meaning'. The main point is that the operations of unification and generalisation are so powerful, that they will work (in the sense of  modelling language use and understanding) with a very wide range of tree structures for feature structures. The computational model is semantically agnostic.  Since there are probably many different feature structures involved in representing the meaning of any one word, it is probably not possible to find any one 'correct' representation. We do not need to.</p>"+
                "<p>(5) [bConscious awareness of meanings:[ When we hear something, we have a conscious mental image of its meaning. The model  does not address this. It seems likely that we are not consciously aware of any symbol structure such as a feature structure; we are only aware of mental models which have a more analogue character, like images. I believe that feature structures act as a kind of recipe for constructing these mental models. How they do so is complex , and is outside the scope of the language model.</p>"+
                "</topic>"+

                "</topic>"+

        "</guide>"+
    "</model>"
    ;
}
