/*
 * Entry point of the info module. It owns one dependency graph, built in the constructor, and
 * reports a fragment class name and a list tag as its identity. Screens reach the graph through
 * from(context), which returns the instance stored on the application, so they all share that one
 * graph.
 */
package com.torlanix.module.infomodule;

import android.content.Context;

import com.torlanix.TorlaNixApp;
import com.torlanix.contract.PersonalInfoProvider;
import com.torlanix.module.infomodule.di.DaggerInfoModuleComponent;
import com.torlanix.module.infomodule.di.InfoModuleComponent;
import com.torlanix.module.infomodule.ui.home.InfoModuleRecommendationFragment;
import com.torlanix.module.infomodule.ui.list.InfoModuleListFragment;

public class InfoModule implements PersonalInfoProvider {

    /**
     * Built once per InfoModule, so every caller of from() sees the same component.
     */
    public final InfoModuleComponent component;

    /**
     * The application context must be a TorlaNixApp whose infoModule is an InfoModule, or the casts
     * throw ClassCastException.
     */
    public static InfoModule from(Context context) {
        TorlaNixApp app = (TorlaNixApp) context.getApplicationContext();
        return (InfoModule) app.infoModule;
    }

    public InfoModule() {
        // The factory constructor ignores its byte argument, so passing 0 has no effect.
        component = new DaggerInfoModuleComponent.ComponentFactoryImpl((byte) 0).create();
    }

    @Override
    public final String getId() {
        // The id is the fully qualified class name of the recommendation fragment.
        return InfoModuleRecommendationFragment.class.getName();
    }

    @Override
    public final String getName() {
        return InfoModuleListFragment.getFragmentTag();
    }

}
