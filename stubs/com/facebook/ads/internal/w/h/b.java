// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.w.h;

/**
 * The categories under which a_2 reports exceptions.
 */
public final class b {
    public static final int i = 9;

    private b() {
    }
}
