/*
 * Assembles the coupon feature's object graph: one root component holds cached providers that are
 * shared across the feature, and seven subcomponent builders each produce a screen-level
 * subcomponent that fills the injected fields of a fragment or activity. Construction starts at
 * CouponComponentBuilder.build, which creates a CouponModule and runs the root constructor. The
 * constructor wires every root provider but creates no objects yet. A caller then takes a fresh
 * builder from one of the get methods, calls every required setter, calls build and finally
 * inject. Objects are created on the first get() inside inject, and the cached ones are reused by
 * every later subcomponent built from the same root.
 */
package com.torlanix.module.coupon.di;

import android.app.Activity;
import android.content.Context;

import com.torlanix.AppMigration;
import com.torlanix.AppSettings;
import com.torlanix.ecoupon.SharePrefs;
import com.torlanix.module.base.navigation.MemberAccessor;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.coupon.service.CouponCartView;
import com.torlanix.module.coupon.service.CouponMessageManager;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.service.CouponServiceFactory;
import com.torlanix.module.coupon.service.CouponServiceMarker;
import com.torlanix.module.coupon.service.ECouponStatusRepository;
import com.torlanix.module.coupon.service.ECouponStatusRepositoryFactory;
import com.torlanix.module.coupon.service.MessageCallback;
import com.torlanix.module.coupon.service.PendingCouponStore;
import com.torlanix.module.coupon.service.PendingCouponStoreFactory;
import com.torlanix.module.coupon.ui.detail.CouponDetailFragment;
import com.torlanix.module.coupon.ui.detail.DetailContract;
import com.torlanix.module.coupon.ui.detail.CouponDetailView;
import com.torlanix.module.coupon.ui.detail.DetailComponent;
import com.torlanix.module.coupon.ui.detail.DetailModule;
import com.torlanix.module.coupon.ui.detail.DetailPresenter;
import com.torlanix.module.coupon.ui.detail.DetailPresenterFactory;
import com.torlanix.module.coupon.ui.detail.DetailViewFactory;
import com.torlanix.module.coupon.ui.history.CouponHistoryComponent;
import com.torlanix.module.coupon.ui.history.CouponHistoryFragment;
import com.torlanix.module.coupon.ui.history.CouponHistoryPresenter;
import com.torlanix.module.coupon.ui.history.CouponHistoryView;
import com.torlanix.module.coupon.ui.history.CouponHistoryViewFactory;
import com.torlanix.module.coupon.ui.keyin.KeyinPresenter;
import com.torlanix.module.coupon.ui.keyin.KeyinView;
import com.torlanix.module.coupon.ui.list.CouponListComponent;
import com.torlanix.module.coupon.ui.list.CouponListComponentFactoryA;
import com.torlanix.module.coupon.ui.list.CouponListFragment;
import com.torlanix.module.coupon.ui.list.CouponListModel;
import com.torlanix.module.coupon.ui.list.CouponListPresenterFactory;
import com.torlanix.module.coupon.ui.list.CouponListRefresher;
import com.torlanix.module.coupon.ui.my.CouponAnalyticsViewFactory;
import com.torlanix.module.coupon.ui.my.CouponViewFactory;
import com.torlanix.module.coupon.ui.my.MyCouponActivity;
import com.torlanix.module.coupon.ui.my.MyCouponComponent;
import com.torlanix.module.coupon.ui.my.MyCouponContract;
import com.torlanix.module.coupon.ui.my.MyCouponLayout;
import com.torlanix.module.coupon.ui.my.MyCouponPresenterImpl;
import com.torlanix.module.coupon.ui.point.CouponPointExchangeAdapter;
import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity;
import com.torlanix.module.coupon.ui.point.CouponPointInteractor;
import com.torlanix.module.coupon.ui.point.CouponPointPresenter;
import com.torlanix.module.coupon.ui.point.di.CouponPointInteractorFactory;
import com.torlanix.module.coupon.ui.point.di.CouponPointPresenterFactory;
import com.torlanix.module.coupon.ui.point.di.PointExchangeComponent;
import com.torlanix.module.coupon.ui.point.di.PointExchangeModuleFactory;
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity;
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseComponent;
import com.torlanix.module.coupon.ui.use.offline.CouponOfflinePresenter;
import com.torlanix.module.coupon.ui.use.offline.CouponOfflinePresenterFactory;
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineView;
import com.torlanix.module.coupon.ui.use.offline.OfflineUseCallback;
import com.torlanix.module.coupon.ui.use.online.CouponCartServiceFactory;
import com.torlanix.module.coupon.ui.use.online.CouponOnlineUseActivity;
import com.torlanix.module.coupon.ui.use.online.CouponOnlineUsePresenter;
import com.torlanix.module.coupon.ui.use.online.CouponOnlineUseView;
import com.torlanix.module.coupon.ui.use.online.CouponMsgViewFactory;
import com.torlanix.module.coupon.ui.use.online.OnlineUseComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The constructor is private, so instances come only from CouponComponentBuilder. Each instance
 * owns its own cached providers, so two roots would hold two separate CouponService objects.
 */
