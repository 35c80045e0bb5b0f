package com.facebook.ads.internal.pub.adapters;

/**
 * An immutable set of view ids that tells the ad request where the icon, title, body, ad choices,
 * media and call-to-action go inside the inflated layout.
 */
public final class NativeViewBuilder {

    private final int adIcon;

    private final int adTitle;

    private final int body;

    private final int adChoiceView;

    private final int mediaView;

    private final int action;

    public NativeViewBuilder(int adIcon, int adTitle, int body, int adChoiceView, int mediaView, int action) {
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.body = body;
        this.adChoiceView = adChoiceView;
        this.mediaView = mediaView;
        this.action = action;
    }

    /**
     * Get the ad icon view id.
     * @return Ad icon view id.
     */
    public final int getAdIconId() {
        return this.adIcon;
    }

    /**
     * Get the ad title view id.
     * @return Ad title view id.
     */
    public final int getAdTitleId() {
        return this.adTitle;
    }

    /**
     * Get the ad body view id.
     * @return Ad body view id.
     */
    public final int getBodyId() {
        return this.body;
    }

    /**
     * Get the ad choices icon or container view id.
     * @return Ad choices icon or container view id.
     */
    public final int getAdChoiceViewId() {
        return this.adChoiceView;
    }

    /**
     * Get media view id.
     * @return Media view id.
     */
    public final int getMediaViewId() {
        return this.mediaView;
    }

    /**
     * Get action container view id.
     * @return Action container view id.
     */
    public final int getActionId() {
        return this.action;
    }

    /**
     * Two builders are equal exactly when all six ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NativeViewBuilder)) {
            return false;
        }
        NativeViewBuilder other = (NativeViewBuilder) o;
        return adIcon == other.adIcon && adTitle == other.adTitle && body == other.body
                && adChoiceView == other.adChoiceView && mediaView == other.mediaView && action == other.action;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-based fold over the six ids, consistent with equals. Integer
        // overflow only wraps the value and is harmless here.
        return ((((adIcon * 31 + adTitle) * 31 + body) * 31 + adChoiceView) * 31 + mediaView) * 31 + action;
    }

    @Override
    public String toString() {
        return "NativeViewBuilder(adIcon=" + adIcon + ", adTitle=" + adTitle + ", body=" + body + ", adChoiceView=" + adChoiceView
                + ", mediaView=" + mediaView + ", action=" + action + ")";
    }

}
