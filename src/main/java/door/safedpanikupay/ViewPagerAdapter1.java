package door.safedpanikupay;

import android.content.Context;

/** The remedy pages of Html_Display1, shown like the section pages. */
public class ViewPagerAdapter1 extends ViewPagerAdapter {

	public ViewPagerAdapter1(Context context, String[] pages) {
		// Adds nothing; pages render exactly as in ViewPagerAdapter.
		super(context, pages);
	}
}
