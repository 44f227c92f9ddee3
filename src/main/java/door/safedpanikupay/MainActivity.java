/*
 * Lists the titles in UtilData.sections and, on a tap, writes the tapped index and title into
 * UtilData's static fields before starting Last_Activity; the Intent carries no extras, so those
 * fields are the only handoff.
 */
package door.safedpanikupay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/** The home list of sections; a tapped section opens in Last_Activity. */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ListView lView = (ListView) findViewById(R.id.lView);
		lView.setAdapter(new CustomListAdapter2(this, UtilData.sections));
		lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Written before startActivity so the fields are set before the new screen is
				// created; position indexes sections directly because the adapter wraps that same
				// array.
				UtilData.listview_pos = position;
				UtilData.header_name = UtilData.sections[position];
				startActivity(new Intent(MainActivity.this, Last_Activity.class));
			}
		});
	}
}
