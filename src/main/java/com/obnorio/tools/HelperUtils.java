/*
 * Looks resources up by name and type in the running package instead of through generated
 * constants, and inflates layouts found that way.
 */
package com.obnorio.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Finds the application's resources by name, since the framework cannot import the application's R.
 */
public class HelperUtils {

	public static int getResourceId(Context context, String name, String type){
		// getIdentifier returns 0 when nothing matches, so a misspelt name fails only where the id
		// is later used.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static View inflateViewFromResource(Context context, String layoutName){
		return LayoutInflater.from(context).inflate(getResourceId(context, layoutName, "layout"), null);
	}
}
