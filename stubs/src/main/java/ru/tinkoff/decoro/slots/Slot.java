// Stand-in for ru.tinkoff.decoro.slots.Slot (not served): one position of a mask, either a fixed
// character or a place for one digit.
package ru.tinkoff.decoro.slots;

public class Slot {

    private final Character hardcoded;

    private Slot(Character hardcoded) {
        this.hardcoded = hardcoded;
    }

    public static Slot hardcodedSlot(char value) {
        return new Slot(value);
    }

    public static Slot digit() {
        return new Slot(null);
    }

    public boolean isHardcoded() {
        return hardcoded != null;
    }

    /** The fixed character of a hardcoded slot. */
    public char getValue() {
        return hardcoded;
    }

    public boolean accepts(char c) {
        return hardcoded == null && Character.isDigit(c);
    }
}
