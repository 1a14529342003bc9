/*
 * Implements f's storage by keeping the string in the app's default SharedPreferences under the
 * key returned by h.h(""), and reading it back from there. Writes and reads both lock on this
 * instance. c() always returns true, so f never skips this store.
 */
package com.tencent.a.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

final class d extends f {

	public d(Context context) {
		super(context);
	}

	@Override
	protected final void b(String midString) {
		synchronized (this) {
			Log.i("MID", "write mid to sharedPreferences");
			SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(a_3);
			SharedPreferences.Editor editor = pref.edit();// 获取编辑器
			editor.putString(h
					.h(""),
					midString);
			// commit writes synchronously, so the value is saved by the time b returns.
			editor.commit();
		}
		return ;
	}

	@Override
	protected final boolean c() {
		return true;
	}

	@Override
	protected final String d() {
		String mid = null;
		synchronized (this) {
			Log.i("MID", "read mid from sharedPreferences");
			SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(a_3);
			mid = pref.getString(h
					.h(""), null);
		}
		return mid;
	}

}
