package com.tormevex;

/**
 * One exercise of a workout: its title and its video link.
 */
public class ExerciseDetail {
	/**
	 * videoLink is what YoutubePlayer.start gets when this exercise's cell is tapped.
	 */
	private String title;
	private String videoLink;

	public ExerciseDetail(String title, String videoLink) {
		this.title = title;
		this.videoLink = videoLink;
	}

	public String getTitle() {
		return title;
	}

	public String getVideoLink() {
		return videoLink;
	}
}
