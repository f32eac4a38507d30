/*
 * Shows the main layout, found by name, and opens the question pages when its start button is
 * clicked.
 */
package com.obnorio.questionwizard.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obnorio.questionwizard.applicationcontroller.ApplicationController;
import com.obnorio.tools.HelperUtils;

/**
 * The main page: the application's name and a Start button that opens the test.
 */
public class MainPage extends Activity {

	protected ApplicationController ac = ApplicationController.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(HelperUtils.inflateViewFromResource(this, "main"));
		// The button is looked up by resource name, so the main layout must define an id named
		// btnMainPageStart.
		findViewById(HelperUtils.getResourceId(this, "btnMainPageStart", "id"))
				.setOnClickListener(v -> startActivity(new Intent(this, TestPage.class)));
	}
}
