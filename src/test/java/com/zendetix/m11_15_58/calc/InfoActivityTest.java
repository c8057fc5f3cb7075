/*
 * Starts the info screen under Robolectric and checks its version label. It also checks that its
 * WebView was given a page containing the description text.
 */
package com.zendetix.m11_15_58.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void showsVersionAndInfoPage() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();

        TextView version = activity.findViewById(R.id.infoVersionTextView);
        assertEquals("Version: 1.0", version.getText().toString());

        WebView webView = activity.findViewById(R.id.infoContentWebView);
        // The shadow records the last loadDataWithBaseURL call, so the page is only seen here if
        // it was loaded that way.
        String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Works out the fare of one trip"));
    }
}
