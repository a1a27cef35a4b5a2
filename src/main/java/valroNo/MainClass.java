package valroNo;

import zalroLia.VFrame;

import obnoTec.ExGenerator;

import quameRa.LanguageModel;

import fenraRix.Util;

/*
 * This class contains one instance of the VFrame class.
 * It deals with the start relating particularly to the application (rather than applet).
 */

public class MainClass
{
	private VFrame frame;
	public VFrame getFrame()
	{
		return frame;
	}

	private LanguageModel model;

	private ExGenerator generator;

	// When running in desktop (not within web browser) we can access the file system, so..
	String		    modelFileLocation	 = "C:\\Language\\langFiles.txt";

	/**
	 * All setup runs here. Any exception is logged and stops the remaining steps, so later fields
	 * can stay null.
	 */
	public MainClass()
	{
		try
		{
			frame = new VFrame(true);
			model = new LanguageModel(frame, modelFileLocation);
			model.readModel(false /* read from the local file system */);
			// The frame gets the model before its actions show the first topic.
			frame.setModel(model);
			frame.getAct().showInitialTopic();
			model.writeValidationErrors();
			frame.validate();
			// Also create the example generator.  ONCE ONLY!
			boolean forWeb = false;
			generator = new ExGenerator(model, forWeb);
			frame.setExGenerator(generator);
		}
		catch (Exception ex)
		{
			Util.message("Exception starting: " + ex.getMessage());
			ex.printStackTrace();
		}
	}

	public static void main(String args[])
	{
		new MainClass();
	}

	public void frameMessage(String s)
	{
		getFrame().frameMessage(s);
	}
}
