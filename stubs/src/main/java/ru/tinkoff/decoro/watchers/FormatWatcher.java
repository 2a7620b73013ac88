// Stand-in for ru.tinkoff.decoro.watchers.FormatWatcher (not served): keeps a TextView's text
// formatted by the mask that createMask() gives, keeping the cursor after the same input.
// Deleting only fixed characters deletes the input character before them too.
package ru.tinkoff.decoro.watchers;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.TextView;

import ru.tinkoff.decoro.Mask;
import ru.tinkoff.decoro.MaskImpl;

public abstract class FormatWatcher implements TextWatcher {

    private Mask mask;
    private TextView textView;
    private boolean selfEdit;
    private String before = "";
    private int start, removed, added;

    protected abstract Mask createMask();

    public Mask getMask() {
        return mask;
    }

    public void installOn(TextView view) {
        if (textView != null) textView.removeTextChangedListener(this);
        textView = view;
        view.addTextChangedListener(this);
        refreshMask();
    }

    public void refreshMask() {
        refreshMask(textView == null ? null : textView.getText());
    }

    public void refreshMask(CharSequence initialValue) {
        mask = createMask();
        if (initialValue != null) mask.insertFront(initialValue);
        if (textView != null) {
            selfEdit = true;
            textView.setText(mask.toString());
            selfEdit = false;
            if (textView.getText() instanceof Editable) Selection.setSelection((Editable) textView.getText(), textView.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (selfEdit) return;
        before = s.toString();
        this.start = start;
        removed = count;
        added = after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfEdit || mask == null) return;
        StringBuilder text = new StringBuilder(s);
        int cursor = start + added;
        if (added > 0 && removed == 0 && mask instanceof MaskImpl && ((MaskImpl) mask).isForbidInputWhenFilled() && mask.isFilled()) {
            text = new StringBuilder(before);
            cursor = start;
        } else if (added == 0 && removed > 0 && onlyFixed(start, removed)) {
            int j = start - 1;
            while (j >= 0 && mask.isHardcodedAt(j)) j--;
            if (j >= 0 && j < text.length()) {
                text.deleteCharAt(j);
                cursor = j;
            }
        }
        Mask prefix = createMask();
        prefix.insertFront(text.subSequence(0, Math.min(cursor, text.length())));
        mask.insertFront(text);
        String formatted = mask.toString();
        selfEdit = true;
        s.replace(0, s.length(), formatted);
        selfEdit = false;
        Selection.setSelection(s, Math.min(prefix.toString().length(), s.length()));
    }

    private boolean onlyFixed(int from, int count) {
        for (int i = from; i < from + count; i++) if (!mask.isHardcodedAt(i)) return false;
        return true;
    }
}
