package fenraRix;

public class DataClass {

  // XML description of the semantic model: its node types, the slots each node type may
  // carry and the allowed (possibly nested) values of every slot.
  private static String modelData = "<?xml version=\"1.0\" encoding=\"UTF-8\" " +
      "standalone=\"no\"?>" +
      "<model>" +
      "<nodes>" +


      "<node children=\"\" dsc=\"Describes the manner of an action within " +
      "a scene\" name=\"manner\"/>" +

      "<node children=\"thing scene " +
      "\" dsc=\"In the spatial domain, this denoted a place, which " +
      "maye be defined relative to a thing or a scene.&#10;&#10;In other " +
      "domains, place nodes may have a variety of analogous meanings. For " +
      "instance, in the domain of possession, there is the place defined " +
      "by somebody's ownership.\" name=\"place\"/>" +

      "<node children=\"sound scene " +
      "\" dsc=\"the top node for all feature structures. Has no " +
      "information of its own (except constraints on the order of its " +
      "hild nodes, which are not shown).\" name=\"script\"/>" +

      "<node children=\"thing prop scene place " +
      "\" dsc=\"a thing in a scene. For the spatial domain, this is " +
      "a material thing.\" name=\"thing\"/>" +

      "<node children=\"thing path place prop scene manner " +
      "\" dsc=\"a mental representation of a situation, in which " +
      "something may change, or not change. There are several main " +
      "types of scene - Go, Cause, Stay, Be, Orient, ext. Scene " +
      "includes both the Event and State nodes of Jackendoff's " +
      "semantic analysis, and includes scenes with several unrelated " +
      "individuals - scenes which are not simply carved apart by " +
      "language.\" name=\"scene\"/>" +

      "<node children=\"none " +
      "\" dsc=\"a small unit of spoken sound, equivalent to a phoneme" +
      "\" name=\"sound\"/>" +

      "<node children=\"thing place " +
      "\" dsc=\"a path, typically of movement, defined relative to a " +
      "place or thing\" name=\"path\"/>" +

      "<node children=\"thing scene " +
      "\" dsc=\"an attribute of a thing, or the manner of an scene. " +
      "Since attributes and manners are often defined comparatively, " +
      "there may be a subordinate thing or event or state which " +
      "denotes the comparison set. (i.e 'big' compared to what?)\" " +
      "name=\"prop\"/>" +


      "</nodes>" +
      "<slots>" +


      "<slot dsc=\"describes the relationship of a path to a thing or " +
      "place\" name=\"pathType\" nodes=\"path " +
      "\"><value val=\"@to\"/><value val=\"@from\"/><value val=\"@via\"/>" +
      "<value val=\"@toward\"/></slot>" +

      "<slot dsc=\"t_type denotes the type, or classification, of a " +
      "thing - in the spatial  domain, this is a material thing. " +
      "Values of this slot rely largely on the classification of " +
      "things into types done by the visual system. These language " +
      "meanings act like pointers to other parts of the brain, which " +
      "may consciously create or compare with visual images.\" " +
      "name=\"t_type\" nodes=\"thing " +
      "\"><value val=\"@inanimate\"><value val=\"@food\"><value val=\"@iceCream\"/>" +
          "<value val=\"@fruit\">" +
                "<value val=\"@banana\"/><value val=\"@apple\"/><value val=\"@cherry\"/></value>" +
            "<value val=\"@pie\"/>" +
              "<value val=\"@drink\"><value val=\"@milk\"/><value val=\"@juice\"/><value val=\"@water\"/></value>" +
            "<value val=\"@sweet\"/>" +
              "<value val=\"@biscuit\"/><value val=\"@egg\"/></value>" +
        "<value val=\"@toy\"><value val=\"@ball\"/><value val=\"@doll\"/><value val=\"@lego\"/>" +
              "<value val=\"@bat\"/><value val=\"@train\"/><value val=\"@rubberduck\"/></value>" +
        "<value val=\"@clothes\"><value val=\"@shoe\"/><value val=\"@coat\"/><value val=\"@sock\"/>" +
              "<value val=\"@hat\"/><value val=\"@glove\"/><value val=\"@pyjamas\"/></value>" +
        "<value dsc=\"a location where people can be\" val=\"@space\"><value val=\"@room\">" +
              "<value val=\"@kitchen\"/><value val=\"@bathroom\"/><value val=\"@bedroom\"/></value>" +
          "<value val=\"@house\"><value val=\"@school\"/><value val=\"@shop\"/><value val=\"@home\"/></value>" +
          "<value val=\"@outside\"><value val=\"@garden\"/><value val=\"@street\"/><value val=\"@field\"/><value val=\"@park\"/></value></value>" +
        "<value val=\"@furniture\"><value val=\"@bed\"/><value val=\"@chair\"/><value val=\"@table\"/>" +
          "<value val=\"@floor\"/><value val=\"@fridge\"/><value val=\"@bath\"/></value>" +
        "<value val=\"@bodyPart\"><value val=\"@hand\"/><value val=\"@foot\"/><value val=\"@head\"/>" +
          "<value val=\"@leg\"/><value val=\"@arm\"/></value>" +
        "<value val=\"@usefulThing\"><value val=\"@soap\"/><value val=\"@sponge\"/><value val=\"@towel\"/>" +
          "<value val=\"@book\"/><value val=\"@picture\"/></value></value>" +
        "<value val=\"@animate\"><value val=\"@animal\"><value val=\"@cat\"/><value val=\"@dog\"/><value val=\"@fish\"/></value>" +
      "<value val=\"@person\"/></value></slot>" +

