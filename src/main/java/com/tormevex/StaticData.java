/*
 * Holds one global, mutable workout height that starts at zero.
 */
package com.tormevex;

public class StaticData {
	public static int HEIGHT_WORKOUT = 0;
}
