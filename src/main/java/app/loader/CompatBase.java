/*
 * A final subclass of e0_2 that passes both of its untyped constructor arguments straight to the
 * superclass.
 */
package app.loader;

import androidx.appcompat.app.e0_2;

public final class CompatBase extends e0_2 {
	public CompatBase(Object first, Object second) {
		super(first, second);
	}
}
