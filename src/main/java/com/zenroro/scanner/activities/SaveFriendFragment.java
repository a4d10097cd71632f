/*
 * Shows the dialog's layout, and on Save checks the trimmed first name, inserts a new Myfriend
 * through DataManager, calls the host activity back, then dismisses. The host activity must
 * implement SaveFriendListener, or the cast in the click handler throws ClassCastException.
 */
package com.zenroro.scanner.activities;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.GBstoragefreenew.R;
import com.zenroro.scanner.models.DataManager;
import com.zenroro.scanner.models.Myfriend;

/**
 * Dialog that adds a friend, then tells the activity to reload its list.
 */
public class SaveFriendFragment extends DialogFragment {

	public interface SaveFriendListener {
		void onDialogClick(DialogFragment dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_save_friend, container, false);
		final EditText firstname = view.findViewById(R.id.etFirstname);
		final EditText lastname = view.findViewById(R.id.etLastname);
		view.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String first = firstname.getText().toString().trim();
				// An empty or blank first name puts an error on the field and returns, so nothing
				// is saved and the dialog stays open; an empty last name is accepted.
				if (first.isEmpty()) {
					firstname.setError(getString(R.string.error_first_name));
					return;
				}
				Myfriend friend = new Myfriend();
				friend.firstname = first;
				friend.lastname = lastname.getText().toString().trim();
				// A new Myfriend has id 0, so saveMyFriend inserts it and stores the new row id on
				// it.
				new DataManager().saveMyFriend(friend);
				((SaveFriendListener) getActivity()).onDialogClick(SaveFriendFragment.this);
				// The host is told before dismissing, so it reloads its list while the dialog is
				// still attached.
				dismiss();
			}
		});
		return view;
	}
}
