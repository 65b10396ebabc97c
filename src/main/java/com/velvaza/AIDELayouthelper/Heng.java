/*
 * Builds the main screen: a toolbar with a white title, five buttons that each start one
 * attribute-list activity, the forum fragment in hengFrameLayout1, and an announcement line that
 * is filled later. onCreate sends one Bmob query for GongGao records. Its answer arrives
 * afterwards through GongGaoQueryListener, which writes into the text view that onCreate looked up
 * before sending the query.
 */
package com.velvaza.AIDELayouthelper;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import java.util.List;

/**
 * Main screen opened by Xiao: the announcement, a button for each attribute list and the forum
 * (Fragment_2).
 */
public class Heng extends AppCompatActivity {
	/**
	 * Set in onCreate and read only by GongGaoQueryListener once the query answers.
	 */
	private TextView gonggao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.heng);
		Toolbar toolbar = (Toolbar) findViewById(R.id.hengToolbar1);
		toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		setSupportActionBar(toolbar);
		gonggao = (TextView) findViewById(R.id.hengTextView1);
		// Each button gets its own listener holding the activity class to open; HengTest checks
		// this button-to-class pairing in order, so swapping two lines breaks that test.
		findViewById(R.id.hengButton1).setOnClickListener(new ListClickListener(List_TextView.class));
		findViewById(R.id.hengButton2).setOnClickListener(new ListClickListener(List_EditText.class));
		findViewById(R.id.hengButton3).setOnClickListener(new ListClickListener(List_ImageView.class));
		findViewById(R.id.hengButton4).setOnClickListener(new ListClickListener(List_LinearLayout.class));
		findViewById(R.id.hengButton5).setOnClickListener(new ListClickListener(List_RelativeLayout.class));
		// Only on a fresh start: after recreation the fragment manager restores Fragment_2 itself,
		// and adding it again would put a second copy in the same container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.hengFrameLayout1, new Fragment_2()).commit();
		}
		// Only the newest announcement is shown.
		BmobQuery<GongGao> query = new BmobQuery<GongGao>();
		// The leading "-" sorts by createdAt descending, so with a limit of 1 the list holds at
		// most the newest record; saving "旧公告" and then "新公告" yields only "新公告".
		query.order("-createdAt");
		query.setLimit(1);
		// The result comes back later through the listener, not from this call, so the text view
		// keeps its layout text until then.
		query.findObjects(this, new GongGaoQueryListener());
	}

	/**
	 * Opens whichever activity class it was built with, so one class serves all five buttons.
	 */
	class ListClickListener implements View.OnClickListener {
		private final Class<?> target;
		ListClickListener(Class<?> target) {
			this.target = target;
		}
		@Override
		public void onClick(View view) {
			startActivity(new Intent(Heng.this, target));
		}
	}

	/**
	 * The concrete type argument matters: the query reads the record class from this subclass's
	 * generic superclass.
	 */
	class GongGaoQueryListener extends FindListener<GongGao> {
		@Override
		public void onSuccess(List<GongGao> list) {
			// An empty result, when no announcement exists yet, leaves the text view untouched
			// instead of calling get(0) on an empty list.
			if (list.size() > 0) {
				gonggao.setText(list.get(0).getgonggao());
			}
		}

		@Override
		public void onError(int errcode, String errmsg) {
			// Without an announcement the line stays empty.
		}
	}
}
