/*
 * Keeps the parsed steps of a property path in order, with the schema step at index 0, and
 * rebuilds the path text below the schema from them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed property path: its schema step, then the steps below it.
 */
public final class FilterChain {
    private final List<FilterToken> segments = new ArrayList<FilterToken>();

    public void add(FilterToken segment) {
        segments.add(segment);
    }

    public FilterToken getSegment(int index) {
        return segments.get(index);
    }

    public int size() {
        return segments.size();
    }

    // the steps below the schema, fields joined by '/', array steps written as they are
    @Override
    public String toString() {
        // Example: the steps schema, field "a" (kind 1), index "[2]" (kind 3) and field "b" (kind
        // 1) give "a[2]/b". The schema step is never written, and the first written step gets no
        // leading slash.
        StringBuilder result = new StringBuilder();
        for (int i = 1; i < segments.size(); i++) {
            FilterToken segment = segments.get(i);
            int kind = segment.getKind();
            if (i > 1 && (kind == 1 || kind == 2)) {
                result.append('/');
            }
            result.append(segment.getName());
        }
        return result.toString();
    }
}
