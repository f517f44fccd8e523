/*
 * Carries a result callback across processes as a binder. When the receiver is first parceled,
 * writeToParcel creates a ResultBinder. A copy rebuilt from the parcel holds a proxy to that
 * binder. Calling send on the proxy reaches the original object, which runs onReceiveResult either
 * posted to its handler or directly on the binder thread.
 */
package app.receiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

/**
 * Parcelable receiver whose binder forwards incoming results to {@link #onReceiveResult}.
 */
@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
  public final Handler handler;
  public IResultReceiver binder;

  public ResultReceiver(Parcel in) {
    // A copy built from a parcel has no handler and keeps the sender's binder, so parceling it
    // again forwards that same binder rather than creating a new one.
    handler = null;
    binder = IResultReceiver.Stub.asInterface(in.readStrongBinder());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The lock makes concurrent writes create at most one ResultBinder, so every parcel carries
    // the same binder.
    synchronized (this) {
      if (binder == null) {
        binder = new ResultBinder();
      }
      out.writeStrongBinder(binder.asBinder());
    }
  }

  public class ResultBinder extends IResultReceiver.Stub {
    @Override
    public void send(int resultCode, Bundle resultData) {
      // With a handler, the result is delivered on the handler's thread through ReceiveResultTask;
      // without one, onReceiveResult runs on the thread that made the binder call.
      if (handler != null) {
        handler.post(new ReceiveResultTask(resultCode, resultData));
      } else {
        onReceiveResult(resultCode, resultData);
      }
    }
  }

  /**
   * The default is empty, so results are dropped unless a subclass overrides it.
   */
  public void onReceiveResult(int resultCode, Bundle resultData) {}

  public class ReceiveResultTask implements Runnable {
    public final int resultCode;
    public final Bundle resultData;

    public ReceiveResultTask(int resultCode, Bundle resultData) {
      this.resultCode = resultCode;
      this.resultData = resultData;
    }

    @Override
    public void run() {
      onReceiveResult(resultCode, resultData);
    }
  }

  public static final Parcelable.Creator<ResultReceiver> CREATOR =
      new Parcelable.Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel in) {
          return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
          return new ResultReceiver[size];
        }
      };
}
