/*
 * Lists other consume records under a fixed page title. onCreate takes the list from the
 * arguments, onCreateView gives the RecyclerView a vertical layout, and onActivityCreated attaches
 * a MemberConsumeAdapter2 built from that list.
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

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutIds;
import com.torlanix.memberzone.models.MemberConsumeInfo;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.screen.BaseFragment;

import java.util.List;

public class OtherConsumeRecordFragment extends BaseFragment {
	private RecyclerView recyclerView;
	private List<MemberConsumeInfo> otherConsumeList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The arguments bundle read next must be present; a missing key leaves otherConsumeList
		// null.
		super.onCreate(savedInstanceState);
		// The list is stored as parcelables by the consume row that opens this page.
		otherConsumeList =
				getArguments().<MemberConsumeInfo>getParcelableArrayList("memberzone.other.comsume.data");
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
		// The title comes from a string resource, not from the arguments as in
		// MemberConsumeRecordFragment.
		setActionBarTitle(AppStringIds.memberzone_consume_point_pagetitle);
		MemberConsumeAdapter2 mAdapter = new MemberConsumeAdapter2(otherConsumeList);
		recyclerView.setAdapter(mAdapter);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Passes false for both visibility flags of the cart-search controller built below.
		menuController.updateVisibility(false, false);
	}

	@Override
	public final MenuController createMenuController(Menu menu) {
		// Same controller type that MemberConsumeRecordFragment uses.
		return new CartSearchMenuController(menu);
	}
}
