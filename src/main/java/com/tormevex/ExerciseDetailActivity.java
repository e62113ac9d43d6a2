/*
 * Takes a workout id and title from the starting intent, reads that workout's exercises from a raw
 * comma-separated resource, pairs them into rows and gives the rows to a two-cell adapter. The
 * activity registers itself as the adapter's click interface, so a tapped cell calls back into
 * onExerciseClick, which hands that exercise's video link to YoutubePlayer.
 */
package com.tormevex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Lists one workout's exercises two to a row; a tapped exercise plays its video.
 */
public class ExerciseDetailActivity extends Activity implements IExerciseAdapter {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise_detail);
		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText(getIntent().getStringExtra("Exercise_Title"));
		// Without an Exercise_Id extra the id defaults to 0, so only lines whose first field is 0
		// are loaded.
		List<ExerciseDetail> exercises = loadExercises(getIntent().getIntExtra("Exercise_Id", 0));
		List<TwoExerciseDetail> rows = new ArrayList<TwoExerciseDetail>();
		// Steps by two: five exercises give rows (0,1), (2,3) and (4), and the last row has no
		// second cell.
		for (int i = 0; i < exercises.size(); i += 2) {
			TwoExerciseDetail row = new TwoExerciseDetail();
			row.setFirstExerciseDetail(exercises.get(i));
			if (i + 1 < exercises.size()) {
				row.setSecondExerciseDetail(exercises.get(i + 1));
			}
			rows.add(row);
		}
		TwoExerciseAdapter adapter = new TwoExerciseAdapter(this, rows);
		adapter.setExerciseAdapterInterface(this);
		((ListView) findViewById(R.id.exercise_list)).setAdapter(adapter);
	}

	/** The workout's lines of res/raw/exercises: workout id, title, video link. */
	private List<ExerciseDetail> loadExercises(int workoutId) {
		List<ExerciseDetail> exercises = new ArrayList<ExerciseDetail>();
		Scanner lines = new Scanner(getResources().openRawResource(R.raw.exercises), "UTF-8");
		while (lines.hasNextLine()) {
			// Each line needs a numeric first field and at least three fields, or parseInt or the
			// array index throws out of onCreate.
			String[] fields = lines.nextLine().split(",");
			if (Integer.parseInt(fields[0]) == workoutId) {
				exercises.add(new ExerciseDetail(fields[1], fields[2]));
			}
		}
		lines.close();
		return exercises;
	}

	public void onExerciseClick(ExerciseDetail exerciseDetail) {
		new YoutubePlayer(this).start(exerciseDetail.getVideoLink());
	}
}
