// Stand-in for the MoPub SDK (com.mopub), which these machines cannot have.
package com.mopub.nativeads;

/**
 * The layout that a native ad is rendered into and the ids of its views.
 */
public final class ViewBinder {
    final int layoutId;
    final int iconImageId;
    final int titleId;
    final int textId;
    final int privacyInformationIconImageId;
    final int callToActionId;

    private ViewBinder(Builder builder) {
        this.layoutId = builder.layoutId;
        this.iconImageId = builder.iconImageId;
        this.titleId = builder.titleId;
        this.textId = builder.textId;
        this.privacyInformationIconImageId = builder.privacyInformationIconImageId;
        this.callToActionId = builder.callToActionId;
    }

    /**
     * Unlike MoPub's ViewBinder.Builder, this one offers no main image id and no extra views.
     */
    public static final class Builder {
        private final int layoutId;
        private int iconImageId;
        private int titleId;
        private int textId;
        private int privacyInformationIconImageId;
        private int callToActionId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder iconImageId(int id) {
            this.iconImageId = id;
            return this;
        }

        public Builder titleId(int id) {
            this.titleId = id;
            return this;
        }

        public Builder textId(int id) {
            this.textId = id;
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            this.privacyInformationIconImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            this.callToActionId = id;
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
