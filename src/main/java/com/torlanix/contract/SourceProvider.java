/*
 * Contract for objects that hand back a MemberAccessor through getSource.
 */
package com.torlanix.contract;

import com.torlanix.module.base.navigation.MemberAccessor;

public interface SourceProvider {

    MemberAccessor getSource();

}
