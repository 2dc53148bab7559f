package com.lanlavio.pyf.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void isLegalCardIdChecksTheLastCharacterAgainstTheWeightedSum() {
        // weighted sum of the first 17 digits % 11 == 2, whose check character is X
        assertTrue(Utils.isLegalCardId("11010519491231002X"));
        assertTrue(Utils.isLegalCardId("11010519491231002x"));
        // same number, any other check character
        assertFalse(Utils.isLegalCardId("110105194912310021"));
    }
}
