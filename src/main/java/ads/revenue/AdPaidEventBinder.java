/*
 * Registers a paid-event listener on an already loaded ad, with caseIndex choosing which type the
 * ad is cast to. Every branch builds a PaidEventTracker from the context, an ad unit id and a
 * reference to the ad's getResponseInfo. The tracker is then attached either directly through
 * setOnPaidEventListener or wrapped in a PaidListenerBridge and handed to an inner manager or
 * delegate object. Invoked as a Function1 with the ad, it returns Unit; a RemoteException from the
 * remote registration is logged through AdLogger and not rethrown.
 */
package ads.revenue;

import android.content.Context;
import android.os.RemoteException;

import adclient.PaidListenerBridge;

import adlog.AdLogger;


import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.pc_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listeners.PaidEventTracker;

/**
 * Attaches a PaidEventTracker to a loaded ad. caseIndex picks the cast for the ad; an index that
 * does not match the object fails with ClassCastException.
 */
public final class AdPaidEventBinder extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 AdView, 1 pc_2, 2 InterstitialAd, 3 bq, and any other value
     * NativeAd.
     */
    public final int caseIndex;
    public final Context context;

    /**
     * super(1) sets the lambda's arity to one, matching invoke(Object).
     */
    public AdPaidEventBinder(Context context, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object ad) {
        switch (this.caseIndex) {
            case 0:
                BaseAdView bannerView = (AdView) ad;
                Intrinsics.checkNotNullParameter(bannerView, "it");
                String adUnitId = bannerView.getAdUnitId();
                // Building this bound, zero-argument reference does not call getResponseInfo yet;
                // the ad is kept as its receiver.
                FunctionReferenceImpl bannerResponseRef = new FunctionReferenceImpl(0, bannerView, AdView.class, "getResponseInfo", "getResponseInfo()Lcom/google/android/gms/ads/ResponseInfo;", 0);
                bannerView.setOnPaidEventListener(new PaidEventTracker(this.context, adUnitId, bannerResponseRef));
                break;
            case 1:
                pc_2 appOpenAd = (pc_2) ad;
                Intrinsics.checkNotNullParameter(appOpenAd, "it");
                FunctionReferenceImpl appOpenResponseRef = new FunctionReferenceImpl(0, appOpenAd, pc_2.class, "getResponseInfo", "getResponseInfo()Lcom/google/android/gms/ads/ResponseInfo;", 0);
                PaidEventTracker appOpenTracker = new PaidEventTracker(this.context, appOpenAd.adUnitId, appOpenResponseRef);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    appOpenAd.adManager.V3(new PaidListenerBridge(appOpenTracker));
                } catch (RemoteException e) {
                    // The failure is only logged, so invoke still returns Unit and the ad is left
                    // without a paid listener.
                    AdLogger.logFailure("#007 Could not call remote method.", e);
                }
                break;
            case 2:
                InterstitialAd interstitialAd = (InterstitialAd) ad;
                Intrinsics.checkNotNullParameter(interstitialAd, "it");
                // The same object is cast again to lk to reach adUnitId and adManager; an
                // InterstitialAd that is not an lk throws ClassCastException here.
                lk interstitialImpl = (lk) interstitialAd;
                FunctionReferenceImpl interstitialResponseRef = new FunctionReferenceImpl(0, interstitialAd, InterstitialAd.class, "getResponseInfo", "getResponseInfo()Lcom/google/android/gms/ads/ResponseInfo;", 0);
                PaidEventTracker interstitialTracker = new PaidEventTracker(this.context, interstitialImpl.adUnitId, interstitialResponseRef);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A null adManager skips registration silently, with nothing logged.
                    if (interstitialImpl.adManager != null) {
                        interstitialImpl.adManager.setPaidEventListener(new PaidListenerBridge(interstitialTracker));
                    }
                } catch (RemoteException e) {
                    AdLogger.logFailure("#007 Could not call remote method.", e);
                }
                break;
            case 3:
                bq rewardedAd = (bq) ad;
                Intrinsics.checkNotNullParameter(rewardedAd, "it");
                FunctionReferenceImpl rewardedResponseRef = new FunctionReferenceImpl(0, rewardedAd, bq.class, "getResponseInfo", "getResponseInfo()Lcom/google/android/gms/ads/ResponseInfo;", 0);
                PaidEventTracker rewardedTracker = new PaidEventTracker(this.context, rewardedAd.adUnitId, rewardedResponseRef);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // As with the interstitial, a null delegate means no listener is set and
                    // nothing is logged.
                    if (rewardedAd.delegate != null) {
                        rewardedAd.delegate.setPaidEventListener(new PaidListenerBridge(rewardedTracker));
                    }
                } catch (RemoteException e) {
                    AdLogger.logFailure("#007 Could not call remote method.", e);
                }
                break;
            default:
                NativeAd nativeAd = (NativeAd) ad;
                Intrinsics.checkNotNullParameter(nativeAd, "it");
                FunctionReferenceImpl nativeResponseRef = new FunctionReferenceImpl(0, nativeAd, NativeAd.class, "getResponseInfo", "getResponseInfo()Lcom/google/android/gms/ads/ResponseInfo;", 0);
                // Passes null where every other branch passes an ad unit id.
                nativeAd.setOnPaidEventListener(new PaidEventTracker(this.context, null, nativeResponseRef));
                break;
        }
        return Unit.INSTANCE;
    }
}
