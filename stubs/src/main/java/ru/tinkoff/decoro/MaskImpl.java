// Stand-in for ru.tinkoff.decoro.MaskImpl (not served): the Mask over an array of slots. Fixed slots
// show up to the last filled input slot; input past the last slot is dropped when the mask is
// terminated and appended as it is otherwise.
package ru.tinkoff.decoro;

import ru.tinkoff.decoro.slots.Slot;

public class MaskImpl implements Mask {

    private final Slot[] slots;
    private final Character[] values;
    private final boolean terminated;
    private final StringBuilder tail = new StringBuilder();
    private boolean forbidInputWhenFilled;

    public MaskImpl(Slot[] slots, boolean terminated) {
        this.slots = slots.clone();
        this.values = new Character[slots.length];
        this.terminated = terminated;
    }

    public MaskImpl(MaskImpl mask) {
        this(mask.slots, mask.terminated);
        System.arraycopy(mask.values, 0, values, 0, values.length);
        tail.append(mask.tail);
        forbidInputWhenFilled = mask.forbidInputWhenFilled;
    }

    public static MaskImpl createTerminated(Slot[] slots) {
        return new MaskImpl(slots, true);
    }

    public boolean isTerminated() {
        return terminated;
    }

    public boolean isForbidInputWhenFilled() {
        return forbidInputWhenFilled;
    }

    /** When set, a full mask refuses further input instead of pushing characters out. */
    public void setForbidInputWhenFilled(boolean forbid) {
        forbidInputWhenFilled = forbid;
    }

    @Override
    public void clear() {
        java.util.Arrays.fill(values, null);
        tail.setLength(0);
    }

    @Override
    public void insertFront(CharSequence text) {
        // Clears first, so the text replaces the old content, unlike decoro's insertFront, which
        // inserts at the front and keeps what the mask already held.
        clear();
        int s = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean matchedFixed = false;
            while (s < slots.length && slots[s].isHardcoded()) {
                matchedFixed = slots[s++].getValue() == c;
                if (matchedFixed) break;
            }
            if (matchedFixed) continue;
            if (s >= slots.length) {
                if (!terminated) tail.append(c);
            } else if (slots[s].accepts(c)) {
                values[s++] = c;
            }
        }
    }

    @Override
    public boolean isFilled() {
        for (int i = 0; i < slots.length; i++) {
            if (!slots[i].isHardcoded() && values[i] == null) return false;
        }
        return true;
    }

    @Override
    public boolean isHardcodedAt(int position) {
        return position < slots.length && slots[position].isHardcoded();
    }

    @Override
    public String toUnformattedString() {
        StringBuilder out = new StringBuilder();
        for (Character value : values) if (value != null) out.append(value);
        return out.append(tail).toString();
    }

    @Override
    public String toString() {
        int last = -1;
        for (int i = 0; i < slots.length; i++) if (values[i] != null) last = i;
        if (tail.length() > 0) last = slots.length - 1;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i <= last; i++) {
            if (slots[i].isHardcoded()) out.append(slots[i].getValue());
            else if (values[i] != null) out.append(values[i]);
        }
        return out.append(tail).toString();
    }
}
