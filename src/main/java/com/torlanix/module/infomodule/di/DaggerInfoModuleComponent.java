/*
 * Dependency graph for the info module's home, list and detail screens. Each screen gets a new
 * builder from the component. That builder needs a DisposableHolder before build(), creates the
 * screen's module when none is set, and returns a subcomponent whose inject() sets the fragment's
 * presenter and adapter. Inside a subcomponent, the holder feeds the repository or loader, which
 * in turn feeds the presenter. Each object is created at most once per subcomponent, and no two
 * subcomponents share objects.
 */
package com.torlanix.module.infomodule.di;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.RecommendationAdapter;
import com.torlanix.module.infomodule.ui.detail.DetailDataLoader;
import com.torlanix.module.infomodule.ui.detail.InfoDetailPresenter;
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter;
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragment;
import com.torlanix.module.infomodule.ui.detail.di.DataLoaderFactory;
import com.torlanix.module.infomodule.ui.detail.di.DetailComponent;
import com.torlanix.module.infomodule.ui.detail.di.DetailModule;
import com.torlanix.module.infomodule.ui.detail.di.DetailPresenterFactory;
import com.torlanix.module.infomodule.ui.detail.di.EventHandlerFactory;
import com.torlanix.module.infomodule.ui.home.InfoModuleRecommendationFragment;
import com.torlanix.module.infomodule.ui.home.RecommendationPresenter;
import com.torlanix.module.infomodule.ui.home.RecommendationRepository;
import com.torlanix.module.infomodule.ui.home.di.ProvideAdapterFactory;
import com.torlanix.module.infomodule.ui.home.di.ProvidePresenterFactory;
import com.torlanix.module.infomodule.ui.home.di.ProvideRepositoryFactory;
import com.torlanix.module.infomodule.ui.home.di.RecommendationComponent;
import com.torlanix.module.infomodule.ui.home.di.RecommendationModule;
import com.torlanix.module.infomodule.ui.list.InfoModuleListFragment;
import com.torlanix.module.infomodule.ui.list.ListPresenter;
import com.torlanix.module.infomodule.ui.list.ListRepository;
import com.torlanix.module.infomodule.ui.list.di.ListAdapterFactory;
import com.torlanix.module.infomodule.ui.list.di.ListComponent;
import com.torlanix.module.infomodule.ui.list.di.ListModule;
import com.torlanix.module.infomodule.ui.list.di.ListPresenterFactory;
import com.torlanix.module.infomodule.ui.list.di.ListRepositoryFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerInfoModuleComponent implements InfoModuleComponent {
    /**
     * Instances are obtained only through ComponentFactoryImpl.create().
     */
    private DaggerInfoModuleComponent() {

    }

    @Override
    public RecommendationComponent.Builder homeBuilder() {
        return new HomeBuilder();
    }

    @Override
    public ListComponent.Builder listBuilder() {
        return new ListBuilder();
    }

    @Override
    public DetailComponent.Builder detailBuilder() {
        return new DetailBuilder();
    }

    public static final class ComponentFactoryImpl implements ComponentFactory {
        private ComponentFactoryImpl() {
        }

        /**
         * Public entry to the private constructor. The byte value is never read.
         */
        public ComponentFactoryImpl(byte unused) {
            this();
        }

        @Override
        public InfoModuleComponent create() {
            // Every call returns a new component.
            return new DaggerInfoModuleComponent();
        }
    }

    private final class HomeComponentImpl implements RecommendationComponent {

        /**
         * Wraps the holder given to the builder, and get() returns that same object.
         */
        private Provider<DisposableHolder> disposableHolderProvider;

        private Provider<RecommendationRepository> repositoryProvider;

        private Provider<RecommendationPresenter> presenterProvider;

        private Provider<RecommendationAdapter> adapterProvider;

        @SuppressWarnings("unchecked")
        private HomeComponentImpl(HomeBuilder builder) {
            this.disposableHolderProvider = InstanceFactory.create(builder.disposableHolder);

            // DoubleCheck makes the first get() call the factory and every later get() return the
            // cached instance. The repository provider has to exist before the presenter provider
            // is built, because the presenter factory takes it.
            this.repositoryProvider = DoubleCheck.provider(new ProvideRepositoryFactory(
                    builder.module, this.disposableHolderProvider));
            this.presenterProvider = DoubleCheck.provider(new ProvidePresenterFactory(
                    builder.module, this.repositoryProvider));
            this.adapterProvider = DoubleCheck.provider(new ProvideAdapterFactory(
                    builder.module));
        }

        @Override
        public void inject(InfoModuleRecommendationFragment fragment) {
            // A second inject from the same subcomponent hands out the same presenter and adapter
            // instances.
            fragment.presenter = presenterProvider.get();
            fragment.adapter = adapterProvider.get();
        }
    }

    private final class HomeBuilder implements RecommendationComponent.Builder {
        RecommendationModule module;
        DisposableHolder disposableHolder;

        @Override
        public RecommendationComponent build() {
            // No setter fills the module, so build() always creates a default one.
            if (module == null) {
                module = new RecommendationModule();
            }
            // Calling build() before setClient fails here and names the holder class in the
            // message.
            if (disposableHolder == null) {
                throw new IllegalStateException(DisposableHolder.class.getCanonicalName() + " must be set");
            }
            return new HomeComponentImpl(this);
        }

        @Override
        public RecommendationComponent.Builder setClient(DisposableHolder client) {
            // A null client throws at once. Returning this allows setClient(...).build() as one
            // chain.
            this.disposableHolder = Preconditions.checkNotNull(client);
            return this;
        }
    }

    /**
     * Mirrors the home subcomponent, with a list repository and presenter in place of the home
     * ones.
     */
    private final class ListComponentImpl implements ListComponent {

        private Provider<DisposableHolder> disposableHolderProvider;

        private Provider<ListRepository> repositoryProvider;

        private Provider<ListPresenter> presenterProvider;

        /**
         * The list screen uses the same adapter type as the home screen.
         */
        private Provider<RecommendationAdapter> adapterProvider;

        @SuppressWarnings("unchecked")
        private ListComponentImpl(ListBuilder builder) {
            this.disposableHolderProvider = InstanceFactory.create(builder.disposableHolder);

            this.repositoryProvider = DoubleCheck.provider(new ListRepositoryFactory(
                    builder.module, disposableHolderProvider));
            this.presenterProvider = DoubleCheck.provider(new ListPresenterFactory(
                    builder.module, repositoryProvider));
            this.adapterProvider = DoubleCheck.provider(new ListAdapterFactory(
                    builder.module));
        }

        @Override
        public void inject(InfoModuleListFragment fragment) {
            // Each inject from this subcomponent gets the same cached presenter and adapter
            // instances.
            fragment.presenter = presenterProvider.get();
            fragment.adapter = adapterProvider.get();
        }
    }

    private final class ListBuilder implements ListComponent.Builder {
        ListModule module;
        DisposableHolder disposableHolder;

        @Override
        public ListComponent build() {
            if (module == null) {
                module = new ListModule();
            }
            // The service must be set before build(), otherwise an IllegalStateException names the
            // missing holder class.
            if (disposableHolder == null) {
                throw new IllegalStateException(DisposableHolder.class.getCanonicalName() + " must be set");
            }
            return new ListComponentImpl(this);
        }

        @Override
        public ListComponent.Builder setService(DisposableHolder service) {
            // A null service throws immediately, and returning this allows chaining into build().
            this.disposableHolder = Preconditions.checkNotNull(service);
            return this;
        }
    }

    /**
     * Same wiring as the other screens, but a data loader takes the repository's place between the
     * holder and the presenter.
     */
    private final class DetailComponentImpl implements DetailComponent {

        private Provider<DisposableHolder> disposableHolderProvider;

        private Provider<DetailDataLoader> dataLoaderProvider;

        private Provider<InfoDetailPresenter> presenterProvider;

        private Provider<InfoModuleDetailAdapter> adapterProvider;

        @SuppressWarnings("unchecked")
        private DetailComponentImpl(DetailBuilder builder) {
            this.disposableHolderProvider = InstanceFactory.create(builder.disposableHolder);

            this.dataLoaderProvider = DoubleCheck.provider(new DataLoaderFactory(
                    builder.module, disposableHolderProvider));
            this.presenterProvider = DoubleCheck.provider(new DetailPresenterFactory(
                    builder.module, dataLoaderProvider));
            // The detail adapter comes from EventHandlerFactory and is cached like the other
            // objects.
            this.adapterProvider = DoubleCheck.provider(new EventHandlerFactory(
                    builder.module));
        }

        @Override
        public void inject(InfoModuleDetailFragment fragment) {
            // Repeated injects from one detail subcomponent share a single presenter and adapter.
            fragment.presenter = presenterProvider.get();
            fragment.adapter = adapterProvider.get();
        }
    }

    private final class DetailBuilder implements DetailComponent.Builder {
        DetailModule module;
        DisposableHolder disposableHolder;

        @Override
        public DetailComponent build() {
            if (module == null) {
                module = new DetailModule();
            }
            if (disposableHolder == null) {
                // Building without a service fails here, just as it does for the other two
                // builders.
                throw new IllegalStateException(DisposableHolder.class.getCanonicalName() + " must be set");
            }
            return new DetailComponentImpl(this);
        }

        @Override
        public DetailComponent.Builder setService(DisposableHolder service) {
            // Rejects null immediately and returns the builder for chaining.
            this.disposableHolder = Preconditions.checkNotNull(service);
            return this;
        }
    }
}