      "<slot dsc=\"corresponds to grammatical singular or plural\" " +
      "name=\"number\" nodes=\"thing " +
      "\"><value val=\"@one\"/><value val=\"@many\"/></slot>" +

      "<slot name=\"actMode\" nodes=\"scene " +
      "\"><value val=\"@does\"/><value val=\"@can\"/><value " +
      "val=\"@should\"/><value val=\"@might\"/><value " +
      "val=\"@intend\"/></slot>" +

      "<slot dsc=\"the time of an action, relative to the time when " +
      "it is described - roughly corresponds to grammatical tense.\" " +
      "name=\"time\" nodes=\"scene " +
      "\"><value val=\"@past\"/><value val=\"@now\"/><value " +
      "val=\"@future\"/></slot>" +

      "<slot dsc=\"how the listener is to infer what thing is being " +
      "referred to - whether or not it is expected to be unique. " +
      "Corresponds to the definite and indefinite articles.\" " +
      "name=\"choice\" nodes=\"thing " +
      "\"><value val=\"@defined\"/><value " +
      "val=\"@any\"/></slot>" +

      "<slot dsc=\"the visible colour of anything\" name=\"colour\" " +
      "nodes=\"prop \"><value val=\"@red\"/>" +
      "<value val=\"@blue\"/><value val=\"@green\"/>" +
      "<value val=\"@yellow\"/><value val=\"@white\"/>" +
      "<value val=\"@black\"/></slot>" +

      "<slot name=\"cooking\" " +
      "nodes=\"prop " +
      "\"><value val=\"@raw\"/><value val=\"@boiled\"/><value " +
      "val=\"@fried\"/><value val=\"@toasted\"/></slot>" +

      "<slot name=\"sound\" nodes=\"sound " +
      "\"><value val=\"consonant\"><value dsc=\"as in 'join'\" " +
      "val=\"j\"/><value dsc=\"as in 'bet'\" val=\"b\"/><value " +
      "dsc=\"as in 'kit'\" val=\"k\"/><value dsc=\"as in 'sat'\" " +
      "val=\"s\"/><value dsc=\"as in 'she'\" val=\"sh\"/><value " +
      "dsc=\"as in 'do'\" val=\"d\"/><value dsc=\"as in 'fan'\" " +
      "val=\"f\"/><value dsc=\"as in 'doing'\" val=\"ng\"/><value " +
      "dsc=\"as in 'gone'\" val=\"g\"/><value dsc=\"as in 'hat'\" " +
      "val=\"h\"/><value dsc=\"as in 'love'\" val=\"l\"/><value " +
      "dsc=\"as in 'met'\" val=\"m\"/><value dsc=\"as in 'men'\" " +
      "val=\"n\"/><value dsc=\"as in 'pen'\" val=\"p\"/><value " +
      "dsc=\"as in 'run'\" val=\"r\"/><value dsc=\"as in 'tap'\" " +
      "val=\"t\"/><value dsc=\"as in 'thing'\" val=\"th\"/><value " +
      "dsc=\"as in 'of'\" val=\"v\"/><value dsc=\"as in 'wipe'\" " +
      "val=\"w\"/><value dsc=\"as in 'yes'\" val=\"y\"/><value " +
      "dsc=\"as in 'dogs'\" val=\"z\"/><value dsc=\"as in " +
      "'cherry'\" val=\"ch\"/></value><value val=\"vowel\"><value " +
      "dsc=\"as in 'bat'\" val=\"a\"/><value dsc=\"as in 'fate'\" " +
      "val=\"ai\"/><value dsc=\"as in 'met'\" val=\"e\"/><value " +
      "dsc=\"as in 'meet'\" val=\"ee\"/><value dsc=\"as in 'hit'\" " +
      "val=\"i\"/><value dsc=\"as in 'ripe'\" val=\"ie\"/><value " +
      "dsc=\"as in 'hot'\" val=\"o\"/><value dsc=\"as in 'all'\" " +
      "val=\"or\"/><value dsc=\"as in 'foot'\" val=\"oo\"/><value " +
      "dsc=\"as in 'goat'\" val=\"oe\"/><value dsc=\"as in " +
      "'mouth'\" val=\"ou\"/><value dsc=\"as in 'grunt'\" " +
      "val=\"u\"/><value dsc=\"as in 'fuse'\" "+
      "val=\"uu\"/><value dsc=\"as in 'burn'\" val=\"ur\"/><value " +
      "dsc=\"as in 'path'\" val=\"ar\"/></value></slot>" +

