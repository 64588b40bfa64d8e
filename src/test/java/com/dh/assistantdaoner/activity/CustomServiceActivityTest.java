/*
 * Logs in as zhangwei and opens customer service from the Me tab. It waits until the phone list
 * and the finance list hold all the seed's entries and their first rows are laid out. It then
 * checks that confirming the first phone row starts a dial intent for its number, and that the
 * first finance row's copy button puts its account on the clipboard and shows a toast.
 */
package com.dh.assistantdaoner.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.TabTest;
import com.dh.assistantdaoner.fragment.FragmentMe;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Contacting customer service from the Me tab. */
public class CustomServiceActivityTest extends TabTest {

    @Test
    public void phoneRowDialsAfterConfirmingAndFinanceRowCopies() {
        // The expected number and account are the first entries of the seed's tel_list and
        // service_list.
        JsonObject service = SEED.getAsJsonObject("custom_service");
        String tel = service.getAsJsonArray("tel_list").get(0).getAsJsonObject().get("serviceTel").getAsString();
        String account = service.getAsJsonArray("service_list").get(0).getAsJsonObject().get("moneyService").getAsString();
        FragmentMe me = tab("zhangwei", "zw123456", "我的");
        me.getView().findViewById(R.id.me_rl_kefu).performClick();
        CustomServiceActivity a = open(CustomServiceActivity.class);
        RecyclerView phones = a.findViewById(R.id.phone_rcy);
        RecyclerView finance = a.findViewById(R.id.weichat_rcy);
        // Matching item counts are not enough to click a row: the first view holder of each list
        // must also exist, which means the lists have been laid out.
        waitFor(() -> phones.getAdapter().getItemCount() == service.getAsJsonArray("tel_list").size()
                && finance.getAdapter().getItemCount() == service.getAsJsonArray("service_list").size()
                && phones.findViewHolderForAdapterPosition(0) != null && finance.findViewHolderForAdapterPosition(0) != null);

        phones.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_root).performClick();
        // The log-in's update dialog may come up before or after it: find the phone dialog itself.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            // Every shown dialog is checked; the last one showing that has a tv_phone view is
            // kept.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.tv_phone) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        Dialog dialog = found[0];
        assertEquals(tel, ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());
        dialog.findViewById(R.id.bt_ok).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in and, unlike ACTION_CALL,
        // needs no call permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + tel, dial.getDataString());

        finance.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the account text into the first item of the primary clip.
        assertEquals(account, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
