/*
 * Shows a scrolling list of LinearLayout XML attributes, each row built from an attribute name,
 * the first character of its description and the full description. Tapping a row opens a detail
 * screen with that name and description. onCreate fills the list from two parallel arrays, binds
 * it through a SimpleAdapter and slides the whole list in once. A scroll listener keeps the
 * previous first and last visible positions in fields and replays the slide-in animation only on
 * rows that have just come into view, while the toolbar's back arrow closes the activity.
 */
package com.velvaza.AIDELayouthelper;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class List_LinearLayout extends AppCompatActivity {
	private int lastVisible;
	/**
	 * Adapter positions of the top and bottom rows at the previous onScroll call; as int fields
	 * both start at 0.
	 */
	private int prevFirstVisible;
	private int prevLastVisible;
	/**
	 * Loop counters for onScroll; each loop resets its counter to 0, so they carry nothing between
	 * calls.
	 */
	private int headIndex;
	private int tailIndex;
	private ListView listview;
	private Intent intent;
	private Animation list_donghua;
	ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	/**
	 * Paired by index with attrDescriptions: onCreate reads both arrays with the same index up to
	 * this array's length, so entries must stay in matching order and attrDescriptions must be at
	 * least as long.
	 */
	String[] attrNames = {"android:layout_gravity","android:background","android:id","android:orientation=\"vertical\"","android:orientation=\"horizontal\"","android:layout_weight =\"1\"","android:baselineAlignedChildIndex","android:alpha","android:Style","android:layout_width","android:layout_height","android:layout_marginTop","android:layout_marginBottom","android:layout_marginLeft","android:layout_marginRight","android:layout_marginStart","android:layout_marginEnd","android:padding","android:paddingLeft","android:paddingTop","android:paddingRight","android:paddingBottom","android:paddingStart","android:paddingEnd"};
	String[] attrDescriptions = {"是本元素相对于父元素的对齐方式，可选择的对齐方式top、bottom、left、right、center_vertical、fill_vertical、center_horizontal、fill_horizontal、center、fill、clip_vertical，多个值用｜隔开。","指定该控件所使用的背景色，RGB命名法。","为控件指定相应的ID。","vertical时， 只有水平方向的设置才起作用，垂直方向的设置不起作用。即：left，right，center_horizontal 是生效的。","horizontal只有垂直方向的设置才起作用，水平方向的设置不起作用。即：top，bottom，center_vertical 是生效的。","线性布局内子元素对未占用空间水平或垂直分配权重值，其值越小，权重越大。","Android线性布局中的属性主要的就是控制浮动方向的orientation，其他的就是辅助浮动显示的，其中有一个属性控制基线，也就是baselineAligned，让我有点迷惑，下边通过例子讲解下这个属性的使用。\n1.首先这个基线主要是对可以显示文字的View，如TextView，Button等控件的。\n2.这个baseline指的是这个UI控件的baseline--文字距UI控件顶部的偏移量。\n3.LinearLayout控件默认有属性android:baselineAligned为true，如果LinearLayout的orientation为horizontal的话，其中的文字默认是文字对齐的。","设置透明度1为完全不透明0为完全透明，值越少越透明。","Style个人理解就是view的一些属性的集合，那么一系列view（例如TextVIew），只要是要该style那么就都有相同的内容，如 文字的大少，颜色等，方便修改。\n首先最基本的使用，多个textView都显示一样的颜色 跟文字大少等属性。","设置fill_parent属性（水平方向）如果某个子元素的 android:layout_width = \"wrap_content\"，则 android:layout_weight 的设置值 对该方向上空间的分配刚好相反。\n一般用wrap_content(自适应)和match_parent(最大化)或自定义大小单位是dp。","设置fill_parent属性（垂直方向）如果某个子元素的android:layout_height = \"wrap_content\" ，则 android:layout_weight 的设置值 对该方向上空间的分配刚好相反。\n一般用wrap_content(自适应)和match_parent(最大化)或自定义大小单位是dp。","顶部外边距。","底部外边距。","左边外边距。","右边外边距。","本元素里开始位置的距离。","本元素里结束位置的距离。","指定布局与子布局的间距。","指定布局左边与子布局的间距。","指定布局上边与子布局的间距。","指定布局右边与子布局的间距。","指定布局下边与子布局的间距。","指定布局左边与子布局的间距与android:paddingLeft相同。","指定布局右边与子布局的间距与android:paddingRight相同。"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_jieshouqi_layout);
		Toolbar toolbar = (Toolbar) findViewById(R.id.listtextviewToolbar1);
		toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new BackClickListener());
		for (int i = 0; i < attrNames.length; i++ ) {
			HashMap<String, Object> map= new HashMap<>();
			map.put("biaoti", attrNames[i]);
			// The short column is the description's first character; an empty description would
			// throw StringIndexOutOfBoundsException here.
			map.put("jiequ", attrDescriptions[i].substring(0, 1));
			map.put("neirong", attrDescriptions[i]);
			list.add(map);
		}
		listview = (ListView) findViewById(R.id.listtextviewListView1);
		// Keys and view ids pair up by position, so jiequ, biaoti and neirong fill the row's three
		// text views in that order.
		listview.setAdapter(new SimpleAdapter(this, list, R.layout.list_kongjian_yangshi, 
											  new String[]{"jiequ", "biaoti", "neirong"}, 
											  new int[]{R.id.xiaohenglistTextView1, R.id.xiaohenglistTextView2, R.id.xiaohenglistTextView3}));
		list_donghua = AnimationUtils.loadAnimation(List_LinearLayout.this, R.anim.list_left_in);
		listview.startAnimation(list_donghua);
		listview.setOnItemClickListener(new DetailItemClickListener());
		listview.setOnScrollListener(new AnimScrollListener());
	}



	private void doAnimate(View view, boolean isUp) {
		// Loads a fresh Animation on every call and overwrites the shared list_donghua field each
		// time.
		list_donghua = AnimationUtils.loadAnimation(List_LinearLayout.this, R.anim.list_left_in);
		view.startAnimation(list_donghua);
	}
	class BackClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			List_LinearLayout.this.finish();
		}
	}
	class DetailItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Items are the HashMaps built in onCreate, so both keys hold Strings.
			HashMap item = (HashMap) parent.getItemAtPosition(position);
			intent = new Intent(List_LinearLayout.this, Jieshouqi.class);
			intent.putExtra("biaoti", (String) item.get("biaoti"));
			intent.putExtra("neirong", (String) item.get("neirong"));
			startActivity(intent);
		}
	}
	class AnimScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView viewGroup, int state) {
		}
		@Override
		public void onScroll(AbsListView viewGroup, int firstVisible, int visibleCount, int totalCount) {
			boolean hasCache = prevFirstVisible != -1 && prevLastVisible != -1;
			// Adapter position of the bottom visible row, e.g. firstVisible 5 with 8 visible gives
			// 12.
			lastVisible = firstVisible + visibleCount - 1;
			if (hasCache) {
				headIndex = 0;
				// Animates rows above the old top, e.g. old first 5, new first 3: children 0 and 1
				// animate and the loop stops at 5 < 5; the visibleCount bound keeps the child
				// index on screen after a large jump.
				while (headIndex + firstVisible < prevFirstVisible && headIndex < visibleCount) {
					View transformView = viewGroup.getChildAt(headIndex);
					doAnimate(transformView, true);
					headIndex++;
				}
				tailIndex = 0;
				// Animates rows below the old bottom, e.g. old last 10, new last 12: positions 12
				// and 11 animate, then 10 > 10 ends the loop.
				while (lastVisible - tailIndex > prevLastVisible && tailIndex < visibleCount) {
					// Subtracting firstVisible turns an adapter position into a child index, e.g.
					// position 12 with firstVisible 5 is child 7.
					View transformView = viewGroup.getChildAt(lastVisible - tailIndex - firstVisible);
					doAnimate(transformView, true);
					tailIndex++;
				}
			}
			// Stored so the next call can tell which rows are new.
			prevFirstVisible = firstVisible;
			prevLastVisible = lastVisible;
		}
	}
}
