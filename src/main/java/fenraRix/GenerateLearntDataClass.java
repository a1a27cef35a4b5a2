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
	 // LearntDataClass will not compile.
	 lines.add("\tprivate static String learningData = \"" + learnXML  + "\";");
	 lines.add("\tprivate static String explainData = \"" + explainXML + "\";");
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
     lines.add("\t\tif (type == 0) return learningData;");
     lines.add("\t\tif (type == 1) return explainData;");
     lines.add("\t\tif (type == 2) return menuData;");
     lines.add("\t\treturn \"\";");
     lines.add("\t}");
	 lines.add("");
     lines.add("}");
	 	 
     return lines;	 
  }
	
}
