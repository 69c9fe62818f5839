/*
 * Base class for CMS list rows. Subclasses extend the raw type, so their bind takes Object and
 * casts it.
 */
package com.torlanix.cms.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class CmsViewHolder<T> extends RecyclerView.ViewHolder {

    public CmsViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T object);
}
