/*
 * Base question type holding only a title, set once at construction.
 */
package com.obnorio.questionwizard.entities;

public class Question {

	private String title;

	public Question(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
