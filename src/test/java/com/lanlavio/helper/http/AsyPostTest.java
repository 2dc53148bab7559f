package com.lanlavio.helper.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.helper.http.note.HttpServer;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

/**
 * Under Robolectric the main looper runs posted work only when idled, so main-thread callbacks
 * fire only inside await.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyPostTest {

    /** The address of the annotations: a closed port, so a request that ignores the setting fails. */
    @HttpServer("http://127.0.0.1:1/v0/")
    public static class TestPost<T> extends AsyPost<T> {
        /**
         * Shared with the Recorder so that parser hooks and callbacks land in one ordered list.
         */
        final List<String> events;

        TestPost(List<String> events, AsyCallBack<T> callBack) {
            super(callBack);
            this.events = events;
        }
    }

    @HttpInlet("test/fields")
    public static class FieldsPost extends TestPost<String> {
        /**
         * The first test expects only name and page in the form, so this static field must not be
         * sent.
         */
        public static String STATIC = "static";
        /**
         * A space, CJK characters and '&' test the encoding: an unencoded '&' would leave an empty
         * pair with no '=', and kv[1] would throw.
         */
        public String name = "张 三&";
        public int page = 2;
        /**
         * Stays null, so it must be left out of the body.
         */
        public String none;

        FieldsPost(List<String> events, AsyCallBack<String> callBack) {
            super(events, callBack);
            // The server must receive this header as token=abc.
            header("token", "abc");
        }

        @Override
        protected void parserHeaders(Headers headers) {
            // Records the answered Token header and whether this runs on the main looper; the
            // tests expect "xyz:false".
            events.add("headers:" + headers.get("token") + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        protected String parser(JSONObject json) {
            events.add("parser");
            // The toast the callbacks receive ("ok", "bad") comes from this assignment.
            TOAST = json.optString("message");
            // A non-zero code returns null, which the tests show leads to onFail instead of
            // onSuccess.
            return json.optInt("code") == 0 ? json.optString("data") : null;
        }
    }

    /**
     * Extends AsyPostForm rather than TestPost, so it carries its own annotations with the same
     * closed port.
     */
    @HttpServer("http://127.0.0.1:1/v0/")
    @HttpInlet("test/form")
    public static class FormPost extends AsyPostForm<String> {
        public String type = "certifi";
        /**
         * Set to a temp file by the test and expected as a part with a filename.
         */
        public File image;
        public String none;

        FormPost() {
            // Records nothing, so the form test waits on bodies instead of events.
            super(new AsyCallBack<String>());
        }
    }

    private com.sun.net.httpserver.HttpServer server;
    /**
     * Synchronized because the server's handler threads add to these while the test thread reads
     * them.
     */
    private final List<HttpExchange> exchanges = Collections.synchronizedList(new ArrayList<HttpExchange>());
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Per-test reply, changed before the post is executed.
     */
    private int status = 200;
    private String answer = "{\"code\":0,\"message\":\"ok\",\"data\":\"D\"}";

    @Before
    public void startServer() throws Exception {
        // Port 0 takes a free port, read back below for the setting.
        server = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = read(exchange.getRequestBody());
            exchanges.add(exchange);
            bodies.add(body);
            // The answered header that parserHeaders records as "xyz".
            exchange.getResponseHeaders().add("Token", "xyz");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The exact length is sent; a status of 500 drives the HTTP-error test.
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        // The /v1/ path lets the tests prove that the setting, not the /v0/ annotation, was used.
        System.setProperty("http.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/");
    }

    @After
    public void stopServer() {
        // Cleared so that the next test starts without this server's address.
        System.clearProperty("http.server");
        server.stop(0);
    }

    @Test
    public void postSendsItsNonNullPublicFieldsUrlEncodedToTheSettingPlusInlet() {
        List<String> events = Collections.synchronizedList(new ArrayList<String>());
        new FieldsPost(events, new Recorder(events)).execute(false);
        await(events, "end");

        HttpExchange exchange = exchanges.get(0);
        assertEquals("POST", exchange.getRequestMethod());
        assertEquals("/v1/test/fields", exchange.getRequestURI().getPath());
        assertTrue(exchange.getRequestHeaders().getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
        Map<String, String> form = new HashMap<>();
        // Splits on '&', then on the first '=', and URL-decodes both sides, so a body like
        // name=…&page=2 becomes {name=张 三&, page=2}.
        for (String pair : bodies.get(0).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        Map<String, String> expected = new HashMap<>();
        expected.put("name", "张 三&");
        expected.put("page", "2");
        assertEquals(expected, form);
    }

    @Test
    public void urlIsTheAnnotatedServerPlusInletWithoutTheSetting() {
        System.clearProperty("http.server");
        // With no setting the annotation's server plus inlet is used; the post is never executed,
        // so a null callback is enough.
        assertEquals("http://127.0.0.1:1/v0/test/fields", new FieldsPost(new ArrayList<String>(), null).url());
    }

    @Test
    public void formPostSendsFileFieldsAsFilePartsAndOthersAsTextParts() throws Exception {
        File file = File.createTempFile("avatar", ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("file-content".getBytes(StandardCharsets.UTF_8));
        }
        FormPost post = new FormPost();
        post.image = file;
        post.execute(false);
        // Waits up to 10 s for the request itself; no callback result is checked.
        long until = System.currentTimeMillis() + 10000;
        while (bodies.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }

        assertEquals("/v1/test/form", exchanges.get(0).getRequestURI().getPath());
        assertTrue(exchanges.get(0).getRequestHeaders().getFirst("Content-Type").startsWith("multipart/form-data"));
        String body = bodies.get(0);
        // a part: its Content-Disposition, further header lines, a blank line, the value
        assertTrue(body, body.matches("(?s).*name=\"type\"\r\n([^\r\n]+\r\n)*\r\ncertifi\r\n.*"));
        assertTrue(body, body.matches("(?s).*name=\"image\"; filename=\"" + file.getName() + "\"\r\n([^\r\n]+\r\n)*\r\nfile-content\r\n.*"));
        assertFalse(body, body.contains("name=\"none\""));
        file.delete();
    }

    @Test
    public void successCallsTheFourArgumentOnSuccessThenOnEndOnTheMainThread() {
        List<String> events = Collections.synchronizedList(new ArrayList<String>());
        // Overrides the four-argument onSuccess and the two-argument onEnd; execute(3, "X")
        // supplies type 3 and extra X.
        new FieldsPost(events, new Recorder(events) {
            @Override
            public void onSuccess(String toast, int type, Object extra, String s) {
                events.add("success:" + toast + ":" + type + ":" + extra + ":" + s + ":" + main());
            }

            @Override
            public void onEnd(String toast, int type) {
                events.add("end:" + toast + ":" + type + ":" + main());
            }
        }).execute(3, "X");
        await(events, "end");

        // Headers are parsed off the main thread, and success and end run on it.
        assertEquals(List.of("headers:xyz:false", "parser", "success:ok:3:X:D:true", "end:ok:3:true"), events);
    }

    @Test
    public void aParsedNullCallsOnFailThenOnEnd() {
        // Code 1 makes parser return null, and message "bad" becomes the toast.
        answer = "{\"code\":1,\"message\":\"bad\"}";
        List<String> events = Collections.synchronizedList(new ArrayList<String>());
        new FieldsPost(events, new Recorder(events) {
            @Override
            public void onEnd(String toast, int type, Object extra) {
                events.add("end:" + toast + ":" + type + ":" + extra);
            }
        }).execute(null, false, 5, "Y");
        await(events, "end");

        assertEquals(List.of("headers:xyz:false", "parser", "fail:bad:5", "end:bad:5:Y"), events);
    }

    @Test
    public void anHttpErrorCallsOnFailThenOnEndWithoutParsing() {
        // An error status skips parserHeaders and parser; the tests show only fail and end, with
        // type 0.
        status = 500;
        List<String> events = Collections.synchronizedList(new ArrayList<String>());
        new FieldsPost(events, new Recorder(events)).execute(false);
        await(events, "end");

        assertEquals(List.of("fail:请检查网络连接:0", "end"), events);
    }

    @Test
    public void anIoFailureCallsOnFailThenOnEnd() {
        // Points the setting at closed port 1 so the connection itself fails; the events match the
        // HTTP-error case.
        System.setProperty("http.server", "http://127.0.0.1:1/v1/");
        List<String> events = Collections.synchronizedList(new ArrayList<String>());
        new FieldsPost(events, new Recorder(events)).execute(false);
        await(events, "end");

        assertEquals(List.of("fail:请检查网络连接:0", "end"), events);
    }

    @Test
    public void theTokenHeaderIsSentAndTheAnsweredOneReachesParserHeaders() {
        List<String> events = Collections.synchronizedList(new ArrayList<String>());
        new FieldsPost(events, new Recorder(events)).execute(false);
        await(events, "end");

        assertEquals("abc", exchanges.get(0).getRequestHeaders().getFirst("token"));
        // With only execute(false), the type passed to callbacks is 0.
        assertEquals(List.of("headers:xyz:false", "parser", "success:ok:0:D", "end"), events);
    }

    /** Records the three-argument onSuccess, the two-argument onFail and onEnd. */
    private static class Recorder extends AsyCallBack<String> {
        /**
         * Its onEnd writes "end", which is what await stops on.
         */
        final List<String> events;

        Recorder(List<String> events) {
            this.events = events;
        }

        @Override
        public void onSuccess(String toast, int type, String s) {
            events.add("success:" + toast + ":" + type + ":" + s);
        }

        @Override
        public void onFail(String toast, int type) {
            events.add("fail:" + toast + ":" + type);
        }

        @Override
        public void onEnd(String toast, int type) {
            events.add("end");
        }
    }

    /**
     * True on Robolectric's main thread, the only thread whose looper is the main one.
     */
    private static boolean main() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Polls for up to 10 s, idling the main looper each round, until the last event starts with
     * `last`; on timeout it returns, and the assertions then fail.
     */
    private static void await(List<String> events, String last) {
        long until = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < until
                && (events.isEmpty() || !events.get(events.size() - 1).startsWith(last))) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs anything posted after the final event was recorded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Reads to end of stream, then decodes as UTF-8 so that CJK form values compare intact.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
