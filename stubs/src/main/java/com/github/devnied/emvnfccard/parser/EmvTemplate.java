// Stand-in for com.github.devnied.emvnfccard.parser.EmvTemplate (EMV-NFC-Paycard-Enrollment; its
// served jar lacks its parent POM). There is no contactless card on these machines: the template
// only selects the payment environment through the provider and reads no card data.
package com.github.devnied.emvnfccard.parser;

import com.github.devnied.emvnfccard.exception.CommunicationException;
import com.github.devnied.emvnfccard.model.EmvCard;

public class EmvTemplate {

    private static final byte[] SELECT_PPSE = {0x00, (byte) 0xA4, 0x04, 0x00, 0x0E,
            '2', 'P', 'A', 'Y', '.', 'S', 'Y', 'S', '.', 'D', 'D', 'F', '0', '1', 0x00};

    private final IProvider provider;

    private EmvTemplate(IProvider provider) {
        this.provider = provider;
    }

    public EmvCard readEmvCard() throws CommunicationException {
        provider.transceive(SELECT_PPSE);
        return new EmvCard();
    }

    public static class Builder {
        private IProvider provider;

        public Builder setProvider(IProvider provider) {
            this.provider = provider;
            return this;
        }

        public EmvTemplate build() {
            return new EmvTemplate(provider);
        }
    }
}
