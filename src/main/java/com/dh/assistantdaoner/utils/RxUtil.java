package com.dh.assistantdaoner.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a piece of work on the main thread after a delay in seconds.
 */
public class RxUtil {

    public interface DealEvent {
        void deal();
    }

    public static void performMethodsAfter(int seconds, final DealEvent dealEvent) {
        new Handler(Looper.getMainLooper()).postDelayed(dealEvent::deal, seconds * 1000L);
    }
}
