/*
 * Tests the user network calls against StubServer. One test chains register, login and password
 * reset and checks what the server stored and logged. The other checks that bad input is refused
 * with a local hint before any request. Every call reports into a single shared slot, which
 * awaitAnswer empties so one call's answer is not read as the next one's.
 */
package com.drarevia.vegan.controller.netapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drarevia.vegan.TestApp;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.HintMsgHelper;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserNetApiTest {

    private final AtomicReference<JsonBeanBase> answer = new AtomicReference<>();
    /**
     * One callback serves every call; it only stores the answer for the test to read.
     */
    private final INetApi keep = new INetApi() {
        @Override
        public void onFinished(JsonBeanBase result) {
            answer.set(result);
        }
    };

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    private JsonBeanBase awaitAnswer() throws Exception {
        TestApp.until(() -> answer.get() != null);
        // Clearing the slot lets the next awaitAnswer wait for a fresh answer.
        return answer.getAndSet(null);
    }

    @Test
    public void registersThenLogsInAndResetsOverHttpsAndSendsTheSessionCookie() throws Exception {
        UserNetApi.Register("13900000002", "secret1", keep);
        // The first argument of assertEquals is the failure message, so a failed step reports the
        // server's cause; getResult must equal "success".
        JsonBeanBase r = awaitAnswer(); assertEquals(r.getCause(), "success", r.getResult());

        UserNetApi.login("13900000002", "secret1", keep);
        r = awaitAnswer(); assertEquals(r.getCause(), "success", r.getResult());
        assertEquals("13900000002", UserUtil.getUser().getUid());
        // The session id the server stored at login, later compared with the cookie the reset
        // request carries.
        String session = StubServer.table("session").get(0).get("Session").toString();

        UserNetApi.ResetPwd("13900000002", "secret2", "SmsResetPassword", keep);
        r = awaitAnswer(); assertEquals(r.getCause(), "success", r.getResult());
        // Each log entry is read as path, cookie header and scheme; the last one belongs to the
        // reset.
        String[] last = StubServer.log.get(StubServer.log.size() - 1);
        assertEquals("user/update", last[0]);
        assertEquals("SESSIONID=" + session, last[1]);
        assertEquals("secret2", StubServer.find("user", "Uid", "13900000002").get("Password"));
        // Every request in the test, not only the reset, must have used https.
        assertTrue(StubServer.log.stream().allMatch(call -> call[2].equals("https")));
    }

    @Test
    public void refusesABadPhoneOrAShortPasswordBeforeSending() throws Exception {
        UserNetApi.Register("12345", "secret1", keep);
        // Read without waiting, because the refusal has already been delivered by the time
        // Register returns.
        JsonBeanBase badPhone = answer.getAndSet(null);
        assertFalse(badPhone.isSucc());
        assertEquals(HintMsgHelper.res2String(R.string.err_netapi_phone_null), badPhone.getCause());

        UserNetApi.Register("13900000003", "abc", keep);
        assertEquals(HintMsgHelper.res2String(R.string.err_netapi_pw_short), answer.get().getCause());
        // Neither refused call left a request in the server log.
        assertTrue(StubServer.log.isEmpty());
    }
}
