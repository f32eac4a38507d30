/*
 * Checks which literal the result view shows as its first text for given answers to the seven
 * questions. Each test sets the shared questions' selections directly, skipping the question
 * pages, then builds a result view on the main activity.
 */
package com.obnorio.sexualage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.obnorio.questionwizard.applicationcontroller.ApplicationController;
import com.obnorio.questionwizard.entities.Choice;
import com.obnorio.questionwizard.entities.ChoiceQuestion;
import com.obnorio.sexualage.views.ResultsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultsViewTest {

	private final ApplicationController ac = ApplicationController.getInstance();
	private Activity main;

	@Before
	public void loadTheQuestions() {
		// Building the main activity reloads the questions, so each test starts from new,
		// unanswered ones.
		main = Robolectric.buildActivity(SexualAge.class).setup().get();
	}

	@Test
	public void rangeEndsGiveTheirCategory() {
		assertEquals(ac.getLiteralsValueByKey("R1A"), resultNumber("0", "0", "0", "0", "0", "0", "0"));
		assertEquals(ac.getLiteralsValueByKey("R3A"), resultNumber("4", "4", "1", "0", "0", "0", "0"));
		assertEquals(ac.getLiteralsValueByKey("R9A"), resultNumber("4", "4", "4", "4", "4", "4", "4"));
	}

	@Test
	public void unansweredAndNonNumericAnswersCountNothing() {
		// The sixth question stays unanswered and the seventh gets the value x; the expected
		// result treats both as adding nothing.
		assertEquals(ac.getLiteralsValueByKey("R6A"), resultNumber("4", "4", "4", "4", "4", null, "x"));
	}

	/** Answers each question with the given value (null leaves it unanswered) and reads the result's number. */
	private String resultNumber(String... values) {
		for (int i = 0; i < values.length; i++) {
			((ChoiceQuestion) ac.getQuestions().get(i)).setSelectedValue(values[i] == null ? null : new Choice(values[i], values[i]));
		}
		return ((TextView) new ResultsView(main).getChildAt(0)).getText().toString();
	}
}
