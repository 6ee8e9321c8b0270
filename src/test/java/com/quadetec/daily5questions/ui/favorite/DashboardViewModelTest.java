/*
 * Checks that DashboardViewModel's text LiveData hands its fixed text to an observer.
 */
package com.quadetec.daily5questions.ui.favorite;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardViewModelTest {

    @Test
    public void observersGetTheDashboardText() {
        final List<String> seen = new ArrayList<>();
        // observeForever makes the observer active at once, and LiveData then delivers the value
        // already set. So exactly one text is seen without running the looper.
        new DashboardViewModel().getText().observeForever(new Observer<String>() {
            @Override
            public void onChanged(String text) {
                seen.add(text);
            }
        });
        assertEquals(Collections.singletonList("This is dashboard fragment"), seen);
    }
}