public final class CouponComponent2 implements CouponComponent {

  /**
   * Read by the detail, list, my-coupon and online-use subcomponents, which pass it to their view
   * or message factories.
   */
  Provider<CouponMessageManager> messageManagerProvider;
  /**
   * Read by the detail view factory, the list refresher factory, the my-coupon layout factory and
   * the online-use view factory.
   */
  Provider<MessageCallback> messageCallbackProvider;
  /**
   * Feeds sharePrefsProvider, couponServiceProvider and pendingCouponStoreProvider. The list and
   * online-use inject methods also read it directly.
   */
  Provider<Context> contextProvider;
  /**
   * Its only reader in this class is CouponServiceFactory.
   */
  private Provider<Integer> pageSizeProvider;
  /**
   * Its only use here is as the input to statusRepositoryProvider.
   */
  private Provider<String> couponKeyProvider;
  /**
   * Unlike its neighbours it gets no DoubleCheck wrapper, so this class adds no caching of its own
   * for it. Its only reader is CouponServiceFactory.
   */
  private Provider<ECouponStatusRepository> statusRepositoryProvider;
  /**
   * Its only reader is CouponServiceFactory.
   */
  private Provider<AppSettings> appSettingsProvider;
  /**
   * Its only reader is CouponServiceFactory.
   */
  private Provider<AppMigration> appMigrationProvider;
  /**
   * It is built from the module and contextProvider, and its only reader is CouponServiceFactory.
   */
  private Provider<SharePrefs> sharePrefsProvider;
  /**
   * All seven subcomponents read it, so every screen built from this root works with one
   * CouponService.
   */
  Provider<CouponService> couponServiceProvider;
  /**
   * Given to the detail presenter, to each KeyinPresenter (list, my-coupon and online-use) and to
   * CouponListModel.
   */
  Provider<MemberAccessor> memberAccessorProvider;
  /**
   * Given to every KeyinPresenter and to CouponListModel, so they all share one store per root.
   */
  Provider<PendingCouponStore> pendingCouponStoreProvider;
  /**
   * Only the list subcomponent reads it, putting it into CouponListFragment.msgManager.
   */
  Provider<CouponServiceMarker> serviceMarkerProvider;

  /**
   * Assignment order matters here. A provider passed to a factory must already be assigned, or the
   * factory receives null. For example, couponKeyProvider must come before
   * statusRepositoryProvider, and contextProvider must come before sharePrefs, couponService and
   * pendingCouponStore. DoubleCheck.provider runs the wrapped factory on the first get() and
   * returns that same object on every later call, so nothing is constructed until a subcomponent
   * injects.
   */
  private CouponComponent2(CouponComponentBuilder couponComponentBuilder) {

    this.messageManagerProvider = DoubleCheck.provider(new ProvideCouponServiceFactory(couponComponentBuilder.module));
    this.messageCallbackProvider = DoubleCheck.provider(new ProvideCouponLoggerFactory(couponComponentBuilder.module));
    this.contextProvider = DoubleCheck.provider(new ProvideContextFactory(couponComponentBuilder.module));
    this.pageSizeProvider = DoubleCheck.provider(new ProvideRequestCodeFactory(couponComponentBuilder.module));
    this.couponKeyProvider = DoubleCheck.provider(new ProvideApiVersionFactory(couponComponentBuilder.module));
    // Uses couponKeyProvider, which is assigned on the line above.
    this.statusRepositoryProvider = new ECouponStatusRepositoryFactory(couponKeyProvider);
    this.appSettingsProvider = DoubleCheck.provider(new ProvideCouponHelperFactory(couponComponentBuilder.module));
    this.appMigrationProvider = DoubleCheck.provider(new ProvideServiceLocatorFactory(couponComponentBuilder.module));
    // contextProvider has to be assigned before this line, since the factory captures it now.
    this.sharePrefsProvider =
        DoubleCheck.provider(new ProvideImageLoaderFactory(couponComponentBuilder.module, contextProvider));
    // This depends on six providers assigned above it: context, pageSize, statusRepository,
    // appSettings, appMigration and sharePrefs. The result is cached, so every subcomponent works
    // against the same CouponService.
    this.couponServiceProvider = DoubleCheck.provider(
        new CouponServiceFactory(contextProvider, pageSizeProvider, statusRepositoryProvider, appSettingsProvider,
                                 appMigrationProvider, sharePrefsProvider));
    // It has no dependency on the other providers, so its position only matters to the
    // subcomponents that read it later.
    this.memberAccessorProvider = DoubleCheck.provider(new ProvideBaseServiceFactory(couponComponentBuilder.module));
    // This is the third cached provider built on contextProvider.
    this.pendingCouponStoreProvider = DoubleCheck.provider(new PendingCouponStoreFactory(contextProvider));
    this.serviceMarkerProvider = DoubleCheck.provider(new ProvideCouponCallbackFactory(couponComponentBuilder.module));
  }


  /**
   * Each call returns a new builder, so values set for one detail screen never leak into the next.
   */
  @Override
  public DetailComponent.Builder getDetailComponent() {
    return new DetailSubcomponentBuilder();
  }

