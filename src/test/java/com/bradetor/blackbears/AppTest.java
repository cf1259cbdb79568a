package com.bradetor.blackbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.common.config.SystemDir;
import com.bradetor.common.utils.OnClickEventUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.json.JSONObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;

/** Runs the app under Robolectric against the backend stand-in, started once in this JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /** The phone's language as the run starts; a test may switch it, the next starts with this. */
    private static final Locale LOCALE = Locale.getDefault();

    @BeforeClass
    public static void startServer() throws Exception {
        if (StubServer.startForApp() != null && !(System.out instanceof Tee)) {
            System.setOut(new Tee(System.out));
        }
    }

    @Before
    public void freshState() throws Exception {
        Locale.setDefault(LOCALE);
        MakerApplication.okHttpUtilsPost = new PostFormBuilder();
        // SPUtils keeps the first SharedPreferences it opened; each test has a new application.
        Field sp = SPUtils.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(null, null);
        // The double-tap guards (ButterKnife's, reopened by the main looper, and the app's own,
        // which compares with a clock each test starts anew) remember the test before's last tap.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Field last = OnClickEventUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        // Each test is a new install: no images downloaded by the test before.
        deleteDownloadedImages();
    }

    protected static void deleteDownloadedImages() {
        File[] images = new File(SystemDir.DIR_IMAGE).listFiles();
        for (int i = 0; images != null && i < images.length; i++) {
            images[i].delete();
        }
    }

    /** From now on the app's posts to the address go to the other one (a test's failing server). */
    protected static void redirect(final String address, final String to) {
        MakerApplication.okHttpUtilsPost = new PostFormBuilder() {
            @Override
            public PostFormBuilder url(String url) {
                return super.url(address.equals(url) ? to : url);
            }
        };
    }

    /** Starts the manifest's launcher activity, as a phone's launcher does. */
    protected static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Brings up the activity that {@code from} started last, which must be of the given type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail(from.getClass().getSimpleName() + " started nothing");
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main thread until the condition holds, as answers from the server arrive. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /**
     * Logs in through the stand-in (SMS code, then phone login) and stores the user as
     * LoginActivity does; returns the user id.
     */
    protected static String signIn(String mobile) throws Exception {
        post(NetUrlUtils.SendSmsUrl, "mobile", mobile);
        JSONObject data = new JSONObject(post(NetUrlUtils.PhoneLoginUrl, "mobile", mobile, "code", smsCode(mobile)))
                .getJSONObject("data");
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_ID", data.getString("uid"));
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_login_key", data.getString("loginKey"));
        return data.getString("uid");
    }

    /** Posts the form fields (name, value, ...) to the address and returns the answer. */
    protected static String post(String url, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }

    /** The SMS code the stand-in printed for this number. */
    protected static String smsCode(String mobile) {
        Matcher m = Pattern.compile("SMS code for " + mobile + ": (\\d{6})").matcher(printed.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private static class Tee extends PrintStream {
        Tee(OutputStream out) {
            super(out, true);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            super.write(buf, off, len);
            synchronized (printed) {
                printed.write(buf, off, len);
            }
        }
    }
}
