/*
 * Declares a RecyclerView adapter base for the sidebar whose holders each implement
 * SidebarItemClickListener, so every concrete holder must supply bind(int), which receives an
 * adapter position.
 */
package com.torlanix.sidebar.newsidebar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SidebarBaseAdapter<T extends Object> extends RecyclerView.Adapter<SidebarBaseAdapter.SidebarViewHolder> {

    public interface SidebarItemClickListener {
        void bind(int position);
    }

    public static abstract class SidebarViewHolder extends RecyclerView.ViewHolder implements SidebarItemClickListener {

        public SidebarViewHolder(View itemView) {
            super(itemView);
        }
    }
}
