/*
 * Read-only accessors for one installment option, implemented by InstallmentInfoImpl.
 */
package com.torlanix.installment2;

import java.util.List;

public interface InstallmentInfo {
    int getInstallmentDef();

    String getInterestDisplayName();

    List<String> getBankList();

    boolean isHasInterest();
}
