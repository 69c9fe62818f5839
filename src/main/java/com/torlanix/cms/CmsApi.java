/*
 * Keeps one subscription holder that CmsPresenter and ProductLoader add their requests to, and
 * declares the callbacks for compose results and for a loaded theme.
 */
package com.torlanix.cms;

import com.torlanix.data.model.cms.CmsTheme;
import com.torlanix.data.model.cms.compose.CmsComposeData;
import com.torlanix.module.base.retrofit.DisposableHolder;

public final class CmsApi {
    DisposableHolder client;

    public CmsApi() {
        client = new DisposableHolder();
    }

    interface ComposeCallback {
        void onSuccess(CmsComposeData data);

        void onFailure();
    }

    interface ThemeCallback {
        void onThemeLoaded(CmsTheme theme);
    }
}
