package maptools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenvaro.compass.qiblafinder.R;

/** The map screen's marker image. */
public final class MarkerIcons {
    public static Bitmap createMarkerBitmap(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.map_marker);
    }
}
