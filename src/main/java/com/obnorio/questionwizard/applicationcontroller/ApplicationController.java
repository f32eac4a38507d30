/*
 * Reads a properties file of display strings and an XML list of questions from raw resources, and
 * keeps both in one shared instance that every page reads. initializeParameters must run before
 * any page asks for the questions. A later call swaps in a complete new set rather than adding to
 * the old one. The result page builds its view from the class name stored here.
 */
package com.obnorio.questionwizard.applicationcontroller;

import android.content.Context;

import com.obnorio.questionwizard.entities.Choice;
import com.obnorio.questionwizard.entities.ChoiceQuestion;
import com.obnorio.tools.HelperUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds the application's state: its literals, its questions with their answers, and the result screen's settings.
 */
public class ApplicationController {

	/**
	 * Created eagerly when the class loads, so every activity and test in the process shares the
	 * same question objects and their selections.
	 */
	private static final ApplicationController instance = new ApplicationController();

	private Properties literals = new Properties();
	private List<ChoiceQuestion> questions = new ArrayList<ChoiceQuestion>();
	private int dpi;
	/**
	 * ResultPage reads this as a fully qualified class name; it stays null until setResultClasName
	 * is called.
	 */
	private String resultClasName;
	private String resultId;
	private boolean imagePerCategory;

	public static ApplicationController getInstance() {
		return instance;
	}

	/**
	 * Loads the literals of res/raw/literals + language ("" for the plain file) and the questions of
	 * res/raw/appconfig, whose titles and texts are keys into those literals. Replaces what an earlier call loaded.
	 */
	public void initializeParameters(Context context, String language) {
		// Set before the try block, so the density updates even when loading the resources fails.
		dpi = context.getResources().getDisplayMetrics().densityDpi;
		// Parsing fills these locals, and they replace the fields only after everything succeeds,
		// so a failure keeps whatever an earlier call loaded.
		Properties loadedLiterals = new Properties();
		List<ChoiceQuestion> loadedQuestions = new ArrayList<ChoiceQuestion>();
		try {
			InputStream literalsStream = openRaw(context, "literals" + language);
			loadedLiterals.load(literalsStream);
			literalsStream.close();
			InputStream configStream = openRaw(context, "appconfig");
			// Finds every question element at any depth, in document order; choices are likewise
			// gathered from all descendants of their question.
			NodeList questionNodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(configStream)
					.getElementsByTagName("question");
			configStream.close();
			for (int i = 0; i < questionNodes.getLength(); i++) {
				Element questionNode = (Element) questionNodes.item(i);
				NodeList choiceNodes = questionNode.getElementsByTagName("choice");
				List<Choice> choices = new ArrayList<Choice>();
				for (int j = 0; j < choiceNodes.getLength(); j++) {
					Element choiceNode = (Element) choiceNodes.item(j);
					// A text key missing from the literals gives the choice a null text; the value
					// attribute is kept as written, not looked up.
					choices.add(new Choice(loadedLiterals.getProperty(choiceNode.getAttribute("text")),
							choiceNode.getAttribute("value")));
				}
				loadedQuestions.add(new ChoiceQuestion(loadedLiterals.getProperty(questionNode.getAttribute("title")), choices));
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the application's literals and questions", e);
		}
		literals = loadedLiterals;
		questions = loadedQuestions;
	}

	private InputStream openRaw(Context context, String name) {
		return context.getResources().openRawResource(HelperUtils.getResourceId(context, name, "raw"));
	}

	public String getLiteralsValueByKey(String key) {
		return literals.getProperty(key);
	}

	/**
	 * Returns the live list, whose elements are ChoiceQuestions; callers cast them and set their
	 * selections in place.
	 */
	@SuppressWarnings("rawtypes")
	public List getQuestions() {
		return questions;
	}

	public int getDpi() {
		return dpi;
	}

	public String getResultClasName() {
		return resultClasName;
	}

	public void setResultClasName(String resultClasName) {
		this.resultClasName = resultClasName;
	}

	public void setResultId(String resultId) {
		this.resultId = resultId;
	}

	public void setImagePerCategory(boolean imagePerCategory) {
		this.imagePerCategory = imagePerCategory;
	}
}
