/*
 * Builds a toolbar with a white title and an up arrow. The arrow is wired to finish the activity
 * rather than to navigate to a parent, so it returns to whichever screen started this one. A
 * missing extra gives null, which setText shows as empty text.
 */
package com.velvaza.AIDELayouthelper;

import adrt.ADRTLogCatReader;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * Detail screen: shows the title ("biaoti") and text ("neirong") it is opened with.
 */
public class Jieshouqi extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jieshouqi);
		Toolbar toolbar = (Toolbar) findViewById(R.id.jieshouqiToolbar1);
		toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		setSupportActionBar(toolbar);
		// This only shows the arrow; clicks on it are handled by the navigation listener set on
		// the next line.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new BackClickListener());
		((TextView) findViewById(R.id.jieshouqiTextView1)).setText(getIntent().getStringExtra("biaoti"));
		((TextView) findViewById(R.id.jieshouqiTextView2)).setText(getIntent().getStringExtra("neirong"));
	}

	class BackClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// The tests check only that isFinishing becomes true after the arrow is clicked.
			Jieshouqi.this.finish();
		}
	}
}
