/*
 * Launch activity that reuses the question wizard's main page. It runs the base setup first, then
 * initialises the shared controller and points it at this app's results view by fully qualified
 * class name.
 */
package com.obnorio.sexualage;

import android.os.Bundle;

import com.obnorio.questionwizard.views.MainPage;

public class SexualAge extends MainPage{

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        ac.initializeParameters(this.getApplicationContext(), "");
        ac.setResultClasName("com.obnorio.sexualage.views.ResultsView");
    }

}
