/*
 * Checks AdClickListenerStub through Binder.transact: it returns itself as the local interface for
 * its descriptor, counts a click for call code 1, answers code 2 with false and no click, and
 * refuses a parcel carrying another interface's token.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdClickListenerStubTest {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdClickListener";

    @Test
    public void answersTheClickCall() throws RemoteException {
        // A one-element array lets the lambda count clicks, since a captured local must be
        // effectively final.
        int[] clicks = {0};
        AdClickListenerStub stub = new AdClickListenerStub(() -> clicks[0]++);
        assertSame(stub, stub.queryLocalInterface(DESCRIPTOR));

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        assertTrue(stub.transact(1, data, reply, 0));
        assertEquals(1, clicks[0]);
        // Rewinding the reply lets readException read its header from the start; it returns
        // quietly only when the call did not throw.
        reply.setDataPosition(0);
        reply.readException();

        data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        assertFalse(stub.transact(2, data, Parcel.obtain(), 0));
        assertEquals(1, clicks[0]);

        // Another interface's token is refused: the reply carries the SecurityException.
        data = Parcel.obtain();
        data.writeInterfaceToken("com.example.IOther");
        Parcel refused = Parcel.obtain();
        stub.transact(1, data, refused, 0);
        refused.setDataPosition(0);
        assertThrows(SecurityException.class, refused::readException);
        assertEquals(1, clicks[0]);
    }
}
