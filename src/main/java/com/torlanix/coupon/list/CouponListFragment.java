/*
 * Shows a shop's coupons, either every coupon or the member's own, chosen by the list type in the
 * arguments. onCreate reads the list type and shop id, onCreateView wires the adapter with its
 * mode, click listener and spacing decoration, and onResume fetches the list on each resume. A
 * result is split into unused coupons, then a section header and the used ones. Both the adapter
 * rows and the decoration's itemCount are replaced, so spacing follows the new rows. An empty or
 * missing feed, or a logged-out member on the own list, shows the empty view instead; tapping a
 * coupon opens its detail screen.
 */
package com.torlanix.coupon.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.coupon.CouponDetailFragment;
import com.torlanix.coupon.CouponFilter;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.intent.ContentFragmentLauncher;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.text.CollectionUtils;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.views.TorlanixEmptyView;

import java.util.ArrayList;

/**
 * Coupon list screen.
 */
public class CouponListFragment extends DisposableActivity {

	/**
	 * Read in onCreate as the argument key that holds the list type string.
	 */
	public static final String TAG = "com.torlanix.coupon.a.c";

	/**
	 * Either the my-list or the all-list value; any other value gives adapter mode 1 and makes
	 * onResume load nothing.
	 */
	private String listType;

	private ProgressBar progressBar;

	private int shopId;

    /**
     * Shared by the RecyclerView and the fetch callbacks, which update its itemCount whenever the
     * rows are replaced.
     */
    private CouponItemDecoration itemDecoration = new CouponItemDecoration();

    private TorlanixEmptyView emptyView;

    private CouponListAdapter adapter;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

