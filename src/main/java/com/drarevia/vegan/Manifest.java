/*
 * Declares a constant holding the app's JPush message permission name.
 */
package com.drarevia.vegan;

public final class Manifest {
    public static final class permission {
    	public static final String JPUSH_MESSAGE = "com.drarevia.vegan.permission.JPUSH_MESSAGE";
    }
}
