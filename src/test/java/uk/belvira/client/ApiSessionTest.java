/*
 * Checks that ApiSession merges Set-Cookie values into one Cookie header and writes them to the
 * shared preferences, so a new session over the same preferences sees them. It also checks that
 * clear empties both stores, and that the no-argument session still collects cookies in memory.
 */
package uk.belvira.client;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiSessionTest {
    @Test
    public void keepsCookiesAcrossRestartsUntilCleared() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("api", Context.MODE_PRIVATE);
        ApiSession session = new ApiSession(preferences);
        // Null and blank entries and attributes after the semicolon are dropped, and the second
        // sid replaces the first.
        session.acceptSetCookie(Arrays.asList("sid=1; Path=/", null, " ", "csrf=a", "sid=2; HttpOnly"));
        session.acceptSetCookie(null);
        assertEquals("csrf=a; sid=2", session.cookieHeader());
        assertEquals("csrf=a; sid=2", new ApiSession(preferences).cookieHeader());

        session.clear();
        assertEquals("", session.cookieHeader());
        assertEquals("", new ApiSession(preferences).cookieHeader());

        ApiSession memoryOnly = new ApiSession();
        memoryOnly.acceptSetCookie(Arrays.asList("sid=3"));
        assertEquals("sid=3", memoryOnly.cookieHeader());
    }
}
