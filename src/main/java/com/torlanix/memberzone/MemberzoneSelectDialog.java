/*
 * Shows a single-choice dialog for a dropdown field of the member form, with one radio button per
 * entry. Picking an entry writes its text into both the field's data object and its EditText,
 * closes the dialog and reports the field through SelectCallback, while the caller's listener
 * handles the cancel button. The dialog field is assigned before show, so the click handlers,
 * which run later, can dismiss it.
 */
package com.torlanix.memberzone;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torlanix.AppResources;
import com.torlanix.data.model.memberzone.VipKeyInDropDownEntity;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;

public final class MemberzoneSelectDialog {

    AlertDialog dialog;

    public final void show(final Context context, final MemberzoneSettingShowDialogEvent event,
                           final SelectCallback callback, DialogInterface.OnClickListener negativListener){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        // The field's custom name fills the placeholder in the title's format string.
        builder.setTitle(String.format(context.getString(AppResources.AppStringIds.membercard_opencard_please_select), event.getInfo().getCustomName()));
        LayoutInflater inflater=LayoutInflater.from(context);
        View layout=inflater.inflate(AppResources.LayoutResource.dialog_linearlayout, null);
        RadioGroup linearLayout=(RadioGroup)layout.findViewById(AppResources.IdResource.dialoglinear_root);
        for(final VipKeyInDropDownEntity item:event.getInfo().getDisplay().getDropDownEntities()){
            RadioButton radioButton=new RadioButton(context);
            LinearLayout.LayoutParams rlp=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            radioButton.setText(item.getDesc());
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button's label is the value, and a null label stores null.
                    String value = ((RadioButton) view).getText() == null ? null : ((RadioButton) view).getText().toString();
                    event.getInfo().setValue(value);
                    ((EditText) event.getView()).setText(value);
                    dialog.dismiss();
                    callback.onValueSelected(event.getInfo());
                }
            });

            // LayoutParams margins are in pixels, not density-independent units.
            rlp.topMargin=80;
            rlp.bottomMargin= 40;
            linearLayout.addView(radioButton, rlp);
            // A divider goes only between entries. indexOf finds the first equal entry, so the
            // test uses that entry's position.
            if (event.getInfo().getDisplay().getDropDownEntities().indexOf(item) != event.getInfo().getDisplay().getDropDownEntities().size() - 1) {
                ImageView line = new ImageView(context);
                line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 40));
                line.setBackgroundResource(AppResources.DrawableResource.line_common);
                linearLayout.addView(line);
            }

        }
        builder.setView(layout);
        builder.setNegativeButton(AppResources.AppStringIds.cancel, negativListener);
        dialog=builder.create();
        dialog.show();
    }

    /**
     * Receives the field whose value was just set, after the dialog has closed.
     */
    interface SelectCallback {
        void onValueSelected(VipMemberItemCommon item);
    }
}
