// Stand-in for the Presage ad SDK's entry point (not served here): it starts nothing and shows no ads.
package io.presage;

import android.content.Context;

public final class a_2 {
	private static final a_2 instance = new a_2();

	public static a_2 a() {
		return instance;
	}

	public void a(Context context) {
	}

	public void h() {
	}
}