		// The arguments must carry the list type, since onCreateView and onResume call equals on
		// it.
		Bundle args = getArguments();
		listType = args.getString(TAG);
        // When no shop id is given, the fixed default below is fetched instead.
        shopId = args.getInt("com.torlanix.coupon.shopid", 23556);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.coupon_list_layout, container, false);

        progressBar = (ProgressBar) rootView.findViewById(R.id.coupon_list_progressbar);
        emptyView = (TorlanixEmptyView) rootView.findViewById(R.id.coupon_list_empty);

        RecyclerView couponRecyclerView = (RecyclerView) rootView.findViewById(R.id.coupon_list_recyclerview);
        adapter = new CouponListAdapter(getActivity());

        // Mode 0 marks the member's own list and 1 every other list; it is set before setAdapter
        // so each holder created receives it.
        if (listType.equals("com.torlanix.coupon.myList")) {
            adapter.mode = 0;
        } else {
            adapter.mode = 1;
        }

        // Must come before any row is created, since holders copy the listener when built.
        adapter.clickListener = clickListener;

        couponRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        couponRecyclerView.setAdapter(adapter);

        couponRecyclerView.addItemDecoration(itemDecoration);

        final View buttonToEcoupon = rootView.findViewById(R.id.coupon_list_button_go_to_ecoupon);
        // Alpha runs from 0 to 255, so 216 leaves the button background about 85 percent opaque.
        buttonToEcoupon.getBackground().setAlpha(216);
        buttonToEcoupon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The same coupon list screen opens whatever the list type.
				NavigatorHelper.openCouponList(getActivity());
			}
		});

        return rootView;
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Bundle bundle = getArguments();
		// The action bar title changes only when the arguments carry a shop title.
		if (bundle.containsKey("com.torlanix.coupon.shop.title")) {
			setActionBarTitle(getArguments().getString("com.torlanix.coupon.shop.title"));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, so the list is fetched again each time the screen returns.
		if (listType.equals("com.torlanix.coupon.allList")) {
			progressBar.setVisibility(View.VISIBLE);

            // Registered with addDisposable; onNext hides the progress bar only when a result
            // arrives.
            addDisposable(TorlaNixApiClient.fetchCouponList(shopId).subscribeWith(new ErrorSubscriber() {
                @Override
                public void onNext(Object o) {
                    PhpCouponList phpCouponList = (PhpCouponList) o;
                    ArrayList<PhpCouponItem> feed = phpCouponList.feed;
                    progressBar.setVisibility(View.GONE);

                    // A null feed and an empty feed both lead to the empty state.
                    boolean hasData = feed != null && feed.size() > 0;

                    if (hasData) {

                        emptyView.setVisibility(View.GONE);
                        // Cleared before refilling so rows from the previous resume are not
                        // duplicated.
                        adapter.clear();

                        // Each group starts as its own copy of the feed, so filtering one leaves
                        // the other untouched; the predicate below is true for coupons the member
                        // has already used.
                        ArrayList<PhpCouponItem> couponUsed = new ArrayList<>();
                        couponUsed.addAll(feed);

                        CollectionUtils.retainMatching(couponUsed, new CollectionUtils.Predicate() {
                            @Override
                            public boolean test(Object couponItem) {
                                return ((PhpCouponItem) couponItem).getCoupon().user_usage_status;
                            }
                        });

                        ArrayList<PhpCouponItem> couponNotUsed = new ArrayList<>();
                        couponNotUsed.addAll(feed);

                        CollectionUtils.retainMatching(couponNotUsed, new CollectionUtils.Predicate() {
                            @Override
                            public boolean test(Object couponItem) {
                                // Negates the test above, so the two groups split the feed between
                                // them.
                                return !((PhpCouponItem) couponItem).getCoupon().user_usage_status;
                            }
                        });

                        // unused coupons first, then a section header followed by the used ones
                        ArrayList<CouponListItem> items = new ArrayList<>();

                        for (PhpCouponItem phpCouponItem : couponNotUsed) {
                            items.add(new CouponItemWrapper(phpCouponItem));
                        }

                        // The header appears only when at least one coupon is used; with none, the
                        // list holds only unused rows.
                        if (couponUsed.size() > 0) {
                            items.add(new SectionHeaderItem());

                            for (PhpCouponItem phpCouponItem : couponUsed) {
                                items.add(new CouponItemWrapper(phpCouponItem));
                            }
                        }

                        // Example: feed A used, B and C unused gives B, C, header, A, so itemCount
                        // becomes 4 and the decoration adds top space at position 0 and the large
                        // bottom space at position 3.
                        adapter.items.addAll(items);
                        adapter.notifyDataSetChanged();
                        // Counts the header row too, matching the positions the decoration
                        // receives.
                        itemDecoration.itemCount = items.size();

                    } else {
                        adapter.clear();
                        // Reset so no stale count marks a row as last.
                        itemDecoration.itemCount = 0;
                        emptyView.setVisibility(View.VISIBLE);

                        if (listType.equals("com.torlanix.coupon.myList")) {
                            showMyCouponEmpty();
                        } else if (listType.equals("com.torlanix.coupon.allList")) {
                            emptyView.setEmptyImage(R.drawable.bg_null_promotion);
                            emptyView.setTitle(R.string.empty_coupon_title);
                            emptyView.setSubTitle(R.string.empty_string_please_wait);
                        }
                    }

                }
            }));
		} else if (listType.equals("com.torlanix.coupon.myList")){
			// The member's list is fetched only for a logged-in member; otherwise the empty state
			// shows at once.
			if (TorlaNixApp.getAppComponent().getMemberManager().isLoggedIn()) {

                // With no rows yet, the empty view is hidden while loading so only the progress
                // bar shows.
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.GONE);
                }
				progressBar.setVisibility(View.VISIBLE);

                // Same handling as the all-coupons fetch, but with the member's coupons for this
                // shop.
                addDisposable(TorlaNixApiClient.fetchMyCoupon(shopId).subscribeWith(new ErrorSubscriber() {

                    @Override
                    public void onNext(Object o) {
                        PhpCouponList phpCouponList = (PhpCouponList) o;
                        ArrayList<PhpCouponItem> feed = phpCouponList.feed;
                        progressBar.setVisibility(View.GONE);

                        boolean hasData = feed != null && feed.size() > 0;

                        if (hasData) {

                            emptyView.setVisibility(View.GONE);
                            adapter.clear();

                            ArrayList<PhpCouponItem> couponUsed = new ArrayList<>();
                            couponUsed.addAll(feed);

                            CollectionUtils.retainMatching(couponUsed, new CollectionUtils.Predicate() {
                                @Override
                                public boolean test(Object couponItem) {
                                    return ((PhpCouponItem) couponItem).getCoupon().user_usage_status;
                                }
                            });


                            ArrayList<PhpCouponItem> couponNotUsed = new ArrayList<>();
                            couponNotUsed.addAll(feed);

                            CollectionUtils.retainMatching(couponNotUsed, new CollectionUtils.Predicate() {
                                @Override
                                public boolean test(Object couponItem) {
                                    return !((PhpCouponItem) couponItem).getCoupon().user_usage_status;
                                }
                            });


                            // Same order as before: unused coupons, then the header and the used
                            // ones.
                            ArrayList<CouponListItem> items = new ArrayList<>();

                            for (PhpCouponItem phpCouponItem : couponNotUsed) {
                                items.add(new CouponItemWrapper(phpCouponItem));
                            }

                            if (couponUsed.size() > 0) {
                                items.add(new SectionHeaderItem());

                                for (PhpCouponItem phpCouponItem : couponUsed) {
                                    items.add(new CouponItemWrapper(phpCouponItem));
                                }
                            }

                            adapter.items.addAll(items);
                            adapter.notifyDataSetChanged();
                            itemDecoration.itemCount = items.size();

                        } else {
                            adapter.clear();
                            itemDecoration.itemCount = 0;
                            emptyView.setVisibility(View.VISIBLE);

                            // In this branch listType is the my-list value, so this empty state is
                            // the one shown.
                            if (listType.equals("com.torlanix.coupon.myList")) {
                                showMyCouponEmpty();
                            } else if (listType.equals("com.torlanix.coupon.allList")) {
                                emptyView.setEmptyImage(R.drawable.bg_null_promotion);
                                emptyView.setTitle(R.string.empty_coupon_title);
                                emptyView.setSubTitle(R.string.empty_string_please_wait);
                            }
                        }
                    }
                }));
			} else {
				// No request is made, so the progress bar is hidden and the logged-out case reuses
				// the my-list empty state.
				progressBar.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);

				showMyCouponEmpty();
			}
		}
	}

    /**
     * Shared by the empty my-list result and the logged-out case.
     */
    private void showMyCouponEmpty() {
        emptyView.setEmptyImage(R.drawable.bg_null_promotion_notget);
        emptyView.setTitle(R.string.empty_mycoupon_title);
        emptyView.setSubTitle(R.string.empty_string_limit);
    }

    /**
     * Created with the fragment's fields, so it exists before onCreateView hands it to the
     * adapter.
     */
    CouponListAdapter.OnCouponClickListener clickListener = new CouponListAdapter.OnCouponClickListener() {
        @Override
        public void onCouponClick(PhpCouponItem couponItem) {
            Bundle bundle = new Bundle();
            bundle.putInt("com.torlanix.coupon.couponId",
                    couponItem.id);
            // The home-button flag is passed on only when the caller set it.
            if (getArguments() != null && getArguments().containsKey(
                    "com.torlanix.extra.loadHomeBtn")) {
                bundle.putBoolean("com.torlanix.extra.loadHomeBtn",
                        getArguments().getBoolean(
                                "com.torlanix.extra.loadHomeBtn"));
            }
            // Outside 'my coupon', only open coupons that pass the filter
            if (!listType.equals("com.torlanix.coupon.myList")) {
                // Outside the member's list, a tap on a coupon that hasRemainingCount rejects does
                // nothing.
                CouponFilter filter = new CouponFilter();

                if (!filter.hasRemainingCount(
                        couponItem))
                    return;
            }

            // Opens the detail screen with the bundle built above.
            ContentFragmentLauncher launcher = ContentFragmentLauncher.forTarget(CouponDetailFragment.class);
            launcher.extras = bundle;
            launcher.navigate(getActivity());
        }
    };
}
