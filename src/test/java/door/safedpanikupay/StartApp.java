package door.safedpanikupay;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints the rows of its home list. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		// setup() runs create, start and resume, so the list has its adapter before rows are read.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.lView);
		for (int i = 0; i < list.getCount(); i++) {
			// Only prints, so the test fails only if startup throws.
			System.out.println(list.getItemAtPosition(i));
		}
	}
}
