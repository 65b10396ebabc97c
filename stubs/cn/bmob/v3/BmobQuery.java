package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the cloud data SDK's query (cn.bmob.v3) and its server: it reads the records that
 * BmobObject keeps in the app's preferences. The record class is the listener's type argument.
 */
public class BmobQuery<T> {
	public enum CachePolicy { NETWORK_ELSE_CACHE }

	private String order;
	private int limit = Integer.MAX_VALUE;

	/** A field name; a leading "-" sorts descending. */
	public void order(String order) {
		this.order = order;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	/** The store here is both network and cache, so every policy reads it. */
	public void setCachePolicy(CachePolicy policy) {
	}

	@SuppressWarnings("unchecked")
	public void findObjects(Context context, final FindListener<T> listener) {
		int code = BmobObject.failCode;
		String message = BmobObject.failMessage;
		BmobObject.failMessage = null;
		final List<T> found = new ArrayList<T>();
		if (message == null) {
			try {
				Class<T> type = (Class<T>) ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
				JSONArray stored = BmobObject.load(context, type);
				List<JSONObject> records = new ArrayList<JSONObject>();
				for (int i = 0; i < stored.length(); i++) {
					records.add(stored.getJSONObject(i));
				}
				if (order != null) {
					final String key = order.startsWith("-") ? order.substring(1) : order;
					Collections.sort(records, new Comparator<JSONObject>() {
						public int compare(JSONObject a, JSONObject b) {
							return a.optString(key).compareTo(b.optString(key));
						}
					});
					// Reversing the whole ascending order also puts ties newest first.
					if (order.startsWith("-")) {
						Collections.reverse(records);
					}
				}
				for (JSONObject record : records.subList(0, Math.min(limit, records.size()))) {
					T item = type.newInstance();
					for (Field field : BmobObject.fields(type)) {
						if (record.has(field.getName())) {
							field.set(item, record.get(field.getName()));
						}
					}
					found.add(item);
				}
			} catch (Exception e) {
				code = -1;
				message = e.toString();
			}
		}
		final int errorCode = code;
		final String errorMessage = message;
		BmobObject.post(new Runnable() {
			public void run() {
				if (errorMessage == null) {
					listener.onSuccess(found);
				} else {
					listener.onError(errorCode, errorMessage);
				}
			}
		});
	}
}
