package com.tormevex;

import android.view.View;
import android.widget.TextView;

public class ExerciseUtils {
	/**
	 * Shows the exercise in the cell, tags the cell with it and makes it clickable.
	 */
	public static void populateDataForExerciseView(View view,
			ExerciseItemOnClick onClick, ExerciseDetail exerciseDetail) {
		TextView title = (TextView) view.findViewById(R.id.exercise_title);
		title.setText(exerciseDetail.getTitle());
		// The tag carries the exercise to ExerciseItemOnClick, which reads it back on a tap.
		view.setTag(exerciseDetail);
		view.setOnClickListener(onClick);
	}
}
