// Stand-in name: com.bumptech.glide.Glide as the shrunk build calls it (with(View) is d()); the
// real Glide does the work.
package com.bumptech.glide;

import android.view.View;

public final class b_2 {
    public static k_2 d(View view) {
        return new k_2(Glide.with(view), view.getContext());
    }
}
