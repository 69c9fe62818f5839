/*
 * A RecyclerView that tracks its total vertical scroll offset by adding up the dy of each scroll
 * event, then passes the running total to every registered ScrollListener in the order they were
 * added. setComputedScrollY lets callers reset or correct the total, and listeners can be added
 * but never removed.
 */
package com.torlanix.product;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductRecyclerView extends RecyclerView{

    public interface ScrollListener {
        void onListScrolled(RecyclerView recyclerView, int scrollY);
    }

    /**
     * The sum of every dy since construction or since the last setComputedScrollY call.
     */
    private int computedScrollY = 0;
    private List<ScrollListener> listeners;
    /**
     * Public and only read back through getViewPagerCacheHeight; this class never uses it.
     */
    public int viewPagerCacheHeight = 0; //viewPager緩存高度

    public ProductRecyclerView(Context context) {
        super(context);
        init();
    }

    public ProductRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){

        listeners = new ArrayList<>();

        OnScrollListener onScrollListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // For example, scrolls of dy 30 and then -10 leave the total at 20, and that value
                // goes to each listener.
                computedScrollY += dy;

                Iterator<ScrollListener> it = listeners.iterator();
                while(it.hasNext()){
                    final ScrollListener l = it.next();
                    l.onListScrolled(recyclerView, computedScrollY);
                }
            }
        };

        addOnScrollListener(onScrollListener);
    }

    public final void addScrollListener(ScrollListener listener) {
        listeners.add(listener);
    }
    public int getComputedScrollY(){
        return computedScrollY;
    }
    public void setComputedScrollY(int scrollY){
        computedScrollY = scrollY;
    }
    public int getViewPagerCacheHeight(){
        return viewPagerCacheHeight;
    }
}
