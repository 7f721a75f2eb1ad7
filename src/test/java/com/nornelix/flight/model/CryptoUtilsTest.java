/*
 * Checks under Robolectric that CryptoUtils.encrypt gives text different from its input which
 * decrypt turns back into that input, and that decrypting a value never encrypted gives null.
 */
package com.nornelix.flight.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.nornelix.flight.model.transform.CryptoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The AES round trip with the keys from the native settings (JNIFUNC_Key2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptoUtilsTest {

    @Test
    public void decryptReversesEncrypt() {
        String encrypted = CryptoUtils.encrypt("A123456789", false);
        assertNotEquals("A123456789", encrypted);
        assertEquals("A123456789", CryptoUtils.decrypt(encrypted));
    }

    @Test
    public void decryptOfPlainTextIsNull() {
        // Decrypt reports input it cannot decrypt by returning null, so callers reading values
        // that may be stored unencrypted must check for null.
        assertNull(CryptoUtils.decrypt("0912345678")); // a phone number stored unencrypted
    }
}
