/*
 * Static helpers that search a map from product id to a (workout id, detail id) pair, plus a
 * launcher for the store rating page. Each lookup scans every entry in the map's key order, so the
 * results follow that order.
 */
package com.tormevex;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkoutUtils {
	/**
	 * Returns the key of the first entry whose pair matches both ids, or an empty string when none
	 * does; if several match, the map's iteration order decides.
	 */
	public static String getProductId(int workoutId, int workoutDetailId,
			Map<String, Pair<Integer, Integer>> maps) {
		Object[] keys = maps.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			Pair<Integer, Integer> pairValue = maps.get(keys[i]);
			if (pairValue.first == workoutId
					&& pairValue.second == workoutDetailId) {
				return keys[i].toString();
			}
		}
		return "";
	}

	/**
	 * Filters on the first value of the pair only and returns a new map, leaving the input
	 * unchanged.
	 */
	public static Map<String, Pair<Integer, Integer>> loadByWorkoutId(
			int workoutId, Map<String, Pair<Integer, Integer>> maps) {
		Map<String, Pair<Integer, Integer>> results = new HashMap<String, Pair<Integer, Integer>>();
		Object[] keys = maps.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			Pair<Integer, Integer> pairValue = maps.get(keys[i]);
			if (pairValue.first == workoutId) {
				results.put(keys[i].toString(), pairValue);
			}
		}
		return results;
	}

	/**
	 * Uses the same filter as loadByWorkoutId but keeps only the keys, in iteration order; an
	 * empty list means no match.
	 */
	public static List<String> getAllProductIdsByWorkoutId(int workoutId,
			Map<String, Pair<Integer, Integer>> maps) {
		List<String> productIds = new ArrayList<String>();
		Object[] keys = maps.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			Pair<Integer, Integer> pairValue = maps.get(keys[i]);
			if (pairValue.first == workoutId) {
				productIds.add(keys[i].toString());
			}
		}
		return productIds;
	}

	public static void rate(Context context, String packageName) {
		// First tries a store app through the market scheme; if no app handles it, the catch opens
		// the store's web page for the same package.
		Uri uri = Uri.parse("market://details?id=" + packageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			context.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ packageName)));
		}
	}
}
