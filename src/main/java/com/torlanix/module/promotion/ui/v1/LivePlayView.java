/*
 * Every constructor clears the view and then inflates the live layout into it. It hands the player
 * the view's context, cast to a FragmentActivity, and keeps references to the player, the chat
 * view and the block view. Measuring corrects the measured size toward the ratio by shrinking one
 * side and remeasuring exactly. setBlockOffset slides the block view down by its height minus the
 * given offset.
 */
package com.torlanix.module.promotion.ui.v1;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.v2.chatroom.TorlaNixChatView;

import io.privobex.android.media.demo.widget.PrivobexPlayerView;

/**
 * Stacks the Privobex player, a chat view and a block view, keeping the layout at aspectRatio
 * width-to-height.
 */
public class LivePlayView extends RelativeLayout {
	public PrivobexPlayerView player;
	public TorlaNixChatView chatView;

	private View blockView;

	private float aspectRatio = 1.f;

	public LivePlayView(@NonNull Context context) {
		// This constructor also runs initView, so player, chatView and blockView are set.
		super(context);
		initView();
	}

	public LivePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public LivePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public LivePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	private void initView() {
		// Clears existing children so the view holds only the freshly inflated layout.
		removeAllViews();

		LayoutInflater inflater = LayoutInflater.from(getContext());
		View rootView = inflater.inflate(PromotionResources.layout.promotedetail_live, this, true);

		blockView = rootView.findViewById(PromotionResources.id.promotedetail_block_view);

		player = (PrivobexPlayerView) rootView.findViewById(PromotionResources.id.promotedetail_privobex);
		// The view must be created with a FragmentActivity context, or this cast throws
		// ClassCastException.
		player.initialize((FragmentActivity) getContext());

		chatView = (TorlaNixChatView) rootView.findViewById(PromotionResources.id.promotedetail_chat_room);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// aspectRatio is fixed at 1 here; the guard would skip any correction for a non-positive
		// ratio.
		if (aspectRatio <= 0)
			return;

		int w = getMeasuredWidth();
		int h = getMeasuredHeight();
		// Example: a 1080x720 measure gives 1/1.5 - 1 ≈ -0.33, so the width shrinks to 720; a
		// 720x1080 measure gives 0.5, so the height shrinks to 720. A difference within 1% keeps
		// the measured size.
		float adjRatio = aspectRatio / ((float) w / (float) h) - 1;
		if (Math.abs(adjRatio) <= 0.01f)
			return;
		if (adjRatio > 0) {
			h = (int) ((float) w / aspectRatio);
		} else {
			w = (int) ((float) h * aspectRatio);
		}
		// Measuring again with EXACTLY specs lays the children out against the corrected size.
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
		);
	}

	public final void setBlockOffset(float offset ) {
		// Example: with a 200px block view, an offset of 50 translates it down by 150, and an
		// offset of 200 or more gives 0. Before layout the height is 0, so the translation is
		// always 0.
		offset = Math.max(blockView.getHeight() - offset, 0);
		blockView.setTranslationY(offset);
	}
}
