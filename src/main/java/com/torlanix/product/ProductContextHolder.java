/*
 * Keeps the Context passed at construction in a private field, with no accessor.
 */
package com.torlanix.product;

import android.content.Context;

public final class ProductContextHolder
{

    private Context context;

    public ProductContextHolder(Context context) {
        this.context = context;
    }

}
