/*
 * Robolectric tests of two binder paths. A ResultReceiver copied through a parcel sends results
 * back through its binder. With no handler they arrive on the calling thread; once a handler is
 * set, they arrive on that handler's thread. The generated proxies for INotificationSideChannel
 * and ICustomTabsService are checked against Remote, a Binder that enforces the descriptor,
 * records each transaction code with the arguments it reads and replies with an int.
 * asInterface(null) must give null for both.
 */
package dallavik.durumsozleri

import android.app.Notification
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Parcel
import android.support.customtabs.ICustomTabsCallback
import app.customtabs.ICustomTabsService
import app.notification.sidechannel.INotificationSideChannel
import app.receiver.ResultReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The binder helpers pass results and calls across a Binder. */
@RunWith(RobolectricTestRunner::class)
class BinderTest {
    /** A remote binder: records each call's code and what [read] takes from the parcel, answers [answer]. */
    private class Remote(val descriptor: String, val read: (Int, Parcel) -> Any?) : Binder() {
        /**
         * Each entry pairs a transaction code with what read took from the parcel, in the order
         * the calls arrived.
         */
        val calls = mutableListOf<Pair<Int, Any?>>()
        var answer = 1
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Throws if the proxy wrote another interface token, so every call also checks its
            // descriptor.
            data.enforceInterface(descriptor)
            calls += code to read(code, data)
            reply?.writeNoException()
            reply?.writeInt(answer)
            return true
        }
    }

    /**
     * Writes the receiver, rewinds to position 0 and reads a copy back, so send on the copy goes
     * through the written binder rather than the local object; the parcel is recycled afterwards.
     */
    private fun parcelled(receiver: ResultReceiver): ResultReceiver = Parcel.obtain().run {
        receiver.writeToParcel(this, 0)
        setDataPosition(0)
        ResultReceiver.CREATOR.createFromParcel(this).also { recycle() }
    }

    @Test
    fun resultReceiverDeliversThroughItsBinderOnItsHandlersThread() {
        val got = mutableListOf<Pair<Int, String?>>()
        var latch = CountDownLatch(1)
        // Built from a parcel that holds only a null binder.
        val original = object : ResultReceiver(Parcel.obtain().apply { writeStrongBinder(null); setDataPosition(0) }) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                got += resultCode to Thread.currentThread().name
                latch.countDown()
            }
        }
        parcelled(original).binder.send(7, Bundle())
        // With no handler set, the result arrives synchronously on the test thread.
        assertEquals(listOf(7 to Thread.currentThread().name), got)

        val thread = HandlerThread("receiver").apply { start() }
        // The handler is set through reflection, and the next result must then arrive on the
        // receiver thread within 5 seconds.
        ResultReceiver::class.java.getField("handler").apply { isAccessible = true }.set(original, Handler(thread.looper))
        latch = CountDownLatch(1)
        parcelled(original).binder.send(8, null)
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertEquals(8 to "receiver", got.last())
        thread.quit()
    }

    @Test
    fun proxiesMarshalEachCallInOrderAndNullGivesNull() {
        // Reads the package, id and tag, then the 1 or 0 marker written before an optional
        // Notification.
        val side = Remote("android.support.v4.app.INotificationSideChannel") { _, p ->
            listOf(p.readString(), p.readInt(), p.readString(), p.readInt().takeIf { it == 1 }
                ?.let { Notification.CREATOR.createFromParcel(p).extras.getString("k") })
        }
        val channel = INotificationSideChannel.Stub.asInterface(side)
        channel.sendNotification("pkg", 3, "tag", Notification().apply { extras.putString("k", "v") })
        channel.sendNotification("pkg", 4, null, null)
        // Both calls use code 1, and the null tag and null notification come back as nulls.
        assertEquals(listOf(1 to listOf("pkg", 3, "tag", "v"), 1 to listOf("pkg", 4, null, null)), side.calls)
        assertSame(side, channel.asBinder())

        val callback = ICustomTabsCallback.Stub.asInterface(Binder())
        val service = Remote("android.support.customtabs.ICustomTabsService") { code, p ->
            when (code) {
                2 -> p.readLong()
                3 -> p.readStrongBinder()
                else -> listOf(p.readStrongBinder(), p.readInt(), Uri.CREATOR.createFromParcel(p), p.readInt(),
                    Bundle.CREATOR.createFromParcel(p).getString("e"), p.createTypedArrayList(Bundle.CREATOR)?.size)
            }
        }
        val proxy = ICustomTabsService.Stub.asInterface(service)
        val url = Uri.parse("https://x.y/z")
        // With answer 1, warmup (code 2) and mayLaunchUrl (code 4) return true; once answer is 0,
        // newSession (code 3) returns false. The calls are recorded in the order they were made:
        // 2, 4, 3.
        assertTrue(proxy.warmup(42L) && proxy.mayLaunchUrl(callback, url, Bundle().apply { putString("e", "f") }, listOf(Bundle())))
        service.answer = 0
        assertFalse(proxy.newSession(callback))
        assertEquals(listOf(2 to 42L, 4 to listOf(callback.asBinder(), 1, url, 1, "f", 1), 3 to callback.asBinder()), service.calls)

        assertNull(INotificationSideChannel.Stub.asInterface(null))
        assertNull(ICustomTabsService.Stub.asInterface(null))
    }
}
