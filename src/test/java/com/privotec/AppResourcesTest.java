/*
 * Robolectric tests check that the app's resources, reached through the R classes of three
 * different packages, agree with the manifest and with themselves. One test checks the
 * application's label, icon and theme against specific resource IDs. The other walks every public
 * field of every nested type in the three R classes and checks that each ID maps back to its type
 * and field name.
 */
package com.privotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources resources = app.getResources();

    @Test
    public void manifestHandsOnNameIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        // The label is read through loadLabel, so whatever the manifest label resolves to must
        // equal the app_name string.
        assertEquals(resources.getString(com.privotec.inmobiadsproviders.R.string.app_name),
                info.loadLabel(app.getPackageManager()).toString());
        assertEquals(com.privotec.startappadsproviders.R.drawable.ic_launcher, info.icon);
        // A matching ID alone is not enough; the drawable behind it must also load.
        assertNotNull(resources.getDrawable(info.icon, null));
        assertEquals(com.privotec.publishingsdk.psdksingular.R.style.AppTheme, info.theme);
    }

    @Test
    public void everyFieldResolvesToItsTypeAndName() throws IllegalAccessException {
        Class<?>[] rClasses = {
            com.privotec.inmobiadsproviders.R.class,
            com.privotec.startappadsproviders.R.class,
            com.privotec.publishingsdk.psdksingular.R.class,
        };
        int fields = 0;
        for (Class<?> r : rClasses) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getFields()) {
                    // R fields are static, so no instance is passed.
                    int id = field.getInt(null);
                    // The field's own description is the assertion message, so a failure names the
                    // exact R field. A field in the nested type named string must report the type
                    // name string.
                    assertEquals(field.toString(), type.getSimpleName(), resources.getResourceTypeName(id));
                    assertEquals(field.toString(), field.getName(), resources.getResourceEntryName(id));
                    fields++;
                }
            }
        }
        // The total across all three R classes is fixed, so adding or removing any resource
        // changes the count and fails this test.
        assertEquals(1508, fields);
    }
}
