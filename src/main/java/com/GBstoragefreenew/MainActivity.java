/*
 * Builds the main screen in code: a vertical layout whose first child is a button that starts
 * MyfriendsActivity and whose second is the view returned by ADSNetwork.banner(). The unit id
 * constants are public, and AppTest matches its "Ads" log lines against them.
 */
package com.GBstoragefreenew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenroro.scanner.activities.MyfriendsActivity;
import com.zenroro.scanner.commun.ADSNetwork;

/**
 * Main screen: a button that opens the friends list, with the banner under it.
 */
public class MainActivity extends Activity {

	// The ad SDK's documented test unit ids
	public static final String ADMOB_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
	public static final String ADMOB_BANNER = "ca-app-pub-3940256099942544/6300978111";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button friends = new Button(this);
		friends.setText(R.string.my_friends);
		friends.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, MyfriendsActivity.class));
			}
		});
		layout.addView(friends);
		// Keep this order: AppTest expects child 0 to be the button and child 1 to be a container
		// holding the AdView.
		layout.addView(new ADSNetwork(this).banner());
		setContentView(layout);
	}
}