  /**
   * It is a non-static inner class, so the DetailSubcomponent it builds can reach this root's
   * providers through CouponComponent2.this. Activity, menu delegate, coupon id and source string
   * are all required.
   */
  private final class DetailSubcomponentBuilder implements DetailComponent.Builder {

    private DetailModule module;

    private Activity activity;

    private DetailContract.MenuDelegate menuDelegate;

    private Integer couponId;

    private String from;

    private DetailSubcomponentBuilder() {
    }

    @Override
    public DetailComponent build() {
      // No setter in this builder assigns module, so build always creates a fresh DetailModule
      // here.
      if (module == null) {
        this.module = new DetailModule();
      }
      // The checks run in a fixed order, and the first missing value throws an
      // IllegalStateException naming its type. For example, if setCouponId was never called, the
      // message is "java.lang.Integer must be set".
      if (activity == null) {
        throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
      }
      if (menuDelegate == null) {
        throw new IllegalStateException(DetailContract.MenuDelegate.class.getCanonicalName() + " must be set");
      }
      if (couponId == null) {
        throw new IllegalStateException(Integer.class.getCanonicalName() + " must be set");
      }
      if (from == null) {
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      // DetailSubcomponent reads the builder's fields once, in its constructor, so setter calls
      // made on this builder afterwards do not change the built component.
      return new DetailSubcomponent(this);
    }

    @Override
    public DetailComponent.Builder setActivity(Activity activity) {
      // Preconditions.checkNotNull throws a NullPointerException right away, so a null argument
      // fails at the setter rather than in build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DetailComponent.Builder setMenuDelegate(DetailContract.MenuDelegate menuDelegate) {
      this.menuDelegate = Preconditions.checkNotNull(menuDelegate);
      return this;
    }

    @Override
    public DetailComponent.Builder setCouponId(int couponId) {
      // The int is autoboxed before the check, so it can never be null here. The null test in
      // build therefore only catches a builder on which setCouponId was never called.
      this.couponId = Preconditions.checkNotNull(couponId);
      return this;
    }

    @Override
    public DetailComponent.Builder setFrom(String from) {
      this.from = Preconditions.checkNotNull(from);
      return this;
    }
  }

  /**
   * Returns a new builder each call, with all fields unset.
   */
  @Override
  public CouponListComponent.Builder getListComponent() {
    return new ListSubcomponentBuilder();
  }

  /**
   * Activity, refresh flag, disposable holder, composite disposable and refresh listener are all
   * required before build.
   */
  private final class ListSubcomponentBuilder implements CouponListComponent.Builder {

    private Activity activity;

    /**
     * setRefresh ignores its argument, yet it must still be called, because build throws while
     * this field is null.
     */
    private Boolean refresh;

    private DisposableHolder disposableHolder;

    private CompositeDisposable disposables;

    private CouponListRefresher.OnCouponListRefreshedListener refreshedListener;

    private ListSubcomponentBuilder() {
    }

    @Override
    public CouponListComponent build() {
      // The checks run in field order, and the first unset value throws with its type name.
      if (activity == null) {
        throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
      }
      if (refresh == null) {
        throw new IllegalStateException(Boolean.class.getCanonicalName() + " must be set");
      }
      if (disposableHolder == null) {
        throw new IllegalStateException(DisposableHolder.class.getCanonicalName() + " must be set");
      }
      if (disposables == null) {
        throw new IllegalStateException(CompositeDisposable.class.getCanonicalName() + " must be set");
      }
      if (refreshedListener == null) {
        throw new IllegalStateException(
            CouponListRefresher.OnCouponListRefreshedListener.class.getCanonicalName() + " must be set");
      }
      // ListSubcomponent copies the holder, flag and disposables into plain fields, and wraps the
      // activity and listener as providers.
      return new ListSubcomponent(this);
    }

    @Override
    public CouponListComponent.Builder setActivity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CouponListComponent.Builder setRefresher(CouponListRefresher.OnCouponListRefreshedListener refreshedListener) {
      this.refreshedListener = Preconditions.checkNotNull(refreshedListener);
      return this;
    }

    @Override
    public CouponListComponent.Builder setApiConfig(DisposableHolder disposableHolder) {
      this.disposableHolder = Preconditions.checkNotNull(disposableHolder);
      return this;
    }

    @Override
    public CouponListComponent.Builder setDisposables(CompositeDisposable disposables) {
      this.disposables = Preconditions.checkNotNull(disposables);
      return this;
    }

    @Override
    public CouponListComponent.Builder setRefresh(boolean refresh) {
      // The list component always stores false, whatever is passed in.
      this.refresh = Preconditions.checkNotNull(false);
      return this;
    }

  }

  /**
   * Returns a fresh builder each call.
   */
  @Override
  public MyCouponComponent.MyCouponComponentBuilder getMyComponent() {
    return new MyCouponSubcomponentBuilder();
  }

