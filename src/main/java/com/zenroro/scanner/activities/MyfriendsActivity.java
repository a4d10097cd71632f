/*
 * Shows the user's friends in a list and opens a friend's detail screen on tap. Each resume counts
 * toward a full-screen ad and reloads the friends on a background task, which shows a progress
 * dialog until the list is bound. The add_friend menu item opens SaveFriendFragment, whose
 * onDialogClick callback runs the same reload, so the list reflects the data source after a save.
 */
package com.zenroro.scanner.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.GBstoragefreenew.R;
import com.zenroro.scanner.commun.ADSNetwork;
import com.zenroro.scanner.commun.Methodes;
import com.zenroro.scanner.models.DataManager;
import com.zenroro.scanner.models.Myfriend;
import com.zenroro.scanner.models.MyfriendListAdapter;

import java.util.List;

public class MyfriendsActivity extends FragmentActivity implements SaveFriendFragment.SaveFriendListener{

	/**
	 * Written on the background thread in doInBackground and read on the UI thread in
	 * onPostExecute.
	 */
	private List<Myfriend> friends;
	private Context context;
	private ListView listView;
	private DataManager dataManager; 
	private MyfriendListAdapter adapter;
	/**
	 * Resource-defined resume interval for the interstitial; adsCounter counts resumes up to it.
	 */
	private int adsNumber;
	private int adsCounter;
	/**
	 * Holds the dialog from the latest LoadData run, so onPostExecute or onCancelled dismisses
	 * that one.
	 */
	private ProgressDialog dialog ;
	private ADSNetwork adsNetwork;

	// Activity lifecycle onCreate method... set up the list view and the ads layout
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_list);
		context = this;
		listView = findViewById(R.id.lstvFriends);
		adsNumber =getResources().getInteger(R.integer.adsNumber); 
		int gone = getResources().getInteger(R.integer.gone);
		// The ads layout's visibility is set only when adsNumber equals the gone resource, and it
		// is set to that same value.
		if (adsNumber ==gone) findViewById(R.id.adsLayout).setVisibility(adsNumber);
		adsNetwork = new ADSNetwork(this);
	}

	// Activity lifecycle onResume method... load friends again on resume and adapter update
	@Override
	protected void onResume() {
		// With adsNumber 3 the ad is offered on the 3rd, 6th, 9th resume; a value below 1 is never
		// reached by counting up from 0.
		if(++adsCounter == adsNumber){
			adsCounter =0;
			adsNetwork.showFullInterstitial();
		}
		// Runs on every resume, so returning from RqstFriendActiv also refreshes the list.
		new LoadData().execute("");
		super.onResume();
	}

	// Load friends and set it to listview
	private class LoadData extends AsyncTask<String, Void, String>{ 
		@Override
		protected void onPreExecute() {
			int visible = getResources().getInteger(R.integer.visible);
			dialog = Methodes.showProgressDialog(context, getResources().
					getString(R.string.loading_data_message),visible);
		}
		@Override
		protected String doInBackground(String... params) {
			dataManager = new DataManager(); // instance of DataManager
			friends = dataManager.getMyFriends(false); // load friends from data manager
			// Null and empty lists both give "", which onPostExecute treats as nothing to show.
			if(friends!=null && friends.size()> 0) return "ok";
			else return "";
		}
		@Override
		protected void onCancelled() {
			if (dialog!=null) dialog.dismiss();
			super.onCancelled();
		}
		@Override
		protected void onPostExecute(String result) {
			// Built on every result, but attached only for "ok", so an empty load leaves the list
			// view's previous adapter in place.
			adapter = new MyfriendListAdapter(context,friends);  // instance of MyfriendListAdapter
			// Read once here and passed to RqstFriendActiv as the "extrs" extra.
			final int friend =getResources().getInteger(R.integer.friends);
			if (result.equals("ok")) {
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// The position indexes the list this view shows.
						Myfriend myfriend = (Myfriend) parent.getItemAtPosition(position);
						Intent active = new Intent(context,RqstFriendActiv.class);
						active.putExtra("extrs",friend);
						active.putExtra("fid", myfriend.id);
						active.putExtra("ftn", myfriend.firstname);
						active.putExtra("fln", myfriend.lastname);

						startActivity(active);
					}
				});
			}
			// Dismissed on both the "ok" and empty paths.
			if (dialog!=null) dialog.dismiss();
			super.onPostExecute(result);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.friend_list, menu);

		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The fragment reports back through onDialogClick because this activity implements its
		// listener.
		if (id == R.id.add_friend) {
			FragmentManager fm = getSupportFragmentManager();
			SaveFriendFragment saveFriendFragment = new SaveFriendFragment();
			saveFriendFragment.show(fm, "fragment_save_article");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Called by SaveFriendFragment; the dialog argument is not used.
	 */
	@Override
	public void onDialogClick(DialogFragment dialog) {
		// Load again friend list after updating data source
		new LoadData().execute("");
	}


}
