/*
 * Shows the credit-card installment bank list screen. The fragment arguments carry an
 * InstallmentShopInstallmentList, which is wrapped in InstallmentInfoImpl. The header bar is
 * tinted with the common header color, given an icon by interest status and a formatted summary
 * text. The bank list renders as HTML bullets. The options menu uses a cart-and-search controller,
 * with updateVisibility called with both flags false.
 */
package com.torlanix.installment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.R;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.installment2.InstallmentInfo;
import com.torlanix.installment2.InstallmentInfoImpl;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.screen.BaseFragment;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.theme.TintHelper;

/**
 * 分期繳銀行列表
 */
public class InstallmentBankListFragment extends BaseFragment {

    /**
     * Assigned only in onCreateView, and only when the argument has the expected type.
     */
    private InstallmentInfo installmentData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Requires non-null arguments. Every later read of installmentData assumes this parcelable
        // was present with the right type.
        Parcelable p = getArguments().getParcelable("com.extra.shopinstallmentlist");
        if (p instanceof InstallmentShopInstallmentList) {
            installmentData = new InstallmentInfoImpl(p);
        }
        FragmentArgs.setTitle(getString(R.string.installment_creditcard_installment), getActivity());
        final View view = inflater.inflate(R.layout.installment_banklist_layout,
                container, false);
        TextView installmentColorBar = (TextView) view.findViewById(R.id.installment_banklist_txt);
        // The same header color is passed for both color arguments.
        TintHelper.tintTextViewBackground(installmentColorBar,
                ColorStyleHelper.getCommonHeaderColor(),
                ColorStyleHelper.getCommonHeaderColor());
        TextView bankList = (TextView) view.findViewById(R.id.installment_banklist_txtBanklist);

        // With interest the staging icon is used, otherwise the zero-percent icon. In both cases
        // the drawable goes on the left side only.
        if (installmentData.isHasInterest()) {
            installmentColorBar.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_delivery_staging,
                    0, 0, 0);
        } else {
            installmentColorBar.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_delivery_zeropercent,
                    0, 0, 0);
        }
        // The format receives the installment definition first and the interest display name
        // second. The string resource's placeholders must expect them in that order.
        installmentColorBar.setText(String.format(
                getString(R.string.installment_total_bank_count_with_interest),
                installmentData.getInstallmentDef(),
                installmentData.getInterestDisplayName()));
        bankList.setText(StringUtils.toHtmlBullets(installmentData.getBankList()));

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Runs after the base class builds the menu, so menuController is expected to exist by
        // this point.
        menuController.updateVisibility(false, false);
    }

    @Override
    public final MenuController createMenuController(Menu menu) {
        // Supplies the cart-and-search controller type for this screen's menu.
        return new CartSearchMenuController(menu);
    }
}
