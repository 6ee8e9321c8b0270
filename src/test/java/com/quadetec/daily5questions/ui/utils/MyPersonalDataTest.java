/*
 * Checks MyPersonalData's text, Base64, date and preference helpers directly. It also checks that
 * constructing MyPersonalData applies the nightmode preference to AppCompatDelegate's default
 * night mode.
 */
package com.quadetec.daily5questions.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** The rules of MyPersonalData that the screens rest on, and night mode. */
@RunWith(RobolectricTestRunner.class)
public class MyPersonalDataTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MyPersonalData data = new MyPersonalData(app);

    /**
     * Each construction re-reads nightmode: true gives MODE_NIGHT_YES and false gives
     * MODE_NIGHT_NO. After setting true and then removing the key, the mode returns to NO, so a
     * missing key counts as off.
     */
    @Test
    public void nightModeFollowsTheNightmodePreference() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("nightmode", true).commit();
        new MyPersonalData(app);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("nightmode", false).commit();
        new MyPersonalData(app);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("nightmode", true).commit();
        new MyPersonalData(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("nightmode").commit();
        new MyPersonalData(app);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void removeHtmlDropsTagsCutTagsAndEntities() {
        // Each tag, and each of &nbsp; and &amp;, becomes one space. The p tags give the leading
        // and trailing spaces, and the ampersand between two spaces turns into three spaces.
        assertEquals(" Hi there   you ", data.removeHtml("<p>Hi&nbsp;there &amp; you</p>"));
        // A tag left open at a line break, and a tag cut before its opening bracket, are each
        // replaced by a single space too.
        assertEquals("Line  Next", data.removeHtml("Line <b\nNext"));
        assertEquals(" Bold text", data.removeHtml("b>Bold text"));
        assertNull(data.removeHtml(null));
    }

    @Test
    public void decodeBase64GivesThePlaceholderForBadInput() {
        assertEquals("Héllo", data.decodeBase64(data.encodeBase64("Héllo")));
        // Input that isn't Base64, and null, both give the same placeholder text instead of
        // throwing.
        assertEquals("..**..", data.decodeBase64("not base64!"));
        assertEquals("..**..", data.decodeBase64(null));
    }

    @Test
    public void datesParseOrFallBack() {
        Calendar day = Calendar.getInstance();
        day.setTime(data.stringtoDate("dd-MMM", "05-Mar"));
        assertEquals(Calendar.MARCH, day.get(Calendar.MONTH));
        assertEquals(5, day.get(Calendar.DAY_OF_MONTH));
        long now = System.currentTimeMillis();
        // An unparseable date falls back to roughly the current time, checked to within five
        // seconds. An unparseable timestamp is handed back unchanged.
        assertTrue(Math.abs(data.stringtoDate("dd-MMM", "nonsense").getTime() - now) < 5000);
        assertEquals("05-03-2024", data.date_ddmmyyyy("2024-03-05 10:20:30", "dd-MM-yyyy"));
        assertEquals("nonsense", data.date_ddmmyyyy("nonsense", "dd-MM-yyyy"));
    }

    @Test
    public void storeSharedPrefKeepsStringIntFloatAndLongButNotBoolean() {
        data.storeSharedPref("s", "text");
        data.storeSharedPref("i", 7);
        data.storeSharedPref("f", 1.5f);
        data.storeSharedPref("l", 86400L);
        data.storeSharedPref("b", true);
        Map<String, Object> expected = new HashMap<>();
        expected.put("s", "text");
        expected.put("i", 7);
        expected.put("f", 1.5f);
        expected.put("l", 86400L);
        // Comparing whole maps shows that the boolean was not stored and that the other values
        // keep their types, since HashMap equality tells Integer 7 from Long 7.
        assertEquals(expected, data.findPrefs().getAll());
        // A missing key reads back as an empty string, not null.
        assertEquals("", data.readSharedPref("missing"));
    }
}
