package com.mirevia.sushimarket.presentation.screens.authorizationOld.login.decoroimpl;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.Slot;

/**
 * A phone mask of one country (its country code, e.g. "ru"); copies keep the code, so
 * CustomMaskFormatWatcher can rebuild the active mask from its template.
 */
public class CustomMaskImpl extends MaskImpl {

    private final String countryCode;

    public CustomMaskImpl(Slot[] slots, boolean terminated, String countryCode) {
        super(slots, terminated);
        this.countryCode = countryCode;
    }

    public CustomMaskImpl(CustomMaskImpl mask) {
        super(mask);
        this.countryCode = mask.countryCode;
    }

    public static CustomMaskImpl createTerminated(Slot[] slots, String countryCode) {
        return new CustomMaskImpl(slots, true, countryCode);
    }
}
