/*
 * Starts the hot-topic detail screen with title, content, image URL and time extras, then checks
 * that each view shows them. The time travels as a millisecond string, and the image is fetched
 * from the test server.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The hot-topic detail screen shows the topic it is started with. */
public class HotTopicDetailsActivityTest extends ServerTest {

    @Test
    public void showsTitleImageTimeAndContent() {
        // A time one day (86,400,000 ms) before now, passed on as a string extra.
        long time = System.currentTimeMillis() - 86400000L;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotTopicDetailsActivity.class)
                .putExtra("title", "如何快速激活新商户").putExtra("content", "商户首笔交易满100元即视为激活。")
                .putExtra("img_url", SERVER.baseUrl() + "img/topic_activate.png").putExtra("time", String.valueOf(time));
        HotTopicDetailsActivity a = Robolectric.buildActivity(HotTopicDetailsActivity.class, intent).setup().get();
        assertEquals("如何快速激活新商户", ((TextView) a.findViewById(R.id.tv_title_mid)).getText().toString());
        assertEquals("商户首笔交易满100元即视为激活。", ((TextView) a.findViewById(R.id.tvContent)).getText().toString());
        // Expected as two full-width spaces, then the date and the time on separate lines,
        // formatted in the default time zone.
        assertEquals("　　" + new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss").format(new Date(time)),
                ((TextView) a.findViewById(R.id.tvTime)).getText().toString());
        ImageView image = a.findViewById(R.id.hotdetails_iv_image);
        // The image arrives asynchronously, so the test waits for a drawable to be set instead of
        // asserting at once.
        waitFor(() -> image.getDrawable() != null);
    }
}
