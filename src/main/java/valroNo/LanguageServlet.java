/*
 * Serves a LanguageModel over HTTP. init loads the model, creates Actions and an ExGenerator, sets
 * up learning cycles and hands the generator's learner to Actions, and only then marks the servlet
 * initialised. Each GET or POST reads the function parameter and picks a handler by its prefix
 * (start, generate, understand, learn, cycle). The handler fills one XML Document with the result,
 * which is written as text/xml. All requests share the fields set by init; if init failed, the
 * next request runs it again before handling.
 */
package valroNo;

import zalroLia.Actions;

import obnoTec.ExGenerator;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import quameRa.FSNode;
import quameRa.LanguageModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import fenraRix.Util;

public class LanguageServlet extends HttpServlet
{
    static final long	serialVersionUID	= 123457L;

    private LanguageModel model;

	private ExGenerator   generator;

    private Actions act;

    /**
     * Stays false when init throws, which makes doGet retry init.
     */
    private boolean initialised = false;

	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response)
	       throws ServletException, IOException
	{
		String function = request.getParameter("function");

		Util.message("received request " + function);

		// Holding the servlet's lock keeps concurrent first requests from running init at the same
		// time.
		synchronized (this)
		{
			if (!initialised)
			{
				init();
				Util.message("Needed to re-initialise the language model on receiving start request from the client - reason unknown.");
			}
		}

		try
		{
			Document responseDoc = Util.makeOutDoc();

			// Prefixes are tested in this order; a function matching none gets the document from
			// makeOutDoc with nothing added here, and a null function throws here and is answered
			// by the catch.
			if (function.startsWith("start"))
			{
				// Get the model data
				makeStartResponse(responseDoc);
			}

			else if (function.startsWith("generate"))
			{
				// Get the sentence index (last part of the string)
				int sentIndex = getIndex(function.substring("generate".length()));
				Vector<Vector<FSNode>> result = act.generateOrUnderstandForClient(sentIndex, true);  // generate
				act.makeResponse(responseDoc, result, "generate");
				Util.message("generate response sent");
			}

			else if (function.startsWith("understand"))
			{
				// if we start with '.' then we are voicing composed data.
				Vector<Vector<FSNode>> result = new Vector<Vector<FSNode>>();
				String toUnderstand = function.substring("understand".length());
				// For example, "understand.xyz" passes ".xyz" to understandComposed, while
				// "understand3" resolves to sentence index 3.
				if (toUnderstand.startsWith("."))
				{
					result = act.understandComposed(toUnderstand);
				}
				else
				{
					int sentIndex = getIndex(toUnderstand);
					result = act.generateOrUnderstandForClient(sentIndex, false);  // understand
				}
				act.makeResponse(responseDoc, result, "understand");
				Util.message("understand response sent");
			}

			else if (function.startsWith("learn"))
			{
				String part = function.substring("learn".length());
				// StringTokenizer treats each character of "word" as a delimiter. For
				// "learn2word5cycle3", part is "2word5cycle3", giving tokens "2" and "5cycle3".
				// The second split, on the characters of "cycle", gives "5" and "3", so stage 2,
				// word 5, cycle 3.
				StringTokenizer st = new StringTokenizer(part, "word");
				// One int before "word"
				int stageIndex = getIndex(st.nextToken());
				StringTokenizer su = new StringTokenizer(st.nextToken(), "cycle");
				// Word index before "cycle", cycle number after it
				int wordIndex = getIndex(su.nextToken());
				int cycleNo = getIndex(su.nextToken());
				Vector<Vector<FSNode>> result = act.learnForClient(stageIndex, wordIndex, cycleNo);
				act.makeResponse(responseDoc, result, "learn");
			}
			
			else if (function.startsWith("cycle"))
			{
				// Cycle number after "cycle"
				String cNo = function.substring("cycle".length());
				// Parsed directly; a non-numeric suffix throws NumberFormatException into the
				// catch below.
				int cycleNo = Integer.parseInt(cNo);
				makeCycleResponse(responseDoc, cycleNo);
			}

			// The reply goes out only if every earlier step succeeds. Any exception jumps to the
			// catch below, where it is logged and answered with an error status.
			sendResponse(response, responseDoc, function);
		}
		catch (Exception ex)
		{
			Util.message("Exception processing GET: " + ex.getMessage());
			ex.printStackTrace();
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, ex.getMessage());
		}
	}

	/**
	 * Rejects non-numeric text with NumberFormatException, which doGet's catch logs and answers
	 * with an error status.
	 */
	private int getIndex(String s) throws Exception
	{
		int res = Integer.parseInt(s);
		return res;
	}

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response)
	       throws ServletException, IOException
	{
		doGet(request, response);
	}

	private void sendResponse(HttpServletResponse response,
	                          Document responseDoc,
	                          String function) throws IOException, Exception
	{
		response.setHeader("Cache-Control", "no-cache");
		response.setHeader("Pragma", "no-cache");
		response.setContentType("text/xml");
		ServletOutputStream so = response.getOutputStream();
		Util.writeToStream(responseDoc, so, false);
		Util.message("Server sent response with top element tag name " + Util.getLocalName(responseDoc
				.getDocumentElement()));
	}

	@Override
	public void init()
	{
		Util.message("Server initialising model");
		try
		{
			model = new LanguageModel(null, "");
			model.readModel(true);
			act = new Actions(model);
			boolean forWeb = true;
			generator = new ExGenerator(model, forWeb);
			generator.setupLearningCycles();
			// act needs the learner from the generator
			act.setLearner(generator.learner);
			// Reached only when every step above succeeded; an exception skips it, leaving
			// initialised false.
			initialised = true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void makeStartResponse(Document doc) throws Exception
	{
		// A null model only logs a message and leaves the document as makeOutDoc produced it.
		if (model != null)
		{
			try
			{
				// The model is also the root..
				Element modelRoot = model.clientModel(doc);
				// The model element becomes the document's root, and a DOM document accepts only
				// one root element.
				doc.appendChild(modelRoot);
			}
			catch (Exception ex)
			{
				Util.message("Starting exception: ");
				ex.printStackTrace();
				// Rethrown after logging so doGet answers with an error status instead of sending
				// the reply.
				throw ex;
			}
		}
		else
		{
			Util.message("no language model");
		}

	}

	private void makeCycleResponse(Document doc, int cycleNo) throws Exception
	{
		if (generator != null)
		{
			try
			{
				Element cycleRoot = generator.makeCycleData(doc, cycleNo);
				doc.appendChild(cycleRoot);
			}
			catch (Exception ex)
			{
				Util.message("Exception getting cycle data: ");
				ex.printStackTrace();
				throw ex;
			}
		}
		else
		{
			Util.message("no example generator");
		}

	}
}