  /**
   * Activity, enabled flag, retrofitHelper and disposables are all required. enabled(...) must
   * still be called even though its argument is ignored, since build rejects a null flag.
   */
  private final class MyCouponSubcomponentBuilder implements MyCouponComponent.MyCouponComponentBuilder {

    private Activity activity;

    /**
     * This DisposableHolder is later passed to the my-coupon screen's KeyinPresenter.
     */
    private DisposableHolder retrofitHelper;

    private CompositeDisposable disposables;

    private Boolean enabled;

    private MyCouponSubcomponentBuilder() {
    }

    @Override
    public MyCouponComponent build() {
      // The checks run in order: activity, enabled, retrofitHelper, disposables. Only the first
      // missing one is reported.
      if (activity == null) {
        throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
      }
      if (enabled == null) {
        throw new IllegalStateException(Boolean.class.getCanonicalName() + " must be set");
      }
      if (retrofitHelper == null) {
        throw new IllegalStateException(DisposableHolder.class.getCanonicalName() + " must be set");
      }
      if (disposables == null) {
        throw new IllegalStateException(CompositeDisposable.class.getCanonicalName() + " must be set");
      }
      return new MyCouponSubcomponent(this);
    }

    @Override
    public MyCouponComponent.MyCouponComponentBuilder activity(Activity activity) {
      // A null throws a NullPointerException here, before build is reached.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyCouponComponent.MyCouponComponentBuilder disposables(CompositeDisposable disposables) {
      this.disposables = Preconditions.checkNotNull(disposables);
      return this;
    }

    @Override
    public MyCouponComponent.MyCouponComponentBuilder enabled(boolean enabled) {
      // The my-coupon component always stores false, whatever is passed in.
      this.enabled = Preconditions.checkNotNull(false);
      return this;
    }

    @Override
    public MyCouponComponent.MyCouponComponentBuilder retrofitHelper(DisposableHolder retrofitHelper) {
      this.retrofitHelper = Preconditions.checkNotNull(retrofitHelper);
      return this;
    }
  }

  /**
   * Returns a fresh builder each call.
   */
  @Override
  public CouponOfflineUseComponent.Builder getOfflineUseComponent() {
    return new OfflineUseSubcomponentBuilder();
  }

  /**
   * All six values (activity, coupon id, slave id, callback, disposable holder and source string)
   * must be set before build.
   */
  private final class OfflineUseSubcomponentBuilder implements CouponOfflineUseComponent.Builder {

    private Activity activity;

    private Integer slaveId;

    private Integer couponId;

    private DisposableHolder disposableHolder;

    private OfflineUseCallback offlineUseCallback;

    private String from;

    private OfflineUseSubcomponentBuilder() {
    }

    @Override
    public CouponOfflineUseComponent build() {
      if (activity == null) {
        throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
      }
      // couponId and slaveId both produce the same "java.lang.Integer must be set" message, so the
      // text alone does not show which is missing. couponId is tested first.
      if (couponId == null) {
        throw new IllegalStateException(Integer.class.getCanonicalName() + " must be set");
      }
      if (slaveId == null) {
        throw new IllegalStateException(Integer.class.getCanonicalName() + " must be set");
      }
      if (offlineUseCallback == null) {
        throw new IllegalStateException(OfflineUseCallback.class.getCanonicalName() + " must be set");
      }
      if (disposableHolder == null) {
        throw new IllegalStateException(DisposableHolder.class.getCanonicalName() + " must be set");
      }
      if (from == null) {
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      // OfflineUseSubcomponent keeps both ids and the holder as plain fields, and wraps the
      // activity, callback and source string as providers.
      return new OfflineUseSubcomponent(this);
    }

    @Override
    public CouponOfflineUseComponent.Builder setActivity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CouponOfflineUseComponent.Builder setSlaveId(int slaveId) {
      // As with couponId, the int is boxed before the null check, so only a skipped setter leaves
      // this null.
      this.slaveId = Preconditions.checkNotNull(slaveId);
      return this;
    }

    @Override
    public CouponOfflineUseComponent.Builder setCouponId(int couponId) {
      this.couponId = Preconditions.checkNotNull(couponId);
      return this;
    }

    @Override
    public CouponOfflineUseComponent.Builder setView(OfflineUseCallback offlineUseCallback) {
      // The callback stored here is wrapped as a provider and handed to
      // CouponOfflinePresenterFactory.
      this.offlineUseCallback = Preconditions.checkNotNull(offlineUseCallback);
      return this;
    }

    @Override
    public CouponOfflineUseComponent.Builder setApiClient(DisposableHolder disposableHolder) {
      this.disposableHolder = Preconditions.checkNotNull(disposableHolder);
      return this;
    }

    @Override
    public CouponOfflineUseComponent.Builder setFrom(String from) {
      this.from = Preconditions.checkNotNull(from);
      return this;
    }
  }

  /**
   * Returns a fresh builder each call.
   */
  @Override
  public OnlineUseComponent.OnlineUseComponentBuilder getOnlineUseComponent() {
    return new OnlineUseSubcomponentBuilder();
  }

