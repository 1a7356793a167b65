// Stand-in for Firebase Analytics' measurement client (shrunk name h1_2; b queues an event):
// there is no analytics service here, so the event is dropped.
package com.google.android.gms.internal.measurement;

public final class h1_2 {
    public void b(a1_2 event) {
    }
}
