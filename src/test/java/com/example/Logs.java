/*
 * Keeps only the message text of each ShadowLog entry for the tag, in order, so tests compare
 * plain strings.
 */
package com.example;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the messages logged under a tag, in order. */
public final class Logs {
    public static List<String> of(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
