/*
 * Launch activity that reads the signing certificate of the package named after the current
 * process and compares its hashCode with a fixed value. On a match it opens the Heng activity with
 * a slide-up animation and closes itself; on a mismatch or a failed package lookup it ends the
 * whole process.
 */
package com.velvaza.AIDELayouthelper;

import adrt.ADRTLogCatReader;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Xiao extends AppCompatActivity 
{

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		try
		{
			PackageInfo info=null;
			//获取app 的签名信息
			info = getPackageManager().getPackageInfo(getAppProcessName(this), PackageManager.GET_SIGNATURES);
			//取签名的 hashCode
			int signature = info.signatures[0].hashCode();
			//签名比对,没有问题,自动跳转; 如果,有问题,直接退出app
			if(signature != 1452508740){
				System.exit(0);
			}else{
				Class<?> name;
				try
				{
					name =  Class.forName("com.velvaza.AIDELayouthelper.Heng");
				}
				catch (ClassNotFoundException e)
				{
					// A missing class is rethrown as an Error, which the outer catch does not
					// handle, so the activity crashes instead of exiting quietly.
					throw new NoClassDefFoundError(e.getMessage());
				}
				startActivity(new Intent(Xiao.this, name));
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);//切换动画
				// Finishing removes this screen from the back stack, so pressing back from Heng
				// does not return here.
				finish();
			}
		}
		catch (PackageManager.NameNotFoundException e) 
		{
			// Reached when no installed package matches the process name, including the empty
			// result from getAppProcessName.
			System.exit(0);
		}
	}
	//获取当前进程名
	public static String getAppProcessName(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		int pid = android.os.Process.myPid();
		// Matches the running processes against this process's pid to find its name.
		for (RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
			if (process.pid == pid) {
				return process.processName;
			}
		}
		return "";
	}
}
