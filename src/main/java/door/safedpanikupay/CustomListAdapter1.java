package door.safedpanikupay;

import android.app.Activity;

/** The remedies menu of Last_Activity, one row of text per remedy title. */
public class CustomListAdapter1 extends CustomListAdapter2 {

	/**
	 * Behaves exactly like CustomListAdapter2; only the name differs.
	 */
	public CustomListAdapter1(Activity context, String[] items) {
		super(context, items);
	}
}
