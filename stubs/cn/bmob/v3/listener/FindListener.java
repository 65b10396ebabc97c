package cn.bmob.v3.listener;

import java.util.List;

/**
 * Stands in for the cloud data SDK's query callback (cn.bmob.v3) and its server; see BmobObject.
 * The record class is read from the type argument of the subclass.
 */
public abstract class FindListener<T> {
	public abstract void onSuccess(List<T> list);

	public abstract void onError(int code, String message);
}
