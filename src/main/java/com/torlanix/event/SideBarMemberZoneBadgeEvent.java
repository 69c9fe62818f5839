package com.torlanix.event;

/**
 * Posted when the member zone badge in the sidebar needs refreshing.
 */
public final class SideBarMemberZoneBadgeEvent {

}
