/*
 * Robolectric tests read Joda-Time data packaged as Android resources. The zone helper opens a raw
 * resource, parses it as compiled zone data under the given ID, and closes the stream even if
 * parsing fails. The tests check zone offsets at two fixed instants, plural selection and a format
 * string.
 */
package com.privotec;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.io.IOException;
import java.io.InputStream;
import org.joda.time.DateTimeZone;
import org.joda.time.tz.DateTimeZoneBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JodaResourcesTest {

    /**
     * Two instants in epoch milliseconds, named for one month in each half of the year, so a zone
     * with daylight saving reports different offsets for them.
     */
    private static final long JANUARY = 1704067200000L;
    private static final long JULY = 1719792000000L;
    /**
     * One hour in milliseconds, the unit getOffset returns.
     */
    private static final int HOUR = 3600000;

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    private DateTimeZone zone(int id, String name) throws IOException {
        try (InputStream in = resources.openRawResource(id)) {
            return DateTimeZoneBuilder.readFrom(in, name);
        }
    }

    @Test
    public void zoneDataGivesDaylightSavingOffsets() throws IOException {
        DateTimeZone london = zone(com.privotec.inmobiadsproviders.R.raw.joda_europe_london, "Europe/London");
        // London is expected to be one hour ahead in July and at zero offset in January.
        assertEquals(HOUR, london.getOffset(JULY));
        assertEquals(0, london.getOffset(JANUARY));

        DateTimeZone tokyo = zone(com.privotec.startappadsproviders.R.raw.joda_asia_tokyo, "Asia/Tokyo");
        // Tokyo has the same nine-hour offset at both instants.
        assertEquals(9 * HOUR, tokyo.getOffset(JULY));
        assertEquals(9 * HOUR, tokyo.getOffset(JANUARY));
    }

    @Test
    public void pluralsPickOneOrOtherForm() {
        int id = com.privotec.publishingsdk.psdksingular.R.plurals.joda_time_android_num_hours_ago;
        // The second argument picks the plural form (1 gives the singular, 5 the plural). The
        // third fills the number into the text.
        assertEquals("1 hour ago", resources.getQuantityString(id, 1, 1));
        assertEquals("5 hours ago", resources.getQuantityString(id, 5, 5));
    }

    @Test
    public void formatStringFillsItsArgument() {
        // The extra argument is substituted into the string's placeholder.
        assertEquals("on May 29", resources.getString(
                com.privotec.startappadsproviders.R.string.joda_time_android_preposition_for_date, "May 29"));
    }
}
