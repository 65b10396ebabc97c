/*
 * Shows a scrolling list of EditText attributes, plus one Java call, each with a Chinese
 * explanation, and lets the user open any entry in another screen. onCreate builds one map per
 * attribute from two parallel arrays and binds the maps to a row layout through SimpleAdapter.
 * Tapping a row sends that row's attribute line and full explanation to Jieshouqi. While
 * scrolling, ScrollAnimationListener compares the current visible range with the range stored in
 * activity fields at the last callback, and plays the left-in animation on rows newly brought into
 * view.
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

public class List_EditText extends AppCompatActivity
{
	private ListView listview;
	private Intent intent;
	private Animation list_donghua;

	ArrayList<HashMap<String,Object>> list=new ArrayList<HashMap<String,Object>>();
	/**
	 * Paired by index with attributeDescriptions. onCreate reads a description at every name
	 * index, so that array must be at least as long; both hold 31 entries.
	 */
	String[] attributeNames = {
		"android:hint=\"请输入\"",
		"android:numeric=\"integer\"","android:password=\"true\"",		"android:textColor=\"#000000\"",
		"android:textStyle=\"bold\"","android:textSize=\"20sp\"",	"android:capitalize=\"characters\"",
		"android:textAlign=\"center\"","android:textColorHighlight=\"#cccccc\"","android:textColorHint=\"#ffff00\"",
		"android:typeface=\"monospace\"","android:background=\"@null\"","android:layout_weight=\"1\"",
		"android:layout_gravity=\"center_vertical\"","android:gray=\"top\"","edittext.setSelection(et.length());",
		"android:capitalize=\"\"","android:phoneNumber=\"true\"","android:autoLink=\"all\"",
		"android:textAppearance=\"?android:attr/textAppearanceLargeInverse\"","android:capitalize=\"example666\"","android:editable=\"false\"",
		"android:singleLine=\"true\"","android:ellipsize=\"end\"","android:autoText=\"true\"",
		"android:cursorVisible=\"false\"","android:digits=\"\"","android:hintText=\"请输入xxx\"",
		"android:imeOptions=\"\"","android:imeActionId=\"\"","android:privateImeOptions=\"\""
	};
	String[] attributeDescriptions = {
		"设置显示在空间上的提示信息。",
		"设置只能输入整数，如果是小数则是：decimal，同时仅允许0-9的数字输入。","设置true为密码形式显示，如：*****",
		"设置字体颜色，#000000为黑色。",
		"设置字形\nbold(粗体)\nitalic(斜体)\nbolditalic(又粗又斜)\n可以设置一个或多个，用“|”隔开。",
		"设置字体大小。",
		"设置英文字母大写类型，需要弹出输入法才能看得到。",
		"EditText没有这个属性，但TextView有，居中。",
		"被选中文字的底色，默认为蓝色。",
		"设置提示信息文字的颜色，默认为灰色\nandroid:textScaleX=\"1.5\"\n//控制字与字之间的间距。",
		"字型\nnormal\nsans\nserif\nmonospace。",
		"背景，这里没有，指透明。",
		"权重，控制控件之间的地位,在控制控件显示的大小时蛮有用的。",
		"设置控件显示的位置：默认top，这里居中显示，还有bottom。",
		"多行中指针在第一行第一位置。",
		"调整光标到最后一行。\n需要在java文件写。",
		"设置英文字母大写类型。设置如下值：\nsentences仅第一个字母大写；\nwords每一个单词首字母大小，用空格区分单词；\ncharacters每一个英文字母都大写。",
		"设置为电话号码的输入方式。",
		"设置文本超链接样式当点击网址时，跳向该网址。",
		"textAppearanceLargeInverse为系统自带的文字外观。该属性还可设置的值有如下：\ntextAppearanceButton/\ntextAppearanceInverse/\ntextAppearanceLarge/\ntextAppearanceLargeInverse/\ntextAppearanceMedium/\ntextAppearanceSmallInverse/",
		"这样仅允许接受输入example666，一般用于密码验证。",
		"设置EditText不可编辑。",
		"强制输入的内容在单行，设置单行输入，一旦设置为true，则文字不会自动换行。",
		"自动隐藏尾部溢出数据，一般用于文字内容过长一行无法全部显示时。",
		"这是android的输入编辑控件的一个属性，android:autoText 如果设置为 true，将自动执行输入值的拼写纠正。\n如果设置为false或者不设置（默认）则不执行拼写纠正，在显示输入法并输入内容的时候起作用。",
		"设定光标为显示/隐藏，默认为显示。",
		"设置允许输入哪些字符。\n如“1234567890.+-*/% ()”",
		"为空时显示的文字提示信息，可通过textColorHint设置提示信息的颜色。\n此属性在EditView中使用，但是这里也可以用。",
		"附加功能，设置右下角IME动作与编辑框相关的动作，如actionDone右下角将显示一个“完成”，而不设置默认是一个回车符号。",
		"设置IME动作ID。",
		"设置输入法选项。"
	};
	/**
	 * These scroll-tracking fields are written only by ScrollAnimationListener.onScroll. The two
	 * previous fields hold the adapter positions of the first and last visible rows at the last
	 * callback.
	 */
	private int topAnimCount;
	private int bottomAnimCount;
	private int previousFirstVisible;
	private int previousLastVisible;
	private int currentLastVisible;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_jieshouqi_layout);
		Toolbar toolbar=(Toolbar) findViewById(R.id.listtextviewToolbar1);
		toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new BackClickListener());
		// Each map carries the attribute line under "biaoti", the first character of its
		// description under "jiequ" and the whole description under "neirong".
		for(int i=0;i < attributeNames.length;i++)
		{
			HashMap<String,Object> map=new HashMap<String,Object>();
			map.put("biaoti",attributeNames[i]);
			// substring(0,1) would throw on an empty description; no entry is empty.
			map.put("jiequ",attributeDescriptions[i].substring(0,1));
			map.put("neirong",attributeDescriptions[i]);
			list.add(map);
		}
		listview=(ListView) findViewById(R.id.listtextviewListView1);
		// The key array and id array are matched by order: "jiequ" goes to TextView1, "biaoti" to
		// TextView2, "neirong" to TextView3.
		listview.setAdapter(new SimpleAdapter(this,list,R.layout.list_kongjian_yangshi,
			new String[]{"jiequ","biaoti","neirong"},
			new int[]{R.id.xiaohenglistTextView1,R.id.xiaohenglistTextView2,R.id.xiaohenglistTextView3}));
		list_donghua=AnimationUtils.loadAnimation(this,R.anim.list_left_in);
		// The whole list slides in once at creation; doAnimate later reassigns this field for
		// single rows.
		listview.startAnimation(list_donghua);
		listview.setOnItemClickListener(new ItemClickListener());
		listview.setOnScrollListener(new ScrollAnimationListener());
	}

	/**
	 * Loads a new Animation on each call so that rows animating at the same time each get their
	 * own instance. The top flag does not change which animation is used.
	 */
	private void doAnimate(final View v,boolean top)
	{
		list_donghua=AnimationUtils.loadAnimation(this,R.anim.list_left_in);
		v.startAnimation(list_donghua);
	}

	class BackClickListener implements View.OnClickListener
	{
		private final List_EditText activity=List_EditText.this;

		@Override
		public void onClick(View view)
		{
			activity.finish();
		}
	}

	class ItemClickListener implements AdapterView.OnItemClickListener
	{
		private final List_EditText activity=List_EditText.this;

		@Override
		public void onItemClick(AdapterView<?> parent,View view,int position,long id)
		{
			// SimpleAdapter returns the same map built in onCreate. Only the two text entries are
			// forwarded; the one-character entry stays behind.
			HashMap<String,Object> map=(HashMap<String,Object>)parent.getItemAtPosition(position);
			activity.intent=new Intent(activity,Jieshouqi.class);
			activity.intent.putExtra("biaoti",(String)map.get("biaoti"));
			activity.intent.putExtra("neirong",(String)map.get("neirong"));
			activity.startActivity(activity.intent);
		}
	}
	class ScrollAnimationListener implements AbsListView.OnScrollListener
	{
		private final List_EditText activity=List_EditText.this;

		@Override
		public void onScrollStateChanged(AbsListView view,int scrollState)
		{
		}

		@Override
		public void onScroll(AbsListView view,int firstVisibleItem,int visibleItemCount,int totalItemCount)
		{
			boolean hasCache=false;
			// hasCache is false only when either stored position equals -1.
			if(activity.previousFirstVisible == -1 || activity.previousLastVisible == -1)
			{
				hasCache = false;
			}
			else
			{
				hasCache = true;
			}
			// 变量currentLastVisible保存最后一项可见项的index
			activity.currentLastVisible = firstVisibleItem + visibleItemCount - 1;
			if(hasCache)
			{
				//1,处理顶部消失的项
				activity.topAnimCount = 0;
				// Animates rows above the previously first visible one. Example:
				// previousFirstVisible 5, firstVisibleItem 3, 6 rows visible: children 0 and 1
				// (positions 3 and 4) animate, then 3+2 is not below 5 and the loop stops.
				while(activity.topAnimCount + firstVisibleItem < activity.previousFirstVisible && activity.topAnimCount < visibleItemCount)
				{
					// 获取对应的view
					View animView = view.getChildAt(activity.topAnimCount);
					// 开启动画
					activity.doAnimate(animView,true);
					activity.topAnimCount++;
				}
				//2,处理底部消失的项
				activity.bottomAnimCount = 0;
				// Walks down from the current last row while it lies beyond the previous last.
				// Example: first 3, 6 visible gives currentLastVisible 8; with previousLastVisible
				// 6, positions 8 and 7 animate as children 5 and 4, since child index is position
				// minus firstVisibleItem.
				while((activity.currentLastVisible - activity.bottomAnimCount) > activity.previousLastVisible && activity.bottomAnimCount < visibleItemCount)
				{
					// 获取对应的view
					View animView = view
						.getChildAt(activity.currentLastVisible - activity.bottomAnimCount - firstVisibleItem);
					// 开启动画
					activity.doAnimate(animView,true);
					activity.bottomAnimCount++;
				}
			}
			//3,重置previousXXX中值
			activity.previousFirstVisible = firstVisibleItem;
			activity.previousLastVisible = activity.currentLastVisible;
		}
	}
}
