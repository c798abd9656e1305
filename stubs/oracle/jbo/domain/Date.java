/* Stand-in for the IDE's oracle.jbo.domain.Date: a date "yyyy-mm-dd" (optionally with " hh:mm:ss") parsed from its text. */
package oracle.jbo.domain;

import java.sql.Timestamp;

public class Date implements Comparable<Date> {
    private final Timestamp mValue;
    private final boolean mHasTime;

    /** Refuses (IllegalArgumentException) a text that is not a date of the format yyyy-mm-dd. */
    public Date(String text) {
        if (text == null) {
            throw new IllegalArgumentException("null date");
        }
        String s = text.trim();
        mHasTime = s.indexOf(' ') > 0;
        mValue = mHasTime ? Timestamp.valueOf(s) : new Timestamp(java.sql.Date.valueOf(s).getTime());
        if (!mHasTime && !java.sql.Date.valueOf(s).toString().equals(s)) {
            throw new IllegalArgumentException("Not a date of the format yyyy-mm-dd: " + s);
        }
    }

    public Date(java.util.Date d) {
        mValue = new Timestamp(d.getTime());
        mHasTime = true;
    }

    public Timestamp timestampValue() {
        return mValue;
    }

    public int compareTo(Date o) {
        return mValue.compareTo(o.mValue);
    }

    public boolean equals(Object o) {
        return o instanceof Date && mValue.equals(((Date) o).mValue);
    }

    public int hashCode() {
        return mValue.hashCode();
    }

    public String toString() {
        return mHasTime ? mValue.toString() : new java.sql.Date(mValue.getTime()).toString();
    }
}
