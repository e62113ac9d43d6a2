/*
 * Holds one home-screen tile's id, title, sex label and drawable resource id. There are no
 * setters, so the getters return exactly the values passed to the constructor.
 */
package com.tormevex;

/**
 * One workout tile of the home screen.
 */
public class Exercise {
	private int id;
	private String title;
	private String sex;
	private int bitmapResourceId;

	public Exercise(int id, String title, String sex, int bitmapResourceId) {
		this.id = id;
		this.title = title;
		this.sex = sex;
		this.bitmapResourceId = bitmapResourceId;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getSex() {
		return sex;
	}

	public int getBitmapResourceId() {
		return bitmapResourceId;
	}
}
