/*
 * Drives the activities under Robolectric and checks the flow end to end: home list to section
 * screen, remedies menu to remedy screen, page arrows and counters, list sections, sharing, the
 * banner, back navigation and the stream reader. The screens read their choice from UtilData's
 * static fields, so each helper writes those fields before building the activity, and values left
 * by one test remain for the next.
 */
package door.safedpanikupay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Mirrors a home tap by writing index and title before setup(), because the screen reads them
	 * while it is being created.
	 */
	private static Last_Activity section(int pos) {
		UtilData.listview_pos = pos;
		UtilData.header_name = UtilData.sections[pos];
		return Robolectric.buildActivity(Last_Activity.class).setup().get();
	}

	/**
	 * Sets only listview_pos1, as a tap in the remedies menu does.
	 */
	private static Html_Display1 remedy(int pos1) {
		UtilData.listview_pos1 = pos1;
		return Robolectric.buildActivity(Html_Display1.class).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Reads rows through the adapter, so rows not yet laid out are included; an empty list gives
	 * an empty array.
	 */
	private static String[] rows(Activity activity, int id) {
		ListView list = (ListView) activity.findViewById(id);
		String[] rows = new String[list.getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = (String) list.getItemAtPosition(i);
		}
		return rows;
	}

	private static void click(Activity activity, int id, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(id).performClick();
		}
	}

	private static int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void homeListsSectionsAndOpensTheTappedOne() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertArrayEquals(new String[] { "Introduction", "Symptoms", "Causes", "Remedies",
				"Precautions" }, rows(main, R.id.lView));

		ListView list = (ListView) main.findViewById(R.id.lView);
		// performItemClick runs the listener, so index 3, "Remedies", ends up in listview_pos.
		list.performItemClick(list.getChildAt(3), 3, 3);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Last_Activity.class.getName(), started.getComponent().getClassName());
		assertEquals(3, UtilData.listview_pos);
		// The captured Intent has no extras, so the title "Remedies" can only come from what the
		// tap wrote into UtilData.
		Last_Activity last = Robolectric.buildActivity(Last_Activity.class, started).setup().get();
		assertEquals("Remedies", text(last, R.id.txtHName));
	}

	@Test
	public void sectionPagesShowTheArrayAndPage() {
		// Indexed by section position; only 0 and 4 are tested here, so the null slots are never
		// read.
		String[][] arrays = { UtilData.parichay, null, null, null, UtilData.list };
		for (int pos : new int[] { 0, 4 }) {
			Last_Activity last = section(pos);
			ViewPager pager = (ViewPager) last.findViewById(R.id.viewPager);
			assertEquals(UtilData.header_name, text(last, R.id.txtHName));
			assertEquals(arrays[pos][0], ((TextView) pager.getChildAt(0)).getText().toString());
			assertEquals(String.valueOf(arrays[pos].length), text(last, R.id.lPage));

			// The counter is 1-based: page index 1 reads "2", and back at index 0 it reads "1".
			click(last, R.id.imgNext, 1);
			assertEquals("2", text(last, R.id.fPage));
			click(last, R.id.imgBack, 1);
			assertEquals(0, pager.getCurrentItem());
			assertEquals("1", text(last, R.id.fPage));
		}
	}

	@Test
	public void sectionArrowsHideAtTheEnds() {
		Last_Activity last = section(0);
		int pages = UtilData.parichay.length;
		// Starting on page 1, pages - 1 clicks reach the last page, for example 2 clicks for 3
		// pages, where Next must be hidden; the same count back reaches page 1, where Back must be
		// hidden.
		click(last, R.id.imgNext, pages - 1);
		assertEquals(View.INVISIBLE, visibility(last, R.id.imgNext));
		click(last, R.id.imgBack, pages - 1);
		assertEquals(View.INVISIBLE, visibility(last, R.id.imgBack));
	}

	@Test
	public void sectionListsShowTheArrayUnderTheHeader() {
		String[][] arrays = { null, UtilData.laxan, UtilData.karan };
		for (int pos : new int[] { 1, 2 }) {
			Last_Activity last = section(pos);
			assertEquals(UtilData.sections[pos], text(last, R.id.txtHName));
			assertArrayEquals(arrays[pos], rows(last, R.id.lView3));
		}
	}

	@Test
	public void remediesMenuOpensTheTappedRemedy() {
		Last_Activity last = section(3);
		assertArrayEquals(UtilData.itemname, rows(last, R.id.lView1));

		ListView list = (ListView) last.findViewById(R.id.lView1);
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertEquals(2, UtilData.listview_pos1);
		assertEquals(Html_Display1.class.getName(),
				shadowOf(last).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void remedyPagesMoveAndHideTheArrowsAtTheEnds() {
		String[][] arrays = { UtilData.Supay, UtilData.homeo, UtilData.yog, UtilData.infection };
		for (int pos1 = 0; pos1 < arrays.length; pos1++) {
			Html_Display1 remedy = remedy(pos1);
			ViewPager pager = (ViewPager) remedy.findViewById(R.id.viewPager);
			int pages = arrays[pos1].length;
			assertEquals(arrays[pos1][0], ((TextView) pager.getChildAt(0)).getText().toString());
			assertEquals(String.valueOf(pages), text(remedy, R.id.lPage));
			assertEquals(View.INVISIBLE, visibility(remedy, R.id.imgBack));

			// For 3 pages, 2 Next clicks show "3" with Next hidden; one Back then shows "2" and
			// Next visible again.
			click(remedy, R.id.imgNext, pages - 1);
			assertEquals(String.valueOf(pages), text(remedy, R.id.fPage));
			assertEquals(View.INVISIBLE, visibility(remedy, R.id.imgNext));
			click(remedy, R.id.imgBack, 1);
			assertEquals(String.valueOf(pages - 1), text(remedy, R.id.fPage));
			assertEquals(View.VISIBLE, visibility(remedy, R.id.imgNext));
		}
	}

	@Test
	public void remedyListsShowTheArray() {
		assertArrayEquals(UtilData.gharelu, rows(remedy(4), R.id.lView3));
		assertArrayEquals(UtilData.rahat, rows(remedy(5), R.id.lView3));
	}

	@Test
	public void shareWritesThePageAndSendsIt() {
		// Both screens write the same image path; they differ only in share text, the package name
		// alone versus a store link built from it.
		Activity[] screens = { section(0), remedy(0) };
		String[] texts = { UtilData.package_name,
				"https://play.google.com/store/apps/details?id=" + UtilData.package_name };
		File file = new File(Environment.getExternalStorageDirectory(),
				UtilData.app_name + "/" + UtilData.app_name + ".jpg");
		for (int i = 0; i < screens.length; i++) {
			// Deleted first so the size check proves this click wrote the file.
			file.delete();
			click(screens[i], R.id.imgShare, 1);
			assertTrue(file.length() > 0);

			// The started Intent carries the actual send Intent under EXTRA_INTENT, the way a
			// chooser Intent does.
			Intent sent = shadowOf(screens[i]).getNextStartedActivity()
					.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			assertEquals("image/*", sent.getType());
			Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
			assertEquals("file", stream.getScheme());
			assertEquals(file.getPath(), stream.getPath());
			assertEquals(UtilData.app_name + " Create By : " + texts[i],
					sent.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void bannerShowsOnlyWhenOnline() {
		RelativeLayout banner = (RelativeLayout) section(0).findViewById(R.id.adView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.getChildAt(0) instanceof AdView);

		UtilData.listview_pos = 0;
		ActivityController<Last_Activity> offline = Robolectric.buildActivity(Last_Activity.class);
		ConnectivityManager cm = (ConnectivityManager) offline.get()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Cleared after the controller creates the activity but before setup(), so the banner is
		// already decided without a network: GONE and with no children.
		shadowOf(cm).setActiveNetworkInfo(null);
		banner = (RelativeLayout) offline.setup().get().findViewById(R.id.adView);
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(0, banner.getChildCount());
	}

	@Test
	public void backFromASectionReturnsHome() {
		Last_Activity last = section(0);
		last.onBackPressed();
		Intent started = shadowOf(last).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// Back must reach MainActivity with FLAG_ACTIVITY_CLEAR_TOP set.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void convertStreamToStringReadsAllUtf8AndCloses() throws IOException {
		StringBuilder long_text = new StringBuilder();
		// Builds over 5000 characters of multi-byte UTF-8 text, so a long input must come back
		// whole and unchanged.
		while (long_text.length() < 5000) {
			long_text.append("Ünïcödé स्वास्थ्य ");
		}
		String text = long_text.toString();
		// A one-element array lets the anonymous stream record the close, since a captured local
		// must be effectively final.
		final boolean[] closed = new boolean[1];
		ByteArrayInputStream in = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)) {
			@Override
			public void close() {
				closed[0] = true;
			}
		};
		assertEquals(text, Last_Activity.convertStreamToString(in));
		assertTrue(closed[0]);
		assertEquals(text, Html_Display1.convertStreamToString(
				new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
		// Zero bytes must produce an empty result.
		assertEquals("", Html_Display1.convertStreamToString(new ByteArrayInputStream(new byte[0])));
	}
}
