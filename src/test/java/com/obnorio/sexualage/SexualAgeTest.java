/*
 * Checks that the main activity shows its name and start button and loads the seven questions with
 * their texts resolved from the literals.
 */
package com.obnorio.sexualage;

import static org.junit.Assert.assertEquals;

import com.obnorio.questionwizard.applicationcontroller.ApplicationController;
import com.obnorio.questionwizard.entities.ChoiceQuestion;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SexualAgeTest {

	private final ApplicationController ac = ApplicationController.getInstance();

	@Test
	public void startsOnTheMainPageWithTheQuestionsLoaded() {
		SexualAge main = Robolectric.buildActivity(SexualAge.class).setup().get();
		// shown lists every TextView's text in tree order, so this also asserts that nothing else
		// shows text on the screen.
		assertEquals(Arrays.asList("Sexual Age", "Start"), Launcher.shown(main));
		assertEquals(7, ac.getQuestions().size());
		ChoiceQuestion first = (ChoiceQuestion) ac.getQuestions().get(0);
		assertEquals("How often do you go out on dates?", first.getTitle());
		assertEquals("Never", first.getChoices().get(0).getText());
	}

	@Test
	public void creatingTheMainPageAgainReplacesTheQuestions() {
		Robolectric.buildActivity(SexualAge.class).setup();
		// Two setups must still leave 7 questions, not 14, so a second load replaces the list
		// rather than appending to it.
		Robolectric.buildActivity(SexualAge.class).setup();
		assertEquals(7, ac.getQuestions().size());
	}
}
