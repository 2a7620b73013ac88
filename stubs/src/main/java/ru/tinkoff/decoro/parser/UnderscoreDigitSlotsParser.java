// Stand-in for ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser (not served): reads a mask text
// where each '_' is a digit and every other character is fixed.
package ru.tinkoff.decoro.parser;

import ru.tinkoff.decoro.slots.Slot;

public class UnderscoreDigitSlotsParser {

    public Slot[] parseSlots(CharSequence rawMask) {
        Slot[] slots = new Slot[rawMask.length()];
        for (int i = 0; i < slots.length; i++) {
            char c = rawMask.charAt(i);
            slots[i] = c == '_' ? Slot.digit() : Slot.hardcodedSlot(c);
        }
        return slots;
    }
}
