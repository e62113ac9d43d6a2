/*
 * Pairs up to two exercise details for one adapter row; either one may be null, and the adapter
 * skips a null slot.
 */
package com.tormevex;

public class TwoExerciseDetail {
	private ExerciseDetail firstExerciseDetail;
	private ExerciseDetail secondExerciseDetail;

	public ExerciseDetail getFirstExerciseDetail() {
		return firstExerciseDetail;
	}

	public void setFirstExerciseDetail(ExerciseDetail firstExerciseDetail) {
		this.firstExerciseDetail = firstExerciseDetail;
	}

	public ExerciseDetail getSecondExerciseDetail() {
		return secondExerciseDetail;
	}

	public void setSecondExerciseDetail(ExerciseDetail secondExerciseDetail) {
		this.secondExerciseDetail = secondExerciseDetail;
	}

}
