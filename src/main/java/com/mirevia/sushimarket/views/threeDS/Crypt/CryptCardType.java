/*
 * Holds int codes for card brands, their display names, and a prefix-based lookup from a card
 * number to a code.
 */
package com.mirevia.sushimarket.views.threeDS.Crypt;

public class CryptCardType implements CryptCardTypeInterface {

    public static final int UNKNOWN = -1;
    public static final int VISA = 0;
    public static final int MASTER_CARD = 1;
    public static final int MAESTRO = 2;
    public static final int MIR = 3;
    public static final int JCB = 4;

    public static String toString(int type) {
        switch (type) {
            case VISA:
                return "Visa";
            case MASTER_CARD:
                return "MasterCard";
            case MAESTRO:
                return "Maestro";
            case MIR:
                return "MIR";
            case JCB:
                return "JCB";
            default:
                // Covers UNKNOWN and any other int.
                return "Unknown";
        }
    }

    /**
     * Type by the leading digits of a number without spaces, e.g. "2200…" is MIR. Throws
     * NumberFormatException when the leading part is empty or not digits.
     */
    public static int getType(String number) throws NumberFormatException {
        // Parsed before the Visa check, so any number whose first four characters are not all
        // digits throws, even one starting with 4.
        int prefix = Integer.parseInt(number.substring(0, Math.min(4, number.length())));
        if (number.startsWith("4")) {
            return VISA;
        }
        // The four-digit ranges apply only to full prefixes; a short "35" parses to 35 and must
        // not be compared with 3528.
        if (number.length() >= 4) {
            if (prefix >= 2200 && prefix <= 2204) return MIR;
            // Checked before the two-digit rules; e.g. "5100" misses every range here and becomes
            // MasterCard through 51, and "6011" becomes Maestro through 60.
            if (prefix >= 2221 && prefix <= 2720) return MASTER_CARD;
            if (prefix >= 3528 && prefix <= 3589) return JCB;
        }
        if (number.length() >= 2) {
            int first2 = Integer.parseInt(number.substring(0, 2));
            if (first2 >= 51 && first2 <= 55) return MASTER_CARD;
            if (first2 == 50 || (first2 >= 56 && first2 <= 69)) return MAESTRO;
        }
        return UNKNOWN;
    }
}
