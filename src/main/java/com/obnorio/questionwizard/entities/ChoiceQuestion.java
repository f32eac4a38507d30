/*
 * Keeps a question's choices in the order given and remembers which one was picked.
 */
package com.obnorio.questionwizard.entities;

import java.util.List;

/**
 * A question answered by picking one of its choices; the selected value is null until one is picked.
 */
public class ChoiceQuestion extends Question {

	private List<Choice> choices;
	/**
	 * The same object as one of the choices; TestPage resets it to null whenever a test starts.
	 */
	private Choice selectedValue;

	public ChoiceQuestion(String title, List<Choice> choices) {
		super(title);
		this.choices = choices;
	}

	public List<Choice> getChoices() {
		return choices;
	}

	public Choice getSelectedValue() {
		return selectedValue;
	}

	public void setSelectedValue(Choice selectedValue) {
		this.selectedValue = selectedValue;
	}
}
