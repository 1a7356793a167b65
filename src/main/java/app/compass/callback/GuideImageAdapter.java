/*
 * Feeds the four guide images into a RecyclerView, one page per drawable. Each holder inflates
 * adapter_item_start_guide, and binding loads the drawable for that position into the holder's
 * image view through Glide.
 */
package app.compass.callback;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.fenvaro.compass.qiblafinder.R;

import kotlin.jvm.internal.Intrinsics;

public final class GuideImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Array order is page order, and the array length is the item count.
	 */
	public final int[] imageIds = new int[]{R.drawable.start_img01, R.drawable.start_img02, R.drawable.start_img03, R.drawable.start_img04};

	@Override
	public final int getItemCount() { return this.imageIds.length; }

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_start_guide, parent, false);
		Intrinsics.checkNotNull(view);
		return new GuideImageViewHolder(this, view);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// The id is read through the holder's adapter reference, which is this adapter.
		// Glide.with(imageView) ties the load to that view.
		GuideImageViewHolder guideImageViewHolder = (GuideImageViewHolder) viewHolder;
		AppCompatImageView imageView = guideImageViewHolder.image;
		RequestManager imageLoader = Glide.with(imageView);
		Integer imageId = guideImageViewHolder.adapter.imageIds[position];
		RequestBuilder<Drawable> request = imageLoader.asDrawable();
		request.load(imageId).into(imageView);
	}

}
