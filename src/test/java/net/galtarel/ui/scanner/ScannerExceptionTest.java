/*
 * Checks that a ScannerException built from a cause takes its message from ScannerErrorText and
 * keeps that exact cause object.
 */
package net.galtarel.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;

import org.junit.Test;

public class ScannerExceptionTest {

    @Test
    public void carriesTheErrorTextAndTheCause() {
        IOException cause = new IOException("camera busy");
        ScannerException e = new ScannerException(cause);
        assertEquals(ScannerErrorText.getText(), e.getMessage());
        assertSame(cause, e.getCause());
    }
}
