/*
 * Robolectric tests that drive the home activity through its tiles, buttons and lifecycle, then
 * follow each started intent into the screen it opens. Every test gets a new home activity from
 * the field initializers and a temporary folder with two empty video files. It also gets a local
 * HTTP video service on a free port, whose address is written to the video_service preference so
 * RequestUrlTask queries it. AsyncTask work runs inline and the main looper is drained after each
 * action, so a click's whole chain has finished before anything is asserted.
 */
package com.tormevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import videoservice.VideoService;

@RunWith(RobolectricTestRunner.class)
public class StarterActivityTest {
	@Rule
	public TemporaryFolder videos = new TemporaryFolder();
	private HttpServer service;
	/**
	 * These initializers run for each test instance inside the Robolectric environment, so each
	 * test starts from a freshly created, started and resumed home activity.
	 */
	private final ActivityController<StarterActivity> controller = Robolectric.buildActivity(StarterActivity.class);
	private final StarterActivity home = controller.setup().get();
	private final ViewGroup container = home.findViewById(R.id.exercise_container);

	@Before
	public void startService() throws Exception {
		// Empty files are enough: the service checks only that a file with the id exists, and
		// player URLs are compared as text.
		new File(videos.getRoot(), "wbSuperman1").createNewFile();
		new File(videos.getRoot(), "wbBirdDog01").createNewFile();
		service = VideoService.start(videos.getRoot());
		// commit writes synchronously, so the address is stored before any task reads it.
		PreferenceManager.getDefaultSharedPreferences(home).edit()
				.putString("video_service", "http://127.0.0.1:" + service.getAddress().getPort()).commit();
		// Runs AsyncTask work on the calling thread, so the HTTP request happens inside the click
		// itself.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopService() {
		service.stop(0);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private static String title(View tile) {
		return text(tile.findViewById(R.id.exercise_title));
	}

	/**
	 * Runs the action and drains the main looper so posted work such as onPostExecute completes.
	 * It then returns the next activity the home started, or null if none was started.
	 */
	private Intent started(Runnable action) {
		action.run();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * Clicks tile 0 or 1 and checks its Sex extra. It then builds the workout screen from that
	 * same intent, so the screen's header must match the tile's title.
	 */
	private ListView workout(int tile) {
		Intent intent = click(container.getChildAt(tile));
		assertEquals(tile == 0 ? "Woman" : "Men", intent.getStringExtra("Sex"));
		Activity workout = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
		assertEquals(title(container.getChildAt(tile)), text(workout.findViewById(R.id.header_title)));
		return workout.findViewById(R.id.exercise_list);
	}

	private static View cell(ListView list, int row, int cell) {
		// Passes no view to reuse and asks the adapter for the row directly, so rows need not be
		// laid out on screen.
		return list.getAdapter().getView(row, null, list).findViewById(cell);
	}

	private Intent click(View view) {
		return started(view::performClick);
	}

	private Intent play(String link) {
		return started(() -> new YoutubePlayer(home).start(link));
	}

	@Test
	public void homeShowsTheTilesThenRateAndFeedback() {
		String[] titles = { "Women back", "Men back", "Stretching", "Get pro" };
		int[] images = { R.drawable.women_back, R.drawable.men_back, R.drawable.women_stretching, R.drawable.icon_pro };
		// On a normal-size screen the container holds four tiles, one per child, followed by the
		// rate and feedback view.
		assertEquals(5, container.getChildCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], title(container.getChildAt(i)));
			ImageView image = container.getChildAt(i).findViewById(R.id.img_exercise_item);
			// getCreatedFromResId identifies each drawable by the resource it was loaded from.
			assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		assertTrue(container.getChildAt(4).findViewById(R.id.rate_btn).isClickable());
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenPutsTwoTilesToARow() {
		// The large qualifier gives two rows of two tiles plus the bottom view, and its rate
		// button takes weight 1.
		assertEquals(3, container.getChildCount());
		assertEquals(2, ((ViewGroup) container.getChildAt(0)).getChildCount());
		assertEquals(2, ((ViewGroup) container.getChildAt(1)).getChildCount());
		View rate = container.getChildAt(2).findViewById(R.id.rate_btn);
		assertEquals(1f, ((LinearLayout.LayoutParams) rate.getLayoutParams()).weight, 0f);
	}

	@Test
	public void getProOpensTheProStorePage() {
		assertEquals(Uri.parse("market://details?id=com.paidbodyyouwant"), click(container.getChildAt(3)).getData());
	}

	@Test
	public void rateOpensTheWebStorePageWithNoStoreApp() {
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.tormevex"));
		// Only the web intent is registered, and with activity checks on, any other intent fails
		// to resolve, so the rate click has to fall back to the web page.
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		shadowOf(home.getApplication()).checkActivities(true);
		assertEquals(web.getData(), click(home.findViewById(R.id.rate_btn)).getData());
	}

	@Test
	public void feedbackOpensAnEmailChooserOrToastsWithNoEmailApp() {
		// The click starts a chooser, and the email intent itself travels as the chooser's
		// EXTRA_INTENT.
		Intent email = click(home.findViewById(R.id.feedback_btn)).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.parse("mailto:feedback@app.example"), email.getData());
		assertEquals("Feedback From Body You Want", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// With checks on and no email handler registered, the chooser cannot start, so a toast is
		// expected instead.
		shadowOf(home.getApplication()).checkActivities(true);
		home.findViewById(R.id.feedback_btn).performClick();
		assertEquals("No email clients installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nutritionOpensTheTipsThatBackCloses() {
		TipActivity tips = Robolectric.buildActivity(TipActivity.class, click(home.findViewById(R.id.nutritionBtn))).setup().get();
		assertEquals("TIPS", text(tips.findViewById(R.id.header_title)));
		ViewGroup tipsContainer = tips.findViewById(R.id.tips_container);
		// Ten tips, each shown as a bullet, the tip text and a blank line.
		assertEquals(10, tipsContainer.getChildCount());
		assertEquals("\u2022 " + tips.getString(R.string.tip1) + "\n\n", text(tipsContainer.getChildAt(0)));
		assertEquals("\u2022 " + tips.getString(R.string.tip10) + "\n\n", text(tipsContainer.getChildAt(9)));
		tips.findViewById(R.id.backBtn).performClick();
		assertTrue(tips.isFinishing());
	}

	@Test
	public void adsShowOnReturnNotAtFirstStartAndBackLeavesThroughThem() {
		// There is no interstitial at first start, and there is one after pause and resume. The
		// back press asks for the exit interstitial, which finishes the activity.
		assertEquals(0, ShadowLog.getLogsForTag("AdMediator").size());
		controller.pause().resume();
		assertEquals(1, ShadowLog.getLogsForTag("AdMediator").size());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void productLookupsMatchWorkoutAndDetailIdsByValue() {
		Map<String, Pair<Integer, Integer>> products = new HashMap<String, Pair<Integer, Integer>>();
		products.put("a", Pair.create(300, 1));
		products.put("b", Pair.create(300, 400));
		products.put("c", Pair.create(9, 400));
		// Entry b matches both ids. No entry pairs 9 with 1, so that lookup returns an empty
		// result. Workout 300 covers a and b but not c.
		assertEquals("b", WorkoutUtils.getProductId(300, 400, products));
		assertEquals("", WorkoutUtils.getProductId(9, 1, products));
		// Sorting through TreeSet keeps the assertion independent of HashMap order.
		assertEquals("[a, b]", new TreeSet<String>(WorkoutUtils.loadByWorkoutId(300, products).keySet()).toString());
		assertEquals("[a, b]", new TreeSet<String>(WorkoutUtils.getAllProductIdsByWorkoutId(300, products)).toString());
	}

	@Test
	public void workoutTileOpensItsExercisesTwoToARow() {
		ListView women = workout(0);
		// The women workout gives three rows, and the last holds one exercise, so its second cell
		// is invisible. Tile 1 opens a workout whose first row begins differently.
		assertEquals(3, women.getCount());
		assertEquals("Superman", title(cell(women, 0, R.id.first_item)));
		assertEquals("Bird dog", title(cell(women, 0, R.id.second_item)));
		assertEquals("Plank", title(cell(women, 2, R.id.first_item)));
		assertEquals(View.INVISIBLE, cell(women, 2, R.id.second_item).getVisibility());
		assertEquals("Pull-up", title(cell(workout(1), 0, R.id.first_item)));
	}

	@Test
	public void tappingEitherCellPlaysThatExercisesVideo() {
		ListView women = workout(0);
		String stream = "http://127.0.0.1:" + service.getAddress().getPort() + "/videos/";
		// Each cell resolves through the local service, whose stream map points back at that
		// service's own /videos path.
		assertEquals(stream + "wbBirdDog01", click(cell(women, 0, R.id.second_item)).getStringExtra("streamUrl"));
		Intent player = click(cell(women, 0, R.id.first_item));
		VideoView video = Robolectric.buildActivity(YoutubeActivity.class, player).setup().get().findViewById(R.id.video_view);
		assertEquals(stream + "wbSuperman1", shadowOf(video).getVideoURIString());
	}

	@Test
	public void unknownVideoMissingIdOrFailedRequestOpensNoPlayer() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures System.out, where each failed lookup is expected to print its error on one line
		// and start no player.
		System.setOut(new PrintStream(printed, true));
		assertNull(play("http://www.youtube.com/watch?v=missing"));
		assertNull(play("http://www.youtube.com/watch"));
		// Once the service is stopped, the third request cannot connect, which gives the third
		// expected error.
		service.stop(0);
		assertNull(play("http://www.youtube.com/watch?v=wbSuperman1"));
		System.setOut(out);
		assertEquals("No stream for missing: status=fail&reason=No+video+missing\nNo video id in http://www.youtube.com/watch\n"
				+ "Connection refused\n", printed.toString());
	}
}
