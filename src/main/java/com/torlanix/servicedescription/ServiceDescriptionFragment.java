/*
 * Builds the service description screen from four ServiceDescriptionChildView rows. Three rows get
 * click handlers for add-to-member, the shopping cart and a web view page; the member-zone row has
 * its reference hidden and no handler. onResume checks the login state each time the screen
 * returns and strips the add-to-member row's reference and click once the user is logged in. The
 * action bar title is set after the activity is created, and the options menu uses a cart/search
 * controller whose updateVisibility is called with both flags false.
 */
package com.torlanix.servicedescription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.module.base.screen.BaseFragment;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;

public class ServiceDescriptionFragment extends BaseFragment {

    /**
     * Only this row is kept as a field, because onResume has to reach it after the view is built.
     */
    private ServiceDescriptionChildView addToMemberView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root element's layout params are not resolved against
        // container.
        View view = inflater.inflate(AppResources.Layout.service_description_layout, null, false);

        addToMemberView = view.findViewById(AppResources.IdResource.service_description_addtomember);
        ServiceDescriptionChildView shoppingCartView = view.findViewById(AppResources.IdResource.service_description_shoppingcart);
        ServiceDescriptionChildView receiveView = view.findViewById(AppResources.IdResource.service_description_receive);
        ServiceDescriptionChildView memberZoneView = view.findViewById(AppResources.IdResource.service_description_memberzone);

        memberZoneView.hideReference();

        addToMemberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppNavigator.openAddToMember(getActivity(), null, null, false);
            }
        });

        shoppingCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavigatorHelper.openShoppingCart(getContext());
            }
        });

        receiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppNavigator.openWebViewPage(getActivity());
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // if user logged in already, hide the memberLink
        if (TorlaNixApp.getAppComponent().getLoginManager().isLoggedIn()) {
            addToMemberView.hideReference();
            // Once cleared, the row's listener is set again only when onCreateView builds a new
            // view.
            addToMemberView.setOnClickListener(null);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBarTitle(AppResources.AppStringIds.sidebar_mall_service_intro);
    }
    
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
		// menuController is the field inherited from BaseFragment.
		menuController.updateVisibility(false, false);
	}

    /**
     * Supplies the cart/search menu controller for the given menu.
     */
    @Override
    public final MenuController createMenuController(Menu menu) {
        return new CartSearchMenuController(menu);
    }
}
