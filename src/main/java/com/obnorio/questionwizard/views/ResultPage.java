/*
 * Fills the results layout's container with a view created by reflection from the class name held
 * by the controller.
 */
package com.obnorio.questionwizard.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.obnorio.questionwizard.applicationcontroller.ApplicationController;
import com.obnorio.tools.HelperUtils;

/**
 * Shows the result view whose class name the application gave the controller.
 */
public class ResultPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(HelperUtils.inflateViewFromResource(this, "results"));
		ViewGroup container = findViewById(HelperUtils.getResourceId(this, "viewResultPageGroupContainer", "id"));
		try {
			// The named class must be a View with a public constructor taking a Context, and its
			// name must be set beforehand; a class that cannot be found or built ends in an
			// IllegalStateException.
			container.addView((View) Class.forName(ApplicationController.getInstance().getResultClasName())
					.getConstructor(Context.class).newInstance(this));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create the result view", e);
		}
	}
}
