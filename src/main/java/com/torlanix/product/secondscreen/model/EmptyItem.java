package com.torlanix.product.secondscreen.model;

import com.torlanix.product.ProductTag;

/**
 * Item that carries no data.
 */
public class EmptyItem implements ProductTag {
}
