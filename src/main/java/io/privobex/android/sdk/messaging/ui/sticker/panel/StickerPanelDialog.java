/*
 * Builds a sticker picker dialog: one four-column grid per suite, each placed in a StickerPicPager
 * tab with the suite's main image. Before the view is created, the caller sets either a shared
 * StickerAdapter or the raw sticker list, plus the listener. A shared adapter lets grid adapters
 * survive between panels. A tap sends the sticker's key to the listener as the message text and
 * dismisses the dialog.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.privobex.android.sdk.messaging.Sticker;
import io.privobex.android.sdk.messaging.ui.R;
import io.privobex.android.sdk.messaging.ui.sticker.panel.callback.StickerItemClickListener;

import java.util.List;

/**
 * The sticker panel: a tab per sticker suite, each with its grid; a tapped sticker is sent as a
 * message through the listener and the panel closes.
 */
public class StickerPanelDialog extends DialogFragment {

    public interface StickerPanelListener {
        void onStickerMessage(String message);
    }

    private List<Sticker> stickers;
    private StickerAdapter stickerAdapter;
    private StickerPanelListener listener;

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    public void setStickerAdapter(StickerAdapter stickerAdapter) {
        this.stickerAdapter = stickerAdapter;
    }

    public void setStickerPanelListener(StickerPanelListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        StickerPicPager pager = new StickerPicPager(inflater.getContext());
        // An adapter given by the caller wins; one built here from the list is kept in the field
        // and reused if the view is created again.
        if (stickerAdapter == null && stickers != null) {
            stickerAdapter = new StickerAdapter(stickers);
        }
        // With neither set, the pager is returned empty and no tabs are shown.
        if (stickerAdapter == null) {
            return pager;
        }
        for (int i = 0; i < stickerAdapter.getSuiteCount(); i++) {
            // Copied into a final local so each anonymous listener keeps its own suite index.
            final int suite = i;
            RecyclerViewMaskSupport grid = new RecyclerViewMaskSupport(inflater.getContext());
            grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
            grid.setAdapter(stickerAdapter.getSuiteAdapter(suite, new StickerItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                    // dismiss runs even when no listener is set or the position is gone, so any
                    // tap closes the panel.
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onStickerMessage(stickerAdapter.getStickerKey(suite, position));
                    }
                    dismiss();
                }
            }));
            // Tabs are added in suite order, so tab i shows the grid of suite i; the suite's main
            // image and a default drawable resource go to the pager for the tab icon.
            pager.addStickerTab(stickerAdapter.getSuite(suite).mMainImage, R.drawable.sticker_default, grid);
        }
        return pager;
    }
}
