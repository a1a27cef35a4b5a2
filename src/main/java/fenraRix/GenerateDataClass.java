/*
 * Builds, as a Vector of lines, the Java source of a class named DataClass that embeds six XML
 * documents as static string constants and returns any one of them as a byte stream chosen by an
 * integer code. The constructor stores the six XML strings, and generateDataLines writes them out.
 * Each XML string is placed unchanged between quotes, so it must already be valid inside a Java
 * string literal.
 */
package fenraRix;

import java.util.Vector;

public class GenerateDataClass 
{	
	  String guideXML;
	  String modelXML;
	  String wordXML;
	  String sentenceXML;
	  String learnXML;
	  String menuXML;

// constructor from strings which are XML files
  public GenerateDataClass(String guideXML, 
                         String modelXML, 
	                       String wordXML, 
     	                   String sentenceXML,
	                       String learnXML, 
	                       String menuXML)
  {
	   this.guideXML = guideXML;
	   this.modelXML = modelXML;
	   this.wordXML = wordXML;
	   this.sentenceXML = sentenceXML;
	   this.learnXML = learnXML;
	   this.menuXML = menuXML;
  }
	  
  /**
   * Builds a new Vector on each call. Entries hold no line separators, so whoever writes them out
   * must add them.
   */
  public Vector<String> generateDataLines()
  {
	 Vector<String> lines = new Vector<String>();
	 lines.add("package fenraRix;");
	 lines.add("");
	 lines.add("import java.io.ByteArrayInputStream;");
	 lines.add("import java.io.InputStream;");
	 
	 lines.add("");
	 lines.add("/**");
	 lines.add(" * this class is generated , to hold all the model XML files as strings,");
	 lines.add(" * so that the language demonstrator can run as a Java servlet,");
	 lines.add(" * using no data files.");
	 lines.add(" *");
	 lines.add("*/");
	 lines.add("");
	 lines.add("public class DataClass {");
	 lines.add("\t");
	 
	 // The value is inserted as is: a guideXML of <a/> gives the line private static String
	 // guideData = "<a/>";
	 lines.add("\tprivate static String guideData = \"" + guideXML + "\";");
	 lines.add("\tprivate static String modelData = \"" + modelXML + "\";");
	 lines.add("\tprivate static String wordData = \"" + wordXML + "\";");
	 lines.add("\tprivate static String sentenceData = \"" + sentenceXML + "\";");
	 lines.add("\tprivate static String learningData = \"" + learnXML + "\";");
	 lines.add("\tprivate static String menuData = \"" + menuXML + "\";");
	 lines.add("\t");
	 
	 lines.add("// true if this class can return real data");
	 lines.add("  public boolean isLoaded() {return loaded;}");
	 lines.add("  private boolean loaded = false;");
	 lines.add("  public void setLoaded(boolean loaded) {this.loaded = loaded;}");
	 lines.add("");
	 lines.add("\tpublic static InputStream getDataStream(int type) throws Exception");
	 lines.add("\t{");
	 lines.add("\t\tString data = getData(type);");
	 // In the generated class, getBytes() with no argument encodes using the platform default
	 // charset.
	 lines.add("\t\tbyte[] bytes = data.getBytes();");
	 lines.add("\t\treturn new ByteArrayInputStream(bytes);");
     lines.add("\t}");
	 lines.add("");
	 lines.add("\tprivate static String getData(int type)");
     lines.add("\t{");
     // The codes do not follow field order. Guide data is declared first but is code 4, and any
     // code outside 0 to 5 gives an empty string.
     lines.add("\t\tif (type == 0) return modelData;");
     lines.add("\t\tif (type == 1) return wordData;");
     lines.add("\t\tif (type == 2) return sentenceData;");
     lines.add("\t\tif (type == 3) return learningData;");
     lines.add("\t\tif (type == 4) return guideData;");
     lines.add("\t\tif (type == 5) return menuData;");
     lines.add("\t\treturn \"\";");
     lines.add("\t}");
	 lines.add("");
     lines.add("}");
	 	 
     return lines;	 
  }
	
}
