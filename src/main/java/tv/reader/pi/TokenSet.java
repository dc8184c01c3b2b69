/*
 * Wraps an array of strings with a group id. Equality compares only the strings, in order. The two
 * map methods build a new set by resolving each value with Strings.resolve against a group string;
 * one keeps the current group id and the other sets a new one.
 */
package tv.reader.pi;

import java.util.Arrays;
import java.util.Collection;

public final class TokenSet {
    public final String[] values;
    public final int groupId;

    private TokenSet(int groupId, String... values) {
        this.values = values;
        this.groupId = groupId;
    }

    /**
     * Copies the collection into a new String array, in the collection's iteration order, and sets
     * group -1. A non-String element fails with ArrayStoreException.
     */
    public TokenSet(Collection c) {
        this.values = (String[]) c.toArray(new String[c.size()]);
        this.groupId = -1;
    }

    public TokenSet(String... values) {
        this.values = values;
        this.groupId = -1;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this != o) {
            if (!(o instanceof TokenSet) || !Arrays.equals(this.values, ((TokenSet) o).values)) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Same resolution as mapValues, but the result takes the given group id instead of this one's.
     */
    public final TokenSet mapValuesAt(int groupId, String group) {
        String[] values;
        values = new String[this.values.length];
        for (int i = 0; i < this.values.length; i++) {
            values[i] = Strings.resolve(this.values[i], group);
        }
        return new TokenSet(groupId, values);
    }

    public final TokenSet mapValues(String group) {
        String[] values;
        values = new String[this.values.length];
        for (int i = 0; i < this.values.length; i++) {
            values[i] = Strings.resolve(this.values[i], group);
        }
        return new TokenSet(this.groupId, values);
    }
}
