/*
 * Drives the real activities, the dialog and DataManager through Robolectric lifecycles, and
 * checks results from views, shadows, toasts and the "Ads" log tag. open() must run before row()
 * or assertRow(), because it fills the friends and list fields they read. save() writes a friend
 * with the last name "Lovelace" straight through DataManager.
 */
package com.GBstoragefreenew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.*;
import android.widget.*;

import com.google.android.gms.ads.AdView;
import com.zenroro.scanner.activities.*;
import com.zenroro.scanner.models.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Prefix of every interstitial log line; tests append " loaded" or " shown".
	 */
	static final String AD = "interstitial " + MainActivity.ADMOB_INTERSTITIAL;
	ActivityController<MyfriendsActivity> friends;
	ListView list;

	@Before
	public void runTasksAtOnce() {
		// Background work of AsyncTasks runs inline on the calling thread; results posted to the
		// main looper still wait for an idle, which row() performs.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void splashHidesBarThenStartsMain() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		assertFalse(splash.getActionBar().isShowing());
		// After four real seconds nothing has started yet, because posted main-looper work runs
		// only when idled; started() then idles until the splash finishes.
		Thread.sleep(4000);
		assertNull(shadowOf(splash).getNextStartedActivity());
		Intent main = LaunchApp.started(splash);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// The splash sends extrs 0, while a tap in the list sends 1.
		assertEquals(0, main.getIntExtra("extrs", -1));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainOpensFriendsAboveBanner() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup layout = (ViewGroup) content(main);
		layout.getChildAt(0).performClick();
		assertEquals(MyfriendsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(((ViewGroup) layout.getChildAt(1)).getChildAt(0) instanceof AdView);
		assertTrue(adLogs().contains("banner " + MainActivity.ADMOB_BANNER + " BANNER loaded"));
	}

	@Test
	public void interstitialShowsOnThirdResumeThenReloads() {
		// setup() gives the first resume and pause/resume the second; after both, only the first
		// load is logged.
		open().pause().resume();
		assertEquals(List.of(AD + " loaded"), adLogs());
		friends.pause().resume();
		// On the third resume the ad is shown, and its close callback asks for a new load; idling
		// runs that posted load, so "loaded" is logged a second time.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(AD + " loaded", AD + " shown", AD + " loaded"), adLogs());
	}

	@Test
	public void listShowsSavedFriendsBehindDialog() {
		open();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(text(R.string.loading_data_message), shadowOf(dialog).getMessage());
		assertFalse(dialog.isShowing());
		// With no saved friends the list has no adapter yet.
		assertNull(list.getAdapter());
		save("Ada", true);
		save("Alan", false);
		// Resuming reloads the list from the database, so both saved rows appear in id order.
		friends.pause().resume();
		assertRow(0, "Ada Lovelace", R.drawable.favori_on);
		assertRow(1, "Alan Lovelace", R.drawable.favori_off);
		// Building a row must not notify a data change; the observer fails the test if it does.
		list.getAdapter().registerDataSetObserver(new DataSetObserver() { public void onChanged() { fail(); } });
		list.getAdapter().getView(0, null, list);
	}

	@Test
	public void addFriendFromMenu() {
		shadowOf(open().get()).clickMenuItem(R.id.add_friend);
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment dialog = (DialogFragment) friends.get().getSupportFragmentManager().findFragmentByTag("fragment_save_article");
		EditText firstname = dialog.getView().findViewById(R.id.etFirstname);
		dialog.getView().findViewById(R.id.btnSave).performClick();
		// Saving with an empty first name sets the error and writes nothing to the database.
		assertEquals(text(R.string.error_first_name), firstname.getError().toString());
		assertTrue(new DataManager().getMyFriends(false).isEmpty());
		firstname.setText("Grace");
		((EditText) dialog.getView().findViewById(R.id.etLastname)).setText("Hopper");
		dialog.getView().findViewById(R.id.btnSave).performClick();
		// A valid save reloads the list with the new, non-favourite row.
		assertRow(0, "Grace Hopper", R.drawable.favori_off);
		assertFalse(dialog.isAdded());
	}

	@Test
	public void favouriteButtonTogglesAndSaves() {
		save("Ada", false);
		open();
		row(0).findViewById(R.id.btnFriendFavori).performClick();
		// The first click marks Ada as a favourite; the row shows it after a reload, while the
		// second click updates the icon at once and clears the database flag.
		assertEquals(text(R.string.message_friend_added), ShadowToast.getTextOfLatestToast());
		friends.pause().resume();
		assertRow(0, "Ada Lovelace", R.drawable.favori_on);
		row(0).findViewById(R.id.btnFriendFavori).performClick();
		assertEquals(text(R.string.message_friend_removed), ShadowToast.getTextOfLatestToast());
		assertRow(0, "Ada Lovelace", R.drawable.favori_off);
		assertTrue(new DataManager().getMyFriends(true).isEmpty());
	}

	@Test
	public void tapOpensFriend() throws Exception {
		save("Ada", false);
		Myfriend alan = save("Alan", false);
		open();
		// With every row deleted after the list has loaded, the tap must still work from the items
		// already shown, so the intent and the opened screen get their id and names from those
		// items.
		new DataManager().getWritableDatabase().delete("friend", null, null);
		friends.pause().resume();
		list.performItemClick(row(1), 1, 1);
		Intent intent = shadowOf(friends.get()).getNextStartedActivity();
		assertEquals(alan.id, intent.getLongExtra("fid", 0));
		assertEquals(1, intent.getIntExtra("extrs", -1));
		assertEquals("Alan Lovelace", ((TextView) content(LaunchApp.start(intent))).getText().toString());
	}

	@Test
	public void dataManagerInsertsUpdatesAndFiltersFavourites() {
		Myfriend ada = save("Ada", false), alan = save("Alan", true);
		long id = ada.id;
		// Inserts return positive row ids that differ from one another.
		assertTrue(id > 0 && alan.id != id);
		ada.active = true;
		alan.active = false;
		new DataManager().saveMyFriend(ada);
		new DataManager().saveMyFriend(alan);
		// A nonzero id makes saveMyFriend update rather than insert, so the id is kept.
		assertEquals(id, ada.id);
		assertEquals(2, new DataManager().getMyFriends(false).size());
		List<Myfriend> favourites = new DataManager().getMyFriends(true);
		assertEquals(1, favourites.size());
		assertEquals(id, favourites.get(0).id);
	}

	ActivityController<MyfriendsActivity> open() {
		friends = Robolectric.buildActivity(MyfriendsActivity.class).setup();
		list = friends.get().findViewById(R.id.lstvFriends);
		return friends;
	}

	static Myfriend save(String firstname, boolean active) {
		Myfriend friend = new Myfriend();
		friend.firstname = firstname;
		friend.lastname = "Lovelace";
		friend.active = active;
		new DataManager().saveMyFriend(friend);
		return friend;
	}

	View row(int position) {
		// Idling delivers pending list results; the fixed 480 by 800 layout makes the ListView
		// create child views, so a position is only reachable if it fits on that screen.
		shadowOf(Looper.getMainLooper()).idle();
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		return list.getChildAt(position);
	}

	void assertRow(int position, String name, int icon) {
		assertEquals(name, ((TextView) row(position).findViewById(R.id.tvFriendName)).getText().toString());
		// The favourite button's background is compared by the drawable resource it was created
		// from.
		assertEquals(icon, shadowOf(row(position).findViewById(R.id.btnFriendFavori).getBackground()).getCreatedFromResId());
	}

	static View content(Activity activity) {
		// First child of the content frame, that is, the view given to setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static List<String> adLogs() {
		List<String> messages = new ArrayList<>();
		// Messages logged under "Ads", in the order they were logged.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) messages.add(item.msg);
		return messages;
	}
}
