package com.tormevex;

import android.content.Context;
import android.content.res.Configuration;

public class DisplayUtils {
	/**
	 * A large or larger screen counts as a tablet.
	 */
	public static boolean isTablet(Context context) {
		// The mask keeps only the size bits, so XLARGE counts too.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
