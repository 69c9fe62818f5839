/*
 * Couples a swipe-refresh fragment's RecyclerView to an OffsetHost that supplies a top offset.
 * bindRecyclerView must run first. It pads the list's top by the host offset, installs a
 * BottomSpaceDecoration and attaches the single ScrollListener, which reports each scroll to the
 * host along with the offset stored by setOffsetY. Pull progress scrolls the list and moves the
 * subclass's overlay views to y = host offset + pull offset. reset re-applies the padding and the
 * refresh spinner position.
 */
package com.torlanix.module.base.refresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.module.base.screen.SwipeRefreshFragment;
import com.torlanix.module.base.ui.DimensionUtils;

import java.util.List;

public abstract class RecyclerRefreshFragment extends SwipeRefreshFragment implements PullRefreshCallback
{
	/**
	 * Shared with ScrollListener, which passes its offset to the host on every scroll; only
	 * setOffsetY writes it.
	 */
	protected ScrollState offsetState = new ScrollState();

	protected OffsetHost offsetHost;

	private BottomSpaceDecoration bottomDecoration;

	private RecyclerBinding recyclerBinding;

	/**
	 * Last pull offset given to updateProgress, the only writer.
	 */
	protected float scrollOffset;

	public abstract List<View> getOffsetViews();

	@Override
	public final void setOffsetY(int offsetY) {
		offsetState.offset = offsetY;
	}

	@Override
	public final void setOffsetHost(OffsetHost offsetHost)
	{
		this.offsetHost = offsetHost;
	}

	@Override
	public void updateProgress(float offset, boolean isUp) {
		scrollOffset = offset;
		RecyclerBinding binding = recyclerBinding;
		RecyclerView recyclerView = binding.recyclerView;
		ScrollListener sl = binding.scrollListener;
		// This is the position the listener recorded at the last onScrolled, not a fresh
		// measurement, so bindRecyclerView must have run.
		int currentOffset = sl.scrollY;
		float absOffset = Math.abs(offset);
		// When the list is scrolled less than the pull distance, it is scrolled back by its
		// recorded position and then by the pull offset; with scrollY 20 and offset 50 this gives
		// scrollBy(0, -20) and then scrollBy(0, -50).
		if (currentOffset < absOffset) {
			recyclerView.scrollBy(0, -currentOffset);
			recyclerView.scrollBy(0, -((int) offset));
		}
		moveViews((int) offset, getOffsetViews());
	}

	@Override
	public void setTopOffset(int offsetY)
	{
		moveViews(offsetY, getOffsetViews());
	}

	@Override
	public void reset()
	{
		RecyclerBinding binding = recyclerBinding;
		if (binding != null) {
			applyBottomPadding(binding.recyclerView);
		}

		// Passing 0 puts the spinner's end position at the host offset plus 10dp, with nothing
		// added for a pull.
		adjustRefreshOffset(0, refreshLayout);
	}

	protected final void bindRecyclerView(RecyclerView recyclerView)
	{
		if (recyclerView != null) {
			// Padding is applied only when a host is already set, because it reads the host
			// offset.
			if (hasOffsetHost()) {
				applyBottomPadding(recyclerView);
			}
			recyclerBinding = new RecyclerBinding(recyclerView);
			RecyclerBinding binding = recyclerBinding;
			ScrollListener scrollListener;
			binding.scrollListener = scrollListener = new ScrollListener();
			// Clearing leaves this ScrollListener as the only one; an external listener from an
			// earlier bind is dropped with it, so setScrollListener must follow this call.
			binding.recyclerView.clearOnScrollListeners();
			binding.recyclerView.addOnScrollListener(scrollListener);
		}
	}

	/**
	 * Requires offsetHost to be set. Only the top padding changes, to the host offset, and the
	 * earlier decoration is removed so that a single BottomSpaceDecoration sized to that same
	 * offset stays attached.
	 */
	private void applyBottomPadding(RecyclerView recyclerView) {
		// With clipping off, items still draw inside the top padding area as they scroll.
		recyclerView.setClipToPadding(false);
		int l = recyclerView.getPaddingLeft();
		int r = recyclerView.getPaddingRight();
		int b = recyclerView.getPaddingBottom();
		int t = offsetHost.getScrollOffset();

		recyclerView.setPadding(l, t, r, b);
		if (bottomDecoration != null) {
			recyclerView.removeItemDecoration(bottomDecoration);
		}
		bottomDecoration = new BottomSpaceDecoration(offsetHost.getScrollOffset());
		recyclerView.addItemDecoration(bottomDecoration);
	}

	private void moveViews(int offsetY, List<View> offsetViews)
	{
		if (!hasOffsetHost() || offsetViews == null) return;

		// For a host offset of 120 and an offsetY of 30, every view is placed at y = 150.
		int total = offsetHost.getScrollOffset() + offsetY;
		for (View view : offsetViews) {
			view.setY(total);
		}
	}

	protected final void adjustRefreshOffset(int offsetY, SwipeRefreshLayout refreshLayout) {
		if (!hasOffsetHost() || refreshLayout == null) return;

		// With a 120px host offset, offsetY 0 and display density 3, the end position is 120 + 0 +
		// 30 = 150.
		int start = offsetHost.getScrollOffset()
				+ offsetY
				+ DimensionUtils.dpToPx(10.0F, getResources().getDisplayMetrics());
		refreshLayout.setProgressViewOffset(false, 0, start);
	}

	/**
	 * Requires bindRecyclerView to have run; the given listener then receives both callbacks
	 * forwarded by ScrollListener.
	 */
	protected final void setScrollListener(RecyclerView.OnScrollListener listener)
	{
		RecyclerBinding binding = recyclerBinding;
		if (binding.scrollListener != null) {
			binding.scrollListener.externalListener = listener;
		}
	}

	private boolean hasOffsetHost() {
		return offsetHost != null;
	}

	final class ScrollListener extends RecyclerView.OnScrollListener
	{
		RecyclerView.OnScrollListener externalListener;

		int scrollY = 0;

		@Override
		public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
		{
			// This is the total scroll position that updateProgress compares with the pull
			// distance.
			scrollY = recyclerView.computeVerticalScrollOffset();
			ScrollState state = RecyclerRefreshFragment.this.offsetState;
			OffsetHost host = RecyclerRefreshFragment.this.offsetHost;

			if (host != null) {
				// The host gets the offset stored by setOffsetY together with this scroll's
				// vertical delta.
				host.applyScroll(state.offset, dy);
			}

			if (externalListener != null) {
				externalListener.onScrolled(recyclerView, dx, dy);
			}
		}

		@Override
		public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
		{
			if (externalListener != null) {
				externalListener.onScrollStateChanged(recyclerView, newState);
			}
		}
	}

	static final class RecyclerBinding
	{
		RecyclerView recyclerView;

		ScrollListener scrollListener;

		public RecyclerBinding(RecyclerView recyclerView)
		{
			this.recyclerView = recyclerView;
		}
	}
}
