/*
 * Supplies a list view with rows of two exercise slots, building each row from one
 * TwoExerciseDetail. Each slot that has a detail is filled by ExerciseUtils with the same shared
 * ExerciseItemOnClick, so all rows use one click handler. Setting the adapter interface passes it
 * on to that handler as well.
 */
package com.tormevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class TwoExerciseAdapter extends BaseAdapter {
	private List<TwoExerciseDetail> exercises;
	private LayoutInflater inflater;
	private ExerciseItemOnClick onClick;
	private IExerciseAdapter exerciseAdapterInterface;

	public TwoExerciseAdapter(Context context, List<TwoExerciseDetail> exercises) {
		this.exercises = exercises;
		this.inflater = LayoutInflater.from(context);
		this.onClick = new ExerciseItemOnClick(context);
	}

	public IExerciseAdapter getExerciseAdapterInterface() {
		return exerciseAdapterInterface;
	}

	public void setExerciseAdapterInterface(
			IExerciseAdapter exerciseAdapterInterface) {
		this.exerciseAdapterInterface = exerciseAdapterInterface;
		// Also given to the shared click handler, so the adapter and the handler hold the same
		// callback.
		this.onClick.setExerciseAdapterInterface(exerciseAdapterInterface);
	}

	public int getCount() {
		return exercises.size();
	}

	public Object getItem(int position) {
		return exercises.get(position);
	}

	public long getItemId(int position) {
		// Ids are just positions, so they change if the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call.
		View view = inflater.inflate(R.layout.two_exercise_item, null);
		TwoExerciseDetail exercise = exercises.get(position);
		View firstExerciseView = view.findViewById(R.id.first_item);
		// If the first detail is null, that slot is left as inflated and not filled.
		if (exercise.getFirstExerciseDetail() != null) {
			ExerciseUtils.populateDataForExerciseView(firstExerciseView,
					onClick, exercise.getFirstExerciseDetail());
		}
		View secondExerciseView = view.findViewById(R.id.second_item);
		if (exercise.getSecondExerciseDetail() != null) {
			ExerciseUtils.populateDataForExerciseView(secondExerciseView,
					onClick, exercise.getSecondExerciseDetail());
			// Only the second slot's visibility is changed, and only when it is filled; an empty
			// second slot keeps whatever visibility the layout gives it.
			secondExerciseView.setVisibility(View.VISIBLE);
		}
		return view;
	}

}
