package com.zenroro.scanner.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Screen of the friend tapped in the list: shows the friend's name.
 */
public class RqstFriendActiv extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView name = new TextView(this);
		name.setText(getIntent().getStringExtra("ftn") + " " + getIntent().getStringExtra("fln"));
		setContentView(name);
	}
}
