/*
 * Pairs a LicensesView with a LicenseLoader; callers read both package-private fields directly and
 * call through them.
 */
package com.torlanix.licenses;

public final class LicensesPresenter {
    LicensesView view;
    LicenseLoader loader;
    public LicensesPresenter(LicensesView view, LicenseLoader loader) {
        this.view = view;
        this.loader = loader;
    }
}
