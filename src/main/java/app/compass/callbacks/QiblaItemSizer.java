/*
 * Used as a BindingAdapter onCreate hook that sets each newly created item's height to half the
 * screen width minus 18 dp.
 */
package app.compass.callbacks;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.drake.brv.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import utils.ViewUtils;

public final class QiblaItemSizer implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object holder, Object itemView, Object viewType) {
        BindingAdapter.BindingViewHolder itemScope = (BindingAdapter.BindingViewHolder) holder;
        View view = (View) itemView;
        ((Integer) viewType).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$onCreate");
        Intrinsics.checkNotNullParameter(view, "itemView");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For example, a 1080 px wide screen where ViewUtils.dp(18.0f) is 54 gives 540 - 54 = 486
        // px. The width comes from system-wide display metrics, not from the window.
        layoutParams.height = (int) ((Resources.getSystem().getDisplayMetrics().widthPixels / 2.0f) - ViewUtils.dp(18.0f));
        view.setLayoutParams(layoutParams);
        return Unit.INSTANCE;
    }
}
