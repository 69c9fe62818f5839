/*
 * Holds a chatroom's sticker suites and builds, caches and reuses one RecyclerView adapter per
 * suite index. getSuiteAdapter creates a suite's adapter on first use and rebinds its click
 * listener on every call, so a new panel can reuse the grids without rereading the suite.
 * getStickerKey maps a tapped position back to its key through that same cached adapter. release
 * drops the listeners and the cache, after which adapters are rebuilt on demand.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.privobex.android.sdk.base.internal.Utils;
import io.privobex.android.sdk.messaging.Sticker;
import io.privobex.android.sdk.messaging.ui.sticker.panel.callback.StickerItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stickers of a chatroom as the panel shows them: one grid adapter per suite, kept across
 * panels until released.
 */
public class StickerAdapter {
    /**
     * Each element is one suite, and its index is the suite number that every method takes.
     */
    private final List<Sticker> stickers;
    /**
     * Keyed by suite index; an entry exists only after getSuiteAdapter has been called for that
     * suite.
     */
    private final SparseArray<SuiteAdapter> suiteAdapters = new SparseArray<>();

    public StickerAdapter(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    int getSuiteCount() {
        return stickers.size();
    }

    Sticker getSuite(int suite) {
        return stickers.get(suite);
    }

    RecyclerView.Adapter<?> getSuiteAdapter(int suite, StickerItemClickListener listener) {
        SuiteAdapter adapter = suiteAdapters.get(suite);
        if (adapter == null) {
            adapter = new SuiteAdapter(stickers.get(suite));
            suiteAdapters.put(suite, adapter);
        }
        // The listener is always replaced, so clicks reach the panel that asked last rather than
        // an earlier one.
        adapter.listener = listener;
        return adapter;
    }

    /**
     * The key of the sticker at a position of a suite, which is the text a sticker message sends.
     */
    String getStickerKey(int suite, int position) {
        SuiteAdapter adapter = suiteAdapters.get(suite);
        // Null until the suite's adapter exists; the position must lie within that suite's key
        // count.
        return adapter == null ? null : adapter.keys.get(position);
    }

    public void release() {
        for (int i = 0; i < suiteAdapters.size(); i++) {
            // Listeners are cleared before the map, so adapters still held by grids stop calling
            // into a closed panel.
            suiteAdapters.valueAt(i).listener = null;
        }
        suiteAdapters.clear();
    }

    static final class SuiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * keys and urls are parallel lists filled in the map's iteration order, so index i of each
         * belongs to the same sticker.
         */
        final List<String> keys = new ArrayList<>();
        final List<String> urls = new ArrayList<>();
        StickerItemClickListener listener;

        SuiteAdapter(Sticker suite) {
            // A suite with no sticker map gets an empty grid.
            if (suite.mStickers != null) {
                for (Map.Entry<String, String> entry : suite.mStickers.entrySet()) {
                    keys.add(entry.getKey());
                    urls.add(entry.getValue());
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // Cells are 64 dp squares: at density 2.0 that is 128 pixels.
            int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView.getContext()).load(Utils.getGlideUrl(urls.get(position)))
                    .into((ImageView) holder.itemView);
            // The adapter position is read at tap time rather than taken from the bind, so it
            // stays correct after moves; it is NO_POSITION while the item is being removed, which
            // the panel checks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(holder, v, holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return keys.size();
        }
    }
}
