/*
 * Checks how one styled section of the content page is laid out. After full setup of
 * `ReaderActivity`, the fourth child of the content page's container is taken as a `ContentView`.
 * Its first child is a `LinearLayout` holding a heading, a plain paragraph, an image and an aside,
 * in that order. Text sizes and the image width are given in dp and multiplied by the screen
 * density, with text sizes allowed one pixel of slack. The image's drawable appears only after
 * background loading, so the test settles on it before asserting it.
 */
package tv.reader.pi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StyledContentTest {
    @Test
    public void styledSectionShowsParagraphsInTheirStylesAndItsImage() throws Exception {
        ReaderActivity activity = Robolectric.setupActivity(ReaderActivity.class);
        float density = activity.getResources().getDisplayMetrics().density;
        // Index 3 relies on the content page having built all its views during setup.
        ContentView page = (ContentView) ((ContentPage) activity.page).container.getChildAt(3);
        LinearLayout column = (LinearLayout) page.getChildAt(0);
        TextView heading = (TextView) column.getChildAt(0);
        TextView plain = (TextView) column.getChildAt(1);
        ImageView image = (ImageView) column.getChildAt(2);
        TextView aside = (TextView) column.getChildAt(3);
        assertEquals("Pictures of Pi", heading.getText().toString());
        // A 24 dp heading at density 1.5 is 36 px; any size from 35 to 37 passes.
        assertEquals(24 * density, heading.getTextSize(), 1);
        assertEquals(Color.parseColor("#8E44AD"), heading.getCurrentTextColor());
        assertEquals(15 * density, plain.getTextSize(), 1);
        assertEquals(Color.parseColor("#222222"), plain.getCurrentTextColor());
        // Layout widths are whole pixels, so the dp width is rounded: 120 dp at density 1.5 is
        // exactly 180.
        assertEquals(Math.round(120 * density), image.getLayoutParams().width);
        Background.settle(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        // "aside" is no shared style: its text shows in the plain style
        assertEquals("Pi is irrational: no fraction gives it exactly.", aside.getText().toString());
        assertEquals(16 * density, aside.getTextSize(), 1);
    }
}
