/*
 * Checks the main grid screen under Robolectric: a fresh DroidSecretCodesActivity is set up before
 * each test and its grid, notice dialog and options menu are exercised. cell builds a grid cell's
 * view straight from the adapter, and menu fires an options item and returns the latest alert
 * dialog, so each menu test reads whatever dialog that item opened. Dial and send results are read
 * as the activity's next started intent after the main looper is idled, so work posted by a button
 * click has run first.
 */
package com.brilalix.droidsecretcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Both fields are set anew by start before each test.
	 */
	private DroidSecretCodesActivity activity;
	private GridView grid;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(DroidSecretCodesActivity.class);
		grid = activity.findViewById(R.id.maingridid);
	}

	private View cell(int position) {
		// Passes no recycled view, so the adapter builds a view for that position on each call.
		return grid.getAdapter().getView(position, null, grid);
	}

	private AlertDialog menu(int id) {
		// Calls the activity's handler directly with the item found in the shadow's options menu
		// instead of tapping the menu.
		activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(id));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void gridShowsEightLabelledIconsInTheAssetFont() {
		String[] labels = {"General Codes", "Factory Tests", "Format and Reset", "GPS Codes",
				"Bluetooth Codes", "WLAN Codes", "Misc Codes", "OEM Service Codes"};
		// One cell per code-list screen, in the same order tappingAnIconOpensItsScreen expects.
		assertEquals(8, grid.getAdapter().getCount());
		for (int i = 0; i < labels.length; i++) {
			TextView label = cell(i).findViewById(R.id.icon_text);
			assertEquals(labels[i], label.getText().toString());
			// A non-null typeface is the check that the label was given a font.
			assertNotNull(label.getTypeface());
			assertNotNull(((ImageView) cell(i).findViewById(R.id.icon_image)).getDrawable());
		}
	}

	@Test
	public void tappingAnIconOpensItsScreen() {
		Class<?>[] screens = {GeneralCodes.class, FactoryTest.class, FormatReset.class, GPSCodes.class,
				BluetoothCodes.class, WlanCodes.class, MiscCodes.class, OEMHacks.class};
		for (int i = 0; i < screens.length; i++) {
			// Clicks the image inside the cell, so the listener is expected on the image view, not
			// on the cell.
			cell(i).findViewById(R.id.icon_image).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void noticeShowsUntilItsCheckboxIsTicked() {
		// The notice was shown by the activity set up in start.
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Read this!", shadowOf(notice).getTitle().toString());
		CheckBox box = notice.findViewById(R.id.checkBox1);

		box.setChecked(true);
		// Ticking must store STATUS at once; it is read with default true so only a written false
		// passes.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("STATUS", true));
		Robolectric.setupActivity(DroidSecretCodesActivity.class);
		// With STATUS false a new start shows no dialog, so the latest dialog is still the first
		// notice.
		assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());

		box.setChecked(false);
		// Unticking writes STATUS true, read with default false, and the next start shows a new
		// notice.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("STATUS", false));
		Robolectric.setupActivity(DroidSecretCodesActivity.class);
		assertNotSame(notice, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void disclaimerOpens() {
		assertEquals("Disclaimer", shadowOf(menu(R.id.disclaimerid)).getTitle().toString());
	}

	/**
	 * Fills the PUK and both PIN fields, presses the positive button and returns the dial action
	 * and data, or the latest toast text when nothing was dialed.
	 */
	private String unlockPuk(String puk, String pin, String confirm) {
		AlertDialog dialog = menu(R.id.unlockpukid);
		((EditText) dialog.findViewById(R.id.pukcode)).setText(puk);
		((EditText) dialog.findViewById(R.id.puktext)).setText(pin);
		((EditText) dialog.findViewById(R.id.confpuktext)).setText(confirm);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		return dial == null ? ShadowToast.getTextOfLatestToast() : dial.getAction() + " " + dial.getDataString();
	}

	@Test
	public void pukUnlockDialsOnlyWhenFilledAndMatching() {
		// Example: PUK 12345678 with PIN 1234 twice dials **05*12345678*1234*1234#, the final '#'
		// sent as %23.
		assertEquals(Intent.ACTION_DIAL + " tel:**05*12345678*1234*1234%23", unlockPuk("12345678", "1234", "1234"));
		assertEquals("PUK Mismatch", unlockPuk("12345678", "1234", "4321"));
		// An empty PUK gives the empty-field toast even when both PINs match.
		assertEquals("Empty fields", unlockPuk("", "1234", "1234"));
	}

	@Test
	public void aboutShowsTextAndLinkAndSendsFeedback() {
		AlertDialog about = menu(R.id.aboutid);
		assertTrue(((TextView) about.findViewById(R.id.abouttextid)).getText().toString().contains("Written by"));
		assertEquals("http://droidcodes.example/", ((TextView) about.findViewById(R.id.urllinkid)).getText().toString());

		// The negative button of the about dialog sends feedback: the started intent is a chooser
		// that wraps an ACTION_SEND in EXTRA_INTENT.
		about.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("feedback@droidcodes.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Droid SecretCodes v1.2 Feedback", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Please type your opinion", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
