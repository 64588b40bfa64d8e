package com.dh.assistantdaoner.utils;

/**
 * Input checks for the login, password and certification forms.
 */
public class Examine {

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 6 to 16 letters or digits (also used for SMS codes).
     */
    public static boolean isPassWord(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * 16 to 19 digits passing the Luhn check.
     */
    public static boolean isBankCard(String card) {
        if (card == null || !card.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
