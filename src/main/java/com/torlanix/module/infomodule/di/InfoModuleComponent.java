/*
 * Component contract. A factory creates the component, and the component hands out one builder for
 * each screen subcomponent: home, list and detail.
 */
package com.torlanix.module.infomodule.di;

import com.torlanix.module.infomodule.ui.detail.di.DetailComponent;
import com.torlanix.module.infomodule.ui.home.di.RecommendationComponent;
import com.torlanix.module.infomodule.ui.list.di.ListComponent;

public interface InfoModuleComponent {

    /**
     * Callers create the component through this factory rather than a public constructor.
     */
    interface ComponentFactory {
        InfoModuleComponent create();
    }

    RecommendationComponent.Builder homeBuilder();

    ListComponent.Builder listBuilder();

    DetailComponent.Builder detailBuilder();
}
