/*
 * Builds the start screen: it sets up the ad mediator, fills a container with one tile per
 * exercise plus a rate and feedback row, and sends each tap to the right screen. Tiles for
 * ordinary exercises open ExerciseDetailActivity with the exercise's id, title and sex as extras,
 * while the tile with id 15 opens a store page instead. On phones, tiles go straight into the
 * container; on tablets they are collected first and handed to LayoutHelper. The admediator made
 * in onCreate is shared with the lifecycle methods, which show interstitials after a pause and on
 * back.
 */
package com.tormevex;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fungamesandapps.admediator.AdMediator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StarterActivity extends Activity implements OnClickListener {
	/**
	 * Set once in onCreate; it decides both how tiles are placed and which rate and feedback
	 * layout is inflated.
	 */
	private boolean isTablet = false;
	private boolean firststart = true;
	/**
	 * Set in onPause and cleared in onResume, so an interstitial shows only when coming back from
	 * a pause, not on the first resume after onCreate.
	 */
	private boolean paused = false;
	private ImageButton rateBtn;
	private ImageButton feedbackBtn;
	private ImageButton nutritionBtn;
	AdMediator admediator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		admediator = new AdMediator();
		try {
			// A failure to load the ad networks is only logged; the screen is still built.
			admediator.initAdNetworks(getClass().getPackage().getName(), this, true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		isTablet = DisplayUtils.isTablet(this);
		setContentView(R.layout.activity_main);
		// Assigned before the tile loop because both the phone tiles and the tablet layout are
		// added to this container.
		exerciseContainer = (ViewGroup) findViewById(R.id.exercise_container);
		final List<Exercise> exercises = new ArrayList<Exercise>();
		exercises.add(new Exercise(9, getString(R.string.women_back), "Woman", R.drawable.women_back));
		exercises.add(new Exercise(2, getString(R.string.men_back), "Men", R.drawable.men_back));
		exercises.add(new Exercise(13, getString(R.string.stretching), "Woman", R.drawable.women_stretching));
		// Id 15 is not a workout; the loop below turns this tile into a link to another app's
		// store page.
		exercises.add(new Exercise(15, getString(R.string.get_pro), "Woman", R.drawable.icon_pro));
		List<View> exerciseViews = new ArrayList<View>();
		for (final Exercise exercise : exercises) {
			View view = getLayoutInflater().inflate(R.layout.new_exercise_item, null);
			if (isTablet) {
				// Weight 1 so tablet tiles share a row evenly.
				view.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			}
			ImageView imgExercise = (ImageView) view.findViewById(R.id.img_exercise_item);
			imgExercise.setImageResource(exercise.getBitmapResourceId());
			TextView titleExercise = (TextView) view.findViewById(R.id.exercise_title);
			titleExercise.setText(exercise.getTitle());
			// This tile gets no tag and never reaches startExercise.
			if (exercise.getId() == 15) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						WorkoutUtils.rate(StarterActivity.this,
								"com.paidbodyyouwant");
					}
				});
			} else {
				view.setTag(exercise);
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startExercise(exercise);
					}
				});
			}
			if (!isTablet) {
				exerciseContainer.addView(view);
			} else {
				exerciseViews.add(view);
			}
		}
		// Tablet tiles are laid out in one pass after all are built, so LayoutHelper gets the
		// whole list at once.
		if (isTablet) {
			LayoutHelper.createLayoutForTablet(this, exerciseViews,
					exerciseContainer);
		}
		LinearLayout rateAndFeedBack = null;
		if (!isTablet) {
			rateAndFeedBack = (LinearLayout) getLayoutInflater().inflate(
					R.layout.rate_and_feedback, null);
		} else {
			rateAndFeedBack = (LinearLayout) getLayoutInflater().inflate(
					R.layout.rate_and_feedback_tablet, null);
		}
		rateBtn = (ImageButton) rateAndFeedBack.findViewById(R.id.rate_btn);
		rateBtn.setOnClickListener(this);
		feedbackBtn = (ImageButton) rateAndFeedBack
				.findViewById(R.id.feedback_btn);
		feedbackBtn.setOnClickListener(this);
		// The rate and feedback row is added after the tiles, so it comes last on both phone and
		// tablet.
		exerciseContainer.addView(rateAndFeedBack);
		nutritionBtn = (ImageButton) findViewById(R.id.nutritionBtn);
		nutritionBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The three buttons share this listener, and each branch matches one of the fields set in
		// onCreate.
		if (v.equals(rateBtn)) {
			WorkoutUtils.rate(this, getPackageName());
		} else if (v.equals(feedbackBtn)) {
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
			emailIntent.setData(Uri.parse("mailto:feedback@app.example"));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback From Body You Want");
			// The chooser lets the user pick a mail app; if nothing can handle the mailto intent,
			// a short toast is shown instead.
			try {
				startActivity(Intent.createChooser(emailIntent,
						"Send email using..."));
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "No email clients installed.",
						Toast.LENGTH_SHORT).show();
			}
		} else if (v == nutritionBtn) {
			Intent nutritionIntent = new Intent(this, TipActivity.class);
			startActivity(nutritionIntent);
		}
	}

	private ViewGroup exerciseContainer;

	/**
	 * Passes the id, title and sex under fixed keys, so the screen that receives them must read
	 * the same names.
	 */
	private void startExercise(Exercise exercise) {
		Intent i = new Intent(this, ExerciseDetailActivity.class);
		i.putExtra("Exercise_Id", exercise.getId());
		i.putExtra("Exercise_Title", exercise.getTitle());
		i.putExtra("Sex", exercise.getSex());
		startActivity(i);
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	public void onResume() {
		super.onResume();
		if (paused) {
			admediator.showInterstitial(false);
			paused = false;
		}
	}

	/**
	 * Default back handling is replaced: super is not called, so this only asks the mediator for
	 * an interstitial with true.
	 */
	public void onBackPressed() {
		admediator.showInterstitial(true);
	}
}
