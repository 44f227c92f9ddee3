package door.safedpanikupay;

import android.app.Activity;
import android.widget.ArrayAdapter;

/** Shows each entry as a row of text. */
public class CustomListAdapter2 extends ArrayAdapter<String> {

	public CustomListAdapter2(Activity context, String[] items) {
		// The platform's single-TextView row, filled with each string as given.
		super(context, android.R.layout.simple_list_item_1, items);
	}
}
