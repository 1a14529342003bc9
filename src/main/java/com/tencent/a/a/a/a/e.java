/*
 * Follows the same read/write contract as d, but stores the value through
 * com.tencent.wxop.stat.common.g for this context. c() lets f use it only when h.d returns true
 * for the WRITE_SETTINGS permission.
 */
package com.tencent.a.a.a.a;

import android.content.Context;
import android.util.Log;

public final class e extends f {
	public e(Context context) {
		super(context);
	}

	@Override
	protected final void b(String midString) {
		synchronized (this) {
			Log.i("MID", "write mid to Settings.System");
			com.tencent.wxop.stat.common.g.a(a_3)
					.c(h.h(""),
							midString);
		}
		return;
	}

	@Override
	protected final boolean c() {
		return h.d(a_3,
				"android.permission.WRITE_SETTINGS");
	}

	@Override
	protected final String d() {
		String mid = null;
		synchronized (this) {
			Log.i("MID", "read mid from Settings.System");
			mid = com.tencent.wxop.stat.common.g.a(a_3)
					.b(h.h(""));
		}
		return mid;
	}

}
