package com.tormevex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class LayoutHelper {
	/**
	 * Adds the views to the container in horizontal rows of two.
	 */
	public static void createLayoutForTablet(Context context, List<View> views,
			ViewGroup container) {
		LinearLayout row = null;
		for (int i = 0; i < views.size(); i++) {
			// Even indexes start a new row, so an odd count leaves one view alone in the last row.
			if (i % 2 == 0) {
				row = new LinearLayout(context);
				container.addView(row);
			}
			row.addView(views.get(i));
		}
	}
}
