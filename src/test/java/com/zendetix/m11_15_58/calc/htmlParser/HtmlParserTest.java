/*
 * Runs HtmlParser against a local TariffSite server whose page has an inline script assigning
 * tariffs_tree from a JSON file. Each test gets its own temp file and a server on a free port,
 * which is stopped afterwards. Asking for the assigned variable must give true and the parsed
 * object, and asking for an absent one must give false and a null JSON.
 */
package com.zendetix.m11_15_58.calc.htmlParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

import stubs.TariffSite;

@RunWith(RobolectricTestRunner.class)
public class HtmlParserTest {
    private HttpServer server;
    private String url;

    @Before
    public void startSite() throws Exception {
        Path data = Files.createTempFile("tariffs", ".json");
        Files.writeString(data, "{\"1\": {\"ponedelnik\": {\"07001000\": {}}, }}");
        // Port 0 lets the system pick a free port, which is then read back for the URL.
        server = TariffSite.start(0, data);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopSite() {
        // A zero delay stops the server at once, so each test's port is released before the next
        // starts.
        server.stop(0);
    }

    @Test
    public void findsTheVariableInAnInlineScript() throws Exception {
        HtmlParser htmlParser = new HtmlParser(url, "tariffs_tree");

        assertTrue(htmlParser.parse());
        // The parsed object keeps the nesting: key "1" holds "ponedelnik", which holds one
        // time-window key.
        assertEquals(1, htmlParser.getJson().getJSONObject("1").getJSONObject("ponedelnik").length());
    }

    @Test
    public void pageWithoutTheVariableGivesFalse() {
        // The served page only declares tariffs_tree, so this name is never found.
        HtmlParser htmlParser = new HtmlParser(url, "fares_tree");

        assertFalse(htmlParser.parse());
        assertNull(htmlParser.getJson());
    }
}
