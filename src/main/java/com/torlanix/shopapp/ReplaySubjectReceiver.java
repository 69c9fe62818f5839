/*
 * Lets ShopPagerAdapter hand its shared snackbar-event ReplaySubject to each fragment it
 * instantiates.
 */
package com.torlanix.shopapp;

import io.reactivex.subjects.ReplaySubject;

public interface ReplaySubjectReceiver {

    void setSubject(ReplaySubject<SnackbarEvent> replaySubject);
}
