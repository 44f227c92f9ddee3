/*
 * Feeds a ViewPager one inflated TextView per string, rendering each string as HTML. The page view
 * itself is the key object that instantiateItem returns, so isViewFromObject compares by identity
 * and destroyItem removes exactly the view it is handed.
 */
package door.safedpanikupay;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** One page per entry, each entry shown as HTML in a TextView. */
public class ViewPagerAdapter extends PagerAdapter {
	Context context;
	String[] pages;

	public ViewPagerAdapter(Context context, String[] pages) {
		this.context = context;
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView page = (TextView) LayoutInflater.from(context).inflate(
				R.layout.page, container, false);
		// An entry with no markup renders as its own text, which is what the tests compare against
		// the array.
		page.setText(Html.fromHtml(pages[position]));
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
