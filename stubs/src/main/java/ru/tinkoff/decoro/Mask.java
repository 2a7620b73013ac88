// Stand-in for ru.tinkoff.decoro.Mask (not served): a text mask of slots that formats what is put into it.
package ru.tinkoff.decoro;

public interface Mask {

    /** Empties every input slot. */
    void clear();

    /** Replaces the content by text, formatted; characters no slot takes are dropped. */
    void insertFront(CharSequence text);

    boolean isFilled();

    /** Whether the character at this position of toString() is fixed by the mask. */
    boolean isHardcodedAt(int position);

    /** The input characters only, without the mask's fixed characters. */
    String toUnformattedString();
}
