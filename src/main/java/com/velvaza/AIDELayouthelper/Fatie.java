/*
 * Shows a posting form with four text fields and saves its contents as a ShouTie_FaTie through
 * Bmob's SaveListener callback. Tapping the floating button runs ordered checks on three fields
 * and marks only the first failing one. Valid input hides the button and starts the save. Success
 * shows a toast and closes the screen, while failure shows a toast and brings the button back.
 */
package com.velvaza.AIDELayouthelper;

import adrt.ADRTLogCatReader;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.bmob.v3.listener.SaveListener;

public class Fatie extends AppCompatActivity
{
	private Toolbar toolbar;
	private EditText biaoti,neirong,zuozhe,lianxifangshi;
	private FloatingActionButton fab;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fatie);
		toolbar = (Toolbar)findViewById(R.id.fatie_toolbar);
		toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The toolbar's up arrow only finishes the activity and sends nothing.
		toolbar.setNavigationOnClickListener(new NavigationClickListener());
		biaoti = (EditText)findViewById(R.id.fatieEditText1);
		neirong = (EditText)findViewById(R.id.fatieEditText2);
		zuozhe = (EditText)findViewById(R.id.fatieEditText3);
		lianxifangshi = (EditText)findViewById(R.id.fatieEditText4);
		fab = (FloatingActionButton)findViewById(R.id.fatieFloatingActionButton1);
		fab.setOnClickListener(new PublishClickListener());
		
	}
	class NavigationClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			finish();
		}
		
	}
	class PublishClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			// Checks run in this order: empty biaoti, biaoti over 25 chars, empty neirong, empty
			// zuozhe, zuozhe over 11 chars; for example, a 26-char biaoti fails the second check
			// even when neirong is also empty.
			if(biaoti.getText().toString().equals(""))
			{
				biaoti.setError("亲，你忘写了！");
				neirong.setError(null);
				zuozhe.setError(null);
			}
			else if(biaoti.getText().toString().length()>25)
			{
				biaoti.setError("亲，你写的标题太长了！");
				neirong.setError(null);
				zuozhe.setError(null);
			}
			else if(neirong.getText().toString().equals(""))
			{
				biaoti.setError(null);
				neirong.setError("亲，你忘写了！");
				zuozhe.setError(null);
			}
			else if(zuozhe.getText().toString().equals(""))
			{
				biaoti.setError(null);
				neirong.setError(null);
				zuozhe.setError("亲，留个大名吧！");
			}
			else if(zuozhe.getText().toString().length()>11)
			{
				biaoti.setError(null);
				neirong.setError(null);
				zuozhe.setError("亲，你的大名有点长！");
			}
			else
			{
				// The button stays gone until onFailure shows it again, so it can't start a second
				// save while one is pending; onSuccess closes the screen instead.
				fab.setVisibility(View.GONE);
				ShouTie_FaTie shoutie = new ShouTie_FaTie();
				shoutie.setfenxiang_biaoti(biaoti.getText().toString());
				shoutie.setfenxiang_neirong(neirong.getText().toString());
				shoutie.setfenxiang_zuozhe(zuozhe.getText().toString());
				// lianxifangshi has no check and is copied as entered, even if empty.
				shoutie.setlianxifangshi(lianxifangshi.getText().toString());
				// The result arrives later through PublishSaveListener, not as a return value.
				shoutie.save(Fatie.this,new PublishSaveListener());
			}
		}
		class PublishSaveListener extends SaveListener
		{
			@Override
			public void onSuccess()
			{
				Toast.makeText(Fatie.this,"发帖成功",Toast.LENGTH_SHORT).show();
				finish();
			}
			@Override
			public void onFailure(int code, String message)
			{
				Toast.makeText(Fatie.this,"发帖失败",Toast.LENGTH_SHORT).show();
				fab.setVisibility(View.VISIBLE);
			}
		}
	}
}
