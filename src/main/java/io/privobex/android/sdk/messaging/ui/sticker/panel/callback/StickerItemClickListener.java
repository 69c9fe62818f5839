/*
 * Callback for a tap on one RecyclerView item, given its holder, the tapped view and its position.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface StickerItemClickListener {

    void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
}
