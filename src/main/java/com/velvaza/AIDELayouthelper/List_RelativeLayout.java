/*
 * Shows a scrolling reference list of RelativeLayout and general view XML attributes with Chinese
 * descriptions, opens a detail screen when a row is tapped, and slides rows in as they scroll into
 * view. onCreate pairs two parallel string arrays into row maps, binds them through a
 * SimpleAdapter, plays an entrance animation on the whole list and registers the listeners. A tap
 * sends the row's title and full text to Jieshouqi as intent extras. The scroll listener compares
 * the visible range with the range kept in activity fields from its previous call and animates
 * rows that lie outside that old range. The toolbar's back arrow closes the activity.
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

public class List_RelativeLayout extends AppCompatActivity{

	/**
	 * One map per attribute with keys biaoti (attribute name), jiequ (first character of its
	 * description) and neirong (full description); it backs the SimpleAdapter, so a row's adapter
	 * position is its index here.
	 */
	ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String,Object>>();
	// 将第一个可见、最后一个可见条目声明为全局变量
	private int prevFirstVisible;
	private int prevLastVisible;
	/**
	 * Adapter position of the last visible row in the current onScroll call, computed as first
	 * visible position plus visible count minus one.
	 */
	private int lastVisible;
	/**
	 * Loop counters for onScroll, kept on the activity rather than as locals.
	 */
	private int topIndex;
	private int bottomIndex;
	private Animation list_donghua;
	private Intent intent;

	/**
	 * Parallel to attributeDescriptions: entry i here is described by entry i there, so both
	 * arrays must keep the same order and length.
	 */
	String[] attributeNames = new String[]{
			"android:gravity",
			"android:layout_above",
			"android:layout_below",
			"android:layout_toLeftOf",
			"android:layout_toRightOf",
			"android:layout_alignBaseline",
			"android:layout_alignTop",
			"android:layout_alignBottom",
			"android:layout_alignLeft",
			"android:layout_alignRight",
			"android:layout_alignParentTop",
			"android:layout_alignParentBottom",
			"android:layout_alignParentLeft",
			"android:layout_alignParentRight",
			"android:layout_centerHorizontal",
			"android:layout_centerVertical",
			"android:layout_centerInParent",
			"android:id",
			"android:background",
			"android:width",
			"android:height",
			"android:layout_width",
			"android:layout_height",
			"android:layout_marginTop",
			"android:layout_marginBottom",
			"android:layout_marginLeft",
			"android:layout_marginRight",
			"android:layout_marginStart",
			"android:layout_marginEnd",
			"android:padding",
			"android:paddingLeft",
			"android:paddingTop",
			"android:paddingRight",
			"android:paddingBottom",
			"android:paddingStart",
			"android:paddingEnd"
	};

	String[] attributeDescriptions	= new String[]{
			"内部对齐方式，可选择的对齐方式top、bottom、left、right、center_vertical、fill_vertical、center_horizontal、fill_horizontal、center、fill、clip_vertical，多个值用｜隔开。",
			"将该控件的底部置于给定ID的控件之上;",
			"将该控件的底部置于给定ID的控件之下;",
			"将该控件的右边缘与给定ID的控件左边缘对齐;",
			"将该控件的左边缘与给定ID的控件右边缘对齐;",
			"将该控件的baseline与给定ID的baseline对齐;",
			"将该控件的顶部边缘与给定ID的顶部边缘对齐;",
			"将该控件的底部边缘与给定ID的底部边缘对齐;",
			"将该控件的左边缘与给定ID的左边缘对齐;",
			"将该控件的右边缘与给定ID的右边缘对齐;",
			"如果为true,将该控件的顶部与其父控件的顶部对齐;",
			"如果为true,将该控件的底部与其父控件的底部对齐;",
			"如果为true,将该控件的左部与其父控件的左部对齐;",
			"如果为true,将该控件的右部与其父控件的右部对齐;",
			"如果为true,将该控件的置于水平居中;",
			"如果为true,将该控件的置于垂直居中;",
			"如果为true,将该控件的置于父控件的中央;",
			"为控件指定相应的ID",
			"指定该控件所使用的背景色，RGB命名法",
			"指定控件的宽度",
			"指定控件的高度",
			"设置fill_parent属性（水平方向）如果某个子元素的 android:layout_width = \"wrap_content\"，则 android:layout_weight 的设置值 对该方向上空间的分配刚好相反。\n一般用wrap_content(自适应)和match_parent(最大化)或自定义大小单位是dp",
			"设置fill_parent属性（垂直方向）如果某个子元素的android:layout_height =\" wrap_content\" ，则 android:layout_weight 的设置值 对该方向上空间的分配刚好相反。\n一般用wrap_content(自适应)和match_parent(最大化)或自定义大小单位是dp",
			"顶部外边距",
			"底部外边距",
			"左边外边距",
			"右边外边距",
			"本元素里开始位置的距离",
			"本元素里结束位置的距离",
			"指定布局与子布局的间距",
			"指定布局左边与子布局的间距",
			"指定布局上边与子布局的间距",
			"指定布局右边与子布局的间距",
			"指定布局下边与子布局的间距",
			"指定布局左边与子布局的间距与android:paddingLeft相同",
			"指定布局右边与子布局的间距与android:paddingRight相同"
	};

	class ItemClickListener implements AdapterView.OnItemClickListener {
		private final List_RelativeLayout activity;

		ItemClickListener() {
			activity = List_RelativeLayout.this;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// The adapter returns the HashMap built in onCreate for this position, so the cast
			// holds.
			HashMap<String,Object> item = (HashMap<String,Object>) parent.getItemAtPosition(position);
			activity.intent = new Intent(activity, Jieshouqi.class);
			activity.intent.putExtra("biaoti",(String)item.get("biaoti"));
			activity.intent.putExtra("neirong",(String)item.get("neirong"));
			activity.startActivity(activity.intent);
		}
	}

	private ListView listview;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.list_jieshouqi_layout);
		Toolbar myToolbar = (Toolbar) findViewById(R.id.listtextviewToolbar1);
		myToolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		setSupportActionBar(myToolbar);

		//true  显示返回箭头
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		myToolbar.setNavigationOnClickListener(new NavigationClickListener());

		// The loop is bounded by attributeNames, so a shorter attributeDescriptions array throws
		// ArrayIndexOutOfBoundsException, and an empty description makes substring(0, 1) throw.
		for (int i = 0;i < attributeNames.length; i++) {
			HashMap<String, Object> q = new HashMap<String,Object> ();
			q.put("biaoti", attributeNames[i]);
			q.put("jiequ", attributeDescriptions[i].substring(0, 1));
			q.put("neirong", attributeDescriptions[i]);
			list.add(q);
		}

		listview = (ListView) findViewById(R.id.listtextviewListView1);
		// Keys and view IDs pair by order: jiequ goes to the first TextView, biaoti to the second,
		// neirong to the third.
		listview.setAdapter(new SimpleAdapter(this,list,R.layout.list_kongjian_yangshi,new String[]{"jiequ", "biaoti","neirong"},new int[]{R.id.xiaohenglistTextView1, R.id.xiaohenglistTextView2,R.id.xiaohenglistTextView3}));

		// 对ListView进行动画效果初始化
		list_donghua = AnimationUtils.loadAnimation(this, R.anim.list_left_in);
		listview.startAnimation(list_donghua);

		listview.setOnItemClickListener(new ItemClickListener());
		listview.setOnScrollListener(new ScrollAnimationListener());
	}

	class NavigationClickListener implements View.OnClickListener {
		private final List_RelativeLayout activity;

		NavigationClickListener() {
			activity = List_RelativeLayout.this;
		}

		@Override
		public void onClick(View v) {
			// Closes this screen and returns to the previous activity in the back stack.
			activity.finish();
		}
	}

	class ScrollAnimationListener implements AbsListView.OnScrollListener {
		private final List_RelativeLayout activity;

		public ScrollAnimationListener() {
			activity = List_RelativeLayout.this;
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// 判断上次记录的可见范围是否有效
			boolean hasCache = activity.prevFirstVisible != -1 && activity.prevLastVisible != -1;
			// Example: first visible 4 with 9 visible rows gives lastVisible 12.
			activity.lastVisible = firstVisibleItem + visibleItemCount - 1;
			if (hasCache) {
				// 如果向上滚动
				// 第一个可见的items是新添加的，对其添加动画
				for (activity.topIndex = 0;activity.topIndex + firstVisibleItem < activity.prevFirstVisible && activity.topIndex < visibleItemCount; ++activity.topIndex) {
					// Animates rows above the old first position. Example: previous first 5, now
					// first 3 with 6 visible: topIndex 0 and 1 pass (3 and 4 are below 5), 2
					// stops, so children 0 and 1, positions 3 and 4, slide in.
					View topView = view.getChildAt(activity.topIndex);
					activity.doAnimate(topView, true);
				}

				//如果向下滚动
				//最后一个可见的items是新添加的 ，对其添加动画
				for (activity.bottomIndex = 0;activity.lastVisible - activity.bottomIndex > activity.prevLastVisible && activity.bottomIndex < visibleItemCount; ++activity.bottomIndex) {
					// Child index is the adapter position minus firstVisibleItem. Example:
					// previous last 10, now first 4 and last 12: bottomIndex 0 gives child 8
					// (position 12), bottomIndex 1 gives child 7 (position 11), and bottomIndex 2
					// stops because 10 is not above 10.
					View bottomView = view.getChildAt(activity.lastVisible - activity.bottomIndex - firstVisibleItem);
					activity.doAnimate(bottomView, true);
				}
			}
			// Stores this range so the next call can tell which rows are newly revealed.
			activity.prevFirstVisible = firstVisibleItem;
			activity.prevLastVisible = activity.lastVisible;
		}

		/**
		 * Left empty; only onScroll drives the row animations.
		 */
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState)
		{
		}
	}

	/**
	 * The open flag is not read; the method always plays the left-in animation on v.
	 */
	private void doAnimate(View v, boolean open) {
		// Loads a new Animation on each call and stores it in list_donghua, replacing the one
		// started on the whole list in onCreate.
		list_donghua = AnimationUtils.loadAnimation(this, R.anim.list_left_in);
		v.startAnimation(list_donghua);
	}

}
