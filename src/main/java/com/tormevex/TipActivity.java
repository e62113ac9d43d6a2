/*
 * Shows a fixed list of ten tips under a TIPS header. It adds one white text view per string
 * resource to a container, in array order.
 */
package com.tormevex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TipActivity extends Activity implements OnClickListener {
	/**
	 * Display order follows this array, so adding a resource id here adds a tip.
	 */
	private static final int[] TIP_RESOURCE_ID = new int[] { R.string.tip1,
			R.string.tip2, R.string.tip3, R.string.tip4, R.string.tip5,
			R.string.tip6, R.string.tip7, R.string.tip8, R.string.tip9,
			R.string.tip10 };
	private LinearLayout tipsContainer;
	private ImageButton backBtn;
	private TextView headerTitle;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tip);
		tipsContainer = (LinearLayout) findViewById(R.id.tips_container);
		backBtn = (ImageButton) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(this);
		headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText("TIPS");
		int white = getResources().getColor(android.R.color.white);
		for (int i = 0; i < TIP_RESOURCE_ID.length; i++) {
			TextView textView = new TextView(this);
			textView.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			textView.setTextColor(white);
			// Each tip gets a bullet in front and two newlines after it, which spaces the entries
			// apart without using margins.
			textView.setText(String.format("\u2022 %s\n\n", getResources()
					.getString(TIP_RESOURCE_ID[i])));
			tipsContainer.addView(textView);
		}
	}

	public void onClick(View v) {
		if (v.equals(backBtn)) {
			// The header's back button behaves just like the system back key.
			onBackPressed();
		}
	}

}
