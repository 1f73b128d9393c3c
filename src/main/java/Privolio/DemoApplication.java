/*
 * Application start-up that installs the toast helper, wraps the default uncaught-exception
 * handler, registers an A/B config listener and, in the main process only, an OAID listener, then
 * starts LGSDKCore. Crashes are logged with a timestamp and stack trace before the earlier handler
 * runs. A successful init stores the device ID in the static wid and sets initSucess. The ad
 * classes read wid as the user ID, so an ad requested before init succeeds carries an empty
 * string.
 */
package Privolio;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.common.util.ProcessUtils;
import com.ss.union.game.sdk.common.util.logger.LogUtils;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.applog.AppLogAbConfigGetListener;
import com.ss.union.game.sdk.core.applog.AppLogOaidListener;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

public class DemoApplication extends MultiDexApplication {

	public static final String TAG = "SdkApplication";
	/**
	 * Set to true only by onInitSuccess; a failed init leaves it false, and nothing here resets
	 * it.
	 */
	public static boolean initSucess = false;
	/**
	 * Empty until onInitSuccess stores the SDK device ID here.
	 */
	public static String wid = "";
	/**
	 * 真实姓名相关接口管理
	 */
	public interface LGRealNameManager {
		/**
		 * 设置全局的LGRealNameCallback监听器
		 */
		void setGlobalRealNameAuthCallback(LGRealNameCallback realNameAuthCallback);

		/**
		 * 设置全局的LGAntiAddictionGlobalCallback监听器
		 */
		void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback);
		void fetchDeviceRealName(LGRealNameCallback realNameCallback);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Must run first: the listener and init callbacks below call DemoTips.show, which builds
		// toasts from the context stored here.
		DemoTips.init(this); // 提示作用
		// Installed before the SDK setup so that crashes during the calls below are also logged.
		catchCrash(); // demo 捕获控件崩溃事件

		LGSDKCore.registerAbConfigGetListener(new AppLogAbConfigGetListener() {
			@Override
			public void onRemoteAbConfigGet(boolean changed, String abConfig) {
				DemoTips.getInstance().show("ab config get.");
				Log.e("DemoApplication", "ab config get. changed = " + changed + " abConfig = " + abConfig);

				// 使用示例
				// 例如后台新建了一个Key为test_target的实验，那么以下代码段将打印出实验组变量group的值
				JSONObject jsonObject = new JSONObject();
				try {
					// This object is the fallback handed to getAbConfig; the try exists only
					// because put declares JSONException, and an error would leave the object
					// empty.
					jsonObject.put("group", "default");
				} catch (Throwable ignored) {
				}
				JSONObject targetInfo = AppLog.getAbConfig("test_target", jsonObject);
				// The result is null-checked, and an empty string is logged in that case.
				Log.e("DemoApplication", "abResult = " + (targetInfo != null ? targetInfo.toString() : ""));
			}
		});

		//OAID监听，确保多进程中只在主进程中读取oaid
		if (ProcessUtils.isMainProcess(this)) {
			LGSDKCore.registerOaIdListener(new AppLogOaidListener() {
				@Override
				public void onOaidLoaded(String oaId) {
					String message = "OaId = " + oaId;
					DemoTips.getInstance().show(message);
					Log.e(TAG, message);
				}
			});
		}
		LGSDKCore.init(getApplicationContext(), new LGSdkInitCallback() {
			@Override
			public void onInitSuccess(String deviceID, String installID, String ssID, String uuId) {
				DemoTips.getInstance().show("sdk初始化完成");
				Log.e("wid", "sdk init success, deviceID = " + deviceID + " installID = " + installID + " ssID = " + ssID + " uuID = " + uuId);
				// The device ID becomes the user ID that the ad loaders send, and it is stored
				// before the success flag is raised.
				wid = deviceID;
				// APM is started only after a successful init.
				LGSDKCore.apmInit();
				initSucess = true;

			}

			@Override
			public void onInitFailed(int code, String message) {
				// Failure is only reported: wid stays empty and initSucess stays false.
				DemoTips.getInstance().show("sdk初始化失败，code = " +code + " message = " + message);
				Log.e("test", "sdk init failed, code = " + code + " message = " + message);
			}
		});
	}

	private void Exit()
	{
		if(AppActivity.instance.cunzai)
			AppActivity.instance.exit();
		else
			Exit();
	}

	public void catchCrash() {
		// The previous handler is captured before it is replaced, so the new handler can pass
		// every crash on to it.
		final Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				long timeNow = System.currentTimeMillis();
				// The logged text is the time as yyyy/MM/dd HH:mm:ss, then a colon and newline,
				// then the exception message ("null" when it has none) and the full stack trace.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				String dataString = formatter.format(new Date(timeNow));
				StringBuilder builder = new StringBuilder(dataString)
						.append(":\n")
						.append(ex.getMessage())
						.append("\n");
				StringWriter stringWriter = new StringWriter();
				PrintWriter printWriter = new PrintWriter(stringWriter);
				ex.printStackTrace(printWriter);
				String exceptionString = builder.append(stringWriter.toString()).toString();
				LogUtils.log("捕捉隐藏崩溃" + exceptionString);
				// Delegating after the log line keeps the earlier handler's behaviour, such as
				// ending the process.
				exceptionHandler.uncaughtException(thread, ex);
			}
		});
	}
}