  /**
   * Activity, disposable holder, close listener and cart flag are required. cartEnabled must still
   * be called even though it always stores true.
   */
  private final class OnlineUseSubcomponentBuilder implements OnlineUseComponent.OnlineUseComponentBuilder {

    private Activity activity;

    private Boolean isOnline;

    private DisposableHolder disposableHolder;

    /**
     * Despite its name, this field holds the CloseListener that ends up as the last argument of
     * CouponOnlineUsePresenter.
     */
    private CouponOnlineUsePresenter.CloseListener onlineUseModule;

    private OnlineUseSubcomponentBuilder() {
    }

    @Override
    public OnlineUseComponent build() {
      // The checks run in the order activity, holder, close listener, flag, which differs from the
      // field order above.
      if (activity == null) {
        throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
      }
      if (disposableHolder == null) {
        throw new IllegalStateException(DisposableHolder.class.getCanonicalName() + " must be set");
      }
      if (onlineUseModule == null) {
        throw new IllegalStateException(
            CouponOnlineUsePresenter.CloseListener.class.getCanonicalName() + " must be set");
      }
      if (isOnline == null) {
        throw new IllegalStateException(Boolean.class.getCanonicalName() + " must be set");
      }
      return new OnlineUseSubcomponent(this);
    }

    @Override
    public OnlineUseComponent.OnlineUseComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public OnlineUseComponent.OnlineUseComponentBuilder requestContainer(DisposableHolder disposableHolder) {
      // The DisposableHolder set here is given to both the KeyinPresenter and the
      // CouponOnlineUsePresenter.
      this.disposableHolder = Preconditions.checkNotNull(disposableHolder);
      return this;
    }

    @Override
    public OnlineUseComponent.OnlineUseComponentBuilder finishListener(
        CouponOnlineUsePresenter.CloseListener onlineUseModule) {
      this.onlineUseModule = Preconditions.checkNotNull(onlineUseModule);
      return this;
    }

    @Override
    public OnlineUseComponent.OnlineUseComponentBuilder cartEnabled(boolean isOnline) {
      // The online-use component always stores true, whatever is passed in.
      this.isOnline = Preconditions.checkNotNull(true);
      return this;
    }
  }

  /**
   * Returns a fresh builder each call.
   */
  @Override
  public CouponHistoryComponent.Builder getHistoryComponent() {
    return new HistorySubcomponentBuilder();
  }

  /**
   * Activity, disposable holder and refresh listener are all required.
   */
  private final class HistorySubcomponentBuilder implements CouponHistoryComponent.Builder {

    private Activity activity;

    private DisposableHolder disposableHolder;

    private CouponHistoryView.RefreshedListener refreshedListener;

    private HistorySubcomponentBuilder() {
    }

    @Override
    public CouponHistoryComponent build() {
      // The first missing value throws an IllegalStateException naming its type.
      if (activity == null) {
        throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
      }
      if (disposableHolder == null) {
        throw new IllegalStateException(DisposableHolder.class.getCanonicalName() + " must be set");
      }
      if (refreshedListener == null) {
        throw new IllegalStateException(CouponHistoryView.RefreshedListener.class.getCanonicalName() + " must be set");
      }
      return new HistorySubcomponent(this);
    }

    @Override
    public CouponHistoryComponent.Builder setActivity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CouponHistoryComponent.Builder setApiClient(DisposableHolder disposableHolder) {
      this.disposableHolder = Preconditions.checkNotNull(disposableHolder);
      return this;
    }

    @Override
    public CouponHistoryComponent.Builder setRefreshedListener(CouponHistoryView.RefreshedListener listener) {
      // The listener is wrapped as a provider for CouponHistoryViewFactory.
      this.refreshedListener = Preconditions.checkNotNull(listener);
      return this;
    }
  }

  /**
   * Returns a fresh builder each call.
   */
  @Override
  public PointExchangeComponent.ComponentBuilder getPointComponent() {
    return new PointExchangeSubcomponentBuilder();
  }

  /**
   * Both values are required. The activity is typed as CouponPointExchangeListActivity rather than
   * Activity, and it is wrapped as a Provider of that type for PointExchangeModuleFactory.
   */
  private final class PointExchangeSubcomponentBuilder implements PointExchangeComponent.ComponentBuilder {

    private DisposableHolder disposableHolder;

    private CouponPointExchangeListActivity activity;

    private PointExchangeSubcomponentBuilder() {
    }

    @Override
    public PointExchangeComponent build() {
      // The activity is checked first, so if both values are missing only the activity is
      // reported.
      if (activity == null) {
        throw new IllegalStateException(CouponPointExchangeListActivity.class.getCanonicalName() + " must be set");
      }
      if (disposableHolder == null) {
        throw new IllegalStateException(DisposableHolder.class.getCanonicalName() + " must be set");
      }
      return new PointExchangeSubcomponent(this);
    }

    @Override
    public PointExchangeComponent.ComponentBuilder setApiClient(DisposableHolder disposableHolder) {
      this.disposableHolder = Preconditions.checkNotNull(disposableHolder);
      return this;
    }

