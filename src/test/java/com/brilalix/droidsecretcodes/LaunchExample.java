/*
 * Starts the app as its host would: finds the launcher activity through the manifest, starts it
 * and prints what the main screen shows. Run it with: mvn -q test -Dtest=LaunchExample
 */
package com.brilalix.droidsecretcodes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();

		System.out.println("Notice: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		GridView grid = activity.findViewById(R.id.maingridid);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.icon_text);
			System.out.println("Cell " + i + ": " + label.getText());
		}
	}
}
