package app.compass.callback;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.compass.qiblafinder.R;

import le.l_2;

/**
 * Caches the guide image view. The adapter reference gives binding access to the image list.
 */
public final class GuideImageViewHolder extends RecyclerView.ViewHolder {
   public final AppCompatImageView image;
   public final GuideImageAdapter adapter;

   public GuideImageViewHolder(GuideImageAdapter guideImageAdapter, View view) {
      super(view);
      this.adapter = guideImageAdapter;
      View found = view.findViewById(R.id.item_guide_iv);
      l_2.e(found, "findViewById(...)");
      this.image = (AppCompatImageView)found;
   }
}
