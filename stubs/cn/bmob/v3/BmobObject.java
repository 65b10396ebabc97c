package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.SaveListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the cloud data SDK's record base (cn.bmob.v3) and its server, which can't be had
 * here. Records are kept as JSON in the app's own preferences, one array per record class, and
 * answers arrive later on the main thread. A test may make the next call fail (failNextCall).
 */
public class BmobObject {
	static int failCode;
	static String failMessage;

	private String objectId;
	private String createdAt;

	public String getCreatedAt() {
		return createdAt;
	}

	/** Makes the next save or query fail with this code and message; nothing in the app calls it. */
	public static void failNextCall(int code, String message) {
		failCode = code;
		failMessage = message;
	}

	public void save(Context context, final SaveListener listener) {
		int code = failCode;
		String message = failMessage;
		failMessage = null;
		if (message == null) {
			try {
				objectId = UUID.randomUUID().toString();
				createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
				JSONObject record = new JSONObject();
				for (Field field : fields(getClass())) {
					record.put(field.getName(), field.get(this));
				}
				JSONArray records = load(context, getClass()).put(record);
				context.getSharedPreferences("bmob", Context.MODE_PRIVATE).edit()
					.putString(getClass().getName(), records.toString()).commit();
			} catch (Exception e) {
				code = -1;
				message = e.toString();
			}
		}
		final int errorCode = code;
		final String errorMessage = message;
		post(new Runnable() {
			public void run() {
				if (errorMessage == null) {
					listener.onSuccess();
				} else {
					listener.onFailure(errorCode, errorMessage);
				}
			}
		});
	}

	static JSONArray load(Context context, Class<?> type) throws Exception {
		return new JSONArray(context.getSharedPreferences("bmob", Context.MODE_PRIVATE).getString(type.getName(), "[]"));
	}

	/** The stored fields of a record class: its own, its parents' and BmobObject's. */
	static List<Field> fields(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
