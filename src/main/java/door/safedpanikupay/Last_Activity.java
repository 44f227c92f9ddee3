/*
 * Shows one section chosen by UtilData.listview_pos. Values 0 and 4 page through an array with
 * ViewPagerAdapter in a ViewPager, 1 and 2 list an array with CustomListAdapter2, and 3 lists
 * UtilData.itemname with CustomListAdapter1 and opens Html_Display1 for the tapped row. A banner
 * ad is added only when isOnline reports a connection; otherwise its container is hidden. Paging,
 * the page counter, arrow visibility and the share snapshot follow the same pattern as
 * Html_Display1. Back starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP instead of running the
 * default handler.
 */
package door.safedpanikupay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class Last_Activity extends Activity {
	String demo;
	TextView fPage, lPage, mPage;
	InputStream is;
	Spanned store;
	/**
	 * Set only for sections 0 and 4. The list branches declare their own local adapters, so this
	 * stays null for them.
	 */
	PagerAdapter adapter;
	ViewPager mPager;
	ImageView imgBack, imgNext, imgShare;
	String textfile;
	int i;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_display);

		imgBack = (ImageView) findViewById(R.id.imgBack);
		lPage = (TextView) findViewById(R.id.lPage);
		fPage = (TextView) findViewById(R.id.fPage);
		mPage = (TextView) findViewById(R.id.mPage);
		imgNext = (ImageView) findViewById(R.id.imgNext);
		imgShare = (ImageView) findViewById(R.id.imgShare);
		mPager = (ViewPager) findViewById(R.id.viewPager);

		// The network check runs once, at creation, so a connection that appears later does not
		// add the banner.
		if (isOnline()) {
			AdView adview = new AdView(this);
			adview.setAdSize(AdSize.SMART_BANNER);
			adview.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			layout.addView(adview);
			AdRequest adRequest = new AdRequest.Builder().build();
			adview.loadAd(adRequest);
		} else {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			layout.setVisibility(View.GONE);
		}

		// These are independent ifs on one static index, so exactly one runs for each value from 0
		// to 4 and none runs for any other value.
		if (UtilData.listview_pos == 0) {
			adapter = new ViewPagerAdapter(this, UtilData.parichay);
			lPage.setText(String.valueOf(UtilData.parichay.length));
		}
		if (UtilData.listview_pos == 1) {

			// After this the content view is third_main, yet the fields above still hold the
			// html_display views found earlier. The later calls on mPager and fPage act on those.
			setContentView(R.layout.third_main);
			ListView lView3 = (ListView) findViewById(R.id.lView3);

			CustomListAdapter2 adapter = new CustomListAdapter2(this,
					UtilData.laxan);
			lView3.setAdapter(adapter);
		}
		if (UtilData.listview_pos == 2) {
			setContentView(R.layout.third_main);
			ListView lView3 = (ListView) findViewById(R.id.lView3);

			CustomListAdapter2 adapter = new CustomListAdapter2(this,
					UtilData.karan);
			lView3.setAdapter(adapter);
		}

		if (UtilData.listview_pos == 4) {
			adapter = new ViewPagerAdapter(this, UtilData.list);
			lPage.setText(String.valueOf(UtilData.list.length));

		}
		if (UtilData.listview_pos == 3) {
			setContentView(R.layout.second_main);
			ListView lView1 = (ListView) findViewById(R.id.lView1);
			CustomListAdapter1 adapter = new CustomListAdapter1(this,
					UtilData.itemname);
			lView1.setAdapter(adapter);
			lView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Tapping row n selects section n in Html_Display1, which handles indices 0 to
					// 5, so the row order of itemname decides which section opens.
					Intent ie = new Intent(Last_Activity.this,
							Html_Display1.class);
					// Html_Display1 chooses its content from this static field and does not
					// read the "position" extra.
					UtilData.listview_pos1 = position;
					ie.putExtra("position", position);
					startActivity(ie);
				}
			});
		}
		// The lookup happens after any setContentView swap, so txtHName must exist in whichever
		// layout is current. Its text comes from UtilData.header_name.
		TextView tvname = (TextView) findViewById(R.id.txtHName);
		tvname.setText(UtilData.header_name);
		// The counter is written before the adapter is set. getCurrentItem is 0 at that point, so
		// it shows 1.
		fPage.setText(String.valueOf(mPager.getCurrentItem() + 1));

		mPager.setAdapter(adapter);
		mPager.setCurrentItem(0);

		imgShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareImg();

			}
		});
		imgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPager.setCurrentItem(mPager.getCurrentItem() - 1, true);
			}
		});

		imgNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
			}
		});

		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				UtilData.pos = position;

				// This uses the same arrow rules as Html_Display1. For example, with 3 items,
				// index 0 shows Next only, index 1 shows both, and index 2 shows Back only.
				if (UtilData.listview_pos == 0) {
					fPage.setText(String.valueOf(mPager.getCurrentItem() + 1));
					lPage.setText(String.valueOf(UtilData.parichay.length));

					if (mPager.getCurrentItem() == UtilData.parichay.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						imgBack.setVisibility(View.VISIBLE);

					} else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
						imgNext.setVisibility(View.VISIBLE);
					} else {
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
				}
				if (UtilData.listview_pos == 1) {
					fPage.setText(String.valueOf(mPager.getCurrentItem() + 1));
					lPage.setText(String.valueOf(UtilData.laxan.length));

					if (mPager.getCurrentItem() == UtilData.laxan.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						imgBack.setVisibility(View.VISIBLE);

					} else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
						imgNext.setVisibility(View.VISIBLE);
					} else {
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
				}
				if (UtilData.listview_pos == 2) {
					fPage.setText(String.valueOf(mPager.getCurrentItem() + 1));
					lPage.setText(String.valueOf(UtilData.karan.length));

					if (mPager.getCurrentItem() == UtilData.karan.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						imgBack.setVisibility(View.VISIBLE);

					} else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
						imgNext.setVisibility(View.VISIBLE);
					} else {
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
				}
				if (UtilData.listview_pos == 4) {
					fPage.setText(String.valueOf(mPager.getCurrentItem() + 1));
					lPage.setText(String.valueOf(UtilData.list.length));

					if (mPager.getCurrentItem() == UtilData.list.length - 1) {
						imgNext.setVisibility(View.INVISIBLE);
						imgBack.setVisibility(View.VISIBLE);

					} else if (mPager.getCurrentItem() == 0) {
						imgBack.setVisibility(View.INVISIBLE);
						imgNext.setVisibility(View.VISIBLE);
					} else {
						imgNext.setVisibility(View.VISIBLE);
						imgBack.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * Performs the same UTF-8 stream-to-string copy as in Html_Display1: 2048-character reads
	 * until -1, the input closed in finally, and any IOException passed on.
	 */
	public static String convertStreamToString(InputStream is)
			throws IOException {
		Writer writer = new StringWriter();

		char[] buffer = new char[2048];
		try {
			Reader reader = new BufferedReader(new InputStreamReader(is,
					"UTF-8"));
			int n;
			while ((n = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, n);
			}
		} finally {
			is.close();
		}
		return writer.toString();
	}

	/**
	 * Saves the pager's drawing cache under a folder named for the app on external storage,
	 * replacing any earlier file, and then shares it. Any exception while writing prints its trace
	 * and returns before the chooser opens.
	 */
	private void shareImg() {

		mPager.setDrawingCacheEnabled(true);
		Bitmap bitmap = mPager.getDrawingCache();
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/" + UtilData.app_name);
		myDir.mkdirs();
		File file = new File(myDir, UtilData.app_name + ".jpg");
		if (file.exists())
			file.delete();
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			try (FileOutputStream ostream = new FileOutputStream(file)) {
				// PNG compression ignores the quality value 10, so the image is stored without
				// loss.
				bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			mPager.setDrawingCacheEnabled(false);
		}

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);

		Uri screenshotUri = Uri.fromFile(file);

		intent.setType("image/*");
		// Here the text appends UtilData.package_name itself, with no store address built around
		// it.
		intent.putExtra(Intent.EXTRA_TEXT, UtilData.app_name + " Create By : "
				+ UtilData.package_name);
		intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);

		Intent openInChooser = Intent.createChooser(intent, "Share image using");
		startActivity(openInChooser);
	}

	/**
	 * Returns true only when an active network exists and is connected or connecting. With no
	 * active network, getActiveNetworkInfo returns null and the result is false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	@Override
	public void onBackPressed() {

		// If a MainActivity is already running in this task, FLAG_ACTIVITY_CLEAR_TOP brings it to
		// the front and finishes the activities above it, this one included. super.onBackPressed
		// is not called.
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
}
