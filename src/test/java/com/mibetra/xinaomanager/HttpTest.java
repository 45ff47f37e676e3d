/*
 * Drives the app's OkHttpManager against the local test backend, checking the code-then-login
 * flow, that a code works once, and the reply for an unknown path. Each request goes through post,
 * which runs the main looper until the shared callback has recorded one more reply, then checks
 * that the reply carries the request's action number. The backend's helpers codeFor and
 * accountByTel read back what the server holds.
 */
package com.mibetra.xinaomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mibetra.xinaomanager.ui.MyApplication;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.junit.Test;

/** OkHttpManager against the server stand-in, as LoginActivity uses it: ask for a code, log in with it. */
public class HttpTest extends AppTestBase {
    /**
     * Holds the replies in arrival order, each as the action number, a space and the body, or as
     * "error " and the message.
     */
    private final List<String> replies = new ArrayList<>();
    private final OkHttpManager.HttpPostCallBack callBack = new OkHttpManager.HttpPostCallBack() {
        @Override
        public void onSucceed(int action, String result) {
            replies.add(action + " " + result);
        }

        @Override
        public void onError(String errorStr) {
            replies.add("error " + errorStr);
        }
    };

    /**
     * Remembering the size before sending lets the method read its own reply at that index; e.g.
     * with 2 replies already recorded, the new one is at index 2.
     */
    private String post(String path, FormBody.Builder params, int action) {
        int before = replies.size();
        OkHttpManager.getInstance().post("http://203.0.113.1:8081/XinaoPlatform/" + path, params, action, callBack);
        waitFor(path, () -> replies.size() > before);
        String reply = replies.get(before);
        // The callback echoes the action passed to post, so a reply for 10002 must begin with
        // "10002 ".
        assertTrue(reply, reply.startsWith(action + " "));
        return reply.substring(reply.indexOf(' ') + 1);
    }

    @Test
    public void sendCodeThenLogInWithIt() {
        // 10001, 10002 and 10003 tag the three requests so that each reply can be matched to its
        // request.
        Map<String, Object> code = JsonParser.getCodeParse(post("api/v1/sendcode.do",
                new FormBody.Builder().add("userTel", "13900000001"), 10001));
        assertEquals("0", code.get("ret_code"));
        assertEquals("1", code.get("ret_type"));

        Map<String, Object> login = JsonParser.login(post("api/brand/v1/login.do", new FormBody.Builder()
                .add("userTel", "13900000001").add("code", backend.codeFor("13900000001")).add("type", "1"), 10002));
        assertEquals("0", login.get("ret_code"));
        assertEquals("1", login.get("isManager"));

        // the token goes with every later request and names the account
        MyApplication.token = (String) login.get("token");
        // The backend stores the push id on the account, which accountByTel reads below.
        Map<String, Object> pushId = JsonParser.commonParse(post("api/brand/v1/pushid.do",
                new FormBody.Builder().add("pushID", "r1"), 10003));
        assertEquals("0", pushId.get("ret_code"));
        assertEquals("r1", backend.accountByTel("13900000001").get("pushID").getAsString());
    }

    @Test
    public void aCodeIsGoodForOneLogInOnly() {
        post("api/v1/sendcode.do", new FormBody.Builder().add("userTel", "13900000001"), 10001);
        String code = backend.codeFor("13900000001");
        FormBody.Builder params = new FormBody.Builder().add("userTel", "13900000001").add("code", code).add("type", "1");
        assertEquals("0", JsonParser.login(post("api/brand/v1/login.do", params, 10002)).get("ret_code"));
        // The second attempt uses a fresh builder with the same code.
        params = new FormBody.Builder().add("userTel", "13900000001").add("code", code).add("type", "1");
        // Only a non-success result is required; the exact failure code is left open.
        assertFalse("0".equals(JsonParser.login(post("api/brand/v1/login.do", params, 10002)).get("ret_code")));
    }

    @Test
    public void anUnknownPathIsAnError() {
        int before = replies.size();
        OkHttpManager.getInstance().post("http://203.0.113.10:8081/ExamplePlatform/api/v1/none.do",
                new FormBody.Builder(), 1, callBack);
        waitFor("the reply", () -> replies.size() > before);
        // The unknown path comes back through onError with the HTTP status line, not through
        // onSucceed.
        assertEquals("error 404 Not Found", replies.get(before));
    }
}
