package com.torlanix.startup;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.appmain.AnnouncementAction;

/**
 * <p>Decides whether an announcement action should be dispatched, recording
 * actions with a 'once' frequency so they are only shown one time.</p>
 */
public final class AnnouncementManager {

	/**
	 * Keep track of users' action records.
	 */
	private AnnouncementPreferences announcementPreferences;
	private OnAnnouncementActionListener listener;

	public AnnouncementManager(Context context, OnAnnouncementActionListener listener) {
		this.announcementPreferences = new AnnouncementPreferences(context);
		this.listener = listener;
	}

	/**
	 * Dispatches the action at the given index. A 'once' action that was already recorded
	 * is skipped in favour of the next action, if there is one.
	 */
	public final void handleAction(Announcement announcement, int actionIndex) {
		// check if action's frequency is 'once' and has been displayed before
		if ("once".equals(announcement.getActions().get(actionIndex).getFrequency())) {
			// Recorded 'once' actions are matched by announcement id, not by position, so a
			// matching id anywhere in the stored list counts as already shown.
			AnnouncementAction currentAnnouncement = announcement.getActions().get(actionIndex);
			boolean isRecordAction = false;
			if (announcementPreferences.getAnnouncement() != null &&
					announcementPreferences.getAnnouncement().getActions().size() > 0) {
				for (AnnouncementAction action : announcementPreferences.getAnnouncement().getActions()) {
					if (action.getAnnouncementId().equals(currentAnnouncement.getAnnouncementId())) {
						isRecordAction = true;
						break;
					}
				}
			}
			// if action displayed before then check next action
			if (isRecordAction) {
				// When the last action is a recorded 'once' action, nothing is dispatched at all.
				// Otherwise the recursion skips forward one index at a time.
				if (announcement.getActions().size() > actionIndex + 1) {
					handleAction(announcement, actionIndex + 1);
				}
				return;
			}
			// if is a new action, record to records
			Announcement newActions = announcementPreferences.getAnnouncement();
			// getAnnouncement returns a fresh empty Announcement when nothing is stored yet, so
			// this add relies on its action list being non-null.
			newActions.getActions().add(announcement.getActions().get(actionIndex));
			SharedPreferences.Editor editor = announcementPreferences.preferences.edit();
			// The whole record list is rewritten as JSON under KEY_ACTIONS before dispatch, so a
			// repeat call with the same action finds it recorded.
			editor.putString(AnnouncementPreferences.KEY_ACTIONS, ApiUrls.gson.toJson(newActions));
			editor.commit();
		}

		// Actions whose frequency is anything other than 'once' are dispatched every time without
		// being recorded.
		dispatchAction(announcement, actionIndex);
	}

	/**
	 * With a null listener the action is still recorded as shown, but nothing happens.
	 */
	private void dispatchAction(Announcement announcement, int actionIndex) {
		if (this.listener != null) {
			this.listener.onAction(announcement, actionIndex);
		}
	}

	public interface OnAnnouncementActionListener {
		void onAction(Announcement announcement, int actionIndex);
	}
}
