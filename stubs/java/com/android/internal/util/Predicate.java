// Stand-in for the Android framework's hidden com.android.internal.util.Predicate (gone from Android SDK 35):
// Fresco 0.14.1 calls it.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
