package com.tormevex;

/**
 * Told of the exercise whose cell was tapped.
 */
public interface IExerciseAdapter {
	/**
	 * Called from ExerciseItemOnClick.onClick, on the UI thread, once per tap.
	 */
	void onExerciseClick(ExerciseDetail exerciseDetail);
}
