// Stand-in for the User Messaging Platform's FormError; the consent stand-in never fails.
package com.google.android.ump;

public final class FormError {
}
