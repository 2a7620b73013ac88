/*
 * Decoro format watcher that keeps one CustomMaskImpl as a template. It formats input with a new
 * CustomMaskImpl built from that template, so typing acts on the new instance rather than the
 * stored one.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login.decoroimpl;

import ru.tinkoff.decoro.Mask;
import ru.tinkoff.decoro.watchers.FormatWatcher;

public class CustomMaskFormatWatcher extends FormatWatcher {

    private CustomMaskImpl maskOriginal;

    public CustomMaskFormatWatcher(CustomMaskImpl mask) {
        setMask(mask);
    }

    @Override
    public Mask createMask() {
        return new CustomMaskImpl(maskOriginal);
    }

    public Mask getMaskOriginal() {
        return maskOriginal;
    }

    public void setMask(CustomMaskImpl maskImpl) {
        this.maskOriginal = maskImpl;
        // maskOriginal must be assigned first, because refreshing builds the working mask from it
        // through createMask.
        refreshMask();
    }

    // Stores a cleared copy as the template and refreshes using the new mask's current text.
    public void swapMask(CustomMaskImpl newMask) {
        maskOriginal = new CustomMaskImpl(newMask);
        maskOriginal.clear();
        refreshMask(newMask.toString());
    }
}
