package com.dh.assistantdaoner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dh.assistantdaoner.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/** Base of the tests that start from a bottom tab of MainActivity, with the seed data at hand. */
public abstract class TabTest extends ServerTest {
    protected static final JsonObject SEED;

    static {
        try {
            SEED = new Gson().fromJson(Files.readString(Path.of("stubs/server/seed.json")), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Lets ButterKnife's click debounce, a static flag reset by a posted task, re-enable clicks for the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in, taps the bottom tab with this name and returns its fragment. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(String user, String password, String name) {
        MainActivity main = logIn(user, password);
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (name.contentEquals(((TextView) v).getText())) {
                ((View) v.getParent()).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (T) main.getSupportFragmentManager().findFragmentByTag(name);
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

    /** The address Glide was last asked to load into the view. */
    protected static Object glideModel(ImageView view) throws ReflectiveOperationException {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
