package com.dh.assistantdaoner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dh.assistantdaoner.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** Base of the tests that start from a bottom tab of MainActivity, with the seed data at hand. */
public abstract class TabTest extends ServerTest {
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

    /** The address Glide was last asked to load into the view. */
    protected static Object glideModel(ImageView view) throws ReflectiveOperationException {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
