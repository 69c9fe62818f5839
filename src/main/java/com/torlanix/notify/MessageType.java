/*
 * Names the three notify tabs, each with its pager index.
 */
package com.torlanix.notify;

public enum MessageType {
    NormalMessage(0), MemberMessage(1), Announcement(2);

    int mPosition;

    MessageType(int position) {
        mPosition = position;
    }
}
