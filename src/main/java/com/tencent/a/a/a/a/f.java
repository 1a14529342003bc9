/*
 * Template for saving and loading a c object as a string. a() turns it into a string with
 * toString, passes it through h.i and gives it to the subclass's b. e() reads through d, passes
 * the result through h.h and rebuilds with c.b. Both do nothing when c() is false.
 */
package com.tencent.a.a.a.a;

import android.content.Context;

public abstract class f {
	protected Context a_3 = null;

	protected f(Context context) {
		this.a_3 = context;
	}

	/**
	 * 写入MID数据
	 * 
	 * @param enty MID实体
	 */
	public final void a(c enty) {

		if (enty == null) {
			return ;
		}
		String midString = enty.toString();

		if (c()) {
			b(h.i(midString));
		}
	}

	protected abstract void b(String midString);

	protected abstract boolean c();

	protected abstract String d();

	/**
	 * 读取MID数据
	 * 
	 * @return MID实体，不可用或不存在时为null
	 */
	public final c e() {
		String midString = null;
		if (c()) {
			midString = h.h(d());
		}
		if (midString != null) {
			return c.b(midString);
		}
		return null;
	}
}
