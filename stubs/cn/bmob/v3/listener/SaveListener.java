package cn.bmob.v3.listener;

/**
 * Stands in for the cloud data SDK's save callback (cn.bmob.v3) and its server; see BmobObject.
 */
public abstract class SaveListener {
	public abstract void onSuccess();

	public abstract void onFailure(int code, String message);
}
