/*
 * Walks through the shared questions one at a time, showing radio buttons for each question's
 * choices. A click on a button records that choice as the question's selection. The index current
 * advances on Next, and Next on the last question starts the result page. Selections live on the
 * shared question objects, not in this activity.
 */
package com.obnorio.questionwizard.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obnorio.questionwizard.applicationcontroller.ApplicationController;
import com.obnorio.questionwizard.entities.Choice;
import com.obnorio.questionwizard.entities.ChoiceQuestion;
import com.obnorio.tools.HelperUtils;

/**
 * Shows the questions one at a time; Next after the last one opens the results.
 */
public class TestPage extends Activity {

	private ApplicationController ac = ApplicationController.getInstance();
	/**
	 * Index of the question on screen; it starts at 0, so at least one question must be loaded.
	 */
	private int current = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(HelperUtils.inflateViewFromResource(this, "test"));
		// Clears answers left from an earlier run, since the question objects outlive this
		// activity.
		for (Object question : ac.getQuestions()) {
			((ChoiceQuestion) question).setSelectedValue(null);
		}
		showQuestion();
		findViewById(HelperUtils.getResourceId(this, "btnTestPageNext", "id")).setOnClickListener(v -> {
			// With 7 questions current runs from 0 to 6; at 6 the check 7 < 7 fails, so the result
			// page starts.
			if (current + 1 < ac.getQuestions().size()) {
				current++;
				showQuestion();
			} else {
				startActivity(new Intent(this, ResultPage.class));
			}
		});
	}

	private void showQuestion() {
		ChoiceQuestion question = (ChoiceQuestion) ac.getQuestions().get(current);
		View questionView = HelperUtils.inflateViewFromResource(this, "choicequestion");
		((TextView) questionView.findViewById(HelperUtils.getResourceId(this, "tvTitle", "id"))).setText(question.getTitle());
		RadioGroup choicesLayout = questionView.findViewById(HelperUtils.getResourceId(this, "choicesLayout", "id"));
		for (Choice choice : question.getChoices()) {
			RadioButton choiceButton = new RadioButton(this);
			choiceButton.setText(choice.getText());
			// Only a click records a choice, so a question left untouched before Next keeps a null
			// selection.
			choiceButton.setOnClickListener(v -> question.setSelectedValue(choice));
			choicesLayout.addView(choiceButton);
		}
		ViewGroup container = findViewById(HelperUtils.getResourceId(this, "viewGroupContainer", "id"));
		// A new view is inflated for each question, so the previous one is removed first to keep
		// one question on screen.
		container.removeAllViews();
		container.addView(questionView);
	}
}
