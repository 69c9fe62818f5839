/*
 * Declares the one method a view uses to receive its presenter.
 */
package com.torlanix.module.coupon.ui;

 public interface BaseView<T> {

     void setPresenter(T presenter);

 }
