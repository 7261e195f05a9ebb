/*
 * Small view helpers. They convert density-independent pixels to whole pixels and sum a view's top
 * or left offsets through its parents. The sums stop at the window content view and give the
 * view's position inside that content area.
 */
package com.prilevel.snipercalculator.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class MaterialUtils {

    public static int dpToPx(float dp, Resources resources){
        float px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.getDisplayMetrics()
        );
        // Truncates rather than rounds: 10 dp at density 1.5 gives 15, and 9 dp gives 13.
        return (int) px;
    }
    public static int getRelativeTop(View myView) {
        // Precondition: the view lies inside the android.R.id.content hierarchy, since the
        // recursion stops only there.
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }
    public static int getRelativeLeft(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

}
