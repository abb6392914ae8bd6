/*
 * Checks under Robolectric that MethodUtils.fontTypeface returns a non-null result for the name
 * test_font with the application context.
 */
package com.telteza.banglarhymes.utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MethodUtilsTest {

    @Test
    public void fontTypefaceLoadsNamedFontFromAssets() {
        assertNotNull(MethodUtils.fontTypeface(RuntimeEnvironment.getApplication(), "test_font"));
    }

}
