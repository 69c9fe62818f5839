/*
 * Holds title text plus an on/off flag, created only through the nested Builder, whose build()
 * copies both values into a new CmsTitle.
 */
package com.torlanix.data.model.cms.model.data;

public class CmsTitle {
    String title;
    boolean isTurnOn;

    public String getTitle() {
        return title;
    }

    public boolean isTurnOn() {
        return isTurnOn;
    }

    private CmsTitle(Builder builder) {
        this.title = builder.title;
        this.isTurnOn = builder.isTurnOn;
    }

    public static final class Builder {

        private String title;
        /**
         * Stays false if isTurnOn(boolean) is never called before build().
         */
        private boolean isTurnOn;

        public Builder() {
        }

        public final Builder title(String val) {
            title = val;
            return this;
        }

        public final Builder isTurnOn(boolean val) {
            isTurnOn = val;
            return this;
        }

        public final CmsTitle build() {
            return new CmsTitle(this);
        }
    }
}
