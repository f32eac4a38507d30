/*
 * Builds the vertical results screen shown once the questionnaire ends. calculateResults sums the
 * numeric choice values from the shared ApplicationController's question list and maps the total
 * to a category number. loadResultView turns that number into literal keys ("R<n>A", "R<n>T",
 * "R<n>") whose texts fill four stacked TextViews, pads them by screen density, then writes the
 * result key back to the controller. All work runs in the constructor, so the questions must
 * already be answered when the view is created.
 */
package com.obnorio.sexualage.views;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnorio.questionwizard.applicationcontroller.ApplicationController;
import com.obnorio.questionwizard.entities.ChoiceQuestion;
import com.obnorio.questionwizard.entities.Question;
import com.obnorio.tools.HelperUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Displays the final results.
 * 
 */
public class ResultsView extends LinearLayout{

	/**
	 * Singleton controller shared with the wizard pages; it supplies the questions, literals and
	 * density, and receives the result id.
	 */
	private ApplicationController ac = ApplicationController.getInstance();
	public ResultsView(Context context) {
		super(context);
		loadResultView(context);
	}


	private void loadResultView(Context context){
		// Worked example: a total of 12 falls in 11..14, so result is 4 and the keys used below
		// become "R4A", "R4T" and "R4".
		int result = calculateResults();
		String llaveDefecto = "R"+result;	
		
		//Main layout orientation and size
		this.setGravity(Gravity.CENTER);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
		
		
		TextView txtViewResultNumber = (TextView)HelperUtils.inflateViewFromResource(context, "textviewresultnumber_mdpi");
		txtViewResultNumber.setGravity(Gravity.CENTER);			
		txtViewResultNumber.setText(ac.getLiteralsValueByKey(llaveDefecto+"A"));
		
		TextView txtViewYearsOld = (TextView)HelperUtils.inflateViewFromResource(context, "textyearsold");			
		txtViewYearsOld.setGravity(Gravity.CENTER);
		txtViewYearsOld.setText(ac.getLiteralsValueByKey("yearsOld"));
		txtViewYearsOld.setTextColor(Color.WHITE);
		
		llaveDefecto = "R"+result+"T";
		// The title inflates the same "textyearsold" resource as the years label, so both start
		// from its styling.
		TextView customTitle = (TextView)HelperUtils.inflateViewFromResource(context, "textyearsold");
		customTitle.setGravity(Gravity.CENTER);
		customTitle.setText(ac.getLiteralsValueByKey(llaveDefecto));
		customTitle.setTextColor(Color.WHITE);	
		
		// The description is created in code rather than inflated, so it keeps default TextView
		// styling apart from the colour and padding set here.
		TextView customDescripction = new TextView(this.getContext());
		customDescripction.setGravity(Gravity.CENTER);
		llaveDefecto = "R"+result;
		customDescripction.setText(ac.getLiteralsValueByKey(llaveDefecto));
		customDescripction.setTextColor(Color.WHITE);
			
		// Medium and low densities share the same padding; any other density, such as extra-high,
		// takes the default branch with the largest top offsets.
		switch(ac.getDpi()){
			case DisplayMetrics.DENSITY_HIGH:
				txtViewResultNumber.setPadding(5, 70, 0, 0);
				txtViewYearsOld.setPadding(0, 0, 0, 0);
				customTitle.setPadding(0, 15, 0, 0);			
				customDescripction.setPadding(35, 30, 35, 30);			
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				txtViewResultNumber.setPadding(5, 30, 0, 0);
				txtViewYearsOld.setPadding(0, 0, 0, 0);
				customTitle.setPadding(0, 5, 0, 0);
				customDescripction.setPadding(30, 0, 30, 0);
				break;
			case DisplayMetrics.DENSITY_LOW:
				txtViewResultNumber.setPadding(5, 30, 0, 0);
				txtViewYearsOld.setPadding(0, 0, 0, 0);
				customTitle.setPadding(0, 5, 0, 0);
				customDescripction.setPadding(30, 0, 30, 0);
				break;
			default:
				txtViewResultNumber.setPadding(5, 100, 0, 0);
				txtViewYearsOld.setPadding(0, 10, 0, 0);				
				customTitle.setPadding(0, 45, 0, 0);			
				customDescripction.setPadding(35, 30, 35, 30);
					
				break;
		}
		this.addView(txtViewResultNumber,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);							
		this.addView(txtViewYearsOld,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		this.addView(customTitle,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		this.addView(customDescripction,LayoutParams.FILL_PARENT ,LayoutParams.WRAP_CONTENT);
		// Stored after the views are built so other code can look up the same "R<n>" key; an
		// out-of-range score stores "R-1".
		ac.setResultId("R"+result);
		ac.setImagePerCategory(false);		
	}
	
	@SuppressWarnings("unchecked")
	private int calculateResults()
	{
		// stays -1 when the summed score falls outside every range
		int selectedCategory = -1;
		int resultValue = 0;
		List <Question> ltQuestions = ac.getQuestions();
		Iterator<Question> iterator = ltQuestions.iterator();
		ChoiceQuestion question;
		while (iterator.hasNext())
		{
			// Each question is cast to ChoiceQuestion, so a list holding any other Question type
			// throws ClassCastException here.
			question = (ChoiceQuestion)iterator.next();
			try
			{
				// Unanswered questions add nothing to the total.
				if (question.getSelectedValue() != null)
				{
					// A selected value that does not parse as an integer throws
					// NumberFormatException, which is swallowed below, so that answer counts as
					// zero.
					resultValue += Integer.valueOf(question.getSelectedValue().getValue());
				}
			}
			catch(NumberFormatException ex)
			{
			}
		}
		
		// Ranges are tested in order, so the first matching branch decides the category.
		if (resultValue >=0 && resultValue<=4){
			selectedCategory = 1;			
		}else if (resultValue >=5 && resultValue<=8){
			selectedCategory = 2;
		}else if (resultValue >=8 && resultValue<=10){
			selectedCategory = 3;		
		}else if (resultValue >=11 && resultValue<=14){
			selectedCategory = 4;
		}else if (resultValue >=15 && resultValue<=18){
			selectedCategory = 5;
		}else if (resultValue >=19 && resultValue<=22){
			selectedCategory = 6;			
		}else if (resultValue >=23 && resultValue<=25){
			selectedCategory = 7;
		}else if (resultValue >=26 && resultValue<=27){
			selectedCategory = 8;
		}else if (resultValue >=28){
			// Any total of 28 or more lands in this top category.
			selectedCategory = 9;
		}		
		return selectedCategory;
	}
	
	
}
