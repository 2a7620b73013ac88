// Stand-in for com.github.devnied.emvnfccard.exception.CommunicationException (EMV-NFC-Paycard-
// Enrollment; its served jar lacks its parent POM): the card link broke during an exchange.
package com.github.devnied.emvnfccard.exception;

public class CommunicationException extends Exception {

    public CommunicationException(String message) {
        super(message);
    }
}
