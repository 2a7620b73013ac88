// Stand-in for ru.tinkoff.decoro.slots.PredefinedSlots (not served): ready-made slot arrays.
package ru.tinkoff.decoro.slots;

import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser;

public final class PredefinedSlots {

    public static final Slot[] RUS_PHONE_NUMBER = new UnderscoreDigitSlotsParser().parseSlots("+7 (___) ___-__-__");

    private PredefinedSlots() {
    }
}
