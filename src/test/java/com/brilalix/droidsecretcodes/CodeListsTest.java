/*
 * Drives each code-list screen under Robolectric and checks what tapping a row sends to the
 * dialer. tap starts a fresh screen, finds the row whose map holds the wanted "code" value, clicks
 * it and hands off to dialed, which takes the next started intent and checks it is ACTION_DIAL.
 * answer presses a button on the latest alert dialog for screens that ask before dialing. The
 * shared screen field lets dialed and answer read intents from the activity tap started, so tap
 * must run before answer. Expected tel: strings carry each '#' as %23, since a raw '#' would begin
 * a URI fragment.
 */
package com.brilalix.droidsecretcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CodeListsTest {
	/**
	 * Replaced on every tap; dialed and answer both read started intents from it.
	 */
	private ListActivity screen;

	/** Taps the row that shows code on a newly started screen; returns what the dialer got, or null. */
	private String tap(Class<? extends ListActivity> type, String code) {
		screen = Robolectric.setupActivity(type);
		ListView list = screen.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			// Rows are adapter maps matched on their "code" entry, so if a code appeared twice
			// only its first row would be clicked.
			if (code.equals(((Map<?, ?>) list.getItemAtPosition(i)).get("code"))) {
				// getView builds the row view that the click listener receives; position and id
				// are both passed as i.
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				return dialed();
			}
		}
		// Fails the test when no row holds the code, rather than returning null, which callers
		// read as nothing dialed.
		throw new AssertionError("no row " + code);
	}

	private String dialed() {
		Intent dial = shadowOf(screen).getNextStartedActivity();
		// Null means nothing was started, as when a screen shows a confirm dialog instead of
		// dialing.
		if (dial == null) return null;
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		return dial.getDataString();
	}

	private String answer(String title, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Checking the title first makes a wrong dialog fail the test before any button is
		// pressed.
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// Runs the work the click posted to the main looper so a dial intent, if any, exists
		// before dialed looks for it.
		shadowOf(Looper.getMainLooper()).idle();
		return dialed();
	}

	@Test
	public void generalCodes() {
		assertEquals("tel:*%23*%234636%23*%23*", tap(GeneralCodes.class, "*#*#4636#*#*"));
		assertEquals("tel:*%2306%23", tap(GeneralCodes.class, "*#06#"));
	}

	@Test
	public void factoryTest() {
		assertEquals("tel:*%23*%230283%23*%23*", tap(FactoryTest.class, "*#*#0283#*#*"));
		assertEquals("tel:*%23*%230*%23*%23*", tap(FactoryTest.class, "*#*#0*#*#*"));
	}

	@Test
	public void formatResetAsksFirst() {
		// Reset codes confirm first: the tap alone dials nothing, the positive button dials and
		// the negative button dials nothing.
		assertNull(tap(FormatReset.class, "*#*#7780#*#*"));
		assertEquals("tel:*%23*%237780%23*%23*", answer("Warning!!", AlertDialog.BUTTON_POSITIVE));
		tap(FormatReset.class, "*#*#7780#*#*");
		assertNull(answer("Warning!!", AlertDialog.BUTTON_NEGATIVE));
		// This code gets a dialog with its own title, which answer checks.
		assertNull(tap(FormatReset.class, "*2767*3855#"));
		assertEquals("tel:*2767*3855%23", answer("Caution!!", AlertDialog.BUTTON_POSITIVE));
	}

	@Test
	public void gpsCodes() {
		assertEquals("tel:*%23*%231575%23*%23*", tap(GPSCodes.class, "*#*#1575#*#*"));
	}

	@Test
	public void bluetoothCodes() {
		assertEquals("tel:*%23*%23232331%23*%23*", tap(BluetoothCodes.class, "*#*#232331#*#*"));
	}

	@Test
	public void wlanCodes() {
		assertEquals("tel:*%23*%23526%23*%23*", tap(WlanCodes.class, "*#*#526#*#*"));
	}

	@Test
	public void miscCodes() {
		assertEquals("tel:*%23*%238255%23*%23*", tap(MiscCodes.class, "*#*#8255#*#*"));
		assertEquals("tel:*%23*%23273283*255*663282*%23*%23*", tap(MiscCodes.class, "*#*#273283*255*663282*#*#*"));
	}

	@Test
	public void oemHacks() {
		assertEquals("tel:3845%23*920%23", tap(OEMHacks.class, "3845#*920#"));
		assertEquals("tel:%23%237764726", tap(OEMHacks.class, "##7764726"));
	}

	@Test
	public void reopenedOrRecreatedScreenShowsEachRowOnce() {
		Class<?>[] screens = {GeneralCodes.class, FactoryTest.class, FormatReset.class, GPSCodes.class,
				BluetoothCodes.class, WlanCodes.class, MiscCodes.class, OEMHacks.class};
		for (Class<?> type : screens) {
			Class<? extends ListActivity> screen = type.asSubclass(ListActivity.class);
			// Each screen is opened and closed with back, then started again and also recreated,
			// so rows added again on a later creation or a recreate fail the duplicate check.
			Robolectric.setupActivity(screen).onBackPressed();
			assertEachRowOnce(type, Robolectric.setupActivity(screen));
			assertEachRowOnce(type, Robolectric.buildActivity(screen).setup().recreate().get());
		}
	}

	/**
	 * Counts distinct items with a HashSet, so it relies on the row items' equals and hashCode;
	 * the failure message is the screen's simple name.
	 */
	private static void assertEachRowOnce(Class<?> type, ListActivity shown) {
		ListAdapter rows = shown.getListAdapter();
		Set<Object> distinct = new HashSet<Object>();
		for (int i = 0; i < rows.getCount(); i++) distinct.add(rows.getItem(i));
		assertEquals(type.getSimpleName(), distinct.size(), rows.getCount());
	}
}
