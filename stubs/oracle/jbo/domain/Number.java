/* Stand-in for the IDE's oracle.jbo.domain.Number: a decimal number parsed from its text (a bad text is refused). */
package oracle.jbo.domain;

import java.math.BigDecimal;

public class Number extends java.lang.Number implements Comparable<Number> {
    private final BigDecimal mValue;

    public Number(String text) {
        if (text == null) {
            throw new NumberFormatException("null");
        }
        mValue = new BigDecimal(text.trim());
    }

    public Number(java.lang.Number n) {
        mValue = new BigDecimal(n.toString());
    }

    public BigDecimal bigDecimalValue() {
        return mValue;
    }

    public int intValue() {
        return mValue.intValue();
    }

    public long longValue() {
        return mValue.longValue();
    }

    public float floatValue() {
        return mValue.floatValue();
    }

    public double doubleValue() {
        return mValue.doubleValue();
    }

    public int compareTo(Number o) {
        return mValue.compareTo(o.mValue);
    }

    public boolean equals(Object o) {
        return o instanceof Number && mValue.compareTo(((Number) o).mValue) == 0;
    }

    public int hashCode() {
        return mValue.stripTrailingZeros().hashCode();
    }

    public String toString() {
        return mValue.toPlainString();
    }
}
