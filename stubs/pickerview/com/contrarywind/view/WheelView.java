/* Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView), written from this app's calls. */
package com.contrarywind.view;

/**
 * Holds the divider styles a time picker can be given; the picker here has no wheels to draw.
 */
public class WheelView {

    public enum DividerType {
        FILL
    }
}
