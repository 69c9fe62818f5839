/*
 * Drives the checkout coupon RecyclerView from the flat list of CouponState rows held in items.
 * Each state class maps to a view type, and each view type to its own item view or inflated
 * layout. All clickable rows report back through one shared listener. Tapping a coupon records it
 * on the presenter, then runs selectCoupon. selectCoupon moves the selected flag to the tapped row
 * and keeps at most one information row inserted directly below it. SelectionState tracks where
 * that row and the selection sit.
 */
package com.torlanix.module.coupon.ui.use.online;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.ui.countdown.CountdownManager;
import com.torlanix.module.coupon.CouponResourceIds.CouponLayoutIds;
import com.torlanix.module.coupon.model.CouponSummary;
import com.torlanix.module.coupon.ui.use.online.holder.*;
import com.torlanix.module.coupon.ui.use.online.state.*;
import com.torlanix.module.coupon.ui.use.online.view.*;

import java.util.ArrayList;
import java.util.List;

/**
 * 結帳頁選擇電子券的 list adapter
 */

public final class CouponOnlineUseAdapter extends RecyclerView.Adapter {

    private final Context context;

    final CouponOnlineUseContract.ItemListener presenter;

    List<CouponState> items = new ArrayList<>();

    private final LayoutInflater inflater;

    private CountdownManager countdownManager;

    /**
     * Shared by every clickable item view. A usable-item tap updates the presenter first and the
     * adapter's selection second, the same order onCouponClicked uses.
     */
    private OnlineCouponItemClickListener itemClickListener = new OnlineCouponItemClickListener() {
        @Override
        public final void onUsableItemClick(CouponSummary coupon, int position) {
            presenter.setSelectedCoupon(coupon);
            selectCoupon(coupon, position);
        }

        @Override
        public final void onDetailClick(CouponSummary coupon) {
            presenter.openCouponDetail(coupon);
        }
    };

    /**
     * Holds the selection across taps. Positions of -1 and a null state mean nothing has been
     * selected yet.
     */
    SelectionState selectionState;

    public CouponOnlineUseAdapter(Context context, CouponOnlineUseContract.ItemListener presenter, CountdownManager countdownManager) {
        this.context = context;
        this.presenter = presenter;
        this.inflater = LayoutInflater.from(context);
        this.countdownManager = countdownManager;

        this.selectionState = new SelectionState();
    }

    final class SelectionState {
        int selectedPosition;
        int insertedPosition;
        boolean hasInserted;
        CouponState selectedState;

        SelectionState() {
            this.selectedPosition = -1;
            this.insertedPosition = -1;
            this.hasInserted = false;
            this.selectedState = null;
        }
    }

    @VisibleForTesting
    final void selectCoupon(CouponSummary coupon, int insertionPosition) {
        CouponDiffer differ = new CouponDiffer();

        SelectionState state = this.selectionState;
        List<CouponState> items = this.items;

        // Tapping the row that is already selected changes nothing.
        if (state.selectedPosition == insertionPosition) {
            return;
        }

        // clear the previously selected coupon's selected state
        if (state.selectedState != null) {
            // Only BaseCouponState rows carry a selected flag, so other row kinds are never
            // cleared or marked.
            if (state.selectedState instanceof BaseCouponState) {
                ((BaseCouponState) state
                        .selectedState).selected = false;
                notifyItemChanged(state.selectedPosition);
            }
        }

        CouponState selectedState = items.get(insertionPosition);

        // mark the target coupon state as "selected", and make UI update via
        // notifyItemChanged
        if (selectedState instanceof BaseCouponState) {
            ((BaseCouponState) selectedState).selected = true;
            notifyItemChanged(insertionPosition);
        }

        // remove previous inserted usable coupon state
        if (state.hasInserted) {
            items.remove(state.insertedPosition);
            notifyItemRemoved(state.insertedPosition);

            notifyItemRangeChanged(state.selectedPosition, getItemCount());
        }

        // Finds the target's new index by scanning for the first row whose selected flag matches
        // the one just set. Example: the information row sits at 2 under coupon A at 1, and coupon
        // B is tapped at 3. After the removal B sits at 2 and A has been cleared, so the scan
        // stops at 2 and the new information row goes in at 3.
        if (state.hasInserted) {
            // reset the "insertionPosition" after the removal of
            // previous status
            for (int i = 0; i < items.size(); i++) {
                CouponState currentState = items.get(i);

                if (currentState instanceof BaseCouponState &&
                        selectedState instanceof BaseCouponState &&
                        ((BaseCouponState) currentState).selected == ((BaseCouponState) selectedState).selected) {
                    insertionPosition = i;
                    break;
                }
            }
        }

        // insert the information item of the selected coupon
        int insertedPosition = insertionPosition;
        // A null coupon selects the row but inserts no information row.
        if (coupon != null) {
            insertedPosition = insertedPosition + 1;
            items.add(insertedPosition,
                    new UsableCouponState(coupon));

            notifyItemInserted(insertedPosition);

            // update the selected / inserted coupon states
            notifyItemRangeChanged(insertionPosition, getItemCount());
        }

        // Records where the selection and its information row now sit. With no insertion,
        // insertedPosition is -1 and hasInserted is false, so the next tap removes nothing.
        if (coupon != null) {
            state.selectedState = selectedState;
            state.selectedPosition = insertionPosition;
            state.insertedPosition = insertedPosition;
            state.hasInserted = true;
        } else {
            state.selectedState = selectedState;
            state.selectedPosition = insertionPosition;
            state.insertedPosition = -1;
            state.hasInserted = false;
        }
    }