      "<slot dsc=\"A reference to the frame (i.e. the learned " +
      "situation) in which some element of a language, such as a " +
      "thing, an action or a role, is defined.\" name=\"frame\" " +
      "nodes=\"thing " +
      "scene \"><value val=\"f_bathtime\"/>" +
      "<value val=\"f_storytime\"/></slot>" +

      "<slot dsc=\"An approximate age for a person\" name=\"age\" " +
      "nodes=\"prop \"><value val=\"@young\"/>" +
      "<value val=\"@mature\"/><value val=\"@old\"/></slot>" +

      "<slot dsc=\"biological sex and grammatical gender\" " +
      "name=\"gender\" nodes=\"prop \"><value val=\"@male\"/>" +
      "<value val=\"@female\"/></slot>" +

      "<slot dsc=\"a rough charactersation of the size of a thing or " +
      "person, relative to the expected size for that type of thing" +
      "\" name=\"size\" nodes=\"prop " +
      "\"><value val=\"@small\"/><value val=\"@middle\"/><value " +
      "val=\"@big\"/></slot>" +

      "<slot dsc=\"c_role is conversational role, the role that some " +
      "person plays in a conversation.\" name=\"c_role\" " +
      "nodes=\"thing \"><value dsc=\"the person " +
      "speaking\" val=\"@speaker\"/><value dsc=\"the person being " +
      "addressed\" val=\"@listener\"/><value dsc=\"neither the " +
      "speaker or the listener\" val=\"@other\"/></slot>" +

      "<slot dsc=\"possible types of property\" name=\"propType\" " +
      "nodes=\"prop " +
      "\"><value dsc=\"an attribute of a thing\" " +
      "val=\"@attribute\"/><value dsc=\"the manner of an event\" " +
      "val=\"@manner\"/></slot>" +

      "<slot dsc=\"the speed at which some action (typically motion) " +
      "takes place\" name=\"speed\" nodes=\"manner " +
      "\"><value val=\"@slow\"/><value " +
      "val=\"@fast\"/></slot>" +

      "<slot dsc=\"a fine-grained characterisation  of the action " +
      "going on in a scene\" name=\"actType\" nodes=\"scene \"" +
      "><value val=\"@spatial\"" +
      "><value val=\"@move\"/><value val=\"@sit\"/><value " +
      "val=\"@stand\"/><value val=\"@lieDown\"/><value " +
      "val=\"@eat\"/><value val=\"@hit\"/><value " +
      "val=\"@force\"/><value val=\"@cause\"/><value " +
      "val=\"@drink\"/><value val=\"@remove\"/><value " +
      "val=\"@rub\"/><value val=\"@hold\"/></value><value " +
      "val=\"@mental\"><value val=\"@think\"/><value " +
      "val=\"@intend\"/><value val=\"@hear\"/><value " +
      "val=\"@see\"/><value val=\"@feel\"/><value " +
      "val=\"@want\"/><value val=\"@tell\"/></value><value " +
      "val=\"@identity\"><value val=\"@become\"/><value " +
      "val=\"@remain\"/><value val=\"@be\"/></value><value " +
      "val=\"@social\"><value val=\"@cause\"/><value " +
      "val=\"@greet\"/><value val=\"@hug\"/><value " +
      "val=\"@meet\"/></value></slot>" +

      "<slot dsc=\"temperature\" name=\"temp\" nodes=\"prop " +
      "\"><value val=\"@cold\"/><value val=\"@warm\"/><value " +
      "val=\"@hot\"/></slot>" +

      "<slot dsc=\"describes the relationship of a place to a thing" +
      "\" name=\"placeType\" nodes=\"place \"" +
      "><value val=\"@in\"/><value val=\"@on\"/><value " +
      "val=\"@above\"/><value val=\"@below\"/><value " +
      "val=\"@beside\"/><value val=\"@near\"/><value " +
      "val=\"@farFrom\"/><value val=\"@under\"/><value " +
      "val=\"@touching\"/><value dsc=\"possession, modelled as a " +
      "place: 'in the possession of'\" val=\"@of\"/><value " +
      "val=\"@at\"/></slot>" +

