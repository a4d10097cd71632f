package com.zenroro.scanner.commun;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

public class Methodes {

	public static void logMsg(String msg) {
		Log.d("scanner", msg);
	}

	// Builds a progress dialog with this message, shown when visibility is View.VISIBLE.
	public static ProgressDialog showProgressDialog(Context context, String message, int visibility) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		if (visibility == View.VISIBLE) dialog.show();
		return dialog;
	}
}