    /**
     * This mapping is shared by onCreateViewHolder and CouponItemDecoration. InvalidCouponState
     * rows use the usable item view, ExpiredCouponState the unusable view, UsedCouponState the
     * not-use view, UsableCouponState the information view, and NoCouponState the empty layout.
     * Any other state is drawn as a separator.
     */
    @Override
    public final int getItemViewType(int position) {
        final CouponState item = items.get(position);

        if (item instanceof InvalidCouponState) {
            return 1;
        } else if (item instanceof ExpiredCouponState) {
            return 2;
        } else if (item instanceof UsedCouponState) {
            return 4;
        } else if (item instanceof UsableCouponState) {
            return 3;
        } else if (item instanceof NoCouponState) {
            return 5;
        } else {
            return 0;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Takes the same path as a usable-item tap, but reads the coupon from the row state itself.
     */
    @VisibleForTesting
    final void onCouponClicked(BaseCouponState couponState, int position) {
        presenter.setSelectedCoupon(couponState.coupon);
        selectCoupon(couponState.coupon, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;

        // getItemViewType only returns 0 to 5, so each type it reports reaches one of these cases.
        switch (viewType) {
            case 0:
                view = this.inflater
                        .inflate(CouponLayoutIds.coupon_online_use_item_separator, parent, false);
                return new CouponSeparatorViewHolder(
                        view);
            case 1:
                CouponUsableItemView mUsableView = new CouponUsableItemView(this.context);
                mUsableView.setOnOnlineCouponItemClickListener(itemClickListener);
                return new CouponUsableViewHolder(mUsableView);
            case 2:
                CouponUnusableItemView mUnusableView = new CouponUnusableItemView(this.context);
                mUnusableView.setOnOnlineCouponItemClickListener(itemClickListener);
                return new CouponUnusableViewHolder(mUnusableView);
            case 3:
                CouponInformationItemView mInformationView = new CouponInformationItemView(
                        this.context);
                // Information rows get the shared countdown manager and no click listener.
                mInformationView.setCountdownManager(countdownManager);
                return new CouponInformationViewHolder(mInformationView);
            case 4:
                CouponNotUseItemView mNotUseView = new CouponNotUseItemView(this.context);
                mNotUseView.setOnOnlineCouponItemClickListener(itemClickListener);
                return new CouponNotUseViewHolder(mNotUseView);
            case 5:
                view = this.inflater.inflate(CouponLayoutIds.coupon_online_use_item_empty, parent, false);
                return new CouponEmptyViewHolder(view);
        }

        return null;
    }

    /**
     * This cast holds only if every holder built above extends CouponBaseViewHolder; the holder
     * renders the state itself.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CouponBaseViewHolder) holder)
                .bind(items.get(position), position);
    }
}
