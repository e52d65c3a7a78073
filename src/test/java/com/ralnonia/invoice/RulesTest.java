package com.ralnonia.invoice;

import com.ralnonia.invoice.util.BillUtil;
import com.ralnonia.invoice.util.TimeUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The date and money rules that the price enquiry and the quotes rest on. */
public class RulesTest {

    @Test
    public void dueDateMustBeALaterDay() {
        String today = TimeUtil.getDate();
        assertFalse(TimeUtil.compareDate(today, today));
        assertTrue(TimeUtil.compareDate("2024-02-28", "2024-02-29"));
        assertFalse(TimeUtil.compareDate("2024-03-01", "2024-02-29"));
        assertFalse(TimeUtil.compareDate("2024-03-01", ""));
    }

    @Test
    public void dayCountCrossesMonthsAndLeapDays() {
        assertEquals(30, TimeUtil.subtraction("2024-01-31 00:00:00", "2024-03-01 00:00:00", "yyyy-MM-dd HH:mm:ss"));
        assertEquals(-1, TimeUtil.subtraction("2024-03-01 00:00:00", "2024-02-29 00:00:00", "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void discountedAmountTakesInterestAndFee() {
        // 1,000,000 yuan in fen, 3.6 % a year, 90 days: interest 900,000 fen; a fee of 1000 per 10^7 fen: 10,000 fen
        assertEquals("99100000", BillUtil.getTiexian("0.036", "0", "2024-01-01", "2024-03-31", 0, "100000000"));
        assertEquals("99090000", BillUtil.getTiexian("0.036", "1,000", "2024-01-01", "2024-03-31", 0, "100000000"));
        // a due date already past counts no days, only the adjustment days
        assertEquals("99970000", BillUtil.getTiexian("0.036", "0", "2024-03-31", "2024-01-01", 3, "100000000"));
    }
}
