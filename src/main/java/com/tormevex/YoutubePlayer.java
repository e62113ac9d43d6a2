/*
 * Turns a video link into a stream URL with RequestUrlTask, then opens YoutubeActivity on it,
 * passing the URL as the streamUrl extra.
 */
package com.tormevex;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class YoutubePlayer {
	private Context context;

	public YoutubePlayer(Context context) {
		this.context = context;
	}

	public void start(String youtubeLink) {
		RequestUrlTask requestUrlTask = new RequestUrlTask(context,
				new IRequestUrlTask() {

			public void handleError(Exception ex) {
				// Errors are printed and shown; the player never opens.
				System.out.println(ex.getMessage());
				Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
			}

			// Nothing needs to happen before the lookup, so this hook is empty.
			public void beforeGetUrl() {
			}

			public void afterGetUrl(String url) {
				Intent intent = new Intent(context, YoutubeActivity.class);
				intent.putExtra("streamUrl", url);
				context.startActivity(intent);
			}
		});
		requestUrlTask.execute(youtubeLink);
	}
}
