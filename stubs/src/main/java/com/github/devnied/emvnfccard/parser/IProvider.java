// Stand-in for com.github.devnied.emvnfccard.parser.IProvider (EMV-NFC-Paycard-Enrollment; its
// served jar lacks its parent POM): the link to a contactless card.
package com.github.devnied.emvnfccard.parser;

import com.github.devnied.emvnfccard.exception.CommunicationException;

public interface IProvider {

    /** Sends an APDU command to the card and returns its answer. */
    byte[] transceive(byte[] pCommand) throws CommunicationException;

    /** The card's answer to reset (historical bytes). */
    byte[] getAt();
}
