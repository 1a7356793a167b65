/*
 * MultiTypeHolder pairs one target object with a kind code and implements many interfaces, each
 * method casting target to the type it expects. Each constructor fixes kind and builds or takes
 * the target. A method works only on an instance whose target has the matching type, and a
 * mismatch throws ClassCastException at the cast. The byte-array constructor serves readShort. The
 * content-provider constructor serves i and close. l0 branches on kind 18, and A, j, r and C all
 * build a te.g0_2 over a te.e0_2 container. Most of the cf and mg visitor methods return null
 * whatever they are given.
 */
package app.ads;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.ia0;
import com.google.android.gms.internal.ads.on0;
import com.google.android.gms.internal.ads.rf_2;
import com.google.android.gms.internal.ads.u81;
import com.google.android.material.behavior.SwipeDismissBehavior;

import app.ads.k1_2;
import app.ads.m2_2;
import app.ads.r0_2;
import app.ads.w3_2;
import app.ads.z3_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a single target object; which interface methods are meaningful depends on {@code kind}.
 */
public class MultiTypeHolder implements o0.a_2, r0.c_2, t8.f_2, ze.l_2, s0.n_2, w3.u_2, q3.b_2, a6.a_2, xg.a_2 {
    /**
     * Its runtime type is decided by the constructor used; the general constructor stores any
     * object without checking it against kind.
     */
    public final Object target;
    public final int kind;

