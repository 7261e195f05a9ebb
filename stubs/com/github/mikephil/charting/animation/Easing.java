/* Plain stand-in for MPAndroidChart 2.x, which no reachable registry serves: it keeps what the app hands it and draws nothing. */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad, EaseInOutQuart
    }
}
