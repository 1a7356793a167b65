/*
 * Configures the Qibla live RecyclerView and handles taps on its items, split by kind. Kind 0 runs
 * as the adapter's setup block: it registers the layout provider, item sizer and bind callback,
 * and wires item_qibla_layout clicks to a new instance of kind 1. Kind 1 opens the tapped item's
 * live URL, preferring the YouTube app.
 */
package app.compass.callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.compass.qibla.praytimes.model.QiblaLive;
import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity;
import com.drake.brv.BindingAdapter;

import java.lang.reflect.Modifier;

import app.gift.SpacingDecoration;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QiblaLiveSetup implements Function2 {
    public final QiblaCompassActivity activity;
    public final int kind;

    public QiblaLiveSetup(QiblaCompassActivity qiblaCompassActivity, int kind) {
        this.kind = kind;
        this.activity = qiblaCompassActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object receiver, Object argument) {
        Unit unit = Unit.INSTANCE;
        QiblaCompassActivity qiblaCompassActivity = this.activity;
        switch (this.kind) {
            case 0:
                BindingAdapter setupScope = (BindingAdapter) receiver;
                RecyclerView recyclerView = (RecyclerView) argument;
                Intrinsics.checkNotNullParameter(setupScope, "$this$setup");
                Intrinsics.checkNotNullParameter(recyclerView, "it");
                setupScope.singleMode = true;
                setupScope.decoration = new SpacingDecoration();
                // BindingAdapter keeps interfaces and classes in separate pools, and this check
                // chooses which pool QiblaLive is registered in. Both providers return the same
                // layout.
                if (Modifier.isInterface(QiblaLive.class.getModifiers())) {
                    setupScope.interfacePool.put(Reflection.typeOf(QiblaLive.class), new QiblaLiveLayoutProvider(0));
                } else {
                    setupScope.typePool.put(Reflection.typeOf(QiblaLive.class), new QiblaLiveLayoutProvider(1));
                }
                setupScope.onCreate = new QiblaItemSizer();
                setupScope.onBind = new QiblaCompassCallback(qiblaCompassActivity, 9);
                // The TRUE flag pairs with the $this$onFastClick receiver name that kind 1 checks.
                setupScope.clickListeners.put(Integer.valueOf(R.id.item_qibla_layout), new Pair(new QiblaLiveSetup(qiblaCompassActivity, 1), Boolean.TRUE));
                return unit;
            default:
                BindingAdapter.BindingViewHolder itemScope = (BindingAdapter.BindingViewHolder) receiver;
                ((Integer) argument).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$onFastClick");
                // The item model is cast to QiblaLive, and its live URL becomes the Intent data.
                String liveUrl = ((QiblaLive) itemScope.getModel()).getLiveUrl();
                qiblaCompassActivity.getClass();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(liveUrl));
                intent.setPackage("com.google.android.youtube");
                // resolveActivity returns null when no activity in the YouTube package handles the
                // URL. The package is then cleared so the system can pick any viewer.
                if (intent.resolveActivity(qiblaCompassActivity.getPackageManager()) != null) {
                    qiblaCompassActivity.startActivity(intent);
                } else {
                    intent.setPackage(null);
                    // This second start is made without a resolve check, and startActivity throws
                    // ActivityNotFoundException if nothing at all handles the URL.
                    qiblaCompassActivity.startActivity(intent);
                }
                return unit;
        }
    }
}
