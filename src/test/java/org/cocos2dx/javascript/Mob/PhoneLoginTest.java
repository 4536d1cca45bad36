/*
 * Robolectric tests that drive login end to end: each test starts a fresh PhoneVerifyServer,
 * launches AppActivity with a chosen SIM number and permission state, points PhoneLoginMgr at the
 * server and clicks through the dialogs. They check the MobCallBack results, the toasts and the
 * scripts the JS bridge logs, and poll the main looper while background threads reply.
 */
package org.cocos2dx.javascript.Mob;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.*;
import android.widget.*;

import cn.smssdk.SMSSDK;
import com.pelbs.book1204.R;
import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.javascript.AppActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.function.BooleanSupplier;

import server.PhoneVerifyServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    /**
     * SIM is the number the TelephonyManager reports for one-key login, and PHONE is the number
     * typed for SMS login, so a result shows which path produced it.
     */
    private static final String SIM = "13800000000", PHONE = "13700000000";
    private HttpServer server;
    /**
     * Holds callback outcomes in arrival order, so one list assertion checks both count and
     * content.
     */
    private final List<String> results = new ArrayList<>();
    private final MobCallBack callBack = new MobCallBack() {
        public void onSuccess(String phone) { results.add("success " + phone); }
        public void onFail(String reason) { results.add("fail " + reason); }
    };

    @Before
    public void setUp() throws Exception {
        // Clears the PhoneLoginMgr singleton so that each test's activity sets it up afresh.
        PhoneLoginMgr._instance = null;
        // A new server for each test on a free loopback port; tearDown stops it at once.
        server = PhoneVerifyServer.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private AppActivity launch(String sim, boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity starts; a null number makes SecVerify report no one-key support.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(sim);
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        // Set after setupActivity, overriding whatever PhoneLoginMgr holds once onCreate has run.
        PhoneLoginMgr.getInstance().PhoneVerifyIP = "http://127.0.0.1:";
        PhoneLoginMgr.getInstance().PhoneVerifyPort = String.valueOf(server.getAddress().getPort());
        return activity;
    }

    private Dialog login() {
        PhoneLoginMgr.getInstance().login(callBack);
        return ShadowDialog.getLatestDialog();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s, idling the main looper each round so that
        // messages from network and timer threads get handled.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean bridged(String phone) {
        // For example, SIM gives NativeMgr.OnPhoneLogin('{"phone":"13800000000","valid":true}'),
        // which is matched exactly against the logs.
        String script = "NativeMgr.OnPhoneLogin('{\"phone\":\"" + phone + "\",\"valid\":true}')";
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(script));
    }

    private static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Runs the work the click posted before returning the newest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void agreeAndClick(Dialog dialog, int id) {
        // Expects the previous click, made with the box unticked, to have shown the agreement
        // toast.
        assertEquals("请先阅读并且同意隐私政策以及用户使用协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) dialog.findViewById(R.id.one_key_login_checkbox)).setChecked(true);
        click(dialog, id);
    }

    @Test
    public void startRunsPhoneLoginInit() {
        assertNotNull(launch(null, false).getPhoneHandler());
    }

    @Test
    public void savedPhoneLogsInAtOnce() {
        SdkSetting.setSetting(launch(SIM, true), "phoneNumber", PHONE);
        login();
        assertEquals(List.of("success " + PHONE), results);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedPermissionFails() {
        AppActivity activity = launch(SIM, false);
        login();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("fail 授权失败,无法登录"), results);
    }

    @Test
    public void questionDialogShowsQuestionGroup() {
        QuestionDialog dialog = new QuestionDialog(launch(null, false));
        dialog.show();
        // android.R.id.content is the dialog's content frame; its first child must be the title
        // TextView.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertEquals("常见问题", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void oneKeyLoginSendsTokenAndSavesPhone() throws Exception {
        SdkSetting.setSetting(launch(SIM, true), "phoneNumber", new String(""));
        Dialog page = login();
        // The other-number button opens an OtherPhoneDialog, and page stays the dialog clicked
        // next.
        assertTrue(click(page, R.id.login_other_btn) instanceof OtherPhoneDialog);
        // A first login click without the agreement ticked only shows a toast.
        click(page, R.id.login_login_btn);
        agreeAndClick(page, R.id.login_login_btn);
        // The server maps the token SecVerify issued back to SIM, and the reply reaches the bridge
        // through the phone handler.
        await(() -> bridged(SIM));
        assertFalse(page.isShowing());
        // This second login finds SIM saved; results has just one entry, so the one-key flow
        // itself added none.
        login();
        assertEquals(List.of("success " + SIM), results);
    }

    private OtherPhoneDialog sendCode(Dialog normal) {
        // The same agreement rule applies as on the one-key page; after it, the newest dialog is
        // the SMS window.
        normal.findViewById(R.id.login_login_btn).performClick();
        agreeAndClick(normal, R.id.login_login_btn);
        OtherPhoneDialog dialog = (OtherPhoneDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.other_phone_edit)).setText(PHONE);
        click(dialog, R.id.other_send_verify_btn);
        assertFalse(dialog.verifyButton.isEnabled());
        return dialog;
    }

    @Test
    public void sendCodeCountsDown() throws Exception {
        launch(null, true);
        OtherPhoneDialog dialog = sendCode(login());
        TextView time = dialog.findViewById(R.id.textTime);
        await(() -> time.getText().toString().equals("59秒后可以重新发送"));
        // Skips to the last second so the countdown ends without waiting 60 s, which re-enables
        // the button and clears the text.
        dialog.timerCount = 1;
        await(() -> dialog.verifyButton.isEnabled());
        assertEquals("", time.getText().toString());
    }

    @Test
    public void smsLoginChecksCodeThenSavesPhone() throws Exception {
        SdkSetting.setSetting(launch(null, true), "phoneNumber", new String(""));
        Dialog normal = login();
        assertTrue(normal instanceof NormalLoginDialog);
        OtherPhoneDialog dialog = sendCode(normal);
        dialog.timer.cancel();
        String code = SMSSDK.lastCode(PHONE);
        EditText codeEdit = dialog.findViewById(R.id.other_code_edit);
        // Always differs from the sent code: a sent 0000 gets 0001, and any other code gets 0000.
        codeEdit.setText(code.equals("0000") ? "0001" : "0000");
        click(dialog, R.id.other_login_btn);
        await(() -> "验证码填写错误，请检查清楚后再填写".equals(ShadowToast.getTextOfLatestToast()));
        codeEdit.setText(code);
        click(dialog, R.id.other_login_btn);
        await(() -> bridged(PHONE));
        // Afterwards a login click reports success with PHONE and leaves the button disabled.
        click(normal, R.id.login_login_btn);
        assertEquals(List.of("success " + PHONE), results);
        assertFalse(normal.findViewById(R.id.login_login_btn).isEnabled());
    }

    private static void assertPressFeedback(View button) {
        View.OnTouchListener listener = shadowOf(button).getOnTouchListener();
        // Calls the listener directly: a press must scale the button to 0.95 on both axes, and a
        // release must bring it back to 1.0.
        listener.onTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(List.of(0.95F, 0.95F), List.of(button.getScaleX(), button.getScaleY()));
        listener.onTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(List.of(1.0F, 1.0F), List.of(button.getScaleX(), button.getScaleY()));
    }

    @Test
    public void buttonsShrinkWhilePressed() {
        launch(SIM, true);
        assertPressFeedback(login().findViewById(R.id.login_login_btn));
        Dialog normal = new NormalLoginDialog(AppActivity.getInstance());
        normal.show();
        assertPressFeedback(normal.findViewById(R.id.login_login_btn));
        OtherPhoneDialog other = (OtherPhoneDialog) click(normal, R.id.login_other_btn);
        assertPressFeedback(other.verifyButton);
        assertPressFeedback(other.sureButton);
    }
}
