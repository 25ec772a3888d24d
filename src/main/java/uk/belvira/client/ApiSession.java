/*
 * Keeps name=value cookie pairs from Set-Cookie headers, lets a newer pair replace any earlier one
 * with the same name, and joins them into one Cookie header value. With SharedPreferences, the
 * list loads at construction and is saved as newline-joined text after each accept; without them
 * it lives in memory only.
 */
package uk.belvira.client;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ApiSession {
    static final String PREF_COOKIE_JAR = "api_session_cookies";

    private final SharedPreferences preferences;
    private final List<String> cookies = new ArrayList<>();

    ApiSession(SharedPreferences preferences) {
        this.preferences = preferences;
        restore();
    }

    ApiSession() {
        this(null);
    }

    String cookieHeader() {
        return String.join("; ", cookies);
    }

    void acceptSetCookie(List<String> setCookieHeaders) {
        if (setCookieHeaders == null) return;
        for (String header : setCookieHeaders) {
            if (header == null || header.trim().isEmpty()) continue;
            // Attributes after the first semicolon are dropped, so "sid=abc; Path=/" keeps
            // "sid=abc".
            String cookie = header.split(";", 2)[0].trim();
            if (cookie.isEmpty()) continue;
            String name = cookie.split("=", 2)[0];
            // Matching on the name plus "=" lets "sid" replace "sid=old" but leaves "sidx=1".
            cookies.removeIf(existing -> existing.startsWith(name + "="));
            cookies.add(cookie);
        }
        // Runs even when every header was skipped, rewriting the unchanged list.
        persist();
    }

    void clear() {
        cookies.clear();
        if (preferences != null) {
            preferences.edit().remove(PREF_COOKIE_JAR).apply();
        }
    }

    private void restore() {
        if (preferences == null) return;

        String stored = preferences.getString(PREF_COOKIE_JAR, "");
        if (stored == null || stored.trim().isEmpty()) return;

        cookies.clear();
        cookies.addAll(Arrays.asList(stored.split("\\n")));
        cookies.removeIf(String::isEmpty);
    }

    private void persist() {
        if (preferences != null) {
            preferences.edit().putString(PREF_COOKIE_JAR, String.join("\n", cookies)).apply();
        }
    }
}
