package com.torlanix.module.base.intent;

import android.content.Intent;

/**
 * 封裝產生 {@link Intent} 物件的抽象類別。子類別依照建構時給定的對象實作產生 Intent 的方法。
 */
public abstract class IntentProvider {

    /**
     * Intent 封裝的對象，需要由建構值設定進來。
     */
    protected Object target;

    /**
     * The target is stored as given; subclasses decide which types they accept and how to cast it.
     */
    public IntentProvider(Object target) {
        this.target = target;
    }

    /**
     * 產生新 Intent 的方法，由子類實作。
     */
    public abstract Intent createIntent();
}
