// Stand-in for com.github.devnied.emvnfccard.model.EmvCard (EMV-NFC-Paycard-Enrollment): the card
// data read from a tag; the stand-in template reads none.
package com.github.devnied.emvnfccard.model;

import java.util.Date;

public class EmvCard {

    public String getCardNumber() {
        return null;
    }

    public Date getExpireDate() {
        return null;
    }
}
