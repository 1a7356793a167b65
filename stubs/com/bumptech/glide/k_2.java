// Stand-in name: com.bumptech.glide.RequestManager as the shrunk build calls it (x is its Glide, y
// its Context); it hands on to the real RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class k_2 {
    public final RequestManager manager;
    public final Glide x;
    public final Context y;

    public k_2(RequestManager manager, Context context) {
        this.manager = manager;
        this.x = Glide.get(context);
        this.y = context;
    }
}
