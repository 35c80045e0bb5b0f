// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads;

public final class AdSize {
    /**
     * Only this size exists here; the SDK defines more.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