    public MultiTypeHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiTypeHolder(WorkDatabase workDatabase) {
        this.kind = 17;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    public MultiTypeHolder(ClipData clipData, int i) {
        this.kind = 8;
        // build, c, s and u cast target to ContentInfo.Builder, so they fit an instance whose
        // target u81.l produced as one.
        this.target = u81.l(clipData, i);
    }

    public MultiTypeHolder(Context context, Uri uri) {
        this.kind = 3;
        // acquireUnstableContentProviderClient returns null when no provider matches the uri,
        // which is why close and i test target for null.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public MultiTypeHolder(te.e0_2 container) {
        this.kind = 14;
        Intrinsics.checkNotNullParameter(container, "container");
        target = container;
    }

    public MultiTypeHolder(int i, byte[] bArr) {
        this.kind = 24;

        // Reads see only the first i bytes in big-endian order; i must lie between 0 and
        // bArr.length, or limit throws IllegalArgumentException.
        target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bArr)
                .order(ByteOrder.BIG_ENDIAN))
                .limit(i);
    }

    /**
     * The int kind alone picks the target: kinds 5, 10, 12 and 18 get specific objects and every
     * other kind gets an empty HashMap.
     */
    public MultiTypeHolder(int i) {
        this.kind = i;
        switch (i) {
            case 5:
                this.target = new w3_2(4);
                return;
            case 10:
                // API 26 and later get s0.f_2 and older releases get s0.e; both receive this
                // holder.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new s0.f_2(this);
                } else {
                    target = new s0.e(this);
                }
                return;
            case 12:
                target = new ConcurrentHashMap();
                new AtomicInteger(0);
                return;
            case 18:
                target = new w3.b0_2(7);
                return;
            default:
                target = new HashMap();
                return;
        }
    }

    public short readShort(int i) {
        ByteBuffer byteBuffer = (ByteBuffer) target;

        // readShort uses an absolute get, so the position stays 0 and remaining() equals the
        // limit. For example, with a limit of 10, i = 8 leaves 2 bytes and reads bytes 8 and 9,
        // while i = 9 leaves 1 and returns -1.
        if (byteBuffer.remaining() - i >= 2)
            return byteBuffer.getShort(i);
        else return -1;
    }

    @Override
    public r0.f_2 build() {
        return new r0.f_2(new qa.j_2(((ContentInfo.Builder) target).build()));
    }

    @Override
    public void c(Bundle bundle) {
        u81.x((ContentInfo.Builder) target, bundle);
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) target;
        // The null check covers the case where no provider was found at construction.
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public Object A(ze.s_2 function, Object obj) {
        Unit unit;
        unit = (Unit) obj;
        // j, r and C delegate here, so every one of them returns a te.g0_2 that binds the
        // container to the function.
        return new te.g0_2((te.e0_2) target, function);
    }

    @Override
    public boolean d(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
        // When r accepts the view, it is slid one full width sideways and made fully transparent.
        if (swipeDismissBehavior.r(view)) {
            WeakHashMap weakHashMap = r0.h0_2.a;
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.d;
            // Direction 0 in RTL or 1 in LTR moves left, and any other combination moves right;
            // for example, width 300, direction 1, LTR gives an offset of -300.
            view.offsetLeftAndRight(((direction == 0 && isRtl) || (direction == 1 && !isRtl)) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override
    public void e(JsonWriter jsonWriter) throws IOException {
        Object ignored = t8.g.b;
        jsonWriter.name("params").beginObject();
        byte[] bArr = (byte[]) target;
        int length = bArr.length;
        String encodeToString = Base64.encodeToString(bArr, 0);
        // Bodies under 10000 bytes are written as Base64 text. Larger ones get only a "bodydigest"
        // computed by t8.e.a with "MD5" over that text, and nothing when it returns null.
        // bodylength is always the raw byte count before encoding.
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String digest = t8.e.a(encodeToString, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    @Override
    public boolean f(Object obj, File file, q3.h_2 options) {
        boolean success;
        Throwable failure;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = (InputStream) obj;
        ia0 arrayPool = (ia0) target;
        // A 64 KiB buffer is borrowed from the ia0 pool, and every exit path returns it through h.
        byte[] buffer = (byte[]) arrayPool.d(65536, byte[].class);

        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    // A failure in this close jumps to the IOException handler, so the copy then
                    // reports false even though every byte was written.
                    fileOutputStream.close();
                    success = true;
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                    arrayPool.h(buffer);
                    return success;
                }
            }
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
            success = false;
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.h(buffer);
            return success;
        } catch (Throwable thrown) {
            failure = thrown;
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.h(buffer);
            throw thrown;
        }
    }

    @Override
    public Object g(cf.g0_2 descriptor, Object obj) {
        return null;
    }

    @Override
    public Object h(cf.c0_2 descriptor, Object obj) {
        return null;
    }

    @Override
    public Cursor i(Uri uri, String[] strArr, String[] strArr2) {

        ContentProviderClient contentProviderClient = (ContentProviderClient) target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The fixed selection "query = ?" takes its value from strArr2; a RemoteException
            // yields null, the same result as a missing client.
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException ignored) {
            return null;
        }

    }

    @Override
    public Object j(cf.o0_2 function, Object obj) {
        return A(function, obj);
    }

    @Override
    public w3.t_2 l0(w3.z_2 factory) {
        // Kind 18 wraps the w3.b0_2 made by the int constructor. Any other kind expects a
        // Resources target and asks the factory for a Uri-to-InputStream loader.
        switch (this.kind) {
            case 18:
                return new w3.c_2(1, (w3.b0_2) this.target);
            default:
                return new w3.b_2((Resources) target, factory.c(Uri.class, InputStream.class));
        }
    }

    @Override
    public Object o(mg.r_2 descriptor, Object obj) {
        return null;
    }

    @Override
    public Object p(cf.y_2 descriptor, Object obj) {
        return null;
    }

    @Override
    public void q() {
    }

    @Override
    public Object r(cf.k_2 function, Object obj) {
        return A(function, obj);
    }

    @Override
    public void s(Uri uri) {
        u81.w((ContentInfo.Builder) target, uri);
    }

    @Override
    public void t() {
        Function0 callback = (Function0) target;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void u(int i) {
        u81.v((ContentInfo.Builder) target, i);
    }

    @Override
    public Object v(cf.m0 descriptor, Object obj) {

        Unit unit;
        unit = (Unit) obj;

        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // count is the number of non-null R and S, from 0 to 2, and D picks between the two
        // families. For example, D true with only R set gives count 1 and a te.k0_2.
        int count = ((descriptor.R != null) ? 1 : 0) + (descriptor.S != null ? 1 : 0);
        if (descriptor.D) {
            if (count == 0) {
                return new te.i0_2((te.e0_2) target, descriptor);
            }
            if (count == 1)
                return new te.k0_2((te.e0_2) target, descriptor);
            if (count == 2)
                return new te.m0((te.e0_2) target, descriptor);
        } else {
            if (count == 0) {
                return new te.x0((te.e0_2) target, descriptor);
            }
            if (count == 1) {
                return new te.a1_2((te.e0_2) target, descriptor);
            }
            if (count == 2) {
                return new te.d1_2((te.e0_2) target, descriptor);
            }
        }

        throw new bh.w_2("Unsupported property: " + descriptor, 3);
    }

    @Override
    public Object z(cf.e0_2 descriptor, Object obj) {
        return null;
    }

    public s0.d_2 createBuffer(int i) {
        return null;
    }

    @Override
    public Iterable b(Object obj) {
        ze.e classDescriptor;

        ze.g descriptor = (ze.e) obj;
        ye.l_2 owner = (ye.l_2) this.target;

        Intrinsics.checkNotNullParameter(owner, "this$0");

        // For each supertype, the classifier is reduced through a(). Only ze.e results are passed
        // to owner.f, and null mappings are dropped, so the list can be shorter than the
        // supertypes or empty.
        Iterable supertypes = descriptor.B().s();
        Intrinsics.checkNotNullExpressionValue(supertypes, "it.typeConstructor.supertypes");
        ArrayList arrayList = new ArrayList();
        Iterator it = supertypes.iterator();
        while (it.hasNext()) {
            ze.g classifier = ((og.v_2) it.next()).i0().r();
            mf.j_2 mapped = null;
            ze.g original = classifier != null ? classifier.a() : null;
            if (original instanceof ze.e) {
                classDescriptor = (ze.e) original;
            } else {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                mapped = owner.f(classDescriptor);
            }
            if (mapped != null) {
                arrayList.add(mapped);
            }
        }
        return arrayList;
    }

    public s0.d_2 createFallbackBuffer(int i) {
        return null;
    }

    public String serializeToString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            xc.d_2 config = (xc.d_2) this.target;

            // The encoder takes the four config values a to d; an IOException is swallowed, so
            // whatever was written before it becomes the result.
            xc.e encoder = new xc.e(stringWriter, config.a, config.b, config.c, config.d);
            encoder.h(obj);
            encoder.j();
            encoder.b.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    @Override
    public Object a(cf.a0_2 descriptor, Object obj) {
        return null;
    }

    @Override
    public Object C(cf.n0_2 function, Object obj) {
        return A(function, obj);
    }

    @Override
    public Object D(cf.w0_2 descriptor, Object obj) {
        return null;
    }

    @Override
    public Object E(cf.j_2 descriptor, Object obj) {
        return null;
    }

    public void handleOverlayEvent(on0 event) {
        j9.r_2 overlayHandler = (j9.r_2) this.target;
        overlayHandler.getClass();
        String str = event.b;
        // event.b replaces overlayHandler.y only when it is non-empty and the rf_2.eb flag read
        // through p8.r_2.d.c.a is false.
        if (!TextUtils.isEmpty(str) && !(Boolean) p8.r_2.d.c.a(rf_2.eb)) {
            overlayHandler.y = str;
        }

        int i = event.a;

        // Codes 8152, 8153 and 8155 call c with an empty map and the named callback, and 8157
        // clears y, z and x. Codes 8160 to 8162 report a failure with the code as the "error"
        // string. Any other code only has the possible update of y above.
        if (i == 8152) {
            overlayHandler.c(new HashMap(), "onLMDOverlayOpened");
        } else if (i == 8153) {
            overlayHandler.c(new HashMap(), "onLMDOverlayClicked");
        } else if (i == 8155) {
            overlayHandler.c(new HashMap(), "onLMDOverlayClose");
        } else if (i == 8157) {
            overlayHandler.y = null;
            overlayHandler.z = null;
            overlayHandler.x = false;
        } else if (i == 8160 || i == 8161 || i == 8162) {
            HashMap hashMap = new HashMap();
            String valueOf = String.valueOf(i);
            hashMap.put("error", valueOf);
            overlayHandler.c(hashMap, "onLMDOverlayFailedToOpen");
        }
    }

    public boolean handleCallback(int i, int i2, Bundle bundle) {
        return false;
    }

    public void logEvent(String str, String str2, Bundle bundle) {
        boolean empty = TextUtils.isEmpty(str);
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                m2_2 eventLogger = (m2_2) obj;
                // For kind 0, a non-empty str throws; an empty one logs the "_err" event under
                // origin "auto" with the bundle and the current time.
                if (!empty) {
                    eventLogger.getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                ((k1_2) eventLogger.y).K.getClass();
                eventLogger.i1("auto", "_err", bundle, true, true, System.currentTimeMillis());
                return;
            default:
                final z3_2 service = (z3_2) obj;
                if (empty) {
                    k1_2 appRuntime = service.I;
                    if (appRuntime != null) {
                        r0_2 appLogger = appRuntime.F;
                        k1_2.f(appLogger);
                        appLogger.D.g(str2, "AppId not known when logging event");
                        return;
                    }
                    return;
                }
                service.q0().j1(new c9.b_2(this, str, str2, bundle));
        }
    }

}
