/*
 * One answer's display text and the raw value stored beside it, both fixed at construction.
 */
package com.obnorio.questionwizard.entities;

/**
 * One answer of a choice question: the text shown and the value it scores.
 */
public class Choice {

	private String text;
	private String value;

	public Choice(String text, String value) {
		this.text = text;
		this.value = value;
	}

	public String getText() {
		return text;
	}

	public String getValue() {
		return value;
	}
}
