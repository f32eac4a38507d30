/*
 * Steps from the main activity through the question pages with Launcher.tap, checking what each
 * screen shows and what each tap selects. Every test begins on the first question, just after a
 * tap on Start.
 */
package com.obnorio.sexualage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.obnorio.questionwizard.applicationcontroller.ApplicationController;
import com.obnorio.questionwizard.entities.ChoiceQuestion;
import com.obnorio.questionwizard.views.ResultPage;
import com.obnorio.questionwizard.views.TestPage;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestPageTest {

	private final ApplicationController ac = ApplicationController.getInstance();
	private final Deque<Activity> screens = new ArrayDeque<Activity>();

	@Before
	public void startTheTest() throws Exception {
		screens.push(Robolectric.buildActivity(SexualAge.class).setup().get());
		// A selection is planted before Start so the first test can check that the question page
		// clears it.
		question(0).setSelectedValue(question(0).getChoices().get(3));
		Launcher.tap(screens, "Start");
	}

	@Test
	public void showsTheQuestionsOneAtATimeThenTheResults() throws Exception {
		assertEquals(TestPage.class, screens.peek().getClass());
		// The choices appear as radio buttons under the title, followed by the Next button.
		assertEquals(Arrays.asList(question(0).getTitle(), "Never", "Rarely", "Often", "Always", "Next"),
				Launcher.shown(screens.peek()));
		assertNull(question(0).getSelectedValue());
		Launcher.tap(screens, "Often");
		// Tapping the radio button labelled Often stores that choice, whose value reads 3.
		assertEquals("3", question(0).getSelectedValue().getValue());
		Launcher.tap(screens, "Next");
		assertEquals(question(1).getTitle(), Launcher.shown(screens.peek()).get(0));
		// Five more taps move from question index 1 to 6, the last of the seven, so TestPage is
		// still in front; the tap after that starts ResultPage.
		for (int i = 1; i < 6; i++) {
			Launcher.tap(screens, "Next");
		}
		assertEquals(TestPage.class, screens.peek().getClass());
		Launcher.tap(screens, "Next");
		assertEquals(ResultPage.class, screens.peek().getClass());
	}

	@Test
	public void chosenAnswersGiveTheLiteralsOfTheirCategory() throws Exception {
		// Each answer is tapped on its question, followed by Next, so the seventh Next opens the
		// result page.
		for (String answer : new String[] {"Always", "Always", "Never", "Never", "Never", "Never", "Never"}) {
			Launcher.tap(screens, answer);
			Launcher.tap(screens, "Next");
		}
		// The result page shows the R2 group's literals in this order, with the fixed text years
		// old after the first one.
		assertEquals(Arrays.asList(ac.getLiteralsValueByKey("R2A"), "years old", ac.getLiteralsValueByKey("R2T"),
				ac.getLiteralsValueByKey("R2")), Launcher.shown(screens.peek()));
	}

	private ChoiceQuestion question(int index) {
		return (ChoiceQuestion) ac.getQuestions().get(index);
	}
}