      "<slot dsc=\"all scene nodes have an act slot. Scenes " +
      "describing only a thing or things have act = 'false'. Scenes " +
      "describing some event or state have act='true'.\" name=\"act\" " +
      "nodes=\"scene \"><value val=\"true\"/>" +
      "<value val=\"false\"/>" +
      "<value val=\"blah\"/>" +
      "</slot>" +


      "<slot dsc=\"the physical direction of a path\" name=\"direction\" " +
      "nodes=\"path " +
      "\"><value val=\"@up\"/><value val=\"@down\"/></slot>" +

      "<slot dsc=\"a high-level classification of different possible " +
      "types of scene\" name=\"s_type\" nodes=\"scene \"" +
      "><value val=\"@go\"/><value val=\"@cause\"/><value " +
      "val=\"@stay\"/><value val=\"@be\"/><value " +
      "val=\"@orient\"/><value val=\"@ext\"/><value " +
      "dsc=\"this scene has a child thing, and a child scene which " +
      "describes the thing, and helps to define it.\" " +
      "val=\"@describes\"/></slot>" +


      "<slot dsc=\"m_role stands for 'meaning role' , which is the " +
      "role played by some object in the scene which is the meaning. " +
      "m-role has a few common vaues such as '@agent', and an " +
      "open-ended set of values which are defined in particular frames " +
      "(learned situations).&#10;&#10;m_role is different from " +
      "c_role, the role of a person in the conversation.\" " +
      "name=\"m_role\" nodes=\"thing " +
      "\"><value val=\"@agent\"/><value " +
      "val=\"@patient\"/><value val=\"@tool\"/><value " +
      "val=\"@thought\"/><value val=\"@bathtime_role\"><value " +
      "val=\"@bathgiver\"/><value val=\"@bather\"/><value " +
      "val=\"@scrubber\"/><value val=\"@dryer\"/></value><value " +
      "val=\"@storytime_role\"><value val=\"@teller\"/><value " +
      "val=\"@hearer\"/><value val=\"@story_source\"/></value>" +
      "</slot>" +


      "<slot dsc=\"the identiy of a person known to the speaker or " +
      "the listener\" name=\"identity\" nodes=\"thing " +
      "\"><value dsc=\"the speaker or listener\" " +
      "val=\"@me\"/><value dsc=\"the spealer or listener\" " +
      "val=\"@you\"/><value val=\"@mira\"/><value " +
      "val=\"@oscar\"/><value val=\"@felix\"/><value " +
      "val=\"@hugo\"/><value val=\"@leon\"/><value " +
      "val=\"@mummy\"/><value val=\"@daddy\"/><value " +
      "val=\"@ida\"/><value val=\"@vera\"/><value " +
      "val=\"@emil\"/><value val=\"@otto\"/><value " +
      "dsc=\"an unknown identity, used for saying that two things " +
      "are the same thing\" val=\"@x\"/><value " +
      "val=\"@story_id\"><value val=\"@cinderella\"/><value " +
      "val=\"@humptydumpty\"/><value val=\"@redridinghood\"/></value>" +
      "</slot>" +


      "<slot dsc=\"There are a small number of domains of cognition, " +
      "sometimes called 'semantic fields'. The primary domain is " +
      "spatial, concerning physical things, space and motion. Meanings " +
      "in the other domains are usually defined by analogy to spatial " +
      "meanings, using the same meaning structures. This allows " +
      "economy of description of many meanings, ahd underpins the wide " +
      "use of spatial metaphors in language.  This model includes only " +
      "a few major domains - there may be many minor ones.\" " +
      "name=\"domain\" nodes=\"scene path place thing prop " +
      "\"><value dsc=\"the domain of physical things, space and " +
      "motion. Symbolic meanings in this domain are links to other " +
      "mental representations of space, things and motion - " +
      "representations which are the basis of our conscious experience. " +
      "A feature structure in the spatial domain is a prescription for " +
      "building a spatial mental model, which can be consciously " +
      "experienced.\" val=\"spatial\"/><value dsc=\"concerning identity " +
      "and classification of things\" val=\"identity\"/><value " +
      "dsc=\"concerning possession and control\" " +
      "val=\"possession\"/><value dsc=\"concerning mental activities " +
      "such as seeing, knowing, wanting, etc.\" " +
      "val=\"mental\"/><value dsc=\"concerning social relationships " +
      "and activities\" val=\"social\"/><value dsc=\"about times\" " +
      "val=\"temporal\"/></slot>" +


      "</slots></model>" ;
}
