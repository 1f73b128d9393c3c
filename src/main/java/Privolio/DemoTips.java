/*
 * Shows short on-screen messages: show writes each message to the debug log and hands it to
 * ToastUtils, a lazily created singleton that builds a dark grey TextView toast centred on screen.
 * Calls from background threads are posted to the main looper. Each new toast cancels the one
 * before, so one message is visible at a time. init must be called with a context before show,
 * since every toast view and Toast is built from that stored context.
 */
package Privolio;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * demo 弹层提示类
 */
public class DemoTips {
	/**
	 * Created eagerly at class load, so getInstance needs no locking.
	 */
	private static DemoTips instance = new DemoTips();
	public static DemoTips getInstance() {
		return instance;
	}
	private static final String TAG = "DemoTAG";
	private static final int MSG_DURATION = 2990;

	public static void init(Context context) {
		// Only stores the context; before this runs, views are built with a null context inside
		// innerToast's try block, which swallows the error and shows nothing.
		ToastUtils.getInstance().init(context);
	}

	public void show(String message) {
		Log.d(TAG, message);
		ToastUtils.getInstance().toast(message);
	}

	private static class ToastUtils {

		/**
		 * volatile lets the double-checked creation in getInstance publish a fully built object to
		 * other threads.
		 */
		private static volatile ToastUtils mToastUtil;
		private Handler mHandler;
		private Context mContext;
		private Toast mToast;

		private void init(Context context) {
			mContext = context;
		}

		private ToastUtils() {
			// Bound to the main looper so that posted toasts run on the UI thread.
			mHandler = new Handler(Looper.getMainLooper());
		}

		public static ToastUtils getInstance() {
			if (mToastUtil == null) {
				synchronized (ToastUtils.class) {
					if (mToastUtil == null) {
						mToastUtil = new ToastUtils();
					}
				}
			}
			return mToastUtil;
		}

		public void toast(String message) {
			toast(new Builder().toast(message));
		}

		public void toast(final Builder builder) {
			// On the main thread the toast is shown at once; from any other thread it is queued
			// and appears after the caller returns.
			if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
				innerToast(builder);
			} else {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						innerToast(builder);
					}
				});
			}
		}

		private void innerToast(Builder builder) {
			if (builder == null) {
				return;
			}
			// Cancelling first makes a new message replace the previous one instead of queuing
			// behind it.
			innerCancelToast();
			try {
				createView(builder);
				// view stays null when no view was given and the message was null or empty, so
				// nothing is shown, though the previous toast has already been cancelled.
				if (builder.view == null) {
					return;
				}
				mToast = new Toast(mContext);
				mToast.setView(builder.view);
				mToast.setGravity(builder.gravity, builder.xOffset, builder.yOffset);
				mToast.setDuration(builder.duration);
				mToast.show();
			} catch (Throwable ignored) {
			}
		}

		private void createView(Builder builder) {
			if (builder.view != null) {
				return;
			}
			// No message, no view: nothing is shown.
			if (TextUtils.isEmpty(builder.message)) {
				return;
			}
			TextView textView = new TextView(mContext);
			textView.setText(builder.message);
			textView.setTextColor(Color.WHITE);
			textView.setBackgroundColor(Color.DKGRAY);
			// Padding is in pixels: 32 left and right, 16 top and bottom.
			textView.setPadding(32, 16, 32, 16);
			builder.view = textView;
		}

		private void innerCancelToast() {
			try {
				if (mToast != null) {
					mToast.cancel();
				}
			} catch (Throwable ignored) {

			}
		}

		public static class Builder {
			private String message;
			private View view;
			private int gravity = Gravity.CENTER;
			private int xOffset = 0;
			private int yOffset = 0;
			private int duration = Toast.LENGTH_SHORT;

			public Builder toast(String message) {
				this.message = message;
				return this;
			}

			public Builder view(View view) {
				this.view = view;
				return this;
			}

			public Builder gravity(int gravity) {
				this.gravity = gravity;
				return this;
			}

			public Builder xOffset(int xOffset) {
				this.xOffset = xOffset;
				return this;
			}

			public Builder yOffset(int yOffset) {
				this.yOffset = yOffset;
				return this;
			}

			public Builder duration(int duration) {
				// Any other value is ignored and the current duration, LENGTH_SHORT by default, is
				// kept.
				if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) {
					this.duration = duration;
				}
				return this;
			}
		}
	}
}
