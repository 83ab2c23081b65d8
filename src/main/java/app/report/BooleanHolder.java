/*
 * Mutable single-boolean box whose public value field is read and written in place.
 */
package app.report;

public final class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
