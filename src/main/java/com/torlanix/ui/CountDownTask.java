/*
 * Timer task that on each run posts message 0 to the view's handler while startTime is above zero,
 * and message 1 once it reaches zero or below.
 */
package com.torlanix.ui;

import java.util.TimerTask;

final public class CountDownTask extends TimerTask {

    final CountDownView countDownView;

    public CountDownTask(CountDownView countDownView) {
        this.countDownView = countDownView;
    }

    @Override
    public void run() {
        if (countDownView.startTime > 0) {
            countDownView.handler.sendEmptyMessage(0);
        } else {
            countDownView.handler.sendEmptyMessage(1);
        }
    }
}
