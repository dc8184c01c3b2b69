/*
 * Robolectric tests that start ReaderActivity and drive its pager through the cover buttons, index
 * clicks, menu items, the back key and swipes. They check the page shown and the window title, the
 * theme's words and padding, and that a body page fills in its styled section.
 */
package tv.reader.pi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private ReaderActivity activity;
    private PagerView pager;
    private float density;

    @Before
    public void start() {
        this.activity = Robolectric.setupActivity(ReaderActivity.class);
        // Page indices assume the cover at 0, the index at 1 and the sections from 2 on.
        this.pager = ((ContentPage) this.activity.page).container;
        this.density = this.activity.getResources().getDisplayMetrics().density;
    }

    /**
     * Shows the page, clicks the view with that id on it, then checks where the pager landed and
     * the title that the change handler set.
     */
    private void click(int page, int id, int landsOn, String title) {
        this.pager.setCurrentPage(page);
        this.pager.getChildAt(page).findViewById(id).performClick();
        assertEquals(landsOn, this.pager.getCurrentPage());
        assertEquals(title, this.activity.getTitle().toString());
    }

    @Test
    public void coverAndIndexOpenTheirPages() {
        // Read lands on the first section (page 2); Index lands on page 1, whose title is the
        // app's name.
        this.click(0, R.id.first, 2, "The Circle");
        this.click(0, R.id.second, 1, "Pi Reader");
        this.click(0, R.id.icon, 2, "The Circle");
        ((ListView) this.pager.getChildAt(1)).performItemClick(null, 2, 2);
        assertEquals(4, this.pager.getCurrentPage());
        assertEquals("Digits", this.activity.getTitle().toString());
        shadowOf(this.activity).clickMenuItem(R.id.exit);
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void themeGivesWordsAndPaddingElseTheFallbacksStay() {
        View cover = this.pager.getChildAt(0);
        assertEquals("Start reading", ((TextView) cover.findViewById(R.id.first)).getText().toString());
        assertEquals("Index", ((TextView) cover.findViewById(R.id.second)).getText().toString());
        // Expects 12 dp of top padding on the cover, rounded to pixels as Page.dpToPx rounds.
        assertEquals(Math.round(12 * this.density), cover.getPaddingTop());
        assertEquals(0, this.pager.getChildAt(2).getPaddingTop());
    }

    @Test
    public void bodyPageShowsItsSectionInItsStyleAndTurns() throws Exception {
        BodyView body = (BodyView) this.pager.getChildAt(2).findViewById(R.id.body);
        // The body fills in from a worker thread, so wait until its text appears.
        Background.settle(() -> body.text.length() > 0);
        assertEquals("The Circle", body.title.getText().toString());
        assertTrue(body.text.getText().toString().startsWith("Pi is the ratio"));
        // A 22 dp title, checked to within one pixel.
        assertEquals(22 * this.density, body.title.getTextSize(), 1);
        assertEquals(Color.parseColor("#1F4E79"), body.title.getCurrentTextColor());
        assertEquals(Gravity.CENTER_HORIZONTAL, body.title.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Color.parseColor("#222222"), body.text.getCurrentTextColor());
        this.click(2, R.id.second, 3, "Pictures of Pi");
        this.click(2, R.id.first, 1, "Pi Reader");
    }

    private void swipe(float fromDp, float toDp) {
        View view = this.pager.getChildAt(this.pager.getCurrentPage());
        // The y values 10 and 20 px keep vertical travel small; x is given in dp times density.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromDp * this.density, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toDp * this.density, 20, 0));
    }

    @Test
    public void menuBackKeyAndSwipeTurnPages() {
        shadowOf(this.activity).clickMenuItem(R.id.to_index);
        assertEquals(1, this.pager.getCurrentPage());
        shadowOf(this.activity).clickMenuItem(R.id.to_cover);
        assertEquals(0, this.pager.getCurrentPage());
        // 180 dp leftward goes forward and 180 dp rightward goes back; 20 dp falls under the 60 dp
        // swipe threshold.
        this.swipe(200, 20);
        assertEquals(1, this.pager.getCurrentPage());
        this.swipe(20, 200);
        this.swipe(20, 40);
        assertEquals(0, this.pager.getCurrentPage());
        this.pager.setCurrentPage(3);
        // Back is expected to go from page 3 to the index, from the index to the cover, then to
        // finish the activity.
        this.activity.onBackPressed();
        assertEquals(1, this.pager.getCurrentPage());
        this.activity.onBackPressed();
        assertEquals(0, this.pager.getCurrentPage());
        this.activity.onBackPressed();
        assertTrue(this.activity.isFinishing());
    }
}
