/*
 * Tests the certification rules with fixed samples. ID numbers pass with a correct check
 * character, in upper or lower case. They fail on a wrong check character, on 17 or 19 characters,
 * on impossible dates, on years outside the accepted range, or on an unknown region. Bank numbers
 * of 16 and 19 digits pass, but fail when the last digit changes or the length is 15 or 20.
 */
package com.dh.assistantdaoner.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The ID number rule (IDCardUtil) and the bank card rule (Examine.isBankCard) of certification. */
public class IdAndCardRulesTest {

    @Test
    public void validNumbersPass() {
        assertTrue(IDCardUtil.IDCardValidate("110105199003071239"));
        // The letter check character is accepted in both cases, as the next line shows.
        assertTrue(IDCardUtil.IDCardValidate("11010519900307451X"));
        assertTrue(IDCardUtil.IDCardValidate("11010519900307451x"));
        assertTrue(Examine.isBankCard("6228480912345672"));
        assertTrue(Examine.isBankCard("6222020200112233446"));
    }

    @Test
    public void badCheckDigitFails() {
        assertFalse(IDCardUtil.IDCardValidate("110105199003071238"));
        assertFalse(IDCardUtil.IDCardValidate("110105199003074519"));
        assertFalse(Examine.isBankCard("6228480912345673"));
        assertFalse(Examine.isBankCard("6222020200112233447"));
    }

    @Test
    public void badLengthFails() {
        assertFalse(IDCardUtil.IDCardValidate("11010519900307123"));
        assertFalse(IDCardUtil.IDCardValidate("1101051990030712390"));
        // Bank numbers of 15 and 20 digits fail, while the 16- and 19-digit ones above pass.
        assertFalse(Examine.isBankCard("622202020011234"));
        assertFalse(Examine.isBankCard("62220202001122334460"));
    }

    @Test
    public void badDateOrRegionFails() {
        assertFalse(IDCardUtil.IDCardValidate("110105199002301231"));
        assertFalse(IDCardUtil.IDCardValidate("11010519901301123X"));
        assertFalse(IDCardUtil.IDCardValidate("110105209901011234"));
        assertFalse(IDCardUtil.IDCardValidate("110105189912311237"));
        assertFalse(IDCardUtil.IDCardValidate("990105199003071232"));
    }
}
