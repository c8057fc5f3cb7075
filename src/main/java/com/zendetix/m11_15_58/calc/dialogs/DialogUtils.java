/*
 * Hides framework parts of a dialog, looked up by resource name. Each step is skipped when the id
 * or the view is not found, so dialogs without them stay unchanged. Both fragments call these from
 * their show listeners.
 */
package com.zendetix.m11_15_58.calc.dialogs;

import android.app.Dialog;
import android.view.View;

class DialogUtils {
    static void hideTitleDivider(Dialog dialog) {
        int dividerResId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        if (dividerResId != 0) {
            View divider = dialog.findViewById(dividerResId);
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
        }
    }

    static void hideButtonBar(Dialog dialog) {
        int buttonPanelResourceId = dialog.getContext().getResources().getIdentifier("buttonPanel", "id", "android");
        if (buttonPanelResourceId != 0) {
            View buttonPanel = dialog.findViewById(buttonPanelResourceId);
            if (buttonPanel != null) {
                buttonPanel.setVisibility(View.GONE);
            }
        }
    }
}
