/*
 * Sidebar entry for an article, album or video list, chosen by the page link type. Its title comes
 * from FeatureFlags for that type, and the same title becomes the action bar title in the bundle.
 * The page to open is looked up on each call from the application's info module context, so it can
 * change while the entry exists.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.contract.PersonalInfoProvider;
import com.torlanix.data.enums.PageLinkType;
import com.torlanix.module.base.navigator.argument.InfoModuleListArgument;

import java.util.List;

final public class InfoModuleSideBarItem implements SideBarEntry {

    private GaEvent gaEvent;
    public PageLinkType type;

    public InfoModuleSideBarItem(PageLinkType type, GaEvent gaEvent) {
        this.type = type;
        this.gaEvent = gaEvent;
    }

    @Override
    public String getSideBarTitle() {
        // type must be non-null because equals is called on it; any type other than these three
        // gives an empty title.
        if (this.type.equals(PageLinkType.Article)) {
            return FeatureFlags.getArticleUrl();
        } else if (this.type.equals(PageLinkType.Album)) {
            return FeatureFlags.getAlbumUrl();
        } else if (this.type.equals(PageLinkType.Video)) {
            return FeatureFlags.getVideoUrl();
        }
        return "";
    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public String getNavigateName() {
        PersonalInfoProvider infoModuleContext = TorlaNixApp.getInstance().infoModuleContext;
        // 除錯訊息，結果未使用
        new StringBuilder("infoModuleContext:").append(infoModuleContext);
        if (null != infoModuleContext) {
            return infoModuleContext.getName();
        }

        // Null when no info module context is set on the application instance.
        return null;
    }

    @Override
    public String getBadge() {
        return null;
    }

    @Override
    public void setBadge(String badge) {

    }

    @Override
    public Bundle getBundle() {
        // Calls getSideBarTitle, so the bundle's title follows the same type rules; type.name()
        // passes the enum constant's name.
        return new InfoModuleListArgument.Builder().setActionbarTitle(this.getSideBarTitle()).setType(this.type.name()).bundle;
    }

    @Override
    public GaEvent getGa() {
        return this.gaEvent;
    }

    @Override
    public List<SideBarEntry> getNextList() {
        return null;
    }

    @Override
    public boolean getExpend() {
        return false;
    }

    @Override
    public void setExpend(boolean isExpend) {
    }

}