    @Override
    public PointExchangeComponent.ComponentBuilder setActivity(CouponPointExchangeListActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Public entry point to the coupon graph.
   */
  public static final class CouponComponentBuilder implements CouponComponent.CouponComponentBuilder {

    /**
     * No setter assigns this field, so build always fills it with a new CouponModule.
     */
    private CouponModule module;

    // The byte parameter only tells this constructor apart (CouponFeature passes 0).
    public CouponComponentBuilder(byte ignored) {
    }

    @Override
    public CouponComponent build() {
      if (module == null) {
        this.module = new CouponModule();
      }
      // Every call creates a new root with empty caches, so objects cached by an earlier root are
      // not reused.
      return new CouponComponent2(this);
    }
  }

  /**
   * Builder values are wrapped with InstanceFactory.create, which yields a provider returning that
   * same instance, so they can be passed to factories that take providers.
   */
  private final class DetailSubcomponent implements DetailComponent {

    private Provider<Activity> activityProvider;
    private Provider<DetailContract.MenuDelegate> menuDelegateProvider;
    private Provider<String> fromProvider;
    private Provider<Integer> couponIdProvider;
    private Provider<CouponDetailView> detailViewProvider;
    private Provider<DetailPresenter> detailPresenterProvider;

    private DetailSubcomponent(DetailSubcomponentBuilder builder) {

      // fromProvider must be assigned before both factories below, because each one captures it.
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.menuDelegateProvider = InstanceFactory.create(builder.menuDelegate);
      this.fromProvider = InstanceFactory.create(builder.from);
      // The view is cached, and the presenter factory receives this same provider, so the
      // presenter and the fragment share one CouponDetailView.
      this.detailViewProvider =
          DoubleCheck.provider(new DetailViewFactory(builder.module, activityProvider, menuDelegateProvider,
                                                     CouponComponent2.this.messageManagerProvider,
                                                     CouponComponent2.this.messageCallbackProvider, fromProvider));
      // This is assigned here because only the presenter factory below needs it.
      this.couponIdProvider = InstanceFactory.create(builder.couponId);
      this.detailPresenterProvider =
          DoubleCheck.provider(new DetailPresenterFactory(builder.module, detailViewProvider,
                                                          CouponComponent2.this.couponServiceProvider,
                                                          CouponComponent2.this.memberAccessorProvider, couponIdProvider,
                                                          fromProvider));
    }

    @Override
    public void inject(CouponDetailFragment couponDetailFragment) {
      // Both providers are cached, so a second inject from the same subcomponent hands out the
      // same view and presenter rather than new ones.
      couponDetailFragment.detailView = detailViewProvider.get();
      couponDetailFragment.presenter = detailPresenterProvider.get();
    }
  }

  /**
   * The message view and refresher are cached for this subcomponent. The KeyinPresenter and
   * CouponListModel are built anew on every inject.
   */
  private final class ListSubcomponent implements CouponListComponent {

    private Provider<Activity> activityProvider;
    private Provider<KeyinView> msgViewProvider;
    private Provider<CouponListRefresher.OnCouponListRefreshedListener> refreshedListenerProvider;
    private Provider<CouponListRefresher> refresherProvider;
    private CompositeDisposable disposables;
    private DisposableHolder disposableHolder;
    private Boolean refresh;

    private ListSubcomponent(ListSubcomponentBuilder builder) {

      this.activityProvider = InstanceFactory.create(builder.activity);
      // The KeyinView is built from the activity and the root's message manager.
      this.msgViewProvider = DoubleCheck.provider(
          new CouponListComponentFactoryA(activityProvider, CouponComponent2.this.messageManagerProvider));
      // The holder and flag stay as plain fields because inject passes them straight to the
      // KeyinPresenter constructor.
      this.disposableHolder = builder.disposableHolder;
      this.refresh = builder.refresh;
      this.refreshedListenerProvider = InstanceFactory.create(builder.refreshedListener);
      // The refresher uses the activity, message manager, message callback and the caller's
      // refresh listener.
      this.refresherProvider = DoubleCheck.provider(
          new CouponListPresenterFactory(activityProvider, CouponComponent2.this.messageManagerProvider,
                                         CouponComponent2.this.messageCallbackProvider, refreshedListenerProvider));
      this.disposables = builder.disposables;
    }

    @Override
    public void inject(CouponListFragment couponListFragment) {
      // msgViewProvider.get() returns the cached view both here and in the presenter call below,
      // so fragment.msgView and the presenter's view are one object.
      couponListFragment.msgView = msgViewProvider.get();
      couponListFragment.presenter =
          new KeyinPresenter(CouponComponent2.this.couponServiceProvider.get(),
                             CouponComponent2.this.memberAccessorProvider.get(), msgViewProvider.get(), disposableHolder,
                             refresh, CouponComponent2.this.pendingCouponStoreProvider.get());
      // refresherProvider is cached, so couponList and the refresher inside listModel are the same
      // instance.
      couponListFragment.couponList = refresherProvider.get();
      couponListFragment.listModel =
          new CouponListModel(CouponComponent2.this.contextProvider.get(),
                              CouponComponent2.this.couponServiceProvider.get(), refresherProvider.get(), disposables,
                              CouponComponent2.this.memberAccessorProvider.get(),
                              CouponComponent2.this.pendingCouponStoreProvider.get());
      // This is the only place the root's serviceMarkerProvider is read.
      couponListFragment.msgManager = CouponComponent2.this.serviceMarkerProvider.get();
    }
  }

  /**
   * The coupon view and layout are cached for this subcomponent. Both presenters are built anew on
   * each inject.
   */
  private final class MyCouponSubcomponent implements MyCouponComponent {

    private CompositeDisposable disposables;
    private Boolean enabled;
    private DisposableHolder disposableHolder;
    private Provider<Activity> activityProvider;
    private Provider<KeyinView> couponViewProvider;
    private Provider<MyCouponLayout> layoutProvider;

    private MyCouponSubcomponent(MyCouponSubcomponentBuilder builder) {

      this.activityProvider = InstanceFactory.create(builder.activity);
      // The KeyinView comes from the activity and the root's message manager.
      this.couponViewProvider =
          DoubleCheck.provider(new CouponViewFactory(activityProvider, CouponComponent2.this.messageManagerProvider));
      this.disposableHolder = builder.retrofitHelper;
      this.enabled = builder.enabled;
      // CouponAnalyticsViewFactory here is the class imported from the ui.my package.
      this.layoutProvider =
          DoubleCheck.provider(new CouponAnalyticsViewFactory(activityProvider, CouponComponent2.this.messageCallbackProvider));
      this.disposables = builder.disposables;
    }

    @Override
    public void inject(MyCouponActivity myCouponActivity) {
      // The cached couponView is both the activity's field and the view passed to KeyinPresenter.
      myCouponActivity.couponView = couponViewProvider.get();
      myCouponActivity.couponPresenter =
          new KeyinPresenter(CouponComponent2.this.couponServiceProvider.get(),
                             CouponComponent2.this.memberAccessorProvider.get(), couponViewProvider.get(), disposableHolder,
                             enabled, CouponComponent2.this.pendingCouponStoreProvider.get());
      // The cached layout is cast to MyCouponContract.MyCouponView. If the object from
      // CouponAnalyticsViewFactory did not implement that interface, the cast would throw a
      // ClassCastException at inject. The same object is then stored as myCouponLayout.
      myCouponActivity.myCouponPresenter =
          new MyCouponPresenterImpl(CouponComponent2.this.couponServiceProvider.get(),
                                    (MyCouponContract.MyCouponView) layoutProvider.get(), disposables);
      myCouponActivity.myCouponLayout = layoutProvider.get();
    }
  }

  /**
   * Only the view is cached. The presenter is constructed on each inject.
   */
  private final class OfflineUseSubcomponent implements CouponOfflineUseComponent {

    private Provider<Activity> activityProvider;
    private Provider<OfflineUseCallback> callbackProvider;
    private Provider<String> fromProvider;
    private Provider<CouponOfflineView> offlineViewProvider;

    private DisposableHolder disposableHolder;
    private Integer couponId;
    private Integer slaveId;

    private OfflineUseSubcomponent(OfflineUseSubcomponentBuilder builder) {

      this.activityProvider = InstanceFactory.create(builder.activity);
      this.callbackProvider =
          InstanceFactory.create(builder.offlineUseCallback);
      this.fromProvider = InstanceFactory.create(builder.from);
      // CouponOfflinePresenterFactory yields the CouponOfflineView that both the presenter and the
      // activity receive.
      this.offlineViewProvider =
          DoubleCheck.provider(new CouponOfflinePresenterFactory(activityProvider, callbackProvider, fromProvider));
      // These values stay as plain fields because inject passes them directly to the
      // CouponOfflinePresenter constructor.
      this.disposableHolder = builder.disposableHolder;
      this.couponId = builder.couponId;
      this.slaveId = builder.slaveId;
    }

    @Override
    public void inject(CouponOfflineUseActivity couponOfflineUseActivity) {
      // The presenter receives the cached view and the root's CouponService. The holder and both
      // ids come from the builder.
      couponOfflineUseActivity.presenter =
          new CouponOfflinePresenter(offlineViewProvider.get(), CouponComponent2.this.couponServiceProvider.get(),
                                     disposableHolder, couponId,
                                     slaveId);
      // The second get() returns the same cached view already given to the presenter.
      couponOfflineUseActivity.view =
          offlineViewProvider.get();
    }
  }

  /**
   * Message view, online-use view and cart are cached per subcomponent. Both presenters are
   * constructed on each inject.
   */
  private final class OnlineUseSubcomponent implements OnlineUseComponent {

    private Provider<Activity> activityProvider;
    private Provider<KeyinView> keyinViewProvider;
    private DisposableHolder disposableHolder;
    private Boolean isOnline;
    private Provider<CouponOnlineUseView> viewProvider;
    private Activity activity;
    private Provider<CouponCartView> cartProvider;
    private CouponOnlineUsePresenter.CloseListener module;

    private OnlineUseSubcomponent(OnlineUseSubcomponentBuilder builder) {

      // The activity is held both as a provider, for the factories, and as the plain field
      // assigned below, for the CouponOnlineUsePresenter constructor.
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.keyinViewProvider = DoubleCheck.provider(
          new CouponMsgViewFactory(activityProvider, CouponComponent2.this.messageManagerProvider));
      this.disposableHolder = builder.disposableHolder;
      this.isOnline = builder.isOnline;
      // The fully qualified name is needed because the simple name CouponAnalyticsViewFactory
      // refers to the imported ui.my class.
      this.viewProvider = DoubleCheck.provider(
          new com.torlanix.module.coupon.ui.use.online.CouponAnalyticsViewFactory(activityProvider, CouponComponent2.this.messageCallbackProvider));
      this.activity = builder.activity;
      // The cart factory takes no inputs, so each OnlineUseSubcomponent gets its own cached
      // CouponCartView.
      this.cartProvider = DoubleCheck.provider(CouponCartServiceFactory.create());
      this.module = builder.onlineUseModule;
    }

    @Override
    public void inject(CouponOnlineUseActivity couponOnlineUseActivity) {
      // The cached keyinViewProvider gives msgView and the KeyinPresenter the same view object.
      couponOnlineUseActivity.msgView = keyinViewProvider.get();
      couponOnlineUseActivity.msgPresenter =
          new KeyinPresenter(CouponComponent2.this.couponServiceProvider.get(),
                             CouponComponent2.this.memberAccessorProvider.get(), keyinViewProvider.get(), disposableHolder,
                             isOnline, CouponComponent2.this.pendingCouponStoreProvider.get());
      couponOnlineUseActivity.couponListView = viewProvider.get();
      // The presenter combines the root context and CouponService with this screen's activity,
      // cached view, cart, holder and close listener.
      couponOnlineUseActivity.presenter = new CouponOnlineUsePresenter(CouponComponent2.this.contextProvider.get(),
                                                                       activity, viewProvider.get(),
                                                                       CouponComponent2.this.couponServiceProvider.get(),
                                                                       cartProvider.get(), disposableHolder, module);
    }
  }

  /**
   * Only the history view is cached. A new CouponHistoryPresenter is built on each inject.
   */
  private final class HistorySubcomponent implements CouponHistoryComponent {

    private Provider<Activity> activityProvider;
    private Provider<CouponHistoryView.RefreshedListener> refreshedListenerProvider;
    private Provider<CouponHistoryView> viewProvider;
    private DisposableHolder disposableHolder;

    private HistorySubcomponent(HistorySubcomponentBuilder builder) {

      this.activityProvider = InstanceFactory.create(builder.activity);
      this.refreshedListenerProvider = InstanceFactory.create(builder.refreshedListener);
      // The view depends on the activity and the caller's refresh listener.
      this.viewProvider = DoubleCheck.provider(
          new CouponHistoryViewFactory(activityProvider, refreshedListenerProvider));
      this.disposableHolder = builder.disposableHolder;
    }

    @Override
    public void inject(CouponHistoryFragment couponHistoryFragment) {
      // Both get() calls return the cached view, so the fragment and presenter share one
      // CouponHistoryView.
      couponHistoryFragment.historyView = viewProvider.get();
      couponHistoryFragment.presenter =
          new CouponHistoryPresenter(viewProvider.get(), CouponComponent2.this.couponServiceProvider.get(),
                                     disposableHolder);
    }
  }

  /**
   * Interactor, presenter and adapter are each cached for this subcomponent.
   */
  private final class PointExchangeSubcomponent implements PointExchangeComponent {

    private Provider<DisposableHolder> disposableHolderProvider;
    private Provider<CouponPointInteractor> interactorProvider;
    private Provider<CouponPointPresenter> presenterProvider;
    private Provider<CouponPointExchangeListActivity> activityProvider;
    private Provider<CouponPointExchangeAdapter> adapterProvider;

    private PointExchangeSubcomponent(PointExchangeSubcomponentBuilder builder) {

      // The holder is wrapped as a provider so it can be passed to CouponPointInteractorFactory
      // alongside couponServiceProvider.
      this.disposableHolderProvider = InstanceFactory.create(builder.disposableHolder);
      this.interactorProvider = DoubleCheck.provider(
          new CouponPointInteractorFactory(CouponComponent2.this.couponServiceProvider, disposableHolderProvider));
      // The chain is CouponService plus holder, then interactor, then presenter. Each step is
      // cached, so repeated get() calls reuse one instance of each.
      this.presenterProvider = DoubleCheck.provider(new CouponPointPresenterFactory(interactorProvider));
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The adapter depends only on the activity given to the builder.
      this.adapterProvider = DoubleCheck.provider(new PointExchangeModuleFactory(activityProvider));
    }

    @Override
    public void inject(CouponPointExchangeListActivity couponPointExchangeListActivity) {
      // Both fields come from caches, so a second inject from the same subcomponent sets the same
      // presenter and adapter.
      couponPointExchangeListActivity.pointPresenter =
          presenterProvider.get();
      couponPointExchangeListActivity.adapter = adapterProvider.get();
    }
  }
}
