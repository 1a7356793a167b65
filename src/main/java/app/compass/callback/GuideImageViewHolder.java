/*
 * Holds one guide page's image view, found by item_guide_iv, together with the adapter that
 * created it, so binding can read the adapter's image list.
 */
package app.compass.callback;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.compass.qiblafinder.R;

import kotlin.jvm.internal.Intrinsics;

public final class GuideImageViewHolder extends RecyclerView.ViewHolder {
   public final AppCompatImageView image;
   public final GuideImageAdapter adapter;

   public GuideImageViewHolder(GuideImageAdapter guideImageAdapter, View view) {
      super(view);
      this.adapter = guideImageAdapter;
      View found = view.findViewById(R.id.item_guide_iv);
      // A layout without item_guide_iv fails here, when the holder is built, rather than later
      // during binding.
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      this.image = (AppCompatImageView)found;
   }
}
