/*
 * Shows an information screen with the app's version and an HTML page read from the assets folder.
 * onCreate sets the layout, enables the action bar's up button when there is one, then fills in
 * the version label and the page. Pressing the up button goes back and closes the screen.
 */
package com.zendetix.m11_15_58.calc;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import com.zendetix.m11_15_58.calc.utils.Utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Отображение содержимого файлов info.htm
 */
public class InfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // отображение кнопки "назад" в заголовке Activity
        ActionBar ab = getActionBar();
        // getActionBar returns null when the theme has no action bar, so the up button is only
        // enabled when one exists.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        displayVersion();
        displayContent();
    }

    /**
     * отображение версии приложения
     */
    private void displayVersion() {
        TextView tv = findViewById(R.id.infoVersionTextView);
        // The version is appended to the text the layout already gives the view, after a space.
        tv.setText(tv.getText() + " " + Utils.getPackageVersionName(this));
    }

    /**
     * отображение содержимого файла assets/content-???/info.htm
     */
    private void displayContent() {
        final String fn = "content";
        try {
            AssetManager am = getAssets();

            String langs = getString(R.string.assets_lang);
            // For example, an assets_lang of "en" opens "content-en/info.htm", and an empty value
            // opens "content/info.htm".
            if (langs.length() > 0) langs = '-' + langs;

            // Необходимо указать кодировку, в которой сохранен файл info.htm
            String enc = getString(R.string.assets_encoding);
            // Открываем файл из папки assets/content или assets/content-<язык>
            InputStream is = am.open(fn + langs + "/info.htm");
            String text = Utils.StreamToString(is);
            is.close();

            WebView wv = findViewById(R.id.infoContentWebView);
            // The enc value tells the WebView how to decode the HTML text, so it must match the
            // encoding the file was saved in.
            wv.loadDataWithBaseURL(null, text, "text/html",
                    enc, null);
        } catch (IOException e) {
            // If the file is missing or cannot be read, the error is only logged and the WebView
            // stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        // android.R.id.home is the item id the action bar's up button reports.
        if (item.getItemId() == android.R.id.home) {
            // переход на предыдущий Activity
            onBackPressed();
            // закрываем текущий Activity
            finish();
            res = true;
        } else {
            // Any other item is left to the default handling.
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }
}
