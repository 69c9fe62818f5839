package com.torlanix.product;

/**
 * tag for Product
 */
public interface ProductTag {
}
