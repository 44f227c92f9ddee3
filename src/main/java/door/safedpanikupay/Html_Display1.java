/*
 * Shows one section chosen by UtilData.listview_pos1. Values 0 to 3 page through an array with
 * ViewPagerAdapter1 inside a ViewPager, while 4 and 5 swap in the third_main layout and list an
 * array with CustomListAdapter2. The page counter (fPage of lPage) and the Back/Next arrows are
 * set once in onCreate and then kept in step by the page-change listener, which also copies the
 * selected index into UtilData.pos. The share icon snapshots the pager's drawing cache to a file
 * on external storage and offers it through a send chooser. A listview_pos1 value outside 0 to 5
 * leaves the adapter null.
 */
package door.safedpanikupay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class Html_Display1 extends Activity {
	String demo;
	TextView fPage, lPage, mPage;
	InputStream is;
	Spanned store;
	/**
	 * The adapter field is assigned only for sections 0 to 3 and stays null for every other value
	 * of listview_pos1.
	 */
	PagerAdapter adapter,adapter1;
	RelativeLayout saveLayout;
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


		// Each check compares the same static index, so at most one branch runs. In the pager
		// branches the array length becomes the total shown in lPage.
		if (UtilData.listview_pos1 == 0) {
			adapter = new ViewPagerAdapter1(this, UtilData.Supay);
			lPage.setText(String.valueOf(UtilData.Supay.length));
		}

		if (UtilData.listview_pos1 == 1) {
			adapter = new ViewPagerAdapter1(this, UtilData.homeo);
			lPage.setText(String.valueOf(UtilData.homeo.length));
		}
		if (UtilData.listview_pos1 == 2) {
			adapter = new ViewPagerAdapter1(this, UtilData.yog);
			lPage.setText(String.valueOf(UtilData.yog.length));
		}
		if (UtilData.listview_pos1 == 3) {
			adapter = new ViewPagerAdapter1(this, UtilData.infection);
			lPage.setText(String.valueOf(UtilData.infection.length));
		}

		if (UtilData.listview_pos1 == 4) {
			// Replacing the content view here does not refresh the fields found above, so mPager
			// and the arrows still refer to the html_display instances. The local adapter shadows
			// the field, which stays null.
			setContentView(R.layout.third_main);
			ListView lView3 = (ListView) findViewById(R.id.lView3);

			CustomListAdapter2 adapter = new CustomListAdapter2(this,
					UtilData.gharelu);
			lView3.setAdapter(adapter);
		}

		if (UtilData.listview_pos1 == 5) {

			setContentView(R.layout.third_main);
			ListView lView3 = (ListView) findViewById(R.id.lView3);

			CustomListAdapter2 adapter = new CustomListAdapter2(this,
					UtilData.rahat);
			lView3.setAdapter(adapter);
		}

		// For sections 4 and 5 the field passed here is null. setCurrentItem(0) then leaves index
		// 0 selected, so fPage shows 1.
		mPager.setAdapter(adapter);
		mPager.setCurrentItem(0);
		fPage.setText(String.valueOf(mPager.getCurrentItem() + 1));
		// Since the current item was just set to 0, this only hides Next when the section has
		// exactly one page. Otherwise, and for the list branches, it hides Back.
		if (adapter != null && mPager.getCurrentItem() == adapter.getCount() - 1) {
			imgNext.setVisibility(View.INVISIBLE);
		} else if (mPager.getCurrentItem() == 0) {
			imgBack.setVisibility(View.INVISIBLE);
		}

		imgShare.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				shareImg();

			}
		});
		imgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ViewPager clamps the requested index to the adapter's range, so stepping below 0
				// or past the last page stays at the end. The arrows are also hidden at the ends.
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
				// UtilData.pos is static, so the last selected page index remains readable by
				// other classes after this activity is gone.
				UtilData.pos = position;
				// Each branch repeats the same arrow logic for its own array. On the last page
				// only Back is shown, on the first page only Next, and in between both.
				if (UtilData.listview_pos1 == 0) {
					fPage.setText(String.valueOf(mPager.getCurrentItem() + 1));
					lPage.setText(String.valueOf(UtilData.Supay.length));

					// Worked example with a 5-item array: index 4 hides Next, index 0 hides Back,
					// and indices 1 to 3 show both. A 1-item array matches this first test, so
					// only Back shows.
					if (mPager.getCurrentItem() == UtilData.Supay.length - 1) {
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

				if (UtilData.listview_pos1 == 1) {
					fPage.setText(String.valueOf(mPager.getCurrentItem() + 1));
					lPage.setText(String.valueOf(UtilData.homeo.length));

					if (mPager.getCurrentItem() == UtilData.homeo.length - 1) {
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
				if (UtilData.listview_pos1 == 2) {
					fPage.setText(String.valueOf(mPager.getCurrentItem() + 1));
					lPage.setText(String.valueOf(UtilData.yog.length));

					if (mPager.getCurrentItem() == UtilData.yog.length - 1) {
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
				if (UtilData.listview_pos1 == 3) {
					fPage.setText(String.valueOf(mPager.getCurrentItem() + 1));
					lPage.setText(String.valueOf(UtilData.infection.length));

					if (mPager.getCurrentItem() == UtilData.infection.length - 1) {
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
				// Sections 4 and 5 use the list layout, but these branches still compare the pager
				// index against the gharelu and rahat lengths.
				if (UtilData.listview_pos1 == 4) {
					fPage.setText(String.valueOf(mPager.getCurrentItem() + 1));
					lPage.setText(String.valueOf(UtilData.gharelu.length));

					if (mPager.getCurrentItem() == UtilData.gharelu.length - 1) {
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
				if (UtilData.listview_pos1 == 5) {
					fPage.setText(String.valueOf(mPager.getCurrentItem() + 1));
					lPage.setText(String.valueOf(UtilData.rahat.length));

					if (mPager.getCurrentItem() == UtilData.rahat.length - 1) {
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
	 * Decodes the whole stream as UTF-8 into a String, copying up to 2048 characters per read
	 * until read returns -1. The finally block closes the input stream whether reading succeeds or
	 * throws, and an IOException propagates to the caller. An empty stream gives an empty string.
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

	// Share Image
	private void shareImg() {

		// Enabling the drawing cache lets getDrawingCache return a bitmap of what the pager
		// currently shows. The finally block turns it off again whether the write succeeds or
		// fails.
		mPager.setDrawingCacheEnabled(true);
		Bitmap bitmap = mPager.getDrawingCache();
		// The path depends only on UtilData.app_name, so each share replaces the previous
		// snapshot: any existing file is deleted and then recreated.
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
				// PNG is lossless, so the quality argument 10 has no effect and the file holds PNG
				// data.
				bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
			}

		} catch (Exception e) {
			// Any failure while creating or writing the file, including a null bitmap, ends the
			// method here after the cache is disabled, so no chooser appears.
			e.printStackTrace();
			return;
		} finally {
			mPager.setDrawingCacheEnabled(false);
		}

		// The shared text joins the app name with a store listing address built from
		// UtilData.package_name.
		String selectedText = "https://play.google.com/store/apps/details?id=" + UtilData.package_name;

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);

		// Uri.fromFile yields a file URI for the saved image, which the receiving app reads
		// through EXTRA_STREAM.
		Uri screenshotUri = Uri.fromFile(file);

		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, UtilData.app_name + " Create By : "
				+ selectedText);
		intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);

		// Wrapping the intent in a chooser makes the user pick the target app on each share
		// instead of a default being used.
		Intent openInChooser = Intent.createChooser(intent, "Share image using");
		startActivity(openInChooser);
	}
}
