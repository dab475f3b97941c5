/*
 * Runs the login screens against a stub server reset before each test. Helpers find a fragment's
 * view, type into fields, drag the slide button and fetch an SMS code. The image captcha and the
 * SMS code are read back from the server, so the forms are completed as a user would complete
 * them. Password and SMS logins must finish the login screen, store a valid login, finish other
 * open activities and start the navigator. Registering hands the credentials back to the login
 * form as an activity result, and a password reset must make the new password work on the server.
 */
package com.obritor.main;

import static com.obritor.StubServerSupport.server;
import static com.obritor.StubServerSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obritor.AccountSupport;
import com.obritor.R;
import com.obritor.common.quest.Config;
import com.obritor.common.widget.MySlideButton;
import com.obritor.main.fragment.AccountLoginFragment;
import com.obritor.main.fragment.CaptchaLoginFragment;
import com.obritor.mine.AboutWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 3-6: password login with the slide button, SMS-code login, registering (the login form is
 * filled after it) and a forgotten password, each against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Each test uses this one mobile. The reset before each test lets it be registered again.
     */
    static final String MOBILE = "13900001111";

    @Before
    public void freshServer() {
        // Resetting keeps accounts and codes from earlier tests out of this one.
        server().reset();
    }

    static View page(LoginActivity login, Class<? extends Fragment> type) {
        // Returns the root view of the first attached fragment of the given type. If there is
        // none, the test fails with the type's name.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getName());
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Slides the button to its end as a finger would, once it has been laid out and drawn. */
    static void slide(View root) {
        MySlideButton button = root.findViewById(R.id.btnLogin);
        // Bitmap.createBitmap throws on a zero width or height, so the button must already be laid
        // out when this runs.
        button.draw(new Canvas(Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888)));
        int end = button.getWidth();
        // A press at (1,1), a move to x equal to the button's width and a release there, at 0, 10
        // and 20 ms, make one continuous drag across the whole button.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, end, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, end, 1, 0));
    }

    /** Types the mobile (the image captcha loads by itself) and asks for the SMS code with the captcha's text. */
    static void smsCode(View root) {
        type(root, R.id.editAccount, MOBILE);
        // This waits until the server has issued a captcha for this mobile and the image view
        // shows it, so the captcha typed next matches the one on screen.
        waitUntil(() -> server().lastCaptcha(MOBILE) != null && ((ImageView) root.findViewById(R.id.imgCaptcha)).getDrawable() != null);
        type(root, R.id.editImgCaptcha, server().lastCaptcha(MOBILE));
        TextView getCaptcha = root.findViewById(R.id.getCaptcha);
        getCaptcha.performClick();
        // The get-code button turning disabled marks the request as sent. Only then is the SMS
        // code read from the server.
        waitUntil(() -> !getCaptcha.isEnabled());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(root, R.id.editSmsCaptcha, server().lastSmsCode(MOBILE));
    }

    static void assertLoggedInAndOnTheNavigator(LoginActivity login, Activity other) {
        // Once the login screen finishes, the stored login must be valid, the unrelated activity
        // must be finishing too, and NavigatorActivity must be the next screen started.
        waitUntil(login::isFinishing);
        assertTrue(Config.getLoginInfo().isValid());
        assertTrue(other.isFinishing());
        assertEquals(NavigatorActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginWithTheSlideButton() {
        AccountSupport.register(MOBILE, "secret1");
        // A plain activity opened before login, used to check that a successful login also closes
        // other screens.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = page(login, AccountLoginFragment.class);
        type(form, R.id.editAccount, MOBILE);
        type(form, R.id.editPassword, "wrong1");
        slide(form);
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong password the screen must stay open and no valid login may be stored.
        assertFalse(login.isFinishing() || Config.getLoginInfo().isValid());

        // The same form is reused; only the password changes before sliding again.
        type(form, R.id.editPassword, "secret1");
        slide(form);
        assertLoggedInAndOnTheNavigator(login, other);
    }

    @Test
    public void smsCodeLogin() {
        AccountSupport.register(MOBILE, "secret1");
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) login.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        View form = page(login, CaptchaLoginFragment.class);
        // Seven digits are too few, so tapping the captcha image shows the format error toast
        // checked next.
        type(form, R.id.editAccount, "1390000");
        form.findViewById(R.id.imgCaptcha).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        smsCode(form);
        slide(form);
        assertLoggedInAndOnTheNavigator(login, other);
    }

    @Test
    public void registerThenTheLoginFormIsFilled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvGoRegister).performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
        View root = register.getWindow().getDecorView();
        // The first activity recorded on the register screen is taken off the list here, so the
        // read after the agreement tap finds the agreement screen.
        shadowOf(register).getNextStartedActivity(); // the register screen itself
        smsCode(root);
        type(root, R.id.editPassword, "secret2");
        register.findViewById(R.id.cbXieyiUrl).performClick();
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent agreement = shadowOf(register).getNextStartedActivity();
        assertEquals(AboutWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户服务协议", agreement.getStringExtra("title"));
        ((CheckBox) register.findViewById(R.id.cbXieyi)).setChecked(true);
        register.findViewById(R.id.btnRegister).performClick();
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // The register screen was built on its own, so its result code and intent are handed to
        // the login screen by hand.
        shadowOf(login).receiveResult(started.intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        View form = page(login, AccountLoginFragment.class);
        assertEquals(MOBILE, ((EditText) form.findViewById(R.id.editAccount)).getText().toString());
        assertEquals("secret2", ((EditText) form.findViewById(R.id.editPassword)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        AccountSupport.register(MOBILE, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        page(login, AccountLoginFragment.class).findViewById(R.id.tvForget).performClick();
        FoundpasswordActivity found = Robolectric.buildActivity(FoundpasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        View root = found.getWindow().getDecorView();
        smsCode(root);
        type(root, R.id.editPassword, "secret3");
        found.findViewById(R.id.btnSubmit).performClick();
        waitUntil(found::isFinishing);
        assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());
        // A status of 1 from Login/index with the new password confirms the reset on the server,
        // not just through the toast.
        assertEquals(1, AccountSupport.call("Login/index", "nickname=" + MOBILE + "&password=secret3").get("status").getAsInt());
    }
}
