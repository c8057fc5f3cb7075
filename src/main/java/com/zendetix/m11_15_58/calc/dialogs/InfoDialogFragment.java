/*
 * Shows a titled message with an OK button. newInstance stores the title and message in the
 * fragment arguments, and onCreateDialog reads them back to fill a custom title view with a close
 * button and a body layout. The show listener hides the framework title divider and button bar,
 * since OK lives in the body. OK dismisses the dialog, while close cancels it, which also sends
 * the cancel notification.
 */
package com.zendetix.m11_15_58.calc.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zendetix.m11_15_58.calc.R;

public class InfoDialogFragment extends DialogFragment {

    private DialogInterface.OnShowListener dialogShow = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialogInterface) {
            Dialog dialog = (Dialog) dialogInterface;

            DialogUtils.hideTitleDivider(dialog);
            DialogUtils.hideButtonBar(dialog);
        }
    };

    private View.OnClickListener okButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getDialog().dismiss();
        }
    };

    private View.OnClickListener closeButtonClick = new View.OnClickListener() {
        public void onClick(View v) {
            getDialog().cancel();
        }
    };

    /**
     * The arguments let the title and message survive the fragment being recreated.
     */
    public static InfoDialogFragment newInstance(String title, String message) {
        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        infoDialogFragment.setArguments(args);

        return infoDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title = args.getString("title");
        String message = args.getString("message");

        Activity activity = getActivity();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        LayoutInflater layoutInflater = activity.getLayoutInflater();

        // A null parent is passed because the AlertDialog attaches the view itself, so the lint
        // warning is suppressed.
        @SuppressLint("InflateParams")
        View titleView = layoutInflater.inflate(R.layout.dialog_title, null);

        TextView titleTextView = titleView.findViewById(R.id.dialogTitleTextView);
        titleTextView.setText(title);

        // Unlike the calendar dialog, this title view is used in every orientation, so the close
        // button is always taken from it.
        ImageButton closeButton = titleView.findViewById(R.id.closelButton);
        closeButton.setOnClickListener(closeButtonClick);

        dialogBuilder.setCustomTitle(titleView);

        @SuppressLint("InflateParams")
        View dialogView = layoutInflater.inflate(R.layout.dialog_info, null);

        TextView dataTextView = dialogView.findViewById(R.id.dialogInfoMessageTextView);
        dataTextView.setText(message);

        Button okButton = dialogView.findViewById(R.id.dialogInfoOkButton);
        okButton.setOnClickListener(okButtonClick);

        dialogBuilder.setView(dialogView);

        AlertDialog dialog = dialogBuilder.create();

        // Hiding the divider and button bar has to wait for the show listener, because those
        // framework views do not exist until the dialog is shown.
        dialog.setOnShowListener(dialogShow);

        return dialog;
    }
}
