/*
 * Bound to a single SalePageList, it answers any trace response with a one-item Flowable of that
 * list. The outer flatMap in SoldOutItemFlatMap therefore emits the items it received, not the
 * server replies.
 */
package com.torlanix.module.shoppingcart.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Ignores the trace response and re-emits the captured SalePageList so the chain keeps the
 * original item.
 */
final class SoldOutItemReEmitter implements Function {

            final SoldOutItemFlatMap parent;
            final SalePageList listV3;

            SoldOutItemReEmitter(SoldOutItemFlatMap parent, SalePageList listV3) {
                this.parent = parent;
                this.listV3 = listV3;
            }

            @Override
            public final Object apply(@NonNull Object message) throws Exception {
                // Flowable.just emits listV3 once and completes, so each trace response becomes
                // exactly one item.
                return Flowable.just(this.listV3);
            }
        }
