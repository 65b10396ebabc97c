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

/**
 * Screen for publishing a post: title, content, author and contact fields, saved as a
 * ShouTie_FaTie record.
 */
public class Fatie extends AppCompatActivity
{
	private Toolbar toolbar;
	private EditText edittext,edittext1,edittext2,edittext3;
	private FloatingActionButton fab;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		adrt.ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fatie);
		toolbar = (Toolbar)findViewById(R.id.fatie_toolbar);
		toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new NavigationClickListener());
		edittext = (EditText)findViewById(R.id.fatieEditText1);
		edittext1 = (EditText)findViewById(R.id.fatieEditText2);
		edittext2 = (EditText)findViewById(R.id.fatieEditText3);
		edittext3 = (EditText)findViewById(R.id.fatieEditText4);
		fab = (FloatingActionButton)findViewById(R.id.fatieFloatingActionButton1);
		fab.setOnClickListener(new PublishClickListener());
		
	}
	class NavigationClickListener implements View.OnClickListener
	{
		private final Fatie fatie;
		public NavigationClickListener()
		{
			super();
			fatie = Fatie.this;
		}
		@Override
		public void onClick(View view)
		{
			// The up arrow closes the screen without saving.
			fatie.finish();
		}
		
	}
	class PublishClickListener implements View.OnClickListener
	{
		private final Fatie fatie;
		public PublishClickListener()
		{
			super();
			fatie = Fatie.this;
		}
		@Override
		public void onClick(View view)
		{
			// Checks run in the order title, content, author. Only the first failing field gets an
			// error and the other two are cleared. The contact field is never checked and may be
			// empty.
			if(fatie.edittext.getText().toString().equals(""))
			{
				fatie.edittext.setError("亲，你忘写了！");
				fatie.edittext1.setError(null);
				fatie.edittext2.setError(null);
			}
			else if(fatie.edittext.getText().toString().length()>25)
			{
				// The title limit is 25 chars as counted by length(), so 26 fails.
				fatie.edittext.setError("亲，你写的标题太长了！");
				fatie.edittext1.setError(null);
				fatie.edittext2.setError(null);
			}
			else if(fatie.edittext1.getText().toString().equals(""))
			{
				fatie.edittext.setError(null);
				fatie.edittext1.setError("亲，你忘写了！");
				fatie.edittext2.setError(null);
			}
			else if(fatie.edittext2.getText().toString().equals(""))
			{
				fatie.edittext.setError(null);
				fatie.edittext1.setError(null);
				fatie.edittext2.setError("亲，留个大名吧！");
			}
			else if(fatie.edittext2.getText().toString().length()>11)
			{
				// The author name limit is 11 chars, so 12 fails.
				fatie.edittext.setError(null);
				fatie.edittext1.setError(null);
				fatie.edittext2.setError("亲，你的大名有点长！");
			}
			else
			{
				// Hiding the button blocks a second submit while the save runs; onFailure shows it
				// again and onSuccess closes the screen.
				fatie.fab.setVisibility(View.GONE);
				ShouTie_FaTie shoutie = new ShouTie_FaTie();
				shoutie.setfenxiang_biaoti(fatie.edittext.getText().toString());
				shoutie.setfenxiang_neirong(fatie.edittext1.getText().toString());
				shoutie.setfenxiang_zuozhe(fatie.edittext2.getText().toString());
				shoutie.setlianxifangshi(fatie.edittext3.getText().toString());
				// The result arrives later in PublishSaveListener.
				shoutie.save(fatie,new PublishSaveListener());
			}
		}
		class PublishSaveListener extends SaveListener
		{
			private final PublishClickListener publishClickListener;
			public PublishSaveListener()
			{
				super();
				publishClickListener = PublishClickListener.this;
			}
			@Override
			public void onSuccess()
			{
				Toast.makeText(publishClickListener.fatie,"发帖成功",Toast.LENGTH_SHORT).show();
				publishClickListener.fatie.finish();
			}
			@Override
			public void onFailure(int code, String message)
			{
				// The typed text stays in place so the user can retry.
				Toast.makeText(publishClickListener.fatie,"发帖失败",Toast.LENGTH_SHORT).show();
				publishClickListener.fatie.fab.setVisibility(View.VISIBLE);
			}
		}
	}
}
