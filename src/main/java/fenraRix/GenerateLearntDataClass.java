package fenraRix;

import java.util.Vector;

public class GenerateLearntDataClass 
{
  String learnXML;
  String explainXML;
  String menuXML;

// constructor from strings which are XML files
  public GenerateLearntDataClass(String learnXML, String explainXML, String menuXML)
  {
	   this.learnXML  = learnXML;
	   this.explainXML  = explainXML;
	   this.menuXML = menuXML;
  }
	  
  /**
   * Same layout as GenerateDataClass: one source line per element, with no terminators.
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
	 lines.add(" * this class is generated, to hold XML files created by a run of automatic learning as strings,");
	 lines.add(" * so that the language demonstrator with automatic learning can run as a Java servlet,");
	 lines.add(" * using no data files.");
	 lines.add(" *");
	 lines.add("*/");
	 lines.add("");
	 lines.add("public class LearntDataClass {");
	 lines.add("\t");
	 
	 // These values are pasted raw between quotes, so they must already be Java-escaped or
	 // LearntDataClass will not compile. Each is written as an array of literals, each under the
	 // 64 KB limit of one class-file constant, and joined when read.
	 addPieces(lines, "learningData", learnXML);
	 addPieces(lines, "explainData", explainXML);
	 addPieces(lines, "menuData", menuXML);
	 lines.add("\t");
	 
	 lines.add("// true if this class can return real data");
	 lines.add("  public boolean isLoaded() {return loaded;}");
	 lines.add("  private boolean loaded = false;");
	 lines.add("  public void setLoaded(boolean loaded) {this.loaded = loaded;}");
	 lines.add("");
	 lines.add("\tpublic static InputStream getDataStream(int type) throws Exception");
	 lines.add("\t{");
	 lines.add("\t\tString data = getData(type);");
	 // getBytes uses the platform default charset, so non-ASCII text depends on the JVM that runs
	 // the servlet.
	 lines.add("\t\tbyte[] bytes = data.getBytes();");
	 lines.add("\t\treturn new ByteArrayInputStream(bytes);");
     lines.add("\t}");
	 lines.add("");
	 // Here 0 is learning, 1 explain and 2 menu, unlike DataClass where 0 is model. Other codes
	 // give an empty string.
	 lines.add("\tprivate static String getData(int type)");
     lines.add("\t{");
     lines.add("\t\tif (type == 0) return String.join(\"\", learningData);");
     lines.add("\t\tif (type == 1) return String.join(\"\", explainData);");
     lines.add("\t\tif (type == 2) return String.join(\"\", menuData);");
     lines.add("\t\treturn \"\";");
     lines.add("\t}");
	 lines.add("");
     lines.add("}");
	 	 
     return lines;	 
  }

  // 20000 characters stay under 64 KB even where each takes three bytes; a piece never ends
  // between a backslash and the quote it escapes.
  private static final int PIECE = 20000;

  private void addPieces(Vector<String> lines, String name, String xml)
  {
	 lines.add("\tprivate static String[] " + name + " = {");
	 int start = 0;
	 while (start < xml.length())
	 {
		 int end = Math.min(start + PIECE, xml.length());
		 if (xml.charAt(end - 1) == '\\') end++;
		 lines.add("\t\t\"" + xml.substring(start, end) + "\",");
		 start = end;
	 }
	 lines.add("\t};");
  }
	
}
