/*
 * Tests the shared HTTP helpers against the backend that AppTest starts. list() sends a one-page
 * GET through HttpBuiler, then idles the main looper until the callback has stored either the
 * parsed ValuationBean or the error. The request names an outside host, and the first test expects
 * it to reach the local server at the same path through the api.base property. The second test
 * expects a refused connection and a 200 reply with a non-JSON body both to arrive in onError. The
 * last test checks the form-to-JSON conversion.
 */
package com.hfd.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.sun.net.httpserver.HttpServer;
import com.talvalix.ridesharehelper.AppTest;
import com.talvalix.ridesharehelper.bean.ValuationBean;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.FormBody;

public class NetTest extends AppTest {
    /**
     * Path shared by the request URL and the server-side lookup of received bodies.
     */
    private static final String LIST = "/shunfengche/system/carPay/list";

    private static Object list() throws Exception {
        // One-element array so the anonymous callback can hand out its result. It holds either a
        // ValuationBean or an Exception, so callers test the type or cast.
        Object[] out = new Object[1];
        HttpBuiler.getInfo("https://api.example" + LIST, Collections.singletonMap("pageNum", "1")).build()
                .execute(new GenericsCallback<ValuationBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onResponse(ValuationBean response, int id) {
                        out[0] = response;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        out[0] = e;
                    }
                });
        // Callbacks are delivered through the main looper, so waiting has to idle it rather than
        // simply sleep.
        waitFor(() -> out[0] != null);
        return out[0];
    }

    @Test
    public void requestReachesApiBaseWithPathKept() throws Exception {
        ValuationBean bean = (ValuationBean) list();
        assertEquals(200, bean.getCode());
        assertNotNull(bean.getRows());
        // The server records the query as the body for this path, so the page parameter must
        // arrive unchanged.
        assertEquals(Collections.singletonList("pageNum=1"), server.received(LIST));
    }

    @Test
    public void refusedAndNonJsonLandInOnError() throws Exception {
        // With the backend stopped, api.base still names its port, so the connection is refused.
        server.stop();
        assertTrue(list() instanceof Exception);
        // Port 0 lets the system pick a free loopback port.
        HttpServer html = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        html.createContext("/", ex -> {
            byte[] b = "<html>busy</html>".getBytes();
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        html.start();
        // Repoints api.base at the HTML server, so the same list() call now gets a 200 reply that
        // cannot be parsed as JSON.
        System.setProperty("api.base", "http://127.0.0.1:" + html.getAddress().getPort());
        try {
            assertTrue(list() instanceof Exception);
        } finally {
            html.stop(0);
        }
    }

    @Test
    public void formBodyToJsonKeepsBothFields() {
        JsonObject o = JsonParser.parseString(JsonUtil.convertFormBodyToJson(
                new FormBody.Builder().add("id", "3").add("city", "北京").build())).getAsJsonObject();
        assertEquals("3", o.get("id").getAsString());
        assertEquals("北京", o.get("city").getAsString());
        // Exactly two keys: the form fields, including the non-ASCII value, map one to one into
        // the JSON object.
        assertEquals(2, o.size());
    }
}
