/*
 * Binds Myfriend objects to friend_row views, showing the full name and a favourite button whose
 * background follows the friend's active flag. Tapping the button flips that flag, saves the
 * friend through DataManager, shows a toast and asks the list to redraw.
 */
package com.zenroro.scanner.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.GBstoragefreenew.R;

import java.util.List;

public class MyfriendListAdapter extends ArrayAdapter<Myfriend> {
	
	private final Context context;
	private final List<Myfriend> values;
	/**
	 * These two fields are overwritten by every getView call, so they always point at the last row
	 * built.
	 */
	private TextView friendNameText;
	private Button btnFavori;

	// Constructor
	public MyfriendListAdapter(Context context, List<Myfriend> values) {
		super(context,R.layout.friend_row,values);
		this.context =context;
		this.values = values;
	}
	
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated for every position and convertView is ignored, so no view state
		// carries over between rows.
		View rowView = inflater.inflate(R.layout.friend_row, parent,false);
		friendNameText = rowView.findViewById(R.id.tvFriendName);
		btnFavori = rowView.findViewById(R.id.btnFriendFavori);
		final Myfriend friend = values.get(position);
		// Shown as "first last" on one line.
		friendNameText.setText(friend.firstname +" " +friend.lastname);
		friendNameText.setSingleLine();
		favoriButton(friend.active);
		btnFavori.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				manageFavoriButton(friend);
			}
		});
		return rowView;
	}

	// Toggles the friend's favourite state, saves it and updates the button.
	private void manageFavoriButton(Myfriend friend) {
		// The Myfriend object is shared with the list, so the change is visible to later getView
		// calls.
		if (friend.active) {
			friend.active =false;
			new DataManager().saveMyFriend(friend);
			Toast.makeText(context, context.getResources().getString(R.string.message_friend_removed), Toast.LENGTH_SHORT).show();
		}else {
			friend.active = true;
			new DataManager().saveMyFriend(friend);
			Toast.makeText(context, context.getResources().getString(R.string.message_friend_added), Toast.LENGTH_SHORT).show();
		}
			
		// Acts on btnFavori, the last row bound, not necessarily the tapped row; the redraw below
		// rebinds each row from its own friend.
		favoriButton(friend.active);

		// Makes the list view call getView again for the visible rows, so each button's background
		// matches its friend's flag.
		notifyDataSetChanged();
	}

	private void favoriButton(boolean inFavoris) {
		if(inFavoris) {
			btnFavori.setBackgroundResource(R.drawable.favori_on);
		}else {
			btnFavori.setBackgroundResource(R.drawable.favori_off);
		}
	}
	
}
