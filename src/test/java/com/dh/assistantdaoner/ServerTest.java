package com.dh.assistantdaoner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.dh.assistantdaoner.activity.LoginActivity;
import com.dh.assistantdaoner.activity.MainActivity;
import com.dh.assistantdaoner.utils.ActivityManager;
import com.dh.assistantdaoner.utils.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.Dispatcher;

import stubserver.StubServer;

/**
 * Base of the tests that run the app against the stand-in server: one server per Robolectric
 * sandbox; before each test the agentp.* settings point at it and its data is reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static final StubServer SERVER;
    /** What the JVM prints, one list for all sandboxes (each has its own copy of this class). */
    @SuppressWarnings("unchecked")
    private static final List<String> OUT = (List<String>) System.getProperties().computeIfAbsent("agentp.test.out", k -> {
        List<String> lines = new CopyOnWriteArrayList<>();
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(String x) {
                lines.add(x);
                super.println(x);
            }
        });
        return lines;
    });

    /** The server's seed data, for working out what the screens must show. */
    protected static final JsonObject SEED;

    static {
        try {
            SERVER = StubServer.start(0);
            SEED = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each Robolectric sandbox (test configuration) has its own server: point the settings at it. */
    @Before
    public void resetServer() throws IOException {
        System.setProperty("agentp.base_url", SERVER.baseUrl());
        String host = "http://127.0.0.1:" + SERVER.port();
        System.setProperty("agentp.oss_endpoint", host);
        System.setProperty("agentp.oss_bucket", "agentp-oss");
        System.setProperty("agentp.oss_key_id", "test-key-id");
        System.setProperty("agentp.oss_key_secret", "test-key-secret");
        System.setProperty("agentp.photo_test_url", host + "/imgtest/img.do?code=0");
        SERVER.reset();
        OUT.clear();
        // Each test has its own storage folder, but FileProvider keeps the roots it first saw.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Lets the calls still under way answer first, so that no answer reaches the next test. */
    @After
    public void finishActivities() {
        settle();
        ActivityManager.INSTANCE.finishAllActivity();
    }

    /** Runs the main looper, moving its clock on, until the condition holds (15 s at most). */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app's calls have all answered and their callbacks have run. */
    protected static void settle() {
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return d.runningCallsCount() + d.queuedCallsCount() == 0;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app starts an activity of this class and returns its intent. */
    protected static Intent waitForStart(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until the app starts an activity of this class, then creates and shows it. */
    protected static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, waitForStart(cls)).setup().get();
    }

    /** The last code the server sent to this phone. */
    protected static String smsCode(String phone) {
        String prefix = "SMS to " + phone + ": ";
        for (int i = OUT.size() - 1; i >= 0; i--) {
            if (OUT.get(i).startsWith(prefix)) {
                return OUT.get(i).substring(prefix.length());
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    /** Restarts the stand-in's data from a changed copy of the seed, until the next test's reset. */
    protected static JsonObject reseed(Consumer<JsonObject> change) throws IOException {
        JsonObject seed = SEED.deepCopy();
        change.accept(seed);
        Path copy = Files.createTempFile("seed", ".json");
        copy.toFile().deleteOnExit();
        Files.writeString(copy, seed.toString());
        SERVER.reset(copy);
        return seed;
    }

    /** The first element of the seed section whose field has this value. */
    protected static JsonObject seed(String section, String field, Object value) {
        for (JsonElement e : SEED.getAsJsonArray(section)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + section + " with " + field + "=" + value);
    }

    /** Clicks, then lets the main looper run: ButterKnife ignores a second click until it has. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in with a password through LoginActivity and returns the MainActivity it opens. */
    protected static MainActivity logIn(String user, String password) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "first", "1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_et_username, user);
        type(login, R.id.login_et_passname, password);
        login.findViewById(R.id.login_tv_login).performClick();
        return open(MainActivity.class);
    }
}
