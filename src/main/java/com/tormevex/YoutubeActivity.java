/*
 * Starts playback straight from onCreate: the VideoView gets a MediaController for on-screen
 * controls, then plays the URI parsed from the streamUrl extra.
 */
package com.tormevex;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the stream URL given as the extra "streamUrl" full screen.
 */
public class YoutubeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youtube);
		VideoView videoView = (VideoView) findViewById(R.id.video_view);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("streamUrl")));
		videoView.start();
	}
}
