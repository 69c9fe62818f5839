/*
 * Loads the first page of the shop's newest promotion discounts once the activity exists, then
 * fills the frame layout according to the API return code. With a recognised success code, it
 * swaps in either the newest-list fragment or the tabs fragment and records the matching elevation
 * in displayLevel. With the error code, it shows the server message and goes back when the message
 * is dismissed. After every response, whichever level displayLevel then holds is applied to the
 * action bar, and getElevationLevel reports the same field. The title, analytics event and menu
 * hiding apply only when the screen is not nested in a parent fragment.
 */
package com.torlanix.module.promotion.ui.list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.AppResources;
import com.torlanix.webutil.CaseInsensitiveFinder;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.dialogs.DialogUtils;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.ui.ElevationLevel;
import android.support.v7.app.AppCompatActivity;
import com.torlanix.module.promotion.PromotionModule;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.retrofit.TorlaNixApiClient;

public class PromotionDiscountFragment extends DisposableActivity {

	/**
	 * Paging values are static, so every instance shares them; as shown they stay at page 0 with
	 * 50 items per request.
	 */
	private static int pageIndex = 0;
	private static int pageSize = 50;
	/**
	 * Promotion count that selects the newest-list screen; at its initial 0, a response reporting
	 * zero promotions shows the newest list rather than the tabs.
	 */
	static int savedCount = 0;

	/**
	 * DontChange stays in force when the return code is unrecognised or is API0002, because only
	 * the API0001 branches reassign this field before the action bar is updated.
	 */
	ElevationLevel displayLevel = ElevationLevel.DontChange;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so that onCreateOptionsMenu below is called for this screen.
		this.setHasOptionsMenu(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Builds the module's list configuration against the hosting activity before the layout is
		// inflated.
		PromotionModule.getInstance(this.getContext()).moduleConfig.listBuilder().withActivity(this.getActivity()).build();
		return inflater.inflate(PromotionResources.layout.promote_list_fragment, container, false);
	}

	@Override
	protected final ElevationLevel getElevationLevel() {
		return this.displayLevel;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        // The request is registered through addDisposable, so its subscription is tracked by the
        // base class; the shop id, list type, paging and "All" filter are fixed here.
        this.addDisposable(
                (TorlaNixApiClient.fetchShopPromotionDiscountList(23556, PromotionListType.Newest.name(), PromotionDiscountFragment.pageIndex, PromotionDiscountFragment.pageSize, "All"))
                .subscribeWith(new ErrorSubscriber() {
                    @Override
                    public final void onNext(Object o) {
                        // The cast assumes the stream emits PromotionDiscount objects; any other
                        // type would throw ClassCastException inside onNext.
                        PromotionDiscount apiResult = (PromotionDiscount) o;
                        // The return code is matched against ApiCode constants ignoring case; a
                        // code with no match gives null, which skips the switch but still reaches
                        // the elevation update below.
                        ApiCode apiCode = CaseInsensitiveFinder.findIgnoreCase(apiResult.getReturnCode(), ApiCode.values());
                        if (apiCode != null) {
				        switch (apiCode) {

                            case API0001:
                                // A promotion count other than the saved one opens the tabs page, otherwise the newest list.
                                if (apiResult.getData() == null ||
                                        apiResult.getData().getPromotionCount() == PromotionDiscountFragment.savedCount) {

                                    // A null data block also lands here, so the tabs branch can
                                    // safely dereference getData().
                                    Fragment newestFragment = Fragment.instantiate(
                                            PromotionDiscountFragment.this.getContext(),
                                            NewestListFragment.class.getName());
                                    FragmentNavigator newestFragmentNavigator = FragmentNavigator.create();
                                    newestFragmentNavigator.fragment = newestFragment;
                                    newestFragmentNavigator.containerId = PromotionResources.id.frame_layout;
                                    newestFragmentNavigator.addToBackStack = false;
                                    newestFragmentNavigator.navigate(PromotionDiscountFragment.this.getContext());
                                    // The newest list takes LevelOne elevation while the tabs page
                                    // takes LevelZero.
                                    PromotionDiscountFragment.this.displayLevel = ElevationLevel.LevelOne;
                                } else {
                                    Fragment tabFragment = Fragment.instantiate(
                                            PromotionDiscountFragment.this.getActivity(),
                                            PromotionTabsFragment.class.getName());
                                    // Example: with savedCount 0 and a response count of 5, the
                                    // tabs fragment receives 5 under this key, and the action bar
                                    // gets LevelZero.
                                    Bundle arguments = new Bundle();
                                    arguments.putInt(
                                            "com.torlanix.discount.extra.promotion.list.count",
                                            apiResult.getData().getPromotionCount());
                                    tabFragment.setArguments(arguments);
                                    FragmentNavigator fragmentNavigator = FragmentNavigator.create();
                                    fragmentNavigator.fragment = tabFragment;
                                    fragmentNavigator.containerId = PromotionResources.id.frame_layout;
                                    fragmentNavigator.addToBackStack = false;
                                    fragmentNavigator.navigate(PromotionDiscountFragment.this.getActivity());
                                    PromotionDiscountFragment.this.displayLevel = ElevationLevel.LevelZero;
                                }

                                break;

                            case API0002:
                                // The server's message is shown in an OK dialog; pressing OK
                                // dismisses it and sends a back press. The activity is
                                // null-checked because the screen may have been detached by the
                                // time the user taps.
                                DialogUtils.showOkDialog(PromotionDiscountFragment.this.getContext(), apiResult.getMessage(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (PromotionDiscountFragment.this.getActivity() != null) PromotionDiscountFragment.this.getActivity().onBackPressed();
                                    }
                                });
                                break;

                            default:
                                break;
                        }
                        }
				        // The cast requires the host to be an AppCompatActivity; this runs for
				        // every response, including unknown codes.
				        ElevationLevel.setActionBarElevation((AppCompatActivity) PromotionDiscountFragment.this.getActivity(), PromotionDiscountFragment.this.displayLevel);
				    }
                }));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		// Only a top-level instance hides both menu items; when nested, the parent's menu state is
		// left alone.
		if (PromotionDiscountFragment.this.getParentFragment() == null) menuController.updateVisibility(false, false);
	}

	@Override
	public void onStart() {
		super.onStart();

		// The title is set and the analytics event is tracked on every start, but only for a
		// top-level instance, so an embedded use neither retitles the activity nor logs a page
		// view.
		if (PromotionDiscountFragment.this.getParentFragment() == null) {
			FragmentArgs.setTitle(getString(PromotionResources.string.promotion_discount_actionbar_title), getActivity());
			String ga = getString(AppResources.AppStringIds.ga_page_promote_discount);
			AnalyticsTrackerProxy.getInstance().trackEvent(ga);
		}

	}

}
