// Stand-in name: com.bumptech.glide.RequestBuilder as the shrunk build calls it (load is E(),
// transform is v(), into is C()); the real RequestBuilder does the work.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;

public final class i_2 {
    public final k_2 manager;
    public final Class<?> resourceClass;
    public Object model;
    public Transformation<Bitmap> transformation;

    public i_2(Glide glide, k_2 manager, Class<?> resourceClass, Context context) {
        this.manager = manager;
        this.resourceClass = resourceClass;
    }

    public i_2 E(Object model) {
        this.model = model;
        return this;
    }

    public i_2 v(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    public i_2 z(i_2 request) {
        return request;
    }

    public void C(ImageView view) {
        RequestBuilder<?> request = manager.manager.as(resourceClass).load(model);
        if (transformation != null) {
            request = request.transform(transformation);
        }
        request.into(view);
    }
}
