/*
 * Splits the lookup over AsyncTask's phases: beforeGetUrl is called on the main thread, the
 * network work runs in doInBackground, and onPostExecute reports back on the main thread. Any
 * exception in the background is caught and stored in error instead of thrown, so each run ends in
 * exactly one of handleError or afterGetUrl.
 */
package com.tormevex;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Asks the video service, at the "video_service" setting, for a watch link's stream URL.
 */
public class RequestUrlTask extends AsyncTask<String, Void, String> {
	private Context context;
	private IRequestUrlTask requestUrlTask;
	private Exception error;

	public RequestUrlTask(Context context, IRequestUrlTask requestUrlTask) {
		this.context = context;
		this.requestUrlTask = requestUrlTask;
	}

	@Override
	protected void onPreExecute() {
		requestUrlTask.beforeGetUrl();
	}

	@Override
	protected String doInBackground(String... links) {
		try {
			// Only the first link is read: watch?v=abc gives the id abc, and a link without v
			// fails here.
			String videoId = Uri.parse(links[0]).getQueryParameter("v");
			if (videoId == null) {
				throw new IOException("No video id in " + links[0]);
			}
			String service = PreferenceManager.getDefaultSharedPreferences(context)
					.getString("video_service", "http://www.youtube.com");
			String info;
			try (InputStream in = new URL(service + "/get_video_info?video_id="
					+ Uri.encode(videoId)).openStream()) {
				info = new String(in.readAllBytes(), "UTF-8");
			}
			// A form-encoded reply; its stream map holds form-encoded streams, comma-separated.
			String streams = Uri.parse("?" + info).getQueryParameter("url_encoded_fmt_stream_map");
			if (streams == null) {
				throw new IOException("No stream for " + videoId + ": " + info);
			}
			// Only the first stream is taken, and getQueryParameter decodes its url. An entry with
			// no url reaches afterGetUrl as null, not as an error.
			return Uri.parse("?" + streams.split(",")[0]).getQueryParameter("url");
		} catch (Exception e) {
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(String url) {
		if (error != null) {
			requestUrlTask.handleError(error);
		} else {
			requestUrlTask.afterGetUrl(url);
		}
	}
}
