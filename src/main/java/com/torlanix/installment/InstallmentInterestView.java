/*
 * An expandable row that inflates its layout into itself and exposes the subviews as public
 * fields. Clicks toggle the bank list's visibility and rotate the arrow button. Before expanding,
 * the row notifies its ExpandListener so that a parent can collapse other rows. The class does not
 * register itself as a click listener, so the caller must attach it to a view.
 */
package com.torlanix.installment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.R;

public final class InstallmentInterestView extends FrameLayout implements View.OnClickListener {

    public TextView titleText;

    public TextView amountText;

    public ImageView mainImage;

    public ImageButton toggleButton;

    public TextView bankListText;

    private ExpandListener listener;

    public InstallmentInterestView(Context context) {
        super(context);

        // attachToRoot is true, so the layout's views become children of this frame and the
        // findViewById calls below search them.
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_installment_interest, this, true);

        this.titleText = (TextView) this.findViewById(R.id.layout_installment_interest_title_textview);
        this.amountText = (TextView) this.findViewById(R.id.layout_installment_interest_bank_amount_textview);
        this.mainImage = (ImageView) this.findViewById(R.id.layout_installment_main_imageview);
        this.toggleButton = (ImageButton) this.findViewById(R.id.layout_installment_interest_item_imagebutton);
        this.bankListText = (TextView) this.findViewById(R.id.layout_installment_interest_bank_list_textview);
    }

    @Override
    public final void onClick(View view) {
        int visibility = bankListText.getVisibility();
        // Any state other than GONE, including INVISIBLE, counts as expanded, so the click
        // collapses the row.
        boolean expand = visibility != GONE;

        if (expand) {
            collapse();
        } else {
            if (listener != null) {
                // Runs before this row expands. InstallmentServiceView.onExpand collapses every
                // InstallmentInterestView in its container, including this one, and the next line
                // then reshows this row's list.
                listener.onExpand();
            }
            bankListText.setVisibility(VISIBLE);
            // Rotates the arrow 180 degrees when open and back to 0 when closed, animating over
            // 250 ms either way.
            rotateArrow(180);
        }
    }

    public final void collapse() {
        bankListText.setVisibility(GONE);
        rotateArrow(0);
    }

    private void rotateArrow(final float rotation) {
        toggleButton.animate().rotation(rotation).setDuration(250).start();
    }

    public final void setClickedListener(ExpandListener listener) {
        this.listener = listener;
    }

    public interface ExpandListener {

        void onExpand();
    }
}
