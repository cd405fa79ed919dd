/*
 * Checks the opening splash the activity lays over the Unity player view: its five children and
 * how each looks, the age-tip dialog behind the age button, and RemoveOpeningSplash. Each test
 * launches through Launch.app, which waits until the progress bar is full and runs the due
 * main-thread steps. Children are read by index, so their order is part of what is checked.
 */
package cn.lannenia.supersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {

    @Test
    public void launchShowsTheOpeningSplashOverTheUnityView() throws Exception {
        CustomUnityPlayerActivity activity = Launch.app().get();
        ViewGroup splash = Launch.splash(activity);

        // Order: background, age button, logo, warning text, progress bar; a new child or a
        // reorder breaks every index below.
        assertEquals(5, splash.getChildCount());
        ImageView bg = (ImageView) splash.getChildAt(0);
        // getCreatedFromResId tells which drawable resource the background was made from.
        assertEquals(R.drawable.sp_bg, shadowOf(bg.getBackground()).getCreatedFromResId());
        Button age = (Button) splash.getChildAt(1);
        FrameLayout.LayoutParams ageParams = (FrameLayout.LayoutParams) age.getLayoutParams();
        assertEquals(128, ageParams.width);
        assertEquals(Gravity.RIGHT, ageParams.gravity);
        ImageView logo = (ImageView) splash.getChildAt(2);
        assertEquals(R.drawable.sp_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) logo.getLayoutParams()).gravity);
        TextView warning = (TextView) splash.getChildAt(3);
        assertEquals(activity.getString(R.string.gamewarning), warning.getText().toString());
        assertEquals(Color.parseColor(AppConstant.Splash_String_Color), warning.getCurrentTextColor());
        // The warning size is set in sp, so it is compared with 15 sp converted at the test
        // display's metrics, with 0.01 slack for float rounding.
        float px15sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, activity.getResources().getDisplayMetrics());
        assertEquals(px15sp, warning.getTextSize(), 0.01);
        // Launch.app only returns once the bar is full, so it reads 100.
        assertEquals(100, ((ProgressBar) splash.getChildAt(4)).getProgress());
    }

    @Test
    public void everyTapOnTheAgeButtonOpensTheAgeTip() throws Exception {
        CustomUnityPlayerActivity activity = Launch.app().get();
        Button age = (Button) Launch.splash(activity).getChildAt(1);

        // Title, part of the message and the positive button's text are checked as they stand.
        age.performClick();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertEquals("适龄提示", shadowOf(first).getTitle().toString());
        assertTrue(shadowOf(first).getMessage().toString().contains("年满8周岁"));
        assertEquals("确定", first.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The button's dismiss is queued on the main looper, so idle must run before the dialog
        // reads as closed.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());

        // A second tap must build a new dialog, not reuse the dismissed one, so every tap shows
        // the tip.
        age.performClick();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertEquals("适龄提示", shadowOf(second).getTitle().toString());
    }

    @Test
    public void removeOpeningSplashLeavesTheUnityViewAlone() throws Exception {
        CustomUnityPlayerActivity activity = Launch.app().get();

        // The player view stays in place, as Launch.splash still finds it as the content's first
        // child, only its children are gone.
        CustomUnityPlayerActivity.Instance.RemoveOpeningSplash();

        assertEquals(0, Launch.splash(activity).getChildCount());
    }
}
