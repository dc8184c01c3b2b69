/*
 * Four separate checks on support classes. `HttpRequest.getHeader` finds a header whatever the
 * case of its name. `WeightedPool` shares a shortfall by weight and then scales its values.
 * `TokenSet.mapValues` fills each pattern with one value. Application start-up begins a chain of
 * services. Robolectric only records the services an app starts, so the last test reads each
 * started intent in turn and creates `ServiceDefinition` by hand to see what it starts.
 */
package tv.reader.pi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    @Test
    public void getHeaderFindsAHeaderWhateverItsCase() {
        HttpRequest request = new HttpRequest();
        // With no headers set, lookups give null rather than failing.
        assertNull(request.getHeader("Accept"));
        request.setHeaders(new Header[]{new BasicHeader("Content-Type", "text/plain")});
        assertEquals("text/plain", request.getHeader("content-type"));
        assertNull(request.getHeader("Accept"));
    }

    @Test
    public void weightedPoolSpreadsTheShortfallByWeightAndScales() {
        // With the identity function, weights alone decide the spread.
        WeightedItem.Function identity = input -> input;
        WeightedItem[] items = {new WeightedItem(1, identity), new WeightedItem(3, identity),
                new WeightedItem(0, identity), new WeightedItem(-1, identity)};
        WeightedPool pool = new WeightedPool(items, new double[4], 1, 10);
        // The four items each start at the floor of 1, which is 4 of the total of 10, leaving 6 to
        // share.
        assertEquals(6, pool.remaining(), 1e-9);
        pool.distribute();
        // The 6 goes 1:3 to the two positive weights, adding 1.5 and 4.5; the items with weight 0
        // and -1 keep only the floor.
        assertArrayEquals(new double[]{2.5, 5.5, 1, 1}, pool.values, 1e-9);
        assertEquals(10, pool.total, 1e-9);
        pool.scaleValues(2);
        // Doubling turns 2.5, 5.5 and 1 into 5, 11 and 2, but the negative-weight item stays at 1,
        // so the total becomes 19.
        assertArrayEquals(new double[]{5, 11, 2, 1}, pool.values, 1e-9);
        assertEquals(19, pool.total, 1e-9);
    }

    @Test
    public void tokenSetResolvesEveryValue() {
        // Each `%s` is replaced with `x`; a pattern without one, such as `c`, passes through
        // unchanged.
        assertArrayEquals(new String[]{"a-x", "x/b", "c"}, new TokenSet("a-%s", "%s/b", "c").mapValues("x").values);
    }

    @Test
    public void startingTheAppStartsServiceDefinitionWhichStartsCoreService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ServiceDefinition.class.getName(), started.getComponent().getClassName());
        // Creating the recorded service runs its `onCreate`, which must queue the start of
        // `CoreService`.
        Robolectric.buildService(ServiceDefinition.class, started).create();
        assertEquals(CoreService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
