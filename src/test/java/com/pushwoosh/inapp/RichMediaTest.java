/*
 * Exercises rich media pages. One test parses a push's page description and fills a page template
 * from its config file and tags. Another loads a page by code into a WebView with its directory as
 * base URL, and a third shows an in-app event reaching every listener in order. Page files are
 * written to disk before loading, because loading reads index.html and pushwoosh.json from the
 * page's directory.
 */
package com.pushwoosh.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RichMediaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates the page directory first, so the write does not fail on a fresh code.
     */
    private static void write(File directory, String name, String text) throws Exception {
        directory.mkdirs();
        Files.write(new File(directory, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void parsedPageIsFilledFromConfigAndTags() throws Exception {
        // The code comes from the archive's file name: "abc.zip" gives "r-abc". The ts value
        // becomes getUpdated.
        RichMedia richMedia = RichMedia.parse("{\"url\": \"https://cdn.example.org/pages/abc.zip\", \"ts\": 1700,"
                + " \"tags\": {\"name\": \"Ann\", \"items\": [\"a\", \"b\"]}}");
        assertEquals("r-abc", richMedia.getCode());
        assertEquals(RichMediaLayout.TOP, richMedia.getLayout());
        assertEquals(1700, richMedia.getUpdated());

        File directory = richMedia.getDirectory(context);
        // Double braces take values from the config file and single braces from the tags. Each
        // placeholder is name|type|default, and the footer's default holds a newline.
        write(directory, "index.html", "<h1>{{title|String|Untitled}}</h1><p>{{footer|String|line one\nline two}}</p>"
                + "<p>{name|String|guest}: {items|List|none}, {missing|String|nobody}</p>");
        write(directory, "pushwoosh.json", "{\"title\": \"Sale\", \"footer\": \"Bye\"}");

        // Traced: title and footer come from the config as "Sale" and "Bye", and name comes from
        // the tags as "Ann". The List items ["a","b"] become "a, b". missing has no tag, so it
        // falls back to "nobody".
        assertEquals("<h1>Sale</h1><p>Bye</p><p>Ann: a, b, nobody</p>", richMedia.loadHtml(context));
    }

    @Test
    public void loadTaskShowsThePageWithItsDirectoryAsBase() throws Exception {
        WebView webView = new WebView(context);
        // The directory for a code is that code's folder under the app's "htmls" directory, as the
        // base URL check below confirms.
        File directory = new File(context.getDir("htmls", Context.MODE_PRIVATE), "r-page");
        write(directory, "index.html", "<p>{name|String|guest}</p>");

        // "r-none" has no files, so nothing is loaded.
        RichMediaLoadTask.create("r-none", webView).run();
        assertNull(shadowOf(webView).getLastLoadDataWithBaseURL());

        // run executes on the test thread, so the WebView is loaded when it returns.
        RichMediaLoadTask.create("r-page", webView).run();
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
        // The page has no config or tags, so {name|String|guest} falls back to its default.
        assertEquals("<p>guest</p>", loaded.data);
        // The trailing slash makes the page's relative links resolve inside its own directory.
        assertEquals(Uri.fromFile(directory) + "/", loaded.baseUrl);
    }

    @Test
    public void eventReachesListenersInOrder() {
        InAppEvent event = new InAppEvent();
        List<String> calls = new ArrayList<>();
        // Listeners are registered statically and called in the order they were added.
        InAppEventDispatcher.addListener(e -> calls.add("first " + (e == event)));
        InAppEventDispatcher.addListener(e -> calls.add("second " + (e == event)));

        InAppEventDispatcher.dispatch(event);

        // e == event shows each listener got the same instance that was dispatched.
        assertEquals("[first true, second true]", calls.toString());
    }
}
