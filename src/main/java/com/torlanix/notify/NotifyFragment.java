/*
 * Builds the three-tab notification screen: on resume, if no tabs exist yet, it requests the shop
 * introduction and the frontend message list in parallel, wraps both in a NotifyWrapper and turns
 * them into a shop-wide message tab, a personal message tab and an announcement tab for
 * NotifyPagerAdapter and the sliding tab layout. Each message tab compares its first message's
 * time with a time saved in NotifyMessagePrefs, which decides whether its title shows a badge, and
 * then saves the newer time. The starting tab comes from an optional argument read in onCreate.
 * Long-pressing the version menu item opens a dialog listing build, device, server and
 * feature-flag details.
 */
package com.torlanix.notify;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torlanix.AppConstants;
import com.torlanix.AppSettings;
import com.torlanix.CookieStore;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.ServerHosts;
import com.torlanix.adtracking.AdTrackingStore;
import com.torlanix.analytics.AdvertisingIdProvider;
import com.torlanix.badge.DotTextView;
import com.torlanix.data.ShopConfig;
import com.torlanix.data.enums.ActionType;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.toolbartab.SlidingTabLayout;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.prefs.NotifyMessagePrefs;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.theme.TintHelper;
import com.torlanix.webutil.CaseInsensitiveFinder;
import com.torlanix.webutil.Logger;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotifyFragment extends DisposableActivity {

    ViewPager viewPager;
    SlidingTabLayout tabLayout;
    NotifyPagerAdapter pagerAdapter;
    ProgressBar progressBar;
    /**
     * Index into the pager once tabs exist; replaced in onCreate only when the tab argument is
     * present.
     */
    MessageType selectedTab = MessageType.NormalMessage;
    /**
     * Set only by the long-press listener and cleared after every version-item selection, so a
     * plain tap never opens the dialog.
     */
    private boolean debugMenuEnabled;
    /**
     * Created in onCreate and read only when the debug dialog is assembled.
     */
    private AdTrackingStore adTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null; the argument is matched against the MessageType
        // constants by CaseInsensitiveFinder, and its result replaces the default.
        if (getArguments().containsKey("com.torlanix.notifytab.tab")) {
            selectedTab = CaseInsensitiveFinder.findIgnoreCase(getArguments().getString("com.torlanix.notifytab.tab"), MessageType.values());
        }

        // 消除回到app時不想再顯示的notify 紅點
        NotifyMessagePrefs notifyMsgPrefs = new NotifyMessagePrefs(getActivity());
        // apply() saves the flag asynchronously; this runs on every onCreate, whether or not the
        // messages later load.
        notifyMsgPrefs.prefs.edit().putBoolean("com.torlanix.notifymessage.has.new.notify.message", false).apply();

        adTracker = new AdTrackingStore(getActivity());
        // Without this the fragment receives no onCreateOptionsMenu or onOptionsItemSelected
        // calls, and the version item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notify_list, container, false);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.notify_tabs);
        // Both resources must be set before setViewPager creates the tabs, because updateTabTitles
        // casts each tab-strip child to DotTextView.
        tabLayout.tabLayoutRes = R.layout.dotview;
        tabLayout.tabTitleRes = R.id.sidebar_card_badge_textview;
        viewPager = (ViewPager) view.findViewById(R.id.notify_viewpager);
        progressBar = (ProgressBar) view.findViewById(R.id.notify_progressbar);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBarTitle(R.string.actionbar_title_notify_announce);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Zero tabs means the adapter was never built; on later resumes the existing tabs are
        // kept, so no new request is made and badges and lists are not refreshed.
        if (tabLayout.getTabCount() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            // combineLatest emits only after both requests have produced a value, pairing the
            // latest of each into one NotifyWrapper.
            addDisposable(Flowable.combineLatest(
                    TorlaNixApiClient.fetchShopIntroduction(TorlaNixApp.getShopConfig().shopId),
                    TorlaNixApiClient.fetchFrontendList(TorlaNixApp.getShopConfig().shopId, 0, 30),
                    new BiFunction<ShopIntroduction, ArrayList<NotifyMessage>, NotifyWrapper>() {
                        @Override
                        public NotifyWrapper apply(@NonNull ShopIntroduction shopIntroduction, @NonNull ArrayList<NotifyMessage> notifyMessages) throws Exception {
                            return new NotifyWrapper(shopIntroduction, notifyMessages);
                        }
                    })
                    .subscribeWith(new ErrorSubscriber<NotifyWrapper>() {
                        @Override
                        public void onNext(NotifyWrapper data) {
                            // The order here must match MessageType positions 0, 1 and 2, because
                            // setCurrentItem below uses selectedTab.mPosition as the page index.
                            List<NotifyTab> tabs = new ArrayList<>();
                            tabs.add(buildMessageTab(NotifyFragment.this, NotifyListFragment.class.getName(), data,
                                    getString(R.string.notify_notify_message)));
                            tabs.add(buildMemberTab(NotifyFragment.this, NotifyListFragment.class.getName(), data,
                                    getString(R.string.notify_notify_member_only)));
                            tabs.add(buildAnnouncementTab(NotifyFragment.this, AnnouncementFragment.class.getName(), data,
                                    getString(R.string.notify_notify_store_announcement)));

                            pagerAdapter = new NotifyPagerAdapter(getActivity(), getChildFragmentManager(), tabs);
                            viewPager.setAdapter(pagerAdapter);
                            // setViewPager must follow setAdapter so the strip can read the pages,
                            // and updateTabTitles must follow it because it reads the strip
                            // children it creates.
                            tabLayout.setViewPager(viewPager);
                            updateTabTitles(NotifyFragment.this, tabs);
                            // For example, Announcement has position 2 and opens on the third
                            // page, the announcement tab.
                            viewPager.setCurrentItem(selectedTab.mPosition);

                            // The progress bar is hidden only here, in the success path of onNext.
                            progressBar.setVisibility(View.GONE);
                        }
                    }));
        }

        // Runs on every resume, whether or not tabs were just built.
        ElevationLevel.setViewElevation(tabLayout, ElevationLevel.LevelOne);
    }

    @Override
    protected final ElevationLevel getElevationLevel() {
        // The screen itself reports no elevation; the tab layout is raised separately in onResume.
        return ElevationLevel.LevelZero;
    }

    /**
     * Keeps shop-wide messages in the order received; only the first kept message's time is
     * checked, so the list is treated as newest first. Example: saved time 1000, first shop-wide
     * message at 1500, so hasNew is true and 1500 is saved; building again from the same data
     * compares 1500 with 1500 and shows no badge.
     */
    static NotifyTab buildMessageTab(NotifyFragment c, String className, NotifyWrapper data, String title) {
        // Filter shopWide messages only
        ArrayList<NotifyMessage> shopWideNotifyMessages = new ArrayList<>();
        for (NotifyMessage message : data.messages) {
            if (isShopWideMessage(message.Type)) {
                shopWideNotifyMessages.add(message);
            }
        }

        boolean hasNew = false;
        // An empty filtered list shows no badge and leaves the saved time unchanged.
        if (!shopWideNotifyMessages.isEmpty()) {
            NotifyMessagePrefs prefs = new NotifyMessagePrefs(c.getActivity());
            long latestTime = shopWideNotifyMessages.get(0).DateTime.getTimeLong();
            // The default of 0 means the first time any message with a positive time is seen, the
            // badge shows.
            if (latestTime > prefs.prefs.getLong("com.torlanix.notify.last.notify.time", 0L)) {
                hasNew = true;
                prefs.prefs.edit().putLong("com.torlanix.notify.last.notify.time", latestTime).apply();
            }
        }

        Bundle bundle = new Bundle();
        // NotifyListFragment reads this same key.
        bundle.putParcelableArrayList("com.torlanix.notify.bundle", shopWideNotifyMessages);
        return new NotifyTab(className, bundle, title, hasNew);
    }

    /**
     * Everything that is not shop-wide lands here, including messages with a null or unknown Type;
     * a separate preference key keeps this badge independent of the shop-wide one.
     */
    static NotifyTab buildMemberTab(NotifyFragment c, String name, NotifyWrapper data, String title) {
        // Filter personal messages only
        ArrayList<NotifyMessage> personalNotifyMessages = new ArrayList<>();
        for (NotifyMessage message : data.messages) {
            if (!isShopWideMessage(message.Type)) {
                personalNotifyMessages.add(message);
            }
        }

        boolean hasNew = false;
        if (!personalNotifyMessages.isEmpty()) {
            NotifyMessagePrefs prefs = new NotifyMessagePrefs(c.getActivity());
            long latestTime = personalNotifyMessages.get(0).DateTime.getTimeLong();
            // Same rule as the shop-wide tab: a badge only when the first personal message is
            // newer than the saved member time, which is then replaced.
            if (latestTime > prefs.prefs.getLong("com.torlanix.notify.last.member.notify.time", 0L)) {
                hasNew = true;
                prefs.prefs.edit().putLong("com.torlanix.notify.last.member.notify.time", latestTime).apply();
            }
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.notify.bundle", personalNotifyMessages);
        return new NotifyTab(name, bundle, title, hasNew);
    }

    static boolean isShopWideMessage(String type) {
        // A null Type is not shop-wide; AllAct and ShopAct compare without regard to case.
        return ActionType.AllAct.toString().equalsIgnoreCase(type) ||
                ActionType.ShopAct.toString().equalsIgnoreCase(type);
    }

    static NotifyTab buildAnnouncementTab(NotifyFragment c, String name, NotifyWrapper data, String title) {
        // shopIntroduction is dereferenced without a check, so it must be non-null.
        ShopIntroduction shopIntro = data.shopIntroduction;
        Bundle bundle = new Bundle();
        // The announcement tab never shows a dot; a null ShopIntroduceEntity_2 gives no note.
        bundle.putString("com.torlanix.notify.announce.bundle", shopIntro.ShopIntroduceEntity_2 != null ? shopIntro.ShopIntroduceEntity_2.ShopNote : null);
        // A null note here makes AnnouncementFragment show its empty view.
        return new NotifyTab(name, bundle, title, false);
    }

    /**
     * Pairs the i-th tab-strip child with the i-th tab, so the strip must already hold at least
     * tabs.size() children; each child's text and tint are set, then its badge is shown or hidden
     * from hasNewNotify.
     */
    static void updateTabTitles(NotifyFragment context, List<NotifyTab> tabs) {
        for (int i = 0; i < tabs.size(); i++) {
            DotTextView tv = (DotTextView) context.tabLayout.mTabStrip.getChildAt(i);
            NotifyTab tab = tabs.get(i);
            tv.setText(tab.title);
            TintHelper.applyTabTextColor(tv.getTextView());
            if (tab.hasNewNotify) {
                tv.showBadge();
            } else {
                tv.hideBadge();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reported on every onStart, so returning to the screen counts again.
        String gaScreenName = getString(R.string.ga_screen_name_msg_notify);
        AnalyticsTrackerProxy.getInstance().trackEvent(gaScreenName);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
        inflater.inflate(R.menu.notify_menu, menu);
        final MenuItem versionItem = menu.findItem(R.id.action_version);
        // Without a version item, no long-press listener is attached and the debug dialog cannot
        // be opened.
        if (versionItem == null) {
            return;
        }
        // The item must have an action view containing main_icon, or the next call fails.
        View view = versionItem.getActionView();
        // 長按版號查看後台資料
        view.findViewById(R.id.main_icon).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                // The flag is set before the call so onOptionsItemSelected can tell this long
                // press apart from a plain tap on the same item.
                debugMenuEnabled = true;
                onOptionsItemSelected(versionItem);
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A plain tap reaches here with the flag false and is consumed without effect.
        if (item.getItemId() == R.id.action_version) {
            if (debugMenuEnabled) {
                ShopConfig appConfig = TorlaNixApp.getShopConfig();
                int shopId = appConfig.shopId;
                // These defaults stay in place if the package lookup below fails.
                int versionCode = -1;
                String versionName = "";
                String packageName = "";
                try {
                    PackageInfo pif = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                    versionName = pif.versionName;
                    versionCode = pif.versionCode;
                    packageName = pif.packageName;
                } catch (PackageManager.NameNotFoundException e) {
                }
                String gitHash = getString(R.string.git_version);

                String fcmToken = FirebaseInstanceId.getInstance().getToken();
                String advertisingId = AdvertisingIdProvider.getInstance().getAdvertisingId();
                String androidID = Settings.Secure.getString(this.getActivity().getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                getActivity().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
                AppSettings appSettings = new AppSettings();
                final String guid = appSettings.getName();
                String frCookie = adTracker.getAdTrackId();
                // -1 marks a missing timestamp, which is shown as an empty value.
                long frCookieTimestampLong = adTracker.prefs.getLong("AdTrackingHelper.timekey", -1L);
                String frCookieTimestamp;
                if (frCookieTimestampLong == -1) {
                    frCookieTimestamp = "";
                } else {
                    String formattedDate = TorlaNixApp.getAppResources().getString(R.string.date_format_yyyy_mm_dd_hh_mm);
                    Date date = new Date();
                    // Date.setTime takes milliseconds since the epoch, so the stored value is read
                    // that way.
                    date.setTime(frCookieTimestampLong);
                    // The pattern comes from a string resource and is formatted in the device's
                    // default locale.
                    SimpleDateFormat formatter = new SimpleDateFormat(formattedDate, Locale.getDefault());
                    frCookieTimestamp = formatter.format(date);
                }

                CookieStore cookieStore = CookieStore.getInstance(this.getActivity());
                String uAuthCookie = cookieStore.getUauthCookie();
                String authCookie = cookieStore.getAuthCookie();
                // Each entry is written as a label, its value and a blank line, making one block
                // of text for the dialog.
                StringBuffer msg = new StringBuffer();
                msg.append("Shop Id: ").append(shopId).append("\n\n")
                        .append("Version Name: ").append(versionName).append("\n\n")
                        .append("Version Code: ").append(versionCode).append("\n\n")
                        .append("Version Git: ").append(gitHash).append("\n\n")
                        .append("GUID: ").append(guid).append("\n\n")
                        .append("FCM Token: ").append(fcmToken).append("\n\n")
                        .append("FR Cookie: ").append(frCookie).append("\n\n")
                        .append("FR Cookie TimeStamp: ").append(frCookieTimestamp).append("\n\n")
                        .append("Package Name: ").append(packageName).append("\n\n")
                        .append("GA ID: ").append(getString(R.string.ga_app_trackingId)).append("\n\n")
                        .append("GA ID Global: ").append(getString(R.string.ga_global_apptracker)).append("\n\n")
                        .append("API server: ").append(ServerHosts.getWebApiHost()).append("\n\n")
                        .append("Web Server: ").append(ServerHosts.getWebHost()).append("\n\n")
                        .append("APP Server: ").append(ServerHosts.getAppServiceHost()).append("\n\n")
                        .append("PHP Server: ").append(ServerHosts.getO2oHost()).append("\n\n")
                        .append("CDN Server: ").append(appConfig.cdnHost).append("\n\n")
                        .append("advertising Id: ").append(advertisingId).append("\n\n")
                        .append("androidID: ").append(androidID).append("\n\n")
                        .append("uAuth: ").append(uAuthCookie).append("\n\n")
                        .append("Auth: ").append(authCookie).append("\n\n")
                        .append("ECoupon: ").append(FeatureFlags.hasECoupon()).append("\n\n")
                        .append("LBS: ").append(FeatureFlags.hasLbs()).append("\n\n")
                        .append("BrandIdentity: ").append(AppConstants.enableCrashReport)
                        .append(" (").append(AppConstants.enableCrashReport ? "".isEmpty() && "".isEmpty() ? 1 : 2 : 0).append(")").append("\n\n")
                        .append("Left Link: ").append("\n\n")
                        .append("Right Link: ").append("\n\n")
                        .append("Article: ").append(FeatureFlags.hasArticle()).append("\n\n")
                        .append("Album: ").append(FeatureFlags.hasAlbum()).append("\n\n")
                        .append("Video: ").append(FeatureFlags.hasVideo()).append("\n\n")
                        .append("FanPage: ").append(FeatureFlags.hasFacebookPage()).append("\n\n")
                        .append("LocationWizard: ").append(FeatureFlags.hasLocationWizard()).append("\n\n")
                        .append("LocationMember: ").append(FeatureFlags.hasLocationMember()).append("\n\n")
                        .append("Referee: ").append(FeatureFlags.hasReferee()).append("\n\n")
                        .append("Member: ").append(FeatureFlags.hasMemberModule()).append("\n\n")
                        .append("OfficialShopUrl: ").append(FeatureFlags.hasOfficialShopUrl()).append("\n\n")
                        .append("OfficialShopUrl Host: ").append(FeatureFlags.getOfficialShopUrl()).append("\n\n")
                        .append("Smart WiFi: ").append(AppConstants.featureMap.containsKey("SmartWifi")).append("\n\n")
                        .append("Facebook Ref Scheme:").append(getString(R.string.facebook_ref_scheme)).append("\n\n")
                        .append("FacebookAppID:").append(getString(R.string.fb_app_id)).append("\n\n")
                        .append("Fanpage display name: ").append(FeatureFlags.getFacebookPageUrl()).append("\n\n")
                        .append("Appsflyer: ").append(FeatureFlags.hasAppsFlyer()).append("\n\n")
                        .append("PrivobexID: ").append("\n\n")
                        .append("System Notification: ").append(NotificationManagerCompat.from(this.getActivity()).areNotificationsEnabled())
                        .append("\n\n\n\n");
                Logger.showDialog(this.getActivity(), "Device Info", msg.toString(), true);
            }
            // Cleared whether or not the dialog was shown, so every long press must set it again.
            debugMenuEnabled = false;
            return true;
        }
        // Items other than the version item are left to the base class.
        return super.onOptionsItemSelected(item);
    }
}
