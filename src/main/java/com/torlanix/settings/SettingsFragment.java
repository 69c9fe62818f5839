/*
 * Shows the settings rows in a RecyclerView. onCreateView wires the preference store, repository
 * and presenter together, and every onResume reloads the push, e-mail and referee state from the
 * server. Each row tap either toggles a stored preference and sends it to the server, or navigates
 * away. Failures come back through the NotifyViewListener methods, most of which ask the presenter
 * to rebuild the rows.
 */
package com.torlanix.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torlanix.AppSettings;
import com.torlanix.R;
import com.torlanix.data.enums.NotificationType;
import com.torlanix.licenses.LicensesFragment;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.notify.item.SettingItem;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.servicedescription.ServiceDescriptionFragment;
import com.torlanix.webutil.AppNavigator;

import java.io.File;
import java.util.List;

/**
 * The settings screen the sidebar opens: push, e-mail and SMS switches, then the other rows
 * (rating, referee, privacy, licences, clearing the cache). NotifySettingsPresenter builds the
 * rows; the row taps arrive through SettingAdapterListener in the order SettingClicks gives.
 */
public class SettingsFragment extends DisposableActivity
        implements NotifySettingsContract.NotifyViewListener, SettingAdapter.SettingAdapterListener {

    /**
     * All four fields are created in onCreateView, so the tap handlers and onResume rely on the
     * view having been created first.
     */
    private SettingAdapter adapter;
    private PreferenceStore preferenceStore;
    private NotifySettingsRepository repository;
    private NotifySettingsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new SettingAdapter();
        // The adapter calls back into this fragment for every row tap.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        preferenceStore = new PreferenceStore(getContext());
        // A single environment instance is shared by the repository, SettingPresenter and
        // NotifySettingsPresenter, so all of them read the same preference store.
        SettingEnvironment environment = new SettingEnvironment(getContext(), preferenceStore);
        repository = new NotifySettingsRepository(environment, new SettingPresenter(environment), disposableHolder);
        presenter = new NotifySettingsPresenter(this, repository, environment, new AppSettings());

        setActionBarTitle(R.string.sidebar_item_settings);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is built once the push profile is in (or failed), then the e-mail switches and
        // the referee state are refreshed from the server.
        repository.subscriptions.add(TorlaNixApiClient.fetchAllAppPushProfileData(FirebaseInstanceId.getInstance().getToken())
                .subscribeWith(new ProfileSubscriber(repository, new ProfileRefreshCallback(presenter))));
        presenter.loadEmailNotify();
        // Runs on every resume, so coming back from another page reloads the referee state.
        repository.subscriptions.add(TorlaNixApiClient.fetchAppRefereeProfile(23556)
                .subscribeWith(new RefereeSettingSubscriber(repository, new RefereeLoadedCallback(presenter))));
    }

    private void togglePush(String key, NotificationType type, NotifySettingsRepository.ErrorCallback callback) {
        // The stored value is flipped before the server update is requested; the row's
        // ErrorCallback receives any failure.
        preferenceStore.togglePreference(key, preferenceStore.prefs);
        repository.updateNotifyProfile(type, callback);
    }

    private void toggleEmail(String key) {
        // E-mail switches need a logged-in member: a logged-out tap opens login and changes
        // nothing. Push switches have no such check.
        if (!SettingEnvironment.isLoggedIn()) {
            onNotLoggedIn();
            return;
        }
        preferenceStore.togglePreference(key, preferenceStore.prefs);
        // The toggled value is copied into the e-mail notify preference before the presenter sends
        // it.
        preferenceStore.updateEmailNotifyPreference(key, preferenceStore.prefs);
        presenter.updateEmailNotify();
    }

    // NotifyViewListener

    @Override
    public void showSettingItems(List<SettingItem> items) {
        // The adapter holds the presenter's list directly; notifyDataSetChanged redraws every row.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshView() {
        presenter.buildSettingItems();
    }

    @Override
    public void setRefereeBindMan(boolean isBindMan) {
        // isBindMan is passed to the navigator unchanged.
        AppNavigator.openFlaggedFragment(getActivity(), isBindMan);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        // After the toast the rows are rebuilt, as onError does without a message.
        presenter.buildSettingItems();
    }

    @Override
    public void onError() {
        presenter.buildSettingItems();
    }

    @Override
    public void onNotLoggedIn() {
        NavigatorHelper.openLogin(getActivity(), null, null);
    }

    // SettingAdapterListener: 1-5 push switches, 6-8 e-mail switches, 9-15 the other rows,
    // 16 the SMS switch.

    @Override
    public void onSettingClick1() {
        // Each push row passes its own ErrorCallback class, built with the presenter, along with
        // its preference key and notification type.
        togglePush("pref_promotion", NotificationType.Activity, new ErrorCallbackOne(presenter));
    }

    @Override
    public void onSettingClick2() {
        togglePush("pref_trades_order", NotificationType.TradesOrder, new ErrorCallbackTwo(presenter));
    }

    @Override
    public void onSettingClick3() {
        togglePush("pref_price_drop", NotificationType.TraceList, new ErrorCallbackThree(presenter));
    }

    @Override
    public void onSettingClick4() {
        togglePush("pref_serv_reply", NotificationType.CustomerService, new ErrorCallbackFour(presenter));
    }

    @Override
    public void onSettingClick5() {
        togglePush("pref_ecoupon", NotificationType.ECoupon, new ErrorCallbackFive(presenter));
    }

    @Override
    public void onSettingClick6() {
        toggleEmail("pref_email_promotion");
    }

    @Override
    public void onSettingClick7() {
        toggleEmail("pref_email_trades_order");
    }

    @Override
    public void onSettingClick8() {
        toggleEmail("pref_email_price_drop");
    }

    @Override
    public void onSettingClick9() {
        // Rating: the app's page in the store.
        String packageName = getContext().getPackageName();
        try {
            // The market scheme needs an installed store app. Without one, startActivity throws
            // ActivityNotFoundException and the store's web page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onSettingClick10() {
        // A bound referee: its page again.
        presenter.loadRefereeInfo(true);
    }

    @Override
    public void onSettingClick11() {
        // No referee yet: the referee check warns when nobody is bound.
        presenter.loadRefereeInfo(true);
    }

    @Override
    public void onSettingClick12() {
        AppNavigator.openPrivacyPage(getActivity());
    }

    @Override
    public void onSettingClick13() {
        AppNavigator.fragmentNavigator(ServiceDescriptionFragment.class, new Bundle()).navigate(getActivity());
    }

    @Override
    public void onSettingClick14() {
        // Clear temporary files: the app's cache folder.
        deleteContents(getContext().getCacheDir());
        // The message is shown whatever the outcome, because delete results are ignored.
        showMessage(getString(R.string.setting_clear_temp_title));
    }

    /**
     * Empties dir depth first, deleting each folder's children before the folder itself, since
     * File.delete fails on a non-empty directory. dir itself is kept. A null dir, or a null
     * listing from listFiles, ends quietly.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            // The result is ignored, so a file that cannot be deleted is simply left in place.
            file.delete();
        }
    }

    @Override
    public void onSettingClick15() {
        AppNavigator.fragmentNavigator(LicensesFragment.class, new Bundle()).navigate(getActivity());
    }

    @Override
    public void onSettingClick16() {
        // The SMS switch only asks the presenter to refresh; no local preference is toggled here.
        presenter.refreshSettings();
    }
}
