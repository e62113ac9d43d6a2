/*
 * Reads the exercise from the clicked view's tag instead of holding one, so a single listener can
 * serve many cells; setExerciseAdapterInterface has to be called before the first click.
 */
package com.tormevex;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Hands the ExerciseDetail tagged on a tapped cell to the adapter's interface.
 */
public class ExerciseItemOnClick implements OnClickListener {
	private Context context;
	private IExerciseAdapter exerciseAdapterInterface;

	public ExerciseItemOnClick(Context context) {
		this.context = context;
	}

	public void setExerciseAdapterInterface(
			IExerciseAdapter exerciseAdapterInterface) {
		this.exerciseAdapterInterface = exerciseAdapterInterface;
	}

	public void onClick(View v) {
		exerciseAdapterInterface.onExerciseClick((ExerciseDetail) v.getTag());
	}
}
