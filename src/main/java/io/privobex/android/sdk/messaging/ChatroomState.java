package io.privobex.android.sdk.messaging;

/**
 * An enumeration of the chatroom state.
 */
public enum ChatroomState {
    /**
     * The constant indicates that chatroom is idle.
     */
    IDLE,

    /**
     * The constant indicates that chatroom is connected.
     */
    CONNECTED,

    /**
     * The constant indicates that chatroom is connecting.
     */
    CONNECTING,

    /**
     * The constant indicates that chatroom is disconnecting.
     */
    DISCONNECTING,
}
