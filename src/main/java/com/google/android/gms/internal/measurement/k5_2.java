package com.google.android.gms.internal.measurement;

/** The app's three-part string join, under the name the shrunk build gave it. */
public final class k5_2 {
    public static String h(String first, String second, String third) {
        return first + second + third;
    }
}
