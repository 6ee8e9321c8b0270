/*
 * Inflates every view-binding class of the app in one test and checks one field of each against
 * its R.id, so a layout that loses a view its binding names fails here.
 */
package com.quadetec.daily5questions.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.quadetec.daily5questions.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each binding inflates its layout: bind() throws when a view it names is missing. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() {
        // A context wrapped in AppTheme gives the inflater a theme, so the theme attributes the
        // layouts refer to can resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Matching ids show that each field is bound to the view carrying that id, not only that
        // the field is non-null.
        assertEquals(R.id.nav_view, ActivityMainBinding.inflate(inflater).navView.getId());
        assertEquals(R.id.linktext, AlertlayoutBinding.inflate(inflater).linktext.getId());
        assertEquals(R.id.share_alert, AlertloneBinding.inflate(inflater).shareAlert.getId());
        assertEquals(R.id.text_dashboard, FragmentFavoriteBinding.inflate(inflater).textDashboard.getId());
        assertEquals(R.id.recycler_view, FragmentHomeBinding.inflate(inflater).recyclerView.getId());
        assertEquals(R.id.moreapps, FragmentMoreBinding.inflate(inflater).moreapps.getId());
        assertEquals(R.id.nullbox, MaincategoryBinding.inflate(inflater).nullbox.getId());
        assertEquals(R.id.imageView, SingleAppBinding.inflate(inflater).imageView.getId());
        assertEquals(R.id.bookmark, SingleQuBinding.inflate(inflater).bookmark.getId());
        assertEquals(R.id.progressBar2, SplashscreenBinding.inflate(inflater).progressBar2.getId());
    }
}
