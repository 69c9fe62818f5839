/*
 * Shows a member's consume records in a vertical list. onCreate reads the custom and other record
 * lists and the page title from the arguments, onCreateView sets up the RecyclerView, and
 * onActivityCreated sets the title and attaches a MemberConsumeAdapter once the view exists.
 */
package com.torlanix.memberzone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutIds;
import com.torlanix.memberzone.models.MemberConsumeInfo;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.screen.BaseFragment;

import java.util.ArrayList;

public class MemberConsumeRecordFragment extends BaseFragment {

	private RecyclerView recyclerView;
	private ArrayList<MemberConsumeInfo> customMembers;
	private ArrayList<MemberConsumeInfo> otherMembers;
	private String title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are required here; a missing title key leaves title null.
		Bundle arguments = getArguments();
		// These keys must match the ones the opener uses when it fills the bundle.
		customMembers = arguments.getParcelableArrayList("memberzone.cosumerecord.custommember.data");
		otherMembers = arguments.getParcelableArrayList("memberzone.cosumerecord.othermember.data");
		title = arguments.getString("memberzone.cosumerecord.title");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.memberzone_cosume_record_layout, container, false);
		recyclerView = (RecyclerView) view.findViewById(IdResource.member_custom_recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setActionBarTitle(title);
		// customMembers become the rows; otherMembers are handed to every row's bind.
		MemberConsumeAdapter mAdapter = new MemberConsumeAdapter(customMembers, getActivity(), otherMembers);
		recyclerView.setAdapter(mAdapter);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Passes false for both visibility flags of the controller built by createMenuController.
		menuController.updateVisibility(false, false);
	}

	@Override
	public final MenuController createMenuController(Menu menu) {
		return new CartSearchMenuController(menu);
	}
}
