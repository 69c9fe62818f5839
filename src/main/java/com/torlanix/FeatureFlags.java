/*
 * Reports which optional features are enabled by checking for fixed keys in
 * AppConstants.announcementTypeNames, and returns the string a key maps to where one is needed. A
 * feature is enabled exactly when its key is present; only the URL and domain getters read the
 * mapped value.
 */
package com.torlanix;

/**
 * Feature switches, read from the types in AppConstants.
 */

public final class FeatureFlags {

	/**
	 * Every has method follows this pattern: the presence of the key alone decides, whatever value
	 * it maps to.
	 */
	public static final boolean hasAlbum() {
		if (AppConstants.announcementTypeNames.containsKey("Album")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns an empty string when the key is missing or maps to null, so callers always get a
	 * non-null URL; a key mapped to null therefore reads as enabled with an empty URL.
	 */
	public static final String getAlbumUrl() {
		String url = AppConstants.announcementTypeNames.get("Album");
		return (null == url) ? "" : url;
	}

	public static final boolean hasArticle() {
		if (AppConstants.announcementTypeNames.containsKey("Article")) {
			return true;
		} else {
			return false;
		}
	}

	public static final String getArticleUrl() {
		String url = AppConstants.announcementTypeNames.get("Article");
		return (null == url) ? "" : url;
	}
	
	public static final boolean hasVideo() {
		if (AppConstants.announcementTypeNames.containsKey("Video")) {
			return true;
		} else {
			return false;
		}
	}

	public static final String getVideoUrl() {
		String url = AppConstants.announcementTypeNames.get("Video");
		return (null == url) ? "" : url;
	}

	/**
	 * Referee, ECoupon, LBS, LocationMember, LocationWizard, MemberModule, AppsFlyer and
	 * RetailStore only have a presence check here, with no value getter.
	 */
	public static final boolean hasReferee() {
		if (AppConstants.announcementTypeNames.containsKey("Referee")) {
			return true;
		} else {
			return false;
		}
	}
	
	public static final boolean hasFacebookPage() {
		if (AppConstants.announcementTypeNames.containsKey("FacebookPage")) {
			return true;
		} else {
			return false;
		}
	}

	public static final String getFacebookPageUrl() {
		String url = AppConstants.announcementTypeNames.get("FacebookPage");
		return (null == url) ? "" : url;
	}
	
	public static final boolean hasECoupon() {
		if (AppConstants.announcementTypeNames.containsKey("ECoupon")){
			return true;
		} else {
			return false;
		}
	}

	public static final boolean hasLbs() {
		if (AppConstants.announcementTypeNames.containsKey("LBS")){
			return true;
		} else {
			return false;
		}
	}

    public static final boolean hasLocationMember() {
        if (AppConstants.announcementTypeNames.containsKey("LocationMember")){
            return true;
        } else {
            return false;
        }
    }

	public static final boolean hasLocationWizard() {
        if (AppConstants.announcementTypeNames.containsKey("LocationWizard")){
            return true;
        } else {
            return false;
        }
    }

    public static final boolean hasMemberModule() {
        if (AppConstants.announcementTypeNames.containsKey("MemberModule")){
            return true;
        } else {
            return false;
        }
    }

    public static final boolean hasOfficialShopUrl() {
        if (AppConstants.announcementTypeNames.containsKey("OfficialShopUrl")) {
            return true;
        } else {
            return false;
        }
    }

    public static final String getOfficialShopUrl() {
        String url = AppConstants.announcementTypeNames.get("OfficialShopUrl");
        return (null == url) ? "" : url;
    }

    public static final boolean hasAppsFlyer() {
        if (AppConstants.announcementTypeNames.containsKey("AppsFlyer")) {
            return true;
        } else {
            return false;
        }
    }


	public static final boolean hasRetailStore() {
		return AppConstants.announcementTypeNames.containsKey("RetailStore");
	}

	public static final boolean hasCustomDomain() {
		return AppConstants.announcementTypeNames.containsKey("CustomDomain");
	}

	/**
	 * The custom domain uses the same empty-string fallback as the URL getters.
	 */
	public static final String getCustomDomain() {
		String domain = AppConstants.announcementTypeNames.get("CustomDomain");
		return (null == domain) ? "" : domain;
	}
}
