/*
 * Downloads a web page with Jsoup and pulls a JSON object out of a JavaScript variable assigned in
 * one of its inline scripts. parse fetches the page and scans its scripts, and parseJSvar extracts
 * and parses the assigned value. The result is kept in a field and read back through getJson.
 */
package com.zendetix.m11_15_58.calc.htmlParser;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlParser {
    private final String url;
    private final String jsVar;
    /**
     * Result of the most recent parse; null before parse has run and after a failed run.
     */
    private JSONObject json;

    public JSONObject getJson() {
        return json;
    }

    public HtmlParser(String url, String jsVar) {
        this.url = url;
        this.jsVar = jsVar;
    }

    public boolean parse() {
        boolean found = false;
        // Cleared first, so after a failed run getJson returns null rather than an earlier result.
        json = null;
        Document doc = null;
        try {
            doc = Jsoup.connect(url).get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (doc != null) {
            // inline scripts only; the variable is searched in each of them
            final String jsAttrName = "type";
            final String jsAttrValue = "text/javascript";
            Elements scripts = doc.select("script[" + jsAttrName + '=' + jsAttrValue + ']');
            for (Element script : scripts) {
                if (!script.hasAttr("src")) {
                    // Whitespace is stripped and a comma before a closing brace is removed, so a
                    // script such as var t = {"1":{...},}; becomes vart={"1":{...}}; which
                    // JSONObject can parse.
                    String html = script.html().replaceAll("\\s", "").replaceAll(",\\}", "}");
                    json = parseJSvar(html, jsVar);
                    if (json != null)
                        break;
                }
            }
            if (json != null)
                found =  true;
        }
        return found;
    }

    private JSONObject parseJSvar(String jsCode, String var) {
        JSONObject tariffs = null;
        // The name goes into the regex as given; group 2 takes everything after the equals sign up
        // to the last semicolon in the stripped script.
        String patternString = "(" + var + ")\\s*=\\s*(.*);";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(jsCode);
        if (matcher.find()) {
            String s = matcher.group(2);
            if (!s.isEmpty()) {
                try {
                    tariffs = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return tariffs;
    }
}
